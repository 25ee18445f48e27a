/*
 * Converts the JSON property strings that the IoT platform returns for device commands into
 * Parcelable beans, picking the target class by the numeric command code passed to resultFromat.
 * Most codes take one of three routes. The whole string may be decoded straight into a bean
 * through AppHelper.fromJsonString. An envelope may carry ResultCode and a string Payload whose
 * inner Data object is decoded. Or a TransControlv2ResultBean wrapper's Payload is decoded once
 * its result code is 0. Other codes build a ResultBean or VoiceAlarmLinkBean by inspecting the
 * payload; no state is kept between calls, and unknown codes or failed checks give null.
 */
package com.galrafen.yun.util;

import android.os.Parcelable;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.galrafen.yun.R;
import com.galrafen.yun.bean.AlarmConfigBean;
import com.galrafen.yun.bean.AlarmGeneralConfigBean;
import com.galrafen.yun.bean.AlarmGetBean;
import com.galrafen.yun.bean.AliyunBaseInfoAbilityBean;
import com.galrafen.yun.bean.AliyunChannelAbilityBean;
import com.galrafen.yun.bean.AliyunChannelEncodeBean;
import com.galrafen.yun.bean.AliyunDeviceAbilityBean;
import com.galrafen.yun.bean.AliyunLiveViewAbilityBean;
import com.galrafen.yun.bean.AliyunRecordFileList;
import com.galrafen.yun.bean.AudioBean;
import com.galrafen.yun.bean.AudioCfgLinkConfigBean;
import com.galrafen.yun.bean.AudioCfgLinkConfigPersonBean;
import com.galrafen.yun.bean.AutomaticMaintenanceBean;
import com.galrafen.yun.bean.BaseConfigBean;
import com.galrafen.yun.bean.BaseInfoAbilityBean;
import com.galrafen.yun.bean.ChIsBroadcastTalkBean;
import com.galrafen.yun.bean.ChannelAbilityBean;
import com.galrafen.yun.bean.ChannelEcondeAbilityBean;
import com.galrafen.yun.bean.ChannelListBean;
import com.galrafen.yun.bean.ChannelListInfoBean;
import com.galrafen.yun.bean.ChannelNvrName;
import com.galrafen.yun.bean.ChargeStateBean;
import com.galrafen.yun.bean.ConfigAbilityBean;
import com.galrafen.yun.bean.Cruise;
import com.galrafen.yun.bean.CruiseListBean;
import com.galrafen.yun.bean.DaylightSavingTimeBean;
import com.galrafen.yun.bean.DeviceAbilityBean;
import com.galrafen.yun.bean.DeviceBaseInfoBean;
import com.galrafen.yun.bean.DeviceConfigAbilityBean;
import com.galrafen.yun.bean.DeviceSetConfigBean;
import com.galrafen.yun.bean.Disk4NVRParam;
import com.galrafen.yun.bean.DiskFormatProgress4NVRBean;
import com.galrafen.yun.bean.DiskFormatProgressBean;
import com.galrafen.yun.bean.DiskParam;
import com.galrafen.yun.bean.DriveConfigBallBean;
import com.galrafen.yun.bean.DriveSetBean;
import com.galrafen.yun.bean.EbikeParam;
import com.galrafen.yun.bean.FacePicBean;
import com.galrafen.yun.bean.FirmwareChildProgressBean;
import com.galrafen.yun.bean.FirmwareChildSupportBean;
import com.galrafen.yun.bean.FirmwareUpgradeCheckBean;
import com.galrafen.yun.bean.FirmwareUpgradeProgressBean;
import com.galrafen.yun.bean.GB28181ConfigBean;
import com.galrafen.yun.bean.GB28181ParameterBean;
import com.galrafen.yun.bean.GuardBean;
import com.galrafen.yun.bean.GunBallOSDBean;
import com.galrafen.yun.bean.IpcOSDBean;
import com.galrafen.yun.bean.LensConfigBean;
import com.galrafen.yun.bean.LightCfgLinkConfigBean;
import com.galrafen.yun.bean.LightCfgLinkConfigPersonBean;
import com.galrafen.yun.bean.LightConfigResultBean;
import com.galrafen.yun.bean.LightStrategyBean;
import com.galrafen.yun.bean.LinkBaseConfigBean;
import com.galrafen.yun.bean.LinkageCfgLinkConfigBean;
import com.galrafen.yun.bean.LinkageCfgLinkConfigPersonBean;
import com.galrafen.yun.bean.LiveViewAbilityBean;
import com.galrafen.yun.bean.MicrophoneVolumeBean;
import com.galrafen.yun.bean.MinorModeBean;
import com.galrafen.yun.bean.MirrorFlipbean;
import com.galrafen.yun.bean.MotionDetectionBean;
import com.galrafen.yun.bean.NVRChildDeviceInfoBean;
import com.galrafen.yun.bean.NetCardCollectionBean;
import com.galrafen.yun.bean.NetCardInfoBean;
import com.galrafen.yun.bean.NotDisturbBean;
import com.galrafen.yun.bean.NvrOSDBean;
import com.galrafen.yun.bean.OSDPayloadBean;
import com.galrafen.yun.bean.OneKeyDriveBean;
import com.galrafen.yun.bean.OsdConfigBean;
import com.galrafen.yun.bean.OsdLatticeBean;
import com.galrafen.yun.bean.PTZ2Bean;
import com.galrafen.yun.bean.PersonBean;
import com.galrafen.yun.bean.PersonLinkBean;
import com.galrafen.yun.bean.PersonResultBean;
import com.galrafen.yun.bean.PersonSoundBean;
import com.galrafen.yun.bean.PreQueryRecordListBean;
import com.galrafen.yun.bean.QueryByMonthBean;
import com.galrafen.yun.bean.QueryMessageStatusBean;
import com.galrafen.yun.bean.RecordPlanBean;
import com.galrafen.yun.bean.ResultBean;
import com.galrafen.yun.bean.RtmpConfigBean;
import com.galrafen.yun.bean.SmartLinkAreaBean;
import com.galrafen.yun.bean.SmartLinkAreaForMotionDetectBean;
import com.galrafen.yun.bean.SmartLinkAreaForPersonDetectBean;
import com.galrafen.yun.bean.SmartLinkAreaForTraverseDetectBean;
import com.galrafen.yun.bean.SmartLinkAreaForVideoHideBean;
import com.galrafen.yun.bean.SoundConfigBallBean;
import com.galrafen.yun.bean.TimeSetBean;
import com.galrafen.yun.bean.TrajectoryBean;
import com.galrafen.yun.bean.TransControlv2ResultBean;
import com.galrafen.yun.bean.UsageSceneBean;
import com.galrafen.yun.bean.VideoManageBean;
import com.galrafen.yun.bean.VideoPersonBean;
import com.galrafen.yun.bean.VideoeffectBean;
import com.galrafen.yun.bean.VideohideBean;
import com.galrafen.yun.bean.VoiceAlarmLinkBean;
import com.galrafen.yun.bean.VoiceConfigBean;
import com.galrafen.yun.bean.VoiceLinkTimeBean;
import com.galrafen.yun.bean.WifIChangeBean;
import com.galrafen.yun.bean.WifiLightConfigResultBean;
import com.galrafen.yun.bean.struct.GetDriveResultBean;
import com.galrafen.yun.controller.AppHelper;
import com.galrafen.yun.other.SeeApplication;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * @ClassName AliyunServiceUtil
 * @Description 物联网平台返回数据转换
 */
public class AliyunServiceUtil {
    public static final String TAG = "AliyunServiceUtil";

    /**
     * Single entry point: callers pass the command code and the raw properties text, and get back
     * a bean of the class bound to that code, or null. Several codes share one class by listing
     * their case labels together. The declared JSONException can escape only from the Result
     * parsing in the 20771, 20772 and 20773 branches, which build a JSONObject outside any try.
     * Every other org.json call sits inside a try that catches it. Gson and other runtime
     * exceptions are caught only where a branch wraps them.
     */
    public static Parcelable resultFromat(int type, String properties) throws JSONException {
        switch (type) {
            // Direct branches like this one hand the whole string to AppHelper.fromJsonString with
            // the target class and return whatever it yields, with no result-code check and no
            // post-processing.
            case 35:
                return AppHelper.fromJsonString(properties, VideoeffectBean.class);
            case 20598:
                // Unlike the AppHelper branches, 20598 decodes with a fresh Gson and catches any
                // exception, so malformed input yields null here instead of reaching the caller.
                try {
                    return new Gson().fromJson(properties, OsdLatticeBean.class);
                } catch (Exception e) {
                    e.printStackTrace();
                    return null;
                }
            case 20742: {
                // 20742 reads a detection-area config whose shape depends on AlarmType. Types 1
                // and 2 carry their areas as a string holding a JSON array, and types 4 and 9
                // carry objects decoded into dedicated classes. Types 3 and 5 to 8 only choose the
                // key of an object decoded at the end of the block.
                Gson gson = new Gson();
                JsonObject jsonObj = gson.fromJson(properties, JsonObject.class);
                // A string without AlarmType gives null for this code, as does an AlarmType
                // outside 1 to 9.
                if (jsonObj.has("AlarmType")) {
                    String alarmType;
                    switch (jsonObj.get("AlarmType").getAsInt()) {
                        case 1: {
                            SmartLinkAreaForMotionDetectBean motionDetectBean = new SmartLinkAreaForMotionDetectBean();
                            // The MotionDetect value is text, not an array, so it is read with
                            // getAsString and parsed a second time by JsonParser before praseArray
                            // fills the bean; the VideoHide branch below repeats this.
                            String areaStr = jsonObj.get("MotionDetect").getAsString();
                            motionDetectBean.praseArray(new JsonParser().parse(areaStr).getAsJsonArray());
                            return motionDetectBean;
                        }
                        case 2: {
                            SmartLinkAreaForVideoHideBean videoHideBean = new SmartLinkAreaForVideoHideBean();
                            String areaStr = jsonObj.get("VideoHide").getAsString();
                            videoHideBean.praseArray(new JsonParser().parse(areaStr).getAsJsonArray());
                            return videoHideBean;
                        }
                        // Cases that only set alarmType break out of the inner switch instead of
                        // returning, so control reaches the shared decode below with the key
                        // chosen here; for example AlarmType 5 decodes the PersonStaying object.
                        case 3:
                            alarmType = "RegionalInvasion";
                            break;
                        case 4: {
                            // TraverseDetect is a nested object, so Gson decodes it directly.
                            // detectLineStrToBean then runs on the result before it is returned.
                            // PersonDetect follows the same decode-then-convert order with
                            // areaStrToBean, and the shared types do so with detectAreaStrToBean.
                            SmartLinkAreaForTraverseDetectBean traverseDetectBean = gson.fromJson(jsonObj.getAsJsonObject("TraverseDetect"), SmartLinkAreaForTraverseDetectBean.class);
                            traverseDetectBean.detectLineStrToBean();
                            return traverseDetectBean;
                        }
                        case 5:
                            alarmType = "PersonStaying";
                            break;
                        case 6:
                            alarmType = "PersonAbsent";
                            break;
                        case 7:
                            alarmType = "ParkingViolation";
                            break;
                        case 8:
                            alarmType = "VehicleRetrograde";
                            break;
                        case 9: {
                            SmartLinkAreaForPersonDetectBean personDetectBean = gson.fromJson(jsonObj.getAsJsonObject("PersonDetect"), SmartLinkAreaForPersonDetectBean.class);
                            personDetectBean.areaStrToBean();
                            return personDetectBean;
                        }
                        default:
                            return null;
                    }
                    // the remaining alarm types share the plain area layout
                    SmartLinkAreaBean smartLinkAreaBean = gson.fromJson(jsonObj.getAsJsonObject(alarmType), SmartLinkAreaBean.class);
                    // alarmType is always assigned when control gets here, because every inner
                    // case either sets it and breaks or returns.
                    smartLinkAreaBean.detectAreaStrToBean();
                    return smartLinkAreaBean;
                }
                return null;
            }
            case 20745: {
                // 20745 selects a person-detection linkage config by LinkType: 1 reads AudioCfg, 2
                // LightCfg, 3 LinkageCfg. Each class needs its own post-decode call, so the
                // branches return separately instead of sharing one call as 20738 does. Any other
                // LinkType, or none, gives null.
                Gson personGson = new Gson();
                JsonObject personJsonObj = personGson.fromJson(properties, JsonObject.class);
                if (personJsonObj.has("LinkType")) {
                    switch (personJsonObj.get("LinkType").getAsInt()) {
                        case 1: {
                            AudioCfgLinkConfigPersonBean audioBean = personGson.fromJson(personJsonObj.getAsJsonObject("AudioCfg"), AudioCfgLinkConfigPersonBean.class);
                            audioBean.parseArray();
                            return audioBean;
                        }
                        case 2: {
                            LightCfgLinkConfigPersonBean lightBean = personGson.fromJson(personJsonObj.getAsJsonObject("LightCfg"), LightCfgLinkConfigPersonBean.class);
                            // The light variant runs parseRecordSched where the audio and linkage
                            // variants run parseArray.
                            lightBean.parseRecordSched();
                            return lightBean;
                        }
                        case 3: {
                            LinkageCfgLinkConfigPersonBean linkageBean = personGson.fromJson(personJsonObj.getAsJsonObject("LinkageCfg"), LinkageCfgLinkConfigPersonBean.class);
                            linkageBean.parseArray();
                            return linkageBean;
                        }
                        default:
                            return null;
                    }
                }
                return null;
            }
            case 20738: {
                // 20738 uses the same LinkType keys as 20745 but decodes into the non-person
                // classes. All three are held in a LinkBaseConfigBean variable, so one parseArray
                // call after the switch serves whichever class was picked. The default returns
                // first, so bean3 is always assigned when that call runs.
                Gson gson2 = new Gson();
                JsonObject jsonObject2 = gson2.fromJson(properties, JsonObject.class);
                if (jsonObject2.has("LinkType")) {
                    LinkBaseConfigBean bean3;
                    int linkType = jsonObject2.get("LinkType").getAsInt();
                    switch (linkType) {
                        case 1:
                            bean3 = gson2.fromJson(jsonObject2.getAsJsonObject("AudioCfg"), AudioCfgLinkConfigBean.class);
                            break;
                        case 2:
                            bean3 = gson2.fromJson(jsonObject2.getAsJsonObject("LightCfg"), LightCfgLinkConfigBean.class);
                            break;
                        case 3:
                            bean3 = gson2.fromJson(jsonObject2.getAsJsonObject("LinkageCfg"), LinkageCfgLinkConfigBean.class);
                            break;
                        default:
                            return null;
                    }
                    bean3.parseArray();
                    return bean3;
                }
                return null;
            }
            case 20739: {
                Gson gson3 = new Gson();
                JsonObject jsonObject3 = gson3.fromJson(properties, JsonObject.class);
                // 20739 needs the CommonCfg object; its contents are decoded into
                // AlarmGeneralConfigBean, and parseArray runs before return. Without that key the
                // result is null.
                if (jsonObject3.has("CommonCfg")) {
                    AlarmGeneralConfigBean config = gson3.fromJson(jsonObject3.getAsJsonObject("CommonCfg"), AlarmGeneralConfigBean.class);
                    config.parseArray();
                    return config;
                }
                return null;
            }
            case 20568:
            case 20632: {
                // Envelope route: the outer JSON must hold ResultCode equal to 0, otherwise null.
                // Payload is itself JSON text, so it is parsed with org.json, and only its Data
                // object is re-serialized and handed to Gson. For example, a Payload text of
                // {"Data":{...}} decodes just that inner object. A Payload without Data raises
                // JSONException, which is caught and gives null.
                JsonObject lightJsonObject = AppHelper.fromJsonString(properties, JsonObject.class);
                if (!lightJsonObject.has("ResultCode") || lightJsonObject.get("ResultCode").getAsInt() != 0) {
                    return null;
                }
                String payloadStr = lightJsonObject.get("Payload").getAsString();
                Gson gson = new Gson();
                try {
                    return gson.fromJson(new JSONObject(payloadStr).getJSONObject("Data").toString(), WifiLightConfigResultBean.class);
                } catch (JSONException e) {
                    e.printStackTrace();
                    return null;
                }
            }
            // These codes share OSDPayloadBean. Payload is read with org.json and decoded whole,
            // not narrowed to Data, and the outer ResultCode is not checked. setHeaderResult runs
            // after decoding. A missing Payload raises JSONException, which is caught and turned
            // into null.
            case 20569:
            case 20571:
            case 20572:
            case 20573:
            case 20574:
            case 20575:
            case 20591:
            case 20592:
            case 20594:
            case 20633:
            case 20816:
            case 20818:
            case 20822:
            case 20824:
            case 20826:
            case 20827:
            case 20890:
            case 65674:
            case 65710:
            case 65712:
            case 65714:
            case 65715:
            case 65716:
            case 66305:
            case 66309:
                try {
                    String payloadStr = new JSONObject(properties).getString("Payload");
                    OSDPayloadBean osdPayloadBean = new Gson().fromJson(payloadStr, OSDPayloadBean.class);
                    osdPayloadBean.setHeaderResult();
                    return osdPayloadBean;
                } catch (JSONException e) {
                    e.printStackTrace();
                    return null;
                }
            case 20570: {
                // 20570 follows the same envelope route as 20568, with ResultCode 0 required and
                // Payload.Data decoded, here into ChannelNvrName.
                JsonObject nvrNameObj = AppHelper.fromJsonString(properties, JsonObject.class);
                if (nvrNameObj.has("ResultCode") && nvrNameObj.get("ResultCode").getAsInt() == 0) {
                    String payloadStr = nvrNameObj.get("Payload").getAsString();
                    Gson gson1 = new Gson();
                    try {
                        return gson1.fromJson(new JSONObject(payloadStr).getJSONObject("Data").toString(), ChannelNvrName.class);
                    } catch (JSONException e) {
                        e.printStackTrace();
                        return null;
                    }
                }
                return null;
            }
            case 20576:
                return AppHelper.fromJsonString(properties, MinorModeBean.class);
            // Three codes share LightConfigResultBean, decoded directly from the whole string.
            case 20577:
            case 65641:
            case 65648:
                return AppHelper.fromJsonString(properties, LightConfigResultBean.class);
            // Four firmware codes share the support bean and the next two share the progress bean,
            // all decoded directly.
            case 20582:
            case 20583:
            case 20586:
            case 20587:
                return AppHelper.fromJsonString(properties, FirmwareChildSupportBean.class);
            case 20584:
            case 20585:
                return AppHelper.fromJsonString(properties, FirmwareChildProgressBean.class);
            case 20590: {
                // 20590 adds a second check inside the payload: Header.Code must be 0 before Data
                // is decoded into GuardBean. A nonzero Code leaves the try without returning and
                // ends at the null below, the same value a failed outer ResultCode gives. A
                // payload without Header raises JSONException and also gives null.
                JsonObject guardObj = AppHelper.fromJsonString(properties, JsonObject.class);
                if (guardObj.has("ResultCode") && guardObj.get("ResultCode").getAsInt() == 0) {
                    String payloadStr = guardObj.get("Payload").getAsString();
                    Gson gson1 = new Gson();
                    try {
                        JSONObject jsonObject = new JSONObject(payloadStr);
                        if (jsonObject.getJSONObject("Header").getInt("Code") == 0) {
                            return gson1.fromJson(jsonObject.getJSONObject("Data").toString(), GuardBean.class);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        return null;
                    }
                }
                return null;
            }
            case 20593: {
                // 20593 narrows to Data and then to its OSD field, which holds the OSD settings as
                // text. When Data has no OSD key, an empty string goes to Gson, which returns null
                // for empty input, so the method returns null.
                JsonObject nvrOsdObj = AppHelper.fromJsonString(properties, JsonObject.class);
                if (nvrOsdObj.has("ResultCode") && nvrOsdObj.get("ResultCode").getAsInt() == 0) {
                    String payloadStr = nvrOsdObj.get("Payload").getAsString();
                    Gson gson1 = new Gson();
                    try {
                        JSONObject data = new JSONObject(payloadStr).getJSONObject("Data");
                        return gson1.fromJson(data.has("OSD") ? data.getString("OSD") : "", NvrOSDBean.class);
                    } catch (JSONException e) {
                        e.printStackTrace();
                        return null;
                    }
                }
                return null;
            }
            case 20595:
            case 66304: {
                // Wrapper route, used by many codes below. The whole string is decoded into
                // TransControlv2ResultBean. Only a non-null wrapper with result code 0 and a
                // Payload that TextUtils.isEmpty finds neither null nor empty gets its Payload
                // decoded into the target class, here DiskParam. Every other outcome, including a
                // nonzero code, returns null with no further detail.
                Gson gson1 = new Gson();
                TransControlv2ResultBean controlv2ResultBean = gson1.fromJson(properties, TransControlv2ResultBean.class);
                if (controlv2ResultBean != null && controlv2ResultBean.getResultCode() == 0) {
                    String payload = controlv2ResultBean.getPayload();
                    if (!TextUtils.isEmpty(payload)) {
                        return gson1.fromJson(payload, DiskParam.class);
                    }
                }
                return null;
            }
            case 20596:
            case 65685:
            case 66308: {
                // Same wrapper route as 20595, with the payload decoded as the NVR disk parameters
                // class.
                Gson gson1 = new Gson();
                TransControlv2ResultBean controlv2ResultBean1 = gson1.fromJson(properties, TransControlv2ResultBean.class);
                if (controlv2ResultBean1 != null && controlv2ResultBean1.getResultCode() == 0) {
                    String payload = controlv2ResultBean1.getPayload();
                    if (!TextUtils.isEmpty(payload)) {
                        return gson1.fromJson(payload, Disk4NVRParam.class);
                    }
                }
                return null;
            }
            case 20769:
            case 20770: {
                // 20769 and 20770 need both Support and TalkMode. Support is a string holding a
                // JSON array of per-channel flags. The loop turns it into 1-based channel numbers,
                // so Support "[1,0,1,1]" gives the list [1, 3, 4], and an all-zero array gives an
                // empty list.
                JsonObject jsonObject1 = AppHelper.fromJsonString(properties, JsonObject.class);
                if (jsonObject1.has("Support") && jsonObject1.has("TalkMode")) {
                    String support = jsonObject1.get("Support").getAsString();
                    JsonArray supportArray = new JsonParser().parse(support).getAsJsonArray();
                    ChIsBroadcastTalkBean ps = new ChIsBroadcastTalkBean();
                    ArrayList<Integer> supportList = new ArrayList<>();
                    if (supportArray != null) {
                        // collect the 1-based channel numbers flagged with 1
                        for (int i = 0; i < supportArray.size(); i++) {
                            int support1 = supportArray.get(i).getAsInt();
                            // Only the exact value 1 counts; any other number, such as 0 or 2,
                            // leaves that channel out of the list.
                            if (support1 == 1) {
                                supportList.add(i + 1);
                            }
                        }
                    }
                    ps.setSupport(supportList);
                    ps.setTalkMode(jsonObject1.get("TalkMode").getAsInt());
                    return ps;
                }
                return null;
            }
            case 20771:
            case 20772: {
                // 20771 and 20772 report a talk result as a ResultBean code that starts at -1. A
                // payload whose text contains Header is decoded with PersonResultBean.DataBeanX,
                // and its Header.Code is used. Otherwise a payload containing Result is read with
                // optInt, which gives 0 when the value is missing or not numeric; with neither,
                // the code stays -1. For example, payload {"Result":2} gives code 2.
                int code = -1;
                Gson gson1 = new Gson();
                TransControlv2ResultBean talkBean = gson1.fromJson(properties, TransControlv2ResultBean.class);
                if (talkBean != null && talkBean.getResultCode() == 0) {
                    String payload = talkBean.getPayload();
                    if (!TextUtils.isEmpty(payload)) {
                        // contains checks the raw text, not the keys, so the word Header anywhere
                        // in the payload, even inside a value, selects the first branch.
                        if (payload.contains("Header")) {
                            code = gson1.fromJson(payload, PersonResultBean.DataBeanX.class).getHeader().getCode();
                        } else if (payload.contains("Result")) {
                            code = new JSONObject(payload).optInt("Result");
                        }
                        ResultBean resultBean = new ResultBean();
                        resultBean.setCode(code);
                        return resultBean;
                    }
                }
                return null;
            }
            case 20773: {
                // 20773 only understands a Result field. A non-empty payload without that text
                // still returns a ResultBean with code -1, while an empty payload or a nonzero
                // wrapper code returns null.
                int code = -1;
                TransControlv2ResultBean talkBean = AppHelper.fromJsonString(properties, TransControlv2ResultBean.class);
                if (talkBean != null && talkBean.getResultCode() == 0) {
                    String payload = talkBean.getPayload();
                    if (!TextUtils.isEmpty(payload)) {
                        if (payload.contains("Result")) {
                            code = new JSONObject(payload).optInt("Result");
                        }
                        ResultBean resultBean = new ResultBean();
                        resultBean.setCode(code);
                        return resultBean;
                    }
                }
                return null;
            }
            case 20815:
                return AppHelper.fromJsonString(properties, LightStrategyBean.class);
            case 20817:
                return AppHelper.fromJsonString(properties, LensConfigBean.class);
            case 20819:
                return AppHelper.fromJsonString(properties, DeviceSetConfigBean.class);
            case 20820:
                return AppHelper.fromJsonString(properties, DeviceConfigAbilityBean.class);
            case 20821:
            case 20825:
                return AppHelper.fromJsonString(properties, ChannelListBean.class);
            case 20829:
                return AppHelper.fromJsonString(properties, RtmpConfigBean.class);
            case 20836: {
                // parse() runs on the decoded NotDisturbBean before it is returned.
                NotDisturbBean bean = AppHelper.fromJsonString(properties, NotDisturbBean.class);
                bean.parse();
                return bean;
            }
            case 20839:
                return AppHelper.fromJsonString(properties, GB28181ConfigBean.class);
            case 20841:
                return AppHelper.fromJsonString(properties, GB28181ParameterBean.class);
            case 20850:
                return AppHelper.fromJsonString(properties, WifiLightConfigResultBean.class);
            case 20852: {
                // 20852 treats the whole string as the data part: it is decoded as
                // VideoManageBean.DataDTO and wrapped in a new VideoManageBean whose result is set
                // to 0 here. This gives callers the same outer shape that 1048706 decodes from a
                // payload.
                VideoManageBean.DataDTO dataDTO = AppHelper.fromJsonString(properties, VideoManageBean.DataDTO.class);
                VideoManageBean videoManageBean = new VideoManageBean();
                videoManageBean.setData(dataDTO);
                videoManageBean.setResult(0);
                return videoManageBean;
            }
            case 20854:
            case 20855:
            case 20856:
            case 20857:
            case 20858:
            case 20859:
            case 20860:
            case 20861:
            case 65577:
            case 65579:
            case 65652:
            case 65654: {
                // Twelve codes share ChannelEcondeAbilityBean. initMap runs only when decoding
                // produced a bean; a null result is returned as is.
                ChannelEcondeAbilityBean channelEcondeAbilityBean = AppHelper.fromJsonString(properties, ChannelEcondeAbilityBean.class);
                if (channelEcondeAbilityBean != null) {
                    channelEcondeAbilityBean.initMap();
                }
                return channelEcondeAbilityBean;
            }
            case 20862:
            case 20863:
            case 20864:
                return AppHelper.fromJsonString(properties, OneKeyDriveBean.class);
            case 20865:
                return AppHelper.fromJsonString(properties, DriveSetBean.class);
            case 20866:
                return AppHelper.fromJsonString(properties, GunBallOSDBean.class);
            case 20868:
            case 20869:
                return AppHelper.fromJsonString(properties, SoundConfigBallBean.class);
            case 20870:
            case 20871:
                return AppHelper.fromJsonString(properties, DriveConfigBallBean.class);
            case 20872:
            case 20887:
                return AppHelper.fromJsonString(properties, BaseConfigBean.class);
            case 20873:
                return AppHelper.fromJsonString(properties, ConfigAbilityBean.class);
            case 20874:
                // 20874 decodes the whole string as PTZ2Bean.DataDTO, the inner part only, whereas
                // 1048722 decodes a full PTZ2Bean from a wrapper payload.
                return AppHelper.fromJsonString(properties, PTZ2Bean.DataDTO.class);
            case 20875:
            case 20877: {
                // 20875 and 20877 do not read properties at all; they always report code 0.
                ResultBean resultBean = new ResultBean();
                resultBean.setCode(0);
                return resultBean;
            }
            case 20878:
                return AppHelper.fromJsonString(properties, GuardBean.class);
            case 20881:
                return AppHelper.fromJsonString(properties, TrajectoryBean.class);
            case 20886:
                return AppHelper.fromJsonString(properties, AutomaticMaintenanceBean.class);
            case 20888:
            case 20889:
                return AppHelper.fromJsonString(properties, UsageSceneBean.class);
            case 65565:
            case 65698:
                return AppHelper.fromJsonString(properties, AliyunRecordFileList.class);
            case 65570: {
                // The Aliyun-shaped ability bean is converted into the app's own
                // LiveViewAbilityBean by calling the conversion method on a fresh instance.
                // Callers therefore receive LiveViewAbilityBean, not the class that was decoded.
                AliyunLiveViewAbilityBean viewAbilityBean = AppHelper.fromJsonString(properties, AliyunLiveViewAbilityBean.class);
                LiveViewAbilityBean liveViewAbilityBean = new LiveViewAbilityBean();
                liveViewAbilityBean.aliyunLiveViewAbilityBeanToLiveViewAbilityBean(viewAbilityBean);
                return liveViewAbilityBean;
            }
            case 65574:
            case 65650:
            case 65655: {
                // Channel ability codes use the same two-step conversion, returning
                // ChannelAbilityBean built from the decoded AliyunChannelAbilityBean.
                AliyunChannelAbilityBean channelAbilityBean = AppHelper.fromJsonString(properties, AliyunChannelAbilityBean.class);
                ChannelAbilityBean abilityBean1 = new ChannelAbilityBean();
                abilityBean1.aliyunChannelAbilityBeanToChannelAbilityBean(channelAbilityBean);
                return abilityBean1;
            }
            case 65575:
            case 65578:
            case 65651:
            case 65653:
                return AppHelper.fromJsonString(properties, AliyunChannelEncodeBean.class);
            case 65580: {
                // parseRecordSched runs only when the bean exists and its RecordSched text is
                // non-empty. Otherwise the bean is returned without that step, or null is
                // returned.
                RecordPlanBean recordPlanBean = AppHelper.fromJsonString(properties, RecordPlanBean.class);
                if (recordPlanBean != null && !TextUtils.isEmpty(recordPlanBean.getRecordSched())) {
                    recordPlanBean.parseRecordSched();
                }
                return recordPlanBean;
            }
            case 65582: {
                // Converts to DeviceAbilityBean like the live-view case, but checks the decoded
                // bean first and returns null when decoding gave none; 65583 below does the same
                // for base info.
                AliyunDeviceAbilityBean abilityBean = AppHelper.fromJsonString(properties, AliyunDeviceAbilityBean.class);
                if (abilityBean != null) {
                    DeviceAbilityBean deviceAbilityBean = new DeviceAbilityBean();
                    deviceAbilityBean.AliyunDeviceAbilityBeanToDeviceAbilityBean(abilityBean);
                    return deviceAbilityBean;
                }
                return null;
            }
            case 65583: {
                AliyunBaseInfoAbilityBean baseInfoAbilityBean = AppHelper.fromJsonString(properties, AliyunBaseInfoAbilityBean.class);
                if (baseInfoAbilityBean != null) {
                    BaseInfoAbilityBean infoAbilityBean = new BaseInfoAbilityBean();
                    infoAbilityBean.AliyunBaseInfoAbilityBeanToBaseInfoAbilityBean(baseInfoAbilityBean);
                    return infoAbilityBean;
                }
                return null;
            }
            case 65584:
            case 69888:
                return AppHelper.fromJsonString(properties, DeviceBaseInfoBean.class);
            case 65586:
                return AppHelper.fromJsonString(properties, ChannelListInfoBean.class);
            case 65588:
                return AppHelper.fromJsonString(properties, NetCardInfoBean.class);
            case 65590:
                return AppHelper.fromJsonString(properties, TimeSetBean.class);
            case 65618:
                return AppHelper.fromJsonString(properties, QueryByMonthBean.class);
            case 65636:
                return AppHelper.fromJsonString(properties, FirmwareUpgradeCheckBean.class);
            case 65637:
                return AppHelper.fromJsonString(properties, FirmwareUpgradeProgressBean.class);
            case 65649: {
                // The start and stop days each need parseMonthWeekDay and then parseTime. Any
                // exception in those calls, such as a missing StartDay or StopDay, is caught, and
                // the bean is returned as decoded, so later steps may not have run. The result is
                // null only when decoding itself gave null.
                DaylightSavingTimeBean daylightSavingTimeBean = AppHelper.fromJsonString(properties, DaylightSavingTimeBean.class);
                try {
                    daylightSavingTimeBean.getStartDay().parseMonthWeekDay();
                    daylightSavingTimeBean.getStartDay().parseTime();
                    daylightSavingTimeBean.getStopDay().parseMonthWeekDay();
                    daylightSavingTimeBean.getStopDay().parseTime();
                    return daylightSavingTimeBean;
                } catch (Exception e) {
                    return daylightSavingTimeBean;
                }
            }
            case 65656:
                return AppHelper.fromJsonString(properties, NetCardCollectionBean.class);
            case 65657:
                return AppHelper.fromJsonString(properties, ChargeStateBean.class);
            case 65667:
                return AppHelper.fromJsonString(properties, MirrorFlipbean.class);
            case 65673: {
                // 65673 picks the OSD text from Data, preferring OSD over OSDLattice when both
                // exist. With neither key, an empty string reaches Gson, which returns null.
                JsonObject osdJsonObject1 = AppHelper.fromJsonString(properties, JsonObject.class);
                if (osdJsonObject1.has("ResultCode") && osdJsonObject1.get("ResultCode").getAsInt() == 0) {
                    String payloadStr = osdJsonObject1.get("Payload").getAsString();
                    Gson gson5 = new Gson();
                    try {
                        JSONObject data = new JSONObject(payloadStr).getJSONObject("Data");
                        String OSDStr = "";
                        if (data.has("OSD")) {
                            OSDStr = data.getString("OSD");
                        } else if (data.has("OSDLattice")) {
                            OSDStr = data.getString("OSDLattice");
                        }
                        return gson5.fromJson(OSDStr, IpcOSDBean.class);
                    } catch (JSONException e) {
                        e.printStackTrace();
                        return null;
                    }
                }
                return null;
            }
            case 65686: {
                // Envelope route again: ResultCode 0, then Payload.Data decoded into the NVR
                // child-device info.
                JsonObject deviceBaseInfoObj = AppHelper.fromJsonString(properties, JsonObject.class);
                if (deviceBaseInfoObj.has("ResultCode") && deviceBaseInfoObj.get("ResultCode").getAsInt() == 0) {
                    String payloadStr = deviceBaseInfoObj.get("Payload").getAsString();
                    Gson gson1 = new Gson();
                    try {
                        return gson1.fromJson(new JSONObject(payloadStr).getJSONObject("Data").toString(), NVRChildDeviceInfoBean.class);
                    } catch (JSONException e) {
                        e.printStackTrace();
                        return null;
                    }
                }
                return null;
            }
            case 65689: {
                // Like the other envelope cases, but the catch takes any Exception, so a Gson
                // syntax error in Data also gives null instead of escaping.
                JsonObject cruiseTypeObj = AppHelper.fromJsonString(properties, JsonObject.class);
                if (cruiseTypeObj.has("ResultCode") && cruiseTypeObj.get("ResultCode").getAsInt() == 0) {
                    String payloadStr = cruiseTypeObj.get("Payload").getAsString();
                    Gson gson = new Gson();
                    try {
                        return gson.fromJson(new JSONObject(payloadStr).getJSONObject("Data").toString(), CruiseListBean.class);
                    } catch (Exception e) {
                        e.printStackTrace();
                        return null;
                    }
                }
                return null;
            }
            case 65690:
            case 65692:
            case 65693: {
                // Three preset and cruise codes check ResultCode 0 and then decode the Payload
                // string itself into Cruise, without narrowing to a Data object.
                JsonObject presetListObj = AppHelper.fromJsonString(properties, JsonObject.class);
                if (presetListObj.has("ResultCode") && presetListObj.get("ResultCode").getAsInt() == 0) {
                    return AppHelper.fromJsonString(presetListObj.get("Payload").getAsString(), Cruise.class);
                }
                return null;
            }
            case 65699:
                return AppHelper.fromJsonString(properties, PreQueryRecordListBean.class);
            case 65709: {
                // Envelope route with Payload.Data decoded into MicrophoneVolumeBean.
                JsonObject volumeObj = AppHelper.fromJsonString(properties, JsonObject.class);
                if (volumeObj.has("ResultCode") && volumeObj.get("ResultCode").getAsInt() == 0) {
                    String payloadStr = volumeObj.get("Payload").getAsString();
                    Gson gson = new Gson();
                    try {
                        return gson.fromJson(new JSONObject(payloadStr).getJSONObject("Data").toString(), MicrophoneVolumeBean.class);
                    } catch (JSONException e) {
                        e.printStackTrace();
                        return null;
                    }
                }
                return null;
            }
            case 65711: {
                // After Data is decoded, parseAlarmTime and then parseMotionScope run on a
                // non-null bean. The variable is declared outside the try so the catch can return
                // it. A JSONException from reading Payload or Data happens before it is assigned,
                // so in that case null is returned.
                JsonObject motionObj = AppHelper.fromJsonString(properties, JsonObject.class);
                if (motionObj.has("ResultCode") && motionObj.get("ResultCode").getAsInt() == 0) {
                    String payloadStr = motionObj.get("Payload").getAsString();
                    Gson gson = new Gson();
                    MotionDetectionBean motionDetectionBean = null;
                    try {
                        motionDetectionBean = gson.fromJson(new JSONObject(payloadStr).getJSONObject("Data").toString(), MotionDetectionBean.class);
                        if (motionDetectionBean != null) {
                            motionDetectionBean.parseAlarmTime();
                            motionDetectionBean.parseMotionScope();
                        }
                        return motionDetectionBean;
                    } catch (JSONException e) {
                        e.printStackTrace();
                        return motionDetectionBean;
                    }
                }
                return null;
            }
            case 65713: {
                // Unlike 20590, the Header key is checked with has before Code is read, so a
                // payload without Header falls through to null without an exception. Code must be
                // 0 for Data to be decoded into DriveSetBean.
                JsonObject driveObj = AppHelper.fromJsonString(properties, JsonObject.class);
                if (driveObj.has("ResultCode") && driveObj.get("ResultCode").getAsInt() == 0) {
                    String payloadStr = driveObj.get("Payload").getAsString();
                    Gson gson1 = new Gson();
                    try {
                        JSONObject jsonObject = new JSONObject(payloadStr);
                        if (jsonObject.has("Header") && jsonObject.getJSONObject("Header").getInt("Code") == 0) {
                            return gson1.fromJson(jsonObject.getJSONObject("Data").toString(), DriveSetBean.class);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        return null;
                    }
                }
                return null;
            }
            case 65717: {
                Gson gson4 = new Gson();
                // Wrapper route; the payload is decoded as GetDriveResultBean.
                TransControlv2ResultBean driveResultBean = gson4.fromJson(properties, TransControlv2ResultBean.class);
                if (driveResultBean != null && driveResultBean.getResultCode() == 0) {
                    String payload = driveResultBean.getPayload();
                    if (!TextUtils.isEmpty(payload)) {
                        return gson4.fromJson(payload, GetDriveResultBean.class);
                    }
                }
                return null;
            }
            case 65792: {
                Gson gson = new Gson();
                // Wrapper route into PersonBean.
                TransControlv2ResultBean personBean = gson.fromJson(properties, TransControlv2ResultBean.class);
                if (personBean != null && personBean.getResultCode() == 0) {
                    String payload = personBean.getPayload();
                    if (!TextUtils.isEmpty(payload)) {
                        return gson.fromJson(payload, PersonBean.class);
                    }
                }
                return null;
            }
            case 65793:
            case 65796:
            case 65800:
            case 65808:
            case 65921:
            case 65925:
                // Six codes decode the whole string as PersonResultBean directly, without a
                // wrapper check.
                return AppHelper.fromJsonString(properties, PersonResultBean.class);
            case 65794: {
                Gson gson = new Gson();
                // Wrapper route into PersonSoundBean.
                TransControlv2ResultBean control = gson.fromJson(properties, TransControlv2ResultBean.class);
                if (control != null && control.getResultCode() == 0) {
                    String payload = control.getPayload();
                    if (!TextUtils.isEmpty(payload)) {
                        return gson.fromJson(payload, PersonSoundBean.class);
                    }
                }
                return null;
            }
            case 65795:
            case 65801:
            case 65926: {
                Gson gson = new Gson();
                // Three codes share the wrapper route into PersonLinkBean.
                TransControlv2ResultBean controlBean = gson.fromJson(properties, TransControlv2ResultBean.class);
                if (controlBean != null && controlBean.getResultCode() == 0) {
                    String payload = controlBean.getPayload();
                    if (!TextUtils.isEmpty(payload)) {
                        return gson.fromJson(payload, PersonLinkBean.class);
                    }
                }
                return null;
            }
            case 65799: {
                Gson gson = new Gson();
                // Wrapper route into EbikeParam.
                TransControlv2ResultBean ebikeBean = gson.fromJson(properties, TransControlv2ResultBean.class);
                if (ebikeBean != null && ebikeBean.getResultCode() == 0) {
                    String payload = ebikeBean.getPayload();
                    if (!TextUtils.isEmpty(payload)) {
                        return gson.fromJson(payload, EbikeParam.class);
                    }
                }
                return null;
            }
            case 65809: {
                // 65809 reduces the payload to a yes/no code, and a nonzero Result is passed on as
                // the code. With Result 0, or absent since optInt defaults to 0, code 0 means some
                // entry in Data.List has a DetectPerson key and 1 means none does. For example, a
                // List of [{"EBike":{}},{"DetectPerson":{}}] gives 0. Any parsing error also gives
                // 1, while a failed wrapper or empty payload gives null.
                TransControlv2ResultBean transControlv2ResultBean2 = AppHelper.fromJsonString(properties, TransControlv2ResultBean.class);
                if (transControlv2ResultBean2 != null && transControlv2ResultBean2.getResultCode() == 0) {
                    String payload = transControlv2ResultBean2.getPayload();
                    if (!TextUtils.isEmpty(payload)) {
                        try {
                            JSONObject jsonObject = new JSONObject(payload);
                            int result = jsonObject.optInt("Result");
                            if (result != 0) {
                                ResultBean resultBean = new ResultBean();
                                resultBean.setCode(result);
                                return resultBean;
                            }
                            JSONArray list = jsonObject.getJSONObject("Data").getJSONArray("List");
                            // code 0 when any entry supports person detection, else 1
                            for (int i = 0; i < list.length(); i++) {
                                // has only tests for the key, so an entry whose DetectPerson value
                                // is false or empty still counts as support.
                                if (list.getJSONObject(i).has("DetectPerson")) {
                                    ResultBean resultBean = new ResultBean();
                                    resultBean.setCode(0);
                                    return resultBean;
                                }
                            }
                            ResultBean resultBean = new ResultBean();
                            resultBean.setCode(1);
                            return resultBean;
                        } catch (Exception ex) {
                            ex.printStackTrace();
                            ResultBean resultBean = new ResultBean();
                            resultBean.setCode(1);
                            return resultBean;
                        }
                    }
                }
                return null;
            }
            case 65810:
            case 1048848: {
                // Same decision as 65809, but it looks for an EBike key; it is shared by 65810 and
                // 1048848. A missing Data or List lands in the catch and gives 1.
                TransControlv2ResultBean transControlv2ResultBean3 = AppHelper.fromJsonString(properties, TransControlv2ResultBean.class);
                if (transControlv2ResultBean3 != null && transControlv2ResultBean3.getResultCode() == 0) {
                    String payload = transControlv2ResultBean3.getPayload();
                    if (!TextUtils.isEmpty(payload)) {
                        try {
                            JSONObject jsonObject = new JSONObject(payload);
                            int result = jsonObject.optInt("Result");
                            if (result != 0) {
                                ResultBean resultBean = new ResultBean();
                                resultBean.setCode(result);
                                return resultBean;
                            }
                            JSONArray list = jsonObject.getJSONObject("Data").getJSONArray("List");
                            // code 0 when any entry supports e-bike detection, else 1
                            for (int i = 0; i < list.length(); i++) {
                                if (list.getJSONObject(i).has("EBike")) {
                                    ResultBean resultBean = new ResultBean();
                                    resultBean.setCode(0);
                                    return resultBean;
                                }
                            }
                            ResultBean resultBean = new ResultBean();
                            resultBean.setCode(1);
                            return resultBean;
                        } catch (Exception ex) {
                            ex.printStackTrace();
                            ResultBean resultBean = new ResultBean();
                            resultBean.setCode(1);
                            return resultBean;
                        }
                    }
                }
                return null;
            }
            case 65859: {
                Gson gson = new Gson();
                // Wrapper route into AudioBean.
                TransControlv2ResultBean audioResultBean = gson.fromJson(properties, TransControlv2ResultBean.class);
                if (audioResultBean != null && audioResultBean.getResultCode() == 0) {
                    String payload = audioResultBean.getPayload();
                    if (!TextUtils.isEmpty(payload)) {
                        return gson.fromJson(payload, AudioBean.class);
                    }
                }
                return null;
            }
            case 65860:
            case 66562:
            case 66563: {
                // These LED codes only need a successful wrapper with a non-empty payload. The
                // payload contents are not read, and the returned code is the wrapper's result
                // code, which is 0 on this path.
                TransControlv2ResultBean ledControl2dBean = AppHelper.fromJsonString(properties, TransControlv2ResultBean.class);
                if (ledControl2dBean != null && ledControl2dBean.getResultCode() == 0
                        && !TextUtils.isEmpty(ledControl2dBean.getPayload())) {
                    ResultBean resultBean1 = new ResultBean();
                    resultBean1.setCode(ledControl2dBean.getResultCode());
                    return resultBean1;
                }
                return null;
            }
            case 65907:
                return AppHelper.fromJsonString(properties, QueryMessageStatusBean.class);
            case 65920: {
                Gson gson = new Gson();
                TransControlv2ResultBean codeBean3 = gson.fromJson(properties, TransControlv2ResultBean.class);
                if (codeBean3 != null && codeBean3.getResultCode() == 0) {
                    String payload = codeBean3.getPayload();
                    if (!TextUtils.isEmpty(payload)) {
                        return gson.fromJson(payload, VoiceLinkTimeBean.class);
                    }
                }
                return null;
            }
            case 65922: {
                Gson gson = new Gson();
                // ResList arrives as a JSON array and is re-encoded as a string for the bean
                String newStr = null;
                try {
                    // For input such as {"ResultCode":0,"ResList":[...]}, a new object is built
                    // holding the same ResultCode and ResList turned into its JSON text, so the
                    // bean receives ResList as a string. When ResList is already a string, or
                    // either key is missing, newStr stays null.
                    JSONObject jsonObject = new JSONObject(properties);
                    if (jsonObject.has("ResultCode") && jsonObject.has("ResList")
                            && jsonObject.get("ResList") instanceof JSONArray) {
                        JSONObject jsonObject1 = new JSONObject();
                        jsonObject1.put("ResultCode", jsonObject.get("ResultCode"));
                        jsonObject1.put("ResList", jsonObject.get("ResList").toString());
                        newStr = jsonObject1.toString();
                    }
                } catch (Exception ex) {
                    // fall back to the original string
                    newStr = null;
                }
                // TextUtils.isEmpty treats a null newStr as empty, so the original properties
                // string is decoded whenever no rewrite took place.
                return gson.fromJson(!TextUtils.isEmpty(newStr) ? newStr : properties, VoiceConfigBean.class);
            }
            case 65923: {
                // 65923 returns the wrapper's result code whatever it is, including nonzero
                // values, and never reads the payload. It gives null only when decoding yields no
                // wrapper.
                TransControlv2ResultBean codeBean2 = AppHelper.fromJsonString(properties, TransControlv2ResultBean.class);
                if (codeBean2 != null) {
                    ResultBean resultBean = new ResultBean();
                    resultBean.setCode(codeBean2.getResultCode());
                    return resultBean;
                }
                return null;
            }
            case 65924: {
                // 65924 builds the list of alarm types that can be linked to a voice prompt. Each
                // entry of Data.List is checked for a fixed set of keys, and each key found adds
                // one AlarmLinkBean with a localized label, time type 1, unchecked state and a
                // DetectLinkType code. Beans follow the order of the checks within each entry and
                // the order of entries, and nothing removes repeats across entries.
                TransControlv2ResultBean codeBean4 = AppHelper.fromJsonString(properties, TransControlv2ResultBean.class);
                if (codeBean4 != null && codeBean4.getResultCode() == 0) {
                    String payload = codeBean4.getPayload();
                    if (!TextUtils.isEmpty(payload)) {
                        try {
                            JSONObject jsonObject = new JSONObject(payload);
                            // Any nonzero Result collapses to resultcode 1, so the original value
                            // is not kept. optInt gives 0 when Result is missing, which continues
                            // to the list.
                            int result = jsonObject.optInt("Result");
                            if (result != 0) {
                                VoiceAlarmLinkBean bean2 = new VoiceAlarmLinkBean();
                                bean2.setResultcode(1);
                                return bean2;
                            }
                            JSONObject data = jsonObject.getJSONObject("Data");
                            JSONArray list = data.getJSONArray("List");
                            ArrayList<VoiceAlarmLinkBean.AlarmLinkBean> alarmLinkBeans = new ArrayList<>();
                            for (int i = 0; i < list.length(); i++) {
                                JSONObject jsonObject1 = list.getJSONObject(i);
                                VoiceAlarmLinkBean.AlarmLinkBean alarmLinkBean = new VoiceAlarmLinkBean.AlarmLinkBean();
                                // Labels come from string resources through SeeApplication's
                                // resources context, so this branch needs that context available.
                                // The first match uses the instance made before the checks, and
                                // each later match creates its own, so list items are never
                                // shared. For example, an entry with CounterWire and EBike adds
                                // type 1 then type 21.
                                if (jsonObject1.has("CounterWire")) {
                                    alarmLinkBean.setAlarm(SeeApplication.getResourcesContext().getResources().getString(R.string.voice_string1));
                                    alarmLinkBean.setAlarmTimeType(1);
                                    alarmLinkBean.setDetectLinkType(1);
                                    alarmLinkBean.setCheck(false);
                                    alarmLinkBeans.add(alarmLinkBean);
                                }
                                if (jsonObject1.has("DetectWire")) {
                                    alarmLinkBean = new VoiceAlarmLinkBean.AlarmLinkBean();
                                    alarmLinkBean.setAlarm(SeeApplication.getResourcesContext().getResources().getString(R.string.voice_string2));
                                    alarmLinkBean.setAlarmTimeType(1);
                                    alarmLinkBean.setDetectLinkType(2);
                                    alarmLinkBean.setCheck(false);
                                    alarmLinkBeans.add(alarmLinkBean);
                                }

                                // DetectRegion and ElectronFence map to the same type 3 and
                                // produce a single bean even when both keys are present.
                                if (jsonObject1.has("DetectRegion") || jsonObject1.has("ElectronFence")) {
                                    alarmLinkBean = new VoiceAlarmLinkBean.AlarmLinkBean();
                                    alarmLinkBean.setAlarm(SeeApplication.getResourcesContext().getResources().getString(R.string.voice_string4));
                                    alarmLinkBean.setAlarmTimeType(1);
                                    alarmLinkBean.setDetectLinkType(3);
                                    alarmLinkBean.setCheck(false);
                                    alarmLinkBeans.add(alarmLinkBean);
                                }
                                if (jsonObject1.has("ObjectRegion")) {
                                    alarmLinkBean = new VoiceAlarmLinkBean.AlarmLinkBean();
                                    alarmLinkBean.setAlarm(SeeApplication.getResourcesContext().getResources().getString(R.string.voice_string5));
                                    alarmLinkBean.setAlarmTimeType(1);
                                    alarmLinkBean.setDetectLinkType(4);
                                    alarmLinkBean.setCheck(false);
                                    alarmLinkBeans.add(alarmLinkBean);
                                }
                                if (jsonObject1.has("SoundDetect")) {
                                    alarmLinkBean = new VoiceAlarmLinkBean.AlarmLinkBean();
                                    alarmLinkBean.setAlarm(SeeApplication.getResourcesContext().getResources().getString(R.string.voice_string15));
                                    alarmLinkBean.setAlarmTimeType(1);
                                    alarmLinkBean.setDetectLinkType(5);
                                    alarmLinkBean.setCheck(false);
                                    alarmLinkBeans.add(alarmLinkBean);
                                }
                                if (jsonObject1.has("SmartMotion")) {
                                    alarmLinkBean = new VoiceAlarmLinkBean.AlarmLinkBean();
                                    alarmLinkBean.setAlarm(SeeApplication.getResourcesContext().getResources().getString(R.string.voice_string11));
                                    alarmLinkBean.setAlarmTimeType(1);
                                    alarmLinkBean.setDetectLinkType(6);
                                    alarmLinkBean.setCheck(false);
                                    alarmLinkBeans.add(alarmLinkBean);
                                }
                                if (jsonObject1.has("VideoDiagnose")) {
                                    alarmLinkBean = new VoiceAlarmLinkBean.AlarmLinkBean();
                                    alarmLinkBean.setAlarm(SeeApplication.getResourcesContext().getResources().getString(R.string.voice_string14));
                                    alarmLinkBean.setAlarmTimeType(1);
                                    alarmLinkBean.setDetectLinkType(7);
                                    alarmLinkBean.setCheck(false);
                                    alarmLinkBeans.add(alarmLinkBean);
                                }
                                if (jsonObject1.has("DetectFire")) {
                                    alarmLinkBean = new VoiceAlarmLinkBean.AlarmLinkBean();
                                    alarmLinkBean.setAlarm(SeeApplication.getResourcesContext().getResources().getString(R.string.voice_string13));
                                    alarmLinkBean.setAlarmTimeType(1);
                                    alarmLinkBean.setDetectLinkType(8);
                                    alarmLinkBean.setCheck(false);
                                    alarmLinkBeans.add(alarmLinkBean);
                                }
                                if (jsonObject1.has("DetectPlate")) {
                                    alarmLinkBean = new VoiceAlarmLinkBean.AlarmLinkBean();
                                    alarmLinkBean.setAlarm(SeeApplication.getResourcesContext().getResources().getString(R.string.voice_string12));
                                    alarmLinkBean.setAlarmTimeType(1);
                                    alarmLinkBean.setDetectLinkType(9);
                                    alarmLinkBean.setCheck(false);
                                    alarmLinkBeans.add(alarmLinkBean);
                                }
                                if (jsonObject1.has("DetectFace")) {
                                    alarmLinkBean = new VoiceAlarmLinkBean.AlarmLinkBean();
                                    alarmLinkBean.setAlarm(SeeApplication.getResourcesContext().getResources().getString(R.string.voice_string16));
                                    alarmLinkBean.setAlarmTimeType(1);
                                    alarmLinkBean.setDetectLinkType(10);
                                    alarmLinkBean.setCheck(false);
                                    alarmLinkBeans.add(alarmLinkBean);
                                }
                                if (jsonObject1.has("Retrograde")) {
                                    alarmLinkBean = new VoiceAlarmLinkBean.AlarmLinkBean();
                                    alarmLinkBean.setAlarm(SeeApplication.getResourcesContext().getResources().getString(R.string.voice_string7));
                                    alarmLinkBean.setAlarmTimeType(1);
                                    alarmLinkBean.setDetectLinkType(11);
                                    alarmLinkBean.setCheck(false);
                                    alarmLinkBeans.add(alarmLinkBean);
                                }
                                if (jsonObject1.has("HighDensity")) {
                                    alarmLinkBean = new VoiceAlarmLinkBean.AlarmLinkBean();
                                    alarmLinkBean.setAlarm(SeeApplication.getResourcesContext().getResources().getString(R.string.voice_string8));
                                    alarmLinkBean.setAlarmTimeType(1);
                                    alarmLinkBean.setDetectLinkType(12);
                                    alarmLinkBean.setCheck(false);
                                    alarmLinkBeans.add(alarmLinkBean);
                                }
                                if (jsonObject1.has("MaxHeight")) {
                                    alarmLinkBean = new VoiceAlarmLinkBean.AlarmLinkBean();
                                    alarmLinkBean.setAlarm(SeeApplication.getResourcesContext().getResources().getString(R.string.voice_string9));
                                    alarmLinkBean.setAlarmTimeType(1);
                                    alarmLinkBean.setDetectLinkType(13);
                                    alarmLinkBean.setCheck(false);
                                    alarmLinkBeans.add(alarmLinkBean);
                                }
                                // ScenceChange maps to type 15. Across this loop the codes used
                                // are 1 to 13, 15, 16, 17 and 21, so type 14 is never produced.
                                if (jsonObject1.has("ScenceChange")) {
                                    alarmLinkBean = new VoiceAlarmLinkBean.AlarmLinkBean();
                                    alarmLinkBean.setAlarm(SeeApplication.getResourcesContext().getResources().getString(R.string.voice_string10));
                                    alarmLinkBean.setAlarmTimeType(1);
                                    alarmLinkBean.setDetectLinkType(15);
                                    alarmLinkBean.setCheck(false);
                                    alarmLinkBeans.add(alarmLinkBean);
                                }
                                if (jsonObject1.has("DetectPerson")) {
                                    alarmLinkBean = new VoiceAlarmLinkBean.AlarmLinkBean();
                                    alarmLinkBean.setAlarm(SeeApplication.getResourcesContext().getResources().getString(R.string.voice_string17));
                                    alarmLinkBean.setAlarmTimeType(1);
                                    alarmLinkBean.setDetectLinkType(16);
                                    alarmLinkBean.setCheck(false);
                                    alarmLinkBeans.add(alarmLinkBean);
                                }
                                if (jsonObject1.has("DetectAbsent")) {
                                    alarmLinkBean = new VoiceAlarmLinkBean.AlarmLinkBean();
                                    alarmLinkBean.setAlarm(SeeApplication.getResourcesContext().getResources().getString(R.string.voice_string18));
                                    alarmLinkBean.setAlarmTimeType(1);
                                    alarmLinkBean.setDetectLinkType(17);
                                    alarmLinkBean.setCheck(false);
                                    alarmLinkBeans.add(alarmLinkBean);
                                }
                                if (jsonObject1.has("EBike")) {
                                    alarmLinkBean = new VoiceAlarmLinkBean.AlarmLinkBean();
                                    alarmLinkBean.setAlarm(SeeApplication.getResourcesContext().getResources().getString(R.string.voice_string19));
                                    alarmLinkBean.setAlarmTimeType(1);
                                    alarmLinkBean.setDetectLinkType(21);
                                    alarmLinkBean.setCheck(false);
                                    alarmLinkBeans.add(alarmLinkBean);
                                }
                            }
                            // resultcode 0 is returned even when no entry matched; the list is
                            // then empty, which callers can tell apart by its size.
                            VoiceAlarmLinkBean bean2 = new VoiceAlarmLinkBean();
                            bean2.setResultcode(0);
                            bean2.setAlarmLinkList(alarmLinkBeans);
                            return bean2;

                        } catch (Exception ex) {
                            // Any exception, including a missing Data or List or a failed resource
                            // lookup, gives resultcode 1 with no list, so beans built so far are
                            // dropped.
                            ex.printStackTrace();
                            VoiceAlarmLinkBean bean2 = new VoiceAlarmLinkBean();
                            bean2.setResultcode(1);
                            return bean2;
                        }
                    }
                }
                return null;
            }
            case 66306: {
                Gson gson = new Gson();
                // Wrapper route into the disk format progress bean; 66310 below does the same for
                // the NVR variant.
                TransControlv2ResultBean transControlv2ResultBean = gson.fromJson(properties, TransControlv2ResultBean.class);
                if (transControlv2ResultBean != null && transControlv2ResultBean.getResultCode() == 0) {
                    String payload = transControlv2ResultBean.getPayload();
                    if (!TextUtils.isEmpty(payload)) {
                        return gson.fromJson(payload, DiskFormatProgressBean.class);

                    }
                }
                return null;
            }
            case 66310: {
                Gson gson = new Gson();
                TransControlv2ResultBean trans = gson.fromJson(properties, TransControlv2ResultBean.class);
                if (trans != null && trans.getResultCode() == 0) {
                    String payload = trans.getPayload();
                    if (!TextUtils.isEmpty(payload)) {
                        return gson.fromJson(payload, DiskFormatProgress4NVRBean.class);

                    }
                }
                return null;
            }
            case 66560: {
                // 66560 returns a ResultBean with code 1 only when Data.DeviceTypeString contains
                // ipc_guard. Any other type string, an empty one, or a failed wrapper gives null,
                // so the result works as a present-or-absent flag rather than as a code.
                TransControlv2ResultBean controlv2ResultBean2 = AppHelper.fromJsonString(properties, TransControlv2ResultBean.class);
                if (controlv2ResultBean2 != null && controlv2ResultBean2.getResultCode() == 0) {
                    String payload = controlv2ResultBean2.getPayload();
                    if (!TextUtils.isEmpty(payload)) {
                        try {
                            JSONObject jsonObject2 = new JSONObject(payload);
                            JSONObject data = jsonObject2.getJSONObject("Data");
                            String deviceTypeString = data.optString("DeviceTypeString");
                            if (!TextUtils.isEmpty(deviceTypeString) && deviceTypeString.contains("ipc_guard")) {
                                ResultBean resultBean1 = new ResultBean();
                                resultBean1.setCode(1);
                                return resultBean1;
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            return null;
                        }
                    }
                }
                return null;
            }
            case 66561: {
                Gson gson = new Gson();
                // Wrapper route into AlarmGetBean.
                TransControlv2ResultBean controlv2ResultBean3 = gson.fromJson(properties, TransControlv2ResultBean.class);
                if (controlv2ResultBean3 != null && controlv2ResultBean3.getResultCode() == 0) {
                    String payload = controlv2ResultBean3.getPayload();
                    if (!TextUtils.isEmpty(payload)) {
                        return gson.fromJson(payload, AlarmGetBean.class);
                    }
                }
                return null;
            }
            case 1048704:
                return AppHelper.fromJsonString(properties, WifIChangeBean.class);
            case 1048705:
                return AppHelper.fromJsonString(properties, FacePicBean.class);
            case 1048706: {
                // Wrapper route decoding the payload as a full VideoManageBean, outer result
                // included, unlike 20852, which builds that outer part itself.
                Gson gson = new Gson();
                TransControlv2ResultBean sound = gson.fromJson(properties, TransControlv2ResultBean.class);
                if (sound != null && sound.getResultCode() == 0) {
                    String payload = sound.getPayload();
                    if (!TextUtils.isEmpty(payload)) {
                        return gson.fromJson(payload, VideoManageBean.class);
                    }
                }
                return null;
            }
            case 1048707:
            case 1048708:
            case 1048710:
            case 1048712:
            case 1048713:
            case 1048720:
            case 1048724:
            case 1048726:
            case 1048850:
            case 1048852: {
                Gson gson = new Gson();
                // Ten codes share this branch. The payload is decoded as
                // PersonResultBean.DataBeanX, and its Header.Code becomes the ResultBean code, so
                // a device Code of 0 or any other value is passed through unchanged.
                TransControlv2ResultBean ballcodeBean = gson.fromJson(properties, TransControlv2ResultBean.class);
                if (ballcodeBean != null && ballcodeBean.getResultCode() == 0) {
                    String payload = ballcodeBean.getPayload();
                    if (!TextUtils.isEmpty(payload)) {
                        PersonResultBean.DataBeanX dataBeanX = gson.fromJson(payload, PersonResultBean.DataBeanX.class);
                        ResultBean resultBean = new ResultBean();
                        resultBean.setCode(dataBeanX.getHeader().getCode());
                        return resultBean;
                    }
                }
                return null;
            }
            case 1048709: {
                Gson gson = new Gson();
                // Wrapper route into OsdConfigBean.
                TransControlv2ResultBean osdConfigResultBean = gson.fromJson(properties, TransControlv2ResultBean.class);
                if (osdConfigResultBean != null && osdConfigResultBean.getResultCode() == 0) {
                    String payload = osdConfigResultBean.getPayload();
                    if (!TextUtils.isEmpty(payload)) {
                        return gson.fromJson(payload, OsdConfigBean.class);
                    }
                }
                return null;
            }
            case 1048711: {
                Gson gson = new Gson();
                // Wrapper route into AlarmConfigBean.
                TransControlv2ResultBean alarmConfigResultBean = gson.fromJson(properties, TransControlv2ResultBean.class);
                if (alarmConfigResultBean != null && alarmConfigResultBean.getResultCode() == 0) {
                    String payload = alarmConfigResultBean.getPayload();
                    if (!TextUtils.isEmpty(payload)) {
                        return gson.fromJson(payload, AlarmConfigBean.class);
                    }
                }
                return null;
            }
            case 1048722: {
                Gson gson = new Gson();
                // Wrapper route into the full PTZ2Bean, as noted for 20874.
                TransControlv2ResultBean transControlv2ResultBean = gson.fromJson(properties, TransControlv2ResultBean.class);
                if (transControlv2ResultBean != null && transControlv2ResultBean.getResultCode() == 0) {
                    String payload = transControlv2ResultBean.getPayload();
                    if (!TextUtils.isEmpty(payload)) {
                        return gson.fromJson(payload, PTZ2Bean.class);
                    }
                }
                return null;
            }
            case 1048849: {
                Gson gson = new Gson();
                // Wrapper route into VideohideBean.
                TransControlv2ResultBean videohideResultBean = gson.fromJson(properties, TransControlv2ResultBean.class);
                if (videohideResultBean != null && videohideResultBean.getResultCode() == 0) {
                    String payload = videohideResultBean.getPayload();
                    if (!TextUtils.isEmpty(payload)) {
                        return gson.fromJson(payload, VideohideBean.class);
                    }
                }
                return null;
            }
            case 1048851: {
                Gson gson = new Gson();
                // Wrapper route into VideoPersonBean.
                TransControlv2ResultBean controlBean3 = gson.fromJson(properties, TransControlv2ResultBean.class);
                if (controlBean3 != null && controlBean3.getResultCode() == 0) {
                    String payload = controlBean3.getPayload();
                    if (!TextUtils.isEmpty(payload)) {
                        return gson.fromJson(payload, VideoPersonBean.class);
                    }
                }
                return null;
            }
            default:
                // A code not listed yields null, the same value used for failed checks, so an
                // unsupported code and a rejected response look the same to callers.
                return null;
        }
    }


}
