/*
 * Maps numeric device settings to display labels: the gun or ball type, a speed string, and index
 * lookups into string-array resources for backlight, wide-dynamic level and mode, mirror and
 * trigger. Each array lookup starts from the first entry. It replaces that entry only when the
 * index is non-null and below the array length. If loading the resource fails, the result is the
 * empty string.
 */
package com.galrafen.yun.util.viewutil;

import com.aliyun.alink.linksdk.alcs.jsengine.AliyunRequestHelper;
import com.galrafen.yun.R;
import com.galrafen.yun.other.SeeApplication;

public class DeviceLensConfigByGunBallUtil {

    public static String getGunBallType(Integer type){
        // Every value other than 0, including null, shows the gun label.
        String gunBall = AliyunRequestHelper.getString(com.galrafen.yun.R.string.gun);//枪机
        if (type != null) {
            if (type == 0) {
                gunBall = AliyunRequestHelper.getString(R.string.ball);//球机
            }
        }
        return gunBall;
    }

    public static String calculateInternetSpeed(Integer speed){
        String str="";
        if (speed != null) {
            // For example, 512 gives "512 kb/s". A null speed gives "".
            str = speed + " kb/s";
        }
        return str;
    }

    //背光模式
    public static String getBacklight(Integer type){
        String backlightMode = "";
        try {
            String[] backlights = SeeApplication.getResourcesContext().getResources().getStringArray(R.array.backlight_model);
            // A negative type throws inside the try block and is swallowed, so it leaves this
            // first entry.
            backlightMode = backlights[0];
            if (type != null && type < backlights.length) {
                backlightMode = backlights[type];
            }
        } catch (Exception e) {
        }
        return backlightMode;
    }

    //宽动态等级
    public static String getDynamicLevel(Integer type){
        String dynamicLevel = "";
        try {
            String[] levels = SeeApplication.getResourcesContext().getResources().getStringArray(R.array.wide_dynamic_level);
            // The same rule applies here: a null, too-large or negative level keeps the first
            // entry.
            dynamicLevel = levels[0];
            if (type != null && type < levels.length) {
                dynamicLevel = levels[type];
            }
        } catch (Exception e) {
        }
        return dynamicLevel;
    }

    //宽动态模式
    public static String getDynamicMode(Integer type){
        String dynamicMode = "";
        try {
            String[] mode = SeeApplication.getResourcesContext().getResources().getStringArray(R.array.wide_dynamic_mode);
            // The same fallback to the first entry applies to the mode index.
            dynamicMode = mode[0];
            if (type != null && type < mode.length) {
                dynamicMode = mode[type];
            }
        } catch (Exception e) {
        }
        return dynamicMode;
    }

    public static String getMirror(Integer type){
        String str="";

        try {
            String[] strings = SeeApplication.getResourcesContext().getResources().getStringArray(R.array.mirror_model);

            str = strings[0];
            // For a three-entry array, type 2 picks the third label, while type 3 keeps the first.
            if (type != null) {
                if (type < strings.length) {
                    str = strings[type];
                }
            }
        } catch (Exception e) {
        }

        return str;
    }

    public static String getTrigger(Integer trigger){
        String str="";
        try {
            String[] strings = SeeApplication.getResourcesContext().getResources().getStringArray(R.array.trigger);
            // A null, negative or too-large trigger keeps this first entry.
            str = strings[0];
            if (trigger != null) {
                if (trigger < strings.length) {
                    str = strings[trigger];
                }
            }
        } catch (Exception e) {
        }
        return str;
    }
}
