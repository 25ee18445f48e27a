package com.galrafen.yun.util;

import android.text.TextUtils;

import com.galrafen.yun.bean.DeviceInfoBean;
import com.galrafen.yun.controller.DeviceListController;
import com.galrafen.yun.other.StringConstantResource;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The kind of a device, told by its product key. Which product key is which kind is the cloud
 * account's own data, so it is a setting: "app.product.types" (System property or preference),
 * as "productKey=DEVICE_TYPE_NVR,productKey2=DEVICE_TYPE_WIFI,...". A channel or lens of another
 * device (it has a father device) takes its kind from the father.
 */
public class DevicePkTypeUtil {

    public static final String PRODUCT_TYPES_PROPERTY = "app.product.types";

    public enum DeviceType {
        DEVICE_TYPE_UNKNOWN,
        DEVICE_TYPE_IPC,
        DEVICE_TYPE_NVR,
        DEVICE_TYPE_WIFI,
        DEVICE_TYPE_4G,
        DEVICE_TYPE_WIFI_4G,
        DEVICE_TYPE_BINOCULAR,
        DEVICE_TYPE_IPC_GUN_BALL_WIFI,
        DEVICE_TYPE_IPC_GUN_BALL_4G,
        DEVICE_TYPE_IPC_GUN_BALL_ETH0,
        DEVICE_TYPE_GUN_BALL,
        DEVICE_TYPE_LADDER_CONTROL,
        DEVICE_TYPE_T41_WIFI,
        DEVICE_TYPE_T41_4G,
        DEVICE_TYPE_T41_WIRED,
        DEVICE_TYPE_T41_NORMAL_WIFI,
        DEVICE_TYPE_T41_NORMAL_4G,
        SON_DEVICE_TYPE_WIFI,
        SON_DEVICE_TYPE_WIFI_4G
    }

    private static String loadedSetting;
    private static final Map<String, DeviceType> TYPES = new HashMap<>();

    private static synchronized Map<String, DeviceType> types() {
        String setting = StringConstantResource.setting(PRODUCT_TYPES_PROPERTY, "");
        if (!setting.equals(loadedSetting)) {
            TYPES.clear();
            for (String pair : setting.split(",")) {
                String[] kv = pair.trim().split("=");
                if (kv.length != 2) continue;
                try {
                    TYPES.put(kv[0].trim(), DeviceType.valueOf(kv[1].trim()));
                } catch (IllegalArgumentException e) {
                    e.printStackTrace();
                }
            }
            loadedSetting = setting;
        }
        return TYPES;
    }

    public static DeviceType getPkDeviceType(String productKey) {
        DeviceType type = productKey == null ? null : types().get(productKey);
        return type == null ? DeviceType.DEVICE_TYPE_UNKNOWN : type;
    }

    private static DeviceType own(DeviceInfoBean bean) {
        return bean == null ? DeviceType.DEVICE_TYPE_UNKNOWN : getPkDeviceType(bean.getProductKey());
    }

    private static boolean isChild(DeviceInfoBean bean) {
        return bean != null && !TextUtils.isEmpty(bean.getFatherDeviceId());
    }

    /** The kind of bean; for a channel or lens, the son kind of its father. */
    public static DeviceType getDeviceType(DeviceInfoBean bean) {
        if (isChild(bean)) {
            DeviceInfoBean father = DeviceListController.getInstance().getDeviceInfoBean(bean.getFatherDeviceId());
            DeviceType fatherType = own(father);
            if (fatherType == DeviceType.DEVICE_TYPE_WIFI || fatherType == DeviceType.DEVICE_TYPE_IPC_GUN_BALL_WIFI) {
                return DeviceType.SON_DEVICE_TYPE_WIFI;
            }
            if (fatherType == DeviceType.DEVICE_TYPE_WIFI_4G || fatherType == DeviceType.DEVICE_TYPE_IPC_GUN_BALL_4G) {
                return DeviceType.SON_DEVICE_TYPE_WIFI_4G;
            }
            return fatherType;
        }
        return own(bean);
    }

    public static boolean isNvrDevice(DeviceInfoBean bean) {
        return own(bean) == DeviceType.DEVICE_TYPE_NVR;
    }

    public static boolean isNvrDevice(String productKey) {
        return getPkDeviceType(productKey) == DeviceType.DEVICE_TYPE_NVR;
    }

    public static boolean isWIFI(DeviceInfoBean bean) {
        DeviceType t = own(bean);
        return t == DeviceType.DEVICE_TYPE_WIFI || t == DeviceType.DEVICE_TYPE_T41_WIFI || t == DeviceType.DEVICE_TYPE_T41_NORMAL_WIFI
                || t == DeviceType.DEVICE_TYPE_IPC_GUN_BALL_WIFI;
    }

    public static boolean isWifi(DeviceInfoBean bean) {
        return isWIFI(bean) || is4G(bean);
    }

    public static boolean is4G(DeviceInfoBean bean) {
        DeviceType t = own(bean);
        return t == DeviceType.DEVICE_TYPE_4G || t == DeviceType.DEVICE_TYPE_WIFI_4G || t == DeviceType.DEVICE_TYPE_T41_4G
                || t == DeviceType.DEVICE_TYPE_T41_NORMAL_4G;
    }

    public static boolean isT41(DeviceInfoBean bean) {
        DeviceType t = own(bean);
        return t == DeviceType.DEVICE_TYPE_T41_WIFI || t == DeviceType.DEVICE_TYPE_T41_4G || t == DeviceType.DEVICE_TYPE_T41_WIRED
                || t == DeviceType.DEVICE_TYPE_T41_NORMAL_WIFI || t == DeviceType.DEVICE_TYPE_T41_NORMAL_4G;
    }

    /** A gun-ball (two-lens) camera. */
    public static boolean isGunBall(DeviceInfoBean bean) {
        DeviceType t = own(bean);
        return t == DeviceType.DEVICE_TYPE_BINOCULAR || t == DeviceType.DEVICE_TYPE_IPC_GUN_BALL_WIFI || t == DeviceType.DEVICE_TYPE_IPC_GUN_BALL_4G
                || t == DeviceType.DEVICE_TYPE_IPC_GUN_BALL_ETH0 || t == DeviceType.DEVICE_TYPE_GUN_BALL;
    }

    public static boolean isGunBallWifi(DeviceInfoBean bean) {
        return own(bean) == DeviceType.DEVICE_TYPE_IPC_GUN_BALL_WIFI;
    }

    public static boolean isGunBall4G(DeviceInfoBean bean) {
        return own(bean) == DeviceType.DEVICE_TYPE_IPC_GUN_BALL_4G;
    }

    public static boolean isBinocularDevice(DeviceInfoBean bean) {
        return isGunBall(bean);
    }

    /** A two-lens device whose second lens is listed as its child. */
    public static boolean isChildBinocularDevice(DeviceInfoBean bean) {
        if (!isGunBall(bean)) return false;
        List<DeviceInfoBean> children = DeviceListController.getInstance().getDeviceChild(bean.getDeviceId());
        return children != null && !children.isEmpty();
    }

    /** A channel of a Wi-Fi recorder. */
    public static boolean isChildWIFI(DeviceInfoBean bean) {
        DeviceType t = getDeviceType(bean);
        return isChild(bean) && (t == DeviceType.SON_DEVICE_TYPE_WIFI || t == DeviceType.SON_DEVICE_TYPE_WIFI_4G);
    }

    /** Devices whose video settings are the Wi-Fi ones. */
    public static boolean isWIFIVideoSet(DeviceInfoBean bean) {
        return isWIFI(bean) || is4G(bean) || isChildWIFI(bean);
    }

    /** Devices with the newer PTZ commands (speed and presets in one service). */
    public static boolean isNewPtz(DeviceInfoBean bean) {
        return isT41(bean) || isGunBall(bean);
    }

    /** Devices that may have a cloud-storage plan. */
    public static boolean isQueryCloud(DeviceInfoBean bean) {
        return bean != null && !isNvrDevice(bean) && !isChild(bean);
    }

    public static boolean isShowYun(DeviceInfoBean bean) {
        return isQueryCloud(bean);
    }

    /** Devices whose armed state is read for the list's arm switch. */
    public static boolean isGetArmedState(DeviceInfoBean bean) {
        return bean != null && !isNvrDevice(bean);
    }

    /** Kinds that record to a card of their own. */
    public static boolean isNotNoCard(DeviceType type) {
        return type != DeviceType.DEVICE_TYPE_NVR && type != DeviceType.DEVICE_TYPE_UNKNOWN
                && type != DeviceType.DEVICE_TYPE_LADDER_CONTROL;
    }

    /** The device a lens or channel belongs to; bean itself when it is a main device. */
    public static DeviceInfoBean getMainDevice(DeviceInfoBean bean) {
        if (!isChild(bean)) return bean;
        DeviceInfoBean father = DeviceListController.getInstance().getDeviceInfoBean(bean.getFatherDeviceId());
        return father != null ? father : bean;
    }

    /** The second lens of a two-lens device; bean itself when it has none. */
    public static DeviceInfoBean getChildDevice(DeviceInfoBean bean) {
        if (bean == null) return null;
        List<DeviceInfoBean> children = DeviceListController.getInstance().getDeviceChild(bean.getDeviceId());
        return children != null && !children.isEmpty() ? children.get(0) : bean;
    }

    /** The device-list tab of bean: 1 IPC, 2 NVR, 3 Wi-Fi, 4 4G, 5 other kinds. */
    public static int getDeviceTabType(DeviceInfoBean bean) {
        switch (own(bean)) {
            case DEVICE_TYPE_IPC:
            case DEVICE_TYPE_T41_WIRED:
            case DEVICE_TYPE_IPC_GUN_BALL_ETH0:
            case DEVICE_TYPE_GUN_BALL:
                return 1;
            case DEVICE_TYPE_NVR:
                return 2;
            case DEVICE_TYPE_WIFI:
            case DEVICE_TYPE_T41_WIFI:
            case DEVICE_TYPE_T41_NORMAL_WIFI:
            case DEVICE_TYPE_IPC_GUN_BALL_WIFI:
            case DEVICE_TYPE_BINOCULAR:
                return 3;
            case DEVICE_TYPE_4G:
            case DEVICE_TYPE_WIFI_4G:
            case DEVICE_TYPE_T41_4G:
            case DEVICE_TYPE_T41_NORMAL_4G:
            case DEVICE_TYPE_IPC_GUN_BALL_4G:
                return 4;
            default:
                return 5;
        }
    }

    /**
     * The list of advanced settings bean shows (DeviceSettingFragment.getAdvancedDataList): 0 wired camera, 1 Wi-Fi
     * camera, 2 4G camera, 3 Wi-Fi and 4G camera, 4 binocular, 5 ladder control, 6 recorder channel, 7 Wi-Fi recorder
     * channel, 8 gun-ball, 9 gun-ball Wi-Fi, 10 gun-ball 4G, 11 T41 Wi-Fi, 12 T41 4G, 13 T41 wired.
     */
    public static int getAdvancedConfigType(DeviceInfoBean bean) {
        if (isChild(bean)) {
            return isChildWIFI(bean) ? 7 : 6;
        }
        switch (own(bean)) {
            case DEVICE_TYPE_WIFI:
                return 1;
            case DEVICE_TYPE_4G:
                return 2;
            case DEVICE_TYPE_WIFI_4G:
                return 3;
            case DEVICE_TYPE_BINOCULAR:
                return 4;
            case DEVICE_TYPE_LADDER_CONTROL:
                return 5;
            case DEVICE_TYPE_IPC_GUN_BALL_ETH0:
            case DEVICE_TYPE_GUN_BALL:
                return 8;
            case DEVICE_TYPE_IPC_GUN_BALL_WIFI:
                return 9;
            case DEVICE_TYPE_IPC_GUN_BALL_4G:
                return 10;
            case DEVICE_TYPE_T41_WIFI:
            case DEVICE_TYPE_T41_NORMAL_WIFI:
                return 11;
            case DEVICE_TYPE_T41_4G:
            case DEVICE_TYPE_T41_NORMAL_4G:
                return 12;
            case DEVICE_TYPE_T41_WIRED:
                return 13;
            default:
                return 0;
        }
    }

    /** The alarm-push settings bean shows: 0 camera, 1 recorder, 2 battery (Wi-Fi/4G) camera. */
    public static int getAlarmPushConfigType(DeviceInfoBean bean) {
        if (isNvrDevice(bean)) return 1;
        if (isWIFI(bean) || is4G(bean)) return 2;
        return 0;
    }
}
