// Stand-in for the vivo ad SDK (stubs/, see README): a plain replacement, not the vendor's code.
package com.vivo.mobilead.unified.nativead;

import android.content.Context;
import android.graphics.Color;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.vivo.mobilead.unified.base.callback.MediaListener;

/** The native template's view: a green panel of the requested width. */
public class VivoNativeExpressView extends FrameLayout {
    private MediaListener mediaListener;

    public VivoNativeExpressView(Context context, int widthDp) {
        super(context);
        TextView label = new TextView(context);
        label.setText("AD native");
        label.setTextColor(Color.WHITE);
        label.setPadding(40, 40, 40, 40);
        setBackgroundColor(Color.rgb(46, 125, 50));
        setMinimumWidth((int) (widthDp * context.getResources().getDisplayMetrics().density));
        addView(label);
    }

    public void setMediaListener(MediaListener mediaListener) {
        this.mediaListener = mediaListener;
    }
}
