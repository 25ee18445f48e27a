/*
 * Drives login on the welcome screen. withoutCodeLogin passes the account and password to
 * UserInfoController with this presenter as callback. Case 65548 receives an AuthCodeBean, and
 * setCountry selects the IoT region matching its location. aliyunLogin then exchanges the auth
 * code through LoginBusiness and refreshes the IoT credential. If the SDK session already holds
 * user info, the user bean is filled at once; otherwise queryUserInfo is posted to the main
 * thread, and its reply arrives as case 65602 and is parsed from JSON. The outcome reaches the
 * view as 65548 with arg1 0 or 1, and failure text goes in obj.
 */
package com.galrafen.yun.presenter;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.aliyun.iot.aep.sdk.IoTSmart;
import com.aliyun.iot.aep.sdk.credential.IotCredentialManager.IoTCredentialListener;
import com.aliyun.iot.aep.sdk.credential.IotCredentialManager.IoTCredentialManageError;
import com.aliyun.iot.aep.sdk.credential.IotCredentialManager.IoTCredentialManage;
import com.aliyun.iot.aep.sdk.credential.IotCredentialManager.IoTCredentialManageImpl;
import com.aliyun.iot.aep.sdk.credential.data.IoTCredentialData;
import com.aliyun.iot.aep.sdk.framework.AApplication;
import com.aliyun.iot.aep.sdk.login.ILoginCallback;
import com.aliyun.iot.aep.sdk.login.LoginBusiness;
import com.aliyun.iot.aep.sdk.login.data.UserInfo;
import com.aliyun.iot.ble.util.Log;
import com.galrafen.yun.R;
import com.galrafen.yun.bean.AliyunIoTResponse;
import com.galrafen.yun.bean.AliyunUserInfoBean;
import com.galrafen.yun.bean.AuthCodeBean;
import com.galrafen.yun.bean.UserInfoBean;
import com.galrafen.yun.controller.DeviceListController;
import com.galrafen.yun.controller.SystemController;
import com.galrafen.yun.controller.UserInfoController;
import com.galrafen.yun.other.SeeApplication;
import com.galrafen.yun.request.Model;
import com.galrafen.yun.request.location.HttpResultCallBack;
import com.galrafen.yun.request.parcelabledata.ParcelablePoolObject;
import com.galrafen.yun.util.AliyunErrorInfoUtils;
import com.galrafen.yun.util.ToastUtils;

import java.util.List;

/**
 * 描  述：WelcomeActivity的中转站
 */
public class WelcomeActivityPersenter extends BaseActivityPersenter implements HttpResultCallBack {
    public static final String TAG = "StartActivityPersenter";
    /**
     * Set by setCountryList. When it is null, setCountry goes straight to aliyunLogin without
     * setting a region.
     */
    private List<IoTSmart.Country> mCountryList;
    /**
     * Bound to the main looper so the credential-refresh callback can run queryUserInfo on the
     * main thread.
     */
    public final Handler mainHandler = new Handler(Looper.getMainLooper());

    @Override
    public void CallBack(Message msg) {
        ParcelablePoolObject poolObj = (ParcelablePoolObject) msg.obj;
        Bundle bundle = poolObj.getData();
        Message message = null;
        switch (msg.what) {
            case 65602:
                if (msg.arg1 == 0) {
                    try {
                        // Any exception here, such as a missing parcel or an empty parsed array at
                        // get(0), becomes a 65548 failure with the text getAuthCode fail.
                        AliyunIoTResponse aliyunIoTResponse = bundle.getParcelable("success_msg");
                        AuthCodeBean authCodeBean = bundle.getParcelable("authCode");
                        String response = aliyunIoTResponse.getData();
                        //解析数据
                        List<AliyunUserInfoBean> aliyunUserInfoBeans = JSON.parseArray(response, AliyunUserInfoBean.class);
                        AliyunUserInfoBean aliyunUserInfoBean = aliyunUserInfoBeans.get(0);
                        UserInfoBean userInfoBean = UserInfoController.getInstance().getUserInfoBean();
                        // Reuses the cached bean when there is one, so fields not set below keep
                        // their values.
                        if (userInfoBean == null) {
                            userInfoBean = new UserInfoBean();
                        }
                        UserInfo userInfo = LoginBusiness.getUserInfo();
                        // The avatar comes from the SDK session when it is present. The nickname
                        // and app key come from the first parsed record.
                        if (userInfo != null) {
                            userInfoBean.setUserAvatarUrl(userInfo.userAvatarUrl);
                        }
                        userInfoBean.setUserNick(aliyunUserInfoBean.getNickName());
                        userInfoBean.setUserId(authCodeBean.getUserId());
                        userInfoBean.setToken(authCodeBean.getToken());
                        userInfoBean.setServerSite(authCodeBean.getServerSite());
                        userInfoBean.setAliyunAppKey(aliyunUserInfoBean.getCreateAppKey());
                        userInfoBean.setAccount(authCodeBean.getAccount());
                        String identifier = bundle.getString("identifier");
                        userInfoBean.setIdentity(identifier);
                        UserInfoController.getInstance().setUserInfoBean(userInfoBean);
                        // comparisonIdentityId receives our_identityId together with the same
                        // identifier that was stored as identity above.
                        String userId = bundle.getString("identifier");
                        String our_identityId = bundle.getString("our_identityId");
                        UserInfoController.getInstance().comparisonIdentityId(our_identityId, userId);
                        DeviceListController.getInstance().queryDeviceClickCount();
                        message = Message.obtain(null, 65548,
                                0, 0);
                        MessageToView(message);
                    } catch (Exception e) {
                        message = Message.obtain(null, 65548,
                                1, 0, "getAuthCode fail");
                        MessageToView(message);
                    }
                } else {
                    String err_msg = "getAuthCode fail";
                    // error_msg may be a String or an AliyunIoTResponse. Either one is shown as a
                    // toast and its text becomes obj. Any other value sends the default text with
                    // no toast.
                    Object object = bundle.get("error_msg");
                    if (object instanceof String) {
                        err_msg = (String) object;
                        ToastUtils.getToastUtils().showToast(AApplication.getInstance(), err_msg);
                    } else if (object instanceof AliyunIoTResponse) {
                        AliyunIoTResponse aliyunIoTResponse = (AliyunIoTResponse) object;
                        err_msg = aliyunIoTResponse.getLocalizedMsg();
                        ToastUtils.getToastUtils().showToast(AApplication.getInstance(), aliyunIoTResponse.getLocalizedMsg());
                    }
                    message = Message.obtain(null, 65548,
                            1, 0, err_msg);
                    MessageToView(message);

                }
                break;
            case 65548:
                if (msg.arg1 == 1) {
                    //登陆失败
                    int error_code = bundle.getInt("error_code");
                    String error_msg = bundle.getString("error_msg");
                    Message error = Message.obtain(null, 65548,
                            1, error_code, error_msg);
                    MessageToView(error);
                } else {
                    AuthCodeBean authCodeBean = bundle.getParcelable("success_msg");
                    String account = bundle.getString("account");
                    // Only a non-empty auth code moves on to region selection. msg.what is passed
                    // as the type, which later reaches queryUserInfo.
                    String authCode = authCodeBean.getAuthCode();
                    if (!TextUtils.isEmpty(authCode)) {
                        //设置国家
                        setCountry(authCodeBean, account, msg.what);
                    } else {
                        message = Message.obtain(null, 65548,
                                1, 0, "getAuthCode fail");
                        MessageToView(message);
                    }
                }
                break;
        }
    }

    /**
     * 用户免密登陆
     */
    public void withoutCodeLogin(String password, String account) {
        UserInfoController.getInstance().withoutPasswordLogin(account, password, this);
    }

    private void setCountry(final AuthCodeBean authCodeBean, final String account, final int type) {
        // Every region whose domainAbbreviation equals the code's location calls
        // IoTSmart.setCountry, and login continues only inside its callback. With no match, login
        // starts at once.
        boolean islocation = false;
        if (mCountryList != null) {
            for (final IoTSmart.Country country : mCountryList) {
                if (authCodeBean.getLocation().equals(country.domainAbbreviation)) {
                    islocation = true;
                    IoTSmart.setCountry(country, new IoTSmart.ICountrySetCallBack() {
                        @Override
                        public void onCountrySet(boolean b) {
                            Log.e("WelcomeActivity", System.currentTimeMillis() + "*** onCountrySet");
                            loginAfterCountrySet(WelcomeActivityPersenter.this, authCodeBean, account, type);
                        }
                    });

                }
            }
        }
        if (!islocation) {
            aliyunLogin(authCodeBean, account, type);
        }
    }

    private static void loginAfterCountrySet(WelcomeActivityPersenter persenter, AuthCodeBean authCodeBean, String account, int type) {
        persenter.aliyunLogin(authCodeBean, account, type);
    }

    private void aliyunLogin(AuthCodeBean authCodeBean, String account, int type) {
        // When the auth-code login succeeds, the IoT credential is refreshed before the user bean
        // is built. The credential's identity is stored and compared with the server's identityId.
        LoginBusiness.authCodeLogin(authCodeBean.getAuthCode(), new ILoginCallback() {
            @Override
            public void onLoginSuccess() {
                IoTCredentialManage ioTCredentialManage = IoTCredentialManageImpl.getInstance(AApplication.getInstance());
                // If there is no credential manager, the login fails with the text (2000).
                if (ioTCredentialManage != null) {
                    ioTCredentialManage.asyncRefreshIoTCredential(new IoTCredentialListener() {
                        @Override
                        public void onRefreshIoTCredentialSuccess(final IoTCredentialData ioTCredentialData) {
                            UserInfo userInfo = LoginBusiness.getUserInfo();
                            boolean isLogin = LoginBusiness.isLogin();
                            // A logged-in session with user info fills the bean from the SDK and
                            // reports success directly, with no server query.
                            if (isLogin && userInfo != null) {
                                UserInfoBean userInfoBean = UserInfoController.getInstance().getUserInfoBean();
                                if (userInfoBean == null) {
                                    userInfoBean = new UserInfoBean();
                                }
                                userInfoBean.setUserAvatarUrl(userInfo.userAvatarUrl);
                                userInfoBean.setUserNick(userInfo.userNick);
                                userInfoBean.setUserId(authCodeBean.getUserId());
                                userInfoBean.setToken(authCodeBean.getToken());
                                userInfoBean.setServerSite(authCodeBean.getServerSite());
                                userInfoBean.setAccount(authCodeBean.getAccount());
                                userInfoBean.setIdentity(ioTCredentialData.identity);
                                UserInfoController.getInstance().setUserInfoBean(userInfoBean);
                                UserInfoController.getInstance().comparisonIdentityId(authCodeBean.getIdentityId(), ioTCredentialData.identity);
                                DeviceListController.getInstance().queryDeviceClickCount();
                                Message msg = Message.obtain(null, 65548,
                                        0, 0);
                                MessageToView(msg);
                            } else {
                                // Otherwise the profile is fetched from the server on the main
                                // thread. Its reply comes back as case 65602 with this presenter
                                // as callback.
                                mainHandler.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        UserInfoController.getInstance().queryUserInfo(type, authCodeBean, authCodeBean.getIdentityId(), ioTCredentialData.identity, WelcomeActivityPersenter.this);
                                    }
                                });
                            }
                        }

                        @Override
                        public void onRefreshIoTCredentialFailed(IoTCredentialManageError ioTCredentialManageError) {
                            // The failure text is the authentication error string, then a colon,
                            // the SDK error code and (2000). With a null error, only (2000) is
                            // sent and no toast is shown.
                            String err_msg = "(2000)";
                            if (ioTCredentialManageError != null) {
                                err_msg = SeeApplication.getResourcesContext().getResources().getString(R.string.aliyun_authentication_error) + ":" +
                                        ioTCredentialManageError.errorCode + err_msg;
                                ToastUtils.getToastUtils().showToast(AApplication.getInstance(), err_msg);
                            }
                            Message msg = Message.obtain(null, 65548,
                                    1, 0, err_msg);
                            MessageToView(msg);
                        }
                    });
                } else {
                    Message message = Message.obtain(null, 65548,
                            1, 0, "(2000)");
                    MessageToView(message);
                }
            }

            @Override
            public void onLoginFailed(int errorCode, final String errmsg) {
                // Mapped text from AliyunErrorInfoUtils is used first, falling back to the SDK
                // message. For example, errorCode 5 with mapped text T and message M gives
                // T(20005)M.
                String ailyunErrorInfo = AliyunErrorInfoUtils.getAilyunErrorInfo(errorCode);
                String trim = "";
                if (TextUtils.isEmpty(ailyunErrorInfo)) {
                    trim = errmsg;
                } else {
                    trim = ailyunErrorInfo;
                }
                String err_msg = trim + "(2000" + errorCode + ")" + errmsg;
                ToastUtils.getToastUtils().showToast(AApplication.getInstance(), err_msg);
                Message msg = Message.obtain(null, 65548,
                        1, 0, err_msg);
                MessageToView(msg);
            }
        });
    }

    /*
        查询用户设备批次
     */
    public void queryDeviceBatchBean() {
        // No callback is passed, so this presenter's CallBack does not see the result.
        SystemController.getInstance().queryDeviceBatch();
    }

    /*
       查询维护服务器地址
    */
    public void queryMaintenanceServerInfo() {
        // Like queryDeviceBatchBean, this only delegates to SystemController and passes no
        // callback.
        SystemController.getInstance().queryMaintenanceServerInfo();
    }

    @Override
    public void onCreat() {

    }

    @Override
    public void onResume() {

    }

    @Override
    public void onPause() {

    }

    @Override
    public void onDestory() {
        // Cancels the requests that use this presenter as callback before the view is detached.
        Model.peekInstance().cancelHttp(this);
        deatchView();
    }

    /**
     * Stores the list reference that setCountry searches when an auth code arrives.
     */
    public void setCountryList(List<IoTSmart.Country> mCountryList) {
        this.mCountryList = mCountryList;
    }
}
