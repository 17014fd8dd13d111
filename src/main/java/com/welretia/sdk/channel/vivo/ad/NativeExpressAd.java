/*
 * Loads a vivo native template ad for a given unit id and attaches the returned view to the
 * activity's content view. showAd records the ad type and sets the gravity on a shared
 * layoutParams, then starts an asynchronous load with this object as listener. onAdReady adds the
 * loaded view, and onAdClose detaches it. The callbacks read mType when they fire, so they use the
 * type from the most recent showAd call to choose banner or interstitial analytics event names.
 */
package com.welretia.sdk.channel.vivo.ad;

import android.app.Activity;
import android.util.Log;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.welretia.sdk.channel.utils.Utils;
import com.welretia.sdk.plugin.WelretiaAnalytics;
import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.VivoAdError;
import com.vivo.mobilead.unified.base.callback.MediaListener;
import com.vivo.mobilead.unified.nativead.UnifiedVivoNativeExpressAd;
import com.vivo.mobilead.unified.nativead.UnifiedVivoNativeExpressAdListener;
import com.vivo.mobilead.unified.nativead.VivoNativeExpressView;

/**
 * Native template ad used as a fallback for banners and interstitials. A single instance serves
 * both kinds; each shown view gets its own copy of layoutParams.
 */
public class NativeExpressAd implements UnifiedVivoNativeExpressAdListener {
    private static final String TAG = "WelretiaSDKNativeAd";
    private final Activity mContext;
    /**
     * Holds the most recently loaded view, which also gets the logging media listener.
     */
    private VivoNativeExpressView nativeExpressView;
    private ViewGroup mContainer;
    /**
     * Template whose gravity each showAd call overwrites before the load starts.
     */
    private FrameLayout.LayoutParams layoutParams;
    private ADType mType;
    /**
     * Only logs video playback events; nothing else depends on them.
     */
    private final MediaListener mediaListener = new MediaListener() {
        @Override
        public void onVideoStart() {
            Log.i(TAG, "onVideoStart................");
        }

        @Override
        public void onVideoPause() {
            Log.i(TAG, "onVideoPause................");
        }

        @Override
        public void onVideoPlay() {
            Log.i(TAG, "onVideoPlay................");
        }

        @Override
        public void onVideoError(VivoAdError errorCode) {
            Log.i(TAG, "onVideoError:" + errorCode.getCode() + "  " + errorCode.toString());
        }

        @Override
        public void onVideoCompletion() {
            Log.i(TAG, "onVideoCompletion................");
        }

        @Override
        public void onVideoCached() {
            Log.i(TAG, "onVideoCached................");
        }
    };

    public NativeExpressAd(Activity context) {
        mContext = context;
        mContainer = context.findViewById(android.R.id.content);

        layoutParams = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT);

    }

    public void showAd(String adUnitId, ADType type) {
        mType = type;

        // Banners are placed at the bottom, every other type in the middle of the content view.
        if(type == ADType.BANNER){
            layoutParams.gravity = Gravity.BOTTOM | Gravity.CENTER;
        }else{
            layoutParams.gravity = Gravity.CENTER;
        }

        AdParams.Builder adParamsBuilder = new AdParams.Builder(adUnitId);
        //视频广告素材必要参数设置
        adParamsBuilder.setVideoPolicy(1);
        // Width is the value Utils.px2dip gives for the screen width, minus 40; for example a
        // result of 360 requests a width of 320.
        adParamsBuilder.setNativeExpressWidth(Utils.px2dip(mContext, Utils.getPhoneW(mContext)) - 40);

        // The loader is not kept; its results reach this class only through the listener
        // callbacks.
        new UnifiedVivoNativeExpressAd(mContext, adParamsBuilder.build(), this).loadAd();
    }

    @Override
    public void onAdReady(VivoNativeExpressView view) {
        Log.i(TAG, "加载成功................");
        if (view != null) {
            nativeExpressView = view;
            nativeExpressView.setMediaListener(mediaListener);
            // addView fails on a view that already has a parent, so the view is detached from
            // mContainer first.
            if (nativeExpressView.getParent() != null) {
                mContainer.removeView(nativeExpressView);
            }
            // The copy keeps this view's gravity fixed when a later showAd changes layoutParams.
            mContainer.addView(nativeExpressView, new FrameLayout.LayoutParams(layoutParams));
        }
    }

    @Override
    public void onAdFailed(VivoAdError errorCode) {
        // A failure here is only logged; there is no further fallback.
        Log.i(TAG, "onAdFailed.......广告加载失败：" + errorCode.getMsg());
    }

    @Override
    public void onAdClick(VivoNativeExpressView view) {
        Log.i(TAG, "onAdClick.........广告被点击");
        WelretiaAnalytics.getInstance().event(mType == ADType.BANNER ? "横幅-点击" : "插屏-点击", VivoAdSDK.getInstance().eventMap);
    }

    @Override
    public void onAdShow(VivoNativeExpressView view) {
        Log.i(TAG, "onAdShow...........广告曝光");
        WelretiaAnalytics.getInstance().event(mType == ADType.BANNER ? "横幅-展示" : "插屏-展示", VivoAdSDK.getInstance().eventMap);
    }

    @Override
    public void onAdClose(VivoNativeExpressView view) {
        Log.i(TAG, "onAdClose..........广告被关闭");
        // Removes the closed view only while it is still attached, so a repeated close is harmless.
        if (view.getParent() != null) {
            mContainer.removeView(view);
        }
    }
}
