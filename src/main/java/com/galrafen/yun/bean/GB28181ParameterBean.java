/*
 * Holds the GB28181 parameter set shown and edited in the UI: alarm and channel lists, multicast
 * settings, two SIP server entries with IP, code, zone, port and password, a device id, keepalive,
 * expiry and local port values. It extends BaseObservable, so the setters for the multicast
 * fields, the SIP IPs and the per-server code, zone, port and password fields call
 * notifyPropertyChanged with a data-binding id so bound views refresh; the stream, command, talk,
 * count, device id, keepalive, expiry and local port setters do not notify. The object is
 * parcelled field by field in one fixed order shared by the Parcel constructor and writeToParcel.
 */
package com.galrafen.yun.bean;

import android.os.Parcel;
import android.os.Parcelable;
import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;
import com.google.gson.annotations.SerializedName;
import java.util.List;

public class GB28181ParameterBean extends BaseObservable implements Parcelable {
    /**
     * Many fields are public, so code can write them without a setter; such a write skips
     * notifyPropertyChanged and bound views are not told of the change.
     */
    public List<InfoBean> alarmInfo;
    public List<InfoBean> chanInfo;
    public String multicastAddr;
    /**
     * multicastPort, sIP1Port and sIP2Port are plain ints; nothing here limits them to a port
     * range, so any int set through the setters is kept and parcelled.
     */
    public int multicastPort;
    public String sip1ip;
    public String sip2ip;
    private int onlineStatus;
    public int streamType;
    public int cmdTranType;
    public int talkOverTCP;
    public int alarmNum;
    public int chanNum;
    /**
     * Only ResultCode carries a Gson name; the other fields have no annotation and, under default
     * Gson settings, match JSON keys by their own field names.
     */
    @SerializedName("ResultCode")
    private int resultCode;
    public int multicastEnable;
    public String sIP1Code;
    public String sIP2Code;
    public String sIP1Zone;
    public String sIP2Zone;
    public int sIP1Port;
    public int sIP2Port;
    public String sIP1Password;
    public String sIP2Password;
    private String sIPDeviceID;
    private int keepalive;
    private int keepaliveCnt;
    private int expires;
    private int localPort;

    /** One GB28181 channel or alarm input: its national-standard id and its level. */
    public static class InfoBean implements java.io.Serializable {
        public String chanID;
        public int level;

        public void setChanID(String chanID) {
            this.chanID = chanID;
        }

        public void setLevel(int level) {
            this.level = level;
        }
    }

    public List<InfoBean> getAlarmInfo() {
        return alarmInfo;
    }

    public List<InfoBean> getChanInfo() {
        return chanInfo;
    }

    @Bindable
    public String getMulticastAddr() {
        return multicastAddr;
    }

    public void setMulticastAddr(String multicastAddr) {
        this.multicastAddr = multicastAddr;
        // notifyPropertyChanged signals only listeners registered for the given id, so writing the
        // public field directly instead of calling this setter leaves bound views stale.
        notifyPropertyChanged(122);
    }

    @Bindable
    public int getMulticastPort() {
        return multicastPort;
    }

    public void setMulticastPort(int multicastPort) {
        this.multicastPort = multicastPort;
        notifyPropertyChanged(124);
    }

    @Bindable
    public String getSip1ip() {
        return sip1ip;
    }

    public void setSip1ip(String sip1ip) {
        this.sip1ip = sip1ip;
        notifyPropertyChanged(199);
    }

    @Bindable
    public String getSip2ip() {
        return sip2ip;
    }

    public void setSip2ip(String sip2ip) {
        this.sip2ip = sip2ip;
        notifyPropertyChanged(200);
    }

    public int getOnlineStatus() {
        return onlineStatus;
    }

    public int getStreamType() {
        return streamType;
    }

    public void setStreamType(int streamType) {
        this.streamType = streamType;
    }

    public int getCmdTranType() {
        return cmdTranType;
    }

    public void setCmdTranType(int cmdTranType) {
        this.cmdTranType = cmdTranType;
    }

    public int getTalkOverTCP() {
        return talkOverTCP;
    }

    public void setTalkOverTCP(int talkOverTCP) {
        this.talkOverTCP = talkOverTCP;
    }

    public void setAlarmNum(int alarmNum) {
        this.alarmNum = alarmNum;
    }

    public void setChanNum(int chanNum) {
        this.chanNum = chanNum;
    }

    public int getResultCode() {
        return resultCode;
    }

    @Bindable
    public int getMulticastEnable() {
        return multicastEnable;
    }

    public void setMulticastEnable(int multicastEnable) {
        this.multicastEnable = multicastEnable;
        notifyPropertyChanged(123);
    }

    /**
     * Each SIP server field has its own notification id, so a change to server 1 does not signal
     * listeners of server 2's matching field.
     */
    public void setsIP1Code(String sIP1Code) {
        this.sIP1Code = sIP1Code;
        notifyPropertyChanged(165);
    }

    public void setsIP2Code(String sIP2Code) {
        this.sIP2Code = sIP2Code;
        notifyPropertyChanged(169);
    }

    public void setsIP1Zone(String sIP1Zone) {
        this.sIP1Zone = sIP1Zone;
        notifyPropertyChanged(168);
    }

    public void setsIP2Zone(String sIP2Zone) {
        this.sIP2Zone = sIP2Zone;
        notifyPropertyChanged(172);
    }

    public void setsIP1Port(int sIP1Port) {
        this.sIP1Port = sIP1Port;
        notifyPropertyChanged(167);
    }

    public void setsIP2Port(int sIP2Port) {
        this.sIP2Port = sIP2Port;
        notifyPropertyChanged(171);
    }

    public void setsIP1Password(String sIP1Password) {
        this.sIP1Password = sIP1Password;
        notifyPropertyChanged(166);
    }

    public void setsIP2Password(String sIP2Password) {
        this.sIP2Password = sIP2Password;
        notifyPropertyChanged(170);
    }

    public String getsIPDeviceID() {
        return sIPDeviceID;
    }

    public void setsIPDeviceID(String sIPDeviceID) {
        this.sIPDeviceID = sIPDeviceID;
    }

    public int getKeepalive() {
        return keepalive;
    }

    public void setKeepalive(int keepalive) {
        this.keepalive = keepalive;
    }

    public int getKeepaliveCnt() {
        return keepaliveCnt;
    }

    public void setKeepaliveCnt(int keepaliveCnt) {
        this.keepaliveCnt = keepaliveCnt;
    }

    public int getExpires() {
        return expires;
    }

    public void setExpires(int expires) {
        this.expires = expires;
    }

    public int getLocalPort() {
        return localPort;
    }

    public void setLocalPort(int localPort) {
        this.localPort = localPort;
    }

    public GB28181ParameterBean() {
    }

    protected GB28181ParameterBean(Parcel in) {
        // readValue rebuilds each list element; InfoBean is Serializable, so elements come back
        // through Java deserialization, and a null list stays null. The cast is unchecked.
        alarmInfo = (List<InfoBean>) in.readValue(getClass().getClassLoader());
        chanInfo = (List<InfoBean>) in.readValue(getClass().getClassLoader());
        multicastAddr = in.readString();
        multicastPort = in.readInt();
        sip1ip = in.readString();
        sip2ip = in.readString();
        // onlineStatus is private and has only a getter; its value comes from Gson or from this
        // constructor.
        onlineStatus = in.readInt();
        streamType = in.readInt();
        cmdTranType = in.readInt();
        talkOverTCP = in.readInt();
        alarmNum = in.readInt();
        chanNum = in.readInt();
        resultCode = in.readInt();
        multicastEnable = in.readInt();
        sIP1Code = in.readString();
        sIP2Code = in.readString();
        sIP1Zone = in.readString();
        sIP2Zone = in.readString();
        sIP1Port = in.readInt();
        sIP2Port = in.readInt();
        sIP1Password = in.readString();
        sIP2Password = in.readString();
        // sIPDeviceID through localPort follow the SIP passwords; a field added anywhere must be
        // added at the same position here and in writeToParcel.
        sIPDeviceID = in.readString();
        keepalive = in.readInt();
        keepaliveCnt = in.readInt();
        expires = in.readInt();
        localPort = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue writes a list marker, the size and then each InfoBean through
        // writeSerializable, since InfoBean is Serializable and not Parcelable.
        dest.writeValue(alarmInfo);
        dest.writeValue(chanInfo);
        dest.writeString(multicastAddr);
        dest.writeInt(multicastPort);
        dest.writeString(sip1ip);
        dest.writeString(sip2ip);
        dest.writeInt(onlineStatus);
        dest.writeInt(streamType);
        dest.writeInt(cmdTranType);
        dest.writeInt(talkOverTCP);
        dest.writeInt(alarmNum);
        dest.writeInt(chanNum);
        dest.writeInt(resultCode);
        dest.writeInt(multicastEnable);
        dest.writeString(sIP1Code);
        dest.writeString(sIP2Code);
        dest.writeString(sIP1Zone);
        dest.writeString(sIP2Zone);
        dest.writeInt(sIP1Port);
        dest.writeInt(sIP2Port);
        dest.writeString(sIP1Password);
        dest.writeString(sIP2Password);
        dest.writeString(sIPDeviceID);
        dest.writeInt(keepalive);
        dest.writeInt(keepaliveCnt);
        dest.writeInt(expires);
        dest.writeInt(localPort);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<GB28181ParameterBean> CREATOR = new Creator<GB28181ParameterBean>() {
        @Override
        public GB28181ParameterBean createFromParcel(Parcel in) {
            return new GB28181ParameterBean(in);
        }

        @Override
        public GB28181ParameterBean[] newArray(int size) {
            return new GB28181ParameterBean[size];
        }
    };
}
