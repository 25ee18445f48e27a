/*
 * Gson model reading one int from "ResultCode" and carrying it through a Parcel as an int; a
 * missing key gives 0. The nested DataBeanX maps a "Header" object whose code comes from the key
 * "code" by default. DataBeanX is not Parcelable and is not a field of the outer class, so it is
 * not part of the parcelled state.
 */
package com.galrafen.yun.bean;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.gson.annotations.SerializedName;

public class PersonResultBean implements Parcelable {
    @SerializedName("ResultCode")
    private int resultCode;

    public int getResultCode() {
        return resultCode;
    }

    public PersonResultBean() {
    }

    protected PersonResultBean(Parcel in) {
        resultCode = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(resultCode);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<PersonResultBean> CREATOR = new Creator<PersonResultBean>() {
        @Override
        public PersonResultBean createFromParcel(Parcel in) {
            return new PersonResultBean(in);
        }

        @Override
        public PersonResultBean[] newArray(int size) {
            return new PersonResultBean[size];
        }
    };

    public static class DataBeanX {
        @SerializedName("Header")
        private HeaderBean header;

        public HeaderBean getHeader() {
            return header;
        }

        public static class HeaderBean {
            private int code;

            public int getCode() {
                return code;
            }
        }
    }
}
