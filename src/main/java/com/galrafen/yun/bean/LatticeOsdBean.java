/*
 * Collects OSD settings to send as JSON, with key names fixed by the SerializedName annotations,
 * and nests a lattice block for each stream under Main and Sub. It is filled only through setters
 * and is not Parcelable. Its keys match IpcOSDBean's alternate names, so JSON built from it reads
 * back into IpcOSDBean. TextLength, Main and Sub have no field there and are dropped.
 */
package com.galrafen.yun.bean;

import com.google.gson.annotations.SerializedName;

public class LatticeOsdBean {
    @SerializedName("FontName")
    private String fontName;
    @SerializedName("BitColor")
    private String bitColor;
    @SerializedName("PosX")
    private String posX;
    @SerializedName("PosY")
    private String posY;
    @SerializedName("DateOSDPosX")
    private String dateOSDPosX;
    @SerializedName("DateOSDPosY")
    private String dateOSDPosY;
    /**
     * Integer, String and object fields left unset are null, and Gson by default leaves null
     * fields out of the JSON. An unset int is still written as 0. For example, setting only Text
     * and Enable yields Text, Enable, DateOSDHourType 0, MainStreamFontSize 0, SubStreamFontSize 0
     * and TextLength 0.
     */
    @SerializedName("Enable")
    private Integer enable;
    @SerializedName("EnableDateOSD")
    private Integer enableDateOSD;
    @SerializedName("ChanNameLocation")
    private Integer chanNameLocation;
    @SerializedName("TimeLocation")
    private Integer timeLocation;
    @SerializedName("DateOSDHourType")
    private int dateOSDHourType;
    @SerializedName("MainStreamFontSize")
    private int mainStreamFontSize;
    @SerializedName("SubStreamFontSize")
    private int subStreamFontSize;
    @SerializedName("Text")
    private String text;
    @SerializedName("TextLength")
    private int textLength;
    @SerializedName("DateOSDType")
    private Integer dateOSDType;
    @SerializedName("Main")
    private MainDTO main;
    @SerializedName("Sub")
    private MainDTO sub;

    public void setFontName(String fontName) {
        this.fontName = fontName;
    }

    public void setBitColor(String bitColor) {
        this.bitColor = bitColor;
    }

    public void setPosX(String posX) {
        this.posX = posX;
    }

    public void setPosY(String posY) {
        this.posY = posY;
    }

    public void setDateOSDPosX(String dateOSDPosX) {
        this.dateOSDPosX = dateOSDPosX;
    }

    public void setDateOSDPosY(String dateOSDPosY) {
        this.dateOSDPosY = dateOSDPosY;
    }

    public void setEnable(Integer enable) {
        this.enable = enable;
    }

    public void setEnableDateOSD(Integer enableDateOSD) {
        this.enableDateOSD = enableDateOSD;
    }

    public void setChanNameLocation(Integer chanNameLocation) {
        this.chanNameLocation = chanNameLocation;
    }

    public void setTimeLocation(Integer timeLocation) {
        this.timeLocation = timeLocation;
    }

    public void setDateOSDHourType(int dateOSDHourType) {
        this.dateOSDHourType = dateOSDHourType;
    }

    public void setMainStreamFontSize(int mainStreamFontSize) {
        this.mainStreamFontSize = mainStreamFontSize;
    }

    public void setSubStreamFontSize(int subStreamFontSize) {
        this.subStreamFontSize = subStreamFontSize;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setTextLength(int textLength) {
        this.textLength = textLength;
    }

    public void setDateOSDType(Integer dateOSDType) {
        this.dateOSDType = dateOSDType;
    }

    public void setMain(MainDTO main) {
        this.main = main;
    }

    public void setSub(MainDTO sub) {
        this.sub = sub;
    }

    /**
     * One stream's lattice block: a width, a height, the lattice bytes held as a string, and their
     * count in BytesLength. How the bytes become that string is left to the caller of
     * setBytesArray.
     */
    public static class MainDTO {
        @SerializedName("Width")
        private int width;
        @SerializedName("Height")
        private int height;
        @SerializedName("BytesArray")
        private String bytesArray;
        @SerializedName("BytesLength")
        private int bytesLength;

        public void setWidth(int width) {
            this.width = width;
        }

        public void setHeight(int height) {
            this.height = height;
        }

        public void setBytesArray(String bytesArray) {
            this.bytesArray = bytesArray;
        }

        public void setBytesLength(int bytesLength) {
            this.bytesLength = bytesLength;
        }
    }
}
