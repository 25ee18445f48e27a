package com.galrafen.yun.bean;

import com.google.gson.annotations.SerializedName;

public class PushMessageBean implements Comparable<PushMessageBean> {
    private ExtDataBean extData;
    private String iotId;
    private String title;
    private String gatewayId;
    private String nvrDeviceName;
    private String body;
    private int isRead;
    private String keyId;
    private long gmtCreate;

    public ExtDataBean getExtData() {
        return extData;
    }

    public String getIotId() {
        return iotId;
    }

    public String getTitle() {
        return title;
    }

    public String getGatewayId() {
        return gatewayId;
    }

    public String getNvrDeviceName() {
        return nvrDeviceName;
    }

    public void setNvrDeviceName(String nvrDeviceName) {
        this.nvrDeviceName = nvrDeviceName;
    }

    public String getBody() {
        return body;
    }

    public int getIsRead() {
        return isRead;
    }

    public void setIsRead(int isRead) {
        this.isRead = isRead;
    }

    public String getKeyId() {
        return keyId;
    }

    public long getGmtCreate() {
        return gmtCreate;
    }

    @Override
    public int compareTo(PushMessageBean o) {
        return Long.compare(o.gmtCreate, gmtCreate);
    }

    public static class ExtDataBean {
        private String eventId;
        private String iotId;
        private String productName;
        @SerializedName("Icon")
        private String icon;
        private String extParam;

        public String getEventId() {
            return eventId;
        }

        public String getIotId() {
            return iotId;
        }

        public String getProductName() {
            return productName;
        }

        public String getIcon() {
            return icon;
        }

        public String getExtParam() {
            return extParam;
        }
    }
}
