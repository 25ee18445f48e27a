package com.i8h.ipconnection.controller;

import android.net.wifi.WifiManager;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.text.format.Formatter;

import com.aliyun.iot.aep.sdk.framework.AApplication;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.i8h.ipconnection.bean.EbikeParam;
import com.i8h.ipconnection.bean.I8HAboutDeviceBean;
import com.i8h.ipconnection.bean.I8HDeviceInfo;
import com.i8h.ipconnection.bean.I8HDevicePermissionBean;
import com.i8h.ipconnection.bean.I8HPermissionBean;
import com.i8h.ipconnection.bean.I8HPtzControlBean;
import com.i8h.ipconnection.bean.I8HReplayRequsetBean;
import com.i8h.ipconnection.bean.I8HTransRequestBean;
import com.i8h.ipconnection.bean.I8HVideoeffectBean;
import com.i8h.ipconnection.bean.IPConnnectionSearchBean;
import com.i8hsdk.I8H.I8HAPI;
import com.galrafen.yun.R;
import com.galrafen.yun.bean.AudioBean;
import com.galrafen.yun.bean.ChannelListInfoBean;
import com.galrafen.yun.bean.CruiseListBean;
import com.galrafen.yun.bean.NetCardCollectionBean;
import com.galrafen.yun.bean.NetCardInfoBean;
import com.galrafen.yun.bean.PersonBean;
import com.galrafen.yun.bean.PersonLinkBean;
import com.galrafen.yun.bean.StartVoiceCom;
import com.galrafen.yun.bean.TimeSetBean;
import com.galrafen.yun.bean.VoiceAlarmLinkBean;
import com.galrafen.yun.bean.VoiceConfigBean;
import com.galrafen.yun.bean.VoiceLinkTimeBean;
import com.galrafen.yun.controller.AppHelper;
import com.galrafen.yun.controller.BaseController;
import com.galrafen.yun.controller.LiveDataBusController;
import com.galrafen.yun.other.SeeApplication;
import com.galrafen.yun.request.location.HttpResultCallBack;
import com.galrafen.yun.sql.DB;
import com.galrafen.yun.util.TimeUtils;
import com.galrafen.yun.util.TimeZoneUtil;
import com.galrafen.yun.view.timebar.TimeRuleView2;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Runs direct-IP device commands. Each message code maps to an I8HAPI call, mostly TranData with a
 * command name and a JSON body, and the outcome is written back into the same Message. The
 * controller itself is the HttpResultCallBack passed to ModifyIpAddress.
 */
public class IPDirectConnectionController extends BaseController implements HttpResultCallBack{
    public final String tag;
    /**
     * Keyed by device serial number. An entry is added or replaced only after a saving login
     * (20483) succeeds.
     */
    public final HashMap deviceMap;
    public final Handler handler2;
    /**
     * Shared instance used to map whole replies onto beans in several branches.
     */
    public final Gson gson;
    private WifiManager wifiManager;
    /**
     * Held while multicast discovery runs (20481) and released on 20482.
     */
    private WifiManager.MulticastLock wifiManagerMylock;

    /**
     * Runs one device command picked by message.what and returns the same Message with the outcome
     * written into it. arg1 = 0 means success and arg1 = 1 means failure. On failure arg2 usually
     * holds I8HAPI.GetLastError(), but some codes put their own values there: 2456, 2457, -1, -2,
     * the device's Result code, or a channel number. Results come back in message.obj or through
     * setResultData on the request bean held in obj. Several branches never set arg1, so for them
     * the caller's own arg1 comes back unchanged. obj must be the type each branch casts to; any
     * other type throws, and the outer catch turns that into arg1 = 1.
     */
    private Message takeRunMessage(Message message){
        try{
            switch (message.what)
                {   case 20481:{
                    try
                    {
                        //通知获取界面第一次搜索
                        ArrayList<String> deviceList = getSearchTagList();
                        Message message_1 = Message.obtain(null, 20891);
                        LiveDataBusController.getInstance().sendBusMessage(deviceList, message_1);
                        deviceList = null;
                        message_1 = null;
                        //开启组播搜索
                        if(!wifiManagerMylock.isHeld()){
                            wifiManagerMylock.acquire();
                        }
                        int i = I8HAPI.StartDiscovery(Formatter.formatIpAddress(wifiManager.getConnectionInfo().getIpAddress()),message.obj);
                        if(i==1){
                            message.arg1 = 0;
                        }else{
                            message.arg1 = 1;
                            message.arg2 = I8HAPI.GetLastError();
                        }
                    }
                    catch (Exception ee) {
                        message.arg1 = 1;
                        message.arg2 = I8HAPI.GetLastError();
                    }
                    return message;
                }
                case 20482: {
                    try {
                        // Releasing only when held keeps the release balanced. Releasing a
                        // reference-counted lock that is not held throws.
                        if(wifiManagerMylock.isHeld()){
                            wifiManagerMylock.release();
                        }
                        int i = I8HAPI.StopDiscovery();
                        if(i==1){
                            message.arg1 = 0;
                        }else{
                            message.arg1 = 1;
                            message.arg2 = I8HAPI.GetLastError();
                        }
                    }catch (Exception ee)
                    {
                        message.arg1 = 1;
                        message.arg2 = I8HAPI.GetLastError();
                    }
                    return message;
                }
                //登录并保存设备
                case 20483: {
                    try {

                        byte[] c = new byte[1024];
                        I8HDeviceInfo info = (I8HDeviceInfo) message.obj;
                        // The record is marked 2 before the attempt and set to 1 only after the
                        // serial check passes, so a failed or rejected login leaves it at 2.
                        info.setIsLogin(2);
                        // A return of 0 is treated as a failed login. Any other value is passed,
                        // together with the raw reply in c, to formatI8HDeviceInfo to build the
                        // device record.
                        long ret = I8HAPI.Loginv2(info.getIp(),info.getPort(),info.getRtspPort(),info.getUserName(),info.getPassWord(), c);
                        if(ret != 0){
                            String ss = info.getDeviceName();
                            String ipV4Address = info.getIp();
                            String UserId = "" + info.getPort();
                            String DevPort = ""+info.getRtspPort();
                            String UserName = info.getUserName();
                            String PassWord = info.getPassWord();
                            I8HDeviceInfo d = formatI8HDeviceInfo(ret,c,ss,ipV4Address,UserId,DevPort,UserName,PassWord);

                            // A login that returns a handle but yields no serial number is still
                            // treated as failed.
                            if(TextUtils.isEmpty(d.getSerialNo())){
                                //如果序列号为空,说明登陆失败
                                message.arg1 = 1;
                                message.arg2 = I8HAPI.GetLastError();
                                return message;
                            }
                            // A serial shorter than 4 characters is accepted without calling
                            // checkIsSerialNo. A longer one must pass it, or the login is rejected
                            // with 2456 and the serial itself in obj.
                            if(d.getSerialNo().length()<4||checkIsSerialNo(d.getSerialNo())){
                                d.setIsLogin(1);
                                // An empty serial on the request means a new device is being
                                // added. A known serial means a saved entry is being logged in
                                // again.
                                if(TextUtils.isEmpty(info.getSerialNo())){
                                    // Adding refuses a serial already stored under "0". It returns
                                    // 2457, with the localized device_exist text in obj, and saves
                                    // nothing.
                                    boolean isExist =  DB.getInstance().queryI8HDeviceInfo("0").get(d.getSerialNo()) != null;
                                    if(isExist){
                                        message.arg1 = 1;
                                        message.arg2 = 2457;
                                        message.obj = SeeApplication.getResourcesContext().getResources().getString(R.string.device_exist);
                                        return message;
                                    }
                                    // The in-memory map and the device list are updated only after
                                    // the database insert succeeds, so they never hold a device
                                    // the database lacks. A failed insert returns -1.
                                    if(addSql(d)){
                                        //添加数据库
                                        //保存数据
                                        deviceMap.put(d.getSerialNo(), d);
                                        notifyDeviceListFragment(true);
                                    }else{

                                        message.arg1 = 1;
                                        message.arg2 = -1;
                                        return message;
                                    }
                                }else if(!(info.getSerialNo().equals(d.getSerialNo()))){
                                    //更换序列号了,无法保存设置
                                    message.arg1 = 1;
                                    message.arg2 = -2;
                                    return message;
                                }else{

                                    updataDevice(d);
                                    //保存数据
                                    deviceMap.put(d.getSerialNo(), d);
                                    notifyDeviceListFragment(true);
                                }

                                // On success obj is replaced by the freshly built record d, not
                                // the request object.
                                message.arg1 = 0;
                                message.obj = d;
                                return message;
                            }else{
                                message.arg1 = 1;
                                message.arg2 = 2456;
                                message.obj = d.getSerialNo();
                                return message;
                            }
                        }else{
                            message.arg1 = 1;
                            message.arg2 = I8HAPI.GetLastError();
                        }

                    }
                    catch (Exception ee)
                    {
                        message.arg1 = 1;
                        message.arg2 = I8HAPI.GetLastError();
                    }
                    return message;
                }
                //登录但不保存设备
                case 20550: {
                    // This is the same login as 20483 but without the serial check and without
                    // saving: any non-zero handle counts as success. There is no try here, so
                    // exceptions fall to the outer catch.
                    byte[] c = new byte[1024];
                    I8HDeviceInfo info = (I8HDeviceInfo) message.obj;
                    info.setIsLogin(2);
                    long ret = I8HAPI.Loginv2(info.getIp(),info.getPort(),info.getRtspPort(),info.getUserName(),info.getPassWord(), c);
                    if(ret == 0){
                        message.arg1 = 1;
                        message.arg2 = I8HAPI.GetLastError();
                        return message;
                    }
                    I8HDeviceInfo d = formatI8HDeviceInfo(ret, c, info.getDeviceName(), info.getIp(),
                            "" + info.getPort(), "" + info.getRtspPort(), info.getUserName(), info.getPassWord());
                    d.setIsLogin(1);
                    message.arg1 = 0;
                    message.obj = d;
                    return message;
                }
                //登录并校验序列号
                case 20752: {
                    // Applies the serial rules of 20483 (an empty serial fails, and 4 or more
                    // characters must pass checkIsSerialNo) but stores nothing.
                    byte[] c = new byte[1024];
                    I8HDeviceInfo info = (I8HDeviceInfo) message.obj;
                    info.setIsLogin(2);
                    long ret = I8HAPI.Loginv2(info.getIp(),info.getPort(),info.getRtspPort(),info.getUserName(),info.getPassWord(), c);
                    if(ret == 0){
                        message.arg1 = 1;
                        message.arg2 = I8HAPI.GetLastError();
                        return message;
                    }
                    I8HDeviceInfo d = formatI8HDeviceInfo(ret, c, info.getDeviceName(), info.getIp(),
                            "" + info.getPort(), "" + info.getRtspPort(), info.getUserName(), info.getPassWord());
                    if(TextUtils.isEmpty(d.getSerialNo())){
                        //如果序列号为空,说明登陆失败
                        message.arg1 = 1;
                        message.arg2 = I8HAPI.GetLastError();
                        return message;
                    }
                    if(d.getSerialNo().length()>=4&&!checkIsSerialNo(d.getSerialNo())){
                        message.arg1 = 1;
                        message.arg2 = 2456;
                        message.obj = d.getSerialNo();
                    }else{
                        d.setIsLogin(1);
                        message.arg1 = 0;
                        message.obj = d;
                    }
                    return message;
                }
                //修改设备IP
                case 20890: {
                    IPConnnectionSearchBean searchBean = (IPConnnectionSearchBean) message.obj;
                    String localIp = Formatter.formatIpAddress(wifiManager.getConnectionInfo().getIpAddress());
                    // Only the first NetInfos entry is sent, and an empty list throws, which ends
                    // as arg1 = 1 through the outer catch. The request goes out from the phone's
                    // Wi-Fi address, with this controller passed as the HttpResultCallBack.
                    IPConnnectionSearchBean.NetInfosBean netInfo = (IPConnnectionSearchBean.NetInfosBean) searchBean.getNetInfos().get(0);
                    int rs = I8HAPI.ModifyIpAddress(localIp, searchBean.getDRVType(), searchBean.getSerialNo(),
                            netInfo.getMACAddress(), netInfo.getLocalIP(), netInfo.getNetmask(), netInfo.getGateway(), this);
                    if(rs != 1){
                        message.arg1 = 1;
                        message.arg2 = I8HAPI.GetLastError();
                        return message;
                    }
                    message.arg1 = 0;
                    return message;
                }
                case 20484: {
                    try {
                        I8HTransRequestBean bean = (I8HTransRequestBean) message.obj;
                        int rs = I8HAPI.TranData(bean.getUserHandler(), bean.getUrl(), bean.getContext().getBytes(), bean.getResult(), bean.getResultSize());
                        if (rs == 1) {
                            // resultSize[0] is taken as the reply length, so only that many bytes
                            // are decoded and no brace trimming is needed.
                            byte[] tmpchars = Arrays.copyOfRange(bean.getResult(), 0, bean.getResultSize()[0]);
                            String t = new String(tmpchars);
                            JsonObject jsonObject = new JsonParser().parse(t).getAsJsonObject();
                            // The reply counts only when Result is 0 and Data holds VideoEffect.
                            // Anything else gives -1, with the data_error text set on the bean.
                            if (jsonObject.has("Result") && jsonObject.get("Result").getAsInt() == 0) {
                                if (jsonObject.has("Data") && jsonObject.get("Data").getAsJsonObject().has("VideoEffect")) {
                                    JsonObject dataObject = jsonObject.get("Data").getAsJsonObject();
                                    JsonObject videoEffect = dataObject.get("VideoEffect").getAsJsonObject();
                                    I8HVideoeffectBean i8HVideoeffectBean = new Gson().fromJson(videoEffect, I8HVideoeffectBean.class);
                                    bean.setResultData(i8HVideoeffectBean);
                                    message.arg1 = 0;
                                } else {
                                    message.arg1 = 1;
                                    message.arg2 = -1;
                                    bean.setErrorMsg(AApplication.getInstance().getResources().getString(R.string.data_error));
                                }
                            } else {
                                message.arg1 = 1;
                                message.arg2 = -1;
                                bean.setErrorMsg(AApplication.getInstance().getResources().getString(R.string.data_error));
                            }
                        } else {
                            message.arg1 = 1;
                            message.arg2 = I8HAPI.GetLastError();
                        }

                    } catch (Exception ee) {
                        message.arg1 = 1;
                        message.arg2 = I8HAPI.GetLastError();
                    }
                    return message;
                }
                case 20485: {
                    try {
                        I8HTransRequestBean bean = (I8HTransRequestBean) message.obj;
                        Gson gson = new Gson();
                        gson.toJson(bean);
                        int rs = I8HAPI.TranData(bean.getUserHandler(), bean.getUrl(), bean.getContext().getBytes(), bean.getResult(), bean.getResultSize());

                        if (rs == 1) {
                            byte[] tmpchars = Arrays.copyOfRange(bean.getResult(), 0, bean.getResultSize()[0]);
                            String t = new String(tmpchars);
                            JsonObject jsonObject = new JsonParser().parse(t).getAsJsonObject();
                            // Only Result 0 counts as success, and the reply body is not kept on
                            // the bean.
                            if (jsonObject.has("Result") && jsonObject.get("Result").getAsInt() == 0) {
                                message.arg1 = 0;
                            } else {
                                message.arg1 = 1;
                                message.arg2 = I8HAPI.GetLastError();
                                bean.setErrorMsg(AApplication.getInstance().getResources().getString(R.string.data_error));
                            }
                        } else {
                            message.arg1 = 1;
                            message.arg2 = I8HAPI.GetLastError();
                        }

                    } catch (Exception ee) {
                        message.arg1 = 1;
                        message.arg2 = I8HAPI.GetLastError();
                    }
                    return message;
                }
                //巡航等透传命令
                case 20486:
                case 20549:
                case 65689:
                case 65690:
                case 65692:
                case 65693: {
                    I8HTransRequestBean bean = (I8HTransRequestBean) message.obj;
                    int rs = I8HAPI.TranData(bean.getUserHandler(), bean.getUrl(), bean.getContext().getBytes(), bean.getResult(), bean.getResultSize());
                    new Gson().toJson(bean);
                    if (rs == 1) {
                        byte[] tmpchars = Arrays.copyOfRange(bean.getResult(), 0, bean.getResultSize()[0]);
                        String t = new String(tmpchars);
                        JsonObject jsonObject = new JsonParser().parse(t).getAsJsonObject();
                        if (jsonObject.has("Result") && jsonObject.get("Result").getAsInt() == 0 && jsonObject.has("Data")) {
                            Gson g = new Gson();
                            JsonObject dataObject = jsonObject.get("Data").getAsJsonObject();
                            if (message.what == 65689) {
                                bean.setResultData(g.fromJson(dataObject, CruiseListBean.class));
                            }
                            message.arg1 = 0;
                            return message;
                        }
                        message.arg1 = 1;
                        message.arg2 = -1;
                        bean.setErrorMsg(AApplication.getInstance().getResources().getString(R.string.data_error));
                        return message;
                    }
                    message.arg1 = 1;
                    message.arg2 = I8HAPI.GetLastError();
                    return message;
                }
                case 20762: {
                    I8HTransRequestBean bean = (I8HTransRequestBean) message.obj;
                    // The reply is not checked, so arg1 and arg2 come back as the caller set them.
                    I8HAPI.TranDatav3(bean.getUserHandler(), bean.getUrl(), bean.getContext().getBytes(), bean.getResult(), bean.getResultSize());
                    new String(bean.getResult());
                    return message;
                }
                case 20494: {
                    try {
                        I8HReplayRequsetBean bean = (I8HReplayRequsetBean) message.obj;
                        byte[] tmpchars = new byte[1024];
                        int[] ret = new int[2];
                        String url = "frmTranIPCCmd";
                        // getTime() acts as a switch here: 1 selects the named command, and any
                        // other value sends frmTranIPCCmd. Branches 20495 to 20502 use it the same
                        // way.
                        if(bean.getTime()==1){
                            url = "frmGetSmartAbility";
                        }
                        int rs = I8HAPI.TranData(bean.getUserHandler(), url, bean.getContext().getBytes(), tmpchars, ret);
                        I8HAPI.GetLastError();
                        new String(tmpchars);
                        if (rs == 1) {
                            // Records which of EBike, DetectPerson and Humanoid appear in the List
                            // entries. A key found in several entries is added once per entry. A
                            // non-zero Result still reports success, with an empty list.
                            ArrayList arrayList = new ArrayList();
                            String t = new String(tmpchars, "UTF-8");
                            // Decoding the whole fixed-size buffer leaves NUL characters after the
                            // reply. This keeps the text up to the last closing brace and
                            // overwrites the first character with "{" whatever it was, so the
                            // reply is expected to start with its own opening brace. Example:
                            // {"Result":0} followed by NULs becomes exactly {"Result":0}. If the
                            // buffer has no "}" at all, lastIndexOf gives -1, substring throws,
                            // and the failure ends as arg1 = 1. Every TranData branch below that
                            // uses this pattern follows the same rule.
                            t = "{" + t.substring(1, t.lastIndexOf("}")) + "}";
                            JSONObject jsonObject = new JSONObject(t);
                            if (jsonObject.optInt("Result") == 0) {
                                JSONObject jsonObject1 = jsonObject.getJSONObject("Data");
                                JSONArray jsonArray1 = jsonObject1.getJSONArray("List");
                                for (int j = 0; j < jsonArray1.length(); j++) {
                                    JSONObject jsonObject2 = jsonArray1.getJSONObject(j);
                                    if (jsonObject2.has("EBike")) {
                                        arrayList.add("EBike");
                                    }
                                    if (jsonObject2.has("DetectPerson")) {
                                        arrayList.add("DetectPerson");
                                    } if (jsonObject2.has("Humanoid")) {
                                        arrayList.add("Humanoid");
                                    }
                                }
                            }
                            message.arg1 = 0;
                            bean.setResultData(arrayList);
                        } else {
                            message.arg1 = 1;
                            message.arg2 = I8HAPI.GetLastError();
                        }
                    } catch (Exception ex) {
                        message.arg1 = 1;
                        message.arg2 = I8HAPI.GetLastError();
                    }
                    return message;
                }
                case 20495: {
                    try {
                        I8HReplayRequsetBean request = (I8HReplayRequsetBean) message.obj;
                        byte[] tmpchars = new byte[1024];
                        int[] ret = new int[2];
                        String url = "frmTranIPCCmd";
                        if(request.getTime()==1){
                            url = "frmEBikeCfg";
                        }
                        int rs = I8HAPI.TranData(request.getUserHandler(), url, request.getContext().getBytes(), tmpchars, ret);
                        I8HAPI.GetLastError();
                        new String(tmpchars);
                        if (rs == 1) {
                            String t = new String(tmpchars, "UTF-8");
                            t = "{" + t.substring(1, t.lastIndexOf("}")) + "}";
                            // The whole reply, not just Data, is mapped onto EbikeParam, and
                            // Result is not checked. A device error therefore still yields arg1 =
                            // 0 with whatever fields matched. 20497, 20499 and 20501 map their
                            // beans the same way.
                            EbikeParam param = gson.fromJson(t, EbikeParam.class);
                            message.arg1 = 0;
                            request.setResultData(param);
                        } else {
                            message.arg1 = 1;
                            message.arg2 = I8HAPI.GetLastError();
                        }

                    } catch (Exception ex) {
                        message.arg1 = 1;
                        message.arg2 = I8HAPI.GetLastError();
                    }
                    return message;
                }
                case 20496: {
                    try {
                        I8HReplayRequsetBean request = (I8HReplayRequsetBean) message.obj;
                        byte[] tmpchars = new byte[1024];
                        int[] ret = new int[2];
                        String url = "frmTranIPCCmd";
                        if(request.getTime()==1){
                            url = "frmEBikeCfg";
                        }

                        int rs = I8HAPI.TranData(request.getUserHandler(), url, request.getContext().getBytes(), tmpchars, ret);
                        I8HAPI.GetLastError();
                        new String(tmpchars);
                        if (rs == 1) {
                            String t = new String(tmpchars, "UTF-8");
                            t = "{" + t.substring(1, t.lastIndexOf("}")) + "}";
                            JSONObject jsonObject = new JSONObject(t);
                            int errorCode = jsonObject.getInt("Result");
                            // Here arg1 = 0 only means the transfer went through. The device's own
                            // Result code is returned in arg2, so the setting took effect only
                            // when arg2 is 0. The set branches 20498, 20500 and 20502 follow the
                            // same rule.
                            message.arg1 = 0;
                            message.arg2 = errorCode;
                        } else {
                            message.arg1 = 1;
                            message.arg2 = I8HAPI.GetLastError();
                        }

                    } catch (Exception ex) {
                        message.arg1 = 1;
                        message.arg2 = I8HAPI.GetLastError();
                    }
                    return message;
                }
                case 20497: {
                    try {

                        I8HReplayRequsetBean request = (I8HReplayRequsetBean) message.obj;
                        byte[] tmpchars = new byte[1024];
                        int[] ret = new int[2];
                        String url = "frmTranIPCCmd";
                        if(request.getTime()==1){
                            url = "frmDetectLinkPara";
                        }
                        String context = request.getContext();
                        int rs = I8HAPI.TranData(request.getUserHandler(), url, context.getBytes(), tmpchars, ret);
                        I8HAPI.GetLastError();
                        new String(tmpchars);
                        if (rs == 1) {
                            String t = new String(tmpchars, "UTF-8");
                            t = "{" + t.substring(1, t.lastIndexOf("}")) + "}";
                            PersonLinkBean param = gson.fromJson(t, PersonLinkBean.class);
                            message.arg1 = 0;
                            request.setResultData(param);
                        } else {
                            message.arg1 = 1;
                            message.arg2 = I8HAPI.GetLastError();
                        }

                    } catch (Exception ex) {
                        message.arg1 = 1;
                        message.arg2 = I8HAPI.GetLastError();
                    }
                    return message;
                }
                case 20498: {
                    try {
                        I8HReplayRequsetBean params = (I8HReplayRequsetBean) message.obj;
                        byte[] tmpchars = new byte[1024];
                        int[] ret = new int[2];
                        String url = "frmTranIPCCmd";
                        if(params.getTime()==1){
                            url = "frmDetectLinkPara";
                        }

                        int rs = I8HAPI.TranData(params.getUserHandler(), url, params.getContext().getBytes(), tmpchars, ret);
                        I8HAPI.GetLastError();
                        new String(tmpchars);
                        if (rs == 1) {
                            String t = new String(tmpchars, "UTF-8");
                            t = "{" + t.substring(1, t.lastIndexOf("}")) + "}";
                            JSONObject jsonObject = new JSONObject(t);
                            int errorCode = jsonObject.getInt("Result");
                            message.arg1 = 0;
                            message.arg2 = errorCode;
                        } else {
                            message.arg1 = 1;
                            message.arg2 = I8HAPI.GetLastError();
                        }

                    } catch (Exception ex) {
                        message.arg1 = 1;
                        message.arg2 = I8HAPI.GetLastError();
                    }
                    return message;
                }
                case 20499: {
                    try {
                        I8HReplayRequsetBean params = (I8HReplayRequsetBean) message.obj;
                        byte[] tmpchars = new byte[1024];
                        int[] ret = new int[2];
                        String context = params.getContext();
                        int rs = I8HAPI.TranData(params.getUserHandler(), "frmAudioPara", context.getBytes(), tmpchars, ret);
                        I8HAPI.GetLastError();
                        new String(tmpchars);
                        if (rs == 1) {
                            String t = new String(tmpchars, "UTF-8");
                            t = "{" + t.substring(1, t.lastIndexOf("}")) + "}";
                            AudioBean param = gson.fromJson(t, AudioBean.class);
                            message.arg1 = 0;
                            params.setResultData(param);
                        } else {
                            message.arg1 = 1;
                            message.arg2 = I8HAPI.GetLastError();
                        }

                    } catch (Exception ex) {
                        message.arg1 = 1;
                        message.arg2 = I8HAPI.GetLastError();
                    }
                    return message;
                }
                case 20500: {
                    try {
                        I8HReplayRequsetBean params = (I8HReplayRequsetBean) message.obj;
                        byte[] tmpchars = new byte[1024];
                        int[] ret = new int[2];
                        int rs = I8HAPI.TranData(params.getUserHandler(), "frmAudioPara", params.getContext().getBytes(), tmpchars, ret);
                        I8HAPI.GetLastError();
                        new String(tmpchars);
                        if (rs == 1) {
                            String t = new String(tmpchars, "UTF-8");
                            t = "{" + t.substring(1, t.lastIndexOf("}")) + "}";
                            JSONObject jsonObject = new JSONObject(t);
                            int errorCode = jsonObject.getInt("Result");
                            message.arg1 = 0;
                            message.arg2 = errorCode;
                        } else {
                            message.arg1 = 1;
                            message.arg2 = I8HAPI.GetLastError();
                        }

                    } catch (Exception ex) {
                        message.arg1 = 1;
                        message.arg2 = I8HAPI.GetLastError();
                    }
                    return message;
                }
                case 20501: {
                    try {
                        I8HReplayRequsetBean params = (I8HReplayRequsetBean) message.obj;
                        byte[] tmpchars = new byte[1024];
                        int[] ret = new int[2];
                        String url = "frmTranIPCCmd";
                        if(params.getTime()==1){
                            url = "frmVideoPersonPara";
                        }
                        int rs = I8HAPI.TranData(params.getUserHandler(), url, params.getContext().getBytes(), tmpchars, ret);
                        I8HAPI.GetLastError();
                        new String(tmpchars);
                        if (rs == 1) {
                            String t = new String(tmpchars, "UTF-8");
                            t = "{" + t.substring(1, t.lastIndexOf("}")) + "}";
                            PersonBean param = gson.fromJson(t, PersonBean.class);
                            message.arg1 = 0;
                            params.setResultData(param);
                        } else {
                            message.arg1 = 1;
                            message.arg2 = I8HAPI.GetLastError();
                        }

                    } catch (Exception ex) {
                        message.arg1 = 1;
                        message.arg2 = I8HAPI.GetLastError();
                    }
                    return message;
                }
                case 20502: {
                    try {
                        I8HReplayRequsetBean param = (I8HReplayRequsetBean) message.obj;
                        byte[] tmpchars = new byte[1024];
                        int[] ret = new int[2];
                        String url = "frmTranIPCCmd";
                        if(param.getTime()==1){
                            url = "frmVideoPersonPara";
                        }
                        int rs = I8HAPI.TranData(param.getUserHandler(), url, param.getContext().getBytes(), tmpchars, ret);
                        I8HAPI.GetLastError();
                        new String(tmpchars);
                        if (rs == 1) {
                            String t = new String(tmpchars, "UTF-8");
                            t = "{" + t.substring(1, t.lastIndexOf("}")) + "}";
                            JSONObject jsonObject = new JSONObject(t);
                            int errorCode = jsonObject.getInt("Result");
                            message.arg1 = 0;
                            message.arg2 = errorCode;
                        } else {
                            message.arg1 = 1;
                            message.arg2 = I8HAPI.GetLastError();
                        }

                    } catch (Exception ex) {
                        message.arg1 = 1;
                        message.arg2 = I8HAPI.GetLastError();
                    }
                    return message;
                }
                //关于设备: 版本与厂商
                case 20503: {
                    I8HReplayRequsetBean request = (I8HReplayRequsetBean) message.obj;
                    byte[] tmpchars = new byte[1024];
                    int[] ret = new int[2];
                    JSONObject params = new JSONObject();
                    params.put("Type", 0);
                    params.put("Dev", 1);
                    params.put("Ch", 1);
                    params.put("Data", new JSONObject());
                    I8HAboutDeviceBean aboutBean = new I8HAboutDeviceBean();
                    // A channel of -1 sends frmGetFactoryInfo and reads HwVersion. Any other
                    // channel sends GetFactoryInfo and reads FirmwareVersion. Either way the
                    // version is joined to BuildDate with a dot: "1.2" and "B7" give "1.2.B7".
                    if (request.getChannel() == -1) {
                        int rs = I8HAPI.TranData(request.getUserHandler(), "frmGetFactoryInfo", params.toString().getBytes(), tmpchars, ret);
                        I8HAPI.GetLastError();
                        new String(tmpchars);
                        if (rs == 1) {
                            String t = new String(tmpchars, "UTF-8");
                            t = "{" + t.substring(1, t.lastIndexOf("}")) + "}";
                            JSONObject jsonObject = new JSONObject(t);
                            if (jsonObject.getInt("Result") == 0) {
                                JSONObject data = jsonObject.getJSONObject("Data");
                                aboutBean.setVersion(data.getString("HwVersion") + "." + data.getString("BuildDate"));
                                // Vendor is optional in this reply, and its presence is tested on
                                // the whole reply text. A missing Vendor becomes "". The other
                                // branch requires Vendor and throws without it.
                                if (!t.contains("Vendor")) {
                                    aboutBean.setVendor("");
                                } else {
                                    aboutBean.setVendor(data.getString("Vendor"));
                                }
                            }
                        }
                    } else {
                        int rs = I8HAPI.TranData(request.getUserHandler(), "GetFactoryInfo", params.toString().getBytes(), tmpchars, ret);
                        I8HAPI.GetLastError();
                        new String(tmpchars);
                        if (rs == 1) {
                            String t = new String(tmpchars, "UTF-8");
                            t = "{" + t.substring(1, t.lastIndexOf("}")) + "}";
                            JSONObject jsonObject = new JSONObject(t);
                            if (jsonObject.getInt("Result") == 0) {
                                JSONObject data = jsonObject.getJSONObject("Data");
                                aboutBean.setVersion(data.getString("FirmwareVersion") + "." + data.getString("BuildDate"));
                                aboutBean.setVendor(data.getString("Vendor"));
                            }
                        }
                    }
                    // Success is reported even when the transfer or Result failed. The bean then
                    // has no version or vendor set.
                    message.arg1 = 0;
                    request.setResultData(aboutBean);
                    return message;
                }
                //多网卡网络参数
                case 20512: {
                    I8HReplayRequsetBean request = (I8HReplayRequsetBean) message.obj;
                    byte[] tmpchars = new byte[10240];
                    int[] ret = new int[2];
                    int rs = I8HAPI.TranData(request.getUserHandler(), "frmNetSetting_multi", request.getContext().getBytes(), tmpchars, ret);
                    I8HAPI.GetLastError();
                    new String(tmpchars);
                    if (rs == 1) {
                        String t = new String(tmpchars, "UTF-8");
                        t = "{" + t.substring(1, t.lastIndexOf("}")) + "}";
                        JSONObject jsonObject = new JSONObject(t);
                        NetCardInfoBean bean = null;
                        // When Result is non-zero the bean stays null while arg1 is still 0, so
                        // callers must accept a null result.
                        if (jsonObject.getInt("Result") == 0) {
                            bean = new NetCardInfoBean();
                            JSONObject data = jsonObject.getJSONObject("Data");
                            bean.setDefaultRoute(data.getString("DefaultRoute"));
                            bean.setIP(data.getString("DVRIP"));
                            bean.setDHCP(data.getInt("UseDhcp"));
                            bean.setNetmask(data.getString("DVRIPMask"));
                            bean.setMacAddress(data.getString("MACAddr"));
                            bean.setHTTPPort(data.getInt("HttpPortNo"));
                            bean.setRTSPPort(data.getInt("RtspPort"));
                            bean.setRTMPPort(data.getInt("RtmpPort"));
                            bean.setAutoDNS(data.getInt("AutoGetDnsAddr"));
                            bean.setMainDNS(data.getString("DnsServer1IpAddr"));
                            bean.setSubDNS(data.getString("DnsServer2IpAddr"));
                        }
                        message.arg1 = 0;
                        request.setResultData(bean);
                        return message;
                    }
                    message.arg1 = 1;
                    message.arg2 = I8HAPI.GetLastError();
                    return message;
                }
                //通道码率列表
                case 20513: {
                    I8HReplayRequsetBean request = (I8HReplayRequsetBean) message.obj;
                    byte[] tmpchars = new byte[2097152];
                    int[] ret = new int[2];
                    ChannelListInfoBean channelListInfoBean = new ChannelListInfoBean();
                    String subRate = "";
                    // Any channel value other than 1 takes the multi-channel path. That path uses
                    // frmBitRate with one entry per channel, in BitrateInfo order.
                    if (request.getChannel() != 1) {
                        //多通道设备,按通道读取主/子码流
                        JSONObject params = new JSONObject();
                        params.put("Type", 0);
                        params.put("Dev", 1);
                        params.put("Ch", 1);
                        params.put("Data", new JSONObject());
                        int rs = I8HAPI.TranData(request.getUserHandler(), "frmBitRate", params.toString().getBytes(), tmpchars, ret);
                        I8HAPI.GetLastError();
                        new String(tmpchars);
                        if (rs != 1) {
                            message.arg1 = 1;
                            message.arg2 = I8HAPI.GetLastError();
                            return message;
                        }
                        String t = new String(tmpchars, "UTF-8");
                        t = "{" + t.substring(1, t.lastIndexOf("}")) + "}";
                        JSONObject jsonObject = new JSONObject(t);
                        if (jsonObject.getInt("Result") == 0) {
                            JSONArray array = jsonObject.getJSONObject("Data").getJSONArray("BitrateInfo");
                            ArrayList<ChannelListInfoBean.ChannelStatusBean> statusList = new ArrayList<>();
                            for (int k = 0; k < array.length(); k++) {
                                ChannelListInfoBean.ChannelStatusBean statusBean = new ChannelListInfoBean.ChannelStatusBean();
                                JSONObject object = array.getJSONObject(k);
                                int channel = k + 1;
                                // Channels are numbered by position starting at 1: index 0 gives
                                // "CH01" and index 11 gives "CH12".
                                String channelName = channel < 10 ? "CH0" + channel : "CH" + channel;
                                statusBean.setStatus(1);
                                statusBean.setChannel(channel);
                                statusBean.setChannelName(channelName);
                                // Rates here are plain numbers with the suffix "Kbs", so 2048
                                // gives "2048Kbs". The single-channel path produces "Kbps" text or
                                // a table name instead.
                                statusBean.setMainRate(object.getInt("MainRate_kb") + "Kbs");
                                statusBean.setSubRate(object.getInt("AuxRate_kb") + "Kbs");
                                statusList.add(statusBean);
                            }
                            channelListInfoBean.setChannelStatus(statusList);
                        }
                        message.arg1 = 0;
                        request.setResultData(channelListInfoBean);
                        return message;
                    }
                    //单通道设备
                    ArrayList<ChannelListInfoBean.ChannelStatusBean> statusList = new ArrayList<>();
                    ChannelListInfoBean.ChannelStatusBean statusBean = new ChannelListInfoBean.ChannelStatusBean();
                    JSONObject mainParams = new JSONObject();
                    JSONObject mainData = new JSONObject();
                    mainData.put("AbilityType", 0);
                    mainParams.put("Type", 0);
                    mainParams.put("Dev", 1);
                    mainParams.put("Ch", 1);
                    mainParams.put("Data", mainData);
                    // The single-channel path makes three requests in order: main stream
                    // parameters (AbilityType 0), sub stream (AbilityType 1), then the compression
                    // ability table. Each has its own buffer, and any transfer failure stops the
                    // branch with arg1 = 1.
                    int mainRs = I8HAPI.TranData(request.getUserHandler(), "frmVideoIPCSetPara", mainParams.toString().getBytes(), tmpchars, ret);
                    I8HAPI.GetLastError();
                    new String(tmpchars);
                    if (mainRs != 1) {
                        message.arg1 = 1;
                        message.arg2 = I8HAPI.GetLastError();
                        return message;
                    }
                    String mainText = new String(tmpchars, "UTF-8");
                    mainText = "{" + mainText.substring(1, mainText.lastIndexOf("}")) + "}";
                    JSONObject mainResult = new JSONObject(mainText);
                    String mainRate;
                    int mainBitrate;
                    if (mainResult.getInt("Result") == 0) {
                        mainBitrate = mainResult.getJSONObject("Data").getInt("VideoBitrate");
                        //最高位为1时,低位即为码率(Kbps)
                        if ((0x80000000 & mainBitrate) < 0) {
                            mainBitrate &= 0x7fffffff;
                            mainRate = mainBitrate + "Kbps";
                        } else {
                            mainRate = "";
                        }
                    } else {
                        // A failed read sets the code to 0, and 0 still takes part in the table
                        // lookup below.
                        mainRate = "";
                        mainBitrate = 0;
                    }
                    byte[] subChars = new byte[1024];
                    int[] subRet = new int[2];
                    JSONObject subParams = new JSONObject();
                    JSONObject subData = new JSONObject();
                    subData.put("AbilityType", 1);
                    subParams.put("Type", 0);
                    subParams.put("Dev", 1);
                    subParams.put("Ch", 1);
                    subParams.put("Data", subData);
                    int subRs = I8HAPI.TranData(request.getUserHandler(), "frmVideoIPCSetPara", subParams.toString().getBytes(), subChars, subRet);
                    I8HAPI.GetLastError();
                    new String(subChars);
                    if (subRs != 1) {
                        message.arg1 = 1;
                        message.arg2 = I8HAPI.GetLastError();
                        return message;
                    }
                    String subText = new String(subChars, "UTF-8");
                    subText = "{" + subText.substring(1, subText.lastIndexOf("}")) + "}";
                    JSONObject subResult = new JSONObject(subText);
                    int subBitrate;
                    if (subResult.getInt("Result") == 0) {
                        subBitrate = subResult.getJSONObject("Data").getInt("VideoBitrate");
                        // Same rule as the main stream. subRate keeps its initial "" unless bit 31
                        // is set or the table gives a name.
                        if ((0x80000000 & subBitrate) < 0) {
                            subBitrate &= 0x7fffffff;
                            subRate = subBitrate + "Kbps";
                        }
                    } else {
                        subBitrate = 0;
                    }
                    byte[] abilityChars = new byte[1024];
                    int[] abilityRet = new int[2];
                    JSONObject abilityParams = new JSONObject();
                    JSONObject abilityData = new JSONObject();
                    abilityData.put("AbilityType", 0);
                    abilityParams.put("Type", 0);
                    abilityParams.put("Dev", 1);
                    abilityParams.put("Ch", 1);
                    abilityParams.put("Data", abilityData);
                    int abilityRs = I8HAPI.TranData(request.getUserHandler(), "frmVideoCompressAbility", abilityParams.toString().getBytes(), abilityChars, abilityRet);
                    I8HAPI.GetLastError();
                    new String(abilityChars);
                    if (abilityRs != 1) {
                        message.arg1 = 1;
                        message.arg2 = I8HAPI.GetLastError();
                        return message;
                    }
                    String abilityText = new String(abilityChars, "UTF-8");
                    abilityText = "{" + abilityText.substring(1, abilityText.lastIndexOf("}")) + "}";
                    JSONObject abilityResult = new JSONObject(abilityText);
                    if (abilityResult.getInt("Result") == 0) {
                        JSONArray array = abilityResult.getJSONObject("Data").getJSONArray("Bitrate");
                        new HashMap<>();
                        //按码率值查找对应的码率名称
                        for (int k = 0; k < array.length(); k++) {
                            JSONArray item = array.getJSONArray(k);
                            // Each Bitrate entry is read as [name, value], and item.get(1) must be
                            // an Integer or the cast throws. A match replaces the text built
                            // earlier. That includes a masked custom rate that happens to equal a
                            // table value, which then shows the table name instead of "Kbps". A
                            // value that matches nothing keeps its earlier text.
                            if (mainBitrate == ((Integer) item.get(1)).intValue()) {
                                mainRate = (String) item.get(0);
                            }
                            if (subBitrate == ((Integer) item.get(1)).intValue()) {
                                subRate = (String) item.get(0);
                            }
                        }
                        // The entry is filled only when the ability table was read. Otherwise an
                        // empty entry is still added and success is reported.
                        statusBean.setStatus(1);
                        statusBean.setChannel(1);
                        statusBean.setChannelName("CH01");
                        statusBean.setMainRate(mainRate);
                        statusBean.setSubRate(subRate);
                    }
                    statusList.add(statusBean);
                    channelListInfoBean.setChannelStatus(statusList);
                    message.arg1 = 0;
                    request.setResultData(channelListInfoBean);
                    return message;
                }
                //设备重启
                case 20517: {
                    I8HReplayRequsetBean request = (I8HReplayRequsetBean) message.obj;
                    byte[] tmpchars = new byte[1024];
                    int[] ret = new int[2];
                    int rs = I8HAPI.TranData(request.getUserHandler(), "frmDeviceReboot", request.getContext().getBytes(), tmpchars, ret);
                    I8HAPI.GetLastError();
                    new String(tmpchars);
                    if (rs == 1) {
                        String t = new String(tmpchars, "UTF-8");
                        t = "{" + t.substring(1, t.lastIndexOf("}")) + "}";
                        // arg1 reports only the transfer. Whether the reboot was accepted is the
                        // boolean in the result data.
                        boolean success = new JSONObject(t).getInt("Result") == 0;
                        message.arg1 = 0;
                        request.setResultData(success);
                        return message;
                    }
                    message.arg1 = 1;
                    message.arg2 = I8HAPI.GetLastError();
                    return message;
                }
                //NTP参数与设备时间(时区按小时/分钟偏移)
                case 20518: {
                    I8HReplayRequsetBean request = (I8HReplayRequsetBean) message.obj;
                    byte[] tmpchars = new byte[1024];
                    int[] ret = new int[2];
                    TimeSetBean timeSetBean = new TimeSetBean();
                    int rs = I8HAPI.TranData(request.getUserHandler(), "frmNetNtpPara", request.getContext().getBytes(), tmpchars, ret);
                    I8HAPI.GetLastError();
                    new String(tmpchars);
                    if (rs != 1) {
                        message.arg1 = 1;
                        message.arg2 = I8HAPI.GetLastError();
                        return message;
                    }
                    String t = new String(tmpchars, "UTF-8");
                    t = "{" + t.substring(1, t.lastIndexOf("}")) + "}";
                    JSONObject jsonObject = new JSONObject(t);
                    // The offsets stay 0 when the NTP read fails, so the device time is then
                    // formatted with no offset.
                    int offsetHour = 0;
                    int offsetMinute = 0;
                    if (jsonObject.getInt("Result") == 0) {
                        JSONObject data = jsonObject.getJSONObject("Data");
                        offsetHour = data.getInt("TimeOffsetHour");
                        offsetMinute = data.getInt("TimeOffsetMinute");
                        timeSetBean.setEnableNTP(data.getInt("EnableNTP"));
                        timeSetBean.setNTPServer(data.getString("NTPServer"));
                        timeSetBean.setTimeInterval(data.getInt("TimeInterval"));
                        // The time zone is stored in minutes: hour 8 and minute 0 give 480, and
                        // hour 5 and minute 30 give 330.
                        timeSetBean.setTimeZone(offsetHour * 60 + offsetMinute);
                    }
                    byte[] timeChars = new byte[1024];
                    int[] timeRet = new int[2];
                    JSONObject params = new JSONObject();
                    params.put("Type", 0);
                    params.put("Dev", 1);
                    params.put("Ch", 1);
                    params.put("Data", new JSONObject());
                    int timeRs = I8HAPI.TranData(request.getUserHandler(), "frmDeviceTimeCtrl", params.toString().getBytes(), timeChars, timeRet);
                    I8HAPI.GetLastError();
                    new String(timeChars);
                    if (timeRs != 1) {
                        message.arg1 = 1;
                        message.arg2 = I8HAPI.GetLastError();
                        return message;
                    }
                    String timeText = new String(timeChars, "UTF-8");
                    timeText = "{" + timeText.substring(1, timeText.lastIndexOf("}")) + "}";
                    JSONObject timeObject = new JSONObject(timeText);
                    if (timeObject.getInt("Result") == 0) {
                        // The same hour and minute offsets are used to format the Time array from
                        // frmDeviceTimeCtrl.
                        timeSetBean.setTime(getTimeString(offsetHour, offsetMinute, timeObject.getJSONObject("Data").getJSONArray("Time")));
                    }
                    message.arg1 = 0;
                    request.setResultData(timeSetBean);
                    return message;
                }
                //NTP参数与设备时间(时区按时区类型)
                case 20519: {
                    I8HReplayRequsetBean request = (I8HReplayRequsetBean) message.obj;
                    byte[] tmpchars = new byte[1024];
                    int[] ret = new int[2];
                    int rs = I8HAPI.TranData(request.getUserHandler(), "frmNetNtpPara", request.getContext().getBytes(), tmpchars, ret);
                    I8HAPI.GetLastError();
                    new String(tmpchars);
                    if (rs != 1) {
                        message.arg1 = 1;
                        message.arg2 = I8HAPI.GetLastError();
                        return message;
                    }
                    String t = new String(tmpchars, "UTF-8");
                    t = "{" + t.substring(1, t.lastIndexOf("}")) + "}";
                    JSONObject jsonObject = new JSONObject(t);
                    TimeSetBean timeSetBean = null;
                    int timeZoneType = 0;
                    if (jsonObject.getInt("Result") == 0) {
                        timeSetBean = new TimeSetBean();
                        JSONObject data = jsonObject.getJSONObject("Data");
                        timeZoneType = data.getInt("TimeZoneType");
                        // Here the time zone is a type number, not minutes. Its text is looked up
                        // in the frmGetTimeZoneCap list below.
                        timeSetBean.setTimeZone(timeZoneType);
                        timeSetBean.setEnableNTP(data.getInt("EnableNTP"));
                        timeSetBean.setNTPServer(data.getString("NTPServer"));
                        timeSetBean.setTimeInterval(data.getInt("TimeInterval"));
                    }
                    byte[] zoneChars = new byte[1048576];
                    int[] zoneRet = new int[2];
                    JSONObject zoneParams = new JSONObject();
                    zoneParams.put("Type", 0);
                    zoneParams.put("Dev", 1);
                    zoneParams.put("Ch", 1);
                    zoneParams.put("Data", new JSONObject());
                    int zoneRs = I8HAPI.TranData(request.getUserHandler(), "frmGetTimeZoneCap", zoneParams.toString().getBytes(), zoneChars, zoneRet);
                    I8HAPI.GetLastError();
                    new String(zoneChars);
                    if (zoneRs != 1) {
                        message.arg1 = 1;
                        message.arg2 = I8HAPI.GetLastError();
                        return message;
                    }
                    String zoneText = new String(zoneChars, "UTF-8");
                    zoneText = "{" + zoneText.substring(1, zoneText.lastIndexOf("}")) + "}";
                    JSONObject zoneObject = new JSONObject(zoneText);
                    //查找当前时区类型对应的描述
                    String zoneDescribe = "";
                    // The first entry with a matching TimeZoneType wins. zoneDescribe stays ""
                    // when no entry matches or the capability Result is non-zero.
                    if (zoneObject.getInt("Result") == 0) {
                        JSONArray zones = zoneObject.getJSONObject("Data").getJSONArray("TimeZone");
                        for (int k = 0; k < zones.length(); k++) {
                            JSONObject zone = zones.getJSONObject(k);
                            if (zone.getInt("TimeZoneType") == timeZoneType) {
                                zoneDescribe = zone.getString("TimeZoneDescribe");
                                break;
                            }
                        }
                    }
                    byte[] timeChars = new byte[1024];
                    int[] timeRet = new int[2];
                    JSONObject timeParams = new JSONObject();
                    timeParams.put("Type", 0);
                    timeParams.put("Dev", 1);
                    timeParams.put("Ch", 1);
                    timeParams.put("Data", new JSONObject());
                    int timeRs = I8HAPI.TranData(request.getUserHandler(), "frmDeviceTimeCtrl", timeParams.toString().getBytes(), timeChars, timeRet);
                    I8HAPI.GetLastError();
                    new String(timeChars);
                    if (timeRs != 1) {
                        message.arg1 = 1;
                        message.arg2 = I8HAPI.GetLastError();
                        return message;
                    }
                    String timeText = new String(timeChars, "UTF-8");
                    timeText = "{" + timeText.substring(1, timeText.lastIndexOf("}")) + "}";
                    JSONObject timeObject = new JSONObject(timeText);
                    if (timeObject.getInt("Result") == 0) {
                        String timeString = getTimeString(zoneDescribe, timeObject.getJSONObject("Data").getJSONArray("Time"));
                        timeSetBean.setTime(timeString);
                    }
                    message.arg1 = 0;
                    request.setResultData(timeSetBean);
                    return message;
                }
                //开启对讲
                case 20532: {
                    StartVoiceCom voiceCom = (StartVoiceCom) message.obj;
                    // The user id, channel, audio type and callback all come from the
                    // StartVoiceCom bean.
                    long handle = I8HAPI.StartVoiceCom(voiceCom.getUserId(), voiceCom.getChannel(), voiceCom.getAudioType(), voiceCom.getCallBack());
                    I8HAPI.GetLastError();
                    // A handle of 0 means talk did not start. A non-zero handle is put on the bean
                    // and is the value 20533 expects in obj.
                    if (handle == 0L) {
                        message.arg1 = 1;
                        message.arg2 = I8HAPI.GetLastError();
                        return message;
                    }
                    message.arg1 = 0;
                    voiceCom.setResult(handle);
                    return message;
                }
                //关闭对讲
                case 20533: {
                    // obj must be the Long handle returned by 20532. A return of 0 is failure.
                    if (I8HAPI.StopVoiceCom(((Long) message.obj).longValue()) == 0L) {
                        message.arg1 = 1;
                        message.arg2 = I8HAPI.GetLastError();
                        return message;
                    }
                    // The caller's arg1 is moved to arg2 before arg1 is set to success, so
                    // whatever arg1 carried comes back in arg2.
                    message.arg2 = message.arg1;
                    message.arg1 = 0;
                    return message;
                }
                //停止回放
                case 20536:
                case 20763:
                case 20765: {
                    I8HReplayRequsetBean request = (I8HReplayRequsetBean) message.obj;
                    // A return of 1 is success. On failure the user handle is stored as the
                    // result, so the caller can tell which session did not stop.
                    int rs = I8HAPI.StopPlayBack(request.getUserHandler());
                    I8HAPI.GetLastError();
                    if (rs == 1) {
                        message.arg1 = 0;
                        return message;
                    }
                    message.arg1 = 1;
                    message.arg2 = I8HAPI.GetLastError();
                    request.setResultData(request.getUserHandler());
                    return message;
                }
                //回放倍速
                case 20537: {
                    I8HReplayRequsetBean request = (I8HReplayRequsetBean) message.obj;
                    JSONObject speed = new JSONObject();
                    // The channel field carries the speed value here. The outcome is not checked,
                    // and arg1 and arg2 come back as the caller set them.
                    speed.put("Speed", request.getChannel());
                    I8HAPI.PlayBackControl(request.getUserHandler(), 5, speed.toString());
                    I8HAPI.GetLastError();
                    return message;
                }
                //用户权限(NVR)
                case 20554: {
                    I8HReplayRequsetBean request = (I8HReplayRequsetBean) message.obj;
                    byte[] tmpchars = new byte[10240];
                    int[] ret = new int[2];
                    if (I8HAPI.TranData(request.getUserHandler(), "frmUserRights_V2", request.getContext().getBytes(), tmpchars, ret) == 1) {
                        String t = new String(tmpchars, "UTF-8");
                        t = "{" + t.substring(1, t.lastIndexOf("}")) + "}";
                        JSONObject jsonObject = new JSONObject(t);
                        if (jsonObject.getInt("Result") == 0) {
                            // NVR and IPC replies share I8HPermissionBean but use different
                            // conversions. Data is taken as a string and parsed by Gson, and a
                            // null conversion counts as failure.
                            Object permission = I8HDevicePermissionBean.nvrPermissionToDevicePermission(
                                    new Gson().fromJson(jsonObject.getString("Data"), I8HPermissionBean.class));
                            if (permission != null) {
                                message.arg1 = 0;
                                request.setResultData(permission);
                                return message;
                            }
                        }
                    }
                    message.arg1 = 1;
                    message.arg2 = I8HAPI.GetLastError();
                    return message;
                }
                //用户权限(IPC)
                case 20555: {
                    I8HReplayRequsetBean request = (I8HReplayRequsetBean) message.obj;
                    byte[] tmpchars = new byte[1024];
                    int[] ret = new int[2];
                    if (I8HAPI.TranData(request.getUserHandler(), "frmUserRights_V2", request.getContext().getBytes(), tmpchars, ret) == 1) {
                        String t = new String(tmpchars, "UTF-8");
                        t = "{" + t.substring(1, t.lastIndexOf("}")) + "}";
                        JSONObject jsonObject = new JSONObject(t);
                        if (jsonObject.getInt("Result") == 0) {
                            // Same as 20554 but with the IPC conversion and a 1024-byte reply
                            // buffer.
                            Object permission = I8HDevicePermissionBean.ipcPermissionToDevicePermission(
                                    new Gson().fromJson(jsonObject.getString("Data"), I8HPermissionBean.class));
                            if (permission != null) {
                                message.arg1 = 0;
                                request.setResultData(permission);
                                return message;
                            }
                        }
                    }
                    message.arg1 = 1;
                    message.arg2 = I8HAPI.GetLastError();
                    return message;
                }
                // These codes pass the same message to a helper and return it after the call, with
                // no further changes made here.
                case 1048849:
                    getVideohideRes(message);
                    return message;
                case 1048850:
                    setVideohideRes(message);
                    return message;
                case 1048851:
                    getVideoPersonRes(message);
                    return message;
                case 1048852:
                    setVideoPersonRes(message);
                    return message;
                case 1048706:
                    setVideoMangeGet(message);
                    return message;
                case 1048707:
                    setVideoMangeSet(message);
                    return message;
                case 1048708:
                    setVideoMangeSdFormat(message);
                    return message;
                case 20584:
                case 20585:
                    getChannelEcondeAbilityRes(message);
                    return message;
                case 20592:
                case 20593:
                    getChannelEcondeConfigRes(message);
                    return message;
                case 20594:
                    setChannelEcondeConfigRes(message);
                    return message;
                case 20595:
                    getRecordPlanRes(message);
                    return message;
                case 20596:
                    setRecordPlanRes(message);
                    return message;
                case 20597:
                    getNVRChildDeviceInfoRes(message);
                    return message;
                case 20610:
                    getAlarmSupportRes(message);
                    return message;
                case 20611:
                    getAlarmTypeRes(message);
                    return message;
                case 20612:
                case 20613:
                    setAlarmTypeRes(message);
                    return message;
                case 20614:
                    deviceRestoreDefault(message);
                    return message;
                case 20774:
                    getDeviceType(message);
                    return message;
                case 20775:
                    getOSDInfo(message);
                    return message;
                case 20776:
                    getNvrOSDInfo(message);
                    return message;
                case 20777:
                    getWifiOSDInfo(message);
                    return message;
                case 20778:
                    setOSDInfo(message);
                    return message;
                case 20779:
                case 20780:
                case 20812:
                    getDiskInfo(message);
                    return message;
                case 20781:
                case 20782:
                case 20786:
                    setDiskCommonNoDada(message);
                    return message;
                case 20784:
                case 20785:
                    getDiskProgress(message);
                    return message;
                case 20787:
                    getTimeZoneTime(message);
                    return message;
                case 20788:
                    getNvrTimeZoneTime(message);
                    return message;
                case 20789:
                case 20790:
                    setTimeZoneTime(message);
                    return message;
                case 20791:
                    setSyncTime(message);
                    return message;
                case 20792:
                case 20793:
                    setRestoreDevice(message);
                    return message;
                case 20794:
                case 20796:
                case 20798:
                case 20805:
                case 20807:
                    setCommonNoDada(message);
                    return message;
                case 20795:
                    getMicrophoneVolume(message);
                    return message;
                case 20797:
                    getVideoFlip(message);
                    return message;
                case 20799:
                    getLightInfo(message);
                    return message;
                case 20800:
                    getLightConfig(message);
                    return message;
                case 20801:
                    getWifiLightConfig(message);
                    return message;
                case 20802:
                case 20803:
                    setLightConfig(message);
                    return message;
                case 20804:
                    getVideoEffect(message);
                    return message;
                case 20806:
                    getDriveSet(message);
                    return message;
                case 20808:
                    getChildInfo(message);
                    return message;
                case 20809:
                    downloadVideoFile(message);
                    return message;
                case 20810:
                    stopDownloadVideoFile(message);
                    return message;
                case 20811:
                    getDownloadPro(message);
                    return message;
                case 20576:
                {
                    try {
                        I8HReplayRequsetBean request = (I8HReplayRequsetBean) message.obj;
                        byte[] tmpchars = new byte[1048576];
                        int[] ret = new int[2];
                        int rs = I8HAPI.TranData(request.getUserHandler(), "frmAudioAlarmCfg", request.getContext().getBytes(), tmpchars,ret);
                        I8HAPI.GetLastError();
                        String t2 = new String(tmpchars);
                        if (rs == 1) {
                            VoiceConfigBean voiceConfigBean = new VoiceConfigBean();
                            String t = new String(tmpchars, "UTF-8");
                            t = "{" + t.substring(1, t.lastIndexOf("}")) + "}";
                            JSONObject jsonObject = new JSONObject(t);
                            int errorCode = jsonObject.getInt("Result");
                            // resultCode and ResList are set only when Result is 0. Otherwise an
                            // empty VoiceConfigBean is still returned with arg1 = 0.
                            if(errorCode==0){
                                voiceConfigBean.setResultCode(errorCode);
                                voiceConfigBean.setResList(jsonObject.getJSONObject("Data").getJSONArray("ResList").toString());
                            }
                            request.setResultData(voiceConfigBean);
                            message.arg1 = 0;
                        } else {
                            message.arg1 = 1;
                            message.arg2 = I8HAPI.GetLastError();
                        }
                    } catch (Exception ex) {
                        message.arg1 = 1;
                        message.arg2 = I8HAPI.GetLastError();
                    }
                    return message;
                }
                case 20577:
                {
                    try {

                        I8HReplayRequsetBean request = (I8HReplayRequsetBean) message.obj;
                        byte[] tmpchars = new byte[1048576];
                        int[] ret = new int[2];
                        int rs = I8HAPI.TranData(request.getUserHandler(), "frmAudioAlarmCfg", request.getContext().getBytes(), tmpchars,ret);
                        I8HAPI.GetLastError();
                        String t2 = new String(tmpchars);
                        if (rs == 1) {
                            String t = new String(tmpchars, "UTF-8");
                            t = "{" + t.substring(1, t.lastIndexOf("}")) + "}";
                            JSONObject jsonObject = new JSONObject(t);
                            int errorCode = jsonObject.getInt("Result");
                            // The device's Result is returned as a boolean in the result data,
                            // while arg1 reports only the transfer. 20579 does the same.
                            request.setResultData(errorCode==0);
                            message.arg1 = 0;
                        } else {
                            message.arg1 = 1;
                            message.arg2 = I8HAPI.GetLastError();
                        }
                    } catch (Exception ex) {
                        message.arg1 = 1;
                        message.arg2 = I8HAPI.GetLastError();
                    }
                    return message;
                }


                case 20578:
                {
                    try {

                        I8HReplayRequsetBean request = (I8HReplayRequsetBean) message.obj;
                        byte[] tmpchars = new byte[1048576];
                        int[] ret = new int[2];
                        int rs = I8HAPI.TranData(request.getUserHandler(), "frmActionAlarmTimePara", request.getContext().getBytes(), tmpchars,ret);
                        I8HAPI.GetLastError();
                        new String(tmpchars);
                        if (rs == 1) {
                            String t = new String(tmpchars, "UTF-8");
                            t = "{" + t.substring(1, t.lastIndexOf("}")) + "}";
                            JSONObject jsonObject = new JSONObject(t);
                            int errorCode = jsonObject.getInt("Result");
                            // The whole reply, Result included, is mapped to VoiceLinkTimeBean.
                            // errorCode is read but not used, so a non-zero Result still reports
                            // success.
                            VoiceLinkTimeBean timeBean = gson.fromJson(t,VoiceLinkTimeBean.class);
                            request.setResultData(timeBean);
                            message.arg1 = 0;
                        } else {
                            message.arg1 = 1;
                            message.arg2 = I8HAPI.GetLastError();
                        }

                    } catch (Exception ex) {
                        message.arg1 = 1;
                        message.arg2 = I8HAPI.GetLastError();
                    }
                    return message;
                }
                case 20579:
                {
                    try {
                        I8HReplayRequsetBean request = (I8HReplayRequsetBean) message.obj;
                        byte[] tmpchars = new byte[1048576];
                        int[] ret = new int[2];
                        int rs = I8HAPI.TranData(request.getUserHandler(), "frmActionAlarmTimePara", request.getContext().getBytes(), tmpchars,ret);
                        I8HAPI.GetLastError();
                        new String(tmpchars);
                        if (rs == 1) {
                            String t = new String(tmpchars, "UTF-8");
                            t = "{" + t.substring(1, t.lastIndexOf("}")) + "}";
                            JSONObject jsonObject = new JSONObject(t);
                            int errorCode = jsonObject.getInt("Result");
                            request.setResultData(errorCode==0);
                            message.arg1 = 0;
                        } else {
                            message.arg1 = 1;
                            message.arg2 = I8HAPI.GetLastError();
                        }

                    } catch (Exception ex) {
                        message.arg1 = 1;
                        message.arg2 = I8HAPI.GetLastError();
                    }
                    return message;
                }
                case 20580: {
                    try {
                        //获取设备支持的报警联动
                        I8HReplayRequsetBean param = (I8HReplayRequsetBean) message.obj;
                        byte[] tmpchars = new byte[1048576];
                        int[] ret = new int[2];
                        int rs = I8HAPI.TranData(param.getUserHandler(), "frmGetSmartAbility", param.getContext().getBytes(), tmpchars, ret);
                        I8HAPI.GetLastError();
                        new String(tmpchars);
                        if (rs == 1) {
                            String t = new String(tmpchars, "UTF-8");
                            t = "{" + t.substring(1, t.lastIndexOf("}")) + "}";
                            JSONObject jsonObject = new JSONObject(t);
                            int errorCode = jsonObject.getInt("Result");
                            VoiceAlarmLinkBean bean = new VoiceAlarmLinkBean();

                            if (errorCode == 0) {
                                JSONArray array = jsonObject.getJSONObject("Data").getJSONArray("List");
                                ArrayList<VoiceAlarmLinkBean.AlarmLinkBean> arrayList = new ArrayList<>();
                                // Each List entry may name several detection kinds, and each known
                                // key adds an entry with its own link type and an unchecked box.
                                // Keys not listed here are ignored.
                                for (int i = 0; i < array.length(); i++) {
                                    JSONObject object = array.getJSONObject(i);
                                    VoiceAlarmLinkBean.AlarmLinkBean bean1 = new VoiceAlarmLinkBean.AlarmLinkBean();
                                    if (object.has("CounterWire")) {
                                        bean1.setAlarm(AApplication.getInstance().getString(R.string.voice_string1));
                                        bean1.setAlarmTimeType(1);
                                        bean1.setDetectLinkType(1);
                                        bean1.setCheck(false);
                                        arrayList.add(bean1);
                                    }
                                    if (object.has("DetectWire")) {
                                        bean1.setAlarm(AApplication.getInstance().getString(R.string.voice_string2));
                                        bean1.setAlarmTimeType(1);
                                        bean1.setDetectLinkType(2);
                                        bean1.setCheck(false);
                                        arrayList.add(bean1);
                                    }
                                    // DetectRegion and ElectronFence both map to link type 3.
                                    if (object.has("DetectRegion")||object.has("ElectronFence")) {
                                        bean1.setAlarm(AApplication.getInstance().getString(R.string.voice_string4));
                                        bean1.setAlarmTimeType(1);
                                        bean1.setDetectLinkType(3);
                                        bean1.setCheck(false);
                                        arrayList.add(bean1);
                                    }
                                    if (object.has("ObjectRegion")) {
                                        bean1.setAlarm(AApplication.getInstance().getString(R.string.voice_string5));
                                        bean1.setAlarmTimeType(1);
                                        bean1.setDetectLinkType(4);
                                        bean1.setCheck(false);
                                        arrayList.add(bean1);
                                    }
                                    if (object.has("SoundDetect")) {
                                        bean1.setAlarm(AApplication.getInstance().getString(R.string.voice_string15));
                                        bean1.setAlarmTimeType(1);
                                        bean1.setDetectLinkType(5);
                                        bean1.setCheck(false);
                                        arrayList.add(bean1);
                                    }
                                    if (object.has("SmartMotion")) {
                                        bean1.setAlarm(AApplication.getInstance().getString(R.string.voice_string11));
                                        bean1.setAlarmTimeType(1);
                                        bean1.setDetectLinkType(6);
                                        bean1.setCheck(false);
                                        arrayList.add(bean1);
                                    }
                                    if (object.has("VideoDiagnose")) {
                                        bean1.setAlarm(AApplication.getInstance().getString(R.string.voice_string14));
                                        bean1.setAlarmTimeType(1);
                                        bean1.setDetectLinkType(7);
                                        bean1.setCheck(false);
                                        arrayList.add(bean1);
                                    }

                                    if (object.has("DetectFire")) {
                                        bean1.setAlarm(AApplication.getInstance().getString(R.string.voice_string13));
                                        bean1.setAlarmTimeType(1);
                                        bean1.setDetectLinkType(8);
                                        bean1.setCheck(false);
                                        arrayList.add(bean1);
                                    }
                                    if (object.has("DetectPlate")) {
                                        bean1.setAlarm(AApplication.getInstance().getString(R.string.voice_string12));
                                        bean1.setAlarmTimeType(1);
                                        bean1.setDetectLinkType(9);
                                        bean1.setCheck(false);
                                        arrayList.add(bean1);
                                    }
                                    if (object.has("DetectFace")) {
                                        bean1.setAlarm(AApplication.getInstance().getString(R.string.voice_string16));
                                        bean1.setAlarmTimeType(1);
                                        bean1.setDetectLinkType(10);
                                        bean1.setCheck(false);
                                        arrayList.add(bean1);
                                    }
                                    if (object.has("Retrograde")) {
                                        bean1.setAlarm(AApplication.getInstance().getString(R.string.voice_string7));
                                        bean1.setAlarmTimeType(1);
                                        bean1.setDetectLinkType(11);
                                        bean1.setCheck(false);
                                        arrayList.add(bean1);
                                    }
                                    if (object.has("HighDensity")) {
                                        bean1.setAlarm(AApplication.getInstance().getString(R.string.voice_string8));
                                        bean1.setAlarmTimeType(1);
                                        bean1.setDetectLinkType(12);
                                        bean1.setCheck(false);
                                        arrayList.add(bean1);
                                    }
                                    if (object.has("MaxHeight")) {
                                        bean1.setAlarm(AApplication.getInstance().getString(R.string.voice_string9));
                                        bean1.setAlarmTimeType(1);
                                        bean1.setDetectLinkType(13);
                                        bean1.setCheck(false);
                                        arrayList.add(bean1);
                                    }
                                    if (object.has("ScenceChange")) {
                                        bean1.setAlarm(AApplication.getInstance().getString(R.string.voice_string10));
                                        bean1.setAlarmTimeType(1);
                                        bean1.setDetectLinkType(15);
                                        bean1.setCheck(false);
                                        arrayList.add(bean1);
                                    }
                                    if (object.has("DetectPerson")) {
                                        bean1.setAlarm(AApplication.getInstance().getString(R.string.voice_string17));
                                        bean1.setAlarmTimeType(1);
                                        bean1.setDetectLinkType(16);
                                        bean1.setCheck(false);
                                        arrayList.add(bean1);
                                    }
                                    if (object.has("DetectAbsent")) {
                                        bean1.setAlarm(AApplication.getInstance().getString(R.string.voice_string18));
                                        bean1.setAlarmTimeType(1);
                                        bean1.setDetectLinkType(17);
                                        bean1.setCheck(false);
                                        arrayList.add(bean1);
                                    }
                                    if(object.has("EBike")){
                                        bean1.setAlarm(AApplication.getInstance().getString(R.string.voice_string19));
                                        bean1.setAlarmTimeType(1);
                                        bean1.setDetectLinkType(21);
                                        bean1.setCheck(false);
                                        arrayList.add(bean1);
                                    }
                                }
                                // resultcode and the list are set only when Result is 0. Otherwise
                                // the bean is returned without them, still with arg1 = 0.
                                bean.setResultcode(0);
                                bean.setAlarmLinkList(arrayList);
                            }
                            param.setResultData(bean);
                            message.arg1 = 0;
                        } else {
                            message.arg1 = 1;
                            message.arg2 = I8HAPI.GetLastError();
                        }
                    } catch (Exception ex) {
                        message.arg1 = 1;
                        message.arg2 = I8HAPI.GetLastError();
                    }
                    return message;
                }
                case 20581: {
                    try {
                        I8HReplayRequsetBean param = (I8HReplayRequsetBean) message.obj;
                        byte[] tmpchars = new byte[1048576];
                        int[] ret = new int[2];
                        int rs = I8HAPI.TranData(param.getUserHandler(), "frmDetectLinkPara", param.getContext().getBytes(), tmpchars, ret);
                        I8HAPI.GetLastError();
                        new String(tmpchars);
                        if (rs == 1) {
                            String t = new String(tmpchars, "UTF-8");
                            t = "{" + t.substring(1, t.lastIndexOf("}")) + "}";
                            JSONObject jsonObject = new JSONObject(t);
                            int errorCode = jsonObject.getInt("Result");
                            PersonLinkBean personLinkBean = gson.fromJson(t, PersonLinkBean.class);
                            message.arg1 = 0;
                            // On both success and transfer failure, arg2 carries the request's
                            // channel instead of an error code, so the caller can tell which
                            // channel a reply belongs to. Only an exception puts GetLastError()
                            // there. The errorCode read above is not used, so a non-zero Result
                            // still reports arg1 = 0.
                            message.arg2 = param.getChannel();
                            param.setResultData(personLinkBean);
                        } else {
                            message.arg1 = 1;
                            message.arg2 = param.getChannel();
                        }
                    } catch (Exception ex) {
                        message.arg1 = 1;
                        message.arg2 = I8HAPI.GetLastError();
                    }
                    return message;
                }
                case 20582: {

                    try {
                        I8HReplayRequsetBean request = (I8HReplayRequsetBean) message.obj;
                        byte[] tmpchars = new byte[1048576];
                        int[] ret = new int[2];
                        int rs = I8HAPI.TranData(request.getUserHandler(), "frmDetectLinkPara", request.getContext().getBytes(), tmpchars, ret);
                        I8HAPI.GetLastError();
                        new String(tmpchars);
                        if (rs == 1) {
                            String t = new String(tmpchars, "UTF-8");
                            t = "{" + t.substring(1, t.lastIndexOf("}")) + "}";
                            JSONObject jsonObject = new JSONObject(t);
                            int errorCode = jsonObject.getInt("Result");
                            request.setResultData(errorCode == 0);
                            message.arg1 = 0;
                            // As in 20581, arg2 holds the channel on both paths. The device's
                            // Result is returned as a boolean in the result data.
                            message.arg2 = request.getChannel();
                        } else {
                            message.arg1 = 1;
                            message.arg2 = request.getChannel();
                        }
                    } catch (Exception ex) {
                        message.arg1 = 1;
                        message.arg2 = I8HAPI.GetLastError();
                    }
                    return message;
                }

                case 20552: {
                    try {
                        I8HReplayRequsetBean replayRequsetBean = (I8HReplayRequsetBean) message.obj;
                        // The outcome of ControlRealPlay is not checked. arg1 is set only if the
                        // call throws. 20544 and 20545 follow the same rule.
                        I8HAPI.ControlRealPlay(replayRequsetBean.getUserHandler(),replayRequsetBean.getChannel(), replayRequsetBean.getContext());
                    }
                    catch (Exception ee)
                    {
                        message.arg1 = 1;
                        message.arg2 = I8HAPI.GetLastError();
                        return message;
                    }
                    I8HAPI.GetLastError();
                    return message;
                }
                case 36:
                {
                    try {
                        I8HPtzControlBean replayRequsetBean = (I8HPtzControlBean) message.obj;
                        int r = I8HAPI.PTZControl(replayRequsetBean.getUserId(),replayRequsetBean.getChannel(), replayRequsetBean.getCommand(), replayRequsetBean.getStop(),replayRequsetBean.getSpeed());
                        Gson g = new Gson();
                        String jj = g.toJson(replayRequsetBean);
                        if(r==1){
                            message.arg1 = 0;
                        }else{
                            message.arg1 = 1;
                            message.arg2 = I8HAPI.GetLastError();
                        }
                    }
                    catch (Exception ee)
                    {
                        message.arg1 = 1;
                        message.arg2 = I8HAPI.GetLastError();
                    }
                    return message;
                }
                case 20491:
                {
                    I8HReplayRequsetBean  replayRequsetBean = (I8HReplayRequsetBean) message.obj;
                    try {
                        // context is read as "year-month" split on "-". A missing part stays "0".
                        String[] times = replayRequsetBean.getContext().split("-");
                        int[] ret = new int[2];
                        String y = "0";
                        String m = "0";
                        if(times.length>0){
                            y = times[0];
                        }
                        if(times.length>1){
                            // This strips the month's leading zero, so "03" becomes "3". replace
                            // removes every "0", which for "01" to "09" is only the leading one.
                            // "10" and above do not start with 0 and are left as they are.
                            if(times[1].startsWith("0")){
                                times[1] = times[1].replace("0","");
                            }
                            m = times[1];
                        }
                        // Integer.valueOf throws on a non-numeric part. This branch's catch only
                        // prints the stack trace, so arg1 keeps the caller's value.
                        int i = TimeUtils.getDaysByYearMonth( Integer.valueOf(y),Integer.valueOf(m));
                        int r = I8HAPI.FindFile4Monthly(replayRequsetBean.getUserHandler(),replayRequsetBean.getChannel(), Integer.valueOf(y), Integer.valueOf(m), i,ret);
                        if (r == 1) {
                            message.arg1 = 0;
                            // On success arg2 is ret[0] from FindFile4Monthly, not an error code.
                            message.arg2 = ret[0];
                        } else {
                            message.arg1 = 1;
                            message.arg2 = I8HAPI.GetLastError();
                        }
                        I8HAPI.GetLastError();
                    }
                    catch (Exception ee)
                    {
                        ee.printStackTrace();
                    }

                    return message;
                }
                case 20492:
                {
                    I8HReplayRequsetBean  replayRequsetBean = (I8HReplayRequsetBean) message.obj;
                    try {
                        byte[] c = new byte[2097152];
                        int r = I8HAPI.FindFilev2(replayRequsetBean.getUserHandler(),replayRequsetBean.getContext(), c );
                        if (r == 1) {
                            ArrayList<TimeRuleView2.TimePart> list = new ArrayList<TimeRuleView2.TimePart>();
                            message.arg1 = 0;
                            byte[] tmpchars2 = c;
                            String t = new String(tmpchars2, "UTF-8");
                            // Same trimming as for objects, applied to an array reply: the first
                            // character is replaced by "[" and everything after the last "]" is
                            // dropped.
                            t = "[" + t.substring(1, t.lastIndexOf("]")) + "]";
                            JSONArray jsonArray = new JSONArray(t);
                            for (int roomIndex = 0; roomIndex < jsonArray.length(); roomIndex++) {
                                JSONObject jsonObject = new JSONObject(jsonArray.get(roomIndex).toString());
                                String strat_time = jsonObject.getString("StartTime");
                                String end_time = jsonObject.getString("StopTime");
                                int type = -1;
                                // FileType is optional, and -1 marks it as absent.
                                if(jsonObject.has("FileType")){
                                    type = jsonObject.getInt("FileType");
                                }
                                TimeRuleView2.TimePart timePart = new TimeRuleView2.TimePart();
                                // Each time is turned into milliseconds by TimeUtils and getTime()
                                // is subtracted, so the parts are relative to the base time given
                                // in the request.
                                int start= (int) TimeUtils.dateToMillisecondv2(strat_time)-replayRequsetBean.getTime();
                                timePart.startTime = start;
                                int end = (int) TimeUtils.dateToMillisecondv2(end_time)-replayRequsetBean.getTime();
                                timePart.endTime = end;
                                timePart.type = type;
                                list.add(timePart);
                            }
                            replayRequsetBean.setResultData(list);

                        } else {
                            message.arg1 = 1;
                            message.arg2 = I8HAPI.GetLastError();
                        }
                        int  c1 = I8HAPI.GetLastError();
                        String t1 = new String(c);
                    }
                    catch (Exception ee)
                    {
                        // Errors are only logged, so arg1 is not set to failure here. 20493
                        // behaves the same.
                        ee.printStackTrace();
                    }

                    return message;
                }
                case 20493:
                {
                    I8HReplayRequsetBean  replayRequsetBean = (I8HReplayRequsetBean) message.obj;
                    try {
                        byte[] c = new byte[2097152];
                        int r = I8HAPI.FindFilev2(replayRequsetBean.getUserHandler(),replayRequsetBean.getContext(), c );
                        if (r == 1) {
                            ArrayList<TimeRuleView2.TimePart> list = new ArrayList<TimeRuleView2.TimePart>();
                            message.arg1 = 0;
                            byte[] tmpchars2 = c;

                            String t = new String(tmpchars2, "UTF-8");
                            t = "[" + t.substring(1, t.lastIndexOf("]")) + "]";
                            JSONArray jsonArray = new JSONArray(t);
                            for (int roomIndex = 0; roomIndex < jsonArray.length(); roomIndex++) {
                                JSONObject jsonObject = new JSONObject(jsonArray.get(roomIndex).toString());
                                String strat_time = jsonObject.getString("StartTime");
                                String end_time = jsonObject.getString("StopTime");
                                int type = -1;
                                if(jsonObject.has("FileType")){
                                    type = jsonObject.getInt("FileType");
                                }
                                TimeRuleView2.TimePart timePart = new TimeRuleView2.TimePart();
                                //时区处理
                                int start= AppHelper.adjustTimeWithOffset(message.arg2,TimeZoneUtil.getTimeZoneOffset(),60,(int) TimeUtils.dateToMillisecondv2ToUTC(strat_time)-replayRequsetBean.getTime());
                                timePart.startTime = start;
                                int end = AppHelper.adjustTimeWithOffset(message.arg2,TimeZoneUtil.getTimeZoneOffset(),60,(int) TimeUtils.dateToMillisecondv2ToUTC(end_time)-replayRequsetBean.getTime());
                                timePart.endTime = end;
                                timePart.type = type;
                                list.add(timePart);
                            }
                            replayRequsetBean.setResultData(list);

                        } else {
                            message.arg1 = 1;
                            message.arg2 = I8HAPI.GetLastError();
                        }
                        int  c1 = I8HAPI.GetLastError();
                        String t1 = new String(c);
                    }
                    catch (Exception ee)
                    {
                        ee.printStackTrace();
                        ee.toString();
                    }

                    return message;
                }
                case 20544:
                {
                    try {
                        I8HReplayRequsetBean  replayRequsetBean = (I8HReplayRequsetBean) message.obj;
                        I8HAPI.PlayBackControl(replayRequsetBean.getUserHandler(),replayRequsetBean.getChannel(), replayRequsetBean.getContext());
                    }
                    catch (Exception ee)
                    {
                        message.arg1 = 1;
                        message.arg2 = I8HAPI.GetLastError();
                        return message;
                    }
                    I8HAPI.GetLastError();
                    return message;
                }
                case 20545:
                {
                    try {
                        I8HReplayRequsetBean  replayRequsetBean = (I8HReplayRequsetBean) message.obj;
                        JSONObject jj = new JSONObject();
                        // An empty JSON object "{}" is sent as the control string, where 20544
                        // sends the request's context.
                        I8HAPI.PlayBackControl(replayRequsetBean.getUserHandler(),replayRequsetBean.getChannel(), jj.toString());
                    }
                    catch (Exception ee)
                    {
                        message.arg1 = 1;
                        message.arg2 = I8HAPI.GetLastError();
                        return message;
                    }
                    I8HAPI.GetLastError();
                    return message;
                }

                case 20547: {
                    try {
                        I8HReplayRequsetBean replayRequsetBean = (I8HReplayRequsetBean) message.obj;
                        // arg1 is set to 0 before the call so that only an exception turns it into
                        // 1. The returned playback handle is stored as the result without being
                        // checked, 0 included. 20548 is identical.
                        message.arg1 = 0;
                        long j = I8HAPI.PlayBackByTimev2(replayRequsetBean.getUserHandler(),replayRequsetBean.getContext(), replayRequsetBean.getRequstData() );
                        I8HAPI.GetLastError();
                        replayRequsetBean.setResultData(j);
                    }
                    catch (Exception ee)
                    {
                        message.arg1 = 1;
                        message.arg2 = I8HAPI.GetLastError();
                    }
                    return message;
                }

                case 20548: {
                    try {
                        I8HReplayRequsetBean replayRequsetBean = (I8HReplayRequsetBean) message.obj;
                        message.arg1 = 0;
                        long j = I8HAPI.PlayBackByTimev2(replayRequsetBean.getUserHandler(),replayRequsetBean.getContext(), replayRequsetBean.getRequstData() );
                        I8HAPI.GetLastError();
                        replayRequsetBean.setResultData(j);
                    }
                    catch (Exception ee)
                    {
                        message.arg1 = 1;
                        message.arg2 = I8HAPI.GetLastError();
                    }
                    return message;
                }
                case 20546:{
                    try {
                        I8HReplayRequsetBean replayRequsetBean = (I8HReplayRequsetBean) message.obj;
                        byte[] c = new byte[2097152];
                        int[] ret = new int[2];
                        int j = I8HAPI.CaptureJPEGPicture(replayRequsetBean.getUserHandler(),replayRequsetBean.getChannel(), c, ret);
                        if(j!=1){
                            message.arg1 = 1;
                            message.arg2 = I8HAPI.GetLastError();
                        }else{
                            // ret[0] is used as the picture length, so only that many bytes are
                            // written, to the file path given in context. A failed write is only
                            // logged: arg1 stays 0, and arg2 gets the capture call's return value
                            // of 1.
                            c = Arrays.copyOfRange(c, 0, ret[0]);
                            File myFile = new File(replayRequsetBean.getContext());
                            try {
                                FileOutputStream out = new FileOutputStream(myFile);
                                out.write(c, 0, c.length);
                                out.flush();
                            } catch (Exception e) { e.printStackTrace(); }
                            message.arg1 = 0;
                            message.arg2 = j;
                        }
                        I8HAPI.GetLastError();
                    }
                    catch (Exception ee)
                    {
                        message.arg1 = 1;
                        message.arg2 = I8HAPI.GetLastError();
                    }
                    return message;
                }
                //网卡命令
                case 20504:
                {
                    try {
                        I8HReplayRequsetBean replayRequsetBean = (I8HReplayRequsetBean) message.obj;
                        byte[] c = new byte[1024];
                        int[] ret = new int[2];
                        int j = I8HAPI.TranData(replayRequsetBean.getUserHandler(), "frmNetworkSettings", replayRequsetBean.getContext().toString().getBytes(), c, ret);
                        I8HAPI.GetLastError();
                        new String(c);
                        if (j == 1) {
                            String cc = new String(c, "UTF-8");
                            cc = "{" + cc.substring(1, cc.lastIndexOf("}")) + "}";
                            JSONObject jsonObject2 = new JSONObject(cc);
                            int r = jsonObject2.getInt("Result");
                            NetCardInfoBean bean = null;
                            if (r == 0) {
                                bean = new NetCardInfoBean();
                                JSONObject jsonObject = jsonObject2.getJSONObject("Data");
                                bean.setDefaultRoute(jsonObject.getString("DefaultRoute"));
                                bean.setIP(jsonObject.getString("DVRIP"));
                                bean.setDHCP(jsonObject.getInt("UseDhcp"));
                                bean.setNetmask(jsonObject.getString("DVRIPMask"));
                                bean.setMacAddress(jsonObject.getString("MACAddr"));
                                bean.setHTTPPort(jsonObject.getInt("HttpPortNo"));
                                bean.setRTSPPort(jsonObject.getInt("RtspPort"));
                                // This reply spells the field RTMPPort where frmNetSetting_multi
                                // uses RtmpPort. AutoDNS is fixed at 0 because this reply is not
                                // read for AutoGetDnsAddr.
                                bean.setRTMPPort(jsonObject.getInt("RTMPPort"));
                                bean.setAutoDNS(0);
                                bean.setMainDNS(jsonObject.getString("DnsServer1IpAddr"));
                                bean.setSubDNS(jsonObject.getString("DnsServer2IpAddr"));
                            }
                            // A non-zero Result leaves the bean null while still reporting
                            // success.
                            message.arg1 = 0;
                            replayRequsetBean.setResultData(bean);
                        } else {
                            message.arg1 = 1;
                            message.arg2 = I8HAPI.GetLastError();
                        }
                    } catch (Exception ee) {
                        message.arg1 = 1;
                        message.arg2 = I8HAPI.GetLastError();
                    }
                    return message;
                }
                case 20505:{

                    try {
                        I8HReplayRequsetBean request = (I8HReplayRequsetBean) message.obj;
                        byte[] tmpchars = new byte[1024];
                        int[] ret = new int[2];
                        int rs = I8HAPI.TranData(request.getUserHandler(), "frmNetWorkCap", request.getContext().getBytes(), tmpchars,ret);
                        I8HAPI.GetLastError();
                        String t2 = new String(tmpchars);
                        if (rs == 1) {
                            String t = new String(tmpchars, "UTF-8");
                            t = "{" + t.substring(1, t.lastIndexOf("}")) + "}";
                            JSONObject jsonObject = new JSONObject(t);
                            int errorCode = jsonObject.getInt("Result");
                            NetCardCollectionBean bean = null;
                            if(errorCode==0){
                                bean = new NetCardCollectionBean();
                                ArrayList<NetCardCollectionBean.NetCardsBean> networkCards = new ArrayList<>();
                                JSONArray array = jsonObject.getJSONObject("Data").getJSONArray("NetInterfaceCap");
                                for(int p=0;p<array.length();p++){
                                    JSONArray array1= array.getJSONArray(p);
                                    gson.toJson(array1);
                                    NetCardCollectionBean.NetCardsBean networkCardsbean = new NetCardCollectionBean.NetCardsBean();
                                    // Each NetInterfaceCap entry is a two-element array of
                                    // [describe, ifName]. Both must be strings, or the cast
                                    // throws.
                                    networkCardsbean.setDescribe((String) array1.get(0));
                                    networkCardsbean.setIfName((String) array1.get(1));
                                    networkCards.add(networkCardsbean);
                                }
                                bean.setNetCards(networkCards);
                            }
                            // A non-zero Result leaves the collection null while still reporting
                            // success.
                            message.arg1 = 0;
                            request.setResultData(bean);
                        } else {
                            message.arg1 = 1;
                            message.arg2 = I8HAPI.GetLastError();
                        }

                    } catch (Exception ee) {
                        message.arg1 = 1;
                        message.arg2 = I8HAPI.GetLastError();
                    }
                    return message;}
                default:
                {
                    // Unknown codes are returned unchanged.
                    return message;
                }

                }


        }
        catch (Exception e){
            // Catches failures from branches without their own try, such as a wrong obj type, JSON
            // errors or a reply with no closing brace, and reports them as arg1 = 1.
            message.arg1 = 1;
            message.arg2 = I8HAPI.GetLastError();

        }
        return  message;

    }







}
