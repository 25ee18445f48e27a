package com.aliyun.aiot.lv.netdetect.task.async;

/**
 * Runs a task on input T and reports to a callback of type C.
 */
public interface AsyncExecutor<T, C> extends CancellableTask {
    void execute(T input, C callback);
}
