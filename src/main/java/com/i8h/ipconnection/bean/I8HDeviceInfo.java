/*
 * Describes one device known to the direct-IP client: its address, login details, channels and
 * rights, with a fallback for its type. Gson fills or copies it by field name, and data binding
 * observes it. Android parcels pass it between components by writing and reading every field in
 * one fixed order. Instances sort by device name.
 */
package com.i8h.ipconnection.bean;

import com.google.gson.annotations.SerializedName;

import android.os.Parcel;
import android.os.Parcelable;
import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;
import java.util.ArrayList;

public class I8HDeviceInfo extends BaseObservable implements Parcelable, Comparable<I8HDeviceInfo> {
    private I8HPermissionType permissionType;
    private I8HDevicePermissionBean permissionBean;
    /**
     * The preview helper treats -1 as the whole device and then keys the entry by its serial
     * alone.
     */
    private int channelNO;
    /**
     * Read-only here; the preview helper lists channels 1 through this number when channelList is
     * null or empty.
     */
    private int chanNum;
    /**
     * Channel numbers to play; when this is null or empty, the preview helper falls back on
     * chanNum.
     */
    private ArrayList<Integer> channelList;
    private String serialNo;
    private String deviceName;
    private String userName;
    private String ip;
    private int port;
    private int rtspPort;
    private String passWord;
    /**
     * Copied explicitly into each per-channel copy that the preview helper builds.
     */
    private long operator;
    private I8HDeviceType deviceType;
    private int isLogin;
    private boolean xhr;
    /**
     * Gson reads this from the key DVRType; getDeviceType consults it only while deviceType is
     * null.
     */
    @SerializedName("DVRType")
    private int dVRType;
    private String alarmInNum;
    private String alarmOutNum;
    private String deviceTypeStr;

    public I8HPermissionType getPermissionType() {
        return permissionType;
    }

    public void setPermissionType(I8HPermissionType permissionType) {
        this.permissionType = permissionType;
    }

    public I8HDevicePermissionBean getPermissionBean() {
        return permissionBean;
    }

    public void setPermissionBean(I8HDevicePermissionBean permissionBean) {
        this.permissionBean = permissionBean;
    }

    public int getChannelNO() {
        return channelNO;
    }

    public void setChannelNO(int channelNO) {
        this.channelNO = channelNO;
    }

    public int getChanNum() {
        return chanNum;
    }

    public ArrayList<Integer> getChannelList() {
        return channelList;
    }

    public void setChannelList(ArrayList<Integer> channelList) {
        this.channelList = channelList;
    }

    public String getSerialNo() {
        return serialNo;
    }

    public void setSerialNo(String serialNo) {
        this.serialNo = serialNo;
    }

    @Bindable
    public String getDeviceName() {
        return deviceName;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
        // Unlike every other setter here, this one notifies data-binding observers after the
        // change; the others change fields silently.
        notifyPropertyChanged(56);
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getIp() {
        return ip;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }

    public int getPort() {
        return port;
    }

    public void setPort(int port) {
        this.port = port;
    }

    public int getRtspPort() {
        return rtspPort;
    }

    public void setRtspPort(int rtspPort) {
        this.rtspPort = rtspPort;
    }

    public String getPassWord() {
        return passWord;
    }

    public void setPassWord(String passWord) {
        this.passWord = passWord;
    }

    public long getOperator() {
        return operator;
    }

    public void setOperator(long operator) {
        this.operator = operator;
    }

    /** The type the login reply names, else the one its DVRType gives (3 is an IPC, as in the LAN search list). */
    public I8HDeviceType getDeviceType() {
        // Never returns null: an unset type with any dVRType other than 3, including the default
        // 0, gives NVR.
        return deviceType != null ? deviceType : dVRType == 3 ? I8HDeviceType.IPC : I8HDeviceType.NVR;
    }

    public void setDeviceType(I8HDeviceType deviceType) {
        this.deviceType = deviceType;
    }

    public int getIsLogin() {
        return isLogin;
    }

    public void setIsLogin(int isLogin) {
        this.isLogin = isLogin;
    }

    public boolean isXhr() {
        return xhr;
    }

    public void setXhr(boolean xhr) {
        this.xhr = xhr;
    }

    public int getDVRType() {
        return dVRType;
    }

    public String getAlarmInNum() {
        return alarmInNum;
    }

    public String getAlarmOutNum() {
        return alarmOutNum;
    }

    public void setDeviceTypeStr(String deviceTypeStr) {
        this.deviceTypeStr = deviceTypeStr;
    }

    @Override
    public int compareTo(I8HDeviceInfo o) {
        // Null names compare as empty strings, so they sort first. The comparison is
        // case-sensitive by char code, so "Zone" sorts before "alpha".
        String a = deviceName == null ? "" : deviceName;
        String b = o.deviceName == null ? "" : o.deviceName;
        return a.compareTo(b);
    }

    public I8HDeviceInfo() {
    }

    /**
     * Reads in exactly the order writeToParcel writes. A field added, removed or moved in one must
     * change in the other, or every later value is misread.
     */
    protected I8HDeviceInfo(Parcel in) {
        // Uses this class's loader so readValue can resolve the app's own enum and bean classes.
        permissionType = (I8HPermissionType) in.readValue(getClass().getClassLoader());
        permissionBean = (I8HDevicePermissionBean) in.readValue(getClass().getClassLoader());
        channelNO = in.readInt();
        chanNum = in.readInt();
        channelList = (ArrayList<Integer>) in.readValue(getClass().getClassLoader());
        serialNo = in.readString();
        deviceName = in.readString();
        userName = in.readString();
        ip = in.readString();
        port = in.readInt();
        rtspPort = in.readInt();
        passWord = in.readString();
        operator = in.readLong();
        deviceType = (I8HDeviceType) in.readValue(getClass().getClassLoader());
        isLogin = in.readInt();
        // The boolean travels as one byte, 1 for true and 0 for false.
        xhr = in.readByte() != 0;
        dVRType = in.readInt();
        alarmInNum = in.readString();
        alarmOutNum = in.readString();
        deviceTypeStr = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue records each value's kind along with it, so readValue can rebuild the enums,
        // the permission bean and the list, nulls included.
        dest.writeValue(permissionType);
        dest.writeValue(permissionBean);
        dest.writeInt(channelNO);
        dest.writeInt(chanNum);
        dest.writeValue(channelList);
        dest.writeString(serialNo);
        dest.writeString(deviceName);
        dest.writeString(userName);
        dest.writeString(ip);
        dest.writeInt(port);
        dest.writeInt(rtspPort);
        dest.writeString(passWord);
        dest.writeLong(operator);
        dest.writeValue(deviceType);
        dest.writeInt(isLogin);
        dest.writeByte((byte) (xhr ? 1 : 0));
        dest.writeInt(dVRType);
        dest.writeString(alarmInNum);
        dest.writeString(alarmOutNum);
        dest.writeString(deviceTypeStr);
    }

    @Override
    public int describeContents() {
        // No file descriptors are carried, so the flags are zero.
        return 0;
    }

    /**
     * Android looks up this static CREATOR to rebuild instances from a parcel.
     */
    public static final Creator<I8HDeviceInfo> CREATOR = new Creator<I8HDeviceInfo>() {
        @Override
        public I8HDeviceInfo createFromParcel(Parcel in) {
            return new I8HDeviceInfo(in);
        }

        @Override
        public I8HDeviceInfo[] newArray(int size) {
            return new I8HDeviceInfo[size];
        }
    };

    /**
     * The preview helper expands an NVR into one entry per channel and plays any other device as a
     * single entry.
     */
    public static enum I8HDeviceType {
        IPC, NVR
    }

    public static enum I8HPermissionType {
        OK_PERMISSION, GETING_PERMISSION, NONE_PERMISSION
    }
}
