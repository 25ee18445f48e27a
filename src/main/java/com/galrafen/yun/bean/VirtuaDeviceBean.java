/*
 * Holds a named group of device entries, each with mainId, channel and subId, and turns an entry
 * into a DeviceInfoBean keyed by its subId.
 */
package com.galrafen.yun.bean;

import java.util.List;

public class VirtuaDeviceBean {
    private List<VirtuaDeviceListDTO> deviceList;
    private String groupName;
    private String groupId;

    public List<VirtuaDeviceListDTO> getDeviceList() {
        return deviceList;
    }

    public String getGroupName() {
        return groupName;
    }

    public String getGroupId() {
        return groupId;
    }

    public static class VirtuaDeviceListDTO {
        private String mainId;
        private int channel;
        private String subId;

        public String getMainId() {
            return mainId;
        }

        public void setMainId(String mainId) {
            this.mainId = mainId;
        }

        /**
         * channel can be set but has no getter in this class.
         */
        public void setChannel(int channel) {
            this.channel = channel;
        }

        public String getSubId() {
            return subId;
        }

        public void setSubId(String subId) {
            this.subId = subId;
        }

        /**
         * Only deviceId is set, taken from subId. mainId and channel are not copied, and a null
         * subId gives a null deviceId.
         */
        public DeviceInfoBean creatDeviceInfoBean() {
            DeviceInfoBean deviceInfoBean = new DeviceInfoBean();
            deviceInfoBean.deviceId = subId;
            return deviceInfoBean;
        }
    }
}
