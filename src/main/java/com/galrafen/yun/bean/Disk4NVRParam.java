/*
 * Gson and Parcel model of a disk info reply, where Data holds HDInfoList, a list of per-disk
 * records with capacity, free space, number, type, id and status. Each level is Parcelable, so the
 * whole tree can travel in an Intent or Bundle. The outer object writes DataBean with writeValue,
 * DataBean writes its list with writeValue, and each list entry writes its own six ints. Every
 * reading constructor must mirror its writer field for field.
 */
package com.galrafen.yun.bean;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.gson.annotations.SerializedName;
import java.util.List;

public class Disk4NVRParam implements Parcelable {
    @SerializedName("Data")
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public Disk4NVRParam() {
    }

    protected Disk4NVRParam(Parcel in) {
        // readValue uses this class's loader to find DataBean's CREATOR, and a null data written
        // by writeToParcel comes back as null.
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
     * CREATOR is how Android and Parcel.readValue rebuild a Disk4NVRParam.
     */
    public static final Creator<Disk4NVRParam> CREATOR = new Creator<Disk4NVRParam>() {
        @Override
        public Disk4NVRParam createFromParcel(Parcel in) {
            return new Disk4NVRParam(in);
        }

        @Override
        public Disk4NVRParam[] newArray(int size) {
            return new Disk4NVRParam[size];
        }
    };

    public static class DataBean implements Parcelable {
        @SerializedName("HDInfoList")
        private List<Disk4NVRParam.DataBean.HDInfoListBean> hDInfoList;

        public List<Disk4NVRParam.DataBean.HDInfoListBean> getHDInfoList() {
            return hDInfoList;
        }

        public DataBean() {
        }

        protected DataBean(Parcel in) {
            // The list comes back as a new list whose entries are rebuilt through
            // HDInfoListBean.CREATOR, and the cast to the generic type is unchecked.
            hDInfoList = (List<Disk4NVRParam.DataBean.HDInfoListBean>) in.readValue(getClass().getClassLoader());
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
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

        /**
         * One disk entry. The JSON keys are fixed by the SerializedName annotations, so renaming
         * these fields does not change the wire format.
         */
        public static class HDInfoListBean implements Parcelable {
            @SerializedName("Capacity")
            private int capacity;
            @SerializedName("FreeSpace")
            private int freeSpace;
            @SerializedName("HDNo")
            private int hDNo;
            @SerializedName("DiskType")
            private int diskType;
            @SerializedName("DiskId")
            private int diskId;
            @SerializedName("HdStatus")
            private int hdStatus;

            public int getCapacity() {
                return capacity;
            }

            public int getFreeSpace() {
                return freeSpace;
            }

            public int getHDNo() {
                return hDNo;
            }

            public int getDiskType() {
                return diskType;
            }

            public int getDiskId() {
                return diskId;
            }

            public int getHdStatus() {
                return hdStatus;
            }

            public HDInfoListBean() {
            }

            protected HDInfoListBean(Parcel in) {
                // Reads the six ints in the order writeToParcel writes them. A new field must go
                // in at the same position in both methods, or every later value shifts into the
                // wrong field.
                capacity = in.readInt();
                freeSpace = in.readInt();
                hDNo = in.readInt();
                diskType = in.readInt();
                diskId = in.readInt();
                hdStatus = in.readInt();
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeInt(capacity);
                dest.writeInt(freeSpace);
                dest.writeInt(hDNo);
                dest.writeInt(diskType);
                dest.writeInt(diskId);
                dest.writeInt(hdStatus);
            }

            @Override
            public int describeContents() {
                return 0;
            }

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
