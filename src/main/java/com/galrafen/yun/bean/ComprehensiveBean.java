/*
 * Bundles a VersionBean and a ServerNotifyBean, filled through setters, and passes them between
 * Android components as a Parcelable. Both are written with writeValue and read back in the same
 * order with this class's loader, so either may be null after unparceling. writeValue throws at
 * runtime if a non-null value has a type Parcel cannot write.
 */
package com.galrafen.yun.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class ComprehensiveBean implements Parcelable {
    private VersionBean versionInfo;
    private ServerNotifyBean notifyInfo;

    public VersionBean getVersionInfo() {
        return versionInfo;
    }

    public ServerNotifyBean getNotifyInfo() {
        return notifyInfo;
    }

    public void setVersionInfo(VersionBean versionInfo) {
        this.versionInfo = versionInfo;
    }

    public void setNotifyInfo(ServerNotifyBean notifyInfo) {
        this.notifyInfo = notifyInfo;
    }

    public ComprehensiveBean() {
    }

    protected ComprehensiveBean(Parcel in) {
        versionInfo = (VersionBean) in.readValue(getClass().getClassLoader());
        notifyInfo = (ServerNotifyBean) in.readValue(getClass().getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(versionInfo);
        dest.writeValue(notifyInfo);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<ComprehensiveBean> CREATOR = new Creator<ComprehensiveBean>() {
        @Override
        public ComprehensiveBean createFromParcel(Parcel in) {
            return new ComprehensiveBean(in);
        }

        @Override
        public ComprehensiveBean[] newArray(int size) {
            return new ComprehensiveBean[size];
        }
    };
}
