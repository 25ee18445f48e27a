/*
 * Sends device service requests through DeviceListController, UserInfoController and a DB cache,
 * then turns each result into toasts and view messages. A request method builds a JSONObject of
 * parameters and passes it with a numeric code and this presenter as the callback. Many request
 * methods then post 65592 with that code. CallBack later switches on msg.what, usually posts 65593
 * with the same code, and shows a toast or forwards a parsed bean through MessageToView. Several
 * getters first replay a cached row from DB and then refresh it. The restore and deletion steps
 * chain through CallBack and share the fields resetConnect and mFlagValue.
 */
package com.galrafen.yun.presenter;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.aliyun.alink.linksdk.alcs.jsengine.AliyunRequestHelper;
import com.aliyun.alink.linksdk.alcs.jsengine.BusMessageHelper;
import com.aliyun.iot.aep.sdk.framework.AApplication;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.galrafen.yun.R;
import com.galrafen.yun.bean.AliyunDevicePropertyBean;
import com.galrafen.yun.bean.AliyunIoTRequest;
import com.galrafen.yun.bean.AliyunIoTResponse;
import com.galrafen.yun.bean.AliyunServiceQueryBean;
import com.galrafen.yun.bean.BaseInfoAbilityBean;
import com.galrafen.yun.bean.ChannelListInfoBean;
import com.galrafen.yun.bean.DaylightSavingTimeBean;
import com.galrafen.yun.bean.DeviceAbilityBean;
import com.galrafen.yun.bean.DeviceBaseInfoBean;
import com.galrafen.yun.bean.DeviceInfoBean;
import com.galrafen.yun.bean.DeviceInfoHasPageResultBean;
import com.galrafen.yun.bean.DevicePropertyBean;
import com.galrafen.yun.bean.DevicePushSetBean;
import com.galrafen.yun.bean.DriveSetBean;
import com.galrafen.yun.bean.FindDevPswResultBean;
import com.galrafen.yun.bean.FirmwareUpgradeBean;
import com.galrafen.yun.bean.FirmwareUpgradeCheckBean;
import com.galrafen.yun.bean.FirmwareUpgradeProgressBean;
import com.galrafen.yun.bean.MicrophoneVolumeBean;
import com.galrafen.yun.bean.NVRChildDeviceInfoBean;
import com.galrafen.yun.bean.NetCardCollectionBean;
import com.galrafen.yun.bean.NetCardInfoBean;
import com.galrafen.yun.bean.OSDPayloadBean;
import com.galrafen.yun.bean.PersonResultBean;
import com.galrafen.yun.bean.PushSetBean;
import com.galrafen.yun.bean.ResultBean;
import com.galrafen.yun.bean.TimeSetBean;
import com.galrafen.yun.bean.TransControlV2Bean;
import com.galrafen.yun.bean.TransControlV2DataBean;
import com.galrafen.yun.bean.TransControlV2NVRBean;
import com.galrafen.yun.bean.VoiceAlarmLinkBean;
import com.galrafen.yun.controller.AlarmController;
import com.galrafen.yun.controller.AppHelper;
import com.galrafen.yun.controller.DeviceListController;
import com.galrafen.yun.controller.LiveDataBusController;
import com.galrafen.yun.controller.UserInfoController;
import com.galrafen.yun.other.SeeApplication;
import com.galrafen.yun.request.location.HttpResultCallBack;
import com.galrafen.yun.request.parcelabledata.ParcelablePoolObject;
import com.galrafen.yun.sql.DB;
import com.galrafen.yun.util.OSDUtil;
import com.galrafen.yun.util.ShowLoadWindowUtil;
import com.galrafen.yun.util.ToastUtils;
import com.galrafen.yun.util.Utils;

import helper.ListUtils;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Keeps the last ability, base-info, network-card and channel beans, plus a map of NVR channel
 * info, so a screen can read them after the matching CallBack branch has stored them. It
 * implements HttpResultCallBack, and the request methods below pass this presenter as the receiver
 * of their results.
 */
public class DeviceConfigForAIPersenter extends BaseFragmentPersenter implements HttpResultCallBack {
    public final static String TAG = "DeviceSetFragment";
    /**
     * Device ability set. getDiveceAbility loads it from the service_DeviceAbility cache row. The
     * 65582 success branch replaces it and writes it back to that row. It stays null until one of
     * the two has run.
     */
    private DeviceAbilityBean mDeviceAbilityBean;
    /**
     * Base info for the device. getDeviceBaseInfo replays it from the service_Baseinfo row. The
     * 65584 success branch replaces it, caches it again and sends it to the view.
     */
    private DeviceBaseInfoBean mDeviceBaseInfoBean;
    /**
     * Network card info, shared by both getNetCardInfo overloads and the 65588 branch. All three
     * use the service_netcard_info row, so the overload that takes an interface number reads and
     * overwrites the same row as the one without.
     */
    private NetCardInfoBean mNetCardInfoBean;
    /**
     * Base-info ability set. Neither getDeviceBaseInfoAbility nor the 65583 branch attaches it to
     * a view message, so callers read it through getBaseInfoAbilityBean.
     */
    private BaseInfoAbilityBean mBaseInfoAbilityBean;
    /**
     * Channel list. The 65586 branch renames its channels before caching it under
     * service_Channel_info, so a later replay in getChannelInfo already carries the CH names.
     */
    private ChannelListInfoBean mChannelListInfoBean;
    /**
     * Mode from the last restoreDefault call. The 65599 branch reads it when a result arrives, so
     * a second restoreDefault call before the first result arrives changes how that first result
     * is handled.
     */
    private int mFlagValue;
    /**
     * Retry counter shared by the 65597 and 65546 deletion branches. It is reset to 0 on each
     * success and after the final failure. Because 65597 resets it before calling deletDevice,
     * each of the two steps gets its own three retries within one deletion.
     */
    private int resetConnect = 0;
    /**
     * Progress of the ability request. getDiveceAbility moves it through START_REQUEST, then to
     * NO_REQUEST on a cache hit, then to REQUESTING when it sends a request. The 65582 branch sets
     * it back to NO_REQUEST on both success and failure.
     */
    private RequestAbilityStatus nowRequestAbilityStatus = RequestAbilityStatus.NO_REQUEST;

    /**
     * NVR child-device info keyed by channel. The 65686 branch puts boxed Integer keys, and
     * getNVRChildDeviceInfo(int) boxes its argument the same way, so a lookup by int finds the
     * entry. This class only ever puts entries, so each channel keeps its last successful result.
     */
    public final HashMap nvrChildDeviceInfoMap = new HashMap<Integer, NVRChildDeviceInfoBean>();

    /**
     * Handles each finished request. msg.what picks the branch. In most branches arg1 == 0 means
     * success, but 65635, 65636 and 65637 treat arg1 == 1 as failure instead. Several branches
     * compare arg2 with 2. The Bundle holds success_msg or error_msg, and for some requests also
     * the original request under AliyunIoTRequest, iotId, httpRequest or ailyunServiceRequest.
     * Codes with no case fall to default and are ignored.
     */
    @Override
    public void CallBack(Message msg) {
        // msg.obj must be a ParcelablePoolObject. Any other type fails the cast, and a null obj
        // fails at getData, before the switch runs.
        ParcelablePoolObject poolObject = (ParcelablePoolObject) msg.obj;
        Bundle data = poolObject.getData();
        int what = msg.what;
        switch (what) {
            // Shows device_offline and calls dismissLoading with the request code from arg2, which
            // posts 65593 for that code and closes the load window. The view then gets 6205.
            case 6205:
                AppHelper.showToastResource(R.string.device_offline, ToastUtils.getToastUtils(), AApplication.getInstance());
                dismissLoading(msg.arg2);
                MessageToView(Message.obtain(null, 6205));
                // If the offline request was the NVR channel query, the view also gets 65686 with
                // arg1 1. This is the same form the 65686 branch uses for its own failures.
                if (msg.arg2 == 65686) {
                    MessageToView(Message.obtain(null, 65686, 1, 0));
                }
                break;

            // Success posts bus message 69641 to DeviceListNewFragment, shows time_set_success,
            // and echoes what, arg1 and arg2 to the view. Failure only shows the Aliyun error, and
            // only if one is present. setTimeBean2 sends its request under this code.
            case 20557: {
                MessageToView(Message.obtain(null, 65593, what, 0));
                if (msg.arg1 == 0) {
                    // sendBusMessage runs while the arguments are evaluated, so bus message 69641
                    // is sent before showToastResource is entered. The 65590, 65598, 65599 and
                    // 65649 branches use the same pattern.
                    AppHelper.showToastResource(R.string.time_set_success, BusMessageHelper.sendBusMessage(null, 69641, LiveDataBusController.getInstance(), "DeviceListNewFragment"), AApplication.getInstance());
                    MessageToView(Message.obtain(null, msg.what, msg.arg1, msg.arg2));
                } else {
                    AliyunIoTResponse aliyunIoTResponse = data.getParcelable("error_msg");
                    if (aliyunIoTResponse != null) {
                        ToastUtils.getToastUtils().showToastAliyunError(AApplication.getInstance(), aliyunIoTResponse);
                    }
                }
            }
            break;

            // Handles code 65545, which editDeviceName uses. On success the new nickname is copied
            // into the cached DeviceInfoBean, so lists read from DeviceListController show it
            // without a reload. The received message is forwarded to the view on success and on
            // each failure path.
            case 65545: {
                MessageToView(Message.obtain(null, 65593, what, 0));
                if (msg.arg1 == 0) {
                    // iotId and nickName come from the original request params, not from the
                    // response, so the stored name is exactly the text that was sent. If the
                    // device is no longer in DeviceListController, only the view update and the
                    // toast happen.
                    AliyunIoTRequest request = data.getParcelable("AliyunIoTRequest");
                    String iotId = (String) request.getParams().get("iotId");
                    DeviceInfoBean deviceInfoBean = DeviceListController.getInstance().getDeviceInfoBean(iotId);
                    if (deviceInfoBean != null) {
                        deviceInfoBean.setDeviceNickName((String) request.getParams().get("nickName"));
                    }
                    MessageToView(msg);
                    AppHelper.showToastResource(R.string.edit_device_nickname_success, ToastUtils.getToastUtils(), AApplication.getInstance());
                    return;
                }
                // error_msg may be a String or an AliyunIoTResponse, and each form gets its own
                // toast. An error of any other type is forwarded without a toast.
                Object object = data.get("error_msg");
                if (object instanceof String) {
                    ToastUtils.getToastUtils().showToast(AApplication.getInstance(), (String) object);
                    MessageToView(msg);
                    return;
                }
                if (object instanceof AliyunIoTResponse) {
                    ToastUtils.getToastUtils().showToastAliyunError(AApplication.getInstance(), (AliyunIoTResponse) object);
                }
                MessageToView(msg);
            }
            break;

            // Last deletion step; its failures retry deletDevice. Success sends 65625/65626 to
            // close the sequence, resets the retry counter, removes the device from
            // AlarmController and DeviceListController, and forwards the message. A failure with
            // arg2 2 may be retried. Any other failure closes the sequence with an error toast.
            case 65546: {
                if (msg.arg1 == 0) {
                    MessageToView(Message.obtain(null, 65625, 65626, 0));
                    resetConnect = 0;
                    // On success the iotId comes from the original request params, while the retry
                    // below reads the Bundle's iotId string. An empty iotId skips the local
                    // removal but the message is still forwarded.
                    String iotId = (String) ((AliyunIoTRequest) data.getParcelable("AliyunIoTRequest")).getParams().get("iotId");
                    if (!TextUtils.isEmpty(iotId)) {
                        AlarmController.getInstance().deviceDelete(iotId);
                        DeviceListController.getInstance().removeDeviceInfoBean(iotId);
                    }
                    MessageToView(msg);
                    return;
                }
                // retry the deletion up to three times
                if (msg.arg2 == 2 && resetConnect < 3) {
                    // Worked count: a resetConnect of 0, 1 or 2 schedules a retry and becomes 1, 2
                    // or 3. The fourth failure with arg2 2 finds 3 and falls through to the final
                    // error path.
                    resetConnect++;
                    final String iotId = data.getString("iotId");
                    // A Handler built with no arguments binds to the Looper of the thread running
                    // CallBack. That thread must have a Looper, and the retry runs on it after
                    // 3000 ms.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            DeviceConfigForAIPersenter.this.deletDevice(iotId);
                        }
                    }, 3000L);
                    return;
                }
                // Final failure: 65625/65626 closes the sequence, and resetting the counter lets
                // the next deletion start again with three retries.
                MessageToView(Message.obtain(null, 65625, 65626, 0));
                resetConnect = 0;
                Object object = data.get("error_msg");
                if (object instanceof String) {
                    ToastUtils.getToastUtils().showToast(AApplication.getInstance(), (String) object);
                } else if (object instanceof AliyunIoTResponse) {
                    ToastUtils.getToastUtils().showToast(AApplication.getInstance(), ((AliyunIoTResponse) object).getLocalizedMsg());
                }
                MessageToView(msg);
            }
            break;

            // Handles code 65550, which getChildDevice uses. Success parses the response data with
            // fastjson, sorts the children with Utils.childDeviceInfoBeanSort, stores them and
            // sends the page bean. Failure shows the error and sends 65550 with the failing arg1
            // and no object.
            case 65550: {
                MessageToView(Message.obtain(null, 65593, 65550, 0));
                if (msg.arg1 == 0) {
                    DeviceInfoHasPageResultBean resultBean = JSON.parseObject(((AliyunIoTResponse) data.getParcelable("success_msg")).getData(), DeviceInfoHasPageResultBean.class);
                    String iotId = (String) ((AliyunIoTRequest) data.getParcelable("AliyunIoTRequest")).getParams().get("iotId");
                    // The parent key is read from the original request params, not from the parsed
                    // result.
                    DeviceListController.getInstance().setDeviceChild(iotId, (ArrayList) Utils.childDeviceInfoBeanSort(resultBean.data));
                    MessageToView(Message.obtain(null, 65550, msg.arg1, 0, resultBean));
                } else {
                    Object object = data.get("error_msg");
                    if (object instanceof String) {
                        ToastUtils.getToastUtils().showToast(AApplication.getInstance(), (String) object);
                    } else if (object instanceof AliyunIoTResponse) {
                        ToastUtils.getToastUtils().showToast(AApplication.getInstance(), ((AliyunIoTResponse) object).getLocalizedMsg());
                    }
                    MessageToView(Message.obtain(null, 65550, msg.arg1, 0));
                }
            }
            break;

            // Handles code 65568, which getDeviceProperty uses. Only a success with non-empty data
            // produces a bean: the Aliyun property form is converted to DevicePropertyBean, stored
            // in DeviceListController and sent with arg1 0. For example, a success with empty data
            // falls through to the arg1 1 message below, the same as a failure.
            case 65568: {
                if (msg.arg1 == 0) {
                    String result = ((AliyunIoTResponse) data.getParcelable("success_msg")).getData();
                    if (!TextUtils.isEmpty(result)) {
                        AliyunDevicePropertyBean aliyunDevicePropertyBean = AppHelper.fromJson(result, AliyunDevicePropertyBean.class);
                        DevicePropertyBean devicePropertyBean = new DevicePropertyBean();
                        devicePropertyBean.AliyunDevicePropertyBeanToDevicePropertyBean(aliyunDevicePropertyBean);
                        String iotId = (String) ((AliyunIoTRequest) data.getParcelable("AliyunIoTRequest")).getParams().get("iotId");
                        DeviceListController.getInstance().updataDeviceProperty(devicePropertyBean, iotId);
                        MessageToView(Message.obtain(null, 65568, 0, 0, devicePropertyBean));
                        return;
                    }
                }
                MessageToView(Message.obtain(null, 65568, 1, 0));
            }
            break;

            // Handles code 65582, which getDiveceAbility uses for DevConfigAbility. The status
            // goes back to NO_REQUEST first, so this also happens on failure. Success replaces
            // mDeviceAbilityBean, stores it as Gson JSON and sends 65582 with no object.
            case 65582: {
                nowRequestAbilityStatus = RequestAbilityStatus.NO_REQUEST;
                MessageToView(Message.obtain(null, 65593, what, 0));
                if (msg.arg1 == 0) {
                    mDeviceAbilityBean = data.getParcelable("success_msg");
                    String content = new Gson().toJson(mDeviceAbilityBean);
                    // The cache row is keyed by the signed-in user's id, the Bundle's iotId and
                    // the service name. getDiveceAbility only finds the row if it reads the same
                    // three values.
                    DB.getInstance().insterOrUpdataAliyunService(UserInfoController.getInstance().getUserInfoBean().getUserId(), data.getString("iotId"), "service_DeviceAbility", content);
                    MessageToView(Message.obtain(null, 65582, 0, 0));
                } else {
                    AliyunIoTResponse aliyunIoTResponse = data.getParcelable("error_msg");
                    if (aliyunIoTResponse != null) {
                        ToastUtils.getToastUtils().showToastAliyunError(AApplication.getInstance(), aliyunIoTResponse);
                    }
                }
            }
            break;

            // Handles code 65583, which getDeviceBaseInfoAbility uses for BaseInfoAbility. It
            // follows the 65582 pattern under service_BaseinfoAbility, with no bean in the view
            // message.
            case 65583: {
                MessageToView(Message.obtain(null, 65593, what, 0));
                if (msg.arg1 == 0) {
                    mBaseInfoAbilityBean = data.getParcelable("success_msg");
                    String content = new Gson().toJson(mBaseInfoAbilityBean);
                    DB.getInstance().insterOrUpdataAliyunService(UserInfoController.getInstance().getUserInfoBean().getUserId(), data.getString("iotId"), "service_BaseinfoAbility", content);
                    MessageToView(Message.obtain(null, 65583, 0, 0));
                } else {
                    AliyunIoTResponse aliyunIoTResponse = data.getParcelable("error_msg");
                    if (aliyunIoTResponse != null) {
                        ToastUtils.getToastUtils().showToastAliyunError(AApplication.getInstance(), aliyunIoTResponse);
                    }
                }
            }
            break;

            // Handles code 65584, which getDeviceBaseInfo uses for DevInfo. It caches the bean
            // under service_Baseinfo and sends it, so the view can get 65584 twice: once from the
            // cache replay and once from this fresh result.
            case 65584: {
                MessageToView(Message.obtain(null, 65593, what, 0));
                if (msg.arg1 == 0) {
                    mDeviceBaseInfoBean = data.getParcelable("success_msg");
                    String content = new Gson().toJson(mDeviceBaseInfoBean);
                    DB.getInstance().insterOrUpdataAliyunService(UserInfoController.getInstance().getUserInfoBean().getUserId(), data.getString("iotId"), "service_Baseinfo", content);
                    MessageToView(Message.obtain(null, 65584, 0, 0, mDeviceBaseInfoBean));
                } else {
                    AliyunIoTResponse aliyunIoTResponse = data.getParcelable("error_msg");
                    if (aliyunIoTResponse != null) {
                        ToastUtils.getToastUtils().showToast(AApplication.getInstance(), aliyunIoTResponse.getLocalizedMsg());
                    }
                }
            }
            break;

            // Handles code 65586, which getChannelInfo uses for ChannelStatus. Channel names are
            // rewritten before caching, so both the cached row and this message carry CH names.
            case 65586: {
                MessageToView(Message.obtain(null, 65593, what, 0));
                if (msg.arg1 == 0) {
                    Gson gson = new Gson();
                    mChannelListInfoBean = data.getParcelable("success_msg");
                    String iotId = data.getString("iotId");
                    // This lookup expects the device to be registered in DeviceListController. For
                    // a device of list type 1 only the first channel status is renamed, to CH01,
                    // so that list needs at least one entry.
                    if (DeviceListController.getInstance().getDeviceInfoBean(iotId).getDeviceListType() == 1) {
                        mChannelListInfoBean.getChannelStatus().get(0).setChannelName("CH01");
                    } else if (mChannelListInfoBean != null) {
                        // channel names are "CH" followed by a two-digit channel number
                        for (ChannelListInfoBean.ChannelStatusBean channelStatusBean : mChannelListInfoBean.getChannelStatus()) {
                            // Worked values: channel 3 gives CH03, 12 gives CH12, and 100 gives
                            // CH100, because only numbers below 10 get a leading zero.
                            channelStatusBean.setChannelName("CH" + (channelStatusBean.getChannel() < 10 ? "0" + channelStatusBean.getChannel() : channelStatusBean.getChannel()));
                        }
                    }
                    // Serialized after renaming, so the cache row holds the final names.
                    String content = gson.toJson(mChannelListInfoBean);
                    DB.getInstance().insterOrUpdataAliyunService(UserInfoController.getInstance().getUserInfoBean().getUserId(), iotId, "service_Channel_info", content);
                    MessageToView(Message.obtain(null, 65586, 0, 0, mChannelListInfoBean));
                } else {
                    AliyunIoTResponse aliyunIoTResponse = data.getParcelable("error_msg");
                    if (aliyunIoTResponse != null) {
                        ToastUtils.getToastUtils().showToastAliyunError(AApplication.getInstance(), aliyunIoTResponse);
                    }
                }
            }
            break;

            // Handles code 65588, which both getNetCardInfo overloads use for NetInfo. The bean is
            // cached under service_netcard_info and sent to the view, after any cached copy that
            // the getter replayed.
            case 65588: {
                MessageToView(Message.obtain(null, 65593, what, 0));
                if (msg.arg1 == 0) {
                    Gson gson = new Gson();
                    mNetCardInfoBean = data.getParcelable("success_msg");
                    String iotId = data.getString("iotId");
                    String content = gson.toJson(mNetCardInfoBean);
                    DB.getInstance().insterOrUpdataAliyunService(UserInfoController.getInstance().getUserInfoBean().getUserId(), iotId, "service_netcard_info", content);
                    MessageToView(Message.obtain(null, 65588, 0, 0, mNetCardInfoBean));
                } else {
                    AliyunIoTResponse aliyunIoTResponse = data.getParcelable("error_msg");
                    if (aliyunIoTResponse != null) {
                        ToastUtils.getToastUtils().showToastAliyunError(AApplication.getInstance(), aliyunIoTResponse);
                    }
                }
            }
            break;

            // Handles code 65590, which getTimeSet and setTimeBean use for TimeConfig. With arg2 2
            // it acts like 20557: bus message, time_set_success toast, and an echo of what, arg1
            // and arg2. Any other arg2 sends the TimeSetBean to the view.
            case 65590: {
                MessageToView(Message.obtain(null, 65593, what, 0));
                if (msg.arg1 == 0) {
                    TimeSetBean timeSetBean = data.getParcelable("success_msg");
                    if (msg.arg2 == 2) {
                        AppHelper.showToastResource(R.string.time_set_success, BusMessageHelper.sendBusMessage(null, 69641, LiveDataBusController.getInstance(), "DeviceListNewFragment"), AApplication.getInstance());
                        MessageToView(Message.obtain(null, msg.what, msg.arg1, msg.arg2));
                    } else {
                        MessageToView(Message.obtain(null, 65590, 0, 0, timeSetBean));
                    }
                } else {
                    AliyunIoTResponse aliyunIoTResponse = data.getParcelable("error_msg");
                    if (aliyunIoTResponse != null) {
                        ToastUtils.getToastUtils().showToastAliyunError(AApplication.getInstance(), aliyunIoTResponse);
                    }
                }
            }
            break;

            // Middle deletion step; its failures retry deletDeviceToOurService. Success resets the
            // counter and calls deletDevice for the same iotId. Nothing goes to the view at that
            // point, so the sequence stays open.
            case 65597: {
                if (msg.arg1 == 0) {
                    resetConnect = 0;
                    deletDevice(data.getString("iotId"));
                    return;
                }
                // retry the deletion up to three times
                if (msg.arg2 == 2 && resetConnect < 3) {
                    resetConnect++;
                    final String iotId = data.getString("iotId");
                    // Uses the same three-retry rule and the same resetConnect counter as the
                    // 65546 branch. The delayed call repeats deletDeviceToOurService, not the
                    // later step.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            DeviceConfigForAIPersenter.this.deletDeviceToOurService(iotId);
                        }
                    }, 3000L);
                    return;
                }
                // No retry is left, or arg2 is not 2: the sequence ends with 65625/65626 and an
                // error toast, and deletDevice is never called.
                MessageToView(Message.obtain(null, 65625, 65626, 0));
                resetConnect = 0;
                Object object = data.get("error_msg");
                if (object instanceof String) {
                    ToastUtils.getToastUtils().showToast(AApplication.getInstance(), (String) object);
                } else if (object instanceof AliyunIoTResponse) {
                    ToastUtils.getToastUtils().showToast(AApplication.getInstance(), ((AliyunIoTResponse) object).getLocalizedMsg());
                }
            }
            break;

            // Handles code 65598, which resetDevice uses for Reboot. Success posts bus message
            // 69641 and shows device_reset_success. Failure shows the Aliyun error if one is
            // present.
            case 65598: {
                MessageToView(Message.obtain(null, 65593, 65598, 0));
                if (msg.arg1 == 0) {
                    AppHelper.showToastResource(R.string.device_reset_success, BusMessageHelper.sendBusMessage(null, 69641, LiveDataBusController.getInstance(), "DeviceListNewFragment"), AApplication.getInstance());
                } else {
                    AliyunIoTResponse aliyunIoTResponse = data.getParcelable("error_msg");
                    if (aliyunIoTResponse != null) {
                        ToastUtils.getToastUtils().showToastAliyunError(AApplication.getInstance(), aliyunIoTResponse);
                    }
                }
            }
            break;

            // Handles code 65599, which restoreDefault uses. The next step depends on the mode
            // stored by that call, not on the message. Mode 0 only reports the outcome. Modes 1
            // and 2 go on to deletDeviceToOurService. Any other mode does nothing beyond 65593.
            case 65599: {
                MessageToView(Message.obtain(null, 65593, 65599, 0));
                if (mFlagValue == 0) {
                    if (msg.arg1 == 0) {
                        AppHelper.showToastResource(R.string.device_restore_default_success, BusMessageHelper.sendBusMessage(null, 69641, LiveDataBusController.getInstance(), "DeviceListNewFragment"), AApplication.getInstance());
                    } else {
                        AliyunIoTResponse aliyunIoTResponse = data.getParcelable("error_msg");
                        if (aliyunIoTResponse != null) {
                            ToastUtils.getToastUtils().showToast(AApplication.getInstance(), aliyunIoTResponse.getLocalizedMsg());
                        }
                    }
                } else if (mFlagValue == 1 || mFlagValue == 2) {
                    // This runs whatever arg1 reported. For example, after restoreDefault(device,
                    // 2), this result calls deletDeviceToOurService with the Bundle's iotId.
                    deletDeviceToOurService(data.getString("iotId"));
                }
            }
            break;

            // Handles code 65611, which getPushSet uses. The response data is parsed as a JSON
            // array of PushSetBean items keyed by eventName. The map is wrapped in a
            // DevicePushSetBean with the iotId and a display name and sent to the view.
            case 65611: {
                MessageToView(Message.obtain(null, 65593, what, 0));
                if (msg.arg1 == 0) {
                    AliyunIoTResponse response = data.getParcelable("success_msg");
                    String iotId = (String) ((AliyunIoTRequest) data.getParcelable("AliyunIoTRequest")).getParams().get("iotId");
                    String result = response.getData();
                    Gson gson = new Gson();
                    JsonElement jsonElement = new JsonParser().parse(result);
                    HashMap<String, PushSetBean> pushSetMap = new HashMap<>();
                    // Data that is not an array, such as a JSON object, leaves the map empty, and
                    // the view still gets a bean holding that empty map.
                    if (jsonElement.isJsonArray()) {
                        for (JsonElement item : jsonElement.getAsJsonArray()) {
                            PushSetBean pushSetBean = gson.fromJson(item, PushSetBean.class);
                            // A repeated eventName overwrites the earlier item, so the last one in
                            // the array is kept.
                            pushSetMap.put(pushSetBean.getEventName(), pushSetBean);
                        }
                    }
                    DevicePushSetBean devicePushSetBean = new DevicePushSetBean();
                    devicePushSetBean.setChannelIotid(iotId);
                    // The display name is the nickname when it is set and the device name
                    // otherwise. It is an empty string when the device is not in
                    // DeviceListController.
                    DeviceInfoBean deviceInfoBean = DeviceListController.getInstance().getDeviceInfoBean(iotId);
                    if (deviceInfoBean == null) {
                        devicePushSetBean.setChannelName("");
                    } else {
                        devicePushSetBean.setChannelName(TextUtils.isEmpty(deviceInfoBean.getDeviceNickName()) ? deviceInfoBean.getDeviceName() : deviceInfoBean.getDeviceNickName());
                    }
                    devicePushSetBean.setPown(pushSetMap);
                    MessageToView(Message.obtain(null, 65611, 0, 0, devicePushSetBean));
                } else {
                    AliyunIoTResponse aliyunIoTResponse = data.getParcelable("error_msg");
                    if (aliyunIoTResponse != null) {
                        ToastUtils.getToastUtils().showToastAliyunError(AApplication.getInstance(), aliyunIoTResponse);
                    }
                }
            }
            break;

            // Handles codes 65613 and 65660, which setPushSet and setPushTime use. This handler
            // only shows SET_SUCCESS or the Aliyun error, and nothing but 65593 reaches the view.
            case 65613:
            case 65660: {
                MessageToView(Message.obtain(null, 65593, what, 0));
                if (msg.arg1 == 0) {
                    AppHelper.showToastResource(R.string.SET_SUCCESS, ToastUtils.getToastUtils(), AApplication.getInstance());
                } else {
                    AliyunIoTResponse aliyunIoTResponse = data.getParcelable("error_msg");
                    if (aliyunIoTResponse != null) {
                        ToastUtils.getToastUtils().showToastAliyunError(AApplication.getInstance(), aliyunIoTResponse);
                    }
                }
            }
            break;

            // Handles code 65621, which resetDeviceForDelet uses for its reboot.
            // deletDeviceToOurService starts whatever the reboot outcome was, and no 65593 is
            // posted. The 65624/65626 posted at the start stays open until a 65625/65626 closes
            // the chain.
            case 65621:
                deletDeviceToOurService(data.getString("iotId"));
                break;

            // Handles code 65635, which deviceFirmwareUpgradeRequest uses. arg1 1 is failure, and
            // the error text is passed as a String object with arg1 1. Any other arg1 forwards the
            // FirmwareUpgradeBean.
            case 65635: {
                MessageToView(Message.obtain(null, 65593, what, 0));
                if (msg.arg1 == 1) {
                    MessageToView(Message.obtain(null, 65635, 1, 0, data.getString("error_msg")));
                } else {
                    FirmwareUpgradeBean firmwareUpgradeBean = data.getParcelable("success_msg");
                    MessageToView(Message.obtain(null, 65635, 0, 0, firmwareUpgradeBean));
                }
            }
            break;

            // Handles code 65636, which deviceFirmwareUpgradeCheck uses. Failure shows the
            // localized message and sends 65636 with arg1 1. Otherwise the check bean is sent. No
            // 65593 is posted here, and that request method posts no 65592.
            case 65636: {
                if (msg.arg1 == 1) {
                    AliyunIoTResponse aliyunIoTResponse = data.getParcelable("error_msg");
                    if (aliyunIoTResponse != null) {
                        ToastUtils.getToastUtils().showToast(AApplication.getInstance(), aliyunIoTResponse.getLocalizedMsg());
                    }
                    MessageToView(Message.obtain(null, 65636, 1, 0));
                } else {
                    FirmwareUpgradeCheckBean firmwareUpgradeCheckBean = data.getParcelable("success_msg");
                    MessageToView(Message.obtain(null, 65636, 0, 0, firmwareUpgradeCheckBean));
                }
            }
            break;

            // Handles code 65637, which deviceFirmwareUpgradeProgress uses. It has the same shape
            // as 65636, and neither this branch nor the request method posts the 65592/65593 pair.
            case 65637: {
                if (msg.arg1 == 1) {
                    AliyunIoTResponse aliyunIoTResponse = data.getParcelable("error_msg");
                    if (aliyunIoTResponse != null) {
                        ToastUtils.getToastUtils().showToast(AApplication.getInstance(), aliyunIoTResponse.getLocalizedMsg());
                    }
                    MessageToView(Message.obtain(null, 65637, 1, 0, null));
                } else {
                    FirmwareUpgradeProgressBean firmwareUpgradeProgressBean = data.getParcelable("success_msg");
                    MessageToView(Message.obtain(null, 65637, 0, 0, firmwareUpgradeProgressBean));
                }
            }
            break;

            // Handles code 65640, which deleteSharedDevice uses. Failure shows the error text and
            // stops. Success reads the main device id from the original HTTP request body. If the
            // id is present, it removes that device's children and calls deletDevice with this
            // presenter, so the deletion outcome later comes back through CallBack.
            case 65640: {
                MessageToView(Message.obtain(null, 65593, what, 0));
                if (msg.arg1 == 1) {
                    ToastUtils.getToastUtils().showToast(AApplication.getInstance(), data.getString("error_msg"));
                    return;
                }
                String httpRequest = data.getString("httpRequest");
                try {
                    // The body must be an object whose info array holds, as its first element, an
                    // object with mainId. Only that first element is read. A missing key or a
                    // malformed body is only printed, and the view still gets 65640 with arg1 0.
                    String mainId = new JSONObject(httpRequest).getJSONArray("info").getJSONObject(0).getString("mainId");
                    if (!TextUtils.isEmpty(mainId)) {
                        DeviceListController.getInstance().deletChildDevice(mainId);
                        DeviceListController.getInstance().deletDevice(mainId, this);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                MessageToView(Message.obtain(null, 65640, 0, 0));
            }
            break;

            // Handles code 65649, which getDaylightSavingTime and setDaylightSavingTime use for
            // SummerTimeConfig. It mirrors 65590: arg2 2 gives the bus message, a SET_SUCCESS
            // toast and the echo, and any other arg2 sends the DaylightSavingTimeBean.
            case 65649: {
                MessageToView(Message.obtain(null, 65593, what, 0));
                if (msg.arg1 == 0) {
                    DaylightSavingTimeBean daylightSavingTimeBean = data.getParcelable("success_msg");
                    if (msg.arg2 == 2) {
                        AppHelper.showToastResource(R.string.SET_SUCCESS, BusMessageHelper.sendBusMessage(null, 69641, LiveDataBusController.getInstance(), "DeviceListNewFragment"), AApplication.getInstance());
                        MessageToView(Message.obtain(null, msg.what, msg.arg1, msg.arg2));
                    } else {
                        MessageToView(Message.obtain(null, 65649, 0, 0, daylightSavingTimeBean));
                    }
                } else {
                    AliyunIoTResponse aliyunIoTResponse = data.getParcelable("error_msg");
                    if (aliyunIoTResponse != null) {
                        ToastUtils.getToastUtils().showToastAliyunError(AApplication.getInstance(), aliyunIoTResponse);
                    }
                }
            }
            break;

            // Handles code 65656, which getNetCardCollection uses. Only a non-empty card list is
            // forwarded, and on that path no 65593 is posted. An empty or missing list gives 65593
            // and the etcard_list_error toast. A failure gives 65593 alone.
            case 65656: {
                if (msg.arg1 == 0) {
                    NetCardCollectionBean netCardCollectionBean = data.getParcelable("success_msg");
                    if (netCardCollectionBean != null && netCardCollectionBean.getNetCards() != null && netCardCollectionBean.getNetCards().size() > 0) {
                        MessageToView(Message.obtain(null, 65656, 0, 0, netCardCollectionBean));
                    } else {
                        MessageToView(Message.obtain(null, 65593, msg.what, 0));
                        AppHelper.showToastResource(R.string.etcard_list_error, ToastUtils.getToastUtils(), AApplication.getInstance());
                    }
                } else {
                    MessageToView(Message.obtain(null, 65593, what, 0));
                }
            }
            break;

            // Handles code 65659, which getPushTime uses. The response data is a JSON object, and
            // its eventInterval integer is sent as the message object, boxed to Integer. For
            // example, data with eventInterval 30 gives obj 30. A missing key or bad JSON is only
            // printed, so the view gets 65593 and nothing else.
            case 65659: {
                MessageToView(Message.obtain(null, 65593, what, 0));
                if (msg.arg1 == 0) {
                    AliyunIoTResponse response = data.getParcelable("success_msg");
                    String iotId = (String) ((AliyunIoTRequest) data.getParcelable("AliyunIoTRequest")).getParams().get("iotId");
                    String result = response.getData();
                    try {
                        int eventInterval = new JSONObject(result).getInt("eventInterval");
                        MessageToView(Message.obtain(null, 65659, 0, 0, eventInterval));
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else {
                    AliyunIoTResponse aliyunIoTResponse = data.getParcelable("error_msg");
                    if (aliyunIoTResponse != null) {
                        ToastUtils.getToastUtils().showToastAliyunError(AApplication.getInstance(), aliyunIoTResponse);
                    }
                }
            }
            break;

            // Pass-through results: success forwards success_msg unchanged under the same code,
            // and failure shows the Aliyun error. The disk builders getDiskInfoForUpdata,
            // getDiskInfo, setDiskFormat, getDiskProgress, getDiskNVRInfo and setDiskNVRFormat
            // send their requests under codes in this group.
            case 65685:
            case 66304:
            case 66305:
            case 66306:
            case 66308:
            case 66309:
            case 1048711:
            case 1048849: {
                MessageToView(Message.obtain(null, 65593, what, 0));
                if (msg.arg1 == 0) {
                    MessageToView(Message.obtain(null, msg.what, 0, 0, data.getParcelable("success_msg")));
                } else {
                    AliyunIoTResponse aliyunIoTResponse = data.getParcelable("error_msg");
                    if (aliyunIoTResponse != null) {
                        ToastUtils.getToastUtils().showToastAliyunError(AApplication.getInstance(), aliyunIoTResponse);
                    }
                }
            }
            break;

            // Handles code 65686, which getNVRChildDeviceInfo(DeviceInfoBean, int) uses. The
            // channel is taken from Ch in the original request's Payload, not from the response.
            // Payload is itself JSON text, so it is parsed a second time. For example, a Payload
            // containing Ch 4 stores the bean under key 4 and sends 65686 with arg1 0.
            case 65686: {
                MessageToView(Message.obtain(null, 65593, 65686, 0));
                if (msg.arg1 == 0) {
                    NVRChildDeviceInfoBean nvrChildDeviceInfoBean = data.getParcelable("success_msg");
                    if (nvrChildDeviceInfoBean != null) {
                        String ailyunServiceRequest = data.getString("ailyunServiceRequest");
                        try {
                            JSONObject requestObject = new JSONObject(ailyunServiceRequest);
                            if (requestObject.has("Payload")) {
                                JSONObject payloadObject = new JSONObject(requestObject.getString("Payload"));
                                if (payloadObject.has("Ch")) {
                                    int ch = payloadObject.getInt("Ch");
                                    nvrChildDeviceInfoMap.put(ch, nvrChildDeviceInfoBean);
                                    MessageToView(Message.obtain(null, 65686, 0, 0));
                                    return;
                                }
                            }
                            // If Payload or Ch is missing, the view gets 65686 with arg1 1 and the
                            // toast asking to check the channel device, and the bean is dropped.
                            MessageToView(Message.obtain(null, 65686, 1, 0));
                            ToastUtils.getToastUtils().showToast(AApplication.getInstance(), SeeApplication.getResourcesContext().getResources().getString(R.string.please_check_whether_channel_device_connected_properly));
                            return;
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }
                // Reached on a failure, a null bean or a JSONException. All three give the same
                // arg1 1 message and toast.
                MessageToView(Message.obtain(null, 65686, 1, 0));
                AppHelper.showToastResource(R.string.please_check_whether_channel_device_connected_properly, ToastUtils.getToastUtils(), AApplication.getInstance());
            }
            break;

            // Handles code 65709, which getMicrophoneVolume uses. A bean is sent with arg1 0. A
            // null bean or a failure sends arg1 1, with data_error or the Aliyun error as the
            // toast.
            case 65709: {
                MessageToView(Message.obtain(null, 65593, 65709, 0));
                if (msg.arg1 == 0) {
                    MicrophoneVolumeBean microphoneVolumeBean = data.getParcelable("success_msg");
                    if (microphoneVolumeBean != null) {
                        MessageToView(Message.obtain(null, 65709, 0, 0, microphoneVolumeBean));
                    } else {
                        MessageToView(Message.obtain(null, 65709, 1, 0));
                        AppHelper.showToastResource(R.string.data_error, ToastUtils.getToastUtils(), AApplication.getInstance());
                    }
                } else {
                    AliyunIoTResponse aliyunIoTResponse = data.getParcelable("error_msg");
                    if (aliyunIoTResponse != null) {
                        ToastUtils.getToastUtils().showToastAliyunError(AApplication.getInstance(), aliyunIoTResponse);
                    }
                    MessageToView(Message.obtain(null, 65709, 1, 0));
                }
            }
            break;

            // Handles code 65713, which getDriveSetBean uses. It follows the 65709 shape, carrying
            // a DriveSetBean.
            case 65713: {
                MessageToView(Message.obtain(null, 65593, 65713, 0));
                if (msg.arg1 == 0) {
                    DriveSetBean driveSetBean = data.getParcelable("success_msg");
                    if (driveSetBean != null) {
                        MessageToView(Message.obtain(null, 65713, 0, 0, driveSetBean));
                    } else {
                        MessageToView(Message.obtain(null, 65713, 1, 0));
                        AppHelper.showToastResource(R.string.data_error, ToastUtils.getToastUtils(), AApplication.getInstance());
                    }
                } else {
                    AliyunIoTResponse aliyunIoTResponse = data.getParcelable("error_msg");
                    if (aliyunIoTResponse != null) {
                        ToastUtils.getToastUtils().showToastAliyunError(AApplication.getInstance(), aliyunIoTResponse);
                    }
                    MessageToView(Message.obtain(null, 65713, 1, 0));
                }
            }
            break;

            // Handles codes 65710 and 65714, which setMicrophoneVolume and setDriveSetBean use.
            // Even on transport success, the result field of OSDPayloadBean decides the toast: 0
            // shows SET_SUCCESS, anything else or a null bean shows set_failed.
            case 65710:
            case 65714: {
                MessageToView(Message.obtain(null, 65593, what, 0));
                if (msg.arg1 == 0) {
                    OSDPayloadBean payloadBean = data.getParcelable("success_msg");
                    if (payloadBean == null || payloadBean.getResult().intValue() != 0) {
                        AppHelper.showToastResource(R.string.set_failed, ToastUtils.getToastUtils(), AApplication.getInstance());
                        return;
                    }
                    AppHelper.showToastResource(R.string.SET_SUCCESS, ToastUtils.getToastUtils(), AApplication.getInstance());
                } else {
                    // Any error_msg that is not a String is cast to AliyunIoTResponse.
                    Object object = data.get("error_msg");
                    if (object instanceof String) {
                        ToastUtils.getToastUtils().showToast(AApplication.getInstance(), (String) object);
                    } else {
                        ToastUtils.getToastUtils().showToastAliyunError(AApplication.getInstance(), (AliyunIoTResponse) object);
                    }
                }
            }
            break;

            // Pass-through results. getDevicePerson, getDevicePersonSound, getDevicePersonLink,
            // getDeviceEbike, getDeviceEbikeLink and getDevicePersonEable send their requests
            // under codes in this group. Failure shows the String error or the localized Aliyun
            // message.
            case 65792:
            case 65794:
            case 65795:
            case 65799:
            case 65801:
            case 65809:
            case 65810:
            case 65920: {
                MessageToView(Message.obtain(null, 65593, what, 0));
                if (msg.arg1 == 0) {
                    MessageToView(Message.obtain(null, msg.what, 0, 0, data.getParcelable("success_msg")));
                } else {
                    Object object = data.get("error_msg");
                    if (object instanceof String) {
                        ToastUtils.getToastUtils().showToast(AApplication.getInstance(), (String) object);
                    } else {
                        ToastUtils.getToastUtils().showToast(AApplication.getInstance(), ((AliyunIoTResponse) object).getLocalizedMsg());
                    }
                }
            }
            break;

            // Pass-through for 65859, with the same error toast rule as the group above.
            case 65859: {
                MessageToView(Message.obtain(null, 65593, what, 0));
                if (msg.arg1 == 0) {
                    MessageToView(Message.obtain(null, 65859, 0, 0, data.getParcelable("success_msg")));
                } else {
                    Object object = data.get("error_msg");
                    new Gson().toJson(object);
                    if (object instanceof String) {
                        ToastUtils.getToastUtils().showToast(AApplication.getInstance(), (String) object);
                    } else {
                        ToastUtils.getToastUtils().showToast(AApplication.getInstance(), ((AliyunIoTResponse) object).getLocalizedMsg());
                    }
                }
            }
            break;

            // Handles code 65793, which setDevicePerson uses. Success with result code 0 shows the
            // smart_string_person label followed by SET_SUCCESS and echoes what and arg1. A
            // non-zero code shows nothing beyond 65593. Failure adds the error text in
            // parentheses, for example label, set_failed, then (timeout).
            case 65793: {
                MessageToView(Message.obtain(null, 65593, what, 0));
                if (msg.arg1 == 0) {
                    PersonResultBean personResultBean = data.getParcelable("success_msg");
                    personResultBean.getResultCode();
                    if (personResultBean.getResultCode() == 0) {
                        ToastUtils.getToastUtils().showToast(AApplication.getInstance(), SeeApplication.getResourcesContext().getResources().getString(R.string.smart_string_person) + SeeApplication.getResourcesContext().getResources().getString(R.string.SET_SUCCESS));
                        MessageToView(Message.obtain(null, msg.what, msg.arg1, 0));
                    }
                } else {
                    Object object = data.get("error_msg");
                    String errMsg = object instanceof String ? (String) object : ((AliyunIoTResponse) object).getLocalizedMsg();
                    ToastUtils.getToastUtils().showToast(AApplication.getInstance(), SeeApplication.getResourcesContext().getResources().getString(R.string.smart_string_person) + SeeApplication.getResourcesContext().getResources().getString(R.string.set_failed) + "(" + errMsg + ")");
                }
            }
            break;

            // Handles code 65800, which setDeviceEbike uses. It follows the 65793 rules, with the
            // electrocar label in place of the person label.
            case 65800: {
                MessageToView(Message.obtain(null, 65593, what, 0));
                if (msg.arg1 == 0) {
                    PersonResultBean personResultBean = data.getParcelable("success_msg");
                    personResultBean.getResultCode();
                    if (personResultBean.getResultCode() == 0) {
                        ToastUtils.getToastUtils().showToast(AApplication.getInstance(), SeeApplication.getResourcesContext().getResources().getString(R.string.electrocar) + SeeApplication.getResourcesContext().getResources().getString(R.string.SET_SUCCESS));
                        MessageToView(Message.obtain(null, msg.what, msg.arg1, 0));
                    }
                } else {
                    Object object = data.get("error_msg");
                    String errMsg = object instanceof String ? (String) object : ((AliyunIoTResponse) object).getLocalizedMsg();
                    ToastUtils.getToastUtils().showToast(AApplication.getInstance(), SeeApplication.getResourcesContext().getResources().getString(R.string.electrocar) + SeeApplication.getResourcesContext().getResources().getString(R.string.set_failed) + "(" + errMsg + ")");
                }
            }
            break;

            // Handles codes 65796 and 65808, which setDevicePersonLink and setDeviceEbikeLink use,
            // and also 65921. This branch sends the text to the view as the message object instead
            // of showing a toast. Result code 0 sends SET_SUCCESS. Failure sends set_failed
            // followed directly by the error, with no parentheses. A non-zero code sends nothing.
            case 65796:
            case 65808:
            case 65921: {
                MessageToView(Message.obtain(null, 65593, what, 0));
                if (msg.arg1 == 0) {
                    PersonResultBean personResultBean = data.getParcelable("success_msg");
                    personResultBean.getResultCode();
                    if (personResultBean.getResultCode() == 0) {
                        String s = AliyunRequestHelper.getString(R.string.SET_SUCCESS);
                        MessageToView(Message.obtain(null, msg.what, msg.arg1, 0, s));
                    }
                } else {
                    Object object = data.get("error_msg");
                    String errMsg = object instanceof String ? (String) object : ((AliyunIoTResponse) object).getLocalizedMsg();
                    String s = SeeApplication.getResourcesContext().getResources().getString(R.string.set_failed) + errMsg;
                    MessageToView(Message.obtain(null, msg.what, msg.arg1, 0, s));
                }
            }
            break;

            // A ResultBean with code 0 shows SET_SUCCESS. Anything else, including a null bean,
            // shows http_error_code_1001.
            case 65860: {
                MessageToView(Message.obtain(null, 65593, what, 0));
                if (msg.arg1 == 0) {
                    ResultBean resultBean = data.getParcelable("success_msg");
                    if (resultBean != null && resultBean.getCode() == 0) {
                        AppHelper.showToastResource(R.string.SET_SUCCESS, ToastUtils.getToastUtils(), AApplication.getInstance());
                    } else {
                        AppHelper.showToastResource(R.string.http_error_code_1001, ToastUtils.getToastUtils(), AApplication.getInstance());
                    }
                } else {
                    Object object = data.get("error_msg");
                    if (object instanceof String) {
                        ToastUtils.getToastUtils().showToast(AApplication.getInstance(), (String) object);
                    } else {
                        ToastUtils.getToastUtils().showToast(AApplication.getInstance(), ((AliyunIoTResponse) object).getLocalizedMsg());
                    }
                }
            }
            break;

            // No 65593 is posted here. The view gets the bean with arg1 0, or the error text with
            // arg1 1, and chooses what to show.
            case 65922: {
                if (msg.arg1 == 0) {
                    MessageToView(Message.obtain(null, what, 0, 0, data.getParcelable("success_msg")));
                } else {
                    Object object = data.get("error_msg");
                    if (object instanceof String) {
                        String errorMsg = (String) object;
                        MessageToView(Message.obtain(null, msg.what, 1, 0, errorMsg));
                    } else {
                        AliyunIoTResponse aliyunIoTResponse = (AliyunIoTResponse) object;
                        MessageToView(Message.obtain(null, msg.what, 1, 0, aliyunIoTResponse.getLocalizedMsg()));
                    }
                }
            }
            break;

            // Shows SET_SUCCESS only for a ResultBean with code 0. A null bean or any other code
            // shows nothing beyond 65593.
            case 65923: {
                MessageToView(Message.obtain(null, 65593, what, 0));
                if (msg.arg1 == 0) {
                    ResultBean resultBean = data.getParcelable("success_msg");
                    if (resultBean != null && resultBean.getCode() == 0) {
                        AppHelper.showToastResource(R.string.SET_SUCCESS, ToastUtils.getToastUtils(), AApplication.getInstance());
                    }
                } else {
                    Object object = data.get("error_msg");
                    if (object instanceof String) {
                        ToastUtils.getToastUtils().showToast(AApplication.getInstance(), (String) object);
                    } else {
                        ToastUtils.getToastUtils().showToastAliyunError(AApplication.getInstance(), (AliyunIoTResponse) object);
                    }
                }
            }
            break;

            // No 65593 is posted on the forwarded or transport-failure paths. A null bean or a
            // non-zero resultcode instead posts 65593 tagged 65927, with a voice_string29 plus
            // failed toast. A good bean is forwarded. A transport failure sends the error text
            // with arg1 1.
            case 65924:
                if (msg.arg1 == 0) {
                    VoiceAlarmLinkBean bean = data.getParcelable("success_msg");
                    if (bean == null || bean.getResultcode() != 0) {
                        MessageToView(Message.obtain(null, 65593, 65927, 0));
                        ToastUtils.getToastUtils().showToast(AApplication.getInstance(), SeeApplication.getResourcesContext().getResources().getString(R.string.voice_string29) + SeeApplication.getResourcesContext().getResources().getString(R.string.failed));
                    } else {
                        MessageToView(Message.obtain(null, msg.what, 0, 0, data.getParcelable("success_msg")));
                    }
                } else {
                    Object object = data.get("error_msg");
                    if (object instanceof String) {
                        String errorMsg = (String) object;
                        MessageToView(Message.obtain(null, msg.what, 1, 0, errorMsg));
                    } else {
                        AliyunIoTResponse aliyunIoTResponse = (AliyunIoTResponse) object;
                        MessageToView(Message.obtain(null, msg.what, 1, 0, aliyunIoTResponse.getLocalizedMsg()));
                    }
                }
                break;

            // DetectLinkType is read from the original request: Payload as JSON text, then its
            // Data object. It travels in arg2 of the view message. An empty request, malformed
            // JSON or a missing Data leaves it at 0, and a missing key also gives 0 through
            // optInt. For example, Data with DetectLinkType 2 sends arg2 2.
            case 65925: {
                int detectLinkType = 0;
                String requestStr = data.getString("ailyunServiceRequest");
                if (!TextUtils.isEmpty(requestStr)) {
                    try {
                        JSONObject requestObject = new JSONObject(requestStr);
                        detectLinkType = new JSONObject(requestObject.getString("Payload")).getJSONObject("Data").optInt("DetectLinkType");
                    } catch (JSONException e) {
                        e.printStackTrace();
                        detectLinkType = 0;
                    }
                }
                MessageToView(Message.obtain(null, 65593, msg.what, 0));
                if (msg.arg1 == 0) {
                    PersonResultBean bean = data.getParcelable("success_msg");
                    bean.getResultCode();
                    // A non-zero result code still sends arg1 0, but with an empty string in place
                    // of the SET_SUCCESS text.
                    String resultMsg = bean.getResultCode() == 0 ? AliyunRequestHelper.getString(R.string.SET_SUCCESS) : "";
                    MessageToView(Message.obtain(null, msg.what, 0, detectLinkType, resultMsg));
                } else {
                    Object object = data.get("error_msg");
                    String errMsg = object instanceof String
                            ? ListUtils.concat(new StringBuilder().append(SeeApplication.getResourcesContext().getResources().getString(R.string.set_failed)).append("("), (String) object, ")")
                            : SeeApplication.getResourcesContext().getResources().getString(R.string.set_failed) + "(" + ((AliyunIoTResponse) object).getLocalizedMsg() + ")";
                    MessageToView(Message.obtain(null, msg.what, 1, detectLinkType, errMsg));
                }
            }
            break;

            // Uses the same DetectLinkType extraction as 65925, but posts no 65593 and forwards
            // the success bean unchanged. Failure sends the plain error text with arg1 1.
            case 65926: {
                int detectLinkType = 0;
                String requestStr = data.getString("ailyunServiceRequest");
                if (!TextUtils.isEmpty(requestStr)) {
                    try {
                        JSONObject requestObject = new JSONObject(requestStr);
                        detectLinkType = new JSONObject(requestObject.getString("Payload")).getJSONObject("Data").optInt("DetectLinkType");
                    } catch (JSONException e) {
                        e.printStackTrace();
                        detectLinkType = 0;
                    }
                }
                if (msg.arg1 == 0) {
                    MessageToView(Message.obtain(null, msg.what, 0, detectLinkType, data.getParcelable("success_msg")));
                } else {
                    Object object = data.get("error_msg");
                    String errMsg = object instanceof String ? (String) object : ((AliyunIoTResponse) object).getLocalizedMsg();
                    MessageToView(Message.obtain(null, msg.what, 1, detectLinkType, errMsg));
                }
            }
            break;

            // Handles code 66048, which findDevicePsw uses. Success sends 66048 with arg1 0 and
            // shows the message text from the result body. Failure sends arg1 1 with no toast.
            case 66048:
                MessageToView(Message.obtain(null, 65593, 66048, 0));
                if (msg.arg1 == 0) {
                    FindDevPswResultBean findDevPswResultBean = data.getParcelable("success_msg");
                    MessageToView(Message.obtain(null, 66048, 0, 0));
                    ToastUtils.getToastUtils().showToast(AApplication.getInstance(), findDevPswResultBean.getBody().getShowMessage());
                } else {
                    MessageToView(Message.obtain(null, 66048, 1, 0));
                }
                break;

            // Handles code 66310, which getDiskNVRProgress uses. No 65593 is posted here and no
            // 65592 by that request method. Success forwards the bean, and failure only shows a
            // toast.
            case 66310: {
                if (msg.arg1 == 0) {
                    MessageToView(Message.obtain(null, 66310, 0, 0, data.getParcelable("success_msg")));
                } else {
                    AliyunIoTResponse aliyunIoTResponse = data.getParcelable("error_msg");
                    if (aliyunIoTResponse != null) {
                        ToastUtils.getToastUtils().showToast(AApplication.getInstance(), aliyunIoTResponse.getLocalizedMsg());
                    }
                }
            }
            break;

            // Handles code 69888, which testGetDeviceBaseInfo uses. The DeviceBaseInfoBean is
            // forwarded with arg1 0 without checking arg1, without caching and without 65593.
            case 69888:
                MessageToView(Message.obtain(null, 69888, 0, 0, (DeviceBaseInfoBean) data.getParcelable("success_msg")));
                break;

            // Only failure is acted on, with the Aliyun error toast. Success produces no view
            // message.
            case 1048659: {
                if (msg.arg1 != 0) {
                    AliyunIoTResponse aliyunIoTResponse = data.getParcelable("error_msg");
                    if (aliyunIoTResponse != null) {
                        ToastUtils.getToastUtils().showToastAliyunError(AApplication.getInstance(), aliyunIoTResponse);
                    }
                }
            }
            break;

            // Handles code 1048661, which getAlarmSwitchValue uses. The property JSON is parsed,
            // and only the alarm switch value is sent as the message object. Empty data sends
            // nothing beyond 65593.
            case 1048661: {
                MessageToView(Message.obtain(null, 65593, what, 0));
                if (msg.arg1 == 0) {
                    String result = ((AliyunIoTResponse) data.getParcelable("success_msg")).getData();
                    if (!TextUtils.isEmpty(result)) {
                        AliyunDevicePropertyBean aliyunDevicePropertyBean = AppHelper.fromJson(result, AliyunDevicePropertyBean.class);
                        MessageToView(Message.obtain(null, 1048661, 0, 0, aliyunDevicePropertyBean.getAlarmSwitch().getValue()));
                    }
                } else {
                    AliyunIoTResponse aliyunIoTResponse = data.getParcelable("error_msg");
                    if (aliyunIoTResponse != null) {
                        ToastUtils.getToastUtils().showToastAliyunError(AApplication.getInstance(), aliyunIoTResponse);
                    }
                }
            }
            break;

            // Handles code 1048662, which setAlarmSwitchValue uses. It shows a success toast or an
            // error toast, and an error that is not a String is cast to AliyunIoTResponse.
            case 1048662: {
                MessageToView(Message.obtain(null, 65593, what, 0));
                if (msg.arg1 == 0) {
                    AppHelper.showToastResource(R.string.SET_SUCCESS, ToastUtils.getToastUtils(), AApplication.getInstance());
                } else {
                    Object object = data.get("error_msg");
                    if (object instanceof String) {
                        ToastUtils.getToastUtils().showToast(AApplication.getInstance(), (String) object);
                    } else {
                        ToastUtils.getToastUtils().showToastAliyunError(AApplication.getInstance(), (AliyunIoTResponse) object);
                    }
                }
            }
            break;

            // Success with code 0 shows a toast and echoes what, arg1 and arg2 to the view. A
            // non-zero code or a null bean shows set_failed with no view message.
            case 1048712: {
                MessageToView(Message.obtain(null, 65593, what, 0));
                if (msg.arg1 == 0) {
                    ResultBean resultBean = data.getParcelable("success_msg");
                    if (resultBean != null && resultBean.getCode() == 0) {
                        AppHelper.showToastResource(R.string.SET_SUCCESS, ToastUtils.getToastUtils(), AApplication.getInstance());
                        MessageToView(Message.obtain(null, msg.what, msg.arg1, msg.arg2));
                    } else {
                        AppHelper.showToastResource(R.string.set_failed, ToastUtils.getToastUtils(), AApplication.getInstance());
                    }
                } else {
                    AliyunIoTResponse aliyunIoTResponse = data.getParcelable("error_msg");
                    if (aliyunIoTResponse != null) {
                        ToastUtils.getToastUtils().showToastAliyunError(AApplication.getInstance(), aliyunIoTResponse);
                    }
                }
            }
            break;

            // Same as 1048712 but without the echo, so the view only gets 65593.
            case 1048713:
            case 1048720:
            case 1048850:
            case 1048852: {
                MessageToView(Message.obtain(null, 65593, what, 0));
                if (msg.arg1 == 0) {
                    ResultBean resultBean = data.getParcelable("success_msg");
                    if (resultBean != null && resultBean.getCode() == 0) {
                        AppHelper.showToastResource(R.string.SET_SUCCESS, ToastUtils.getToastUtils(), AApplication.getInstance());
                    } else {
                        AppHelper.showToastResource(R.string.set_failed, ToastUtils.getToastUtils(), AApplication.getInstance());
                    }
                } else {
                    AliyunIoTResponse aliyunIoTResponse = data.getParcelable("error_msg");
                    if (aliyunIoTResponse != null) {
                        ToastUtils.getToastUtils().showToastAliyunError(AApplication.getInstance(), aliyunIoTResponse);
                    }
                }
            }
            break;

            // Plain pass-through of the success bean. Failure shows the Aliyun error.
            case 1048851: {
                MessageToView(Message.obtain(null, 65593, what, 0));
                if (msg.arg1 == 0) {
                    MessageToView(Message.obtain(null, msg.what, 0, 0, data.getParcelable("success_msg")));
                } else {
                    AliyunIoTResponse aliyunIoTResponse = data.getParcelable("error_msg");
                    if (aliyunIoTResponse != null) {
                        ToastUtils.getToastUtils().showToastAliyunError(AApplication.getInstance(), aliyunIoTResponse);
                    }
                }
            }
            break;

            default:
                break;
        }
    }

    /**
     * The lifecycle hooks below do no setup or teardown of their own.
     */
    @Override
    public void onCreat() {
    }

    @Override
    public void onResume() {

    }

    @Override
    public void onPause() {

    }

    /**
     * Only calls the base presenter. The stored beans and the NVR map stay as they are.
     */
    @Override
    public void onDestory() {
        super.onDestory();
    }

    /**
     * 重置设备
     *
     * @param deviceInfoBean
     */
    public void resetDevice(DeviceInfoBean deviceInfoBean) {
        // Delegates with the device id, so the Reboot request goes out with DelayTime 8 under code
        // 65598.
        resetDevice(deviceInfoBean.getDeviceId());
    }

    /**
     * 获取nvr通道对应的信息
     */
    public NVRChildDeviceInfoBean getNVRChildDeviceInfo(int channel) {
        // Returns the bean from the last successful 65686 result for this channel, or null if that
        // channel has no entry. Call it after the view has seen 65686 with arg1 0.
        if (nvrChildDeviceInfoMap != null) {
            return (NVRChildDeviceInfoBean) nvrChildDeviceInfoMap.get(channel);
        } else {
            return null;
        }
    }

    /**
     * Builds the NVR request with OSDUtil and converts it from Gson text to the org.json
     * JSONObject that aliyunService takes. The 65686 branch files the result under the channel it
     * reads back from this request.
     */
    public void getNVRChildDeviceInfo(DeviceInfoBean deviceInfoBean, int channel) {
        TransControlV2NVRBean transControlV2NVRBean = OSDUtil.creatTransControlV2NVRBeanGetChildDeviceInfo(channel);
        Gson gson = new Gson();
        String temp = gson.toJson(transControlV2NVRBean);
        try {
            JSONObject jsonObject = new JSONObject(temp);
            DeviceListController.getInstance().aliyunService(65686, deviceInfoBean.getDeviceId(), "TransControlv2", jsonObject, this);
            // A JSONException in the conversion skips both the request and this 65592 message.
            MessageToView(Message.obtain(null, 65592, 65686, 0));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Replays any cached card info to the view first, then decides whether to refresh. For
     * example, with a row whose stored time is 5000 less than the current time, 5000 > 1, so
     * NetInfo is still sent and the view gets 65588 twice.
     */
    public void getNetCardInfo(String iotId) {
        AliyunServiceQueryBean aliyunServiceQueryBean = DB.getInstance().queryAliyunService(UserInfoController.getInstance().getUserInfoBean().getUserId(), iotId, "service_netcard_info");
        if (aliyunServiceQueryBean != null && !TextUtils.isEmpty(aliyunServiceQueryBean.getContent())) {
            Gson gson = new Gson();
            mNetCardInfoBean = gson.fromJson(aliyunServiceQueryBean.getContent(), NetCardInfoBean.class);
            if (mNetCardInfoBean != null) {
                MessageToView(Message.obtain(null, 65588, 0, 0, mNetCardInfoBean));
            }
        }
        // A missing row also triggers the request. Long.parseLong requires the stored time to be a
        // decimal number string; otherwise it throws NumberFormatException.
        if (aliyunServiceQueryBean == null || System.currentTimeMillis() - Long.parseLong(aliyunServiceQueryBean.getTime()) > 1) {
            DeviceListController.getInstance().aliyunService(65588, iotId, "NetInfo", null, this);
            MessageToView(Message.obtain(null, 65592, 65588, 0));
        }
    }

    /**
     * Uses the same cache flow as the other overload, but the request names one interface through
     * IfNo. Both overloads read and write the service_netcard_info row.
     */
    public void getNetCardInfo(String ifNo, String iotId) {
        AliyunServiceQueryBean aliyunServiceQueryBean = DB.getInstance().queryAliyunService(UserInfoController.getInstance().getUserInfoBean().getUserId(), iotId, "service_netcard_info");
        if (aliyunServiceQueryBean != null && !TextUtils.isEmpty(aliyunServiceQueryBean.getContent())) {
            Gson gson = new Gson();
            mNetCardInfoBean = gson.fromJson(aliyunServiceQueryBean.getContent(), NetCardInfoBean.class);
            if (mNetCardInfoBean != null) {
                MessageToView(Message.obtain(null, 65588, 0, 0, mNetCardInfoBean));
            }
        }
        if (aliyunServiceQueryBean == null || System.currentTimeMillis() - Long.parseLong(aliyunServiceQueryBean.getTime()) > 1) {
            JSONObject jsonObject = new JSONObject();
            try {
                // If the put fails, the request still goes out, with an empty parameter object.
                jsonObject.put("IfNo", ifNo);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            DeviceListController.getInstance().aliyunService(65588, iotId, "NetInfo", jsonObject, this);
            MessageToView(Message.obtain(null, 65592, 65588, 0));
        }
    }


    /**
     * 重置设备
     *
     * @param deviceId
     */
    public void resetDevice(String deviceId) {
        JSONObject jsonObject = new JSONObject();
        try {
            // The 65592 message is posted only when aliyunService returns true. Otherwise the view
            // gets nothing for this reboot.
            jsonObject.put("DelayTime", 8);
            if (DeviceListController.getInstance().aliyunService(65598, deviceId, "Reboot", jsonObject, this))
                MessageToView(Message.obtain(null, 65592, 65598, 0));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Posts 65593 for the given code before calling ShowLoadWindowUtil.dismiss. This is the same
     * message most CallBack branches post for their own code.
     */
    private void dismissLoading(int arg2) {
        MessageToView(Message.obtain(null, 65593, arg2, 0));
        ShowLoadWindowUtil.dismiss();
    }

    /**
     * 删除设备
     *
     * @param iotId
     */
    public void deletDevice(String iotId) {
        // Starts the last deletion step. The 65546 branch calls this again after 3000 ms when it
        // retries.
        DeviceListController.getInstance().deletDevice(iotId, DeviceConfigForAIPersenter.this);
    }

    public void deletDeviceToOurService(String iotId) {
        // When the controller returns false, the sequence is closed at once with 65625/65626, the
        // same message CallBack sends at the end of the chain.
        if (!DeviceListController.getInstance().deletDeviceToOurService(iotId, DeviceConfigForAIPersenter.this)) {
            MessageToView(Message.obtain(null, 65625, 65626, 0));
        }
    }

    public void deleteSharedDevice(DeviceInfoBean deviceInfoBean) {
        // The 65640 branch handles the result and may go on to delete the main device.
        DeviceListController.getInstance().deleteSharedDevice(deviceInfoBean,DeviceConfigForAIPersenter.this);
        MessageToView(Message.obtain(null, 65592, 65640, 0));

    }

    /**
     * 固件升级
     *
     * @param iotId
     * @param version
     * @param date
     * @param fileSize
     * @param md5
     * @param url
     */
    public void deviceFirmwareUpgradeCheck(String iotId, String version, String date, int fileSize, String md5, String url) {
        // The firmware check parameters are the version, build date, size, MD5 and download URL.
        // Any exception from building or sending is caught and printed, so on failure no 65636
        // ever reaches CallBack.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("Version", version);
            jsonObject.put("BuildDate", date);
            jsonObject.put("FileSize", fileSize);
            jsonObject.put("Md5", md5);
            jsonObject.put("FirmwareUrl", url);

            DeviceListController.getInstance().aliyunService(65636, iotId, "UpgradeFirmware", jsonObject, this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * 查询固件升级进度
     *
     * @param iotId
     */
    public void deviceFirmwareUpgradeProgress(String iotId) {
        try {
            // Progress query with no parameters. Exceptions are swallowed the same way as in the
            // check.
            DeviceListController.getInstance().aliyunService(65637, iotId, "GetUpgradeProgress", null, this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 固件升级
     *
     * @param iotId
     * @param version
     * @param date
     * @param md5
     * @param url
     */
    public void deviceFirmwareUpgradeRequest(String iotId, String version, String date, String md5, String url) {
        // The 65635 branch handles the result and treats arg1 1 as failure.
        DeviceListController.getInstance().deviceFirmwareUpgradeRequest(iotId, version, date, md5, url, this);
        MessageToView(Message.obtain(null, 65592, 65635, 0));
    }

    /**
     * 设备重启
     *
     * @param iotId
     * @param url
     * @param payload
     * @param length
     */
    public void deviceReboot(String iotId, String url, String payload, int length) {
        // TransControlv2 wrapper with TransType 1, Opt 1 and PayloadType 0. PayloadLen is sent as
        // the caller gives it and is not checked against payload. No 65592 is posted for code
        // 66307.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("TransType", 1);
            jsonObject.put("Opt", 1);
            jsonObject.put("TransUrl", url);
            jsonObject.put("PayloadType", 0);
            jsonObject.put("PayloadLen", length);
            jsonObject.put("Payload", payload);
            DeviceListController.getInstance().aliyunService(66307, iotId, "TransControlv2", jsonObject, this);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 修改设备名称
     *
     * @param iotId
     * @param nickName
     */
    public void editDeviceName(String iotId, String nickName) {
        // The 65545 branch handles the result and copies the new nickname into
        // DeviceListController.
        DeviceListController.getInstance().editDeviceName(iotId, nickName, this);
        MessageToView(Message.obtain(null, 65592, 65545, 0));
    }

    /**
     * 查找设备密码
     *
     * @param deviceId
     * @param id
     * @param type
     * @param password
     */
    public void findDevicePsw(String deviceId, String id, int type, String password) {
        // Goes through UserInfoController, not DeviceListController. The 66048 branch handles the
        // result.
        UserInfoController.getInstance().findDevicePassword(deviceId, id, type, password, this);
        MessageToView(Message.obtain(null, 65592, 66048, 0));
    }

    /**
     * 获取ai语音配置
     *
     * @param iotId
     * @param switchConfig
     */
    public void getAIVoiceConfig(String iotId, int switchConfig) {
        JSONObject jsonObject = new JSONObject();
        try {

            // Query form of AudioAlarmConfig: Method 1, with Dev and Channel fixed at 1. The
            // caller picks the result code, and no 65592 is posted for it.
            jsonObject.put("Method", 1);
            jsonObject.put("Dev", 1);
            jsonObject.put("Channel", 1);

            jsonObject.toString();

            DeviceListController.getInstance().aliyunService(switchConfig, iotId, "AudioAlarmConfig", jsonObject, this);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取配置项
     *
     * @param iotId
     * @param url
     * @param payload
     * @param length
     * @param switchConfig
     */
    public void getAlarmConfig(String iotId, String url, String payload, int length, int switchConfig) {
        // Generic TransControlv2 read: TransType 1, Opt 1 and PayloadType 0, with the URL, payload
        // and length from the caller. The caller's code picks the CallBack branch, and the view
        // gets 65592 with that code.
        JSONObject jsonObject = new JSONObject();
        try {

            jsonObject.put("TransType", 1);
            jsonObject.put("Opt", 1);
            jsonObject.put("TransUrl", url);
            jsonObject.put("PayloadType", 0);
            jsonObject.put("PayloadLen", length);
            jsonObject.put("Payload", payload);
            DeviceListController.getInstance().aliyunService(switchConfig, iotId, "TransControlv2", jsonObject, this);
            MessageToView(Message.obtain(null, 65592, switchConfig, 0));
        } catch (JSONException e) {
            e.printStackTrace();
        }


    }

    /**
     * 获取告警联动语音配置信息
     *
     * @param iotId
     * @param url
     * @param payload
     * @param length
     * @param deviceListAlarmLinkGet
     */
    public void getAlarmLink(String iotId, String url, String payload, int length, int deviceListAlarmLinkGet) {
        // Same request as getAlarmConfig, but no 65592 is posted.
        JSONObject jsonObject = new JSONObject();
        try {

            jsonObject.put("TransType", 1);
            jsonObject.put("Opt", 1);
            jsonObject.put("TransUrl", url);
            jsonObject.put("PayloadType", 0);
            jsonObject.put("PayloadLen", length);
            jsonObject.put("Payload", payload);
            jsonObject.toString();

            DeviceListController.getInstance().aliyunService(deviceListAlarmLinkGet, iotId, "TransControlv2", jsonObject, this);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取告警联动设置
     *
     * @param deviceId
     */
    public void getAlarmSwitchValue(String deviceId) {
        // The 1048661 branch handles the result and sends only the alarm switch value.
        DeviceListController.getInstance().getAlarmSwitchValue(deviceId, this);
        MessageToView(Message.obtain(null, 65592, 1048661, 0));
    }

    /**
     * Null until getDeviceBaseInfoAbility finds a cached row or a 65583 success arrives.
     */
    public BaseInfoAbilityBean getBaseInfoAbilityBean() {
        return mBaseInfoAbilityBean;
    }

    /**
     * Uses the cache-then-refresh flow of getNetCardInfo on the service_Channel_info row, which
     * the 65586 branch fills with renamed channels. The request sends Mode 0.
     */
    public void getChannelInfo(String iotId) {
        AliyunServiceQueryBean aliyunServiceQueryBean = DB.getInstance().queryAliyunService(UserInfoController.getInstance().getUserInfoBean().getUserId(), iotId, "service_Channel_info");
        if (aliyunServiceQueryBean != null && !TextUtils.isEmpty(aliyunServiceQueryBean.getContent())) {
            Gson gson = new Gson();
            mChannelListInfoBean = gson.fromJson(aliyunServiceQueryBean.getContent(), ChannelListInfoBean.class);
            if (mChannelListInfoBean != null) {
                MessageToView(Message.obtain(null, 65586, 0, 0, mChannelListInfoBean));
            }
        }

        if (aliyunServiceQueryBean == null || System.currentTimeMillis() - Long.parseLong(aliyunServiceQueryBean.getTime()) > 1) {
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("Mode", 0);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            DeviceListController.getInstance().aliyunService(65586, iotId, "ChannelStatus", jsonObject, this);
            MessageToView(Message.obtain(null, 65592, 65586, 0));
        }
    }

    /**
     * The 65550 branch handles the result and stores the sorted child list under this device.
     */
    public void getChildDevice(DeviceInfoBean deviceInfoBean) {
        DeviceListController.getInstance().getChildDevice(deviceInfoBean, this);
        MessageToView(Message.obtain(null, 65592, 65550, 0));
    }


    /**
     * This query has no cache. The 65656 branch handles the result and forwards only a non-empty
     * card list.
     */
    public void getNetCardCollection(String iotId) {
        DeviceListController.getInstance().aliyunService(65656, iotId, "NetCardCollection", null, this);
        MessageToView(Message.obtain(null, 65592, 65656, 0));
    }

    /**
     * 获取夏令时数据
     *
     * @param iotId
     * @param i
     */
    public void getDaylightSavingTime(String iotId, int i) {
        // Nothing from the daylight_saving_time row is shown. The row is only used to decide
        // whether to send SummerTimeConfig with the caller's Method.
        AliyunServiceQueryBean aliyunServiceQueryBean = DB.getInstance().queryAliyunService(UserInfoController.getInstance().getUserInfoBean().getUserId(), iotId, "daylight_saving_time");


        // Uses the same freshness rule as the other getters: a missing row, or a stored time more
        // than 1 below the current time, sends the request.
        if (aliyunServiceQueryBean == null || System.currentTimeMillis() - Long.parseLong(aliyunServiceQueryBean.getTime()) > 1) {

            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("Method", i);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            DeviceListController.getInstance().aliyunService(65649, iotId, "SummerTimeConfig", jsonObject, this);
            MessageToView(Message.obtain(null, 65592, 65649, 0));

        }
    }


    /**
     * 设置夏令时
     *
     * @param iotId
     * @param jsonObject
     */
    public void setDaylightSavingTime(String iotId, JSONObject jsonObject) {
        // Sends the caller's JSONObject unchanged under the getter's code, so the 65649 branch
        // handles both. arg2 then decides whether that branch shows a toast or forwards a bean.
        DeviceListController.getInstance().aliyunService(65649, iotId, "SummerTimeConfig", jsonObject, this);
        MessageToView(Message.obtain(null, 65592, 65649, 0));
    }


    /**
     * The 65611 branch handles the result and builds a DevicePushSetBean keyed by event name.
     */
    public void getPushSet(String iotId) {
        DeviceListController.getInstance().getPushSet(iotId, this);
        MessageToView(Message.obtain(null, 65592, 65611, 0));
    }


    /**
     * Cache-then-refresh with no replay message: a cached row only fills mBaseInfoAbilityBean.
     */
    public void getDeviceBaseInfoAbility(String iotId) {
        AliyunServiceQueryBean aliyunServiceQueryBean = DB.getInstance().queryAliyunService(UserInfoController.getInstance().getUserInfoBean().getUserId(), iotId, "service_BaseinfoAbility");
        if (aliyunServiceQueryBean != null && !TextUtils.isEmpty(aliyunServiceQueryBean.getContent())) {
            Gson gson = new Gson();
            mBaseInfoAbilityBean = gson.fromJson(aliyunServiceQueryBean.getContent(), BaseInfoAbilityBean.class);
        }
        if (aliyunServiceQueryBean == null || System.currentTimeMillis() - Long.parseLong(aliyunServiceQueryBean.getTime()) > 1) {
            DeviceListController.getInstance().aliyunService(65583, iotId, "BaseInfoAbility", null, this);
            MessageToView(Message.obtain(null, 65592, 65583, 0));
        }
    }

    /**
     * 获取电摩
     *
     * @param iotId
     * @param url
     * @param payload
     * @param length
     */
    public void getDeviceEbike(String iotId, String url, String payload, int length) {
        // Ebike read with Opt 1 under code 65799. Its result is forwarded by the pass-through
        // group in CallBack.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("TransType", 1);
            jsonObject.put("Opt", 1);
            jsonObject.put("TransUrl", url);
            jsonObject.put("PayloadType", 0);
            jsonObject.put("PayloadLen", length);
            jsonObject.put("Payload", payload);
            DeviceListController.getInstance().aliyunService(65799, iotId, "TransControlv2", jsonObject, this);
            MessageToView(Message.obtain(null, 65592, 65799, 0));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 设置电摩
     *
     * @param iotId
     * @param url
     * @param payload
     * @param length
     */
    public void setDeviceEbike(String iotId, String url, String payload, int length) {
        // Ebike write with Opt 0 under code 65800. Its result toast uses the electrocar label.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("TransType", 1);
            jsonObject.put("Opt", 0);
            jsonObject.put("TransUrl", url);
            jsonObject.put("PayloadType", 0);
            jsonObject.put("PayloadLen", length);
            jsonObject.put("Payload", payload);
            DeviceListController.getInstance().aliyunService(65800, iotId, "TransControlv2", jsonObject, this);
            MessageToView(Message.obtain(null, 65592, 65800, 0));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取电摩联动信息
     *
     * @param iotId
     * @param url
     * @param payload
     * @param length
     */
    public void getDeviceEbikeLink(String iotId, String url, String payload, int length) {
        // Ebike link read under code 65801. Its result is forwarded by the pass-through group.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("TransType", 1);
            jsonObject.put("Opt", 1);
            jsonObject.put("TransUrl", url);
            jsonObject.put("PayloadType", 0);
            jsonObject.put("PayloadLen", length);
            jsonObject.put("Payload", payload);
            jsonObject.toString();
            DeviceListController.getInstance().aliyunService(65801, iotId, "TransControlv2", jsonObject, this);
            MessageToView(Message.obtain(null, 65592, 65801, 0));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取设备联动信息
     *
     * @param iotId
     * @param url
     * @param payload
     * @param length
     */
    public void getDeviceLink(String iotId, String url, String payload, int length, int switchConfig) {
        // Link read under the caller's code, which is also posted with 65592.
        JSONObject jsonObject = new JSONObject();
        try {

            jsonObject.put("TransType", 1);
            jsonObject.put("Opt", 1);
            jsonObject.put("TransUrl", url);
            jsonObject.put("PayloadType", 0);
            jsonObject.put("PayloadLen", length);
            jsonObject.put("Payload", payload);
            jsonObject.toString();
            DeviceListController.getInstance().aliyunService(switchConfig, iotId, "TransControlv2", jsonObject, this);
            MessageToView(Message.obtain(null, 65592, switchConfig, 0));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取人员配置信息
     *
     * @param iotId
     * @param url
     * @param payload
     * @param length
     */
    public void getDevicePerson(String iotId, String url, String payload, int length) {
        // Person config read under code 65792. Its result is forwarded by the pass-through group.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("TransType", 1);
            jsonObject.put("Opt", 1);
            jsonObject.put("TransUrl", url);
            jsonObject.put("PayloadType", 0);
            jsonObject.put("PayloadLen", length);
            jsonObject.put("Payload", payload);
            DeviceListController.getInstance().aliyunService(65792, iotId, "TransControlv2", jsonObject, this);
            MessageToView(Message.obtain(null, 65592, 65792, 0));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取开关信息
     *
     * @param iotId
     * @param url
     * @param payload
     * @param length
     */
    public void getDevicePersonEable(String iotId, String url, String payload, int length) {
        // Read under code 65809. Its result is forwarded by the pass-through group.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("TransType", 1);
            jsonObject.put("Opt", 1);
            jsonObject.put("TransUrl", url);
            jsonObject.put("PayloadType", 0);
            jsonObject.put("PayloadLen", length);
            jsonObject.put("Payload", payload);
            DeviceListController.getInstance().aliyunService(65809, iotId, "TransControlv2", jsonObject, this);
            MessageToView(Message.obtain(null, 65592, 65809, 0));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取人员联动信息
     *
     * @param iotId
     * @param url
     * @param payload
     * @param length
     */
    public void getDevicePersonLink(String iotId, String url, String payload, int length) {
        // Person link read under code 65795. Its result is forwarded by the pass-through group.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("TransType", 1);
            jsonObject.put("Opt", 1);
            jsonObject.put("TransUrl", url);
            jsonObject.put("PayloadType", 0);
            jsonObject.put("PayloadLen", length);
            jsonObject.put("Payload", payload);
            jsonObject.toString();
            DeviceListController.getInstance().aliyunService(65795, iotId, "TransControlv2", jsonObject, this);
            MessageToView(Message.obtain(null, 65592, 65795, 0));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取人员声音配置
     *
     * @param iotId
     * @param url
     * @param payload
     * @param length
     */
    public void getDevicePersonSound(String iotId, String url, String payload, int length) {
        // Person sound read under code 65794. Its result is forwarded by the pass-through group.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("TransType", 1);
            jsonObject.put("Opt", 1);
            jsonObject.put("TransUrl", url);
            jsonObject.put("PayloadType", 0);
            jsonObject.put("PayloadLen", length);
            jsonObject.put("Payload", payload);
            DeviceListController.getInstance().aliyunService(65794, iotId, "TransControlv2", jsonObject, this);
            MessageToView(Message.obtain(null, 65592, 65794, 0));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取设备属性
     *
     * @param deviceId
     */
    public void getDeviceProperty(String deviceId) {
        // The 65568 branch handles the result and updates the property stored in
        // DeviceListController.
        DeviceListController.getInstance().getDeviceProperty(deviceId, this);
        MessageToView(Message.obtain(null, 65592, 65568, 0));
    }

    /**
     * 获取智能开关数据
     *
     * @param ailink
     * @param iotId
     * @param url
     * @param payload
     * @param length
     */
    public void getDeviceSmartEable(int ailink, String iotId, String url, String payload, int length) {
        // Read under the caller's code. ailink is used only as that code and in the 65592 message.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("TransType", 1);
            jsonObject.put("Opt", 1);
            jsonObject.put("TransUrl", url);
            jsonObject.put("PayloadType", 0);
            jsonObject.put("PayloadLen", length);
            jsonObject.put("Payload", payload);
            DeviceListController.getInstance().aliyunService(ailink, iotId, "TransControlv2", jsonObject, this);
            MessageToView(Message.obtain(null, 65592, ailink, 0));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取磁盘信息
     *
     * @param iotId
     * @param url
     * @param payload
     * @param length
     */
    public void getDiskInfo(String iotId, String url, String payload, int length) {
        // Disk read under code 66304. Its result is forwarded by the disk pass-through group.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("TransType", 1);
            jsonObject.put("Opt", 1);
            jsonObject.put("TransUrl", url);
            jsonObject.put("PayloadType", 0);
            jsonObject.put("PayloadLen", length);
            jsonObject.put("Payload", payload);
            DeviceListController.getInstance().aliyunService(66304, iotId, "TransControlv2", jsonObject, this);
            MessageToView(Message.obtain(null, 65592, 66304, 0));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取磁盘信息
     *
     * @param iotId
     * @param url
     * @param payload
     * @param length
     */
    public void getDiskInfoForUpdata(String iotId, String url, String payload, int length) {
        // Disk read under code 65685, handled by the same pass-through group as getDiskInfo.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("TransType", 1);
            jsonObject.put("Opt", 1);
            jsonObject.put("TransUrl", url);
            jsonObject.put("PayloadType", 0);
            jsonObject.put("PayloadLen", length);
            jsonObject.put("Payload", payload);
            DeviceListController.getInstance().aliyunService(65685, iotId, "TransControlv2", jsonObject, this);
            MessageToView(Message.obtain(null, 65592, 65685, 0));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取nvr磁盘信息
     *
     * @param iotId
     * @param url
     * @param payload
     * @param length
     */
    public void getDiskNVRInfo(String iotId, String url, String payload, int length) {
        // NVR disk read under code 66308, in the disk pass-through group.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("TransType", 1);
            jsonObject.put("Opt", 1);
            jsonObject.put("TransUrl", url);
            jsonObject.put("PayloadType", 0);
            jsonObject.put("PayloadLen", length);
            jsonObject.put("Payload", payload);
            DeviceListController.getInstance().aliyunService(66308, iotId, "TransControlv2", jsonObject, this);
            MessageToView(Message.obtain(null, 65592, 66308, 0));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取nvr的磁盘格式化进度
     *
     * @param iotId
     * @param url
     * @param payload
     * @param length
     */
    public void getDiskNVRProgress(String iotId, String url, String payload, int length) {
        // NVR format progress read under code 66310. No 65592 is posted.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("TransType", 1);
            jsonObject.put("Opt", 1);
            jsonObject.put("TransUrl", url);
            jsonObject.put("PayloadType", 0);
            jsonObject.put("PayloadLen", length);
            jsonObject.put("Payload", payload);
            DeviceListController.getInstance().aliyunService(66310, iotId, "TransControlv2", jsonObject, this);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 查询磁盘格式化进度
     *
     * @param iotId
     * @param url
     * @param payload
     * @param length
     */
    public void getDiskProgress(String iotId, String url, String payload, int length) {
        // Format progress read under code 66306, in the disk pass-through group.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("TransType", 1);
            jsonObject.put("Opt", 1);
            jsonObject.put("TransUrl", url);
            jsonObject.put("PayloadType", 0);
            jsonObject.put("PayloadLen", length);
            jsonObject.put("Payload", payload);
            DeviceListController.getInstance().aliyunService(66306, iotId, "TransControlv2", jsonObject, this);
            MessageToView(Message.obtain(null, 65592, 66306, 0));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取一键驾驶配置
     *
     * @param deviceInfoBean
     */
    public void getDriveSetBean(DeviceInfoBean deviceInfoBean) {
        // Builds the drive read in two layers. The inner data bean (Ch 1, Dev 1, Type 0, empty
        // Data) is serialized to text. The outer TransControlV2Bean then carries that text as
        // Payload, with TransUrl frmOneKeyDriveCfg.
        TransControlV2DataBean transControlV2DataBean = new TransControlV2DataBean();
        transControlV2DataBean.setCh(1);
        transControlV2DataBean.setDev(1);
        transControlV2DataBean.setType(0);
        transControlV2DataBean.setData(new JsonObject());
        TransControlV2Bean transControlV2Bean = new TransControlV2Bean();
        transControlV2Bean.setTransType(1);
        transControlV2Bean.setOpt(1);
        transControlV2Bean.setPayloadType(0);
        Gson gson = new Gson();
        String temp = gson.toJson(transControlV2DataBean);
        // PayloadLen is the String length of the inner JSON text, counted in UTF-16 chars. For
        // example, a 40-character payload text gives 40.
        transControlV2Bean.setPayloadLen(temp.length());
        transControlV2Bean.setPayload(temp);
        transControlV2Bean.setTransUrl("frmOneKeyDriveCfg");
        String tempTransControlBean = gson.toJson(transControlV2Bean);
        try {
            // The Gson text is parsed again into an org.json JSONObject because aliyunService
            // takes that type. If parsing fails, nothing is sent.
            JSONObject jsonObject = new JSONObject(tempTransControlBean);
            DeviceListController.getInstance().aliyunService(65713, deviceInfoBean.getDeviceId(), "TransControlv2", jsonObject, this);
            MessageToView(Message.obtain(null, 65592, 65713, 0));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 设备端请求能力集作处理
     *
     * @param iotId
     */
    public void getDiveceAbility(String iotId) {
        // The status starts at START_REQUEST. A cache hit loads mDeviceAbilityBean and moves the
        // status to NO_REQUEST. A refresh moves it to REQUESTING until the 65582 branch sets it
        // back.
        nowRequestAbilityStatus = RequestAbilityStatus.START_REQUEST;
        AliyunServiceQueryBean aliyunServiceQueryBean = DB.getInstance().queryAliyunService(UserInfoController.getInstance().getUserInfoBean().getUserId(), iotId, "service_DeviceAbility");
        if (aliyunServiceQueryBean != null && !TextUtils.isEmpty(aliyunServiceQueryBean.getContent())) {
            Gson gson = new Gson();
            mDeviceAbilityBean = gson.fromJson(aliyunServiceQueryBean.getContent(), DeviceAbilityBean.class);
            nowRequestAbilityStatus = RequestAbilityStatus.NO_REQUEST;
        }

        // A refresh is sent when no bean is held, no row exists, or the stored time is more than 1
        // below now. No 65592 is posted for it.
        if (mDeviceAbilityBean == null || aliyunServiceQueryBean == null || System.currentTimeMillis() - Long.parseLong(aliyunServiceQueryBean.getTime()) > 1) {
            DeviceListController.getInstance().aliyunService(65582, iotId, "DevConfigAbility", null, this);
            nowRequestAbilityStatus = RequestAbilityStatus.REQUESTING;
        }
    }

    /**
     * Can still hold the ability set of a device queried earlier, until a cache hit or a 65582
     * success replaces it.
     */
    public DeviceAbilityBean getDeviceAbilityBean() {
        return mDeviceAbilityBean;
    }

    /**
     * 获取麦克风音量
     *
     * @param deviceInfoBean
     */
    public void getMicrophoneVolume(DeviceInfoBean deviceInfoBean) {
        // Only devices of list type 1 are queried; others get no request and no message. The
        // request uses the two-layer build of getDriveSetBean, with TransUrl frmAudioPara and code
        // 65709.
        if (deviceInfoBean.getDeviceListType() == 1) {
            TransControlV2DataBean transControlV2DataBean = new TransControlV2DataBean();
            transControlV2DataBean.setCh(1);
            transControlV2DataBean.setDev(1);
            transControlV2DataBean.setType(0);
            transControlV2DataBean.setData(new JsonObject());
            TransControlV2Bean transControlV2Bean = new TransControlV2Bean();
            transControlV2Bean.setTransType(1);
            transControlV2Bean.setOpt(1);
            transControlV2Bean.setPayloadType(0);
            Gson gson = new Gson();
            String temp = gson.toJson(transControlV2DataBean);
            transControlV2Bean.setPayloadLen(temp.length());
            transControlV2Bean.setPayload(temp);
            transControlV2Bean.setTransUrl("frmAudioPara");
            String tempTransControlBean = gson.toJson(transControlV2Bean);
            try {
                JSONObject jsonObject = new JSONObject(tempTransControlBean);
                DeviceListController.getInstance().aliyunService(65709, deviceInfoBean.getDeviceId(), "TransControlv2", jsonObject, this);
                MessageToView(Message.obtain(null, 65592, 65709, 0));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 获取设备推送时间
     **/
    public void getPushTime(String iotId) {
        // The 65659 branch handles the result and carries the eventInterval integer.
        DeviceListController.getInstance().getPushTime(iotId, this);
        MessageToView(Message.obtain(null, 65592, 65659, 0));
    }

    /**
     * 时间校准
     *
     * @param iotId
     * @param i
     */
    public void getTimeSet(String iotId, int i) {
        // The service_time_set row only gates the TimeConfig request and is never replayed to the
        // view.
        AliyunServiceQueryBean aliyunServiceQueryBean = DB.getInstance().queryAliyunService(UserInfoController.getInstance().getUserInfoBean().getUserId(), iotId, "service_time_set");


        if (aliyunServiceQueryBean == null || System.currentTimeMillis() - Long.parseLong(aliyunServiceQueryBean.getTime()) > 1) {

            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("Method", i);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            DeviceListController.getInstance().aliyunService(65590, iotId, "TimeConfig", jsonObject, this);
            MessageToView(Message.obtain(null, 65592, 65590, 0));

        }

    }

    /**
     * 推送时间设置
     *
     * @param iotId
     * @param i
     */
    public void setPushTime(String iotId, int i) {
        // The 65660 branch handles the result and only shows a toast.
        DeviceListController.getInstance().setPushTime(iotId, i, this);
        MessageToView(Message.obtain(null, 65592, 65660, 0));
    }


    /**
     * Uses the same DevInfo service as getDeviceBaseInfo but under code 69888, so its result skips
     * caching and 65593.
     */
    public void testGetDeviceBaseInfo(String iotId) {
        DeviceListController.getInstance().aliyunService(69888, iotId, "DevInfo", null, this);
    }

    /**
     * Replays the cached base info as 65584 and then refreshes, so the view can get two 65584
     * messages for one call.
     */
    public void getDeviceBaseInfo(String iotId) {
        AliyunServiceQueryBean aliyunServiceQueryBean = DB.getInstance().queryAliyunService(UserInfoController.getInstance().getUserInfoBean().getUserId(), iotId, "service_Baseinfo");
        if (aliyunServiceQueryBean != null && !TextUtils.isEmpty(aliyunServiceQueryBean.getContent())) {
            Gson gson = new Gson();
            mDeviceBaseInfoBean = gson.fromJson(aliyunServiceQueryBean.getContent(), DeviceBaseInfoBean.class);
            if (mDeviceBaseInfoBean != null) {
                MessageToView(Message.obtain(null, 65584, 0, 0, mDeviceBaseInfoBean));
            }
        }

        if (aliyunServiceQueryBean == null || System.currentTimeMillis() - Long.parseLong(aliyunServiceQueryBean.getTime()) > 1) {
            DeviceListController.getInstance().aliyunService(65584, iotId, "DevInfo", null, this);
            MessageToView(Message.obtain(null, 65592, 65584, 0));
        }

    }

    /**
     * 获取智能能力
     *
     * @param iotId
     * @param url
     * @param payload
     * @param length
     */
    public void getSmartAbility(String iotId, String url, String payload, int length, int switchConfig) {
        // Read under the caller's code, with no 65592 message.
        JSONObject jsonObject = new JSONObject();
        try {

            jsonObject.put("TransType", 1);
            jsonObject.put("Opt", 1);
            jsonObject.put("TransUrl", url);
            jsonObject.put("PayloadType", 0);
            jsonObject.put("PayloadLen", length);
            jsonObject.put("Payload", payload);
            DeviceListController.getInstance().aliyunService(switchConfig, iotId, "TransControlv2", jsonObject, this);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 透传数据
     *
     * @param iotId
     * @param url
     * @param payload
     * @param length
     */
    public void transData(String iotId, String url, String payload, int length, int type, int optType) {
        // Generic TransControlv2 call in which the caller sets both Opt and the code. 65592 is
        // posted with that code.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("TransType", 1);
            jsonObject.put("Opt", optType);
            jsonObject.put("TransUrl", url);
            jsonObject.put("PayloadType", 0);
            jsonObject.put("PayloadLen", length);
            jsonObject.put("Payload", payload);
            DeviceListController.getInstance().aliyunService(type, iotId, "TransControlv2", jsonObject, this);
            MessageToView(Message.obtain(null, 65592, type, 0));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    /**
     * Returns the status set by getDiveceAbility and the 65582 branch.
     */
    public RequestAbilityStatus getNowRequestAbilityStatus() {
        return nowRequestAbilityStatus;
    }

    /**
     * 获取nvr通道ai语音配置
     *
     * @param iotId
     * @param switchConfig
     * @param channel
     */
    public void getNvrAIVoiceConfig(String iotId, int switchConfig, int channel) {
        // AudioAlarmConfig query like getAIVoiceConfig, but for the given NVR channel.
        JSONObject jsonObject = new JSONObject();
        try {

            jsonObject.put("Method", 1);
            jsonObject.put("Dev", 1);
            jsonObject.put("Channel", channel);

            jsonObject.toString();

            DeviceListController.getInstance().aliyunService(switchConfig, iotId, "AudioAlarmConfig", jsonObject, this);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 删除设备前重启设备
     *
     * @param iotId
     * @param delayTime
     */
    public void resetDeviceForDelet(String iotId, int delayTime) {
        // First deletion step: a reboot with the caller's DelayTime under code 65621, then
        // 65624/65626 to open the sequence. When the 65621 result arrives, that branch calls
        // deletDeviceToOurService.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("DelayTime", delayTime);
            DeviceListController.getInstance().aliyunService(65621, iotId, "Reboot", jsonObject, this);
            MessageToView(Message.obtain(null, 65624, 65626, 0));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 恢复默认设置
     *
     * @param deviceInfoBean
     * @param mFlagValue
     */
    public void restoreDefault(DeviceInfoBean deviceInfoBean, int mFlagValue) {
        // Stored before the request is sent, because the 65599 branch reads it when the result
        // arrives.
        this.mFlagValue = mFlagValue;
        JSONObject jsonObject = new JSONObject();
        try {
            // Modes 0 and 2 set all five flags to 1. Mode 1 sends 0 for Network, Alarm, Account
            // and OtherCfg and keeps only IoTReboot at 1. Any other mode sends an empty object.
            // For example, restoreDefault(device, 1) sends Network 0, Alarm 0, Account 0, OtherCfg
            // 0 and IoTReboot 1, and its result leads into deletDeviceToOurService.
            if (mFlagValue == 0 || mFlagValue == 2) {
                jsonObject.put("Network", 1);
                jsonObject.put("Alarm", 1);
                jsonObject.put("Account", 1);
                jsonObject.put("OtherCfg", 1);
                jsonObject.put("IoTReboot", 1);
            } else if (mFlagValue == 1) {
                jsonObject.put("Network", 0);
                jsonObject.put("Alarm", 0);
                jsonObject.put("Account", 0);
                jsonObject.put("OtherCfg", 0);
                jsonObject.put("IoTReboot", 1);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // 65592 is posted only when aliyunService returns true.
        if (DeviceListController.getInstance().aliyunService(65599, deviceInfoBean.getDeviceId(), "RestoreDefault", jsonObject, this)) {
            MessageToView(Message.obtain(null, 65592, 65599, 0));
        }
    }

    /**
     * 设置ai语音配置
     *
     * @param iotId
     * @param switchConfig
     * @param ResList
     */
    public void setAIVoiceConfig(String iotId, int switchConfig, String ResList) {
        // Write form of AudioAlarmConfig: Method 2, with Dev and Channel at 1. ResList is put as a
        // String, so it is sent as a single JSON string value, not as a nested array.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("Method", 2);
            jsonObject.put("Dev", 1);
            jsonObject.put("Channel", 1);

            jsonObject.put("ResList", ResList);

            jsonObject.toString();

            DeviceListController.getInstance().aliyunService(switchConfig, iotId, "AudioAlarmConfig", jsonObject, this);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 设置告警联动配置
     *
     * @param iotId
     * @param switchConfig
     */
    public void setAlarmLink(String iotId, String url, String payload, int length, int switchConfig) {
        // Alarm link write with Opt 0 under the caller's code, which is also posted with 65592.
        JSONObject jsonObject = new JSONObject();
        try {

            jsonObject.put("TransType", 1);
            jsonObject.put("Opt", 0);
            jsonObject.put("TransUrl", url);
            jsonObject.put("PayloadType", 0);
            jsonObject.put("PayloadLen", length);
            jsonObject.put("Payload", payload);
            jsonObject.toString();
            DeviceListController.getInstance().aliyunService(switchConfig, iotId, "TransControlv2", jsonObject, this);
            MessageToView(Message.obtain(null, 65592, switchConfig, 0));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 设置告警联动设置
     *
     * @param deviceId
     * @param alarmSwitchValue
     */
    public void setAlarmSwitchValue(String deviceId, int alarmSwitchValue) {
        // The 1048662 branch handles the result.
        DeviceListController.getInstance().setAlarmSwitchValue(deviceId, alarmSwitchValue, this);
        MessageToView(Message.obtain(null, 65592, 1048662, 0));
    }

    /**
     * 设置联动配置
     *
     * @param iotId
     * @param url
     * @param payload
     * @param length
     */
    public void setDeviceLink(String iotId, String url, String payload, int length, int switchConfig) {
        // Link write with Opt 0 under the caller's code.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("TransType", 1);
            jsonObject.put("Opt", 0);
            jsonObject.put("TransUrl", url);
            jsonObject.put("PayloadType", 0);
            jsonObject.put("PayloadLen", length);
            jsonObject.put("Payload", payload);
            DeviceListController.getInstance().aliyunService(switchConfig, iotId, "TransControlv2", jsonObject, this);
            MessageToView(Message.obtain(null, 65592, switchConfig, 0));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Person link write under code 65796. The result text is sent to the view as the message
     * object.
     */
    public void setDevicePersonLink(String iotId, String url, String payload, int length) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("TransType", 1);
            jsonObject.put("Opt", 0);
            jsonObject.put("TransUrl", url);
            jsonObject.put("PayloadType", 0);
            jsonObject.put("PayloadLen", length);
            jsonObject.put("Payload", payload);
            DeviceListController.getInstance().aliyunService(65796, iotId, "TransControlv2", jsonObject, this);
            MessageToView(Message.obtain(null, 65592, 65796, 0));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 设置人员配置信息
     *
     * @param iotId
     * @param url
     * @param payload
     * @param length
     */
    public void setDevicePerson(String iotId, String url, String payload, int length) {
        // Person config write under code 65793. Its result toast uses the smart_string_person
        // label.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("TransType", 1);
            jsonObject.put("Opt", 0);
            jsonObject.put("TransUrl", url);
            jsonObject.put("PayloadType", 0);
            jsonObject.put("PayloadLen", length);
            jsonObject.put("Payload", payload);
            DeviceListController.getInstance().aliyunService(65793, iotId, "TransControlv2", jsonObject, this);
            MessageToView(Message.obtain(null, 65592, 65793, 0));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 设置电摩联动信息
     *
     * @param iotId
     * @param url
     * @param payload
     * @param length
     */
    public void setDeviceEbikeLink(String iotId, String url, String payload, int length) {
        // Ebike link write under code 65808. The result text is sent to the view as the message
        // object.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("TransType", 1);
            jsonObject.put("Opt", 0);
            jsonObject.put("TransUrl", url);
            jsonObject.put("PayloadType", 0);
            jsonObject.put("PayloadLen", length);
            jsonObject.put("Payload", payload);
            DeviceListController.getInstance().aliyunService(65808, iotId, "TransControlv2", jsonObject, this);
            MessageToView(Message.obtain(null, 65592, 65808, 0));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 设置提示音数据
     *
     * @param iotId
     * @param url
     * @param payload
     * @param length
     * @param type
     */
    public void setAudio(String iotId, String url, String payload, int length, int type) {
        // Sends with Opt 1 under the caller's code but posts no 65592.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("TransType", 1);
            jsonObject.put("Opt", 1);
            jsonObject.put("TransUrl", url);
            jsonObject.put("PayloadType", 0);
            jsonObject.put("PayloadLen", length);
            jsonObject.put("Payload", payload);
            DeviceListController.getInstance().aliyunService(type, iotId, "TransControlv2", jsonObject, this);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 设置提示音数据
     *
     * @param iotId
     * @param url
     * @param payload
     * @param length
     * @param type
     */
    public void setAudioDefault(String iotId, String url, String payload, int length, int type) {
        // Same request as setAudio, plus the 65592 message with the caller's code.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("TransType", 1);
            jsonObject.put("Opt", 1);
            jsonObject.put("TransUrl", url);
            jsonObject.put("PayloadType", 0);
            jsonObject.put("PayloadLen", length);
            jsonObject.put("Payload", payload);
            DeviceListController.getInstance().aliyunService(type, iotId, "TransControlv2", jsonObject, this);
            MessageToView(Message.obtain(null, 65592, type, 0));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 设置磁盘格式化信息
     *
     * @param iotId
     * @param url
     * @param payload
     * @param length
     */
    public void setDiskFormat(String iotId, String url, String payload, int length) {
        // Disk format write with Opt 0 under code 66305.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("TransType", 1);
            jsonObject.put("Opt", 0);
            jsonObject.put("TransUrl", url);
            jsonObject.put("PayloadType", 0);
            jsonObject.put("PayloadLen", length);
            jsonObject.put("Payload", payload);
            DeviceListController.getInstance().aliyunService(66305, iotId, "TransControlv2", jsonObject, this);
            MessageToView(Message.obtain(null, 65592, 66305, 0));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 设置nvr磁盘格式化信息
     *
     * @param iotId
     * @param url
     * @param payload
     * @param length
     */
    public void setDiskNVRFormat(String iotId, String url, String payload, int length) {
        // NVR disk format write with Opt 0 under code 66309.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("TransType", 1);
            jsonObject.put("Opt", 0);
            jsonObject.put("TransUrl", url);
            jsonObject.put("PayloadType", 0);
            jsonObject.put("PayloadLen", length);
            jsonObject.put("Payload", payload);
            DeviceListController.getInstance().aliyunService(66309, iotId, "TransControlv2", jsonObject, this);
            MessageToView(Message.obtain(null, 65592, 66309, 0));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 设置一键驾驶配置
     *
     * @param driveSetBean
     * @param deviceInfoBean
     */
    public void setDriveSetBean(DriveSetBean driveSetBean, DeviceInfoBean deviceInfoBean) {

        // Write form of the two-layer drive build. The inner data bean has Type 1 and carries the
        // DriveSetBean fields as Data, while the outer Opt stays 1. The 65714 branch handles the
        // result.
        TransControlV2DataBean transControlV2DataBean = new TransControlV2DataBean();
        transControlV2DataBean.setCh(1);
        transControlV2DataBean.setDev(1);
        transControlV2DataBean.setType(1);
        // driveSetBean must not be null: toJsonTree(null) gives JsonNull, and getAsJsonObject then
        // throws.
        transControlV2DataBean.setData(new Gson().toJsonTree(driveSetBean).getAsJsonObject());
        TransControlV2Bean transControlV2Bean = new TransControlV2Bean();
        transControlV2Bean.setTransType(1);
        transControlV2Bean.setOpt(1);
        transControlV2Bean.setPayloadType(0);
        Gson gson = new Gson();
        String temp = gson.toJson(transControlV2DataBean);
        transControlV2Bean.setPayloadLen(temp.length());
        transControlV2Bean.setPayload(temp);
        transControlV2Bean.setTransUrl("frmOneKeyDriveCfg");
        String tempTransControlBean = gson.toJson(transControlV2Bean);
        try {
            JSONObject jsonObject = new JSONObject(tempTransControlBean);
            DeviceListController.getInstance().aliyunService(65714, deviceInfoBean.getDeviceId(), "TransControlv2", jsonObject, this);
            MessageToView(Message.obtain(null, 65592, 65714, 0));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    /**
     * Only devices of list type 1 are sent anything. It uses the layered build of setDriveSetBean,
     * with TransUrl frmAudioPara and code 65710.
     */
    public void setMicrophoneVolume(DeviceInfoBean deviceInfoBean, MicrophoneVolumeBean microphoneVolumeBean) {
        if (deviceInfoBean.getDeviceListType() == 1) {
            TransControlV2DataBean transControlV2DataBean = new TransControlV2DataBean();
            transControlV2DataBean.setCh(1);
            transControlV2DataBean.setDev(1);
            transControlV2DataBean.setType(1);
            transControlV2DataBean.setData(new Gson().toJsonTree(microphoneVolumeBean).getAsJsonObject());
            TransControlV2Bean transControlV2Bean = new TransControlV2Bean();
            transControlV2Bean.setTransType(1);
            transControlV2Bean.setOpt(1);
            transControlV2Bean.setPayloadType(0);
            Gson gson = new Gson();
            String temp = gson.toJson(transControlV2DataBean);
            transControlV2Bean.setPayloadLen(temp.length());
            transControlV2Bean.setPayload(temp);
            transControlV2Bean.setTransUrl("frmAudioPara");
            String tempTransControlBean = gson.toJson(transControlV2Bean);
            try {
                JSONObject jsonObject = new JSONObject(tempTransControlBean);
                DeviceListController.getInstance().aliyunService(65710, deviceInfoBean.getDeviceId(), "TransControlv2", jsonObject, this);
                MessageToView(Message.obtain(null, 65592, 65710, 0));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * The 65613 branch handles the result and only shows a toast.
     */
    public void setPushSet(DevicePushSetBean devicePushSetBean) {
        DeviceListController.getInstance().setPushSet(devicePushSetBean, this);
        MessageToView(Message.obtain(null, 65592, 65613, 0));

    }

    /**
     * 设置时间
     *
     * @param iotId
     * @param object
     */
    public void setTimeBean(String iotId, JSONObject object) {
        // TimeConfig write under code 65590, so the same branch as getTimeSet handles the result.
        DeviceListController.getInstance().aliyunService(65590, iotId, "TimeConfig", object, this);
        MessageToView(Message.obtain(null, 65592, 65590, 0));
    }

    /**
     * Same TimeConfig write under code 20557. On success that branch shows time_set_success
     * whatever arg2 is.
     */
    public void setTimeBean2(String iotId, JSONObject object) {
        DeviceListController.getInstance().aliyunService(20557, iotId, "TimeConfig", object, this);
        MessageToView(Message.obtain(null, 65592, 20557, 0));
    }


    /**
     * Delegates to the controller without posting 65592.
     */
    public void setDeviceProperty(String iotId, int alarmSwitchValue) {
        DeviceListController.getInstance().setDeviceProperty(iotId, alarmSwitchValue, this);
    }

    /**
     * Values of nowRequestAbilityStatus. getDiveceAbility sets START_REQUEST, then NO_REQUEST or
     * REQUESTING, and the 65582 branch ends with NO_REQUEST.
     */
    public enum RequestAbilityStatus {
        START_REQUEST,//开始请求
        REQUESTING,//现在还在请求
        NO_REQUEST,//没有再请求能力集
    }
}
