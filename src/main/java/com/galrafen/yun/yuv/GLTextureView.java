package com.galrafen.yun.yuv;

import android.content.Context;
import android.util.AttributeSet;
import android.view.TextureView;

/**
 * The texture view that the GL overlays of play_video_new_layout2 draw into.
 */
public class GLTextureView extends TextureView {

    public GLTextureView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
