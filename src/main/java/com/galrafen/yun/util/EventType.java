package com.galrafen.yun.util;

/**
 * Frame kinds of the SEI data a camera puts in its stream: the little-endian int at byte 4 of the payload.
 */
public class EventType {
    public static final int FRAMES_MAIN_I = 1;
    public static final int FRAMES_MAIN_P = 2;
    public static final int FRAMES_SUB_I = 3;
    public static final int FRAMES_SUB_P = 4;
    public static final int FRAMES_SMART_I = 5;
    public static final int FRAMES_SMART_P = 6;
}
