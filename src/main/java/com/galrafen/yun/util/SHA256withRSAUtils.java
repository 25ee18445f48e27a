/*
 * Derives a short token: two hex strings are decoded to bytes, concatenated with the UTF-8 bytes
 * of a third string, and hashed with SHA-256. The first 16 bytes of the digest are returned as 32
 * lowercase hex characters.
 */
package com.galrafen.yun.util;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Arrays;

import org.apache.commons.lang3.ArrayUtils;


public class SHA256withRSAUtils {
    private static String byte2Hex(byte buf[]) {
        StringBuffer strBuf = new StringBuffer();
        for (int i = 0; i < buf.length; i++) {
            // Masking with 0xFF stops negative bytes from sign-extending; a single-digit result
            // gets a leading zero, so 0x0a becomes "0a", not "a".
            String hexStr = Integer.toHexString(buf[i] & 0xFF);
            if (hexStr.length() == 1) {
                strBuf.append("0");
            }
            strBuf.append(hexStr);
        }
        return strBuf.toString();
    }

    public static byte hexToByte(String str) {
        int res = Integer.parseInt(str, 16);
        // The cast keeps the low 8 bits, so "ff" parses to 255 and becomes byte -1.
        return (byte)res;
    }

    public static byte[] hexToByteArray(String str) {
        int i = 0;
        int length = str.length();
        byte[] bytes;
        if(length % 2 == 1){
            //如果字符串长度为奇数位，则在字符串最前面补0，长度+1
            str = "0" + str;
            bytes = new byte[(length+1) / 2];
        }else{
            bytes = new byte[length / 2];
        }

        // A non-hex character makes parseInt throw NumberFormatException, which token does not
        // catch.
        for(int j=0; j < str.length(); j+=2){
            bytes[i] = hexToByte(str.substring(j, j+2));
            i++;
        }
        return bytes;
    }

    public static String token(String rdk, String nonce, String sk) {
        String result = "";
        byte[] exp = hexToByteArray(rdk);
        byte[] mgmt_pub = hexToByteArray(nonce);
        try {
            byte[] origin = ArrayUtils.addAll(ArrayUtils.addAll(exp, mgmt_pub), sk.getBytes("UTF-8"));
            MessageDigest messageDigest;
            messageDigest = MessageDigest.getInstance("SHA-256");
            messageDigest.update(origin);
            byte encode_origin[] = messageDigest.digest();
            result = byte2Hex(Arrays.copyOfRange(encode_origin, 0, 16));
        } catch (NoSuchAlgorithmException | UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return result;
    }
}
