package com.galrafen.yun.view;

public class ScalableImageView extends android.widget.FrameLayout {
    public ScalableImageView(android.content.Context c, android.util.AttributeSet a) { super(c, a); }
}
