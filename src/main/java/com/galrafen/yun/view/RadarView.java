package com.galrafen.yun.view;

public class RadarView extends android.widget.FrameLayout {
    public RadarView(android.content.Context c, android.util.AttributeSet a) { super(c, a); }
}
