/*
 * Gson target for a device's status: its iot id plus a nested time and value pair.
 */
package com.galrafen.yun.bean;

import com.google.gson.annotations.SerializedName;

public class DeviceStatusBean {
    private String iotId;
    private StatusBean status;

    public String getIotId() {
        return iotId;
    }

    public StatusBean getStatus() {
        return status;
    }

    public static class StatusBean {
        /**
         * A boxed Long, so a missing Time stays null, while a missing Value reads as 0.
         */
        @SerializedName("Time")
        private Long time;
        @SerializedName("Value")
        private int value;

        public Long getTime() {
            return time;
        }

        public int getValue() {
            return value;
        }
    }
}
