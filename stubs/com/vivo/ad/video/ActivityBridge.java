// Stand-in for the vivo ad SDK (stubs/, see README): a plain replacement, not the vendor's code.
package com.vivo.ad.video;

/** Takes the lifecycle of the activity that plays a video. */
public interface ActivityBridge {
    void onResume();

    void onPause();

    /** True when the back press was handled. */
    boolean onBackPressed();
}
