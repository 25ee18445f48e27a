/*
 * Times one live-stream query against the cloud API and reports it as an OmpResult. process
 * records a start time and calls LVAPIClient with the request's iotId and fixed arguments. Either
 * callback fills the same result with elapsed milliseconds and the request id before passing it to
 * the ValueCallback.
 */
package com.aliyun.aiot.lv.netdetect.task;

import com.aliyun.aiot.lv.netdetect.api.LVAPIClient;
import com.aliyun.aiot.lv.netdetect.beans.lvndbyte.LiveStreamParams;
import com.aliyun.aiot.lv.netdetect.beans.omp.OmpResult;
import com.aliyun.aiot.lv.netdetect.task.async.BackgroundTask;
import com.aliyun.aiot.lv.netdetect.utils.StringUtil;
import com.aliyun.iot.aep.sdk.apiclient.callback.IoTCallback;
import com.aliyun.iot.aep.sdk.apiclient.callback.IoTResponse;
import com.aliyun.iot.aep.sdk.apiclient.request.IoTRequest;

public class LiveStreamTask extends BackgroundTask<LiveStreamParams, OmpResult> {
    @Override
    public void process(LiveStreamParams request, final ValueCallback<OmpResult> callback) {
        final OmpResult result = new OmpResult();
        final long startTime = System.currentTimeMillis();
        LVAPIClient.getInstance().queryLiveStream(request.getIotId(),
                0,
                true,
                0,
                true,
                "2.1.1",
                new IoTCallback() {
                    @Override
                    public void onFailure(IoTRequest ioTRequest, Exception e) {
                        // No server code exists on this path, so code is 0 and the exception's
                        // message is kept.
                        final long costTime = System.currentTimeMillis() - startTime;
                        result.setSuccess(false);
                        result.setCode(0);
                        result.setCostTime(costTime);
                        result.setRequestId(ioTRequest.getId());
                        result.setMessage(e.getMessage());
                        callback.onValue(result);
                    }

                    @Override
                    public void onResponse(IoTRequest ioTRequest, IoTResponse ioTResponse) {
                        final long costTime = System.currentTimeMillis() - startTime;
                        // Only a response code of 200 counts as success; the localized message is
                        // used unless it is null or empty, in which case the plain message
                        // replaces it.
                        result.setSuccess(ioTResponse.getCode() == 200);
                        result.setCode(ioTResponse.getCode());
                        result.setCostTime(costTime);
                        result.setRequestId(ioTRequest.getId());
                        String localizedMsg = ioTResponse.getLocalizedMsg();
                        result.setMessage(StringUtil.isNullOrEmpty(localizedMsg) ? ioTResponse.getMessage() : localizedMsg);
                        callback.onValue(result);
                    }
                });
    }
}
