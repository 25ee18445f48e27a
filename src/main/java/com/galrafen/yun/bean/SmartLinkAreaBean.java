package com.galrafen.yun.bean;

import android.os.Parcel;
import android.os.Parcelable;
import java.util.List;

public class SmartLinkAreaBean implements Parcelable {
    private List<SmartLinkDetectAreaBean> detectAreaBean;
    /** The areas as the device sends them: JSON text of [{AreaId, DetectLine, Point: [[x, y], ...]}, ...]. */
    @com.google.gson.annotations.SerializedName("DetectArea")
    private String detectArea;
    private Integer supportRegionNum;
    private Integer supportPointNum;

    /** Reads the DetectArea text into detectAreaBean. */
    public void detectAreaStrToBean() {
        if (detectArea == null || detectArea.isEmpty()) return;
        detectAreaBean = new com.google.gson.GsonBuilder().setFieldNamingPolicy(com.google.gson.FieldNamingPolicy.UPPER_CAMEL_CASE).create().fromJson(detectArea,
                new com.google.gson.reflect.TypeToken<List<SmartLinkDetectAreaBean>>() {
                }.getType());
    }

    public List<SmartLinkDetectAreaBean> getDetectAreaBean() {
        return detectAreaBean;
    }

    public Integer getSupportRegionNum() {
        return supportRegionNum;
    }

    public Integer getSupportPointNum() {
        return supportPointNum;
    }

    public SmartLinkAreaBean() {
    }

    protected SmartLinkAreaBean(Parcel in) {
        detectAreaBean = (List<SmartLinkDetectAreaBean>) in.readValue(getClass().getClassLoader());
        supportRegionNum = (Integer) in.readValue(Integer.class.getClassLoader());
        supportPointNum = (Integer) in.readValue(Integer.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(detectAreaBean);
        dest.writeValue(supportRegionNum);
        dest.writeValue(supportPointNum);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<SmartLinkAreaBean> CREATOR = new Creator<SmartLinkAreaBean>() {
        @Override
        public SmartLinkAreaBean createFromParcel(Parcel in) {
            return new SmartLinkAreaBean(in);
        }

        @Override
        public SmartLinkAreaBean[] newArray(int size) {
            return new SmartLinkAreaBean[size];
        }
    };
}
