package com.galrafen.yun.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class HttpResultShareRuleBean implements Parcelable {
    private String shareRuleHasPowerBean;
    private ShareRuleHasPowerBean shareId;
    private String shareIdentity;
    private String mainId;
    private String iotId;

    public String getShareRuleHasPowerBean() {
        return shareRuleHasPowerBean;
    }

    public ShareRuleHasPowerBean getShareId() {
        return shareId;
    }

    public String getShareIdentity() {
        return shareIdentity;
    }

    public String getMainId() {
        return mainId;
    }

    public String getIotId() {
        return iotId;
    }

    public HttpResultShareRuleBean() {
    }

    protected HttpResultShareRuleBean(Parcel in) {
        shareRuleHasPowerBean = in.readString();
        shareId = (ShareRuleHasPowerBean) in.readValue(getClass().getClassLoader());
        shareIdentity = in.readString();
        mainId = in.readString();
        iotId = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(shareRuleHasPowerBean);
        dest.writeValue(shareId);
        dest.writeString(shareIdentity);
        dest.writeString(mainId);
        dest.writeString(iotId);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<HttpResultShareRuleBean> CREATOR = new Creator<HttpResultShareRuleBean>() {
        @Override
        public HttpResultShareRuleBean createFromParcel(Parcel in) {
            return new HttpResultShareRuleBean(in);
        }

        @Override
        public HttpResultShareRuleBean[] newArray(int size) {
            return new HttpResultShareRuleBean[size];
        }
    };
}
