package com.galrafen.yun.bean;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.gson.annotations.SerializedName;
import java.util.List;

public class SmartLinkAreaForMotionDetectBean implements Parcelable {
    @SerializedName("List")
    private List<List<Integer>> list;

    /** The motion grid as the device sends it, one row an element: an array of cells (0 off, 1 on), or its JSON text. */
    public void praseArray(com.google.gson.JsonArray array) {
        list = new java.util.ArrayList<>();
        for (com.google.gson.JsonElement row : array) {
            com.google.gson.JsonArray cells = row.isJsonPrimitive() ? com.google.gson.JsonParser.parseString(row.getAsString()).getAsJsonArray() : row.getAsJsonArray();
            List<Integer> cellList = new java.util.ArrayList<>();
            for (com.google.gson.JsonElement cell : cells) {
                cellList.add(cell.getAsInt());
            }
            list.add(cellList);
        }
    }

    /** Clears every cell of the grid (each row keeps its length). */
    public void clear() {
        if (list != null) {
            for (List<Integer> row : list) {
                java.util.Collections.fill(row, 0);
            }
        }
    }

    /** The grid in the device's form: JSON text of the rows of cells (read back by praseArray). */
    public String toJSONObject() {
        return new com.google.gson.Gson().toJson(list == null ? new java.util.ArrayList<>() : list);
    }

    public List<List<Integer>> getList() {
        return list;
    }

    public SmartLinkAreaForMotionDetectBean() {
    }

    protected SmartLinkAreaForMotionDetectBean(Parcel in) {
        list = (List<List<Integer>>) in.readValue(getClass().getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(list);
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
