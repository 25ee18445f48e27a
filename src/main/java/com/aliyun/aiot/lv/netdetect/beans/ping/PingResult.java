package com.aliyun.aiot.lv.netdetect.beans.ping;

/**
 * The result of one ping run, as the detection tasks name it.
 */
public class PingResult extends PingTaskResult {
}
