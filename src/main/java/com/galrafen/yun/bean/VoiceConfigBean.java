/*
 * Holds a reply made of a numeric result code and a list carried as one string. Gson fills the two
 * fields from the JSON keys "ResultCode" and "ResList", and the Parcelable methods let the object
 * travel in a Bundle or Intent.
 */
package com.galrafen.yun.bean;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.gson.annotations.SerializedName;

public class VoiceConfigBean implements Parcelable {
    @SerializedName("ResultCode")
    private int resultCode;
    @SerializedName("ResList")
    private String resList;

    public int getResultCode() {
        return resultCode;
    }

    public void setResultCode(int resultCode) {
        this.resultCode = resultCode;
    }

    public String getResList() {
        return resList;
    }

    public void setResList(String resList) {
        this.resList = resList;
    }

    public VoiceConfigBean() {
    }

    /**
     * Reads the fields in the order writeToParcel writes them: the int first, then the string.
     * Changing the order on only one side makes the parcel be misread.
     */
    protected VoiceConfigBean(Parcel in) {
        resultCode = in.readInt();
        resList = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(resultCode);
        dest.writeString(resList);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<VoiceConfigBean> CREATOR = new Creator<VoiceConfigBean>() {
        @Override
        public VoiceConfigBean createFromParcel(Parcel in) {
            return new VoiceConfigBean(in);
        }

        @Override
        public VoiceConfigBean[] newArray(int size) {
            return new VoiceConfigBean[size];
        }
    };
}
