/*
 * A translucent GLSurfaceView overlay drawn above other views, which forwards draw lists to its
 * renderer and redraws only on request.
 */
package com.galrafen.yun.yuv;

import android.content.Context;
import android.graphics.PixelFormat;
import android.opengl.GLSurfaceView;
import android.util.AttributeSet;

import java.util.LinkedList;

public class SmartGLSurfaceView extends GLSurfaceView {
    private final String TAG = "SmartGLSurfaceView";

    private SmartLinkGLRenderer mRenderer;
    public SmartGLSurfaceView(Context context) {
        super(context);
        init(context);
    }

    public SmartGLSurfaceView(Context ctx, AttributeSet attrs) {
        super(ctx, attrs);
        init(ctx);
    }

    private void init(Context ctx) {
        setEGLContextClientVersion(2);
        // RGBA with 8 bits per channel, so the alpha channel lets the video underneath show
        // through. The depth buffer is 16 bits with no stencil.
        setEGLConfigChooser(8, 8, 8, 8, 16, 0);
        mRenderer = new SmartLinkGLRenderer();
        setRenderer(mRenderer);
        getHolder().setFormat(PixelFormat.TRANSLUCENT);
        // Keeps this surface above the window, including above other surface views.
        setZOrderOnTop(true);

        setRenderMode(GLSurfaceView.RENDERMODE_WHEN_DIRTY);

    }
    /**
     * Only passes the list on to the renderer; with dirty mode it is drawn when the next render is
     * requested.
     */
    public void setDrawData(LinkedList<LineBean> linkedList) {
        if (mRenderer != null) {
            mRenderer.setDrawSrc(linkedList);
        }
    }
}
