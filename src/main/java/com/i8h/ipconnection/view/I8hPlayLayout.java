package com.i8h.ipconnection.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * One live window of the direct-IP preview (16 of them in the split-screen grid).
 */
public class I8hPlayLayout extends I8hPlayLayout2 {

    public I8hPlayLayout(Context context) {
        super(context);
    }

    public I8hPlayLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
