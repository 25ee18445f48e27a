/*
 * Each request goes through UserInfoController or Model with this view model as the callback.
 * CallBack turns every reply into a bus message for the fragment, with the status in arg1,
 * error_code in arg2 and a ready-to-show text in obj. The image captcha reply isn't passed on as
 * data: its hash and URL are written to shared preferences, and only a bare 20755 tells the
 * fragment to read them.
 */
package com.galrafen.yun.viewmodel;

import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;

import com.galrafen.yun.R;
import com.galrafen.yun.bean.VerificationCodeImageInfoBean;
import com.galrafen.yun.controller.LiveDataBusController;
import com.galrafen.yun.controller.UserInfoController;
import com.galrafen.yun.other.SeeApplication;
import com.galrafen.yun.other.StringConstantResource;
import com.galrafen.yun.request.Model;
import com.galrafen.yun.request.location.HttpResultCallBack;
import com.galrafen.yun.request.parcelabledata.ParcelablePoolObject;
import com.galrafen.yun.util.AndroidDes3Util;
import com.galrafen.yun.util.FileNameUtils;
import com.galrafen.yun.util.HttpErrorCodeUtils;
import com.galrafen.yun.util.SharedPreferencesUtils;

/**
 * Change password of the signed-in account (ChangePasswordFragment): a reset code (65549), then the new password
 * with it (65541); the image captcha info (20755) when the server asks for one. Replies go to the fragment's bus.
 */
public class ChangePasswordViewModel extends BaseFragmentViewModel implements HttpResultCallBack {

    private static final String TAG = "ChangePasswordFragment";

    public boolean getVerificationCode(String account) {
        return UserInfoController.getInstance().getVerificationCodeForResetPassword(account, this);
    }

    public boolean resetPassword(String account, String newPassword, String verificationCode) {
        // The new password is encoded with encodeBase1_2 and then URL-encoded. If that yields an
        // empty string, nothing is sent and false is returned.
        String sEncryptMsg = AndroidDes3Util.toURLEncoded(AndroidDes3Util.encodeBase1_2(newPassword));
        if (TextUtils.isEmpty(sEncryptMsg)) {
            return false;
        }
        return UserInfoController.getInstance().resetPassword(account, sEncryptMsg, verificationCode, this);
    }

    public void getVerificationImageInfo() {
        Model model = Model.peekInstance();
        model.request(Message.obtain(null, 20755, 1, 0, model.getPoolObject()), this);
    }

    @Override
    public void CallBack(Message msg) {
        Bundle bundle = ((ParcelablePoolObject) msg.obj).getData();
        // No text on success. On failure a positive error_code is mapped through
        // HttpErrorCodeUtils; otherwise the server's error_msg is used, which may be null.
        String error = msg.arg1 == 0 ? null : (bundle.getInt("error_code") > 0 ? HttpErrorCodeUtils.errorCodeToString(bundle.getInt("error_code")) : bundle.getString("error_msg"));
        switch (msg.what) {
            case 65549:
                LiveDataBusController.getInstance().sendBusMessage(TAG, Message.obtain(null, 65549, msg.arg1, bundle.getInt("error_code"),
                        msg.arg1 == 0 ? string(R.string.get_verification_code) + string(R.string.success) : error));
                break;
            case 65541:
                LiveDataBusController.getInstance().sendBusMessage(TAG, Message.obtain(null, 65541, msg.arg1, bundle.getInt("error_code"), error));
                break;
            case 20755:
                if (msg.arg1 == 0) {
                    VerificationCodeImageInfoBean info = bundle.getParcelable("success_msg");
                    if (info != null) {
                        // Stored as hash, FILE_NAME_INTERVAL and URL in one string under
                        // imageInfo. A failed reply or a missing bean sends nothing to the
                        // fragment.
                        SharedPreferencesUtils.setSharedPreferencesDataString(StringConstantResource.SHAREDPREFERENCES_NAME, "imageInfo", info.getHash() + FileNameUtils.FILE_NAME_INTERVAL + info.getUrl());
                        LiveDataBusController.getInstance().sendBusMessage(TAG, Message.obtain(null, 20755, 0, 0));
                    }
                }
                break;
        }
    }

    /**
     * Reads from the application's resources, so it works without a fragment or activity context.
     */
    private static String string(int id) {
        return SeeApplication.getResourcesContext().getResources().getString(id);
    }
}
