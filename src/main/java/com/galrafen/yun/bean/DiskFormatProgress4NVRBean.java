/*
 * Parcelable Gson model of a format progress reply that holds a single CurFormatDiskProgress value
 * inside Data. The outer object stores DataBean with writeValue, which records its class name so
 * readValue can find DataBean.CREATOR again.
 */
package com.galrafen.yun.bean;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.gson.annotations.SerializedName;

public class DiskFormatProgress4NVRBean implements Parcelable {
    @SerializedName("Data")
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public DiskFormatProgress4NVRBean() {
    }

    protected DiskFormatProgress4NVRBean(Parcel in) {
        // A null data survives the round trip as null, because writeValue tags null values.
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

    /**
     * Android's entry point for rebuilding the outer object.
     */
    public static final Creator<DiskFormatProgress4NVRBean> CREATOR = new Creator<DiskFormatProgress4NVRBean>() {
        @Override
        public DiskFormatProgress4NVRBean createFromParcel(Parcel in) {
            return new DiskFormatProgress4NVRBean(in);
        }

        @Override
        public DiskFormatProgress4NVRBean[] newArray(int size) {
            return new DiskFormatProgress4NVRBean[size];
        }
    };

    public static class DataBean implements Parcelable {
        @SerializedName("CurFormatDiskProgress")
        private int curFormatDiskProgress;

        public int getCurFormatDiskProgress() {
            return curFormatDiskProgress;
        }

        public DataBean() {
        }

        protected DataBean(Parcel in) {
            // The single int is read back from the same position where writeToParcel put it.
            curFormatDiskProgress = in.readInt();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(curFormatDiskProgress);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Used by readValue in the outer constructor to rebuild DataBean.
         */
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
