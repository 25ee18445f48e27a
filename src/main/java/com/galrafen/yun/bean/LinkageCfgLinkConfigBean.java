/*
 * Holds one linkage link's settings on top of the base link fields: a preset flag, a preset
 * number, an alarm mode and a list of alarm outputs. Gson fills it, and it travels between
 * components as a Parcelable.
 */
package com.galrafen.yun.bean;

import android.os.Parcel;
import com.google.gson.annotations.SerializedName;
import java.util.List;

public class LinkageCfgLinkConfigBean extends LinkBaseConfigBean {
    public int Preset;
    @SerializedName("AlarmMode")
    private int alarmMode;
    public int PresetNo;
    public List<Integer> alarmOutList;

    public void setPreset(int Preset) {
        this.Preset = Preset;
    }

    public int getAlarmMode() {
        return alarmMode;
    }

    public void setAlarmMode(int alarmMode) {
        this.alarmMode = alarmMode;
    }

    public void setPresetNo(int PresetNo) {
        this.PresetNo = PresetNo;
    }

    public LinkageCfgLinkConfigBean() {
    }

    protected LinkageCfgLinkConfigBean(Parcel in) {
        // The base fields come first. The reads below must follow writeToParcel field for field,
        // or every later value shifts.
        super(in);
        Preset = in.readInt();
        alarmMode = in.readInt();
        PresetNo = in.readInt();
        // readValue returns the list that writeValue stored, or null if a null list was written.
        alarmOutList = (List<Integer>) in.readValue(getClass().getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(Preset);
        dest.writeInt(alarmMode);
        dest.writeInt(PresetNo);
        dest.writeValue(alarmOutList);
    }

    public static final Creator<LinkageCfgLinkConfigBean> CREATOR = new Creator<LinkageCfgLinkConfigBean>() {
        @Override
        public LinkageCfgLinkConfigBean createFromParcel(Parcel in) {
            return new LinkageCfgLinkConfigBean(in);
        }

        @Override
        public LinkageCfgLinkConfigBean[] newArray(int size) {
            return new LinkageCfgLinkConfigBean[size];
        }
    };
}
