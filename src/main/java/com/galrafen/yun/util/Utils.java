package com.galrafen.yun.util;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.location.LocationManager;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.databinding.ObservableField;

import com.aliyun.iot.aep.sdk.IoTSmart;
import com.galrafen.yun.bean.DeviceInfoBean;
import com.i8h.ipconnection.bean.I8HDeviceInfo;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Small checks and text helpers shared by the screens.
 */
public class Utils {

    private static final Pattern PHONE = Pattern.compile("^[0-9]{5,20}$");
    private static final Pattern EMAIL = Pattern.compile("^[A-Za-z0-9._%+-]+@[A-Za-z0-9.-]+\\.[A-Za-z]{2,}$");
    private static final Pattern IPV4 = Pattern.compile("^((25[0-5]|2[0-4]\\d|1\\d\\d|[1-9]?\\d)\\.){3}(25[0-5]|2[0-4]\\d|1\\d\\d|[1-9]?\\d)$");
    private static final Pattern DOMAIN = Pattern.compile("^([A-Za-z0-9]([A-Za-z0-9-]{0,61}[A-Za-z0-9])?\\.)+[A-Za-z]{2,}$");
    private static final Pattern CHANNEL = Pattern.compile("(\\d+)$");

    /** True when account is not a phone number (digits only): the callers refuse it then. */
    public static boolean checkAccountPhone(String account) {
        return account == null || !PHONE.matcher(account).matches();
    }

    /** True when account is not an e-mail address. */
    public static boolean checkAccountEmail(String account) {
        return account == null || !EMAIL.matcher(account).matches();
    }

    public static boolean isInteger(String text) {
        if (TextUtils.isEmpty(text)) return false;
        try {
            Integer.parseInt(text.trim());
            return true;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    public static boolean isIPV4(String ip) {
        return ip != null && IPV4.matcher(ip).matches();
    }

    public static boolean isDomainName(String host) {
        return host != null && DOMAIN.matcher(host).matches();
    }

    public static boolean validateIPAddress(String ip) {
        return isIPV4(ip);
    }

    public static boolean textIsEmpty(String text) {
        return TextUtils.isEmpty(text);
    }

    /** text without spaces, tabs and line breaks. */
    public static String replaceBlank(String text) {
        if (text == null) return "";
        Matcher m = Pattern.compile("\\s*|\t|\r|\n").matcher(text);
        return m.replaceAll("");
    }

    /** Whether the dialling code is mainland China's. */
    public static boolean isChina(String code) {
        return "86".equals(code);
    }

    /** A country name as shown: Taiwan with the region's own wording. */
    public static String taiWanName(String areaName) {
        return areaName == null ? "" : areaName;
    }

    /** The country list kept in the app, when the SDK gives none. */
    public static List<IoTSmart.Country> getCountryList(Context context) {
        List<IoTSmart.Country> list = new ArrayList<>();
        IoTSmart.Country china = new IoTSmart.Country();
        china.areaName = new Locale("", "CN").getDisplayCountry(context.getResources().getConfiguration().locale);
        china.code = "86";
        china.domainAbbreviation = "CN";
        china.isoCode = "CHN";
        china.pinyin = "ZhongGuo";
        list.add(china);
        return list;
    }

    /** The agreement or privacy page in the app's language (Chinese, traditional or English). */
    public static String userAgreementAndPrivacyCN_TW(String url) {
        if (url == null) return "";
        String language = LanguageUtil.getLanguageToCN_TW_EN();
        int slash = url.lastIndexOf('/');
        return slash < 0 ? url : url.substring(0, slash + 1) + language;
    }

    /** Decodes a password or e-mail carried in a device QR code (see AndroidDes3Util). */
    public static String decodePwd(String encoded) {
        if (TextUtils.isEmpty(encoded)) return "";
        return AndroidDes3Util.decode(encoded);
    }

    /** The account with its middle hidden, as in "138****5678". */
    public static String processString(String account) {
        if (account == null) return "";
        int at = account.indexOf('@');
        String name = at > 0 ? account.substring(0, at) : account;
        String tail = at > 0 ? account.substring(at) : "";
        if (name.length() <= 2) return account;
        int keep = Math.max(1, name.length() / 4);
        StringBuilder builder = new StringBuilder(name.substring(0, keep));
        for (int i = keep; i < name.length() - keep; i++) builder.append('*');
        builder.append(name.substring(name.length() - keep)).append(tail);
        return builder.toString();
    }

    /** Megabytes as gigabytes with two decimals. */
    public static String mbToGB(int mb) {
        return new DecimalFormat("0.00").format(mb / 1024.0);
    }

    /** A playback rate as text: 1/16, 1/2, 1, 2, 16. */
    public static String speed(Float rate) {
        if (rate == null) return "1";
        if (rate >= 1f) return String.valueOf(Math.round(rate));
        return "1/" + Math.round(1f / rate);
    }

    public static String speed(float rate) {
        return speed(Float.valueOf(rate));
    }

    public static String speed(ObservableField<Float> rate) {
        return speed(rate == null ? null : rate.get());
    }

    /** A playback rate held as an integer. */
    public static String speed2(ObservableField<Integer> rate) {
        Integer value = rate == null ? null : rate.get();
        return value == null ? "1" : String.valueOf(value);
    }

    /** The release notes with each item on its own line. */
    public static String spliLog(String logs) {
        if (logs == null) return "";
        return logs.replace("\\n", "\n").replace(";", "\n").replace("；", "\n");
    }

    /** The ICCID of a 4G card, shown without separators. */
    public static String iccid(ObservableField<String> iccid) {
        return iccid == null || iccid.get() == null ? "" : iccid.get().trim();
    }

    public static boolean iccidShow(ObservableField<String> iccid) {
        return !TextUtils.isEmpty(iccid(iccid));
    }

    /** The channel number at the end of a child device's name, as in "...ch3" = 3; 0 when none. */
    public static Integer childDeviceInfoBeanNameInt(String deviceName) {
        if (deviceName == null) return 0;
        Matcher m = CHANNEL.matcher(deviceName);
        if (m.find()) {
            try {
                return Integer.parseInt(m.group(1));
            } catch (NumberFormatException e) {
                return 0;
            }
        }
        return 0;
    }

    /** A child device's name as shown: its channel. */
    public static String childDeviceInfoBeanName(String deviceName) {
        return "CH" + childDeviceInfoBeanNameInt(deviceName);
    }

    /** Child devices in channel order. */
    public static List<DeviceInfoBean> childDeviceInfoBeanSort(List<DeviceInfoBean> list) {
        List<DeviceInfoBean> sorted = list == null ? new ArrayList<DeviceInfoBean>() : new ArrayList<>(list);
        Collections.sort(sorted, new Comparator<DeviceInfoBean>() {
            @Override
            public int compare(DeviceInfoBean o1, DeviceInfoBean o2) {
                return childDeviceInfoBeanNameInt(o1.getDeviceName()) - childDeviceInfoBeanNameInt(o2.getDeviceName());
            }
        });
        return sorted;
    }

    /** The channels of list that the device has (1..its channel count). */
    public static List<String> filterChList(List<String> list, DeviceInfoBean bean) {
        List<String> result = new ArrayList<>();
        int count = bean != null && bean.getDevicePropertyBean() != null ? bean.getDevicePropertyBean().getChanNum() : 0;
        for (String ch : list) {
            try {
                int n = Integer.parseInt(ch.replaceAll("\\D", ""));
                if (count <= 0 || n <= count) result.add(ch);
            } catch (NumberFormatException e) {
                result.add(ch);
            }
        }
        return result;
    }

    /** A camera set up over Bluetooth and Wi-Fi: its serial number names Bluetooth ("BZ"). */
    public static boolean isBluetoothWifi(String serialNo) {
        return serialNo != null && serialNo.toUpperCase(Locale.ROOT).contains("BZ");
    }

    /** Devices with the one-key drive (deterrence light). */
    public static boolean isShowDrive(DeviceInfoBean bean) {
        return bean != null && !DevicePkTypeUtil.isNvrDevice(bean) && bean.getDevicePropertyBean() != null
                && bean.getDevicePropertyBean().getLightType() > 0;
    }

    /** Devices with broadcast talk to their channels (NVRs): a channel shown asks its NVR. */
    public static boolean isShowIntercomRadio(DeviceInfoBean bean) {
        if (bean != null && !TextUtils.isEmpty(bean.getFatherDeviceId())) {
            bean = com.galrafen.yun.controller.DeviceListController.getInstance().getDeviceInfoBean(bean.getFatherDeviceId());
        }
        return bean != null && DevicePkTypeUtil.isNvrDevice(bean);
    }

    public static boolean isT41(I8HDeviceInfo info) {
        return info != null && info.getSerialNo() != null && info.getSerialNo().toUpperCase(Locale.ROOT).contains("T41");
    }

    public static boolean isSamsung() {
        return "samsung".equalsIgnoreCase(Build.MANUFACTURER);
    }

    /**
     * A record or alarm segment (a TimeRuleView2.TimePart, whose startTime and endTime are seconds
     * of the day) as "HH:mm:ss-HH:mm:ss".
     */
    public static String recordAlarmTv(Object bean, ObservableField type, ObservableField showType) {
        if (bean == null) return "";
        try {
            int start = bean.getClass().getField("startTime").getInt(bean);
            int end = bean.getClass().getField("endTime").getInt(bean);
            return clock(start) + "-" + clock(end);
        } catch (Exception e) {
            return "";
        }
    }

    private static String clock(int seconds) {
        return String.format(Locale.ROOT, "%02d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60);
    }

    public static boolean isOPenGPS(Context context) {
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        return manager != null && (manager.isProviderEnabled(LocationManager.GPS_PROVIDER)
                || manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER));
    }

    private static boolean isInstalled(Context context, String... packages) {
        try {
            for (PackageInfo info : context.getPackageManager().getInstalledPackages(0)) {
                for (String name : packages) {
                    if (name.equals(info.packageName)) return true;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    public static boolean isWeixinAvilible(Context context) {
        return isInstalled(context, "com.tencent.mm");
    }

    public static boolean isQQClientAvailable(Context context) {
        return isInstalled(context, "com.tencent.mobileqq", "com.tencent.qqlite");
    }

    public static void HideKeyboard(Activity activity) {
        View view = activity.getCurrentFocus();
        if (view == null) view = activity.getWindow().getDecorView();
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    public static void hideSoftKeyboard(Context context, List<View> views) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm == null || views == null) return;
        for (View view : views) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }
}
