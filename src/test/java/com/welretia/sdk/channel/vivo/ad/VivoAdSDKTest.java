/*
 * Robolectric tests that drive VivoAdSDK through the calls a game makes. They check what lands in
 * the activity's content frame, which dialogs open, and which IAdsListener callbacks fire and in
 * what order. setUp clears the VivoAdSDK singleton and builds a new activity. The init helper
 * fills SDKParams with an id for every ad kind, lets a test override some of them, inits both
 * SDKs, installs the recording listener and drains the main looper. Tests then call ShowAds, or an
 * ad class's callbacks directly, and idle the looper wherever a result is posted rather than given
 * at once.
 */
package com.welretia.sdk.channel.vivo.ad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.os.Looper;
import android.view.Gravity;
import android.widget.FrameLayout;

import com.vivo.ad.video.ActivityBridge;
import com.vivo.mobilead.model.VivoAdError;
import com.vivo.mobilead.unified.nativead.VivoNativeExpressView;
import com.welretia.sdk.IAdsListener;
import com.welretia.sdk.SDKParams;
import com.welretia.sdk.WelretiaSDK;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** Drives the channel as a game does: WelretiaSDK.init, VivoAdSDK.initSDK, ShowAds, destroyAd. */
@RunWith(RobolectricTestRunner.class)
public class VivoAdSDKTest {
    private Activity activity;
    private FrameLayout content;
    /**
     * Callback names in arrival order; the video tests compare it with an exact sequence, so order
     * matters.
     */
    private final List<String> heard = new ArrayList<>();
    private final IAdsListener listener = new IAdsListener() {
        @Override
        public void onAdsLoaded() {
            heard.add("loaded");
        }

        @Override
        public void onAdsComplete() {
            heard.add("complete");
        }
    };

    @Before
    public void setUp() throws Exception {
        // The singleton outlives a test in Robolectric's sandbox; each test starts as a new game.
        Field instance = VivoAdSDK.class.getDeclaredField("instance");
        instance.setAccessible(true);
        // The field is static, so the target argument is null; the second null clears it, and the
        // next getInstance builds a fresh object.
        instance.set(null, null);
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The ads add their views to this frame, and the tests count and inspect its children.
        content = activity.findViewById(android.R.id.content);
    }

    /** Inits with an id for every ad kind; keyValues replace some of them. */
    private VivoAdSDK init(String... keyValues) {
        Map<String, String> ids = new HashMap<>();
        // Each default id is its key in lower case, so VIVO_BANNER_ID gives vivo_banner_id and no
        // id is empty unless a test passes one.
        for (String key : new String[] {"VIVO_MEDIA_ID", "VIVO_BANNER_ID", "VIVO_INTERSTITIAL_ID", "VIVO_VIDEO_ID",
                "VIVO_ICON_ID", "VIVO_BANNER_NATIVE_TEMPLATE_ID", "VIVO_INTERSTITIAL_NATIVE_TEMPLATE_ID"}) {
            ids.put(key, key.toLowerCase());
        }
        // keyValues come as key, value pairs, and a later pair overrides a default. An odd count
        // would index past the end and throw. A null value is stored as null, since HashMap allows
        // it.
        for (int i = 0; i < keyValues.length; i += 2) {
            ids.put(keyValues[i], keyValues[i + 1]);
        }
        SDKParams params = new SDKParams(ids);
        WelretiaSDK.getInstance().init(activity, params);
        VivoAdSDK sdk = VivoAdSDK.getInstance();
        sdk.initSDK(activity, params);
        // The field is assigned directly, which this test can do because it is in the same
        // package.
        sdk.adsListener = listener;
        // Runs anything that init posted to the main looper, so each test starts after it.
        idle();
        return sdk;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Reads the gravity from the FrameLayout.LayoutParams the child was added with; a child added
     * with other params would fail the cast.
     */
    private int gravityOf(int child) {
        return ((FrameLayout.LayoutParams) content.getChildAt(child).getLayoutParams()).gravity;
    }

    @Test
    public void initFailsWithoutMediaIdAndIsSkippedWhenStoredAsDone() throws Exception {
        // An empty media id makes the manager's init fail, so no ad kind below may add a view or
        // call the listener.
        VivoAdSDK failed = init("VIVO_MEDIA_ID", "");
        for (ADType type : ADType.values()) {
            failed.ShowAds(type);
        }
        idle();
        assertEquals(List.of(), heard);
        assertEquals(0, content.getChildCount());

        // A good init marks this application as inited in VivoAdManager, whose singleton setUp
        // does not reset.
        init(); // the vivo SDK is now inited in this app, and the flag stored
        // setUp gives a new VivoAdSDK and activity but keeps the same application within the test,
        // so the manager still counts it as inited.
        setUp();
        // With the stored flag set, the next init with an empty media id is expected to skip the
        // vivo init, and the banner then shows on the strength of the earlier one.
        activity.getSharedPreferences("vivoSdkStatus", Context.MODE_PRIVATE).edit()
                .putBoolean("vivoSdkIsInit", true).commit();
        init("VIVO_MEDIA_ID", "").ShowAds(ADType.BANNER);
        assertEquals(1, content.getChildCount());
    }

    @Test
    public void bannerShowsAtTheBottomIsReplacedAndDestroyed() {
        VivoAdSDK sdk = init();
        sdk.ShowAds(ADType.BANNER);
        // A second show must replace the first banner, not add another, so the frame still holds
        // one view.
        sdk.ShowAds(ADType.BANNER);
        assertEquals(1, content.getChildCount());
        assertEquals(Gravity.BOTTOM, gravityOf(0));
        // destroyAd(1) must leave the banner in place; only 0 removes it.
        sdk.destroyAd(1);
        assertEquals(1, content.getChildCount());
        sdk.destroyAd(0);
        assertEquals(0, content.getChildCount());
    }

    @Test
    public void interstitialShowsOnceLoaded() {
        init().ShowAds(ADType.INTERSTITIAL);
        // The interstitial is a Dialog, not a child of the content frame, so the check goes
        // through ShadowDialog.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void videoRewardsThenLoadsTheNext() {
        init().ShowAds(ADType.VIDEO);
        // The next load answers through a posted task, so the looper is drained first; the reward
        // is expected before the next load's callback.
        idle();
        assertEquals(List.of("complete", "loaded"), heard);
    }

    @Test
    public void interruptedVideoLoadsTheNextAndBridgeGetsLifecycle() {
        init();
        List<String> bridged = new ArrayList<>();
        // The test builds its own VideoAd, apart from the one inside VivoAdSDK, so it can call the
        // listener methods itself.
        VideoAd videoAd = new VideoAd(activity, "v");
        videoAd.show(listener);
        // A close at position 3, before the video completes, gives no reward; only the next load's
        // callback is expected.
        videoAd.onVideoClose(3);
        idle();
        assertEquals(List.of("loaded"), heard);

        // The bridge is set after show, and each lifecycle call below must reach it, in the same
        // order.
        videoAd.setActivityBridge(new ActivityBridge() {
            @Override
            public void onResume() {
                bridged.add("resume");
            }

            @Override
            public void onPause() {
                bridged.add("pause");
            }

            @Override
            public boolean onBackPressed() {
                bridged.add("back");
                return true;
            }
        });
        videoAd.onResume();
        videoAd.onPause();
        videoAd.onBackPressed();
        assertEquals(List.of("resume", "pause", "back"), bridged);
    }

    @Test
    public void iconShowsOnlyWhenItsIdIsSet() {
        // A null icon id must add nothing; the second init, with every id set, adds the icon as
        // the frame's one view.
        init("VIVO_ICON_ID", null).ShowAds(ADType.ICON);
        assertEquals(0, content.getChildCount());
        init().ShowAds(ADType.ICON);
        assertEquals(1, content.getChildCount());
    }

    @Test
    public void emptyIdsFallBackToNativeTemplates() {
        // With the plain banner and interstitial ids empty, both kinds must fall back to their
        // native template ids and add VivoNativeExpressView children.
        VivoAdSDK sdk = init("VIVO_BANNER_ID", "", "VIVO_INTERSTITIAL_ID", "");
        sdk.ShowAds(ADType.BANNER);
        assertTrue(content.getChildAt(0) instanceof VivoNativeExpressView);
        assertEquals(Gravity.BOTTOM | Gravity.CENTER, gravityOf(0));
        sdk.ShowAds(ADType.INTERSTITIAL);
        assertTrue(content.getChildAt(1) instanceof VivoNativeExpressView);
        assertEquals(Gravity.CENTER, gravityOf(1));
        // The banner keeps its bottom-centre gravity after the centred interstitial is added next
        // to it.
        assertEquals(Gravity.BOTTOM | Gravity.CENTER, gravityOf(0));

        // When the banner's template id is empty too, nothing more is added, and the frame keeps
        // its two views from before.
        init("VIVO_BANNER_ID", "", "VIVO_BANNER_NATIVE_TEMPLATE_ID", "").ShowAds(ADType.BANNER);
        assertEquals(2, content.getChildCount());
    }

    @Test
    public void closingANativeTemplateRemovesThatOne() {
        init();
        // NativeExpressAd is driven directly, so the test can pass one particular view back
        // through onAdClose.
        NativeExpressAd nativeAd = new NativeExpressAd(activity);
        nativeAd.showAd("b", ADType.BANNER);
        VivoNativeExpressView banner = (VivoNativeExpressView) content.getChildAt(0);
        nativeAd.showAd("i", ADType.INTERSTITIAL);
        // Closing the banner must remove that view only and leave the interstitial.
        nativeAd.onAdClose(banner);
        assertEquals(1, content.getChildCount());
        assertEquals(-1, content.indexOfChild(banner));
    }

    @Test
    public void failedBannerLoadFallsBackToNativeTemplate() {
        VivoAdSDK sdk = init();
        // The banner is built by hand and its load failure is sent directly. sdk, set as the
        // ADShowErrorListener, must then show a native template in its place.
        BannerAd bannerAd = new BannerAd(activity, "b", false);
        bannerAd.setAdShowErrorListener(sdk);
        bannerAd.onAdFailed(new VivoAdError(1, "no fill"));
        assertTrue(content.getChildAt(0) instanceof VivoNativeExpressView);
    }

    @Test
    public void bannerShowIsRecordedWithChannelTag() {
        init().ShowAds(ADType.BANNER);
        ShadowLog.LogItem event = ShadowLog.getLogsForTag("WelretiaAnalytics").get(0);
        // The event is one log line under the WelretiaAnalytics tag: the event name, a space, then
        // the params map, which must hold the channel entry.
        assertTrue(event.msg, event.msg.startsWith("横幅-展示 ") && event.msg.contains("广告渠道=Vivo"));
    }
}
