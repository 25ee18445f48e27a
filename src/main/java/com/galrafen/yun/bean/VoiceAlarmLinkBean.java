/*
 * Holds a result code and a list of alarm link entries, each with a time type, a detect link type,
 * a checked flag and an alarm string, and moves them through Android parcels. Every entry field
 * has a getter and a setter, so entries can be edited after parsing. Only the entry fields have
 * explicit Gson keys; resultcode and alarmLinkList take their JSON keys from Gson's naming.
 */
package com.galrafen.yun.bean;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.gson.annotations.SerializedName;
import java.util.ArrayList;

public class VoiceAlarmLinkBean implements Parcelable {
    private int resultcode;
    /**
     * Declared as ArrayList, which matches what Parcel.readValue returns for a list, so the cast
     * on read holds.
     */
    private ArrayList<AlarmLinkBean> alarmLinkList;

    public int getResultcode() {
        return resultcode;
    }

    public void setResultcode(int resultcode) {
        this.resultcode = resultcode;
    }

    public ArrayList<AlarmLinkBean> getAlarmLinkList() {
        return alarmLinkList;
    }

    public void setAlarmLinkList(ArrayList<AlarmLinkBean> alarmLinkList) {
        this.alarmLinkList = alarmLinkList;
    }

    public VoiceAlarmLinkBean() {
    }

    protected VoiceAlarmLinkBean(Parcel in) {
        resultcode = in.readInt();
        // A null list round-trips as null, and each AlarmLinkBean element is rebuilt through its
        // CREATOR using this class loader.
        alarmLinkList = (ArrayList<AlarmLinkBean>) in.readValue(getClass().getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(resultcode);
        dest.writeValue(alarmLinkList);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<VoiceAlarmLinkBean> CREATOR = new Creator<VoiceAlarmLinkBean>() {
        @Override
        public VoiceAlarmLinkBean createFromParcel(Parcel in) {
            return new VoiceAlarmLinkBean(in);
        }

        @Override
        public VoiceAlarmLinkBean[] newArray(int size) {
            return new VoiceAlarmLinkBean[size];
        }
    };

    public static class AlarmLinkBean implements Parcelable {
        @SerializedName("AlarmTimeType")
        private int alarmTimeType;
        @SerializedName("DetectLinkType")
        private int detectLinkType;
        /**
         * check is a primitive, so a missing Check key leaves it false.
         */
        @SerializedName("Check")
        private boolean check;
        @SerializedName("Alarm")
        private String alarm;

        public int getAlarmTimeType() {
            return alarmTimeType;
        }

        public void setAlarmTimeType(int alarmTimeType) {
            this.alarmTimeType = alarmTimeType;
        }

        public int getDetectLinkType() {
            return detectLinkType;
        }

        public void setDetectLinkType(int detectLinkType) {
            this.detectLinkType = detectLinkType;
        }

        public boolean isCheck() {
            return check;
        }

        public void setCheck(boolean check) {
            this.check = check;
        }

        public String getAlarm() {
            return alarm;
        }

        public void setAlarm(String alarm) {
            this.alarm = alarm;
        }

        public AlarmLinkBean() {
        }

        /**
         * Reads the two ints, the flag byte and the string in writeToParcel's order.
         */
        protected AlarmLinkBean(Parcel in) {
            alarmTimeType = in.readInt();
            detectLinkType = in.readInt();
            // The boolean is stored as one byte: true writes 1, false writes 0, and any nonzero
            // byte reads back as true.
            check = in.readByte() != 0;
            alarm = in.readString();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(alarmTimeType);
            dest.writeInt(detectLinkType);
            dest.writeByte((byte) (check ? 1 : 0));
            dest.writeString(alarm);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<AlarmLinkBean> CREATOR = new Creator<AlarmLinkBean>() {
            @Override
            public AlarmLinkBean createFromParcel(Parcel in) {
                return new AlarmLinkBean(in);
            }

            @Override
            public AlarmLinkBean[] newArray(int size) {
                return new AlarmLinkBean[size];
            }
        };
    }
}
