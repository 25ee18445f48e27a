package com.i8h.ipconnection.view;

import android.content.Context;
import android.util.AttributeSet;

import com.galrafen.yun.view.NewMediaPlayLayout2;

/**
 * Video pane of the direct-IP screens: the texture view with progress, reset and record overlays
 * of NewMediaPlayLayout2.
 */
public class I8hPlayLayout2 extends NewMediaPlayLayout2 {

    public interface PlayLayoutListener extends NewMediaPlayLayout2.PlayLayoutListener {
    }

    public I8hPlayLayout2(Context context) {
        super(context);
    }

    public I8hPlayLayout2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public I8hPlayLayout2(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
