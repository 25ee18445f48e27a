/*
 * Gson model reading two ints, "FileTotalCount" and "NeedSlice", exposed through getters and
 * carried through a Parcel as two ints.
 */
package com.galrafen.yun.bean;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.gson.annotations.SerializedName;

public class PreQueryRecordListBean implements Parcelable {
    @SerializedName("FileTotalCount")
    private int fileTotalCount;
    @SerializedName("NeedSlice")
    private int needSlice;

    public int getFileTotalCount() {
        return fileTotalCount;
    }

    public int getNeedSlice() {
        return needSlice;
    }

    public PreQueryRecordListBean() {
    }

    /**
     * Reads fileTotalCount before needSlice, mirroring writeToParcel; a reply without either key
     * leaves that field 0.
     */
    protected PreQueryRecordListBean(Parcel in) {
        fileTotalCount = in.readInt();
        needSlice = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(fileTotalCount);
        dest.writeInt(needSlice);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<PreQueryRecordListBean> CREATOR = new Creator<PreQueryRecordListBean>() {
        @Override
        public PreQueryRecordListBean createFromParcel(Parcel in) {
            return new PreQueryRecordListBean(in);
        }

        @Override
        public PreQueryRecordListBean[] newArray(int size) {
            return new PreQueryRecordListBean[size];
        }
    };
}
