package com.galrafen.yun.util;

import android.text.TextUtils;

import com.galrafen.yun.bean.PushMessageBean;
import com.galrafen.yun.other.SeeApplication;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Date and time texts. Days are "yyyy-MM-dd", times "yyyy-MM-dd HH:mm:ss"; the direct-IP devices
 * use compact "yyyyMMddHHmmss". A zone is a text such as "GMT+08:00" ("" = the phone's zone).
 */
public class TimeUtils {

    private static final String DAY = "yyyy-MM-dd";
    private static final String TIME = "yyyy-MM-dd HH:mm:ss";
    private static final String COMPACT = "yyyyMMddHHmmss";

    private static SimpleDateFormat format(String pattern, String zone) {
        SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.ROOT);
        if (!TextUtils.isEmpty(zone)) format.setTimeZone(TimeZone.getTimeZone(zone));
        return format;
    }

    private static long parse(String text, String pattern, String zone) {
        if (TextUtils.isEmpty(text)) return 0;
        try {
            Date date = format(pattern, zone).parse(text.trim());
            return date == null ? 0 : date.getTime();
        } catch (ParseException e) {
            e.printStackTrace();
            return 0;
        }
    }

    /** The digits of text read as "yyyyMMddHHmmss" (missing time digits are zeros). */
    private static long parseDigits(String text, String zone) {
        if (text == null) return 0;
        StringBuilder digits = new StringBuilder(text.replaceAll("\\D", ""));
        while (digits.length() < 14) digits.append('0');
        return parse(digits.substring(0, 14), COMPACT, zone);
    }

    /** A zone text for an offset in minutes, e.g. 480 = "GMT+08:00"; "" for -1 (unknown). */
    public static String offsetToZone(int offsetMinutes) {
        if (offsetMinutes == -1) return "";
        int abs = Math.abs(offsetMinutes);
        return String.format(Locale.ROOT, "GMT%s%02d:%02d", offsetMinutes < 0 ? "-" : "+", abs / 60, abs % 60);
    }

    public static String getNowTimeDay() {
        return format(DAY, null).format(new Date());
    }

    /** Days from day ("yyyy-MM-dd") to today: 0 today, positive for past days, negative for future ones. */
    public static int isYeaterday2(String day) throws ParseException {
        long then = format(DAY, null).parse(day.trim()).getTime();
        long today = dateToMillisecond(getNowTimeDay());
        return (int) Math.round((today - then) / (24 * 3600 * 1000.0));
    }

    public static long dateToMillisecond(String day) {
        return parse(day, DAY, null);
    }

    public static long dateToMillisecondHasZone(String day, String zone) {
        return parse(day, DAY, zone);
    }

    /** A date-time given as "yyyy-MM-dd HH:mm:ss" or "yyyyMMddHHmmss", in milliseconds. */
    public static long dateToMillisecondv2(String text) {
        return parseDigits(text, null);
    }

    /** As dateToMillisecondv2(text), read in zone; text that is not "yyyy-MM-dd HH:mm:ss" throws. */
    public static long dateToMillisecondv2(String text, String zone) throws ParseException {
        format(TIME, zone).parse(text);
        return parseDigits(text, zone);
    }

    /** A device date-time read as UTC, in seconds. */
    public static long dateToMillisecondv2ToUTC(String text) {
        return parseDigits(text, "UTC") / 1000;
    }

    public static long dateToMillisecondv3(String time) {
        return parse(time, TIME, null);
    }

    public static long dayToMillisecond(String time) {
        return parse(time, TIME, null);
    }

    /** first minus second ("yyyy-MM-dd HH:mm:ss"), in seconds. */
    public static long CalculateTimeDifference(String first, String second) {
        return (parse(first, TIME, null) - parse(second, TIME, null)) / 1000;
    }

    public static int getDaysByYearMonth(int year, int month) {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(Calendar.YEAR, year);
        calendar.set(Calendar.MONTH, month - 1);
        return calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
    }

    private static Calendar calendarOf(String day) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(parseDigits(day, null));
        return calendar;
    }

    public static int getYearByDate(String day) {
        return calendarOf(day).get(Calendar.YEAR);
    }

    public static int getMonthByDate(String day) {
        return calendarOf(day).get(Calendar.MONTH) + 1;
    }

    public static String millisecondToDate(long millis) {
        return format(DAY, null).format(new Date(millis));
    }

    public static String millisecondToDate2(long millis) {
        return format(DAY, null).format(new Date(millis));
    }

    public static String millisecondToDateHasZone(long millis, String zone) {
        return format(DAY, zone).format(new Date(millis));
    }

    public static String millisecondToTime(long millis) {
        return format(TIME, null).format(new Date(millis));
    }

    public static String millisecondToTime(long millis, String zone) {
        return format(TIME, zone).format(new Date(millis));
    }

    /** "yyyy-MM-dd HH:mm". */
    public static String millisecondToTime2(long millis) {
        return format("yyyy-MM-dd HH:mm", null).format(new Date(millis));
    }

    /** The compact "yyyyMMddHHmmss" of the direct-IP devices. */
    public static String millisecondToTimev2(long millis) {
        return format(COMPACT, null).format(new Date(millis));
    }

    /** A device's last-online time (milliseconds, as number or text) as a date-time. */
    public static String millisecondToDateForDeviceOfflineTiem(Object millis) {
        try {
            return millisecondToTime(Long.parseLong(String.valueOf(millis)));
        } catch (NumberFormatException e) {
            return "";
        }
    }

    public static String msecToString(long millis) {
        return millisecondToTime(millis);
    }

    public static String msecToString_ymd(long millis) {
        return millisecondToDate(millis);
    }

    public static String msecToString_ymdHasZone(long millis, String zone) {
        return millisecondToDateHasZone(millis, zone);
    }

    public static String msecToYearMonthDay(long millis) {
        return millisecondToDate(millis);
    }

    /** "yyyy-MM-dd" and the weekday's name, as in "2024-05-01 Wednesday". */
    public static String msecToYearMonthDayWeek(long millis) {
        Locale locale = SeeApplication.getResourcesContext().getResources().getConfiguration().locale;
        return millisecondToDate(millis) + " " + new SimpleDateFormat("EEEE", locale).format(new Date(millis));
    }

    /** An alarm's date-time (milliseconds). */
    public static String alarmMillisecondToDate(long millis) {
        return millisecondToTime(millis);
    }

    /** When an alarm message was made. */
    public static String alarmToTime(PushMessageBean info) {
        return info == null ? "" : millisecondToTime(info.getGmtCreate());
    }

    /** Seconds as "mm:ss". */
    public static String countdownFormat(int seconds) {
        return String.format(Locale.ROOT, "%02d:%02d", seconds / 60, seconds % 60);
    }

    /** Recording seconds as "HH:mm:ss". */
    public static String intTo_ms(int seconds) {
        return String.format(Locale.ROOT, "%02d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60);
    }

    private static String[] weekNames() {
        Locale locale = SeeApplication.getResourcesContext().getResources().getConfiguration().locale;
        String[] names = new java.text.DateFormatSymbols(locale).getWeekdays();
        // Monday first: Calendar numbers Sunday as 1.
        return new String[]{names[Calendar.MONDAY], names[Calendar.TUESDAY], names[Calendar.WEDNESDAY],
                names[Calendar.THURSDAY], names[Calendar.FRIDAY], names[Calendar.SATURDAY], names[Calendar.SUNDAY]};
    }

    /** The name of weekday day, 1 = Monday ... 7 = Sunday. */
    public static String intToWeek(int day) {
        return day >= 1 && day <= 7 ? weekNames()[day - 1] : "";
    }

    /** The name of weekday index, 0 = Monday ... 6 = Sunday. */
    public static String intToWeek2(int index) {
        return index >= 0 && index <= 6 ? weekNames()[index] : "";
    }

    /** The index (0 = Monday) of a weekday name; -1 if none. */
    public static int stringToWeek2(String name) {
        String[] names = weekNames();
        for (int i = 0; i < names.length; i++) {
            if (names[i].equals(name)) return i;
        }
        return -1;
    }

    private static List<String> numbers(int from, int to) {
        List<String> list = new ArrayList<>();
        for (int i = from; i <= to; i++) list.add(String.valueOf(i));
        return list;
    }

    /** Days of the month 1..31. */
    public static List<String> creatWeekList() {
        return numbers(1, 31);
    }

    public static List<String> creatHourList() {
        return numbers(0, 23);
    }

    public static List<String> creaMintueList() {
        return numbers(0, 59);
    }

    /** Weekdays 1..7. */
    public static List<String> creaWeekList() {
        return numbers(1, 7);
    }
}
