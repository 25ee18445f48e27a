/*
 * Adds nothing to PingInfo.PingRecord. DiagnosisTaskInfo keeps lists of this subtype.
 */
package com.aliyun.aiot.lv.netdetect.beans.lvndcase;

import com.aliyun.aiot.lv.netdetect.beans.omp.PingInfo;

public class PingRecord extends PingInfo.PingRecord {
}
