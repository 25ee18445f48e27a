package com.galrafen.yun.bean.struct;

public class CountRuleStruct {
    public static final int ANTS_COM_ABS_POINT = 0;
}
