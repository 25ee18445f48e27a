package com.galrafen.yun.util;

/**
 * Bytes and hex text for the Bluetooth protocol.
 */
public class TypeConversion {

    public static String bytes2HexString(byte[] bytes, int length) {
        StringBuilder hex = new StringBuilder();
        for (int i = 0; i < length && i < bytes.length; i++) {
            hex.append(String.format("%02X", bytes[i] & 0xff));
        }
        return hex.toString();
    }

    /** The commands written are text ("getPD", "spr={...}"): their UTF-8 bytes, as the write callback reads them back. */
    public static byte[] hexString2Bytes(String command) {
        return command.getBytes(java.nio.charset.StandardCharsets.UTF_8);
    }
}
