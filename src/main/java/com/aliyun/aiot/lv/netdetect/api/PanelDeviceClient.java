/*
 * Wraps a PanelDevice for one iotId and exposes thing-model service calls and status queries on
 * it. The constructor starts initialisation over the cloud channel at once; it completes
 * asynchronously and is retried once on failure. invokeService and getStatus check isInitialized
 * first and, if initialisation has not completed, answer their callback with failure instead of
 * waiting. queryRecordList only builds a QueryRecordList request and routes it through
 * invokeService.
 */
package com.aliyun.aiot.lv.netdetect.api;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.aliyun.aiot.lv.netdetect.api.beans.InvokeServiceRequest;
import com.aliyun.alink.linksdk.tmp.TmpSdk;
import com.aliyun.alink.linksdk.tmp.device.panel.PanelDevice;
import com.aliyun.alink.linksdk.tmp.device.panel.data.PanelMethodExtraData;
import com.aliyun.alink.linksdk.tmp.device.panel.listener.IPanelCallback;
import com.aliyun.alink.linksdk.tmp.utils.TmpEnum;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;
import java.util.Queue;
import java.util.concurrent.LinkedBlockingQueue;

public class PanelDeviceClient {
    private PanelDevice panelDevice;
    /**
     * Notified of the final init outcome when set; a failure that still leads to a retry is not
     * reported to it.
     */
    private IPanelCallback panelCallback;
    private String iotId = "";
    private Queue<Runnable> pendingTasks = new LinkedBlockingQueue<>();

    private void pumpPendingTasks() {
        if (pendingTasks == null || pendingTasks.isEmpty()) {
            return;
        }
        for (Runnable task : pendingTasks) {
            task.run();
            pendingTasks.offer(task);
        }

    }

    /**
     * 获取事件列表
     *
     * @param beginTime 时间范围的开始
     * @param endTime 时间范围的结束
     * @param querySize 查询数量
     * @param type 事件类型
     * @param callback 结果回调
     */
    public void queryRecordList(long beginTime, long endTime,
                                int querySize, int type,
                                IPanelCallback callback) {
        InvokeServiceRequest invokeServiceRequest = new InvokeServiceRequest();
        invokeServiceRequest.setIotId(iotId);
        // Routed through invokeService, so an empty iotId fails validation with "request is
        // invalid" before anything is sent.
        invokeServiceRequest.setIdentifier("QueryRecordList");
        Map<String, Object> args = new HashMap<>();
        args.put("BeginTime", beginTime);
        args.put("EndTime", endTime);
        args.put("QuerySize", querySize);
        args.put("Type", type);
        invokeServiceRequest.setArgs(args);
        invokeService(invokeServiceRequest, callback);
    }


    /**
     * 初始化PanelDevice，在设备初始化一次即可使用
     */
    private void initPanelDevice(Context context, String iotId, boolean needRetry) {
        try {
            // A new PanelDevice replaces any earlier one, so a retry discards the instance whose
            // init failed.
            panelDevice = new PanelDevice(iotId, new PanelMethodExtraData(TmpEnum.ChannelStrategy.CLOUD_CHANNEL_ONLY));
            panelDevice.init(context, new IPanelCallback() {
                @Override
                public void onComplete(boolean b, Object o) {
                    // A first failure with needRetry true starts one more attempt with needRetry
                    // false; a second failure goes to panelCallback, so there are at most two
                    // attempts per construction.
                    if (!b) {//初始化失败重试一次
                        if (needRetry) {//首次重试一次
                            Objects.toString(o);
                            initPanelDevice(context, iotId, false);
                        } else {
                            if (panelCallback != null) {
                                panelCallback.onComplete(b,o );
                            }
                        }
                    }else{
                        if (panelCallback != null) {
                            panelCallback.onComplete(b,o );
                        }
                        // Queued tasks run only after a successful init.
                        pumpPendingTasks();
                    }
                }
            });
        } catch (Exception e) {
            e.toString();
            Objects.toString(TmpSdk.getCloudProxy());
            if (panelCallback != null) {
                panelCallback.onComplete(false, "TmpSdk.getCloudProxy():[" + TmpSdk.getCloudProxy() + "]       " + e.toString());
            }
        }
    }


    /**
     * 调用物模型服务
     */
    public void invokeService(InvokeServiceRequest invokeServiceRequest, IPanelCallback callback) {
        if (!isRequestValid(invokeServiceRequest)) {
            if (callback != null) {
                callback.onComplete(false, "request is invalid");//非法请求
            }
            return;
        }

        // The check is made at call time; calls made while init is still running fail rather than
        // wait.
        if (isInitialized()) {
            String payload = JSON.toJSONString(invokeServiceRequest);
            panelDevice.invokeService(payload, callback);
        } else {
            //未初始化完成则直接回调失败
            if (callback != null) {
                callback.onComplete(false, "init is wrong");
            }
        }
    }


    /**
     * 获取物模型状态
     */
    public void getStatus(IPanelCallback callback) {
        if (isInitialized()) {
            panelDevice.getStatus(callback);
        } else {
            if (callback != null) {
                callback.onComplete(false, "init is wrong");
            }
        }
    }


    /**
     * 当前的panelDevice是否初始化完成
     *
     * @return true：初始化完成，false：未初始化
     */
    public boolean isInitialized() {
        // True only once a PanelDevice exists and reports its own init as complete; false
        // throughout the asynchronous init after construction.
        return this.panelDevice != null && panelDevice.isInit();
    }

    /**
     * 判断调用物模型请求是否合法
     */
    private boolean isRequestValid(InvokeServiceRequest invokeServiceRequest) {
        // A null request, or a null or empty iotId or identifier, makes the request invalid; args
        // are not checked.
        return invokeServiceRequest != null
                && invokeServiceRequest.getIotId() != null
                && !"".equals(invokeServiceRequest.getIotId())
                && invokeServiceRequest.getIdentifier() != null
                && !"".equals(invokeServiceRequest.getIdentifier());
    }

    public PanelDeviceClient(Context context, String iotId) {
        this.iotId = iotId;
        // iotId is stored before init starts so requests built later carry it even while init is
        // still running.
        initPanelDevice(context, iotId, true);
    }


}
