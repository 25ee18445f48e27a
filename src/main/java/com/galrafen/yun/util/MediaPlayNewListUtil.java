/*
 * Builds the names shown for devices in a media list. Main devices use their nickname, falling
 * back to the device name. Channel sub-devices combine a name with the second dash-separated part
 * of their own name. I8H devices append a two-digit channel number. Every method falls back to the
 * generic device_name string when the input is null or building the name throws.
 */
package com.galrafen.yun.util;

import android.text.TextUtils;

import androidx.databinding.ObservableField;

import com.aliyun.alink.linksdk.alcs.jsengine.AliyunRequestHelper;
import com.i8h.ipconnection.bean.I8HDeviceInfo;
import com.galrafen.yun.R;
import com.galrafen.yun.bean.DeviceInfoBean;
import com.galrafen.yun.controller.DeviceListController;

public class MediaPlayNewListUtil {


    /**
     * For a sub-device, the parent is looked up by father id and its nickname, or else its name,
     * is joined with "-" and the channel. For example, child "CAM-03" with parent nickname "Door"
     * gives "Door-03". An unknown parent or a name without '-' throws and gives the generic label.
     */
    public static String getName(DeviceInfoBean deviceInfoBean) {
        String name = AliyunRequestHelper.getString(R.string.device_name);
        if (deviceInfoBean == null) {
            name = AliyunRequestHelper.getString(R.string.device_name);
        } else {
            if (TextUtils.isEmpty(deviceInfoBean.getFatherDeviceId())) {
                name = TextUtils.isEmpty(deviceInfoBean.getDeviceNickName()) ? deviceInfoBean.getDeviceName() : deviceInfoBean.getDeviceNickName();
            } else {
                try {
                    DeviceInfoBean _FatherDeviceInfoBean = DeviceListController.getInstance().getDeviceInfoBean(deviceInfoBean.getFatherDeviceId());
                    // Takes only the second segment, so "A-B-C" gives "B".
                    String channelName = deviceInfoBean.getDeviceName().split("-")[1];
                    if(TextUtils.isEmpty(_FatherDeviceInfoBean.getDeviceNickName())){
                        name =  _FatherDeviceInfoBean.getDeviceName() + (TextUtils.isEmpty(channelName)?"":"-" + channelName);
                    }else{
                        name =  _FatherDeviceInfoBean.getDeviceNickName() + (TextUtils.isEmpty(channelName)?"":"-" + channelName);
                    }


                } catch (Exception e) {
                    return AliyunRequestHelper.getString(R.string.device_name);
                }

            }
        }
        return name;
    }

    public static String getName2(DeviceInfoBean deviceInfoBean,ObservableField<String> tz) {
        String name = AliyunRequestHelper.getString(R.string.device_name);
        if (deviceInfoBean == null) {
            name = AliyunRequestHelper.getString(R.string.device_name);
        } else {
            if (TextUtils.isEmpty(deviceInfoBean.getFatherDeviceId())) {
                name = TextUtils.isEmpty(deviceInfoBean.getDeviceNickName()) ? deviceInfoBean.getDeviceName() : deviceInfoBean.getDeviceNickName();
            } else {
                try {
                    // A sub-device's name is its channel segment alone. For example, "CAM-03" with
                    // tz "X" gives "03-X", and an empty tz gives "03".
                    name = deviceInfoBean.getDeviceName().split("-")[1];
                    if(tz != null&&!TextUtils.isEmpty(tz.get())){
                        name = name + (TextUtils.isEmpty(tz.get())?"":"-" + tz.get());
                    }
                } catch (Exception e) {
                    return AliyunRequestHelper.getString(R.string.device_name);
                }

            }
        }
        return name;
    }
    public static String getNameI8H(I8HDeviceInfo info,ObservableField<String> tz) {
        String name = AliyunRequestHelper.getString(R.string.device_name);
        if (info == null) {
            name = AliyunRequestHelper.getString(R.string.device_name);
        } else {

            // A channel number of -1 marks a main device, which uses its name unchanged.
            if (info.getChannelNO() == -1) {
                //主设备
                name = info.getDeviceName() ;
            } else {
                    // For example, device "NVR" gives "NVR-05" for channel 5 and "NVR-12" for
                    // channel 12.
                    try {
                        // 通道设备，通道号补足两位
                        name = info.getDeviceName() +"-" + (info.getChannelNO() > 9?info.getChannelNO():"0"+info.getChannelNO());
                    } catch (Exception e) {
                        return AliyunRequestHelper.getString(R.string.device_name);
                    }
                }

            }
        return name;
    }
}
