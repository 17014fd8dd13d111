// Stand-in for the vivo ad SDK (stubs/, see README): a plain replacement, not the vendor's code.
package com.vivo.mobilead.banner;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.vivo.mobilead.listener.IAdListener;
import com.vivo.mobilead.manager.VivoAdManager;
import com.vivo.mobilead.model.VivoAdError;

/** Builds its ad view at once: a blue bar that reports a click when touched. */
public class VivoBannerAd {
    private TextView adView;

    public VivoBannerAd(Activity activity, BannerAdParams params, IAdListener listener) {
        if (!VivoAdManager.getInstance().isInit(activity)) {
            listener.onAdFailed(new VivoAdError(401, "sdk not inited"));
            return;
        }
        adView = new TextView(activity);
        adView.setText("AD banner");
        adView.setTextColor(Color.WHITE);
        adView.setBackgroundColor(Color.rgb(21, 101, 192));
        adView.setPadding(40, 20, 40, 20);
        adView.setOnClickListener(v -> listener.onAdClick());
        listener.onAdReady();
        listener.onAdShow();
    }

    public View getAdView() {
        return adView;
    }

    /** Releases the ad; its view stays where the caller added it until the caller removes it. */
    public void destroy() {
        if (adView != null) {
            adView.setOnClickListener(null);
        }
    }
}
