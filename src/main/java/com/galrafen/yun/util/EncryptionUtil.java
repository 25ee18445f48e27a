package com.galrafen.yun.util;

import com.galrafen.yun.bean.ParameterVerifyBean;
import com.galrafen.yun.other.StringConstantResource;

import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Signs the parameters of a request to the account server: the parameters are joined in a random
 * order, the order is sent as "state" (the indexes as digits, e.g. "201") and the MD5 of the joined
 * values plus the shared sign key as "encode".
 */
public class EncryptionUtil {

    private static final SecureRandom RANDOM = new SecureRandom();

    public static ParameterVerifyBean httParameterMd5(List<String> parameters) {
        List<Integer> order = new ArrayList<>();
        for (int i = 0; i < parameters.size(); i++) {
            order.add(i);
        }
        Collections.shuffle(order, RANDOM);
        StringBuilder indexes = new StringBuilder();
        StringBuilder joined = new StringBuilder();
        for (int index : order) {
            indexes.append(index);
            String value = parameters.get(index);
            joined.append(value == null ? "" : value);
        }
        joined.append(StringConstantResource.getSignKey());
        ParameterVerifyBean bean = new ParameterVerifyBean();
        bean.randomIndexString = indexes.toString();
        bean.md5VerifyString = md5(joined.toString());
        return bean;
    }

    /** Lower-case hex MD5 of text in UTF-8. */
    public static String md5(String text) {
        try {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            byte[] bytes = digest.digest(text.getBytes("UTF-8"));
            StringBuilder hex = new StringBuilder();
            for (byte b : bytes) {
                hex.append(String.format("%02x", b & 0xff));
            }
            return hex.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
