package com.aliyun.aiot.lv.netdetect;

import com.aliyun.aiot.lv.netdetect.beans.lvndbyte.LiveStreamParams;
import com.aliyun.aiot.lv.netdetect.beans.omp.OmpResult;
import com.aliyun.aiot.lv.netdetect.task.LiveStreamTask;

/**
 * Runs the live stream query of the test device in the background.
 */
public class OmpTaskExecutor extends LiveStreamTask {

    public void queryLiveStream(LiveStreamParams params, ResultCallback<OmpResult> callback) {
        execute(params, callback);
    }
}
