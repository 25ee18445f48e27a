/*
 * Acts as the view model for a device list screen. It builds Aliyun IoT requests inside pooled
 * ParcelablePoolObject messages from Model and receives their results in CallBack, since it is
 * itself the HttpResultCallBack handed to most of those requests. CallBack switches on msg.what,
 * updates the shared device state kept in the DeviceListController singleton, and reports each
 * outcome to the UI as a Message posted on LiveDataBusController, mostly to the
 * "DeviceListNewFragment" channel. Codes such as 65542, 20608, 65637 and 20819 are used both when
 * sending and as CallBack cases. Paging of the bound-device list is driven by CallBack calling
 * getDeviceList again until every page is gathered, and the sorting helpers reorder device lists
 * in place.
 */
package com.galrafen.yun.viewmodel;

import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.aliyun.alink.linksdk.alcs.jsengine.AliyunRequestHelper;
import com.aliyun.iot.aep.sdk.apiclient.emuns.Scheme;
import com.aliyun.iot.aep.sdk.framework.AApplication;
import com.galrafen.yun.R;
import com.galrafen.yun.bean.AliyunIoTRequest;
import com.galrafen.yun.bean.AliyunIoTResponse;
import com.galrafen.yun.bean.DeviceInfoBean;
import com.galrafen.yun.bean.DeviceInfoHasPageResultBean;
import com.galrafen.yun.bean.DeviceSetConfigBean;
import com.galrafen.yun.bean.FirmwareUpgradeProgressBean;
import com.galrafen.yun.controller.AppHelper;
import com.galrafen.yun.controller.DeviceListController;
import com.galrafen.yun.controller.LiveDataBusController;
import com.galrafen.yun.controller.UserInfoController;
import com.galrafen.yun.other.SeeApplication;
import com.galrafen.yun.request.Model;
import com.galrafen.yun.request.location.HttpResultCallBack;
import com.galrafen.yun.request.parcelabledata.ParcelablePoolObject;
import com.galrafen.yun.util.ToastUtils;
import com.galrafen.yun.util.Utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements HttpResultCallBack so that requests sent with this as the callback come back through
 * CallBack below.
 */
public class DeviceListNewViewModel extends BaseFragmentViewModel implements HttpResultCallBack {

    /**
     * Writes the NickName property through /thing/properties/set under what code 20828 with arg1
     * 1. The iotId and name are stored in the Bundle next to the request itself.
     */
    public void setNickName(String iotId,String name){
        ParcelablePoolObject poolObject = Model.peekInstance().getPoolObject();
        Bundle bundle = poolObject.getData();
        AliyunIoTRequest request = AppHelper.createRequest("/thing/properties/set", "1.0.2");
        request.setScheme(Scheme.HTTPS);
        request.setAuthType("iotAuth");
        request.getParams().put("iotId",iotId);
        HashMap<String, Object> params = new HashMap<>();
        params.put("NickName",name);
        request.getParams().put("items",params);
        bundle.putParcelable("AliyunIoTRequest", request);
        bundle.putString("iotId",iotId);
        bundle.putString("NickName",name);
        // The pooled object rides as obj, so whatever is put in its Bundle now travels with the
        // request and its result.
        Message message = Message.obtain(null , 20828 , 1 , 0 , poolObject);
        Model.peekInstance().requestAliyun(message,this);
    }

    /**
     * 设置设备布防
     * @param iotId
     * @param  armState
     */
    public void setArmedState(String iotId , int armState){

        // Builds the same property-set request as setNickName, but with the ArmState item and what
        // code 20608.
        ParcelablePoolObject poolObject = Model.peekInstance().getPoolObject();
        Bundle bundle = poolObject.getData();
        AliyunIoTRequest request = AppHelper.createRequest("/thing/properties/set", "1.0.2");
        request.setScheme(Scheme.HTTPS);
        request.setAuthType("iotAuth");
        request.getParams().put("iotId",iotId);
        HashMap<String, Object> params = new HashMap<>();
        params.put("ArmState",armState);
        request.getParams().put("items",params);
        bundle.putParcelable("AliyunIoTRequest", request);
        bundle.putString("iotId",iotId);
        // Stored as an int because case 20608 in CallBack reads it back with getInt rather than
        // from the request params.
        bundle.putInt("ArmState",armState);
        Message message = Message.obtain(null , 20608 , 1 , 0 , poolObject);
        Model.peekInstance().requestAliyun(message,this);
        // Posted straight after the request is queued and before any result arrives, with arg1
        // 20608 naming the pending request. The result itself comes back later through case 20608.
        LiveDataBusController.getInstance().sendBusMessage("DeviceListNewFragment" , Message.obtain(null , 65592 , 20608 , 0));
    }


    /**
     * Starts a fresh paged load at page 1 with an empty accumulator. Any exception is turned into
     * false.
     */
    public boolean getDeviceList(){
        try{
            return getDeviceList(1 , new ArrayList<>());
        }catch(Exception e){
            return false;
        }
    }

    /**
     * Requests one page of bound devices, 100 per page and excluding sub-devices, and passes the
     * devices gathered so far under device_list. Case 65542 can then append this page and call
     * again for the next one. Returns true once the request is handed to Model, or false if
     * building or sending throws.
     */
    public boolean getDeviceList(int pageNo , ArrayList<DeviceInfoBean> list){
        try{
            // Runs on every page request, including the recursive ones issued from CallBack.
            DeviceListController.getInstance().clearShared();
            ParcelablePoolObject poolObject = Model.peekInstance().getPoolObject();
            Bundle bundle = poolObject.getData();
            AliyunIoTRequest request = new AliyunIoTRequest();
            request.setPath("/uc/listBindingByAccount");
            request.setAPIVersion("1.0.8");
            request.setScheme(Scheme.HTTPS);
            request.setAuthType("iotAuth");
            request.getParams().put("isSubDevice" , false);
            request.getParams().put("pageNo" , pageNo);
            request.getParams().put("pageSize" , 100);
            bundle.putParcelable("AliyunIoTRequest", request);
            // The accumulator travels with the request, and CallBack reads it back under the same
            // key.
            bundle.putParcelableArrayList("device_list" , list);
            Message message = Message.obtain(null, 65542, 1, 0, poolObject);
            Model.peekInstance().requestAliyun(message, this);
            DeviceListController.getInstance().setDeviceListRequestFail(true);
            return true;
        }catch(Exception e){
            return false;
        }
    }

    @Override
    public void CallBack(Message msg) {
        // Each result carries the ParcelablePoolObject that was sent, so its Bundle still holds
        // the values stored before sending, next to the success_msg or error_msg entries read
        // below.
        ParcelablePoolObject poolObject = (ParcelablePoolObject)msg.obj;
        Bundle result = poolObject.getData();
        switch (msg.what){
            case 65542:
                // arg1 0 means success in every case of this switch, and any other value takes the
                // failure branch.
                if(msg.arg1 == 0){
                    try{
                        AliyunIoTResponse response = result.getParcelable("success_msg");
                        DeviceInfoHasPageResultBean deviceInfoBeans = JSON.parseObject(response.getData() , DeviceInfoHasPageResultBean.class);
                        if(deviceInfoBeans != null){
                            ArrayList<DeviceInfoBean> list = result.getParcelableArrayList("device_list");
                            // A missing accumulator is replaced with an empty list, so the page
                            // data can still be appended.
                            if(list == null){
                                list = new ArrayList<>();
                            }
                            if(deviceInfoBeans.data != null){
                                list.addAll(deviceInfoBeans.data);
                            }
                            // The page count is ceil(total / pageSize). For example, total 250
                            // with pageSize 100 gives 3 pages: pages 1 and 2 request the next
                            // page, and page 3 reaches the else branch that publishes the full
                            // list.
                            if(deviceInfoBeans.pageNo < (int) Math.ceil((double)deviceInfoBeans.total/deviceInfoBeans.pageSize)){
                                getDeviceList(deviceInfoBeans.pageNo + 1 , list);
                            }else{
                                // A LinkedHashMap keyed by device id keeps the server order. A
                                // repeated id keeps its first position but takes the later bean,
                                // so each device appears once.
                                Map<String, DeviceInfoBean> mapDeviceTemp = new LinkedHashMap<>();
                                for(DeviceInfoBean deviceInfoBean : list){
                                    mapDeviceTemp.put(deviceInfoBean.getDeviceId() , deviceInfoBean);
                                }
                                DeviceListController.getInstance().setDeviceMap(mapDeviceTemp);
                                // An empty account is reported on the same what code and arg1 1 as
                                // the failures, but without an error string as obj.
                                if(mapDeviceTemp.size() == 0){
                                    DeviceListController.getInstance().setDeviceListRequestFail(false);
                                    DeviceListController.getInstance().cleanDeviceMap();
                                    LiveDataBusController.getInstance().sendBusMessage("DeviceListNewFragment" , Message.obtain(null , 65542 , 1 , 0));
                                }else{
                                    // If getOurDeviceMap returns false, the map is cleared, a
                                    // network_error toast is shown and the failure message is
                                    // posted.
                                    if(DeviceListController.getInstance().getOurDeviceMap(mapDeviceTemp)){
                                        //successful
                                    }else{
                                        //failed
                                        DeviceListController.getInstance().cleanDeviceMap();
                                        ToastUtils.getToastUtils().showToast(AApplication.getInstance() , SeeApplication.getResourcesContext().getResources().getString(R.string.network_error));
                                        LiveDataBusController.getInstance().sendBusMessage("DeviceListNewFragment" , Message.obtain(null , 65542 , 1 , 0));
                                    }
                                }
                            }
                        }else{
                            // Reached when the response data parses to null. The
                            // failed_get_device_list text goes to the fragment as obj.
                            LiveDataBusController.getInstance().sendBusMessage("DeviceListNewFragment" , Message.obtain(null , 65542 , 1 , 0 , SeeApplication.getResourcesContext().getResources().getString(R.string.failed_get_device_list)));
                        }
                    }catch(Exception exception){
                        // Any exception while parsing or merging, such as a missing success_msg,
                        // is reported the same way as a null parse.
                        LiveDataBusController.getInstance().sendBusMessage("DeviceListNewFragment" , Message.obtain(null , 65542 , 1 , 0 , SeeApplication.getResourcesContext().getResources().getString(R.string.failed_get_device_list)));
                    }
                }else{
                    // A failed request sends two messages to the fragment: the usual 65542 failure
                    // and a 20606 message that carries the same text as arg1's place in
                    // obtain(what, obj).
                    LiveDataBusController.getInstance().sendBusMessage("DeviceListNewFragment" , Message.obtain(null , 65542 , 1 , 0 , SeeApplication.getResourcesContext().getResources().getString(R.string.failed_get_device_list)));
                    LiveDataBusController.getInstance().sendBusMessage("DeviceListNewFragment" , Message.obtain(null , 20606 , SeeApplication.getResourcesContext().getResources().getString(R.string.failed_get_device_list)));
                }
                // Sent after every outcome of the list request, including when another page has
                // only just been requested.
                LiveDataBusController.getInstance().sendBusMessage("AddDeviceEditNameFragment" , Message.obtain(null , 69632));
                break;
            // Handles a child-device list. The hub's iotId is taken from the original request
            // params rather than from the response.
            case 65550:
                if(msg.arg1 == 0){
                    AliyunIoTResponse response = result.getParcelable("success_msg");
                    DeviceInfoHasPageResultBean deviceInfoBeans = JSON.parseObject(response.getData() , DeviceInfoHasPageResultBean.class);
                    AliyunIoTRequest request = result.getParcelable("AliyunIoTRequest");
                    String iotId = (String) request.getParams().get("iotId");
                    DeviceInfoBean hubInfo = DeviceListController.getInstance().getDeviceInfoBean(iotId);
                    // Children are stored only if the hub is still in the device map and the
                    // response parsed. They are sorted first, then tagged with the hub's channel,
                    // stored, and counted, in that order.
                    if(hubInfo != null && deviceInfoBeans != null){
                        ArrayList<DeviceInfoBean> childInfoBeans = (ArrayList<DeviceInfoBean>) Utils.childDeviceInfoBeanSort(deviceInfoBeans.data);
                        DeviceListController.getInstance().childDeviceSetFatherChannelNo(iotId , childInfoBeans);
                        DeviceListController.getInstance().setDeviceChild(iotId , childInfoBeans);
                        DeviceListController.getInstance().checkChildDeviceCount(iotId);
                    }
                    // The fragment is notified even when hubInfo is null, and then receives null
                    // as obj.
                    LiveDataBusController.getInstance().sendBusMessage("DeviceListNewFragment" , Message.obtain(null , 65550 , 0 , 0 , hubInfo));
                }else{
                    // error_msg may be a String or an AliyunIoTResponse. Any other type shows no
                    // toast, but the failure message is still posted.
                    Object object = result.get("error_msg");
                    if(object instanceof String){
                        ToastUtils.getToastUtils().showToast(AApplication.getInstance() , (String)object);
                    }else if(object instanceof  AliyunIoTResponse){
                        ToastUtils.getToastUtils().showToast(AApplication.getInstance() , ((AliyunIoTResponse)object).getLocalizedMsg());
                    }
                    LiveDataBusController.getInstance().sendBusMessage("DeviceListNewFragment" , Message.obtain(null , 65550 , 1 , 0));
                }
                break;
            // Nickname edit result. On success, the new name is read from the request's nickName
            // param and copied onto the cached bean in place.
            case 65545:
                if(msg.arg1 == 0){
                    AliyunIoTRequest request = result.getParcelable("AliyunIoTRequest");
                    String iotId = (String) request.getParams().get("iotId");
                    DeviceInfoBean hubInfo = DeviceListController.getInstance().getDeviceInfoBean(iotId);
                    if(hubInfo != null){
                        hubInfo.setDeviceNickName((String) request.getParams().get("nickName"));
                    }
                    LiveDataBusController.getInstance().sendBusMessage("DeviceListNewFragment" , Message.obtain(null , 65545 , 0 , 0));
                }else{
                    Object object = result.get("error_msg");
                    // str stays empty when error_msg is absent or of another type, so the fragment
                    // always receives a non-null string.
                    String str = "";
                    if(object instanceof String){
                        str = (String)object;
                    }else if(object instanceof  AliyunIoTResponse){
                        str = ((AliyunIoTResponse)object).getLocalizedMsg();
                    }
                    LiveDataBusController.getInstance().sendBusMessage("DeviceListNewFragment" , Message.obtain(null , 65545 , 1 , 0 , str));
                }
                break;
            // Arm state result. On success the cached property bean is updated, and the fragment
            // receives the arm state as arg2 and the iotId as obj.
            case 20608:
                if(msg.arg1 == 0){
                    AliyunIoTRequest request = result.getParcelable("AliyunIoTRequest");
                    String iotId = (String) request.getParams().get("iotId");
                    int armState = result.getInt("ArmState");
                    DeviceInfoBean hubInfo = DeviceListController.getInstance().getDeviceInfoBean(iotId);
                    // Both the hub and its property bean must exist, otherwise only the
                    // notification is sent.
                    if(hubInfo != null && hubInfo.getDevicePropertyBean() != null){
                        hubInfo.getDevicePropertyBean().setArmState(armState);
                    }
                    LiveDataBusController.getInstance().sendBusMessage("DeviceListNewFragment" , Message.obtain(null , 20608 , 0 , armState , iotId));
                }else{
                    Object object = result.get("error_msg");
                    String str = "";
                    if(object instanceof String){
                        str = (String)object;
                    }else if(object instanceof  AliyunIoTResponse){
                        str = ((AliyunIoTResponse)object).getLocalizedMsg();
                    }
                    LiveDataBusController.getInstance().sendBusMessage("DeviceListNewFragment" , Message.obtain(null , 20608 , 1 , 0 , str));
                }
                break;
            // 6205 reaches the upgrade-progress handling only when arg2 is 65637, by falling into
            // case 65637 with no break. Any other arg2 breaks out at once.
            case 6205:
                if (msg.arg2 != 65637) break;
            case 65637:
                // Uses what 65593 with arg1 65637. deviceFirmwareUpgradeProgress posted 65592 with
                // the same arg1 when the query was sent.
                LiveDataBusController.getInstance().sendBusMessage("MainAcitivty" , Message.obtain(null , 65593 , 65637 , 0 ));
                String iotId = result.getString("iotId");
                if(msg.arg1 == 0){
                    FirmwareUpgradeProgressBean firmwareUpgradeProgressBean = result.getParcelable("success_msg");
                    // Statuses 3 through 8 show the device_being_upgraded toast and return early,
                    // so the fragment is not told about this iotId. Any other status, a null bean
                    // or a failed request falls through to the notification.
                    if(firmwareUpgradeProgressBean != null && (firmwareUpgradeProgressBean.getStatus() == 3 || firmwareUpgradeProgressBean.getStatus() == 4 || firmwareUpgradeProgressBean.getStatus() == 5 || firmwareUpgradeProgressBean.getStatus() == 6 || firmwareUpgradeProgressBean.getStatus() == 7 || firmwareUpgradeProgressBean.getStatus() == 8)){
                        AliyunRequestHelper.showToast(R.string.device_being_upgraded, ToastUtils.getToastUtils(), AApplication.getInstance());
                        return;
                    }
                }
                LiveDataBusController.getInstance().sendBusMessage("DeviceListNewFragment" , Message.obtain(null , 65637 , 0 , 0 , iotId));
                break;
            case 20819:
                LiveDataBusController.getInstance().sendBusMessage("MainAcitivty" , Message.obtain(null , 65593 , 65637 , 0 ));
                // On success the parsed DeviceSetConfigBean is forwarded. On failure only the
                // iotId stored in the Bundle is sent, with arg1 1.
                if(msg.arg1 == 0){
                    DeviceSetConfigBean deviceSetConfigBean= result.getParcelable("success_msg");
                    LiveDataBusController.getInstance().sendBusMessage("DeviceListNewFragment" , Message.obtain(null , 20819 , 0 , 0 , deviceSetConfigBean));
                 }else {
                    String iotid = result.getString("iotId");
                    LiveDataBusController.getInstance().sendBusMessage("DeviceListNewFragment" , Message.obtain(null , 20819 , 1 , 0 , iotid));
                }
                break;
            case 1048712:
                // Forwards only the iotId and the success flag; the response body is not read.
                String iotid = result.getString("iotId");
                if(msg.arg1 == 0){
                    LiveDataBusController.getInstance().sendBusMessage("DeviceListNewFragment" , Message.obtain(null , 1048712 , 0 , 0 , iotid));
                }else {
                    LiveDataBusController.getInstance().sendBusMessage("DeviceListNewFragment" , Message.obtain(null , 1048712, 1 , 0 , iotid));
                }
                break;
        }
    }

    /**
     * Empty: the class declares no fields of its own to release.
     */
    @Override
    public void clearDataFor0nDestroyView() {

    }
    /**
     *排序，1 在线的在前，离线在后，2 基于点击次数，其他按照名称排
     * @param arrayList
     * @param type
     * @return
     */
    public List<DeviceInfoBean> sortDeviceList(List<DeviceInfoBean> arrayList , Integer type){
        // A null input yields a new empty list. Otherwise the given list object is reordered in
        // place and returned.
        if(arrayList == null){
            return new ArrayList<>();
        }
        // Any type other than 1 or 2 falls to the name sort.
        if(type == 1){
            arrayList = onOffLineSort(arrayList);
        }else if(type == 2){
            arrayList = clickLineSort(arrayList);
        }else{
            arrayList = defultSort(arrayList);
        }
        return arrayList;
    }

    /**
     * Wraps the single iotId as {"mainId": iotId} in a JSON array and passes it, with the current
     * user's id and token, to DeviceListController. The result is not routed through CallBack.
     */
    public void requestShareRule(String iotId){
        try {
            JSONArray jsonArray = new JSONArray();
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("mainId", iotId);

            jsonArray.put(jsonObject);

            if (jsonArray.length() > 0) {
                DeviceListController.getInstance().getDeviceShareRule(UserInfoController.getInstance().getUserInfoBean().getUserId(),UserInfoController.getInstance().getUserInfoBean().getToken(), jsonArray);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    //点击排序
    public  List<DeviceInfoBean>  clickLineSort(List<DeviceInfoBean> list){
        // Bubble sort in place. Each outer pass pushes the least-clicked device in the unsorted
        // range to its end, and click counts are fetched from DeviceListController on every
        // comparison. For counts [2, 5], the second outweighs the first and they swap to [5, 2].
        // On equal counts, a status 1 device moves ahead of one that is not.
        DeviceInfoBean temp;
        if(list!=null&&list.size() > 0){
            for (int i = 0; i < list.size(); i++) {
                for (int j = 1; j < list.size() - i; j++) {
                    //前面点击次数少，后面点击次数多时 交换
                    int preTime =  DeviceListController.getInstance().getDeviceClickCount(list.get(j - 1).getDeviceId());
                    int lastTime =  DeviceListController.getInstance().getDeviceClickCount(list.get(j).getDeviceId());
                    if(lastTime>preTime){
                        temp = list.get(j - 1);
                        list.set( j - 1,list.get(j));
                        list.set( j,temp);
                    }
                    //次数相同，但前面是离线，后面是在线，交换
                    else if((lastTime==preTime)&&(list.get(j-1).getStatus() != 1&&list.get(j).getStatus() == 1)){
                        temp = list.get(j - 1);
                        list.set( j - 1,list.get(j));
                        list.set( j,temp);
                    }
                }
            }

        }
        return list ;
    }
    //名字排序
    public  List<DeviceInfoBean>  defultSort(List<DeviceInfoBean> list){
        // Same bubble sort, keyed on the display name: the nickname when it is non-empty,
        // otherwise the device name.
        DeviceInfoBean temp;
        if(list!=null&&list.size() > 0){
            for (int i = 0; i < list.size(); i++) {
                for (int j = 1; j < list.size() - i; j++) {
                    //后面一个名字较小时 交换
                    String preName;
                    if (TextUtils.isEmpty(list.get(j-1).getDeviceNickName())){
                        preName = list.get(j-1).getDeviceName();
                    } else {
                        preName = list.get(j-1).getDeviceNickName();
                    }
                    String nextName;
                    if (TextUtils.isEmpty(list.get(j).getDeviceNickName())) {
                        nextName = list.get(j).getDeviceName();
                    } else {
                        nextName = list.get(j).getDeviceNickName();
                    }
                    // String.compareTo orders by UTF-16 code units, so it is case-sensitive. For
                    // example, "Zeta" (Z = 90) sorts before "alpha" (a = 97).
                    if (nextName.compareTo(preName) < 0) {
                        temp = list.get(j - 1);
                        list.set(j - 1, list.get(j));
                        list.set(j, temp);
                    }

                    //名字相同，但前面是离线，后面是在线，交换
                    else if ((nextName.compareTo(preName) == 0) && (list.get(j-1).getStatus() != 1&&list.get(j).getStatus() == 1)) {
                        temp = list.get(j - 1);
                        list.set(j - 1, list.get(j));
                        list.set(j, temp);
                    }
                }
            }
        }
        return list ;
    }

    //在线离线排序
    public  List<DeviceInfoBean> onOffLineSort(List<DeviceInfoBean> list){
        // Moves status 1 devices ahead of all others. Swaps happen only when a non-1 device is
        // followed by a status 1 device, so each group keeps its relative order. Example:
        // [0,1,0,1] becomes [1,0,1,0] after the first pass and [1,1,0,0] after the second.
        DeviceInfoBean temp;
        if(list!=null&&list.size() > 0){
            for (int i = 0; i < list.size(); i++) {
                for (int j = 1; j < list.size() - i; j++) {
                    if(list.get(j - 1).getStatus() != 1&&list.get(j).getStatus() == 1){
                        temp = list.get(j - 1);
                        list.set(j - 1, list.get(j));
                        list.set(j, temp);
                    }
                }
            }
        }

        return list ;
    }

    /**
     * 设备升级进度查询
     * @param iotId
     */
    public void deviceFirmwareUpgradeProgress(String iotId) {
        try {
            // Calls the GetUpgradeProgress service under code 65637 with this as the callback;
            // CallBack handles that code in case 65637. The MainAcitivty message is posted only if
            // the call does not throw.
            DeviceListController.getInstance().aliyunService(65637, iotId, "GetUpgradeProgress", null, this);
            LiveDataBusController.getInstance().sendBusMessage("MainAcitivty", Message.obtain(null, 65592, 65637, 0));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

  /**
     * 设备主动获取能力集
     * @param iotId
     * @param ch
     */
    public void getDeviceConfigAbility(String iotId, int ch, int configType) {
        // Packs Ch and ConfigType as the service arguments for DeviceConfigAbility under code
        // 20819, the code CallBack's 20819 case handles. A JSONException or any failure from the
        // call is only printed.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("Ch", ch);
            jsonObject.put("ConfigType", configType);
            DeviceListController.getInstance().aliyunService(20819, iotId, "DeviceConfigAbility", jsonObject, this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * 获取子设备列表
     * @param info
     * @return
     */
    public boolean getChildList(DeviceInfoBean info){
        // true only means getChildDevice returned without throwing. The children themselves arrive
        // later through CallBack.
        try{
            DeviceListController.getInstance().getChildDevice(info, this);
            return true;
        }catch(Exception e){
            return false;
        }
    }

    /**
     * 修改昵称
     * @param deviceInfoBean
     * @return
     */
    public boolean editNickName(DeviceInfoBean deviceInfoBean){
        // Sends the bean's edited nickname from getEditNickName, not its current one, and returns
        // the controller's result.
        return DeviceListController.getInstance().editDeviceName(deviceInfoBean.getDeviceId() , deviceInfoBean.getEditNickName() , this);
    }

    /**
     * 查找设备，若为子设备则返回其主机
     * @param iotId
     * @return
     */
    public DeviceInfoBean getFatherDeviceForIot(String iotId) {
        // Looks up iotId as a top-level device first. If that fails, it scans each hub's child
        // list in the child map and returns the hub bean for the first hub holding a child with
        // that id. Returns null when nothing matches, or when the matching hub is missing from the
        // device map.
        DeviceInfoBean infoBean = null;
        infoBean = DeviceListController.getInstance().getDeviceInfoBean(iotId);
        if (infoBean == null) {
            for (Map.Entry<String, List<DeviceInfoBean>> entry : DeviceListController.getInstance().getChildDeviceMap().entrySet()) {
                if(entry.getValue()!=null){
                    for (DeviceInfoBean deviceInfoBean : entry.getValue()) {
                        if (deviceInfoBean.getDeviceId().equals(iotId)) {
                            return DeviceListController.getInstance().getDeviceInfoBean(entry.getKey());
                        }
                    }
                }
            }   }
        return infoBean;
    }












}
