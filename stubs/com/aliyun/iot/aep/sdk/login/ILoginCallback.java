// Stand-in for the Aliyun IoT app SDK's login callback.
package com.aliyun.iot.aep.sdk.login;

public interface ILoginCallback {
    void onLoginSuccess();

    void onLoginFailed(int errorCode, String errorMsg);
}
