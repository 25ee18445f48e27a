package com.aliyun.aiot.lv.netdetect.task.async;

/**
 * A detection task that can be asked whether it still runs and be cancelled.
 */
public interface CancellableTask {
    boolean isRunning();

    void cancel();
}
