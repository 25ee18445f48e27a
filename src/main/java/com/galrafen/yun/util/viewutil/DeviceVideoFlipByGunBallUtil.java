/*
 * Gives labels for the video flip screen: the gun or ball label (0 is ball, anything else or null
 * is gun), a speed with " kb/s" appended (or "" for null), and the mirror mode from the
 * mirror_model string array.
 */
package com.galrafen.yun.util.viewutil;

import com.aliyun.alink.linksdk.alcs.jsengine.AliyunRequestHelper;
import com.galrafen.yun.R;
import com.galrafen.yun.other.SeeApplication;

public class DeviceVideoFlipByGunBallUtil {
    public static String getGunBallType(Integer type){
        String gunBall = AliyunRequestHelper.getString(R.string.gun);//枪机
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
            str = speed + " kb/s";
        }
        return str;
    }

    public static String  getMirror(Integer mode){
        String str = "";
        try {
            String[] strings = SeeApplication.getResourcesContext().getResources().getStringArray(R.array.mirror_model);
            // An out-of-range or negative mode keeps this first entry. A failed resource load
            // returns "".
            str = strings[0];
            if (mode != null) {
                if (mode < strings.length) {
                    str = strings[mode];
                }
            }
        } catch (Exception e) {
        }
        return  str;
    }
}
