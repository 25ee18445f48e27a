package com.galrafen.yun.controller;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;

import com.galrafen.yun.bean.AliyunIoTRequest;
import com.galrafen.yun.bean.AuthCodeBean;
import com.galrafen.yun.bean.BaseUrlBean;
import com.galrafen.yun.bean.LoginThirdParty;
import com.galrafen.yun.bean.UserInfoBean;
import com.galrafen.yun.other.StringConstantResource;
import com.galrafen.yun.request.Model;
import com.galrafen.yun.request.location.HttpResultCallBack;
import com.galrafen.yun.request.location.Retrofit;
import com.galrafen.yun.request.parcelabledata.ParcelablePoolObject;
import com.galrafen.yun.util.AndroidDes3Util;
import com.galrafen.yun.util.LanguageUtil;
import com.galrafen.yun.util.SharedPreferencesUtils;
import com.galrafen.yun.viewmodel.VerificationCodeFragmentViewModel;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Singleton for the account requests of the vendor server (login, codes, registration, profile,
 * versions) and holder of the signed-in user. Replies go to the caller's HttpResultCallBack; a
 * successful login also stores the silent-login pair tid/uid, and the base-URL reply is applied
 * to the request layer here.
 */
public class UserInfoController extends BaseController implements HttpResultCallBack {

    private static UserInfoController mUserInfoController = null;
    private UserInfoBean mUserInfoBean;

    public static UserInfoController getInstance() {
        if (null == mUserInfoController) {
            synchronized (UserInfoController.class) {
                if (null == mUserInfoController) {
                    mUserInfoController = new UserInfoController();
                }
            }
        }
        return mUserInfoController;
    }

    public UserInfoBean getUserInfoBean() {
        return mUserInfoBean;
    }

    public void setUserInfoBean(UserInfoBean userInfoBean) {
        this.mUserInfoBean = userInfoBean;
    }

    /** Forgets the user and cancels the requests that report here. */
    public void clean() {
        mUserInfoBean = null;
        Model.peekInstance().cancelHttp(this);
    }

    /**
     * Sends json as request what. Extra values for the reply handler go in extras (may be null).
     * The reply goes to callBack (a login reply after storing it), or here when callBack is null.
     */
    private boolean request(int what, JSONObject json, Bundle extras, final HttpResultCallBack callBack) {
        ParcelablePoolObject poolObject = Model.peekInstance().getPoolObject();
        Bundle data = poolObject.getData();
        if (extras != null) {
            data.putAll(extras);
        }
        data.putString("httpRequest", json.toString());
        Message msg = Message.obtain(null, what, 1, 0, poolObject);
        if (callBack == null) {
            Model.peekInstance().request(msg, this);
        } else if (isLogin(what)) {
            Model.peekInstance().request(msg, new HttpResultCallBack() {
                @Override
                public void CallBack(Message msg) {
                    storeLogin(msg);
                    callBack.CallBack(msg);
                }
            });
        } else {
            Model.peekInstance().request(msg, callBack);
        }
        return true;
    }

    /** The requests whose reply is an AuthCodeBean (or a third-party LoginThirdParty) of a new login. */
    private static boolean isLogin(int what) {
        return what == 65538 || what == 65548 || what == 20625 || what == 20628 || what == 20630 || what == 65721;
    }

    /** After a successful login reply, keeps its user id and token for the next silent login. */
    private void storeLogin(Message msg) {
        if (msg.arg1 != 0) return;
        Object value = ((ParcelablePoolObject) msg.obj).getData().get("success_msg");
        if (value instanceof LoginThirdParty) value = ((LoginThirdParty) value).creatAuthCodeBean();
        if (value instanceof AuthCodeBean) {
            AuthCodeBean authCodeBean = (AuthCodeBean) value;
            updataSharedPreferences(authCodeBean.getUserId(), authCodeBean.getToken());
        }
    }

    /** Keeps user id and token (uid/tid) for the silent login of the next start. */
    public void updataSharedPreferences(String userId, String token) {
        if (TextUtils.isEmpty(userId) || TextUtils.isEmpty(token)) return;
        SharedPreferences preferences = PreferenceController.getSharedPreferences("user_login");
        preferences.edit().putString(PreferenceController.KEY_UID, userId)
                .putString(PreferenceController.KEY_TID, token).apply();
    }

    private Bundle accountExtras(String account) {
        Bundle extras = new Bundle();
        extras.putString("account", account);
        return extras;
    }

    private JSONObject userJson() throws JSONException {
        JSONObject json = new JSONObject();
        if (mUserInfoBean != null) {
            json.put("userId", mUserInfoBean.getUserId());
            json.put("token", mUserInfoBean.getToken());
        }
        return json;
    }

    /** Password login; password is already 3DES- and URL-encoded. */
    public boolean login(String account, String password, HttpResultCallBack callBack) {
        try {
            JSONObject json = new JSONObject();
            json.put("account", account);
            json.put("password", password);
            json.put("language", LanguageUtil.getLanguageToSystemService());
            return request(65538, json, accountExtras(account), callBack);
        } catch (JSONException e) {
            e.printStackTrace();
            return false;
        }
    }

    /** Login with an SMS code sent to account (countryCode and location of the chosen country). */
    public boolean loginForPhone(String account, String verificationCode, String countryCode, String location, HttpResultCallBack callBack) {
        try {
            JSONObject json = new JSONObject();
            json.put("account", account);
            json.put("code", verificationCode);
            json.put("countryCode", countryCode);
            json.put("location", location);
            return request(20630, json, accountExtras(account), callBack);
        } catch (JSONException e) {
            e.printStackTrace();
            return false;
        }
    }

    /** Login with the code a third-party app (platForm, e.g. WeChat) handed back. */
    public boolean loginThirdParty(String code, String platForm, String random, HttpResultCallBack callBack) {
        try {
            JSONObject json = new JSONObject();
            json.put("code", code);
            json.put("platform", platForm);
            json.put("random", random);
            return request(65721, json, null, callBack);
        } catch (JSONException e) {
            e.printStackTrace();
            return false;
        }
    }

    /** Silent login with the stored user id (uid) and token (tid). */
    public boolean withoutPasswordLogin(String uid, String tid, HttpResultCallBack callBack) {
        try {
            JSONObject json = new JSONObject();
            json.put("userId", uid);
            json.put("token", tid);
            String account = SharedPreferencesUtils.getSharedPreferencesDataString("user_account", "account");
            return request(65548, json, accountExtras(account), callBack);
        } catch (JSONException e) {
            e.printStackTrace();
            return false;
        }
    }

    /** Login with the token of the carrier's one-click authentication. */
    public boolean oneClickLogin(String accessToken, HttpResultCallBack callBack) {
        try {
            JSONObject json = new JSONObject();
            json.put("accessToken", accessToken);
            return request(20628, json, null, callBack);
        } catch (JSONException e) {
            e.printStackTrace();
            return false;
        }
    }

    private JSONObject codeJson(String account, String countryCode, String location) throws JSONException {
        JSONObject json = new JSONObject();
        json.put(account != null && account.contains("@") ? "email" : "phone", account);
        json.put("countryCode", countryCode);
        json.put("location", location);
        json.put("language", LanguageUtil.getLanguageToSystemService());
        json.put("captchaToken", SharedPreferencesUtils.getSharedPreferencesDataString(StringConstantResource.SHAREDPREFERENCES_NAME, VerificationCodeFragmentViewModel.CAPTCHA_TOKEN));
        return json;
    }

    public boolean getVerificationCodeForLogin(String account, String countryCode, String location, HttpResultCallBack callBack) {
        try {
            return request(65539, codeJson(account, countryCode, location), accountExtras(account), callBack);
        } catch (JSONException e) {
            e.printStackTrace();
            return false;
        }
    }

    /** A registration code, by e-mail when account has an "@", else by SMS. */
    public boolean getVerificationCodeForRegister(String account, String countryCode, String location, HttpResultCallBack callBack) {
        try {
            int what = account != null && account.contains("@") ? 20631 : 20629;
            return request(what, codeJson(account, countryCode, location), accountExtras(account), callBack);
        } catch (JSONException e) {
            e.printStackTrace();
            return false;
        }
    }

    public boolean getVerificationCodeForResetPassword(String account, HttpResultCallBack callBack) {
        try {
            return request(65549, codeJson(account, null, null), accountExtras(account), callBack);
        } catch (JSONException e) {
            e.printStackTrace();
            return false;
        }
    }

    /** Registers account ("email" or "phone"); password is already encoded. */
    public boolean register(String account, String password, String verificationCode, String countryCode, String location, HttpResultCallBack callBack) {
        try {
            JSONObject json = codeJson(account, countryCode, location);
            json.put("password", password);
            json.put("code", verificationCode);
            return request(65540, json, accountExtras(account), callBack);
        } catch (JSONException e) {
            e.printStackTrace();
            return false;
        }
    }

    public boolean resetPassword(String account, String password, String verificationCode, HttpResultCallBack callBack) {
        try {
            JSONObject json = codeJson(account, null, null);
            json.put("password", password);
            json.put("code", verificationCode);
            return request(65541, json, accountExtras(account), callBack);
        } catch (JSONException e) {
            e.printStackTrace();
            return false;
        }
    }

    /** Changes the password of the signed-in user; the reply carries the new token. */
    public boolean editPasssword(String oldPassword, String newPassword, HttpResultCallBack callBack) {
        try {
            JSONObject json = userJson();
            json.put("oldPassword", AndroidDes3Util.toURLEncoded(AndroidDes3Util.encodeBase1_2(oldPassword)));
            json.put("newPassword", AndroidDes3Util.toURLEncoded(AndroidDes3Util.encodeBase1_2(newPassword)));
            return request(65604, json, null, callBack);
        } catch (JSONException e) {
            e.printStackTrace();
            return false;
        }
    }

    /** Changes the profile; the reply carries a new token. */
    public boolean editUserInfo(int userEditType, String nickName, String countryName, String picture, String sign, String location, String sex, HttpResultCallBack callBack) {
        try {
            JSONObject json = userJson();
            json.put("nickName", nickName);
            json.put("countryName", countryName);
            json.put("picture", picture);
            json.put("sign", sign);
            json.put("location", location);
            json.put("sex", sex);
            Bundle extras = new Bundle();
            extras.putInt("userEditType", userEditType);
            extras.putString("nickName", nickName);
            extras.putString("picture", picture);
            return request(65563, json, extras, callBack);
        } catch (JSONException e) {
            e.printStackTrace();
            return false;
        }
    }

    public boolean sendFeedbackInfo(String context, String contact, String picInfo, String opinionType, HttpResultCallBack callBack) {
        try {
            JSONObject json = userJson();
            json.put("context", context);
            json.put("contact", contact);
            json.put("picInfo", picInfo);
            json.put("type", opinionType);
            return request(65564, json, null, callBack);
        } catch (JSONException e) {
            e.printStackTrace();
            return false;
        }
    }

    /** First step of cancelling the account: the server refuses while devices are bound. */
    public boolean cancleAccount(HttpResultCallBack callBack) {
        try {
            return request(65696, userJson(), null, callBack);
        } catch (JSONException e) {
            e.printStackTrace();
            return false;
        }
    }

    public boolean cancleAccountForOur(String userId, String token, HttpResultCallBack callBack) {
        try {
            JSONObject json = new JSONObject();
            json.put("userId", userId);
            json.put("token", token);
            return request(65697, json, null, callBack);
        } catch (JSONException e) {
            e.printStackTrace();
            return false;
        }
    }

    /** Asks for a device's password after answering its check (verifyType, verifyAnswer). */
    public boolean findDevicePassword(String deviceId, String userId, int verifyType, String verifyAnswer, HttpResultCallBack callBack) {
        try {
            JSONObject json = userJson();
            json.put("deviceId", deviceId);
            json.put("user", userId);
            json.put("verifyType", verifyType);
            json.put("verifyAnswer", verifyAnswer);
            json.put("captchaToken", SharedPreferencesUtils.getSharedPreferencesDataString(StringConstantResource.SHAREDPREFERENCES_NAME, VerificationCodeFragmentViewModel.CAPTCHA_TOKEN));
            return request(66048, json, null, callBack);
        } catch (JSONException e) {
            e.printStackTrace();
            return false;
        }
    }

    private JSONObject versionJson(String packageName, String region) throws JSONException {
        JSONObject json = new JSONObject();
        json.put("packageName", packageName);
        json.put("region", region);
        json.put("vendor", StringConstantResource.APP_VENDOR);
        json.put("google", StringConstantResource.UPDATA_FOR_GOOGLE ? 1 : 0);
        json.put("language", LanguageUtil.getLanguageToSystemService());
        return json;
    }

    private Bundle toastExtras(boolean showToast) {
        Bundle extras = new Bundle();
        extras.putBoolean("showtoast", showToast);
        return extras;
    }

    /** The newest version together with the server notices. */
    public boolean checkUpdataVersion2(String packageName, String region, boolean showToast, HttpResultCallBack callBack) {
        try {
            return request(69651, versionJson(packageName, region), toastExtras(showToast), callBack);
        } catch (JSONException e) {
            e.printStackTrace();
            return false;
        }
    }

    /** The newest version, answered as 20810 (About's "new version" mark). */
    public boolean hasUpdataVersion(String packageName, String region, HttpResultCallBack callBack) {
        try {
            return request(20810, versionJson(packageName, region), toastExtras(false), callBack);
        } catch (JSONException e) {
            e.printStackTrace();
            return false;
        }
    }

    /** The app's download link (VersionBean.uri). */
    public boolean getAppDownLoadLink(String packageName, String region, boolean showToast, HttpResultCallBack callBack) {
        try {
            return request(65622, versionJson(packageName, region), toastExtras(showToast), callBack);
        } catch (JSONException e) {
            e.printStackTrace();
            return false;
        }
    }

    /** Asks for the current server addresses; the reply is applied to the request layer. */
    public boolean getBaseUrl() {
        try {
            JSONObject json = new JSONObject();
            json.put("vendor", StringConstantResource.APP_VENDOR);
            return request(65729, json, null, null);
        } catch (JSONException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Reads the user's profile from the Aliyun account service after a login; the reply comes as
     * 65602 (65723 for a third-party login) with the auth code and both identity ids in the
     * bundle.
     */
    public boolean queryUserInfo(int eventType, AuthCodeBean authCodeBean, String ourIdentityId, String identity, HttpResultCallBack callBack) {
        ParcelablePoolObject poolObject = Model.peekInstance().getPoolObject();
        Bundle data = poolObject.getData();
        AliyunIoTRequest request = AppHelper.createRequest("/account/getuserinfo", "1.0.0");
        request.setAuthType("iotAuth");
        data.putParcelable("AliyunIoTRequest", request);
        data.putParcelable("authCode", authCodeBean);
        data.putInt("eventype", eventType);
        data.putString("identifier", identity);
        data.putString("our_identityId", ourIdentityId);
        data.putString("account", authCodeBean != null ? authCodeBean.getAccount() : "");
        int what = eventType == 65721 ? 65723 : 65602;
        Model.peekInstance().requestAliyun(Message.obtain(null, what, 1, 0, poolObject), callBack);
        return true;
    }

    /**
     * Compares the identity id the vendor server knows with the one the Aliyun login gave, and
     * tells the server the Aliyun one when they differ.
     */
    public void comparisonIdentityId(String ourIdentityId, String identity) {
        if (TextUtils.isEmpty(identity) || identity.equals(ourIdentityId) || mUserInfoBean == null) {
            return;
        }
        try {
            JSONObject json = userJson();
            json.put("identityId", identity);
            request(65724, json, null, null);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void CallBack(Message msg) {
        if (msg.what == 65729 && msg.arg1 == 0) {
            Object value = ((ParcelablePoolObject) msg.obj).getData().get("success_msg");
            if (value instanceof BaseUrlBean) {
                Retrofit.getInstence().setBaseUrl((BaseUrlBean) value);
            }
        }
    }
}
