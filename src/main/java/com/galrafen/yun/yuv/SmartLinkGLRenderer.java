package com.galrafen.yun.yuv;

/**
 * The overlay renderer of SmartGLSurfaceView (region set-up on live video): draws the same LineBean list.
 */
public class SmartLinkGLRenderer extends MyGLRenderer {
}
