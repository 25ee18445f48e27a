package com.galrafen.yun.bean.struct;

public class SmartResultCountModel {
    public int real_rate_enable;
    public int total_enable;
    public String real_count;
    public String rate_alarm_num;
    public String total_count;
    public String total_alarm_num;
    public String pos;
}
