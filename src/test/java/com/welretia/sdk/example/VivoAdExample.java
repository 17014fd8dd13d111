/*
 * Runs the game's whole flow once and prints what happens. It inits WelretiaSDK and VivoAdSDK with
 * an id for every ad kind, installs a listener that prints both callbacks, shows each ADType in
 * enum order, then destroys the banner. After each call, step drains the main looper and lists the
 * content frame's children. Output from posted work, such as a video load, therefore appears
 * before that step's line.
 */
package com.welretia.sdk.example;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.welretia.sdk.IAdsListener;
import com.welretia.sdk.SDKParams;
import com.welretia.sdk.WelretiaSDK;
import com.welretia.sdk.channel.vivo.ad.ADType;
import com.welretia.sdk.channel.vivo.ad.VivoAdSDK;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.Map;

/**
 * The game's part, run under Robolectric: mvn -q test -Dtest=VivoAdExample. It prints the
 * library's log lines and, after each step, what the activity's content frame holds.
 */
@RunWith(RobolectricTestRunner.class)
public class VivoAdExample {
    private ViewGroup content;

    @Test
    public void run() {
        // Sends Robolectric's captured log lines, the library's among them, to standard output as
        // they are written.
        ShadowLog.stream = System.out;
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        content = activity.findViewById(android.R.id.content);
        // Map.of rejects null keys and values, so every id here must be a non-null string;
        // SDKParams copies the map into a HashMap.
        SDKParams params = new SDKParams(Map.of(
                "VIVO_MEDIA_ID", "media-1",
                "VIVO_BANNER_ID", "banner-1",
                "VIVO_INTERSTITIAL_ID", "interstitial-1",
                "VIVO_VIDEO_ID", "video-1",
                "VIVO_ICON_ID", "icon-1",
                "VIVO_BANNER_NATIVE_TEMPLATE_ID", "banner-native-1",
                "VIVO_INTERSTITIAL_NATIVE_TEMPLATE_ID", "interstitial-native-1"));
        WelretiaSDK.getInstance().init(activity, params);
        VivoAdSDK.getInstance().initSDK(activity, params);
        VivoAdSDK.getInstance().adsListener = new IAdsListener() {
            @Override
            public void onAdsLoaded() {
                System.out.println("game heard: onAdsLoaded");
            }

            @Override
            public void onAdsComplete() {
                System.out.println("game heard: onAdsComplete, grant the reward");
            }
        };
        step("initSDK");
        // values() gives BANNER, INTERSTITIAL, VIDEO and ICON in declaration order, so the icon is
        // shown last.
        for (ADType type : ADType.values()) {
            VivoAdSDK.getInstance().ShowAds(type);
            step("ShowAds(" + type + ")");
        }
        VivoAdSDK.getInstance().destroyAd(0);
        step("destroyAd(0)");
    }

    private void step(String name) {
        // Idling first lets posted callbacks print their lines before the frame is listed.
        shadowOf(Looper.getMainLooper()).idle();
        StringBuilder views = new StringBuilder();
        for (int i = 0; i < content.getChildCount(); i++) {
            View view = content.getChildAt(i);
            // A TextView ad prints its label; any other view, such as a native template panel,
            // prints its class name.
            views.append(" [").append(view instanceof TextView ? ((TextView) view).getText() : view.getClass().getSimpleName()).append(']');
        }
        System.out.println("== after " + name + ", content frame holds:" + (views.length() == 0 ? " nothing" : views));
    }
}
