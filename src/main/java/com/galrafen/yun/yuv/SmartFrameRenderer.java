package com.galrafen.yun.yuv;

/**
 * The overlay renderer of SmartFrameTextureView: draws the same LineBean list as MyGLRenderer.
 */
public class SmartFrameRenderer extends MyGLRenderer {
}
