/*
 * Sorts scanned QR text into a QRType and splits it into key/value maps. parseQRtype drops
 * everything up to the first "?" and tests substrings in a fixed order, where the first match
 * wins. parseQRContent drops the same prefix and uses that type to pick a parser, and most parsers
 * share fillActivatedParams to read "&"-separated "name=value" fragments. Share links and TV-login
 * text have their own readers, and cheakTvLoginError returns either a map or an error message. No
 * state is kept between calls; checkIsSerialNo reads the device batch map from SystemController.
 */
package com.galrafen.yun.util;

import android.text.TextUtils;

import com.aliyun.alink.linksdk.alcs.jsengine.AliyunRequestHelper;
import com.galrafen.yun.R;
import com.galrafen.yun.controller.SystemController;
import com.galrafen.yun.other.StringConstantResource;

import common.ListUtils;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class DeviceQrUtil2 {
    public static final String QRKEY = "qrKey";
    public static final String EXPIRETIME = "expireTime";
    public static final String SN = "sn";
    public static final String SERIALNO = "serialNo";
    public static final String ACTIVE = "active";
    public static final String IOT = "ioT";
    public static final String PRODUCTKEY = "productKey";
    public static final String DEVICENAME = "deviceName";
    public static final String TOKEN = "token";
    public static final String ACT = "act";
    public static final String PK = "pk";
    public static final String VENDOR2 = "appVendor";
    public static final String VENDOR = "app-vendor";
    public static final String DN = "dn";
    public static final String TVLOGIN = "tvLogin";
    public static final String TYPE = "type";

    /**
     * Each fragment goes to the first branch whose "name=" it contains, and its value is the
     * fragment with every "name=" occurrence removed. The short names act, sn, pk and dn are
     * stored under the long keys active, serialNo, productKey and deviceName. Fragments that match
     * no name are ignored, and a later duplicate overwrites an earlier one. For example,
     * "sn=A1&act=1&pk=P&dn=D" gives {serialNo=A1, active=1, productKey=P, deviceName=D}.
     */
    public static void fillActivatedParams(HashMap<String, String> map,
                                           String[] split) {
        String tempStr;
        for (String content : split) {
            if (content.contains(SERIALNO + "=")) {
                tempStr = content.replace(SERIALNO + "=", "");
                map.put(SERIALNO, tempStr);
            } else if (content.contains(ACTIVE + "=")) {
                tempStr = content.replace(ACTIVE + "=", "");
                map.put(ACTIVE, tempStr);
            } else if (content.contains(IOT + "=")) {
                tempStr = content.replace(IOT + "=", "");
                map.put(IOT, tempStr);
            } else if (content.contains(PRODUCTKEY + "=")) {
                tempStr = content.replace(PRODUCTKEY + "=", "");
                map.put(PRODUCTKEY, tempStr);
            } else if (content.contains(DEVICENAME + "=")) {
                tempStr = content.replace(DEVICENAME + "=", "");
                map.put(DEVICENAME, tempStr);
            } else if (content.contains(ACT + "=")) {
                tempStr = content.replace(ACT + "=", "");
                map.put(ACTIVE, tempStr);
            } else if (content.contains(SN + "=")) {
                tempStr = content.replace(SN + "=", "");
                map.put(SERIALNO, tempStr);
            } else if (content.contains(PK + "=")) {
                map.put(PRODUCTKEY, content.replace(PK + "=", ""));
            } else if (content.contains(DN + "=")) {
                map.put(DEVICENAME, content.replace(DN + "=", ""));
            }
        }
    }

    /**
     * Matches by name, so "qrKey=K&expireTime=9&appVendor=V" yields all three in any order; this
     * reads "appVendor", not "app-vendor".
     */
    public static void fillShareParams(HashMap<String, String> map, String[] split) {
        for (String content : split) {
            if (content.contains(QRKEY + "=")) {
                map.put(QRKEY, content.replace(QRKEY + "=", ""));
            } else if (content.contains(EXPIRETIME + "=")) {
                map.put(EXPIRETIME, content.replace(EXPIRETIME + "=", ""));
            } else if (content.contains(VENDOR2 + "=")) {
                map.put(VENDOR2, content.replace(VENDOR2 + "=", ""));
            }
        }
    }

    /**
     * Returns either the parsed map or the AliyunRequestHelper.getString result for the failing check, so callers must
     * test the runtime type.
     */
    public static Object cheakTvLoginError(String result) {
        HashMap<String, String> tvlogin = new HashMap<>();
        String[] split = result.split("&");
        for (String content : split) {
            if (content.contains(TYPE + "=")) {
                tvlogin.put(TYPE, content.replace(TYPE + "=", ""));
            } else if (content.contains(VENDOR2 + "=")) {
                tvlogin.put(VENDOR2, content.replace(VENDOR2 + "=", ""));
            } else if (content.contains(TOKEN + "=")) {
                tvlogin.put(TOKEN, content.replace(TOKEN + "=", ""));
            }

        }
        // The vendor check runs first, so text lacking both vendor and token reports the vendor
        // message.
        if (!StringConstantResource.APP_VENDOR.equals(tvlogin.get(VENDOR2))) {
            return AliyunRequestHelper.getString(R.string.equipment_manufacturer_consistent);
        }
        // isEmpty covers both an absent token (null) and "token=" with nothing after it.
        if (TextUtils.isEmpty(tvlogin.get(TOKEN))) {
            return AliyunRequestHelper.getString(R.string.token_information_missing);
        }
        return tvlogin;
    }

    /**
     * parseQRContent only builds a map for SHARE_QR, both activated types, DEVICE_NO_ACTIVATED_QR,
     * DEVICE_SERIAL_NUMBER_QR, SERIAL_NUMBER_HAS_PK_DN and DEVICE_SERIAL_NUMBER_QR_HAS_TAG; it
     * returns null for every other type.
     */
    public enum QRType {
        SHARE_QR,
        DEVICE_ACTIVATED_QR,
        DEVICE_NO_ACTIVATED_QR,
        DEVICE_SERIAL_NUMBER_QR,
        DO_NOT_KNOW_QR,
        SERIAL_NUMBER_ERROR,
        SERIAL_NUMBER_HAS_PK_DN,
        SERIAL_NUMBER_ERROR_HAS_PK_DN,
        DEVICE_SERIAL_NUMBER_QR_HAS_TAG,
        DEVICE_ACTIVATED_QR_IOT,
        USER_INFO_QR,
        QUERY_DEVICE_PASSWORD,
        TV_LOGIN
    }

    /**
     * The remaining content is not split; the whole of it becomes the serialNo value.
     */
    private static Map<String, String> parseSerialNumberQr(String content) {
        return ListUtils.mapOf(SERIALNO, content);
    }

    /**
     * Returns true only when the text parses as a JSON object and "model" appears anywhere in the
     * raw text, whether as a key or a value; a parse failure gives false.
     */
    private static boolean checkIsQueryDevicePassword(String result) {
        try {
            JSONObject jsonObject = new JSONObject(result);
            return result.contains("model");
        } catch (Exception e) {
        }
        return false;
    }

    /**
     * The first four characters are the lookup key, so "AB12xyz" looks up "AB12". Text shorter
     * than four characters throws, and the catch turns that into false.
     */
    public static boolean checkIsSerialNo(String content) {
        try {
            Object productKey = SystemController.getInstance().getmDeviceBatchBean().getMap().get(content.substring(0, 4));
            return productKey != null;
        } catch (Exception e) {
        }
        return false;
    }

    public static boolean checkIsShareUrl(String url) {
        // A "?" at index 0 is not stripped, so "?qrKey=K" keeps its "?" and its first fragment
        // reads "?qrKey=K".
        int startIndex = url.indexOf("?");
        if (startIndex > 0) {
            startIndex = startIndex + 1;
            url = url.substring(startIndex);
        }
        return !TextUtils.isEmpty(url) && isShareUrl(url);
    }

    /**
     * These are plain substring tests, so any text containing "v=", "u=" and "i=" anywhere counts
     * as a user QR.
     */
    private static boolean checkIsUserQR(String url) {
        boolean v = url.contains("v=");
        boolean u = url.contains("u=");
        boolean i = url.contains("i=");
        return v && u && i;
    }

    private static boolean isShareUrl(String url) {
        HashMap<String, String> map = new HashMap<>();
        fillShareParams(map, url.split("&"));
        // All three of qrKey, expireTime and appVendor must be present.
        return map.containsKey(QRKEY) && map.containsKey(EXPIRETIME) && map.containsKey(VENDOR2);

    }

    /**
     * Fills the map through fillActivatedParams, so it holds whichever serial, active, ioT,
     * product and device keys appear.
     */
    private static Map<String, String> parseActivatedQr(String content) {
        HashMap<String, String> result = new HashMap<>();
        fillActivatedParams(result, content.split("&"));
        return result;
    }

    private static Map<String, String> parseActivatedQrHasIot(String content) {
        HashMap<String, String> result = new HashMap<>();
        fillActivatedParams(result, content.split("&"));
        return result;
    }

    private static Map<String, String> parseNoActivatedQr(String content) {
        HashMap<String, String> result = new HashMap<>();
        fillActivatedParams(result, content.split("&"));
        return result;
    }

    /**
     * qrType is expected to come from parseQRtype on the same text; a null qrType throws when the
     * switch runs.
     */
    public static Map<String, String> parseQRContent(String content, QRType qrType) {
        int startIndex = content.indexOf("?");
        if (startIndex > 0) {
            startIndex = startIndex + 1;
            content = content.substring(startIndex);
        }
        Map<String, String> resutl = null;
        switch (qrType) {
            case SHARE_QR:
                resutl = parseShareQr(content);
                break;
            case DEVICE_ACTIVATED_QR: //没有ioT的情况
                resutl = parseActivatedQr(content);
                break;
            case DEVICE_ACTIVATED_QR_IOT: //有ioT的情况
                resutl = parseActivatedQrHasIot(content);
                break;
            case DEVICE_NO_ACTIVATED_QR:
                resutl = parseNoActivatedQr(content);
                break;
            case DEVICE_SERIAL_NUMBER_QR:
                resutl = parseSerialNumberQr(content);
                break;
            case SERIAL_NUMBER_HAS_PK_DN:
                resutl = serialNumberHasPkDn(content);
                break;
            case DEVICE_SERIAL_NUMBER_QR_HAS_TAG:
                resutl = seviceSerialNumberQrHasTag(content);
                break;
        }
        return resutl;
    }

    /**
     * Empty content, for example "abc?" once the prefix is dropped, stays DO_NOT_KNOW_QR. The
     * short names are tested as bare substrings without "=".
     */
    public static QRType parseQRtype(String content) {
        QRType result = QRType.DO_NOT_KNOW_QR;
        int startIndex = content.indexOf("?");
        if (startIndex > 0) {
            startIndex = startIndex + 1;
            content = content.substring(startIndex);
        }
        if (!TextUtils.isEmpty(content)) {
            // The user-QR test runs before every other test, so it wins even when the text also
            // carries qrKey or serial keys.
            if (checkIsUserQR(content)) {
                return QRType.USER_INFO_QR;
            } else if (checkIsQueryDevicePassword(content)) {
                return QRType.QUERY_DEVICE_PASSWORD;
            } else if (content.contains("qrKey")) {
                result = QRType.SHARE_QR;
            } else if ((content.contains("serialNo") && content.contains("active") && content.contains("productKey") && content.contains("deviceName") && content.contains("ioT"))
                    || (content.contains(SN) && content.contains(ACT) && content.contains(PK) && content.contains(DN) && content.contains("ioT"))) {
                // This group has to run before the next one, because text with ioT also meets the
                // plain activated condition. For example, "sn=A&act=1&pk=P&dn=D&ioT=1" stops here.
                result = QRType.DEVICE_ACTIVATED_QR_IOT;
            } else if ((content.contains("serialNo") && content.contains("active") && content.contains("productKey") && content.contains("deviceName"))
                    || (content.contains(SN) && content.contains(ACT) && content.contains(PK) && content.contains(DN))) {
                result = QRType.DEVICE_ACTIVATED_QR;
            } else if ((content.contains("serialNo") && content.contains("productKey") && content.contains("deviceName"))
                    || (content.contains(SN) && content.contains(PK) && content.contains(DN))) {
                // Serial, product and device keys are present but no active flag, for example
                // "sn=A&pk=P&dn=D".
                result = QRType.SERIAL_NUMBER_HAS_PK_DN;
            } else if ((content.contains("serialNo") && content.contains("active")) || (content.contains(SN) && content.contains(ACT))) {
                // Serial and active keys are present without product and device keys, for example
                // "serialNo=A&active=0".
                result = QRType.DEVICE_NO_ACTIVATED_QR;
            } else if (!(content.contains("serialNo") || (content.contains(SN)))) {
                // Reached only when neither "serialNo" nor "sn" appears, so the text is treated as
                // a bare serial; for example, "AB12345" is looked up by "AB12".
                boolean isSerialNo = checkIsSerialNo(content);
                if (isSerialNo) {//不上线设备二维码
                    result = QRType.DEVICE_SERIAL_NUMBER_QR;
                } else if (content.contains(TVLOGIN) && content.contains(TYPE) && content.contains(VENDOR2)) {
                    result = QRType.TV_LOGIN;

                } else {
                    result = QRType.SERIAL_NUMBER_ERROR;
                }
            } else {
                // A serial name is present, but none of the fuller combinations above matched.
                result = QRType.DEVICE_SERIAL_NUMBER_QR_HAS_TAG;
            }
        }
        return result;
    }

    // Content is either "app-vendor=...&qrKey=..." or "qrKey=..."
    private static Map<String, String> parseShareQr(String content) {
        String qrKey;
        HashMap<String, String> map = new HashMap<>();
        String[] qrContent = content.split("&");
        // A two-fragment string is read by position: it skips "app-vendor=" (11 characters) from
        // the first fragment and takes the second as qrKey. With any other count, the whole
        // content is used, and everything after its first six characters becomes the qrKey value.
        // Content shorter than six characters throws.
        if (qrContent != null && qrContent.length == 2) {
            // Stored under "app-vendor", unlike the "appVendor" key used by fillShareParams.
            map.put(VENDOR, qrContent[0].substring(VENDOR.length() + 1));
            qrKey = qrContent[1];
        } else {
            qrKey = content;
        }
        map.put(QRKEY, qrKey.substring(QRKEY.length() + 1));
        return map;
    }

    private static Map<String, String> serialNumberHasPkDn(String content) {
        HashMap<String, String> result = new HashMap<>();
        fillActivatedParams(result, content.split("&"));
        return result;
    }

    private static Map<String, String> seviceSerialNumberQrHasTag(String content) {
        HashMap<String, String> result = new HashMap<>();
        fillActivatedParams(result, content.split("&"));
        return result;
    }

    /**
     * Unlike parseShareQr, this picks fragments by name and returns whatever share keys it finds,
     * with no check that all three are present.
     */
    public static Map<String, String> seviceShareUrl(String content) {
        int startIndex = content.indexOf("?");
        if (startIndex > 0) {
            startIndex = startIndex + 1;
            content = content.substring(startIndex);
        }
        HashMap<String, String> result = new HashMap<>();
        fillShareParams(result, content.split("&"));
        return result;
    }
}
