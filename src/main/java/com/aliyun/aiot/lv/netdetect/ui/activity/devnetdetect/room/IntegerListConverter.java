/*
 * Room calls both static converters to write and read a List<Integer> column; null stays null both
 * ways, distinct from an empty list.
 */
package com.aliyun.aiot.lv.netdetect.ui.activity.devnetdetect.room;

import androidx.room.TypeConverter;

import java.util.ArrayList;
import java.util.List;

/**
 * Stores a list of detection types as comma-separated text.
 */
public class IntegerListConverter {

    @TypeConverter
    public static String fromList(List<Integer> list) {
        if (list == null) {
            return null;
        }
        // [2, 4] becomes "2,4", and an empty list becomes the empty string.
        StringBuilder text = new StringBuilder();
        for (Integer value : list) {
            if (text.length() > 0) {
                text.append(',');
            }
            text.append(value);
        }
        return text.toString();
    }

    @TypeConverter
    public static List<Integer> toList(String text) {
        if (text == null) {
            return null;
        }
        List<Integer> list = new ArrayList<>();
        // Empty parts are skipped, so "" gives an empty list and "2,,4" gives [2, 4]; any other
        // part that is not a number throws NumberFormatException.
        for (String part : text.split(",")) {
            if (!part.isEmpty()) {
                list.add(Integer.parseInt(part));
            }
        }
        return list;
    }
}
