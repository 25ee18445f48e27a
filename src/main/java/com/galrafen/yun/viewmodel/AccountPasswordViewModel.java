/*
 * Runs the sign-in, registration, password-reset and verification-code flows for the login
 * screens. Public methods pass requests to UserInfoController or Model, with this object as the
 * HttpResultCallBack. CallBack turns each reply, keyed by msg.what, into messages on
 * LiveDataBusController channels named after screens. A reply that carries an auth code goes
 * through setCountry, which may first switch the IoTSmart country, and then aliyunLogin.
 * aliyunLogin signs in with the code, refreshes the IoT credential and posts queryUserInfo on
 * handler. CallBack's 65602/65723 branch fills the UserInfoBean and writes the account, and the
 * password for password logins, to SharedPreferences.
 */
package com.galrafen.yun.viewmodel;

import android.os.Bundle;
import android.os.Handler;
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
import com.galrafen.yun.R;
import com.galrafen.yun.bean.AliyunIoTResponse;
import com.galrafen.yun.bean.AliyunUserInfoBean;
import com.galrafen.yun.bean.AuthCodeBean;
import com.galrafen.yun.bean.LoginThirdParty;
import com.galrafen.yun.bean.UserInfoBean;
import com.galrafen.yun.bean.VerificationCodeImageInfoBean;
import com.galrafen.yun.controller.DeviceListController;
import com.galrafen.yun.controller.LiveDataBusController;
import com.galrafen.yun.controller.UserInfoController;
import com.galrafen.yun.other.SeeApplication;
import com.galrafen.yun.other.StringConstantResource;
import com.galrafen.yun.request.Model;
import com.galrafen.yun.request.location.HttpResultCallBack;
import com.galrafen.yun.request.parcelabledata.ParcelablePoolObject;
import com.galrafen.yun.util.AliyunErrorInfoUtils;
import com.galrafen.yun.util.AndroidDes3Util;
import com.galrafen.yun.util.CrashReportBuglyUtil;
import com.galrafen.yun.util.FileNameUtils;
import com.galrafen.yun.util.HttpErrorCodeUtils;
import com.galrafen.yun.util.SharedPreferencesUtils;
import com.galrafen.yun.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds login state across the asynchronous chain: the credentials given to login, the country
 * list used to pick a server region, and the retry counter for auth-code sign-in.
 */
public class AccountPasswordViewModel extends BaseFragmentViewModel implements HttpResultCallBack {

    /**
     * Only login sets account and password. They stay in memory until the user-info branch of
     * CallBack persists them, and an empty account there means the login was not a password login.
     */
    private String account = "";
    private String password = "";
    /**
     * Supplied from outside through setCountryList. When it is null, setCountry skips the country
     * switch and signs in directly.
     */
    private List<IoTSmart.Country> mCountryList;

    /**
     * Resets only the credentials; the country list is left as is.
     */
    public void clearAccount() {
        account = "";
        password = "";
    }

    /**
     * Also drops the country list, so later auth-code logins skip the country switch until
     * setCountryList is called again.
     */
    @Override
    public void clearDataFor0nDestroyView() {
        account = "";
        password = "";
        mCountryList = null;
    }

    /**
     * Starts the country-switch and Aliyun sign-in chain with 65538 as the request code. A null
     * bean or an empty auth code returns false, and then no request is made.
     */
    public boolean loginForAliyun(AuthCodeBean authCodeBean) {
        if (authCodeBean != null) {
            if (!TextUtils.isEmpty(authCodeBean.getAuthCode())) {
                setCountry(authCodeBean, 65538);
                return true;
            }
        }
        return false;
    }

    /**
     * Returns false without touching the stored fields when encoding yields an empty string.
     * Otherwise the result is whatever the controller returns for the request.
     */
    public boolean login(String account, String password) {
        // The password is run through AndroidDes3Util.encodeBase1_2 and then URL-encoded. The
        // encoded form is what goes to the server, and the plain form is what gets stored after
        // success.
        String sEncryptMsg = AndroidDes3Util.encodeBase1_2(password);
        sEncryptMsg = AndroidDes3Util.toURLEncoded(sEncryptMsg);
        if (TextUtils.isEmpty(sEncryptMsg)) {
            return false;
        }
        // Set before the request so that the success branch of CallBack can see a non-empty
        // account and store this account and password.
        this.account = account;
        this.password = password;
        UserInfoController userInfoController = UserInfoController.getInstance();
        return userInfoController.login(account, sEncryptMsg, this);
    }

    /**
     * Unlike login, the password goes to the controller unencoded and is not kept in the fields.
     * On success only the account from the reply bundle gets stored.
     */
    public boolean loginForPhone(String account, String code, String password, String randStr) {
        UserInfoController userInfoController = UserInfoController.getInstance();
        return userInfoController.loginForPhone(account, code, password, randStr, this);
    }

    public boolean loginThirdParty(String code, String platForm, String random) {
        UserInfoController userInfoController = UserInfoController.getInstance();
        return userInfoController.loginThirdParty(code, platForm, random, this);
    }

    /**
     * The controller method takes the code before the account. The boolean it may return is not
     * passed on.
     */
    public void withoutCodeLogin(String account, String code) {
        UserInfoController userInfoController = UserInfoController.getInstance();
        userInfoController.withoutPasswordLogin(code, account, this);
    }


    /**
     * Every reply must carry a ParcelablePoolObject in msg.obj, or the cast fails. In the 65538,
     * 65548, 20628 and 20630 branches, arg1 == 1 means failure and any other value means success.
     * In the other branches, arg1 == 0 means success and any other value means failure. A msg.what
     * with no case is ignored.
     */
    @Override
    public void CallBack(Message msg) {
        ParcelablePoolObject callBackData = (ParcelablePoolObject) msg.obj;
        Bundle bundle = callBackData.getData();
        switch (msg.what) {
            // On failure or an empty auth code, LoginFragment gets an error (65538, arg1 1) and
            // then 65593 with the original msg.what in arg1. A non-empty code continues to
            // setCountry under the same request code.
            case 65538:
            case 65548: {
                if (msg.arg1 == 1) {
                    String loginErrorMsg = bundle.getString("error_msg");
                    LiveDataBusController.getInstance().sendBusMessage("LoginFragment", Message.obtain(null, 65538, 1, 0, loginErrorMsg));
                    LiveDataBusController.getInstance().sendBusMessage("LoginFragment", Message.obtain(null, 65593, msg.what, 0));
                } else {
                    // The bean is read without a null check, so a success reply must include
                    // "success_msg".
                    AuthCodeBean authCodeBean = bundle.getParcelable("success_msg");
                    if (!TextUtils.isEmpty(authCodeBean.getAuthCode())) {
                        setCountry(authCodeBean, msg.what);
                    } else {
                        LiveDataBusController.getInstance().sendBusMessage("LoginFragment", Message.obtain(null, 65538, 1, 0, SeeApplication.getResourcesContext().getResources().getString(R.string.login_oauth_lose)));
                        LiveDataBusController.getInstance().sendBusMessage("LoginFragment", Message.obtain(null, 65593, msg.what, 0));
                    }
                }
                break;
            }
            // A null LoginThirdParty is reported as a WeChat login failure.
            case 65721: {
                if (msg.arg1 == 0) {
                    LoginThirdParty loginThirdParty = bundle.getParcelable("success_msg");
                    if (loginThirdParty == null) {
                        LiveDataBusController.getInstance().sendBusMessage("LoginFragment", Message.obtain(null, 65721, 1, 0, SeeApplication.getResourcesContext().getResources().getString(R.string.wx_login_failed)));
                    }
                    else {
                        // Status 1 hands the whole LoginThirdParty to LoginFragment (arg2 1) and
                        // stops there. Any other status sends arg2 0 and continues with an
                        // auth-code login.
                        if (loginThirdParty.getStatus() == 1) {
                            LiveDataBusController.getInstance().sendBusMessage("LoginFragment", Message.obtain(null, 65721, 0, 1, loginThirdParty));
                        } else {
                            LiveDataBusController.getInstance().sendBusMessage("LoginFragment", Message.obtain(null, 65721, 0, 0));
                            // The location is forced to "CN", so setCountry matches only a country
                            // whose domainAbbreviation is "CN".
                            AuthCodeBean authCodeBean = loginThirdParty.creatAuthCodeBean();
                            authCodeBean.setLocation("CN");
                            // With no account in the reply, the login keeps 65721 as its request
                            // code. With an account, it goes on as 65538.
                            if (TextUtils.isEmpty(loginThirdParty.getAccount())) {
                                setCountry(authCodeBean, 65721);
                            } else {
                                setCountry(authCodeBean, 65538);
                            }
                        }
                    }
                } else {
                    String loginErrorMsg = bundle.getString("error_msg");
                    LiveDataBusController.getInstance().sendBusMessage("LoginFragment", Message.obtain(null, 65721, 1, 0, loginErrorMsg));
                }
                break;
            }
            // Same flow as 65538, but an empty auth code is reported with the http_error_code_1008
            // string.
            case 20628: {
                if (msg.arg1 == 1) {
                    String errorMsg = bundle.getString("error_msg");
                    LiveDataBusController.getInstance().sendBusMessage("LoginFragment", Message.obtain(null, 65538, 1, 0, errorMsg));
                    LiveDataBusController.getInstance().sendBusMessage("LoginFragment", Message.obtain(null, 65593, msg.what, 0));
                } else {
                    AuthCodeBean authCodeBean = bundle.getParcelable("success_msg");
                    if (!TextUtils.isEmpty(authCodeBean.getAuthCode())) {
                        setCountry(authCodeBean, msg.what);
                    } else {
                        LiveDataBusController.getInstance().sendBusMessage("LoginFragment", Message.obtain(null, 65538, 1, 0, SeeApplication.getResourcesContext().getResources().getString(R.string.http_error_code_1008)));
                        LiveDataBusController.getInstance().sendBusMessage("LoginFragment", Message.obtain(null, 65593, msg.what, 0));
                    }
                }
                break;
            }
            // Failure here shows a toast and notifies RegisterAccountFragment. An empty auth code
            // on success is still reported to LoginFragment.
            case 20630: {
                if (msg.arg1 == 1) {
                    String errorMsg = bundle.getString("error_msg");
                    ToastUtils.getToastUtils().showToast(SeeApplication.getResourcesContext(), errorMsg);
                    LiveDataBusController.getInstance().sendBusMessage("RegisterAccountFragment", Message.obtain(null, 65593, msg.what, 0));
                } else {
                    AuthCodeBean authCodeBean = bundle.getParcelable("success_msg");
                    if (!TextUtils.isEmpty(authCodeBean.getAuthCode())) {
                        setCountry(authCodeBean, msg.what);
                    } else {
                        LiveDataBusController.getInstance().sendBusMessage("LoginFragment", Message.obtain(null, 65538, 1, 0, SeeApplication.getResourcesContext().getResources().getString(R.string.login_oauth_lose)));
                        LiveDataBusController.getInstance().sendBusMessage("LoginFragment", Message.obtain(null, 65593, msg.what, 0));
                    }
                }
                break;
            }
            // All three verification-code requests report success to RegisterAccountFragment.
            // Failures go to the channel list from creatVerificationCodeChannel.
            case 20629:
            case 20631:
            case 65539: {
                if (msg.arg1 == 0) {
                    String successVerificationCodeMsg = SeeApplication.getResourcesContext().getResources().getString(R.string.get_verification_code) + SeeApplication.getResourcesContext().getResources().getString(R.string.success);
                    LiveDataBusController.getInstance().sendBusMessage("RegisterAccountFragment", Message.obtain(null, 65539, 0, 0, successVerificationCodeMsg));
                } else {
                    // A positive error_code wins over the server text. For example, error_code 0
                    // uses error_msg, while a positive code is mapped through
                    // HttpErrorCodeUtils.errorCodeToString.
                    String errorMsg = bundle.getInt("error_code") > 0 ? HttpErrorCodeUtils.errorCodeToString(bundle.getInt("error_code")) : bundle.getString("error_msg");
                    String failVerificationCodeMsg = SeeApplication.getResourcesContext().getResources().getString(R.string.get_verification_code) + SeeApplication.getResourcesContext().getResources().getString(R.string.failed) + ":" + errorMsg;
                    // The raw error_code travels in arg2 so that receivers can act on the number,
                    // not only on the text.
                    LiveDataBusController.getInstance().sendBusMessage(creatVerificationCodeChannel(),
                            Message.obtain(null, 65539, 1,
                                    bundle.getInt("error_code"), failVerificationCodeMsg));
                }
                break;
            }
            // Answers getVerificationImageInfo.
            case 20755: {
                // MainAcitivty is notified before the outcome is checked, so it receives this on
                // both success and failure.
                LiveDataBusController.getInstance().sendBusMessage("MainAcitivty", Message.obtain(null, 65593, 20755, 0));
                if (msg.arg1 == 0) {
                    VerificationCodeImageInfoBean codeImageInfo = bundle.getParcelable("success_msg");
                    if (null != codeImageInfo) {
                        // The hash and URL are joined with FileNameUtils.FILE_NAME_INTERVAL under
                        // "imageInfo". Receivers get only a signal with no payload and must read
                        // the stored value. A null bean sends nothing.
                        SharedPreferencesUtils.setSharedPreferencesDataString(StringConstantResource.SHAREDPREFERENCES_NAME, "imageInfo", codeImageInfo.getHash() + FileNameUtils.FILE_NAME_INTERVAL + codeImageInfo.getUrl());
                        LiveDataBusController.getInstance().sendBusMessage(creatVerificationCodeChannel(), Message.obtain(null, 20755, 0, 0, null));
                    }
                } else {
                    String errorMsg = bundle.getInt("error_code") > 0 ? HttpErrorCodeUtils.errorCodeToString(bundle.getInt("error_code")) : bundle.getString("error_msg");
                    ToastUtils.getToastUtils().showToast(SeeApplication.getResourcesContext(), errorMsg);
                }
                break;
            }
            // A successful registration forwards the bundle's "httpRequest" string as-is.
            case 65540: {
                if (msg.arg1 == 0) {
                    LiveDataBusController.getInstance().sendBusMessage("RegisterAccountFragment", Message.obtain(null, 65540, 0, 0, bundle.getString("httpRequest")));
                } else {
                    String errorMsg = bundle.getInt("error_code") > 0 ? HttpErrorCodeUtils.errorCodeToString(bundle.getInt("error_code")) : bundle.getString("error_msg");
                    String failRegisterMsg = SeeApplication.getResourcesContext().getResources().getString(R.string.register) + SeeApplication.getResourcesContext().getResources().getString(R.string.failed) + ":" + errorMsg;
                    LiveDataBusController.getInstance().sendBusMessage("RegisterAccountFragment", Message.obtain(null, 65540, 1, 0, failRegisterMsg));
                }
                break;
            }
            // Reset-password results go to ForgotPasswordFragment, with the error code in arg2 on
            // failure.
            case 65541: {
                if (msg.arg1 == 0) {
                    String successResetPasswordMsg = SeeApplication.getResourcesContext().getResources().getString(R.string.reset_password) + SeeApplication.getResourcesContext().getResources().getString(R.string.success);
                    LiveDataBusController.getInstance().sendBusMessage("ForgotPasswordFragment", Message.obtain(null, 65541, 0, 0, successResetPasswordMsg));
                } else {
                    String errorMsg = bundle.getInt("error_code") > 0 ? HttpErrorCodeUtils.errorCodeToString(bundle.getInt("error_code")) : bundle.getString("error_msg");
                    String failResetPasswordMsg = SeeApplication.getResourcesContext().getResources().getString(R.string.reset_password) + SeeApplication.getResourcesContext().getResources().getString(R.string.failed) + ":" + errorMsg;
                    LiveDataBusController.getInstance().sendBusMessage("ForgotPasswordFragment", Message.obtain(null, 65541, 1, bundle.getInt("error_code"), failResetPasswordMsg));
                }
                break;
            }
            // Forgot-password verification codes report only to ForgotPasswordFragment, unlike the
            // registration codes above.
            case 65549: {
                if (msg.arg1 == 0) {
                    String successVerificationCodeMsg = SeeApplication.getResourcesContext().getResources().getString(R.string.get_verification_code) + SeeApplication.getResourcesContext().getResources().getString(R.string.success);
                    LiveDataBusController.getInstance().sendBusMessage("ForgotPasswordFragment", Message.obtain(null, 65549, 0, 0, successVerificationCodeMsg));
                } else {
                    String errorMsg = bundle.getInt("error_code") > 0 ? HttpErrorCodeUtils.errorCodeToString(bundle.getInt("error_code")) : bundle.getString("error_msg");
                    String failVerificationCodeMsg = SeeApplication.getResourcesContext().getResources().getString(R.string.get_verification_code) + SeeApplication.getResourcesContext().getResources().getString(R.string.failed) + ":" + errorMsg;
                    LiveDataBusController.getInstance().sendBusMessage("ForgotPasswordFragment", Message.obtain(null, 65549, 1, bundle.getInt("error_code"), failVerificationCodeMsg));
                }
                break;
            }
            // Handles a reply that carries an Aliyun user-info response and the AuthCodeBean it
            // was made for.
            case 65602:
            case 65723: {
                int oauthType = bundle.getInt("eventype");
                // The request type stored under "eventype" is sent with 65593 before the outcome
                // is checked.
                LiveDataBusController.getInstance().sendBusMessage("LoginFragment", Message.obtain(null, 65593, oauthType, 0));
                if (msg.arg1 == 0) {
                    try {
                        AliyunIoTResponse aliyunIoTResponse = bundle.getParcelable("success_msg");
                        AuthCodeBean authCodeBean = bundle.getParcelable("authCode");
                        // The response data must be a JSON array with at least one element. An
                        // empty array, a missing bean or bad JSON throws, and the catch below
                        // reports a failure to LoginFragment.
                        List<AliyunUserInfoBean> resultList = JSON.parseArray(aliyunIoTResponse.getData(), AliyunUserInfoBean.class);
                        AliyunUserInfoBean aliyunUserInfoBean = resultList.get(0);
                        //获取UserInfoBean的实例，没有的话自行构建
                        UserInfoBean userInfoBean = UserInfoController.getInstance().getUserInfoBean();
                        // An existing UserInfoBean is updated in place, so fields not set below
                        // keep their earlier values.
                        if (userInfoBean == null) {
                            userInfoBean = new UserInfoBean();
                        }
                        //这里设置用户头像
                        UserInfo userInfo = LoginBusiness.getUserInfo();
                        if (userInfo != null) {
                            userInfoBean.setUserAvatarUrl(userInfo.userAvatarUrl);
                        }
                        //这里设置用户昵称
                        userInfoBean.setUserNick(aliyunUserInfoBean.getNickName());
                        //这里设置用户id
                        userInfoBean.setUserId(authCodeBean.getUserId());
                        //获取用户token
                        userInfoBean.setToken(authCodeBean.getToken());
                        userInfoBean.setServerSite(authCodeBean.getServerSite());
                        userInfoBean.setAccount(authCodeBean.getAccount());
                        userInfoBean.setAliyunAppKey(aliyunUserInfoBean.getCreateAppKey());
                        // The same "identifier" value is stored on the bean and then checked
                        // against "our_identityId".
                        userInfoBean.setIdentity(bundle.getString("identifier"));
                        //设置用户详细信息到内存
                        UserInfoController.getInstance().setUserInfoBean(userInfoBean);
                        //身份id比对
                        String identity = bundle.getString("identifier");
                        String our_identityId = bundle.getString("our_identityId");
                        UserInfoController.getInstance().comparisonIdentityId(our_identityId, identity);
                        // Runs only after the user info is stored in memory, since that call may
                        // rely on it.
                        DeviceListController.getInstance().queryDeviceClickCount();
                        String bundleAccount = bundle.getString("account");
                        // A password login keeps a non-empty account field, so it stores the typed
                        // credentials. 65723, or an empty account field, stores only the account
                        // from the bundle, and storeAccount skips it if that is empty.
                        if (msg.what == 65723 || TextUtils.isEmpty(account)) {
                            //发送广播通知
                            LiveDataBusController.getInstance().sendBusMessage("LoginFragment", Message.obtain(null, 65538, 0, 0));
                            // Only a password login sets account; the other logins keep the stored password.
                            storeAccount(bundleAccount);
                        } else {
                            //发送广播通知
                            LiveDataBusController.getInstance().sendBusMessage("LoginFragment", Message.obtain(null, 65538, 0, 0));
                            storeAccount(account);
                            storePassword(password);
                        }
                    } catch (Exception e) {
                        LiveDataBusController.getInstance().sendBusMessage("LoginFragment", Message.obtain(null, 65538, 1, 0));
                    }
                } else {
                    // error_msg may arrive as a String or as an AliyunIoTResponse. Any other type,
                    // or a missing value, sends nothing.
                    Object error_msg = bundle.get("error_msg");
                    String loginErrorMsg;
                    if (error_msg instanceof String) {
                        loginErrorMsg = error_msg + "(2000)";
                        LiveDataBusController.getInstance().sendBusMessage("LoginFragment", Message.obtain(null, 65538, 1, 0, loginErrorMsg));
                    } else if (error_msg instanceof AliyunIoTResponse) {
                        AliyunIoTResponse aliyunIoTResponse = (AliyunIoTResponse) error_msg;
                        loginErrorMsg = aliyunIoTResponse.getLocalizedMsg() + "(2000)";
                        LiveDataBusController.getInstance().sendBusMessage("LoginFragment", Message.obtain(null, 65538, 1, 0, loginErrorMsg));
                    }
                }
                break;
            }
        }
    }

    public List<IoTSmart.Country> getmCountryList() {
        return mCountryList;
    }

    /**
     * Looks up the bean's location among the country codes. Each match switches IoTSmart to that
     * country and signs in from the callback, whether the switch succeeded or not. With no list,
     * or no match, it signs in at once under the current country.
     */
    public void setCountry(AuthCodeBean countryBean, int requestWhat) {
        boolean authLogin = false;
        if(mCountryList!=null){
            for (IoTSmart.Country country:mCountryList){
                // countryBean.getLocation() is dereferenced, so the bean must have a location
                // whenever the list is non-null.
                if(countryBean.getLocation().equals(country.domainAbbreviation)){
                    IoTSmart.setCountry(country, new IoTSmart.ICountrySetCallBack() {
                        @Override
                        public void onCountrySet(boolean success) {
                            loginAfterCountrySet(requestWhat, countryBean, AccountPasswordViewModel.this);

                        }
                    });
                    authLogin = true;
                }
            }
        }
        // Falls back only when no country matched, so a matched country never also triggers this
        // direct login.
        if(!authLogin){
            aliyunLogin(countryBean, requestWhat);
        }

    }

    /**
     * Signs in to Aliyun with the auth code, then refreshes the IoT credential. Its identity is
     * passed with the bean's identityId to queryUserInfo, whose reply comes back through CallBack.
     * Every failure path reports to LoginFragment with requestWhat so the screen can tell which
     * request ended.
     */
    private void aliyunLogin(final AuthCodeBean countryBean, final int requestWhat){
        LoginBusiness.authCodeLogin(countryBean.getAuthCode(), new ILoginCallback() {
            @Override
            public void onLoginSuccess() {
                // A successful sign-in clears the retry count, so the next failing login starts
                // again from zero.
                loginRetryCount = 0;
                //接下来处理鉴权信息，保证调用数据接口鉴权的部分
                IoTCredentialManage ioTCredentialManage = IoTCredentialManageImpl.getInstance(AApplication.getInstance());
                // The loop body runs at most once, and the break stops it after the refresh is
                // started.
                for (int i = 0; i < 1; i++) {
                    if (null != ioTCredentialManage) {
                        ioTCredentialManage.asyncRefreshIoTCredential(new IoTCredentialListener() {
                            @Override
                            public void onRefreshIoTCredentialSuccess(IoTCredentialData ioTCredentialData) {
                                // The credential callback is brought back to the thread that
                                // created handler before queryUserInfo runs.
                                handler.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        UserInfoController userInfoController = UserInfoController.getInstance();
                                        userInfoController.queryUserInfo(requestWhat, countryBean, countryBean.getIdentityId(), ioTCredentialData.identity, AccountPasswordViewModel.this);
                                    }
                                });
                            }

                            @Override
                            public void onRefreshIoTCredentialFailed(IoTCredentialManageError ioTCredentialManageError) {
                                // The error code is appended only when the error object is
                                // present. For example, code 5 gives ":5(2000)", and a null error
                                // gives no suffix.
                                LiveDataBusController.getInstance().sendBusMessage("LoginFragment", Message.obtain(null, 65538, 1, 0, SeeApplication.getResourcesContext().getResources().getString(R.string.aliyun_authentication_error) + (ioTCredentialManageError == null ? "" : (":" + ioTCredentialManageError.errorCode + "(2000)"))));
                                LiveDataBusController.getInstance().sendBusMessage("LoginFragment", Message.obtain(null, 65593, requestWhat, 0));
                            }
                        });
                        break;
                    }
                }
                // A missing credential manager is reported with the 65593 code itself, carrying
                // the unknown-error text, not with 65538.
                if (null == ioTCredentialManage) {
                    LiveDataBusController.getInstance().sendBusMessage("LoginFragment", Message.obtain(null, 65593, requestWhat, 0, SeeApplication.getResourcesContext().getResources().getString(R.string.unknow_errror) + "(2000)"));
                }
            }

            @Override
            public void onLoginFailed(int errorCode, String errorMsg) {
                // Codes 28542 and 200 ask LoginFragment to retry (20601) while the count is below
                // 5. Tracing from 0, five such failures send five retries. The sixth failure sees
                // a count of 5, resets it to 0 and reports the error.
                if ((errorCode == 28542 || errorCode == 200) && loginRetryCount < 5) {
                    loginRetryCount++;
                    LiveDataBusController.getInstance().sendBusMessage("LoginFragment", Message.obtain(null, 20601, requestWhat, 0));
                } else {
                    loginRetryCount = 0;
                    CrashReportBuglyUtil.crashReport(errorCode + errorMsg);
                    String aliyunErrorInfo = AliyunErrorInfoUtils.getAilyunErrorInfo(errorCode);
                    // The text falls back to the server message when no mapped text exists. For
                    // example, code 1001 with message "x" and no mapping gives "x(20001001)*x".
                    LiveDataBusController.getInstance().sendBusMessage("LoginFragment", Message.obtain(null, 65538, 1, 0, (TextUtils.isEmpty(aliyunErrorInfo) ? errorMsg : aliyunErrorInfo) + "(2000" + errorCode + ")*" + errorMsg));
                    LiveDataBusController.getInstance().sendBusMessage("LoginFragment", Message.obtain(null, 65593, requestWhat, 0));
                }
            }
        });
    }

    /**
     * Should be called before an auth-code login so that setCountry can match the reply's
     * location.
     */
    public void setCountryList(List<IoTSmart.Country> mCountryList) {
        this.mCountryList = mCountryList;
    }

    /**
     * The reply is handled by the 20755 case in CallBack.
     */
    public void getVerificationImageInfo() {
        Model model = Model.peekInstance();
        // The request is sent with arg1 1 and a pool object taken from Model as the payload.
        Message message = Message.obtain(null, 20755, 1, 0, model.getPoolObject());
        model.request(message, AccountPasswordViewModel.this);
    }

    /**
     * Fetches the reset-password code. The reply arrives in CallBack under whichever code the
     * controller uses, and the 65549 case reports to ForgotPasswordFragment.
     */
    public boolean getVerificationCode(String account) {
        UserInfoController userInfoController = UserInfoController.getInstance();
        return userInfoController.getVerificationCodeForResetPassword(account, this);
    }

    /**
     * code and randStr are passed through unchanged with the account.
     */
    public boolean getVerificationCodeForRegister(String account, String code, String randStr) {
        UserInfoController userInfoController = UserInfoController.getInstance();
        return userInfoController.getVerificationCodeForRegister(account, code, randStr, this);
    }

    public boolean getVerificationCodeForLogin(String account, String code, String randStr) {
        UserInfoController userInfoController = UserInfoController.getInstance();
        return userInfoController.getVerificationCodeForLogin(account, code, randStr, this);
    }

    /**
     * Uses the same password encoding as login and returns false before any request if the result
     * is empty. Unlike login, nothing is kept in the fields.
     */
    public boolean register(String account, String password, String verificationCode, String code, String randStr) {
        String sEncryptMsg = AndroidDes3Util.encodeBase1_2(password);
        sEncryptMsg = AndroidDes3Util.toURLEncoded(sEncryptMsg);
        if (TextUtils.isEmpty(sEncryptMsg)) {
            return false;
        }
        UserInfoController userInfoController = UserInfoController.getInstance();
        return userInfoController.register(account, sEncryptMsg, verificationCode, code, randStr, this);
    }

    /**
     * The new password is encoded the same way as in login before it is sent.
     */
    public boolean resetPassword(String account, String newPassword, String verificationCode) {
        String sEncryptMsg = AndroidDes3Util.encodeBase1_2(newPassword);
        sEncryptMsg = AndroidDes3Util.toURLEncoded(sEncryptMsg);
        if (TextUtils.isEmpty(sEncryptMsg)) {
            return false;
        }
        UserInfoController userInfoController = UserInfoController.getInstance();
        return userInfoController.resetPassword(account, sEncryptMsg, verificationCode, this);
    }


    /**
     * A new list is built on each call. It names RegisterAccountFragment twice and
     * ForgotPasswordFragment once, so verification-code failures reach both screens.
     */
    private List<String> creatVerificationCodeChannel(){
        List<String> list = new ArrayList<>();
        list.add("RegisterAccountFragment");
        list.add("RegisterAccountFragment");
        list.add("ForgotPasswordFragment");
        return list;
    }

    /**
     * An empty or null account leaves the previously stored account untouched.
     */
    private void storeAccount(String account){
        if(!TextUtils.isEmpty(account)) {
            SharedPreferencesUtils.setSharedPreferencesDataString("user_account", "account",account);
        }
    }
    /**
     * Written unconditionally, unlike storeAccount.
     */
    private void storePassword(String password){
        SharedPreferencesUtils.setSharedPreferencesDataString("user_password", "password",password);
    }

    /**
     * Lets the IoTSmart country callback in setCountry reach aliyunLogin on the given instance.
     */
    public static void loginAfterCountrySet(int requestWithFor, AuthCodeBean countryBean,AccountPasswordViewModel accountPasswordViewModel){
        accountPasswordViewModel.aliyunLogin(countryBean, requestWithFor);
    }

    /**
     * LoginFragment is notified (65592 with 20628 in arg1) only when the controller accepts the
     * request. The login reply itself arrives later through CallBack.
     */
    public void oneClickLogin(String oauthToken){
        boolean b = UserInfoController.getInstance().oneClickLogin(oauthToken, this);
        if(b){
            Message message = Message.obtain(null, 65592, 20628, 0);
            LiveDataBusController.getInstance().sendBusMessage("LoginFragment",message);
        }
    }

    /**
     * Created with the no-argument constructor, it is bound to the Looper of the thread that
     * builds this view model, which must have one.
     */
    public final Handler handler = new Handler();
    /**
     * Public and shared by every auth-code login in this instance. It is counted up in
     * onLoginFailed and reset on success or on the final failure.
     */
    public int loginRetryCount = 0;//最大重试5次
}
