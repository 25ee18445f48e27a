/*
 * Reads and writes a device's sensor settings through the "SensorConfig" service, with code 20817
 * for the read and 20818 for the write, and both replies come back to CallBack on this object.
 * Each request posts a 65592 tagged with its code to "DeviceLensConfigFragment", and each reply
 * first posts the matching 65593 there. A read result is forwarded as a LensConfigBean, while a
 * write result is shown only as a toast.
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

public class DeviceLensConfigViewModel extends BaseFragmentViewModel implements HttpResultCallBack {
    @Override
    public void clearDataFor0nDestroyView() {

    }

    @Override
    public void CallBack(Message msg)
    {

        Bundle bundle= ((ParcelablePoolObject )msg.obj).getData();
        switch (msg.what)
        {
            case 20817:
            {
                LiveDataBusController.getInstance().sendBusMessage("DeviceLensConfigFragment",Message.obtain(null, 65593,msg.what,0));
                if(msg.arg1==0)
                {
                    LensConfigBean lensConfigBean = bundle.getParcelable("success_msg");
                    // The message keeps the reply's arg1, which is 0 here. The failure branch
                    // sends the same what with the nonzero arg1 and no obj, and shows no toast.
                    LiveDataBusController.getInstance().sendBusMessage("DeviceLensConfigFragment",Message.obtain(null, msg.what,msg.arg1,0, lensConfigBean));


                }else
                {
                    //失败
                    LiveDataBusController.getInstance().sendBusMessage("DeviceLensConfigFragment",Message.obtain(null, msg.what,msg.arg1,0));
                }
            }
            break;
            case 20818:
            {
                LiveDataBusController.getInstance().sendBusMessage("DeviceLensConfigFragment",Message.obtain(null, 65593,msg.what,0));
                if(msg.arg1==0)
                {
                    AppHelper.showToastResource(R.string.SET_SUCCESS, ToastUtils.getToastUtils(), AApplication.getInstance());
                }else {
                    // "error_msg" holds either a String, shown as is, or an AliyunIoTResponse,
                    // whose localized message is shown.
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
            // Method 1 is the only field of the read request.
            jsonObject.put("Method", 1);
            DeviceListController.getInstance().aliyunService(20817,deviceId, "SensorConfig",jsonObject, (HttpResultCallBack)this);
            LiveDataBusController.getInstance().sendBusMessage("DeviceLensConfigFragment", Message.obtain(null, 65592, 20817, 0));
        }catch (JSONException e) {
            e.printStackTrace();
        }
    }
    public void setLensConfig(String deviceId,JSONObject jsonObject)
    {
       
            // The caller's JSONObject is sent unchanged as the write body. Since nothing is put
            // into it here, there is no JSONException to catch.
            DeviceListController.getInstance().aliyunService(20818,deviceId, "SensorConfig",jsonObject, (HttpResultCallBack)this);
            LiveDataBusController.getInstance().sendBusMessage("DeviceLensConfigFragment", Message.obtain(null, 65592, 20818, 0));

    }
}
