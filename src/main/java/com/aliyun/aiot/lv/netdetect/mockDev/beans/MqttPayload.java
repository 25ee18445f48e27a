/*
 * Plain mutable holder for a message made of a method, an id, a version string and a map of named
 * parameters. Setters store each value as given, without checks, and every field stays null until
 * it is set.
 */
package com.aliyun.aiot.lv.netdetect.mockDev.beans;

import java.util.Map;

public class MqttPayload {
    private String method;
    private String id;
    private Map<String, Object> params;
    private String version;

    public String getId() {
        return id;
    }

    public String getMethod() {
        return method;
    }

    public Map<String, Object> getParams() {
        return params;
    }

    public String getVersion() {
        return version;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setMethod(String method) {
        this.method = method;
    }

    public void setParams(Map<String, Object> params) {
        this.params = params;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    @Override
    public String toString() {
        // Each text field is wrapped in single quotes and the map prints through its own toString,
        // so an unset field shows as method='null'.
        return "MqttPayload{" +
                "method='" + method + '\'' +
                ", id='" + id + '\'' +
                ", params=" + params +
                ", version='" + version + '\'' +
                '}';
    }
}
