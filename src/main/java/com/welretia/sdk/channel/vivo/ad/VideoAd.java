/*
 * Wraps a vivo rewarded video: load() requests an ad, show() plays it and stores the listener that
 * later callbacks report to. Because adsListener is first set in show, onAdLoad notifies it only
 * for loads that follow a show, such as the reloads. Finishing or interrupting playback queues a
 * new load on the main thread, and onRewardVerify sends the full-play analytics event and calls
 * onAdsComplete. The ActivityBridge methods forward resume, pause and back presses only once a
 * bridge has been set.
 */
package com.welretia.sdk.channel.vivo.ad;

import android.app.Activity;
import android.util.Log;

import com.welretia.sdk.WelretiaSDK;
import com.welretia.sdk.IAdsListener;
import com.welretia.sdk.plugin.WelretiaAnalytics;
import com.vivo.ad.video.ActivityBridge;
import com.vivo.ad.video.VideoAdListener;
import com.vivo.mobilead.video.VideoAdParams;
import com.vivo.mobilead.video.VivoVideoAd;

public class VideoAd implements VideoAdListener {
    private static final String TAG = "WelretiaSDKAd";

    private VivoVideoAd mVivoVideoAd;
    private String posId;
    private Activity context;
    private ActivityBridge mActivityBridge;
    private IAdsListener adsListener;


    public VideoAd(Activity context, String posId){
        this.context = context;
        this.posId = posId;
    }
    public void load() {
        Log.d(TAG, "videoId:" + posId);
        // posId is not checked here; VivoAdSDK only builds this object when the video id is not
        // empty.
        VideoAdParams.Builder builder = new VideoAdParams.Builder(posId);
        // Each load replaces the previous ad object, so show always plays the latest request.
        mVivoVideoAd = new VivoVideoAd(context, builder.build(), this);
        mVivoVideoAd.loadAd();
    }

    /**
     * The listener is stored even when no ad object exists, so later callbacks still reach it.
     */
    public void show(IAdsListener adsListener) {
        Log.d(TAG, "VideoAdShow");
        this.adsListener = adsListener;
        // Only checks that load has run at least once; it does not check that the load succeeded.
        if(mVivoVideoAd != null) {
            mVivoVideoAd.showAd(context);
        }else{
            Log.e(TAG, "本地没有广告");
        }
    }

    public void setActivityBridge(ActivityBridge activityBridge) {
        mActivityBridge = activityBridge;
    }

    @Override
    public void onAdLoad() {
        Log.d(TAG, "广告请求成功");

        if(adsListener != null){
            adsListener.onAdsLoaded();
        }

    }

    @Override
    public void onAdFailed(String reason) {
        Log.e(TAG, "广告请求失败：" + reason);
    }

    /**
     * Forwards to the bridge, if one was set through setActivityBridge.
     */
    protected void onResume() {
        if (mActivityBridge != null)
            mActivityBridge.onResume();
    }

    protected void onPause() {
        if (mActivityBridge != null)
            mActivityBridge.onPause();
    }


    public void onBackPressed() {
        if (mActivityBridge != null) {
            if (mActivityBridge.onBackPressed()) {
                return;
            }
        }

    }


    @Override
    public void onVideoStart() {
        // Playback start counts as the rewarded-ad impression for analytics.
        WelretiaAnalytics.getInstance().event("激励-展示", VivoAdSDK.getInstance().eventMap);
    }

    @Override
    public void onVideoCompletion() {
        Log.d(TAG, "视频播放完成");
        // The reload runs on the main thread through WelretiaSDK, so the next show finds a fresh
        // ad.
        WelretiaSDK.getInstance().runOnMainThread(new Runnable() {
            @Override
            public void run() {
                load();
            }
        });

    }

    @Override
    public void onVideoClose(int i) {
        // The close code argument is not used; an interrupted video is reloaded the same way as a
        // completed one.
        Log.d(TAG, "视频播放被用户中断");
        WelretiaSDK.getInstance().runOnMainThread(new Runnable() {
            @Override
            public void run() {
                load();
            }
        });

    }

    @Override
    public void onVideoCloseAfterComplete() {
        Log.d(TAG, "视频播放完成，回到游戏界面");
    }

    @Override
    public void onVideoError(String reason) {
        Log.e(TAG, "视频播放错误：" + reason);
    }

    @Override
    public void onFrequency() {
        Log.e(TAG, "广告请求过于频繁");
    }

    @Override
    public void onNetError(String reason) {
        Log.e(TAG, reason);
    }

    @Override
    public void onRequestLimit() {
        Log.e(TAG, "限制视频请求");
    }

    @Override
    public void onVideoCached() {
        Log.d(TAG, "视频缓存好了");
    }

    @Override
    public void onRewardVerify() {
        Log.d(TAG, "奖励发放完成");
        WelretiaAnalytics.getInstance().event("激励-完整播放", VivoAdSDK.getInstance().eventMap);

        // The reward reaches the game only if show was given a non-null listener.
        if(adsListener != null){
            adsListener.onAdsComplete();
        }
    }


}
