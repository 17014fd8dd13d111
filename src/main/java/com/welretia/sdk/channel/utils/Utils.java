/*
 * Static helpers that read a context's display metrics: the screen width in pixels, and a
 * pixel-to-dp conversion rounded to the nearest whole dp.
 */
package com.welretia.sdk.channel.utils;

import android.content.Context;

public class Utils {
    /**
     * The screen width in pixels.
     */
    public static int getPhoneW(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    /**
     * Pixels to dp.
     */
    public static int px2dip(Context context, float px) {
        float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds half up: 300 px at density 2.0 gives 150.5 and
        // casts to 150, while 301 px gives 151.0, which is 151.
        return (int) (px / scale + 0.5f);
    }
}
