/*
 * Parses a Data block with an Enable flag, an optional similarity and a list of humanoid parameter
 * entries, each holding counter points as nested integer lists and an optional scale. The whole
 * tree moves through Android parcels, with each level rebuilt through its own CREATOR when read
 * back. Only Data and Enable have explicit Gson keys; similarity, humanoidParam, counterPoint and
 * scale take their JSON keys from Gson's naming of the field names.
 */
package com.galrafen.yun.bean;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.gson.annotations.SerializedName;
import java.util.List;

public class VideoPersonBean implements Parcelable {
    @SerializedName("Data")
    private DataDTO data;

    public DataDTO getData() {
        return data;
    }

    public VideoPersonBean() {
    }

    protected VideoPersonBean(Parcel in) {
        // readValue restores a null Data as null, or rebuilds DataDTO through its CREATOR using
        // this class loader.
        data = (DataDTO) in.readValue(getClass().getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(data);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<VideoPersonBean> CREATOR = new Creator<VideoPersonBean>() {
        @Override
        public VideoPersonBean createFromParcel(Parcel in) {
            return new VideoPersonBean(in);
        }

        @Override
        public VideoPersonBean[] newArray(int size) {
            return new VideoPersonBean[size];
        }
    };

    public static class DataDTO implements Parcelable {
        @SerializedName("Enable")
        private int enable;
        /**
         * Boxed so that a missing value stays null, and parcelled with writeValue for the same
         * reason.
         */
        private Integer similarity;
        private List<DataDTO.HumanoidParamDTO> humanoidParam;

        public int getEnable() {
            return enable;
        }

        public void setEnable(int enable) {
            this.enable = enable;
        }

        public Integer getSimilarity() {
            return similarity;
        }

        public void setSimilarity(Integer similarity) {
            this.similarity = similarity;
        }

        public List<DataDTO.HumanoidParamDTO> getHumanoidParam() {
            return humanoidParam;
        }

        public DataDTO() {
        }

        /**
         * Reads enable, similarity and humanoidParam in the order writeToParcel writes them. The
         * list's HumanoidParamDTO items are created through this class's class loader.
         */
        protected DataDTO(Parcel in) {
            enable = in.readInt();
            similarity = (Integer) in.readValue(Integer.class.getClassLoader());
            humanoidParam = (List<DataDTO.HumanoidParamDTO>) in.readValue(getClass().getClassLoader());
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(enable);
            dest.writeValue(similarity);
            dest.writeValue(humanoidParam);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<DataDTO> CREATOR = new Creator<DataDTO>() {
            @Override
            public DataDTO createFromParcel(Parcel in) {
                return new DataDTO(in);
            }

            @Override
            public DataDTO[] newArray(int size) {
                return new DataDTO[size];
            }
        };

        public static class HumanoidParamDTO implements Parcelable {
            /**
             * A list of integer lists. writeValue handles nested lists recursively, so
             * [[10,20],[30,40]] comes back as two ArrayLists of two Integers each.
             */
            private List<List<Integer>> counterPoint;
            private Integer scale;

            public List<List<Integer>> getCounterPoint() {
                return counterPoint;
            }

            public Integer getScale() {
                return scale;
            }

            public HumanoidParamDTO() {
            }

            protected HumanoidParamDTO(Parcel in) {
                // counterPoint must be read before scale, matching writeToParcel.
                counterPoint = (List<List<Integer>>) in.readValue(getClass().getClassLoader());
                scale = (Integer) in.readValue(Integer.class.getClassLoader());
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeValue(counterPoint);
                dest.writeValue(scale);
            }

            @Override
            public int describeContents() {
                return 0;
            }

            public static final Creator<HumanoidParamDTO> CREATOR = new Creator<HumanoidParamDTO>() {
                @Override
                public HumanoidParamDTO createFromParcel(Parcel in) {
                    return new HumanoidParamDTO(in);
                }

                @Override
                public HumanoidParamDTO[] newArray(int size) {
                    return new HumanoidParamDTO[size];
                }
            };
        }
    }
}
