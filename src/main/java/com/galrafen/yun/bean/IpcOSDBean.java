package com.galrafen.yun.bean;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.gson.annotations.SerializedName;

public class IpcOSDBean implements Parcelable {
    @SerializedName("IsShowOSD")
    private Integer isShowOSD;
    @SerializedName("TimeLocation")
    private int timeLocation;
    @SerializedName("OSDType")
    private Integer oSDType;
    @SerializedName("OSDHourType")
    private int oSDHourType;
    @SerializedName("IsShowChanName")
    private Integer isShowChanName;
    @SerializedName("FirstStreamOsdSize")
    private int firstStreamOsdSize;
    @SerializedName("SecondStreamOsdSize")
    private int secondStreamOsdSize;
    @SerializedName("ChanName")
    private String chanName;
    @SerializedName("ChanNameLocation")
    private int chanNameLocation;
    @SerializedName("FontName")
    private String fontName;
    @SerializedName("BitColor")
    private String bitColor;
    @SerializedName("ChanNameTopLeftX")
    private String chanNameTopLeftX;
    @SerializedName("ChanNameTopLeftY")
    private String chanNameTopLeftY;
    @SerializedName("OSDTopLeftX")
    private String oSDTopLeftX;
    @SerializedName("OSDTopLeftY")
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
