package com.galrafen.yun.util;

import androidx.databinding.ObservableField;

import java.util.Locale;

/**
 * Texts of the playback screens' date and clock.
 */
public class MediaPlayVideoNewFragmentUtil {

    private static int value(ObservableField<Integer> field) {
        return field == null || field.get() == null ? 0 : field.get();
    }

    /** The shown day as "yyyy-MM-dd". */
    public static String monthDay(ObservableField<Integer> year, ObservableField<Integer> month, ObservableField<Integer> day) {
        return String.format(Locale.ROOT, "%04d-%02d-%02d", value(year), value(month), value(day));
    }

    /** The playing position (seconds of the shown day) as "yyyy-MM-dd HH:mm:ss". */
    public static String updateTime(ObservableField<Integer> year, ObservableField<Integer> month, ObservableField<Integer> day,
                                    ObservableField<Integer> videoTime) {
        int seconds = value(videoTime);
        return String.format(Locale.ROOT, "%04d-%02d-%02d %02d:%02d:%02d", value(year), value(month), value(day),
                seconds / 3600, seconds / 60 % 60, seconds % 60);
    }
}
