// Stand-in for the Aliyun IoT app SDK's region store: the stored short region id (seed "account" key "shortRegionId").
package com.aliyun.iot.aep.sdk.framework.region;

import standin.Seed;

public class RegionManager {
    public static String getStoredShortRegionId() {
        return Seed.object("account").getString("shortRegionId");
    }
}
