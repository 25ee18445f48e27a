package com.galrafen.yun.util;

import android.text.TextUtils;

import androidx.databinding.ObservableField;

import com.galrafen.yun.R;
import com.galrafen.yun.bean.DeviceInfoBean;
import com.galrafen.yun.bean.ShareChBean;
import com.galrafen.yun.bean.ShareRuleHasPowerBean;
import com.galrafen.yun.bean.ShareTimeBean;
import com.galrafen.yun.controller.DeviceListController;
import com.galrafen.yun.other.SeeApplication;

import java.util.List;

/**
 * Reads the rules of a shared device. power is a bit set of what the sharer grants, the bits the share rule screen
 * writes for its rows (live view 0x01, always on; card playback 0x02, PTZ 0x04, time settings 0x08, alarm push 0x10,
 * device settings 0x20, smart settings 0x40, cloud playback 0x80); week a bit set of days (bit 0 Monday ... bit 6
 * Sunday). The has* checks answer a negative number when granted and a positive one when not.
 */
public class ShareWeekAndContentUtils {

    public static final int POWER_VIDEO = 0x01;
    public static final int POWER_RECORD = 0x02;
    public static final int POWER_CLOUD_REPLAY = 0x80;
    public static final int POWER_VIDEO_CONTROL = 0x04;
    public static final int POWER_PUSH_ALARM = 0x10;
    public static final int POWER_DEVICE_SET = 0x20;
    public static final int POWER_TIME_SET = 0x08;
    public static final int POWER_AI_CONFIGURATION = 0x40;
    /** The right of each share_device_context_type name, in its order. */
    private static final int[] POWER_OF_NAME = {POWER_VIDEO, POWER_VIDEO_CONTROL, POWER_DEVICE_SET, POWER_TIME_SET,
            POWER_PUSH_ALARM, POWER_AI_CONFIGURATION, POWER_RECORD, POWER_CLOUD_REPLAY};
    public static final int POWER_ALL = 0xFF;
    public static final int WEEK_ALL = 0x7F;

    private static int has(int power, int bit) {
        return (power & bit) != 0 ? -1 : 1;
    }

    public static int hasVideo(int power) {
        return has(power, POWER_VIDEO);
    }

    public static int hasRecord(int power) {
        return has(power, POWER_RECORD);
    }

    public static int hasCloudReplay(int power) {
        return has(power, POWER_CLOUD_REPLAY);
    }

    public static int hasVideoControl(int power) {
        return has(power, POWER_VIDEO_CONTROL);
    }

    public static int hasPushAlarm(int power) {
        return has(power, POWER_PUSH_ALARM);
    }

    public static int hasDeviceSet(int power) {
        return has(power, POWER_DEVICE_SET);
    }

    public static int hasTimeSet(int power) {
        return has(power, POWER_TIME_SET);
    }

    public static int hasAIConfiguration(int power) {
        return has(power, POWER_AI_CONFIGURATION);
    }

    public static boolean hasAllPermissionBoolean(int power) {
        return (power & POWER_ALL) == POWER_ALL;
    }

    public static boolean hasAlldayBoolean(int week) {
        return (week & WEEK_ALL) == WEEK_ALL;
    }

    /** Whether channel iotId is in the share of its father device: negative when it is. */
    public static int hasChannel(String iotId, DeviceInfoBean father) {
        ShareRuleHasPowerBean rule = DeviceListController.getInstance().getShareRule(father);
        if (rule == null || rule.sharelist == null) return 1;
        for (ShareChBean ch : rule.sharelist) {
            if (iotId != null && iotId.equals(ch.getIotId())) return -1;
        }
        return 1;
    }

    /** The days of a share rule. */
    public static int differentDates(ShareRuleHasPowerBean shareRule) {
        return shareRule == null || shareRule.rule == null ? 0 : shareRule.rule.week;
    }

    /** The day names of week, as "Monday, Tuesday" or every day's word. */
    public static String intToWeek(int week) {
        if (hasAlldayBoolean(week)) {
            return SeeApplication.getResourcesContext().getResources().getString(R.string.all_week);
        }
        StringBuilder text = new StringBuilder();
        for (int day = 1; day <= 7; day++) {
            if ((week & (1 << (day - 1))) != 0) {
                if (text.length() > 0) text.append(", ");
                text.append(TimeUtils.intToWeek(day));
            }
        }
        return text.toString();
    }

    /** The granted rights of power as text, one name each. */
    public static String intToPower(int power, DeviceInfoBean bean) {
        String[] names = SeeApplication.getResourcesContext().getResources().getStringArray(R.array.share_device_context_type);
        StringBuilder text = new StringBuilder();
        for (int i = 0; i < names.length && i < POWER_OF_NAME.length; i++) {
            if ((power & POWER_OF_NAME[i]) != 0) {
                if (text.length() > 0) text.append(", ");
                text.append(names[i]);
            }
        }
        return text.toString();
    }

    /** The time windows of a rule, as "08:00-12:00, 14:00-18:00". */
    public static String intToStartStopTime(List<ShareTimeBean> times) {
        StringBuilder text = new StringBuilder();
        if (times == null) return "";
        for (ShareTimeBean time : times) {
            if (text.length() > 0) text.append(", ");
            text.append(TextUtils.isEmpty(time.start) ? "" : time.start).append('-').append(TextUtils.isEmpty(time.end) ? "" : time.end);
        }
        return text.toString();
    }

    /** The days of a smart-link plan (week bit set) as text. */
    public static String smartLinkWeek(ObservableField<Integer> weekType) {
        Integer week = weekType == null ? null : weekType.get();
        return week == null ? "" : intToWeek(week);
    }
}
