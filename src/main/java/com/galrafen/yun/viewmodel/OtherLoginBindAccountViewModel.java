/*
 * Builds the JSON bodies for binding a third-party login to an account, queues them through the
 * shared Model with this object as the callback, and turns each reply into a bus message on TAG.
 * The code request and the bind share accountJson and request; the image captcha info call sends
 * no body at all. The code request reads the captcha token that VerificationCodeFragmentViewModel
 * saved after a passed captcha. The 20755 reply is saved to preferences under "imageInfo" before
 * the fragment gets a message with no payload.
 */
package com.galrafen.yun.viewmodel;

import android.os.Bundle;
import android.os.Message;

import com.galrafen.yun.R;
import com.galrafen.yun.bean.AuthCodeBean;
import com.galrafen.yun.bean.VerificationCodeImageInfoBean;
import com.galrafen.yun.controller.LiveDataBusController;
import com.galrafen.yun.controller.UserInfoController;
import com.galrafen.yun.other.SeeApplication;
import com.galrafen.yun.other.StringConstantResource;
import com.galrafen.yun.request.Model;
import com.galrafen.yun.request.location.HttpResultCallBack;
import com.galrafen.yun.request.parcelabledata.ParcelablePoolObject;
import com.galrafen.yun.util.FileNameUtils;
import com.galrafen.yun.util.HttpErrorCodeUtils;
import com.galrafen.yun.util.SharedPreferencesUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Binding a third-party login to a phone or e-mail account (OtherLoginBindAccountFragment): a code (20624, with the
 * token of a passed image captcha), then the bind (20625), whose reply is the AuthCodeBean of the login (its user id and
 * token are kept for the next silent login); the image captcha info (20755) when the server asks for one.
 */
public class OtherLoginBindAccountViewModel extends BaseFragmentViewModel implements HttpResultCallBack {

    /**
     * Bus key for every reply posted below; it carries the fragment's name, not this class's.
     */
    private static final String TAG = "OtherLoginBindAccountFragment";

    /**
     * Returns true once the request is queued and false only when building the JSON throws; the
     * actual result arrives later through CallBack as bus message 20624.
     */
    public boolean getVerificationCodeForRegister(String account, String countryCode, String location, String type) {
        try {
            JSONObject json = accountJson(account, countryCode, location, type);
            // Reads whatever token was last saved under the shared CAPTCHA_TOKEN key; if no
            // captcha has been passed yet, this is whatever the preference helper returns for a
            // missing key.
            json.put("captchaToken", SharedPreferencesUtils.getSharedPreferencesDataString(StringConstantResource.SHAREDPREFERENCES_NAME, VerificationCodeFragmentViewModel.CAPTCHA_TOKEN));
            return request(20624, json);
        } catch (JSONException e) {
            return false;
        }
    }

    /**
     * Same queue-then-callback contract as the code request; openId identifies the third-party
     * login that is being bound.
     */
    public boolean bindAccount(String account, String verificationCode, String countryCode, String location, String type, String openId) {
        try {
            JSONObject json = accountJson(account, countryCode, location, type);
            json.put("code", verificationCode);
            json.put("openId", openId);
            return request(20625, json);
        } catch (JSONException e) {
            return false;
        }
    }

    /**
     * Sends no "httpRequest" body and returns nothing; the reply is handled under case 20755.
     */
    public void getVerificationImageInfo() {
        Model model = Model.peekInstance();
        model.request(Message.obtain(null, 20755, 1, 0, model.getPoolObject()), this);
    }

    private static JSONObject accountJson(String account, String countryCode, String location, String type) throws JSONException {
        JSONObject json = new JSONObject();
        json.put(account.contains("@") ? "email" : "phone", account);
        json.put("countryCode", countryCode);
        json.put("location", location);
        json.put("type", type);
        return json;
    }

    /**
     * Takes a pooled object from Model, puts the JSON text under "httpRequest" and queues it with
     * arg1 1. It always returns true.
     */
    private boolean request(int what, JSONObject json) {
        Model model = Model.peekInstance();
        ParcelablePoolObject poolObject = model.getPoolObject();
        poolObject.getData().putString("httpRequest", json.toString());
        model.request(Message.obtain(null, what, 1, 0, poolObject), this);
        return true;
    }

    @Override
    public void CallBack(Message msg) {
        Bundle bundle = ((ParcelablePoolObject) msg.obj).getData();
        // Null on success (arg1 0). On failure, a positive error_code is turned into text by
        // HttpErrorCodeUtils; otherwise the server's error_msg is used, e.g. error_code 0 with
        // arg1 1 yields error_msg.
        String error = msg.arg1 == 0 ? null : (bundle.getInt("error_code") > 0 ? HttpErrorCodeUtils.errorCodeToString(bundle.getInt("error_code")) : bundle.getString("error_msg"));
        switch (msg.what) {
            case 20624:
                // On success obj is the "get verification code" and "success" strings joined; arg2
                // always passes on the raw error_code.
                LiveDataBusController.getInstance().sendBusMessage(TAG, Message.obtain(null, 20624, msg.arg1, bundle.getInt("error_code"),
                        msg.arg1 == 0 ? SeeApplication.getResourcesContext().getResources().getString(R.string.get_verification_code)
                                + SeeApplication.getResourcesContext().getResources().getString(R.string.success) : error));
                break;
            case 20625:
                // The instanceof test rejects both a missing bean and a different Parcelable, so
                // the user id and token are saved only for a real AuthCodeBean.
                if (msg.arg1 == 0 && bundle.getParcelable("success_msg") instanceof AuthCodeBean) {
                    AuthCodeBean authCodeBean = bundle.getParcelable("success_msg");
                    UserInfoController.getInstance().updataSharedPreferences(authCodeBean.getUserId(), authCodeBean.getToken());
                }
                // Posted whether or not anything was saved; obj is the bean on success and the
                // error text otherwise.
                LiveDataBusController.getInstance().sendBusMessage(TAG, Message.obtain(null, 20625, msg.arg1, 0,
                        msg.arg1 == 0 ? bundle.getParcelable("success_msg") : error));
                break;
            case 20755:
                if (msg.arg1 == 0) {
                    VerificationCodeImageInfoBean info = bundle.getParcelable("success_msg");
                    if (info != null) {
                        // Hash and URL are joined with FileNameUtils.FILE_NAME_INTERVAL into one
                        // string; a failed reply or a missing bean posts nothing to the fragment.
                        SharedPreferencesUtils.setSharedPreferencesDataString(StringConstantResource.SHAREDPREFERENCES_NAME, "imageInfo", info.getHash() + FileNameUtils.FILE_NAME_INTERVAL + info.getUrl());
                        LiveDataBusController.getInstance().sendBusMessage(TAG, Message.obtain(null, 20755, 0, 0));
                    }
                }
                break;
        }
    }
}
