package com.galrafen.yun.view;

import android.content.Context;
import android.view.MotionEvent;
import android.view.ViewGroup;

/**
 * Page picture of a pager: pinch to enlarge and move it; while it is enlarged the pager (setParent) does not turn
 * the page. restore fits it again.
 */
public class ZoomImageView extends ScalableImageView {

    private ViewGroup parent;

    public ZoomImageView(Context context) {
        super(context);
    }

    public void setParent(ViewGroup parent) {
        this.parent = parent;
    }

    public void restore() {
        clearScale();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean handled = super.onTouchEvent(event);
        if (parent != null) {
            parent.requestDisallowInterceptTouchEvent(getScale() > 1f || event.getPointerCount() > 1);
        }
        return handled;
    }
}
