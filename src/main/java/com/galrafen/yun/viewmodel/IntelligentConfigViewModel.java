/*
 * getDiveceAbility sends the request with null arguments and posts 65592 tagged 65582. CallBack
 * answers either the ability reply or a 6205 with 65593 tagged 65582, so either reply closes the
 * 65592 sent earlier.
 */
package com.galrafen.yun.viewmodel;

import android.os.Bundle;
import android.os.Message;

import com.aliyun.iot.aep.sdk.framework.AApplication;
import com.galrafen.yun.R;
import com.galrafen.yun.bean.AliyunIoTResponse;
import com.galrafen.yun.controller.AppHelper;
import com.galrafen.yun.controller.DeviceListController;
import com.galrafen.yun.controller.LiveDataBusController;
import com.galrafen.yun.request.location.HttpResultCallBack;
import com.galrafen.yun.request.parcelabledata.ParcelablePoolObject;
import com.galrafen.yun.util.ToastUtils;

/**
 * Asks the device's abilities (DevConfigAbility, 65582) for the AI settings menu; the DeviceAbilityBean goes to
 * "IntelligentConfigFragment" in obj.
 */
public class IntelligentConfigViewModel extends BaseFragmentViewModel implements HttpResultCallBack {

    public void getDiveceAbility(String iotId) {
        DeviceListController.getInstance().aliyunService(65582, iotId, "DevConfigAbility", null, this);
        LiveDataBusController.getInstance().sendBusMessage("IntelligentConfigFragment", Message.obtain(null, 65592, 65582, 0));
    }

    @Override
    public void CallBack(Message msg) {
        Bundle bundle = ((ParcelablePoolObject) msg.obj).getData();
        switch (msg.what) {
            // A 6205 reply means the device is offline: the device_offline toast shows and no
            // ability data is sent.
            case 6205:
                LiveDataBusController.getInstance().sendBusMessage("IntelligentConfigFragment", Message.obtain(null, 65593, 65582, 0));
                AppHelper.showToastResource(R.string.device_offline, ToastUtils.getToastUtils(), AApplication.getInstance());
                break;
            case 65582:
                LiveDataBusController.getInstance().sendBusMessage("IntelligentConfigFragment", Message.obtain(null, 65593, 65582, 0));
                // Only success reaches the fragment as data. A failure shows the Aliyun error
                // toast when error_msg is an AliyunIoTResponse, and otherwise nothing.
                if (msg.arg1 == 0) {
                    LiveDataBusController.getInstance().sendBusMessage("IntelligentConfigFragment", Message.obtain(null, 65582, 0, 0, bundle.getParcelable("success_msg")));
                } else {
                    Object error = bundle.get("error_msg");
                    if (error instanceof AliyunIoTResponse) {
                        ToastUtils.getToastUtils().showToastAliyunError(AApplication.getInstance(), (AliyunIoTResponse) error);
                    }
                }
                break;
        }
    }
}
