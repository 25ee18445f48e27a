/*
 * Gson body with Type, Dev and Ch fields and a Data object whose FormatList is a plain list of
 * integers, unlike the id and type pairs in DiskFormat4NVRBean.
 */
package com.galrafen.yun.bean;

import com.google.gson.annotations.SerializedName;
import java.util.ArrayList;

public class DiskFormatBean {
    @SerializedName("Type")
    private int type;
    @SerializedName("Dev")
    private int dev;
    @SerializedName("Ch")
    private int ch;
    @SerializedName("Data")
    private DataBean data;

    public void setType(int type) {
        this.type = type;
    }

    public void setDev(int dev) {
        this.dev = dev;
    }

    public void setCh(int ch) {
        this.ch = ch;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        @SerializedName("FormatList")
        private ArrayList<Integer> formatList;

        public void setFormatList(ArrayList<Integer> formatList) {
            this.formatList = formatList;
        }
    }
}
