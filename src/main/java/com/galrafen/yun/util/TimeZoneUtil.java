/*
 * Provides time-zone lookup tables, "HH:mm" conversion between device time and GMT, sharing-rule
 * checks and duration formatting. Three tables share one 33-entry label resource: getTimeZoneMap
 * maps a picker index to a minute offset, and getTimeZoneHashMap lazily builds a map from offset
 * or from index to a label. GMTTolocalTime and localTimeToGMT shift a wall-clock string by the
 * device's current offset, taken from localTimeToGMTHour and localTimeToGMTminute. checkRuleTime
 * first calls checkRuleweek, which realigns the rule's weekday mask using CompareTimeZoneIsSame,
 * and only then tests the rule's time windows against the current time.
 */
package com.galrafen.yun.util;

import com.aliyun.alink.linksdk.alcs.jsengine.AliyunRequestHelper;
import com.galrafen.yun.R;
import com.galrafen.yun.bean.ShareChBean;
import com.galrafen.yun.bean.ShareRuleBean;
import com.galrafen.yun.bean.ShareTimeBean;
import com.galrafen.yun.controller.AppHelper;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.SimpleTimeZone;
import java.util.TimeZone;

public class TimeZoneUtil {

    /**
     * Label keyed by offset in minutes from UTC. It stays null until getTimeZoneHashMap(1) first
     * needs it and is then reused.
     */
    private static LinkedHashMap<Integer, String>timeZoneHashMap;

    /**
     * Label keyed by picker index, with no key 8. It stays null until getTimeZoneHashMap is called
     * with any version other than 1.
     */
    private static LinkedHashMap<Integer, String>timeZoneNvrHashMap;



    /**
     * Only values 0 to 9 get a leading zero, so 7 gives "07" and 12 stays "12".
     */
    public static String formatTime(int time) {
        return AppHelper.concatWithInt( (time < 10 ? "0" : ""), time);

    }

    /**
     * 时区序号 对应 与UTC的偏移量（分钟）
     *
     * @return 序号 -> 偏移量
     */
    public static Map<Integer, Integer> getTimeZoneMap() {
        // Index 8 is skipped, so index 9 pairs with -240. This is the same gap as in
        // initTimeZoneNVR, where index 9 takes label slot 8, so an index leads to the same label
        // through either table.
        Map<Integer, Integer> timeZoneMap = new LinkedHashMap<>();
        timeZoneMap.put(0, -720);
        timeZoneMap.put(1, -660);
        timeZoneMap.put(2, -600);
        timeZoneMap.put(3, -540);
        timeZoneMap.put(4, -480);
        timeZoneMap.put(5, -420);
        timeZoneMap.put(6, -360);
        timeZoneMap.put(7, -300);
        timeZoneMap.put(9, -240);
        timeZoneMap.put(10, -210);
        timeZoneMap.put(11, -180);
        timeZoneMap.put(12, -120);
        timeZoneMap.put(13, -60);
        timeZoneMap.put(14, 0);

        timeZoneMap.put(15, 60);
        timeZoneMap.put(16, 120);
        timeZoneMap.put(17, 180);
        timeZoneMap.put(18, 210);
        timeZoneMap.put(19, 240);
        timeZoneMap.put(20, 270);
        timeZoneMap.put(21, 300);
        timeZoneMap.put(22, 330);
        timeZoneMap.put(23, 345);
        timeZoneMap.put(24, 360);
        timeZoneMap.put(25, 390);
        timeZoneMap.put(26, 420);
        timeZoneMap.put(27, 480);
        timeZoneMap.put(28, 540);
        timeZoneMap.put(29, 570);
        timeZoneMap.put(30, 600);
        timeZoneMap.put(31, 660);
        timeZoneMap.put(32, 720);
        timeZoneMap.put(33, 780);
        return timeZoneMap;

    }


    public static void initTimeZone() {
        timeZoneHashMap = new LinkedHashMap();
        // The resource array needs at least 33 entries, or one of the reads below throws
        // ArrayIndexOutOfBoundsException. Slot n is paired with the n-th offset in
        // getTimeZoneMap's order.
        String timeZoneStringarray[] = AliyunRequestHelper.getStringArray(R.array.time_zone);

        timeZoneHashMap.put(-720, timeZoneStringarray[0]);
        timeZoneHashMap.put(-660, timeZoneStringarray[1]);
        timeZoneHashMap.put(-600, timeZoneStringarray[2]);
        timeZoneHashMap.put(-540, timeZoneStringarray[3]);
        timeZoneHashMap.put(-480, timeZoneStringarray[4]);
        timeZoneHashMap.put(-420, timeZoneStringarray[5]);
        timeZoneHashMap.put(-360, timeZoneStringarray[6]);
        timeZoneHashMap.put(-300, timeZoneStringarray[7]);
        timeZoneHashMap.put(-240, timeZoneStringarray[8]);
        timeZoneHashMap.put(-210, timeZoneStringarray[9]);
        timeZoneHashMap.put(-180, timeZoneStringarray[10]);
        timeZoneHashMap.put(-120, timeZoneStringarray[11]);
        timeZoneHashMap.put(-60, timeZoneStringarray[12]);
        timeZoneHashMap.put(0, timeZoneStringarray[13]);

        timeZoneHashMap.put(60, timeZoneStringarray[14]);
        timeZoneHashMap.put(120, timeZoneStringarray[15]);
        timeZoneHashMap.put(180, timeZoneStringarray[16]);
        timeZoneHashMap.put(210, timeZoneStringarray[17]);
        timeZoneHashMap.put(240, timeZoneStringarray[18]);
        timeZoneHashMap.put(270, timeZoneStringarray[19]);
        timeZoneHashMap.put(300, timeZoneStringarray[20]);
        timeZoneHashMap.put(330, timeZoneStringarray[21]);
        timeZoneHashMap.put(345, timeZoneStringarray[22]);
        timeZoneHashMap.put(360, timeZoneStringarray[23]);
        timeZoneHashMap.put(390, timeZoneStringarray[24]);
        timeZoneHashMap.put(420, timeZoneStringarray[25]);
        timeZoneHashMap.put(480, timeZoneStringarray[26]);
        timeZoneHashMap.put(540, timeZoneStringarray[27]);
        timeZoneHashMap.put(570, timeZoneStringarray[28]);
        timeZoneHashMap.put(600, timeZoneStringarray[29]);
        timeZoneHashMap.put(660, timeZoneStringarray[30]);
        timeZoneHashMap.put(720, timeZoneStringarray[31]);
        timeZoneHashMap.put(780, timeZoneStringarray[32]);

    }
    public static void initTimeZoneNVR(){
        timeZoneNvrHashMap = new LinkedHashMap();
        // Reads the same label array as initTimeZone. Keys skip 8 so that each index lines up with
        // getTimeZoneMap's offsets.
        String timeZoneStringarray[] = AliyunRequestHelper.getStringArray(R.array.time_zone);
        timeZoneNvrHashMap.put(0,timeZoneStringarray[0]);
        timeZoneNvrHashMap.put(1,timeZoneStringarray[1]);
        timeZoneNvrHashMap.put(2,timeZoneStringarray[2]);
        timeZoneNvrHashMap.put(3,timeZoneStringarray[3]);
        timeZoneNvrHashMap.put(4,timeZoneStringarray[4]);
        timeZoneNvrHashMap.put(5,timeZoneStringarray[5]);
        timeZoneNvrHashMap.put(6,timeZoneStringarray[6]);
        timeZoneNvrHashMap.put(7,timeZoneStringarray[7]);
        timeZoneNvrHashMap.put(9,timeZoneStringarray[8]);
        timeZoneNvrHashMap.put(10,timeZoneStringarray[9]);
        timeZoneNvrHashMap.put(11,timeZoneStringarray[10]);
        timeZoneNvrHashMap.put(12,timeZoneStringarray[11]);
        timeZoneNvrHashMap.put(13,timeZoneStringarray[12]);
        timeZoneNvrHashMap.put(14,timeZoneStringarray[13]);
        timeZoneNvrHashMap.put(15,timeZoneStringarray[14]);
        timeZoneNvrHashMap.put(16,timeZoneStringarray[15]);
        timeZoneNvrHashMap.put(17,timeZoneStringarray[16]);
        timeZoneNvrHashMap.put(18,timeZoneStringarray[17]);
        timeZoneNvrHashMap.put(19,timeZoneStringarray[18]);
        timeZoneNvrHashMap.put(20,timeZoneStringarray[19]);
        timeZoneNvrHashMap.put(21,timeZoneStringarray[20]);
        timeZoneNvrHashMap.put(22,timeZoneStringarray[21]);
        timeZoneNvrHashMap.put(23,timeZoneStringarray[22]);
        timeZoneNvrHashMap.put(24,timeZoneStringarray[23]);
        timeZoneNvrHashMap.put(25,timeZoneStringarray[24]);
        timeZoneNvrHashMap.put(26,timeZoneStringarray[25]);
        timeZoneNvrHashMap.put(27,timeZoneStringarray[26]);
        timeZoneNvrHashMap.put(28,timeZoneStringarray[27]);
        timeZoneNvrHashMap.put(29,timeZoneStringarray[28]);
        timeZoneNvrHashMap.put(30,timeZoneStringarray[29]);
        timeZoneNvrHashMap.put(31,timeZoneStringarray[30]);
        timeZoneNvrHashMap.put(32,timeZoneStringarray[31]);
        timeZoneNvrHashMap.put(33,timeZoneStringarray[32]);

    }
    public static int CompareTimeZoneIsSame(double zoom) {
        int isSame = 0;
        try { // 如果失败 返回相同
            Calendar c = Calendar.getInstance();
            c.setTimeInMillis(System.currentTimeMillis());
            // Encodes the date as year*1000 + day of year, so 2024 day 5 becomes 2024005. Because
            // a day of year never exceeds 366, the keys still order correctly across a year
            // boundary.
            int day = c.get(Calendar.YEAR) * 1000 + c.get(Calendar.DAY_OF_YEAR);

            Calendar c1 = Calendar.getInstance();
            // Only positive values get an explicit "+", because a negative int already prints its
            // own "-". The cast drops any fraction, so 5.5 becomes "GMT+5".
            String sign = zoom > 0 ? "+" : "";
            c1.setTimeZone(TimeZone.getTimeZone("GMT" + sign + (int) zoom));
            c1.setTimeInMillis(System.currentTimeMillis());
            c1.get(Calendar.HOUR);
            int day1 = c1.get(Calendar.YEAR) * 1000 + c1.get(Calendar.DAY_OF_YEAR);
            // Compares only calendar dates, not hours. Two zones that differ by hours on the same
            // date still return 0.
            if (day1 != day) {
                if (day1 < day) {
                    //所设置时区 小于当前时区
                    isSame = 1;
                } else {
                    isSame = -1;
                    //所设置时区 大于当前时区
                }
            }
        } catch (Exception e) {

        }
        // 0 means both zones show the same date, and also covers any exception. 1 means
        // the given zone's date is earlier, and -1 means later.
        return isSame;
    }

    /**
     * 后台发布时间为 国标时间  需要有  GTM 进行偏移
     *
     * @param time 当前转换时间
     * @return
     */
    public static String GMTTolocalTime(String time) {
        try {
            // Input must be "H:mm" or "HH:mm". If it lacks a colon or holds a non-number, the
            // catch returns the string unchanged.
            String[] timeStrings = time.split(":");

            int hour = Integer.parseInt(timeStrings[0]);
            int minute = Integer.parseInt(timeStrings[1]);

            // Gets the device's current offset from GMT in hours, including any daylight hour, and
            // its fractional part in minutes. For UTC-3:30 this gives gap_hour -3.5 and gap_minuts
            // -30, so both parts carry the same sign.
            double gap_hour = localTimeToGMTHour();
            int gap_minuts = localTimeToGMTminute(gap_hour);

            int gmt_hour = hour + (int) gap_hour;
            int gmt_minute = minute + gap_minuts;

            // A single carry per unit is enough, because minutes and offset minutes each lie
            // within 0 to 59 in magnitude. With UTC+5:30, "20:45" becomes 25:75, then 26:15, then
            // "02:15".
            if (gmt_minute < 0) {
                gmt_hour--;
                gmt_minute = 60 + gmt_minute;

            } else if (gmt_minute >= 60) {
                gmt_hour++;
                gmt_minute = gmt_minute - 60;

            }
            if (gmt_hour >= 24) {
                gmt_hour = gmt_hour - 24;
            } else if (gmt_hour < 0) {
                gmt_hour = 24 + gmt_hour;
            }
            // The result is the input plus the device offset, wrapped into 0 to 23 hours.
            time = formatTime(gmt_hour) + ":" + formatTime(gmt_minute);
        } catch (Exception e) {
        }
        return time;

    }

    /**
     * Returns true at the first bean whose iotId equals the given one. A null or empty list gives
     * false.
     */
    public static boolean checkRuleCH(List<ShareChBean> chList, String iotId) {
        boolean isCheck = false;
        if (chList != null && chList.size() > 0) {
            for (ShareChBean bean : chList) {
                if (bean.getIotId().equals(iotId)) {
                    isCheck = true;
                    break;
                }
            }
        }
        return isCheck;
    }

    /**
     * !!返回true 为   匹配住 规则
     *
     * @param rule
     * @return
     */
    public static boolean checkRuleTime(ShareRuleBean rule) {
        boolean isrue = false;
        if (rule != null) {
            long curTime = System.currentTimeMillis();
            Calendar cal = Calendar.getInstance();
            SimpleDateFormat sdf = new SimpleDateFormat("HH:mm");
            String curTimeString = sdf.format(curTime);
            // The weekday mask must match before any time window is checked. A rule with a null
            // time list never matches.
            if (checkRuleweek(rule)) {
                if (rule.time != null) {
                    for (ShareTimeBean timeBean : rule.time) {
                        try {
                            // A window with both start and end at "00:00" counts as the whole day
                            // and matches at once.
                            if ("00:00".equals(timeBean.start) && "00:00".equals(timeBean.end)) {
                                isrue = true;
                                break;
                            }
                            // Parses the current time and both bounds with the same "HH:mm"
                            // pattern, so all three millisecond values fall on one base day and
                            // compare as times of day.
                            cal.setTime(sdf.parse(curTimeString));
                            long cur = cal.getTimeInMillis();

                            cal.setTime(sdf.parse(timeBean.start));
                            long start = cal.getTimeInMillis();

                            cal.setTime(sdf.parse(timeBean.end));
                            long end = cal.getTimeInMillis();

                            // When end is before start, the window crosses midnight. Adding one
                            // day to both sides leaves the test as cur < start && cur >= end,
                            // which is the daytime gap outside the window. With 22:00 to 06:00,
                            // 23:00 and 05:00 match, but 10:00 does not.
                            if (end < start) {  //说明 当前时间 到 第二天  的时间
                                if ((cur < start && cur + 24 * 60 * 60 * 1000 >= end + 24 * 60 * 60 * 1000)) {
                                    //   说明现在不在跨天的时间段内
                                } else {
                                    isrue = true;
                                    break;
                                }
                            } else if (start <= cur && cur < end) {
                                //      说明现在属于   start-end 内
                                isrue = true;
                                break;
                            }

                        } catch (ParseException e) {
                            // A bound that will not parse only skips that window, and the loop
                            // goes on to the next one.
                            e.printStackTrace();
                        }
                    }
                }
            }
        }
        return isrue;
    }

    /**
     * Bit 0 of rule.week is Monday and bit 6 is Sunday, which matches the dayWeek mapping below.
     */
    public static boolean checkRuleweek(ShareRuleBean rule) {
        boolean isrue = false;
        int ruleWeek = rule.week;
        {//将 weekTimeZone 上报 时区偏移
            // When the rule's zone is a day behind the device, the mask rotates one bit toward
            // Sunday, and Sunday's bit carries over to Monday. With 0x40 (Sunday), the shift gives
            // 0x80, the byte cast gives -128, and adding 1 gives -127, whose bits 0 to 6 hold only
            // Monday. Bits above 6 are never tested, because dayWeek is at most 0x40.
            if (CompareTimeZoneIsSame(rule.weekTimeZone) == 1) {   //所选时区小于现在时区
                ruleWeek = ruleWeek << 1;

                if ((rule.week & 0x1 << 6) > 0) {
                    ruleWeek = (byte) ruleWeek + 0x01;
                }
            } else if (CompareTimeZoneIsSame(rule.weekTimeZone) == -1) {
                ruleWeek = ruleWeek >> 1;

                if ((rule.week & 0x1) > 0) {
                    ruleWeek = ruleWeek + (0x01 << 6);
                }

            }

        }
        Date date = new Date();
        // 获得日历实例
        Calendar calendar = Calendar.getInstance();
        // 设置周开始时间
        calendar.setFirstDayOfWeek(Calendar.SUNDAY);

        // 设置Date对象
        calendar.setTime(date);
        // 判断是否以星期天为周起始
        boolean isFirstSunday = (calendar.getFirstDayOfWeek() == Calendar.SUNDAY);
        // 获取星期对应是一周中的第几天
        int dayWeek;
        if (isFirstSunday) {
            // DAY_OF_WEEK numbers Sunday as 1 and Monday as 2. Subtracting 1 and turning 0 into 7
            // gives Monday 1 through Sunday 7.
            dayWeek = calendar.get(Calendar.DAY_OF_WEEK) - 1;
            if (dayWeek == 0) {
                dayWeek = 7;
            }
        } else {
            dayWeek = calendar.get(Calendar.DAY_OF_WEEK);
        }

        // Turns day n into bit n-1, so Wednesday (3) becomes 0x04.
        switch (dayWeek) {
            case 1:
                dayWeek = 0x01;
                break;
            case 2:
                dayWeek = 0x01 << 1;
                break;
            case 3:
                dayWeek = 0x01 << 2;
                break;
            case 4:
                dayWeek = 0x01 << 3;
                break;
            case 5:
                dayWeek = 0x01 << 4;
                break;
            case 6:
                dayWeek = 0x01 << 5;
                break;
            case 7:
                dayWeek = 0x01 << 6;
                break;
        }

        if ((dayWeek & ruleWeek) > 0) {
            isrue = true;
        } else {
            isrue = false;
        }

        return isrue;
    }

    /**
     * 计算  给定时间 与 当前时间 相差多少个小时
     *
     * @param date           给定时间
     * @param dateformatStr  时间格式
     * @return
     */
    public static long dateDiff(String date, String dateformatStr) {
        long diffHours = 0;
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(dateformatStr);
        long ms = System.currentTimeMillis();

        {
            // 获得两个时间的毫秒时间差异
            try {
                // Gives the absolute gap, because a date in the future is subtracted the other way
                // round. It is truncated to whole hours, so 90 minutes gives 1. A date that fails
                // to parse returns 0.
                long diff = ms - simpleDateFormat.parse(date).getTime();
                if (diff < 0) {
                    diff = simpleDateFormat.parse(date).getTime() - ms;
                }
                //计算差多少小时
                diffHours = diff / (60 * 60 * 1000);
            } catch (ParseException e) {
                e.printStackTrace();
            }

        }
        return diffHours;
    }

    /**
     * 获取时间 下拉框 0-24 排位
     *
     * @return
     */
    public static ArrayList<String> dayHour() {
        // Gives 25 entries, "0" through "24", so both ends of a day can be chosen.
        ArrayList<String> dayList = new ArrayList<>();
        for (int i = 0; i < 25; i++) {
            dayList.add(i + "");
        }
        return dayList;
    }

    /**
     * month is 1-based and converted to Calendar's 0-based field. The week value sets
     * WEEK_OF_MONTH and the day value sets DAY_OF_WEEK. Milliseconds are not set, so they keep the
     * current instant's value. Out-of-range values roll over because the default Calendar is
     * lenient.
     */
    public static long getDataSecond(int year, int month, int week, int day,
                                     int hour, int minute, int second) {
        Calendar cal = Calendar.getInstance();
        cal.set(Calendar.YEAR, year);
        cal.set(Calendar.MONTH, month - 1);
        cal.set(Calendar.WEEK_OF_MONTH, week);
        cal.set(Calendar.DAY_OF_WEEK, day);
        cal.set(Calendar.HOUR_OF_DAY, hour);
        cal.set(Calendar.MINUTE, minute);
        cal.set(Calendar.SECOND, second);
        Date date = cal.getTime();
        return date.getTime();
    }

    /**
     * 根据时区获得当前日期时间
     *
     * @param GMT
     * @return
     */
    public static String getFormatedDateString(float GMT) {
        // Any offset outside -12 to +13 hours falls back to UTC.
        if (GMT > 13 || GMT < -12) {
            GMT = 0;
        }
        // Hours become milliseconds, so 5.5 gives 19800000. When no zone ID has that raw offset,
        // the device zone is used instead. Otherwise a SimpleTimeZone with that fixed offset and
        // no daylight rule is built.
        int gapTime = (int) (GMT * 60 * 60 * 1000);
        String timeId[] = TimeZone.getAvailableIDs(gapTime);// 根据时区偏移量获取支持的时区Id列表。
        TimeZone timeZoneCustom = timeId.length == 0 ? TimeZone.getDefault() : new SimpleTimeZone(
                gapTime, timeId[0]);
        // 自定义时区
        SimpleDateFormat formatCustom = new SimpleDateFormat("yyyy-MM-dd");
        formatCustom.setTimeZone(timeZoneCustom);
        return formatCustom.format(new Date());
    }

    /**
     * 获取系统时区与UTC的偏移
     *
     * @return 单位分钟
     */
    public static Integer getTimeZone() {
        Date date = new Date();
        Calendar calendar = Calendar.getInstance();
        int timezone = -calendar.get(Calendar.ZONE_OFFSET) / (1000 * 60);// 获取系统的时区，用户手机端的系统时区
        int dstoffset = -calendar.get(Calendar.DST_OFFSET) / (1000 * 60);// 判断是否是夏令时，
        calendar.add(Calendar.MILLISECOND, timezone + dstoffset);
        calendar.add(Calendar.MINUTE, timezone + dstoffset);
        long time_t = calendar.getTimeInMillis();


        long time = (date.getTime() - time_t) / (60 * 1000);


        int CurrentZone = Long.valueOf(time).intValue();


        return CurrentZone;


    }

    /**
     * Version 1 returns the offset-keyed labels, and any other version returns the index-keyed
     * labels. Each map is built on its first request and then reused.
     */
    public static HashMap<Integer, String> getTimeZoneHashMap(int version) {


        if( version == 1 ) {
            if (timeZoneHashMap == null)
                initTimeZone();
            return timeZoneHashMap;
        }else {
            if (timeZoneNvrHashMap == null)
                initTimeZoneNVR();
            return timeZoneNvrHashMap;
        }
    }

    /**
     * 获取时区信息
     *
     * @return 与utc时间的差 单位分钟
     */
    public static int getTimeZoneOffset() {
        GregorianCalendar gc = new GregorianCalendar();
        TimeZone zone = gc.getTimeZone();
        // Uses the offset in effect at this moment, so daylight saving is included. UTC+8 gives
        // 480, and UTC-3:30 gives -210.
        return (zone.getOffset(System.currentTimeMillis()) / 1000) / 60;
    }

    /**
     * 获取UTC时间
     *
     * @return
     */
    public static String getTimeZoneText() {
        // Formats the current instant as UTC wall time rather than device time.
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");// 设置日期格式
        df.setTimeZone(TimeZone.getTimeZone("UTC"));// 转utc
        Date date = new Date();
        return df.format(date);
    }

    /**
     * 根据时区id 获取时区名称
     *
     * @param id 时区id
     * @return
     */
    public static String intToTimeZoneName(int id) {
        // Only id 8 has a name. Every other id returns an empty string.
        switch (id) {
            case 8:
                return "（UTC+08:00）北京时间";
            default:
                return "";
        }
    }
    /** 判断 date 在 给定时区是否是 夏令时
     * @param tz
     * @param date
     * @return
     */
    public static boolean isDaylight(TimeZone tz, Date date) {
        // A zone with no daylight rule is false for any date.
        return tz.useDaylightTime() && tz.inDaylightTime(date);
    }

    /** 判断  time 是否处于 beginTime 和 endTime 之间 夏令时
     * @param time
     * @param beginTime
     * @param endTime
     * @return
     */
    public static boolean isSaving(long time, String beginTime, String endTime) {
        boolean issaving = false;
        Calendar c = Calendar.getInstance();
        int currentyear = c.get(Calendar.YEAR);

        try {
            // Reads fixed character positions. Characters 0-1 give the month, 2-3 and 4-5 give the
            // values passed on as week-of-month and day-of-week (each plus 1), 7-8 the hour, 9-10
            // the minute and 11-12 the second. Character 6 is skipped. A shorter string or a
            // non-digit lands in the catch and gives false.
            int beginmonth = Integer.parseInt(beginTime.substring(0, 2));
            int endmonth = Integer.parseInt(endTime.substring(0, 2));
            int beginday = Integer.parseInt(beginTime.substring(2, 4));
            int endday = Integer.parseInt(endTime.substring(2, 4));

            int beginweek = Integer.parseInt(beginTime.substring(4, 6));
            int endweek = Integer.parseInt(endTime.substring(4, 6));

            int beginminute = Integer.parseInt(beginTime.substring(7, 9));
            int endminute = Integer.parseInt(endTime.substring(7, 9));

            int beginsecond = Integer.parseInt(beginTime.substring(9, 11));
            int endsecond = Integer.parseInt(endTime.substring(9, 11));

            int beginreserve = Integer.parseInt(beginTime.substring(11, 13));
            int endreserve = Integer.parseInt(endTime.substring(11, 13));

            long Begin_beginTime = getDataSecond(currentyear, beginmonth, beginday + 1, beginweek + 1, beginminute, beginsecond, beginreserve);
            long End_beginTime;
            // When the begin month is later than the end month, the period crosses the year end,
            // so its end is built in the following year.
            if (beginmonth > endmonth) {
                End_beginTime = getDataSecond(currentyear + 1, endmonth, endday + 1, endweek + 1, endminute, endsecond, endreserve);
            } else {
                End_beginTime = getDataSecond(currentyear, endmonth, endday + 1, endweek + 1, endminute, endsecond, endreserve);
            }

            // Both bounds are exclusive. A time equal to either instant is not counted as inside.
            if (time > Begin_beginTime && time < End_beginTime) {
                issaving = true;
            } else {
                issaving = false;
            }


        } catch (Exception e) {
            e.printStackTrace();
            issaving = false;
        }

        return issaving;
    }


    /**
     * 本地时间转GMT国标时间  需要有  GTM 进行偏移
     *
     * @param time 当前转换时间
     * @return
     */
    public static String localTimeToGMT(String time) {
        // Same parsing, carry and wrap as GMTTolocalTime, but the device offset is subtracted.
        // With UTC+8, "03:10" gives hour -5, which wraps to "19:10".
        try {
            String[] timeStrings = time.split(":");

            int hour = Integer.parseInt(timeStrings[0]);
            int minute = Integer.parseInt(timeStrings[1]);

            double gap_hour = localTimeToGMTHour();
            int gap_minuts = localTimeToGMTminute(gap_hour);

            int gmt_hour = hour - (int) gap_hour;
            int gmt_minute = minute - gap_minuts;
            if (gmt_minute < 0) {
                gmt_hour--;
                gmt_minute = 60 + gmt_minute;

            } else if (gmt_minute >= 60) {
                gmt_hour++;
                gmt_minute = gmt_minute - 60;

            }
            if (gmt_hour >= 24) {
                gmt_hour = gmt_hour - 24;
            } else if (gmt_hour < 0) {
                gmt_hour = 24 + gmt_hour;
            }
            time = formatTime(gmt_hour) + ":" + formatTime(gmt_minute);
        } catch (Exception e) {
        }
        return time;
    }

    /**
     * 获取本地时间偏移国标时间的
     *
     * @return
     */
    public static double localTimeToGMTHour() {
        double gap;

        TimeZone default_time = TimeZone.getDefault();
        TimeZone tz = TimeZone.getTimeZone("GMT");

        // GMT's raw offset is 0, so the gap is the device's standard offset in milliseconds. One
        // hour is added while daylight time is in effect. UTC+5:45 gives 5.75.
        gap = default_time.getRawOffset() - tz.getRawOffset();
        if (isDaylight(default_time, new Date())) {
            gap += (1 * 60 * 60 * 1000);
        }
        gap = gap / (1 * 60 * 60 * 1000);
        return gap;
    }

    public static int localTimeToGMTminute(double gap) {
        // Keeps the fraction with its sign and turns it into minutes, so 5.75 gives 45 and -3.5
        // gives -30.
        double gap_h = gap - (int) gap;
        return (int) (gap_h * 60);
    }


    /**
     * 毫秒转时间
     *
     * @param ms
     * @return
     */
    public static String millisecondsToTime(int ms) {
        int ss;
        // Integer division drops any leftover milliseconds, so 1999 ms gives 1 second.
        ss = ms / 1000;
        return secToTime(ss);

    }

    public static String millisecondsToTime2(int ms) {
        int ss;
        ss = ms / 1000;
        return secToTime3(ss);

    }

    /**
     * 秒转时间
     *
     * @param time
     * @return
     */
    public static String secToTime(int time) {
        // Returns "HH:mm:ss". Hours are not capped at 24, so 90000 gives "25:00:00".
        String timeStr = null;
        int hour = 0;
        int minute = 0;
        int second = 0;
        // A negative value counts back from midnight, so -60 gives 86340 and then "23:59:00".
        if (time < 0) {
            time = 24 * 3600 + time;
        }
        if (time <= 0)
            return "00:00:00";
        else {
            // 3725 seconds gives 62 minutes, which splits into 1 hour and 2 minutes, with 5
            // seconds left, giving "01:02:05".
            minute = time / 60;
            if (minute < 60) {
                second = time % 60;
                hour = minute / 60;
            } else {
                hour = minute / 60;
                if (hour > 0) {
                    minute = (minute - hour * 60);
                    second = (time % 60);
                }
            }
        }

        StringBuffer sb = new StringBuffer();


        if (hour <= 0) {
            sb.append("00:");
        } else {
            sb.append((hour > 0 && hour < 10 ? ("0" + hour) : ("" + hour)) + ":");//hh
        }

        if (minute <= 0) {
            sb.append("00:");
        } else {
            sb.append((minute > 0 && minute < 10 ? ("0" + minute) : ("" + minute))).append(":");//mm
        }
        if (second <= 0) {
            sb.append("00");
        } else {
            sb.append(second > 0 && second < 10 ? ("0" + second) : ("" + second));//ss
        }

        timeStr = sb.toString();
        return timeStr;
    }

    /**
     * 秒转时间 hh:mm
     *
     * @param secondsTime
     * @return
     */
    public static String secToTime2(int secondsTime) {
        String timeStr = null;
        int hour = 0;
        int minute = 0;

        // Leftover seconds are dropped, so 3725 gives "01:02". A negative input prints as "00:00".
        hour = secondsTime / (60 * 60);
        minute = (secondsTime - hour * 60 * 60) / 60;

        StringBuffer sb = new StringBuffer();

        if (hour <= 0)
            sb.append("00:");
        else
            sb.append(hour > 0 && hour < 10 ? ("0" + hour) + ":" : ("" + hour) + ":");//hh

        if (minute <= 0)
            sb.append("00");
        else
            sb.append(minute > 0 && minute < 10 ? ("0" + minute) : ("" + minute));//mm

        timeStr = sb.toString();

        return timeStr;

    }

    /**
     * 秒转分秒：00:00
     *
     * @param seconds
     * @return
     */
    public static String secToTime3(int seconds) {
        String timeStr = null;
        int minute = 0;
        int second = 0;

        if (seconds <= 0)
            return "00:00";
        else {
            // Minutes are not folded into hours, so 3725 gives "62:05".
            minute = seconds / 60;
            second = seconds % 60;
        }
        StringBuffer sb = new StringBuffer();

        if (minute <= 0)
            sb.append("00:");
        else
            sb.append(minute > 0 && minute < 10 ? ("0" + minute) + ":" : ("" + minute) + ":");

        if (second <= 0)
            sb.append("00");
        else
            sb.append(second > 0 && second < 10 ? ("0" + second) : ("" + second));//ss

        timeStr = sb.toString();

        return timeStr;
    }

    public static boolean twoTimeIsSameDay(long day_one, long day_two) {
        boolean sameDay = true;
        try {
            Date Oneday = new Date(day_one);
            Date TwoDay = new Date(day_two);
            SimpleDateFormat simpleDateFormat;
            // Both instants are formatted in the device's default zone. They match only when year,
            // month and day agree there.
            simpleDateFormat = new SimpleDateFormat("yyyyMMdd");
            String day_One = simpleDateFormat.format(Oneday);
            String day_Two = simpleDateFormat.format(TwoDay);
            if (day_One.equals(day_Two)) {
                sameDay = true;
            } else {
                sameDay = false;
            }
        } catch (Exception e) {
            sameDay = false;
        }
        return sameDay;
    }

    /**
     * utc转当前时区
     *
     * @param mil 时间 yyyy-MM-dd HH:mm:ss 格式
     * @return
     */
    public static String utcToLocal(String mil) {
        SimpleDateFormat formatCustom = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        formatCustom.setTimeZone(TimeZone.getTimeZone("UTC"));
        Date date = null;
        try {
            date = formatCustom.parse(mil);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // The formatter parsed the text as UTC. After its zone is switched, it prints the same
        // instant as device wall time, so 00:30:00 UTC shows as 08:30:00 on a UTC+8 device.
        formatCustom.setTimeZone(TimeZone.getDefault());
        long time = date.getTime();
        return formatCustom.format(time);
    }
}
