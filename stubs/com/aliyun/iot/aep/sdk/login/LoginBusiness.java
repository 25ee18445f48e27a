// Stand-in for the Aliyun IoT app SDK's sign-in service: an auth code from the vendor server signs in the
// seeded account ("account": userNick, userAvatarUrl); keeps the signed-in state in memory and answers on
// the main thread.
package com.aliyun.iot.aep.sdk.login;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.aliyun.iot.aep.sdk.login.data.UserInfo;

import standin.Seed;

public class LoginBusiness {
    private static UserInfo userInfo;

    public static void authCodeLogin(final String authCode, final ILoginCallback callback) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (TextUtils.isEmpty(authCode)) {
                callback.onLoginFailed(-1, "authCode is empty");
                return;
            }
            JSONObject account = Seed.object("account");
            UserInfo info = new UserInfo();
            info.userNick = account.getString("userNick");
            info.userAvatarUrl = account.getString("userAvatarUrl");
            userInfo = info;
            callback.onLoginSuccess();
        });
    }

    public static boolean isLogin() {
        return userInfo != null;
    }

    public static UserInfo getUserInfo() {
        return userInfo;
    }

    public static void logout(final ILogoutCallback callback) {
        userInfo = null;
        if (callback != null) new Handler(Looper.getMainLooper()).post(callback::onLogoutSuccess);
    }
}
