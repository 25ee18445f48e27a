/*
 * Handles a device settings screen: public methods start requests through DeviceListController,
 * UserInfoController or Model, passing this object as the HttpResultCallBack, and CallBack later
 * receives each reply as a Message whose what is the event id the request was started with. In
 * most replies arg1 0 marks success and 1 failure. Most request methods post a 65592 message
 * naming their event id, and most reply cases post 65593 with the same id before forwarding the
 * parsed bean, so the two pair up around each call. Results go to named LiveDataBusController
 * channels, mostly DeviceSettingFragment, or are shown as toasts. Four fields carry state from a
 * request to its reply: the property flag, the delete retry counter, and the restore mode and
 * device.
 */
package com.galrafen.yun.viewmodel;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.aliyun.alink.linksdk.alcs.jsengine.BusMessageHelper;
import com.aliyun.iot.aep.sdk.apiclient.emuns.Scheme;
import com.aliyun.iot.aep.sdk.framework.AApplication;
import com.galrafen.yun.R;
import com.galrafen.yun.bean.AliyunDevicePropertyBean;
import com.galrafen.yun.bean.AliyunIoTRequest;
import com.galrafen.yun.bean.AliyunIoTResponse;
import com.galrafen.yun.bean.ChannelNvrName;
import com.galrafen.yun.bean.ConfigAbilityBean;
import com.galrafen.yun.bean.DeviceInfoBean;
import com.galrafen.yun.bean.DevicePropertyBean;
import com.galrafen.yun.bean.FindDevPswResultBean;
import com.galrafen.yun.bean.FirmwareUpgradeBean;
import com.galrafen.yun.bean.FirmwareUpgradeCheckBean;
import com.galrafen.yun.bean.FirmwareUpgradeProgressBean;
import com.galrafen.yun.bean.OSDPayloadBean;
import com.galrafen.yun.bean.VerificationCodeImageInfoBean;
import com.galrafen.yun.controller.AlarmController;
import com.galrafen.yun.controller.DeviceListController;
import com.galrafen.yun.controller.LiveDataBusController;
import com.galrafen.yun.controller.UserInfoController;
import com.galrafen.yun.controller.AppHelper;
import com.galrafen.yun.other.SeeApplication;
import com.galrafen.yun.other.StringConstantResource;
import com.galrafen.yun.request.Model;
import com.galrafen.yun.request.location.HttpResultCallBack;
import com.galrafen.yun.request.parcelabledata.ParcelablePoolObject;
import com.galrafen.yun.util.FileNameUtils;
import com.galrafen.yun.util.HttpErrorCodeUtils;
import com.galrafen.yun.util.SharedPreferencesUtils;
import com.galrafen.yun.util.ToastUtils;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DeviceSettingViewModel extends BaseFragmentViewModel implements HttpResultCallBack {
    /**
     * Caller's flagValue from getDeviceProperty, echoed back as arg2 of the 65568 bus message so
     * the screen can tell which query the properties answer. It is -1 when no query is pending,
     * and clearDataFor0nDestroyView sets it back to -1.
     */
    private int getDeviceProperty = -1;
    /**
     * Retry count shared by the 65546 and 65597 replies. A failure with arg2 2 is retried after 3
     * s while the count is below 3, so a step makes at most four attempts. The count returns to 0
     * on success or when retrying stops.
     */
    private int resetConnect;
    /**
     * Mode passed to the last restoreDefault call and read by the 65599 reply. 0 toasts success, 1
     * or 2 goes on to deletDeviceToOurService, and -1 (never set) or any other value does nothing
     * beyond the 65593 message. It is not cleared after the reply.
     */
    private int mFlagValue=-1;
    /**
     * Assigned by both restoreDefault overloads. Its device id is used in preference to
     * the iotId in the 65599 result.
     */
    private DeviceInfoBean deviceInfoBean;
    /**
     * Dispatches every reply on msg.what. msg.obj must be a ParcelablePoolObject whose Bundle
     * holds success_msg, error_msg, the original AliyunIoTRequest or an iotId, depending on the
     * call. Each case forwards a result to a bus channel, shows a toast, or starts the next step,
     * as in the chained delete cases with their timed retries.
     */
    @Override
    public void CallBack(Message msg) {
        Bundle bundle;
        bundle = ((ParcelablePoolObject) msg.obj).getData();
        int eventId = msg.what;
        switch (eventId) {
            case 6205:
                // toastAndGetBus shows the offline text and returns the bus, which then passes
                // 6205 on to the settings fragment.
                AppHelper.toastAndGetBus(R.string.device_offline, ToastUtils.getToastUtils(), AApplication.getInstance()).sendBusMessage("DeviceSettingFragment", Message.obtain(null, 6205));
                break;
            // Reply to setNvrChannelName. Only a success whose OSD result is exactly 0 toasts
            // success and notifies PreviewFragment. A non-zero or null result, or an error whose
            // bundle holds an ailyunServiceRequest string, drops through to the set_failed toast
            // below.
            case 20571:
                LiveDataBusController.getInstance().sendBusMessage("DeviceSettingFragment", Message.obtain(null, 65593, eventId, 0));
                if (msg.arg1 == 0) {
                    OSDPayloadBean osdPayloadBean = bundle.getParcelable("success_msg");
                    if (osdPayloadBean.getResult() != null && osdPayloadBean.getResult()==0){
                        AppHelper.toastAndGetBus(R.string.SET_SUCCESS,ToastUtils.getToastUtils(), AApplication.getInstance()).sendBusMessage("PreviewFragment",Message.obtain(null,20607));
                        break;
                    }
                } else {
                    String serviceRequest = bundle.getString("ailyunServiceRequest");
                    // Without a service request string, the specific error is shown in place of
                    // the generic failure text, and the break skips the generic toast.
                    if (TextUtils.isEmpty(serviceRequest)) {
                        Object error_msg = bundle.get("error_msg");
                        if (error_msg instanceof String) {
                            ToastUtils.getToastUtils().showToast(AApplication.getInstance(), (String) error_msg);
                        } else if (error_msg instanceof AliyunIoTResponse) {
                            // An AliyunIoTResponse error_msg shows its localized message.
                            ToastUtils.getToastUtils().showToast(AApplication.getInstance(), ((AliyunIoTResponse) error_msg).getLocalizedMsg());
                        }
                        break;
                    }
                }
                AppHelper.showResourceToast(R.string.set_failed,ToastUtils.getToastUtils(), AApplication.getInstance());
                break;

            // Reply to getNvrChannelName. Only a success is forwarded, with the ChannelNvrName as
            // obj to EditDeviceNickNameFragment; failures are dropped without a toast.
            case 20570:
                if (msg.arg1 == 0) {
                    ChannelNvrName channelNvrName = (ChannelNvrName) bundle.getParcelable("success_msg");
                    LiveDataBusController.getInstance().sendBusMessage("EditDeviceNickNameFragment", Message.obtain(null,eventId, msg.arg1, 0, channelNvrName));
                }
                break;
            // Verification image reply. Unlike most cases, its 65593 goes to MainAcitivty.
            case 20755:
                LiveDataBusController.getInstance().sendBusMessage("MainAcitivty", Message.obtain(null, 65593, eventId, 0));
                if (msg.arg1 == 0) {
                    VerificationCodeImageInfoBean data = bundle.getParcelable("success_msg");
                    if (data != null){
                        // The hash and URL are joined with FileNameUtils.FILE_NAME_INTERVAL and
                        // saved under imageInfo before the fragment is told, so the stored string
                        // is available when the fragment reacts. For hash h and URL u it is h,
                        // then the interval, then u. A null bean saves nothing and sends nothing.
                        String imageInfo = data.getHash() + FileNameUtils.FILE_NAME_INTERVAL + data.getUrl();
                        SharedPreferencesUtils.setSharedPreferencesDataString(StringConstantResource.SHAREDPREFERENCES_NAME,"imageInfo",imageInfo);
                        LiveDataBusController.getInstance().sendBusMessage("DeviceSettingFragment",Message.obtain(null,eventId, msg.arg1, 0,null));
                    }

                } else {
                    String msg_str = "";
                    // Bundle.getInt returns 0 for a missing key, so only a positive error_code is
                    // turned into text by HttpErrorCodeUtils; otherwise the error_msg string is
                    // shown as is.
                    if (bundle.getInt("error_code") > 0) {
                        msg_str = HttpErrorCodeUtils.errorCodeToString(bundle.getInt("error_code"));
                    } else {
                        msg_str = bundle.getString("error_msg");
                    }
                    ToastUtils.getToastUtils().showToast(SeeApplication.getResourcesContext(), msg_str);
                }
                break;
            // Reply to deletDevice. On success the device is dropped from AlarmController and the
            // local device list. An empty iotId skips that cleanup, but the fragment is still
            // told.
            case 65546:

                if (msg.arg1 == 0) {
                    LiveDataBusController.getInstance().sendBusMessage("DeviceSettingFragment", Message.obtain(null, 65625, 65626, 0));
                    this.resetConnect = 0;
                    AliyunIoTRequest deleteRequest = bundle.getParcelable("AliyunIoTRequest");
                    // The iotId comes from the original request's params carried with the reply,
                    // not from the response body.
                    String iotId = (String) deleteRequest.getParams().get("iotId");
                    if (!TextUtils.isEmpty(iotId)) {
                        AlarmController.getInstance().deviceDelete(iotId);
                        DeviceListController.getInstance().removeDeviceInfoBean(iotId);
                    }
                } else {
                    // A failure with arg2 2 schedules deletDevice again and breaks before the
                    // message is forwarded, so the fragment sees only the final outcome. For
                    // example, failures seen with the counter at 0, 1 and 2 retry, and the fourth
                    // stops.
                    if (msg.arg2 == 2 && this.resetConnect < 3) {
                        this.resetConnect++;
                        // new Handler() binds to the calling thread's Looper, so this branch must
                        // run on a thread that has one for the delayed retry to fire.
                        Handler handler = new Handler();
                        final String iotId = bundle.getString("iotId");
                        Runnable runnable = new Runnable() {
                            public void run() {
                                //execute the task
                                deletDevice(iotId);
                            }
                        };
                        handler.postDelayed(runnable, 3000);
                        break;
                    } else {
                        // Stopping sends 65625 with 65626 and resets the counter, so the next
                        // delete starts with a fresh budget. The error text then follows as a
                        // toast.
                        LiveDataBusController.getInstance().sendBusMessage("DeviceSettingFragment", Message.obtain(null, 65625, 65626, 0));
                        this.resetConnect = 0;
                    }

                    Object error_msg = bundle.get("error_msg");
                    if (error_msg instanceof String) {
                        ToastUtils.getToastUtils().showToast(AApplication.getInstance(), (String) error_msg);
                    } else if (error_msg instanceof AliyunIoTResponse) {
                        ToastUtils.getToastUtils().showToast(AApplication.getInstance(), ((AliyunIoTResponse) error_msg).getLocalizedMsg());
                    }
                }
                // Reached on success and on a final failure, never on a scheduled retry.
                LiveDataBusController.getInstance().sendBusMessage("DeviceSettingFragment", msg);
                break;
            // Reply to deletDeviceToOurService. Success moves on to deletDevice with the counter
            // reset, so that step gets its own retries. Here the iotId is read straight from the
            // bundle, not from a request object.
            case 65597:

                if (msg.arg1 == 0) {
                    this.resetConnect = 0;
                    deletDevice(bundle.getString("iotId"));
                    break;
                }
                // Same retry rule as 65546, but the retry repeats deletDeviceToOurService instead
                // of deletDevice.
                if (msg.arg2 == 2 && this.resetConnect < 3) {
                    this.resetConnect++;
                    Handler handler = new Handler();
                    final String iotId = bundle.getString("iotId");
                    Runnable runnable = new Runnable() {
                        public void run() {
                            //execute the task
                            deletDeviceToOurService(iotId);
                        }
                    };
                    // Runs on the calling thread's Looper after 3000 ms, as in the 65546 retry.
                    handler.postDelayed(runnable, 3000);
                } else {
                    LiveDataBusController.getInstance().sendBusMessage("DeviceSettingFragment", Message.obtain(null, 65625, 65626, 0));
                    this.resetConnect = 0;

                    Object error_msg = bundle.get("error_msg");
                    if (error_msg instanceof String) {
                        ToastUtils.getToastUtils().showToast(AApplication.getInstance(), (String) error_msg);
                    } else if (error_msg instanceof AliyunIoTResponse) {
                        ToastUtils.getToastUtils().showToast(AApplication.getInstance(), ((AliyunIoTResponse) error_msg).getLocalizedMsg());
                    }
                }
                break;
            // Reply to deleteSharedDevice; here only arg1 1 means failure. The httpRequest body
            // must carry info[0].mainId. For example, {"info":[{"mainId":"m1"}]} removes m1's
            // child devices and deletes m1 with this object as callback. A JSONException is only
            // printed, and the fragment still gets 65640 with arg1 0.
            case 65640:
                LiveDataBusController.getInstance().sendBusMessage("DeviceSettingFragment", Message.obtain(null, 65593, eventId, 0));
                if (msg.arg1 != 1) {
                    String json = bundle.getString("httpRequest");
                    try {
                        JSONObject jb = new JSONObject(json);
                        JSONArray info = jb.getJSONArray("info");
                        JSONObject info0 = info.getJSONObject(0);
                        String mainId = info0.getString("mainId");
                        if (!TextUtils.isEmpty(mainId)) {
                            DeviceListController.getInstance().deletChildDevice(mainId);
                            DeviceListController.getInstance().deletDevice(mainId, this);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                } else {
                    // The failure path toasts and breaks, so the fragment gets only the 65593
                    // message.
                    String str = bundle.getString("error_msg");
                    ToastUtils.getToastUtils().showToast(AApplication.getInstance(), str);
                    break;
                }

                LiveDataBusController.getInstance().sendBusMessage("DeviceSettingFragment", Message.obtain(null, eventId, 0, 0));

                break;
            // Reply to getDeviceProperty. The JSON data is parsed to AliyunDevicePropertyBean,
            // converted to DevicePropertyBean and stored in DeviceListController under the
            // request's iotId. It is then forwarded with arg2 set to the pending flag. Empty data
            // and an error both send arg1 1 with no payload.
            case 65568:
                if (msg.arg1 == 0) {
                    AliyunIoTResponse aliyunResp = bundle.getParcelable("success_msg");
                    String data = aliyunResp.getData();
                    if (!TextUtils.isEmpty(data)) {
                        AliyunDevicePropertyBean aliyunDevicePropertyBean = AppHelper.fromJsonString(data, AliyunDevicePropertyBean.class);
                        DevicePropertyBean devicePropertyBean = new DevicePropertyBean();
                        devicePropertyBean.AliyunDevicePropertyBeanToDevicePropertyBean(aliyunDevicePropertyBean);
                        AliyunIoTRequest request = (AliyunIoTRequest) bundle.getParcelable("AliyunIoTRequest");
                        String iotId = (String) request.getParams().get("iotId");
                        DeviceListController.getInstance().updataDeviceProperty(devicePropertyBean, iotId);
                        int flagValue = getDeviceProperty;
                        LiveDataBusController.getInstance().sendBusMessage("DeviceSettingFragment", Message.obtain(null, eventId, 0, flagValue, devicePropertyBean));
                    } else {
                        LiveDataBusController.getInstance().sendBusMessage("DeviceSettingFragment", Message.obtain(null, eventId, 1, 0));
                    }
                } else {
                    LiveDataBusController.getInstance().sendBusMessage("DeviceSettingFragment", Message.obtain(null, eventId, 1, 0));
                }
                break;
            // Config ability reply. Its 65593 goes to MainAcitivty, the same channel
            // getDeviceConfigAbility posted its 65592 to. On failure, a response code of 2000
            // suppresses the toast, but the fragment still gets arg1 1.
            case 20873:
                LiveDataBusController.getInstance().sendBusMessage("MainAcitivty", Message.obtain(null, 65593, eventId, 0));
                if (msg.arg1 == 0) {
                    ConfigAbilityBean configAbilityBean = bundle.getParcelable("success_msg");
                    LiveDataBusController.getInstance().sendBusMessage("DeviceSettingFragment", Message.obtain(null, eventId, 0, 0, configAbilityBean));
                    break;
                }
                // aliyunResp is declared in this case and only reassigned by later cases. A switch
                // body is one scope in Java, so moving or removing this declaration breaks those
                // cases.
                AliyunIoTResponse aliyunResp = bundle.getParcelable("error_msg");
                if(aliyunResp != null){
                    if (aliyunResp.getCode() != 2000) {
                        ToastUtils.getToastUtils().showToast(AApplication.getInstance(), aliyunResp.getLocalizedMsg());
                    }
                }

                LiveDataBusController.getInstance().sendBusMessage("DeviceSettingFragment", Message.obtain(null, eventId, 1, 0));
                break;
            // Disk info replies: 20595 is sent by getDiskInfo, and 66304 shares its handling.
            // Success forwards success_msg as obj with arg1 0; failure sends arg1 1 first and then
            // shows the Aliyun error toast.
            case 20595:
            case 66304:
                LiveDataBusController.getInstance().sendBusMessage("DeviceSettingFragment", Message.obtain(null, 65593, eventId, 0));
                if (msg.arg1 == 0) {
                    LiveDataBusController.getInstance().sendBusMessage("DeviceSettingFragment", Message.obtain(null, eventId, 0, 0, bundle.getParcelable("success_msg")));
                    break;
                }
                LiveDataBusController.getInstance().sendBusMessage("DeviceSettingFragment", Message.obtain(null, eventId, 1, 0));
                aliyunResp = bundle.getParcelable("error_msg");
                if (aliyunResp != null) {
                    ToastUtils.getToastUtils().showToastAliyunError(AApplication.getInstance(), aliyunResp);
                }
                break;
            // Same success and failure handling as the group above.
            case 20596:
            case 66308:
                LiveDataBusController.getInstance().sendBusMessage("DeviceSettingFragment", Message.obtain(null, 65593, eventId, 0));
                if (msg.arg1 == 0) {
                    LiveDataBusController.getInstance().sendBusMessage("DeviceSettingFragment", Message.obtain(null, eventId, 0, 0, bundle.getParcelable("success_msg")));
                    break;
                }
                LiveDataBusController.getInstance().sendBusMessage("DeviceSettingFragment", Message.obtain(null, eventId, 1, 0));
                aliyunResp = bundle.getParcelable("error_msg");
                if (aliyunResp != null) {
                    ToastUtils.getToastUtils().showToastAliyunError(AApplication.getInstance(), aliyunResp);
                }
                break;
            // Nickname reply. On success the cached DeviceInfoBean for the request's iotId takes
            // nickName straight from the request params, so no reload is needed. An iotId unknown
            // to DeviceListController skips the update but still reports success.
            case 65545: {
                if (msg.arg1 == 0) {
                    AliyunIoTRequest request = bundle.getParcelable("AliyunIoTRequest");
                    String iotId = (String) request.getParams().get("iotId");
                    DeviceInfoBean infoBean = DeviceListController.getInstance().getDeviceInfoBean(iotId);
                    if (infoBean != null) {
                        infoBean.setDeviceNickName((String) request.getParams().get("nickName"));
                    }
                    LiveDataBusController.getInstance().sendBusMessage("DeviceSettingFragment", Message.obtain(null, eventId, 0, 0));
                    break;
                }
                // The failure text goes to the fragment as obj rather than as a toast. A String
                // error_msg is used as is, an AliyunIoTResponse gives its localized message, and
                // anything else, including a missing value, gives an empty string.
                Object nickNameError = bundle.get("error_msg");
                String errorText = nickNameError instanceof String ? (String) nickNameError
                        : nickNameError instanceof AliyunIoTResponse ? ((AliyunIoTResponse) nickNameError).getLocalizedMsg() : "";
                LiveDataBusController.getInstance().sendBusMessage("DeviceSettingFragment", Message.obtain(null, eventId, 1, 0, errorText));
                break;
            }
            // 20852 is sent by getVideoManageForGunBall, whose 65592 went to
            // WifiDeviceVideoManageFragment, while this reply and its 65593 go to
            // DeviceSettingFragment.
            case 20852:
            case 1048706:
                LiveDataBusController.getInstance().sendBusMessage("DeviceSettingFragment", Message.obtain(null, 65593, eventId, 0));
                if (msg.arg1 == 0) {
                    LiveDataBusController.getInstance().sendBusMessage("DeviceSettingFragment", Message.obtain(null, eventId, 0, 0, bundle.getParcelable("success_msg")));
                    break;
                }
                LiveDataBusController.getInstance().sendBusMessage("DeviceSettingFragment", Message.obtain(null, eventId, 1, 0));
                aliyunResp = bundle.getParcelable("error_msg");
                if (aliyunResp != null) {
                    ToastUtils.getToastUtils().showToastAliyunError(AApplication.getInstance(), aliyunResp);
                }
                break;

            // Reply to resetDevice. Success first posts 69641 to DeviceListNewFragment through
            // BusMessageHelper. The ToastUtils it returns is handed to toastAndGetBus for the
            // reset text, and then 65598 goes to the settings fragment with the original arg1 and
            // arg2.
            case 65598:
                LiveDataBusController.getInstance().sendBusMessage("DeviceSettingFragment", Message.obtain(null, 65593, eventId, 0));
                if (msg.arg1 == 0) {
                    ToastUtils toastUtils = BusMessageHelper.sendBusMessage(null, 69641, LiveDataBusController.getInstance(), "DeviceListNewFragment");
                    AppHelper.toastAndGetBus(R.string.device_reset_success, toastUtils, AApplication.getInstance()).sendBusMessage("DeviceSettingFragment", Message.obtain(null, eventId, msg.arg1, msg.arg2));
                } else {
                    aliyunResp = bundle.getParcelable("error_msg");
                    if (aliyunResp != null) {
                        ToastUtils.getToastUtils().showToastAliyunError(AApplication.getInstance(), aliyunResp);
                    }
                }
                break;
            // Restore reply; the follow-up depends on mFlagValue. With 1 or 2,
            // deletDeviceToOurService runs whether or not the restore succeeded, falling back to
            // the bundle's iotId when no bean was saved.
            case 65599:
                LiveDataBusController.getInstance().sendBusMessage("DeviceSettingFragment", Message.obtain(null, 65593, eventId, 0));
                Bundle  tempBundle=bundle;
                if (mFlagValue == 0) {
                    if (msg.arg1 == 0) {
                        ToastUtils toastUtils = BusMessageHelper.sendBusMessage(null, 69641, LiveDataBusController.getInstance(), "DeviceListNewFragment");
                        AppHelper.toastAndGetBus(R.string.device_restore_default_success, toastUtils, AApplication.getInstance()).sendBusMessage("DeviceSettingFragment", Message.obtain(null, eventId, msg.arg1, msg.arg2));
                    } else {
                        aliyunResp = tempBundle.getParcelable("error_msg");
                        if (aliyunResp != null) {
                            ToastUtils.getToastUtils().showToast(AApplication.getInstance(), aliyunResp.getLocalizedMsg());
                        }
                    }
                } else if (mFlagValue == 1 || mFlagValue == 2) {
                    String iotId = tempBundle.getString("iotId");
                    String deviceId = deviceInfoBean != null ? deviceInfoBean.getDeviceId() : iotId;
                    deletDeviceToOurService(deviceId);
                }

                break;
            // Reply to deviceFirmwareUpgradeRequest. Only arg1 1 is a failure, which sends the
            // error_msg string as obj; any other value forwards the FirmwareUpgradeBean.
            case 65635:
                LiveDataBusController.getInstance().sendBusMessage("DeviceSettingFragment", Message.obtain(null, 65593, eventId, 0));
                if (msg.arg1 == 1) {
                    String errorMsg = bundle.getString("error_msg");
                    LiveDataBusController.getInstance().sendBusMessage("DeviceSettingFragment", Message.obtain(null, 65635, 1, 0, errorMsg));
                    break;
                }
                FirmwareUpgradeBean firmwareUpgradeBean = bundle.getParcelable("success_msg");
                LiveDataBusController.getInstance().sendBusMessage("DeviceSettingFragment", Message.obtain(null, 65635, 0, 0, firmwareUpgradeBean));
                break;
            // Progress reply. Unlike most cases it posts no 65593, matching
            // deviceFirmwareUpgradeProgress, which posts no 65592. A failure forwards arg1 1 with
            // a null obj.
            case 65637:
                if (msg.arg1 == 1) {
                    aliyunResp = bundle.getParcelable("error_msg");
                    LiveDataBusController.getInstance().sendBusMessage("DeviceSettingFragment", Message.obtain(null, 65637, 1, 0, null));
                    break;
                }
                FirmwareUpgradeProgressBean firmwareUpgradeProgressBean = bundle.getParcelable("success_msg");
                LiveDataBusController.getInstance().sendBusMessage("DeviceSettingFragment", Message.obtain(null, 65637, 0, 0, firmwareUpgradeProgressBean));
                break;
            // Reply to getDiskInfoForUpdata. A failure only toasts, so the fragment gets the 65593
            // message but no arg1 1 result.
            case 65685:
                LiveDataBusController.getInstance().sendBusMessage("DeviceSettingFragment", Message.obtain(null, 65593, eventId, 0));
                if (msg.arg1 == 0) {
                    LiveDataBusController.getInstance().sendBusMessage("DeviceSettingFragment", Message.obtain(null, eventId, 0, 0, bundle.getParcelable("success_msg")));
                } else {
                    AliyunIoTResponse result = bundle.getParcelable("error_msg");
                    if (result != null){
                        ToastUtils.getToastUtils().showToastAliyunError(AApplication.getInstance(), result);
                    }
                }
                break;
            // Reply to deviceFirmwareUpgradeCheck, whose 65592 went to AdvancedConfigFragment
            // while this reply goes to DeviceSettingFragment. Only arg1 1 is a failure: it toasts
            // and sends arg1 1.
            case 65636:
                LiveDataBusController.getInstance().sendBusMessage("DeviceSettingFragment", Message.obtain(null, 65593, eventId, 0));
                if (msg.arg1 == 1) {
                    AliyunIoTResponse result = bundle.getParcelable("error_msg");
                    if (result != null) {
                        ToastUtils.getToastUtils().showToast(AApplication.getInstance(), result.getLocalizedMsg());
                    }
                    LiveDataBusController.getInstance().sendBusMessage("DeviceSettingFragment", Message.obtain(null, 65636, 1, 0));
                    break;
                }
                FirmwareUpgradeCheckBean firmwareUpgradeCheckBean = bundle.getParcelable("success_msg");
                LiveDataBusController.getInstance().sendBusMessage("DeviceSettingFragment", Message.obtain(null, 65636, 0, 0, firmwareUpgradeCheckBean));
                break;
            // Reply to findDevicePsw. Success tells the fragment with no payload and toasts the
            // show message from the result body.
            case 66048:
                LiveDataBusController.getInstance().sendBusMessage("DeviceSettingFragment", Message.obtain(null, 65593, eventId, 0));
                if (msg.arg1 == 0) {
                    FindDevPswResultBean result = bundle.getParcelable("success_msg");
                    LiveDataBusController.getInstance().sendBusMessage("DeviceSettingFragment", Message.obtain(null, 66048, 0, 0));
                    ToastUtils.getToastUtils().showToast(AApplication.getInstance(), result.getBody().getShowMessage());
                } else {
                    String errorMsg="";
                    // The message sent below carries error_code as arg2 (0 when the bundle has none)
                    // and the error text as obj.
                    if (bundle.getInt("error_code") > 0) {
                        errorMsg = HttpErrorCodeUtils.errorCodeToString(bundle.getInt("error_code"));
                    } else {
                        errorMsg = bundle.getString("error_msg");
                    }
                    LiveDataBusController.getInstance().sendBusMessage("DeviceSettingFragment", Message.obtain(null, 66048, 1, bundle.getInt("error_code"), errorMsg));
                }
                break;

        }
    }


    /**
     * 重置设备
     *
     * @param deviceInfoBean
     */
    public void resetDevice(DeviceInfoBean deviceInfoBean) {
        // Delegates with the bean's device id as the iotId; the bean must not be null.
        resetDevice(deviceInfoBean.getDeviceId());
    }

    /**
     * Sends a Reboot service call with DelayTime 8 under event 65598. The 65592 message is posted
     * only when aliyunService returns true.
     */
    public void resetDevice(String iotId) {
        JSONObject jsonObjectArgs = new JSONObject();
        try {
            jsonObjectArgs.put("DelayTime",8);
            if(DeviceListController.getInstance().aliyunService(65598, iotId, "Reboot", jsonObjectArgs, this)){
                LiveDataBusController.getInstance().sendBusMessage("DeviceSettingFragment",Message.obtain(null, 65592, 65598, 0));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 重启设备 并且恢复出厂设置
     *
     * @param deviceInfoBean
     * @param falg         0 或 2 恢复网络、报警、账户及其他配置并重启  1 只重启，配置不恢复默认
     */
    public void restoreDefault(DeviceInfoBean deviceInfoBean, int falg) {
        // Both fields are saved before the call so the 65599 reply can choose its follow-up. Flags
        // 0 and 2 set all five options to 1. Flag 1 sets the four config options to 0 but keeps
        // IoTReboot at 1. Any other flag sends an empty argument object.
        mFlagValue=falg;
        this.deviceInfoBean=deviceInfoBean;
        String iotId = deviceInfoBean.getDeviceId();
        JSONObject jsonObjectArgs = new JSONObject();
        try {
            if(falg==0||falg==2){
                jsonObjectArgs.put("Network",1);
                jsonObjectArgs.put("Alarm",1);
                jsonObjectArgs.put("Account",1);
                jsonObjectArgs.put("OtherCfg",1);
                jsonObjectArgs.put("IoTReboot",1);
            }else if(falg==1){
                jsonObjectArgs.put("Network",0);
                jsonObjectArgs.put("Alarm",0);
                jsonObjectArgs.put("Account",0);
                jsonObjectArgs.put("OtherCfg",0);
                jsonObjectArgs.put("IoTReboot",1);
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
        // As in resetDevice, 65592 is posted only if aliyunService returns true.
        if(DeviceListController.getInstance().aliyunService(65599, iotId, "RestoreDefault", jsonObjectArgs, this)){
            LiveDataBusController.getInstance().sendBusMessage("DeviceSettingFragment",Message.obtain(null, 65592, 65599, 0));
        }
    }
    /**
     * 重启设备 并且恢复出厂设置
     *
     * @param deviceInfoBean
     * @param falg         0 成功后提示恢复成功  1 或 2 回调后再从服务器删除设备
     */
    public void restoreDefault(DeviceInfoBean deviceInfoBean,String iotId, int falg) {
        // Sends only IoTReboot 1 for the given iotId, which need not match the bean's device id. A
        // null bean is accepted; the 65599 reply then uses the iotId from its bundle.
        mFlagValue=falg;
        this.deviceInfoBean=deviceInfoBean;
        JSONObject jsonObjectArgs = new JSONObject();
        try {
            jsonObjectArgs.put("IoTReboot",1);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if(DeviceListController.getInstance().aliyunService(65599, iotId, "RestoreDefault", jsonObjectArgs, this)){
            LiveDataBusController.getInstance().sendBusMessage("DeviceSettingFragment",Message.obtain(null, 65592, 65599, 0));
        }
    }
    @Override
    public void clearDataFor0nDestroyView() {
        // Only the property flag is reset here; the retry counter, restore mode and saved bean
        // keep their values.
        getDeviceProperty = -1;
    }

    /**
     * Starts the delete with this object as callback. The 65597 success path calls this, and so
     * does the 65546 retry.
     */
    public void deletDevice(String iotId) {
        DeviceListController.getInstance().deletDevice(iotId, this);
    }
    public void deletDeviceToOurService(String iotId) {
        // A false return is handled like a final failure: the fragment gets the same 65625/65626
        // message the 65597 case sends when it stops retrying.
        boolean netWorkIsConnected = DeviceListController.getInstance().deletDeviceToOurService(iotId, this);
        if(!netWorkIsConnected){
            LiveDataBusController.getInstance().sendBusMessage("DeviceSettingFragment",Message.obtain(null, 65625, 65626,0));
        }
    }

    public void deleteSharedDevice(DeviceInfoBean deviceInfoBean) {
        // The 65592 naming 65640 is posted whether or not the request went out.
        DeviceListController.getInstance().deleteSharedDevice(deviceInfoBean, this);
        LiveDataBusController.getInstance().sendBusMessage("DeviceSettingFragment", Message.obtain(null,65592, 65640, 0));
    }

    public boolean editNickName(String iotId, String NickName) {

        //修改成功回调更新  设备昵称是在DeviceInfoBean里面  直接更新本地deviceInfoBean 的设备昵称
        boolean netWorkIsConnected = DeviceListController.getInstance().editDeviceName(iotId,NickName,this);
        // Returns the controller's boolean unchanged.
        return netWorkIsConnected;
    }

    public void setNickName(String iotId, String NickName) {
        // Builds the request by hand rather than through DeviceListController. A pooled
        // ParcelablePoolObject carries the AliyunIoTRequest, iotId and NickName in its Bundle, and
        // Model.requestAliyun sends it under event 20828 with arg1 1.
        ParcelablePoolObject poolObject = Model.peekInstance().getPoolObject();
        Bundle parcelableBundle = poolObject.getData();
        AliyunIoTRequest request;
        Map<String, Object> maps;
        // A properties/set call whose items map holds NickName, sent over HTTPS with iotAuth.
        request = AppHelper.createRequest("/thing/properties/set", "1.0.2");
        request.setScheme(Scheme.HTTPS);
        request.setAuthType("iotAuth");
        request.getParams().put("iotId", iotId);
        maps = new HashMap<>();
        maps.put("NickName", NickName);
        request.getParams().put("items", maps);
        parcelableBundle.putParcelable("AliyunIoTRequest", request);
        parcelableBundle.putString("iotId", iotId);
        parcelableBundle.putString("NickName", NickName);
        Message msg = Message.obtain(null, 20828, 1, 0, poolObject);
        Model.peekInstance().requestAliyun(msg, this);
    }

    public void getDeviceProperty(String iotId, int flagValue) {
        // The flag is stored before the request so the 65568 reply can echo it as arg2.
        getDeviceProperty = flagValue;
        DeviceListController.getInstance().getDeviceProperty(iotId, this);
        //显示正在查询
        LiveDataBusController.getInstance().sendBusMessage("DeviceSettingFragment", Message.obtain(null, 65592, 65568, 0));
    }

    public void findDevicePsw(String deviceId, String userId, int verifyType, String verifyAnswer) {
        // The 65592 message names 66048, the event handled for this reply.
        UserInfoController.getInstance().findDevicePassword(deviceId, userId, verifyType, verifyAnswer, this);
        LiveDataBusController.getInstance().sendBusMessage("DeviceSettingFragment", Message.obtain(null,65592, 66048, 0));
    }



    public void getDeviceConfigAbility(DeviceInfoBean deviceInfoBean,int configType) {
        JSONObject jsonObjectArgs = new JSONObject();
        try {
            jsonObjectArgs.put("Ch", 0);
            jsonObjectArgs.put("ConfigType", configType);
            // A null bean sends an empty device id instead of throwing. The argument pins Ch to 0,
            // and the 65592 goes to MainAcitivty, where the 20873 reply posts its 65593.
            DeviceListController.getInstance().aliyunService(20873, deviceInfoBean==null?"":deviceInfoBean.getDeviceId(), "DeviceConfigAbility", jsonObjectArgs, this);
            LiveDataBusController.getInstance().sendBusMessage("MainAcitivty", Message.obtain(null, 65592, 20873, 0));
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
    public void deviceFirmwareUpgradeRequest(String iotId,String type,String version,String upgradeTime,String upgradeTimeZone) {
        DeviceListController.getInstance().deviceFirmwareUpgradeRequest(iotId,type,version,upgradeTime,upgradeTimeZone, this);
        LiveDataBusController.getInstance().sendBusMessage("DeviceSettingFragment",Message.obtain(null,65592,65635,0));
    }
    public void deviceFirmwareUpgradeProgress(String iotId) {
        try {
            // Asks for GetUpgradeProgress with no arguments under event 65637 and posts nothing to
            // the bus first.
            DeviceListController.getInstance().aliyunService(65637, iotId, "GetUpgradeProgress", null,  this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    public void deviceFirmwareUpgradeCheck(String iotId,String version,String buildDate,int fileSize,String md5,String firmwareUrl) {
        // Sends the firmware's version, build date, size, MD5 and URL as UpgradeFirmware arguments
        // under event 65636.
        JSONObject jsonObjectArgs = new JSONObject();
        try {
            jsonObjectArgs.put("Version", version);
            jsonObjectArgs.put("BuildDate", buildDate);
            jsonObjectArgs.put("FileSize", fileSize);
            jsonObjectArgs.put("Md5", md5);
            jsonObjectArgs.put("FirmwareUrl", firmwareUrl);
            DeviceListController.getInstance().aliyunService(65636, iotId, "UpgradeFirmware", jsonObjectArgs, this);
            LiveDataBusController.getInstance().sendBusMessage("AdvancedConfigFragment", Message.obtain(null, 65592, 65636, 0));
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
    //修改子设备名称
    public void setNvrChannelName(String name ,DeviceInfoBean deviceInfoBean) {
        // The inner payload holds Type 1, Dev 1, the bean's channel number, and Data.DeviceChannel
        // with the new name and Enable 1. It is serialised into the outer TransControlv2 arguments
        // with Opt 0.
        JSONObject jsonObjectArgs = new JSONObject();
        JSONObject jsonObjectArgs2 = new JSONObject();
        try {
            jsonObjectArgs.put("Type", 1);
            jsonObjectArgs.put("Dev", 1);
            jsonObjectArgs.put("Ch", deviceInfoBean.getChannelNo());
            JSONObject jsonObjectArgs3 = new JSONObject();
            JSONObject jsonObjectArgs4 = new JSONObject();
            jsonObjectArgs4.put("DeviceChanName", name);
            jsonObjectArgs4.put("Enable", 1);
            jsonObjectArgs3.put("DeviceChannel", jsonObjectArgs4);//修改后名称
            jsonObjectArgs.put("Data", jsonObjectArgs3);

            jsonObjectArgs2.put("TransType", 1);
            jsonObjectArgs2.put("Opt", 0);
            jsonObjectArgs2.put("TransUrl", "frmDeviceChannelName");//请求地址
            jsonObjectArgs2.put("PayloadType", 0);
            // The length is the payload's byte count from getBytes(), which on Android is UTF-8. A
            // name of two Chinese characters therefore adds 6 to the length, where a character
            // count would add 2.
            jsonObjectArgs2.put("PayloadLen", jsonObjectArgs.toString().getBytes().length);//Payload 数据长度
            jsonObjectArgs2.put("Payload", jsonObjectArgs.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Sent to the parent device id rather than the channel's own id, under event 20571.
        DeviceListController.getInstance().aliyunService(20571, deviceInfoBean.getFatherDeviceId(), "TransControlv2", jsonObjectArgs2, this);
    }




    //获取子设备名称
    public void getNvrChannelName(DeviceInfoBean deviceInfoBean) {
        // Reads the channel name: Type 0 with an empty Data object, wrapped with Opt 1 and sent to
        // the parent device under event 20570.
        JSONObject jsonObjectArgs = new JSONObject();
        JSONObject jsonObjectArgs2 = new JSONObject();
        try {
            jsonObjectArgs.put("Type", 0);
            jsonObjectArgs.put("Dev", 1);
            jsonObjectArgs.put("Ch", deviceInfoBean.getChannelNo());
            jsonObjectArgs.put("Data", new JSONObject());

            jsonObjectArgs2.put("TransType", 1);
            jsonObjectArgs2.put("Opt", 1);
            jsonObjectArgs2.put("TransUrl", "frmDeviceChannelName");//请求地址
            jsonObjectArgs2.put("PayloadType", 0);
            jsonObjectArgs2.put("PayloadLen", jsonObjectArgs.toString().length());//Payload 数据长度
            jsonObjectArgs2.put("Payload", jsonObjectArgs.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
        DeviceListController.getInstance().aliyunService(20570, deviceInfoBean.getFatherDeviceId(), "TransControlv2", jsonObjectArgs2, this);
    }

    //获取验证码图片
    public void getVerificationImageInfo() {
        ParcelablePoolObject poolObject = Model.peekInstance().getPoolObject();
        // Nothing is put into the pooled object's bundle. Event 20755 goes through Model.request
        // rather than requestAliyun.
        Message msg = Message.obtain(null, 20755, 1, 0, poolObject);
        Model.peekInstance().request(msg, this);
    }

    public void getVideoManage(String id, String tag, String message, int messageLenth, int httpTag) {
        // Wraps a caller-built payload in TransControlv2 arguments with Opt 1. PayloadLen is
        // messageLenth as given, not measured from message. httpTag is both the request's event id
        // and the id named in the 65592 message.
        JSONObject jsonObjectArgs = new JSONObject();
        try {
            jsonObjectArgs.put("TransType", 1);
            jsonObjectArgs.put("Opt", 1);
            jsonObjectArgs.put("TransUrl", tag);
            jsonObjectArgs.put("PayloadType", 0);
            jsonObjectArgs.put("PayloadLen", messageLenth);
            jsonObjectArgs.put("Payload", message);
            DeviceListController.getInstance().aliyunService(httpTag, id, "TransControlv2", jsonObjectArgs, this);

            LiveDataBusController.getInstance().sendBusMessage("DeviceSettingFragment", Message.obtain(null, 65592, httpTag, 0));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public void getVideoManageForGunBall(String id, JSONObject jsonObjectArgs) {
        try {
            // The caller's arguments go to RecordConfig unchanged under event 20852.
            DeviceListController.getInstance().aliyunService(20852, id, "RecordConfig", jsonObjectArgs, this);
            LiveDataBusController.getInstance().sendBusMessage("WifiDeviceVideoManageFragment", Message.obtain(null, 65592, 20852, 0));
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public void getDiskInfo(String id, String tag, String message, int messageLenth) {
        JSONObject jsonObjectArgs = new JSONObject();
        try {
            // Same wrapping as getVideoManage, with the event fixed at 20595.
            jsonObjectArgs.put("TransType", 1);
            jsonObjectArgs.put("Opt", 1);
            jsonObjectArgs.put("TransUrl", tag);//请求地址
            jsonObjectArgs.put("PayloadType", 0);
            jsonObjectArgs.put("PayloadLen", messageLenth);//Payload 数据长度
            jsonObjectArgs.put("Payload", message);
            DeviceListController.getInstance().aliyunService(20595, id, "TransControlv2", jsonObjectArgs, this);
            LiveDataBusController.getInstance().sendBusMessage("DeviceSettingFragment", Message.obtain(null, 65592, 20595, 0));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public void getDiskInfoForUpdata(String id, String tag, String message, int messageLenth) {
        JSONObject jsonObjectArgs = new JSONObject();
        try {
            // Same wrapping, with event 65685.
            jsonObjectArgs.put("TransType", 1);
            jsonObjectArgs.put("Opt", 1);
            jsonObjectArgs.put("TransUrl", tag);//请求地址
            jsonObjectArgs.put("PayloadType", 0);
            jsonObjectArgs.put("PayloadLen", messageLenth);//Payload 数据长度
            jsonObjectArgs.put("Payload", message);
            DeviceListController.getInstance().aliyunService(65685, id, "TransControlv2", jsonObjectArgs, this);
            LiveDataBusController.getInstance().sendBusMessage("DeviceSettingFragment", Message.obtain(null, 65592, 65685, 0));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
    public void getDiskNVRInfo(String id, String tag, String message, int messageLenth, int httpTag) {
        JSONObject jsonObjectArgs = new JSONObject();
        try {
            // Same as getVideoManage: the caller picks the event id through httpTag.
            jsonObjectArgs.put("TransType", 1);
            jsonObjectArgs.put("Opt", 1);
            jsonObjectArgs.put("TransUrl", tag);//请求地址
            jsonObjectArgs.put("PayloadType", 0);
            jsonObjectArgs.put("PayloadLen", messageLenth);//Payload 数据长度
            jsonObjectArgs.put("Payload", message);
            DeviceListController.getInstance().aliyunService(httpTag, id, "TransControlv2", jsonObjectArgs, this);
            LiveDataBusController.getInstance().sendBusMessage("DeviceSettingFragment", Message.obtain(null, 65592, httpTag, 0));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 重置设备
     * @param iotId
     * @param time
     */
    public void resetDeviceForDelet(String iotId, int time) {
        // Reboot with a caller-given delay under event 65621. Unlike resetDevice, it posts 65624
        // with 65626, and it posts it whatever aliyunService returns.
        JSONObject jsonObjectArgs = new JSONObject();
        try {
            jsonObjectArgs.put("DelayTime",time);
            DeviceListController.getInstance().aliyunService(65621, iotId, "Reboot", jsonObjectArgs, this);
            LiveDataBusController.getInstance().sendBusMessage("DeviceSettingFragment", Message.obtain(null, 65624, 65626, 0));

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


}
