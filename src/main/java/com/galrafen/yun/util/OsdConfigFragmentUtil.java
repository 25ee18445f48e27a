/*
 * Maps integer settings held in ObservableField wrappers to display strings and flags, reading the
 * text from string resources through AliyunRequestHelper. A data value of 6 changes how the
 * hour-clock and date-format choices are read in timeShowFormat and OsdTimeFormat. showContext
 * treats data values 0 and 6 alike.
 */
package com.galrafen.yun.util;

import androidx.databinding.ObservableField;

import com.aliyun.alink.linksdk.alcs.jsengine.AliyunRequestHelper;
import com.galrafen.yun.R;

public class OsdConfigFragmentUtil {
    public static String OsdContextFormat(ObservableField<Integer> type) {
        String showHide = AliyunRequestHelper.getString(R.string.show_time);
        // A value of 0 selects the hide label; null or any other value selects the show label.
        if (type.get() != null && type.get() == 0) {
            showHide = AliyunRequestHelper.getString(R.string.hide_time);
        } else {
            showHide = AliyunRequestHelper.getString(R.string.show_time);
        }

        return showHide;
    }

    public static String OsdShowTime(ObservableField<Integer> type) {
        String showHide = AliyunRequestHelper.getString(R.string.show_time);
        // Same mapping as OsdContextFormat: 0 hides, anything else shows.
        if (type.get() != null && type.get() == 0) {
            showHide = AliyunRequestHelper.getString(R.string.hide_time);
        } else {
            showHide = AliyunRequestHelper.getString(R.string.show_time);
        }

        return showHide;
    }

    public static boolean showContext(ObservableField<Integer> data) {
        // The value is unboxed directly, so the field must hold a value.
        return data.get() == 0 || data.get() == 6;
    }

    public static String timeShowFormat(ObservableField<Integer> hourTime, ObservableField<Integer> data) {
        String s = AliyunRequestHelper.getString(R.string.hour_clock_24);
        // A null data value leaves the 24-hour label.
        if (data.get() != null) {

            // When data is 6, an hourTime of 1 means the 24-hour label and anything else the
            // 12-hour one. For other data values, 1 means 12-hour and anything else 24-hour.
            if (data.get() == 6) {

                s = AliyunRequestHelper.getString(R.string.hour_clock_12);
                if (hourTime.get() != null && hourTime.get() == 1) {
                    s = AliyunRequestHelper.getString(R.string.hour_clock_24);
                }
            } else {
                if (hourTime.get() != null && hourTime.get() == 1) {
                    s = AliyunRequestHelper.getString(R.string.hour_clock_12);
                }
            }

        }
        return s;
    }

    public static String timeShowFormat2(ObservableField<Integer> hourTime, ObservableField<Integer> data) {
        String s = AliyunRequestHelper.getString(R.string.hour_clock_24);
        if (data.get() != null) {
            // Only an hourTime of 0 selects 12-hour; null or other values keep 24-hour, and so
            // does a null data value.
            if (hourTime.get() != null && hourTime.get() == 0) {
                s = AliyunRequestHelper.getString(R.string.hour_clock_12);
            }
        }
        return s;
    }


    public static String OsdStreamFont(ObservableField<Integer> streamFontSize) {
        //   当前码流
        if (streamFontSize.get() == null || streamFontSize.get() == null) {
            return "";
        }
        // A size of 16 gives "16pt"; null gives an empty string.
        return streamFontSize.get() + "pt";
    }

    public static String OsdTimeFormat(ObservableField<Integer> timeType, ObservableField<Integer> data) {
        String format = "yyyy-mm-dd hh:mm:ss";
        if (data.get() != null) {

            // With data 6, type 1 gives year first, type 2 day first and anything else month
            // first. Other data values swap type 1 and the default, giving month first for 1 and
            // year first otherwise. A null data value keeps the year-first pattern.
            if (data.get() == 6) {
                if (timeType.get() != null && timeType.get() == 1) {
                    format = "yyyy-mm-dd hh:mm:ss";
                } else if (timeType.get() != null && timeType.get() == 2) {
                    format = "dd-mm-yyyy hh:mm:ss";
                } else {
                    format = "mm-dd-yyyy hh:mm:ss";
                }
            } else {
                if (timeType.get() != null && timeType.get() == 1) {
                    format = "mm-dd-yyyy hh:mm:ss";
                } else if (timeType.get() != null && timeType.get() == 2) {
                    format = "dd-mm-yyyy hh:mm:ss";
                } else {
                    format = "yyyy-mm-dd hh:mm:ss";
                }
            }
        }


        return format;
    }

    public static boolean isWifi(ObservableField<Integer> data) {
        // True only for data values 7 and 1; the field must hold a value.
        return data.get() == 7 || data.get() == 1;
    }
}
