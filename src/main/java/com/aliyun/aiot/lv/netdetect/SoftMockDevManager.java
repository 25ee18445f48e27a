/*
 * Binds a cloud test device, brings a simulated device online with the returned credentials
 * through the shared SoftMockDev, and later tears it down and unbinds it remotely. bindTestDev
 * stores the caller's callback and context, asks the backend for credentials, and on success hands
 * them to bringDeviceOnline, which reports the result through DeviceCallback. unbindTestDev stops
 * the simulated device on a background thread, unbinds the remembered iotId, and clears
 * deviceInfo. onlineGeneration, compared under the instance lock, lets a stop scheduled before a
 * newer bringDeviceOnline skip tearing down that newer session.
 */
package com.aliyun.aiot.lv.netdetect;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.aliyun.aiot.lv.netdetect.api.LVAPIClient;
import com.aliyun.aiot.lv.netdetect.beans.omp.DeviceInfo2;
import com.aliyun.aiot.lv.netdetect.device.SoftMockDev;
import com.aliyun.aiot.lv.netdetect.utils.LogUtil;
import com.aliyun.aiot.lv.netdetect.utils.StringUtil;
import com.aliyun.iot.aep.sdk.apiclient.callback.IoTCallback;
import com.aliyun.iot.aep.sdk.apiclient.callback.IoTResponse;
import com.aliyun.iot.aep.sdk.apiclient.request.IoTRequest;

import java.util.HashMap;

/**
 * 用于测试的软在线模拟设备管理类
 */
public class SoftMockDevManager {
    private SoftMockDevManager() {
    }
    private int retryCount = 0; //重试次数
    /**
     * Counts bringDeviceOnline calls; volatile so stopMockDevSubThread can read it without the
     * lock when it captures the value to compare later.
     */
    private volatile int onlineGeneration = 0;
    /**
     * Set by bindTestDev and used by bringDeviceOnline for the bind result; unbindTestDev takes
     * its own callback instead.
     */
    private DeviceCallback callback;
    private Context context;

    public static SoftMockDevManager getInstance() {
        return Holder.getInstance();
    }

    /**
     * Class-holder idiom: the JVM creates the instance when Holder is first loaded, which is
     * thread safe without explicit locking.
     */
    public static class Holder {
        public static SoftMockDevManager getInstance() {
            return SoftMockDevManager.Holder.instance;
        }

        private static final SoftMockDevManager instance = new SoftMockDevManager();

    }

    /**
     * Disconnect and destroy happen only when SoftMockDev reports a connection, so a device that
     * never connected is left as is.
     */
    private void stopMockDev() {
        LogUtil.d(TAG, "stopMockDev");
        if (SoftMockDev.getInstance().isConnected()) {
            SoftMockDev.getInstance().disconnect();
            SoftMockDev.getInstance().destroy();
        }
    }

    /**
     * Credentials of the currently bound test device; null before the first successful bind and
     * after unbindTestDev.
     */
    private DeviceInfo2 deviceInfo;
    private static final String TAG = "SoftMockDevManager";

    /**
     * 绑定测试设备
     */
    public void bindTestDev(Context context, @NonNull DeviceCallback callback) {
        // Stored before the request so bringDeviceOnline, which runs from the response, can reach
        // them.
        this.callback = callback;
        this.context = context;
        LVAPIClient.getInstance().bindTestDev(new IoTCallback() {
            @Override
            public void onFailure(IoTRequest ioTRequest, Exception e) {
                LogUtil.d(TAG, "bindTestDev  onFailure   e:" + e.toString());
                // Transport failures report code 0; the request id falls back to an empty string
                // when there is no request object.
                callback.onDeviceError(ioTRequest != null ? ioTRequest.getId() : "", 0, e.getMessage());

            }

            @Override
            public void onResponse(IoTRequest ioTRequest, IoTResponse ioTResponse) {
                LogUtil.d(TAG, "bindTestDev  onResponse ");
                if (ioTResponse != null) {
                    int code = ioTResponse.getCode();
                    if (code == 200) {
                        if (ioTResponse.getData() != null) {
                            // The data is turned into a string with String.valueOf and parsed
                            // again, so any data whose string form is JSON is accepted.
                            JSONObject responseData = JSON.parseObject(String.valueOf(ioTResponse.getData()));
                            // 日志中不输出设备密钥
                            JSONObject logData = new JSONObject(new HashMap<String, Object>(responseData));
                            logData.remove("deviceSecret");
                            LogUtil.d(TAG, "bindTestDev  onResponse   ioTResponse:" + logData.toJSONString());
                            // All four keys must be present; a response missing any of them is
                            // reported as an error with code 0 and an empty message.
                            if (responseData.containsKey("deviceSecret") &&
                                responseData.containsKey("iotId")&&
                                responseData.containsKey("productKey") &&responseData.containsKey("deviceName")){
                                DeviceInfo2 newDevice = new DeviceInfo2();
                                newDevice.setIotId(responseData.getString("iotId"));
                                newDevice.setDeviceName(responseData.getString("deviceName"));
                                newDevice.setProductKey(responseData.getString("productKey"));
                                newDevice.setDeviceSecret(responseData.getString("deviceSecret"));
                                // Only a different device stops the running simulation first;
                                // rebinding the same device goes straight to bringDeviceOnline
                                // without stopping it.
                                if (!isCurrentDevice(newDevice)) {//当前不是同一个设备
                                    if (deviceInfo != null) {
                                        stopMockDev();
                                    }
                                }
                                deviceInfo = newDevice;
                                SoftMockDevManager.this.bringDeviceOnline(context,deviceInfo,ioTResponse.getId(),ioTResponse.getMessage());
                            }else {
                                callback.onDeviceError(ioTRequest != null ? ioTRequest.getId() : "", 0, "" );
                            }
                        }else {
                            callback.onDeviceError(ioTRequest != null ? ioTRequest.getId() : "", 0, "" );
                        }
                    }else {
                        // Non-200 codes are passed through, preferring the localized message and
                        // falling back to the raw message when it is empty.
                        String localizedMsg = ioTResponse.getLocalizedMsg();
                        callback.onDeviceError(ioTRequest != null ? ioTRequest.getId() : "", code,
                                TextUtils.isEmpty(localizedMsg)? ioTResponse.getMessage():localizedMsg);
                    }
                }else {
                    callback.onDeviceError(ioTRequest != null ? ioTRequest.getId() : "", 0, "" );
                }
            }
        });
    }

    /**
     * 上线模拟设备
     */
    private synchronized void bringDeviceOnline(Context context, DeviceInfo2 deviceInfo, String requestId, String localizedMsg) {
        // Bumping the generation under the lock invalidates any stop thread created before this
        // call, so it will not tear down the device brought online here.
        onlineGeneration++;
        SoftMockDev.getInstance().init(context,deviceInfo.getProductKey(),deviceInfo.getDeviceName() ,deviceInfo.getDeviceSecret());
        boolean connect = SoftMockDev.getInstance().connect();
        LogUtil.d(TAG, "设备上线：" + connect);
        // Both outcomes report code 200, the bind request's code; success versus failure is told
        // apart only by which callback method fires.
        if (connect == true) {
            callback.onDeviceBound(deviceInfo, requestId, 200, localizedMsg);
        } else {
            callback.onDeviceError(requestId, 200,
                    context!= null? context.getString(R.string.lv_task_device_online_file):"device fails to go online"   );
        }
    }


    /**
     * 在子线程中关闭模拟设备并释放资源
     */
    private void stopMockDevSubThread() {
        LogUtil.d(TAG, "stopMockDevSubThread");
        // Snapshot taken on the calling thread; e.g. generation 3 is captured, a new bind raises
        // it to 4 before the thread gets the lock, and the stop is skipped.
        final int generation = onlineGeneration;
        new Thread(() -> {
            // Locking on the manager serialises the stop with bringDeviceOnline, which is
            // synchronized on the same object.
            synchronized (SoftMockDevManager.this) {
                if (generation == onlineGeneration) {
                    stopMockDev();
                }
            }
        }).start();
    }


    /**
     * 解绑测试流程，释放资源
     */
    public void unbindTestDev(DeviceCallback callback) {
        stopMockDevSubThread(); //关闭模拟虚拟设备
        // Remote unbind is skipped when nothing was bound or the iotId is null or empty, but the
        // local stop still runs.
        if (deviceInfo != null&&!StringUtil.isNullOrEmpty(deviceInfo.getIotId())) {
            unbindTestDevRemote(deviceInfo.getIotId(),callback);
        }
        // Cleared right away, not on the server's reply; unbindTestDevRemote has already captured
        // the device for its callback.
        deviceInfo = null;
    }

    private void unbindTestDevRemote(String iotId,DeviceCallback callback){
        // Captured here because unbindTestDev nulls the field right after this call returns.
        final DeviceInfo2 unboundDevice = deviceInfo;
        LVAPIClient.getInstance().unbindTestDev(iotId, new IoTCallback() {
            @Override
            public void onFailure(IoTRequest ioTRequest, Exception e) {
                // Network failures are only logged; the caller's callback receives nothing.
                LogUtil.d(TAG, "unbindTestDev  onFailure   e:" + e.toString());
            }

            @Override
            public void onResponse(IoTRequest ioTRequest, IoTResponse ioTResponse) {
                if (ioTResponse != null) {
                    int code = ioTResponse.getCode();
                    // A successful unbind is reported through onDeviceBound with the unbound
                    // device; non-200 codes produce no callback at all.
                    if (code == 200) {
                        if (callback != null) {
                            callback.onDeviceBound(unboundDevice, ioTResponse.getId(),
                                    code, ioTResponse.getMessage());
                        }
                    }
                }else {
                    if (callback != null) {
                        callback.onDeviceError(ioTRequest.getId(), 0, "");
                    }
                }
            }
        });
    }

    private boolean isCurrentDevice(DeviceInfo2 deviceInfo) {
        // With no device bound nothing counts as current, so the first bind never triggers a stop.
        if (this.deviceInfo == null) return false;
        return this.deviceInfo.equals(deviceInfo);
    }

    /**
     * Receives both bind and unbind results; onDeviceBound also signals a successful unbind.
     */
    public interface DeviceCallback {
        void onDeviceBound(DeviceInfo2 deviceInfo2, String requestId, int code, String localizedMsg);

        void onDeviceError(String requestId, int code, String localizedMsg);
    }
}
