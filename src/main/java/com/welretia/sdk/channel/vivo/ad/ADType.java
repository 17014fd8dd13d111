package com.welretia.sdk.channel.vivo.ad;

/**
 * The ad kinds a game can show; destroyAd(0) means the banner.
 */
public enum ADType {
    BANNER,
    INTERSTITIAL,
    VIDEO,
    ICON
}
