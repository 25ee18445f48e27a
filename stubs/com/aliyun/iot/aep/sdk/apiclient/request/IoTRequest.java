// Stand-in for the Aliyun IoT API client's request: the path, version, auth type and params of one call.
package com.aliyun.iot.aep.sdk.apiclient.request;

import com.aliyun.iot.aep.sdk.apiclient.emuns.Scheme;

import java.util.Map;

public interface IoTRequest {
    String getId();

    Scheme getScheme();

    String getHost();

    String getPath();

    String getAPIVersion();

    String getAuthType();

    Map<String, Object> getParams();
}
