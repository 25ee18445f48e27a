package com.galrafen.yun.bean;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.gson.annotations.SerializedName;
import java.util.List;

public class SmartLinkAreaForMotionDetectBean implements Parcelable {
    @SerializedName("List")
    private List<String> list;

    /** The motion grid as the device sends it, one row an element. */
    public void praseArray(com.google.gson.JsonArray array) {
        list = new java.util.ArrayList<>();
        for (com.google.gson.JsonElement row : array) {
            list.add(row.isJsonPrimitive() ? row.getAsString() : row.toString());
        }
    }

    public List<String> getList() {
        return list;
    }

    public SmartLinkAreaForMotionDetectBean() {
    }

    protected SmartLinkAreaForMotionDetectBean(Parcel in) {
        list = in.createStringArrayList();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeStringList(list);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<SmartLinkAreaForMotionDetectBean> CREATOR = new Creator<SmartLinkAreaForMotionDetectBean>() {
        @Override
        public SmartLinkAreaForMotionDetectBean createFromParcel(Parcel in) {
            return new SmartLinkAreaForMotionDetectBean(in);
        }

        @Override
        public SmartLinkAreaForMotionDetectBean[] newArray(int size) {
            return new SmartLinkAreaForMotionDetectBean[size];
        }
    };
}
