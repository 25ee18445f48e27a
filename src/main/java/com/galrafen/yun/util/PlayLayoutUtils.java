/*
 * Static helpers called from data-binding layouts of a device view turn raw device values into
 * display text, colored spans and drawable or color resource ids. Battery, signal and data-usage
 * values map to icons or colors by thresholds. Slider readouts become "value/max" spans with the
 * value and the max in two colors. Visibility flags combine device bean checks from
 * DevicePkTypeUtil and Utils with the feature switches from CustomVersionFeaturesController, and
 * no state is kept between calls.
 */
package com.galrafen.yun.util;

import android.text.SpannableString;
import android.text.TextUtils;

import androidx.databinding.ObservableField;

import com.aliyun.alink.linksdk.alcs.jsengine.AliyunRequestHelper;
import com.galrafen.yun.R;
import com.galrafen.yun.bean.DeviceInfoBean;
import com.galrafen.yun.bean.NetDefaultConfigBean;
import com.galrafen.yun.bean.NetLteConfigBean;
import com.galrafen.yun.controller.CustomVersionFeaturesController;

public class PlayLayoutUtils {
    /**
     * 获取剩余电量
     */
    public static String getChargeState(int value) {
        return value + "%";
    }

    /**
     * 显示电池第几格
     */
    public static int imgCharge(ObservableField<Integer> level) {
        // Above 80 gives five bars, 51 to 80 four, 31 to 50 three, 6 to 30 two and anything lower
        // one; e.g. 50 fails "> 50" and lands on three bars. A null field shows one bar.
        if (level == null) {
            return R.mipmap.ic_charge_state1;
        } else {
            if (level.get() > 80)
                return R.mipmap.ic_charge_state5;
            else if (level.get() > 50)
                return R.mipmap.ic_charge_state4;
            else if (level.get() > 30)
                return R.mipmap.ic_charge_state3;
            else if (level.get() >= 6)
                return R.mipmap.ic_charge_state2;
            else
                return R.mipmap.ic_charge_state1;
        }
    }

    /**
     * seekbar文字显示颜色
     */
    public static SpannableString seekbarTextColor(ObservableField<Integer> level, int maxInt) {
        // Builds "value/max" and colors the value with the base font color and the "/max" suffix
        // gray, splitting at length minus suffix length; e.g. level 7 with max 100 gives "7/100"
        // with spans [0,1) and [1,5). A null field shows "0".
        String maxStr = "/" + maxInt;
        String processText;
        if (level == null) {
            processText = "0" + maxStr;
        } else {
            processText = level.get() + maxStr;
        }

        SpannableString spannableString = new SpannableString(processText);
        spannableString = SpanUtil.getSpannableStringColor(spannableString, 0, spannableString.length() - maxStr.length(), R.color.font_base_color_new);
        SpanUtil.getSpannableStringColor(spannableString, spannableString.length() - maxStr.length(), spannableString.length(), R.color.font_base_color_gray_new);
        return spannableString;
    }

    /**
     * Same split as above, but the max arrives as text, so any units in it stay gray along with
     * the slash.
     */
    public static SpannableString seekbarTextColor(ObservableField<Integer> level, String maxStrs) {
        String maxStr = "/" + maxStrs;
        String processText;
        if (level == null) {
            processText = "0" + maxStr;
        } else {
            processText = level.get() + maxStr;
        }

        SpannableString spannableString = new SpannableString(processText);
        spannableString = SpanUtil.getSpannableStringColor(spannableString, 0, spannableString.length() - maxStr.length(), R.color.font_base_color_new);
        SpanUtil.getSpannableStringColor(spannableString, spannableString.length() - maxStr.length(), spannableString.length(), R.color.font_base_color_gray_new);
        return spannableString;
    }

    /**
     * Variant for a plain Integer, where a null value shows 0.
     */
    public static SpannableString seekbarTextColor(Integer level, int maxInt) {
        String maxStr = "/" + maxInt;
        String processText;
        if (level == null) {
            processText = "0" + maxStr;
        } else {
            processText = level + maxStr;
        }

        SpannableString spannableString = new SpannableString(processText);
        spannableString = SpanUtil.getSpannableStringColor(spannableString, 0, spannableString.length() - maxStr.length(), R.color.font_base_color_new);
        SpanUtil.getSpannableStringColor(spannableString, spannableString.length() - maxStr.length(), spannableString.length(), R.color.font_base_color_gray_new);
        return spannableString;
    }


    public static SpannableString seekbarTextColor2(ObservableField<Integer> level) {
        // The fixed "/300S" suffix stays gray, so only the number is highlighted.
        String maxStr = "/300S";
        String processText;
        if (level == null) {
            processText = "0" + maxStr;
        } else {
            processText = level.get() + maxStr;
        }

        SpannableString spannableString = new SpannableString(processText);
        spannableString = SpanUtil.getSpannableStringColor(spannableString, 0, spannableString.length() - maxStr.length(), R.color.font_base_color_new);
        SpanUtil.getSpannableStringColor(spannableString, spannableString.length() - maxStr.length(), spannableString.length(), R.color.font_base_color_gray_new);
        return spannableString;
    }


    public static SpannableString videoColor(ObservableField<Integer> level) {
        // Fixed range of 255, colored the same way as seekbarTextColor.
        String maxStr = "/255";
        String processText;
        if (level == null) {
            processText = "0" + maxStr;
        } else {
            processText = level.get() +  maxStr;
        }

        SpannableString spannableString = new SpannableString(processText);
        spannableString = SpanUtil.getSpannableStringColor(spannableString, 0, spannableString.length() - maxStr.length(), R.color.font_base_color_new);
        SpanUtil.getSpannableStringColor(spannableString, spannableString.length() - maxStr.length(), spannableString.length(), R.color.font_base_color_gray_new);
        return spannableString;
    }


    /**
     * 显示4g
     */
    public static boolean show4g(DeviceInfoBean bean) {
        // True only when the feature set has 4G, the bean is non-null, DevicePkTypeUtil reports a
        // 4G or 4G gun-ball type, and the device status is 1.
        if (CustomVersionFeaturesController.getInstance().getFeatures().isHas4G() && bean != null) {
            if ((DevicePkTypeUtil.is4G(bean) || DevicePkTypeUtil.isGunBall4G(bean)) && bean.getStatus() == 1) {
                return true;
            }
        }
        return false;
    }


    /**
     * 显示运营商
     */
    public static String getOperator(DeviceInfoBean bean) {
        // Falls back to the unknown-state text when any link of the property chain is null or the
        // service info is none of three fixed Chinese carrier names; a matched name maps to its
        // localized resource string.
        String overseasModel = AliyunRequestHelper.getString(R.string.disk_state_unknown);
        if (bean != null && bean.getDevicePropertyBean() != null && bean.getDevicePropertyBean().getNetLteConfigBean() != null) {
            if ("中国移动".equals(bean.getDevicePropertyBean().getNetLteConfigBean().getServiceInfo())) {
                overseasModel = AliyunRequestHelper.getString(R.string.china_mobile);
            } else if ("中国电信".equals(bean.getDevicePropertyBean().getNetLteConfigBean().getServiceInfo())) {
                overseasModel = AliyunRequestHelper.getString(R.string.china_telecom);
            } else if ("中国联通".equals(bean.getDevicePropertyBean().getNetLteConfigBean().getServiceInfo())) {
                overseasModel = AliyunRequestHelper.getString(R.string.china_unicom);
            }
        }
        return overseasModel;
    }

    /**
     * 信号显示图片
     */
    public static int signalStrength(DeviceInfoBean bean) {
        // This plain five-bar default is what comes back when the chain throws, e.g. for a null
        // bean, and when a 4G reading matches no case below.
        int signal = R.mipmap.signal_intensity5;
        try {
            NetLteConfigBean netLteConfigBean = bean.getDevicePropertyBean().getNetLteConfigBean();
            NetDefaultConfigBean mNetDefaultConfigBean = bean.getDevicePropertyBean().getmNetDefaultConfigBean();
            // 网络类型3为4G
            if (mNetDefaultConfigBean != null && mNetDefaultConfigBean.getNetType() == 3) {
                if (netLteConfigBean != null) {
                    int signalStrength = netLteConfigBean.getSignalStrength();
                    // Buckets of 20 map strength to icons in reverse order: 0 to 19 gives the
                    // five-bar black icon and 100 to 119 the one-bar icon; e.g. 45 / 20 = 2 gives
                    // three bars. Integer division truncates toward zero, so -19 to -1 also land
                    // in case 0, while -20 or below and 120 or above keep the default.
                    int singalType = signalStrength / 20;
                    switch (singalType) {
                        case 0:
                            signal = R.mipmap.signal_intensity5_black;
                            break;
                        case 1:
                            signal = R.mipmap.signal_intensity4_black;
                            break;
                        case 2:
                            signal = R.mipmap.signal_intensity3_black;
                            break;
                        case 3:
                            signal = R.mipmap.signal_intensity2_black;
                            break;
                        case 4:
                        case 5:
                            signal = R.mipmap.signal_intensity1_black;
                            break;
                    }
                }
            } else {
                // Any net type other than 3, or a missing default config, shows the zero-bar icon.
                signal = R.mipmap.signal_intensity0_black;
            }
        } catch (Exception e) {
        }
        return signal;
    }

    /**
     * 计算网速
     */
    public static String calculateInternetSpeed(Integer speed) {
        // A null speed gives an empty string so the view shows nothing.
        if (speed != null) return speed + " kb/s";
        else return "";
    }

    /**
     * 显示剩余流量
     */
    public static String flow(int remnantFlow, int totalFlow) {
        String flow;
        flow = Utils.mbToGB(remnantFlow) + "GB/" + Utils.mbToGB(totalFlow) + "GB";
        // The text has the form "<remaining>GB/<total>GB" via Utils.mbToGB, but a total of 0 or -1
        // returns empty and hides it.
        if (totalFlow == 0 || totalFlow == -1) return "";
        return flow;
    }

    /**
     * 显示流量颜色
     */
    public static int flowColor(int remnantFlowInt, int totalFlowInt) {
        // rate is the used share of the total; e.g. total 1000 with 400 remaining gives 0.6 and
        // green, with 800 remaining gives 0.2 and red. A total of -1 is always green.
        double rate = (double) (totalFlowInt - remnantFlowInt) / (double) totalFlowInt;
        if (rate >= 0.5 || totalFlowInt == -1) {
            return R.color.flow_green;
        } else if (rate >= 0.3) {
            return R.color.flow_orange;
        } else {
            return R.color.flow_red;
        }
    }

    /**
     * 是否显示弹窗
     */
    public static boolean isShowDrive(DeviceInfoBean bean, ObservableField<String> uId) {
        // True only when Utils.isShowDrive accepts the bean and the uId field holds non-empty
        // text.
        if (Utils.isShowDrive(bean) && uId != null && !TextUtils.isEmpty(uId.get())) {
            return true;
        } else {
            return false;
        }
    }

    public static boolean isShowState(int curLevel) {
        // A non-negative level shows the state view; showYun with a level needs a negative one, so
        // the two never both return true for the same level.
        if (curLevel >= 0) {
            return true;
        } else {
            return false;
        }
    }

    public static boolean showYun(int curLevel, DeviceInfoBean bean) {
        if (curLevel < 0 && CustomVersionFeaturesController.getInstance().getFeatures().isHasYun() && bean != null && DevicePkTypeUtil.isShowYun(bean)) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Same check as the overload above, without the level condition.
     */
    public static boolean showYun(DeviceInfoBean bean) {
        if (CustomVersionFeaturesController.getInstance().getFeatures().isHasYun() && bean != null && DevicePkTypeUtil.isShowYun(bean)) {
            return true;
        } else {
            return false;
        }
    }

    public static String getCloud(DeviceInfoBean bean) {
        // The bean must be non-null; there is no null check here.
        return bean.getCloud();
    }
}
