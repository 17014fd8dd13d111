package com.welretia.sdk.channel.vivo.ad;

/**
 * Told when a banner or interstitial can't be shown, so that a fallback can run.
 */
public interface ADShowErrorListener {
    void onAdShowError(ADType type);
}
