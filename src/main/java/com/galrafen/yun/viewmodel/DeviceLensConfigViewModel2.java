/*
 * Reads and writes a device's sensor settings through the "SensorConfig" service, with code 20817
 * for the read and 20818 for the write, and reports to "DeviceLensConfigFragment". Each request
 * posts a 65592 tagged with its code. CallBack first posts the matching 65593, then forwards a
 * read result as a LensConfigBean message or shows a toast for a write result. Failures of either
 * call show the text from "error_msg".
 */
package com.galrafen.yun.viewmodel;

import android.os.Bundle;
import android.os.Message;

import com.aliyun.iot.aep.sdk.framework.AApplication;
import com.galrafen.yun.R;
import com.galrafen.yun.bean.AliyunIoTResponse;
import com.galrafen.yun.bean.LensConfigBean;
import com.galrafen.yun.controller.AppHelper;
import com.galrafen.yun.controller.DeviceListController;
import com.galrafen.yun.controller.LiveDataBusController;
import com.galrafen.yun.request.location.HttpResultCallBack;
import com.galrafen.yun.request.parcelabledata.ParcelablePoolObject;
import com.galrafen.yun.util.ToastUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class DeviceLensConfigViewModel2 extends BaseFragmentViewModel implements HttpResultCallBack {

    @Override
    public void clearDataFor0nDestroyView() {

    }

    @Override
    public void CallBack(Message msg) {

        Bundle bundle= ((ParcelablePoolObject )msg.obj).getData();
        switch (msg.what)
        {
            case 20817:
            {
                LiveDataBusController.getInstance().sendBusMessage("DeviceLensConfigFragment",Message.obtain(null, 65593,msg.what,0));
                if(msg.arg1==0)
                {
                    LensConfigBean lensConfigBean = bundle.getParcelable("success_msg");
                    // arg1 is 0 here. The failure branch below sends the same what with the
                    // nonzero arg1 and no obj, then shows a toast.
                    LiveDataBusController.getInstance().sendBusMessage("DeviceLensConfigFragment",Message.obtain(null, msg.what,msg.arg1,0, lensConfigBean));


                }else
                {
                    //失败
                    LiveDataBusController.getInstance().sendBusMessage("DeviceLensConfigFragment",Message.obtain(null, msg.what,msg.arg1,0));
                    // "error_msg" is either a String, shown as is, or an AliyunIoTResponse, whose
                    // localized message is shown; both reply cases treat it the same way.
                    Object errorObj =  bundle.get("error_msg");
                    if(errorObj instanceof String){
                        ToastUtils.getToastUtils().showToast(AApplication.getInstance(),(String)(errorObj));
                    }else {
                        ToastUtils.getToastUtils().showToast(AApplication.getInstance(),((AliyunIoTResponse)(errorObj)).getLocalizedMsg());
                    }
                }
            }
            break;
            case 20818:
            {
                LiveDataBusController.getInstance().sendBusMessage("DeviceLensConfigFragment",Message.obtain(null, 65593,msg.what,0));
                if(msg.arg1==0)
                {
                    // A successful write shows only a fixed resource toast, and no bus message
                    // carries the written values.
                    AppHelper.showToastResource(R.string.SET_SUCCESS, ToastUtils.getToastUtils(), AApplication.getInstance());
                }else {
                    Object errorObj =  bundle.get("error_msg");
                    if(errorObj instanceof String){
                        ToastUtils.getToastUtils().showToast(AApplication.getInstance(),(String)(errorObj));
                    }else {
                        ToastUtils.getToastUtils().showToast(AApplication.getInstance(),((AliyunIoTResponse)(errorObj)).getLocalizedMsg());
                    }
                }

            }
            break;


        }

    }

    public void getLensConfig(String deviceId)
    {
        JSONObject jsonObject = new JSONObject();
        try {
            // The read request carries only Method 1, and its reply reaches CallBack as what
            // 20817.
            jsonObject.put("Method", 1);
            DeviceListController.getInstance().aliyunService(20817,deviceId, "SensorConfig",jsonObject, (HttpResultCallBack)this);
            LiveDataBusController.getInstance().sendBusMessage("DeviceLensConfigFragment", Message.obtain(null, 65592, 20817, 0));
        }catch (JSONException e) {
            e.printStackTrace();
        }
    }
    public void setLensConfig(String deviceId,JSONObject jsonObject)
    {

        // The caller's JSON is sent unchanged as the write body, so no JSONException can arise
        // here and no try block is needed.
        DeviceListController.getInstance().aliyunService(20818,deviceId, "SensorConfig",jsonObject, (HttpResultCallBack)this);
        LiveDataBusController.getInstance().sendBusMessage("DeviceLensConfigFragment", Message.obtain(null, 65592, 20818, 0));

    }
}
