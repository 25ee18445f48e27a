/*
 * Builds the list of devices that can be picked for a virtual device, and sends edit and delete
 * requests for a virtual device. getDeviceData collects camera-type devices and the visible
 * channels of NVRs from DeviceListController, sorted by display name. getDeviceDataEdit adds any
 * saved entries that are no longer in that list. updata turns the chosen devices into an items
 * JSON array through creatGroupDeviceList, signs the fields with EncryptionUtil and sends request
 * code 20821, while delete sends code 20824. CallBack forwards replies with those two codes over
 * LiveDataBusController to the sort and add fragments.
 */
package com.galrafen.yun.viewmodel;

import android.os.BaseBundle;
import android.os.Message;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.reflect.TypeToken;
import com.galrafen.yun.bean.DeviceInfoBean;
import com.galrafen.yun.bean.ParameterVerifyBean;
import com.galrafen.yun.bean.ShareChBean;
import com.galrafen.yun.bean.ShareRuleHasPowerBean;
import com.galrafen.yun.bean.VirtuaDeviceBean;
import com.galrafen.yun.controller.DeviceListController;
import com.galrafen.yun.controller.LiveDataBusController;
import com.galrafen.yun.controller.UserInfoController;
import com.galrafen.yun.request.Model;
import com.galrafen.yun.request.location.HttpResultCallBack;
import com.galrafen.yun.request.parcelabledata.ParcelablePoolObject;
import com.galrafen.yun.util.DevicePkTypeUtil;
import com.galrafen.yun.util.EncryptionUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 虚拟设备添加编辑界面的viewModel类
 */
public class VirtuaDeviceAddViewModel extends BaseFragmentViewModel implements HttpResultCallBack {

    //构建设备子项的列表
    private JsonArray creatGroupDeviceList(List<DeviceInfoBean> list) {
        // Builds one item per device in the input order, so item order and channel numbers follow
        // the caller's list; an empty list yields an empty JSON array.
        ArrayList<VirtuaDeviceBean.VirtuaDeviceListDTO> listDTOS = new ArrayList<VirtuaDeviceBean.VirtuaDeviceListDTO>();
        for (int i = 0; i < list.size(); i++) {
            DeviceInfoBean deviceInfoBean = list.get(i);
            VirtuaDeviceBean.VirtuaDeviceListDTO addCameraList = new VirtuaDeviceBean.VirtuaDeviceListDTO();
            // Channel is the device's position in the list, not a value read from the device, so
            // the third device gets channel 2.
            addCameraList.setChannel(i);
            // A device without a father id is standalone, so it is its own main device; an NVR
            // channel keeps its own id as subId and points mainId at the NVR. Example: [camera A,
            // channel B of NVR N] gives {channel 0, subId A, mainId A} and {channel 1, subId B,
            // mainId N}.
            if (TextUtils.isEmpty(deviceInfoBean.getFatherDeviceId())) {
                addCameraList.setSubId(deviceInfoBean.getDeviceId());
                addCameraList.setMainId(deviceInfoBean.getDeviceId());
            } else {
                addCameraList.setSubId(deviceInfoBean.getDeviceId());
                addCameraList.setMainId(deviceInfoBean.getFatherDeviceId());
            }
            listDTOS.add(addCameraList);
        }
        // The TypeToken keeps the generic element type so Gson serializes the list as an array of
        // item objects, which is why getAsJsonArray succeeds on the result.
        java.lang.reflect.Type type = new TypeToken<List<VirtuaDeviceBean.VirtuaDeviceListDTO>>() {
        }.getType();
        JsonElement obj = new Gson().toJsonTree(listDTOS, type);
        return obj.getAsJsonArray();
    }

    //获取设备列表数据
    public List<DeviceInfoBean> getDeviceData() {
        // Cameras and NVR channels are gathered separately so that each group can be sorted on its
        // own and all cameras come before all channels in the result.
        List<DeviceInfoBean> deviceData = new ArrayList<DeviceInfoBean>();
        List<DeviceInfoBean> deviceDataCamrea = new ArrayList<DeviceInfoBean>();
        ArrayList<DeviceInfoBean> deviceDataNvr = new ArrayList<DeviceInfoBean>();

        List<DeviceInfoBean> deviceList = DeviceListController.getInstance().getDeviceList();
        // A null list from the controller leaves both groups empty, so the method returns an empty
        // list.
        if (deviceList != null) {
            Iterator<DeviceInfoBean> iterator = deviceList.iterator();
            while (iterator.hasNext()) {
                DeviceInfoBean next = iterator.next();
                // Only these seven camera types are added directly; an NVR is replaced by its
                // child channels, and any other device type is left out.
                if (next.getDeviceType() == DevicePkTypeUtil.DeviceType.DEVICE_TYPE_4G ||
                        next.getDeviceType() == DevicePkTypeUtil.DeviceType.DEVICE_TYPE_IPC ||
                        next.getDeviceType() == DevicePkTypeUtil.DeviceType.DEVICE_TYPE_WIFI ||
                        next.getDeviceType() == DevicePkTypeUtil.DeviceType.DEVICE_TYPE_WIFI_4G ||
                        next.getDeviceType() == DevicePkTypeUtil.DeviceType.DEVICE_TYPE_T41_WIFI ||
                        next.getDeviceType() == DevicePkTypeUtil.DeviceType.DEVICE_TYPE_T41_4G ||
                        next.getDeviceType() == DevicePkTypeUtil.DeviceType.DEVICE_TYPE_T41_WIRED
                ) {
                    deviceDataCamrea.add(next);
                } else if (next.getDeviceType() == DevicePkTypeUtil.DeviceType.DEVICE_TYPE_NVR) {
                    addNvrDevice(next, deviceDataNvr);
                }
            }
        }
        //分组按照nickname和devicename排序
        Comparator<DeviceInfoBean> comparator = new Comparator<DeviceInfoBean>() {
            @Override
            public int compare(DeviceInfoBean o1, DeviceInfoBean o2) {
                // The nickname wins; deviceName is used only when the nickname is null or empty.
                // String.compareTo is case-sensitive, so "Zoo" sorts before "abc".
                String na1 = TextUtils.isEmpty(o1.deviceNickName) ? o1.deviceName : o1.deviceNickName;
                String na2 = TextUtils.isEmpty(o2.deviceNickName) ? o2.deviceName : o2.deviceNickName;
                return na1.compareTo(na2);
            }
        };
        Collections.sort(deviceDataCamrea, comparator);
        Collections.sort(deviceDataNvr, comparator);
        deviceData.clear();
        // Channels of different NVRs are mixed together by name, not grouped by NVR.
        deviceData.addAll(deviceDataCamrea);
        deviceData.addAll(deviceDataNvr);
        return deviceData;
    }

    //添加nvr设备数据
    private void addNvrDevice(DeviceInfoBean devic, ArrayList<DeviceInfoBean> cameraList) {
        // owned == 1 adds every child channel of the NVR; any other value treats the NVR as shared
        // and adds only the channels its share rule lists.
        if (devic.getOwned() == 1) {
            //获取我创建的设备的子设备列表
            List<DeviceInfoBean> deviceChild = DeviceListController.getInstance().getDeviceChild(devic.getDeviceId());
            if (deviceChild != null && deviceChild.size() > 0) {
                cameraList.addAll(deviceChild);
            }
        } else {
            ShareRuleHasPowerBean shareRule = DeviceListController.getInstance().getShareRule(devic);
            List<DeviceInfoBean> deviceChild = DeviceListController.getInstance().getDeviceChild(devic.getDeviceId());
            if (deviceChild != null && deviceChild.size() > 0) {
                // With no share rule or no sharelist, a shared NVR contributes no channels at all.
                if (shareRule != null && shareRule.sharelist != null) {
                    for (DeviceInfoBean deviceInfoBean : deviceChild) {
                        for (ShareChBean chBean : shareRule.sharelist) {
                            // A channel is added when its device id equals a sharelist iotId;
                            // break stops at the first match, so a channel listed twice in the
                            // rule is still added once.
                            if (chBean.getIotId().equals(deviceInfoBean.getDeviceId())) {
                                cameraList.add(deviceInfoBean);
                                break;
                            }
                        }
                    }
                }
            }
        }
    }

    @Override
    public void CallBack(Message callbackMessage) {
        // The two codes match the request codes set in updata (20821) and delete (20824); the
        // reply is copied into a new Message with the same fields and sent to the sort or add
        // fragment respectively, and any other code is ignored.
        switch (callbackMessage.what) {
            case 20821:
                LiveDataBusController.getInstance().sendBusMessage("VirtuaDeviceSortFragment", Message.obtain(null, callbackMessage.what, callbackMessage.arg1, callbackMessage.arg2, callbackMessage.obj));
                break;
            case 20824:
                LiveDataBusController.getInstance().sendBusMessage("VirtuaDeviceAddFragment", Message.obtain(null, callbackMessage.what, callbackMessage.arg1, callbackMessage.arg2, callbackMessage.obj));
                break;
        }
    }

    //获取编辑数据
    public List<DeviceInfoBean> getDeviceDataEdit(List<VirtuaDeviceBean.VirtuaDeviceListDTO> list) {
        // Starts from the current selectable list and appends an entry for each saved item whose
        // device is no longer in it, so the edit screen still shows those items.
        List<DeviceInfoBean> deviceData = getDeviceData();
        if (list != null && list.size() > 0) {
            ArrayList<VirtuaDeviceBean.VirtuaDeviceListDTO> deviceNO = new ArrayList<VirtuaDeviceBean.VirtuaDeviceListDTO>();

            for (int i = 0; i < list.size(); i++) {
                VirtuaDeviceBean.VirtuaDeviceListDTO virtuaDeviceListDTO = list.get(i);
                // Saved items with an empty subId are skipped and never appended.
                if (!TextUtils.isEmpty(virtuaDeviceListDTO.getSubId())) {
                    boolean haveDevice = false;
                    for (int j = 0; j < deviceData.size(); j++) {
                        DeviceInfoBean deviceInfoBean = deviceData.get(j);
                        // Matching compares device id with subId only; mainId plays no part.
                        if (deviceInfoBean.getDeviceId().equals(virtuaDeviceListDTO.getSubId())) {
                            haveDevice = true;
                            break;
                        }
                    }
                    if (!haveDevice) {
                        deviceNO.add(virtuaDeviceListDTO);
                    }
                }

            }
            // Missing items are appended after the sorted devices, in saved order, through
            // creatDeviceInfoBean. Example: saved subIds [A, X] with only A present appends X at
            // the end; a missing subId saved twice is appended twice.
            if (deviceNO.size() > 0) {
                for (VirtuaDeviceBean.VirtuaDeviceListDTO dto : deviceNO) {
                    DeviceInfoBean deviceInfoBean = dto.creatDeviceInfoBean();
                    deviceData.add(deviceInfoBean);
                }
            }
        }
        return deviceData;
    }

    //虚拟设备修改
    public void updata(String deviceName, String deviceId, List<DeviceInfoBean> dataBeans) {
        try {
            ParcelablePoolObject parcelablePoolObject = Model.peekInstance().getPoolObject();
            BaseBundle bundle = parcelablePoolObject.getData();
            JSONObject jsonObject = new JSONObject();

            ArrayList<String> stringList = new ArrayList<>();
            // The order of dataBeans decides each item's channel number, so the caller must pass
            // the devices in the order they should be numbered.
            JsonElement creatGroupDeviceList = creatGroupDeviceList(dataBeans);
            // The signed values are id, name, userId, token and the items JSON, in that order; the
            // same items string is sent under "items", so the body carries exactly what was
            // signed.
            stringList.add(deviceId);
            stringList.add(deviceName);
            stringList.add(UserInfoController.getInstance().getUserInfoBean().getUserId());
            stringList.add(UserInfoController.getInstance().getUserInfoBean().getToken());
            stringList.add(creatGroupDeviceList.toString());
            ParameterVerifyBean verifyBean = EncryptionUtil.httParameterMd5(stringList);
            jsonObject.put("userId", UserInfoController.getInstance().getUserInfoBean().getUserId());
            jsonObject.put("token", UserInfoController.getInstance().getUserInfoBean().getToken());
            jsonObject.put("name", deviceName);
            jsonObject.put("id", deviceId);
            // state and encode carry the random index and MD5 strings that httParameterMd5 returns
            // for stringList.
            jsonObject.put("state", verifyBean.randomIndexString);
            jsonObject.put("encode", verifyBean.md5VerifyString);
            // The Gson array is reparsed into an org.json JSONArray so that it nests as an array
            // rather than as a quoted string.
            jsonObject.put("items", new JSONArray(creatGroupDeviceList.toString()));
            bundle.putString("httpRequest", jsonObject.toString());
            Message msg;
            // CallBack uses the same code 20821 to route the reply to the sort fragment.
            msg = Message.obtain(null, 20821, 1, 0, parcelablePoolObject);
            Model.peekInstance().request(msg, (HttpResultCallBack) this);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    //虚拟设备删除
    public void delete(String deviceId) {
        try {
            ParcelablePoolObject parcelablePoolObject = Model.peekInstance().getPoolObject();
            BaseBundle bundle = parcelablePoolObject.getData();
            JSONObject jsonObject = new JSONObject();

            ArrayList<String> stringList = new ArrayList<>();
            JSONArray jsonArray = new JSONArray();

            jsonArray.put(deviceId);
            // For delete, only userId, token and id are signed, in that order.
            stringList.add(UserInfoController.getInstance().getUserInfoBean().getUserId());
            stringList.add(UserInfoController.getInstance().getUserInfoBean().getToken());
            stringList.add(deviceId);
            ParameterVerifyBean verifyBean = EncryptionUtil.httParameterMd5(stringList);
            jsonObject.put("userId", UserInfoController.getInstance().getUserInfoBean().getUserId());
            jsonObject.put("token", UserInfoController.getInstance().getUserInfoBean().getToken());
            jsonObject.put("id", deviceId);
            jsonObject.put("state", verifyBean.randomIndexString);
            jsonObject.put("encode", verifyBean.md5VerifyString);
            bundle.putString("httpRequest", jsonObject.toString());
            Message msg;
            // CallBack routes replies with code 20824 to the add fragment.
            msg = Message.obtain(null, 20824, 1, 0, parcelablePoolObject);
            Model.peekInstance().request(msg, (HttpResultCallBack) this);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void clearDataFor0nDestroyView() {

    }
}
