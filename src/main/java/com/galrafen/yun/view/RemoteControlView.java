package com.galrafen.yun.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * PTZ remote: its users hear moves through RemoteListener (command, speed, mode) and onCloseViewImage when the
 * remote's picture is to close. The PTZ panels (PTZPositionView) send these.
 */
public class RemoteControlView extends View {

    public interface RemoteListener {
        void onRemoteListener(int cmd, int speed, int mode);

        void onCloseViewImage();
    }

    public RemoteControlView(Context context) {
        super(context);
    }

    public RemoteControlView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
