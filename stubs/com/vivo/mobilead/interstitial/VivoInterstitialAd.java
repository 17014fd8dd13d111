// Stand-in for the vivo ad SDK (stubs/, see README): a plain replacement, not the vendor's code.
package com.vivo.mobilead.interstitial;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.widget.TextView;

import com.vivo.mobilead.listener.IAdListener;
import com.vivo.mobilead.manager.VivoAdManager;
import com.vivo.mobilead.model.VivoAdError;

/** Shows a plain dialog; dismissing it closes the ad. */
public class VivoInterstitialAd {
    private final Activity activity;
    private final IAdListener listener;

    public VivoInterstitialAd(Activity activity, InterstitialAdParams params, IAdListener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    public void load() {
        // This stub answers at once with no ad request, unlike the vivo SDK, which fetches an ad
        // from its server and answers later.
        if (VivoAdManager.getInstance().isInit(activity)) {
            listener.onAdReady();
        } else {
            listener.onAdFailed(new VivoAdError(401, "sdk not inited"));
        }
    }

    public void showAd() {
        TextView content = new TextView(activity);
        content.setText("AD interstitial");
        content.setTextColor(Color.WHITE);
        content.setBackgroundColor(Color.rgb(106, 27, 154));
        content.setPadding(80, 120, 80, 120);
        content.setOnClickListener(v -> listener.onAdClick());
        Dialog dialog = new Dialog(activity);
        dialog.setContentView(content);
        dialog.setOnDismissListener(d -> listener.onAdClosed());
        dialog.show();
        listener.onAdShow();
    }
}
