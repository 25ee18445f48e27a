/*
 * Reads display values from a device search result, returning an empty string when the bean is
 * null or the value is missing.
 */
package com.i8h.ipconnection.util;

import android.text.TextUtils;

import com.i8h.ipconnection.bean.IPConnnectionSearchBean;

public class I8hSearchUtil {


    public static String getSn(IPConnnectionSearchBean itemData) {
        String retstr = "";
        if (itemData != null)
            retstr = itemData.getSerialNo();
        return retstr;
    }


    /**
     * Uses the first network entry's local IP and falls back to the second when the first is
     * empty. A missing or empty list throws inside the try and yields an empty string.
     */
    public static String getIp(IPConnnectionSearchBean itemData) {
        String retstr = "";
        if (itemData != null) {
            try {
                retstr = itemData.getNetInfos().get(0).getLocalIP();
                if (TextUtils.isEmpty(retstr) && itemData.getNetInfos().size() > 1) {
                    retstr = itemData.getNetInfos().get(1).getLocalIP();
                }
            } catch (Exception e) {
                retstr = "";
            }
        }
        return retstr;
    }


    public static String getUserName(IPConnnectionSearchBean itemData) {
        String retstr = "";
        if (itemData != null && !TextUtils.isEmpty(itemData.getUsername())) {
            retstr = itemData.getUsername();
        }
        return retstr;
    }


    /**
     * Never returns the password itself, only one asterisk per character, so a six-character
     * password shows as six asterisks.
     */
    public static String getPassword(IPConnnectionSearchBean itemData) {
        String retstr = "";
        if (itemData != null && !TextUtils.isEmpty(itemData.getPassword())) {
            for (int i = 0; i < itemData.getPassword().length(); i++) {
                retstr = retstr + "*";
            }
        }
        return retstr;
    }

}
