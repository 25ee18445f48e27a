package com.galrafen.yun.view;

public class ZoomImageView extends android.widget.FrameLayout {
    public ZoomImageView(android.content.Context c, android.util.AttributeSet a) { super(c, a); }
}
