/*
 * Reads little-endian integers from a byte array at a given offset, masking each byte to 0–255
 * before shifting. For example, bytes 0x01 0x02 read as a short give 513.
 */
package com.i8h.ipconnection.util;

/**
 * Reads the little-endian fields of the I8H stream packet header.
 */
public class DataConvertUtil {

    public static int byteArray2Int(byte[] data, int offset) {
        return (data[offset] & 0xff) | (data[offset + 1] & 0xff) << 8
                | (data[offset + 2] & 0xff) << 16 | (data[offset + 3] & 0xff) << 24;
    }

    public static short byteArray2Short(byte[] data, int offset) {
        return (short) ((data[offset] & 0xff) | (data[offset + 1] & 0xff) << 8);
    }

    public static short byteArray2Byte(byte[] data, int offset) {
        return (short) (data[offset] & 0xff);
    }
}
