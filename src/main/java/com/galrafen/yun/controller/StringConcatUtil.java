package com.galrafen.yun.controller;

/**
 * Joins a prefix and a number, as in "0" + 5 = "05".
 */
public class StringConcatUtil {

    public static String concatWithInt(String prefix, int value) {
        return prefix + value;
    }
}
