/*
 * Builds device maintenance requests and queues each one on the IPDirectConnectionController
 * singleton under its own what code: restore, channel reboot, device parameters, disk info, device
 * reboot and restore-to-default. restoreDevice, intiDeviceType and getDiskInfo talk to the device
 * itself on channel 1 when the channel number is -1. Otherwise they go through frmTranIPCCmd and
 * put the real frm command in a Command key. Four methods use I8HSettingsRequestBean with a url
 * and pass queuing to AppHelper.addTaskMessage, whose return value then sends IpConnectionActivity
 * the 65592 notice. The last two use I8HReplayRequsetBean and do both steps directly. No replies
 * are handled in this class.
 */
package com.i8h.ipconnection.ViewModel;

import android.os.Message;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.i8h.ipconnection.bean.I8HDeviceInfo;
import com.i8h.ipconnection.bean.I8HReplayRequsetBean;
import com.i8h.ipconnection.bean.I8HSettingsRequestBean;
import com.i8h.ipconnection.controller.IPDirectConnectionController;
import com.galrafen.yun.controller.LiveDataBusController;
import com.galrafen.yun.controller.AppHelper;
import com.galrafen.yun.viewmodel.BaseFragmentViewModel;

import org.json.JSONObject;

public class I8hDeviceSetViewModel extends BaseFragmentViewModel {
    //恢复出厂设置
    public void restoreDevice(I8HDeviceInfo deviceInfo, String type){
        JsonObject data = new JsonObject();
        // The type string is sent unchanged as RestoreType inside Data.
        data.addProperty("RestoreType",type);
        //所有
        int what = 20793;
        //部分
        if(!"All".equals(type)) {
            // Any type other than "All", null included, uses code 20792; "All" keeps 20793.
            what = 20792;
        }

        JsonObject params = new JsonObject();
        params.addProperty("Type",1);
        params.addProperty("Dev",1);
        params.add("Data",data);

        I8HSettingsRequestBean bean = new I8HSettingsRequestBean();
        bean.setUserHandler(deviceInfo.getOperator());
        // Channel -1 calls frmDeviceRestore directly on channel 1. A real channel goes through
        // frmTranIPCCmd, so channel 3 gives Ch 3 and Command frmDeviceRestore.
        if(deviceInfo.getChannelNO() == -1) {
            bean.setUrl("frmDeviceRestore");
            bean.setChannel(1);
            params.addProperty("Ch",1);
        } else {
            bean.setUrl("frmTranIPCCmd");
            bean.setChannel(deviceInfo.getChannelNO());
            params.addProperty("Command","frmDeviceRestore");
            params.addProperty("Ch",deviceInfo.getChannelNO());
        }
        Gson gson = new Gson();
        String param = gson.toJson(params);
        bean.setContext(param);
        // addTaskMessage queues the bean under the chosen code. Its return value then sends
        // IpConnectionActivity the 65592 notice with that code in arg1.
        AppHelper.addTaskMessage(null, what, bean, IPDirectConnectionController.getInstance())
                .sendBusMessage("IpConnectionActivity", Message.obtain(null, 65592, what, 0));
    }

    //通道重启
    public void resetChannel(I8HDeviceInfo deviceInfo) {
        I8HSettingsRequestBean bean = new I8HSettingsRequestBean();
        bean.setUserHandler(deviceInfo.getOperator());
        bean.setUrl("frmTranIPCCmd");
        // There is no -1 check here: the channel number is used as is for both the bean and Ch,
        // always through frmTranIPCCmd with frmDeviceReboot.
        bean.setChannel(deviceInfo.getChannelNO());
        JsonObject data = new JsonObject();
        data.addProperty("Type",1);
        data.addProperty("Dev",1);
        data.addProperty("Command","frmDeviceReboot");
        data.addProperty("Ch",deviceInfo.getChannelNO());
        Gson gson = new Gson();
        String param = gson.toJson(data);
        bean.setContext(param);
        AppHelper.addTaskMessage(null, 20794, bean, IPDirectConnectionController.getInstance())
                .sendBusMessage("IpConnectionActivity", Message.obtain(null, 65592, 20794, 0));
    }

    //获取设备类型
    public void intiDeviceType(I8HDeviceInfo deviceInfo) {
        I8HSettingsRequestBean bean = new I8HSettingsRequestBean();
        JsonObject data = new JsonObject();
        bean.setUserHandler(deviceInfo.getOperator());
        // A real channel asks for frmDevicePara through frmTranIPCCmd.
        if(deviceInfo.getChannelNO() != -1) {
            bean.setUrl("frmTranIPCCmd");
            bean.setChannel(deviceInfo.getChannelNO());
            data.addProperty("Type",0);
            data.addProperty("Dev",1);
            data.addProperty("Command","frmDevicePara");
            data.addProperty("Ch",deviceInfo.getChannelNO());
            data.addProperty("Data","");
        } else {
            // With channel -1, only IPC and NVR devices get a url and a request body. For other
            // types the bean has no url set and the context is the empty object {}, but the task
            // is still queued.
            if(deviceInfo.getDeviceType() == I8HDeviceInfo.I8HDeviceType.IPC || deviceInfo.getDeviceType() == I8HDeviceInfo.I8HDeviceType.NVR) {
                bean.setUrl("frmDevicePara");
                bean.setChannel(1);
                data.addProperty("Type",0);
                data.addProperty("Dev",1);
                data.addProperty("Ch",1);
                data.addProperty("Data","");
            }
        }
        Gson gson = new Gson();
        String param = gson.toJson(data);
        bean.setContext(param);

        AppHelper.addTaskMessage(null, 20774, bean, IPDirectConnectionController.getInstance())
                .sendBusMessage("IpConnectionActivity", Message.obtain(null, 65592, 20774, 0));
    }
    @Override
    public void clearDataFor0nDestroyView() {

    }

    //获取硬盘参数
    public void getDiskInfo(I8HDeviceInfo deviceInfo, boolean isHaveNvr) {
        I8HSettingsRequestBean bean = new I8HSettingsRequestBean();
        bean.setUserHandler(deviceInfo.getOperator());
        // Channel 1 is the default, and the pass-through branch below replaces it.
        bean.setChannel(1);

        JsonObject data = new JsonObject();
        data.addProperty("Type",0);
        data.addProperty("Dev",1);
        data.addProperty("Data","");
        // The pass-through form needs both conditions: a real channel with isHaveNvr false still
        // queries frmGetHDInfo on channel 1.
        if(deviceInfo.getChannelNO() != -1 && isHaveNvr) {
            bean.setUrl("frmTranIPCCmd");
            bean.setChannel(deviceInfo.getChannelNO());
            data.addProperty("Command","frmGetHDInfo");
            data.addProperty("Ch",deviceInfo.getChannelNO());
        } else {
            bean.setUrl("frmGetHDInfo");
            bean.setChannel(1);
            data.addProperty("Ch",1);
        }

        Gson gson = new Gson();
        String param = gson.toJson(data);
        bean.setContext(param);
        // 20812 is the code queued and announced for the disk info request.
        AppHelper.addTaskMessage(null, 20812, bean, IPDirectConnectionController.getInstance())
                .sendBusMessage("IpConnectionActivity", Message.obtain(null, 65592, 20812, 0));
    }

    //设备重启
    public void deviceReboot(long userHandler) {
        JSONObject json = new JSONObject();
        try {
            // Type 0 on channel 1 with an empty Data object; the caller supplies only the user
            // handle, so no channel is chosen.
            json.put("Type", 0);
            json.put("Dev", 1);
            json.put("Ch", 1);
            json.put("Data", new JSONObject());
        }catch (Exception e){
            // A JSON error is logged, and the request is still sent with the keys put so far.
            e.printStackTrace();
        }

        I8HReplayRequsetBean bean = new I8HReplayRequsetBean();
        bean.setUserHandler(userHandler);
        bean.setChannel(1);
        bean.setContext(json.toString());
        Message message = Message.obtain(null, 20517, bean);
        IPDirectConnectionController.getInstance().addTask(message);

        LiveDataBusController.getInstance().sendBusMessage("IpConnectionActivity",
                Message.obtain(null, 65592, 20517, 0));
    }

    //设备恢复出厂设置
    public void deviceRestoreDefault(long userHandler, int flag) {
        JSONObject json = new JSONObject();
        try {
            JSONObject dataJson = new JSONObject();
            // All four restore sections are set to 1 on every call; the flag argument does not
            // change the body.
            dataJson.put("Network",1);
            dataJson.put("Alarm",1);
            dataJson.put("Account",1);
            dataJson.put("OtherCfg",1);
            json.put("Type", 0);
            json.put("Dev", 1);
            json.put("Ch", 1);
            json.put("Data", dataJson);
        }catch (Exception e){
            e.printStackTrace();
        }

        I8HReplayRequsetBean bean = new I8HReplayRequsetBean();
        bean.setUserHandler(userHandler);
        bean.setChannel(1);
        bean.setContext(json.toString());
        // flag is carried in the bean's time field.
        bean.setTime(flag);
        // 20614 is both the task code and the code reported to IpConnectionActivity below.
        Message message = Message.obtain(null, 20614, bean);
        IPDirectConnectionController.getInstance().addTask(message);

        LiveDataBusController.getInstance().sendBusMessage("IpConnectionActivity",
                Message.obtain(null, 65592, 20614, 0));
    }
}
