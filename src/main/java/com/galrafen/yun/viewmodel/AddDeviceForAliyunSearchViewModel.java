/*
 * Turns a product key and device name into a bound device, and reports the outcome on the
 * "AddDeviceAliyunSearch" bus channel. addDevice starts a device-info query through
 * DeviceListController, with this object as the callback. CallBack reads the reply, copies netType
 * onto the device bean and asks the controller to bind it; the bind reply comes back through
 * CallBack too. Each reported outcome is a 65544 message whose arg1 is 0 on success and 1 on
 * failure. It carries an AddSearchDeviceResultBean built from the device's iotId, pk and dn plus
 * an error text.
 */
package com.galrafen.yun.viewmodel;

import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;

import com.aliyun.alink.business.devicecenter.api.discovery.LocalDeviceMgr;
import com.aliyun.alink.linksdk.alcs.jsengine.AliyunRequestHelper;
import com.galrafen.yun.R;
import com.galrafen.yun.bean.AddSearchDeviceResultBean;
import com.galrafen.yun.bean.AliyunDeviceBean;
import com.galrafen.yun.bean.AliyunIoTResponse;
import com.galrafen.yun.controller.DeviceListController;
import com.galrafen.yun.controller.LiveDataBusController;
import com.galrafen.yun.request.location.HttpResultCallBack;
import com.galrafen.yun.request.parcelabledata.ParcelablePoolObject;
import com.galrafen.yun.util.AliyunErrorInfoUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class AddDeviceForAliyunSearchViewModel extends BaseFragmentViewModel implements HttpResultCallBack {

    @Override
    public void clearDataFor0nDestroyView() {

    }

    @Override
    public void CallBack(Message msg) {
        // Each reply is expected to carry a ParcelablePoolObject in msg.obj. Its Bundle holds the
        // device bean under "AliyunDeviceBean" and the reply under "success_msg" or "error_msg".
        ParcelablePoolObject mBundle = (ParcelablePoolObject) msg.obj;
        Bundle bundle = mBundle.getData();
        AliyunDeviceBean aliyunDevice = null;

        switch (msg.what) {
            case 65543:
                aliyunDevice = bundle.getParcelable("AliyunDeviceBean");
                if (msg.arg1 == 0) {
                    AliyunIoTResponse mResonseData = bundle.getParcelable("success_msg");
                    try {
                        // The response data must parse as a JSON object. optString gives an empty
                        // netType when the key is absent, while malformed data goes to the catch
                        // below and is reported as a failure with the generic error text.
                        JSONObject object = new JSONObject(mResonseData.getData());
                        aliyunDevice.netType = object.optString("netType");
                        // bindDevice returns false when the device is already in the device list,
                        // so success is posted at once with an empty message. When it returns
                        // true, the result arrives later through this method instead.
                        if(!bindDevice(aliyunDevice,0))
                            LiveDataBusController.getInstance().sendBusMessage("AddDeviceAliyunSearch",
                                    Message.obtain(null, 65544, 0, 0,
                                            new AddSearchDeviceResultBean(aliyunDevice.iotId, aliyunDevice.pk, aliyunDevice.dn, "")));
                    } catch (JSONException e) {
                        e.printStackTrace();
                        LiveDataBusController.getInstance().sendBusMessage("AddDeviceAliyunSearch",
                                Message.obtain(null, 65544, 1, 0,
                                        new AddSearchDeviceResultBean(aliyunDevice.iotId, aliyunDevice.pk, aliyunDevice.dn, AliyunRequestHelper.getString(R.string.aliyun_0_error))));
                    }

                } else {
                    // A failed query is reported with the generic error string; the reply's own
                    // error is not read.
                    LiveDataBusController.getInstance().sendBusMessage("AddDeviceAliyunSearch",
                            Message.obtain(null, 65544, 1, 0,
                                    new AddSearchDeviceResultBean(aliyunDevice.iotId, aliyunDevice.pk, aliyunDevice.dn, AliyunRequestHelper.getString(R.string.aliyun_0_error))));
                }
                break;
                case 65544:
                    aliyunDevice = bundle.getParcelable("AliyunDeviceBean");
                    if (msg.arg1 == 0) {
                        LiveDataBusController.getInstance().sendBusMessage("AddDeviceAliyunSearch",
                                Message.obtain(null, 65544, 0, 0,
                                        new AddSearchDeviceResultBean(aliyunDevice.iotId, aliyunDevice.pk, aliyunDevice.dn, "")));

                    } else {
                        try {
                            // "error_msg" may hold a plain String or an AliyunIoTResponse; any
                            // other type posts nothing.
                            Object errorString = bundle.get("error_msg");
                            if (errorString instanceof String) {
                                LiveDataBusController.getInstance().sendBusMessage("AddDeviceAliyunSearch",
                                        Message.obtain(null, 65544, 1, 0,
                                                new AddSearchDeviceResultBean(aliyunDevice.iotId, aliyunDevice.pk, aliyunDevice.dn, (String) errorString)));
                            } else if (errorString instanceof AliyunIoTResponse) {
                                // The error code is mapped to a message first; if that lookup
                                // gives an empty string, the response's localized message is used
                                // instead.
                                String message = AliyunErrorInfoUtils.getAilyunErrorInfo(((AliyunIoTResponse) errorString).getCode());
                                LiveDataBusController.getInstance().sendBusMessage("AddDeviceAliyunSearch",
                                        Message.obtain(null, 65544, 1, 0,
                                                new AddSearchDeviceResultBean(aliyunDevice.iotId, aliyunDevice.pk, aliyunDevice.dn, TextUtils.isEmpty(message) ? ((AliyunIoTResponse) errorString).getLocalizedMsg() :message)));
                            }
                        } catch (Exception e) {
                            // Any exception while reading the error still yields a failure message
                            // with the generic text.
                            LiveDataBusController.getInstance().sendBusMessage("AddDeviceAliyunSearch",
                                    Message.obtain(null, 65544, 1, 0,
                                            new AddSearchDeviceResultBean(aliyunDevice.iotId, aliyunDevice.pk, aliyunDevice.dn, AliyunRequestHelper.getString(R.string.aliyun_0_error))));
                        }
                        }

                    break;
            default:

                break;
        }

    }

    /**
     * Skips the bind and returns false when the list already holds a device with this dn and pk.
     * Otherwise it starts the bind with the given fail count and this object as the callback, and
     * returns true.
     */
    private boolean bindDevice(AliyunDeviceBean aliyunDevice, int failcount) {
        if (DeviceListController.getInstance().checkDeviceIsExist(aliyunDevice.dn, aliyunDevice.pk))
            return false;
        DeviceListController.getInstance().bindDevice(aliyunDevice, failcount, this);
        return true;
    }

    private void queryDeviceInfo(AliyunDeviceBean aliyunDevice) {
        DeviceListController.getInstance().queryDeviceInfo(aliyunDevice, 0,this);
    }

    /**
     * Only pk and dn are set here; netType is filled in from the query reply in CallBack before
     * the bind.
     */
    public void addDevice(String mProductKey, String mDeviceName) {
        AliyunDeviceBean mAliyunDeviceBean = new AliyunDeviceBean();
        mAliyunDeviceBean.pk = mProductKey;
        mAliyunDeviceBean.dn = mDeviceName;
        queryDeviceInfo(mAliyunDeviceBean);
    }

    /**
     * Touches no state of this class; it only asks LocalDeviceMgr to end local discovery.
     */
    public void stopSearch() {
        LocalDeviceMgr.getInstance().stopDiscovery();
    }
}
