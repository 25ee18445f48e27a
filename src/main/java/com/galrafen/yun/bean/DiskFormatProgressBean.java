/*
 * Parcelable Gson model of a format progress reply with one entry per disk: Data holds
 * ProgressList, and each item pairs a disk number with its progress. Writing goes from the outer
 * object to DataBean, then to the list, then to each ProgressListBean. Reading walks the same path
 * through the CREATOR fields, so each constructor must read exactly what its writeToParcel wrote.
 */
package com.galrafen.yun.bean;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.gson.annotations.SerializedName;
import java.util.List;

public class DiskFormatProgressBean implements Parcelable {
    @SerializedName("Data")
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public DiskFormatProgressBean() {
    }

    protected DiskFormatProgressBean(Parcel in) {
        // readValue finds DataBean.CREATOR through this class's loader, and null comes back as
        // null.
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

    public static final Creator<DiskFormatProgressBean> CREATOR = new Creator<DiskFormatProgressBean>() {
        @Override
        public DiskFormatProgressBean createFromParcel(Parcel in) {
            return new DiskFormatProgressBean(in);
        }

        @Override
        public DiskFormatProgressBean[] newArray(int size) {
            return new DiskFormatProgressBean[size];
        }
    };

    public static class DataBean implements Parcelable {
        @SerializedName("ProgressList")
        private List<ProgressListBean> progressList;

        public List<ProgressListBean> getProgressList() {
            return progressList;
        }

        public DataBean() {
        }

        protected DataBean(Parcel in) {
            // writeValue stores each list element as a Parcelable, so readValue returns a new list
            // of rebuilt ProgressListBean objects. The cast to the generic type is unchecked.
            progressList = (List<ProgressListBean>) in.readValue(getClass().getClassLoader());
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // A null list is written as a null value and restored as null rather than as an empty
            // list.
            dest.writeValue(progressList);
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

        public static class ProgressListBean implements Parcelable {
            /**
             * Both ints default to 0 when their JSON key is absent, which cannot be told apart
             * from a real 0.
             */
            @SerializedName("DiskNo")
            private int diskNo;
            @SerializedName("DiskProgress")
            private int diskProgress;

            public int getDiskNo() {
                return diskNo;
            }

            public int getDiskProgress() {
                return diskProgress;
            }

            public ProgressListBean() {
            }

            protected ProgressListBean(Parcel in) {
                // diskNo is read before diskProgress to match the write order; swapping the order
                // on either side swaps the two values.
                diskNo = in.readInt();
                diskProgress = in.readInt();
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeInt(diskNo);
                dest.writeInt(diskProgress);
            }

            @Override
            public int describeContents() {
                return 0;
            }

            /**
             * Used to create each element when the list is read back.
             */
            public static final Creator<ProgressListBean> CREATOR = new Creator<ProgressListBean>() {
                @Override
                public ProgressListBean createFromParcel(Parcel in) {
                    return new ProgressListBean(in);
                }

                @Override
                public ProgressListBean[] newArray(int size) {
                    return new ProgressListBean[size];
                }
            };
        }
    }
}
