/*
 * Runs a password-free login in several steps. withoutCodeLogin asks UserInfoController for an
 * auth code, and the reply comes back to CallBack as message 65548. A non-empty auth code goes to
 * setCountry, which may first switch the IoT region to the one matching the code's location.
 * aliyunLogin then logs in with the auth code and refreshes the IoT credential. When the SDK has
 * no logged-in user info, a user-info query is posted on the main thread and its reply is handled
 * as 65602. Results go to the "FreePasswordFragment" bus as message 65548, with arg1 set to 0 for
 * success and 1 for failure.
 */
package com.galrafen.yun.viewmodel;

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
import com.galrafen.yun.R;
import com.galrafen.yun.bean.AliyunIoTResponse;
import com.galrafen.yun.bean.AliyunUserInfoBean;
import com.galrafen.yun.bean.AuthCodeBean;
import com.galrafen.yun.bean.UserInfoBean;
import com.galrafen.yun.controller.DeviceListController;
import com.galrafen.yun.controller.LiveDataBusController;
import com.galrafen.yun.controller.UserInfoController;
import com.galrafen.yun.other.SeeApplication;
import com.galrafen.yun.request.location.HttpResultCallBack;
import com.galrafen.yun.request.parcelabledata.ParcelablePoolObject;
import com.galrafen.yun.util.AliyunErrorInfoUtils;
import com.galrafen.yun.util.ToastUtils;

import common.ListUtils;

import java.util.List;

public class FreePasswordViewModel extends BaseFragmentViewModel implements HttpResultCallBack {

    /**
     * Regions that the auth code's location is matched against. It is set through setCountryList;
     * while it is null no region is switched and login goes ahead directly.
     */
    private List<IoTSmart.Country> mCountryList;

    /**
     * Lets the credential-success callback run the user-info query on the main thread, whatever
     * thread that callback arrives on.
     */
    public final Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * Compares bean.getLocation() with each country's domainAbbreviation. On a match, login waits
     * for the region-change callback. isTiming records that a match was found, so the direct login
     * below runs only when nothing matched.
     */
    private void setCountry(final AuthCodeBean bean, final String account, final int what) {
        boolean isTiming = false;
        if (null != mCountryList) {
            for (IoTSmart.Country c : mCountryList) {
                if (bean.getLocation().equals(c.domainAbbreviation)) {
                    isTiming = true;
                    IoTSmart.setCountry(c, new IoTSmart.ICountrySetCallBack() {
                        @Override
                        public void onCountrySet(boolean b) {
                            //设置iot域名完成，不需要处理结果
                            aliyunLogin(bean, account, what);
                        }
                    });
                }
            }
        }
        // Reached when no country matched or the list was never set, so login uses the region
        // already configured.
        if (!isTiming) {
            aliyunLogin(bean, account, what);
        }
    }

    /**
     * Exchanges the auth code for an SDK login and then refreshes the IoT credential. The
     * credential's identity is stored in the user bean and passed to comparisonIdentityId together
     * with the bean's identity id.
     */
    private void aliyunLogin(final AuthCodeBean bean, final String account, final int what) {
        LoginBusiness.authCodeLogin(bean.getAuthCode(), new ILoginCallback() {
            @Override
            public void onLoginSuccess() {
                IoTCredentialManage ioTCredentialManage = IoTCredentialManageImpl.getInstance(AApplication.getInstance());
                if (ioTCredentialManage != null) {
                    ioTCredentialManage.asyncRefreshIoTCredential(new IoTCredentialListener() {
                        @Override
                        public void onRefreshIoTCredentialFailed(IoTCredentialManageError ioTCredentialManageError) {
                            // Fallback text for when no error object is given. In that case no
                            // toast appears and the text travels only in the bus message.
                            String errorInfo = "(2000)";
                            if (null != ioTCredentialManageError) {
                                // Passes the localized authentication-error string plus ":", the
                                // SDK error code and the "(2000)" fallback to
                                // ListUtils.concatErrorCode to build the shown text.
                                errorInfo = ListUtils.concatErrorCode(new StringBuilder().append(SeeApplication.getResourcesContext().getResources().getString(R.string.aliyun_authentication_error)).append(":"),
                                        ioTCredentialManageError.errorCode, "(2000)");
                                ToastUtils.getToastUtils().showToast(AApplication.getInstance(), errorInfo);
                            }
                            LiveDataBusController.getInstance().sendBusMessage("FreePasswordFragment", Message.obtain(null, 65548,
                                    1, 0, errorInfo));
                        }

                        @Override
                        public void onRefreshIoTCredentialSuccess(IoTCredentialData ioTCredentialData) {
                            UserInfo userInfo = LoginBusiness.getUserInfo();
                            boolean isLogin = LoginBusiness.isLogin();
                            // Takes avatar and nick from the SDK only when it reports a logged-in
                            // user with info. Otherwise it asks the server in the else branch.
                            if (isLogin && userInfo != null) {
                                UserInfoBean userInfoBean = UserInfoController.getInstance().getUserInfoBean();
                                // Reuses the stored bean when one exists, so fields this branch
                                // does not set keep their earlier values.
                                if (null == userInfoBean) {
                                    userInfoBean = new UserInfoBean();
                                }
                                userInfoBean.setUserAvatarUrl(userInfo.userAvatarUrl);
                                userInfoBean.setUserNick(userInfo.userNick);
                                userInfoBean.setUserId(bean.getUserId());
                                userInfoBean.setToken(bean.getToken());
                                userInfoBean.setServerSite(bean.getServerSite());
                                userInfoBean.setAccount(bean.getAccount());
                                userInfoBean.setIdentity(ioTCredentialData.identity);
                                UserInfoController.getInstance().setUserInfoBean(userInfoBean);
                                UserInfoController.getInstance().comparisonIdentityId(bean.getIdentityId(), ioTCredentialData.identity);
                                DeviceListController.getInstance().queryDeviceClickCount();
                                // Success carries arg1 0 and no payload.
                                LiveDataBusController.getInstance().sendBusMessage("FreePasswordFragment", Message.obtain(null, 65548,
                                        0, 0));
                            } else {
                                // FreePasswordViewModel.this is passed as the callback, so the
                                // query's reply returns to CallBack. The what value, the auth-code
                                // bean and both identity ids go with the query.
                                mainHandler.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        UserInfoController.getInstance().queryUserInfo(what, bean, bean.getIdentityId(), ioTCredentialData.identity, FreePasswordViewModel.this);
                                    }
                                });
                            }
                        }
                    });
                } else {
                    // Without a credential manager, a failure is reported with the bare "(2000)"
                    // text and no toast.
                    LiveDataBusController.getInstance().sendBusMessage("FreePasswordFragment", Message.obtain(null, 65548,
                            1, 0, "(2000)"));
                }
            }

            @Override
            public void onLoginFailed(int errorCode, String s) {
                // Uses the localized text for errorCode when there is one, and otherwise the SDK
                // message. The code is then appended; for example, errorCode 401 gives the suffix
                // "(2000401)".
                String authenticationError = AliyunErrorInfoUtils.getAilyunErrorInfo(errorCode);
                String errorInfo = !TextUtils.isEmpty(authenticationError) ? authenticationError : s;
                errorInfo += "(2000" + errorCode + ")";
                ToastUtils.getToastUtils().showToast(AApplication.getInstance(), errorInfo);
                LiveDataBusController.getInstance().sendBusMessage("FreePasswordFragment", Message.obtain(null, 65548,
                        1, 0, errorInfo));
            }
        });
    }

    @Override
    public void CallBack(Message message) {
        // Expects message.obj to be a ParcelablePoolObject whose Bundle holds the reply fields.
        ParcelablePoolObject messagePojo = (ParcelablePoolObject) message.obj;
        Bundle data = messagePojo.getData();
        // Default failure text for results that end at a break: an empty auth code, a failed 65602
        // parse, or an error_msg of neither known type.
        String errorInfo = "getAuthCode fail";
        switch (message.what) {
            case 65548:
                // arg1 1 marks a failed auth-code request. error_code is forwarded as arg2 and
                // error_msg as the message object.
                if (message.arg1 == 1) {
                    int error_code = data.getInt("error_code");
                    String error_msg = data.getString("error_msg");
                    LiveDataBusController.getInstance().sendBusMessage("FreePasswordFragment", Message.obtain(null, 65548,
                            1, error_code, error_msg));
                    return;
                }
                AuthCodeBean authCodeBean = data.getParcelable("success_msg");
                String account = data.getString("account");
                // An empty auth code skips login and falls through to the generic failure report.
                if (!TextUtils.isEmpty(authCodeBean.getAuthCode())) {
                    // message.what (65548) becomes the what value later passed to queryUserInfo.
                    setCountry(authCodeBean, account, message.what);
                    return;
                }
                break;
            // Reply to the user-info query posted from the credential-success callback.
            case 65602:
                if (message.arg1 == 0) {
                    try {
                        AliyunIoTResponse successMessage = data.getParcelable("success_msg");
                        AuthCodeBean authCode = data.getParcelable("authCode");
                        // Takes the first user in the parsed list. An empty list or a parse
                        // problem throws, is caught below, and ends as a failure report.
                        List<AliyunUserInfoBean> list = JSON.parseArray(successMessage.getData(), AliyunUserInfoBean.class);
                        AliyunUserInfoBean aliyunUserInfoBean = list.get(0);
                        UserInfoBean userInfoBean = UserInfoController.getInstance().getUserInfoBean();
                        if (null == userInfoBean) {
                            userInfoBean = new UserInfoBean();
                        }
                        UserInfo userInfo = LoginBusiness.getUserInfo();
                        if (userInfo != null) {
                            userInfoBean.setUserAvatarUrl(userInfo.userAvatarUrl);
                        }
                        // Here the nick comes from the server reply. The avatar is still copied
                        // from the SDK when it has user info.
                        userInfoBean.setUserNick(aliyunUserInfoBean.getNickName());

                        userInfoBean.setUserId(authCode.getUserId());
                        userInfoBean.setToken(authCode.getToken());
                        userInfoBean.setServerSite(authCode.getServerSite());
                        userInfoBean.setAliyunAppKey(aliyunUserInfoBean.getCreateAppKey());
                        userInfoBean.setAccount(authCode.getAccount());
                        // The identity saved is the "identifier" value, which is then compared
                        // with our_identityId.
                        userInfoBean.setIdentity(data.getString("identifier"));
                        UserInfoController.getInstance().setUserInfoBean(userInfoBean);
                        String identifier = data.getString("identifier");
                        String our_identityId = data.getString("our_identityId");
                        UserInfoController.getInstance().comparisonIdentityId(our_identityId, identifier);
                        DeviceListController.getInstance().queryDeviceClickCount();
                        LiveDataBusController.getInstance().sendBusMessage("FreePasswordFragment", Message.obtain(null, 65548,
                                0, 0));
                        return;
                    } catch (Exception e) {
                        // a parse failure is reported as a login failure below
                    }
                } else {
                    // error_msg may be a String or an AliyunIoTResponse, and either one is
                    // toasted. Any other type keeps the default text and shows no toast.
                    Object errorMessage = data.get("error_msg");
                    if (errorMessage instanceof String) {
                        errorInfo = (String) errorMessage;
                        ToastUtils.getToastUtils().showToast(AApplication.getInstance(), errorInfo);
                    } else if (errorMessage instanceof AliyunIoTResponse) {
                        AliyunIoTResponse response = (AliyunIoTResponse) errorMessage;
                        errorInfo = response.getLocalizedMsg();
                        ToastUtils.getToastUtils().showToast(AApplication.getInstance(), response.getLocalizedMsg());
                    }
                }
                break;
            // Unknown codes are dropped without a bus message.
            default:
                return;
        }
        // Shared failure report, with arg1 1 and the error text, for every case that breaks out of
        // the switch.
        LiveDataBusController.getInstance().sendBusMessage("FreePasswordFragment", Message.obtain(null, 65548,
                1, 0, errorInfo));
    }

    @Override
    public void clearDataFor0nDestroyView() {

    }

    /**
     * Returns the controller's boolean directly. The auth-code reply arrives later in CallBack
     * because this object is passed as the callback.
     */
    public boolean withoutCodeLogin(String areacode, String phoneNumber) {
        boolean success = UserInfoController.getInstance().withoutPasswordLogin(phoneNumber, areacode, this);
        return success;
    }

    /**
     * Must be set before the auth-code reply arrives for region matching to take effect.
     */
    public void setCountryList(List<IoTSmart.Country> countryList) {
        this.mCountryList = countryList;
    }
}
