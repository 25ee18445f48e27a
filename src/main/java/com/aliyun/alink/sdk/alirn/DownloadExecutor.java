/*
 * Runs downloads on one lazily created shared thread pool. download() has a new DownloadTask wrap
 * its arguments into a Runnable, queues that Runnable, and returns the task at once. Results
 * arrive later through the listener, not through the return value.
 */
package com.aliyun.alink.sdk.alirn;

import android.content.Context;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class DownloadExecutor {

    static DownloadExecutor instance = null;
    public static DownloadExecutor getInstance() {
        if (null == instance) {
            instance = new DownloadExecutor();
        }
        return instance;
    }

    ThreadPoolExecutor executor = null;

    public DownloadTask download(Context context, String url, String saveTo, DownloadStateListener listener) {

        DownloadTask task = new DownloadTask();
        Runnable runnable = task.prepareTask(context, url, saveTo, listener);

        executor.execute(runnable);

        return task;
    }

    boolean paused = false;

    private DownloadExecutor() {
        // With an unbounded queue the pool never grows past its 3 core threads, so a fourth
        // concurrent download waits in the queue and the maximum of 5 is not reached; idle
        // threads, core ones included, end after 10 seconds.
        executor = new ThreadPoolExecutor(3, 5, 10, TimeUnit.SECONDS, new LinkedBlockingQueue<Runnable>());
        executor.allowCoreThreadTimeOut(true);
    }
}
