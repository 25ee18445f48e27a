/*
 * Packs selected days into an int bitmask, where day n sets bit n-1. It also packs year, month and
 * day into one long: the year in the high 32 bits, the month from bit 16 and the day in the low 16
 * bits. Each Polymerization method builds a value, and the matching Separation method reads it
 * back.
 */
package com.galrafen.yun.util;

import java.util.List;

/**
 * 用于年和七-- 每月日星期的二进制转换
 */
public class MonthBinaryUtils {
    /***
     * 每日星期转换二进制
     * @param daylist 1-31 取值
     */
    public static int dayPolymerization(List<Integer> daylist) {
        int mDay = 0;

        if (daylist != null) {
            for (Integer num : daylist) {
                // Each day adds its bit value, so days 1 and 3 give 1 + 4 = 5.
                mDay = dayPolymerization(num, mDay);
            }
        }
        return mDay;
    }

    /***
     * 每日星期转换二进制
     * @param num 当前选中的天
     */
    private static int dayPolymerization(Integer num, int mDay) {
        return mDay + (1 << num - 1);
    }

    /***
     * 添加（已存在则不变）
     * @param num 当前选中的天
     */
    public static int addDayPolymerization(Integer num, int mDay) {
        // The bit is checked first, so adding day 3 to mask 5 leaves it at 5 instead of adding 4
        // again.
        if (!daySeparation(num, mDay)) {
            mDay = dayPolymerization(num, mDay);
        }
        return mDay;
    }

    /***
     *   天的二进制分离
     * @param num 当前选中的天
     */
    public static boolean daySeparation(Integer num, int mDay) {
        try {
            // A null day fails while unboxing, and the catch turns that into false.
            if ((1 << num - 1 & mDay) > 0) {
                return true;
            }
        } catch (Exception e) {
        }
        return false;
    }

    /**
     * 年、月、日 3个数参与计算，任一为0时返回0
     */
    public static long yearMonthDayPolymerization(int year, int month, int day) {
        long time = 0;
        if (year != 0 && month != 0 && day != 0) {
            // The year is cast to long before shifting so it is not lost in 32-bit arithmetic;
            // 2024, 5, 17 becomes (2024 << 32) + 327680 + 17.
            time += (((long) year) << 32);
            time += (month << 16);
            time += day;
            return time;
        }
        return 0;
    }

    public static int[] yearMonthDaySeparation(long time) {
        int[] datetime = new int[3];

        int cof1 = (int) time;
        // For that value the low int cof1 is 327697; subtracting it leaves 2024 << 32, and
        // shifting back gives 2024.
        datetime[0] = (int) ((time - cof1) >> 32);
        // Casting to short keeps the low 16 bits, here 17, as the day; the remainder 327680
        // shifted right by 16 gives month 5.
        int cof3 = (short) cof1;

        datetime[2] = cof3;
        int cof2 = cof1 - cof3;
        datetime[1] = cof2 >> 16;
        return datetime;
    }

    /**
     * 年、月 2个数参与计算，任一为0时返回0
     *
     * @param year, month
     */
    public static long yearMonthPolymerization(int year, int month) {
        long time = 0;
        if (year != 0 && month != 0) {
            // Unlike the day variant, the month sits unshifted in the low bits, so 2024, 5 becomes
            // (2024 << 32) + 5.
            time += (((long) year) << 32);
            time += (month);
            return time;
        }
        return 0;
    }

    @SuppressWarnings("all")
    public static int[] yearMonthSeparation(long time) {
        int[] datetime = new int[2];
        int cof1 = (int) time;
        long cof2 = time - cof1;
        datetime[0] = (int) (cof2 >> 32);
        // The whole low int is taken as the month.
        datetime[1] = cof1;
        return datetime;
    }


}
