/*
 * Connects the user-information screen to the account back end. The public methods start a photo
 * upload, a profile edit, a password change or an account cancellation. The app's own requests
 * report back through CallBack as a Message: what picks the case, arg1 reports the outcome, and
 * obj wraps a Bundle of results. Before a request the view is sent 65592, and when it completes
 * the view is sent 65593, each carrying the operation code in arg1. An avatar change runs as a
 * chain: upload the file, send the picture URL through editUserInfo, store the returned token,
 * then push the change to the OpenAccount profile and notify two fragments over the live-data bus.
 */
package com.galrafen.yun.presenter;

import android.net.Uri;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;

import com.alibaba.sdk.android.openaccount.OpenAccountSDK;
import com.alibaba.sdk.android.openaccount.callback.LoginCallback;
import com.alibaba.sdk.android.openaccount.model.OpenAccountSession;
import com.alibaba.sdk.android.openaccount.ui.OpenAccountUIService;
import com.aliyun.iot.aep.sdk.framework.AApplication;
import com.galrafen.yun.R;
import com.galrafen.yun.bean.AuthCodeBean;
import com.galrafen.yun.controller.AppHelper;
import com.galrafen.yun.controller.LiveDataBusController;
import com.galrafen.yun.controller.PreferenceController;
import com.galrafen.yun.controller.UserInfoController;
import com.galrafen.yun.other.AliyunUploadFile;
import com.galrafen.yun.other.SeeApplication;
import com.galrafen.yun.other.StringConstantResource;
import com.galrafen.yun.request.Model;
import com.galrafen.yun.request.location.HttpResultCallBack;
import com.galrafen.yun.request.parcelabledata.ParcelablePoolObject;
import com.galrafen.yun.util.HttpErrorCodeUtils;
import com.galrafen.yun.util.SharedPreferencesUtils;
import com.galrafen.yun.util.ToastUtils;

import java.util.ArrayList;
import java.util.LinkedHashMap;

/**
 * 描  述：用户信息页面的中转站
 */
public class UserInfomationPresenter extends BaseFragmentPersenter implements HttpResultCallBack {

    @Override
    public void CallBack(Message msg) {
        // Each message handled here must carry a ParcelablePoolObject in obj, because every case
        // reads its keys from that object's Bundle.
        ParcelablePoolObject poolObj = (ParcelablePoolObject) msg.obj;
        Bundle bundle = poolObj.getData();
        switch (msg.what) {
            case 65605:
                if (msg.arg1 == 0) {
                    //上传图片成功
                    String picture = bundle.getString("picture");
                    // Only the picture argument is filled. Case 65563 later compares userEditType
                    // with 65606 to send this value to editUserImageAliyun.
                    editUserInfo(65606, "", "", picture, "", "", "");
                } else {
                    AppHelper.showToastResource(R.string.upload_file_fail, ToastUtils.getToastUtils(), AApplication.getInstance());
                    // No edit request follows a failed upload, so the 65563 flow that uploadFile
                    // opened is closed here.
                    MessageToView(Message.obtain(null, 65593,
                            65563, 0));
                }
                break;
            case 65563:
                if (msg.arg1 == 0) {
                    // Success carries a new token in success_msg. An empty token is handled as a
                    // failure.
                    String success_msg = bundle.getString("success_msg");
                    if (!TextUtils.isEmpty(success_msg)) {
                        // The token is saved both in memory and in preferences before the
                        // OpenAccount update, which then reads the edited field from this same
                        // bundle.
                        UserInfoController.getInstance().getUserInfoBean().setToken(success_msg);
                        //更新本地token缓存
                        UserInfoController.getInstance().updataSharedPreferences(UserInfoController.
                                getInstance().getUserInfoBean().getUserId(), success_msg);
                        // For type 65607 (nickname) and type 65606 (avatar), the 65593 end message
                        // comes from the OpenAccount callback. Any other type sends no end message
                        // here.
                        int userEditType = bundle.getInt("userEditType");
                        if (userEditType == 65607) { //修改用户昵称
                            String userNick = bundle.getString("nickName");
                            editUserInfoAliyun(userNick);
                        } else if (userEditType == 65606) {
                            String userImage = bundle.getString("picture");
                            editUserImageAliyun(userImage);
                        }
                    } else {
                        MessageToView(Message.obtain(null, 65593,
                                65563, 0));
                        // Setting arg1 to 1 lets the shared failure toast below also fire for an
                        // empty token.
                        msg.arg1 = 1;
                    }
                } else {
                    MessageToView(Message.obtain(null, 65593,
                            65563, 0));
                }
                // Reached either when the server gives a non-zero arg1 or when the empty-token
                // branch forced arg1 to 1.
                if (msg.arg1 != 0) { //修改用户信息失败
                    AppHelper.showToastResource(R.string.edit_user_info_fail, ToastUtils.getToastUtils(), AApplication.getInstance());
                }
                break;
            case 65604: //修改密码
                // The end message goes out before the outcome is checked. The original msg is
                // still forwarded at the end of the case, with arg1 already set to 1 if the token
                // was empty.
                MessageToView(Message.obtain(null, 65593,
                        65604, 0));
                if (msg.arg1 == 0) {
                    String success_msg = bundle.getString("success_msg");
                    if (!TextUtils.isEmpty(success_msg)) {
                        //更新本地token
                        UserInfoController.getInstance().getUserInfoBean().setToken(success_msg);
                        AppHelper.showToastResource(R.string.edit_password_success,
                                ToastUtils.getToastUtils(), AApplication.getInstance());
                    } else {
                        AppHelper.showToastResource(R.string.edit_password_fail,
                                ToastUtils.getToastUtils(), AApplication.getInstance());
                        msg.arg1 = 1;
                    }
                } else {
                    MessageToView(Message.obtain(null, 65593,
                            msg.what, 0));
                    int error_code = bundle.getInt("error_code");
                    // The toast text is the fail string, then a colon, then the text that
                    // HttpErrorCodeUtils maps from error_code.
                    final String st = SeeApplication.getResourcesContext().getResources()
                            .getString(R.string.edit_password_fail) + ":"
                            + HttpErrorCodeUtils.errorCodeToString(error_code);
                    ToastUtils.getToastUtils().showToast(AApplication.getInstance(), st);
                }
                MessageToView(msg);
                break;
            case 65696:
                if (msg.arg1 == 0) {
                    // Success of the first step starts a second request, whose result arrives as
                    // case 65697. The view gets a 65592 start for 65697 before the 65593 end for
                    // 65696.
                    UserInfoController.getInstance().cancleAccountForOur(UserInfoController.getInstance().
                            getUserInfoBean().getUserId(), UserInfoController.getInstance().
                            getUserInfoBean().getToken(), this);
                    MessageToView(Message.obtain(null, 65592, 65697, 0));
                    MessageToView(Message.obtain(null, 65593, 65696, 0));
                } else {
                    AppHelper.showToastResource(R.string.cancle_account_fail, ToastUtils.getToastUtils(), AApplication.getInstance());
                    MessageToView(Message.obtain(null, 65593, 65696, 0));
                }
                break;
            case 65697:
                if (msg.arg1 == 0) {
                    MessageToView(Message.obtain(null, 65593, 65697, 0));
                    ToastUtils.getToastUtils().showToast(AApplication.getInstance(), SeeApplication.getResourcesContext()
                            .getResources().getString(R.string.cancle_account_success));
                    // Once cancellation succeeds, the stored login data is cleared: the tid/uid
                    // pair, the automatic_login flag, and the saved account and password.
                    PreferenceController.removeTidUid(PreferenceController.getSharedPreferences("user_login"));
                    SharedPreferencesUtils.removeSharedPreferencesKey(StringConstantResource.SHAREDPREFERENCES_NAME, "automatic_login");
                    SharedPreferencesUtils.removeSharedPreferencesKey("user_account", "account");
                    SharedPreferencesUtils.removeSharedPreferencesKey("user_password", "password");
                    // Tells the bus listener registered as MainAcitivty, using what 1010.
                    LiveDataBusController.getInstance().sendBusMessage("MainAcitivty", Message.obtain(null, 1010));
                } else {
                    int error_code = bundle.getInt("error_code");
                    MessageToView(Message.obtain(null, 65593, 65697, 0));
                    ToastUtils.getToastUtils().showToast(AApplication.getInstance(), SeeApplication.getResourcesContext()
                            .getResources().getString(R.string.cancle_account_fail) + error_code);
                }
                break;
            case 65603:
                // Here success is any arg1 other than 1. A non-empty auth code needs no action;
                // only an empty one reports 65548 with arg1 1 to the view and shows a toast.
                if (msg.arg1 != 1) {
                    AuthCodeBean authCodeBean = bundle.getParcelable("success_msg");
                    String authCode = authCodeBean.getAuthCode();
                    if (TextUtils.isEmpty(authCode)) {
                        MessageToView(Message.obtain(null, 65548, 1, 0));
                        AppHelper.showToastResource(R.string.login_oauth_lose, ToastUtils.getToastUtils(), AApplication.getInstance());
                    }
                } else {
                    String error = bundle.getString("error_msg");
                    ToastUtils.getToastUtils().showToast(AApplication.getInstance(), error);
                    MessageToView(Message.obtain(null, 65548, 1, 0));
                }
                break;
        }
    }

    /**
     * 上传文件
     */
    public void uploadFile(String fileUrl, String FileType) {
        // Opens the 65563 flow before the upload, because the upload result continues into
        // editUserInfo. That flow is closed by the upload-failure branch, case 65563 or the
        // OpenAccount callbacks.
        MessageToView(Message.obtain(null, 65592,
                65563, 0));
        AliyunUploadFile aliyunUploadFile = AliyunUploadFile.getInstance();
        aliyunUploadFile.uploadFileUserImage(fileUrl, FileType, this);
    }

    /**
     * 上传文件
     */
    public void uploadFile(String fileUrl, String FileType, Uri userdata) {
        MessageToView(Message.obtain(null, 65592,
                65563, 0));
        AliyunUploadFile aliyunUploadFile = AliyunUploadFile.getInstance();
        aliyunUploadFile.uploadFileUserImage(fileUrl, FileType, this);
    }

    /**
     * 编辑用户头像
     */
    private void editUserImageAliyun(String image) {
        LinkedHashMap<String, Object> data = new LinkedHashMap<>();
        data.put("avatarUrl", image);//用户头像
        // On success, the cached bean takes the new URL, both fragments get 69633 over the bus,
        // and the view gets 65563 with obj 0. On failure there is only the end message and a
        // toast.
        OpenAccountSDK.getService(OpenAccountUIService.class).updateProfile(AApplication.getInstance(), data, new LoginCallback() {

            @Override
            public void onSuccess(OpenAccountSession session) {
                // The end message goes out in both outcomes, before the cached bean is changed.
                Message message = Message.obtain(null, 65593,
                        65563, 0);
                MessageToView(message);
                UserInfoController.getInstance().getUserInfoBean().setUserAvatarUrl(image);
                ArrayList<String> strings = new ArrayList<>();
                strings.add("UserInfomationFragment");
                strings.add("PersonalCenterFragment");
                LiveDataBusController.getInstance().sendBusMessage(strings, Message.obtain(null, 69633));
                MessageToView(Message.obtain(null, 65563, Integer.valueOf(0)));
            }

            @Override
            public void onFailure(int code, String msg) {
                Message message = Message.obtain(null, 65593,
                        65563, 0);
                MessageToView(message);
                AppHelper.showToastResource(R.string.edit_user_info_fail, ToastUtils.getToastUtils(), AApplication.getInstance());
            }

        });
    }

    /**
     * 编辑用户昵称
     */
    private void editUserInfoAliyun(String nickName) {
        LinkedHashMap<String, Object> data = new LinkedHashMap<>();
        data.put("displayName", nickName);//用户昵称
        // Same flow as editUserImageAliyun, but it sends displayName and updates the cached
        // nickname.
        OpenAccountSDK.getService(OpenAccountUIService.class).updateProfile(AApplication.getInstance(), data, new LoginCallback() {

            @Override
            public void onSuccess(OpenAccountSession session) {
                Message message = Message.obtain(null, 65593,
                        65563, 0);
                MessageToView(message);
                UserInfoController.getInstance().getUserInfoBean().setUserNick(nickName);
                ArrayList<String> strings = new ArrayList<>();
                strings.add("UserInfomationFragment");
                strings.add("PersonalCenterFragment");
                LiveDataBusController.getInstance().sendBusMessage(strings, Message.obtain(null, 69633));
                MessageToView(Message.obtain(null, 65563, Integer.valueOf(0)));
            }

            @Override
            public void onFailure(int code, String msg) {
                Message message = Message.obtain(null, 65593,
                        65563, 0);
                MessageToView(message);
                AppHelper.showToastResource(R.string.edit_user_info_fail, ToastUtils.getToastUtils(), AApplication.getInstance());
            }

        });
    }

    /**
     * 注销账号
     */
    public void cancleAccount() {
        // Opens 65696. The result arrives as CallBack case 65696, which chains on to 65697.
        MessageToView(Message.obtain(null, 65592, 65696, 0));
        UserInfoController.getInstance().cancleAccount(this);
    }

    /**
     * 修改密码
     */
    public void editPasssword(String oldPassword, String newPassword) {
        // Opens 65604. Case 65604 closes it and shows the success or failure toast.
        MessageToView(Message.obtain(null, 65592,
                65604, 0));
        UserInfoController.getInstance().editPasssword(oldPassword, newPassword, this);
    }

    /**
     * 编辑用户信息
     */
    public void editUserInfo(int userEditType, String nickName, String countryName, String picture, String sign, String location, String sex) {
        MessageToView(Message.obtain(null, 65592,
                65563, 0));
        // userEditType selects which field is edited. Fields that are not in use are passed as
        // empty strings, as the upload success path does.
        UserInfoController.getInstance().editUserInfo(userEditType, nickName, countryName, picture, sign, location, sex, this);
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
        super.onDestory();
        // Runs after the base teardown and cancels pending requests that have this presenter as
        // their callback.
        Model.peekInstance().cancelHttp(this);
    }
}
