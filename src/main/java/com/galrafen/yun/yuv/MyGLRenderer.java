/*
 * The draw list arrives from other threads through setDrawSrc as a copy held in a volatile field.
 * onDrawFrame reads that field once per frame. swapColor recolours the beans of the current list
 * in place. The two shader programs are built once in onSurfaceCreated on the GL thread and shared
 * by all frames. Each text bean is uploaded to a new texture, drawn, and that texture deleted
 * within the same frame.
 */
package com.galrafen.yun.yuv;

import android.graphics.Bitmap;
import android.opengl.GLES20;
import android.opengl.GLSurfaceView;
import android.opengl.GLUtils;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.util.LinkedList;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

/**
 * Draws the overlay's LineBean list (line segments, line strips and text quads) on a transparent surface.
 */
public class MyGLRenderer implements GLSurfaceView.Renderer {
    private static final String LINE_VERTEX = "attribute vec2 aPos;void main(){gl_Position=vec4(aPos,0.0,1.0);}";
    private static final String LINE_FRAGMENT = "precision mediump float;uniform vec4 uColor;void main(){gl_FragColor=uColor;}";
    private static final String TEXT_VERTEX = "attribute vec2 aPos;attribute vec2 aTex;varying vec2 vTex;void main(){gl_Position=vec4(aPos,0.0,1.0);vTex=aTex;}";
    private static final String TEXT_FRAGMENT = "precision mediump float;uniform sampler2D uTex;varying vec2 vTex;void main(){gl_FragColor=texture2D(uTex,vTex);}";
    /**
     * Texture corners in the same order as the quad from textVertexCoordinates: top left, bottom
     * left, top right, bottom right. GLUtils puts bitmap row 0 at t=0, so the label is not
     * flipped.
     */
    private static final float[] TEXT_TEX = new float[]{0, 0, 0, 1, 1, 0, 1, 1};

    /**
     * Written by UI threads and read by the GL thread, so a new list becomes visible to the next
     * frame.
     */
    private volatile LinkedList<LineBean> drawSrc;
    private int lineProgram, textProgram;

    public void setDrawSrc(LinkedList<LineBean> src) {
        // Copies the list but not the beans. Later adds or removes on the caller's list do not
        // change what is drawn, but changes to a bean's fields do.
        drawSrc = src == null ? null : new LinkedList<>(src);
    }

    public void clearSrc() {
        drawSrc = null;
    }

    public void drawSmartViewChangeColorRToG() {
        swapColor(MyGLSurfaceView.redColor, MyGLSurfaceView.greenColor);
    }

    public void drawSmartViewChangeColorGToR() {
        swapColor(MyGLSurfaceView.greenColor, MyGLSurfaceView.redColor);
    }

    /**
     * Only non-text beans whose colour array equals `from` by content switch. They all receive the
     * same `to` array instance, so that array must not be changed afterward. With no list set,
     * nothing happens.
     */
    private void swapColor(int[] from, int[] to) {
        LinkedList<LineBean> src = drawSrc;
        if (src == null)
            return;
        for (LineBean bean : src) {
            if (bean.type != CoordinateTransformationUtil.drawType.TEXT && java.util.Arrays.equals(bean.colors, from))
                bean.colors = to;
        }
    }

    @Override
    public void onSurfaceCreated(GL10 gl, EGLConfig config) {
        // Clears to fully transparent, so whatever lies under the surface shows between the
        // shapes.
        GLES20.glClearColor(0, 0, 0, 0);
        lineProgram = program(LINE_VERTEX, LINE_FRAGMENT);
        textProgram = program(TEXT_VERTEX, TEXT_FRAGMENT);
    }

    @Override
    public void onSurfaceChanged(GL10 gl, int width, int height) {
        GLES20.glViewport(0, 0, width, height);
    }

    @Override
    public void onDrawFrame(GL10 gl) {
        GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT);
        // A single read per frame, so a clearSrc from another thread mid-frame cannot leave the
        // loop with a null list.
        LinkedList<LineBean> src = drawSrc;
        if (src == null)
            return;
        GLES20.glEnable(GLES20.GL_BLEND);
        GLES20.glBlendFunc(GLES20.GL_SRC_ALPHA, GLES20.GL_ONE_MINUS_SRC_ALPHA);
        GLES20.glLineWidth(3);
        for (LineBean bean : src) {
            // Fewer than 4 floats is fewer than two points, which draws nothing.
            if (bean.vertices == null || bean.vertices.length < 4)
                continue;
            // Dispatch goes by class and not by the type field.
            if (bean instanceof TextBean) {
                drawText((TextBean) bean);
            } else {
                GLES20.glUseProgram(lineProgram);
                int pos = GLES20.glGetAttribLocation(lineProgram, "aPos");
                GLES20.glEnableVertexAttribArray(pos);
                GLES20.glVertexAttribPointer(pos, 2, GLES20.GL_FLOAT, false, 0, buffer(bean.vertices));
                int[] c = bean.colors;
                // Channels 0..255 become 0..1 with full alpha; {255, 0, 0} gives (1, 0, 0, 1).
                GLES20.glUniform4f(GLES20.glGetUniformLocation(lineProgram, "uColor"), c[0] / 255f, c[1] / 255f, c[2] / 255f, 1f);
                // LINE_SEGMENT pairs the points, anything else joins them. 8 floats are 4 points,
                // which make 2 segments or a 3-edge strip.
                GLES20.glDrawArrays(bean.type == CoordinateTransformationUtil.drawType.LINE_SEGMENT ? GLES20.GL_LINES : GLES20.GL_LINE_STRIP, 0, bean.vertices.length / 2);
                GLES20.glDisableVertexAttribArray(pos);
            }
        }
    }

    private void drawText(TextBean bean) {
        Bitmap bitmap = bean.bitmap;
        // A quad needs 8 floats for its four corners; a recycled bitmap cannot be uploaded.
        if (bitmap == null || bitmap.isRecycled() || bean.vertices.length < 8)
            return;
        int[] tex = new int[1];
        GLES20.glGenTextures(1, tex, 0);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, tex[0]);
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_LINEAR);
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_LINEAR);
        GLUtils.texImage2D(GLES20.GL_TEXTURE_2D, 0, bitmap, 0);
        GLES20.glUseProgram(textProgram);
        int pos = GLES20.glGetAttribLocation(textProgram, "aPos");
        int texPos = GLES20.glGetAttribLocation(textProgram, "aTex");
        GLES20.glEnableVertexAttribArray(pos);
        GLES20.glEnableVertexAttribArray(texPos);
        GLES20.glVertexAttribPointer(pos, 2, GLES20.GL_FLOAT, false, 0, buffer(bean.vertices));
        GLES20.glVertexAttribPointer(texPos, 2, GLES20.GL_FLOAT, false, 0, buffer(TEXT_TEX));
        // The four corners in top-left, bottom-left, top-right, bottom-right order form two
        // triangles that cover the rectangle.
        GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4);
        GLES20.glDisableVertexAttribArray(pos);
        GLES20.glDisableVertexAttribArray(texPos);
        // The texture is deleted right after the draw, so no texture IDs build up from frame to
        // frame.
        GLES20.glDeleteTextures(1, tex, 0);
    }

    private static FloatBuffer buffer(float[] data) {
        // GL needs a direct buffer in native byte order; each float takes 4 bytes.
        FloatBuffer buffer = ByteBuffer.allocateDirect(data.length * 4).order(ByteOrder.nativeOrder()).asFloatBuffer();
        // The position is rewound to 0 so GL reads from the first vertex.
        buffer.put(data).position(0);
        return buffer;
    }

    private static int program(String vertex, String fragment) {
        int program = GLES20.glCreateProgram();
        GLES20.glAttachShader(program, shader(GLES20.GL_VERTEX_SHADER, vertex));
        GLES20.glAttachShader(program, shader(GLES20.GL_FRAGMENT_SHADER, fragment));
        GLES20.glLinkProgram(program);
        return program;
    }

    private static int shader(int type, String code) {
        int shader = GLES20.glCreateShader(type);
        GLES20.glShaderSource(shader, code);
        GLES20.glCompileShader(shader);
        return shader;
    }
}
