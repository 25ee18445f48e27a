/*
 * Builds record-plan read and write requests for a device channel, queues them on the
 * IPDirectConnectionController singleton as Android Messages, and turns the replies into bus
 * messages and toasts. Each request method puts its JSON into an I8HReplayRequsetBean and adds a
 * task whose what code is 20595 for a read or 20596 for a write. Each code matches a case in
 * handleMessage. Each request also sends IpConnectionActivity a 65592 message carrying that code.
 * handleMessage first sends the matching 65593 message and then checks arg1 before it uses the
 * result. onCreat registers this object as a bus callback under TAG, and onDestroyView removes
 * that registration.
 */
package com.i8h.ipconnection.ViewModel;

import android.os.Message;

import com.aliyun.iot.aep.sdk.framework.AApplication;
import com.i8h.ipconnection.bean.I8HDeviceInfo;
import com.i8h.ipconnection.bean.I8HReplayRequsetBean;
import com.i8h.ipconnection.controller.IPDirectConnectionController;
import com.galrafen.yun.R;
import com.galrafen.yun.bean.RecordPlanBean;
import com.galrafen.yun.controller.LiveDataBusController;
import com.galrafen.yun.util.ToastUtils;
import com.galrafen.yun.viewmodel.BaseFragmentViewModel;

import org.json.JSONArray;
import org.json.JSONObject;

public class I8HVideoSetViewModel extends BaseFragmentViewModel implements LiveDataBusController.LiveDataBusCallBack {
    /**
     * The same key is passed to addRegister in onCreat and to removeRegister in onDestroyView.
     */
    public static final String TAG = "I8HVideoSetViewModel";

    public void onCreat() {
        //注册LiveDataBus消息回调
        LiveDataBusController.getInstance().addRegister(TAG, this, null);
    }

    //获取设备录像计划
    public void deviceRecordingPlan(I8HDeviceInfo deviceInfo, int timeOut) {
        JSONObject json = new JSONObject();
        try {
            json.put("Type", 0);
            json.put("Dev", 1);
            // Channel -1 is sent as channel 1 and any other number is sent as is, so -1 gives Ch 1
            // and 4 gives Ch 4. Type 0 with an empty Data string is the read form; the write below
            // uses Type 1 with a Data object.
            json.put("Ch", deviceInfo.getChannelNO() == -1 ? 1 : deviceInfo.getChannelNO());
            json.put("Data", "");
        }catch (Exception e){
            // A JSON failure is only logged, and the request is still sent with whatever keys were
            // put before it.
            e.printStackTrace();
        }

        I8HReplayRequsetBean bean = new I8HReplayRequsetBean();
        bean.setUserHandler(deviceInfo.getOperator());
        bean.setChannel(deviceInfo.getChannelNO() == -1 ? 1 : deviceInfo.getChannelNO());
        bean.setContext(json.toString());
        // The caller's timeOut is carried unchanged in the bean's time field.
        bean.setTime(timeOut);
        // The what code 20595 is the same one handleMessage switches on for the reply.
        Message message = Message.obtain(null, 20595, bean);
        IPDirectConnectionController.getInstance().addTask(message);

        // Tells IpConnectionActivity that request 20595 was queued; the matching 65593 message is
        // sent when the reply is handled.
        LiveDataBusController.getInstance().sendBusMessage("IpConnectionActivity",
                Message.obtain(null, 65592, 20595, 0));
    }

    //设置设备录像计划
    public void setDeviceRecordingPlan(I8HDeviceInfo deviceInfo, RecordPlanBean planBean) {
        JSONObject json = new JSONObject();
        try {
            JSONObject json1 = new JSONObject();
            json1.put("RecordTime",planBean.getRecordTime());
            json1.put("PreRecordTime",planBean.getPreRecordTime());
            json1.put("RecordMode",planBean.getRecordMode());
            // The schedule value is wrapped in a JSONArray, so it is serialized as a JSON array
            // inside Data.
            json1.put("RecordSched",new JSONArray(planBean.getRecordSched()));

            json.put("Type", 1);
            json.put("Dev", 1);
            json.put("Ch", deviceInfo.getChannelNO() == -1 ? 1 : deviceInfo.getChannelNO());
            json.put("Data", json1);
        }catch (Exception e){
            e.printStackTrace();
        }
        String param = json.toString();

        I8HReplayRequsetBean bean = new I8HReplayRequsetBean();
        bean.setUserHandler(deviceInfo.getOperator());
        bean.setChannel(deviceInfo.getChannelNO() == -1 ? 1 : deviceInfo.getChannelNO());
        bean.setContext(json.toString());
        // Here the time field takes the device's getChanNum() value rather than a timeout
        // argument.
        bean.setTime(deviceInfo.getChanNum() );
        // 20596 pairs this write with its case in handleMessage.
        Message message = Message.obtain(null, 20596, bean);
        IPDirectConnectionController.getInstance().addTask(message);

        LiveDataBusController.getInstance().sendBusMessage("IpConnectionActivity",
                Message.obtain(null, 65592, 20596, 0));
    }

    //在onDestroyView中调用此方法去移除LiveDataBus注册的事件
    public void onDestroyView() {
        LiveDataBusController.getInstance().removeRegister(TAG, this, null);
    }

    @Override
    public void clearDataFor0nDestroyView() {

    }

    //消息处理的回调接口
    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            //处理获取录像计划的返回结果
            case 20595: {
                // The 65593 message goes out before arg1 is checked, so IpConnectionActivity is
                // told of every reply, whether it failed or not.
                LiveDataBusController.getInstance().sendBusMessage("IpConnectionActivity",
                        Message.obtain(null, 65593, 20595, 0));
                // An arg1 of 0 means the controller returned a result; any other value goes
                // straight to the error toast.
                if(msg.arg1 == 0) {
                    RecordPlanBean planBean = (RecordPlanBean) ((I8HReplayRequsetBean)msg.obj).getResultData();
                    if(planBean != null) {
                        // parseRecordSched runs before the plan is sent to
                        // DeviceConfigVideoSetFragment, so the fragment receives the parsed
                        // schedule.
                        planBean.parseRecordSched();
                        Message mBus = Message.obtain(null, 20595, planBean);
                        LiveDataBusController.getInstance().sendBusMessage("DeviceConfigVideoSetFragment", mBus);
                        // Only a non-null plan returns here, which skips the error toast below.
                        return false;
                    }else {
                        // With no result, a fresh RecordPlanBean is parsed and sent so the
                        // fragment still gets a plan. Because there is no return, the error toast
                        // below is shown as well.
                        planBean = new RecordPlanBean();
                        planBean.parseRecordSched();
                        Message mBus = Message.obtain(null, 20595, planBean);
                        LiveDataBusController.getInstance().sendBusMessage("DeviceConfigVideoSetFragment", mBus);
                    }
                }
                ToastUtils.getToastUtils().showToast(AApplication.getInstance(), AApplication.getInstance().getString(R.string.http_error_code_1001));
            }
            break;
            //处理设置录像计划的返回结果
            case 20596: {
                LiveDataBusController.getInstance().sendBusMessage("IpConnectionActivity",
                        Message.obtain(null, 65593, 20596, 0));
                if(msg.arg1 == 0) {
                    // The result data is unboxed as a Boolean: true shows the success toast and
                    // false shows the set-failed toast.
                    boolean isSuccess = (Boolean) ((I8HReplayRequsetBean)msg.obj).getResultData();
                    if(isSuccess) {
                        ToastUtils.getToastUtils().showToast(AApplication.getInstance(), AApplication.getInstance().getString(R.string.set_recording_plan_success));
                    } else{
                        ToastUtils.getToastUtils().showToast(AApplication.getInstance(), AApplication.getInstance().getString(R.string.set_failed));
                    }
                } else
                    ToastUtils.getToastUtils().showToast(AApplication.getInstance(), AApplication.getInstance().getString(R.string.http_error_code_1001));
            }
            break;
        }
        // Returns false in every case, including codes not listed here.
        return false;
    }
}
