/*
 * Runnable posted by NetDetectRequest.scheduleRetry that runs one status query for its owner; step
 * is stored, but run only calls runQuery.
 */
package com.aliyun.aiot.lv.netdetect.task;

public final class QueryRunnable implements Runnable {

    public final int step;
    public final NetDetectRequest owner;

    public QueryRunnable(NetDetectRequest owner, int step) {
        this.step = step;
        this.owner = owner;
    }

    @Override
    public final void run() {
        NetDetectRequest.runQuery(owner);
    }
}
