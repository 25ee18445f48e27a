/*
 * Builds a two-level tree for lattice text: a main and a sub part, each with a first and a second
 * title entry holding a data string and three sizes. The tree travels through Android parcels.
 * Values go in only through setters. Each level writes its children with writeValue, which records
 * the child's class and calls that child's writeToParcel.
 */
package com.galrafen.yun.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class LatticeDTO implements Parcelable {
    /**
     * main and sub share the MainDTO type, so both halves have the same structure. Either may stay
     * null and still round-trips as null.
     */
    private MainDTO main;
    private MainDTO sub;

    public void setMain(MainDTO main) {
        this.main = main;
    }

    public void setSub(MainDTO sub) {
        this.sub = sub;
    }

    public LatticeDTO() {
    }

    protected LatticeDTO(Parcel in) {
        // The class loader lets readValue find MainDTO by the name writeValue stored. main is read
        // before sub, matching the write order.
        main = (MainDTO) in.readValue(getClass().getClassLoader());
        sub = (MainDTO) in.readValue(getClass().getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(main);
        dest.writeValue(sub);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<LatticeDTO> CREATOR = new Creator<LatticeDTO>() {
        @Override
        public LatticeDTO createFromParcel(Parcel in) {
            return new LatticeDTO(in);
        }

        @Override
        public LatticeDTO[] newArray(int size) {
            return new LatticeDTO[size];
        }
    };

    public static class MainDTO implements Parcelable {
        private MainDTO.FirstTitleDTO firstTitle;
        /**
         * secondTitle reuses the FirstTitleDTO type, so both titles carry the same four fields.
         */
        private MainDTO.FirstTitleDTO secondTitle;

        public void setFirstTitle(MainDTO.FirstTitleDTO firstTitle) {
            this.firstTitle = firstTitle;
        }

        public void setSecondTitle(MainDTO.FirstTitleDTO secondTitle) {
            this.secondTitle = secondTitle;
        }

        public MainDTO() {
        }

        protected MainDTO(Parcel in) {
            // The same loader resolves FirstTitleDTO for both titles, read in the order they were
            // written.
            firstTitle = (MainDTO.FirstTitleDTO) in.readValue(getClass().getClassLoader());
            secondTitle = (MainDTO.FirstTitleDTO) in.readValue(getClass().getClassLoader());
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeValue(firstTitle);
            dest.writeValue(secondTitle);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<MainDTO> CREATOR = new Creator<MainDTO>() {
            @Override
            public MainDTO createFromParcel(Parcel in) {
                return new MainDTO(in);
            }

            @Override
            public MainDTO[] newArray(int size) {
                return new MainDTO[size];
            }
        };

        /**
         * One title's payload. data is a string, and width, height and length are plain ints, so
         * an unset size goes into the parcel as 0.
         */
        public static class FirstTitleDTO implements Parcelable {
            private String data;
            private int width;
            private int height;
            private int length;

            public void setData(String data) {
                this.data = data;
            }

            public void setWidth(int width) {
                this.width = width;
            }

            public void setHeight(int height) {
                this.height = height;
            }

            public void setLength(int length) {
                this.length = length;
            }

            public FirstTitleDTO() {
            }

            /**
             * Reads data, width, height and length in exactly the order writeToParcel writes them.
             */
            protected FirstTitleDTO(Parcel in) {
                data = in.readString();
                width = in.readInt();
                height = in.readInt();
                length = in.readInt();
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(data);
                dest.writeInt(width);
                dest.writeInt(height);
                dest.writeInt(length);
            }

            @Override
            public int describeContents() {
                return 0;
            }

            public static final Creator<FirstTitleDTO> CREATOR = new Creator<FirstTitleDTO>() {
                @Override
                public FirstTitleDTO createFromParcel(Parcel in) {
                    return new FirstTitleDTO(in);
                }

                @Override
                public FirstTitleDTO[] newArray(int size) {
                    return new FirstTitleDTO[size];
                }
            };
        }
    }
}
