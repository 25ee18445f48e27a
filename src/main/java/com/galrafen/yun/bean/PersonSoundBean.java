/*
 * Gson model of a reply whose "Data" object holds "ResList", a list of entries that each carry a
 * name. All three levels are Parcelable: the outer object and the list go through
 * writeValue/readValue, and each entry goes through writeString/readString. Every constructor
 * reads its fields in the order writeToParcel wrote them.
 */
package com.galrafen.yun.bean;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.gson.annotations.SerializedName;
import java.util.List;

public class PersonSoundBean implements Parcelable {
    @SerializedName("Data")
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public PersonSoundBean() {
    }

    protected PersonSoundBean(Parcel in) {
        // The class loader lets readValue resolve DataBean's CREATOR from the stored class name; a
        // null Data round-trips as null.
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

    public static final Creator<PersonSoundBean> CREATOR = new Creator<PersonSoundBean>() {
        @Override
        public PersonSoundBean createFromParcel(Parcel in) {
            return new PersonSoundBean(in);
        }

        @Override
        public PersonSoundBean[] newArray(int size) {
            return new PersonSoundBean[size];
        }
    };

    public static class DataBean implements Parcelable {
        @SerializedName("ResList")
        private List<ResListBean> resList;

        public List<ResListBean> getResList() {
            return resList;
        }

        public DataBean() {
        }

        protected DataBean(Parcel in) {
            // The list comes back through readValue, with each ResListBean found through this
            // loader. The cast is unchecked, so it holds only while writeToParcel writes resList
            // in this slot.
            resList = (List<ResListBean>) in.readValue(getClass().getClassLoader());
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeValue(resList);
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

        public static class ResListBean implements Parcelable {
            private String name;

            public String getName() {
                return name;
            }

            public ResListBean() {
            }

            protected ResListBean(Parcel in) {
                name = in.readString();
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(name);
            }

            @Override
            public int describeContents() {
                return 0;
            }

            public static final Creator<ResListBean> CREATOR = new Creator<ResListBean>() {
                @Override
                public ResListBean createFromParcel(Parcel in) {
                    return new ResListBean(in);
                }

                @Override
                public ResListBean[] newArray(int size) {
                    return new ResListBean[size];
                }
            };
        }
    }
}
