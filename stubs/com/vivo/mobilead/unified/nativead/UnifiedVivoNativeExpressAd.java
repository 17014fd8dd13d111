// Stand-in for the vivo ad SDK (stubs/, see README): a plain replacement, not the vendor's code.
package com.vivo.mobilead.unified.nativead;

import android.app.Activity;

import com.vivo.mobilead.manager.VivoAdManager;
import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.VivoAdError;

/** Loads a native template: makes its view and reports it ready, then shown. */
public class UnifiedVivoNativeExpressAd {
    private final Activity activity;
    private final AdParams params;
    private final UnifiedVivoNativeExpressAdListener listener;

    public UnifiedVivoNativeExpressAd(Activity activity, AdParams params, UnifiedVivoNativeExpressAdListener listener) {
        this.activity = activity;
        this.params = params;
        this.listener = listener;
    }

    public void loadAd() {
        if (!VivoAdManager.getInstance().isInit(activity)) {
            listener.onAdFailed(new VivoAdError(401, "sdk not inited"));
            return;
        }
        VivoNativeExpressView view = new VivoNativeExpressView(activity, params.getNativeExpressWidth());
        view.setOnClickListener(v -> listener.onAdClick(view));
        listener.onAdReady(view);
        listener.onAdShow(view);
    }
}
