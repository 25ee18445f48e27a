/*
 * Builds each request body, adds the signed-in user's id and token to it, and sends it through the
 * shared Model with this view model as callback. The bind type travels in the request bundle, so
 * the reply can name which account changed. CallBack forwards every reply to the fragment's bus
 * with the status in arg1 and error_code in arg2.
 */
package com.galrafen.yun.viewmodel;

import android.os.Bundle;
import android.os.Message;

import com.galrafen.yun.bean.UserInfoBean;
import com.galrafen.yun.controller.LiveDataBusController;
import com.galrafen.yun.controller.UserInfoController;
import com.galrafen.yun.request.Model;
import com.galrafen.yun.request.location.HttpResultCallBack;
import com.galrafen.yun.request.parcelabledata.ParcelablePoolObject;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Third-party logins bound to the signed-in account (BindingOtherAccountFragment): the list (20626), bind with a
 * WeChat code (20623), unbind (20622). Replies go to the fragment's bus; bind and unbind carry the type as obj.
 */
public class BindingOtherAccountViewModel extends BaseFragmentViewModel implements HttpResultCallBack {

    private static final String TAG = "BindingOtherAccountFragment";

    public boolean isBinding() {
        return request(20626, new JSONObject(), null);
    }

    public boolean binding(String type, String code, String appId) {
        try {
            JSONObject json = new JSONObject();
            json.put("type", type);
            json.put("code", code);
            json.put("appId", appId);
            return request(20623, json, type);
        } catch (JSONException e) {
            return false;
        }
    }

    public boolean unBinding(String type) {
        try {
            JSONObject json = new JSONObject();
            json.put("type", type);
            return request(20622, json, type);
        } catch (JSONException e) {
            return false;
        }
    }

    /**
     * Returns false and sends nothing when no user is signed in or the fields can't be added. True
     * only means the request was handed to Model, not that it succeeded.
     */
    private boolean request(int what, JSONObject json, String type) {
        UserInfoBean user = UserInfoController.getInstance().getUserInfoBean();
        if (user == null) {
            return false;
        }
        try {
            json.put("userId", user.getUserId());
            json.put("token", user.getToken());
        } catch (JSONException e) {
            return false;
        }
        Model model = Model.peekInstance();
        ParcelablePoolObject poolObject = model.getPoolObject();
        poolObject.getData().putString("httpRequest", json.toString());
        // Null for the list request. CallBack reads this value back for 20623 and 20622, so the
        // caller gets the type it bound or unbound.
        poolObject.getData().putString("type", type);
        model.request(Message.obtain(null, what, 1, 0, poolObject), this);
        return true;
    }

    @Override
    public void CallBack(Message msg) {
        Bundle bundle = ((ParcelablePoolObject) msg.obj).getData();
        Object obj = msg.what == 20626 ? bundle.getParcelable("success_msg") : bundle.getString("type");
        // arg1 passes through unchanged as the success flag, and arg2 carries error_code, which is
        // 0 when the bundle has none.
        LiveDataBusController.getInstance().sendBusMessage(TAG, Message.obtain(null, msg.what, msg.arg1, bundle.getInt("error_code"), obj));
    }
}
