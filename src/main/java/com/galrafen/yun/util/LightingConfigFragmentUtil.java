/*
 * Turns lighting and picture settings held in ObservableFields into localized labels through
 * AliyunRequestHelper.getString, and decides whether day-light and timing views should be shown. A
 * device counts as a sub-device when its father device id is non-empty; main devices are further
 * split by DevicePkTypeUtil.isWIFI and by the property bean's light type. Every method is static
 * and keeps no state between calls.
 */
package com.galrafen.yun.util;

import android.text.SpannableString;
import android.text.TextUtils;

import androidx.databinding.ObservableField;

import com.aliyun.alink.linksdk.alcs.jsengine.AliyunRequestHelper;
import com.galrafen.yun.R;
import com.galrafen.yun.bean.DeviceInfoBean;

public class LightingConfigFragmentUtil {

    /**
     * A null field gives "", and so does any mode outside 0–4. The field's value must be non-null
     * because it is unboxed with intValue.
     */
    public static String dayLight(ObservableField<Integer> dayLightMode) {
        int rStringId = 0;
        if(dayLightMode != null){
            switch (dayLightMode.get().intValue()) {
                case 0:
                    rStringId = R.string.light_cofig_day_ligth_external_trigger;
                    break;
                case 1:
                    rStringId = R.string.light_cofig_day_ligth_automatic;
                    break;
                case 2:
                    rStringId = R.string.light_cofig_day_ligth_colours;
                    break;
                case 3:
                    rStringId = R.string.light_cofig_day_ligth_black_white;
                    break;

                case 4:
                    rStringId = R.string.timing;
                    break;
                default:
                    return "";
            }
            return AliyunRequestHelper.getString(rStringId);
        }else{
            return "";
        }
    }

    /**
     * Chooses between two label tables. The five-entry table applies when the day-light mode is 3
     * or 4, or when the light type is 1; otherwise the three-entry table is used. Because the ||
     * short-circuits, deviceInfoBean is read only when the mode is not 3 or 4. For example, switch
     * 3 with mode 1 and light type 0 uses the short table, falls to default, and gives the close
     * label.
     */
    public static String dayLightSwitch(ObservableField<Integer> switchMode, ObservableField<Integer> dayLightMode, DeviceInfoBean deviceInfoBean) {
        int rStringId = 0;
        if(switchMode != null && dayLightMode != null){
            if((dayLightMode.get().intValue() == 3||dayLightMode.get().intValue() == 4) ||(deviceInfoBean.getDevicePropertyBean()!=null&& deviceInfoBean.getDevicePropertyBean().getLightType() ==1)){
                switch (switchMode.get().intValue()){
                    case 0:
                    // Any unknown switch value shares the case-0 label.
                    default:
                        rStringId = R.string.normally_closed;
                        break;
                    case 1:
                        rStringId = R.string.normally_open;
                        break;
                    case 2:
                        rStringId = R.string.light_cofig_automatic;
                        break;
                    case 3:
                        rStringId = R.string.timing;
                        break;
                    case 4:
                        rStringId = R.string.light_cofig_day_ligth_external_trigger;
                        break;
                }
                return AliyunRequestHelper.getString(rStringId);
            }else{
                switch (switchMode.get().intValue()){
                    case 0:
                    default:
                        rStringId = R.string.light_cofig_close;
                        break;
                    case 1:
                        rStringId = R.string.light_cofig_Manual;
                        break;
                    case 2:
                        rStringId = R.string.light_cofig_automatic;
                        break;
                }
                return AliyunRequestHelper.getString(rStringId);
            }
        }else{
            return "";
        }
    }

    /**
     * Main devices hide the day-light view when they are WIFI or have light type 1. Sub-devices
     * hide it for modes 3 and 4. Any exception, such as a null bean or property bean, shows it.
     */
    public static boolean showDayLight(DeviceInfoBean deviceInfoBean,int dayLightMode){
        try{
            if (TextUtils.isEmpty(deviceInfoBean.getFatherDeviceId())){
                return !(DevicePkTypeUtil.isWIFI(deviceInfoBean)||deviceInfoBean.getDevicePropertyBean().getLightType() ==1);
            }else{
                return dayLightMode != 3&&dayLightMode != 4;
            }
        }catch (Exception e){
            return true;
        }
    }
    public static boolean dayLightTimeShow(DeviceInfoBean deviceInfoBean,ObservableField<Integer> dayLightMode){
        try {
            if (TextUtils.isEmpty(deviceInfoBean.getFatherDeviceId())){
                // Equivalent to mode 4 unless the device is both WIFI and light type 1.
                // getDevicePropertyBean is read only for WIFI devices.
                return (!DevicePkTypeUtil.isWIFI(deviceInfoBean)||deviceInfoBean.getDevicePropertyBean().getLightType() !=1) && dayLightMode.get() == 4;
            }else{
                return dayLightMode.get().intValue() == 4;
            }
        }catch (Exception e){
            // Any exception, including a null field value, hides the timing view.
            return false;
        }
    }

    /**
     * The result is dayLightMode == 4 in every case except enable 0 with switch 1, which gives
     * false. For example, enable 0, switch 1, mode 4 gives false; enable 1, switch 1, mode 4 gives
     * true; enable 2 gives mode == 4.
     */
    public static boolean dayLightTimeShow2(ObservableField<Integer> enable,ObservableField<Integer> switchInt,ObservableField<Integer> dayLightMode){
        if(enable.get() ==0 || enable.get() ==1){
            if(enable.get() != 0 || switchInt.get() != 1){
                return dayLightMode.get() == 4;
            }else{
                return false;
            }
        }else{
            return dayLightMode.get() == 4;
        }
    }

    /**
     * Returns false only for modes 0 and 3. For example, 1 gives true, 3 gives false and 4 gives
     * true.
     */
    public static boolean showDayLight2(ObservableField<Integer> enable,int dayLightMode){
        if(dayLightMode ==0 || dayLightMode ==1){
            return dayLightMode != 0;
        }else{
            return dayLightMode != 3;
        }
    }


    /**
     * Uses the same two tables as dayLightSwitch, but the five-entry table is chosen only when the
     * day-light mode is 0 or 3. For example, mode 1 with switch 3 falls to the close label.
     */
    public static String dayLightSwitch2(ObservableField<Integer> switchMode, ObservableField<Integer> dayLightMode,ObservableField<Integer> enable) {
        int rStringId = 0;
        if(switchMode != null && dayLightMode != null){
            if(dayLightMode.get().intValue() == 0 || dayLightMode.get().intValue() == 3){
                switch (switchMode.get().intValue()){
                    case 0:
                    default:
                        rStringId = R.string.normally_closed;
                        break;
                    case 1:
                        rStringId = R.string.normally_open;
                        break;
                    case 2:
                        rStringId = R.string.light_cofig_automatic;
                        break;
                    case 3:
                        rStringId = R.string.timing;
                        break;
                    case 4:
                        rStringId = R.string.light_cofig_day_ligth_external_trigger;
                        break;
                }
                return AliyunRequestHelper.getString(rStringId);
            }else{
                switch (switchMode.get().intValue()){
                    case 0:
                    default:
                        rStringId = R.string.light_cofig_close;
                        break;
                    case 1:
                        rStringId = R.string.light_cofig_Manual;
                        break;
                    case 2:
                        rStringId = R.string.light_cofig_automatic;
                        break;
                }
                return AliyunRequestHelper.getString(rStringId);
            }
        }else{
            return "";
        }
    }
    /**
     * Compares the strings case-sensitively, so "warm" gives "". Both dual-light values share one
     * label. The field's value must be non-null.
     */
    public static String dayLightMode(ObservableField<String> dayLightMode) {
        if(dayLightMode != null){
            if (dayLightMode.get() .equals("Warm")){
                return AliyunRequestHelper.getString(R.string.light_cofig_WarmLightMode);
            }else if (dayLightMode.get().equals("White")){
                return AliyunRequestHelper.getString(R.string.light_cofig_WhiteLightMode);
            }else if (dayLightMode.get().equals("Ir")){
                return AliyunRequestHelper.getString(R.string.light_cofig_InfraredMode);
            }else if (dayLightMode.get().equals("Ir_Warm")||dayLightMode.get().equals("Ir_White")){
                return AliyunRequestHelper.getString(R.string.light_cofig_Dual_Light_mode);
            }else{
                return "";
            }
        }else{
            return "";
        }
    }


    public static String videoFilp(ObservableField<Integer> dayLightMode) {
        // Starts from the no-flip label, so a null field or any value outside 1–5 still returns
        // it.
        int rStringId = R.string.pic_flip_none;
        if(dayLightMode != null){
            switch (dayLightMode.get().intValue()) {
                case 1:
                    rStringId = R.string.pic_flip_horizontal;
                    break;
                case 2:
                    rStringId = R.string.pic_flip_vertical;
                    break;
                case 3:
                    rStringId = R.string.pic_flip_180;
                    break;
                case 4:
                    rStringId = R.string.pic_flip_90;
                    break;
                case 5:
                    rStringId = R.string.pic_flip_270;
                    break;
            }
        }
        return AliyunRequestHelper.getString(rStringId);
    }


    public static String time(ObservableField<Integer> t) {
        // Converts seconds with TimeZoneUtil.secToTime2, and a null field gives "00:00".
        return t != null?TimeZoneUtil.secToTime2(t.get()):"00:00";
    }

    public static SpannableString videoColor(ObservableField<Integer> t) {

        // Builds the text "N/100", or "0/100" when the field is null.
        SpannableString s = new SpannableString((t == null?"0":t.get()) + "/100");

        // The range ends four characters before the end, just before "/100". For "75/100", which
        // has length 6, indices 0–2 cover "75".
        SpannableString s1 = SpanUtil.getSpannableStringColor(s, 0, s.length()- 4,R.color.font_base_color_new);

        // Gives the trailing "/100" the gray colour.
        SpanUtil.getSpannableStringColor(s1, s1.length() - 4, s1.length(), R.color.font_base_color_gray_new);
        return s1;
    }



}
