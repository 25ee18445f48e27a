/*
 * Reads and writes a channel's video effect settings over the direct IP connection. getColorInfo
 * sends a read (Type 0) as task 20804. setColorInfo sends a write (Type 1) as task 20805, with the
 * bean's Gson form placed under Data.VideoEffect. Both methods announce their task id to
 * IpConnectionActivity in a 65592 bus message. For channel -1 both call frmVideoEffect directly
 * with Ch 1; any other channel goes through frmTranIPCCmd with Command frmVideoEffect. No state is
 * kept between calls.
 */
package com.i8h.ipconnection.ViewModel;

import android.os.Message;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.i8h.ipconnection.bean.I8HDeviceInfo;
import com.i8h.ipconnection.bean.I8HSettingsRequestBean;
import com.i8h.ipconnection.bean.I8HVideoeffectBean;
import com.i8h.ipconnection.controller.IPDirectConnectionController;
import com.galrafen.yun.controller.LiveDataBusController;
import com.galrafen.yun.controller.AppHelper;
import com.galrafen.yun.viewmodel.BaseFragmentViewModel;

import org.json.JSONException;
import org.json.JSONObject;

public class I8HDeviceImageConfigViewModel extends BaseFragmentViewModel {


    @Override
    public void clearDataFor0nDestroyView() {

    }

    /**
     * Data is sent as an empty string because this is a read. The bean channel is set to the raw
     * channel number, even when that number is -1.
     */
    public void getColorInfo(I8HDeviceInfo mDeviceInfo) {
        I8HSettingsRequestBean<Object> requestBean = new I8HSettingsRequestBean<>();
        requestBean.setUserHandler(mDeviceInfo.getOperator());


        JsonObject jsonobject = new JsonObject();
        jsonobject.addProperty("Type", 0);
        jsonobject.addProperty("Dev", 1);
        jsonobject.addProperty("Data", "");
        requestBean.setChannel(mDeviceInfo.getChannelNO());
        // For example, channel 2 gives URL frmTranIPCCmd with Command frmVideoEffect and Ch 2.
        // Channel -1 gives URL frmVideoEffect with Ch 1 and no Command.
        if (mDeviceInfo.getChannelNO()!=-1) {
            requestBean.setUrl("frmTranIPCCmd");
            jsonobject.addProperty("Command", "frmVideoEffect");
            jsonobject.addProperty("Ch", mDeviceInfo.getChannelNO());
        } else {
            requestBean.setUrl("frmVideoEffect");
            jsonobject.addProperty("Ch", 1);
        }
        requestBean.setContext(new Gson().toJson(jsonobject));
        AppHelper.addTaskMessage(null, 20804, requestBean, IPDirectConnectionController.getInstance())
                .sendBusMessage("IpConnectionActivity", Message.obtain(null, 65592, 20804, 0));
    }

    /**
     * Builds the body with org.json rather than Gson's JsonObject. Every step sits inside one try
     * block.
     */
    public void setColorInfo(I8HDeviceInfo mDeviceInfo, I8HVideoeffectBean videoeffectBean) {
        try {
            I8HSettingsRequestBean<Object> requestBean = new I8HSettingsRequestBean<>();
            requestBean.setUserHandler(mDeviceInfo.getOperator());
            JSONObject jsonobject = new JSONObject();
            jsonobject.put("Type", 1);
            jsonobject.put("Dev", 1);
            JSONObject dataObj = new JSONObject();
            // The bean is turned into a JSON string with Gson and then parsed back into a
            // JSONObject, so the field names in VideoEffect are exactly those Gson produces.
            JSONObject videoefObj = new JSONObject(new Gson().toJson(videoeffectBean));
            dataObj.put("VideoEffect", videoefObj);
            jsonobject.put("Data", dataObj);
            // As in getColorInfo, the bean channel keeps the raw number, while Ch is changed to 1
            // for channel -1.
            requestBean.setChannel(mDeviceInfo.getChannelNO());
            if (mDeviceInfo.getChannelNO()!=-1) {
                requestBean.setUrl("frmTranIPCCmd");
                jsonobject.put("Command", "frmVideoEffect");
                jsonobject.put("Ch", mDeviceInfo.getChannelNO());
            } else {
                requestBean.setUrl("frmVideoEffect");
                jsonobject.put("Ch", 1);
            }
            requestBean.setContext(jsonobject.toString());
            IPDirectConnectionController.getInstance().addTask(Message.obtain(null, 20805, requestBean));
            LiveDataBusController.getInstance().sendBusMessage("IpConnectionActivity", Message.obtain(null, 65592, 20805, 0));
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }
}
