/*
 * Turns one download request into a Runnable and moves its callbacks onto the main thread.
 * prepareTask stores the caller's listener and wraps it in a forwarder that only posts handler
 * messages: what 1 carries a DownloadState, and what 2 carries written and total in arg1 and arg2.
 * It returns a DownloadRunnable that builds and starts a Downloader on whichever thread runs it.
 * DispatchCallback then reads the stored listener on the main looper and calls it. The handler is
 * bound to the main looper when the task is created, so a task can be created on any thread.
 */
package com.aliyun.alink.sdk.alirn;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

public class DownloadTask {

    public class DispatchCallback implements Handler.Callback {
        @Override
        public boolean handleMessage(Message msg) {

            // Returning false for a null listener leaves the message unhandled, so state and
            // progress updates are dropped when no listener was given.
            DownloadStateListener finalListener = listener;
            if (null == finalListener) {
                return false;
            }

            if (1 == msg.what) {
                try {
                    finalListener.onStateChanged((DownloadState) msg.obj);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return true;
            }

            // Only ProgressListener posts what 2, and prepareTask picks it only when the stored
            // listener implements DownloadProgressListener, so this cast matches the listener that
            // sent the message.
            if (2 == msg.what) {
                try {
                    ((DownloadProgressListener) finalListener).onProgress(msg.arg1, msg.arg2);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return true;
            }

            return false;
        }
    }

    public class ProgressListener implements DownloadProgressListener {
        @Override
        public void onProgress(int written, int total) {
            handler.obtainMessage(2, written, total).sendToTarget();
        }

        @Override
        public void onStateChanged(DownloadState state) {
            handler.obtainMessage(1, state).sendToTarget();
        }
    }

    public class StateListener implements DownloadStateListener {
        @Override
        public void onStateChanged(DownloadState state) {
            handler.obtainMessage(1, state).sendToTarget();
        }
    }

    public class DownloadRunnable implements Runnable {

        Context context;
        String url;
        String savePath;
        DownloadStateListener listener;

        @Override
        public void run() {
            // Runs on the executor thread; the Downloader is kept in the task's field and gets the
            // forwarding wrapper, never the caller's listener.
            downloader = new Downloader(
                    url,
                    savePath,
                    listener);
            downloader.start(context);
        }
    }

    Downloader downloader;
    DownloadStateListener listener;

    Handler handler = new Handler(Looper.getMainLooper(), new DispatchCallback());

    public Runnable prepareTask(Context context,
                                String url,
                                String saveTo,
                                DownloadStateListener listener) {

        this.listener = listener;

        DownloadStateListener finalListener = new StateListener();

        // Even a null caller listener gets a StateListener; its messages are later dropped by
        // DispatchCallback.
        if (listener instanceof DownloadProgressListener) {
            finalListener = new ProgressListener();
        }

        DownloadRunnable runnable = new DownloadRunnable();
        runnable.context = context;
        runnable.url = url;
        runnable.savePath = saveTo;
        runnable.listener = finalListener;

        return runnable;
    }
}
