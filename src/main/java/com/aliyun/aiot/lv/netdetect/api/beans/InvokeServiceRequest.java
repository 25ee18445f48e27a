/*
 * Mutable holder for one thing-model service call: the device id, the service identifier and the
 * argument map, each null until set.
 */
package com.aliyun.aiot.lv.netdetect.api.beans;

import java.util.Map;

/**
 * A thing-model service call: the device, the service identifier and its arguments.
 */
public class InvokeServiceRequest {
    private String iotId;
    private String identifier;
    /**
     * Argument names mapped to values; the setter keeps the caller's map itself, so later changes
     * to that map show here.
     */
    private Map<String, Object> args;

    public String getIotId() {
        return iotId;
    }

    public void setIotId(String iotId) {
        this.iotId = iotId;
    }

    public String getIdentifier() {
        return identifier;
    }

    public void setIdentifier(String identifier) {
        this.identifier = identifier;
    }

    public Map<String, Object> getArgs() {
        return args;
    }

    public void setArgs(Map<String, Object> args) {
        this.args = args;
    }
}
