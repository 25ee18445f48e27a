/*
 * Reads and sets a device's image values (Brigthness, hue, contrast, saturation) through the
 * "VideoEffect" service under code 35, and reports them to "PreviewImageConfigFragment". Both
 * calls serialize a VideoeffectBean with Gson and add a "Method" field: 1 in getColorInfo and 2 in
 * changeColour. Both share CallBack, which posts a 65593 for code 35 and then either the resulting
 * bean or a failure message.
 */
package com.galrafen.yun.viewmodel;

import android.os.Bundle;
import android.os.Message;

import com.aliyun.iot.aep.sdk.framework.AApplication;
import com.google.gson.Gson;
import com.galrafen.yun.R;
import com.galrafen.yun.bean.VideoeffectBean;
import com.galrafen.yun.controller.AppHelper;
import com.galrafen.yun.controller.DeviceListController;
import com.galrafen.yun.controller.LiveDataBusController;
import com.galrafen.yun.request.location.HttpResultCallBack;
import com.galrafen.yun.request.parcelabledata.ParcelablePoolObject;
import com.galrafen.yun.util.ToastUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class DeviceImageConfigViewModel extends BaseFragmentViewModel implements HttpResultCallBack {
    @Override
    public void clearDataFor0nDestroyView() {

    }

    public void getColorInfo(String deviceId)
    {
        Gson gson3 = new Gson();
        // The four values are sent as zeros alongside Method 1. This call posts no 65592, yet
        // CallBack still posts a 65593 for its reply.
        VideoeffectBean videoeffectBean = new VideoeffectBean(0,0,0,0);
        String str2 = gson3.toJson(videoeffectBean);
        try {
            JSONObject jsonObject = new JSONObject(str2);
            jsonObject.put("Method", 1);

            DeviceListController.getInstance().aliyunService(35,deviceId, "VideoEffect",jsonObject, this);
        }catch (JSONException e) {
            e.printStackTrace();
        }
    }
    public void changeColour(String deviceId,int brigthness,int hue,int contrast,int saturation)
    {
        Gson gson = new Gson();
        VideoeffectBean videoeffectBean = new VideoeffectBean(brigthness,hue,contrast,saturation);
        String str2 = gson.toJson(videoeffectBean);
        try {
            JSONObject jsonObject = new JSONObject(str2);
            jsonObject.put("Method", 2);
            DeviceListController.getInstance().aliyunService(35,deviceId, "VideoEffect",jsonObject, this);
            // The 65592 is posted only for this set call, and its matching 65593 comes from
            // CallBack.
            LiveDataBusController.getInstance().sendBusMessage("PreviewImageConfigFragment", Message.obtain(null, 65592, 35,0));
        }catch (JSONException e) {
            e.printStackTrace();
        }
    }
    @Override
    public void CallBack(Message msg) {
        Bundle bundle=((ParcelablePoolObject) msg.obj).getData();
        if(msg.what==35)
        {
            LiveDataBusController.getInstance().sendBusMessage("PreviewImageConfigFragment", Message.obtain(null, 65593, msg.what, 0));
            if(msg.arg1==0)
            {
                //返回值成功

                Gson gson = new Gson();
                VideoeffectBean videoeffectBean = bundle.getParcelable("success_msg");
                String str = bundle.getString("ailyunServiceRequest");

                // When arg2 is 2, the four values are copied over the reply bean from the request
                // JSON stored under "ailyunServiceRequest". A missing key stops the copying at
                // that field, and the remaining fields keep the values from the reply.
                if(msg.arg2==2)
                {
                    JSONObject jsonObject = null;
                    try {
                        jsonObject = new JSONObject(str);
                        videoeffectBean.setBrigthness(jsonObject.getInt("Brigthness"));
                        videoeffectBean.setHue(jsonObject.getInt("Hue"));
                        videoeffectBean.setContrast(jsonObject.getInt("Contrast"));
                        videoeffectBean.setSaturation(jsonObject.getInt("Saturation"));
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }


                }
                // Success posts what 35 with the bean as obj and arg1 0. Failure posts what 35
                // with arg1 1 and no obj, so the fragment tells them apart by arg1.
                requestGetImageParam(videoeffectBean);


            }else {
                //返回值失败
                changecColorParamFailed();


            }
        }

    }
    /**
     * Along with the arg1 1 bus message, shows the failure toast from a string resource through
     * AppHelper.
     */
    private void changecColorParamFailed() {
        LiveDataBusController.getInstance().sendBusMessage("PreviewImageConfigFragment", Message.obtain(null, 35,1,0));
        AppHelper.showToastResource(R.string.failed_get_image_configuration_information, ToastUtils.getToastUtils(), AApplication.getInstance());
    }
    private void requestGetImageParam(VideoeffectBean videoeffectBean)
    {
        LiveDataBusController.getInstance().sendBusMessage("PreviewImageConfigFragment", Message.obtain(null, 35,videoeffectBean));
    }
}
