/*
 * Builds OSD query and update requests for a directly connected device. Each request is queued on
 * the IPDirectConnectionController singleton and followed by a 65592 notice to
 * "IpConnectionActivity" carrying its request code. No method tests the channel against -1;
 * instead the target is fixed per method. The plain variants use URL frmSingleLineOSD or
 * frmIotOsdCfg on channel 1. The Nvr variants use the device channel, and those sent through
 * frmTranIPCCmd carry the real command in Command. Replies are not handled in this class.
 */
package com.i8h.ipconnection.ViewModel;

import android.os.Message;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.i8h.ipconnection.bean.I8HDeviceInfo;
import com.i8h.ipconnection.bean.I8HSettingsRequestBean;
import com.i8h.ipconnection.controller.IPDirectConnectionController;
import com.galrafen.yun.controller.AppHelper;
import com.galrafen.yun.controller.LiveDataBusController;
import com.galrafen.yun.viewmodel.BaseFragmentViewModel;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class I8HDeviceOsdConfigViewModel extends BaseFragmentViewModel {
    @Override
    public void clearDataFor0nDestroyView() {

    }


    /**
     * Queries single-line OSD on channel 1 with Type 10, unlike the Type 0 used by the other
     * getters here, under code 20775.
     */
    public void getOSDInfo(I8HDeviceInfo deviceInfo) {
        I8HSettingsRequestBean context = new I8HSettingsRequestBean();
        JsonObject jsonObject = new JsonObject();
        context.setUserHandler(deviceInfo.getOperator());
        context.setUrl("frmSingleLineOSD");
        context.setChannel(1);
        jsonObject.addProperty("Type", 10);
        jsonObject.addProperty("Dev", 1);
        jsonObject.addProperty("Ch", 1);
        jsonObject.addProperty("Data", "");

        context.setContext(new Gson().toJson(jsonObject));
        AppHelper.addTaskMessage(null, 20775, context, IPDirectConnectionController.getInstance())
                .sendBusMessage("IpConnectionActivity", Message.obtain(null, 65592, 20775, 0));
    }

    /**
     * Same channel-1 shape as getOSDInfo, but with URL frmIotOsdCfg, Type 0 and code 20777.
     */
    public void getWifiOSDInfo(I8HDeviceInfo deviceInfo) {
        I8HSettingsRequestBean context = new I8HSettingsRequestBean();
        JsonObject jsonObject = new JsonObject();
        context.setUserHandler(deviceInfo.getOperator());
        context.setUrl("frmIotOsdCfg");
        context.setChannel(1);
        jsonObject.addProperty("Type", 0);
        jsonObject.addProperty("Dev", 1);
        jsonObject.addProperty("Ch", 1);
        jsonObject.addProperty("Data", "");

        context.setContext(new Gson().toJson(jsonObject));
        AppHelper.addTaskMessage(null, 20777, context, IPDirectConnectionController.getInstance())
                .sendBusMessage("IpConnectionActivity", Message.obtain(null, 65592, 20777, 0));
    }

    /**
     * Channel counterpart of getWifiOSDInfo. It wraps frmIotOsdCfg in frmTranIPCCmd and shares
     * request code 20777 with it.
     */
    public void getNvrWifiOSDInfo(I8HDeviceInfo deviceInfo) {
        I8HSettingsRequestBean context = new I8HSettingsRequestBean();
        JsonObject jsonObject = new JsonObject();
        context.setUserHandler(deviceInfo.getOperator());
        context.setUrl("frmTranIPCCmd");
        context.setChannel(deviceInfo.getChannelNO());
        jsonObject.addProperty("Type", 0);
        jsonObject.addProperty("Dev", 1);
        jsonObject.addProperty("Command", "frmIotOsdCfg");
        jsonObject.addProperty("Ch", deviceInfo.getChannelNO());
        jsonObject.addProperty("Data", "");

        context.setContext(new Gson().toJson(jsonObject));
        AppHelper.addTaskMessage(null, 20777, context, IPDirectConnectionController.getInstance())
                .sendBusMessage("IpConnectionActivity", Message.obtain(null, 65592, 20777, 0));
    }

    /**
     * Sends Type 0 and the device channel straight to frmSingleLineOSD, with no frmTranIPCCmd
     * wrapper, under its own code 20776.
     */
    public void getNvrOSDInfo(I8HDeviceInfo deviceInfo) {
        I8HSettingsRequestBean context = new I8HSettingsRequestBean();
        JsonObject jsonObject = new JsonObject();
        context.setUserHandler(deviceInfo.getOperator());
        context.setUrl("frmSingleLineOSD");
        context.setChannel(deviceInfo.getChannelNO());
        jsonObject.addProperty("Type", 0);
        jsonObject.addProperty("Dev", 1);
        jsonObject.addProperty("Ch", deviceInfo.getChannelNO());
        jsonObject.addProperty("Data", "");

        context.setContext(new Gson().toJson(jsonObject));
        AppHelper.addTaskMessage(null, 20776, context, IPDirectConnectionController.getInstance())
                .sendBusMessage("IpConnectionActivity", Message.obtain(null, 65592, 20776, 0));
    }

    /**
     * osdInformation must parse as a JSON object. Every exception is caught and its stack trace
     * printed, so bad input queues nothing and posts no bus message.
     */
    public void setNvrOSDConfig(I8HDeviceInfo deviceInfo, String osdInformation) {
        try {
            I8HSettingsRequestBean context = new I8HSettingsRequestBean();
            context.setUserHandler(deviceInfo.getOperator());
            context.setUrl("frmTranIPCCmd");
            context.setChannel(deviceInfo.getChannelNO());
            JSONObject payloadData = new JSONObject();
            payloadData.put("Type", 1);
            payloadData.put("Dev", 1);
            payloadData.put("Ch", deviceInfo.getChannelNO());
            payloadData.put("Command", "frmIotOsdCfg");
            // The parsed object becomes Data directly, whereas setOSDNvrInfo wraps it under an
            // "OSD" key.
            payloadData.put("Data", new JSONObject(osdInformation));
            context.setContext(payloadData.toString());
            IPDirectConnectionController.getInstance().addTask(Message.obtain(null, 20778, context));
            LiveDataBusController.getInstance().sendBusMessage("IpConnectionActivity", Message.obtain(null, 65592, 20778, 0));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The ssid argument must be JSON object text and is nested as Data.OSDLattice. This method
     * sends Type 11 rather than the Type 1 of the other setters. Any exception is caught, so a
     * parse failure queues nothing.
     */
    public void setOSDInfo(I8HDeviceInfo deviceInfo, String ssid) {
        try {
            I8HSettingsRequestBean context = new I8HSettingsRequestBean();
            context.setUserHandler(deviceInfo.getOperator());
            context.setUrl("frmSingleLineOSD");
            context.setChannel(1);
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("Type", 11);
            jsonObject.put("Dev", 1);
            jsonObject.put("Ch", 1);
            JSONObject data = new JSONObject();
            data.put("OSDLattice", new JSONObject(ssid));
            jsonObject.put("Data", data);
            context.setContext(jsonObject.toString());
            // All four setters in this class queue under code 20778, so the code alone does not
            // show which one sent a request.
            IPDirectConnectionController.getInstance().addTask(Message.obtain(null, 20778, context));
            LiveDataBusController.getInstance().sendBusMessage("IpConnectionActivity", Message.obtain(null, 65592, 20778, 0));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Nests the parsed osdInformation under Data.OSD and sends it to frmSingleLineOSD on the
     * device channel. Only JSONException is caught, so other runtime exceptions reach the caller.
     */
    public void setOSDNvrInfo(I8HDeviceInfo deviceInfo, String osdInformation) {
        try {
            I8HSettingsRequestBean context = new I8HSettingsRequestBean();
            context.setUserHandler(deviceInfo.getOperator());
            context.setUrl("frmSingleLineOSD");
            context.setChannel(deviceInfo.getChannelNO());
            JSONObject payloadData = new JSONObject();
            payloadData.put("Type", 1);
            payloadData.put("Dev", 1);
            payloadData.put("Ch", deviceInfo.getChannelNO());
            JSONObject data = new JSONObject();
            data.put("OSD", new JSONObject(osdInformation));
            ArrayList<Integer> lines = new ArrayList<>();
            for (int i = 0; i < 10; i++) {
                lines.add(0);
            }
            payloadData.put("Data", data);
            context.setContext(payloadData.toString());
            IPDirectConnectionController.getInstance().addTask(Message.obtain(null, 20778, context));
            LiveDataBusController.getInstance().sendBusMessage("IpConnectionActivity", Message.obtain(null, 65592, 20778, 0));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Channel-1 counterpart of setNvrOSDConfig: frmIotOsdCfg is the URL and the parsed object is
     * Data. Bad JSON is caught and queues nothing.
     */
    public void setOSDConfig(I8HDeviceInfo deviceInfo, String osdInformation) {
        try {
            I8HSettingsRequestBean context = new I8HSettingsRequestBean();
            context.setUserHandler(deviceInfo.getOperator());
            context.setUrl("frmIotOsdCfg");
            context.setChannel(1);
            JSONObject payloadData = new JSONObject();
            payloadData.put("Type", 1);
            payloadData.put("Dev", 1);
            payloadData.put("Ch", 1);
            payloadData.put("Data", new JSONObject(osdInformation));
            context.setContext(payloadData.toString());
            IPDirectConnectionController.getInstance().addTask(Message.obtain(null, 20778, context));
            LiveDataBusController.getInstance().sendBusMessage("IpConnectionActivity", Message.obtain(null, 65592, 20778, 0));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

}
