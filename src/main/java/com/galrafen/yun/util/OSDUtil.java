package com.galrafen.yun.util;

import com.galrafen.yun.bean.TransControlV2NVRBean;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Builds the TransControlv2 request bodies that reach a channel of an NVR through "frmTranIPCCmd".
 */
public class OSDUtil {

    /**
     * Read (Type 0) of the channel's device parameters, Command "frmDevicePara"; the reply Payload.Data is an
     * NVRChildDeviceInfoBean.
     */
    public static TransControlV2NVRBean creatTransControlV2NVRBeanGetChildDeviceInfo(int channel) {
        JSONObject payload = new JSONObject();
        try {
            payload.put("Type", 0);
            payload.put("Dev", 1);
            payload.put("Ch", channel);
            payload.put("Command", "frmDevicePara");
            payload.put("Data", new JSONObject());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String text = payload.toString();
        TransControlV2NVRBean bean = new TransControlV2NVRBean();
        bean.setTransType(1);
        bean.setOpt(1);
        bean.setTransUrl("frmTranIPCCmd");
        bean.setPayloadType(0);
        bean.setPayloadLen(text.getBytes().length);
        bean.setPayload(text);
        return bean;
    }
}
