// Stand-in for the Aliyun device-center region of a device being added.
package com.aliyun.alink.business.devicecenter.api.add;

public class RegionInfo {
    public int shortRegionId;
}
