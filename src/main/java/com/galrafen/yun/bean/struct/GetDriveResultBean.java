/*
 * Holds a reply whose "Data" object carries two ints, which Gson fills from "Enable" and
 * "RemainTime". The outer bean writes its DataBean with writeValue, so it goes out as a Parcelable
 * and comes back through DataBean.CREATOR, or as null. Only getters exist, so values come from
 * Gson or a parcel.
 */
package com.galrafen.yun.bean.struct;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.gson.annotations.SerializedName;

public class GetDriveResultBean implements Parcelable {
    @SerializedName("Data")
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public GetDriveResultBean() {
    }

    protected GetDriveResultBean(Parcel in) {
        // Uses this class's loader to find DataBean's CREATOR. A null data round-trips as null.
        data = (DataBean) in.readValue(getClass().getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(data);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<GetDriveResultBean> CREATOR = new Creator<GetDriveResultBean>() {
        @Override
        public GetDriveResultBean createFromParcel(Parcel in) {
            return new GetDriveResultBean(in);
        }

        @Override
        public GetDriveResultBean[] newArray(int size) {
            return new GetDriveResultBean[size];
        }
    };

    public static class DataBean implements Parcelable {
        @SerializedName("Enable")
        private int enable;
        @SerializedName("RemainTime")
        private int remainTime;

        public int getEnable() {
            return enable;
        }

        public int getRemainTime() {
            return remainTime;
        }

        public DataBean() {
        }

        /**
         * Reads enable and then remainTime, the same order writeToParcel uses. Swapping either
         * side alone would silently exchange the two values.
         */
        protected DataBean(Parcel in) {
            enable = in.readInt();
            remainTime = in.readInt();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(enable);
            dest.writeInt(remainTime);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<DataBean> CREATOR = new Creator<DataBean>() {
            @Override
            public DataBean createFromParcel(Parcel in) {
                return new DataBean(in);
            }

            @Override
            public DataBean[] newArray(int size) {
                return new DataBean[size];
            }
        };
    }
}
