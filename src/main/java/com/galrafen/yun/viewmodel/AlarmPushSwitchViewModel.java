/*
 * Reads and writes a device's alarm switch value and relays progress to the
 * "AlarmPushSwitchFragment" channel. Each public method starts a DeviceListController request with
 * this object as the callback and posts 65592 with the request code. CallBack posts 65593 with the
 * same code once the reply arrives. A read reply is parsed into an AliyunDevicePropertyBean and
 * its alarm switch value is posted back under 1048661, while a write reply only shows a toast.
 */
package com.galrafen.yun.viewmodel;

import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;

import com.aliyun.iot.aep.sdk.framework.AApplication;
import com.galrafen.yun.R;
import com.galrafen.yun.bean.AliyunDevicePropertyBean;
import com.galrafen.yun.bean.AliyunIoTResponse;
import com.galrafen.yun.controller.AppHelper;
import com.galrafen.yun.controller.DeviceListController;
import com.galrafen.yun.controller.LiveDataBusController;
import com.galrafen.yun.request.location.HttpResultCallBack;
import com.galrafen.yun.request.parcelabledata.ParcelablePoolObject;
import com.galrafen.yun.util.ToastUtils;

public class AlarmPushSwitchViewModel extends BaseFragmentViewModel implements HttpResultCallBack {
    @Override
    public void clearDataFor0nDestroyView() {

    }

    @Override
    public void CallBack(Message msg) {
        ParcelablePoolObject mBundle = (ParcelablePoolObject) msg.obj;
        Bundle bundle = mBundle.getData();
        switch (msg.what) {
            case 1048662:
                LiveDataBusController.getInstance().sendBusMessage("AlarmPushSwitchFragment", Message.obtain(null, 65593, msg.what, 0));
                if (msg.arg1 == 0) {
                    AppHelper.showToastResource(R.string.SET_SUCCESS, ToastUtils.getToastUtils(), AApplication.getInstance());
                } else {
                    // On a failed write, "error_msg" may be a String, which is shown as is;
                    // anything else is cast to AliyunIoTResponse for the toast.
                    Object error_msg = bundle.get("error_msg");
                    if(error_msg instanceof String)
                        ToastUtils.getToastUtils().showToast(AApplication.getInstance(), (String) error_msg);
                    else
                        ToastUtils.getToastUtils().showToastAliyunError(AApplication.getInstance(), (AliyunIoTResponse) error_msg);
                }
                break;
            case 1048661:
                LiveDataBusController.getInstance().sendBusMessage("AlarmPushSwitchFragment", Message.obtain(null, 65593, msg.what, 0));
                if (msg.arg1 == 0) {
                    AliyunIoTResponse mAliyunIoTResponse = bundle.getParcelable("success_msg");
                    String mStrings = mAliyunIoTResponse.getData();
                    // Empty data posts no value, so the fragment gets only the 65593 end marker.
                    if (!TextUtils.isEmpty(mStrings)) {
                        AliyunDevicePropertyBean mAliyunDevicePropertyBean = AppHelper.fromJsonString(mStrings, AliyunDevicePropertyBean.class);
                        int mValue = mAliyunDevicePropertyBean.getAlarmSwitch().getValue();
                        // The int value is boxed into obj, and arg1 is 0 to match the success
                        // case.
                        LiveDataBusController.getInstance().sendBusMessage("AlarmPushSwitchFragment", Message.obtain(null, 1048661, 0, 0,mValue));
                    }
                } else {
                    AliyunIoTResponse mAliyunIoTResponse = bundle.getParcelable("error_msg");
                    if (mAliyunIoTResponse != null)
                        ToastUtils.getToastUtils().showToastAliyunError(AApplication.getInstance(), mAliyunIoTResponse);
                }
                break;
            default:

                break;
        }
    }

    public void getAlarmSwitchValue(final String iotId) {
        DeviceListController.getInstance().getAlarmSwitchValue(iotId, this);
        // Posted after the request is started; the matching 65593 comes from CallBack.
        LiveDataBusController.getInstance().sendBusMessage("AlarmPushSwitchFragment", Message.obtain(null, 65592, 1048661, 0));
    }

    /**
     * value is passed through unchanged, with no range check here.
     */
    public void setAlarmSwitchValue(final String iotId, int value) {
        DeviceListController.getInstance().setAlarmSwitchValue(iotId, value,this);
        LiveDataBusController.getInstance().sendBusMessage("AlarmPushSwitchFragment", Message.obtain(null, 65592, 1048662, 0));
    }
}
