/*
 * Drives the network calls of the cloud-storage screen and turns their replies into bus messages
 * for "CloudServiceFragment", and for "MainAcitivty" in the 4G case. Each request method takes a
 * pooled ParcelablePoolObject from Model and fills its Bundle. It then dispatches a Message whose
 * what is the request code, and CallBack handles the reply under that same code. CallBack reads
 * "success_msg" when arg1 is 0 and "error_msg" otherwise. The request methods return false only
 * when building or dispatching the request throws.
 */
package com.galrafen.yun.viewmodel;

import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;

import com.aliyun.iot.aep.sdk.apiclient.emuns.Scheme;
import com.aliyun.iot.aep.sdk.framework.AApplication;
import com.galrafen.yun.R;
import com.galrafen.yun.bean.AliyunIoTRequest;
import com.galrafen.yun.bean.AliyunIoTResponse;
import com.galrafen.yun.bean.DeviceInfoBean;
import com.galrafen.yun.bean.H5PayURL;
import com.galrafen.yun.bean.NetLteConfigBean;
import com.galrafen.yun.bean.YunInfoBean;
import com.galrafen.yun.controller.LiveDataBusController;
import com.galrafen.yun.controller.UserInfoController;
import com.galrafen.yun.other.SeeApplication;
import com.galrafen.yun.request.Model;
import com.galrafen.yun.request.location.HttpResultCallBack;
import com.galrafen.yun.request.parcelabledata.ParcelablePoolObject;
import com.galrafen.yun.util.CardFor4GUtil;
import com.galrafen.yun.util.EncryptionUtil3;
import com.galrafen.yun.util.ToastUtils;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class CloudServiceViewModel extends BaseFragmentViewModel implements HttpResultCallBack {
    @Override
    public void clearDataFor0nDestroyView() {

    }

    @Override
    public void CallBack(Message msg) {
        // The reply Bundle also carries keys that the request methods wrote; the 20617 case reads
        // "AliyunIoTRequest" from it.
        Bundle bundle= ((ParcelablePoolObject )msg.obj).getData();
        switch (msg.what){
            case 20579:
            {
                if(msg.arg1==0)
                {
                    //返回值成功

                    YunInfoBean yunInfoBean = bundle.getParcelable("success_msg");
                    // Success forwards the YunInfoBean with the reply's arg1 and arg2. The failure
                    // branch sends the same what with no obj, so the fragment must check arg1 or a
                    // null obj.
                    LiveDataBusController.getInstance().sendBusMessage("CloudServiceFragment",Message.obtain(null, 20579,msg.arg1,msg.arg2, yunInfoBean));

                }else {
                    //返回值失败
                    LiveDataBusController.getInstance().sendBusMessage("CloudServiceFragment",Message.obtain(null, 20579,msg.arg1,msg.arg2));
                }

            }
            break;
            // This is the reply to getYunOpen. arg2 encodes the switch as 1 for on and 2 for off;
            // for example, data {"switchOn":false} becomes arg2 2.
            case 20616: {

                if(msg.arg1==0)
                {
                    AliyunIoTResponse aliyunIoTResponse = bundle.getParcelable("success_msg");
                    try {
                        JSONObject jsonObject = new JSONObject(aliyunIoTResponse.getData());
                        if(jsonObject.has("switchOn"))
                        {
                            boolean switchOn = jsonObject.getBoolean("switchOn");
                            LiveDataBusController.getInstance().sendBusMessage("CloudServiceFragment", Message.obtain(null, 20616, msg.arg1, switchOn?1:2));
                        }
                        // This break leaves the switch even when "switchOn" is absent. The toast
                        // below therefore runs only when the request failed or the data is not
                        // valid JSON.
                        break;
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                ToastUtils.getToastUtils().showToast(SeeApplication.getResourcesContext(),SeeApplication.getResourcesContext().getString(R.string.failed_get_cloud_storage_control_status));
            }
            break;
            case 20617: {

                // This is the reply to setYunOpen. The 65593 message, with arg1 20617, goes out
                // before any check, so it is sent whatever the outcome.
                LiveDataBusController.getInstance().sendBusMessage("CloudServiceFragment", Message.obtain(null, 65593, 20617, 0));
                if(msg.arg1==0)
                {
                    AliyunIoTResponse aliyunIoTResponse = bundle.getParcelable("success_msg");
                    AliyunIoTRequest aliyunIoTRequest = bundle.getParcelable("AliyunIoTRequest");
                    // The reported state comes from the request's own "switchOn" parameter, not
                    // from the reply. It needs a reply code of 200, and a null parameter counts as
                    // failure.
                    if(aliyunIoTResponse.getCode()==200&&aliyunIoTRequest.getParams().get("switchOn")!=null)
                    {
                        // The cast unboxes the Boolean that setYunOpen stored; true gives arg2 1
                        // and false gives arg2 2.
                        LiveDataBusController.getInstance().sendBusMessage("CloudServiceFragment", Message.obtain(null, 20617, msg.arg1,(boolean)(aliyunIoTRequest.getParams().get("switchOn"))?1:2));
                    }else {
                        ToastUtils.getToastUtils().showToast(SeeApplication.getResourcesContext(),SeeApplication.getResourcesContext().getString(R.string.failed_set_cloud_storage_control_state));
                    }

                }else {
                    //请求网络失败
                    ToastUtils.getToastUtils().showToast(SeeApplication.getResourcesContext(),SeeApplication.getResourcesContext().getString(R.string.failed_set_cloud_storage_control_state));
                }
            }
            break;

            case 20754: {

                // This is the reply to get4gURL. Its 65593 goes to "MainAcitivty" to pair with the
                // 65592 that get4gURL posted there, and the URL bean goes to the fragment.
                LiveDataBusController.getInstance().sendBusMessage("MainAcitivty", Message.obtain(null, 65593, msg.what, 0));
                if(msg.arg1==0)
                {
                    H5PayURL h5PayURL = bundle.getParcelable("success_msg");
                    LiveDataBusController.getInstance().sendBusMessage("CloudServiceFragment", Message.obtain(null, 20754, 0,0,h5PayURL));
                }else {
                    // The error object is either a plain String, shown as is, or an
                    // AliyunIoTResponse, whose localized message is shown.
                    Object errorObj = bundle.get("error_msg");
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
    public boolean getYunInfo(String deviceName)
    {
        try {
            JSONObject jsonObject = new JSONObject();
            // The user id comes from UserInfoController's user bean; if that chain throws, the
            // catch returns false.
            ParcelablePoolObject  ppo = Model.peekInstance().getPoolObject();
            Bundle bundle= ppo.getData();
            jsonObject.put("userId", UserInfoController.getInstance().getUserInfoBean().getUserId());
            jsonObject.put("deviceName", deviceName);
            bundle.putString("httpRequest", jsonObject.toString());
            Message msg = Message.obtain(null, 20579, 1,0,ppo);
            Model.peekInstance().request(msg,this);
            return true;
        }catch (Exception e) {
            return false;
        }

    }
    /**
     * Builds a signed request for a 4G device's URL from the device's NetLteConfigBean. If the
     * device has no property or LTE bean, the chain throws and the method returns false.
     */
    public boolean get4gURL(DeviceInfoBean deviceInfoBean)
    {
        //请求4g设备的url的
        try {

            ParcelablePoolObject  ppo = Model.peekInstance().getPoolObject();
            NetLteConfigBean netLteConfigBean = deviceInfoBean.getDevicePropertyBean().getNetLteConfigBean();
            Bundle bundle= ppo.getData();

            // The timestamp is in whole seconds; for example, 12345678 ms becomes 12345.
            long time = System.currentTimeMillis() / 1000;
            String Nonce = EncryptionUtil3.creatRandom();
            String ccid = netLteConfigBean.getCCID();
            String factoryId = netLteConfigBean.getCustomerID();
            JSONObject jsonObject = new JSONObject();
            // The signed parameters use lower-cased names. The defaults for factoryId ("000") and
            // netType ("CHN-CT") are applied the same way here and in the JSON body, so the
            // signature covers the values actually sent.
            HashMap<String,String> hashMap = new HashMap<String,String>();
            String AccessSecret = "YOUR_ACCESS_SECRET";
            hashMap.put("Timestamp".toLowerCase(), time + "");
            hashMap.put("Nonce".toLowerCase(), Nonce);
            hashMap.put("factoryId".toLowerCase(), TextUtils.isEmpty(factoryId)?"000":factoryId);
            hashMap.put("ccid".toLowerCase(), ccid);
            // packageName and the access secret are signed but are never put into the JSON body.
            hashMap.put("packageName".toLowerCase(), SeeApplication.getResourcesContext().getString(R.string.application_id));
            hashMap.put("netType".toLowerCase(), TextUtils.isEmpty(netLteConfigBean.getNetInfo())?"CHN-CT":netLteConfigBean.getNetInfo());
            hashMap.put("AccessSecret".toLowerCase(), AccessSecret);

            String Signature = CardFor4GUtil.getSign(hashMap);

            // The body keys keep their mixed case, and Timestamp goes in as a number rather than
            // the string form that was signed.
            jsonObject.put("Timestamp", time);
            jsonObject.put("Signature", Signature);
            jsonObject.put("Nonce", Nonce);
            jsonObject.put("factoryId", TextUtils.isEmpty(factoryId)?"000":factoryId);
            jsonObject.put("ccid", ccid);
            jsonObject.put("netType", TextUtils.isEmpty(netLteConfigBean.getNetInfo())?"CHN-CT":netLteConfigBean.getNetInfo());
            bundle.putString("httpRequest", jsonObject.toString());

            // A 65592 tagged with 20754 is posted before the request goes out; CallBack answers it
            // with a 65593 for the same code.
            LiveDataBusController.getInstance().sendBusMessage("MainAcitivty", Message.obtain(null, 65592, 20754,0));
            Message msg = Message.obtain(null, 20754, 1,0,ppo);
            Model.peekInstance().request(msg,this);
            return true;
        }catch (Exception e) {
            return false;
        }

    }
    /**
     * Queries the record switch of a device through the Aliyun IoT API path over HTTPS with
     * iotAuth; the reply returns as what 20616.
     */
    public boolean getYunOpen(String iotid)
    {
        try {
            ParcelablePoolObject  ppo = Model.peekInstance().getPoolObject();
            Bundle bundle= ppo.getData();
            AliyunIoTRequest aliyunIoTRequest = new AliyunIoTRequest();
            aliyunIoTRequest.setPath("/vision/customer/record/switch/get");
            aliyunIoTRequest.setAPIVersion("1.0.0");

            aliyunIoTRequest.setScheme(Scheme.HTTPS);
            aliyunIoTRequest.setAuthType("iotAuth");

            aliyunIoTRequest.getParams().put("iotId", iotid);

            // The whole request object travels in the pooled Bundle under "AliyunIoTRequest", and
            // it is dispatched through requestAliyun instead of request.
            bundle.putParcelable("AliyunIoTRequest",aliyunIoTRequest);
            Message msg = Message.obtain(null, 20616, 1,0,ppo);
            Model.peekInstance().requestAliyun(msg,this);
            return true;
        }catch (Exception e) {
            return false;
        }
    }
    public boolean setYunOpen(String iotid,Boolean switchOn)
    {
        try {
            ParcelablePoolObject  ppo = Model.peekInstance().getPoolObject();
            Bundle bundle= ppo.getData();
            AliyunIoTRequest aliyunIoTRequest = new AliyunIoTRequest();
            aliyunIoTRequest.setPath("/vision/customer/record/switch/set");
            aliyunIoTRequest.setAPIVersion("1.0.0");

            aliyunIoTRequest.setScheme(Scheme.HTTPS);
            aliyunIoTRequest.setAuthType("iotAuth");

            aliyunIoTRequest.getParams().put("iotId", iotid);
            // switchOn is stored as a Boolean object, and CallBack for 20617 reads it back from
            // this request and casts it. A null value makes CallBack report failure.
            aliyunIoTRequest.getParams().put("switchOn", switchOn);

            bundle.putParcelable("AliyunIoTRequest",aliyunIoTRequest);
            Message msg = Message.obtain(null, 20617, 1,0,ppo);
            Model.peekInstance().requestAliyun(msg,this);
            return true;
        }catch (Exception e) {
            return false;
        }
    }
}
