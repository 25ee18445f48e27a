// Stand-in for the Aliyun IoT app SDK's signed-in user profile.
package com.aliyun.iot.aep.sdk.login.data;

public class UserInfo {
    public String userNick;
    public String userAvatarUrl;
}
