/*
 * Loads a vivo interstitial on request and shows it as soon as the SDK reports it ready.
 * loadWithShow builds a fresh VivoInterstitialAd with this object as listener and starts the load,
 * and onAdReady then calls showAd on it. A null or empty id and a failed load both reach adError,
 * which passes INTERSTITIAL to the listener for the fallback. Show and click callbacks send
 * analytics events with VivoAdSDK's shared eventMap.
 */
package com.welretia.sdk.channel.vivo.ad;

import android.app.Activity;
import android.util.Log;

import com.welretia.sdk.plugin.WelretiaAnalytics;
import com.vivo.mobilead.interstitial.InterstitialAdParams;
import com.vivo.mobilead.interstitial.VivoInterstitialAd;
import com.vivo.mobilead.listener.IAdListener;
import com.vivo.mobilead.model.VivoAdError;

public class InterstitialAd implements IAdListener {
    private static final String TAG = "WelretiaSDK";
    private String posId;
    private ADShowErrorListener adShowErrorListener;
    private Activity context;
    private VivoInterstitialAd mVivoInterstitialAd;

    public void setAdShowErrorListener(ADShowErrorListener adShowErrorListener) {
        this.adShowErrorListener = adShowErrorListener;
    }

    public InterstitialAd(Activity context, String posId){
        this.context = context;
        this.posId = posId;
    }
    public void loadWithShow() {
        Log.d(TAG, "interstitialId:" + posId);
        if (posId != null && posId.length() >= 1) {
            InterstitialAdParams.Builder builder = new InterstitialAdParams.Builder(posId);
            // Each call replaces the previous ad object, so onAdReady shows whichever ad was
            // requested last.
            mVivoInterstitialAd = new VivoInterstitialAd(context, builder.build(), this);
            mVivoInterstitialAd.load();
        }else{
            adError();
        }
    }

    @Override
    public void onAdReady() {
        Log.d(TAG, "onAdReady");
        // The ready callback only arrives after a load, so the field is normally set; the check
        // guards the first call.
        if(mVivoInterstitialAd != null) {
            mVivoInterstitialAd.showAd();
        }
    }

    @Override
    public void onAdShow() {
        Log.d(TAG, "onAdShow");
        WelretiaAnalytics.getInstance().event("插屏-展示", VivoAdSDK.getInstance().eventMap);
    }

    @Override
    public void onAdFailed(VivoAdError errorCode) {
        Log.e(TAG, "error: " + errorCode.toString());
        adError();
    }

    @Override
    public void onAdClick() {
        Log.d(TAG, "onAdClick");
        WelretiaAnalytics.getInstance().event("插屏-点击", VivoAdSDK.getInstance().eventMap);
    }

    @Override
    public void onAdClosed() {
        Log.d(TAG, "onAdClosed");
    }

    /**
     * Does nothing until setAdShowErrorListener has been called.
     */
    private void adError() {
        if(adShowErrorListener != null) {
            adShowErrorListener.onAdShowError(ADType.INTERSTITIAL);
        }
    }
}
