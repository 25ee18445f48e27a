/*
 * Holds a device's property snapshot as read from JSON. Each property key maps to a wrapper object
 * with a value and a time. Gson fills ValueBean's value with the type named in the field's generic
 * argument, such as Integer, String, a list or a NetLteConfigBean. AlarmSwitch has its own
 * settable wrapper, so the switch state can be changed and passed on. Only alarmSwitch goes
 * through the Parcelable methods, so every other property comes back null in a parceled copy.
 * ChannelStatusBean is a separate holder for one channel's status, device name and light type.
 */
package com.galrafen.yun.bean;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.gson.annotations.SerializedName;

public class AliyunDevicePropertyBean implements Parcelable {
    /**
     * Unlike the other properties, this uses its own Parcelable wrapper instead of ValueBean,
     * which lets it cross a Parcel.
     */
    @SerializedName("AlarmSwitch")
    private AlarmSwitchBean alarmSwitch;
    /**
     * The remaining properties share ValueBean's value-and-time shape. A key missing from the
     * reply leaves its field null, so the wrapper must be checked before calling getValue.
     */
    @SerializedName("SerialNo")
    private ValueBean<String> serialNo;
    @SerializedName("ChanNum")
    private ValueBean<Integer> chanNum;
    @SerializedName("NetLteConfig")
    private ValueBean<NetLteConfigBean> netLteConfig;
    /**
     * The count is declared as String, so Gson keeps a numeric count as its text; for example, 4
     * becomes "4".
     */
    @SerializedName("AlarmInCount")
    private ValueBean<String> alarmInCount;
    @SerializedName("AlarmOutCount")
    private ValueBean<String> alarmOutCount;
    @SerializedName("DevVersion")
    private ValueBean<String> devVersion;
    @SerializedName("BuildDate")
    private ValueBean<String> buildDate;
    @SerializedName("P2PVersion")
    private ValueBean<String> p2PVersion;
    @SerializedName("SSID")
    private ValueBean<String> sSID;
    @SerializedName("LocalIP")
    private ValueBean<String> localIP;
    @SerializedName("DeviceModel")
    private ValueBean<String> deviceModel;
    @SerializedName("LightType")
    private ValueBean<Integer> lightType;
    @SerializedName("Vendor")
    private ValueBean<String> vendor;
    @SerializedName("DevType")
    private ValueBean<String> devType;
    @SerializedName("LastOnlineTime")
    private ValueBean<String> lastOnlineTime;
    @SerializedName("SupportCruise")
    private ValueBean<Integer> supportCruise;
    @SerializedName("ArmState")
    private ValueBean<Integer> armState;
    @SerializedName("AONum")
    private ValueBean<Integer> aONum;
    /**
     * The smart abilities come in two forms: names in SmartAbilityList and numeric codes in
     * SmartAbilityV2. Each field is filled only when its key is in the reply.
     */
    @SerializedName("SmartAbilityList")
    private ValueBean<java.util.List<String>> smartAbilityList;
    @SerializedName("SmartAbilityV2")
    private ValueBean<java.util.List<Integer>> smartAbilityV2;

    public AlarmSwitchBean getAlarmSwitch() {
        return alarmSwitch;
    }

    public void setAlarmSwitch(AlarmSwitchBean alarmSwitch) {
        this.alarmSwitch = alarmSwitch;
    }

    public ValueBean<String> getSerialNo() {
        return serialNo;
    }

    public ValueBean<Integer> getChanNum() {
        return chanNum;
    }

    /** A 4G device's LTE state (signal, CCID, operator ...). */
    public ValueBean<NetLteConfigBean> getNetLteConfig() {
        return netLteConfig;
    }

    public ValueBean<String> getAlarmInCount() {
        return alarmInCount;
    }

    public ValueBean<String> getAlarmOutCount() {
        return alarmOutCount;
    }

    public ValueBean<String> getDevVersion() {
        return devVersion;
    }

    public ValueBean<String> getBuildDate() {
        return buildDate;
    }

    public ValueBean<String> getP2PVersion() {
        return p2PVersion;
    }

    public ValueBean<String> getSSID() {
        return sSID;
    }

    public ValueBean<String> getLocalIP() {
        return localIP;
    }

    public ValueBean<String> getDeviceModel() {
        return deviceModel;
    }

    public ValueBean<Integer> getLightType() {
        return lightType;
    }

    public ValueBean<String> getVendor() {
        return vendor;
    }

    public ValueBean<String> getDevType() {
        return devType;
    }

    public ValueBean<String> getLastOnlineTime() {
        return lastOnlineTime;
    }

    public ValueBean<Integer> getSupportCruise() {
        return supportCruise;
    }

    public ValueBean<Integer> getArmState() {
        return armState;
    }

    public ValueBean<Integer> getAONum() {
        return aONum;
    }

    public ValueBean<java.util.List<String>> getSmartAbilityList() {
        return smartAbilityList;
    }

    public ValueBean<java.util.List<Integer>> getSmartAbilityV2() {
        return smartAbilityV2;
    }

    /**
     * A generic wrapper for one property. T comes from the declaring field, so Gson builds value
     * as that type; for example, ChanNum's value becomes an Integer.
     */
    public static class ValueBean<T> {
        private T value;
        /**
         * Filled from the reply's time key but has no getter here.
         */
        private long time;

        public T getValue() {
            return value;
        }
    }

    public AliyunDevicePropertyBean() {
    }

    protected AliyunDevicePropertyBean(Parcel in) {
        // The class loader lets readValue find AlarmSwitchBean's CREATOR. A null alarmSwitch comes
        // back as null.
        alarmSwitch = (AlarmSwitchBean) in.readValue(getClass().getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes only alarmSwitch, matching the single read in the Parcel constructor.
        dest.writeValue(alarmSwitch);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<AliyunDevicePropertyBean> CREATOR = new Creator<AliyunDevicePropertyBean>() {
        @Override
        public AliyunDevicePropertyBean createFromParcel(Parcel in) {
            return new AliyunDevicePropertyBean(in);
        }

        @Override
        public AliyunDevicePropertyBean[] newArray(int size) {
            return new AliyunDevicePropertyBean[size];
        }
    };

    /**
     * Has the same value shape as ValueBean but with an int that is settable and Parcelable, so a
     * changed switch state can be stored on the bean and parceled.
     */
    public static class AlarmSwitchBean implements Parcelable {
        /**
         * The key is a lowercase value, like ValueBean's field, and not capitalized like the outer
         * property keys.
         */
        @SerializedName("value")
        private int value;

        public int getValue() {
            return value;
        }

        public void setValue(int value) {
            this.value = value;
        }

        public AlarmSwitchBean() {
        }

        protected AlarmSwitchBean(Parcel in) {
            value = in.readInt();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(value);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<AlarmSwitchBean> CREATOR = new Creator<AlarmSwitchBean>() {
            @Override
            public AlarmSwitchBean createFromParcel(Parcel in) {
                return new AlarmSwitchBean(in);
            }

            @Override
            public AlarmSwitchBean[] newArray(int size) {
                return new AlarmSwitchBean[size];
            }
        };
    }

    /**
     * Built in code from a status and a device name. lightType is filled only when Gson reads a
     * LightType key, and stays 0 for beans made by this constructor.
     */
    public static class ChannelStatusBean {
        private int status;
        private String deviceName;
        @SerializedName("LightType")
        private int lightType;

        public ChannelStatusBean(int status, String deviceName) {
            this.status = status;
            this.deviceName = deviceName;
        }

        public int getStatus() {
            return status;
        }

        public String getDeviceName() {
            return deviceName;
        }

        public int getLightType() {
            return lightType;
        }
    }
}
