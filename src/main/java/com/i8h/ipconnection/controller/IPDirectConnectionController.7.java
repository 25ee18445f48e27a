package com.i8h.ipconnection.controller;
import android.os.Message;
import com.google.gson.Gson;
import com.i8h.ipconnection.bean.I8HNvrOSDBean;
import com.i8h.ipconnection.bean.I8HReplayRequsetBean;
import com.i8h.ipconnection.bean.I8HSettingsRequestBean;
import com.i8h.ipconnection.bean.MirrorFlipbean;
import com.i8hsdk.I8H.I8HAPI;
import com.galrafen.yun.bean.LightConfigResultBean;
import com.galrafen.yun.bean.MicrophoneVolumeBean;
import com.galrafen.yun.bean.NVRChildDeviceInfoBean;
import com.galrafen.yun.bean.NetCardCollectionBean;
import com.galrafen.yun.bean.NetCardInfoBean;
import com.galrafen.yun.controller.BaseController;
import com.galrafen.yun.request.location.HttpResultCallBack;
import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * IP直连类
 *
 */

public class IPDirectConnectionController extends BaseController implements HttpResultCallBack {
    public final HashMap deviceMap;
    public final Gson gson;
    private I8HStatus nowI8HStatus;
    public enum I8HStatus {
        I8H_UNINITIALIZED, //未初始化
        I8H_INITIALIZING, //正在初始化
        I8H_INITIALIZED, // 初始化完成
    }

    /**
     * lightInfo命令处理回调函数
     *
     * @param message
     */
    public void getLightInfo(Message message) {
        try {
            // message.obj must be an I8HSettingsRequestBean. Any other type throws
            // ClassCastException, which the catch turns into a failure result.
            I8HSettingsRequestBean requestBean = (I8HSettingsRequestBean) message.obj;
            int iRev = 0;
            byte[] szOutBuf = new byte[1024 * 1024 * 2];
            int[] outBufLen = new int[2];
            requestBean.getContext();
            iRev = I8HAPI.TranData(requestBean.getUserHandler(), requestBean.getUrl(), requestBean.getContext().getBytes(), szOutBuf, outBufLen);
            I8HAPI.GetLastError();
            new String(szOutBuf);
            // Result convention for the Message handlers: arg1 is 0 on success and 1 on failure.
            // arg2 is -10 when the device answered but Result was non-zero or Data was missing. It
            // is the SDK's last error code when TranData did not return 1 or an exception was
            // thrown.
            if (iRev == 1) {
                String str = new String(szOutBuf, "UTF-8");
                // The reply buffer is 2 MB and mostly trailing zero bytes, so the text is cut at
                // the last "}" to drop that padding, and the first character is assumed to be "{".
                // For a reply of {"Result":0} followed by zeros, substring(1, 11) gives
                // "Result":0, which is wrapped back into {"Result":0}. With no "}" at all,
                // lastIndexOf returns -1, substring throws, and the catch reports failure.
                str = str.substring(1, str.lastIndexOf("}"));
                str = "{" + str + "}";
                JSONObject jsonObject = new JSONObject(str);
                int result = jsonObject.getInt("Result");
                if (result == 0) {
                    if (jsonObject.has("Data")) {
                        JSONObject data = jsonObject.getJSONObject("Data");
                        // Stays 0 when Service, AppSpecial or IotLightCfg is absent, and that case
                        // is still reported as success.
                        int lightIOTSupport = 0;
                        if (data.has("Service")) {
                            JSONObject service = data.getJSONObject("Service");
                            if (service.has("AppSpecial")) {
                                JSONObject app = service.getJSONObject("AppSpecial");
                                if (app.has("IotLightCfg")) {
                                    lightIOTSupport = app.getInt("IotLightCfg");
                                }
                            }
                        }

                        // arg2 is not written on success, so it keeps whatever value the message
                        // already carried.
                        message.arg1 = 0;
                        requestBean.setResultData(lightIOTSupport);
                    } else {
                        message.arg1 = 1;
                        message.arg2 = -10;
                    }
                } else {
                    message.arg1 = 1;
                    message.arg2 = -10;
                }
            } else {
                message.arg1 = 1;
                message.arg2 = I8HAPI.GetLastError();
            }
        } catch (Exception e) {
            // Parse errors and cast errors land here too, so arg2 then holds whatever GetLastError
            // last reported, not a code describing the JSON problem.
            message.arg1 = 1;
            message.arg2 = I8HAPI.GetLastError();
            e.toString();
        }
    }


    /**
     * 获得当前摄像头麦克音量
     *
     * @param message
     */
    public void getMicrophoneVolume(Message message) {
        try {
            I8HSettingsRequestBean requestBean = (I8HSettingsRequestBean) message.obj;
            int iRev = 0;
            byte[] szOutBuf = new byte[1024 * 1024 * 2];
            int[] outBufLen = new int[2];
            requestBean.getContext();
            iRev = I8HAPI.TranData(requestBean.getUserHandler(), requestBean.getUrl(), requestBean.getContext().getBytes(), szOutBuf, outBufLen);
            I8HAPI.GetLastError();
            new String(szOutBuf);
            if (iRev == 1) {
                String str = new String(szOutBuf, "UTF-8");
                str = str.substring(1, str.lastIndexOf("}"));
                str = "{" + str + "}";
                JSONObject jsonObject = new JSONObject(str);
                int result = jsonObject.getInt("Result");
                if (result == 0) {
                    if (jsonObject.has("Data")) {
                        String jsonObjectData = jsonObject.getString("Data");
                        // On Android, getString turns a nested Data object into its JSON text,
                        // which Gson then maps onto MicrophoneVolumeBean.
                        MicrophoneVolumeBean microphoneVolumeBean = gson.fromJson(jsonObjectData, MicrophoneVolumeBean.class);
                        message.arg1 = 0;
                        requestBean.setResultData(microphoneVolumeBean);
                    } else {
                        message.arg1 = 1;
                        message.arg2 = -10;
                    }
                } else {
                    message.arg1 = 1;
                    message.arg2 = -10;
                }
            } else {
                message.arg1 = 1;
                message.arg2 = I8HAPI.GetLastError();
            }
        } catch (Exception e) {
            message.arg1 = 1;
            message.arg2 = I8HAPI.GetLastError();
            e.toString();
        }
    }

    /**
     * 获得当前摄像头OSD设置
     *
     * @param message
     */
    public void getNvrOSDInfo(Message message) {
        try {
            I8HSettingsRequestBean requestBean = (I8HSettingsRequestBean) message.obj;
            int iRev = 0;
            byte[] szOutBuf = new byte[1024 * 1024 * 2];
            int[] outBufLen = new int[2];
            requestBean.getContext();
            iRev = I8HAPI.TranData(requestBean.getUserHandler(), requestBean.getUrl(), requestBean.getContext().getBytes(), szOutBuf, outBufLen);
            I8HAPI.GetLastError();
            new String(szOutBuf);
            if (iRev == 1) {
                String str = new String(szOutBuf, "UTF-8");
                str = str.substring(1, str.lastIndexOf("}"));
                str = "{" + str + "}";
                JSONObject jsonObject = new JSONObject(str);
                int result = jsonObject.getInt("Result");
                if (result == 0) {
                    if (jsonObject.has("Data")) {
                        JSONObject jsonObjectData = jsonObject.getJSONObject("Data");
                        // Without an OSD object the request still succeeds, but no result data is
                        // set on the request bean.
                        if (jsonObjectData.has("OSD")) {
                            I8HNvrOSDBean osdBean = gson.fromJson(jsonObjectData.getJSONObject("OSD").toString(), I8HNvrOSDBean.class);
                            requestBean.setResultData(osdBean);
                        }
                        message.arg1 = 0;
                    } else {
                        message.arg1 = 1;
                        message.arg2 = -10;
                    }
                } else {
                    message.arg1 = 1;
                    message.arg2 = -10;
                }
            } else {
                message.arg1 = 1;
                message.arg2 = I8HAPI.GetLastError();
            }
        } catch (Exception e) {
            message.arg1 = 1;
            message.arg2 = I8HAPI.GetLastError();
            e.toString();
            e.printStackTrace();
        }
    }

    /**
     * 获得当前摄像头补光灯及日夜模式配置
     *
     * @param message
     */
    public void getLightConfigRes(Message message) {
        try {
            // message.obj must be an I8HReplayRequsetBean. Its channel is used only in the second
            // request, and its time value selects the threshold key spelling further down.
            I8HReplayRequsetBean i8HReplayRequsetBean = (I8HReplayRequsetBean) message.obj;
            int iRev = 0;
            byte[] szOutBuf = new byte[1024 * 1024 * 2];
            int[] outBufLen = new int[2];
            int channel = i8HReplayRequsetBean.getChannel();
            int flag = i8HReplayRequsetBean.getTime();
            LightConfigResultBean lightConfigResultBean = new LightConfigResultBean();
            iRev = I8HAPI.TranData(i8HReplayRequsetBean.getUserHandler(), "frmImageCapability", i8HReplayRequsetBean.getContext().getBytes(), szOutBuf, outBufLen);
            I8HAPI.GetLastError();
            new String(szOutBuf);
            if (iRev == 1) {
                String str = new String(szOutBuf, "UTF-8");
                str = str.substring(1, str.lastIndexOf("}"));
                str = "{" + str + "}";
                JSONObject jsonObject = new JSONObject(str);
                int result = jsonObject.getInt("Result");
                if (result == 0) {
                    if (jsonObject.has("Data")) {
                        JSONObject jsonObjectData = jsonObject.getJSONObject("Data");
                        if (jsonObjectData.has("SupportTWDR")) {
                            lightConfigResultBean.setSupportTWDR(jsonObjectData.getInt("SupportTWDR"));
                        } else {
                            lightConfigResultBean.setSupportTWDR(0);
                        }
                        if (jsonObjectData.has("SupportLights")) {
                            JSONArray jsonArray = jsonObjectData.getJSONArray("SupportLights");
                            // A SupportLights array that is present but empty fails the whole
                            // request with -10. An absent key is treated as success with an empty
                            // list.
                            if(jsonArray.length() > 0){
                                ArrayList<String> supportLightList = new ArrayList<>();
                                for (int i = 0; i < jsonArray.length(); i++) {
                                    // Every element must be a string. Any other type throws
                                    // ClassCastException, and the catch reports failure.
                                    supportLightList.add((String) jsonArray.get(i));
                                }
                                lightConfigResultBean.setSupportLights(supportLightList);
                            }else{
                                message.arg1 = 1;
                                message.arg2 = -10;
                                return;
                            }
                        } else {
                            lightConfigResultBean.setSupportLights(new ArrayList<>());
                        }
                        // The second request, for the video parameters of the requested channel,
                        // is sent only after the capability reply parsed with Result 0 and Data
                        // present. Both requests must succeed for arg1 to be 0.
                        byte[] szOutBuf2 = new byte[1024 * 1024 * 2];
                        int[] outBufLen2 = new int[2];
                        JSONObject inputObject = new JSONObject();
                        inputObject.put("Type", 0);
                        inputObject.put("Dev", 1);
                        inputObject.put("Ch", channel);
                        inputObject.put("Data", new JSONObject());
                        int iRev2 = I8HAPI.TranData(i8HReplayRequsetBean.getUserHandler(), "frmVideoParaEx", inputObject.toString().getBytes(), szOutBuf2, outBufLen2);
                        I8HAPI.GetLastError();
                        new String(szOutBuf2);
                        if (iRev2 == 1) {
                            String str2 = new String(szOutBuf2, "UTF-8");
                            str2 = str2.substring(1, str2.lastIndexOf("}"));
                            str2 = "{" + str2 + "}";
                            JSONObject jsonObject2 = new JSONObject(str2);
                            int result2 = jsonObject2.getInt("Result");
                            if (result2 == 0) {
                                if (jsonObject2.has("Data")) {
                                    JSONObject jsonObjectData2 = jsonObject2.getJSONObject("Data");
                                    if (jsonObjectData2.has("LightType")) {
                                        lightConfigResultBean.setLightType(jsonObjectData2.getString("LightType"));
                                    } else {
                                        lightConfigResultBean.setLightType("");
                                    }

                                    if (jsonObjectData2.has("IcrLightMode")) {
                                        lightConfigResultBean.setIcrLightMode(jsonObjectData2.getInt("IcrLightMode"));
                                    } else {
                                        lightConfigResultBean.setIcrLightMode(0);
                                    }
                                    if (jsonObjectData2.has("IcrLightAue")) {
                                        lightConfigResultBean.setIcrLightAue(jsonObjectData2.getInt("IcrLightAue"));
                                    } else {
                                        lightConfigResultBean.setIcrLightAue(0);
                                    }
                                    // Without a DayNightMode object, the bean's day/night mode is
                                    // left unset and the result still counts as success.
                                    if (jsonObjectData2.has("DayNightMode")) {
                                        JSONObject dayNightObject = jsonObjectData2.getJSONObject("DayNightMode");
                                        LightConfigResultBean.DayNightMode dayNightMode = new LightConfigResultBean.DayNightMode();
                                        if (dayNightObject.has("DayNightMode")) {
                                            dayNightMode.setDayNightMode(dayNightObject.getInt("DayNightMode"));
                                        } else {
                                            dayNightMode.setDayNightMode(0);
                                        }
                                        if (dayNightObject.has("Delay")) {
                                            dayNightMode.setDelay(dayNightObject.getInt("Delay"));
                                        } else {
                                            dayNightMode.setDelay(0);
                                        }
                                        // The threshold keys are read under two spellings. A flag
                                        // of 1 reads NightToDayThreshold and DayToNightThreshold,
                                        // and any other value reads NighttoDayThreshold and
                                        // DaytoNightThreshold. Both paths fill the same setters,
                                        // and a missing key gives 0.
                                        if (flag == 1) {
                                            if (dayNightObject.has("NightToDayThreshold")) {
                                                dayNightMode.setNightToDayThreshold(dayNightObject.getInt("NightToDayThreshold"));
                                            } else {
                                                dayNightMode.setNightToDayThreshold(0);
                                            }
                                            if (dayNightObject.has("DayToNightThreshold")) {
                                                dayNightMode.setDayToNightThreshold(dayNightObject.getInt("DayToNightThreshold"));
                                            } else {
                                                dayNightMode.setDayToNightThreshold(0);
                                            }
                                        } else {
                                            if (dayNightObject.has("NighttoDayThreshold")) {
                                                dayNightMode.setNightToDayThreshold(dayNightObject.getInt("NighttoDayThreshold"));
                                            } else {
                                                dayNightMode.setNightToDayThreshold(0);
                                            }
                                            if (dayNightObject.has("DaytoNightThreshold")) {
                                                dayNightMode.setDayToNightThreshold(dayNightObject.getInt("DaytoNightThreshold"));
                                            } else {
                                                dayNightMode.setDayToNightThreshold(0);
                                            }
                                        }
                                        lightConfigResultBean.setDayNightMode(dayNightMode);
                                    }
                                    message.arg1 = 0;
                                    i8HReplayRequsetBean.setResultData(lightConfigResultBean);
                                    // These nested branches return explicitly. The outer failure
                                    // branches below fall through to the end of the method
                                    // instead.
                                    return;
                                } else {
                                    message.arg1 = 1;
                                    message.arg2 = -10;
                                    return;
                                }
                            } else {
                                message.arg1 = 1;
                                message.arg2 = -10;
                                return;
                            }
                        } else {
                            message.arg1 = 1;
                            message.arg2 = I8HAPI.GetLastError();
                            return;
                        }
                    } else {
                        message.arg1 = 1;
                        message.arg2 = -10;
                    }
                } else {
                    message.arg1 = 1;
                    message.arg2 = -10;
                }
            } else {
                message.arg1 = 1;
                message.arg2 = I8HAPI.GetLastError();
            }
        } catch (Exception e) {
            e.printStackTrace();
            message.arg1 = 1;
            message.arg2 = I8HAPI.GetLastError();
            e.toString();
        }
    }

    /**
     * 获得当前摄像头镜像设置
     *
     * @param message
     */
    public void getMirrorFlipRes(Message message) {
        try {
            I8HReplayRequsetBean i8HReplayRequsetBean = (I8HReplayRequsetBean) message.obj;
            int channel = i8HReplayRequsetBean.getChannel();
            i8HReplayRequsetBean.getTime();
            MirrorFlipbean mirrorFlipbean = new MirrorFlipbean();
            int iRev = 0;
            byte[] szOutBuf = new byte[1024 * 1024 * 2];
            int[] outBufLen = new int[2];
            JSONObject inputObject = new JSONObject();
            // Same request body as the second step of getLightConfigRes: Type 0, Dev 1, the
            // requested channel and an empty Data object.
            inputObject.put("Type", 0);
            inputObject.put("Dev", 1);
            inputObject.put("Ch", channel);
            inputObject.put("Data", new JSONObject());
            iRev = I8HAPI.TranData(i8HReplayRequsetBean.getUserHandler(), "frmVideoParaEx", inputObject.toString().getBytes(), szOutBuf, outBufLen);
            I8HAPI.GetLastError();
            new String(szOutBuf);
            if (iRev == 1) {
                String str = new String(szOutBuf, "UTF-8");
                str = str.substring(1, str.lastIndexOf("}"));
                str = "{" + str + "}";
                JSONObject jsonObject = new JSONObject(str);
                int result = jsonObject.getInt("Result");
                if (result == 0) {
                    if (jsonObject.has("Data")) {
                        JSONObject jsonObjectData = jsonObject.getJSONObject("Data");
                        if (jsonObjectData.has("MinorMode")) {
                            mirrorFlipbean.setMinorMode(jsonObjectData.getInt("MinorMode"));
                        } else {
                            // -1 marks that the device did not report MinorMode. The request still
                            // counts as success.
                            mirrorFlipbean.setMinorMode(-1);
                        }
                        message.arg1 = 0;
                        i8HReplayRequsetBean.setResultData(mirrorFlipbean);
                    } else {
                        message.arg1 = 1;
                        message.arg2 = -10;
                    }
                } else {
                    message.arg1 = 1;
                    message.arg2 = -10;
                }
            } else {
                message.arg1 = 1;
                message.arg2 = I8HAPI.GetLastError();
            }
        } catch (Exception e) {
            e.printStackTrace();
            message.arg1 = 1;
            message.arg2 = I8HAPI.GetLastError();
            e.toString();
        }
    }

    /**
     * 获得NVR下的IPC信息
     *
     * @param message
     */
    public void getNVRChildDeviceInfoRes(Message message) {
        try {
            I8HReplayRequsetBean i8HReplayRequsetBean = (I8HReplayRequsetBean) message.obj;
            int iRev = 0;
            byte[] szOutBuf = new byte[1024 * 1024 * 2];
            int[] outBufLen = new int[2];
            iRev = I8HAPI.TranData(i8HReplayRequsetBean.getUserHandler(), "frmTranIPCCmd", i8HReplayRequsetBean.getContext().getBytes(), szOutBuf, outBufLen);
            I8HAPI.GetLastError();
            new String(szOutBuf);
            if (iRev == 1) {
                String str = new String(szOutBuf, "UTF-8");
                str = str.substring(1, str.lastIndexOf("}"));
                str = "{" + str + "}";
                JSONObject jsonObject = new JSONObject(str);
                int result = jsonObject.getInt("Result");
                if (result == 0) {
                    if (jsonObject.has("Data")) {
                        JSONObject jsonObjectData = jsonObject.getJSONObject("Data");
                        // The whole Data object is mapped onto NVRChildDeviceInfoBean by Gson.
                        // Keys without a matching field are ignored.
                        NVRChildDeviceInfoBean nvrChildDeviceInfoBean = gson.fromJson(jsonObjectData.toString(), NVRChildDeviceInfoBean.class);
                        message.arg1 = 0;
                        i8HReplayRequsetBean.setResultData(nvrChildDeviceInfoBean);
                    } else {
                        message.arg1 = 1;
                        message.arg2 = -10;
                    }
                } else {
                    message.arg1 = 1;
                    message.arg2 = -10;
                }
            } else {
                message.arg1 = 1;
                message.arg2 = I8HAPI.GetLastError();
            }
        } catch (Exception e) {
            e.printStackTrace();
            message.arg1 = 1;
            message.arg2 = I8HAPI.GetLastError();
            e.toString();
        }
    }

    /**
     * 获得NVR下的网卡设置
     *
     * @return
     */
    public NetCardCollectionBean getNetCard4NVR(long userHandler) {
        NetCardCollectionBean netCardCollectionBean = null;
        // A zero handle returns null without calling the SDK. Null is also returned when TranData
        // does not return 1, when Result is non-zero, or when parsing throws before the bean is
        // created.
        if (userHandler == 0) {
            return null;
        }
        int iRev = 0;
        // Only 1 KB is reserved for this reply, so the closing "}" must lie within these 1024
        // bytes for parsing to succeed.
        byte[] szOutBuf = new byte[1024 * 1];
        int[] outBufLen = new int[2];
        JSONObject inputObject = new JSONObject();
        try {
            inputObject.put("Type", 0);
            inputObject.put("Dev", 1);
            inputObject.put("Ch", 1);
            inputObject.put("Data", new JSONObject());
            inputObject.toString();
            iRev = I8HAPI.TranData(userHandler, "frmNetWorkCap", inputObject.toString().getBytes(), szOutBuf, outBufLen);
            I8HAPI.GetLastError();
            new String(szOutBuf);
            if (iRev == 1) {
                String str = new String(szOutBuf, "UTF-8");
                str = str.substring(1, str.lastIndexOf("}"));
                str = "{" + str + "}";
                JSONObject jsonObject = new JSONObject(str);
                int result = jsonObject.getInt("Result");
                if (result == 0) {
                    // The bean is created before Data is parsed. If a later key or array access
                    // throws, the caller gets this bean with no net cards set, not null.
                    netCardCollectionBean = new NetCardCollectionBean();
                    ArrayList<NetCardCollectionBean.NetCardsBean> netCards = new ArrayList<>();
                    JSONObject dataObj = jsonObject.getJSONObject("Data");
                    JSONArray netArray = dataObj.getJSONArray("NetInterfaceCap");
                    for (int i = 0; i < netArray.length(); i++) {
                        // Each NetInterfaceCap entry is itself an array: index 0 is the
                        // description and index 1 the interface name. Both must be strings, or the
                        // cast throws and the list is abandoned.
                        JSONArray itemObj = netArray.getJSONArray(i);
                        gson.toJson(itemObj);
                        NetCardCollectionBean.NetCardsBean item = new NetCardCollectionBean.NetCardsBean();
                        item.setDescribe((String) itemObj.get(0));
                        item.setIfName((String) itemObj.get(1));
                        netCards.add(item);
                    }
                    netCardCollectionBean.setNetCards(netCards);
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        gson.toJson(netCardCollectionBean);
        return netCardCollectionBean;
    }

    /**
     * 获得IPC下的网络设置
     *
     * @return
     */
    public NetCardInfoBean getNetInfo4IPC(long userHandler) {
        // A zero handle returns null without calling the SDK. Null is also returned when TranData
        // does not return 1 or Result is non-zero.
        if (userHandler == 0) {
            return null;
        }
        int iRev = 0;
        byte[] szOutBuf = new byte[1024 * 1];
        int[] outBufLen = new int[2];
        JSONObject inputObject = new JSONObject();
        NetCardInfoBean bean = null;
        try {
            inputObject.put("Type", 0);
            inputObject.put("Dev", 1);
            inputObject.put("Ch", 1);
            inputObject.put("Data", new JSONObject());
            inputObject.toString();
            iRev = I8HAPI.TranData(userHandler, "frmNetworkSettings", inputObject.toString().getBytes(), szOutBuf, outBufLen);
            I8HAPI.GetLastError();
            new String(szOutBuf);
            if (iRev == 1) {
                String str = new String(szOutBuf, "UTF-8");
                str = str.substring(1, str.lastIndexOf("}"));
                str = "{" + str + "}";
                JSONObject jsonObject = new JSONObject(str);
                int result = jsonObject.getInt("Result");
                if (result == 0) {
                    // The bean exists before the fields are read. A missing or mistyped key
                    // throws, and the caller receives a partly filled bean, not null.
                    bean = new NetCardInfoBean();
                    JSONObject jsonObjectData = jsonObject.getJSONObject("Data");
                    bean.setDefaultRoute(jsonObjectData.getString("DefaultRoute"));
                    bean.setIP(jsonObjectData.getString("DVRIP"));
                    bean.setDHCP(jsonObjectData.getInt("UseDhcp"));
                    bean.setNetmask(jsonObjectData.getString("DVRIPMask"));
                    bean.setMacAddress(jsonObjectData.getString("MACAddr"));
                    bean.setHTTPPort(jsonObjectData.getInt("HttpPortNo"));
                    bean.setRTSPPort(jsonObjectData.getInt("RtspPort"));
                    // This reply is read with the key "RTMPPort", while the NVR reply uses
                    // "RtmpPort".
                    bean.setRTMPPort(jsonObjectData.getInt("RTMPPort"));
                    // AutoDNS is always 0 here and is not taken from the reply, unlike the NVR
                    // variant, which reads AutoGetDnsAddr.
                    bean.setAutoDNS(0);
                    bean.setMainDNS(jsonObjectData.getString("DnsServer1IpAddr"));
                    bean.setSubDNS(jsonObjectData.getString("DnsServer2IpAddr"));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return bean;
    }


    /**
     * 获得NVR下指定网卡的网络设置
     *
     * @param userHandler
     * @return
     */
    public NetCardInfoBean getNetInfo4NVR(long userHandler, String networkCardIdx) {
        if (userHandler == 0) {
            return null;
        }
        int iRev = 0;
        byte[] szOutBuf = new byte[1024 * 1];
        int[] outBufLen = new int[2];
        JSONObject inputObject = new JSONObject();
        NetCardInfoBean bean = null;
        try {
            JSONObject itemObj = new JSONObject();
            // The card index is sent as a string inside Data, with Ch fixed at 1. Its value goes
            // to the device unchanged.
            itemObj.put("NetworkCardIdx", networkCardIdx);
            inputObject.put("Type", 0);
            inputObject.put("Dev", 1);
            inputObject.put("Ch", 1);
            inputObject.put("Data", itemObj);
            inputObject.toString();
            iRev = I8HAPI.TranData(userHandler, "frmNetSetting_multi", inputObject.toString().getBytes(), szOutBuf, outBufLen);
            I8HAPI.GetLastError();
            new String(szOutBuf);
            if (iRev == 1) {
                String str = new String(szOutBuf, "UTF-8");
                str = str.substring(1, str.lastIndexOf("}"));
                str = "{" + str + "}";
                JSONObject jsonObject = new JSONObject(str);
                int result = jsonObject.getInt("Result");
                if (result == 0) {
                    // As in the IPC variant, the bean exists before the fields are read, so a
                    // missing key yields a partly filled bean, not null.
                    bean = new NetCardInfoBean();
                    JSONObject jsonObjectData = jsonObject.getJSONObject("Data");
                    bean.setDefaultRoute(jsonObjectData.getString("DefaultRoute"));
                    bean.setIP(jsonObjectData.getString("DVRIP"));
                    bean.setDHCP(jsonObjectData.getInt("UseDhcp"));
                    bean.setNetmask(jsonObjectData.getString("DVRIPMask"));
                    bean.setMacAddress(jsonObjectData.getString("MACAddr"));
                    bean.setHTTPPort(jsonObjectData.getInt("HttpPortNo"));
                    bean.setRTSPPort(jsonObjectData.getInt("RtspPort"));
                    bean.setRTMPPort(jsonObjectData.getInt("RtmpPort"));
                    bean.setAutoDNS(jsonObjectData.getInt("AutoGetDnsAddr"));
                    bean.setMainDNS(jsonObjectData.getString("DnsServer1IpAddr"));
                    bean.setSubDNS(jsonObjectData.getString("DnsServer2IpAddr"));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return bean;
    }

    /**
     * 获得当前直连设备状态
     */
    public I8HStatus getNowI8HStatus() {
        // nowI8HStatus has no initializer, so this returns null until a status is assigned.
        return nowI8HStatus;
    }

}
