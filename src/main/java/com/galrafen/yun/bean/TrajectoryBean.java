/*
 * Holds a Gson-mapped Enable flag and an ordered list of stops, each pairing a preset number with
 * a dwell value, and moves both across Android parcels. The outer bean exposes Enable and List
 * through getters only. Stops can also be built by hand through the two-argument constructor, and
 * their dwell can be changed afterwards. Parcel reads mirror writes field for field, so any added
 * field must be written and read at the same position.
 */
package com.galrafen.yun.bean;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.gson.annotations.SerializedName;
import java.util.List;

public class TrajectoryBean implements Parcelable {
    @SerializedName("Enable")
    private int enable;
    /**
     * List keeps the stop order of the JSON array and stays null when the key is absent.
     */
    @SerializedName("List")
    private List<TrajectoryBean.ListDTO> list;

    public int getEnable() {
        return enable;
    }

    public List<TrajectoryBean.ListDTO> getList() {
        return list;
    }

    public TrajectoryBean() {
    }

    protected TrajectoryBean(Parcel in) {
        enable = in.readInt();
        // readValue reads back the type tag that writeValue wrote, so a null list comes back null.
        // Each ListDTO element is rebuilt through its CREATOR using this class loader.
        list = (List<TrajectoryBean.ListDTO>) in.readValue(getClass().getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(enable);
        dest.writeValue(list);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<TrajectoryBean> CREATOR = new Creator<TrajectoryBean>() {
        @Override
        public TrajectoryBean createFromParcel(Parcel in) {
            return new TrajectoryBean(in);
        }

        @Override
        public TrajectoryBean[] newArray(int size) {
            return new TrajectoryBean[size];
        }
    };

    public static class ListDTO implements Parcelable {
        @SerializedName("Dwell")
        private int dwell;
        @SerializedName("PresetNo")
        private int presetNo;

        /**
         * Arguments run presetNo then dwell, while the parcel stores dwell first; for example new
         * ListDTO(3, 10) is written as 10, 3.
         */
        public ListDTO(int presetNo, int dwell) {
            this.presetNo = presetNo;
            this.dwell = dwell;
        }

        public int getDwell() {
            return dwell;
        }

        public void setDwell(int dwell) {
            this.dwell = dwell;
        }

        public int getPresetNo() {
            return presetNo;
        }

        public ListDTO() {
        }

        protected ListDTO(Parcel in) {
            dwell = in.readInt();
            presetNo = in.readInt();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(dwell);
            dest.writeInt(presetNo);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<ListDTO> CREATOR = new Creator<ListDTO>() {
            @Override
            public ListDTO createFromParcel(Parcel in) {
                return new ListDTO(in);
            }

            @Override
            public ListDTO[] newArray(int size) {
                return new ListDTO[size];
            }
        };
    }
}
