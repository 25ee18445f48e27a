/*
 * Caller threads only set flags under the lock and wake the render thread. run() owns every EGL
 * object and makes every renderer call. Each pass waits while paused, or while in
 * RENDERMODE_WHEN_DIRTY with no pending request. It then copies the size under the lock, draws and
 * swaps outside it, and sleeps 16 ms in continuous mode. Call start() after construction and
 * onSurfaceChanged once the size is known; otherwise the renderer's onSurfaceChanged is never
 * reached. Teardown runs only after the loop ends.
 */
package com.galrafen.yun.yuv;

import android.graphics.SurfaceTexture;
import android.opengl.EGL14;
import android.opengl.EGLConfig;
import android.opengl.EGLContext;
import android.opengl.EGLDisplay;
import android.opengl.EGLSurface;
import android.opengl.GLSurfaceView;

/**
 * Renders a GLSurfaceView.Renderer into a TextureView's SurfaceTexture on its own thread (OpenGL ES 2 over EGL14):
 * continuously, or on requestRender in RENDERMODE_WHEN_DIRTY. Paused threads draw nothing; onDestroy ends it.
 */
public class GLTextureThread extends Thread {
    private final SurfaceTexture surface;
    private final GLSurfaceView.Renderer renderer;
    private final Object lock = new Object();
    private int renderMode = GLSurfaceView.RENDERMODE_CONTINUOUSLY;
    /**
     * Starts true, so the first frame is drawn even in RENDERMODE_WHEN_DIRTY.
     */
    private boolean renderRequested = true;
    private boolean paused;
    private boolean exit;
    private int width, height;
    /**
     * Set with a new size and cleared by the render thread, so the renderer sees each resize once.
     */
    private boolean sizeChanged;

    public GLTextureThread(SurfaceTexture surface, GLSurfaceView.Renderer renderer) {
        this.surface = surface;
        this.renderer = renderer;
    }

    public void setRenderMode(int renderMode) {
        synchronized (lock) {
            this.renderMode = renderMode;
            lock.notifyAll();
        }
    }

    public void requestRender() {
        synchronized (lock) {
            renderRequested = true;
            lock.notifyAll();
        }
    }

    public void onSurfaceChanged(int width, int height) {
        synchronized (lock) {
            this.width = width;
            this.height = height;
            sizeChanged = true;
            renderRequested = true;
            lock.notifyAll();
        }
    }

    public void onPause() {
        synchronized (lock) {
            // Nothing is notified here; the flag takes effect the next time the loop checks its
            // wait condition.
            paused = true;
        }
    }

    public void onResume() {
        synchronized (lock) {
            paused = false;
            renderRequested = true;
            lock.notifyAll();
        }
    }

    public void onDestroy() {
        synchronized (lock) {
            exit = true;
            lock.notifyAll();
        }
    }

    @Override
    public void run() {
        EGLDisplay display = EGL14.eglGetDisplay(EGL14.EGL_DEFAULT_DISPLAY);
        int[] version = new int[2];
        // If EGL fails to initialize, the thread ends without calling the renderer at all.
        if (!EGL14.eglInitialize(display, version, 0, version, 1))
            return;
        int[] attributes = {EGL14.EGL_RED_SIZE, 8, EGL14.EGL_GREEN_SIZE, 8, EGL14.EGL_BLUE_SIZE, 8, EGL14.EGL_ALPHA_SIZE, 8,
                EGL14.EGL_RENDERABLE_TYPE, EGL14.EGL_OPENGL_ES2_BIT, EGL14.EGL_NONE};
        EGLConfig[] configs = new EGLConfig[1];
        int[] count = new int[1];
        if (!EGL14.eglChooseConfig(display, attributes, 0, configs, 0, 1, count, 0) || count[0] == 0)
            return;
        EGLContext context = EGL14.eglCreateContext(display, configs[0], EGL14.EGL_NO_CONTEXT,
                new int[]{EGL14.EGL_CONTEXT_CLIENT_VERSION, 2, EGL14.EGL_NONE}, 0);
        EGLSurface eglSurface = EGL14.eglCreateWindowSurface(display, configs[0], surface, new int[]{EGL14.EGL_NONE}, 0);
        // The context is current only on this thread, so all GL work has to run inside run().
        EGL14.eglMakeCurrent(display, eglSurface, eglSurface, context);
        // The renderer is passed nulls; MyGLRenderer does not read these arguments.
        renderer.onSurfaceCreated(null, null);
        while (true) {
            int w, h;
            boolean changed;
            synchronized (lock) {
                // Exit overrides pause, so onDestroy ends a paused thread too.
                while (!exit && (paused || (renderMode == GLSurfaceView.RENDERMODE_WHEN_DIRTY && !renderRequested))) {
                    try {
                        lock.wait();
                    } catch (InterruptedException e) {
                        // An interrupt while waiting is treated as a request to stop.
                        exit = true;
                    }
                }
                if (exit)
                    break;
                // The request is cleared before drawing, so a requestRender that arrives during
                // the draw causes one more frame.
                renderRequested = false;
                w = width;
                h = height;
                changed = sizeChanged;
                sizeChanged = false;
            }
            // The copied size is used so the renderer is not called while holding the lock, which
            // would block the callers.
            if (changed)
                renderer.onSurfaceChanged(null, w, h);
            renderer.onDrawFrame(null);
            EGL14.eglSwapBuffers(display, eglSurface);
            // At 16 ms a frame, continuous mode runs at about 60 frames a second at most.
            if (renderMode == GLSurfaceView.RENDERMODE_CONTINUOUSLY) {
                try {
                    Thread.sleep(16);
                } catch (InterruptedException e) {
                    break;
                }
            }
        }
        // The context is unbound before the surface and context are destroyed, and the display is
        // terminated last.
        EGL14.eglMakeCurrent(display, EGL14.EGL_NO_SURFACE, EGL14.EGL_NO_SURFACE, EGL14.EGL_NO_CONTEXT);
        EGL14.eglDestroySurface(display, eglSurface);
        EGL14.eglDestroyContext(display, context);
        EGL14.eglTerminate(display);
    }
}
