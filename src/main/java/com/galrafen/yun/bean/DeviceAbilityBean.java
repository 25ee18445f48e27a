/*
 * Keeps three device abilities (person detection, motion detection and video hiding) as a
 * three-valued Type, and carries them between Android components as a Parcelable. Values are
 * filled from an AliyunDeviceAbilityBean through toType. The isHas getters return the Type itself,
 * not a boolean.
 */
package com.galrafen.yun.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class DeviceAbilityBean implements Parcelable {
    private Type hasPersonDetect;
    private Type hasMotionDetect;
    private Type hasVideoHide;

    public Type isHasPersonDetect() {
        return hasPersonDetect;
    }

    public Type isHasMotionDetect() {
        return hasMotionDetect;
    }

    public Type isHasVideoHide() {
        return hasVideoHide;
    }

    public DeviceAbilityBean() {
    }

    /** Once the device has answered, each function is TRUE or FALSA (UNINITIALIZED only before that). */
    public void AliyunDeviceAbilityBeanToDeviceAbilityBean(AliyunDeviceAbilityBean bean) {
        // Each Aliyun ability is converted on its own, so the three results are independent.
        hasPersonDetect = toType(bean.getPersonDetect());
        hasMotionDetect = toType(bean.getMotionDetect());
        hasVideoHide = toType(bean.getVideoHide());
    }

    /**
     * Null and 0 both map to FALSA, and any other number maps to TRUE, so 1 or 2 give TRUE. The
     * null check comes first, so a null Integer is never unboxed.
     */
    private static Type toType(Integer value) {
        return value != null && value != 0 ? Type.TRUE : Type.FALSA;
    }

    protected DeviceAbilityBean(Parcel in) {
        // Reads the three values in the order writeToParcel writes them. Type is an enum, so
        // writeValue stores it as a Serializable and readValue restores it.
        hasPersonDetect = (Type) in.readValue(getClass().getClassLoader());
        hasMotionDetect = (Type) in.readValue(getClass().getClassLoader());
        hasVideoHide = (Type) in.readValue(getClass().getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(hasPersonDetect);
        dest.writeValue(hasMotionDetect);
        dest.writeValue(hasVideoHide);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<DeviceAbilityBean> CREATOR = new Creator<DeviceAbilityBean>() {
        @Override
        public DeviceAbilityBean createFromParcel(Parcel in) {
            return new DeviceAbilityBean(in);
        }

        @Override
        public DeviceAbilityBean[] newArray(int size) {
            return new DeviceAbilityBean[size];
        }
    };

    public static enum Type {
        TRUE, FALSA, UNINITIALIZED
    }
}
