/*
 * Describes one device: its identifiers, product key, nickname, status, ownership, parent device
 * and channel number, plus attached property and cloud-plan objects. Fastjson fills it from JSON
 * and also accepts the keys iotId and nickName. The device type and list type are worked out
 * through DevicePkTypeUtil on request. The whole object, nested beans included, moves between
 * components as a Parcelable, so its read and write sequences must stay in step.
 */
package com.galrafen.yun.bean;

import android.os.Parcel;
import android.os.Parcelable;
import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;
import com.alibaba.fastjson.annotation.JSONField;
import com.galrafen.yun.util.DevicePkTypeUtil;

public class DeviceInfoBean extends BaseObservable implements Parcelable {
    /**
     * alternateNames lets fastjson fill deviceId from a JSON key iotId as well as from deviceId.
     */
    @JSONField(alternateNames = "iotId")
    public String deviceId;
    public String deviceName;
    public String productKey;
    private String masterUserId;
    private String fatherDeviceId;
    /**
     * This stays null unless it is set through setDeviceType or read from a Parcel; while it is
     * null, getDeviceType falls back to DevicePkTypeUtil.
     */
    private DevicePkTypeUtil.DeviceType deviceType;
    private DevicePropertyBean devicePropertyBean;
    /**
     * In the same way, deviceNickName also accepts the key nickName.
     */
    @JSONField(alternateNames = "nickName")
    public String deviceNickName;
    private String deviceTypeForPKStr;
    private String offlineTime;
    private int status;
    public int owned;
    private CloudNewBean cloudNewBean;
    private Integer channelNo;
    private String deviceId4group;
    private int hasCloudRecording;
    private String editNickName;
    public int childBound;
    private String identityId;

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public String getProductKey() {
        return productKey;
    }

    public void setProductKey(String productKey) {
        this.productKey = productKey;
    }

    public String getMasterUserId() {
        return masterUserId;
    }

    public void setMasterUserId(String masterUserId) {
        this.masterUserId = masterUserId;
    }

    public String getFatherDeviceId() {
        return fatherDeviceId;
    }

    public void setFatherDeviceId(String fatherDeviceId) {
        this.fatherDeviceId = fatherDeviceId;
    }

    public DevicePkTypeUtil.DeviceType getDeviceType() {
        // The fallback result is not stored in deviceType, so each call made while no type is set
        // asks DevicePkTypeUtil again.
        return deviceType != null ? deviceType : DevicePkTypeUtil.getDeviceType(this);
    }

    public void setDeviceType(DevicePkTypeUtil.DeviceType deviceType) {
        this.deviceType = deviceType;
    }

    public DevicePropertyBean getDevicePropertyBean() {
        return devicePropertyBean;
    }

    public void setDevicePropertyBean(DevicePropertyBean devicePropertyBean) {
        this.devicePropertyBean = devicePropertyBean;
    }

    public String getDeviceNickName() {
        return deviceNickName;
    }

    public void setDeviceNickName(String deviceNickName) {
        this.deviceNickName = deviceNickName;
    }

    public String getDeviceTypeForPKStr() {
        return deviceTypeForPKStr;
    }

    public void setDeviceTypeForPKStr(String deviceTypeForPKStr) {
        this.deviceTypeForPKStr = deviceTypeForPKStr;
    }

    public String getOfflineTime() {
        return offlineTime;
    }

    public void setOfflineTime(String offlineTime) {
        this.offlineTime = offlineTime;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    /** The name of the device's cloud plan, from the plan reply (1048688); null without one. */
    public String getCloud() {
        // Walks from cloudNewBean to its working product and then to that product, and returns
        // null as soon as any link is missing. A bean that has a plan but no working product
        // therefore yields null instead of throwing.
        return cloudNewBean == null || cloudNewBean.getWorkingProduct() == null || cloudNewBean.getWorkingProduct().getProduct() == null
                ? null : cloudNewBean.getWorkingProduct().getProduct().getName();
    }

    public int getOwned() {
        return owned;
    }

    public void setOwned(int owned) {
        this.owned = owned;
    }

    public CloudNewBean getCloudNewBean() {
        return cloudNewBean;
    }

    public void setCloudNewBean(CloudNewBean cloudNewBean) {
        this.cloudNewBean = cloudNewBean;
    }

    public Integer getChannelNo() {
        return channelNo;
    }

    public void setChannelNo(Integer channelNo) {
        this.channelNo = channelNo;
    }

    public String getDeviceId4group() {
        return deviceId4group;
    }

    public void setDeviceId4group(String deviceId4group) {
        this.deviceId4group = deviceId4group;
    }

    /**
     * The list a device stands in: 0 an NVR (its channels are fetched first), 1 a camera.
     */
    public int getDeviceListType() {
        // The choice is left to DevicePkTypeUtil.isNvrDevice, and every device for which it
        // returns false gets 1.
        return DevicePkTypeUtil.isNvrDevice(this) ? 0 : 1;
    }

    public int getHasCloudRecording() {
        return hasCloudRecording;
    }

    public void setHasCloudRecording(int hasCloudRecording) {
        this.hasCloudRecording = hasCloudRecording;
    }

    public String getEditNickName() {
        return editNickName;
    }

    public void setEditNickName(String editNickName) {
        this.editNickName = editNickName;
    }

    public void setChildBound(int childBound) {
        this.childBound = childBound;
    }

    public String getIdentityId() {
        return identityId;
    }

    public void setIdentityId(String identityId) {
        this.identityId = identityId;
    }

    public DeviceInfoBean() {
    }

    protected DeviceInfoBean(Parcel in) {
        // Reads the nineteen fields in exactly the order writeToParcel writes them. Parcel data
        // carries no field names, so adding, removing or reordering a line on only one side shifts
        // every later value into the wrong field.
        deviceId = in.readString();
        deviceName = in.readString();
        productKey = in.readString();
        masterUserId = in.readString();
        fatherDeviceId = in.readString();
        // readValue uses this class's loader so the parcel can find the enum class and the
        // DevicePropertyBean class the values were written with.
        deviceType = (DevicePkTypeUtil.DeviceType) in.readValue(getClass().getClassLoader());
        devicePropertyBean = (DevicePropertyBean) in.readValue(getClass().getClassLoader());
        deviceNickName = in.readString();
        deviceTypeForPKStr = in.readString();
        offlineTime = in.readString();
        status = in.readInt();
        owned = in.readInt();
        cloudNewBean = (CloudNewBean) in.readValue(getClass().getClassLoader());
        // channelNo is an Integer, so it goes through writeValue and readValue to keep null
        // distinct from 0; readInt could not carry null.
        channelNo = (Integer) in.readValue(Integer.class.getClassLoader());
        deviceId4group = in.readString();
        hasCloudRecording = in.readInt();
        editNickName = in.readString();
        childBound = in.readInt();
        identityId = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The int fields are always written, with 0 as their default. The object fields go through
        // writeValue, which needs a Parcelable, a Serializable or another type Parcel supports,
        // and otherwise throws at run time.
        dest.writeString(deviceId);
        dest.writeString(deviceName);
        dest.writeString(productKey);
        dest.writeString(masterUserId);
        dest.writeString(fatherDeviceId);
        dest.writeValue(deviceType);
        dest.writeValue(devicePropertyBean);
        dest.writeString(deviceNickName);
        dest.writeString(deviceTypeForPKStr);
        dest.writeString(offlineTime);
        dest.writeInt(status);
        dest.writeInt(owned);
        dest.writeValue(cloudNewBean);
        dest.writeValue(channelNo);
        dest.writeString(deviceId4group);
        dest.writeInt(hasCloudRecording);
        dest.writeString(editNickName);
        dest.writeInt(childBound);
        dest.writeString(identityId);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<DeviceInfoBean> CREATOR = new Creator<DeviceInfoBean>() {
        @Override
        public DeviceInfoBean createFromParcel(Parcel in) {
            return new DeviceInfoBean(in);
        }

        @Override
        public DeviceInfoBean[] newArray(int size) {
            return new DeviceInfoBean[size];
        }
    };
}
