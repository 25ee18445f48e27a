package com.aliyun.aiot.lv.netdetect.device.sign;

import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.TreeMap;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * Signs the device's connect parameters: the keys in order, each followed by its value, all
 * joined, then a keyed hash of that text with the device secret, as lower-case hex.
 */
public class SignUtils {

    public static String sign(Map<String, String> params, String secret, String signMethod) {
        StringBuilder content = new StringBuilder();
        for (Map.Entry<String, String> entry : new TreeMap<>(params).entrySet()) {
            content.append(entry.getKey()).append(entry.getValue());
        }
        String algorithm = "hmacsha1".equalsIgnoreCase(signMethod) ? "HmacSHA1"
                : "hmacsha256".equalsIgnoreCase(signMethod) ? "HmacSHA256" : "HmacMD5";
        try {
            Mac mac = Mac.getInstance(algorithm);
            mac.init(new SecretKeySpec(secret.getBytes(StandardCharsets.UTF_8), algorithm));
            byte[] hash = mac.doFinal(content.toString().getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : hash) {
                hex.append(String.format("%02x", b & 0xff));
            }
            return hex.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
