/*
 * Gson model of an OSD configuration reply: the "Data" object holds two font sizes, a time overlay
 * and a title overlay, each overlay a nested Parcelable. Every level writes its fields to a Parcel
 * and reads them back in the same order in its protected Parcel constructor. Nested objects and
 * Integer fields go through writeValue/readValue, so null survives the trip. The nested types also
 * have setters, so a parsed configuration can be edited in place.
 */
package com.galrafen.yun.bean;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.gson.annotations.SerializedName;

public class OsdConfigBean implements Parcelable {
    /**
     * Maps the key "Data"; it is null when the reply has no such object, and writeValue then
     * stores a null marker that reads back as null.
     */
    @SerializedName("Data")
    private DataDTO data;

    public DataDTO getData() {
        return data;
    }

    public OsdConfigBean() {
    }

    protected OsdConfigBean(Parcel in) {
        // getClass().getClassLoader() gives readValue a loader that can find DataDTO's CREATOR
        // from the class name stored with the value.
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

    public static final Creator<OsdConfigBean> CREATOR = new Creator<OsdConfigBean>() {
        @Override
        public OsdConfigBean createFromParcel(Parcel in) {
            return new OsdConfigBean(in);
        }

        @Override
        public OsdConfigBean[] newArray(int size) {
            return new OsdConfigBean[size];
        }
    };

    public static class DataDTO implements Parcelable {
        private int mainFontSize;
        private int subFontSize;
        /**
         * The overlay objects are each null when their key is absent, and they stay null through a
         * Parcel because they use writeValue/readValue.
         */
        private DataDTO.TimeOsdDTO timeOsd;
        private DataDTO.TitleOsdDTO titleOsd;

        public int getMainFontSize() {
            return mainFontSize;
        }

        public void setMainFontSize(int mainFontSize) {
            this.mainFontSize = mainFontSize;
        }

        public int getSubFontSize() {
            return subFontSize;
        }

        public void setSubFontSize(int subFontSize) {
            this.subFontSize = subFontSize;
        }

        public DataDTO.TimeOsdDTO getTimeOsd() {
            return timeOsd;
        }

        public void setTimeOsd(DataDTO.TimeOsdDTO timeOsd) {
            this.timeOsd = timeOsd;
        }

        public DataDTO.TitleOsdDTO getTitleOsd() {
            return titleOsd;
        }

        public void setTitleOsd(DataDTO.TitleOsdDTO titleOsd) {
            this.titleOsd = titleOsd;
        }

        public DataDTO() {
        }

        /**
         * This order is the contract with writeToParcel: two ints, then timeOsd, then titleOsd. A
         * new field must go at the same position on both sides, or every later value is read from
         * the wrong bytes.
         */
        protected DataDTO(Parcel in) {
            mainFontSize = in.readInt();
            subFontSize = in.readInt();
            timeOsd = (DataDTO.TimeOsdDTO) in.readValue(getClass().getClassLoader());
            titleOsd = (DataDTO.TitleOsdDTO) in.readValue(getClass().getClassLoader());
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(mainFontSize);
            dest.writeInt(subFontSize);
            dest.writeValue(timeOsd);
            dest.writeValue(titleOsd);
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

        /**
         * Time overlay settings. All three fields are Integer, so an absent key stays null and
         * writeValue keeps that null through a Parcel, where writeInt would turn it into 0. Only
         * enable maps a capitalized key ("Enable"); location and format use their field names.
         */
        public static class TimeOsdDTO implements Parcelable {
            private Integer location;
            private Integer format;
            @SerializedName("Enable")
            private Integer enable;

            public Integer getLocation() {
                return location;
            }

            public void setLocation(Integer location) {
                this.location = location;
            }

            public Integer getFormat() {
                return format;
            }

            public void setFormat(Integer format) {
                this.format = format;
            }

            public Integer getEnable() {
                return enable;
            }

            public void setEnable(Integer enable) {
                this.enable = enable;
            }

            public TimeOsdDTO() {
            }

            /**
             * Reads location, format and enable in exactly the order writeToParcel writes them.
             */
            protected TimeOsdDTO(Parcel in) {
                location = (Integer) in.readValue(Integer.class.getClassLoader());
                format = (Integer) in.readValue(Integer.class.getClassLoader());
                enable = (Integer) in.readValue(Integer.class.getClassLoader());
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeValue(location);
                dest.writeValue(format);
                dest.writeValue(enable);
            }

            @Override
            public int describeContents() {
                return 0;
            }

            public static final Creator<TimeOsdDTO> CREATOR = new Creator<TimeOsdDTO>() {
                @Override
                public TimeOsdDTO createFromParcel(Parcel in) {
                    return new TimeOsdDTO(in);
                }

                @Override
                public TimeOsdDTO[] newArray(int size) {
                    return new TimeOsdDTO[size];
                }
            };
        }

        /**
         * Title overlay settings: two text lines, an "Enable" flag, a location and a lattice
         * object. The accessors keep the field spelling firstTiTle and secondTiTle, which is also
         * the JSON key Gson matches by default.
         */
        public static class TitleOsdDTO implements Parcelable {
            private String firstTiTle;
            private String secondTiTle;
            @SerializedName("Enable")
            private Integer enable;
            private Integer location;
            private LatticeDTO lattice;

            public String getFirstTiTle() {
                return firstTiTle;
            }

            public void setFirstTiTle(String firstTiTle) {
                this.firstTiTle = firstTiTle;
            }

            public String getSecondTiTle() {
                return secondTiTle;
            }

            public void setSecondTiTle(String secondTiTle) {
                this.secondTiTle = secondTiTle;
            }

            public Integer getEnable() {
                return enable;
            }

            public void setEnable(Integer enable) {
                this.enable = enable;
            }

            public Integer getLocation() {
                return location;
            }

            public void setLocation(Integer location) {
                this.location = location;
            }

            public void setLattice(LatticeDTO lattice) {
                this.lattice = lattice;
            }

            public TitleOsdDTO() {
            }

            protected TitleOsdDTO(Parcel in) {
                // The strings go through readString/writeString, which carry null. The two
                // Integers and lattice go through readValue/writeValue. The five reads follow
                // writeToParcel's order: first title, second title, enable, location, lattice.
                firstTiTle = in.readString();
                secondTiTle = in.readString();
                enable = (Integer) in.readValue(Integer.class.getClassLoader());
                location = (Integer) in.readValue(Integer.class.getClassLoader());
                lattice = (LatticeDTO) in.readValue(getClass().getClassLoader());
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(firstTiTle);
                dest.writeString(secondTiTle);
                dest.writeValue(enable);
                dest.writeValue(location);
                dest.writeValue(lattice);
            }

            @Override
            public int describeContents() {
                return 0;
            }

            public static final Creator<TitleOsdDTO> CREATOR = new Creator<TitleOsdDTO>() {
                @Override
                public TitleOsdDTO createFromParcel(Parcel in) {
                    return new TitleOsdDTO(in);
                }

                @Override
                public TitleOsdDTO[] newArray(int size) {
                    return new TitleOsdDTO[size];
                }
            };
        }
    }
}
