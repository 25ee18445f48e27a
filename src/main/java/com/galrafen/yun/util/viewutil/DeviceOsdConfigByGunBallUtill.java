/*
 * Maps a gun or ball type code to its localized label: 0 gives the ball label, and any other value
 * or null gives the gun label.
 */
package com.galrafen.yun.util.viewutil;

import com.aliyun.alink.linksdk.alcs.jsengine.AliyunRequestHelper;
import com.galrafen.yun.R;

public class DeviceOsdConfigByGunBallUtill {
    public static  String getGunBallType(Integer type){
        String gunBall = AliyunRequestHelper.getString(R.string.gun);//枪机
        if (type != null) {
            if (type == 0) {
                gunBall = AliyunRequestHelper.getString(R.string.ball);//球机
            }
        }
        return gunBall;
    }
}
