/*
 * A TelnetInfo.TelnetRecord under the telnet package that adds no members.
 */
package com.aliyun.aiot.lv.netdetect.beans.telnet;

import com.aliyun.aiot.lv.netdetect.beans.omp.TelnetInfo;

public class TelnetRecord extends TelnetInfo.TelnetRecord {
}
