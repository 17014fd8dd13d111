// Stand-in for the vivo ad SDK (stubs/, see README): a plain replacement, not the vendor's code.
package com.vivo.mobilead.unified.icon;

import android.app.Activity;
import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.vivo.mobilead.manager.VivoAdManager;
import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.VivoAdError;

/** A small orange icon that floats over the activity's content at its right edge. */
public class UnifiedVivoFloatIconAd {
    private final Activity activity;
    private final UnifiedVivoFloatIconAdListener listener;
    private TextView iconView;

    public UnifiedVivoFloatIconAd(Activity activity, AdParams params, UnifiedVivoFloatIconAdListener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    public void loadAd() {
        // This stub reports ready at once without requesting an ad, unlike the vivo SDK, which
        // fetches the icon ad from its server first.
        if (VivoAdManager.getInstance().isInit(activity)) {
            listener.onAdReady();
        } else {
            listener.onAdFailed(new VivoAdError(401, "sdk not inited"));
        }
    }

    public void showAd(Activity activity) {
        if (iconView == null) {
            iconView = new TextView(activity);
            iconView.setText("AD icon");
            iconView.setTextColor(Color.BLACK);
            iconView.setBackgroundColor(Color.rgb(255, 167, 38));
            iconView.setPadding(30, 30, 30, 30);
            FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                    Gravity.END | Gravity.CENTER_VERTICAL);
            ((ViewGroup) activity.findViewById(android.R.id.content)).addView(iconView, lp);
        }
        listener.onAdShow();
    }
}
