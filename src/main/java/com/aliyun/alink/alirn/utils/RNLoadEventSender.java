/*
 * Reports a React Native load failure in two ways. send logs the error code and message to Monitor
 * under "BoneErrorReport", then posts an RNNotify event carrying code, msg and props on the
 * default EventBus. The string constants pair each error code with the message text that callers
 * pass alongside it.
 */
package com.aliyun.alink.alirn.utils;

import com.alibaba.fastjson.JSONObject;
import com.aliyun.iot.sdk.tools.Monitor;

import com.galrafen.yun.util.AppUtils;
import de.greenrobot.event.EventBus;

import java.util.HashMap;

public class RNLoadEventSender {
    public static final String UNKNOWN_ERROR = "B40000";

    public static final String APP_RUN_ERROR = "B40005";
    public static final String MESSAGE_APP_RUN_ERROR = "BoneKit - Run javascript error";

    public static final String BUNDLE_LOAD_ERROR = "B40009";
    public static final String MESSAGE_BUNDLE_LOAD_ERROR = "BoneKit - Business bundle getResource fail";

    public static final String BUNDLE_NOT_EXIST = "B40006";
    public static final String MESSAGE_BUNDLE_NOT_EXIST = "BoneKit - Business bundle resource is not exist";

    public static final String BASE_BUNDLE_LOAD_ERROR = "B40010";
    public static final String MESSAGE_BASE_BUNDLE_LOAD_ERROR = "BoneKit - Base bundle getResource fail";

    public static final String BASE_BUNDLE_NOT_EXIST = "B40007";
    public static final String MESSAGE_BASE_BUNDLE_NOT_EXIST = "BoneKit - Base bundle resource is not exist";

    public static final String CUSTOM_ERROR = "B40011";
    public static final String MESSAGE_CUSTOM_ERROR = "BoneKit - RN custom fail default";

    public static final String ROUTER_NOT_EXIST = "B40008";
    public static final String MESSAGE_ROUTER_NOT_EXIST = "BoneKit - Run javascript error";

    public static final String MESSAGE_UNKNOWN_ERROR = "BoneKit - RN Run unknown error";

    /**
     * Callers are expected to pass one of the code/message pairs above. The log map is built by
     * AppUtils.mapOf with title and code, and message is added afterwards with put.
     */
    public static void send(String code, String message, JSONObject props) {
        HashMap errorParams = AppUtils.mapOf(
                "title",
                "load error, send notification",
                "code",
                code
        );
        errorParams.put("message", message);
        Monitor.e("BoneErrorReport", errorParams);

        JSONObject data = new JSONObject();
        data.put("code", code);
        data.put("msg", message);

        data.put("props", props);

        // Posting comes after the log call, so the failure is logged even if no subscriber handles
        // the event.
        EventBus.getDefault().post(new RNNotify(data));
    }

    /**
     * Event wrapper posted on the EventBus; subscribers read the JSON payload through getData.
     * Because every subscriber receives the same instance, a payload replaced through setData is
     * visible to subscribers called later.
     */
    public static class RNNotify {

        private JSONObject data;

        public RNNotify(JSONObject data) {
            this.data = data;
        }

        public JSONObject getData() {
            return data;
        }

        public void setData(JSONObject data) {
            this.data = data;
        }
    }
}
