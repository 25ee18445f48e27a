/*
 * Adds count switches, counts, alarm numbers and a fraction-based position to the frame type and
 * rectangles it inherits from SmartResultModel.
 */
package com.galrafen.yun.bean.struct;

public class SmartResultCountModel extends SmartResultModel {
    public int real_rate_enable;
    public int total_enable;
    public int real_count;
    public int rate_alarm_num;
    public int total_count;
    public int total_alarm_num;
    public CountRuleStruct.ANTS_COM_ABS_POINT pos;
}
