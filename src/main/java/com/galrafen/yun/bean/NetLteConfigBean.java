/*
 * Holds a cellular link's state as a device reports it: an int signal strength and five text
 * fields, cCID, customerID, netInfo, serviceInfo and iMEI. Gson fills it, the setters allow edits,
 * and it travels as a Parcelable holding one int followed by five strings.
 */
package com.galrafen.yun.bean;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.gson.annotations.SerializedName;

public class NetLteConfigBean implements Parcelable {
    /**
     * An int, so it is 0 when the JSON omits it.
     */
    private int signalStrength;
    /**
     * Only netInfo is mapped to a capitalised key. Gson matches the rest under their field names,
     * such as cCID and iMEI.
     */
    private String cCID;
    private String customerID;
    @SerializedName("NetInfo")
    private String netInfo;
    private String serviceInfo;
    private String iMEI;

    public int getSignalStrength() {
        return signalStrength;
    }

    public void setSignalStrength(int signalStrength) {
        this.signalStrength = signalStrength;
    }

    public String getCCID() {
        return cCID;
    }

    public void setCCID(String cCID) {
        this.cCID = cCID;
    }

    public String getCustomerID() {
        return customerID;
    }

    public void setCustomerID(String customerID) {
        this.customerID = customerID;
    }

    public String getNetInfo() {
        return netInfo;
    }

    public void setNetInfo(String netInfo) {
        this.netInfo = netInfo;
    }

    public String getServiceInfo() {
        return serviceInfo;
    }

    public void setServiceInfo(String serviceInfo) {
        this.serviceInfo = serviceInfo;
    }

    public String getIMEI() {
        return iMEI;
    }

    public void setIMEI(String iMEI) {
        this.iMEI = iMEI;
    }

    public NetLteConfigBean() {
    }

    protected NetLteConfigBean(Parcel in) {
        // Reads signalStrength, then cCID, customerID, netInfo, serviceInfo and iMEI. This mirrors
        // writeToParcel, and both must change together.
        signalStrength = in.readInt();
        cCID = in.readString();
        customerID = in.readString();
        netInfo = in.readString();
        serviceInfo = in.readString();
        iMEI = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Strings go through writeString, so null text fields come back null.
        dest.writeInt(signalStrength);
        dest.writeString(cCID);
        dest.writeString(customerID);
        dest.writeString(netInfo);
        dest.writeString(serviceInfo);
        dest.writeString(iMEI);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<NetLteConfigBean> CREATOR = new Creator<NetLteConfigBean>() {
        @Override
        public NetLteConfigBean createFromParcel(Parcel in) {
            return new NetLteConfigBean(in);
        }

        @Override
        public NetLteConfigBean[] newArray(int size) {
            return new NetLteConfigBean[size];
        }
    };
}
