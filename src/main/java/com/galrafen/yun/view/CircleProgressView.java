package com.galrafen.yun.view;

public class CircleProgressView extends android.widget.FrameLayout {
    public CircleProgressView(android.content.Context c, android.util.AttributeSet a) { super(c, a); }
}
