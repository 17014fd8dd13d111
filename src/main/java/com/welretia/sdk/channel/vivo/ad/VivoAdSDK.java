/*
 * Singleton that configures vivo ads from SDKParams, builds one object per ad type, routes show
 * requests and falls back to native template ads. initSDK(Activity, params) stores the activity,
 * reads the ids, then runs VivoAdManager initialization unless a stored flag says it already
 * happened, and afterwards builds the ad objects on the main thread. ShowAds dispatches on ADType,
 * and when a banner or interstitial reports failure, onAdShowError loads a native template with
 * the matching template id. eventMap, created with the channel entry, is read by every ad class
 * for its analytics events.
 */
package com.welretia.sdk.channel.vivo.ad;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Log;

import com.welretia.sdk.WelretiaSDK;
import com.welretia.sdk.IAdsListener;
import com.welretia.sdk.SDKParams;
import com.vivo.mobilead.manager.VInitCallback;
import com.vivo.mobilead.manager.VivoAdManager;
import com.vivo.mobilead.model.VAdConfig;
import com.vivo.mobilead.model.VCustomController;
import com.vivo.mobilead.model.VLocation;
import com.vivo.mobilead.unified.base.VivoAdError;

import java.util.HashMap;
import java.util.Map;

public class VivoAdSDK implements ADShowErrorListener {
    private static final String TAG = "WelretiaSDK";
    /**
     * Only used in the constructor's log line.
     */
    private static final String version = "5.2.2.0";
    /**
     * Read at the moment ShowAds(VIDEO) runs, so it must be assigned before then for reward
     * callbacks to reach the caller.
     */
    public IAdsListener adsListener;
    private String bannerId;
    private String interstitialId;
    private String videoId;
    private String iconId;
    private String bannerNativeTemplateId;
    private String interNativeTemplateId;
    private boolean isTop;
    private Activity context;
    private BannerAd bannerAd;
    private InterstitialAd interstitialAd;
    private VideoAd videoAd;
    private SuspensionIconAd iconAd;
    private NativeExpressAd nativeExpressAd;
    /**
     * Public and mutable; any entry added here appears in every later analytics event from the ad
     * classes.
     */
    public Map<String, Object> eventMap;
    private static VivoAdSDK instance;

    /**
     * Lazily creates the single instance on first call; eventMap exists from then on.
     */
    public static VivoAdSDK getInstance() {
        if (instance == null) {
            instance = new VivoAdSDK();
        }
        return instance;
    }
    private VivoAdSDK() {
        Log.d(TAG, "Vivo ADSDK Version: " + version);
        eventMap = new HashMap<>();
        eventMap.put("广告渠道", "Vivo");
    }

    public void initSDK(Activity context, SDKParams params) {
        Log.d(TAG, "initSDK");
        this.context = context;
        // Ids are parsed before initialization so initSDK() finds them when building the ad
        // objects.
        parseSDKParams(params);
        initVivoSDK();
    }

    private void initVivoSDK(){
        SharedPreferences sharedPreferences = WelretiaSDK.getInstance().getApplication().getSharedPreferences("vivoSdkStatus",
                Context.MODE_PRIVATE);
        // The default of false sends a first run through VivoAdManager.init.
        boolean hasInit = sharedPreferences.getBoolean("vivoSdkIsInit", false);
        if (!hasInit) {
            //获取mediaId
            String mediaId =  WelretiaSDK.getInstance().getSDKParams().getString("VIVO_MEDIA_ID");
            //初始化广告SDK
            VAdConfig vAdConfig = new VAdConfig.Builder()
                    .setMediaId(mediaId)
                    .setDebug(false)
                    .setCustomController(new VCustomController(){

                        @Override
                        public boolean isCanUseLocation() {
                            return true;
                        }

                        @Override
                        public VLocation getLocation() {
                            return null;
                        }

                        @Override
                        public boolean isCanUsePhoneState() {
                            return true;
                        }

                        @Override
                        public String getImei() {
                            return null;
                        }

                        @Override
                        public boolean isCanUseWifiState() {
                            return true;
                        }

                        @Override
                        public boolean isCanUseWriteExternal() {
                            return true;
                        }
                    })
                    .build();
            VivoAdManager.getInstance().init(WelretiaSDK.getInstance().getApplication(), vAdConfig, new VInitCallback() {
                @Override
                public void suceess() {
                    Log.d(TAG + "Init", "ad init suceess");
                    // Only success continues to build the ad objects; on failure they stay null,
                    // so every ShowAds case does nothing.
                    initSDK();
                }

                @Override
                public void failed(VivoAdError errorCode) {
                    Log.e(TAG + "Init", "ad init failed: " + errorCode.toString());
                }
            });
        }else{
            initSDK();
        }
    }

    /**
     * Each call replaces all ad objects; nativeExpressAd is built in the same step as the banner
     * and interstitial that report to it.
     */
    public void initSDK(){

        WelretiaSDK.getInstance().runOnMainThread(() -> {
            bannerAd = new BannerAd(context, bannerId, isTop);
            interstitialAd = new InterstitialAd(context, interstitialId);
            nativeExpressAd = new NativeExpressAd(context);
            // These links send load failures to onAdShowError for the native template fallback.
            bannerAd.setAdShowErrorListener(this);
            interstitialAd.setAdShowErrorListener(this);

            // Icon and video ads exist only when their ids are set.
            if(iconId != null && !TextUtils.isEmpty(iconId)){
                iconAd = new SuspensionIconAd(context, iconId);
                iconAd.loadAd();
            }

            if(!TextUtils.isEmpty(videoId)){
                videoAd = new VideoAd(context, videoId);
                videoAd.load();
            }
        });
    }

    private void parseSDKParams(SDKParams params) {
        bannerId = params.getString("VIVO_BANNER_ID");
        interstitialId = params.getString("VIVO_INTERSTITIAL_ID");
        videoId = params.getString("VIVO_VIDEO_ID");
        iconId = params.getString("VIVO_ICON_ID");
        bannerNativeTemplateId = params.getString("VIVO_BANNER_NATIVE_TEMPLATE_ID");
        interNativeTemplateId = params.getString("VIVO_INTERSTITIAL_NATIVE_TEMPLATE_ID");
        // Fixed to false, so BannerAd always gets bottom gravity.
        isTop = false;
    }

    /**
     * Runs on the main thread. Each case does nothing while its ad object is not built, as after a
     * failed init.
     */
    public void ShowAds(ADType type) {
        Log.d(TAG, "ShowAds");
        WelretiaSDK.getInstance().runOnMainThread(() -> {
            Log.d(TAG, "广告类型:" + type);
            switch (type) {
                case BANNER:
                    if (bannerAd != null) {
                        bannerAd.show();
                    }
                    break;

                case INTERSTITIAL:
                    if (interstitialAd != null) {
                        interstitialAd.loadWithShow();
                    }
                    break;

                case VIDEO:
                    // videoAd only exists when VIVO_VIDEO_ID is configured
                    if (videoAd != null) {
                        videoAd.show(adsListener);
                    }
                    break;

                case ICON:
                    // iconAd only exists when VIVO_ICON_ID is configured
                    if (iconAd != null) {
                        iconAd.showAd();
                    }
                    break;

                default:
                    break;
            }
        });
    }

    @Override
    public void onAdShowError(ADType type) {
        Log.d(TAG, type + " 展示失败， 展示原生模版广告");
        switch (type) {
            case BANNER:
                if (bannerNativeTemplateId != null && bannerNativeTemplateId.length() > 0) {
                    nativeExpressAd.showAd(bannerNativeTemplateId, type);
                } else {
                    Log.d(TAG, "VIVO_BANNER_NATIVE_TEMPLATE_ID 为空，请检查");
                }
                break;

            case INTERSTITIAL:
                if (interNativeTemplateId != null && interNativeTemplateId.length() > 0) {
                    nativeExpressAd.showAd(interNativeTemplateId, type);
                } else {
                    Log.d(TAG, "VIVO_INTERSTITIAL_NATIVE_TEMPLATE_ID 为空，请检查");
                }
                break;

            default:
                break;
        }
    }

    /**
     * Only type 0 acts, closing the banner; every other value is ignored.
     */
    public void destroyAd(int type) {
        if (type == 0) {
            if (bannerAd != null) {
                bannerAd.closeAD();
            }
        }
    }
}
