/*
 * Places a vivo banner in the activity's content view at the top or bottom and reports failures to
 * an error listener. show() tears down any earlier banner and its view, builds a new VivoBannerAd
 * with this object as its listener, and attaches the returned view using layout params fixed in
 * the constructor. Show and click callbacks send analytics events with the eventMap shared through
 * VivoAdSDK. A null or empty position id and a failed load both go through adError, which hands
 * BANNER to the listener so it can fall back. closeAD destroys the banner and detaches its view.
 */
package com.welretia.sdk.channel.vivo.ad;

import android.app.Activity;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.welretia.sdk.plugin.WelretiaAnalytics;
import com.vivo.mobilead.banner.BannerAdParams;
import com.vivo.mobilead.banner.VivoBannerAd;
import com.vivo.mobilead.listener.IAdListener;
import com.vivo.mobilead.model.VivoAdError;

public class BannerAd implements IAdListener {
    private static final String TAG = "WelretiaSDKAd";

    private VivoBannerAd mVivoBanner;
    private String posId;
    /**
     * The view currently attached to mContainer; show and closeAD use it to detach the old banner,
     * and onAdClosed sets it to null.
     */
    private View adView;
    private Activity context;
    private ADShowErrorListener adShowErrorListener;
    /**
     * Looked up once in the constructor as the activity's android.R.id.content view; every banner
     * view is added to and removed from it.
     */
    private ViewGroup mContainer;
    private FrameLayout.LayoutParams layoutParams;



    public void setAdShowErrorListener(ADShowErrorListener adShowErrorListener) {
        this.adShowErrorListener = adShowErrorListener;
    }

    /**
     * isTop only picks the gravity: both branches build wrap-content params, with TOP or BOTTOM.
     */
    public BannerAd(Activity context, String posId, boolean isTop){
        this.context = context;
        this.posId = posId;
        mContainer = context.findViewById(android.R.id.content);

        if(isTop){
            layoutParams = new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.WRAP_CONTENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT);
            //设置到屏幕顶部显示
            layoutParams.gravity = Gravity.TOP;
        }else{
            layoutParams = new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.WRAP_CONTENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT);
            //设置到屏幕底部显示
            layoutParams.gravity = Gravity.BOTTOM;
        }

    }

    public void show() {
        Log.d(TAG, "bannerId:" + posId);
        // A null or empty id loads nothing and goes straight to the fallback through adError.
        if (posId != null && posId.length() >= 1) {
            //先销毁已经加载的广告
            if (mVivoBanner != null) {
                Log.d(TAG, "banner--destroy");
                mVivoBanner.destroy();
            }
            // Without this removal, each call to show would add another banner view to the
            // container.
            if (adView != null) {
                mContainer.removeView(adView);
            }

            BannerAdParams.Builder builder = new BannerAdParams.Builder(posId);
            // The SDK is asked to refresh the banner every 20 seconds.
            builder.setRefreshIntervalSeconds(20);
            mVivoBanner = new VivoBannerAd(context, builder.build(), this);
            adView = mVivoBanner.getAdView();
            // getAdView may return null; then nothing is attached and adView stays null, so the
            // next show skips the removal.
            if (adView != null) {
                mContainer.addView(adView, layoutParams);
            }
        }else{
            adError();
        }
    }

    /**
     * Neither field is cleared here, so a later show() calls destroy and removeView on the same
     * objects again.
     */
    public void closeAD() {
        if (mVivoBanner != null) {
            Log.d(TAG, "banner--destroy");
            mVivoBanner.destroy();
        }
        if (adView != null && mContainer != null) {
            Log.d(TAG, "bannerview--remove");
            mContainer.removeView(adView);
        }
    }

    @Override
    public void onAdShow() {
        Log.d(TAG, "onAdShow");
        WelretiaAnalytics.getInstance().event("横幅-展示", VivoAdSDK.getInstance().eventMap);
    }

    @Override
    public void onAdFailed(VivoAdError errorCode) {
        Log.e(TAG, "error: " + errorCode.toString());
        adError();
    }

    @Override
    public void onAdReady() {
        Log.d(TAG, "onAdReady");
    }

    @Override
    public void onAdClick() {
        Log.d(TAG, "onAdClick");
        WelretiaAnalytics.getInstance().event("横幅-点击", VivoAdSDK.getInstance().eventMap);
    }

    @Override
    public void onAdClosed() {
        Log.d(TAG, "onAdClosed");
        // Only forgets the view; it is not removed from mContainer here, and the next show will
        // not try to remove it.
        adView = null;
    }

    /**
     * Does nothing until setAdShowErrorListener has been called.
     */
    private void adError() {
        if (adShowErrorListener != null) {
            adShowErrorListener.onAdShowError(ADType.BANNER);
        }
    }
}
