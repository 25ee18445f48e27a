/*
 * Sends RTMP push configuration requests to a device through DeviceListController.aliyunService
 * and handles the replies in CallBack. Each request carries a code (20829, 20835, 20834, 20836),
 * and CallBack switches on that same code in msg.what. Every send posts bus message 65592 to
 * "MainAcitivty" with the code in arg1, and every reply posts 65593 with the same code. A
 * successful 20829 reply fills mRtmpConfigBean; the two write methods, getPushCfg and the
 * 20835/20834 reply branches all read that cached bean, so a fetch has to succeed (or
 * setRtmpConfigBean be called) before any of them runs.
 */
package com.galrafen.yun.viewmodel;

import android.os.Bundle;
import android.os.Message;

import com.aliyun.iot.aep.sdk.framework.AApplication;
import com.google.gson.Gson;
import com.galrafen.yun.R;
import com.galrafen.yun.bean.AliyunIoTResponse;
import com.galrafen.yun.bean.DeviceInfoBean;
import com.galrafen.yun.bean.NotDisturbBean;
import com.galrafen.yun.bean.RtmpConfigBean;
import com.galrafen.yun.controller.AppHelper;
import com.galrafen.yun.controller.DeviceListController;
import com.galrafen.yun.controller.LiveDataBusController;
import com.galrafen.yun.request.location.HttpResultCallBack;
import com.galrafen.yun.request.parcelabledata.ParcelablePoolObject;
import com.galrafen.yun.util.HttpErrorCodeUtils;
import com.galrafen.yun.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class RtmpConfigViewModel extends BaseFragmentViewModel implements HttpResultCallBack {
    /**
     * Cached device config, replaced whole by a successful 20829 reply and patched field by field
     * by the 20835 and 20834 replies; it stays null until one of these or setRtmpConfigBean sets
     * it.
     */
    private RtmpConfigBean mRtmpConfigBean;


    /**
     * Clears nothing, so the cached config stays in place after the view is destroyed.
     */
    @Override
    public void clearDataFor0nDestroyView() {

    }

    public RtmpConfigBean getRtmpConfigBean() {
        return mRtmpConfigBean;
    }

    public void setRtmpConfigBean(RtmpConfigBean mRtmpConfigBean) {
        this.mRtmpConfigBean = mRtmpConfigBean;
    }

    /**
     * Read request: Method 1 with placeholder Enable and RTMPPort of 1 and an empty PushCfg array;
     * the result comes back to CallBack under code 20829.
     */
    public void getRtmpData(DeviceInfoBean data) {
        JSONObject RtmpConfigJsonParmer = new JSONObject();
        try {
            RtmpConfigJsonParmer.put("Method", 1);
            RtmpConfigJsonParmer.put("Enable", 1);
            RtmpConfigJsonParmer.put("RTMPPort", 1);
            RtmpConfigJsonParmer.put("PushCfg", new JSONArray());

            DeviceListController.getInstance().aliyunService(20829, data.deviceId, "RtmpPushConfig", RtmpConfigJsonParmer, this);
            // arg1 carries the request code so this 65592 can be matched with the 65593 that
            // CallBack posts for the same code.
            LiveDataBusController.getInstance().sendBusMessage("MainAcitivty", Message.obtain(null, 65592, 20829, 0));

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Write request (Method 2) with the new enable flag and port; the push list is the cached one,
     * turned into JSON by Gson and reparsed as a JSONArray. For example, enable 1 and port 1935
     * send {"Method":2,"Enable":1,"RTMPPort":1935,"PushCfg":[cached entries]}.
     */
    public void setRtmpInfo(Integer enable, int rtmpPort, DeviceInfoBean data) {
        JSONObject RtmpConfigJsonParmer = new JSONObject();
        try {
            Gson rtmpConfigDTOGson = new Gson();
            String pushCfgString = rtmpConfigDTOGson.toJson(mRtmpConfigBean.getPushCfg());

            RtmpConfigJsonParmer.put("Method", 2);
            RtmpConfigJsonParmer.put("Enable", enable);
            RtmpConfigJsonParmer.put("RTMPPort", rtmpPort);
            RtmpConfigJsonParmer.put("PushCfg", new JSONArray(pushCfgString));
            DeviceListController.getInstance().aliyunService(20835, data.deviceId, "RtmpPushConfig", RtmpConfigJsonParmer, this);
            LiveDataBusController.getInstance().sendBusMessage("MainAcitivty", Message.obtain(null, 65592, 20835, 0));

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Counterpart of setRtmpInfo: sends the new push list but keeps the cached enable flag and
     * port, so only the list changes on the device; the reply is handled under 20834.
     */
    public void setRtmpClientInfo(List<RtmpConfigBean.PushCfgDTO> newListData, DeviceInfoBean data) {
        JSONObject RtmpConfigJsonParmer = new JSONObject();
        try {
            Gson rtmpConfigDTOGson = new Gson();
            String pushCfgString = rtmpConfigDTOGson.toJson(newListData);

            RtmpConfigJsonParmer.put("Method", 2);
            RtmpConfigJsonParmer.put("Enable", mRtmpConfigBean.getEnable());
            RtmpConfigJsonParmer.put("RTMPPort", mRtmpConfigBean.getrTMPPort());
            RtmpConfigJsonParmer.put("PushCfg", new JSONArray(pushCfgString));
            DeviceListController.getInstance().aliyunService(20834, data.deviceId, "RtmpPushConfig", RtmpConfigJsonParmer, this);
            LiveDataBusController.getInstance().sendBusMessage("MainAcitivty", Message.obtain(null, 65592, 20834, 0));

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    //获取免打扰时间计划
    public void getNotDisturbInfo(DeviceInfoBean data) {
        // Empty NotDisturbTime and ClientList with Method 1 form a read against the separate
        // "RtmpPushSetting" service; the reply is handled under 20836.
        JSONObject RtmpConfigJsonParmer = new JSONObject();
        try {
            RtmpConfigJsonParmer.put("Method", 1);
            RtmpConfigJsonParmer.put("NotDisturbTime", "");
            RtmpConfigJsonParmer.put("ClientList", new JSONArray());
            DeviceListController.getInstance().aliyunService(20836, data.deviceId, "RtmpPushSetting", RtmpConfigJsonParmer, this);
            LiveDataBusController.getInstance().sendBusMessage("MainAcitivty", Message.obtain(null, 65592, 20836, 0));

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void CallBack(Message msg) {
        // msg.obj must be a ParcelablePoolObject; its Bundle holds "success_msg", "error_msg" or
        // "ailyunServiceRequest" depending on the branch below.
        Bundle data = ((ParcelablePoolObject) msg.obj).getData();
        // msg.what is the code given to aliyunService, and arg1 0 means the call itself succeeded;
        // codes not listed here get no handling.
        switch (msg.what) {
            // RTMP config fetched
            case 20829:
                // Posted before the result is checked, so every 20829 reply produces a 65593,
                // whether it succeeded or failed.
                LiveDataBusController.getInstance().sendBusMessage("MainAcitivty", Message.obtain(null, 65593, 20829, 0));
                if (msg.arg1 == 0) {
                    RtmpConfigBean rtmpConfigBean = data.getParcelable("success_msg");
                    if (rtmpConfigBean == null) {
                        AppHelper.showToastResource(R.string.parse_error, ToastUtils.getToastUtils(), AApplication.getInstance());
                        return;
                    }
                    // Two levels of failure: arg1 covers the call, and resultCode covers the
                    // device; a nonzero resultCode is turned into a message by HttpErrorCodeUtils.
                    if (rtmpConfigBean.getResultCode() == 0) {//0为获取成功
                        mRtmpConfigBean = rtmpConfigBean;
                        // Only the code is sent; the fragment reads the new data back through
                        // getRtmpConfigBean or getPushCfg.
                        LiveDataBusController.getInstance().sendBusMessage("RtmpConfigFragment", Message.obtain(null, 20829, 0, 0));

                        return;
                    } else {
                        ToastUtils.getToastUtils().showToast(AApplication.getInstance(), HttpErrorCodeUtils.errorCodeToString(rtmpConfigBean.getResultCode()));
                        return;
                    }
                } else {
                    // error_msg is shown directly when it is a String; anything else is cast to
                    // AliyunIoTResponse.
                    Object msgObj = data.get("error_msg");
                    if (msgObj instanceof String) {
                        ToastUtils.getToastUtils().showToast(AApplication.getInstance(), (String) msgObj);
                        return;
                    } else {
                        ToastUtils.getToastUtils().showToastAliyunError(AApplication.getInstance(), (AliyunIoTResponse) msgObj);
                        return;
                    }
                }
            // enable flag and port set
            case 20835:
                LiveDataBusController.getInstance().sendBusMessage("MainAcitivty", Message.obtain(null, 65593, 20835, 0));
                if (msg.arg1 == 0) {
                    // Only the enable flag and port are copied from the bean parsed out of the
                    // "ailyunServiceRequest" string; the cached push list is left as it was.
                    RtmpConfigBean result = AppHelper.fromJson(data.getString("ailyunServiceRequest"), RtmpConfigBean.class);
                    mRtmpConfigBean.setEnable(result.getEnable());
                    mRtmpConfigBean.setrTMPPort(result.getrTMPPort());
                    AppHelper.showToastResource(R.string.SET_SUCCESS, ToastUtils.getToastUtils(), AApplication.getInstance());
                    return;
                } else {
                    Object msgObj = data.get("error_msg");
                    if (msgObj instanceof String) {
                        ToastUtils.getToastUtils().showToast(AApplication.getInstance(), (String) msgObj);
                        return;
                    } else {
                        ToastUtils.getToastUtils().showToastAliyunError(AApplication.getInstance(), (AliyunIoTResponse) msgObj);
                        return;
                    }
                }
            // push config list set
            case 20834:
                LiveDataBusController.getInstance().sendBusMessage("MainAcitivty", Message.obtain(null, 65593, 20834, 0));
                if (msg.arg1 == 0) {
                    // Mirror of the 20835 branch: only the push list is replaced in the cache.
                    RtmpConfigBean result = AppHelper.fromJson(data.getString("ailyunServiceRequest"), RtmpConfigBean.class);
                    mRtmpConfigBean.setPushCfg(result.getPushCfg());
                    AppHelper.showToastResource(R.string.SET_SUCCESS, ToastUtils.getToastUtils(), AApplication.getInstance());
                    return;
                } else {
                    Object msgObj = data.get("error_msg");
                    if (msgObj instanceof String) {
                        ToastUtils.getToastUtils().showToast(AApplication.getInstance(), (String) msgObj);
                        return;
                    } else {
                        ToastUtils.getToastUtils().showToastAliyunError(AApplication.getInstance(), (AliyunIoTResponse) msgObj);
                        return;
                    }

                }
            // do-not-disturb info fetched
            case 20836:
                LiveDataBusController.getInstance().sendBusMessage("MainAcitivty", Message.obtain(null, 65593, 20836, 0));

                if (msg.arg1 == 0) {
                    NotDisturbBean notDisturbBean = data.getParcelable("success_msg");
                    if (notDisturbBean == null) {
                        AppHelper.showToastResource(R.string.parse_error, ToastUtils.getToastUtils(), AApplication.getInstance());
                        return;
                    }
                    if (notDisturbBean.getResultCode() == 0) {//0为获取成功
                        // Unlike the RTMP config, the do-not-disturb result is not cached here; it
                        // is handed to the fragment as msg.obj.
                        LiveDataBusController.getInstance().sendBusMessage("RtmpConfigFragment", Message.obtain(null, 20836, 0, 0, notDisturbBean));
                        return;
                    } else {
                        ToastUtils.getToastUtils().showToast(AApplication.getInstance(), HttpErrorCodeUtils.errorCodeToString(notDisturbBean.getResultCode()));
                        return;
                    }
                } else {
                    Object msgObj = data.get("error_msg");
                    if (msgObj instanceof String) {
                        ToastUtils.getToastUtils().showToast(AApplication.getInstance(), (String) msgObj);
                        return;
                    } else {
                        ToastUtils.getToastUtils().showToastAliyunError(AApplication.getInstance(), (AliyunIoTResponse) msgObj);
                        return;
                    }

                }
        }
    }

    /**
     * Builds a new list from item.copy() of each cached entry, so adding or removing entries in
     * the result leaves the cached list unchanged; changes reach the cache only when a 20834 reply
     * stores the list that was sent.
     */
    public List<RtmpConfigBean.PushCfgDTO> getPushCfg() {
        ArrayList<RtmpConfigBean.PushCfgDTO> res = new ArrayList<>();
        for (RtmpConfigBean.PushCfgDTO item : mRtmpConfigBean.getPushCfg()) {
            RtmpConfigBean.PushCfgDTO childItem = item.copy();
            res.add(childItem);
        }

        return res;
    }

}
