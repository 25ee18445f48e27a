package com.galrafen.yun.view;

public class RemoteControlView extends android.widget.FrameLayout {
    public RemoteControlView(android.content.Context c, android.util.AttributeSet a) { super(c, a); }
}
