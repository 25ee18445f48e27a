/*
 * Builds JSON command bodies for a single camera device and sends them through
 * DeviceListController.aliyunService or Model.request, always passing itself as the result
 * callback. The commands cover PTZ moves, presets, guard positions, cruise trajectories, one-key
 * drive, stream control, channel status, firmware progress, 4G flow, cloud plan and SD status.
 * Replies come back into CallBack, which switches on message.what and reposts each result on
 * LiveDataBusController to a named receiver, mostly "PreviewGunBallFragment". In most forwarded
 * messages arg1 is 0 for success or 1 for failure, and obj holds the payload. The only state kept
 * between calls is the channel list cached from a successful 65586 reply, which
 * clearDataFor0nDestroyView drops.
 */
package com.galrafen.yun.viewmodel;

import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.aliyun.alink.linksdk.alcs.jsengine.AliyunRequestHelper;
import com.aliyun.iot.aep.sdk.framework.AApplication;
import com.google.gson.Gson;
import com.galrafen.yun.R;
import com.galrafen.yun.bean.AliyunIoTRequest;
import com.galrafen.yun.bean.AliyunIoTResponse;
import com.galrafen.yun.bean.Card4GFlowInfoBean;
import com.galrafen.yun.bean.ChannelListInfoBean;
import com.galrafen.yun.bean.CloudNewBean;
import com.galrafen.yun.bean.DeviceInfoBean;
import com.galrafen.yun.bean.DeviceInfoHasPageResultBean;
import com.galrafen.yun.bean.DriveSetBean;
import com.galrafen.yun.bean.FirmwareUpgradeProgressBean;
import com.galrafen.yun.bean.GuardBean;
import com.galrafen.yun.bean.NetLteConfigBean;
import com.galrafen.yun.bean.OneKeyDriveBean;
import com.galrafen.yun.bean.PTZ2Bean;
import com.galrafen.yun.bean.TrajectoryBean;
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

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implementing HttpResultCallBack lets each request method below pass "this" as the listener, so
 * every reply for these request codes is routed through CallBack.
 */
public class PreviewGunBallViewModel extends BaseFragmentViewModel implements HttpResultCallBack {
    /**
     * Written only by a successful 65586 reply in CallBack and read through
     * getChannelListInfoBean. It is null before the first such reply and again after
     * clearDataFor0nDestroyView.
     */
    private ChannelListInfoBean mChannelListInfoBean;

    @Override
    public void clearDataFor0nDestroyView() {
        // After this, getChannelListInfoBean returns null until getChannelInfo is called again and
        // its reply succeeds.
        mChannelListInfoBean = null;
    }


    @Override
    public void CallBack(Message message) {
        // Every reply is cast to a ParcelablePoolObject before the switch runs. Its Bundle carries
        // "success_msg" or "error_msg", plus keys such as "iotId", "cmd" and "error_code" that the
        // cases below read back.
        ParcelablePoolObject parcelablePoolObject = (ParcelablePoolObject) message.obj;
        Bundle bundle = parcelablePoolObject.getData();
        switch (message.what) {
            // On success the response data string is parsed with fastjson into a paged result. The
            // children are then sorted, given their parent channel numbers, stored under the
            // parent iotId, and the fragment is told.
            case 65550:
                if (message.arg1 == 0) {
                    DeviceInfoHasPageResultBean deviceInfoHasPageResultBean = JSON.parseObject(((AliyunIoTResponse) bundle.getParcelable("success_msg")).getData(), DeviceInfoHasPageResultBean.class);
                    AliyunIoTRequest aliyunIoTRequest = bundle.getParcelable("AliyunIoTRequest");
                    // The parent id is taken from the params map of the echoed AliyunIoTRequest,
                    // not from an "iotId" bundle key.
                    String iotId = (String) aliyunIoTRequest.getParams().get("iotId");
                    ArrayList<DeviceInfoBean> arrayList = (ArrayList<DeviceInfoBean>) Utils.childDeviceInfoBeanSort(deviceInfoHasPageResultBean.data);
                    // Channel numbers are set on the sorted list before setDeviceChild stores it,
                    // so the stored children already carry them.
                    DeviceListController.getInstance().childDeviceSetFatherChannelNo(iotId, arrayList);
                    DeviceListController.getInstance().setDeviceChild(iotId, arrayList);
                    // The fragment receives the parsed page result object, not the sorted list
                    // built above.
                    LiveDataBusController.getInstance().sendBusMessage("PreviewGunBallFragment", Message.obtain(null, 65550, message.arg1, 0, deviceInfoHasPageResultBean));
                } else {
                    // The error may be a plain String or an AliyunIoTResponse, whose code is
                    // turned into display text. Any other value, including a missing key, leaves
                    // msg as "", so the fragment still gets a 65550 failure message with an empty
                    // string.
                    Object error_msg = bundle.get("error_msg");
                    String msg = "";
                    if (error_msg instanceof String) {
                        msg = (String) error_msg;
                    } else if (error_msg instanceof AliyunIoTResponse) {
                        msg = AliyunErrorInfoUtils.getAilyunErrorInfo(((AliyunIoTResponse) error_msg).getCode());
                    }
                    LiveDataBusController.getInstance().sendBusMessage("PreviewGunBallFragment", Message.obtain(null, 65550, message.arg1, 0, msg));
                }
                break;
            // onRemoteListener sends its PTZ commands under code 36. Only replies with arg1 equal
            // to 1 go on past this check. Of those, only commands 115 to 117 (the ones that carry
            // a preset index) show a toast. Other commands end silently.
            case 36:
            case 37:
                if (message.arg1 != 1) {
                    bundle.getInt("cmd");
                    return;
                }
                int cmd = bundle.getInt("cmd");
                switch (cmd) {
                    case 115:
                    case 116:
                    case 117:
                        // A String error is shown as is. Any other value is cast to
                        // AliyunIoTResponse and its localized message is shown instead.
                        Object error_msg = bundle.get("error_msg");
                        if (error_msg instanceof String) {
                            ToastUtils.getToastUtils().showToast(AApplication.getInstance(), (String) error_msg);
                        } else {
                            ToastUtils.getToastUtils().showToast(AApplication.getInstance(), ((AliyunIoTResponse) error_msg).getLocalizedMsg());
                        }
                        break;
                }
                break;
            // Replies under 20874, 20875 and 20877 are reposted under 1048722, 1048724 and 1048726
            // respectively. arg1 is set to 0 or 1, and obj is the success parcelable or the error
            // response.
            case 20874:
                if (message.arg1 == 0) {
                    LiveDataBusController.getInstance().sendBusMessage("PreviewGunBallFragment", Message.obtain(null, 1048722, 0, 0, bundle.getParcelable("success_msg")));
                } else {
                    AliyunIoTResponse aliyunIoTResponse = bundle.getParcelable("error_msg");
                    LiveDataBusController.getInstance().sendBusMessage("PreviewGunBallFragment", Message.obtain(null, 1048722, 1, 0, aliyunIoTResponse));
                }
                break;
            case 20875:
                if (message.arg1 == 0)
                    LiveDataBusController.getInstance().sendBusMessage("PreviewGunBallFragment", Message.obtain(null, 1048724, 0, 0, bundle.getParcelable("success_msg")));
                else {
                    AliyunIoTResponse aliyunIoTResponse = bundle.getParcelable("error_msg");
                    LiveDataBusController.getInstance().sendBusMessage("PreviewGunBallFragment", Message.obtain(null, 1048724, 1, 0, aliyunIoTResponse));
                }
                break;
            case 20877:
                if (message.arg1 == 0)
                    LiveDataBusController.getInstance().sendBusMessage("PreviewGunBallFragment", Message.obtain(null, 1048726, 0, 0, bundle.getParcelable("success_msg")));
                else {
                    AliyunIoTResponse aliyunIoTResponse = bundle.getParcelable("error_msg");
                    LiveDataBusController.getInstance().sendBusMessage("PreviewGunBallFragment", Message.obtain(null, 1048726, 1, 0, aliyunIoTResponse));
                }
                break;
            // These codes are forwarded under their own what. Any nonzero arg1 becomes 1, so the
            // fragment only ever sees 0 or 1. A reply arriving directly as 1048724 or 1048726
            // reaches the fragment under the same what as a relabeled 20875 or 20877.
            case 1048724:
            case 1048726:
            case 20590:
            case 20591:
            case 20592:
                if (message.arg1 == 0)
                    LiveDataBusController.getInstance().sendBusMessage("PreviewGunBallFragment", Message.obtain(null, message.what, 0, 0, bundle.getParcelable("success_msg")));
                else {
                    AliyunIoTResponse aliyunIoTResponse = bundle.getParcelable("error_msg");
                    LiveDataBusController.getInstance().sendBusMessage("PreviewGunBallFragment", Message.obtain(null, message.what, 1, 0, aliyunIoTResponse));
                }
                break;
            // This is the reply to queryFlow. On success the flow bean is stamped with the "iotId"
            // from the reply bundle before forwarding. On failure the fragment gets a bare arg1=1
            // message with no obj.
            case 20753:
                if (message.arg1 == 0) {
                    Card4GFlowInfoBean card4GFlowInfoBean = bundle.getParcelable("success_msg");
                    card4GFlowInfoBean.setIotId(bundle.getString("iotId"));
                    LiveDataBusController.getInstance().sendBusMessage("PreviewGunBallFragment", Message.obtain(null, 20753, 0, 0, card4GFlowInfoBean));
                } else {
                    LiveDataBusController.getInstance().sendBusMessage("PreviewGunBallFragment", Message.obtain(null, 20753, 1, 0));
                    Object error_msg = bundle.get("error_msg");
                    int ecode = bundle.getInt("error_code");
                    // A toast appears only when the error is a String and error_code is exactly
                    // 26. Any other failure is shown to the user only through the fragment
                    // message.
                    if ((error_msg instanceof String) && ecode == 26) {
                        ToastUtils.getToastUtils().showToast(AApplication.getInstance(), (String) error_msg);
                    }
                }
                break;
            // This is the reply to getChannelInfo. The 65593 message, with the request code 65586
            // in arg1, is posted first whatever the outcome. A failure sends nothing else, and the
            // cached channel list keeps its previous value.
            case 65586:
                LiveDataBusController.getInstance().sendBusMessage("PreviewGunBallFragment", Message.obtain(null, 65593, message.what, 0));
                if (message.arg1 == 0) {
                    mChannelListInfoBean = bundle.getParcelable("success_msg");
                    LiveDataBusController.getInstance().sendBusMessage("PreviewGunBallFragment", Message.obtain(null, 65586, 0, 0, mChannelListInfoBean));

                }
                break;
            case 65637:
                // deviceFirmwareUpgradeProgress posts 65592 with arg1 65637 to "MainAcitivty"
                // before sending the request. This posts the matching 65593 once the reply
                // arrives, before any status check.
                LiveDataBusController.getInstance().sendBusMessage("MainAcitivty", Message.obtain(null, 65593, message.what, 0));
                String iotId = bundle.getString("iotId");
                if (message.arg1 == 0) {
                    FirmwareUpgradeProgressBean firmwareUpgradeProgressBean = bundle.getParcelable("success_msg");
                    if (firmwareUpgradeProgressBean != null) {

                        // For statuses 3 to 8 the break skips the fragment message below, so the
                        // fragment receives nothing.
                        if (firmwareUpgradeProgressBean.getStatus() == 3 || firmwareUpgradeProgressBean.getStatus() == 4 || firmwareUpgradeProgressBean.getStatus() == 5 || firmwareUpgradeProgressBean.getStatus() == 6 || firmwareUpgradeProgressBean.getStatus() == 7 || firmwareUpgradeProgressBean.getStatus() == 8) {
                            AliyunRequestHelper.showToast(R.string.device_being_upgraded, ToastUtils.getToastUtils(), AApplication.getInstance());

                            break;
                        }
                    }

                }
                // This line is reached on failure, on a null progress bean and on any status
                // outside 3 to 8. In each of these cases arg1 is 0 and obj is the iotId string.
                LiveDataBusController.getInstance().sendBusMessage("PreviewGunBallFragment", Message.obtain(null, message.what, 0, 0, iotId));
                break;
            // This is the reply to getDriveSet. On success the whole reply Bundle is forwarded,
            // not the bean, and only when a DriveSetBean is present. A success with no bean sends
            // nothing. A failure sends the iotId string with arg1 1.
            case 20865:
                if (message.arg1 == 0) {
                    DriveSetBean driveSetBean = bundle.getParcelable("success_msg");
                    if (driveSetBean != null)
                        LiveDataBusController.getInstance().sendBusMessage("PreviewGunBallFragment", Message.obtain(null, 20865, 0, 0, bundle));
                } else {
                    LiveDataBusController.getInstance().sendBusMessage("PreviewGunBallFragment", Message.obtain(null, 20865, 1, 0, bundle.getString("iotId")));
                }
                break;
            // This is the reply to getDrive. Success forwards the entire reply Bundle. Failure
            // sends a bare arg1=1 message with no obj.
            case 20864:
                if (message.arg1 == 0) {
                    LiveDataBusController.getInstance().sendBusMessage("PreviewGunBallFragment", Message.obtain(null, message.what, 0, 0, bundle));
                } else {
                    LiveDataBusController.getInstance().sendBusMessage("PreviewGunBallFragment", Message.obtain(null, 20864, 1, 0));
                }
                break;
            // These are replies to startDrive (20862) and stopDrive (20863). On success, 20863
            // carries the localized SET_SUCCESS text and 20862 carries the OneKeyDriveBean. On
            // failure obj is always a String: the raw error text, a message looked up from the
            // response code, or "".
            case 20862:
            case 20863:
                if (message.arg1 == 0) {
                    OneKeyDriveBean oneKeyDriveBean = bundle.getParcelable("success_msg");
                    if (message.what == 20863) {
                        String result = SeeApplication.getResourcesContext().getResources().getString(R.string.SET_SUCCESS);
                        LiveDataBusController.getInstance().sendBusMessage("PreviewGunBallFragment", Message.obtain(null, message.what, 0, 0, result));
                    } else
                        LiveDataBusController.getInstance().sendBusMessage("PreviewGunBallFragment", Message.obtain(null, message.what, 0, 0, oneKeyDriveBean));
                } else {
                    Object error_msg = bundle.get("error_msg");
                    if (error_msg instanceof String) {
                        LiveDataBusController.getInstance().sendBusMessage("PreviewGunBallFragment", Message.obtain(null, message.what, 1, 0, (String) error_msg));
                    } else if (error_msg instanceof AliyunIoTResponse) {
                        LiveDataBusController.getInstance().sendBusMessage("PreviewGunBallFragment", Message.obtain(null, message.what, 1, 0, AliyunErrorInfoUtils.getAilyunErrorInfo(((AliyunIoTResponse) error_msg).getCode())));
                    } else {
                        LiveDataBusController.getInstance().sendBusMessage("PreviewGunBallFragment", Message.obtain(null, message.what, 1, 0, ""));
                    }
                }
                break;
            // 20879 and 20880 are the fixed codes used by setGuard(iotId, guardBean) and
            // deleteGuard(iotId). Replies are forwarded under their own code with arg1 0 or 1.
            case 20878:
            case 20879:
            case 20880:
                if (message.arg1 == 0)
                    LiveDataBusController.getInstance().sendBusMessage("PreviewGunBallFragment", Message.obtain(null, message.what, 0, 0, bundle.getParcelable("success_msg")));
                else {
                    AliyunIoTResponse aliyunIoTResponse = bundle.getParcelable("error_msg");
                    LiveDataBusController.getInstance().sendBusMessage("PreviewGunBallFragment", Message.obtain(null, message.what, 1, 0, aliyunIoTResponse));
                }
                break;
            // These trajectory replies go to "TrajectoryFragment" rather than the preview
            // fragment. 20881 comes from getTrajectory, 20882 from setTrajectory, and 20883 or
            // 20884 from setTrajectoryOpenOrClose.
            case 20881:
                if (message.arg1 == 0)
                    LiveDataBusController.getInstance().sendBusMessage("TrajectoryFragment", Message.obtain(null, 20881, 0, 0, bundle.getParcelable("success_msg")));
                else {
                    AliyunIoTResponse aliyunIoTResponse = bundle.getParcelable("error_msg");
                    LiveDataBusController.getInstance().sendBusMessage("TrajectoryFragment", Message.obtain(null, 20881, 1, 0, aliyunIoTResponse));
                }
                break;
            case 20882:
                if (message.arg1 == 0)
                    LiveDataBusController.getInstance().sendBusMessage("TrajectoryFragment", Message.obtain(null, 20882, 0, 0, bundle.getParcelable("success_msg")));
                else {
                    AliyunIoTResponse aliyunIoTResponse = bundle.getParcelable("error_msg");
                    LiveDataBusController.getInstance().sendBusMessage("TrajectoryFragment", Message.obtain(null, 20882, 1, 0, aliyunIoTResponse));
                }
                break;
            case 20883:
            case 20884:
                if (message.arg1 == 0)
                    LiveDataBusController.getInstance().sendBusMessage("TrajectoryFragment", Message.obtain(null, message.what, 0, 0, bundle.getParcelable("success_msg")));
                else {
                    AliyunIoTResponse aliyunIoTResponse = bundle.getParcelable("error_msg");
                    LiveDataBusController.getInstance().sendBusMessage("TrajectoryFragment", Message.obtain(null, message.what, 1, 0, aliyunIoTResponse));
                }
                break;
            // This is the reply to queryHasCloud. The CloudNewBean is attached to the device
            // object held by DeviceListController for that iotId, and then "DeviceListNewFragment"
            // is told with 20562 and the iotId. A failure, a null bean or an unknown iotId sends
            // nothing.
            case 1048688:
                if (message.arg1 == 0) {
                    String iotid = bundle.getString("iotId");
                    if (message.arg1 == 0) {
                        CloudNewBean cloudNewBean = (CloudNewBean) bundle.get("success_msg");
                        if (cloudNewBean != null) {
                            DeviceInfoBean childDeviceInfoBean = DeviceListController.getInstance().getDeviceInfoBean(iotid);
                            if (childDeviceInfoBean != null) {
                                childDeviceInfoBean.setCloudNewBean(cloudNewBean);
                                LiveDataBusController.getInstance().sendBusMessage("DeviceListNewFragment", Message.obtain(null, 20562, iotid));
                            }
                        }
                    }
                }
                break;
            // This is the reply to getWifiDeviceSD. A message is posted only when SDStatus is
            // exactly -1 and the reply bundle has a non-empty iotId. arg1 then carries -1 and obj
            // the iotId. Any other status, or any failure, is dropped.
            case 1048706:
                if (message.arg1 == 0) {
                    VideoManageBean videoManage = bundle.getParcelable("success_msg");
                    if (videoManage != null) {
                        if (videoManage.getData() != null) {
                            if (videoManage.getData().getSDStatus() != null) {
                                if (videoManage.getData().getSDStatus() == -1) {
                                    String iotid = bundle.getString("iotId");
                                    if (!TextUtils.isEmpty(iotid))
                                        LiveDataBusController.getInstance().sendBusMessage("PreviewGunBallFragment", Message.obtain(null, message.what, videoManage.getData().getSDStatus(), 0, iotid));
                                }
                            }
                        }
                    }
                }
                break;
        }
    }

    /**
     * 查询4g设备的流量信息
     */
    public void queryFlow(DeviceInfoBean childDeviceInfoBean) {
        // Builds a signed JSON body from the device's LTE config and sends it with Model.request
        // under 20753, which CallBack handles. Any exception while building it, such as a device
        // with no property bean, is caught and no request is made.
        try {
            ParcelablePoolObject poolObject = Model.peekInstance().getPoolObject();
            NetLteConfigBean netLteConfigBean = childDeviceInfoBean.getDevicePropertyBean().getNetLteConfigBean();
            Bundle bundle = poolObject.getData();
            // The timestamp is in whole seconds. For example, 12345678 ms becomes 12345.
            long timeStamp = System.currentTimeMillis() / 1000;
            String randomString = EncryptionUtil3.creatRandom();
            String ccid = netLteConfigBean.getCCID();
            String factoryId = netLteConfigBean.getCustomerID();
            // The pool object is already taken at this point. An empty ccid returns before any
            // body or signature is built.
            if (TextUtils.isEmpty(ccid)) {
                // 没有 ccid 时不查询
                return;
            }
            JSONObject jsonObject = new JSONObject();
            HashMap<String, String> signatureHeader = new HashMap<>();
            // Keys in the signing map are lower-cased, e.g. "timestamp" and "nonce", while the
            // JSON body below uses the mixed-case names.
            signatureHeader.put("Timestamp".toLowerCase(), "" + timeStamp);
            signatureHeader.put("Nonce".toLowerCase(), randomString);
            // An empty customer id becomes "000". The same value goes into both the signing map
            // and the body, so the two match.
            String reginCard = TextUtils.isEmpty(factoryId) ? "000" : factoryId;
            signatureHeader.put("factoryId".toLowerCase(), reginCard);
            signatureHeader.put("ccid".toLowerCase(), ccid);
            signatureHeader.put("packageName".toLowerCase(), SeeApplication.getResourcesContext().getString(R.string.application_id));
            // An empty net info defaults to "CHN-CT", again used in both the signing map and the
            // body.
            String netTypeStr = TextUtils.isEmpty(netLteConfigBean.getNetInfo()) ? "CHN-CT" : netLteConfigBean.getNetInfo();
            signatureHeader.put("netType".toLowerCase(), netTypeStr);
            signatureHeader.put("AccessSecret".toLowerCase(), "YOUR_ACCESS_SECRET");
            // The signing map has two entries that the body does not carry: "packagename" and
            // "accesssecret". The body carries only the resulting Signature.
            String signautre = CardFor4GUtil.getSign(signatureHeader);
            jsonObject.put("Timestamp", timeStamp);
            jsonObject.put("Signature", signautre);
            jsonObject.put("Nonce", randomString);
            jsonObject.put("factoryId", reginCard);
            jsonObject.put("ccid", ccid);
            jsonObject.put("netType", netTypeStr);
            bundle.putString("httpRequest", jsonObject.toString());
            // CallBack case 20753 reads an "iotId" key from the reply bundle to stamp the returned
            // flow bean.
            bundle.putString("iotId", childDeviceInfoBean.getDeviceId());
            Message message = Message.obtain(null, 20753, 1, 0, poolObject);
            Model.peekInstance().request(message, this);
        } catch (Exception e) {
            e.toString();
        }
    }


    /**
     * 查询云服务套餐
     */
    public void queryHasCloud(DeviceInfoBean childDeviceInfoBean) {
        // Sends {"sn", "user_id"} under 1048688. Only a JSONException is caught here, so a null
        // device property or null user info would propagate to the caller.
        try {
            ParcelablePoolObject poolObject = Model.peekInstance().getPoolObject();
            Bundle bundle = poolObject.getData();
            JSONObject jsonObject = new JSONObject();

            jsonObject.put("sn", childDeviceInfoBean.getDevicePropertyBean().getSerialNo());

            String userId = UserInfoController.getInstance().getUserInfoBean().getUserId();
            // For a device whose getOwned() is not 1, the master user's id replaces the signed-in
            // user's id. If that id is empty, the method returns without sending.
            if (childDeviceInfoBean.getOwned() != 1) {
                userId = childDeviceInfoBean.getMasterUserId();
                if (TextUtils.isEmpty(userId)) {
                    return;
                }
            }
            jsonObject.put("user_id", userId);
            bundle.putString("httpRequest", jsonObject.toString());
            bundle.putString("iotId", childDeviceInfoBean.getDeviceId());
            Message message = Message.obtain(null, 1048688, 1, 0, poolObject);
            Model.peekInstance().request(message, this);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Commands 115, 116 and 117 send the preset index, while all other commands send the speed.
     * For example, cmd 115 with index 3 gives {"Cmd":115,"PersetIndex":3}, and cmd 1 with speed 5
     * gives {"Cmd":1,"Speed":5}.
     */
    public void onRemoteListener(String iotId, int cmd, int speed, int persetIndex) {
        try {
            JSONObject jsonObject = new JSONObject();
            if (cmd == 115 || cmd == 116 || cmd == 117) {
                jsonObject.put("Cmd", cmd);
                jsonObject.put("PersetIndex", persetIndex);
            } else {
                jsonObject.put("Cmd", cmd);
                jsonObject.put("Speed", speed);
            }
            jsonObject.toString();
            // Code 36 routes the reply to the PTZ branch of CallBack, which shows failure toasts
            // only for commands 115 to 117.
            DeviceListController.getInstance().aliyunService(36, iotId, "PtzControl", jsonObject, this);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * If the Mode put throws, the request is still sent with an empty body. The reply under 65586
     * fills mChannelListInfoBean.
     */
    public void getChannelInfo(String iotId) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("Mode", 0);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        DeviceListController.getInstance().aliyunService(65586, iotId, "ChannelStatus", jsonObject, this);
    }

    /**
     * Returns the last successfully received channel list, or null if none has arrived since the
     * view was cleared.
     */
    public ChannelListInfoBean getChannelListInfoBean() {
        return mChannelListInfoBean;
    }

    public void deviceFirmwareUpgradeProgress(String iotid) {
        try {
            // The request goes out with a null params object. The 65592 bus message is posted
            // right after; CallBack later answers it with 65593 carrying the same request code.
            DeviceListController.getInstance().aliyunService(65637, iotid, "GetUpgradeProgress", null, this);
            LiveDataBusController.getInstance().sendBusMessage("MainAcitivty", Message.obtain(null, 65592, 65637, 0));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends PointX and PointY as given under code 20887. CallBack has no 20887 case, so the reply
     * produces no bus message.
     */
    public void setPointMoveConfig(String iotId, float x, float y) {
        JSONObject params = new JSONObject();
        try {
            params.put("PointX", x);
            params.put("PointY", y);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        DeviceListController.getInstance().aliyunService(20887, iotId, "PointMove", params, this);
    }


    /**
     * Returns true in every case, whatever getChildDevice does with the request.
     */
    public boolean getChildDevice(DeviceInfoBean deviceInfoBean) {
        DeviceListController.getInstance().getChildDevice(deviceInfoBean, this);
        return true;
    }

    /**
     * Wraps an inner preset command, {Type 2, Dev 1, Ch 1, Data {ApiVersion 1, No}}, as a string
     * payload in an outer TransControlv2 body addressed to transUrl. Returns the aliyunService
     * result, or false if building the JSON throws.
     */
    public boolean callPreset(String iotId, String transUrl, int no, int cmdId) {
        JSONObject jsonObject = new JSONObject();

        JSONObject object = new JSONObject();
        try {
            jsonObject.put("Type", 2);
            jsonObject.put("Dev", 1);
            jsonObject.put("Ch", 1);
            JSONObject jsonObject1 = new JSONObject();
            jsonObject1.put("ApiVersion", 1);
            jsonObject1.put("No", no);
            jsonObject.put("Data", jsonObject1);
            jsonObject.put("Data", jsonObject1);
            String payload = jsonObject.toString();
            object.put("TransType", 1);
            object.put("Opt", 1);
            object.put("TransUrl", transUrl);
            object.put("PayloadType", 0);
            // PayloadLen is the Java String length of the serialized inner JSON. For example, a
            // 58-character payload gives 58.
            object.put("PayloadLen", payload.length());
            object.put("Payload", payload);
            return DeviceListController.getInstance().aliyunService(cmdId, iotId, "TransControlv2", object, this);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return false;
    }

    /**
     * 调用预置点
     */
    public boolean callPreset(String iotId, int no, int cmdId) {
        // Sends {"Type":2,"No":no} directly as PresetControl under the caller's code, with no
        // TransUrl wrapper.
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("Type", 2);
            jsonObject.put("No", no);
            return DeviceListController.getInstance().aliyunService(cmdId, iotId, "PresetControl", jsonObject, this);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 删除预置点
     */
    public boolean deletePreset(String iotId, int no, int cmdId) {
        // Same shape as the plain callPreset, with Type 3 in place of 2.
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("Type", 3);
            jsonObject.put("No", no);
            return DeviceListController.getInstance().aliyunService(cmdId, iotId, "PresetControl", jsonObject, this);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Same wrapper as the transparent callPreset, with inner Type 3. The outer Opt stays 1.
     */
    public boolean deletePreset(String iotId, String transUrl, int no, int cmdId) {
        JSONObject jsonObject = new JSONObject();

        JSONObject object = new JSONObject();
        try {
            jsonObject.put("Type", 3);
            jsonObject.put("Dev", 1);
            jsonObject.put("Ch", 1);
            JSONObject jsonObject1 = new JSONObject();
            jsonObject1.put("ApiVersion", 1);
            jsonObject1.put("No", no);
            jsonObject.put("Data", jsonObject1);
            String payload = jsonObject.toString();
            object.put("TransType", 1);
            object.put("Opt", 1);
            object.put("TransUrl", transUrl);
            object.put("PayloadType", 0);
            object.put("PayloadLen", payload.length());
            object.put("Payload", payload);
            return DeviceListController.getInstance().aliyunService(cmdId, iotId, "TransControlv2", object, this);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 新增或修改预置点
     */
    public void setPreset(String iotId, int opt, PTZ2Bean.DataDTO.PresetListDTO presetListDTO, int cmdId) {
        // Gson writes the DTO's fields first, then Type 1 and Opt are added, replacing any
        // same-named fields. Any exception is swallowed without logging, and there is no return
        // value to report it.
        try {
            Gson gson = new Gson();
            String json = gson.toJson(presetListDTO);
            JSONObject jsonObject = new JSONObject(json);
            jsonObject.put("Type", 1);
            jsonObject.put("Opt", opt);
            DeviceListController.getInstance().aliyunService(cmdId, iotId, "PresetControl", jsonObject, this);
        } catch (Exception e) {
        }
    }

    /**
     * Title and Opt go inside Data, while the outer Opt stays 1 whatever operate is. PayloadLen
     * counts chars, so a non-ASCII title yields a count smaller than its UTF-8 byte size.
     */
    public boolean setPreset(String iotId, String transUrl, int no, String title, int operate, int cmdId) {
        JSONObject jsonObject = new JSONObject();

        JSONObject object = new JSONObject();
        try {
            jsonObject.put("Type", 1);
            jsonObject.put("Dev", 1);
            jsonObject.put("Ch", 1);
            JSONObject jsonObject1 = new JSONObject();
            jsonObject1.put("ApiVersion", 1);
            jsonObject1.put("No", no);
            jsonObject1.put("Title", title);
            jsonObject1.put("Opt", operate);
            jsonObject.put("Data", jsonObject1);
            String payload = jsonObject.toString();
            object.put("TransType", 1);
            object.put("Opt", 1);
            object.put("TransUrl", transUrl);
            object.put("PayloadType", 0);
            object.put("PayloadLen", payload.length());
            object.put("Payload", payload);
            return DeviceListController.getInstance().aliyunService(cmdId, iotId, "TransControlv2", object, this);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return false;
    }

    /**
     * This is the previous transparent setPreset with two more Data fields, HomePosition and
     * ResetTime, placed alongside No, Title and Opt.
     */
    public boolean setPreset(String iotId, String transUrl, int no, String title, int operate, int HomePosition, int resetTime, int cmdId) {
        JSONObject jsonObject = new JSONObject();

        JSONObject object = new JSONObject();
        try {
            jsonObject.put("Type", 1);
            jsonObject.put("Dev", 1);
            jsonObject.put("Ch", 1);
            JSONObject jsonObject1 = new JSONObject();
            jsonObject1.put("ApiVersion", 1);
            jsonObject1.put("No", no);
            jsonObject1.put("Title", title);
            jsonObject1.put("Opt", operate);
            jsonObject1.put("HomePosition", HomePosition);
            jsonObject1.put("ResetTime", resetTime);

            jsonObject.put("Data", jsonObject1);
            String payload = jsonObject.toString();
            object.put("TransType", 1);
            object.put("Opt", 1);
            object.put("TransUrl", transUrl);
            object.put("PayloadType", 0);
            object.put("PayloadLen", payload.length());
            object.put("Payload", payload);
            return DeviceListController.getInstance().aliyunService(cmdId, iotId, "TransControlv2", object, this);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return false;
    }


    /**
     * Sends {"Type":0} as HomePosition under cmdId. The request body does not include transUrl.
     */
    public boolean getGuard(String iotId, String transUrl, int cmdId) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("Type", 0);
            return DeviceListController.getInstance().aliyunService(cmdId, iotId, "HomePosition", jsonObject, this);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return false;
    }


    /**
     * The GuardBean's Gson fields plus Type 1 are sent under the fixed code 20879, which CallBack
     * forwards to the preview fragment.
     */
    public boolean setGuard(String iotId, GuardBean guardBean) {
        try {
            Gson gson = new Gson();
            String json = gson.toJson(guardBean);
            JSONObject jsonObject = new JSONObject(json);
            jsonObject.put("Type", 1);
            return DeviceListController.getInstance().aliyunService(20879, iotId, "HomePosition", jsonObject, this);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return false;
    }


    /**
     * 删除守望点
     */
    public boolean deleteGuard(String iotId) {
        // Sends {"Type":2} under the fixed code 20880.
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("Type", 2);
            return DeviceListController.getInstance().aliyunService(20880, iotId, "HomePosition", jsonObject, this);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return false;
    }


    /**
     * The inner payload is built with Gson from a HashMap, so its key order follows HashMap
     * iteration and is not fixed. Data is an empty object and the outer Opt is 3.
     */
    public boolean deleteGuard(String iotId, String transUrl, int cmdId) {
        Gson gson = new Gson();

        HashMap<String, Object> dataMap = new HashMap<>();
        dataMap.put("Type", 2);
        dataMap.put("Dev", 1);
        dataMap.put("Ch", 1);
        dataMap.put("Data", new HashMap<String, Object>());

        String json = gson.toJson(dataMap);


        JSONObject object = new JSONObject();
        try {
            String payload = json;
            object.put("TransType", 1);
            object.put("Opt", 3);
            object.put("TransUrl", transUrl);
            object.put("PayloadType", 0);
            object.put("PayloadLen", payload.length());
            object.put("Payload", payload);
            return DeviceListController.getInstance().aliyunService(cmdId, iotId, "TransControlv2", object, this);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return false;
    }


    /**
     * Data carries the bean's PresetNo and ResetTime, and the outer Opt is 0. A null guardBean
     * throws a NullPointerException, which this catch does not handle.
     */
    public boolean setGuard(String iotId, String transUrl, int cmdId, GuardBean guardBean) {
        try {
            Gson gson = new Gson();

            JSONObject jsonObject = new JSONObject();

            JSONObject object = new JSONObject();

            jsonObject.put("Type", 1);
            jsonObject.put("Dev", 1);
            jsonObject.put("Ch", 1);
            JSONObject jsonObject1 = new JSONObject();
            jsonObject1.put("PresetNo", guardBean.getPresetNo());
            jsonObject1.put("ResetTime", guardBean.getResetTime());
            jsonObject.put("Data", jsonObject1);
            String payload = jsonObject.toString();
            object.put("TransType", 1);
            object.put("Opt", 0);
            object.put("TransUrl", transUrl);
            object.put("PayloadType", 0);
            object.put("PayloadLen", payload.length());
            object.put("Payload", payload);
            return DeviceListController.getInstance().aliyunService(cmdId, iotId, "TransControlv2", object, this);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return false;
    }


    /**
     * The list is serialized by Gson and reparsed as a JSONArray under "List", with Type 1 and
     * Enable set to 1 or 0. The reply under 20882 goes to "TrajectoryFragment".
     */
    public void setTrajectory(DeviceInfoBean childDeviceInfoBean, List<TrajectoryBean.ListDTO> listDTOList, boolean b) {
        try {
            JSONObject jsonObject1 = new JSONObject();
            jsonObject1.put("Type", 1);
            jsonObject1.put("Enable", b ? 1 : 0);
            Gson gson = new Gson();
            String json = gson.toJson(listDTOList);
            JSONArray jsonArray = new JSONArray(json);
            jsonObject1.put("List", jsonArray);
            DeviceListController.getInstance().aliyunService(20882, childDeviceInfoBean.getDeviceId(), "CruiseControl", jsonObject1, this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The same body as setTrajectory without "List". Enabling uses code 20883 and disabling uses
     * 20884. A null Boolean throws on unboxing, is caught, and no request is sent.
     */
    public void setTrajectoryOpenOrClose(DeviceInfoBean childDeviceInfoBean, Boolean aBoolean) {
        try {
            JSONObject jsonObject1 = new JSONObject();
            jsonObject1.put("Type", 1);
            jsonObject1.put("Enable", aBoolean ? 1 : 0);

            DeviceListController.getInstance().aliyunService(aBoolean ? 20883 : 20884, childDeviceInfoBean.getDeviceId(), "CruiseControl", jsonObject1, this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取所有预置点
     * Type 0: get, 1:set, 2:call, 3:delete
     */
    public boolean getPreset(String iotId, String transUrl, int cmdId) {
        // Type 0 reads all presets through PresetControl under the caller's code. Returns false
        // only if building the JSON fails.
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("Type", 0);
            return DeviceListController.getInstance().aliyunService(cmdId, iotId, "PresetControl", jsonObject, this);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return false;
    }

    public void sendForcedIFrame(String iotId, JSONObject jsonObject) {
        // The caller's JSON is passed through unchanged under 20751. CallBack has no 20751 case,
        // so the reply produces no bus message.
        DeviceListController.getInstance().aliyunService(20751, iotId, "StreamControl", jsonObject, this);
    }

    public void getTrajectory(DeviceInfoBean vp) {
        // Type 0 reads the cruise trajectory. The reply under 20881 is forwarded to
        // "TrajectoryFragment".
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("Type", 0);
            DeviceListController.getInstance().aliyunService(20881, vp.getDeviceId(), "CruiseControl", jsonObject, this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void getDriveSetBean(DeviceInfoBean vp) {
    }

    public void getDrive(DeviceInfoBean vp) {
        // Method 1 with Enable 0 goes under 20864. CallBack forwards the whole reply bundle on
        // success.
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("Method", 1);
            jsonObject.put("Enable", 0);
            DeviceListController.getInstance().aliyunService(20864, vp.getDeviceId(), "OneKeyDriveControl", jsonObject, this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void getDriveSet(DeviceInfoBean vp) {
        // Method 1 with every listed field set to 1 goes to OneKeyDriveCfg under 20865. CallBack
        // forwards the bundle only when a DriveSetBean is present.
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("Method", 1);
            jsonObject.put("Duration", 1);
            jsonObject.put("EnableAudio", 1);
            jsonObject.put("EnableLight", 1);
            DeviceListController.getInstance().aliyunService(20865, vp.getDeviceId(), "OneKeyDriveCfg", jsonObject, this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public boolean startDrive(DeviceInfoBean deviceInfoBean) {
        // Method 2 with Enable 1 goes under 20862. A successful reply forwards the OneKeyDriveBean
        // to the fragment.
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("Method", 2);
            jsonObject.put("Enable", 1);

            DeviceListController.getInstance().aliyunService(20862, deviceInfoBean.getDeviceId(), "OneKeyDriveControl", jsonObject, this);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    public boolean stopDrive(DeviceInfoBean deviceInfoBean) {
        // Method 2 with Enable 0 goes under 20863. A successful reply is reported to the fragment
        // as the localized SET_SUCCESS text, not as a bean.
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("Method", 2);
            jsonObject.put("Enable", 0);

            DeviceListController.getInstance().aliyunService(20863, deviceInfoBean.getDeviceId(), "OneKeyDriveControl", jsonObject, this);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    public void getWifiDeviceSD(String iotId) {


        // Builds a transparent Type 0 query with empty Data to "frmIotRecordCfg". Gson serializes
        // the HashMap, so key order in the payload is not fixed.
        Gson gson = new Gson();

        HashMap<String, Object> dataMap = new HashMap<>();
        dataMap.put("Type", 0);
        dataMap.put("Dev", 1);
        dataMap.put("Ch", 1);
        dataMap.put("Data", new HashMap<String, Object>());

        String json = gson.toJson(dataMap);


        JSONObject object = new JSONObject();
        try {
            object.put("TransType", 1);
            object.put("Opt", 1);
            object.put("TransUrl", "frmIotRecordCfg");
            object.put("PayloadType", 0);
            object.put("PayloadLen", json.length());
            object.put("Payload", json);
            // Code 1048706 routes the reply to CallBack, which forwards it only when SDStatus is
            // -1.
            DeviceListController.getInstance().aliyunService(1048706, iotId, "TransControlv2", object, this);

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
