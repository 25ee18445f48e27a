/*
 * Gson-mapped reply holding an optional "Result" and a "Header" whose "Code" can stand in for it.
 * setHeaderResult copies the header code into result when no Result arrived, so callers can test
 * one value. Both fields go through a Parcel with writeValue/readValue, which keeps null apart
 * from zero, and the read order must match the write order.
 */
package com.galrafen.yun.bean;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.gson.annotations.SerializedName;

public class OSDPayloadBean implements Parcelable {
    /**
     * Integer rather than int, so a reply without a "Result" key leaves null; setHeaderResult
     * relies on that null to tell a missing value from a real 0.
     */
    @SerializedName("Result")
    private Integer result;
    @SerializedName("Header")
    private HeaderBean header;

    public Integer getResult() {
        return result;
    }

    public HeaderBean getHeader() {
        return header;
    }

    /** A write's answer carries its code in Header.Code: that code becomes the result the callers test. */
    public void setHeaderResult() {
        // Example: {"Header":{"Code":3}} gives result null and code 3, so result becomes 3. With
        // {"Result":1,"Header":{"Code":3}} result stays 1. Once result is set, further calls
        // change nothing.
        if (result == null && header != null) {
            result = header.getCode();
        }
    }

    public OSDPayloadBean() {
    }

    protected OSDPayloadBean(Parcel in) {
        result = (Integer) in.readValue(Integer.class.getClassLoader());
        // The class loader lets readValue find HeaderBean's CREATOR from the class name that
        // writeValue stored.
        header = (HeaderBean) in.readValue(getClass().getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(result);
        dest.writeValue(header);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<OSDPayloadBean> CREATOR = new Creator<OSDPayloadBean>() {
        @Override
        public OSDPayloadBean createFromParcel(Parcel in) {
            return new OSDPayloadBean(in);
        }

        @Override
        public OSDPayloadBean[] newArray(int size) {
            return new OSDPayloadBean[size];
        }
    };

    public static class HeaderBean implements Parcelable {
        /**
         * Primitive int, so a Header without "Code" reads as 0.
         */
        @SerializedName("Code")
        private int code;

        public int getCode() {
            return code;
        }

        public HeaderBean() {
        }

        protected HeaderBean(Parcel in) {
            code = in.readInt();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(code);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<HeaderBean> CREATOR = new Creator<HeaderBean>() {
            @Override
            public HeaderBean createFromParcel(Parcel in) {
                return new HeaderBean(in);
            }

            @Override
            public HeaderBean[] newArray(int size) {
                return new HeaderBean[size];
            }
        };
    }
}
