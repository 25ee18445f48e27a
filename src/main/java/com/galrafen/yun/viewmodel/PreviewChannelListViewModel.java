/*
 * Requests a device's channel list and its properties through the shared request Model, and
 * reports results on the "PreviewChannelListFragment" bus channel. getChannelInfo and
 * updateDevicePropertyBean start the requests with this object as the callback, and CallBack sorts
 * the replies by message code. A channel list is cached for getChannelListInfoBean, while property
 * data is attached to the device's entry in DeviceListController. Failed property requests are
 * resent with a growing fail count, and clearDataFor0nDestroyView drops the cached list.
 */
package com.galrafen.yun.viewmodel;

import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;

import com.aliyun.iot.aep.sdk.apiclient.emuns.Scheme;
import com.galrafen.yun.bean.AliyunDevicePropertyBean;
import com.galrafen.yun.bean.AliyunIoTRequest;
import com.galrafen.yun.bean.AliyunIoTResponse;
import com.galrafen.yun.bean.ChannelListInfoBean;
import com.galrafen.yun.bean.DeviceInfoBean;
import com.galrafen.yun.bean.DevicePropertyBean;
import com.galrafen.yun.controller.AppHelper;
import com.galrafen.yun.controller.DeviceListController;
import com.galrafen.yun.controller.LiveDataBusController;
import com.galrafen.yun.request.Model;
import com.galrafen.yun.request.location.HttpResultCallBack;
import com.galrafen.yun.request.parcelabledata.ParcelablePoolObject;

import org.json.JSONException;
import org.json.JSONObject;

public class PreviewChannelListViewModel extends BaseFragmentViewModel implements HttpResultCallBack {
    /**
     * Holds the last channel list from a successful 65586 reply; it is null before any reply and
     * after clearDataFor0nDestroyView.
     */
    private ChannelListInfoBean mChannelListInfoBean;

    @Override
    public void CallBack(Message message) {
        ParcelablePoolObject poolObject = (ParcelablePoolObject) message.obj;
        Bundle data = poolObject.getData();
        switch (message.what) {
            case 65586:
                // Sent for every 65586 reply, failed or not, with the request code in arg1, before
                // the outcome is checked.
                LiveDataBusController.getInstance().sendBusMessage("PreviewChannelListFragment", Message.obtain(null, 65593, message.what, 0));
                if (message.arg1 == 0) {
                    mChannelListInfoBean = data.getParcelable("success_msg");
                    LiveDataBusController.getInstance().sendBusMessage("PreviewChannelListFragment", Message.obtain(null, 65586, 0, 0, mChannelListInfoBean));
                }
                break;
            case 65568:
                if (message.arg1 == 0) {
                    AliyunIoTResponse resp = data.getParcelable("success_msg");
                    AliyunIoTRequest request = data.getParcelable("AliyunIoTRequest");
                    // The device id is read back from the request that was stored in the bundle
                    // when it was sent, so the reply can be matched to its device.
                    String iotId = (String) request.getParams().get("iotId");
                    String jsonStr = resp.getData();
                    // An empty payload leaves the device's stored properties unchanged, yet the
                    // fragment is still notified below.
                    if (!TextUtils.isEmpty(jsonStr)) {
                        AliyunDevicePropertyBean aliyunDevicePropertyBean = AppHelper.fromJsonString(jsonStr, AliyunDevicePropertyBean.class);
                        DevicePropertyBean devicePropertyBean = new DevicePropertyBean();
                        devicePropertyBean.AliyunDevicePropertyBeanToDevicePropertyBean(aliyunDevicePropertyBean);
                        // The channels' online states, which the channel lists look up by device
                        // name, are those of the device's child devices.
                        java.util.ArrayList<AliyunDevicePropertyBean.ChannelStatusBean> states = new java.util.ArrayList<>();
                        java.util.List<DeviceInfoBean> children = DeviceListController.getInstance().getDeviceChild(iotId);
                        // A null child list is handled by the loop condition, leaving the status
                        // list empty.
                        for (int i = 0; children != null && i < children.size(); i++) {
                            states.add(new AliyunDevicePropertyBean.ChannelStatusBean(children.get(i).getStatus(), children.get(i).getDeviceName()));
                        }
                        devicePropertyBean.setChannelStatusBeanList(states);
                        DeviceInfoBean deviceInfoBean = DeviceListController.getInstance().getDeviceInfoBean(iotId);
                        // If the device is no longer in the controller's list, the converted
                        // properties are discarded.
                        if (deviceInfoBean != null) {
                            deviceInfoBean.setDevicePropertyBean(devicePropertyBean);
                        }
                    }
                    LiveDataBusController.getInstance().sendBusMessage("PreviewChannelListFragment", Message.obtain(null, 65568));
                } else {
                    int failcount = data.getInt("ailyun_request_failcount");
                    AliyunIoTRequest request = data.getParcelable("AliyunIoTRequest");
                    // Each retry takes a fresh pool object from the Model rather than reusing the
                    // one that came back.
                    ParcelablePoolObject rePoolObject = Model.peekInstance().getPoolObject();
                    Bundle reData = rePoolObject.getData();
                    // Retry the property request up to three times
                    if (failcount < 3) {
                        reData.putInt("ailyun_request_failcount", failcount + 1);
                        reData.putParcelable("AliyunIoTRequest", request);
                        Message reMessage = Message.obtain(null, 65568, 1, 0, rePoolObject);
                        Model.peekInstance().requestAliyun(reMessage, this);
                    }
                }
                break;
        }
    }

    /**
     * Asks for the device's properties over HTTPS with iotAuth, and the reply comes back to
     * CallBack under code 65568. The fail count starts at 0 for the retry logic.
     */
    public void updateDevicePropertyBean(String iotId) {
        ParcelablePoolObject poolObject = Model.peekInstance().getPoolObject();
        Bundle data = poolObject.getData();
        AliyunIoTRequest request = AppHelper.createRequest("/thing/properties/get", "1.0.2");
        request.setScheme(Scheme.HTTPS);
        request.setAuthType("iotAuth");
        request.getParams().put("iotId", iotId);
        data.putParcelable("AliyunIoTRequest", request);
        data.putInt("ailyun_request_failcount", 0);
        Message message = Message.obtain(null, 65568, 1, 0, poolObject);
        Model.peekInstance().requestAliyun(message, this);
    }

    @Override
    public void clearDataFor0nDestroyView() {
        cancleHttp();
        mChannelListInfoBean = null;
    }

    /**
     * Calls the device's "ChannelStatus" service with Mode set to 0. The reply arrives in CallBack
     * under code 65586 and, on success, fills mChannelListInfoBean.
     */
    public void getChannelInfo(String iotId) {
        JSONObject object = new JSONObject();
        try {
            object.put("Mode", 0);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        DeviceListController.getInstance().aliyunService(65586, iotId, "ChannelStatus", object, this);
    }

    public ChannelListInfoBean getChannelListInfoBean() {
        return mChannelListInfoBean;
    }
}
