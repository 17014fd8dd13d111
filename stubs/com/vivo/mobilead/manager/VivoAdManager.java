// Stand-in for the vivo ad SDK (stubs/, see README): a plain replacement, not the vendor's code.
package com.vivo.mobilead.manager;

import android.content.Context;
import android.text.TextUtils;

import com.vivo.mobilead.model.VAdConfig;
import com.vivo.mobilead.unified.base.VivoAdError;

/** Inits the SDK for one app; its ads fail to load in an app that has not been inited. */
public class VivoAdManager {
    private static VivoAdManager instance;
    private Context initedApp;

    public static VivoAdManager getInstance() {
        if (instance == null) {
            instance = new VivoAdManager();
        }
        return instance;
    }

    public void init(Context context, VAdConfig config, VInitCallback callback) {
        if (TextUtils.isEmpty(config.getMediaId())) {
            callback.failed(new VivoAdError(402, "media id is empty"));
            return;
        }
        initedApp = context.getApplicationContext();
        callback.suceess();
    }

    public boolean isInit(Context context) {
        return initedApp != null && initedApp == context.getApplicationContext();
    }
}
