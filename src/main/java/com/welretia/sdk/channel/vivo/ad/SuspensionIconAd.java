/*
 * Wraps one floating icon ad slot, with this object as the SDK's listener. loadAd builds a new
 * UnifiedVivoFloatIconAd and requests it. The SDK's onAdReady callback sets isLoaded, and showAd
 * checks that flag before it puts the icon over the activity. A failed load only logs the error,
 * so isLoaded stays false and showAd logs instead of showing anything.
 */
package com.welretia.sdk.channel.vivo.ad;

import android.app.Activity;
import android.util.Log;

import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.VivoAdError;
import com.vivo.mobilead.unified.icon.UnifiedVivoFloatIconAd;
import com.vivo.mobilead.unified.icon.UnifiedVivoFloatIconAdListener;

/**
 * Floating icon ad. loadAd() requests it ahead of time, showAd() puts the loaded icon over the
 * activity.
 */
public class SuspensionIconAd implements UnifiedVivoFloatIconAdListener {
    private static final String TAG = "WelretiaSDKIconAd";
    private final Activity mContext;
    private final String posId;
    private UnifiedVivoFloatIconAd mFloatIconAd;
    private boolean isLoaded;

    public SuspensionIconAd(Activity context, String posId) {
        mContext = context;
        this.posId = posId;
    }

    public void loadAd() {
        Log.d(TAG, "iconId:" + posId);
        // The flag is cleared before each request, so a showAd between this load and its onAdReady
        // logs and shows nothing.
        isLoaded = false;
        // Each load replaces the previous ad object, so showAd only ever uses the most recent
        // request.
        mFloatIconAd = new UnifiedVivoFloatIconAd(mContext, new AdParams.Builder(posId).build(), this);
        mFloatIconAd.loadAd();
    }

    public void showAd() {
        if (isLoaded) {
            mFloatIconAd.showAd(mContext);
        } else {
            Log.e(TAG, "本地没有广告");
        }
    }

    @Override
    public void onAdReady() {
        Log.d(TAG, "onAdReady");
        isLoaded = true;
    }

    @Override
    public void onAdFailed(VivoAdError errorCode) {
        Log.e(TAG, "error: " + errorCode.toString());
    }

    @Override
    public void onAdShow() {
        Log.d(TAG, "onAdShow");
    }
}
