package com.galrafen.yun.bean;

import java.util.ArrayList;

public class DiskFormat4NVRBean {
    private int type;
    private int ch;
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
        private int formatNum;
        private ArrayList<DataBean.FormatListBean> formatList;

        public void setFormatNum(int formatNum) {
            this.formatNum = formatNum;
        }

        public void setFormatList(ArrayList<DataBean.FormatListBean> formatList) {
            this.formatList = formatList;
        }

        public static class FormatListBean {
            private int diskId;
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
