/*
 * Builds JSON time-setting requests for one directly connected device and queues each one through
 * AppHelper to IPDirectConnectionController. After queuing, it posts a bus message to
 * "IpConnectionActivity" that carries the same operation id. Every request wraps a "Data" value in
 * an envelope with Type, Dev and Ch set: the read uses Type 0 with an empty Data string, and the
 * writes use Type 1 with an object. IPC and non-IPC devices differ in operation id and in how the
 * time zone is sent. Non-IPC devices get a TimeZoneType code, while IPC devices get hour and
 * minute offsets. No state is kept between calls.
 */
package com.i8h.ipconnection.persenter;

import android.os.Message;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.i8h.ipconnection.bean.I8HDeviceInfo;
import com.i8h.ipconnection.bean.I8HSettingsRequestBean;
import com.i8h.ipconnection.controller.IPDirectConnectionController;
import com.galrafen.yun.bean.DaylightSavingTimeBean;
import com.galrafen.yun.bean.TimeSetBean;
import com.galrafen.yun.controller.AppHelper;
import com.galrafen.yun.presenter.BaseFragmentPersenter;
import com.galrafen.yun.util.TimeZoneUtil;

import java.util.Map;

public class I8HDeviceTimeSetPresenter extends BaseFragmentPersenter {
    /**
     * 时间获取
     *
     * @param device
     */
    public void getTimeSet(I8HDeviceInfo device) {
        // Read envelope: Type 0 and an empty Data string, with no payload fields.
        JsonObject object = new JsonObject();
        object.addProperty("Type", 0);
        object.addProperty("Dev", 1);
        object.addProperty("Ch", 1);
        object.addProperty("Data", "");
        I8HSettingsRequestBean bean = new I8HSettingsRequestBean();
        bean.setUserHandler(device.getOperator());
        bean.setUrl("frmNetNtpPara");
        bean.setChannel(1);
        bean.setContext(new Gson().toJson(object));
        // The id is chosen by device type: 20787 for IPC and 20788 for every other type. It is
        // used both as the task id and as arg1 of the bus message, so the two must stay equal.
        int opId = 20787;
        if (device.getDeviceType() != I8HDeviceInfo.I8HDeviceType.IPC)
            opId = 20788;
        // The task is queued before the bus message is posted, and both use opId.
        AppHelper.addTaskMessage(null, opId, bean, IPDirectConnectionController.getInstance())
                .sendBusMessage("IpConnectionActivity", Message.obtain(null, 65592, opId, 0));

    }

    /**
     * 同步时间
     *
     * @param device
     * @param timeSetBean
     * @param position
     */
    public void setSyncTime(I8HDeviceInfo device, TimeSetBean timeSetBean, int position) {
        JsonObject object = new JsonObject();
        if (device.getDeviceType() != I8HDeviceInfo.I8HDeviceType.IPC) {
            // For non-IPC devices, position is a value in the zone map, not a zone code. The loop
            // searches in reverse and takes the first key whose value equals position. If no value
            // matches, timeSetBean keeps the zone it already had.
            Map<Integer, Integer> map = TimeZoneUtil.getTimeZoneMap();
            for (Map.Entry<Integer, Integer> entry : map.entrySet())
                if (entry.getValue() == position) {
                    timeSetBean.setTimeZone(entry.getKey());
                    break;
                }
            object.addProperty("EnableNTP", timeSetBean.getEnableNTP());
            object.addProperty("NTPServer", timeSetBean.getNTPServer());
            object.addProperty("TimeInterval", timeSetBean.getTimeInterval());
            object.addProperty("TimeZoneType", timeSetBean.getTimeZone());

        } else {
            // For IPC devices, position is stored as the zone directly and then split into hours
            // and minutes. For example, 330 gives hour 5 and minute 30. A negative value such as
            // -330 gives -5 and -30, because Java division truncates toward zero.
            timeSetBean.setTimeZone(position);
            object.addProperty("EnableNTP", timeSetBean.getEnableNTP());
            object.addProperty("NTPServer", timeSetBean.getNTPServer());
            object.addProperty("TimeInterval", timeSetBean.getTimeInterval());
            object.addProperty("TimeOffsetHour", timeSetBean.getTimeZone() / 60);
            object.addProperty("TimeOffsetMinute", timeSetBean.getTimeZone() % 60);
        }
        JsonObject object2 = new JsonObject();
        object2.addProperty("Type", 1);
        object2.addProperty("Dev", 1);
        object2.addProperty("Ch", 1);
        object2.add("Data", object);
        I8HSettingsRequestBean bean = new I8HSettingsRequestBean();
        bean.setUserHandler(device.getOperator());
        bean.setUrl("frmDeviceTimeCtrl");
        // The updated bean travels with the task as result data, so the handler gets the zone that
        // was chosen above.
        bean.setResultData(timeSetBean);
        bean.setChannel(1);
        bean.setContext(new Gson().toJson(object2));
        // Sync uses the fixed id 20791 for both device types.
        AppHelper.addTaskMessage(null, 20791, bean, IPDirectConnectionController.getInstance())
                .sendBusMessage("IpConnectionActivity", Message.obtain(null, 65592, 20791, 0));

    }

    /**
     * 修改时间设置
     *
     * @param device
     */
    public void setTimeBean(I8HDeviceInfo device, TimeSetBean mTimeSetBean, DaylightSavingTimeBean timeBean) {
        // Sends the same NTP and zone fields as setSyncTime, but takes the zone already stored in
        // mTimeSetBean instead of a position. The daylight-saving bean is attached only as request
        // data and is not written into the JSON context.
        JsonObject object = new JsonObject();
        if (device.getDeviceType() == I8HDeviceInfo.I8HDeviceType.IPC) {
            object.addProperty("EnableNTP", mTimeSetBean.getEnableNTP());
            object.addProperty("NTPServer", mTimeSetBean.getNTPServer());
            object.addProperty("TimeInterval", mTimeSetBean.getTimeInterval());
            object.addProperty("TimeOffsetHour", mTimeSetBean.getTimeZone() / 60);
            object.addProperty("TimeOffsetMinute", mTimeSetBean.getTimeZone() % 60);
        } else {
            object.addProperty("EnableNTP", mTimeSetBean.getEnableNTP());
            object.addProperty("NTPServer", mTimeSetBean.getNTPServer());
            object.addProperty("TimeInterval", mTimeSetBean.getTimeInterval());
            object.addProperty("TimeZoneType", mTimeSetBean.getTimeZone());
        }
        JsonObject object2 = new JsonObject();
        object2.addProperty("Type", 1);
        object2.addProperty("Dev", 1);
        object2.addProperty("Ch", 1);
        object2.add("Data", object);
        I8HSettingsRequestBean bean = new I8HSettingsRequestBean();
        bean.setUserHandler(device.getOperator());
        // Only this request changes its URL by device type; the other requests use one URL each.
        bean.setUrl(device.getDeviceType() == I8HDeviceInfo.I8HDeviceType.IPC ? "frmDstPara" : "frmDDSTPara");
        bean.setRequestData(timeBean);
        bean.setResultData(mTimeSetBean);
        bean.setChannel(1);
        bean.setContext(new Gson().toJson(object2));
        // The id is 20789 for IPC and 20790 for other types, and it is reused as the bus message
        // arg1.
        int opId = 20789;
        if (device.getDeviceType() != I8HDeviceInfo.I8HDeviceType.IPC)
            opId = 20790;
        AppHelper.addTaskMessage(null, opId, bean, IPDirectConnectionController.getInstance())
                .sendBusMessage("IpConnectionActivity", Message.obtain(null, 65592, opId, 0));


    }

    /**
     * The lifecycle hooks required by BaseFragmentPersenter do nothing, because this presenter
     * holds no state.
     */
    @Override
    public void onResume() {

    }

    @Override
    public void onCreat() {

    }

    @Override
    public void onPause() {

    }
}
