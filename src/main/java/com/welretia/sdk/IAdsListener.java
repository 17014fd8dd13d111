package com.welretia.sdk;

/**
 * Set by the game to hear about rewarded video ads.
 */
public interface IAdsListener {
    void onAdsLoaded();

    void onAdsComplete();
}
