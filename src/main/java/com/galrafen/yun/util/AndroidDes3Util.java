package com.galrafen.yun.util;

import android.util.Base64;

import com.galrafen.yun.other.StringConstantResource;

import java.net.URLEncoder;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * Password encoding for the account server: 3DES (ECB, PKCS5 padding) with the key shared with
 * the server (a setting), then Base64; for a URL form it is URL-encoded as well.
 */
public class AndroidDes3Util {

    private static final String TRANSFORMATION = "DESede/ECB/PKCS5Padding";

    private static Cipher cipher(int mode) throws Exception {
        byte[] key = StringConstantResource.getDes3Key().getBytes("UTF-8");
        Cipher cipher = Cipher.getInstance(TRANSFORMATION);
        cipher.init(mode, new SecretKeySpec(key, "DESede"));
        return cipher;
    }

    /** Encodes an account password; "" when it cannot. */
    public static String encodeBase1_2(String plainText) {
        try {
            byte[] encrypted = cipher(Cipher.ENCRYPT_MODE).doFinal(plainText.getBytes("UTF-8"));
            return Base64.encodeToString(encrypted, Base64.NO_WRAP);
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    /** Encodes a device password for the password-recovery request, URL-safe. */
    public static String encode2(String plainText) {
        return toURLEncoded(encodeBase1_2(plainText));
    }

    /** The reverse of encodeBase1_2; "" when text is not such an encoding. */
    public static String decode(String encodedText) {
        try {
            byte[] plain = cipher(Cipher.DECRYPT_MODE).doFinal(Base64.decode(encodedText, Base64.NO_WRAP));
            return new String(plain, "UTF-8");
        } catch (Exception e) {
            return "";
        }
    }

    /** text URL-encoded in UTF-8; "" for null or on failure. */
    public static String toURLEncoded(String text) {
        if (text == null) return "";
        try {
            return URLEncoder.encode(text, "UTF-8");
        } catch (Exception e) {
            return "";
        }
    }
}
