/*
 * Turns a VideoManageBean.DataDTO's SD-card and recording fields into display strings. Each method
 * returns "" when its input or the field it needs is missing.
 */
package com.galrafen.yun.util;

import com.aliyun.alink.linksdk.alcs.jsengine.AliyunRequestHelper;
import com.galrafen.yun.R;
import com.galrafen.yun.bean.VideoManageBean;
import com.galrafen.yun.controller.AppHelper;
import com.galrafen.yun.other.SeeApplication;

import java.util.List;

public class DeviceSetVideoManageWifiFragmentUtil {

    /**
     * A status of -1 and a status of 1 each get their own string; every other code, including 0,
     * shows the normal-state text.
     */
    public static String status(VideoManageBean.DataDTO dataDTO) {
        String status = "";
        if (dataDTO != null) {
            switch (dataDTO.getSDStatus()) {
                case -1:
                    status = AliyunRequestHelper.getString(R.string.disk_state_ipc1);
                    break;
                case 1:
                    status = AliyunRequestHelper.getString(R.string.disk_record_state_v1);
                    break;
                default:
                    status = AliyunRequestHelper.getString(R.string.disk_state_normal);
                    break;
            }
        }
        return status;
    }

    /**
     * Recordable days are followed by a localized suffix, for example 7 becomes "7" plus that
     * suffix.
     */
    public static String day(VideoManageBean.DataDTO dataDTO) {
        return dataDTO!=null && dataDTO.getSDRecordableDays()!=null?dataDTO.getSDRecordableDays()+
                SeeApplication.getResourcesContext().getResources().getString(R.string.video_manage_string11):"";
    }

    /**
     * For example, 512 becomes "512MB".
     */
    public static String mb(Integer totalCapacity) {
        return totalCapacity!=null?totalCapacity+"MB":"";
    }

    /**
     * Entries 0 and 1 make the start time and entries 2 and 3 the end time; a list with fewer than
     * four entries gives "". For example, [8, 5, 20, 30] gives "08:05".
     */
    public static String startTime(VideoManageBean.DataDTO dataDTO) {
        String time = "";
        if (dataDTO != null && dataDTO.getRecordSched() != null) {
            List<Integer> recordSched = dataDTO.getRecordSched();
            if (recordSched != null && recordSched.size() >= 4) {
               time = formatTime(recordSched.get(0),recordSched.get(1));
            }
        }
        return time;
    }

    public static String endTime(VideoManageBean.DataDTO dataDTO) {
        String formatTime = "";
        if (dataDTO != null && dataDTO.getRecordSched() != null) {
            List<Integer> recordSched = dataDTO.getRecordSched();
            if (recordSched != null && recordSched.size() >= 4) {
                formatTime = formatTime(recordSched.get(2),recordSched.get(3));
            }
        }
        return formatTime;
    }

    /**
     * Array index 0 is never returned; modes 1 to 3 use the matching index, so the array needs at
     * least four entries.
     */
    public static String model(int recordMode) {

        String  model  = "";
        String[] stringArray = AliyunRequestHelper.getStringArray(R.array.record_mode);
        switch (recordMode){
            case 1:
                model = stringArray[1];
                break;
            case 2:
                model = stringArray[2];
                break;
            case 3:
                model = stringArray[3];
                break;
            default:
                break;
        }

        return model;
    }

    private static String formatTime(int time1,int time2){
        // Each value below 10 gets a leading zero, which turns 8 and 5 into "08:05".
        return AppUtils.concat(AppHelper.concatWithInt((time1 < 10 ? "0" : ""), time1), (time2 < 10 ? ":0" : ":"), time2);
    }
}
