/*
 * Models a device group: BodyBean holds the group id and a list of DeviceListBean entries, which
 * have no fields, and only getters are present.
 */
package com.galrafen.yun.bean;

import java.util.List;

public class DeviceGroupInfo {

    public static class BodyBean {
        private String groupId;
        private List<DeviceListBean> deviceList;

        public String getGroupId() {
            return groupId;
        }

        public List<DeviceListBean> getDeviceList() {
            return deviceList;
        }

        public static class DeviceListBean {
        }
    }
}
