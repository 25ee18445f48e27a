/*
 * Turns an automatic-reboot bean into display strings: a localized mode name, a date, and an HH:mm
 * time. The reboot mode (0 to 4) picks both the label and the bean field that supplies the time.
 * Modes 1, 2 and 4 read a packed int that intToTime decodes, while mode 3 and the date read
 * positions of the day list. A null bean or a short day list falls back to a default string
 * instead of throwing.
 */
package com.galrafen.yun.util.viewutil;

import com.aliyun.alink.linksdk.alcs.jsengine.AliyunRequestHelper;
import com.galrafen.yun.R;
import com.galrafen.yun.bean.AutomaticMaintenanceBean;
import com.galrafen.yun.controller.StringConcatUtil;
import com.galrafen.yun.util.TimeUtils;

public class AutomaticMaintenanceUtil {

    public static String getModelName(AutomaticMaintenanceBean bean){
        if(bean==null){
            return "";
        }
        // Mode values outside 0 to 4 fall through to the empty string below.
        switch (bean.getAutoRebootMode()){
            case 0:
                return AliyunRequestHelper.getString(R.string.forbidden);

            case 1:
                return AliyunRequestHelper.getString(R.string.everyDay);

            case 2:
                return AliyunRequestHelper.getString(R.string.weekly);


            case 3:
                return AliyunRequestHelper.getString(R.string.single);


            case 4:
                return AliyunRequestHelper.getString(R.string.per_month);

        }
        return "";
    }

    // time packs the hour in bits 8-15 and the minute in bits 0-7
    private static String intToTime(int time){
        // For example, 2309 (0x0905) gives hour 9 and minute 5, which format as "09:05".
        int minute =(time) & 0xff;
        int hour=(time>>8) & 0xff;
        String hourStr="";
        String munitStr="";
        // Each part is zero-padded to two digits. Values up to 255 pass through unpadded.
        if(hour<10){
            hourStr=StringConcatUtil.concatWithInt("0",hour);
        }else{
            hourStr=StringConcatUtil.concatWithInt("",hour);
        }
        if(minute<10){
            munitStr=StringConcatUtil.concatWithInt("0",minute);
        }else{
            munitStr=StringConcatUtil.concatWithInt("",minute);
        }
        return hourStr+":"+munitStr;
    }

    public static String getMaintenanceDay(AutomaticMaintenanceBean bean){
        // The current date is the default. It stays when the bean is null or the list has fewer
        // than three entries, because the exception is swallowed.
        String time= TimeUtils.millisecondToDate(System.currentTimeMillis());
        try {
            // Entries 0 to 2 are joined with "-", and the second and third are padded. For
            // example, 12, 3 and 7 give "12-03-07".
            time=bean.getDayList().get(0)+"-"+(bean.getDayList().get(1)<10?"0"+bean.getDayList().get(1):""+bean.getDayList().get(1))+"-"+(bean.getDayList().get(2)<10?"0"+bean.getDayList().get(2):""+bean.getDayList().get(2));
        }catch (Exception e){

        }
        return time;
    }

    public static String getMaintenanceTime(AutomaticMaintenanceBean bean){
        String time="00:00";
        if(bean==null){
            return time;
        }
        // Mode 0 and unknown modes keep "00:00".
        switch (bean.getAutoRebootMode()){
            case 1:
                time=intToTime(bean.getDayTime());

                break;

            case 2:
                time=intToTime(bean.getWeekTime());
                break;


            case 3:
                try {
                    // Entries 3 and 4 become hour and minute, so 8 and 30 give "08:30". A list
                    // shorter than five leaves "00:00".
                    time=(bean.getDayList().get(3)<10?"0"+bean.getDayList().get(3):""+bean.getDayList().get(3))+":"+(bean.getDayList().get(4)<10?"0"+bean.getDayList().get(4):""+bean.getDayList().get(4));
                }catch (Exception e){

                }
                break;


            case 4:
                time=intToTime(bean.getMonTime());
                break;

        }

        return time;
    }

}
