/*
 * Gson model of a PTZ preset reply: a "Header" of type PersonLinkBean.HeaderBean and a "Data"
 * object holding the preset list. The header travels through a Parcel with
 * writeParcelable/readParcelable, while the Data object and the list use writeValue/readValue.
 * Each type reads its fields in the order it writes them. PresetListDTO has a four-argument
 * constructor for building a preset in code and a mutable check flag. Its other fields are set
 * only by Gson, that constructor or a Parcel.
 */
package com.galrafen.yun.bean;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.gson.annotations.SerializedName;
import java.util.List;

public class PTZ2Bean implements Parcelable {
    @SerializedName("Header")
    private PersonLinkBean.HeaderBean header;
    @SerializedName("Data")
    private DataDTO data;

    public PersonLinkBean.HeaderBean getHeader() {
        return header;
    }

    public DataDTO getData() {
        return data;
    }

    public PTZ2Bean() {
    }

    protected PTZ2Bean(Parcel in) {
        // readParcelable needs the HeaderBean class loader to find that type's CREATOR;
        // writeParcelable on the other side stores the class name before the fields.
        header = in.readParcelable(PersonLinkBean.HeaderBean.class.getClassLoader());
        data = (DataDTO) in.readValue(getClass().getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(header, flags);
        dest.writeValue(data);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<PTZ2Bean> CREATOR = new Creator<PTZ2Bean>() {
        @Override
        public PTZ2Bean createFromParcel(Parcel in) {
            return new PTZ2Bean(in);
        }

        @Override
        public PTZ2Bean[] newArray(int size) {
            return new PTZ2Bean[size];
        }
    };

    public static class DataDTO implements Parcelable {
        private List<DataDTO.PresetListDTO> presetList;

        public List<DataDTO.PresetListDTO> getPresetList() {
            return presetList;
        }

        public void setPresetList(List<DataDTO.PresetListDTO> presetList) {
            this.presetList = presetList;
        }

        public DataDTO() {
        }

        protected DataDTO(Parcel in) {
            // readValue returns the list rebuilt from the elements that writeValue stored, each
            // element resolved through this class loader. The cast is unchecked.
            presetList = (List<DataDTO.PresetListDTO>) in.readValue(getClass().getClassLoader());
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeValue(presetList);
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

        public static class PresetListDTO implements Parcelable {
            /**
             * check defaults to false for both constructors unless the JSON sets "Check"; setCheck
             * is the only mutator among these fields.
             */
            @SerializedName("Check")
            private boolean check;
            @SerializedName("No")
            private int no;
            @SerializedName("Title")
            private String title;
            @SerializedName("HomePosition")
            private int homePosition;
            @SerializedName("ResetTime")
            private int resetTime;

            /**
             * check keeps its default of false here. The argument order (title, no, homePosition,
             * resetTime) differs from the field order, and three of the arguments are ints, so
             * swapping them still compiles.
             */
            public PresetListDTO(String title, int no, int homePosition, int resetTime) {
                this.title = title;
                this.no = no;
                this.homePosition = homePosition;
                this.resetTime = resetTime;
            }

            public boolean isCheck() {
                return check;
            }

            public void setCheck(boolean check) {
                this.check = check;
            }

            public int getNo() {
                return no;
            }

            public String getTitle() {
                return title;
            }

            public int getHomePosition() {
                return homePosition;
            }

            public PresetListDTO() {
            }

            protected PresetListDTO(Parcel in) {
                // check travels as one byte written as 1 or 0; reading treats any non-zero byte as
                // true, so 1 gives true and 0 gives false.
                check = in.readByte() != 0;
                no = in.readInt();
                title = in.readString();
                homePosition = in.readInt();
                // The five reads follow writeToParcel's order: check, no, title, homePosition,
                // resetTime.
                resetTime = in.readInt();
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeByte((byte) (check ? 1 : 0));
                dest.writeInt(no);
                dest.writeString(title);
                dest.writeInt(homePosition);
                dest.writeInt(resetTime);
            }

            @Override
            public int describeContents() {
                return 0;
            }

            public static final Creator<PresetListDTO> CREATOR = new Creator<PresetListDTO>() {
                @Override
                public PresetListDTO createFromParcel(Parcel in) {
                    return new PresetListDTO(in);
                }

                @Override
                public PresetListDTO[] newArray(int size) {
                    return new PresetListDTO[size];
                }
            };
        }
    }
}
