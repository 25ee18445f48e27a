// Stand-in for the Aliyun IoT API client's reply: code, message and data (an org.json value, as parsed from the body).
package com.aliyun.iot.aep.sdk.apiclient.callback;

public interface IoTResponse {
    String getId();

    int getCode();

    String getMessage();

    String getLocalizedMsg();

    Object getData();
}
