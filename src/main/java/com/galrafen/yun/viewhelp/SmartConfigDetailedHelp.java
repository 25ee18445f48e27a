/*
 * Builds the rows of a smart-detection settings screen and turns stored values into display text.
 * creatTypeList picks which row types a detection kind shows, and in what order, and
 * creatSmartConfigItemBean turns that type list plus an AlarmGeneralConfigBean into
 * SmartConfigItemBean rows. Row titles come mostly from the smart_item string array. The other
 * static methods map numeric or string settings held in ObservableField values or plain strings to
 * localized labels. promptVoiceList is static state shared by every caller, and it must be set
 * through setPromptVoiceList before voiceId can return a voice name.
 */
package com.galrafen.yun.viewhelp;

import androidx.databinding.ObservableField;

import com.alibaba.ailabs.tg.utils.CollectionUtils;
import com.aliyun.alink.linksdk.alcs.jsengine.AliyunRequestHelper;
import com.galrafen.yun.R;
import com.galrafen.yun.bean.AlarmGeneralConfigBean;
import com.galrafen.yun.bean.AudioCfgLinkConfigPersonBean;
import com.galrafen.yun.bean.SmartConfigItemBean;
import com.galrafen.yun.other.SeeApplication;

import java.util.ArrayList;
import java.util.List;

public class SmartConfigDetailedHelp {

    /**
     * Null until setPromptVoiceList runs; while null, voiceId returns an empty string.
     */
    public static List<AudioCfgLinkConfigPersonBean.Audio> promptVoiceList;

    /**
     * Emits at most one row per requested type, in the order given. Types without a branch here,
     * such as type_sleep_detection, produce no row. Titles are read from smart_item by index:
     * index 11 is never read, and index 17 is used for humanoid tracking, so that row needs at
     * least 18 entries in the array.
     */
    public static List<SmartConfigItemBean> creatSmartConfigItemBean(List<SmartConfigItemBean.Type> smartConfigItemBeans, AlarmGeneralConfigBean bean) {
        List<SmartConfigItemBean> smartConfigItemList = new ArrayList<>();
        String[] titles = AliyunRequestHelper.getStringArray(R.array.smart_item);

        SmartConfigItemBean smartConfigItemBean;
        for (SmartConfigItemBean.Type smartConfigItemBean1 : smartConfigItemBeans) {
            if (smartConfigItemBean1 == SmartConfigItemBean.Type.type_enable) {
                // With no alarm-in entries, the enable row uses the general enable flag. A value
                // of 0 breaks out of the loop, so every type after enable is dropped; for example,
                // [enable, sensitivity, set_area] with enable 0 yields only the enable row.
                if (CollectionUtils.isEmpty(bean.getAlarmInBeanList())) {
                    smartConfigItemBean = new SmartConfigItemBean(smartConfigItemBean1, titles[0], bean.getEnable());
                    smartConfigItemList.add(smartConfigItemBean);
                    if (bean.getEnable() == 0) {
                        break;
                    }
                    // The row was already added above, so this skips the shared add at the bottom
                    // that would otherwise add it a second time.
                    continue;
                }
                // With alarm-in entries, the flag comes from the entry at getSelectedAlarmIn,
                // which must be a valid index into that list. This path never stops early, even
                // when the entry is disabled.
                smartConfigItemBean = new SmartConfigItemBean(smartConfigItemBean1, titles[0], bean.getAlarmInBeanList().get(bean.getSelectedAlarmIn()).getEnable());
            } else if (smartConfigItemBean1 == SmartConfigItemBean.Type.type_min_humanoid_pixels) {
                // Unlike the other rows, this title comes from a separate string resource rather
                // than the smart_item array; the size is stored as text.
                smartConfigItemBean = new SmartConfigItemBean(smartConfigItemBean1, SeeApplication.getResourcesContext().getString(R.string.smart_string_person_min), bean.getMinSize() + "");
            } else if (smartConfigItemBean1 == SmartConfigItemBean.Type.type_sensitivity) {
                smartConfigItemBean = new SmartConfigItemBean(smartConfigItemBean1, titles[1], bean.getSensitivity() + "");
            } else if (smartConfigItemBean1 == SmartConfigItemBean.Type.type_set_area) {
                // Area and linkage rows carry only a title, with no value.
                smartConfigItemBean = new SmartConfigItemBean(smartConfigItemBean1, titles[2]);
            } else if (smartConfigItemBean1 == SmartConfigItemBean.Type.type_general_linkage_set) {
                smartConfigItemBean = new SmartConfigItemBean(smartConfigItemBean1, titles[3]);
            } else if (smartConfigItemBean1 == SmartConfigItemBean.Type.type_lighting_linkage_set) {
                smartConfigItemBean = new SmartConfigItemBean(smartConfigItemBean1, titles[4]);
            } else if (smartConfigItemBean1 == SmartConfigItemBean.Type.type_sound_linkage_set) {
                smartConfigItemBean = new SmartConfigItemBean(smartConfigItemBean1, titles[5]);
            } else if (smartConfigItemBean1 == SmartConfigItemBean.Type.type_detection_target) {
                // The detection-target row holds two flags, one for vehicles and one for people.
                smartConfigItemBean = new SmartConfigItemBean(smartConfigItemBean1, titles[6], bean.getTargetTypeCar(), bean.getTargetTypePeople());
            } else if (smartConfigItemBean1 == SmartConfigItemBean.Type.type_enable_humanoid_tracking) {
                smartConfigItemBean = new SmartConfigItemBean(smartConfigItemBean1, titles[17], bean.getPersonTrack());
            } else if (smartConfigItemBean1 == SmartConfigItemBean.Type.type_video_stream_overlay_detection_frame) {
                smartConfigItemBean = new SmartConfigItemBean(smartConfigItemBean1, titles[7], bean.getRectOnVideo());
            }
            else if (smartConfigItemBean1 == SmartConfigItemBean.Type.type_length_stay) {
                smartConfigItemBean = new SmartConfigItemBean(smartConfigItemBean1, titles[8], bean.getStayTime() + "");
            } else if (smartConfigItemBean1 == SmartConfigItemBean.Type.type_leave_time) {
                smartConfigItemBean = new SmartConfigItemBean(smartConfigItemBean1, titles[9], bean.getAbsentTime() + "");
            } else if (smartConfigItemBean1 == SmartConfigItemBean.Type.type_min_number_people_duty) {
                smartConfigItemBean = new SmartConfigItemBean(smartConfigItemBean1, titles[10], bean.getMinPresentNumber() + "");
            } else if (smartConfigItemBean1 == SmartConfigItemBean.Type.type_violation_ime) {
                smartConfigItemBean = new SmartConfigItemBean(smartConfigItemBean1, titles[12], bean.getParkingTime() + "");
            } else if (smartConfigItemBean1 == SmartConfigItemBean.Type.type_alarm_in_parameter) {
                smartConfigItemBean = new SmartConfigItemBean(smartConfigItemBean1, titles[13]);
            } else if (smartConfigItemBean1 == SmartConfigItemBean.Type.type_serial_number) {
                // Serial number, name and trigger level exist only per alarm input, so these three
                // rows are left out when the list is empty.
                if (CollectionUtils.isEmpty(bean.getAlarmInBeanList())) {
                    continue;
                }
                smartConfigItemBean = new SmartConfigItemBean(smartConfigItemBean1, titles[14], "" + bean.getAlarmInBeanList().get(bean.getSelectedAlarmIn()).getNo());
            } else if (smartConfigItemBean1 == SmartConfigItemBean.Type.type_name) {
                if (CollectionUtils.isEmpty(bean.getAlarmInBeanList())) {
                    continue;
                }
                smartConfigItemBean = new SmartConfigItemBean(smartConfigItemBean1, titles[15], bean.getAlarmInBeanList().get(bean.getSelectedAlarmIn()).getName());
            } else if (smartConfigItemBean1 == SmartConfigItemBean.Type.type_trigger_level) {
                if (CollectionUtils.isEmpty(bean.getAlarmInBeanList())) {
                    continue;
                }
                smartConfigItemBean = new SmartConfigItemBean(smartConfigItemBean1, titles[16], bean.getAlarmInBeanList().get(bean.getSelectedAlarmIn()).getTriggerMode() + "");
            }else if(smartConfigItemBean1==SmartConfigItemBean.Type.type_enable_track_zoom){
                // A track zoom of -1 means the setting is absent, so no zoom row is shown.
                if(bean.getTrackZoom()==-1){
                    continue;
                }
                smartConfigItemBean=new SmartConfigItemBean(SmartConfigItemBean.Type.type_enable_track_zoom, AliyunRequestHelper.getString(R.string.target_zoom),bean.getTrackZoom());
            }else {
                // Skips the shared add so types without a branch contribute nothing.
                continue;
            }
            smartConfigItemList.add(smartConfigItemBean);
        }
        return smartConfigItemList;
    }


    /**
     * Sensitivity "1" maps to low and "2" to middle; any other value, including null, maps to
     * high. Trigger level "0" maps to normally open and anything else to normally closed. Counts
     * and durations get a localized unit suffix; for example, "30" for type_length_stay becomes
     * "30" followed by the seconds string. All other types return str unchanged.
     */
    public static String itemFormatToString(SmartConfigItemBean.Type type, String str) {
        if (type == SmartConfigItemBean.Type.type_sensitivity) {
            return AliyunRequestHelper.getString("1".equals(str) ? R.string.low : "2".equals(str)?R.string.middle:R.string.high);
        } else if (type == SmartConfigItemBean.Type.type_min_number_people_duty) {
            return str + SeeApplication.getResourcesContext().getResources().getString(R.string.people);
        } else if (type == SmartConfigItemBean.Type.type_violation_ime || type == SmartConfigItemBean.Type.type_length_stay || type == SmartConfigItemBean.Type.type_leave_time) {
            return str + SeeApplication.getResourcesContext().getResources().getString(R.string.second);
        } else if (type == SmartConfigItemBean.Type.type_trigger_level) {
            return AliyunRequestHelper.getString(("0".equals(str)) ? R.string.normally_open : R.string.normally_closed);
        }
        return str;
    }

    /**
     * Only type 2 gets the seconds suffix; every other type returns s as given.
     */
    public static String stringFormatToLink(int type, String s) {
        if (type == 2) {
            return s + SeeApplication.getResourcesContext().getResources().getString(R.string.second);
        }
        return s;
    }

    public static String addPtzName(ObservableField<String> stringObservableField) {
        // Plain string concatenation, so a null field value is appended as the text "null".
        return SeeApplication.getResourcesContext().getResources().getString(R.string.preset) + stringObservableField.get();
    }

    public static String getArmTime(ObservableField<Integer> integer) {
        // 2 selects alarm_config_string14, 3 selects alarm_config_string15, and any other value
        // selects alarm_config_string13.
        return AliyunRequestHelper.getString(integer.get() == 2 ? R.string.alarm_config_string14 : (integer.get() == 3 ? R.string.alarm_config_string15 : R.string.alarm_config_string13));
    }

    /**
     * Has three shapes. smart_alarm_in gives the parameter row plus the three linkage rows.
     * smart_alarm_in_parameter gives four rows and no linkage rows. Every other kind starts with
     * enable, adds kind-specific rows, then adds the area and linkage rows; for example,
     * smart_detectwire gives enable, sensitivity, detection target, overlay frame, set area, then
     * the three linkage rows.
     */
    public static List<SmartConfigItemBean.Type> creatTypeList(DeviceSetFragmentHelp.BaseType type) {
        List<SmartConfigItemBean.Type> list = new ArrayList<>();
        if (type == DeviceSetFragmentHelp.BaseType.smart_alarm_in) {
            list.add(SmartConfigItemBean.Type.type_alarm_in_parameter);
        } else if (type == DeviceSetFragmentHelp.BaseType.smart_alarm_in_parameter) {
            list.add(SmartConfigItemBean.Type.type_serial_number);
            list.add(SmartConfigItemBean.Type.type_enable);
            list.add(SmartConfigItemBean.Type.type_name);
            list.add(SmartConfigItemBean.Type.type_trigger_level);
            // Returning early keeps the linkage rows off the alarm-in parameter list.
            return list;
        } else {
            // Enable must stay first, because creatSmartConfigItemBean hides only the rows after
            // it when the feature is disabled.
            list.add(SmartConfigItemBean.Type.type_enable);
            // Only smart_persondetect shows a minimum-pixel row; every other kind shows
            // sensitivity in this slot.
            list.add(isAdddMinHumanoidPixels(type) ? SmartConfigItemBean.Type.type_min_humanoid_pixels : SmartConfigItemBean.Type.type_sensitivity);

            if (isAdddEtectionTarget(type)) {
                list.add(SmartConfigItemBean.Type.type_detection_target);
            }
            if (isAdddLengthStay(type)) {
                list.add(SmartConfigItemBean.Type.type_length_stay);
            }
            if (isAdddLeave(type)) {
                list.add(SmartConfigItemBean.Type.type_leave_time);
                list.add(SmartConfigItemBean.Type.type_min_number_people_duty);
                // creatSmartConfigItemBean has no branch for type_sleep_detection, so it produces
                // no row there.
                list.add(SmartConfigItemBean.Type.type_sleep_detection);
            }
            if (isAdddViolationTime(type)) {
                list.add(SmartConfigItemBean.Type.type_violation_ime);
            }
            // Tracking and zoom are offered only for regional invasion, and the zoom row is later
            // dropped when track zoom is -1.
            if(type==DeviceSetFragmentHelp.BaseType.smart_regionalinvasion){
                list.add(SmartConfigItemBean.Type.type_enable_humanoid_tracking);//追踪
                list.add(SmartConfigItemBean.Type.type_enable_track_zoom);//变倍
            }
            if (isAddVideoStreamOverlayDetectionFrame(type)) {
                list.add(SmartConfigItemBean.Type.type_video_stream_overlay_detection_frame);
            }
            list.add(SmartConfigItemBean.Type.type_set_area);
        }
        list.add(SmartConfigItemBean.Type.type_general_linkage_set);
        list.add(SmartConfigItemBean.Type.type_lighting_linkage_set);
        list.add(SmartConfigItemBean.Type.type_sound_linkage_set);
        return list;
    }

    private static boolean isAddVideoStreamOverlayDetectionFrame(DeviceSetFragmentHelp.BaseType type) {
        // True for six kinds; smart_persondetect is not among them.
        return type == DeviceSetFragmentHelp.BaseType.smart_regionalinvasion || type == DeviceSetFragmentHelp.BaseType.smart_detectwire ||
                type == DeviceSetFragmentHelp.BaseType.smart_personstaying ||
                type == DeviceSetFragmentHelp.BaseType.smart_detectabsent || type == DeviceSetFragmentHelp.BaseType.smart_parkingviolation ||
                type == DeviceSetFragmentHelp.BaseType.smart_retrograde;
    }

    private static boolean isAdddEtectionTarget(DeviceSetFragmentHelp.BaseType type) {
        return type == DeviceSetFragmentHelp.BaseType.smart_regionalinvasion || type == DeviceSetFragmentHelp.BaseType.smart_detectwire;
    }

    private static boolean isAdddViolationTime(DeviceSetFragmentHelp.BaseType type) {
        return type == DeviceSetFragmentHelp.BaseType.smart_parkingviolation;
    }

    private static boolean isAdddLeave(DeviceSetFragmentHelp.BaseType type) {
        return type == DeviceSetFragmentHelp.BaseType.smart_detectabsent;
    }

    private static boolean isAdddLengthStay(DeviceSetFragmentHelp.BaseType type) {
        return type == DeviceSetFragmentHelp.BaseType.smart_personstaying;
    }

    private static boolean isAdddMinHumanoidPixels(DeviceSetFragmentHelp.BaseType type) {
        return type == DeviceSetFragmentHelp.BaseType.smart_persondetect;
    }

    /**
     * Stores the caller's list reference as given; later lookups in voiceId read whatever that
     * list holds.
     */
    public static void setPromptVoiceList(List<AudioCfgLinkConfigPersonBean.Audio> voiceList) {
        promptVoiceList = voiceList;
    }

    public static boolean showDetectionTarget(SmartConfigItemBean.Type type) {
        // True only for the detection-target row, so callers can show the vehicle and people
        // controls just for that row.
        return type == SmartConfigItemBean.Type.type_detection_target;
    }

    public static String voiceId(ObservableField<Integer> integer) {
        if (promptVoiceList != null) {
            // Id 8 returns the custom-voice label before the list is searched, but only once a
            // list has been set.
            if (integer.get() == 8) {
                return SeeApplication.getResourcesContext().getString(R.string.custom_voice);
            }
            // The first entry whose id matches supplies the name; if nothing matches, the method
            // falls through to return an empty string.
            for (AudioCfgLinkConfigPersonBean.Audio audio : promptVoiceList) {
                if (integer.get() == audio.getId()) {
                    return audio.getName();
                }
            }
        }
        return "";
    }


}
