/*
 * Asks the cloud API whether the current account is bound to a device and tells a load listener
 * when the answer counts as complete. checkBinding first filters the bundle through isValidBundle,
 * then sends an HTTPS request keyed by the bundle's iotId, wrapped in an IoTUIThreadCallback. Only
 * code 2063, or code 200 with an empty JSON object as data, reaches onSuccess. Every other
 * outcome, failures included, produces no callback at all.
 */
package com.aliyun.iot.aep.page.rn;

import android.os.Bundle;
import android.text.TextUtils;

import com.aliyun.alink.page.rn.preload.OnLoadCompleteListener;
import com.aliyun.iot.aep.sdk.apiclient.callback.IoTCallback;
import com.aliyun.iot.aep.sdk.apiclient.callback.IoTResponse;
import com.aliyun.iot.aep.sdk.apiclient.callback.IoTUIThreadCallback;
import com.aliyun.iot.aep.sdk.apiclient.emuns.Scheme;
import com.aliyun.iot.aep.sdk.apiclient.request.IoTRequest;
import com.aliyun.iot.aep.sdk.apiclient.request.IoTRequestBuilder;

import com.galrafen.yun.util.AppUtils;
import org.json.JSONObject;

/**
 * 校验设备与当前用户的绑定关系
 */
public class DeviceBindingChecker {
    /**
     * 查询设备与当前用户的绑定关系，返回码为 2063 或返回空数据时回调 completeListener，
     * 其余情况不做任何事
     *
     * @param deviceBundle     设备信息
     * @param completeListener 完成回调
     */
    public static void checkBinding(final Bundle deviceBundle, final OnLoadCompleteListener completeListener) {
        // Bundles lacking a non-empty iotId, or whose source is not "0", end here with no request
        // and no callback.
        if (!isValidBundle(deviceBundle)) {
            return;
        }

        String iotId = deviceBundle.getString("iotId");
        IoTRequest request = new IoTRequestBuilder().setPath("/uc/getByAccountAndDev")
                .setScheme(Scheme.HTTPS)
                .setApiVersion("1.0.2")
                .addParam("iotId", iotId)
                .setAuthType("iotAuth").build();

        AppUtils.getIoTAPIClient().send(request, new IoTUIThreadCallback(new IoTCallback() {
            @Override
            public void onFailure(IoTRequest ioTRequest, final Exception e) {
                e.getMessage();
            }

            @Override
            public void onResponse(IoTRequest ioTRequest, final IoTResponse ioTResponse) {
                try {
                    // The listener is checked only after the reply arrives, so a null listener
                    // still costs a full request.
                    if (completeListener == null) {
                        return;
                    }
                    if (ioTResponse.getCode() == 2063) {
                        completeListener.onSuccess();
                    } else if (ioTResponse.getCode() == 200 && ioTResponse.getData() instanceof JSONObject) {
                        // Data {} has length 0 and triggers onSuccess; data {"x":1} does nothing.
                        if (((JSONObject) ioTResponse.getData()).length() == 0) {
                            completeListener.onSuccess();
                        }
                    }
                } catch (Exception e) {
                    // Exceptions thrown inside the listener's onSuccess are caught here too and
                    // only printed.
                    e.printStackTrace();
                }
            }
        }));
    }

    /**
     * 判断数据是否有效：需包含非空的 iotId，且 source 为 "0"
     *
     * @param deviceBundle 设备信息
     * @return 数据有效时返回 true
     */
    public static boolean isValidBundle(Bundle deviceBundle) {
        // iotId "abc" with source "0" gives true; source "1", a missing source key or iotId ""
        // gives false.
        return !(deviceBundle == null || !deviceBundle.containsKey("iotId") || TextUtils.isEmpty(deviceBundle.getString("iotId")) || !deviceBundle.containsKey("source") || !"0".equalsIgnoreCase(deviceBundle.getString("source")));
    }
}
