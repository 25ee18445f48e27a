/*
 * setNotDisturbInfo turns the bean's per-day schedule map and client flags into the
 * RtmpPushSetting arguments, sends them to the device and posts 65592 to "MainAcitivty". CallBack
 * posts the matching 65593 there for both the reply and an offline 6205. Only success reaches
 * "NotDisturbFragment", after a SET_SUCCESS toast.
 */
package com.galrafen.yun.viewmodel;

import android.os.Bundle;
import android.os.Message;

import com.aliyun.iot.aep.sdk.framework.AApplication;
import com.galrafen.yun.R;
import com.galrafen.yun.bean.AliyunIoTResponse;
import com.galrafen.yun.bean.DeviceInfoBean;
import com.galrafen.yun.bean.NotDisturbBean;
import com.galrafen.yun.bean.RecordPlanTime;
import com.galrafen.yun.controller.AppHelper;
import com.galrafen.yun.controller.DeviceListController;
import com.galrafen.yun.controller.LiveDataBusController;
import com.galrafen.yun.request.location.HttpResultCallBack;
import com.galrafen.yun.request.parcelabledata.ParcelablePoolObject;
import com.galrafen.yun.util.ToastUtils;

import org.json.JSONArray;

import java.util.List;
import java.util.Map;

/**
 * Writes the RTMP do-not-disturb plan: RtmpPushSetting Method 2 {NotDisturbTime, ClientList} (20837).
 * NotDisturbTime has the layout of the record plans: 7 days by 8 slots by {startHour, startMinute, endHour, endMinute};
 * ClientList holds 1 or 0 for each push client.
 */
public class NotDisturbViewModel extends BaseFragmentViewModel implements HttpResultCallBack {

    public void setNotDisturbInfo(NotDisturbBean bean, DeviceInfoBean info) {
        try {
            // Starts as all zeros, so days absent from the map and unused slots are sent as {0, 0,
            // 0, 0}.
            int[][][] plan = new int[7][8][4];
            if (bean.getmRecordSchedMap() != null) {
                for (Object o : bean.getmRecordSchedMap().entrySet()) {
                    Map.Entry<?, ?> entry = (Map.Entry<?, ?>) o;
                    List<?> times = (List<?>) entry.getValue();
                    // Keys are used as day indexes into the 7-day array, so they must be 0 to 6.
                    // Any time ranges after the eighth in a day are dropped.
                    int day = (Integer) entry.getKey();
                    for (int i = 0; times != null && i < times.size() && i < 8; i++) {
                        RecordPlanTime time = (RecordPlanTime) times.get(i);
                        plan[day][i] = new int[]{time.getStartHour(), time.getStartMinute(), time.getEndHour(), time.getEndMinute()};
                    }
                }
            }
            JSONArray clients = new JSONArray();
            if (bean.getClientBoolean() != null) {
                for (Object client : bean.getClientBoolean()) {
                    // Each flag is read through its string form: Boolean.TRUE or "true" gives 1,
                    // and anything else, including null, gives 0.
                    clients.put(Boolean.parseBoolean(String.valueOf(client)) ? 1 : 0);
                }
            }
            org.json.JSONObject args = new org.json.JSONObject();
            args.put("Method", 2);
            // The plan is sent as the text of a nested JSON array, while ClientList stays a JSON
            // array.
            args.put("NotDisturbTime", new JSONArray(plan).toString());
            args.put("ClientList", clients);
            DeviceListController.getInstance().aliyunService(20837, info.getDeviceId(), "RtmpPushSetting", args, this);
            LiveDataBusController.getInstance().sendBusMessage("MainAcitivty", Message.obtain(null, 65592, 20837, 0));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void CallBack(Message msg) {
        Bundle bundle = ((ParcelablePoolObject) msg.obj).getData();
        switch (msg.what) {
            // Offline reply: a device_offline toast, and no message to the fragment.
            case 6205:
                AppHelper.showToastResource(R.string.device_offline, ToastUtils.getToastUtils(), AApplication.getInstance());
                LiveDataBusController.getInstance().sendBusMessage("MainAcitivty", Message.obtain(null, 65593, 20837, 0));
                break;
            case 20837:
                LiveDataBusController.getInstance().sendBusMessage("MainAcitivty", Message.obtain(null, 65593, 20837, 0));
                if (msg.arg1 == 0) {
                    AppHelper.showToastResource(R.string.SET_SUCCESS, ToastUtils.getToastUtils(), AApplication.getInstance());
                    LiveDataBusController.getInstance().sendBusMessage("NotDisturbFragment", Message.obtain(null, 20837, 0, 0));
                } else {
                    // A failure shows the Aliyun error toast only when error_msg is an
                    // AliyunIoTResponse; the fragment hears nothing.
                    Object error = bundle.get("error_msg");
                    if (error instanceof AliyunIoTResponse) {
                        ToastUtils.getToastUtils().showToastAliyunError(AApplication.getInstance(), (AliyunIoTResponse) error);
                    }
                }
                break;
        }
    }
}
