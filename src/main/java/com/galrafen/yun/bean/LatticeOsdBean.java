package com.galrafen.yun.bean;

import com.google.gson.annotations.SerializedName;

public class LatticeOsdBean {
    @SerializedName("FontName")
    private String fontName;
    @SerializedName("BitColor")
    private String bitColor;
    private String posX;
    private String posY;
    private String dateOSDPosX;
    private String dateOSDPosY;
    @SerializedName("Enable")
    private Integer enable;
    private Integer enableDateOSD;
    @SerializedName("ChanNameLocation")
    private Integer chanNameLocation;
    @SerializedName("TimeLocation")
    private Integer timeLocation;
    private int dateOSDHourType;
    private int mainStreamFontSize;
    private int subStreamFontSize;
    private String text;
    private int textLength;
    private Integer dateOSDType;
    private MainDTO main;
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

    public static class MainDTO {
        private int width;
        private int height;
        private String bytesArray;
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
