package com.galrafen.yun.util;

import android.text.TextUtils;

import com.galrafen.yun.bean.DeviceInfoBean;
import com.galrafen.yun.bean.VirtuaDeviceBean;
import com.galrafen.yun.controller.DeviceListController;

/**
 * Texts of the custom device groups (virtual devices).
 */
public class VirtuaDeviceUtil {

    private static String name(DeviceInfoBean bean) {
        return TextUtils.isEmpty(bean.getDeviceNickName()) ? bean.getDeviceName() : bean.getDeviceNickName();
    }

    /** A device's name in a group; a channel shows as "<recorder name>-CH<n>". */
    public static String virtuaDeviceNameText(DeviceInfoBean bean) {
        if (bean == null) return "";
        if (!TextUtils.isEmpty(bean.getFatherDeviceId())) {
            DeviceInfoBean father = DeviceListController.getInstance().getDeviceInfoBean(bean.getFatherDeviceId());
            String fatherName = father == null ? "" : name(father) + "-";
            return fatherName + Utils.childDeviceInfoBeanName(bean.getDeviceName());
        }
        return name(bean);
    }

    /** True (normal colour) for an online device, false (grey) otherwise. */
    public static boolean virtuaDeviceNameColor(DeviceInfoBean bean) {
        return bean != null && bean.getStatus() == 1;
    }

    /** How many devices the group holds. */
    public static String channelNo(VirtuaDeviceBean bean) {
        return bean == null || bean.getDeviceList() == null ? "0" : String.valueOf(bean.getDeviceList().size());
    }
}
