package com.galrafen.yun.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class SmartLinkAreaForPersonDetectBean implements Parcelable {
    private String detectAreaBean;

    public String getDetectAreaBean() {
        return detectAreaBean;
    }

    public SmartLinkAreaForPersonDetectBean() {
    }

    protected SmartLinkAreaForPersonDetectBean(Parcel in) {
        detectAreaBean = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(detectAreaBean);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<SmartLinkAreaForPersonDetectBean> CREATOR = new Creator<SmartLinkAreaForPersonDetectBean>() {
        @Override
        public SmartLinkAreaForPersonDetectBean createFromParcel(Parcel in) {
            return new SmartLinkAreaForPersonDetectBean(in);
        }

        @Override
        public SmartLinkAreaForPersonDetectBean[] newArray(int size) {
            return new SmartLinkAreaForPersonDetectBean[size];
        }
    };

    public static class Area {
        private float w;
        private float h;
        private float x;
        private float y;

        public float getW() {
            return w;
        }

        public void setW(float w) {
            this.w = w;
        }

        public float getH() {
            return h;
        }

        public void setH(float h) {
            this.h = h;
        }

        public float getX() {
            return x;
        }

        public void setX(float x) {
            this.x = x;
        }

        public float getY() {
            return y;
        }

        public void setY(float y) {
            this.y = y;
        }
    }
}
