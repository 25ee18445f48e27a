/*
 * Static helpers that append values to a caller's StringBuilder and return its whole content,
 * build one-entry Bundle and HashMap objects, and index strings from their end.
 */
package common;

import android.os.Bundle;

import java.util.HashMap;
import java.util.Map;

/**
 * The app's own helpers for paths, bundles and short string joins.
 */
public class ListUtils {

    public static String appendIntAndString(StringBuilder builder, int value, String suffix) {
        return builder.append(value).append(suffix).toString();
    }

    public static String buildPath(StringBuilder builder, String folder, String tail) {
        return builder.append(folder).append(tail).toString();
    }

    public static String buildPathWithName(StringBuilder builder, String folder, String separator, String name) {
        return builder.append(folder).append(separator).append(name).toString();
    }

    public static String concat(String a, Object b) {
        return a + b;
    }

    public static String concatErrorCode(StringBuilder builder, Object errorCode, String fallback) {
        // A null errorCode appends fallback instead; the builder is changed in place, so the
        // result includes whatever it already held.
        return builder.append(errorCode != null ? String.valueOf(errorCode) : fallback).toString();
    }

    public static Bundle createBundle(String key, int value) {
        Bundle bundle = new Bundle();
        bundle.putInt(key, value);
        return bundle;
    }

    /** The character fromEnd places before the end of text. */
    public static char getCharAt(String text, int fromEnd) {
        // With text "abc", fromEnd 1 gives 'c'; fromEnd 0 or above the length throws
        // StringIndexOutOfBoundsException.
        return text.charAt(text.length() - fromEnd);
    }

    /** text without its first start and last fromEnd characters. */
    public static String getSubstring(String text, int start, int fromEnd) {
        // For "abcdef", start 1 and fromEnd 2 give "bcd"; a start beyond length minus fromEnd
        // throws.
        return text.substring(start, text.length() - fromEnd);
    }

    public static Map<String, String> mapOf(String key, String value) {
        Map<String, String> map = new HashMap<>();
        map.put(key, value);
        return map;
    }
}
