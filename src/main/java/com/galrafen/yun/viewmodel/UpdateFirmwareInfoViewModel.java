/*
 * Starts device and NVR-channel firmware upgrades, polls their progress and sends a disk check,
 * each through a DeviceListController Aliyun call with this object as the callback. Unlike the
 * other screens, both the 65592/65593 pair and the results go to the single TAG. The start and
 * check calls open the pair, while the progress polls never do, so the fragment can poll
 * repeatedly without touching it. Every failure posts arg1 1 with no payload, whether or not a
 * toast was shown.
 */
package com.galrafen.yun.viewmodel;

import android.os.Bundle;
import android.os.Message;

import com.aliyun.iot.aep.sdk.framework.AApplication;
import com.galrafen.yun.bean.AliyunIoTResponse;
import com.galrafen.yun.controller.DeviceListController;
import com.galrafen.yun.controller.LiveDataBusController;
import com.galrafen.yun.request.location.HttpResultCallBack;
import com.galrafen.yun.request.parcelabledata.ParcelablePoolObject;
import com.galrafen.yun.util.ToastUtils;

import org.json.JSONObject;

/**
 * Firmware upgrade of a device (UpgradeFirmware 65636, GetUpgradeProgress 65637, disk check 65685) and of an NVR
 * channel (ChanStartUpgrade 20584 start, 20585 progress). Every reply goes to "UpdateFirmwareInfo" as
 * Message(what, arg1 0 ok / 1 fail, bean).
 */
public class UpdateFirmwareInfoViewModel extends BaseFragmentViewModel implements HttpResultCallBack {
    /**
     * Bus key for both the pairing messages and the results.
     */
    private static final String TAG = "UpdateFirmwareInfo";

    @Override
    public void CallBack(Message msg) {
        Bundle bundle = ((ParcelablePoolObject) msg.obj).getData();
        switch (msg.what) {
            case 6205:
                // The offline reply is forwarded bare, with no arg2 and no toast, so the fragment
                // decides what to do.
                LiveDataBusController.getInstance().sendBusMessage(TAG, Message.obtain(null, 6205));
                break;
            case 65636:
            case 65637:
            case 65685:
            case 20584:
            case 20585:
                // The progress polls sent no 65592, so no 65593 is posted for them.
                if (msg.what != 65637 && msg.what != 20585) {
                    LiveDataBusController.getInstance().sendBusMessage(TAG, Message.obtain(null, 65593, msg.what, 0));
                }
                if (msg.arg1 == 0) {
                    // On success the bean from "success_msg" goes out with arg1 0.
                    LiveDataBusController.getInstance().sendBusMessage(TAG, Message.obtain(null, msg.what, 0, 0, bundle.getParcelable("success_msg")));
                } else {
                    Object error = bundle.get("error_msg");
                    if (error instanceof AliyunIoTResponse) {
                        ToastUtils.getToastUtils().showToastAliyunError(AApplication.getInstance(), (AliyunIoTResponse) error);
                    }
                    // Posted on every failure, so the fragment always gets a result even when
                    // there was no toast.
                    LiveDataBusController.getInstance().sendBusMessage(TAG, Message.obtain(null, msg.what, 1, 0));
                }
                break;
        }
    }

    /**
     * All five values are sent as given; nothing checks the size, MD5 or URL here.
     */
    public void deviceFirmwareUpgradeCheck(String iotId, String version, String buildDate, int fileSize, String md5, String firmwareUrl) {
        try {
            JSONObject args = new JSONObject();
            args.put("Version", version);
            args.put("BuildDate", buildDate);
            args.put("FileSize", fileSize);
            args.put("Md5", md5);
            args.put("FirmwareUrl", firmwareUrl);
            DeviceListController.getInstance().aliyunService(65636, iotId, "UpgradeFirmware", args, this);
            LiveDataBusController.getInstance().sendBusMessage(TAG, Message.obtain(null, 65592, 65636, 0));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends no args and no 65592; it is meant to be called repeatedly.
     */
    public void deviceFirmwareUpgradeProgress(String iotId) {
        DeviceListController.getInstance().aliyunService(65637, iotId, "GetUpgradeProgress", null, this);
    }

    /**
     * The same service as the child progress call; Method 2 starts the upgrade and Method 1 reads
     * its progress.
     */
    public void firmwareUpgradeStart(String iotId) {
        try {
            JSONObject args = new JSONObject();
            args.put("Method", 2);
            DeviceListController.getInstance().aliyunService(20584, iotId, "ChanStartUpgrade", args, this);
            LiveDataBusController.getInstance().sendBusMessage(TAG, Message.obtain(null, 65592, 20584, 0));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void deviceFirmwareChildUpgradeProgress(String iotId) {
        try {
            JSONObject args = new JSONObject();
            args.put("Method", 1);
            DeviceListController.getInstance().aliyunService(20585, iotId, "ChanStartUpgrade", args, this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * tag becomes TransUrl and message becomes Payload. messageLenth is sent as PayloadLen as
     * given, not measured from message.
     */
    public void getDiskInfoForUpdata(String iotId, String tag, String message, int messageLenth) {
        try {
            JSONObject args = new JSONObject();
            args.put("TransType", 1);
            args.put("Opt", 1);
            args.put("TransUrl", tag);
            args.put("PayloadType", 0);
            args.put("PayloadLen", messageLenth);
            args.put("Payload", message);
            DeviceListController.getInstance().aliyunService(65685, iotId, "TransControlv2", args, this);
            LiveDataBusController.getInstance().sendBusMessage(TAG, Message.obtain(null, 65592, 65685, 0));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
