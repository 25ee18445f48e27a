/*
 * Reads and writes one alarm kind's linkage settings, uploads a recorded prompt voice and plays an
 * audition, each as a single DeviceListController Aliyun call with this object as the callback.
 * getAlarmType turns the screen's alarm kind into the device's AlarmType number and is also used
 * by SmartLinkRegionalSetViewModel. Every call except the audition posts 65592 to "MainAcitivty",
 * and CallBack posts the matching 65593. Only the read and the custom voice report success back to
 * "SmartLinkConfigFragment"; a successful write only shows a toast.
 */
package com.galrafen.yun.viewmodel;

import android.os.Bundle;
import android.os.Message;

import com.aliyun.iot.aep.sdk.framework.AApplication;
import com.google.gson.Gson;
import com.galrafen.yun.R;
import com.galrafen.yun.bean.AliyunIoTResponse;
import com.galrafen.yun.controller.AppHelper;
import com.galrafen.yun.controller.DeviceListController;
import com.galrafen.yun.controller.LiveDataBusController;
import com.galrafen.yun.request.location.HttpResultCallBack;
import com.galrafen.yun.request.parcelabledata.ParcelablePoolObject;
import com.galrafen.yun.util.ToastUtils;
import com.galrafen.yun.viewhelp.DeviceSetFragmentHelp;

import org.json.JSONObject;

/**
 * Alarm linkage of one smart alarm kind: service "AlarmLinkConfig" {Method, AlarmType, LinkType} read 20738 (reply
 * parsed by AliyunServiceUtil into the Audio/Light/Linkage bean) and write 20740; the prompt-voice audition is
 * "AlarmAudition" (20746), a recorded voice "AlarmCustomAudio" (20747). The fragment's link type 0 linkage / 1 audio / 2 light is the device's LinkType 3 / 1 / 2.
 */
public class SmartLinkConfigViewModel extends BaseFragmentViewModel implements HttpResultCallBack {
    /**
     * Indexed by the screen's link type 0/1/2, not the device LinkType. Type 1 picks "AudioCfg"
     * and type 0 picks "LinkageCfg". Any other index throws, the catch in setLinkInfo swallows it,
     * and nothing is sent.
     */
    private static final String[] CFG_KEYS = {"LinkageCfg", "AudioCfg", "LightCfg"};

    /**
     * Any kind not listed, including null, maps to 1. For example, smart_detectwire gives 4 and
     * smart_persondetect gives 9.
     */
    public static int getAlarmType(DeviceSetFragmentHelp.BaseType type) {
        if (type == DeviceSetFragmentHelp.BaseType.smart_videohide) {
            return 2;
        } else if (type == DeviceSetFragmentHelp.BaseType.smart_regionalinvasion) {
            return 3;
        } else if (type == DeviceSetFragmentHelp.BaseType.smart_detectwire) {
            return 4;
        } else if (type == DeviceSetFragmentHelp.BaseType.smart_personstaying) {
            return 5;
        } else if (type == DeviceSetFragmentHelp.BaseType.smart_detectabsent) {
            return 6;
        } else if (type == DeviceSetFragmentHelp.BaseType.smart_parkingviolation) {
            return 7;
        } else if (type == DeviceSetFragmentHelp.BaseType.smart_retrograde) {
            return 8;
        } else if (type == DeviceSetFragmentHelp.BaseType.smart_persondetect) {
            return 9;
        } else {
            return 1;
        }
    }

    /**
     * Values other than 0 pass through unchanged, so 1 stays 1 and 5 stays 5.
     */
    private static int linkType(int type) {
        // the screen's linkage type 0 is the device's LinkType 3; audio 1 and light 2 are the same on both
        return type == 0 ? 3 : type;
    }

    /**
     * Method 1 is the read; the reply bean arrives at "SmartLinkConfigFragment" as what 20738.
     */
    public void getLinkInfo(String iotId, DeviceSetFragmentHelp.BaseType smartType, int type) {
        try {
            JSONObject args = new JSONObject();
            args.put("Method", 1);
            args.put("AlarmType", getAlarmType(smartType));
            args.put("LinkType", linkType(type));
            DeviceListController.getInstance().aliyunService(20738, iotId, "AlarmLinkConfig", args, this);
            LiveDataBusController.getInstance().sendBusMessage("MainAcitivty", Message.obtain(null, 65592, 20738, 0));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setLinkInfo(String iotId, DeviceSetFragmentHelp.BaseType smartType, int type, Object bean) {
        try {
            JSONObject args = new JSONObject();
            args.put("Method", 2);
            args.put("AlarmType", getAlarmType(smartType));
            args.put("LinkType", linkType(type));
            // Only the settings block for the chosen link type is sent, under that type's key.
            args.put(CFG_KEYS[type], new JSONObject(new Gson().toJson(bean)));
            DeviceListController.getInstance().aliyunService(20740, iotId, "AlarmLinkConfig", args, this);
            LiveDataBusController.getInstance().sendBusMessage("MainAcitivty", Message.obtain(null, 65592, 20740, 0));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * A recorded prompt voice for the alarm kind ("AlarmCustomAudio" {AlarmType, AudioData, AudioDataMd5}, 20747); on
     * success the link screen selects it.
     */
    public void setCustomAudio(String iotId, DeviceSetFragmentHelp.BaseType smartType, String audioData, String audioDataMd5) {
        try {
            JSONObject args = new JSONObject();
            args.put("AlarmType", getAlarmType(smartType));
            // The audio data and its MD5 are sent as given; nothing here checks that they match.
            args.put("AudioData", audioData);
            args.put("AudioDataMd5", audioDataMd5);
            DeviceListController.getInstance().aliyunService(20747, iotId, "AlarmCustomAudio", args, this);
            LiveDataBusController.getInstance().sendBusMessage("MainAcitivty", Message.obtain(null, 65592, 20747, 0));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Posts no 65592, and CallBack skips the 65593 for 20746 to match; the caller builds the args.
     */
    public void setAudition(String iotId, JSONObject args) {
        DeviceListController.getInstance().aliyunService(20746, iotId, "AlarmAudition", args, this);
    }

    @Override
    public void CallBack(Message msg) {
        Bundle bundle = ((ParcelablePoolObject) msg.obj).getData();
        switch (msg.what) {
            case 6205:
                LiveDataBusController.getInstance().sendBusMessage("MainAcitivty", Message.obtain(null, 65593, msg.arg2, 0));
                AppHelper.showToastResource(R.string.device_offline, ToastUtils.getToastUtils(), AApplication.getInstance());
                break;
            case 20738:
            case 20740:
            case 20746:
            case 20747:
                // The audition never opened the pair, so only the other three codes close it.
                if (msg.what != 20746) {
                    LiveDataBusController.getInstance().sendBusMessage("MainAcitivty", Message.obtain(null, 65593, msg.what, 0));
                }
                // A successful audition does nothing further. The custom voice signal carries no
                // payload, and the write only shows a toast.
                if (msg.arg1 == 0) {
                    if (msg.what == 20738) {
                        LiveDataBusController.getInstance().sendBusMessage("SmartLinkConfigFragment", Message.obtain(null, 20738, 0, 0, bundle.getParcelable("success_msg")));
                    } else if (msg.what == 20740) {
                        AppHelper.showToastResource(R.string.SET_SUCCESS, ToastUtils.getToastUtils(), AApplication.getInstance());
                    } else if (msg.what == 20747) {
                        LiveDataBusController.getInstance().sendBusMessage("SmartLinkConfigFragment", Message.obtain(null, 20747, 0, 0));
                    }
                } else {
                    // Any error that is not an AliyunIoTResponse fails silently.
                    Object error = bundle.get("error_msg");
                    if (error instanceof AliyunIoTResponse) {
                        ToastUtils.getToastUtils().showToastAliyunError(AApplication.getInstance(), (AliyunIoTResponse) error);
                    }
                }
                break;
        }
    }
}
