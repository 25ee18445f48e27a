package com.galrafen.yun.bean;

import android.os.Parcel;
import android.os.Parcelable;
import java.util.List;

public class SmartLinkAreaForTraverseDetectBean implements Parcelable {
    private List<DetectLine> detectLineBean;
    /** The lines as the device sends them: JSON text of [{LineId, PointA, PointB, Point, A}, ...]. */
    @com.google.gson.annotations.SerializedName("DetectLine")
    private String detectLine;

    /** Reads the DetectLine text into detectLineBean. */
    public void detectLineStrToBean() {
        if (detectLine == null || detectLine.isEmpty()) return;
        detectLineBean = new com.google.gson.GsonBuilder().setFieldNamingPolicy(com.google.gson.FieldNamingPolicy.UPPER_CAMEL_CASE).create().fromJson(detectLine,
                new com.google.gson.reflect.TypeToken<List<DetectLine>>() {
                }.getType());
    }
    private Integer supportLineNum;

    public List<DetectLine> getDetectLineBean() {
        return detectLineBean;
    }

    public Integer getSupportLineNum() {
        return supportLineNum;
    }

    public SmartLinkAreaForTraverseDetectBean() {
    }

    protected SmartLinkAreaForTraverseDetectBean(Parcel in) {
        detectLineBean = (List<DetectLine>) in.readValue(getClass().getClassLoader());
        supportLineNum = (Integer) in.readValue(Integer.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(detectLineBean);
        dest.writeValue(supportLineNum);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<SmartLinkAreaForTraverseDetectBean> CREATOR = new Creator<SmartLinkAreaForTraverseDetectBean>() {
        @Override
        public SmartLinkAreaForTraverseDetectBean createFromParcel(Parcel in) {
            return new SmartLinkAreaForTraverseDetectBean(in);
        }

        @Override
        public SmartLinkAreaForTraverseDetectBean[] newArray(int size) {
            return new SmartLinkAreaForTraverseDetectBean[size];
        }
    };

    public static class DetectLine {
        private List<Float> pointA;
        private List<Float> pointB;
        private List<List<Float>> point;
        private String a;
        private Integer lineId;

        public List<Float> getPointA() {
            return pointA;
        }

        public List<Float> getPointB() {
            return pointB;
        }

        public List<List<Float>> getPoint() {
            return point;
        }

        public String getA() {
            return a;
        }

        public Integer getLineId() {
            return lineId;
        }
    }
}
