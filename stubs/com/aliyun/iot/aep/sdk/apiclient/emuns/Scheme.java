// Stand-in for the Aliyun IoT API client's request scheme.
package com.aliyun.iot.aep.sdk.apiclient.emuns;

public enum Scheme { HTTPS }
