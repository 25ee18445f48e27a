/*
 * Builds one-key drive configuration requests for a device and hands them to the IP
 * direct-connection controller as queued tasks. It then posts a bus message to
 * "IpConnectionActivity" whose arg1 carries the task code. Both methods share one routing rule: a
 * channel number of -1 sends the command straight to frmOneKeyDriveCfg with Ch 1, and any other
 * channel wraps it in frmTranIPCCmd with the real channel in Ch and the target in Command. The get
 * path uses task 20806 with Type 0 and empty Data; the set path uses 20807 with Type 1 and the
 * given bean as Data.
 */
package com.i8h.ipconnection.bean;

import android.os.Message;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.i8h.ipconnection.controller.IPDirectConnectionController;
import com.galrafen.yun.bean.DriveSetBean;
import com.galrafen.yun.controller.AppHelper;
import com.galrafen.yun.controller.LiveDataBusController;
import com.galrafen.yun.viewmodel.BaseFragmentViewModel;

import org.json.JSONException;
import org.json.JSONObject;

public class I8HDriveSetViewModel extends BaseFragmentViewModel {

    /**
     * Example: channel 3 gives url frmTranIPCCmd and context
     * {"Type":0,"Dev":1,"Data":"","Command":"frmOneKeyDriveCfg","Ch":3}, keys in insertion order.
     */
    public void getDriveSetBean(I8HDeviceInfo item){
        I8HSettingsRequestBean requestBean = new I8HSettingsRequestBean();
        requestBean.setUserHandler(item.getOperator());
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("Type",0);
        jsonObject.addProperty("Dev",1);
        jsonObject.addProperty("Data","");
        // The channel is stored on the request before the branch, so in the direct case the
        // request still carries -1 while the JSON body says Ch 1.
        requestBean.setChannel(item.getChannelNO());
        if (item.getChannelNO() != -1){
            requestBean.setUrl("frmTranIPCCmd");
            jsonObject.addProperty("Command","frmOneKeyDriveCfg");
            jsonObject.addProperty("Ch",item.getChannelNO());
        }else {
            requestBean.setUrl("frmOneKeyDriveCfg");
            jsonObject.addProperty("Ch",1);
        }
        requestBean.setContext(new Gson().toJson(jsonObject));
        // queue the request, then notify the connection screen through the returned bus
        AppHelper.addTaskMessage(null, 20806, requestBean, IPDirectConnectionController.getInstance())
                .sendBusMessage("IpConnectionActivity", Message.obtain(null, 65592, 20806, 0));
    }
    public void setDriveSetBean(I8HDeviceInfo item,DriveSetBean driveSetBean){
        I8HSettingsRequestBean requestBean = new I8HSettingsRequestBean();
        requestBean.setUserHandler(item.getOperator());
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("Type",1);
            jsonObject.put("Dev",1);
            // The bean is serialized with Gson and parsed back into a JSONObject so Data is
            // embedded as a nested JSON object rather than as a quoted string.
            jsonObject.put("Data",new JSONObject(new Gson().toJson(driveSetBean)));
            requestBean.setChannel(item.getChannelNO());
            if (item.getChannelNO() != -1){
                requestBean.setUrl("frmTranIPCCmd");
                jsonObject.put("Command","frmOneKeyDriveCfg");
                jsonObject.put("Ch",item.getChannelNO());
            }else {
                requestBean.setUrl("frmOneKeyDriveCfg");
                jsonObject.put("Ch",1);
            }
            requestBean.setContext(jsonObject.toString());
            IPDirectConnectionController.getInstance().addTask(Message.obtain(null, 20807, requestBean));
            LiveDataBusController.getInstance().sendBusMessage("IpConnectionActivity", Message.obtain(null, 65592, 20807,0));
        }catch (JSONException e){
            e.printStackTrace();
        }

    }

    /**
     * The class declares no fields, so there is nothing to release when the view is destroyed.
     */
    @Override
    public void clearDataFor0nDestroyView() {

    }
}
