/*
 * Sends the typed image-captcha code with its scene and hash through the shared Model, with this
 * object as the callback. The token from a successful reply is saved under CAPTCHA_TOKEN, which
 * OtherLoginBindAccountViewModel reads for its next code request. The result is always posted back
 * to "VerificationCodeFragment".
 */
package com.galrafen.yun.viewmodel;

import android.os.Bundle;
import android.os.Message;

import com.galrafen.yun.bean.VerificationCodeTokenInfoBean;
import com.galrafen.yun.controller.LiveDataBusController;
import com.galrafen.yun.other.StringConstantResource;
import com.galrafen.yun.request.Model;
import com.galrafen.yun.request.location.HttpResultCallBack;
import com.galrafen.yun.request.parcelabledata.ParcelablePoolObject;
import com.galrafen.yun.util.SharedPreferencesUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Image captcha (VerificationCodeFragment): sends the typed code with the image's hash and scene (20756). The token
 * of a passed captcha is kept in the preference "captchaToken", where the next code request takes it from, and is
 * handed to the fragment (bus 20756, obj token).
 */
public class VerificationCodeFragmentViewModel extends BaseFragmentViewModel implements HttpResultCallBack {

    /**
     * Public so the code request in OtherLoginBindAccountViewModel reads the same preference key.
     */
    public static final String CAPTCHA_TOKEN = "captchaToken";

    public boolean getVerificationCodeToken(String code, String scene, String hash) {
        try {
            JSONObject json = new JSONObject();
            json.put("code", code);
            json.put("scene", scene);
            json.put("hash", hash);
            Model model = Model.peekInstance();
            ParcelablePoolObject poolObject = model.getPoolObject();
            poolObject.getData().putString("httpRequest", json.toString());
            // Queued with arg1 1, the same way the other Model requests are; true means queued,
            // not passed.
            model.request(Message.obtain(null, 20756, 1, 0, poolObject), this);
            return true;
        } catch (JSONException e) {
            return false;
        }
    }

    @Override
    public void CallBack(Message msg) {
        // Any other reply code is ignored.
        if (msg.what != 20756) {
            return;
        }
        Bundle bundle = ((ParcelablePoolObject) msg.obj).getData();
        String token = null;
        if (msg.arg1 == 0) {
            VerificationCodeTokenInfoBean info = bundle.getParcelable("success_msg");
            // A missing bean gives a null token, which is still saved and overwrites any earlier
            // token; on failure the stored token is left as it was.
            token = info == null ? null : info.getToken();
            SharedPreferencesUtils.setSharedPreferencesDataString(StringConstantResource.SHAREDPREFERENCES_NAME, CAPTCHA_TOKEN, token);
        }
        // arg2 passes on the raw error_code, and obj is null on failure.
        LiveDataBusController.getInstance().sendBusMessage("VerificationCodeFragment", Message.obtain(null, 20756, msg.arg1, bundle.getInt("error_code"), token));
    }
}
