/*
 * Holds two integer settings, a detect-link type and an alarm-time type, which Gson writes under
 * the JSON keys DetectLinkType and AlarmTimeType; the nested class has setters but no getters.
 */
package com.galrafen.yun.bean;

import com.google.gson.annotations.SerializedName;

public class DetectLinkBean {

    public static class DataBean {
        @SerializedName("DetectLinkType")
        private int detectLinkType;
        @SerializedName("AlarmTimeType")
        private int alarmTimeType;

        public void setDetectLinkType(int detectLinkType) {
            this.detectLinkType = detectLinkType;
        }

        public void setAlarmTimeType(int alarmTimeType) {
            this.alarmTimeType = alarmTimeType;
        }
    }
}
