/*
 * Groups an integer numerator and denominator into a fraction, and two such fractions into an
 * ANTS_COM_ABS_POINT, as used by SmartResultCountModel.pos.
 */
package com.galrafen.yun.bean.struct;

public class CountRuleStruct {

    public static class ANTS_COM_FRACTION {
        public int numerator;
        public int denominator;
    }

    public static class ANTS_COM_ABS_POINT {
        public ANTS_COM_FRACTION x;
        public ANTS_COM_FRACTION y;
    }
}
