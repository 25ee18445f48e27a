/*
 * Turns the advanced-settings actions for a device into device service calls and routes each reply
 * back to the screens over the message bus. Each request method builds its arguments, hands them
 * to DeviceListController with a numeric request id and this object as the callback, and many of
 * them then post a 65592 notice whose arg1 is that id. Replies arrive in CallBack as a Message
 * whose what is the request id and whose obj wraps a Bundle. CallBack posts a matching 65593
 * notice for most ids, shows toasts on failure and forwards the parsed bean under the original id.
 * The restore methods store their flag in mFlagValue, which later decides whether some restore
 * replies are reported at all, and two firmware paths chain a further request from inside
 * CallBack.
 */
package com.galrafen.yun.viewmodel;

import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;

import com.aliyun.iot.aep.sdk.framework.AApplication;
import com.google.gson.JsonObject;
import com.galrafen.yun.R;
import com.galrafen.yun.bean.AliyunDevicePropertyBean;
import com.galrafen.yun.bean.AliyunIoTRequest;
import com.galrafen.yun.bean.AliyunIoTResponse;
import com.galrafen.yun.bean.ConfigAbilityBean;
import com.galrafen.yun.bean.DeviceInfoBean;
import com.galrafen.yun.bean.DevicePropertyBean;
import com.galrafen.yun.bean.FirmwareChildProgressBean;
import com.galrafen.yun.bean.FirmwareChildSupportBean;
import com.galrafen.yun.bean.FirmwareUpgradeBean;
import com.galrafen.yun.bean.FirmwareUpgradeCheckBean;
import com.galrafen.yun.bean.FirmwareUpgradeProgressBean;
import com.galrafen.yun.bean.GB28181ConfigBean;
import com.galrafen.yun.bean.RtmpConfigBean;
import com.galrafen.yun.controller.AppHelper;
import com.galrafen.yun.controller.DeviceListController;
import com.galrafen.yun.controller.LiveDataBusController;
import com.galrafen.yun.other.SeeApplication;
import com.galrafen.yun.request.location.HttpResultCallBack;
import com.galrafen.yun.request.parcelabledata.ParcelablePoolObject;
import com.galrafen.yun.util.HttpErrorCodeUtils;
import com.galrafen.yun.util.ToastUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds no reference to any screen. All output leaves through LiveDataBusController under string
 * targets ("AdvancedConfigFragment", "MainAcitivty" or "DeviceSettingFragment"), so a screen sees
 * a result only if it listens on the target named in that branch.
 */
public class AdvancedConfigViewModel extends BaseFragmentViewModel implements HttpResultCallBack {
    /**
     * Written by every restore method before its request is sent. It is read only in CallBack for
     * ids 20771, 20772 and 65599, where any value other than 0 suppresses the toasts and the
     * forwarded result. One field serves all pending restores, so the flag of the latest call
     * governs any reply that arrives after that call.
     */
    private int mFlagValue; //1:简单恢復 0:全部恢復
    /**
     * Single entry point for every reply requested with this object as the callback. It switches
     * on msg.what, which is the id the request was sent with. arg1 carries the outcome: most
     * branches treat 0 as success and anything else as failure. Ids 65635, 65636, 65637 and 20585
     * instead test arg1 == 1 for failure, so any other nonzero value takes the success path there.
     * Ids not listed are dropped.
     */
    @Override
    public void CallBack(Message msg) {
        // Assumes msg.obj is a ParcelablePoolObject. The keys read below are "success_msg",
        // "error_msg", "iotId" and "AliyunIoTRequest".
        Bundle bundle = ((ParcelablePoolObject) msg.obj).getData();
        switch (msg.what) {
            // Offline reply: shows the offline string and forwards a bare 6205. No 65593 notice is
            // posted in this branch.
            case 6205:
                //设备离线
                AppHelper.showToastResourceAndGetBus(R.string.device_offline, ToastUtils.getToastUtils(), AApplication.getInstance())
                        .sendBusMessage("AdvancedConfigFragment", Message.obtain(null, 6205));
                return;

            // Reply to restoreDefaultFull. On success it forwards a bare 20609 and posts no 65593
            // notice. On failure it posts the 65593 notice for 20609 and toasts the localized
            // error when one is present. mFlagValue is not consulted here, although
            // restoreDefaultFull sets it.
            case 20609:
                if (msg.arg1 == 0) {
                    LiveDataBusController.getInstance().sendBusMessage("AdvancedConfigFragment", Message.obtain(null, 20609));
                } else {
                    LiveDataBusController.getInstance().sendBusMessage("AdvancedConfigFragment", Message.obtain(null, 65593, 20609, 0));
                    AliyunIoTResponse error = bundle.getParcelable("error_msg");
                    if (error != null) {
                        ToastUtils.getToastUtils().showToast(AApplication.getInstance(), error.getLocalizedMsg());
                    }
                }
                return;

            // Reply to getDeviceProperty. Success with non-empty data is parsed, converted into
            // DevicePropertyBean, handed to the controller and forwarded with arg1 0. No 65593
            // notice is posted for this id in any outcome.
            case 65568:
                if (msg.arg1 == 0) {
                    String data = ((AliyunIoTResponse) bundle.getParcelable("success_msg")).getData();
                    if (!TextUtils.isEmpty(data)) {
                        //解析json数据
                        AliyunDevicePropertyBean devicePropertyBean = AppHelper.fromJsonString(data, AliyunDevicePropertyBean.class);
                        DevicePropertyBean result = new DevicePropertyBean();
                        result.AliyunDevicePropertyBeanToDevicePropertyBean(devicePropertyBean);
                        // The reply does not name the device, so the id is read back from the
                        // iotId parameter of the original request stored in the bundle.
                        AliyunIoTRequest aliyunIoTRequest = bundle.getParcelable("AliyunIoTRequest");
                        String deviceId = (String) aliyunIoTRequest.getParams().get("iotId");
                        // The converted bean goes to DeviceListController with its device id
                        // before the same object is forwarded to the screen.
                        DeviceListController.getInstance().updataDeviceProperty(result, deviceId);
                        LiveDataBusController.getInstance().sendBusMessage("AdvancedConfigFragment", Message.obtain(null, 65568, 0, 0, result));
                        return;
                    }
                }
                // Reached both on failure and on success with empty data, so this message alone
                // does not tell the screen which case occurred.
                LiveDataBusController.getInstance().sendBusMessage("AdvancedConfigFragment", Message.obtain(null, 65568, 1, 0));
                return;

            // Replies to the two gun-ball restores. The 65593 notice is posted first in every
            // case; toasts and forwarding happen only when mFlagValue is 0. Example:
            // restoreSimpleByGunBall(info, 0) succeeds, so what is 20771 and the simple-success
            // string is shown, then 20771 is forwarded with arg1 0. With flag 1, the same reply
            // only posts the 65593 notice.
            case 20771:
            case 20772:
                LiveDataBusController.getInstance().sendBusMessage("AdvancedConfigFragment", Message.obtain(null, 65593, msg.what, 0));
                if (mFlagValue == 0) {
                    if (msg.arg1 == 0) {
                        int msgId = msg.what == 20771 ?
                                R.string.device_simple_restore_default_success : R.string.device_full_restore_default_success;
                        String text = SeeApplication.getResourcesContext().getResources().getString(msgId);
                        ToastUtils.getToastUtils().showToast(AApplication.getInstance(), text);
                        // The device id comes from the reply bundle's "iotId" entry and travels as
                        // the forwarded message's obj. arg1 and arg2 are passed through unchanged.
                        String deviceId = bundle.getString("iotId");
                        LiveDataBusController.getInstance().sendBusMessage("AdvancedConfigFragment", Message.obtain(null, msg.what, msg.arg1, msg.arg2, deviceId));
                    } else {
                        int msgId = msg.what == 20771 ?
                                R.string.device_simple_restore_default_failed : R.string.device_full_restore_default_failed;
                        String text = SeeApplication.getResourcesContext().getResources().getString(msgId);
                        ToastUtils.getToastUtils().showToast(AApplication.getInstance(), text);
                    }
                }
                return;

            // Reply to the requests sent under 65599. With mFlagValue 1, for example after
            // restoreDefault(info, 1), only the 65593 notice is posted. On failure the error is
            // toasted, but no result message is forwarded.
            case 65599:
                LiveDataBusController.getInstance().sendBusMessage("AdvancedConfigFragment", Message.obtain(null, 65593, 65599, 0));
                if (mFlagValue == 0) { //0 全部恢复 1 简单恢复
                    if (msg.arg1 == 0) {
                        AppHelper.showToastResourceAndGetBus(R.string.device_restore_default_success, ToastUtils.getToastUtils(), AApplication.getInstance())
                                .sendBusMessage("AdvancedConfigFragment", Message.obtain(null, 65599, msg.arg1, msg.arg2));
                    } else {
                        AliyunIoTResponse error = bundle.getParcelable("error_msg");
                        if (error != null) {
                            ToastUtils.getToastUtils().showToast(AApplication.getInstance(), error.getLocalizedMsg());
                        }
                    }
                }
                return;

            // Reply to resetChannel. Success shows the restart string and forwards 20773 with the
            // original arg1 and arg2. Failure shows a fixed failure string and reads no error
            // detail from the bundle.
            case 20773:
                LiveDataBusController.getInstance().sendBusMessage("AdvancedConfigFragment", Message.obtain(null, 65593, 20773, 0));
                if (msg.arg1 == 0) {
                    AppHelper.showToastResourceAndGetBus(R.string.device_channel_restart_success, ToastUtils.getToastUtils(), AApplication.getInstance())
                            .sendBusMessage("AdvancedConfigFragment", Message.obtain(null, 20773, msg.arg1, msg.arg2));
                } else {
                    AppHelper.showToastResource(R.string.device_channel_restart_failed, ToastUtils.getToastUtils(), AApplication.getInstance());
                }
                return;

            // Reply to resetDevice. On failure the error goes through showToastAliyunError, which
            // takes the whole response object rather than only its localized message.
            case 65598:
                LiveDataBusController.getInstance().sendBusMessage("AdvancedConfigFragment", Message.obtain(null, 65593, 65598, 0));
                if (msg.arg1 == 0) {
                    AppHelper.showToastResourceAndGetBus(R.string.device_reset_success, ToastUtils.getToastUtils(), AApplication.getInstance())
                            .sendBusMessage("AdvancedConfigFragment", Message.obtain(null, 65598, msg.arg1, msg.arg2));
                } else {
                    AliyunIoTResponse error = bundle.getParcelable("error_msg");
                    if (error != null) {
                        ToastUtils.getToastUtils().showToastAliyunError(AApplication.getInstance(), error);
                    }
                }
                return;
            case 20839:
                // The 65593 notice goes to "MainAcitivty", where getGB28181Data posted its 65592
                // notice. The result itself goes to "AdvancedConfigFragment".
                LiveDataBusController.getInstance().sendBusMessage("MainAcitivty", Message.obtain(null, 65593, 20839, 0));
                if (msg.arg1 == 0) {
                    GB28181ConfigBean gb28181ConfigBean = bundle.getParcelable("success_msg");
                    if (gb28181ConfigBean != null) {
                        if (gb28181ConfigBean.getResultCode() == 0) {  //当前的ResultCode是0回调,否则异常处理
                            LiveDataBusController.getInstance().sendBusMessage("AdvancedConfigFragment", Message.obtain(null, 20839, 0, 0, gb28181ConfigBean));
                        } else {
                            // A nonzero ResultCode inside a successful reply is turned into text
                            // by HttpErrorCodeUtils, and nothing is forwarded, so the screen gets
                            // no 20839 result in that case.
                            ToastUtils.getToastUtils().showToast(AApplication.getInstance(), HttpErrorCodeUtils.errorCodeToString(gb28181ConfigBean.getResultCode()));
                        }
                    } else {
                        AppHelper.showToastResource(R.string.parse_error, ToastUtils.getToastUtils(), AApplication.getInstance());
                    }
                } else {
                    // The failure payload under "error_msg" may be a plain String or a response
                    // object. Anything that is not a String is cast to AliyunIoTResponse.
                    Object obj = bundle.get("error_msg");
                    if (obj instanceof String) {
                        ToastUtils.getToastUtils().showToast(AApplication.getInstance(), (String) obj);
                    } else {
                        ToastUtils.getToastUtils().showToastAliyunError(AApplication.getInstance(), (AliyunIoTResponse) obj);
                    }
                }
                return;
            // Same handling as 20839, applied to the RTMP push configuration reply from
            // getRtmpData, with RtmpConfigBean in place of GB28181ConfigBean.
            case 20829:
                LiveDataBusController.getInstance().sendBusMessage("MainAcitivty", Message.obtain(null, 65593, 20829, 0));
                if (msg.arg1 == 0) {
                    RtmpConfigBean rtmpConfigBean = bundle.getParcelable("success_msg");
                    if (rtmpConfigBean != null) {
                        if (rtmpConfigBean.getResultCode() == 0) {  //当前的ResultCode是0回调,否则异常处理
                            LiveDataBusController.getInstance().sendBusMessage("AdvancedConfigFragment", Message.obtain(null, 20829, 0, 0, rtmpConfigBean));
                        } else {
                            ToastUtils.getToastUtils().showToast(AApplication.getInstance(), HttpErrorCodeUtils.errorCodeToString(rtmpConfigBean.getResultCode()));
                        }
                    } else {
                        AppHelper.showToastResource(R.string.parse_error, ToastUtils.getToastUtils(), AApplication.getInstance());
                    }
                } else {
                    Object obj = bundle.get("error_msg");
                    if (obj instanceof String) {
                        ToastUtils.getToastUtils().showToast(AApplication.getInstance(), (String) obj);
                    } else {
                        ToastUtils.getToastUtils().showToastAliyunError(AApplication.getInstance(), (AliyunIoTResponse) obj);
                    }
                }
                return;
            case 20873:
                LiveDataBusController.getInstance().sendBusMessage("MainAcitivty", Message.obtain(null, 65593, 20873, 0));
                if (msg.arg1 == 0) {
                    // Forwarded without any null or result-code check, so obj is null whenever the
                    // bundle holds no "success_msg".
                    ConfigAbilityBean configAbilityBean = bundle.getParcelable("success_msg");
                    LiveDataBusController.getInstance().sendBusMessage("AdvancedConfigFragment", Message.obtain(null, 20873, 0, 0, configAbilityBean));
                } else {
                    AliyunIoTResponse error = bundle.getParcelable("error_msg");
                    if (error != null) {
                        ToastUtils.getToastUtils().showToast(AApplication.getInstance(), error.getLocalizedMsg());
                    }
                }
                return;
            // Reply to deviceFirmwareUpgradeRequest. Failure reads "error_msg" as a String, not as
            // a response object, and forwards it as obj with arg1 1. Success forwards the
            // FirmwareUpgradeBean with arg1 0.
            case 65635: //升级请求回调
                LiveDataBusController.getInstance().sendBusMessage("AdvancedConfigFragment", Message.obtain(null, 65593, msg.what, 0));
                if (msg.arg1 == 1) {
                    String response = bundle.getString("error_msg");
                    LiveDataBusController.getInstance().sendBusMessage("AdvancedConfigFragment", Message.obtain(null, 65635, 1, 0, response));
                } else {
                    FirmwareUpgradeBean bean = bundle.getParcelable("success_msg");
                    LiveDataBusController.getInstance().sendBusMessage("AdvancedConfigFragment", Message.obtain(null, 65635, 0, 0, bean));
                }
                return;
            case 65636: //固件升级检查
                LiveDataBusController.getInstance().sendBusMessage("AdvancedConfigFragment", Message.obtain(null, 65593, msg.what, 0));
                // Failure toasts the localized message when present and forwards arg1 1 with no
                // payload. Success forwards the check bean with arg1 0.
                if (msg.arg1 == 1) {
                    AliyunIoTResponse bean = bundle.getParcelable("error_msg");
                    if (bean != null) {
                        ToastUtils.getToastUtils().showToast(AApplication.getInstance(), bean.getLocalizedMsg());
                    }
                    LiveDataBusController.getInstance().sendBusMessage("AdvancedConfigFragment", Message.obtain(null, 65636, 1, 0));
                } else {
                    FirmwareUpgradeCheckBean bean = bundle.getParcelable("success_msg");
                    LiveDataBusController.getInstance().sendBusMessage("AdvancedConfigFragment", Message.obtain(null, 65636, 0, 0, bean));
                }
                return;
            // Reply to deviceFirmwareUpgradeProgress. No 65593 notice is posted, which matches the
            // request: it posts no 65592 notice either.
            case 65637: //查询固件升级进度
                if (msg.arg1 == 1) {
                    AliyunIoTResponse bean = bundle.getParcelable("error_msg");
                    if (bean != null) {
                        ToastUtils.getToastUtils().showToast(AApplication.getInstance(), bean.getLocalizedMsg());
                    }
                    LiveDataBusController.getInstance().sendBusMessage("AdvancedConfigFragment", Message.obtain(null, 65637, 1, 0, null));
                } else {
                    FirmwareUpgradeProgressBean bean = bundle.getParcelable("success_msg");
                    LiveDataBusController.getInstance().sendBusMessage("AdvancedConfigFragment", Message.obtain(null, 65637, 0, 0, bean));
                }

                return;
            // Reply to getDiskInfo. Success forwards the "success_msg" parcelable as obj without
            // reading its type. Failure forwards arg1 1 before toasting, so the screen is told
            // even when the bundle holds no error object.
            case 66304:
                LiveDataBusController.getInstance().sendBusMessage("AdvancedConfigFragment", Message.obtain(null, 65593, msg.what, 0));
                if (msg.arg1 == 0) {
                    LiveDataBusController.getInstance().sendBusMessage("AdvancedConfigFragment", Message.obtain(null, msg.what, 0, 0, bundle.getParcelable("success_msg")));
                } else {
                    LiveDataBusController.getInstance().sendBusMessage("AdvancedConfigFragment", Message.obtain(null, msg.what, 1, 0));
                    AliyunIoTResponse bean = bundle.getParcelable("error_msg");
                    if (bean != null) {
                        ToastUtils.getToastUtils().showToastAliyunError(AApplication.getInstance(), bean);
                    }
                }
                return;
            case 65685:
                // Both the 65593 notice and the result go to "DeviceSettingFragment", while
                // getDiskInfoForUpdata posted its 65592 notice to "AdvancedConfigFragment".
                // Failure forwards nothing and only toasts when an error object is present.
                LiveDataBusController.getInstance().sendBusMessage("DeviceSettingFragment", Message.obtain(null, 65593, msg.what, 0));
                if (msg.arg1 == 0) {
                    LiveDataBusController.getInstance().sendBusMessage("DeviceSettingFragment", Message.obtain(null, 65685, 0, 0, bundle.getParcelable("success_msg")));
                } else {
                    AliyunIoTResponse bean = bundle.getParcelable("error_msg");
                    if (bean != null) {
                        ToastUtils.getToastUtils().showToastAliyunError(AApplication.getInstance(), bean);
                    }
                }
                return;
            // First step of the path started by checkIsSupportUpdata. A Support value of 1 calls
            // getFirmwareChildInfo for the iotId echoed in the bundle; that call posts its own
            // 65592 notice for 20583, and no 65593 is posted for 20582 on that branch. Any other
            // Support value, a missing bean, or a failure posts 65593 for 20582 and shows a toast.
            case 20582:
                if (msg.arg1 == 0) {
                    FirmwareChildSupportBean bean = bundle.getParcelable("success_msg");
                    if (bean != null) {
                        if (bean.getSupport() == 1) {
                            getFirmwareChildInfo(bundle.getString("iotId"));
                        } else {
                            LiveDataBusController.getInstance().sendBusMessage("AdvancedConfigFragment", Message.obtain(null, 65593, msg.what, 0));
                            AppHelper.showToastResource(R.string.current_channel_not_support_upgrade, ToastUtils.getToastUtils(), AApplication.getInstance());
                        }
                    } else {
                        LiveDataBusController.getInstance().sendBusMessage("AdvancedConfigFragment", Message.obtain(null, 65593, msg.what, 0));
                        AppHelper.showToastResource(R.string.data_error, ToastUtils.getToastUtils(), AApplication.getInstance());
                    }
                } else {
                    LiveDataBusController.getInstance().sendBusMessage("AdvancedConfigFragment", Message.obtain(null, 65593, msg.what, 0));
                    AliyunIoTResponse error = bundle.getParcelable("error_msg");
                    if (error != null) {
                        ToastUtils.getToastUtils().showToastAliyunError(AApplication.getInstance(), error);
                    }
                }
                return;
            case 20583:
                if (msg.arg1 == 0) {
                    FirmwareChildSupportBean bean = bundle.getParcelable("success_msg");
                    if (bean == null) {
                        LiveDataBusController.getInstance().sendBusMessage("AdvancedConfigFragment", Message.obtain(null, 65593, msg.what, 0));
                        AppHelper.showToastResource(R.string.data_error, ToastUtils.getToastUtils(), AApplication.getInstance());
                        return;
                    }
                    // Reply to getFirmwareChildInfo. The 65593 notice is posted only when
                    // CheckStatus is nonzero. With CheckStatus 0 the bean is still forwarded, and
                    // this class issues no follow-up request for it.
                    if (bean.getCheckStatus() != 0) {
                        LiveDataBusController.getInstance().sendBusMessage("AdvancedConfigFragment", Message.obtain(null, 65593, msg.what, 0));
                    }
                    // Forwarded for every CheckStatus value, carrying arg1 (0 on this path) and
                    // the bean.
                    LiveDataBusController.getInstance().sendBusMessage("AdvancedConfigFragment", Message.obtain(null, msg.what, msg.arg1, 0, bean));
                } else {
                    LiveDataBusController.getInstance().sendBusMessage("AdvancedConfigFragment", Message.obtain(null, 65593, msg.what, 0));
                    AliyunIoTResponse error = bundle.getParcelable("error_msg");
                    if (error != null) {
                        ToastUtils.getToastUtils().showToastAliyunError(AApplication.getInstance(), error);
                    }
                }
                return;

            // Reply to firmwareUpgradeStart. The 65593 notice is posted in every outcome. The
            // progress bean is forwarded on success; on failure only a toast is shown.
            case 20584: //子配件升级
                LiveDataBusController.getInstance().sendBusMessage("AdvancedConfigFragment", Message.obtain(null, 65593, msg.what, 0));
                if (msg.arg1 == 0) {
                    FirmwareChildProgressBean bean = bundle.getParcelable("success_msg");
                    LiveDataBusController.getInstance().sendBusMessage("AdvancedConfigFragment", Message.obtain(null, msg.what, msg.arg1, 0, bean));
                } else {
                    AliyunIoTResponse error = bundle.getParcelable("error_msg");
                    if (error != null) {
                        ToastUtils.getToastUtils().showToastAliyunError(AApplication.getInstance(), error);
                    }
                }
                return;
            // Reply to deviceFirmwareChildUpgradeProgress, handled like 65637. No 65593 notice is
            // posted. On failure it sends arg1 1 with a null obj; on success it sends the progress
            // bean.
            case 20585: //子配件升级
                if (msg.arg1 == 1) {
                    AliyunIoTResponse error = bundle.getParcelable("error_msg");
                    if (error != null) {
                        ToastUtils.getToastUtils().showToast(AApplication.getInstance(), error.getLocalizedMsg());
                    }
                    LiveDataBusController.getInstance().sendBusMessage("AdvancedConfigFragment", Message.obtain(null, 20585, 1, 0, null));
                } else {
                    FirmwareChildProgressBean bean = bundle.getParcelable("success_msg");
                    LiveDataBusController.getInstance().sendBusMessage("AdvancedConfigFragment", Message.obtain(null, 20585, 0, 0, bean));
                }
                return;

            // Silent counterpart of 20582, started by checkIsSupportUpdata2, with no notices and
            // no toasts. Only a Support value of 1 continues, into getFirmwareChildInfo2. A
            // failure, a missing bean or any other value ends the path with nothing sent to the
            // screen.
            case 20586:
                if (msg.arg1 == 0) {
                    FirmwareChildSupportBean bean = bundle.getParcelable("success_msg");
                    if (bean != null && bean.getSupport() == 1) {
                        getFirmwareChildInfo2(bundle.getString("iotId"));
                    }
                }

                return;

            case 20587:
                if (msg.arg1 == 0) {
                    FirmwareChildSupportBean bean = bundle.getParcelable("success_msg");
                    if (bean == null) {
                        return;
                    }
                    // Reply to getFirmwareChildInfo2, forming a polling loop. CheckStatus 0 sends
                    // the same request again at once, with no delay or attempt limit in this
                    // class, until the device reports another status. Status 1 forwards the bean.
                    // Any other status, a missing bean or a failure ends the loop with nothing
                    // sent.
                    if (bean.getCheckStatus() == 0) {
                        //未检查完成,继续查询
                        getFirmwareChildInfo2(bundle.getString("iotId"));
                    } else if (bean.getCheckStatus() == 1) {
                        LiveDataBusController.getInstance().sendBusMessage("AdvancedConfigFragment", Message.obtain(null, 20587, msg.arg1, 0, bean));
                    }
                }
                return;

        }
    }

    /**
     * 获取设备的服务配件固件属性
     */
    public void getFirmwareChildInfo(String iotId) {
        // Queries ChanIsUpgrade with Method 2 under id 20583. The 65592 notice is posted whatever
        // aliyunService returns. Any exception is caught and printed, and the notice is then
        // skipped.
        try {
            JSONObject args = new JSONObject();
            args.put("Method", 2);
            DeviceListController.getInstance().aliyunService(20583, iotId,
                    "ChanIsUpgrade", args, this);
            LiveDataBusController.getInstance().sendBusMessage("AdvancedConfigFragment", Message.obtain(null,
                    65592,
                    20583, 0));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取设备的服务配件固件属性
     */
    public void getFirmwareChildInfo2(String iotId) {
        // Same Method 2 query as getFirmwareChildInfo, but under 20587 and with no 65592 notice.
        // CallBack calls it again for each reply whose CheckStatus is 0.
        try {
            JSONObject args = new JSONObject();
            args.put("Method", 2);
            DeviceListController.getInstance().aliyunService(20587, iotId, "ChanIsUpgrade", args, this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * 获取设备的服务配件固件升级进度
     */
    public void deviceFirmwareChildUpgradeProgress(String iotId) {
        // Calls ChanStartUpgrade with Method 1 under 20585 and posts no notice.
        // firmwareUpgradeStart calls the same service with Method 2.
        try {
            JSONObject args = new JSONObject();
            args.put("Method", 1);
            DeviceListController.getInstance().aliyunService(20585, iotId, "ChanStartUpgrade", args, this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 开始服务配件固件升级
     */
    public void firmwareUpgradeStart(String iotId) {
        // Calls ChanStartUpgrade with Method 2 under 20584, then posts the 65592 notice. CallBack
        // posts the 65593 notice for 20584 in every outcome.
        try {
            JSONObject args = new JSONObject();
            args.put("Method", 2);
            DeviceListController.getInstance().aliyunService(20584, iotId, "ChanStartUpgrade", args, this);
            LiveDataBusController.getInstance().sendBusMessage("AdvancedConfigFragment", Message.obtain(null,
                    65592,
                    20584, 0));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 查询设备是否支持固件升级
     */
    public void checkIsSupportUpdata(String iotId) {
        // Queries ChanIsUpgrade with Method 1 under 20582; a positive reply chains into
        // getFirmwareChildInfo from CallBack. Example: a reply with Support 1 leads to a 20583
        // request with Method 2 for the same iotId.
        try {
            JSONObject args = new JSONObject();
            args.put("Method", 1);
            DeviceListController.getInstance().aliyunService(20582, iotId, "ChanIsUpgrade", args, this);
            LiveDataBusController.getInstance().sendBusMessage("AdvancedConfigFragment", Message.obtain(null,
                    65592,
                    20582, 0));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 查询设备是否支持固件升级
     */
    public void checkIsSupportUpdata2(String iotId) {
        // Same Method 1 query as checkIsSupportUpdata, but under 20586 and with no notice. The
        // chain through getFirmwareChildInfo2 therefore shows nothing until a CheckStatus 1 result
        // is forwarded.
        try {
            JSONObject args = new JSONObject();
            args.put("Method", 1);
            DeviceListController.getInstance().aliyunService(20586, iotId, "ChanIsUpgrade", args, this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * 获取设备磁盘信息
     */
    public void getDiskInfo(String iotId, String transUrl, String payload, int payloadLen) {
        // Wraps the caller's payload in a TransControlv2 pass-through request, with TransType, Opt
        // and PayloadType fixed at 1, 1 and 0. PayloadLen is sent as given and is not derived from
        // payload here.
        JSONObject args = new JSONObject();
        try {
            args.put("TransType", 1);
            args.put("Opt", 1);
            args.put("TransUrl", transUrl);
            args.put("PayloadType", 0);
            args.put("PayloadLen", payloadLen);
            args.put("Payload", payload);
            DeviceListController.getInstance().aliyunService(66304, iotId, "TransControlv2", args, this);
            // The start notice and the 66304 reply both go to AdvancedConfigFragment.
            LiveDataBusController.getInstance().sendBusMessage("AdvancedConfigFragment", Message.obtain(null,
                    65592, 66304, 0));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    /**
     * 获取设备磁盘信息,用来查询升级状态
     */
    public void getDiskInfoForUpdata(String iotId, String transUrl, String payload, int payloadLen) {
        // Same TransControlv2 request as getDiskInfo; only the id differs. Under 65685, CallBack
        // routes the reply to "DeviceSettingFragment".
        JSONObject args = new JSONObject();
        try {
            args.put("TransType", 1);
            args.put("Opt", 1);
            args.put("TransUrl", transUrl);
            args.put("PayloadType", 0);
            args.put("PayloadLen", payloadLen);
            args.put("Payload", payload);
            DeviceListController.getInstance().aliyunService(65685, iotId, "TransControlv2", args, this);
            LiveDataBusController.getInstance().sendBusMessage("AdvancedConfigFragment", Message.obtain(null,
                    65592, 65685, 0));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 发送固件检查
     */
    public  void deviceFirmwareUpgradeCheck(String iotId, String version, String buildDate,int fileSize, String md5, String firmwareUrl){
        // Sends the firmware version, build date, file size, MD5 and download URL to the
        // UpgradeFirmware service under 65636. All values pass through unchanged.
        JSONObject args = new JSONObject();
        try {
            args.put("Version",version);
            args.put("BuildDate",buildDate);
            args.put("FileSize",fileSize);
            args.put("Md5",md5);
            args.put("FirmwareUrl",firmwareUrl);
            DeviceListController.getInstance().aliyunService(65636, iotId, "UpgradeFirmware", args, this);
            LiveDataBusController.getInstance().sendBusMessage("AdvancedConfigFragment", Message.obtain(null,
                    65592, 65636, 0));
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * 查询设备升级进度
     */
    public  void deviceFirmwareUpgradeProgress(String iotId){
       try {
           // Queries GetUpgradeProgress with null arguments under 65637 and posts no notice.
           // CallBack forwards each progress bean or an arg1 1 failure.
           DeviceListController.getInstance().aliyunService(65637, iotId, "GetUpgradeProgress",null , this);

       }catch (Exception e) {
           e.printStackTrace();
       }
    }


    /**
     * Uses the controller's own upgrade-request call rather than aliyunService. The reply is
     * handled as 65635, with a String error on failure. The 65592 notice is posted after the call
     * regardless of its outcome.
     */
    public void deviceFirmwareUpgradeRequest(String deviceId, String cmd, String url, String param, String token) {
        DeviceListController.getInstance().deviceFirmwareUpgradeRequest(deviceId, cmd, url, param, token, this);
        LiveDataBusController.getInstance().sendBusMessage("AdvancedConfigFragment", Message.obtain(null,
                65592, 65635, 0));
    }


    /**
     * 重启设备
     */
    public void resetDevice(DeviceInfoBean deviceInfoBean) {
        // Overload that reboots the device by the bean's device id.
        resetDevice(deviceInfoBean.getDeviceId());
    }

    /**
     * 重启设备,延时8秒
     */
    public void resetDevice(String iotId) {
        JSONObject args = new JSONObject();
        try {
            args.put("DelayTime", 8);
            // The 65592 notice is posted only when aliyunService returns true, so a false return
            // leaves no notice waiting for a 65593.
            if (DeviceListController.getInstance().aliyunService(65598, iotId, "Reboot", args, this)) {
                LiveDataBusController.getInstance().sendBusMessage("AdvancedConfigFragment", Message.obtain(null,
                        65592, 65598, 0));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取恢复默认参数
     */
    public void restoreDefault(DeviceInfoBean deviceInfoBean, int flag) {
        // The flag is stored before the arguments are built, so the 65599 reply is judged by it.
        // Flag 0 sends Network, Alarm, Account and OtherCfg as 1; flag 1 sends them as 0. Both
        // keep IoTReboot at 1. Any other flag leaves args empty, and the request is still sent.
        mFlagValue = flag;
        JSONObject args = new JSONObject();
        try {
            if (flag == 0) { //全部恢复
                args.put("Network", 1);
                args.put("Alarm", 1);
                args.put("Account", 1);
                args.put("OtherCfg", 1);
                args.put("IoTReboot", 1);
            } else if (flag == 1) { //简单恢复
                args.put("Network", 0);
                args.put("Alarm", 0);
                args.put("Account", 0);
                args.put("OtherCfg", 0);
                args.put("IoTReboot", 1);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Sent outside the try block, so if building args throws, the request still goes out with
        // whatever keys were already added. The notice depends on a true return.
        if (DeviceListController.getInstance().aliyunService(65599,
                deviceInfoBean.getDeviceId(), "RestoreDefault", args, this)) {
            LiveDataBusController.getInstance().sendBusMessage("AdvancedConfigFragment", Message.obtain(null, 65592, 65599, 0));
        }
    }

    /**
     * 恢复出厂默认参数
     */
    public void restoreDefaultFull(DeviceInfoBean deviceInfoBean, int flag) {
        // Sends RestoreType 1 under id 20609. The reply branch for that id does not read
        // mFlagValue, even though it is set here.
        mFlagValue = flag;
        JSONObject args = new JSONObject();
        try {
            args.put("RestoreType", 1);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (DeviceListController.getInstance().aliyunService(20609,
                deviceInfoBean.getDeviceId(), "RestoreDefault", args, this)) {
            LiveDataBusController.getInstance().sendBusMessage("AdvancedConfigFragment", Message.obtain(null,
                    65592, 20609, 0));
        }
    }

    /**
     * 简单恢复默认参数
     */
    public void restoreDefaultSimple(DeviceInfoBean deviceInfoBean, int flag) {
        // Unlike restoreDefault, the set of keys does not depend on flag. The flag only decides
        // whether CallBack reports the 65599 reply.
        mFlagValue = flag;
        JSONObject args = new JSONObject();
        try {
            //简单恢复默认参数
            args.put("Network", 0);
            args.put("Alarm", 0);
            args.put("Account", 0);
            args.put("OtherCfg", 1);
            args.put("IoTReboot", 1);
            // Network, alarm and account are kept; only OtherCfg is restored. It goes out with
            // RestoreType 0 under id 65599, so the reply is gated by mFlagValue the same way as
            // restoreDefault.
            args.put("RestoreType", 0);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (DeviceListController.getInstance().aliyunService(65599,
                deviceInfoBean.getDeviceId(), "RestoreDefault", args, this)) {
            LiveDataBusController.getInstance().sendBusMessage("AdvancedConfigFragment", Message.obtain(null,
                    65592, 65599, 0));
        }
    }



    /**
     * Passes the channel number and null extra arguments to the controller's reset-channel call.
     * The 20773 notice is posted only when that call returns true.
     */
    public void resetChannel(DeviceInfoBean mDeviceInfoBean){ //重置设备的通道
        if (DeviceListController.getInstance().setResetChannel(mDeviceInfoBean.getDeviceId(),mDeviceInfoBean.getChannelNo(),null,this)){
            LiveDataBusController.getInstance().sendBusMessage("AdvancedConfigFragment", Message.obtain(null,
                    65592,20773, 0));

        }
    }


    /**
     * 简单恢复出厂默认
     */
    public void restoreSimpleByGunBall(DeviceInfoBean mDeviceInfoBean, int flag) {
        // Sends RestoreType 0 under 20771. Whether the reply is toasted and forwarded depends on
        // flag being 0.
        mFlagValue = flag;
        JSONObject properties = new JSONObject();
        try {
            properties.put("RestoreType", 0);
            if (DeviceListController.getInstance().aliyunService(20771,
                    mDeviceInfoBean.deviceId, "RestoreDefault", properties, this)) {
                LiveDataBusController.getInstance().sendBusMessage("AdvancedConfigFragment", Message.obtain(null,
                        65592,20771, 0));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
    /**
     * 完全恢复出厂默认
     */
    public void restoreFullByGunBall(DeviceInfoBean mDeviceInfoBean, int flag){
        // Sends RestoreType 1 under 20772; otherwise it matches restoreSimpleByGunBall, including
        // the flag rule.
        mFlagValue = flag;
        JSONObject args = new JSONObject();
        try {
            args.put("RestoreType", 1);
            if (DeviceListController.getInstance().aliyunService(20772,
                    mDeviceInfoBean.deviceId, "RestoreDefault", args, this)) {
                LiveDataBusController.getInstance().sendBusMessage("AdvancedConfigFragment", Message.obtain(null,
                        65592,
                        20772, 0));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }



    /**
     * 获取简单恢复
     */
    public void restoreSimple(DeviceInfoBean deviceInfoBean, int flag) {
        // Uses a Gson JsonObject with the string value "Simple" for RestoreType, not the numeric
        // form used by the RestoreDefault service calls. The 65592 notice reuses id 20771.
        mFlagValue = flag;
        JsonObject properties = new JsonObject();
        properties.addProperty("RestoreType","Simple");
        // An empty father device id selects the IPC call with the device id only. Otherwise the
        // NVR call is used and also receives the channel number.
        boolean b = TextUtils.isEmpty(deviceInfoBean.getFatherDeviceId()) ?
                DeviceListController.getInstance().setSimpleRecoveryIpc(deviceInfoBean.getDeviceId(), properties, this) :
                DeviceListController.getInstance().setSimpleRecoveryNvr(deviceInfoBean.getDeviceId(), deviceInfoBean.getChannelNo(), properties, this);
        if (b) {
            LiveDataBusController.getInstance().sendBusMessage("AdvancedConfigFragment", Message.obtain(null,
                    65592, 20771, 0));
        }
    }


    /**
     * 获取完全恢复
     */
    public void restoreFull(DeviceInfoBean deviceInfoBean, int flag) {
        // Mirror of restoreSimple, with RestoreType "All" and the 20772 notice id.
        mFlagValue = flag;
        JsonObject properties = new JsonObject();
        properties.addProperty("RestoreType","All");
        boolean b = TextUtils.isEmpty(deviceInfoBean.getFatherDeviceId()) ?
                DeviceListController.getInstance().setFullRecoveryIpc(deviceInfoBean.getDeviceId(), properties, this) :
                DeviceListController.getInstance().setFullRecoveryNvr(deviceInfoBean.getDeviceId(), deviceInfoBean.getChannelNo(), properties, this);
        if (b) {
            LiveDataBusController.getInstance().sendBusMessage("AdvancedConfigFragment", Message.obtain(null,
                    65592, 20772, 0));
        }
    }

    /**
     * 服务器推送(GB28181)
     */
    public void getGB28181Data(DeviceInfoBean deviceInfoBean) {
        // Fixed query for the GB28181 host configuration: Method 1, Enable 1, ProtocolType 1. The
        // notice goes to "MainAcitivty", the same target the 20839 reply uses for its 65593
        // notice.
        JSONObject args = new JSONObject();
        try {
            args.put("Method", 1);
            args.put("Enable", 1);
            args.put("ProtocolType", 1);
            DeviceListController.getInstance().aliyunService(20839,
                    deviceInfoBean.deviceId, "GB28181ManagerHostsCfg", args, this);
            LiveDataBusController.getInstance().sendBusMessage("MainAcitivty", Message.obtain(null, 65592, 20839, 0));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 服务器推送(rtmp)
     */
    public void getRtmpData(DeviceInfoBean deviceInfoBean) {
        // Queries the RTMP push configuration under 20829 with fixed Method, Enable and RTMPPort
        // values. CallBack checks the reply's ResultCode before forwarding.
        JSONObject args = new JSONObject();
        try {
            args.put("Method", 1);
            args.put("Enable", 1);
            args.put("RTMPPort", 1);
            JSONArray pushCfg = new JSONArray();
            // PushCfg is sent as an empty array.
            args.put("PushCfg", pushCfg);
            DeviceListController.getInstance().aliyunService(20829,
                    deviceInfoBean.deviceId, "RtmpPushConfig", args, this);
            LiveDataBusController.getInstance().sendBusMessage("MainAcitivty", Message.obtain(null, 65592, 20829, 0));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    //获取设备的配置能力
    public void getDeviceConfigAbility(DeviceInfoBean deviceInfoBean, int index) {
        // ConfigType is the caller's index and the channel is fixed at 0. The bean from the 20873
        // reply is forwarded without checks.
        JSONObject args = new JSONObject();
        try {
            args.put("Ch", 0);
            args.put("ConfigType", index);
            DeviceListController.getInstance().aliyunService(20873,
                    deviceInfoBean.getDeviceId(), "DeviceConfigAbility", args, this);
            LiveDataBusController.getInstance().sendBusMessage("MainAcitivty", Message.obtain(null, 65592, 20873, 0));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 便捷执行一个get_property操作
     */
    public void getDeviceProperty(String deviceId) {
        // Delegates to the controller's property read. CallBack handles the reply under 65568, the
        // id this notice announces, and forwards a DevicePropertyBean or an arg1 1 failure.
        DeviceListController.getInstance().getDeviceProperty(deviceId, this);
        LiveDataBusController.getInstance().sendBusMessage("AdvancedConfigFragment", Message.obtain(null,
                65592, 65568, 0));
    }

    /**
     * Nothing is released here. mFlagValue, the only field, keeps its last value.
     */
    @Override
    public void clearDataFor0nDestroyView() {

    }
}
