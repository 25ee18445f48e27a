/*
 * Outgoing JSON body that is built with setters and written by Gson. It has Type and Ch at the top
 * level, and a Data object holding a FormatNum count and a FormatList of disk id and disk type
 * pairs. There are no getters, so the values are only read back through serialization.
 */
package com.galrafen.yun.bean;

import com.google.gson.annotations.SerializedName;
import java.util.ArrayList;

public class DiskFormat4NVRBean {
    @SerializedName("Type")
    private int type;
    @SerializedName("Ch")
    private int ch;
    @SerializedName("Data")
    private DataBean data;

    public void setType(int type) {
        this.type = type;
    }

    public void setCh(int ch) {
        this.ch = ch;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        @SerializedName("FormatNum")
        private int formatNum;
        @SerializedName("FormatList")
        private ArrayList<DataBean.FormatListBean> formatList;

        public void setFormatNum(int formatNum) {
            this.formatNum = formatNum;
        }

        public void setFormatList(ArrayList<DataBean.FormatListBean> formatList) {
            this.formatList = formatList;
        }

        public static class FormatListBean {
            @SerializedName("DiskId")
            private int diskId;
            @SerializedName("DiskType")
            private int diskType;

            public void setDiskId(int diskId) {
                this.diskId = diskId;
            }

            public void setDiskType(int diskType) {
                this.diskType = diskType;
            }
        }
    }
}
