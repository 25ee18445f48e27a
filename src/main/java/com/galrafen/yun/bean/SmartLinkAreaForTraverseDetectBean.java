package com.galrafen.yun.bean;

import android.os.Parcel;
import android.os.Parcelable;
import java.util.List;

public class SmartLinkAreaForTraverseDetectBean implements Parcelable {
    private List<String> detectLineBean;
    private Integer supportLineNum;

    public List<String> getDetectLineBean() {
        return detectLineBean;
    }

    public Integer getSupportLineNum() {
        return supportLineNum;
    }

    public SmartLinkAreaForTraverseDetectBean() {
    }

    protected SmartLinkAreaForTraverseDetectBean(Parcel in) {
        detectLineBean = in.createStringArrayList();
        supportLineNum = (Integer) in.readValue(Integer.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeStringList(detectLineBean);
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
