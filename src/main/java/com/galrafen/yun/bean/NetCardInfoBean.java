/*
 * Holds one network interface's addressing setup: default route, address, netmask, MAC address,
 * DHCP and auto-DNS values, two DNS servers and three ports. It has setters only and travels as a
 * Parcelable. The Parcel constructor and writeToParcel handle all eleven fields in one order.
 */
package com.galrafen.yun.bean;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.gson.annotations.SerializedName;

public class NetCardInfoBean implements Parcelable {
    /**
     * Only DefaultRoute and RTMPPort have explicit JSON keys. Gson matches the rest by field name,
     * so fields such as iP and hTTPPort are read and written under exactly those spellings.
     */
    @SerializedName("DefaultRoute")
    private String defaultRoute;
    private String iP;
    /**
     * int fields default to 0 when the JSON omits them, so 0 cannot be told apart from an absent
     * value.
     */
    private int dHCP;
    private String netmask;
    private String macAddress;
    private int hTTPPort;
    private int rTSPPort;
    @SerializedName("RTMPPort")
    private int rTMPPort;
    private int autoDNS;
    private String mainDNS;
    private String subDNS;

    public void setDefaultRoute(String defaultRoute) {
        this.defaultRoute = defaultRoute;
    }

    public void setIP(String iP) {
        this.iP = iP;
    }

    public void setDHCP(int dHCP) {
        this.dHCP = dHCP;
    }

    public void setNetmask(String netmask) {
        this.netmask = netmask;
    }

    public void setMacAddress(String macAddress) {
        this.macAddress = macAddress;
    }

    public void setHTTPPort(int hTTPPort) {
        this.hTTPPort = hTTPPort;
    }

    public void setRTSPPort(int rTSPPort) {
        this.rTSPPort = rTSPPort;
    }

    public void setRTMPPort(int rTMPPort) {
        this.rTMPPort = rTMPPort;
    }

    public void setAutoDNS(int autoDNS) {
        this.autoDNS = autoDNS;
    }

    public void setMainDNS(String mainDNS) {
        this.mainDNS = mainDNS;
    }

    public void setSubDNS(String subDNS) {
        this.subDNS = subDNS;
    }

    public NetCardInfoBean() {
    }

    protected NetCardInfoBean(Parcel in) {
        // Strings and ints are mixed here. Each read must use the same type and position as its
        // write, or every later field comes back wrong.
        defaultRoute = in.readString();
        iP = in.readString();
        dHCP = in.readInt();
        netmask = in.readString();
        macAddress = in.readString();
        hTTPPort = in.readInt();
        rTSPPort = in.readInt();
        rTMPPort = in.readInt();
        autoDNS = in.readInt();
        mainDNS = in.readString();
        subDNS = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(defaultRoute);
        dest.writeString(iP);
        dest.writeInt(dHCP);
        dest.writeString(netmask);
        dest.writeString(macAddress);
        dest.writeInt(hTTPPort);
        dest.writeInt(rTSPPort);
        dest.writeInt(rTMPPort);
        dest.writeInt(autoDNS);
        dest.writeString(mainDNS);
        dest.writeString(subDNS);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<NetCardInfoBean> CREATOR = new Creator<NetCardInfoBean>() {
        @Override
        public NetCardInfoBean createFromParcel(Parcel in) {
            return new NetCardInfoBean(in);
        }

        @Override
        public NetCardInfoBean[] newArray(int size) {
            return new NetCardInfoBean[size];
        }
    };
}
