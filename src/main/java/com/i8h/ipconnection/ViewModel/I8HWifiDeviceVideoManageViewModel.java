/*
 * Reads and writes a device's local recording configuration and formats its storage by building
 * Gson-serialized request maps and queuing them on the IPDirectConnectionController singleton.
 * Each request method sets Type, Dev and Ch, and adds a Command key only when the channel number
 * is not -1. Each one queues a Message whose what code is 1048706 for a read, 1048707 for a write
 * or 1048708 for a format, and handleMessage uses that code for the reply. The same channel test
 * sets arg1 to 0 for channel -1 and to 1 otherwise. Requests notify IpConnectionActivity with
 * 65592 and replies with 65593, both carrying the request code.
 */
package com.i8h.ipconnection.ViewModel;

import android.os.Message;

import com.aliyun.iot.aep.sdk.framework.AApplication;
import com.google.gson.Gson;
import com.i8h.ipconnection.bean.I8HDeviceInfo;
import com.i8h.ipconnection.bean.I8HReplayRequsetBean;
import com.i8h.ipconnection.controller.IPDirectConnectionController;
import com.galrafen.yun.R;
import com.galrafen.yun.bean.VideoManageBean;
import com.galrafen.yun.controller.LiveDataBusController;
import com.galrafen.yun.controller.AppHelper;
import com.galrafen.yun.util.ToastUtils;
import com.galrafen.yun.viewmodel.BaseFragmentViewModel;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class I8HWifiDeviceVideoManageViewModel extends BaseFragmentViewModel implements LiveDataBusController.LiveDataBusCallBack {
    public static final String TAG = "I8HWifiDeviceVideoManageViewModel";


    public void onCreat() {
        // Registers this object as a bus callback under TAG; handleMessage is the callback it
        // implements.
        LiveDataBusController.getInstance().addRegister(TAG, this, null);

    }

    public void onDestroyView() {
    }

    @Override
    public void clearDataFor0nDestroyView() {

    }

    //获取设备本机录像信息
    public void getVideoManage(I8HDeviceInfo deviceInfo) {
        try {
            Gson gson = new Gson();
            Map<String,Object> params = new HashMap<String, Object>();
            params.put("Type",0);
            params.put("Dev",1);
            // Channel -1 becomes Ch 1 and any other channel is kept, so channel 2 gives Ch 2 and
            // also gets the Command key below.
            params.put("Ch",deviceInfo.getChannelNO() == -1?1:deviceInfo.getChannelNO());
            params.put("Data",new JSONObject());
            // Command is present only for a real channel number; with channel -1 the map holds
            // just Type, Dev, Ch and Data.
            if(deviceInfo.getChannelNO() != -1) {
                params.put("Command","frmIotRecordCfg");
            }
            // Gson turns the map into the context string; HashMap gives no fixed key order in the
            // output.
            String param = gson.toJson(params);
            I8HReplayRequsetBean bean = new I8HReplayRequsetBean();
            bean.setUserHandler(deviceInfo.getOperator());
            bean.setChannel(deviceInfo.getChannelNO() == -1 ? 1 : deviceInfo.getChannelNO());
            bean.setContext(param);
            // The time field carries the channel count from getChanNum().
            bean.setTime(deviceInfo.getChanNum());
            // arg1 is 0 for channel -1 and 1 for any other channel, which matches whether the
            // Command key was added.
            Message message = Message.obtain(null, 1048706, deviceInfo.getChannelNO()==-1?0:1, 0, bean);
            IPDirectConnectionController.getInstance().addTask(message);

            LiveDataBusController.getInstance().sendBusMessage("IpConnectionActivity",
                    Message.obtain(null, 65592, 1048706, 0));
        }catch ( Exception e) {
            e.printStackTrace();
        }
    }

    //设置设备录像配置
    public void setVideoManage(I8HDeviceInfo deviceInfo, int recordMode, List<Integer> list) {
        try {
            Gson gson = new Gson();
            Map<String,Object> params = new HashMap<String, Object>();
            params.put("Type",1);
            params.put("Dev",1);
            params.put("Ch",deviceInfo.getChannelNO() == -1?1:deviceInfo.getChannelNO());
            if(deviceInfo.getChannelNO() != -1) {
                // As in the read, frmIotRecordCfg is named only for a real channel number.
                params.put("Command","frmIotRecordCfg");
            }
            // The record mode and schedule list go into a VideoManageBean.DataDTO, which Gson
            // writes out as the Data object.
            VideoManageBean.DataDTO dataDTO = new VideoManageBean.DataDTO();
            dataDTO.setRecordMode(recordMode);
            dataDTO.setRecordSched(list);
            params.put("Data",dataDTO);
            String param = gson.toJson(params);
            I8HReplayRequsetBean bean = new I8HReplayRequsetBean();
            bean.setUserHandler(deviceInfo.getOperator());
            bean.setChannel(deviceInfo.getChannelNO() == -1 ? 1 : deviceInfo.getChannelNO());
            bean.setContext(param);
            bean.setTime(deviceInfo.getChanNum());
            // Same arg1 rule as the read: 0 for channel -1 and 1 otherwise.
            Message message = Message.obtain(null, 1048707, deviceInfo.getChannelNO()==-1?0:1, 0, bean);
            IPDirectConnectionController.getInstance().addTask(message);

            LiveDataBusController.getInstance().sendBusMessage("IpConnectionActivity",
                    Message.obtain(null, 65592, 1048707, 0));
        }catch ( Exception e) {
            e.printStackTrace();
        }
    }

    //对本机进行格式化
    public void setVideoManageSDFormat(I8HDeviceInfo deviceInfo) {
        try {
            Gson gson = new Gson();
            Map<String,Object> params = new HashMap<String, Object>();
            params.put("Type",1);
            params.put("Dev",1);
            params.put("Ch",deviceInfo.getChannelNO() == -1?1:deviceInfo.getChannelNO());
            if(deviceInfo.getChannelNO() != -1) {
                // A format uses Type 1 with the frmIotSDFormat command for a real channel; with
                // channel -1 it carries no Command.
                params.put("Command","frmIotSDFormat");
            }
            params.put("Data",new JSONObject());
            String param = gson.toJson(params);
            I8HReplayRequsetBean bean = new I8HReplayRequsetBean();
            bean.setUserHandler(deviceInfo.getOperator());
            bean.setChannel(deviceInfo.getChannelNO() == -1 ? 1 : deviceInfo.getChannelNO());
            bean.setContext(param);
            bean.setTime(deviceInfo.getChanNum());
            // 1048708 is the code handleMessage uses to report the format result.
            Message message = Message.obtain(null, 1048708, deviceInfo.getChannelNO()==-1?0:1, 0, bean);
            IPDirectConnectionController.getInstance().addTask(message);

            LiveDataBusController.getInstance().sendBusMessage("IpConnectionActivity",
                    Message.obtain(null, 65592, 1048708, 0));
        }catch ( Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            //获取设备录像配置
            case 1048706: {
                // Here msg.what is 1048706, so IpConnectionActivity gets back the same code it was
                // sent when the request was queued.
                LiveDataBusController.getInstance().sendBusMessage("IpConnectionActivity",
                        Message.obtain(null, 65593, msg.what, 0));
                // When arg1 is 0, the VideoManageBean result is forwarded to
                // WifiDeviceVideoManageFragment under code 1048706.
                if(msg.arg1 == 0) {
                    VideoManageBean bean = (VideoManageBean) ((I8HReplayRequsetBean)msg.obj).getResultData();
                    Message mBus = Message.obtain(null, 1048706, bean);
                    LiveDataBusController.getInstance().sendBusMessage("WifiDeviceVideoManageFragment", mBus);
                }else {
                    // On failure, the toast text is the error string with msg.obj appended by
                    // string concatenation.
                    ToastUtils.getToastUtils().showToast(AApplication.getInstance(), AApplication.getInstance().getString(R.string.http_error_code_1001) + msg.obj);
                }
            }
            break;
            //设置录像配置
            case 1048707: {
                LiveDataBusController.getInstance().sendBusMessage("IpConnectionActivity",
                        Message.obtain(null, 65593, 1048707, 0));
                // Success needs both an arg1 of 0 and a true Boolean result. The && keeps the cast
                // from being evaluated when arg1 is not 0.
                if(msg.arg1 == 0 && (Boolean) ((I8HReplayRequsetBean)msg.obj).getResultData()) {
                    AppHelper.showToastResource(R.string.SET_SUCCESS, ToastUtils.getToastUtils(), AApplication.getInstance());
                } else{
                    ToastUtils.getToastUtils().showToast(AApplication.getInstance(), AApplication.getInstance().getString(R.string.set_failed));
                }
            }
            break;
            //格式化本地存储
            case 1048708: {
                LiveDataBusController.getInstance().sendBusMessage("IpConnectionActivity",
                        Message.obtain(null, 65593, msg.what, 0));
                // Same two-part success test as the write case above.
                if(msg.arg1 == 0 && (Boolean) ((I8HReplayRequsetBean)msg.obj).getResultData()) {
                    // The helper shows the format-success toast and returns the bus. Through that
                    // bus the fragment is sent a message with the same what, arg1 and arg2 and no
                    // object.
                    LiveDataBusController bus = AppHelper.showToastAndGetBus(R.string.string_dev_diskformat5, ToastUtils.getToastUtils(), AApplication.getInstance());
                    Message mBus = Message.obtain(null, msg.what, msg.arg1, msg.arg2);
                    bus.sendBusMessage("WifiDeviceVideoManageFragment", mBus);
                } else{
                    // A failed or rejected format only shows the format-failure toast; the
                    // fragment is not messaged.
                    AppHelper.showToastResource(R.string.string_dev_diskformat6, ToastUtils.getToastUtils(), AApplication.getInstance());
                }
            }
            break;

        }
        // Always returns false.
        return false;
    }
}
