/*
 * Holds flow information for a 4G card: package name and expiry, remaining, used and total flow,
 * remaining time and a purchase link, tied to a device by iotId. Only iotId has a setter, so in
 * this class the other fields are assigned only by the parcel constructor.
 */
package com.galrafen.yun.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class Card4GFlowInfoBean implements Parcelable {
    private int expiredTime;
    private String packageName;
    private String iotId;
    private int packageExpired;
    /**
     * This is kept as text, unlike the int usedFlow and totalFlow, so it is written with
     * writeString and needs parsing before any arithmetic with them.
     */
    private String remainingFlow;
    private int remainingTime;
    private int usedFlow;
    private int totalFlow;
    private String purchaseUrl;

    public int getExpiredTime() {
        return expiredTime;
    }

    public String getPackageName() {
        return packageName;
    }

    public String getIotId() {
        return iotId;
    }

    public void setIotId(String iotId) {
        this.iotId = iotId;
    }

    public int getPackageExpired() {
        return packageExpired;
    }

    public String getRemainingFlow() {
        return remainingFlow;
    }

    public int getRemainingTime() {
        return remainingTime;
    }

    public int getUsedFlow() {
        return usedFlow;
    }

    public int getTotalFlow() {
        return totalFlow;
    }

    public String getPurchaseUrl() {
        return purchaseUrl;
    }

    public Card4GFlowInfoBean() {
    }

    protected Card4GFlowInfoBean(Parcel in) {
        // Ints and strings are interleaved here, so each read must match the type and position of
        // the corresponding write below, or everything from that point on is misread.
        expiredTime = in.readInt();
        packageName = in.readString();
        iotId = in.readString();
        packageExpired = in.readInt();
        remainingFlow = in.readString();
        remainingTime = in.readInt();
        usedFlow = in.readInt();
        totalFlow = in.readInt();
        purchaseUrl = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(expiredTime);
        dest.writeString(packageName);
        dest.writeString(iotId);
        dest.writeInt(packageExpired);
        dest.writeString(remainingFlow);
        dest.writeInt(remainingTime);
        dest.writeInt(usedFlow);
        dest.writeInt(totalFlow);
        dest.writeString(purchaseUrl);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<Card4GFlowInfoBean> CREATOR = new Creator<Card4GFlowInfoBean>() {
        @Override
        public Card4GFlowInfoBean createFromParcel(Parcel in) {
            return new Card4GFlowInfoBean(in);
        }

        @Override
        public Card4GFlowInfoBean[] newArray(int size) {
            return new Card4GFlowInfoBean[size];
        }
    };
}
