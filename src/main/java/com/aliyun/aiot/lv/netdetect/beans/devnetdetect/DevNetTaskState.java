package com.aliyun.aiot.lv.netdetect.beans.devnetdetect;

/**
 * States of one device detection sub-task: 0 while it runs, 1 when its result is in, otherwise
 * the error code it ended with. Codes with bit 0x10000 mean the sub-task could not be created.
 */
public class DevNetTaskState {
    public static final int STATE_RUNNING = 0;
    public static final int STATE_SUCCESS = 1;
    private static final int FLAG_FAIL_CREATE = 0x10000;

    public static boolean isStateFailCreate(int state) {
        return (state & FLAG_FAIL_CREATE) == FLAG_FAIL_CREATE;
    }
}
