// Stand-in for the Aliyun local-communication plugin's device identity.
package com.aliyun.alink.linksdk.alcs.lpbs.data;

public class PalDeviceInfo {
    public String deviceId;
    public String mac;
}
