package com.welretia.sdk.plugin;

import android.util.Log;

import java.util.Map;

/**
 * Sends the SDK's analytics events. The analytics service is not part of this project: each event
 * is written as one log line with its name and params.
 */
public class WelretiaAnalytics {
    private static final String TAG = "WelretiaAnalytics";
    private static WelretiaAnalytics instance;

    public static WelretiaAnalytics getInstance() {
        if (instance == null) {
            instance = new WelretiaAnalytics();
        }
        return instance;
    }

    public void event(String name, Map<String, Object> params) {
        Log.i(TAG, name + " " + params);
    }
}
