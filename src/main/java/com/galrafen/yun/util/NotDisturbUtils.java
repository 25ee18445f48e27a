/*
 * Turns a selected weekday index and a schedule bean into display text. It produces either a
 * weekday name from a string array or a zero-padded HH:mm start or end time, read from the bean's
 * schedule for that weekday.
 */
package com.galrafen.yun.util;

import androidx.databinding.ObservableField;

import com.aliyun.alink.linksdk.alcs.jsengine.AliyunRequestHelper;
import com.galrafen.yun.R;
import com.galrafen.yun.bean.NotDisturbBean;
import com.galrafen.yun.bean.RecordPlanTime;

public class NotDisturbUtils {

    public static String weekFormat(ObservableField<Integer> data) {
        String[] weekArray = AliyunRequestHelper.getStringArray(R.array.week_array);
        String s = weekArray[0];
        if (data != null && data.get() < weekArray.length + 1) {
            // Index 0 shows the all-week label, and 1 up to the array length map to entry index-1,
            // so 3 shows the third name. A null field or a larger value keeps the first entry.
            s = data.get() == 0 ? AliyunRequestHelper.getString(R.string.all_week) : weekArray[data.get() - 1];
        }
        return s;
    }

    public static String formatTime(NotDisturbBean data, ObservableField<Integer> observableWeekField, int position, boolean isStart) {
        String s = "00:00";
        try {
            if (data != null && observableWeekField != null) {
                if (data.getmRecordSchedMap() != null
                        && data.getmRecordSchedMap().get(observableWeekField.get() - 1) != null) {

                    // The schedule is looked up with the weekday index minus one, then the slot at
                    // position picks one time range.
                    RecordPlanTime recordPlanTime = data.getmRecordSchedMap().get(observableWeekField.get() - 1).get(position);
                    String hour;
                    String Minute;
                    if (isStart) {

                        // Values up to 9 get a leading zero, so hour 7 and minute 5 become
                        // "07:05", while 12 stays "12".
                        hour = recordPlanTime.getStartHour() > 9 ? "" + recordPlanTime.getStartHour() : "0" + recordPlanTime.getStartHour();
                        Minute = recordPlanTime.getStartMinute() > 9 ? "" + recordPlanTime.getStartMinute() : "0" + recordPlanTime.getStartMinute();
                    } else {
                        hour = recordPlanTime.getEndHour() > 9 ? "" + recordPlanTime.getEndHour() : "0" + recordPlanTime.getEndHour();
                        Minute = recordPlanTime.getEndMinute() > 9 ? "" + recordPlanTime.getEndMinute() : "0" + recordPlanTime.getEndMinute();
                    }
                    s = hour + ":" + Minute;
                }
            }
        } catch (Exception e) {
        }
        // Any exception while reading, such as a missing slot, is swallowed and the result stays
        // "00:00". The same text is returned for null inputs.
        return s;
    }
}
