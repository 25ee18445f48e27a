package com.galrafen.yun.request.location;

import android.os.Message;
import android.os.Parcelable;

import com.galrafen.yun.controller.LiveDataBusController;
import com.galrafen.yun.util.JSONModelingUtil;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;

/**
 * Reads one reply of the vendor server. A reply is {"code": 0, "msg": "...", "body": ...}; code 0
 * is success, and the reply is then parsed by JSONModelingUtil for msg.what into "success_msg".
 * Any other code is a failure under "error_code"/"error_msg"; 1009 (signed in elsewhere, token
 * void) and 1024 (server maintenance) are also told to the main screen.
 */
public class HttpResultObserver extends MyObservable<JsonObject> {

    public static final int CODE_SUCCESS = 0;
    public static final int CODE_TOKEN_INVALID = 1009;
    public static final int CODE_MAINTENANCE = 1024;

    public HttpResultObserver(Message msg) {
        super(msg);
    }

    public HttpResultObserver(Message msg, HttpResultCallBack callBack) {
        super(msg, callBack);
    }

    @Override
    public void onNext(JsonObject js) {
        super.onNext(js);
        int code = js.has("code") && !js.get("code").isJsonNull() ? js.get("code").getAsInt() : CODE_SUCCESS;
        if (code != CODE_SUCCESS) {
            String text = js.has("msg") && !js.get("msg").isJsonNull() ? js.get("msg").getAsString() : "";
            formatErrorMsg(msg, code, text);
            callBack(msg);
            reportSessionError(code);
            return;
        }
        Object value;
        try {
            value = JSONModelingUtil.jsonToMpdel(msg.what, js);
        } catch (Exception e) {
            onError(e);
            return;
        }
        if (value instanceof Parcelable) {
            formatSuccessMsg(msg, (Parcelable) value);
        } else if (value instanceof ArrayList) {
            formatSuccessMsg(msg, (ArrayList) value);
        } else if (value instanceof String) {
            formatSuccessMsg(msg, (String) value);
        } else {
            JsonElement body = js.has("body") ? js.get("body") : js.get("data");
            formatSuccessMsg(msg, body != null && !body.isJsonNull() ? body : js);
        }
        callBack(msg);
    }

    /** Tells the main screen about a void token or a server under maintenance. */
    protected void reportSessionError(int code) {
        if (code == CODE_TOKEN_INVALID || code == CODE_MAINTENANCE) {
            LiveDataBusController.getInstance().sendBusMessage("MainAcitivty", Message.obtain(null, code));
        }
    }
}
