package com.i8h.ipconnection.controller;
import android.os.Message;
import android.text.TextUtils;
import com.google.gson.Gson;
import com.i8h.ipconnection.bean.AlarmGetBean;
import com.i8h.ipconnection.bean.AliyunChannelEncodeBean;
import com.i8h.ipconnection.bean.ChannelEncodeBean;
import com.i8h.ipconnection.bean.FindFileByTranDateBean;
import com.i8h.ipconnection.bean.I8HReplayRequsetBean;
import com.i8h.ipconnection.bean.ResultBean;
import com.i8hsdk.I8H.I8HAPI;
import com.galrafen.yun.bean.AudioBean;
import com.galrafen.yun.bean.ChannelEcondeAbilityBean;
import com.galrafen.yun.bean.ChannelListInfoBean;
import com.galrafen.yun.controller.BaseController;
import com.galrafen.yun.request.location.HttpResultCallBack;
import com.galrafen.yun.util.TimeUtils;
import com.galrafen.yun.view.timebar.TimeRuleView;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Sends JSON requests through I8HAPI.TranData and turns the replies into beans. Each request uses
 * the envelope {Type:0, Dev:1, Ch, Data}, and only a TranData return of 1 counts as a reply. The
 * Message handlers report through arg1: 0 means success and 1 means failure. On failure, arg2 is
 * -10 when the device answered with a nonzero Result or no Data, and the SDK last error otherwise.
 */
public class IPDirectConnectionController extends BaseController implements HttpResultCallBack {
    public final HashMap deviceMap = new HashMap();
    public final Gson gson = new Gson();

    @Override
    public int findFile4Month(long iSession, String strDateStart, int recordType) {
        if (iSession == 0) {
            return 0;
        }
        int[] piFileCount = new int[2];
        try {
            String tempStart[] = strDateStart.split("-");
            String year = "0";
            String month = "0";
            int temp = 0;
            if (tempStart.length > temp) {
                year = tempStart[temp];
            }
            temp++;
            if (tempStart.length > temp) {
                String monthstring = tempStart[temp];
                if (monthstring.startsWith("0")) {
                    // This removes every '0', not just the leading one. It is reached only for
                    // months starting with '0', so "01" becomes "1" while "10" to "12" are
                    // untouched. "00" becomes "" and Integer.valueOf throws, so the method returns
                    // 0.
                    monthstring = monthstring.replace("0", "");
                }
                month = monthstring;
            }
            int days = TimeUtils.getDaysByYearMonth(Integer.valueOf(year), Integer.valueOf(month));
            I8HAPI.FindFile4Monthly(iSession, recordType, Integer.valueOf(year), Integer.valueOf(month), days, piFileCount);
            I8HAPI.GetLastError();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Returns 0 when the session is 0, when parsing fails or when the SDK call throws.
        return piFileCount[0];
    }

    @Override
    public List<TimeRuleView.TimePart> findFileByTranData(long iSession, String strDateStart, int recordType, int type) {

        List<TimeRuleView.TimePart> mTimeParts = new ArrayList<>();
        if (iSession == 0) {
            return mTimeParts;
        }
        // The reply buffer is 1 MB here and 2 MB in the Message handlers, while the audio and
        // channel-info queries use 1024 bytes.
        byte[] data = new byte[1024 * 1024];
        int[] iLength = new int[2];
        JSONObject object = new JSONObject();
        try {
            // Epoch seconds at 00:00:00 of strDateStart, the base that all part offsets are
            // measured from.
            int startTime = (int) (TimeUtils.dateToMillisecondv3(strDateStart + " 00:00:00") / 1000L);
            String startDAte = strDateStart.replace("-", "");
            object.put("Type", 0);
            object.put("Dev", 1);
            // recordType is sent as the channel, both in Ch and in the Channels array.
            object.put("Ch", recordType);
            JSONObject data2 = new JSONObject();
            JSONArray json = new JSONArray();
            json.put(recordType);
            data2.put("Channels", json);
            // A "YYYY-MM-DD" date becomes "YYYYMMDD000000" to "YYYYMMDD235959", covering one whole
            // device-local day.
            data2.put("DeviceLocalDateTimeStart", startDAte + "000000");
            data2.put("DeviceLocalDateTimeStop", startDAte + "235959");
            data2.put("QueryType", type);
            object.put("Data", data2);
            object.toString();
            int no = I8HAPI.TranData(iSession, "frmVideoRecordsQuery", object.toString().getBytes(), data, iLength);
            I8HAPI.GetLastError();
            new String(data);
            if (no == 1) {
                String end = new String(data, "UTF-8");
                // The reply is parsed by dropping its first character and everything after the
                // last '}', then wrapping the rest in braces. This strips the trailing zero bytes
                // left in the buffer after the text. A reply with no '}' makes lastIndexOf return
                // -1, so substring throws and the catch returns the parts collected so far.
                String dataStr = end.substring(1, end.lastIndexOf("}"));
                dataStr = "{" + dataStr + "}";
                FindFileByTranDateBean searchResult = new Gson().fromJson(dataStr, FindFileByTranDateBean.class);
                if (searchResult != null) {
                    if (searchResult.getResult() == 0) {
                        FindFileByTranDateBean.DataBean dataBean = searchResult.getData();
                        if (dataBean != null) {
                            List<FindFileByTranDateBean.DataBean.SearchResultsBean> list = dataBean.getSearchResults();
                            // A missing SearchResults list throws here, and the catch returns the
                            // empty list.
                            for (int i = 0; i < list.size(); i++) {
                                FindFileByTranDateBean.DataBean.SearchResultsBean bean = list.get(i);
                                if (bean != null) {
                                    List<List<Integer>> records = bean.getRecords();
                                    if (records != null) {
                                        for (int j = 0; j < records.size(); j++) {
                                            List<Integer> recordsItem = records.get(j);
                                            int startTime2 = 0;
                                            int endTime = 0;
                                            if (recordsItem != null) {
                                                if (recordsItem.size() >= 2) {
                                                    // In each record, index 1 is the start and index 2
                                                    // is the end, both in epoch seconds. Index 0 is not
                                                    // read.
                                                    startTime2 = recordsItem.get(1);
                                                }
                                                if (recordsItem.size() >= 3) {
                                                    endTime = recordsItem.get(2);
                                                }
                                            }
                                            TimeRuleView.TimePart part = new TimeRuleView.TimePart();
                                            // Offsets are seconds from local midnight of the
                                            // queried day. A record starting at 01:30 yields 5400.
                                            // A null or short entry keeps 0 for its start or end,
                                            // which gives a large negative offset equal to
                                            // -startTime.
                                            part.startTime = startTime2 - startTime;
                                            part.endTime = endTime - startTime;
                                            mTimeParts.add(part);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                new Gson().toJson(mTimeParts);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return mTimeParts;
    }

    //判断设备是否支持告警（设备类型为 ipc_guard）
    public void getAlarmSupportRes(Message mesage) {
        try {
            // A null obj or one of another type throws here, and the catch reports arg1 1 with the
            // SDK last error.
            I8HReplayRequsetBean i8HReplayRequsetBean = (I8HReplayRequsetBean) mesage.obj;
            int channelUniqid = i8HReplayRequsetBean.getChannel();

            ResultBean resultBean = new ResultBean();
            // The code stays -1 unless DeviceTypeString contains "ipc_guard". An empty or missing
            // type string still reports arg1 0 with code -1, so "not supported" is a successful
            // reply.
            resultBean.setCode(-1);

            byte[] data = new byte[1024 * 1024 * 2];
            int[] iLength = new int[2];
            JSONObject object = new JSONObject();
            object.put("Type", 0);
            object.put("Dev", 1);
            object.put("Ch", channelUniqid);
            object.put("Data", new JSONObject());
            int no = I8HAPI.TranData(i8HReplayRequsetBean.getUserHandler(), "frmDevicePara", object.toString().getBytes(), data, iLength);
            I8HAPI.GetLastError();
            new String(data);
            if (no == 1) {
                String end = new String(data, "UTF-8");
                String dataStr = end.substring(1, end.lastIndexOf("}"));
                dataStr = "{" + dataStr + "}";


                JSONObject resultJSON = new JSONObject(dataStr);
                int resultCode = resultJSON.getInt("Result");
                if (resultCode != 0) {
                    mesage.arg1 = 1;
                    mesage.arg2 = -10;
                    return;
                }
                if (resultJSON.has("Data")) {
                    JSONObject dataJSON = resultJSON.getJSONObject("Data");
                    if (dataJSON.has("DeviceTypeString")) {
                        String typeString = dataJSON.getString("DeviceTypeString");
                        if (!TextUtils.isEmpty(typeString)) {
                            if (typeString.contains("ipc_guard")) {
                                resultBean.setCode(1);
                            }
                        }
                    }else {
                        resultBean.setCode(-1);
                    }
                } else {
                    mesage.arg1 = 1;
                    mesage.arg2 = -10;
                    return;
                }
                mesage.arg1 = 0;
                i8HReplayRequsetBean.setResultData(resultBean);
            } else {
                mesage.arg1 = 1;
                mesage.arg2 = I8HAPI.GetLastError();
            }
        } catch (Exception e) {
            e.printStackTrace();
            mesage.arg1 = 1;
            mesage.arg2 = I8HAPI.GetLastError();
            e.toString();
        }
    }

    //获取告警类型
    public void getAlarmTypeRes(Message mesage) {
        try {
            I8HReplayRequsetBean i8HReplayRequsetBean = (I8HReplayRequsetBean) mesage.obj;
            int channelUniqid = i8HReplayRequsetBean.getChannel();
            byte[] data = new byte[1024 * 1024 * 2];
            int[] iLength = new int[2];
            JSONObject object = new JSONObject();
            object.put("Type", 0);
            object.put("Dev", 1);
            object.put("Ch", channelUniqid);
            object.put("Data", new JSONObject());
            int no = I8HAPI.TranData(i8HReplayRequsetBean.getUserHandler(), "frmGetAlarmInfo", object.toString().getBytes(), data, iLength);
            I8HAPI.GetLastError();
            new String(data);
            if (no == 1) {
                String end = new String(data, "UTF-8");
                String dataStr = end.substring(1, end.lastIndexOf("}"));
                dataStr = "{" + dataStr + "}";
                JSONObject resultJSON = new JSONObject(dataStr);
                int resultCode = resultJSON.getInt("Result");
                if (resultCode != 0) {
                    mesage.arg1 = 1;
                    mesage.arg2 = -10;
                    return;
                }
                AlarmGetBean alarmGetBean = null;
                // The whole reply, including Result, is mapped onto AlarmGetBean, not just its
                // Data part.
                alarmGetBean = gson.fromJson(dataStr, AlarmGetBean.class);
                mesage.arg1 = 0;
                i8HReplayRequsetBean.setResultData(alarmGetBean);
            } else {
                mesage.arg1 = 1;
                mesage.arg2 = I8HAPI.GetLastError();
            }
        } catch (Exception e) {
            e.printStackTrace();
            mesage.arg1 = 1;
            mesage.arg2 = I8HAPI.GetLastError();
            e.toString();
        }
    }

    /**
     * 获取音频 bean
     *
     * @param iSession
     * @param recordType
     * @return
     */
    public AudioBean getAudioPara(long iSession, int recordType) {
        if (iSession == 0) {
            return null;
        }
        byte[] data = new byte[1024];
        int[] iLength = new int[2];
        JSONObject object = new JSONObject();
        try {

            object.put("Type", 0);
            object.put("Dev", 1);
            object.put("Ch", recordType);
            JSONObject data2 = new JSONObject();
            object.put("Data", data2);
            object.toString();
            int no = I8HAPI.TranData(iSession, "frmAudioPara", object.toString().getBytes(), data, iLength);
            I8HAPI.GetLastError();
            new String(data);
            if (no == 1) {
                String end = new String(data, "UTF-8");
                String dataStr = end.substring(1, end.lastIndexOf("}"));
                dataStr = "{" + dataStr + "}";
                AudioBean audioBean = null;
                audioBean = gson.fromJson(dataStr, AudioBean.class);
                return audioBean;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
        return null;
    }

    @Override
    public void getChannelEcondeAbilityRes(Message mesage) {
        try {
            I8HReplayRequsetBean i8HReplayRequsetBean = (I8HReplayRequsetBean) mesage.obj;
            byte[] data = new byte[1024 * 1024 * 2];
            int[] iLength = new int[2];
            // The request body is the caller's context string, sent unchanged.
            int no = I8HAPI.TranData(i8HReplayRequsetBean.getUserHandler(), "frmVideoCompressAbility", i8HReplayRequsetBean.getContext().getBytes(), data, iLength);
            I8HAPI.GetLastError();
            new String(data);
            if (no == 1) {
                String end = new String(data, "UTF-8");
                String dataStr = end.substring(1, end.lastIndexOf("}"));
                dataStr = "{" + dataStr + "}";


                JSONObject resultJSON = new JSONObject(dataStr);

                int resultCode = resultJSON.getInt("Result");
                if (resultCode == 0) {
                    ChannelEcondeAbilityBean bean = new ChannelEcondeAbilityBean();
                    if (resultJSON.has("Data")) {
                        JSONObject json = resultJSON.getJSONObject("Data");
                        // With time 1, the reply has a flat Data object and all six arrays are
                        // required. A missing one throws, and the handler reports failure.
                        // Otherwise the arrays sit under Data.CompressAbility, and any missing one
                        // is stored as an empty string.
                        if (i8HReplayRequsetBean.getTime() == 1) {
                            bean.setResultCode(0);
                            // Each array is kept as its JSON text. BaudRate is stored as the AV
                            // type.
                            bean.setAVType(json.getJSONArray("BaudRate").toString());
                            bean.setResolution(json.getJSONArray("Resolution").toString());
                            bean.setFrameRate(json.getJSONArray("FrameRate").toString());
                            bean.setBitType(json.getJSONArray("BitrateType").toString());
                            bean.setBitRate(json.getJSONArray("Bitrate").toString());
                            String string = json.getJSONArray("VideoEncType").toString();
                            bean.setVideoEncType(string);
                        } else {
                            JSONObject json2 = json.getJSONObject("CompressAbility");
                            bean.setResultCode(0);
                            if (json2.has("BaudRate")) {
                                bean.setAVType(json2.getJSONArray("BaudRate").toString());
                            } else {
                                bean.setAVType("");
                            }
                            if (json2.has("Resolution")) {
                                bean.setResolution(json2.getJSONArray("Resolution").toString());
                            } else {
                                bean.setResolution("");
                            }
                            if (json2.has("FrameRate")) {
                                bean.setFrameRate(json2.getJSONArray("FrameRate").toString());
                            } else {
                                bean.setFrameRate("");
                            }
                            if (json2.has("BitrateType")) {
                                bean.setBitType(json2.getJSONArray("BitrateType").toString());
                            } else {
                                bean.setBitType("");
                            }
                            if (json2.has("Bitrate")) {
                                bean.setBitRate(json2.getJSONArray("Bitrate").toString());
                            } else {
                                bean.setBitRate("");
                            }
                            if (json2.has("VideoEncType")) {
                                String string = json2.getJSONArray("VideoEncType").toString();
                                bean.setVideoEncType(string);
                            } else {
                                bean.setVideoEncType("");
                            }
                        }
                    } else {
                        mesage.arg1 = 1;
                        mesage.arg2 = -10;
                        return;
                    }
                    // initMap runs only after every field has been set, and only on this success
                    // path.
                    bean.initMap();
                    mesage.arg1 = 0;
                    i8HReplayRequsetBean.setResultData(bean);
                } else {
                    mesage.arg1 = 1;
                    mesage.arg2 = -10;
                }
            } else {
                mesage.arg1 = 1;
                mesage.arg2 = I8HAPI.GetLastError();
            }
        } catch (Exception e) {
            e.printStackTrace();
            mesage.arg1 = 1;
            mesage.arg2 = I8HAPI.GetLastError();
            e.toString();
        }
    }


    @Override
    public void getChannelEcondeConfigRes(Message mesage) {
        try {
            I8HReplayRequsetBean i8HReplayRequsetBean = (I8HReplayRequsetBean) mesage.obj;
            byte[] data = new byte[1024 * 1024 * 2];
            int[] iLength = new int[2];
            String type = "frmVideoCompressPara";
            int time = i8HReplayRequsetBean.getTime();
            int channelUniqid = i8HReplayRequsetBean.getChannel();
            // time 1 reads the flat reply of frmVideoIPCSetPara, and any other value reads
            // Data.CompressPara of frmVideoCompressPara. Both take the request body from the
            // caller's context.
            if (time == 1) {
                type = "frmVideoIPCSetPara";
            }
            int no = I8HAPI.TranData(i8HReplayRequsetBean.getUserHandler(), type, i8HReplayRequsetBean.getContext().getBytes(), data, iLength);
            I8HAPI.GetLastError();
            new String(data);
            if (no == 1) {
                String end = new String(data, "UTF-8");
                String dataStr = end.substring(1, end.lastIndexOf("}"));
                dataStr = "{" + dataStr + "}";


                JSONObject resultJSON = new JSONObject(dataStr);

                ChannelEncodeBean channelEncodeBean = null;
                int resultCode = resultJSON.getInt("Result");
                // When Result is nonzero, channelEncodeBean stays null and the handler still sets
                // arg1 0 with null result data, so callers must accept a null bean on success.
                if (resultCode == 0) {
                    channelEncodeBean = new ChannelEncodeBean();
                    AliyunChannelEncodeBean encodeBean = new AliyunChannelEncodeBean();
                    if (resultJSON.has("Data")) {
                        JSONObject data2 = resultJSON.getJSONObject("Data");
                        if (time == 1) {
                            // The device's AbilityType fills the stream type and its StreamType
                            // fills the AV type. Every key read with getInt is required and throws
                            // if absent. Only InBit is optional, and only on the CompressPara
                            // path.
                            encodeBean.setStreamType(data2.getInt("AbilityType"));
                            encodeBean.setAVType(data2.getInt("StreamType"));
                            encodeBean.setResolution(data2.getInt("Resolution"));
                            encodeBean.setBitType(data2.getInt("BitrateType"));
                            encodeBean.setBitrate(data2.getInt("VideoBitrate"));
                            encodeBean.setVideoEncType(data2.getInt("VideoEncType"));
                            encodeBean.setFrameRate(data2.getInt("VideoFrameRate"));
                            encodeBean.setPicQuality(data2.getInt("PicQuality"));
                            encodeBean.setIFrameInterval(data2.getInt("IFrameInterval"));
                            encodeBean.setH264Profile(data2.getInt("VideoH264Profile"));
                            channelEncodeBean.setIotid(channelUniqid + "");
                            channelEncodeBean.setChannelName("CH01");
                        } else {
                            JSONObject data3 = data2.getJSONObject("CompressPara");
                            encodeBean.setStreamType(data3.getInt("AbilityType"));
                            encodeBean.setAVType(data3.getInt("StreamType"));
                            encodeBean.setResolution(data3.getInt("Resolution"));
                            encodeBean.setBitType(data3.getInt("BitrateType"));
                            encodeBean.setBitrate(data3.getInt("VideoBitrate"));
                            encodeBean.setVideoEncType(data3.getInt("VideoEncType"));
                            encodeBean.setFrameRate(data3.getInt("VideoFrameRate"));
                            encodeBean.setPicQuality(data3.getInt("PicQuality"));
                            encodeBean.setIFrameInterval(data3.getInt("IFrameInterval"));
                            encodeBean.setH264Profile(data3.getInt("VideoH264Profile"));
                            if (data3.has("InBit")) {
                                encodeBean.setInBit(data3.getInt("InBit"));
                            }
                            channelEncodeBean.setIotid(channelUniqid + "");
                            String name = "";
                            // Channel numbers below 10 get a leading zero: 3 gives "CH03" and 12
                            // gives "CH12". The time 1 path always names the channel "CH01".
                            if (channelUniqid < 10) {
                                name = "CH0" + channelUniqid;
                            } else {
                                name = "CH" + channelUniqid;
                            }
                            channelEncodeBean.setChannelName(name);

                        }
                    } else {
                        mesage.arg1 = 1;
                        mesage.arg2 = -10;
                        return;
                    }
                    channelEncodeBean.setmAliyunChannelEncodeBean(encodeBean);
                }
                mesage.arg1 = 0;
                i8HReplayRequsetBean.setResultData(channelEncodeBean);
            } else {
                mesage.arg1 = 1;
                mesage.arg2 = I8HAPI.GetLastError();
            }
        } catch (Exception e) {
            e.printStackTrace();
            mesage.arg1 = 1;
            mesage.arg2 = I8HAPI.GetLastError();
            e.toString();
        }
    }

    /**
     * 获取码流
     *
     * @param iSession
     * @param channelCount
     * @return
     */
    public ChannelListInfoBean getChannelInfo(long iSession, int channelCount) {
        if (iSession == 0) {
            return null;
        }
        ChannelListInfoBean channelListInfoBean = new ChannelListInfoBean();

        byte[] data = new byte[1024];
        int[] iLength = new int[2];
        JSONObject object = new JSONObject();
        try {
            // A single-channel device is queried three times: main stream (AbilityType 0), sub
            // stream (AbilityType 1), then the bitrate table. The third query maps the raw values
            // to their names.
            if (channelCount == 1) {
                List<ChannelListInfoBean.ChannelStatusBean> statusBeans = new ArrayList<>();

                ChannelListInfoBean.ChannelStatusBean statusBean = new ChannelListInfoBean.ChannelStatusBean();
                JSONObject object1 = new JSONObject();
                JSONObject data1 = new JSONObject();
                data1.put("AbilityType", 0);
                object1.put("Type", 0);
                object1.put("Dev", 1);
                object1.put("Ch", 1);
                object1.put("Data", data1);
                int no = I8HAPI.TranData(iSession, "frmVideoIPCSetPara", object1.toString().getBytes(), data, iLength);
                I8HAPI.GetLastError();
                new String(data);
                int sputype;
                String mainRate = "";
                int mainRateInt = 0;
                String subAddRate = "";
                int subAddRateInt = 0;
                if (no == 1) {
                    String end = new String(data, "UTF-8");
                    end = end.substring(1, end.lastIndexOf("}"));
                    end = "{" + end + "}";


                    JSONObject resultJSON = new JSONObject(end);
                    int resultCode = resultJSON.getInt("Result");
                    if (resultCode == 0) {
                        sputype = resultJSON.getJSONObject("Data").getInt("VideoBitrate");
                        // On an int, masking with 0x80000000 is negative only when bit 31 is set.
                        // Only then is the value masked down to its low 31 bits and labelled in
                        // Kbps, so 0x80000800 becomes 2048 and "2048Kbps". Without the flag,
                        // mainRate stays empty unless the ability table below matches the raw
                        // value.
                        if ((sputype & 0x80000000) < 0) {
                            sputype = sputype & 0x7fffffff;
                            mainRate = sputype + "Kbps";
                        }
                        // The main value is saved before sputype is reused for the sub-stream
                        // reply.
                        mainRateInt = sputype;
                    }
                }
                byte[] subData = new byte[1024];
                int[] subILength = new int[2];
                JSONObject subObject = new JSONObject();
                JSONObject subData2 = new JSONObject();
                subData2.put("AbilityType", 1);
                subObject.put("Type", 0);
                subObject.put("Dev", 1);
                subObject.put("Ch", 1);
                subObject.put("Data", subData2);
                int subNo = I8HAPI.TranData(iSession, "frmVideoIPCSetPara", subObject.toString().getBytes(), subData, subILength);
                I8HAPI.GetLastError();
                new String(subData);
                if (subNo == 1) {
                    String sub_end = new String(subData, "UTF-8");
                    sub_end = sub_end.substring(1, sub_end.lastIndexOf("}"));
                    sub_end = "{" + sub_end + "}";


                    JSONObject resultJSON = new JSONObject(sub_end);
                    int resultCode = resultJSON.getInt("Result");
                    if (resultCode == 0) {
                        sputype = resultJSON.getJSONObject("Data").getInt("VideoBitrate");
                        if ((sputype & 0x80000000) < 0) {
                            sputype = sputype & 0x7fffffff;
                            subAddRate = sputype + "Kbps";
                        }
                        subAddRateInt = sputype;
                    }
                }

                byte[] sdata = new byte[1024];
                int[] siLength = new int[2];
                JSONObject sobject = new JSONObject();
                sobject.put("Type", 0);
                sobject.put("Dev", 1);
                sobject.put("Ch", 1);
                JSONObject sobject1 = new JSONObject();
                sobject1.put("AbilityType", 0);
                sobject.put("Data", sobject1);
                int sno = I8HAPI.TranData(iSession, "frmVideoCompressAbility", sobject.toString().getBytes(), sdata, siLength);
                I8HAPI.GetLastError();
                new String(sdata);
                if (sno == 1) {
                    String send = new String(sdata, "UTF-8");
                    send = send.substring(1, send.lastIndexOf("}"));
                    send = "{" + send + "}";


                    JSONObject resultJSON = new JSONObject(send);
                    int resultCode = resultJSON.getInt("Result");
                    if (resultCode == 0) {
                        JSONArray jsonArray = resultJSON.getJSONObject("Data").getJSONArray("Bitrate");
                        new HashMap<Integer, String>();

                        // each entry is [name, value]; map the raw bitrate values to their names
                        for (int a = 0; a < jsonArray.length(); a++) {
                            JSONArray j = jsonArray.getJSONArray(a);
                            if (mainRateInt == (int) j.get(1)) {
                                mainRate = (String) j.get(0);
                            }
                            if (subAddRateInt == (int) j.get(1)) {
                                subAddRate = (String) j.get(0);
                            }
                        }
                        statusBean.setStatus(1);
                        // channelCount is 1 on this path, so the single entry is channel 1.
                        statusBean.setChannel(channelCount);
                        statusBean.setChannelName("CH01");
                        statusBean.setMainRate(mainRate);
                        statusBean.setSubRate(subAddRate);
                    }
                }
                // The status entry is added even when the ability query fails. In that case none
                // of its setters have run.
                statusBeans.add(statusBean);
                channelListInfoBean.setChannelStatus(statusBeans);
            } else {
                object.put("Type", 0);
                object.put("Dev", 1);
                object.put("Ch", 1);
                object.put("Data", new JSONObject());
                object.toString();
                int no = I8HAPI.TranData(iSession, "frmBitRate", object.toString().getBytes(), data, iLength);
                I8HAPI.GetLastError();
                new String(data);
                if (no == 1) {
                    String end = new String(data, "UTF-8");
                    end = end.substring(1, end.lastIndexOf("}"));
                    end = "{" + end + "}";


                    JSONObject resultJSON = new JSONObject(end);
                    int resultCode = resultJSON.getInt("Result");
                    if (resultCode == 0) {
                        JSONArray jsonArray = resultJSON.getJSONObject("Data").getJSONArray("BitrateInfo");

                        List<ChannelListInfoBean.ChannelStatusBean> statusBeans = new ArrayList<>();
                        // Channels are numbered from 1 by their position in BitrateInfo, not by
                        // any field in the entry.
                        for (int a = 0; a < jsonArray.length(); a++) {
                            ChannelListInfoBean.ChannelStatusBean statusBean = new ChannelListInfoBean.ChannelStatusBean();
                            JSONObject jsonObject = jsonArray.getJSONObject(a);

                            int channel = a + 1;
                            String name = "";
                            if (channel < 10) {
                                name = "CH0" + channel;
                            } else {
                                name = "CH" + channel;
                            }
                            statusBean.setStatus(1);
                            statusBean.setChannel(channel);
                            statusBean.setChannelName(name);
                            statusBean.setMainRate(jsonObject.getInt("MainRate_kb") + "Kbs");
                            statusBean.setSubRate(jsonObject.getInt("AuxRate_kb") + "Kbs");
                            statusBeans.add(statusBean);
                        }
                        channelListInfoBean.setChannelStatus(statusBeans);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            e.toString();
        }
        return channelListInfoBean;
    }
}
