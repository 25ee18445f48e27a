/*
 * Turns integer settings held in data-binding ObservableFields into display labels and flags for
 * display settings. Each method reads the field values, treats null as unset and falls back to a
 * default. Labels come from the application's string resources, so they follow the app's locale.
 */
package com.i8h.ipconnection.util;

import androidx.databinding.ObservableField;

import com.aliyun.iot.aep.sdk.framework.AApplication;
import com.galrafen.yun.R;

public class I8hOsdConfigFragmentUtil {
    /**
     * A value of 0 selects the hide-time label; null or any other value keeps the show-time label.
     */
    public static String OsdContextFormat(ObservableField<Integer> OsdContextFormat) {
        String OsdContextFormatString = getString(R.string.show_time);
        if (OsdContextFormat.get() != null){
            if (OsdContextFormat.get() == 0){
                OsdContextFormatString = getString(R.string.hide_time);
            }
        }
        return OsdContextFormatString;
    }

    /**
     * Gives exactly the same result as OsdContextFormat for every input.
     */
    public static String OsdShowTime(ObservableField<Integer>OsdContextFormat) {
        String OsdContextFormatString = getString(R.string.show_time);
        if (OsdContextFormat.get() != null){
            if (OsdContextFormat.get() == 0){
                OsdContextFormatString = getString(R.string.hide_time);
            }
        }
        return OsdContextFormatString;
    }

    /**
     * DateFormat 2 flips the meaning of timeShowFormat. With DateFormat 2, timeShowFormat 1 gives
     * 24-hour and anything else gives 12-hour. With any other non-null DateFormat, timeShowFormat
     * 1 gives 12-hour and anything else gives 24-hour. A null DateFormat always yields 24-hour.
     */
    public static String timeShowFormat(ObservableField<Integer> timeShowFormat, ObservableField<Integer>DateFormat) {
        String timeString = getString(R.string.hour_clock_24);

        if (DateFormat.get() != null){
            if (DateFormat.get() == 2) {
                timeString = getString(R.string.hour_clock_12);
                if (timeShowFormat.get() != null){
                    if (timeShowFormat.get() == 1){
                        timeString = getString(R.string.hour_clock_24);
                    }
                }
            } else {
                timeString = getString(R.string.hour_clock_24);
                if (timeShowFormat.get() !=null){
                    if (timeShowFormat.get() == 1){
                        timeString = getString(R.string.hour_clock_12);
                    }
                }
            }
        }

        return timeString;
    }
    /**
     * DateFormat only has to be non-null here and its value is ignored; timeShowFormat 0 alone
     * selects 12-hour. For example, timeShowFormat 1 with any DateFormat gives 24-hour.
     */
    public static String timeShowFormat2(ObservableField<Integer> timeShowFormat, ObservableField<Integer>DateFormat) {
        String timeString = getString(R.string.hour_clock_24);

        if (DateFormat.get() != null) {
            if (timeShowFormat.get() != null) {
                if (timeShowFormat.get() == 0) {
                    timeString = getString(R.string.hour_clock_12);
                }
            }
        }

        return timeString;
    }
    /**
     * Appends the unit to the number, so 16 becomes 16pt; null gives an empty string.
     */
    public static String OsdStreamFont(ObservableField<Integer> osdStreamFont) {
        String streamFontString = "";
        if (osdStreamFont.get() != null) {
            if (osdStreamFont.get() != null) {
                streamFontString = osdStreamFont.get() + "pt";
            }
        }
        return streamFontString;
    }
    /**
     * With FormatFormat 2, code 1 gives year first, and any other code except 2, including null,
     * gives month first. With any other non-null FormatFormat, those two results swap. Code 2
     * gives day first either way, and a null FormatFormat keeps the year-first default.
     */
    public static String OsdTimeFormat(ObservableField<Integer>OsdTimeFormat,ObservableField<Integer>  FormatFormat) {
        String DateFormatString = "yyyy-mm-dd hh:mm:ss";
        if (FormatFormat.get() != null){
            if (FormatFormat.get() ==2){
                if (OsdTimeFormat.get() != null && OsdTimeFormat.get() == 1){
                    //YYYY-MM-DD
                    DateFormatString = "yyyy-mm-dd hh:mm:ss";
                }else if (OsdTimeFormat.get() != null && OsdTimeFormat.get() == 2){
                    //DD-MM-YYYY
                    DateFormatString ="dd-mm-yyyy hh:mm:ss";
                }else {
                    //MM-DD-YYYY
                    DateFormatString =  "mm-dd-yyyy hh:mm:ss";
                }
            }else {
                if (OsdTimeFormat.get() != null && OsdTimeFormat.get() == 1){
                    //MM-DD-YYYY
                    DateFormatString =  "mm-dd-yyyy hh:mm:ss";
                }else if (OsdTimeFormat.get() != null && OsdTimeFormat.get() == 2){
                    //DD-MM-YYYY
                    DateFormatString ="dd-mm-yyyy hh:mm:ss";
                }else {
                    //YYYY-MM-DD
                    DateFormatString = "yyyy-mm-dd hh:mm:ss";
                }
            }
        }

        return DateFormatString;
    }
    /**
     * Returns true for codes 0 and 3. The field must hold a non-null value because it is unboxed
     * for the comparison.
     */
    public static boolean isWifi(ObservableField<Integer> type){
        if (type.get() ==3 || type.get() == 0){
            return true;
        }
        return false;
    }
    /**
     * Returns true for codes 1 and 2, so the codes accepted here never overlap with those accepted
     * by isWifi. It needs a non-null value for the same reason as isWifi.
     */
    public static boolean showContext(ObservableField<Integer> type){
        if (type.get()==1 || type.get()==2){
            return true;
        }
        return false;
    }

    private static String getString(int resId) {
        return AApplication.getInstance().getString(resId);
    }
}
