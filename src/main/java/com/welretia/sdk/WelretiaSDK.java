package com.welretia.sdk;

import android.app.Activity;
import android.app.Application;
import android.os.Handler;
import android.os.Looper;

/**
 * Entry point of the Welretia game SDK. The game calls init first; the channel plug-ins read the
 * application and the game's settings from here.
 */
public class WelretiaSDK {
    private static WelretiaSDK instance;
    private Application application;
    private SDKParams sdkParams;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static WelretiaSDK getInstance() {
        if (instance == null) {
            instance = new WelretiaSDK();
        }
        return instance;
    }

    public void init(Activity activity, SDKParams params) {
        this.application = activity.getApplication();
        this.sdkParams = params;
    }

    public Application getApplication() {
        return application;
    }

    public SDKParams getSDKParams() {
        return sdkParams;
    }

    /**
     * Runs the task at once when called on the main thread, else posts it there.
     */
    public void runOnMainThread(Runnable task) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            task.run();
        } else {
            mainHandler.post(task);
        }
    }
}
