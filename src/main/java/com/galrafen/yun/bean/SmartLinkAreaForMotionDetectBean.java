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

    /** Clears every cell of the grid (each row keeps its length). */
    public void clear() {
        if (list != null) {
            for (int i = 0; i < list.size(); i++) {
                list.set(i, list.get(i).replaceAll("[^,\\[\\] ]", "0"));
            }
        }
    }

    /** The grid in the device's form: JSON text of the rows (read back by praseArray). */
    public String toJSONObject() {
        com.google.gson.JsonArray array = new com.google.gson.JsonArray();
        if (list != null) {
            for (String row : list) {
                array.add(row);
            }
        }
        return array.toString();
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
