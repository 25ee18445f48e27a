/*
 * One diagnosis record with only getters; its fields are filled through Builder. The builder
 * writes into a single instance and build hands back that same instance without a copy. So builder
 * calls made after build still change the object already returned, and a second build returns the
 * same object.
 */
package com.aliyun.aiot.lv.netdetect.beans.lvdata;

/**
 * One diagnosis record as it is reported: the method that produced it, its code and message,
 * and the method's parameters.
 */
public class DiagnosisInfo {
    private String version;
    private String method;
    private int code;
    private String message;
    private Object params;

    public static Builder builder() {
        return new Builder();
    }

    public String getVersion() {
        return version;
    }

    public String getMethod() {
        return method;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public Object getParams() {
        return params;
    }

    public static class Builder {
        /**
         * The one instance every setter writes into and build returns.
         */
        private final DiagnosisInfo info = new DiagnosisInfo();

        public Builder version(String version) {
            info.version = version;
            return this;
        }

        public Builder method(String method) {
            info.method = method;
            return this;
        }

        public Builder code(int code) {
            info.code = code;
            return this;
        }

        public Builder message(String message) {
            info.message = message;
            return this;
        }

        public Builder params(Object params) {
            info.params = params;
            return this;
        }

        /**
         * Unset fields stay at their defaults: null strings and objects, and code 0.
         */
        public DiagnosisInfo build() {
            return info;
        }
    }
}
