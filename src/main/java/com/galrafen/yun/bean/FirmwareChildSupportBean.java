/*
 * Gson fills the check status, next build date, next version and support flag from the annotated
 * JSON keys, and the Parcel constructor and writeToParcel copy them field by field so the bean can
 * travel in an Intent or Bundle. The two ints default to 0 when their keys are absent, and that
 * cannot be told apart from a real 0.
 */
package com.galrafen.yun.bean;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.gson.annotations.SerializedName;

public class FirmwareChildSupportBean implements Parcelable {
    @SerializedName("CheckStatus")
    private int checkStatus;
    @SerializedName("NextBuildDate")
    private String nextBuildDate;
    @SerializedName("NextVersion")
    private String nextVersion;
    @SerializedName("Support")
    private int support;

    public int getCheckStatus() {
        return checkStatus;
    }

    public String getNextBuildDate() {
        return nextBuildDate;
    }

    public String getNextVersion() {
        return nextVersion;
    }

    public int getSupport() {
        return support;
    }

    public FirmwareChildSupportBean() {
    }

    protected FirmwareChildSupportBean(Parcel in) {
        // Reads int, string, string, int, the exact order writeToParcel writes; both sides must
        // change together.
        checkStatus = in.readInt();
        nextBuildDate = in.readString();
        nextVersion = in.readString();
        support = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(checkStatus);
        dest.writeString(nextBuildDate);
        dest.writeString(nextVersion);
        dest.writeInt(support);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<FirmwareChildSupportBean> CREATOR = new Creator<FirmwareChildSupportBean>() {
        @Override
        public FirmwareChildSupportBean createFromParcel(Parcel in) {
            return new FirmwareChildSupportBean(in);
        }

        @Override
        public FirmwareChildSupportBean[] newArray(int size) {
            return new FirmwareChildSupportBean[size];
        }
    };
}
