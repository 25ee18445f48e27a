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

    /** The line whose LineId is sn, or null. */
    public DetectLine getDetectLineForSN(int sn) {
        if (detectLineBean != null) {
            for (DetectLine line : detectLineBean) {
                if (line.getLineId() != null && line.getLineId() == sn) {
                    return line;
                }
            }
        }
        return null;
    }

    /** Redraws line sn as the default line. */
    public void clear(Integer sn) {
        DetectLine line = getDetectLineForSN(sn);
        if (line != null) {
            line.init();
        }
    }

    /**
     * After an end of line sn moved: puts its two direction points A and B on the perpendicular through the middle of
     * the line, a tenth of the picture away on each side (the picture is width x height pixels).
     */
    public void resetB(Integer sn, int width, int height) {
        DetectLine line = getDetectLineForSN(sn);
        if (line != null && width > 0 && height > 0) {
            line.direction(width, height);
        }
    }

    /** The lines in the device's form: {DetectLine: JSON text, SupportLineNum}. */
    public org.json.JSONObject toJSONObject() throws org.json.JSONException {
        org.json.JSONObject json = new org.json.JSONObject();
        json.put("DetectLine", new com.google.gson.GsonBuilder().setFieldNamingPolicy(com.google.gson.FieldNamingPolicy.UPPER_CAMEL_CASE).create().toJson(detectLineBean));
        json.put("SupportLineNum", supportLineNum);
        return json;
    }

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

    public static class DetectLine implements java.io.Serializable {
        private List<Float> pointA;
        private List<Float> pointB;
        private List<List<Float>> point;
        private String a;
        private Integer lineId;

        /** A line the device sent empty: across the middle of the picture, with its direction points. */
        public void init() {
            point = new java.util.ArrayList<>();
            point.add(new java.util.ArrayList<>(java.util.Arrays.asList(0.25f, 0.5f)));
            point.add(new java.util.ArrayList<>(java.util.Arrays.asList(0.75f, 0.5f)));
            direction(1, 1);
        }

        void direction(int width, int height) {
            float x0 = point.get(0).get(0), y0 = point.get(0).get(1);
            float x1 = point.get(1).get(0), y1 = point.get(1).get(1);
            double dx = (x1 - x0) * width, dy = (y1 - y0) * height;
            double length = Math.hypot(dx, dy);
            if (length == 0) {
                return;
            }
            double offset = Math.min(width, height) * 0.1;
            float nx = (float) (-dy / length * offset / width), ny = (float) (dx / length * offset / height);
            float mx = (x0 + x1) / 2, my = (y0 + y1) / 2;
            pointA = new java.util.ArrayList<>(java.util.Arrays.asList(mx + nx, my + ny));
            pointB = new java.util.ArrayList<>(java.util.Arrays.asList(mx - nx, my - ny));
        }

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
