/*
 * Holds a device's reported properties in one flat bean, such as serial number, channel count,
 * device and P2P versions, network settings, light type, arm state and smart abilities. Gson maps
 * most fields from the JSON keys named in @SerializedName.
 * AliyunDevicePropertyBeanToDevicePropertyBean copies values from an AliyunDevicePropertyBean, in
 * which each property wraps a value. The Parcel constructor and writeToParcel move all twenty-five
 * fields between components. Fields the converter does not touch keep whatever Gson, a setter or a
 * Parcel gave them.
 */
package com.galrafen.yun.bean;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.gson.annotations.SerializedName;
import java.util.ArrayList;
import java.util.List;

public class DevicePropertyBean implements Parcelable {
    /**
     * The converter never sets upgradeStatus; it changes only through setUpgradeStatus, Gson's
     * UpgradeStatus key or a Parcel, where it travels as a single byte.
     */
    @SerializedName("UpgradeStatus")
    private boolean upgradeStatus;
    @SerializedName("NetLteConfigBean")
    private NetLteConfigBean netLteConfigBean;
    @SerializedName("SerialNo")
    private String serialNo;
    @SerializedName("ChanNum")
    private int chanNum;
    @SerializedName("AlarmInCount")
    private String alarmInCount;
    @SerializedName("AlarmOutCount")
    private String alarmOutCount;
    @SerializedName("DevVersion")
    private String devVersion;
    @SerializedName("BuildDate")
    private String buildDate;
    @SerializedName("P2PVersion")
    private String p2PVersion;
    @SerializedName("SSID")
    private String sSID;
    @SerializedName("LocalIP")
    private String localIP;
    @SerializedName("DeviceModel")
    private String deviceModel;
    @SerializedName("LightType")
    private int lightType;
    private NetDefaultConfigBean mNetDefaultConfigBean;
    @SerializedName("Vendor")
    private String vendor;
    @SerializedName("DevType")
    private String devType;
    @SerializedName("LastOnlineTime")
    private String lastOnlineTime;
    @SerializedName("SupportCruise")
    private int supportCruise;
    @SerializedName("ChannelStatusBeanList")
    private ArrayList<AliyunDevicePropertyBean.ChannelStatusBean> channelStatusBeanList;
    @SerializedName("TimeConfigProperty")
    private TimeConfigPropertyBean timeConfigProperty;
    @SerializedName("SmartAbilityList")
    private List<String> smartAbilityList;
    @SerializedName("ArmState")
    private int armState;
    @SerializedName("AONum")
    private int aONum;
    /**
     * Filled by Gson from NetDefaultConfigBean; the converter touches neither this field nor
     * mNetDefaultConfigBean.
     */
    @SerializedName("NetDefaultConfigBean")
    private NetDefaultConfigBean netDefaultConfigBean;
    @SerializedName("SmartAbilityV2")
    private List<Integer> smartAbilityV2;

    public boolean isUpgradeStatus() {
        return upgradeStatus;
    }

    public void setUpgradeStatus(boolean upgradeStatus) {
        this.upgradeStatus = upgradeStatus;
    }

    public NetLteConfigBean getNetLteConfigBean() {
        return netLteConfigBean;
    }

    public void setNetLteConfigBean(NetLteConfigBean netLteConfigBean) {
        this.netLteConfigBean = netLteConfigBean;
    }

    public String getSerialNo() {
        return serialNo;
    }

    public void setSerialNo(String serialNo) {
        this.serialNo = serialNo;
    }

    public int getChanNum() {
        return chanNum;
    }

    public void setChanNum(int chanNum) {
        this.chanNum = chanNum;
    }

    public String getAlarmInCount() {
        return alarmInCount;
    }

    public void setAlarmInCount(String alarmInCount) {
        this.alarmInCount = alarmInCount;
    }

    public String getAlarmOutCount() {
        return alarmOutCount;
    }

    public void setAlarmOutCount(String alarmOutCount) {
        this.alarmOutCount = alarmOutCount;
    }

    public String getDevVersion() {
        return devVersion;
    }

    public void setDevVersion(String devVersion) {
        this.devVersion = devVersion;
    }

    public String getBuildDate() {
        return buildDate;
    }

    public void setBuildDate(String buildDate) {
        this.buildDate = buildDate;
    }

    public String getP2PVersion() {
        return p2PVersion;
    }

    public void setP2PVersion(String p2PVersion) {
        this.p2PVersion = p2PVersion;
    }

    public String getSSID() {
        return sSID;
    }

    public void setSSID(String sSID) {
        this.sSID = sSID;
    }

    public String getLocalIP() {
        return localIP;
    }

    public void setLocalIP(String localIP) {
        this.localIP = localIP;
    }

    public String getDeviceModel() {
        return deviceModel;
    }

    public void setDeviceModel(String deviceModel) {
        this.deviceModel = deviceModel;
    }

    public int getLightType() {
        return lightType;
    }

    public void setLightType(int lightType) {
        this.lightType = lightType;
    }

    public NetDefaultConfigBean getmNetDefaultConfigBean() {
        return mNetDefaultConfigBean;
    }

    public void setmNetDefaultConfigBean(NetDefaultConfigBean mNetDefaultConfigBean) {
        this.mNetDefaultConfigBean = mNetDefaultConfigBean;
    }

    public String getVendor() {
        return vendor;
    }

    public void setVendor(String vendor) {
        this.vendor = vendor;
    }

    public String getDevType() {
        return devType;
    }

    public void setDevType(String devType) {
        this.devType = devType;
    }

    public String getLastOnlineTime() {
        return lastOnlineTime;
    }

    public void setLastOnlineTime(String lastOnlineTime) {
        this.lastOnlineTime = lastOnlineTime;
    }

    public int getSupportCruise() {
        return supportCruise;
    }

    public void setSupportCruise(int supportCruise) {
        this.supportCruise = supportCruise;
    }

    public ArrayList<AliyunDevicePropertyBean.ChannelStatusBean> getChannelStatusBeanList() {
        return channelStatusBeanList;
    }

    public void setChannelStatusBeanList(ArrayList<AliyunDevicePropertyBean.ChannelStatusBean> channelStatusBeanList) {
        this.channelStatusBeanList = channelStatusBeanList;
    }

    public TimeConfigPropertyBean getTimeConfigProperty() {
        return timeConfigProperty;
    }

    public void setTimeConfigProperty(TimeConfigPropertyBean timeConfigProperty) {
        this.timeConfigProperty = timeConfigProperty;
    }

    public List<String> getSmartAbilityList() {
        return smartAbilityList;
    }

    public void setSmartAbilityList(List<String> smartAbilityList) {
        this.smartAbilityList = smartAbilityList;
    }

    public int getArmState() {
        return armState;
    }

    public void setArmState(int armState) {
        this.armState = armState;
    }

    public int getAONum() {
        return aONum;
    }

    public void setAONum(int aONum) {
        this.aONum = aONum;
    }

    public NetDefaultConfigBean getNetDefaultConfigBean() {
        return netDefaultConfigBean;
    }

    public void setNetDefaultConfigBean(NetDefaultConfigBean netDefaultConfigBean) {
        this.netDefaultConfigBean = netDefaultConfigBean;
    }

    public List<Integer> getSmartAbilityV2() {
        return smartAbilityV2;
    }

    public void setSmartAbilityV2(List<Integer> smartAbilityV2) {
        this.smartAbilityV2 = smartAbilityV2;
    }

    /**
     * Copies each property from the Aliyun bean only when both its wrapper and the wrapped value
     * are non-null. A partial reply therefore updates just the properties it carries and leaves
     * the rest unchanged. The converter never reads upgradeStatus, mNetDefaultConfigBean,
     * channelStatusBeanList, timeConfigProperty or netDefaultConfigBean from the Aliyun bean.
     */
    public void AliyunDevicePropertyBeanToDevicePropertyBean(AliyunDevicePropertyBean bean) {
        // A null source leaves every field unchanged instead of throwing.
        if (bean == null) {
            return;
        }
        // Both checks are needed, because a wrapper may be absent and a present wrapper may carry
        // no value.
        if (bean.getSerialNo() != null && bean.getSerialNo().getValue() != null) {
            serialNo = bean.getSerialNo().getValue();
        }
        // For example, a wrapper holding 4 sets chanNum to 4. A missing wrapper leaves chanNum at
        // its previous value, which is 0 on a new bean. The null check on the value keeps a null
        // from being unboxed into the int field.
        if (bean.getChanNum() != null && bean.getChanNum().getValue() != null) {
            chanNum = bean.getChanNum().getValue();
        }
        // The wrapped NetLteConfigBean is stored by reference, so later changes made through
        // either bean show in both.
        if (bean.getNetLteConfig() != null && bean.getNetLteConfig().getValue() != null) {
            netLteConfigBean = bean.getNetLteConfig().getValue();
        }
        if (bean.getAlarmInCount() != null && bean.getAlarmInCount().getValue() != null) {
            alarmInCount = bean.getAlarmInCount().getValue();
        }
        if (bean.getAlarmOutCount() != null && bean.getAlarmOutCount().getValue() != null) {
            alarmOutCount = bean.getAlarmOutCount().getValue();
        }
        if (bean.getDevVersion() != null && bean.getDevVersion().getValue() != null) {
            devVersion = bean.getDevVersion().getValue();
        }
        if (bean.getBuildDate() != null && bean.getBuildDate().getValue() != null) {
            buildDate = bean.getBuildDate().getValue();
        }
        if (bean.getP2PVersion() != null && bean.getP2PVersion().getValue() != null) {
            p2PVersion = bean.getP2PVersion().getValue();
        }
        if (bean.getSSID() != null && bean.getSSID().getValue() != null) {
            sSID = bean.getSSID().getValue();
        }
        if (bean.getLocalIP() != null && bean.getLocalIP().getValue() != null) {
            localIP = bean.getLocalIP().getValue();
        }
        if (bean.getDeviceModel() != null && bean.getDeviceModel().getValue() != null) {
            deviceModel = bean.getDeviceModel().getValue();
        }
        if (bean.getLightType() != null && bean.getLightType().getValue() != null) {
            lightType = bean.getLightType().getValue();
        }
        if (bean.getVendor() != null && bean.getVendor().getValue() != null) {
            vendor = bean.getVendor().getValue();
        }
        if (bean.getDevType() != null && bean.getDevType().getValue() != null) {
            devType = bean.getDevType().getValue();
        }
        if (bean.getLastOnlineTime() != null && bean.getLastOnlineTime().getValue() != null) {
            lastOnlineTime = bean.getLastOnlineTime().getValue();
        }
        if (bean.getSupportCruise() != null && bean.getSupportCruise().getValue() != null) {
            supportCruise = bean.getSupportCruise().getValue();
        }
        if (bean.getArmState() != null && bean.getArmState().getValue() != null) {
            armState = bean.getArmState().getValue();
        }
        if (bean.getAONum() != null && bean.getAONum().getValue() != null) {
            aONum = bean.getAONum().getValue();
        }
        // The lists are also assigned by reference, replacing any earlier list instead of merging
        // into it.
        if (bean.getSmartAbilityList() != null && bean.getSmartAbilityList().getValue() != null) {
            smartAbilityList = bean.getSmartAbilityList().getValue();
        }
        if (bean.getSmartAbilityV2() != null && bean.getSmartAbilityV2().getValue() != null) {
            smartAbilityV2 = bean.getSmartAbilityV2().getValue();
        }
    }

    public DevicePropertyBean() {
    }

    protected DevicePropertyBean(Parcel in) {
        // The boolean was written as a single byte, 1 or 0, so any nonzero byte reads back as
        // true.
        upgradeStatus = in.readByte() != 0;
        netLteConfigBean = (NetLteConfigBean) in.readValue(getClass().getClassLoader());
        serialNo = in.readString();
        chanNum = in.readInt();
        alarmInCount = in.readString();
        alarmOutCount = in.readString();
        devVersion = in.readString();
        buildDate = in.readString();
        p2PVersion = in.readString();
        sSID = in.readString();
        localIP = in.readString();
        deviceModel = in.readString();
        lightType = in.readInt();
        mNetDefaultConfigBean = (NetDefaultConfigBean) in.readValue(getClass().getClassLoader());
        vendor = in.readString();
        devType = in.readString();
        lastOnlineTime = in.readString();
        supportCruise = in.readInt();
        // readValue rebuilds the list as an ArrayList, which the unchecked cast needs, and this
        // class's loader lets Parcel find the element class.
        channelStatusBeanList = (ArrayList<AliyunDevicePropertyBean.ChannelStatusBean>) in.readValue(getClass().getClassLoader());
        timeConfigProperty = (TimeConfigPropertyBean) in.readValue(getClass().getClassLoader());
        // This must stay createStringArrayList to match writeStringList.
        smartAbilityList = in.createStringArrayList();
        armState = in.readInt();
        aONum = in.readInt();
        netDefaultConfigBean = (NetDefaultConfigBean) in.readValue(getClass().getClassLoader());
        smartAbilityV2 = (List<Integer>) in.readValue(getClass().getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This write order is what the Parcel constructor expects: the boolean as a byte, strings
        // and ints directly, and every other object or non-string list through writeValue.
        // writeValue throws at run time for a type Parcel cannot write.
        dest.writeByte((byte) (upgradeStatus ? 1 : 0));
        dest.writeValue(netLteConfigBean);
        dest.writeString(serialNo);
        dest.writeInt(chanNum);
        dest.writeString(alarmInCount);
        dest.writeString(alarmOutCount);
        dest.writeString(devVersion);
        dest.writeString(buildDate);
        dest.writeString(p2PVersion);
        dest.writeString(sSID);
        dest.writeString(localIP);
        dest.writeString(deviceModel);
        dest.writeInt(lightType);
        dest.writeValue(mNetDefaultConfigBean);
        dest.writeString(vendor);
        dest.writeString(devType);
        dest.writeString(lastOnlineTime);
        dest.writeInt(supportCruise);
        dest.writeValue(channelStatusBeanList);
        dest.writeValue(timeConfigProperty);
        // writeStringList marks a null list, and createStringArrayList turns that mark back into
        // null.
        dest.writeStringList(smartAbilityList);
        dest.writeInt(armState);
        dest.writeInt(aONum);
        dest.writeValue(netDefaultConfigBean);
        dest.writeValue(smartAbilityV2);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<DevicePropertyBean> CREATOR = new Creator<DevicePropertyBean>() {
        @Override
        public DevicePropertyBean createFromParcel(Parcel in) {
            return new DevicePropertyBean(in);
        }

        @Override
        public DevicePropertyBean[] newArray(int size) {
            return new DevicePropertyBean[size];
        }
    };
}
