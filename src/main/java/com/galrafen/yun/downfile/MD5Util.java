/*
 * Computes MD5 digests of files and strings and renders them as 32-character hex. The file and
 * getStringMD5 variants return uppercase, while getStringMD5Lower and getStringMD5forUTF8 return
 * lowercase. Failures are logged and turned into an empty string rather than thrown, so an empty
 * result covers both errors and missing input.
 */
package com.galrafen.yun.downfile;

import android.text.TextUtils;

import java.io.File;
import java.io.FileInputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class MD5Util {

    /**
     * 获取文件MD5值
     */
    public static String getFileMD5(File file) {
        // A null, missing or non-regular file returns "" without hashing.
        if (file == null || !file.isFile()) {
            return "";
        }
        int len;
        byte[] buffer = new byte[1024];
        MessageDigest digest = null;
        FileInputStream in = null;
        try {
            digest = MessageDigest.getInstance("MD5");
            in = new FileInputStream(file);
            // Reads 1 KB at a time, so memory use does not grow with file size.
            while ((len = in.read(buffer, 0, buffer.length)) != -1) {
                digest.update(buffer, 0, len);
            }
            in.close();
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (Exception ignored) {
                }
            }
        }
        // The 16-byte digest becomes 32 hex characters.
        return bytesToHexString(digest.digest());
    }

    public static String getFileMD5(String path) {
        if (!TextUtils.isEmpty(path)) {
            // An empty or null path returns "" instead of hashing.
            return getFileMD5(new File(path));
        } else {
            return "";
        }
    }

    public static String bytesToHexString(byte[] src) {
        StringBuilder stringBuilder = new StringBuilder("");
        if (src == null || src.length <= 0) {
            return "";
        }
        for (int i = 0; i < src.length; i++) {
            // Masking turns the signed byte into 0..255, e.g. -1 becomes 255 and "ff"; values
            // under 16 give one digit, so 10 becomes "a" and is padded to "0a".
            int v = src[i] & 0xFF;
            String hv = Integer.toHexString(v);
            if (hv.length() < 2) {
                stringBuilder.append(0);
            }
            stringBuilder.append(hv);
        }
        return stringBuilder.toString().toUpperCase();
    }


    /**
     * A null text throws NullPointerException, since only NoSuchAlgorithmException is caught here.
     */
    public static String getStringMD5(String text) {
        String md5 = "";
        try {
            //拿到一个MD5转换器(如果想要SHA1参数换成”SHA1”)
            MessageDigest messageDigest;
            messageDigest = MessageDigest.getInstance("MD5");
            //输入的字符串转换成字节数组
            byte[] inputByteArray = text.getBytes();
            //inputByteArray是输入字符串转换得到的字节数组
            messageDigest.update(inputByteArray);
            //转换并返回结果，也是字节数组，包含16个元素
            byte[] resultByteArray = messageDigest.digest();
            //字符数组转换成字符串返回
            StringBuffer buf = new StringBuffer();
            for (int i = 0; i < resultByteArray.length; i++) {
                int temp = resultByteArray[i] & 0xff; //获取字节对应的无符号整数
                if (Integer.toHexString(temp).length() == 1) {//补高位的0，不然C520会变成c52
                    buf.append("0");
                }
                buf.append(Integer.toHexString(temp));

            }

            // Uppercase, matching bytesToHexString and so the file hashes.
            md5 = buf.toString().toUpperCase();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        return md5;
    }

    public static String getStringMD5Lower(String text) {
        String md5 = "";
        try {
            //拿到一个MD5转换器(如果想要SHA1参数换成”SHA1”)
            MessageDigest messageDigest = null;
            messageDigest = MessageDigest.getInstance("MD5");
            //输入的字符串转换成字节数组
            byte[] inputByteArray = text.getBytes();
            //inputByteArray是输入字符串转换得到的字节数组
            messageDigest.update(inputByteArray);
            //转换并返回结果，也是字节数组，包含16个元素
            byte[] resultByteArray = messageDigest.digest();
            //字符数组转换成字符串返回
            StringBuffer buf = new StringBuffer();
            for (int i = 0; i < resultByteArray.length; i++) {
                int temp = resultByteArray[i] & 0xff; //获取字节对应的无符号整数
                if (Integer.toHexString(temp).length() == 1) {//补高位的0，不然C520会变成c52
                    buf.append("0");
                }
                buf.append(Integer.toHexString(temp));
            }
            // Left lowercase; otherwise the same digits as getStringMD5.
            md5 = buf.toString();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        return md5;
    }

    public static String getStringMD5forUTF8(String text) {
        String result = "";
        try {
            // Catching every exception here also turns a null text into an empty result.
            byte[] inputByteArray = text.getBytes("utf-8");
            MessageDigest messageDigest = MessageDigest.getInstance("MD5");
            messageDigest.update(inputByteArray);
            byte[] resultByteArray = messageDigest.digest();
            StringBuffer buf = new StringBuffer();
            for (int i = 0; i < resultByteArray.length; i++) {
                int temp = resultByteArray[i] & 0xff; //获取字节对应的无符号整数
                if (Integer.toHexString(temp).length() == 1) {//补高位的0，不然C520会变成c52
                    buf.append("0");
                }
                buf.append(Integer.toHexString(temp));
            }
            result = buf.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

}
