/*
 * Describes a sharing rule: a nested shareRuleHasPowerBean plus share id, share identity, main id,
 * iotId and a public rule string. writeToParcel sends the nested bean through writeValue and then
 * four strings, and the Parcel constructor reads them back in that same order.
 */
package com.galrafen.yun.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class HttpResultShareRuleBean implements Parcelable {
    /**
     * readValue returns whatever object writeValue stored for this field, and the cast throws
     * ClassCastException if that is not a ShareRuleHasPowerBean.
     */
    private ShareRuleHasPowerBean shareRuleHasPowerBean;
    private String shareId;
    private String shareIdentity;
    private String mainId;
    private String iotId;
    public String rule;

    public ShareRuleHasPowerBean getShareRuleHasPowerBean() {
        return shareRuleHasPowerBean;
    }

    public void setShareRuleHasPowerBean(ShareRuleHasPowerBean shareRuleHasPowerBean) {
        this.shareRuleHasPowerBean = shareRuleHasPowerBean;
    }

    public String getShareId() {
        return shareId;
    }

    public void setShareId(String shareId) {
        this.shareId = shareId;
    }

    public String getShareIdentity() {
        return shareIdentity;
    }

    public void setShareIdentity(String shareIdentity) {
        this.shareIdentity = shareIdentity;
    }

    public String getMainId() {
        return mainId;
    }

    public void setMainId(String mainId) {
        this.mainId = mainId;
    }

    public String getIotId() {
        return iotId;
    }

    public void setIotId(String iotId) {
        this.iotId = iotId;
    }

    public HttpResultShareRuleBean() {
    }

    protected HttpResultShareRuleBean(Parcel in) {
        // Reading the nested bean first keeps step with writeToParcel, which writes it before the
        // strings; this class's loader lets readValue find app classes.
        shareRuleHasPowerBean = (ShareRuleHasPowerBean) in.readValue(getClass().getClassLoader());
        shareId = in.readString();
        shareIdentity = in.readString();
        mainId = in.readString();
        iotId = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(shareRuleHasPowerBean);
        dest.writeString(shareId);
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
