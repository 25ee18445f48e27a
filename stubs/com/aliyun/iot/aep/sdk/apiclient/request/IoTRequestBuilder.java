// Stand-in for the Aliyun IoT API client's request builder: keeps the set fields and builds an IoTRequest.
package com.aliyun.iot.aep.sdk.apiclient.request;

import com.aliyun.iot.aep.sdk.apiclient.emuns.Scheme;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class IoTRequestBuilder {
    private Scheme scheme = Scheme.HTTPS;
    private String host;
    private String path;
    private String apiVersion;
    private String authType;
    private final Map<String, Object> params = new HashMap<>();

    public IoTRequestBuilder setScheme(Scheme scheme) {
        this.scheme = scheme;
        return this;
    }

    public IoTRequestBuilder setHost(String host) {
        this.host = host;
        return this;
    }

    public IoTRequestBuilder setPath(String path) {
        this.path = path;
        return this;
    }

    public IoTRequestBuilder setApiVersion(String apiVersion) {
        this.apiVersion = apiVersion;
        return this;
    }

    public IoTRequestBuilder setAuthType(String authType) {
        this.authType = authType;
        return this;
    }

    public IoTRequestBuilder setParams(Map<String, Object> params) {
        this.params.clear();
        if (params != null) this.params.putAll(params);
        return this;
    }

    public IoTRequestBuilder addParam(String key, Object value) {
        params.put(key, value);
        return this;
    }

    public IoTRequest build() {
        final String id = UUID.randomUUID().toString();
        final Scheme s = scheme;
        final String h = host, p = path, v = apiVersion, a = authType;
        final Map<String, Object> m = new HashMap<>(params);
        return new IoTRequest() {
            public String getId() { return id; }
            public Scheme getScheme() { return s; }
            public String getHost() { return h; }
            public String getPath() { return p; }
            public String getAPIVersion() { return v; }
            public String getAuthType() { return a; }
            public Map<String, Object> getParams() { return m; }
        };
    }
}
