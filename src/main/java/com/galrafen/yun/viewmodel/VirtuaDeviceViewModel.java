/*
 * Fetches the user's virtual device list and relays the result to fragments. getData sends a
 * request signed over userId and token, with code 20822 and this class as the callback. For code
 * 20822, CallBack first posts code 20823 to DeviceListNewFragment, then posts either the list or
 * the error text to VirtuaDeviceFragment.
 */
package com.galrafen.yun.viewmodel;

import android.os.Bundle;
import android.os.Message;
import android.os.Parcelable;

import com.galrafen.yun.bean.ParameterVerifyBean;
import com.galrafen.yun.controller.LiveDataBusController;
import com.galrafen.yun.controller.UserInfoController;
import com.galrafen.yun.request.Model;
import com.galrafen.yun.request.location.HttpResultCallBack;
import com.galrafen.yun.request.parcelabledata.ParcelablePoolObject;
import com.galrafen.yun.util.EncryptionUtil;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 虚拟设备列表界面的viewModel类
 */
public class VirtuaDeviceViewModel extends BaseFragmentViewModel implements HttpResultCallBack {

    @Override
    public void clearDataFor0nDestroyView() { }

    @Override
    public void CallBack(Message callbackMessage) {
        // obj is cast before the code is checked, so every message delivered here must carry a
        // ParcelablePoolObject.
        ParcelablePoolObject parcelablePoolObject = (ParcelablePoolObject) callbackMessage.obj;
        Bundle bundle = parcelablePoolObject.getData();
        switch (callbackMessage.what) {
            case 20822:
                // 20823 is posted on both success and failure, and always before the result
                // message.
                LiveDataBusController.getInstance().sendBusMessage("DeviceListNewFragment", Message.obtain(null, 20823));

                // arg1 0 means success: the "success_msg" list goes out as obj with arg1 0, and
                // otherwise the "error_msg" string goes out with arg1 1, so the fragment tells
                // them apart by arg1.
                if (callbackMessage.arg1 == 0) {
                    ArrayList<Parcelable> virtuaDeviceBean = bundle.getParcelableArrayList("success_msg");
                    LiveDataBusController.getInstance().sendBusMessage("VirtuaDeviceFragment", Message.obtain(null, 20822, 0, 0, virtuaDeviceBean));
                } else {
                    String errorString = bundle.getString("error_msg");
                    LiveDataBusController.getInstance().sendBusMessage("VirtuaDeviceFragment", Message.obtain(null, 20822, 1, 0, errorString));
                }
                break;
        }
    }

    //获取虚拟设备列表
    public void getData() {
        try {
            ParcelablePoolObject parcelablePoolObject = Model.peekInstance().getPoolObject();
            Bundle bundle = parcelablePoolObject.getData();
            JSONObject jsonObject = new JSONObject();

            ArrayList<String> stringList = new ArrayList<String>();
            // Only userId and token are signed, in that order; the results go into state and
            // encode.
            stringList.add(UserInfoController.getInstance().getUserInfoBean().getUserId());
            stringList.add(UserInfoController.getInstance().getUserInfoBean().getToken());
            ParameterVerifyBean verifyBean = EncryptionUtil.httParameterMd5(stringList);

            jsonObject.put("userId", UserInfoController.getInstance().getUserInfoBean().getUserId());
            jsonObject.put("token", UserInfoController.getInstance().getUserInfoBean().getToken());
            jsonObject.put("state", verifyBean.randomIndexString);
            jsonObject.put("encode", verifyBean.md5VerifyString);
            bundle.putString("httpRequest", jsonObject.toString());

            Message msg;
            // 20822 is the code that CallBack's case matches.
            msg = Message.obtain(null, 20822, 1, 0, parcelablePoolObject);
            Model.peekInstance().request(msg, (HttpResultCallBack) this);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
