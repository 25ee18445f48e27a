package com.galrafen.yun.util;

import java.util.Map;
import java.util.TreeMap;

/**
 * Signature of the 4G-card server's requests: the parameters sorted by name and joined as
 * "name=value&..." (the access secret being one of them), then MD5 in upper-case hex.
 */
public class CardFor4GUtil {

    public static String getSign(Map<String, String> params) {
        StringBuilder joined = new StringBuilder();
        for (Map.Entry<String, String> entry : new TreeMap<>(params).entrySet()) {
            if (joined.length() > 0) joined.append('&');
            joined.append(entry.getKey()).append('=').append(entry.getValue() == null ? "" : entry.getValue());
        }
        return EncryptionUtil.md5(joined.toString()).toUpperCase();
    }
}
