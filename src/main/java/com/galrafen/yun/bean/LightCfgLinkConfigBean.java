/*
 * Extends the shared link schedule with three int settings read from JSON as Enable, AlarmMode and
 * Duration, and parcels them after the base fields.
 */
package com.galrafen.yun.bean;

import android.os.Parcel;
import com.google.gson.annotations.SerializedName;

public class LightCfgLinkConfigBean extends LinkBaseConfigBean {
    @SerializedName("Enable")
    private int enable;
    @SerializedName("AlarmMode")
    private int alarmMode;
    @SerializedName("Duration")
    private int duration;

    public int getEnable() {
        return enable;
    }

    public void setEnable(int enable) {
        this.enable = enable;
    }

    public int getAlarmMode() {
        return alarmMode;
    }

    public void setAlarmMode(int alarmMode) {
        this.alarmMode = alarmMode;
    }

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public LightCfgLinkConfigBean() {
    }

    protected LightCfgLinkConfigBean(Parcel in) {
        // The base fields come first in the parcel, so super(in) must run before the three reads,
        // just as writeToParcel calls super first.
        super(in);
        enable = in.readInt();
        alarmMode = in.readInt();
        duration = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(enable);
        dest.writeInt(alarmMode);
        dest.writeInt(duration);
    }

    /**
     * Its own CREATOR means a parcel holding this subclass rebuilds a LightCfgLinkConfigBean with
     * the three extra fields, not the base type.
     */
    public static final Creator<LightCfgLinkConfigBean> CREATOR = new Creator<LightCfgLinkConfigBean>() {
        @Override
        public LightCfgLinkConfigBean createFromParcel(Parcel in) {
            return new LightCfgLinkConfigBean(in);
        }

        @Override
        public LightCfgLinkConfigBean[] newArray(int size) {
            return new LightCfgLinkConfigBean[size];
        }
    };
}
