/*
 * Holds a camera's on-screen display settings as read by Gson, and passes them between Android
 * components as a parcel. A field that has an alternate name accepts either of two key sets: the
 * IsShowOSD/ChanName style or the Enable/Text style that LatticeOsdBean writes. One class
 * therefore reads both shapes. There are only getters, so values come from Gson or from the parcel
 * constructor.
 */
package com.galrafen.yun.bean;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.gson.annotations.SerializedName;

public class IpcOSDBean implements Parcelable {
    /**
     * If one JSON object carries both IsShowOSD and EnableDateOSD, Gson keeps the value it meets
     * last. When serializing, only the IsShowOSD name is written.
     */
    @SerializedName(value = "IsShowOSD", alternate = "EnableDateOSD")
    private Integer isShowOSD;
    /**
     * Plain int fields read 0 when their key is absent. The Integer fields (isShowOSD, oSDType,
     * isShowChanName) stay null instead, so an absent flag and a flag of 0 differ.
     */
    @SerializedName("TimeLocation")
    private int timeLocation;
    @SerializedName(value = "OSDType", alternate = "DateOSDType")
    private Integer oSDType;
    @SerializedName(value = "OSDHourType", alternate = "DateOSDHourType")
    private int oSDHourType;
    @SerializedName(value = "IsShowChanName", alternate = "Enable")
    private Integer isShowChanName;
    @SerializedName(value = "FirstStreamOsdSize", alternate = "MainStreamFontSize")
    private int firstStreamOsdSize;
    @SerializedName(value = "SecondStreamOsdSize", alternate = "SubStreamFontSize")
    private int secondStreamOsdSize;
    @SerializedName(value = "ChanName", alternate = "Text")
    private String chanName;
    @SerializedName("ChanNameLocation")
    private int chanNameLocation;
    @SerializedName("FontName")
    private String fontName;
    @SerializedName("BitColor")
    private String bitColor;
    /**
     * Positions are String fields in both key sets; Gson reads a JSON number into a String field
     * as its text.
     */
    @SerializedName(value = "ChanNameTopLeftX", alternate = "PosX")
    private String chanNameTopLeftX;
    @SerializedName(value = "ChanNameTopLeftY", alternate = "PosY")
    private String chanNameTopLeftY;
    @SerializedName(value = "OSDTopLeftX", alternate = "DateOSDPosX")
    private String oSDTopLeftX;
    @SerializedName(value = "OSDTopLeftY", alternate = "DateOSDPosY")
    private String oSDTopLeftY;

    public Integer getIsShowOSD() {
        return isShowOSD;
    }

    public int getTimeLocation() {
        return timeLocation;
    }

    public Integer getoSDType() {
        return oSDType;
    }

    public int getoSDHourType() {
        return oSDHourType;
    }

    public Integer getIsShowChanName() {
        return isShowChanName;
    }

    public int getFirstStreamOsdSize() {
        return firstStreamOsdSize;
    }

    public int getSecondStreamOsdSize() {
        return secondStreamOsdSize;
    }

    public String getChanName() {
        return chanName;
    }

    public int getChanNameLocation() {
        return chanNameLocation;
    }

    public String getFontName() {
        return fontName;
    }

    public String getBitColor() {
        return bitColor;
    }

    public String getChanNameTopLeftX() {
        return chanNameTopLeftX;
    }

    public String getChanNameTopLeftY() {
        return chanNameTopLeftY;
    }

    public String getoSDTopLeftX() {
        return oSDTopLeftX;
    }

    public String getoSDTopLeftY() {
        return oSDTopLeftY;
    }

    public IpcOSDBean() {
    }

    protected IpcOSDBean(Parcel in) {
        // Integer fields use readValue so that a null written by writeValue comes back as null,
        // while ints use readInt. All fifteen reads must follow writeToParcel's order field for
        // field.
        isShowOSD = (Integer) in.readValue(Integer.class.getClassLoader());
        timeLocation = in.readInt();
        oSDType = (Integer) in.readValue(Integer.class.getClassLoader());
        oSDHourType = in.readInt();
        isShowChanName = (Integer) in.readValue(Integer.class.getClassLoader());
        firstStreamOsdSize = in.readInt();
        secondStreamOsdSize = in.readInt();
        chanName = in.readString();
        chanNameLocation = in.readInt();
        fontName = in.readString();
        bitColor = in.readString();
        chanNameTopLeftX = in.readString();
        chanNameTopLeftY = in.readString();
        oSDTopLeftX = in.readString();
        oSDTopLeftY = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(isShowOSD);
        dest.writeInt(timeLocation);
        dest.writeValue(oSDType);
        dest.writeInt(oSDHourType);
        dest.writeValue(isShowChanName);
        dest.writeInt(firstStreamOsdSize);
        dest.writeInt(secondStreamOsdSize);
        dest.writeString(chanName);
        dest.writeInt(chanNameLocation);
        dest.writeString(fontName);
        dest.writeString(bitColor);
        dest.writeString(chanNameTopLeftX);
        dest.writeString(chanNameTopLeftY);
        dest.writeString(oSDTopLeftX);
        dest.writeString(oSDTopLeftY);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Used by the parcel to rebuild an IpcOSDBean through the protected constructor.
     */
    public static final Creator<IpcOSDBean> CREATOR = new Creator<IpcOSDBean>() {
        @Override
        public IpcOSDBean createFromParcel(Parcel in) {
            return new IpcOSDBean(in);
        }

        @Override
        public IpcOSDBean[] newArray(int size) {
            return new IpcOSDBean[size];
        }
    };
}
