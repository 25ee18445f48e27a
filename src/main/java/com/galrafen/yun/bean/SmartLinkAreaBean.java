package com.galrafen.yun.bean;

import android.os.Parcel;
import android.os.Parcelable;
import java.util.List;

public class SmartLinkAreaBean implements Parcelable {
    private List<String> detectAreaBean;
    private Integer supportRegionNum;
    private Integer supportPointNum;

    public List<String> getDetectAreaBean() {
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
        detectAreaBean = in.createStringArrayList();
        supportRegionNum = (Integer) in.readValue(Integer.class.getClassLoader());
        supportPointNum = (Integer) in.readValue(Integer.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeStringList(detectAreaBean);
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
