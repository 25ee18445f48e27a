/*
 * Sends OSD read and write requests for a device and handles every reply in CallBack, which acts
 * as the HttpResultCallBack for each request made here. Each request method posts a 65592 message
 * with a code on the "DeviceOsdConfigFragment" bus channel. The matching reply case posts 65593 to
 * end the loading state, then either reports the outcome through the toast helper or forwards the
 * payload to the fragment. A write takes two steps: setOSDConfig or setOSDInfo uploads a
 * timestamped JSON file, and a successful 20597 reply carrying a "picture" URL and an "iotId"
 * makes setOsdForLattice send a CommandFile request, whose 20598 reply ends the flow. The class
 * holds no fields, so all state travels in Message arguments and the reply Bundle.
 */
package com.galrafen.yun.viewmodel;

import android.os.Bundle;
import android.os.Message;
import android.os.Parcelable;
import android.text.TextUtils;

import com.aliyun.iot.aep.sdk.framework.AApplication;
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

public class DeviceOsdConfigByGunBallViewModel extends BaseFragmentViewModel implements HttpResultCallBack {

    /**
     * msg.what selects the case. In every case here, msg.arg1 == 0 marks the success branch.
     */
    @Override
    public void CallBack(Message msg) {
        // Every reply must carry a ParcelablePoolObject in msg.obj, because the cast is unchecked
        // and any other type throws ClassCastException here.
        ParcelablePoolObject parcelablePoolObject = (ParcelablePoolObject) msg.obj;
        Bundle data = parcelablePoolObject.getData();
        switch (msg.what){
            // Both codes end loading with msg.what as the key, so the key is the same value the
            // request was tagged with.
            case 20572:
            case 1048710:
                LiveDataBusController.getInstance().sendBusMessage("DeviceOsdConfigFragment", Message.obtain(null, 65593, msg.what, 0));//取消加载动画

                if (msg.arg1 == 0){
                    Parcelable responseResult = data.getParcelable("success_msg");
                    // A null payload, or one of any other type, fails both instanceof tests and
                    // returns silently through the final else, after loading has already been
                    // cancelled above.
                    if (responseResult instanceof ResultBean){
                        // A ResultBean counts as success only when getCode() is 0, and an
                        // OSDPayloadBean only when getResult() is 0.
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
                    // This point is reached only on a zero code or zero result, and what, arg1 and
                    // arg2 are reposted unchanged to the fragment's channel.
                    AppHelper.f(R.string.osd_configured_successfully, ToastUtils.getToastUtils(), AApplication.getInstance()).sendBusMessage("DeviceOsdConfigFragment", Message.obtain(null, msg.what, msg.arg1, msg.arg2));
                }else {
                    // On failure, only an AliyunIoTResponse error is shown, so a missing one
                    // leaves the user with no message.
                    AliyunIoTResponse aliyunIoTResponse = data.getParcelable("error_msg");
                    if (aliyunIoTResponse != null) ToastUtils.getToastUtils().showToastAliyunError(AApplication.getInstance(), aliyunIoTResponse);
                }

                break;
            case 20593:
            case 65673:
                // Both codes cancel with the fixed key 65673, not with msg.what.
                LiveDataBusController.getInstance().sendBusMessage("DeviceOsdConfigFragment", Message.obtain(null, 65593, 65673, 0));//取消加载动画
                if (msg.arg1 == 0){//正常消息
                    // The three-argument obtain puts the success parcelable, unparsed, in msg.obj
                    // with arg1 and arg2 both zero.
                    LiveDataBusController.getInstance().sendBusMessage("DeviceOsdConfigFragment", Message.obtain(null, msg.what, data.getParcelable("success_msg")));

                }else {
                    AliyunIoTResponse aliyunIoTResponse = data.getParcelable("error_msg");
                    if (aliyunIoTResponse != null) ToastUtils.getToastUtils().showToastAliyunError(AApplication.getInstance(), aliyunIoTResponse);
                }
                break;
            case 20594:
            case 65674:
                // Both codes cancel with 65674, which is the same key setOSDInfo shows loading
                // with.
                LiveDataBusController.getInstance().sendBusMessage("DeviceOsdConfigFragment", Message.obtain(null, 65593, 65674, 0));//取消加载动画
                if (msg.arg1 == 0){
                    OSDPayloadBean osdPayloadBean = data.getParcelable("success_msg");
                    // A null result counts as a failure, just like a nonzero one. For example,
                    // result 0 gives the success string, while result 3 or null gives the failure
                    // string.
                    if (osdPayloadBean.getResult() != null && osdPayloadBean.getResult() == 0){
                        AppHelper.v(R.string.osd_configured_successfully, ToastUtils.getToastUtils(), AApplication.getInstance());
                    }else {
                        AppHelper.v(R.string.osd_configuration_failed, ToastUtils.getToastUtils(), AApplication.getInstance());
                    }
                }else {
                    // A non-empty "ailyunServiceRequest" string in the bundle short-circuits to
                    // the generic failure toast before error_msg is read.
                    String string = data.getString("ailyunServiceRequest");
                    if (!TextUtils.isEmpty(string)){
                        AppHelper.v(R.string.osd_configuration_failed, ToastUtils.getToastUtils(), AApplication.getInstance());
                        return;
                    }
                    // error_msg is either a plain String, shown as it is, or an AliyunIoTResponse,
                    // whose localized message is shown.
                    Object object = data.get("error_msg");
                    if (object instanceof String){
                        ToastUtils.getToastUtils().showToast(AApplication.getInstance(), (String) object);
                    }else {
                        ToastUtils.getToastUtils().showToast(AApplication.getInstance(), ((AliyunIoTResponse)object).getLocalizedMsg());
                    }
                }
                break;
            case 20597:
                // Only a successful reply with both a non-empty "picture" and a non-empty "iotId"
                // continues the flow. The break then skips the cancel below, because
                // setOsdForLattice starts its own 20598 loading.
                if (msg.arg1 == 0){
                    String dataString = data.getString("picture");
                    String iotId = data.getString("iotId");
                    if (!TextUtils.isEmpty(dataString) && !TextUtils.isEmpty(iotId)){
                       setOsdForLattice(msg.arg2, iotId, dataString);
                       break;
                    }
                }
                // Any other outcome ends the loading keyed by msg.arg2 and reports failure.
                LiveDataBusController.getInstance().sendBusMessage("DeviceOsdConfigFragment", Message.obtain(null, 65593, msg.arg2, 0));//取消加载动画
                AppHelper.v(R.string.osd_configuration_failed, ToastUtils.getToastUtils(), AApplication.getInstance());
                break;
            case 20598:
                // This is the last step of the upload flow, and it ends the 20598 loading that
                // setOsdForLattice started.
                LiveDataBusController.getInstance().sendBusMessage("DeviceOsdConfigFragment", Message.obtain(null, 65593, msg.what, 0));//取消加载动画
                if (msg.arg1 == 0){//正常消息
                    AppHelper.f(R.string.osd_configured_successfully, ToastUtils.getToastUtils(), AApplication.getInstance()).sendBusMessage("DeviceOsdConfigFragment", Message.obtain(null, msg.what, msg.arg1, msg.arg2));
                }else {
                    AppHelper.v(R.string.osd_configuration_failed, ToastUtils.getToastUtils(), AApplication.getInstance());
                }
                break;
            case 20866:
                LiveDataBusController.getInstance().sendBusMessage("DeviceOsdConfigFragment", Message.obtain(null, 65593, msg.what, 0));//取消加载动画
                if (msg.arg1 == 0){//正常消息
                    // The four-argument obtain forwards the success parcelable in msg.obj with
                    // arg1 and arg2 set to 0.
                    LiveDataBusController.getInstance().sendBusMessage("DeviceOsdConfigFragment", Message.obtain(null, msg.what, 0, 0, data.getParcelable("success_msg")));
                }else {
                    AliyunIoTResponse aliyunIoTResponse = data.getParcelable("error_msg");
                    if (aliyunIoTResponse != null) ToastUtils.getToastUtils().showToastAliyunError(AApplication.getInstance(), aliyunIoTResponse);
                }
                break;
        }
    }

    /**
     * Builds a CommandFile request that points the device at the uploaded file through FileUrl.
     * FunctionType, Opt and FileContentType are fixed values, and FunctionName is a fixed string
     * here.
     */
    private void setOsdForLattice(int i, String s, String picture) {
        JSONObject jsonObjectFile = new JSONObject();
        try {
            jsonObjectFile.put("FunctionType", 1);
            jsonObjectFile.put("Opt", 0);
            jsonObjectFile.put("FileContentType", 0);
            jsonObjectFile.put("FileUrl", picture);
            jsonObjectFile.put("FunctionName", "frmSingleLineOSD");

            // The request is tagged 20598, the code that CallBack treats as the final step.
            DeviceListController.getInstance().aliyunService(20598, s,"CommandFile", jsonObjectFile, this);
            // Loading is shown only after the request call returns. If any put throws, neither the
            // request nor the loading message is sent.
            LiveDataBusController.getInstance().sendBusMessage("DeviceOsdConfigFragment", Message.obtain(null, 65592, 20598, 0));//显示加载动画
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    /**
     * The class has no fields, so nothing needs clearing when the view is destroyed.
     */
    @Override
    public void clearDataFor0nDestroyView() {
    }

    /**
     * Reads the settings through the "SingleLineOSD" service, passing the caller's JSON as it is.
     * CallBack case 20866 forwards the result to the fragment.
     */
    public void getOSDConfig(String iotId, JSONObject object) {
        try {

            DeviceListController.getInstance().aliyunService(20866,
                    iotId,"SingleLineOSD", object, this);
            LiveDataBusController.getInstance().sendBusMessage("DeviceOsdConfigFragment", Message.obtain(null, 65592, 20866, 0));//显示加载动画
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Uploads displayString's bytes in the platform default charset, which is UTF-8 on Android,
     * under a timestamped name. For example, pathName "osd" at time 1234 gives "osd_1234.json".
     * Loading is keyed by the caller's code.
     */
    public void setOSDConfig(String pathName, String iotId, String displayString, int transImageType, int aliyun_service_commFile_send) {
        try {
            AliyunUploadFile.getInstance().uploadOSDFile(pathName + "_" + System.currentTimeMillis() + ".json", displayString.getBytes(), aliyun_service_commFile_send, this);
            LiveDataBusController.getInstance().sendBusMessage("DeviceOsdConfigFragment", Message.obtain(null, 65592, aliyun_service_commFile_send, 0));//显示加载动画
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same upload as setOSDConfig, but the bytes come from payload.getPayload(). Loading is keyed
     * 65674 whatever code is passed, which matches the 65674 cancel in CallBack.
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
}
