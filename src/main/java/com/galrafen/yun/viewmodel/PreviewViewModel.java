/*
 * Builds requests for a device's preview screen and routes each reply to the screen that shows it.
 * The requests cover channel status, PtzControl, presets, guard position, cruise lists, the
 * frmOneKeyDrive settings, talkback, SD status, charge state, upgrade progress, a 4G card query
 * and a cloud query. Each request method builds a JSON body and sends it with an integer code
 * through DeviceListController.aliyunService or Model.request, passing this object as the
 * callback. Many bodies are a TransControlv2 envelope that wraps a serialized inner payload.
 * Replies come back through CallBack, which switches on that code, reads success_msg or error_msg
 * from the pooled bundle according to arg1, and posts a new Message on LiveDataBusController. The
 * only state kept is the last channel list, which the ChannelStatus reply sets and
 * clearDataFor0nDestroyView clears.
 */
package com.galrafen.yun.viewmodel;

import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.aliyun.alink.linksdk.alcs.jsengine.AliyunRequestHelper;
import com.aliyun.iot.aep.sdk.framework.AApplication;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;
import com.galrafen.yun.R;
import com.galrafen.yun.bean.AliyunIoTRequest;
import com.galrafen.yun.bean.AliyunIoTResponse;
import com.galrafen.yun.bean.Card4GFlowInfoBean;
import com.galrafen.yun.bean.ChannelListInfoBean;
import com.galrafen.yun.bean.ChargeStateBean;
import com.galrafen.yun.bean.CloudNewBean;
import com.galrafen.yun.bean.DeviceInfoBean;
import com.galrafen.yun.bean.DeviceInfoHasPageResultBean;
import com.galrafen.yun.bean.DriveSetBean;
import com.galrafen.yun.bean.FirmwareUpgradeProgressBean;
import com.galrafen.yun.bean.GuardBean;
import com.galrafen.yun.bean.NetLteConfigBean;
import com.galrafen.yun.bean.OSDPayloadBean;
import com.galrafen.yun.bean.TrajectoryBean;
import com.galrafen.yun.bean.TransControlV2Bean;
import com.galrafen.yun.bean.TransControlV2DataBean;
import com.galrafen.yun.bean.VideoManageBean;
import com.galrafen.yun.controller.DeviceListController;
import com.galrafen.yun.controller.LiveDataBusController;
import com.galrafen.yun.controller.UserInfoController;
import com.galrafen.yun.other.SeeApplication;
import com.galrafen.yun.request.Model;
import com.galrafen.yun.request.location.HttpResultCallBack;
import com.galrafen.yun.request.parcelabledata.ParcelablePoolObject;
import com.galrafen.yun.util.AliyunErrorInfoUtils;
import com.galrafen.yun.util.CardFor4GUtil;
import com.galrafen.yun.util.EncryptionUtil3;
import com.galrafen.yun.util.ToastUtils;
import com.galrafen.yun.util.Utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements HttpResultCallBack so every request below can pass this as its callback. A reply
 * whose code has no case in CallBack is dropped by the default branch.
 */
public class PreviewViewModel extends BaseFragmentViewModel implements HttpResultCallBack {
    /**
     * Channel list from the latest successful 65586 reply. It is null before one arrives and after
     * clearDataFor0nDestroyView, so readers must handle null.
     */
    private ChannelListInfoBean mChannelListInfoBean;

    /**
     * Dispatches a reply on message.what, which is the code the request was sent with. In most
     * branches arg1 0 means success and any other value means failure. The 36/37 branch is the
     * exception: there arg1 == 1 marks the failure that gets a toast. message.obj must be a
     * ParcelablePoolObject, because its bundle carries success_msg, error_msg and the keys the
     * request stored.
     */
    @Override
    public void CallBack(Message message) {
        ParcelablePoolObject poolObject = (ParcelablePoolObject) message.obj;
        Bundle bundle = poolObject.getData();
        switch (message.what) {
            // Code 36 is what onRemoteListener sends PtzControl with. Only failures for commands
            // 115, 116 and 117 reach the user, as a toast. Successes and failures for any other
            // command end here with no message posted.
            case 36:
            case 37:
                if (message.arg1 == 1) {
                    int cmd = bundle.getInt("cmd");
                    if (cmd != 115 && cmd != 116 && cmd != 117) {
                        return;
                    }
                    // error_msg arrives either as a ready String or as an AliyunIoTResponse, whose
                    // localized message is shown instead.
                    Object error_msg = bundle.get("error_msg");
                    String str;
                    if (error_msg instanceof String) {
                        str = (String) error_msg;
                    } else {
                        str = ((AliyunIoTResponse) error_msg).getLocalizedMsg();
                    }
                    ToastUtils.getToastUtils().showToast(AApplication.getInstance(), str);
                } else {
                    bundle.getInt("cmd");
                }
                break;

            // These codes are passed straight through under their own code. On success the
            // fragment gets the success_msg parcelable with arg1 0. On failure it gets the
            // AliyunIoTResponse error with arg1 1.
            case 20590:
            case 20591:
            case 20592:
            case 1048722:
            case 1048724:
            case 1048725:
            case 1048726:
                if (message.arg1 == 0) {
                    LiveDataBusController.getInstance().sendBusMessage("PreviewFragment",
                            Message.obtain(null, message.what, 0, 0, bundle.getParcelable("success_msg")));
                } else {
                    AliyunIoTResponse error_msg = (AliyunIoTResponse) bundle.getParcelable("error_msg");
                    LiveDataBusController.getInstance().sendBusMessage("PreviewFragment",
                            Message.obtain(null, message.what, 1, 0, error_msg));
                }
                break;

            // Code 20753 is the card query sent by queryFlow. On success the reply bean is tagged
            // with the iotId that queryFlow stored in the request bundle, so the fragment can
            // match the result to its device.
            case 20753:
                if (message.arg1 == 0) {
                    Card4GFlowInfoBean card4GFlowInfoBean = bundle.getParcelable("success_msg");
                    String iotId = bundle.getString("iotId");
                    card4GFlowInfoBean.setIotId(iotId);
                    LiveDataBusController.getInstance().sendBusMessage("PreviewFragment",
                            Message.obtain(null, 20753, 0, 0, card4GFlowInfoBean));
                } else {
                    // The failure notice is posted before the toast check, so the fragment learns
                    // of every failure. A toast appears only when error_code is 26 and the message
                    // is a String.
                    LiveDataBusController.getInstance().sendBusMessage("PreviewFragment",
                            Message.obtain(null, 20753, 1, 0));

                    Object message1 = bundle.get("error_msg");
                    int error_code = bundle.getInt("error_code");
                    if (message1 instanceof String && error_code == 26) {
                        ToastUtils.getToastUtils().showToast(AApplication.getInstance(), (String) message1);
                    }
                }
                break;

            // Code 20768 answers prepareTalkBack. The channel list is read from the
            // ailyunServiceRequest string in the bundle, not from success_msg. Its Channels value
            // is itself a JSON array held as a string: "[1,2]" is parsed with JsonParser and Gson
            // back into the list [1, 2], which is then sent to the fragment on success.
            case 20768: {
                try {
                    String ailyunServiceRequest = bundle.getString("ailyunServiceRequest");

                    // If the request has no Channels key, the success message carries this empty
                    // list rather than null.
                    ArrayList<Integer> listv = new ArrayList<>();

                    JSONObject jsonObject = new JSONObject(ailyunServiceRequest);
                    if (jsonObject.has("Channels")) {
                        String string1 = jsonObject.getString("Channels");
                        JsonParser jsonParser = new JsonParser();
                        JsonArray list = jsonParser.parse(string1).getAsJsonArray();

                        Gson gson = new Gson();
                        listv = gson.fromJson(list, new TypeToken<List<Integer>>() {
                        }.getType());
                    }

                    if (message.arg1 == 0) {
                        LiveDataBusController.getInstance().sendBusMessage("PreviewFragment",
                                Message.obtain(null, message.what, 0, 0, listv));
                    } else {
                        AliyunIoTResponse error_msg = (AliyunIoTResponse) bundle.getParcelable("error_msg");
                        LiveDataBusController.getInstance().sendBusMessage("PreviewFragment",
                                Message.obtain(null, message.what, 1, 0, error_msg));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    LiveDataBusController.getInstance().sendBusMessage("PreviewFragment",
                            Message.obtain(null, message.what, 1, 0));
                }
            }
            break;

            // Codes 20769 and 20770 come from getSupportIntercomRadio and
            // getSupportIntercomRadio2, which both call ChIsBroadcastTalk. The code tells the
            // fragment which call the reply belongs to. Here error_msg is forwarded as a plain
            // Parcelable, without the AliyunIoTResponse cast used elsewhere.
            case 20769:
            case 20770:
                if (message.arg1 == 0) {
                    LiveDataBusController.getInstance().sendBusMessage("PreviewFragment",
                            Message.obtain(null, message.what, 0, 0, bundle.getParcelable("success_msg")));
                } else {
                    LiveDataBusController.getInstance().sendBusMessage("PreviewFragment",
                            Message.obtain(null, message.what, 1, 0, bundle.getParcelable("error_msg")));
                }
                break;

            // Code 20881 is the CruiseControl read from getTrajectory, so both outcomes go to
            // TrajectoryFragment rather than PreviewFragment.
            case 20881:
                if (message.arg1 == 0) {
                    LiveDataBusController.getInstance().sendBusMessage("TrajectoryFragment",
                            Message.obtain(null, 20881, 0, 0, bundle.getParcelable("success_msg")));
                } else {
                    AliyunIoTResponse error_msg = (AliyunIoTResponse) bundle.getParcelable("error_msg");
                    LiveDataBusController.getInstance().sendBusMessage("TrajectoryFragment",
                            Message.obtain(null, 20881, 1, 0, error_msg));
                }
                break;

            // Code 20882 is the cruise list write from setTrajectory. Like 20881 it is forwarded
            // to TrajectoryFragment with arg1 0 or 1.
            case 20882:
                if (message.arg1 == 0) {
                    LiveDataBusController.getInstance().sendBusMessage("TrajectoryFragment",
                            Message.obtain(null, 20882, 0, 0, bundle.getParcelable("success_msg")));
                } else {
                    AliyunIoTResponse error_msg = (AliyunIoTResponse) bundle.getParcelable("error_msg");
                    LiveDataBusController.getInstance().sendBusMessage("TrajectoryFragment",
                            Message.obtain(null, 20882, 1, 0, error_msg));
                }
                break;

            // Codes 20883 and 20884 are the enable and disable writes from
            // setTrajectoryOpenOrClose. Keeping separate codes lets TrajectoryFragment tell which
            // switch a reply answers.
            case 20883:
            case 20884:
                if (message.arg1 == 0) {
                    LiveDataBusController.getInstance().sendBusMessage("TrajectoryFragment",
                            Message.obtain(null, message.what, 0, 0, bundle.getParcelable("success_msg")));
                } else {
                    AliyunIoTResponse error_msg = (AliyunIoTResponse) bundle.getParcelable("error_msg");
                    LiveDataBusController.getInstance().sendBusMessage("TrajectoryFragment",
                            Message.obtain(null, message.what, 1, 0, error_msg));
                }
                break;

            // Code 65550 carries a page of child devices. On success fastjson parses the response
            // data and the children are sorted. Each child is then given its parent's channel
            // numbers and the list is stored on the parent in DeviceListController. The fragment
            // is told only after that, so the controller already holds the children when the
            // fragment reacts.
            case 65550: {
                if (message.arg1 == 0) {
                    AliyunIoTResponse responseBean = bundle.getParcelable("success_msg");
                    DeviceInfoHasPageResultBean deviceInfoHasPageResultBean = JSON.parseObject(responseBean.getData(), DeviceInfoHasPageResultBean.class);

                    AliyunIoTRequest deviceRequestBean = bundle.getParcelable("AliyunIoTRequest");
                    // The parent's iotId comes from the params of the request object, which this
                    // branch expects to find in the bundle under AliyunIoTRequest.
                    String iotId = (String) deviceRequestBean.getParams().get("iotId");
                    // The cast expects Utils.childDeviceInfoBeanSort to return an ArrayList.
                    ArrayList<DeviceInfoBean> deviceInfoBeans = (ArrayList<DeviceInfoBean>) Utils.childDeviceInfoBeanSort(deviceInfoHasPageResultBean.data);
                    DeviceListController.getInstance().childDeviceSetFatherChannelNo(iotId, deviceInfoBeans);

                    DeviceListController.getInstance().setDeviceChild(iotId, deviceInfoBeans);

                    // arg1 is forwarded as received, which is 0 on this path.
                    LiveDataBusController.getInstance().sendBusMessage("PreviewFragment",
                            Message.obtain(null, 65550, message.arg1, 0, deviceInfoHasPageResultBean));
                } else {
                    // On failure the fragment gets a readable String. It is error_msg itself, or
                    // the AliyunErrorInfoUtils text for the response code, or empty when error_msg
                    // is neither type.
                    String str = "";
                    Object errorMsg = bundle.get("error_msg");
                    if (errorMsg instanceof String) {
                        str = (String) errorMsg;
                    } else if (errorMsg instanceof AliyunIoTResponse) {
                        str = AliyunErrorInfoUtils.getAilyunErrorInfo(((AliyunIoTResponse) errorMsg).getCode());
                    }
                    LiveDataBusController.getInstance().sendBusMessage("PreviewFragment",
                            Message.obtain(null, 65550, message.arg1, 0, str));
                }
                break;
            }

            // Code 65586 is the ChannelStatus reply to getChannelInfo. A 65593 message with the
            // code in arg1 is posted first on every reply, success or failure. Request methods
            // such as prepareTalkBack post a matching 65592 message when they start. A failure
            // produces only the 65593 message.
            case 65586:
                LiveDataBusController.getInstance().sendBusMessage("PreviewFragment",
                        Message.obtain(null, 65593, message.what, 0));
                if (message.arg1 == 0) {
                    // The list is cached before it is forwarded, so getChannelListInfoBean already
                    // returns it when the fragment handles the message.
                    mChannelListInfoBean = bundle.getParcelable("success_msg");
                    LiveDataBusController.getInstance().sendBusMessage("PreviewFragment",
                            Message.obtain(null, 65586, 0, 0, mChannelListInfoBean));
                }
                break;

            // Code 65637 is the GetUpgradeProgress reply. deviceFirmwareUpgradeProgress posted
            // 65592 with 65637 to MainAcitivty, and this 65593 pairs with it. The iotId is read
            // from the request bundle before the outcome is checked.
            case 65637: {
                LiveDataBusController.getInstance().sendBusMessage("MainAcitivty",
                        Message.obtain(null, 65593, 65637, 0));
                final String iotId = bundle.getString("iotId");
                if (message.arg1 == 0) {
                    FirmwareUpgradeProgressBean firmwareUpgradeProgressBean = bundle.getParcelable("success_msg");
                    // Statuses 3 through 8 inclusive stop here: status 5 shows the
                    // device_being_upgraded toast and the fragment hears nothing. Status 2, a null
                    // bean or a failed reply all fall through, and the fragment gets the iotId
                    // with arg1 0.
                    if (firmwareUpgradeProgressBean != null && (firmwareUpgradeProgressBean.getStatus() == 3 || firmwareUpgradeProgressBean.getStatus() == 4
                            || firmwareUpgradeProgressBean.getStatus() == 5 || firmwareUpgradeProgressBean.getStatus() == 6
                            || firmwareUpgradeProgressBean.getStatus() == 7 || firmwareUpgradeProgressBean.getStatus() == 8)) {
                        AliyunRequestHelper.showToast(R.string.device_being_upgraded, ToastUtils.getToastUtils(), AApplication.getInstance());
                        return;
                    }
                }
                LiveDataBusController.getInstance().sendBusMessage("PreviewFragment",
                        Message.obtain(null, 65637, 0, 0, iotId));
                break;
            }

            // Code 65657 is getChargeState's reply. Like 65586 it first posts 65593 with the code,
            // here to PreviewFragment. Only a success carries the ChargeStateBean.
            case 65657:
                LiveDataBusController.getInstance().sendBusMessage("PreviewFragment",
                        Message.obtain(null, 65593, message.what, 0));
                if (message.arg1 == 0) {
                    ChargeStateBean chargeStateBean = bundle.getParcelable("success_msg");
                    LiveDataBusController.getInstance().sendBusMessage("PreviewFragment",
                            Message.obtain(null, 65657, 0, 0, chargeStateBean));
                }
                break;

            // Code 65713 is getDriveSetBean's frmOneKeyDriveCfg read. A success whose bean is null
            // is dropped without any message. A failure sends only the iotId from the request
            // bundle, with arg1 1.
            case 65713:
                if (message.arg1 == 0) {
                    DriveSetBean success_msg = bundle.getParcelable("success_msg");
                    if (success_msg == null) {
                        return;
                    }
                    // the whole bundle is passed on
                    LiveDataBusController.getInstance().sendBusMessage("PreviewFragment",
                            Message.obtain(null, 65713, 0, 0, bundle));
                } else {
                    LiveDataBusController.getInstance().sendBusMessage("PreviewFragment", Message.obtain(null, 65713, 1, 0, bundle.getString("iotId")));
                }
                break;

            // Codes 65715 and 65716 are the replies to startDrive and stopDrive. A delivered reply
            // still counts as failure unless the OSDPayloadBean result is 0. The fragment always
            // gets a localized String: SET_SUCCESS with arg1 0, or else set_failed or the error
            // text with arg1 1.
            case 65715:
                if (message.arg1 == 0) {
                    OSDPayloadBean success_msg = bundle.getParcelable("success_msg");
                    if (success_msg.getResult() == 0) {
                        LiveDataBusController.getInstance().sendBusMessage("PreviewFragment",
                                Message.obtain(null, 65715, 0, 0,
                                        SeeApplication.getResourcesContext().getResources().getString(R.string.SET_SUCCESS)));
                    } else {
                        LiveDataBusController.getInstance().sendBusMessage("PreviewFragment",
                                Message.obtain(null, 65715, 1, 0,
                                        SeeApplication.getResourcesContext().getResources().getString(R.string.set_failed)));
                    }
                } else {
                    // Same error-to-text rule as the 65550 branch: the String itself, the
                    // AliyunErrorInfoUtils text for a response code, or empty.
                    String message1 = "";
                    Object error_msg = bundle.get("error_msg");
                    if (error_msg instanceof String) {
                        message1 = (String) error_msg;
                    } else if (error_msg instanceof AliyunIoTResponse) {
                        message1 = AliyunErrorInfoUtils.getAilyunErrorInfo(((AliyunIoTResponse) error_msg).getCode());
                    }
                    LiveDataBusController.getInstance().sendBusMessage("PreviewFragment",
                            Message.obtain(null, 65715, 1, 0, message1));
                }
                break;

            // Same handling as 65715, applied to stopDrive's Enable 0 request.
            case 65716:
                if (message.arg1 == 0) {
                    OSDPayloadBean success_msg = bundle.getParcelable("success_msg");
                    if (success_msg.getResult() == 0) {
                        LiveDataBusController.getInstance().sendBusMessage("PreviewFragment",
                                Message.obtain(null, 65716, 0, 0,
                                        SeeApplication.getResourcesContext().getResources().getString(R.string.SET_SUCCESS)));
                    } else {
                        LiveDataBusController.getInstance().sendBusMessage("PreviewFragment",
                                Message.obtain(null, 65716, 1, 0,
                                        SeeApplication.getResourcesContext().getResources().getString(R.string.set_failed)));
                    }
                } else {
                    // Builds the failure text the same way as the 65715 branch.
                    String message1 = "";
                    Object error_msg = bundle.get("error_msg");
                    if (error_msg instanceof String) {
                        message1 = (String) error_msg;
                    } else if (error_msg instanceof AliyunIoTResponse) {
                        message1 = AliyunErrorInfoUtils.getAilyunErrorInfo(((AliyunIoTResponse) error_msg).getCode());
                    }
                    LiveDataBusController.getInstance().sendBusMessage("PreviewFragment",
                            Message.obtain(null, 65716, 1, 0, message1));
                }
                break;

            // Code 65717 is getDrive's frmOneKeyDriveControl read. Success forwards the whole
            // bundle; failure forwards only the code with arg1 1.
            case 65717:
                if (message.arg1 == 0) {
                    // the whole bundle is passed on
                    LiveDataBusController.getInstance().sendBusMessage("PreviewFragment",
                            Message.obtain(null, 65717, 0, 0, bundle));
                } else {
                    LiveDataBusController.getInstance().sendBusMessage("PreviewFragment",
                            Message.obtain(null, 65717, 1, 0));
                }
                break;

            // Code 1048688 is the cloud query sent by queryHasCloud. On success the CloudNewBean
            // is stored on the cached DeviceInfoBean for the iotId kept in the request bundle.
            // DeviceListNewFragment is then told with code 20562 and that iotId. A null bean, an
            // unknown iotId or a failed reply ends with no message.
            case 1048688: {
                if (message.arg1 == 0) {
                    final String iotId = bundle.getString("iotId");
                    if (message.arg1 == 0) {
                        CloudNewBean cloudNewBean = (CloudNewBean) bundle.get("success_msg");

                        if (cloudNewBean == null)
                            return;

                        DeviceInfoBean deviceInfoBean = DeviceListController.getInstance().getDeviceInfoBean(iotId);

                        if (deviceInfoBean == null)
                            return;

                        deviceInfoBean.setCloudNewBean(cloudNewBean);

                        LiveDataBusController.getInstance().sendBusMessage("DeviceListNewFragment",
                                Message.obtain(null, 20562, iotId));
                    }
                }
            }
            break;

            // Code 1048706 is getWifiDeviceSD's frmIotRecordCfg reply. The fragment is told only
            // when SDStatus is exactly -1 and the bundle's iotId is non-empty; the status goes in
            // arg1 and the iotId in obj. A status of 0 or 1, a failure, or missing data is
            // ignored.
            case 1048706:
                if (message.arg1 == 0) {
                    VideoManageBean success_msg = bundle.getParcelable("success_msg");
                    if (success_msg != null && success_msg.getData() != null && success_msg.getData().getSDStatus() != null) {
                        if (success_msg.getData().getSDStatus() == -1) {
                            String iotId = bundle.getString("iotId");
                            if (!TextUtils.isEmpty(iotId)) {
                                LiveDataBusController.getInstance().sendBusMessage("PreviewFragment", Message.obtain(null, message.what,
                                        success_msg.getData().getSDStatus(), 0, iotId));
                            }
                        }
                    }
                }
                break;

            // Codes with no case end here, including 20751 from sendForcedIFrame.
            default:
                return;
        }
    }

    /**
     * After this runs, getChannelListInfoBean returns null until the next successful 65586 reply.
     */
    @Override
    public void clearDataFor0nDestroyView() {
        mChannelListInfoBean = null;
    }

    /**
     * 获取通道信息
     */
    public void getChannelInfo(String iotId) {
        // Mode 0 is the only parameter. The reply returns to CallBack as 65586, which caches the
        // ChannelListInfoBean.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("Mode", 0);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        DeviceListController.getInstance().aliyunService(65586, iotId, "ChannelStatus", jsonObject, this);
    }

    /**
     * 预览云台控制  36
     */
    public void onRemoteListener(String iotId, int cmd, int speed, int presetIndex) {
        try {
            JSONObject jsonObject = new JSONObject();
            // Commands 115 to 117 carry a preset index under the key PersetIndex; all other
            // commands carry Speed. For example, cmd 116 with presetIndex 3 sends
            // {"Cmd":116,"PersetIndex":3}, and cmd 1 with speed 5 sends {"Cmd":1,"Speed":5}.
            if (cmd == 115 || cmd == 116 || cmd == 117) {
                jsonObject.put("Cmd", cmd);
                jsonObject.put("PersetIndex", presetIndex);
            } else {
                jsonObject.put("Cmd", cmd);
                jsonObject.put("Speed", speed);
            }
            String json = jsonObject.toString();
            // Sent under code 36. CallBack reacts only to failed replies for the three preset
            // commands, showing the error as a toast.
            DeviceListController.getInstance().aliyunService(36, iotId, "PtzControl", jsonObject, this);
        } catch (JSONException e) {
            e.printStackTrace();
        }


    }

    /**
     * 获取预制位
     *
     * @param iotId
     */
    public boolean getPreset(String iotId, String transUrl, int operatorType) {
        Gson gson = new Gson();
        try {
            Map<String, Object> payload = new HashMap<>();

            // In the preset methods the inner Type selects the action: 0 here reads presets,
            // setPreset uses 1, callPreset 2 and deletePreset 3. All of them address device 1,
            // channel 1 with ApiVersion 1.
            JSONObject data = new JSONObject();
            JSONObject payloadJson = new JSONObject();
            data.put("ApiVersion", 1);
            payloadJson.put("Type", 0);
            payloadJson.put("Dev", 1);
            payloadJson.put("Ch", 1);
            payloadJson.put("Data", data);

            String payloadContent = gson.toJson(payload);

            JSONObject jsonObject = new JSONObject();
            jsonObject.put("TransType", 1);
            jsonObject.put("Opt", 1);
            jsonObject.put("TransUrl", transUrl);
            jsonObject.put("PayloadType", 0);
            // PayloadLen is the String.length() of the exact payload text placed in Payload, so
            // the two always describe the same string.
            jsonObject.put("PayloadLen", payloadJson.toString().length());
            jsonObject.put("Payload", payloadJson.toString());

            // Returns aliyunService's result, or false when building the JSON throws. The caller
            // chooses operatorType, and CallBack acts on the reply only if that code has a case
            // there.
            return DeviceListController.getInstance().aliyunService(operatorType, iotId, "TransControlv2", jsonObject, this);
        } catch (JSONException e) {
            e.printStackTrace();
            return false;
        }

    }

    /**
     * 设置preset
     *
     * @param iotId
     * @param presetIndex
     * @param presetName
     * @param operatorType
     * @return
     */
    public boolean setPreset(String iotId, String transUrl, int presetIndex, String presetName, int presetOpt, int operatorType) {
        // Type 1 write: Data carries the preset number, title and presetOpt unchanged, inside the
        // same TransControlv2 envelope as getPreset.
        JSONObject payloadJson = new JSONObject();
        try {

            payloadJson.put("Type", 1);
            payloadJson.put("Dev", 1);
            payloadJson.put("Ch", 1);

            JSONObject data = new JSONObject();
            data.put("ApiVersion", 1);
            data.put("No", presetIndex);
            data.put("Title", presetName);
            data.put("Opt", presetOpt);
            payloadJson.put("Data", data);


            String payloadStr = payloadJson.toString();


            JSONObject jsonObject = new JSONObject();
            jsonObject.put("TransType", 1);
            jsonObject.put("Opt", 1);
            jsonObject.put("TransUrl", transUrl);
            jsonObject.put("PayloadType", 0);
            // String.length() counts UTF-16 units, not bytes, so a two-character Chinese title
            // adds 2 to PayloadLen even though it takes 6 bytes in UTF-8.
            jsonObject.put("PayloadLen", payloadStr.length());
            jsonObject.put("Payload", payloadStr);

            return DeviceListController.getInstance().aliyunService(operatorType, iotId, "TransControlv2", jsonObject, this);
        } catch (JSONException e) {
            e.printStackTrace();
            return false;
        }


    }

    /**
     * 设置preset
     *
     * @param iotId
     * @param presetIndex
     * @param presetName
     * @param operatorType
     * @return
     */
    public boolean setPreset(String iotId, String transUrl, int presetIndex, String presetName, int presetOpt, int holdTime, int timeInterval, int operatorType) {
        // Same as the shorter setPreset, but holdTime is also sent as HomePosition and
        // timeInterval as ResetTime inside Data.
        JSONObject payloadJson = new JSONObject();
        try {
            payloadJson.put("Type", 1);
            payloadJson.put("Dev", 1);
            payloadJson.put("Ch", 1);

            JSONObject data = new JSONObject();
            data.put("ApiVersion", 1);
            data.put("No", presetIndex);
            data.put("Title", presetName);
            data.put("Opt", presetOpt);
            data.put("HomePosition", holdTime);
            data.put("ResetTime", timeInterval);
            payloadJson.put("Data", data);


            String payloadStr = payloadJson.toString();


            JSONObject jsonObject = new JSONObject();
            jsonObject.put("TransType", 1);
            jsonObject.put("Opt", 1);
            jsonObject.put("TransUrl", transUrl);
            jsonObject.put("PayloadType", 0);
            jsonObject.put("PayloadLen", payloadStr.length());
            jsonObject.put("Payload", payloadStr);

            return DeviceListController.getInstance().aliyunService(operatorType, iotId, "TransControlv2", jsonObject, this);
        } catch (JSONException e) {
            e.printStackTrace();
            return false;
        }

    }

    /**
     * 调用preset
     *
     * @param iotId
     * @param presetIndex
     * @param operatorType
     * @return
     */
    public boolean callPreset(String iotId, String transUrl, int presetIndex, int operatorType) {
        // Type 2 moves to preset No. Data holds only ApiVersion and the index, and the envelope
        // matches setPreset.
        JSONObject payloadJson = new JSONObject();
        try {
            payloadJson.put("Type", 2);
            payloadJson.put("Dev", 1);
            payloadJson.put("Ch", 1);

            JSONObject data = new JSONObject();
            data.put("ApiVersion", 1);
            data.put("No", presetIndex);
            payloadJson.put("Data", data);
            payloadJson.put("Data", data);


            String payloadStr = payloadJson.toString();


            JSONObject jsonObject = new JSONObject();
            jsonObject.put("TransType", 1);
            jsonObject.put("Opt", 1);
            jsonObject.put("TransUrl", transUrl);
            jsonObject.put("PayloadType", 0);
            jsonObject.put("PayloadLen", payloadStr.length());
            jsonObject.put("Payload", payloadStr);

            return DeviceListController.getInstance().aliyunService(operatorType, iotId, "TransControlv2", jsonObject, this);
        } catch (JSONException e) {
            e.printStackTrace();
            return false;
        }


    }

    /**
     * 删除preset
     *
     * @param iotId
     * @param presetIndex
     * @param operatorType
     * @return
     */
    public boolean deletePreset(String iotId, String transUrl, int presetIndex, int operatorType) {
        // Type 3 names preset No to delete, using the same envelope and return rules as the other
        // preset methods.
        JSONObject payloadJson = new JSONObject();
        try {
            payloadJson.put("Type", 3);
            payloadJson.put("Dev", 1);
            payloadJson.put("Ch", 1);

            JSONObject data = new JSONObject();
            data.put("ApiVersion", 1);
            data.put("No", presetIndex);
            payloadJson.put("Data", data);


            String payloadStr = payloadJson.toString();


            JSONObject jsonObject = new JSONObject();
            jsonObject.put("TransType", 1);
            jsonObject.put("Opt", 1);
            jsonObject.put("TransUrl", transUrl);
            jsonObject.put("PayloadType", 0);
            jsonObject.put("PayloadLen", payloadStr.length());
            jsonObject.put("Payload", payloadStr);

            return DeviceListController.getInstance().aliyunService(operatorType, iotId, "TransControlv2", jsonObject, this);
        } catch (JSONException e) {
            e.printStackTrace();
            return false;
        }


    }

    /**
     * 查询固件升级进度
     *
     * @param iotId
     */
    public void deviceFirmwareUpgradeProgress(String iotId) {
        try {
            // The request has a null parameter object and code 65637. The 65592 notice to
            // MainAcitivty is posted after the request call returns; CallBack posts the matching
            // 65593 when the reply comes back.
            DeviceListController.getInstance().aliyunService(65637, iotId, "GetUpgradeProgress", null, this);
            LiveDataBusController.getInstance().sendBusMessage("MainAcitivty",
                    Message.obtain(null, 65592, 65637, 0));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取电池状态
     *
     * @param iotId
     */
    public void getChargeState(String iotId) {
        // An empty parameter object is sent. The reply comes back as 65657 and carries a
        // ChargeStateBean on success.
        JSONObject jsonObject = new JSONObject();
        DeviceListController.getInstance().aliyunService(65657, iotId, "ChargeState", jsonObject, this);
    }

    /**
     * 轨迹巡航获取
     *
     * @param bean
     */
    public void getTrajectory(DeviceInfoBean bean) {
        try {
            // Type 0 reads the cruise setup for the bean's deviceId, and the reply goes to
            // TrajectoryFragment as 20881. Any exception, a null bean included, is only logged and
            // nothing is sent.
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("Type", 0);
            DeviceListController.getInstance().aliyunService(20881, bean.getDeviceId(), "CruiseControl", jsonObject, this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 轨迹巡航设置
     *
     * @param bean
     */
    public void setTrajectory(DeviceInfoBean bean, List<TrajectoryBean.ListDTO> list, boolean isOpen) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("Type", 1);
            jsonObject.put("Enable", isOpen ? 1 : 0);
            // The list goes through Gson, then org.json re-parses it, so it is embedded as a real
            // JSON array rather than a quoted string. An empty list sends "List":[]. A null list
            // serializes to null, which JSONArray rejects, so the exception is logged and nothing
            // is sent.
            String json = new Gson().toJson(list);
            JSONArray jsonArray = new JSONArray(json);
            jsonObject.put("List", jsonArray);
            DeviceListController.getInstance().aliyunService(20882, bean.getDeviceId(), "CruiseControl", jsonObject, this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 轨迹巡航开关设置
     *
     * @param bean
     */
    public void setTrajectoryOpenOrClose(DeviceInfoBean bean, Boolean isOpen) {
        try {
            JSONObject jsonObject = new JSONObject();
            // Sends Type 1 with Enable only and no List. Enabling uses code 20883 and disabling
            // 20884, so each reply can be matched to its switch. A null isOpen throws on unboxing;
            // the exception is caught and logged.
            jsonObject.put("Type", 1);
            jsonObject.put("Enable", isOpen ? 1 : 0);
            DeviceListController.getInstance().aliyunService(isOpen ?
                            20883 : 20884,
                    bean.getDeviceId(), "CruiseControl", jsonObject, this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * 获取SD
     *
     * @param iotId
     */
    public void getWifiDeviceSD(String iotId) {
        Gson gson = new Gson();

        // Type 0 read of frmIotRecordCfg for device 1, channel 1 with an empty Data map,
        // serialized by Gson.
        Map<String, Object> payload = new HashMap<>();

        payload.put("Type", 0);
        payload.put("Dev", 1);
        payload.put("Ch", 1);

        payload.put("Data", new HashMap<String, Object>());

        String payloadContent = gson.toJson(payload);
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("TransType", 1);
            jsonObject.put("Opt", 1);
            jsonObject.put("TransUrl", "frmIotRecordCfg");
            jsonObject.put("PayloadType", 0);
            // PayloadLen and Payload come from the same serialized string, so they agree whatever
            // key order the HashMap yields.
            jsonObject.put("PayloadLen", payloadContent.length());
            jsonObject.put("Payload", payloadContent);
            // CallBack handles code 1048706 and posts a message only when SDStatus is -1.
            DeviceListController.getInstance().aliyunService(1048706, iotId, "TransControlv2", jsonObject, this);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取看守位
     *
     * @param iotId
     * @param transUrl
     * @param operatorType
     * @return
     */
    public boolean getGuard(String iotId, String transUrl, int operatorType) {
        Gson gson = new Gson();
        try {
            // Type 0 read of the guard setting at the caller's transUrl, sent with envelope Opt 1.
            Map<String, Object> payload = new HashMap<>();
            payload.put("Type", 0);
            payload.put("Dev", 1);
            payload.put("Ch", 1);
            JSONObject data = new JSONObject();
            payload.put("Data", data);

            String payloadContent = gson.toJson(payload);

            JSONObject jsonObject = new JSONObject();
            jsonObject.put("TransType", 1);
            jsonObject.put("Opt", 1);
            jsonObject.put("TransUrl", transUrl);
            jsonObject.put("PayloadType", 0);
            jsonObject.put("PayloadLen", payloadContent.length());
            jsonObject.put("Payload", payloadContent);
            return DeviceListController.getInstance().aliyunService(operatorType, iotId, "TransControlv2", jsonObject, this);
        } catch (JSONException e) {
            e.printStackTrace();
            return false;
        }

    }

    /**
     * Writes the guard position. Data holds PresetNo and ResetTime from guardBean, and the
     * envelope uses Opt 0, unlike the Opt 1 of getGuard. Only JSONException is caught, so a null
     * guardBean propagates to the caller.
     */
    public boolean setGuard(String iotId, String transUrl, int operatorType, GuardBean guardBean) {
        Gson gson = new Gson();
        try {
            JSONObject payloadJson = new JSONObject();

            payloadJson.put("Type", 1);
            payloadJson.put("Dev", 1);
            payloadJson.put("Ch", 1);

            JSONObject data = new JSONObject();
            data.put("PresetNo", guardBean.getPresetNo());
            data.put("ResetTime", guardBean.getResetTime());
            payloadJson.put("Data", data);

            String payloadStr = payloadJson.toString();


            JSONObject jsonObject = new JSONObject();
            jsonObject.put("TransType", 1);
            jsonObject.put("Opt", 0);
            jsonObject.put("TransUrl", transUrl);
            jsonObject.put("PayloadType", 0);
            jsonObject.put("PayloadLen", payloadStr.length());
            jsonObject.put("Payload", payloadStr);

            return DeviceListController.getInstance().aliyunService(operatorType, iotId, "TransControlv2", jsonObject, this);
        } catch (JSONException e) {
            e.printStackTrace();
            return false;
        }


    }

    /**
     * 删除看守位
     *
     * @param iotId
     * @param transUrl
     * @param operatorType
     * @return
     */
    public boolean deleteGuard(String iotId, String transUrl, int operatorType) {
        Gson gson = new Gson();


        // Type 2 with empty Data, sent with envelope Opt 3.
        Map<String, Object> payload = new HashMap<>();
        payload.put("Type", 2);
        payload.put("Dev", 1);
        payload.put("Ch", 1);
        payload.put("Data", new HashMap<String, Object>());

        String payloadContent = gson.toJson(payload);

        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("TransType", 1);
            jsonObject.put("Opt", 3);
            jsonObject.put("TransUrl", transUrl);
            jsonObject.put("PayloadType", 0);
            jsonObject.put("PayloadLen", payloadContent.length());
            jsonObject.put("Payload", payloadContent);
            return DeviceListController.getInstance().aliyunService(operatorType, iotId, "TransControlv2", jsonObject, this);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Reached only when building the envelope throws; otherwise the method returns
        // aliyunService's result.
        return false;
    }

    /**
     * 查询流量卡
     *
     * @param deviceInfoBean
     */
    public void queryFlow(DeviceInfoBean deviceInfoBean) {

        // Sends the card query as an HTTP request under code 20753 through Model, not
        // aliyunService. It goes out only when the device's LTE config has a non-empty CCID; an
        // empty CCID sends nothing, so CallBack never fires. factoryId defaults to "000" and
        // netType to "CHN-CT" when the config leaves them empty.
        try {
            ParcelablePoolObject poolObject = Model.peekInstance().getPoolObject();
            NetLteConfigBean netLteConfigBean = deviceInfoBean.getDevicePropertyBean().getNetLteConfigBean();
            Bundle bundle = poolObject.getData();
            // Timestamp is in whole seconds. The same timestamp and nonce go into the signed map
            // and the body, so the signature covers the values actually sent.
            long timeStamp = System.currentTimeMillis() / 1000;
            String nonce = EncryptionUtil3.creatRandom();

            String ccid = netLteConfigBean.getCCID();
            String factoryID = netLteConfigBean.getCustomerID();

            if (!TextUtils.isEmpty(ccid)) {
                JSONObject object = new JSONObject();
                HashMap<String, String> paramsMap = new HashMap<>();
                // Keys in the signed map are lower-cased, while the body uses the mixed-case
                // names. packageName and the access secret are signed but never put in the body.
                paramsMap.put("Timestamp".toLowerCase(), timeStamp + "");
                paramsMap.put("Nonce".toLowerCase(), nonce);
                paramsMap.put("factoryId".toLowerCase(), TextUtils.isEmpty(factoryID) ? "000" : factoryID);
                paramsMap.put("ccid".toLowerCase(), ccid);
                paramsMap.put("packageName".toLowerCase(), SeeApplication.getResourcesContext().getString(R.string.application_id));
                paramsMap.put("netType".toLowerCase(), TextUtils.isEmpty(netLteConfigBean.getNetInfo()) ? "CHN-CT" : netLteConfigBean.getNetInfo());

                paramsMap.put("AccessSecret".toLowerCase(), "YOUR_ACCESS_SECRET");
                String sign = CardFor4GUtil.getSign(paramsMap);

                object.put("Timestamp", timeStamp);
                object.put("Signature", sign);

                object.put("Nonce", nonce);

                object.put("factoryId", TextUtils.isEmpty(factoryID) ? "000" : factoryID);

                object.put("ccid", ccid);
                object.put("netType", !TextUtils.isEmpty(netLteConfigBean.getNetInfo()) ? netLteConfigBean.getNetInfo() : "CHN-CT");

                bundle.putString("httpRequest", object.toString());
                bundle.putString("iotId", deviceInfoBean.getDeviceId());
                // arg1 1 and the pooled object go to Model.request. CallBack later reads the iotId
                // from this bundle to tag the Card4GFlowInfoBean.
                Message message = Message.obtain(null, 20753, 1, 0, poolObject);
                Model.peekInstance().request(message, this);

            }

        } catch (Exception e) {
            e.toString();
        }
    }

    /**
     * 强制发送I帧
     *
     * @param iotId
     * @param jsonObject
     */
    public void sendForcedIFrame(String iotId, JSONObject jsonObject) {
        // The caller supplies the StreamControl parameters. CallBack has no case for code 20751,
        // so the reply is dropped.
        DeviceListController.getInstance().aliyunService(20751, iotId, "StreamControl", jsonObject, this);
    }

    /**
     * 询问是否支持对讲
     *
     * @param iotId
     */
    public void getSupportIntercomRadio(String iotId) {
        try {
            JSONObject jsonObject = new JSONObject();
            // Sends ChIsBroadcastTalk with empty parameters under code 20769. The matching 65592
            // notice to MainAcitivty is posted only after the request call returns without
            // throwing.
            DeviceListController.getInstance().aliyunService(20769, iotId, "ChIsBroadcastTalk", jsonObject, this);
            LiveDataBusController.getInstance().sendBusMessage("MainAcitivty",
                    Message.obtain(null, 65592, 20769, 0));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 询问是否支持对讲
     *
     * @param iotId
     */
    public void getSupportIntercomRadio2(String iotId) {
        try {
            JSONObject jsonObject = new JSONObject();
            // Identical to getSupportIntercomRadio except for code 20770, which lets CallBack and
            // the fragment tell the two replies apart.
            DeviceListController.getInstance().aliyunService(20770, iotId, "ChIsBroadcastTalk", jsonObject, this);
            LiveDataBusController.getInstance().sendBusMessage("MainAcitivty",
                    Message.obtain(null, 65592, 20770, 0));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 准备对讲
     *
     * @param iotId
     */
    public void prepareTalkBack(String iotId, List<Integer> channelList) {
        try {
            JSONObject jsonObject = new JSONObject();
            // Channels is stored as a JSON string, so [1,2] becomes "[1,2]". CallBack re-parses
            // this string to rebuild the list for the 20768 reply. AudioType is fixed at 1.
            jsonObject.put("Channels", new Gson().toJson(channelList));
            jsonObject.put("AudioType", 1);
            DeviceListController.getInstance().aliyunService(20768, iotId, "PreBroadcastTalk", jsonObject, this);
            LiveDataBusController.getInstance().sendBusMessage("MainAcitivty",
                    Message.obtain(null, 65592, 20768, 0));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取一键驱离配置
     *
     * @param deviceInfoBean
     */
    public void getDriveSetBean(DeviceInfoBean deviceInfoBean) {
        // Builds the frmOneKeyDriveCfg read from typed beans. The inner bean (Type 0, Dev 1, Ch 1,
        // empty Data) becomes the Payload string. The outer bean is then serialized and re-parsed
        // into an org.json object, which is the form aliyunService is called with.
        TransControlV2DataBean transControlV2DataBean = new TransControlV2DataBean();
        transControlV2DataBean.setCh(1);
        transControlV2DataBean.setDev(1);

        transControlV2DataBean.setType(0);
        JsonObject jsonObject = new JsonObject();
        transControlV2DataBean.setData(jsonObject);

        TransControlV2Bean transControlV2Bean = new TransControlV2Bean();

        transControlV2Bean.setTransType(1);
        transControlV2Bean.setOpt(1);
        transControlV2Bean.setPayloadType(0);

        String s = new Gson().toJson(transControlV2DataBean);

        // PayloadLen is taken from s, the same string set as Payload, so the declared length
        // matches the payload.
        transControlV2Bean.setPayloadLen(s.length());
        transControlV2Bean.setPayload(s);
        transControlV2Bean.setTransUrl("frmOneKeyDriveCfg");

        String s1 = new Gson().toJson(transControlV2Bean);

        try {
            JSONObject jsonObject1 = new JSONObject(s1);
            DeviceListController.getInstance().aliyunService(65713, deviceInfoBean.getDeviceId(), "TransControlv2", jsonObject1, this);
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    /**
     * 获取一键驱离状态
     *
     * @param deviceInfoBean
     */
    public void getDrive(DeviceInfoBean deviceInfoBean) {
        // Same envelope as getDriveSetBean, but a Type 0 read addressed to frmOneKeyDriveControl.
        // The reply is handled as 65717.
        TransControlV2DataBean transControlV2DataBean = new TransControlV2DataBean();
        transControlV2DataBean.setCh(1);
        transControlV2DataBean.setDev(1);

        transControlV2DataBean.setType(0);
        JsonObject jsonObject = new JsonObject();
        transControlV2DataBean.setData(jsonObject);

        TransControlV2Bean transControlV2Bean = new TransControlV2Bean();

        transControlV2Bean.setTransType(1);
        transControlV2Bean.setOpt(1);
        transControlV2Bean.setPayloadType(0);

        String s = new Gson().toJson(transControlV2DataBean);

        transControlV2Bean.setPayloadLen(s.length());
        transControlV2Bean.setPayload(s);
        transControlV2Bean.setTransUrl("frmOneKeyDriveControl");

        String s1 = new Gson().toJson(transControlV2Bean);

        try {
            JSONObject jsonObject1 = new JSONObject(s1);
            DeviceListController.getInstance().aliyunService(65717, deviceInfoBean.getDeviceId(), "TransControlv2", jsonObject1, this);
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    /**
     * 开启一键驱离
     *
     * @param deviceInfoBean
     */
    public boolean startDrive(DeviceInfoBean deviceInfoBean) {
        // Type 1 write to frmOneKeyDriveControl with Enable 1; the reply is handled as 65715. The
        // method returns true once the request is handed to aliyunService, whatever that call
        // returns, and false only when the JSON re-parse fails.
        TransControlV2DataBean transControlV2DataBean = new TransControlV2DataBean();
        transControlV2DataBean.setCh(1);
        transControlV2DataBean.setDev(1);

        transControlV2DataBean.setType(1);

        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("Enable", 1);
        transControlV2DataBean.setData(jsonObject);

        TransControlV2Bean transControlV2Bean = new TransControlV2Bean();

        transControlV2Bean.setTransType(1);
        transControlV2Bean.setOpt(1);
        transControlV2Bean.setPayloadType(0);

        String s = new Gson().toJson(transControlV2DataBean);

        transControlV2Bean.setPayloadLen(s.length());
        transControlV2Bean.setPayload(s);
        transControlV2Bean.setTransUrl("frmOneKeyDriveControl");

        String s1 = new Gson().toJson(transControlV2Bean);

        try {
            JSONObject jsonObject1 = new JSONObject(s1);
            DeviceListController.getInstance().aliyunService(65715, deviceInfoBean.getDeviceId(), "TransControlv2", jsonObject1, this);
        } catch (JSONException e) {
            e.printStackTrace();
            return false;
        }
        return true;
    }

    /**
     * 关闭一键驱离
     *
     * @param deviceInfoBean
     */
    public boolean stopDrive(DeviceInfoBean deviceInfoBean) {
        // Same as startDrive except Enable 0, with the reply handled as 65716.
        TransControlV2DataBean transControlV2DataBean = new TransControlV2DataBean();
        transControlV2DataBean.setCh(1);
        transControlV2DataBean.setDev(1);

        transControlV2DataBean.setType(1);

        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("Enable", 0);
        transControlV2DataBean.setData(jsonObject);

        TransControlV2Bean transControlV2Bean = new TransControlV2Bean();

        transControlV2Bean.setTransType(1);
        transControlV2Bean.setOpt(1);
        transControlV2Bean.setPayloadType(0);

        String s = new Gson().toJson(transControlV2DataBean);

        transControlV2Bean.setPayloadLen(s.length());
        transControlV2Bean.setPayload(s);
        transControlV2Bean.setTransUrl("frmOneKeyDriveControl");

        String s1 = new Gson().toJson(transControlV2Bean);

        try {
            JSONObject jsonObject1 = new JSONObject(s1);
            DeviceListController.getInstance().aliyunService(65716, deviceInfoBean.getDeviceId(), "TransControlv2", jsonObject1, this);
        } catch (JSONException e) {
            e.printStackTrace();
            return false;
        }
        return true;
    }

    /**
     * 遍历获取子设备
     *
     * @param deviceInfoBean
     */
    public boolean getChildDevice(DeviceInfoBean deviceInfoBean) {
        // Hands the lookup to DeviceListController with this as callback, and returns true
        // whatever the controller does.
        DeviceListController.getInstance().getChildDevice(deviceInfoBean, this);
        return true;
    }

    /**
     * 查询云服务
     *
     * @param deviceInfoBean
     */
    public void queryHasCloud(DeviceInfoBean deviceInfoBean) {
        try {
            // Sends the cloud query as an HTTP request under code 1048688. It carries the serial
            // number, product key, device name and iotId, plus the user id and server site from
            // UserInfoController.
            ParcelablePoolObject mParcelablePoolObject = Model.peekInstance().getPoolObject();
            Bundle mBundleToDevices = mParcelablePoolObject.getData();

            JSONObject jsonObject = new JSONObject();
            jsonObject.put("sn", deviceInfoBean.getDevicePropertyBean().getSerialNo());


            String userId = UserInfoController.getInstance().getUserInfoBean().getUserId();


            if (deviceInfoBean.getOwned() != 1) {   //判断是否是主设备
                userId = deviceInfoBean.getMasterUserId();        //否则使用主用户的userId
                // A device not owned by the user and with no master user id sends nothing, so
                // CallBack never fires for it.
                if (TextUtils.isEmpty(userId)) {
                    return;
                }
            }

            jsonObject.put("user_id", userId);
            jsonObject.put("server_site", UserInfoController.getInstance().getUserInfoBean().serverSite);
            jsonObject.put("pk", deviceInfoBean.getProductKey());
            jsonObject.put("dn", deviceInfoBean.getDeviceName());
            jsonObject.put("iot_id", deviceInfoBean.getDeviceId());


            mBundleToDevices.putString("httpRequest", jsonObject.toString());
            // CallBack reads this iotId back to find the DeviceInfoBean that receives the
            // CloudNewBean.
            mBundleToDevices.putString("iotId", deviceInfoBean.getDeviceId());
            Message message = Message.obtain(null, 1048688, 1, 0, mParcelablePoolObject);

            Model.peekInstance().request(message, this);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns the list cached by CallBack's 65586 case. It is null before the first success and
     * after clearDataFor0nDestroyView.
     */
    public ChannelListInfoBean getChannelListInfoBean() {
        return mChannelListInfoBean;
    }


}
