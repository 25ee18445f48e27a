package com.galrafen.yun.util;

/**
 * Text checks.
 */
public class MatchesUtil {

    /** Whether text is made of digits only (a phone number rather than an e-mail). */
    public static boolean isDigit(String text) {
        return text != null && !text.isEmpty() && text.matches("[0-9]+");
    }
}
