/*
 * Reads and writes OSD settings for a device, including NVR-targeted variants, with this object as
 * the reply callback for every request. Read requests wrap a caller-built payload in a
 * "TransControlv2" envelope, either assembled field by field or serialized from a
 * TransControlV2Bean with Gson. Writes first upload a timestamped JSON file. A successful 20597
 * reply that carries a "picture" URL and an "iotId" then triggers a CommandFile request, whose
 * FunctionName depends on msg.arg2. Each request method posts a 65592 show-loading message to the
 * "DeviceOsdConfigFragment" channel. CallBack posts a 65593 cancel, then toasts the outcome or
 * forwards the data to the fragment.
 */
package com.galrafen.yun.viewmodel;

import android.os.Bundle;
import android.os.Message;
import android.os.Parcelable;
import android.text.TextUtils;

import com.aliyun.iot.aep.sdk.framework.AApplication;
import com.google.gson.Gson;
import com.galrafen.yun.R;
import com.galrafen.yun.bean.AliyunIoTResponse;
import com.galrafen.yun.bean.OSDPayloadBean;
import com.galrafen.yun.bean.ResultBean;
import com.galrafen.yun.bean.TransControlV2Bean;
import com.galrafen.yun.controller.AppHelper;
import com.galrafen.yun.controller.DeviceListController;
import com.galrafen.yun.controller.LiveDataBusController;
import com.galrafen.yun.other.AliyunUploadFile;
import com.galrafen.yun.request.location.HttpResultCallBack;
import com.galrafen.yun.request.parcelabledata.ParcelablePoolObject;
import com.galrafen.yun.util.ToastUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class DeviceOsdConfigViewModel extends BaseFragmentViewModel implements HttpResultCallBack {

    /**
     * msg.what picks the case, and msg.arg1 == 0 marks success in every case. Case 1048709 is the
     * one that forwards read results to the fragment in msg.obj.
     */
    @Override
    public void CallBack(Message msg) {
        // msg.obj must be a ParcelablePoolObject, because the unchecked cast throws for any other
        // type.
        ParcelablePoolObject parcelablePoolObject = (ParcelablePoolObject) msg.obj;
        Bundle data = parcelablePoolObject.getData();
        switch (msg.what){
            // Loading is ended with msg.what as the key, so it lines up with a show-loading
            // message tagged with the same request code.
            case 20572:
            case 1048710:
                LiveDataBusController.getInstance().sendBusMessage("DeviceOsdConfigFragment", Message.obtain(null, 65593, msg.what, 0));//取消加载动画

                if (msg.arg1 == 0){
                    Parcelable responseResult = data.getParcelable("success_msg");
                    // A null payload, or one of an unknown type, fails both instanceof tests and
                    // returns through the else without any toast.
                    if (responseResult instanceof ResultBean){
                        // Success requires getCode() == 0 for a ResultBean, or getResult() == 0
                        // for an OSDPayloadBean.
                        if (responseResult == null || ((ResultBean) responseResult).getCode() != 0){
                            AppHelper.v(R.string.osd_configuration_failed, ToastUtils.getToastUtils(), AApplication.getInstance());
                            return;
                        }
                    }else if (responseResult instanceof OSDPayloadBean){
                        if (responseResult == null || ((OSDPayloadBean) responseResult).getResult() != 0){
                            AppHelper.v(R.string.osd_configuration_failed, ToastUtils.getToastUtils(), AApplication.getInstance());
                            return;
                        }
                    }else {
                        return;
                    }
                    // The original what, arg1 and arg2 are reposted unchanged to the fragment
                    // channel.
                    AppHelper.f(R.string.osd_configured_successfully, ToastUtils.getToastUtils(), AApplication.getInstance()).sendBusMessage("DeviceOsdConfigFragment", Message.obtain(null, msg.what, msg.arg1, msg.arg2));
                }else {
                    // Only an AliyunIoTResponse error produces a toast, so a null error stays
                    // silent.
                    AliyunIoTResponse aliyunIoTResponse = data.getParcelable("error_msg");
                    if (aliyunIoTResponse != null) ToastUtils.getToastUtils().showToastAliyunError(AApplication.getInstance(), aliyunIoTResponse);
                }

                break;
            case 20593:
            case 65673:
                // The fixed key 65673 is the one getOSDInfo shows loading with.
                LiveDataBusController.getInstance().sendBusMessage("DeviceOsdConfigFragment", Message.obtain(null, 65593, 65673, 0));//取消加载动画
                if (msg.arg1 == 0){//正常消息
                    // The success parcelable goes out in msg.obj with arg1 and arg2 both zero.
                    LiveDataBusController.getInstance().sendBusMessage("DeviceOsdConfigFragment", Message.obtain(null, msg.what, data.getParcelable("success_msg")));

                }else {
                    AliyunIoTResponse aliyunIoTResponse = data.getParcelable("error_msg");
                    if (aliyunIoTResponse != null) ToastUtils.getToastUtils().showToastAliyunError(AApplication.getInstance(), aliyunIoTResponse);
                }
                break;
            case 20594:
            case 65674:
                // The fixed key 65674 is shared by setOSDInfo and setOSDNvrInfo when they show
                // loading.
                LiveDataBusController.getInstance().sendBusMessage("DeviceOsdConfigFragment", Message.obtain(null, 65593, 65674, 0));//取消加载动画
                if (msg.arg1 == 0){
                    OSDPayloadBean osdPayloadBean = data.getParcelable("success_msg");
                    // A null result fails just like a nonzero one. For example, result 0 gives
                    // success, while result 2 or null gives failure.
                    if (osdPayloadBean.getResult() != null && osdPayloadBean.getResult() == 0){
                        AppHelper.v(R.string.osd_configured_successfully, ToastUtils.getToastUtils(), AApplication.getInstance());
                    }else {
                        AppHelper.v(R.string.osd_configuration_failed, ToastUtils.getToastUtils(), AApplication.getInstance());
                    }
                }else {
                    // A non-empty "ailyunServiceRequest" entry means a generic failure toast, and
                    // error_msg is never read in that case.
                    String string = data.getString("ailyunServiceRequest");
                    if (!TextUtils.isEmpty(string)){
                        AppHelper.v(R.string.osd_configuration_failed, ToastUtils.getToastUtils(), AApplication.getInstance());
                        return;
                    }
                    Object object = data.get("error_msg");
                    // "error_msg" may be a String. Any other non-null value is read as an AliyunIoTResponse.
                    if (object instanceof String){
                        ToastUtils.getToastUtils().showToast(AApplication.getInstance(), (String) object);
                    }else if (object != null){
                        ToastUtils.getToastUtils().showToast(AApplication.getInstance(), ((AliyunIoTResponse)object).getLocalizedMsg());
                    }
                }
                break;
            case 20597:
                // The flow continues only when the reply succeeded and both "picture" and "iotId"
                // are non-empty. The break skips the cancel, since setOsdForLattice shows a 20598
                // loading of its own.
                if (msg.arg1 == 0){
                    String dataString = data.getString("picture");
                    String iotId = data.getString("iotId");
                    if (!TextUtils.isEmpty(dataString) && !TextUtils.isEmpty(iotId)){
                       // msg.arg2 decides FunctionName inside setOsdForLattice.
                       setOsdForLattice(msg.arg2, iotId, dataString);
                       break;
                    }
                }
                // Any other outcome ends the loading keyed by msg.arg2 and toasts failure.
                LiveDataBusController.getInstance().sendBusMessage("DeviceOsdConfigFragment", Message.obtain(null, 65593, msg.arg2, 0));//取消加载动画
                AppHelper.v(R.string.osd_configuration_failed, ToastUtils.getToastUtils(), AApplication.getInstance());
                break;
            case 20598:
                // Ends the 20598 loading started by setOsdForLattice, which is the last step of a
                // write.
                LiveDataBusController.getInstance().sendBusMessage("DeviceOsdConfigFragment", Message.obtain(null, 65593, msg.what, 0));//取消加载动画
                if (msg.arg1 == 0){//正常消息
                    AppHelper.f(R.string.osd_configured_successfully, ToastUtils.getToastUtils(), AApplication.getInstance()).sendBusMessage("DeviceOsdConfigFragment", Message.obtain(null, msg.what, msg.arg1, msg.arg2));
                }else {
                    AppHelper.v(R.string.osd_configuration_failed, ToastUtils.getToastUtils(), AApplication.getInstance());
                }
                break;
            // On success, forwards the parcelable in msg.obj with both args zero. On failure, a
            // toast appears only if an AliyunIoTResponse is present.
            case 1048709:
                LiveDataBusController.getInstance().sendBusMessage("DeviceOsdConfigFragment", Message.obtain(null, 65593, msg.what, 0));//取消加载动画
                if (msg.arg1 == 0){//正常消息
                    LiveDataBusController.getInstance().sendBusMessage("DeviceOsdConfigFragment", Message.obtain(null, msg.what, 0, 0, data.getParcelable("success_msg")));
                }else {
                    AliyunIoTResponse aliyunIoTResponse = data.getParcelable("error_msg");
                    if (aliyunIoTResponse != null) ToastUtils.getToastUtils().showToastAliyunError(AApplication.getInstance(), aliyunIoTResponse);
                }
                break;
        }
    }

    /**
     * Builds the CommandFile request, where FunctionName depends on i. For example, i = 20572
     * gives "frmTranIPCCmd", 65674 gives "frmSingleLineOSD", and any other value, such as 20594,
     * gives "frmIotOsdCfg".
     */
    private void setOsdForLattice(int i, String s, String picture) {
        JSONObject jsonObjectFile = new JSONObject();
        try {
            String functionName = "";
            if (i == 20572){

                functionName = "frmTranIPCCmd";
            }else if (i == 65674){
                functionName = "frmSingleLineOSD";
            }else {
                functionName = "frmIotOsdCfg";
            }
            // FunctionType, Opt and FileContentType are fixed values, and FileUrl is the "picture"
            // string taken from the upload reply.
            jsonObjectFile.put("FunctionType", 1);
            jsonObjectFile.put("Opt", 0);
            jsonObjectFile.put("FileContentType", 0);
            jsonObjectFile.put("FileUrl", picture);
            jsonObjectFile.put("FunctionName",functionName);
            // The request is tagged 20598, so its reply reaches CallBack's final-step case.
            DeviceListController.getInstance().aliyunService(20598, s,"CommandFile", jsonObjectFile, this);
            LiveDataBusController.getInstance().sendBusMessage("DeviceOsdConfigFragment", Message.obtain(null, 65592, 20598, 0));//显示加载动画
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    /**
     * The class holds no fields, so there is nothing to release.
     */
    @Override
    public void clearDataFor0nDestroyView() {
    }

    /**
     * Builds the TransControlv2 envelope. TransType, Opt and PayloadType are fixed values,
     * TransUrl and Payload come straight from the caller, and PayloadLen is taken as given rather
     * than derived from payload.
     */
    public void getNvrOSDConfig(String iotId, String trans_url, String payload, int payloadLength, int aliyun_service_getNvrOSDConfig) {
        JSONObject transControlV2Bean = new JSONObject();
        try {
            transControlV2Bean.put("TransType",1);
            transControlV2Bean.put("Opt",1);
            transControlV2Bean.put("TransUrl",trans_url);
            transControlV2Bean.put("PayloadType",0);
            transControlV2Bean.put("PayloadLen",payloadLength);
            transControlV2Bean.put("Payload",payload);
            DeviceListController.getInstance().aliyunService(aliyun_service_getNvrOSDConfig,
                    iotId,"TransControlv2", transControlV2Bean, this);
            // Loading is keyed by the caller's code, not by a fixed value, so the reply case that
            // uses msg.what ends it.
            LiveDataBusController.getInstance().sendBusMessage("DeviceOsdConfigFragment", Message.obtain(null, 65592, aliyun_service_getNvrOSDConfig, 0));//显示加载动画
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds the same envelope as getNvrOSDConfig, so only the request code chosen by the caller
     * tells the two apart.
     */
    public void getOSDConfig(String iotId, String trans_url, String payload, int payloadLength, int aliyun_service_SingleLineOSD_get) {
        JSONObject transControlV2Bean = new JSONObject();
        try {
            transControlV2Bean.put("TransType",1);
            transControlV2Bean.put("Opt",1);
            transControlV2Bean.put("TransUrl",trans_url);
            transControlV2Bean.put("PayloadType",0);
            transControlV2Bean.put("PayloadLen",payloadLength);
            transControlV2Bean.put("Payload",payload);
            DeviceListController.getInstance().aliyunService(aliyun_service_SingleLineOSD_get,
                    iotId,"TransControlv2", transControlV2Bean, this);
            LiveDataBusController.getInstance().sendBusMessage("DeviceOsdConfigFragment", Message.obtain(null, 65592, aliyun_service_SingleLineOSD_get, 0));//显示加载动画
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Gson serializes the bean, and the result is reparsed as an org.json JSONObject, because
     * aliyunService is given a JSONObject. The keys are whatever Gson produces from the bean's
     * fields.
     */
    public void getOSDInfo(String iotId, TransControlV2Bean payload, int aliyun_service_SingleLineOSD_get) {
        try {
            Gson gson = new Gson();
            String toString = gson.toJson(payload);
            JSONObject jsonObjectV2 = new JSONObject(toString);
            DeviceListController.getInstance().aliyunService(aliyun_service_SingleLineOSD_get, iotId,"TransControlv2", jsonObjectV2, this);
            // Loading uses the fixed key 65673 whatever code is passed, which matches the cancel
            // in case 20593/65673.
            LiveDataBusController.getInstance().sendBusMessage("DeviceOsdConfigFragment", Message.obtain(null, 65592, 65673, 0));//显示加载动画
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Uploads displayString's bytes in the platform default charset under a name like
     * "osd_1234.json", built from pathName "osd" and time 1234. Loading is keyed by the caller's
     * code.
     */
    public void setOSDConfig(String pathName, String iotId, String displayString, int transImageType, int aliyun_service_getNvrOSDConfig) {
        try {
            AliyunUploadFile.getInstance().uploadOSDFile(pathName + "_" + System.currentTimeMillis() + ".json", displayString.getBytes(), aliyun_service_getNvrOSDConfig, this);
            LiveDataBusController.getInstance().sendBusMessage("DeviceOsdConfigFragment", Message.obtain(null, 65592, aliyun_service_getNvrOSDConfig, 0));//显示加载动画
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The bytes come from payload.getPayload(), and loading is keyed 65674 whatever code is
     * passed, so case 20594/65674 ends it.
     */
    public void setOSDInfo(String s, TransControlV2Bean payload, int aliyun_service_CommFileByJson) {
        try {
            String s1 = s + "_" + System.currentTimeMillis() + ".json";
            AliyunUploadFile.getInstance().uploadOSDFile(s1, payload.getPayload().getBytes(), aliyun_service_CommFileByJson, this);
            LiveDataBusController.getInstance().sendBusMessage("DeviceOsdConfigFragment", Message.obtain(null, 65592, 65674, 0));//显示加载动画
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends the bean directly as a TransControlv2 request instead of uploading it. Loading uses
     * 65674, like setOSDInfo, and unlike getOSDInfo this catches any Exception.
     */
    public void setOSDNvrInfo(String iotId, TransControlV2Bean payload, int aliyun_service_SingleLineOSD_send) {
        try {
            Gson gson = new Gson();
            String toString = gson.toJson(payload);
            JSONObject jsonObjectV2 = new JSONObject(toString);
            DeviceListController.getInstance().aliyunService(aliyun_service_SingleLineOSD_send, iotId,"TransControlv2", jsonObjectV2, this);
            LiveDataBusController.getInstance().sendBusMessage("DeviceOsdConfigFragment", Message.obtain(null, 65592, 65674, 0));//显示加载动画
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
