/*
 * Push message model holding an ExtDataBean of event details, a read state and a creation time.
 * Sorting messages with compareTo puts the newest first. nvrDeviceName() looks up the message's
 * gateway and device in the DeviceListController singleton to build a display name.
 * ExtDataBean.initExtParam fills eventId and iotId from the extParam JSON text. nvrDeviceName()
 * reads extData's iotId, so initExtParam has to run first when that id is only in extParam.
 */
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

    /**
     * For a message of a channel behind a gateway (not a gun-ball): keeps the name the list shows,
     * the channel device's display name plus its channel in parentheses, in nvrDeviceName.
     */
    public void nvrDeviceName() {
        // Nothing changes when the message has no gateway or no extData, so nvrDeviceName keeps
        // whatever it held, possibly null.
        if (android.text.TextUtils.isEmpty(gatewayId) || extData == null) return;
        com.galrafen.yun.controller.DeviceListController controller = com.galrafen.yun.controller.DeviceListController.getInstance();
        // This check uses the gateway's own DeviceInfoBean; the message's device is looked up
        // separately on the next line.
        if (com.galrafen.yun.util.DevicePkTypeUtil.isGunBall(controller.getDeviceInfoBean(gatewayId))) return;
        DeviceInfoBean device = controller.getDeviceInfoBean(extData.getIotId());
        // If no device is known, the name is extData's productName; otherwise it is the nickname,
        // or deviceName when the nickname is empty. For example, an empty nickname and deviceName
        // "Cam" give "Cam".
        String name = device == null ? extData.getProductName()
                : android.text.TextUtils.isEmpty(device.getDeviceNickName()) ? device.getDeviceName() : device.getDeviceNickName();
        java.util.List<DeviceInfoBean> children = controller.getDeviceChild(gatewayId);
        // A missing child list leaves nvrDeviceName unchanged, as does a list with no child whose
        // deviceId equals extData's iotId.
        if (children == null) return;
        for (DeviceInfoBean child : children) {
            if (child.getDeviceId().equals(extData.getIotId())) {
                // The result is the name, then "(", then the helper's text for the child's
                // deviceName, then ")". If the helper returns "2", the name "Cam" gives "Cam(2)".
                // Only the first matching child counts.
                nvrDeviceName = name + "(" + com.galrafen.yun.util.Utils.childDeviceInfoBeanName(child.getDeviceName()) + ")";
                return;
            }
        }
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
        // The arguments are swapped so that later times sort first. With this.gmtCreate 200 and
        // o.gmtCreate 100 it returns -1, which places this message ahead; equal times return 0.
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

        /** extParam is the event's JSON text: fills eventId and iotId from it when the message lacks them. */
        public void initExtParam() {
            // extParam must hold a JSON object: a null or any other JSON value makes these Gson
            // calls throw instead of returning.
            com.google.gson.JsonObject param = com.google.gson.JsonParser.parseString(extParam).getAsJsonObject();
            // A value already present wins. For example, an empty eventId with extParam
            // {"eventId":"e1"} becomes "e1", while a non-empty eventId is kept.
            if (android.text.TextUtils.isEmpty(eventId) && param.has("eventId")) {
                eventId = param.get("eventId").getAsString();
            }
            if (android.text.TextUtils.isEmpty(iotId) && param.has("iotId")) {
                iotId = param.get("iotId").getAsString();
            }
        }
    }
}
