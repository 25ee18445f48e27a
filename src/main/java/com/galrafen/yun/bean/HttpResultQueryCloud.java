/*
 * Gson target for a cloud query response: a result code under ResultCode and a body with the ints
 * used and recordType. It is not Parcelable and has no setters, so its values come from JSON
 * parsing.
 */
package com.galrafen.yun.bean;

import com.google.gson.annotations.SerializedName;

public class HttpResultQueryCloud {
    @SerializedName("ResultCode")
    private int resultCode;
    @SerializedName("Body")
    private BodyBean body;

    public int getResultCode() {
        return resultCode;
    }

    public BodyBean getBody() {
        return body;
    }

    public static class BodyBean {
        private int used;
        private int recordType;

        public int getUsed() {
            return used;
        }

        public int getRecordType() {
            return recordType;
        }
    }
}
