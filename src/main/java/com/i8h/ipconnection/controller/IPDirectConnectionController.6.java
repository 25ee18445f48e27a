package com.i8h.ipconnection.controller;
import android.os.Message;
import com.google.gson.Gson;
import com.i8h.ipconnection.bean.EbikeParam;
import com.i8h.ipconnection.bean.I8HChildDeviceInfoBean;
import com.i8h.ipconnection.bean.I8HDeviceInfo;
import com.i8h.ipconnection.bean.I8HSettingsRequestBean;
import com.i8hsdk.I8H.I8HAPI;
import com.galrafen.yun.bean.Disk4NVRParam;
import com.galrafen.yun.bean.DiskFormatProgress4NVRBean;
import com.galrafen.yun.bean.DiskFormatProgressBean;
import com.galrafen.yun.bean.DiskParam;
import com.galrafen.yun.bean.DriveSetBean;
import com.galrafen.yun.bean.LightConfigResultBean;
import com.galrafen.yun.bean.NVRChildDeviceInfoBean;
import com.galrafen.yun.bean.PersonLinkBean;
import com.galrafen.yun.controller.BaseController;
import com.galrafen.yun.request.location.HttpResultCallBack;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

// Reads device, disk, light and e-bike settings through the I8H transport and delivers them as result data.
public class IPDirectConnectionController extends BaseController implements HttpResultCallBack {

    public final I8HAPI i8hApi;

    public I8HAPI getI8HApi() {
        return i8hApi;
    }

    /**
     * 设备信息Map
     */
    public final HashMap<String, I8HDeviceInfo> deviceMap;

    /**
     * Returns the live map, so changes made by callers are seen by this controller.
     */
    public Map<String, I8HDeviceInfo> getDeviceMap() {
        return deviceMap;
    }

    public final Gson gson;

    public void getDeviceType(Message mstOk) {
        try {
            I8HSettingsRequestBean bean = (I8HSettingsRequestBean) mstOk.obj;

            // Each message reader allocates a fresh 2 MB reply buffer per call. The whole buffer
            // is decoded, trailing zero bytes included, and trimmed afterwards by the rebuild
            // below.
            byte[] responseBytes = new byte[2 * 1024 * 1024];
            int[] responseLen = new int[2];
            String abstractUml = bean.getContext();
            String request = abstractUml;
            // getBytes encodes with the platform default charset, which on Android is UTF-8,
            // matching the UTF-8 decode of the reply.
            int i = I8HAPI.TranData(bean.getUserHandler(), bean.getUrl(), request.getBytes(), responseBytes, responseLen);
            int nRc = I8HAPI.GetLastError();
            String response = new String(responseBytes);

            // Result codes on the message: arg1 0 means resultData holds the parsed bean, and arg1
            // 1 means failure. arg2 is -10 when the device answered but Result was nonzero or Data
            // was absent. It is the SDK's last error code when the transfer itself failed.
            if (i == 1) {
                String respStr = new String(responseBytes, "UTF-8");
                // Rebuilds the JSON text from the fixed buffer. The first character is replaced
                // with '{' and everything after the last '}' is dropped, which removes the zero
                // bytes left in the unused buffer space. For example, `{"Result":0}` followed by
                // zeros has its last '}' at index 11, so substring(1, 11) gives `"Result":0` and
                // the rebuilt text is `{"Result":0}`. With no '}' in the buffer, lastIndexOf
                // returns -1, substring throws, and the catch block reports failure. Every reader
                // below repeats this same rebuild.
                String finalStr = "{" + respStr.substring(1, respStr.lastIndexOf('}')) + "}";
                JSONObject respObj = new JSONObject(finalStr);
                if (respObj.getInt("Result") == 0 && respObj.has("Data")) {
                    JSONObject data = respObj.getJSONObject("Data");
                    bean.setResultData(gson.fromJson(data.toString(), I8HChildDeviceInfoBean.class));
                    mstOk.arg1 = 0;
                } else {
                    mstOk.arg1 = 1;
                    mstOk.arg2 = -10;
                }
            } else {
                mstOk.arg1 = 1;
                mstOk.arg2 = I8HAPI.GetLastError();
            }
        } catch (Exception e) {
            // Parse and cast failures also land here, so arg2 then carries whatever the SDK last
            // reported, which need not relate to the exception.
            mstOk.arg1 = 1;
            mstOk.arg2 = I8HAPI.GetLastError();
            e.toString();
            e.printStackTrace();
        }
    }

    public void getDiskInfo(Message mstOk) {
        try {
            I8HSettingsRequestBean responseBean = (I8HSettingsRequestBean) mstOk.obj;

            byte[] responseBytes = new byte[2 * 1024 * 1024];
            int[] responseLen = new int[2];
            String request = responseBean.getContext();
            int i = I8HAPI.TranData(responseBean.getUserHandler(), responseBean.getUrl(), request.getBytes(), responseBytes, responseLen);
            int nRc = I8HAPI.GetLastError();
            String response = new String(responseBytes);

            if (i == 1) {

                String respStr = new String(responseBytes, "UTF-8");
                String finalStr = "{" + respStr.substring(1, respStr.lastIndexOf('}')) + "}";

                JSONObject respObj = new JSONObject(finalStr);
                if (respObj.getInt("Result") == 0 && respObj.has("Data")) {
                    String dataStr = respObj.getString("Data");
                    // getString yields the Data object's JSON text, so this substring test matches
                    // the name anywhere, as a key or a value. Its presence selects the NVR disk
                    // bean and its absence the plain disk bean.
                    if (dataStr.contains("IsRaidMode")) {
                        responseBean.setResultData(gson.fromJson(dataStr, Disk4NVRParam.DataBean.class));
                    } else {
                        responseBean.setResultData(gson.fromJson(dataStr, DiskParam.DataBean.class));
                    }
                    mstOk.arg1 = 0;
                } else {
                    mstOk.arg1 = 1;
                    mstOk.arg2 = -10;
                }
            } else {
                mstOk.arg1 = 1;
                mstOk.arg2 = I8HAPI.GetLastError();
            }
        } catch (Exception e) {
            mstOk.arg1 = 1;
            mstOk.arg2 = I8HAPI.GetLastError();
            e.toString();
        }
    }

    public void getDiskProgress(Message mstOk) {
        try {
            I8HSettingsRequestBean responseBean = (I8HSettingsRequestBean) mstOk.obj;

            byte[] responseBytes = new byte[2 * 1024 * 1024];
            int[] responseLen = new int[2];
            String request = responseBean.getContext();
            int i = I8HAPI.TranData(responseBean.getUserHandler(), responseBean.getUrl(), request.getBytes(), responseBytes, responseLen);
            int nRc = I8HAPI.GetLastError();
            String response = new String(responseBytes);

            if (i == 1) {

                String respStr = new String(responseBytes, "UTF-8");
                String finalStr = "{" + respStr.substring(1, respStr.lastIndexOf('}')) + "}";
                JSONObject respObj = new JSONObject(finalStr);
                if (respObj.getInt("Result") == 0 && respObj.has("Data")) {
                    String dataStr = respObj.getString("Data");
                    // Without "ProgressList", the NVR bean is parsed from the whole rebuilt reply
                    // rather than from Data, so that bean's fields must follow the top-level
                    // shape, Result included.
                    if (dataStr.contains("ProgressList")) {
                        responseBean.setResultData(gson.fromJson(dataStr, DiskFormatProgressBean.DataBean.class));
                    } else {
                        responseBean.setResultData(gson.fromJson(finalStr, DiskFormatProgress4NVRBean.class));
                    }
                    mstOk.arg1 = 0;
                } else {
                    mstOk.arg1 = 1;
                    mstOk.arg2 = -10;
                }
            } else {
                mstOk.arg1 = 1;
                mstOk.arg2 = I8HAPI.GetLastError();
            }
        } catch (Exception e) {
            mstOk.arg1 = 1;
            mstOk.arg2 = I8HAPI.GetLastError();
            e.toString();
        }
    }

    public void getDownloadPro(Message mstOk) {
        try {
            I8HSettingsRequestBean bean = (I8HSettingsRequestBean) mstOk.obj;

            int ret = I8HAPI.GetDownloadPos(bean.getUserHandler());
            int nRc = I8HAPI.GetLastError();

            // A non-negative value is the download position and becomes the result. Negative
            // values count as failures.
            if (ret >= 0) {
                mstOk.arg1 = 0;
                bean.setResultData(ret);
            } else {
                mstOk.arg1 = 1;
                mstOk.arg2 = I8HAPI.GetLastError();
            }
        } catch (Exception e) {
            e.printStackTrace();
            mstOk.arg1 = 1;
            mstOk.arg2 = I8HAPI.GetLastError();
            e.toString();
        }
    }

    public void getLightConfig(Message mstOk) {
        try {
            I8HSettingsRequestBean bean = (I8HSettingsRequestBean) mstOk.obj;

            int channel = bean.getChannel();

            byte[] responseBytes = new byte[2 * 1024 * 1024];
            int[] responseLen = new int[2];
            String request = bean.getContext();
            int i = I8HAPI.TranData(bean.getUserHandler(), bean.getUrl(), request.getBytes(), responseBytes, responseLen);
            int nRc = I8HAPI.GetLastError();
            String response = new String(responseBytes);
            LightConfigResultBean resultBean = new LightConfigResultBean();
            if (i == 1) {
                //  =============================================TWDR和灯============================================
                String respStr = new String(responseBytes, "UTF-8");
                String finalStr = "{" + respStr.substring(1, respStr.lastIndexOf('}')) + "}";
                JSONObject respObj = new JSONObject(finalStr);
                if (respObj.getInt("Result") == 0 && respObj.has("Data")) {
                    JSONObject dataObj = respObj.getJSONObject("Data");

                    if (dataObj.has("SupportTWDR")) {
                        resultBean.setSupportTWDR(dataObj.getInt("SupportTWDR"));
                    } else {
                        resultBean.setSupportTWDR(0);
                    }

                    if (dataObj.has("SupportLights")) {
                        JSONArray array = dataObj.getJSONArray("SupportLights");
                        if (array.length() > 0) {
                            ArrayList<String> list = new ArrayList<>();
                            for (int j = 0; j < array.length(); j++) {
                                // Each entry must be a JSON string. Any other type throws
                                // ClassCastException, and the whole call then fails with no
                                // partial result.
                                list.add((String) array.get(j));
                            }
                            resultBean.setSupportLights(list);
                        } else {
                            resultBean.setSupportLights(new ArrayList<>());
                        }
                    } else {
                        resultBean.setSupportLights(new ArrayList<>());
                    }
                } else {
                    // Returning here skips the second request, so resultBean is only delivered
                    // when both replies succeed.
                    mstOk.arg1 = 1;
                    mstOk.arg2 = -10;
                    return;
                }
            } else {
                mstOk.arg1 = 1;
                mstOk.arg2 = I8HAPI.GetLastError();
                return;
            }
            // ================================================灯具类型============================================
            byte[] responseBytes2 = new byte[2 * 1024 * 1024];
            int[] responseLen2 = new int[2];
            JSONObject requestObj2 = new JSONObject();
            requestObj2.put("Type", 0);
            requestObj2.put("Dev", 1);
            requestObj2.put("Data", "");
            // cmd is the transport command name. It is the pass-through command for a real channel
            // and the video parameter command itself for -1.
            String cmd = null;
            // A real channel routes the query through the IPC pass-through command, with
            // frmVideoParaEx as the inner Command. A channel of -1 queries the device itself on
            // channel 1. The pass-through branch also overwrites the bean's url, so the caller
            // sees frmTranIPCCmd afterwards.
            if (channel != -1) {
                cmd = "frmTranIPCCmd";
                bean.setUrl(cmd);
                requestObj2.put("Command", "frmVideoParaEx");
                requestObj2.put("Ch", channel);
            } else {
                requestObj2.put("Ch", 1);
                cmd = "frmVideoParaEx";
            }

            String str2 = requestObj2.toString();

            i = I8HAPI.TranData(bean.getUserHandler(), cmd, requestObj2.toString().getBytes(), responseBytes2, responseLen2);
            int error = I8HAPI.GetLastError();
            String response2 = new String(responseBytes2);

            if (i == 1) {
                String respStr2 = new String(responseBytes2, "UTF-8");
                String finalStr2 = "{" + respStr2.substring(1, respStr2.lastIndexOf('}')) + "}";
                JSONObject respObj2 = new JSONObject(finalStr2);

                if (respObj2.getInt("Result") == 0 && respObj2.has("Data")) {
                    JSONObject dataObj2 = respObj2.getJSONObject("Data");

                    if (dataObj2.has("LightType")) {
                        resultBean.setLightType(dataObj2.getString("LightType"));
                    } else {
                        resultBean.setLightType("");
                    }

                    if (dataObj2.has("IcrLightMode")) {
                        resultBean.setIcrLightMode(dataObj2.getInt("IcrLightMode"));
                    } else {
                        resultBean.setIcrLightMode(0);
                    }

                    if (dataObj2.has("IcrLightAue")) {
                        resultBean.setIcrLightAue(dataObj2.getInt("IcrLightAue"));
                    } else {
                        resultBean.setIcrLightAue(0);
                    }

                    // When DayNightMode is absent, the bean's day/night part is left unset rather
                    // than zero-filled. The scalar fields above, by contrast, default to 0 or "".
                    if (dataObj2.has("DayNightMode")) {
                        JSONObject daymodeObj = dataObj2.getJSONObject("DayNightMode");

                        LightConfigResultBean.DayNightMode daynightMode = new LightConfigResultBean.DayNightMode();
                        if (daymodeObj.has("DayNightMode")) {
                            daynightMode.setDayNightMode(daymodeObj.getInt("DayNightMode"));
                        } else {
                            daynightMode.setDayNightMode(0);
                        }
                        if (daymodeObj.has("Delay")) {
                            daynightMode.setDelay(daymodeObj.getInt("Delay"));
                        } else {
                            daynightMode.setDelay(0);
                        }

                        if (daymodeObj.has("DayStart")) {
                            daynightMode.setDayStart(daymodeObj.getInt("DayStart"));
                        } else {
                            daynightMode.setDayStart(0);
                        }

                        if (daymodeObj.has("DayEnd")) {
                            daynightMode.setDayEnd(daymodeObj.getInt("DayEnd"));
                        } else {
                            daynightMode.setDayEnd(0);
                        }

                        // The threshold keys differ in case by route: the device itself sends
                        // "NightToDay"/"DayToNight", while pass-through replies send
                        // "NighttoDay"/"DaytoNight". Both land in the same bean fields.
                        if (channel == -1) {
                            if (daymodeObj.has("NightToDayThreshold")) {
                                daynightMode.setNightToDayThreshold(daymodeObj.getInt("NightToDayThreshold"));
                            } else {
                                daynightMode.setNightToDayThreshold(0);
                            }
                            if (daymodeObj.has("DayToNightThreshold")) {
                                daynightMode.setDayToNightThreshold(daymodeObj.getInt("DayToNightThreshold"));
                            } else {
                                daynightMode.setDayToNightThreshold(0);
                            }

                        } else {
                            if (daymodeObj.has("NighttoDayThreshold")) {
                                daynightMode.setNightToDayThreshold(daymodeObj.getInt("NighttoDayThreshold"));
                            } else {
                                daynightMode.setNightToDayThreshold(0);
                            }
                            if (daymodeObj.has("DaytoNightThreshold")) {
                                daynightMode.setDayToNightThreshold(daymodeObj.getInt("DaytoNightThreshold"));
                            } else {
                                daynightMode.setDayToNightThreshold(0);
                            }
                        }
                        resultBean.setDayNightMode(daynightMode);
                    }

                    mstOk.arg1 = 0;
                    bean.setResultData(resultBean);
                } else {
                    mstOk.arg1 = 1;
                    mstOk.arg2 = -10;
                }
            } else {
                mstOk.arg1 = 1;
                mstOk.arg2 = I8HAPI.GetLastError();
            }
        } catch (Exception e) {
            mstOk.arg1 = 1;
            mstOk.arg2 = I8HAPI.GetLastError();
            e.toString();
        }
    }

    public void getChildInfo(Message mstOk) {
        try {
            I8HSettingsRequestBean bean = (I8HSettingsRequestBean) mstOk.obj;

            byte[] responseBytes = new byte[2 * 1024 * 1024];
            int[] responseLen = new int[2];
            String request = bean.getContext();
            int i = I8HAPI.TranData(bean.getUserHandler(), bean.getUrl(), request.getBytes(), responseBytes, responseLen);
            int nRc = I8HAPI.GetLastError();
            String response = new String(responseBytes);
            if (i == 1) {

                String respStr = new String(responseBytes, "UTF-8");
                String finalStr = "{" + respStr.substring(1, respStr.lastIndexOf('}')) + "}";
                JSONObject respObj = new JSONObject(finalStr);
                if (respObj.getInt("Result") == 0 && respObj.has("Data")) {
                    JSONObject data = respObj.getJSONObject("Data");

                    NVRChildDeviceInfoBean childInfo = gson.fromJson(data.toString(), NVRChildDeviceInfoBean.class);
                    mstOk.arg1 = 0;
                    bean.setResultData(childInfo);
                } else {
                    mstOk.arg1 = 1;
                    mstOk.arg2 = -10;
                }
            } else {
                mstOk.arg1 = 1;
                mstOk.arg2 = I8HAPI.GetLastError();
            }
        } catch (Exception e) {
            e.printStackTrace();
            mstOk.arg1 = 1;
            mstOk.arg2 = I8HAPI.GetLastError();
            e.toString();
        }
    }

    /**
     * Returns null for a zero handle, a failed transfer or any parse error. Result is not checked
     * here; the whole rebuilt reply is mapped into EbikeParam. The reply buffer is 1 KB, far
     * smaller than the 2 MB used by the message readers.
     */
    public EbikeParam getEbikeCfg(long handle, int channel) {
        if (handle == 0) {
            return null;
        }

        EbikeParam info = null;
        byte[] responseBytes = new byte[1024];
        int[] responseLen = new int[2];
        JSONObject requestObj = new JSONObject();
        String request = null;

        try {
            requestObj.put("Type", 0);
            requestObj.put("Dev", 1);
            requestObj.put("Ch", channel);
            requestObj.put("Data", new JSONObject());
            request = requestObj.toString();
            int nRc = I8HAPI.TranData(handle, "frmEBikeCfg", request.getBytes(), responseBytes, responseLen);
            int i = I8HAPI.GetLastError();
            String response = new String(responseBytes);
            if (nRc == 1) {
                String respStr = new String(responseBytes, "UTF-8");
                String finalStr = "{" + respStr.substring(1, respStr.lastIndexOf('}')) + "}";
                info = gson.fromJson(finalStr, EbikeParam.class);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return info;
    }

    /**
     * Returns {software version, device name}, with both left "" when not obtained. requestType 1
     * takes both from frmDevicePara. Any other value takes the name from there and the version
     * from GetFactoryInfo with a "V" prefix, so "1.0.3" becomes "V1.0.3". If the second request
     * fails, the name is still returned with an empty version.
     */
    public String[] getDeviceBaseInfo(long handle, int requestType) {
        String[] data = new String[]{"", ""};
        if (handle == 0) {
            return data;
        }
        byte[] responseBytes = new byte[1024];
        int[] responseLen = new int[2];
        JSONObject requestObj = new JSONObject();
        String request = null;

        try {
            requestObj.put("Type", 0);
            requestObj.put("Dev", 1);
            requestObj.put("Ch", 1);
            requestObj.put("Data", new JSONObject());
            request = requestObj.toString();
            int nRc = I8HAPI.TranData(handle, "frmDevicePara", request.getBytes(),
                    responseBytes, responseLen);
            int i = I8HAPI.GetLastError();
            String response = new String(responseBytes);
            if (nRc == 1) {
                String respStr = new String(responseBytes, "UTF-8");
                String finalStr = "{" + respStr.substring(1, respStr.lastIndexOf('}')) + "}";
                JSONObject respObj = new JSONObject(finalStr);
                if (respObj.getInt("Result") == 0) {
                    // Data is read without a has() check, so a success reply lacking Data throws,
                    // and the array keeps whatever was filled in before that point.
                    JSONObject dataObj = respObj.getJSONObject("Data");
                    if (requestType == 1) {
                        data[0] = dataObj.getString("SoftwareVersion");
                        data[1] = dataObj.getString("DVRName");
                    } else {
                        data[1] = dataObj.getString("DVRName");

                        responseBytes = new byte[1024];
                        responseLen = new int[2];
                        requestObj = new JSONObject();

                        requestObj.put("Type", 0);
                        requestObj.put("Dev", 1);
                        requestObj.put("Ch", 1);
                        requestObj.put("Data", new JSONObject());
                        nRc = I8HAPI.TranData(handle, "GetFactoryInfo", requestObj.toString().getBytes(), responseBytes, responseLen);
                        i = I8HAPI.GetLastError();
                        response = new String(responseBytes);
                        if (nRc == 1) {
                            respStr = new String(responseBytes, "UTF-8");
                            finalStr = "{" + respStr.substring(1, respStr.lastIndexOf('}')) + "}";
                            respObj = new JSONObject(finalStr);
                            if (respObj.getInt("Result") == 0) {
                                dataObj = respObj.getJSONObject("Data");
                                data[0] = "V" + dataObj.getString("SoftwareVersion");
                            }
                        }


                    }

                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return data;
    }

    public void getDriveSet(Message mstOk) {
        try {
            I8HSettingsRequestBean responseBean = (I8HSettingsRequestBean) mstOk.obj;

            byte[] responseBytes = new byte[2 * 1024 * 1024];
            int[] responseLen = new int[2];
            String request = responseBean.getContext();
            int i = I8HAPI.TranData(responseBean.getUserHandler(), responseBean.getUrl(),
                    request.getBytes(), responseBytes, responseLen);
            int nRc = I8HAPI.GetLastError();
            String response = new String(responseBytes);
            if (i == 1) {
                String respStr = new String(responseBytes, "UTF-8");
                String finalStr = "{" + respStr.substring(1, respStr.lastIndexOf('}')) + "}";
                JSONObject respObj = new JSONObject(finalStr);
                if (respObj.getInt("Result") == 0 && respObj.has("Data")) {
                    JSONObject data = respObj.getJSONObject("Data");

                    DriveSetBean bean = gson.fromJson(data.toString(), DriveSetBean.class);
                    mstOk.arg1 = 0;
                    responseBean.setResultData(bean);
                } else {
                    mstOk.arg1 = 1;
                    mstOk.arg2 = -10;
                }
            } else {
                mstOk.arg1 = 1;
                mstOk.arg2 = I8HAPI.GetLastError();
            }
        } catch (Exception e) {
            e.printStackTrace();
            mstOk.arg1 = 1;
            mstOk.arg2 = I8HAPI.GetLastError();
            e.toString();
        }
    }

    /**
     * Returns null when no entry is stored under the key.
     */
    public I8HDeviceInfo getDeviceInfo(String data) {
        return deviceMap.get(data);
    }

    /**
     * Returns null for a zero handle, a failed transfer or a parse error. AlarmTimeType is always
     * sent as 1. Result is not checked; the whole rebuilt reply is mapped into PersonLinkBean.
     */
    public PersonLinkBean getDetectLinkPara(long handle, int chanel, int detectLinkType) {
        if (handle == 0) {
            return null;
        }

        PersonLinkBean bean = null;
        byte[] responseBytes = new byte[1024];
        int[] responseLen = new int[2];
        JSONObject requestObj = new JSONObject();
        String request = null;

        try {
            JSONObject dataObj = new JSONObject();
            dataObj.put("DetectLinkType", detectLinkType);
            dataObj.put("AlarmTimeType", 1);
            requestObj.put("Type", 0);
            requestObj.put("Dev", 1);
            requestObj.put("Ch", chanel);
            requestObj.put("Data", dataObj);
            request = requestObj.toString();

            int nRc = I8HAPI.TranData(handle, "frmDetectLinkPara", request.getBytes(),
                    responseBytes, responseLen);
            int i = I8HAPI.GetLastError();
            String response = new String(responseBytes);
            if (nRc == 1) {
                String respStr = new String(responseBytes, "UTF-8");
                String finalStr = "{" + respStr.substring(1, respStr.lastIndexOf('}')) + "}";

                bean = gson.fromJson(finalStr, PersonLinkBean.class);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return bean;
    }
}
