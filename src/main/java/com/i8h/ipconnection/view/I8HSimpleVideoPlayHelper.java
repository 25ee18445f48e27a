package com.i8h.ipconnection.view;

import android.content.Context;

/**
 * The small live picture of a settings screen (image, flip, lighting): one window of its own,
 * opened without the preview's NVR hand-over.
 */
public class I8HSimpleVideoPlayHelper extends I8HVideoPlayHelper {

    public I8HSimpleVideoPlayHelper(Context context) {
        super(context);
    }

    @Override
    public boolean startVideo() {
        return startVideo2();
    }
}
