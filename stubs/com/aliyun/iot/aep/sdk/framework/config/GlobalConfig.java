// Stand-in for the Aliyun IoT app SDK's global configuration: the API environment and region endpoints,
// read from the seed's "account" object (keys apiEnv and regionInfo), all on this machine by default.
package com.aliyun.iot.aep.sdk.framework.config;

import com.alibaba.fastjson.JSONObject;

import standin.Seed;

public class GlobalConfig {
    private static final GlobalConfig INSTANCE = new GlobalConfig();

    public static class RegionInfo {
        public String apiGatewayEndpoint = "127.0.0.1";
        public String mqttEndpoint = "127.0.0.1:1883";
        public String oaApiGatewayEndpoint = "127.0.0.1";
        public String pushChannelEndpoint = "127.0.0.1";
        public String regionEnglishName = "";
        public String regionId = "";
    }

    public static GlobalConfig getInstance() {
        return INSTANCE;
    }

    public String getApiEnv() {
        String env = Seed.object("account").getString("apiEnv");
        return env == null ? "release" : env;
    }

    public RegionInfo getRegionInfo() {
        JSONObject seeded = Seed.object("account").getJSONObject("regionInfo");
        return seeded == null ? new RegionInfo() : seeded.toJavaObject(RegionInfo.class);
    }
}
