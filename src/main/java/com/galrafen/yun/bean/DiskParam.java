/*
 * Parcelable Gson model of disk info, where Data holds HDInfoList. Each entry carries capacity,
 * free space, disk number and HD type from JSON, plus disk id, status and type fields. The outer
 * class and DataBean hand their child to Parcel.writeValue, and each HDInfoListBean writes its own
 * seven ints, so the three reading constructors must mirror their writers field for field. Unlike
 * Disk4NVRParam, every entry field has a setter, so entries can be built or edited in code as well
 * as parsed.
 */
package com.galrafen.yun.bean;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.gson.annotations.SerializedName;
import java.util.List;

public class DiskParam implements Parcelable {
    @SerializedName("Data")
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public DiskParam() {
    }

    protected DiskParam(Parcel in) {
        // readValue uses this class's loader to locate DataBean.CREATOR, and a null written by
        // writeToParcel comes back as null.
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
     * Android's entry point for rebuilding a DiskParam from a Parcel.
     */
    public static final Creator<DiskParam> CREATOR = new Creator<DiskParam>() {
        @Override
        public DiskParam createFromParcel(Parcel in) {
            return new DiskParam(in);
        }

        @Override
        public DiskParam[] newArray(int size) {
            return new DiskParam[size];
        }
    };

    public static class DataBean implements Parcelable {
        @SerializedName("HDInfoList")
        private List<DiskParam.DataBean.HDInfoListBean> hDInfoList;

        public List<DiskParam.DataBean.HDInfoListBean> getHDInfoList() {
            return hDInfoList;
        }

        public DataBean() {
        }

        protected DataBean(Parcel in) {
            // The list comes back as a new list of HDInfoListBean objects rebuilt through their
            // CREATOR, and the cast is unchecked.
            hDInfoList = (List<DiskParam.DataBean.HDInfoListBean>) in.readValue(getClass().getClassLoader());
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // writeValue also handles a null list, which readValue then restores as null.
            dest.writeValue(hDInfoList);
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

        public static class HDInfoListBean implements Parcelable {
            @SerializedName("Capacity")
            private int capacity;
            @SerializedName("FreeSpace")
            private int freeSpace;
            @SerializedName("HDNo")
            private int hDNo;
            /**
             * HDType is the JSON key for this field; the separate diskType below has no
             * annotation.
             */
            @SerializedName("HDType")
            private int hDType;
            /**
             * This field and the next two have no SerializedName, so Gson maps them by their field
             * names as they stand: diskId, diskStauts and diskType.
             */
            private int diskId;
            private int diskStauts;
            private int diskType;

            public int getCapacity() {
                return capacity;
            }

            public void setCapacity(int capacity) {
                this.capacity = capacity;
            }

            public int getFreeSpace() {
                return freeSpace;
            }

            public void setFreeSpace(int freeSpace) {
                this.freeSpace = freeSpace;
            }

            public int getHDNo() {
                return hDNo;
            }

            public void setHDNo(int hDNo) {
                this.hDNo = hDNo;
            }

            public int getHDType() {
                return hDType;
            }

            public void setHDType(int hDType) {
                this.hDType = hDType;
            }

            public int getDiskId() {
                return diskId;
            }

            public void setDiskId(int diskId) {
                this.diskId = diskId;
            }

            public int getDiskStauts() {
                return diskStauts;
            }

            public void setDiskStauts(int diskStauts) {
                this.diskStauts = diskStauts;
            }

            public int getDiskType() {
                return diskType;
            }

            public void setDiskType(int diskType) {
                this.diskType = diskType;
            }

            /**
             * No-argument constructor for building an entry and filling it through the setters.
             */
            public HDInfoListBean() {
            }

            protected HDInfoListBean(Parcel in) {
                // Reads seven ints in a fixed order: capacity, free space, number, HD type, id,
                // status, disk type. The order must match writeToParcel exactly, or each later
                // field takes its neighbour's value.
                capacity = in.readInt();
                freeSpace = in.readInt();
                hDNo = in.readInt();
                hDType = in.readInt();
                diskId = in.readInt();
                diskStauts = in.readInt();
                diskType = in.readInt();
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                // A new field must be written here and read at the same position in the Parcel
                // constructor.
                dest.writeInt(capacity);
                dest.writeInt(freeSpace);
                dest.writeInt(hDNo);
                dest.writeInt(hDType);
                dest.writeInt(diskId);
                dest.writeInt(diskStauts);
                dest.writeInt(diskType);
            }

            @Override
            public int describeContents() {
                return 0;
            }

            /**
             * Parcel rebuilds each list entry through this CREATOR.
             */
            public static final Creator<HDInfoListBean> CREATOR = new Creator<HDInfoListBean>() {
                @Override
                public HDInfoListBean createFromParcel(Parcel in) {
                    return new HDInfoListBean(in);
                }

                @Override
                public HDInfoListBean[] newArray(int size) {
                    return new HDInfoListBean[size];
                }
            };
        }
    }
}
