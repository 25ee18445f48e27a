package util;

import android.os.Bundle;

import java.util.List;

/**
 * The app's own helpers for bundles, short strings and list ends.
 */
public class ListUtils {

    public static Bundle createBundle(String key, int value) {
        Bundle bundle = new Bundle();
        bundle.putInt(key, value);
        return bundle;
    }

    public static String concat(Object a, Object b) {
        return String.valueOf(a) + b;
    }

    public static String concat(Object a, Object b, Object c) {
        return String.valueOf(a) + b + c;
    }

    public static String join(String a, Object b) {
        return a + b;
    }

    /** text without its first start and last fromEnd characters. */
    public static String cutString(String text, int fromEnd, int start) {
        return text.substring(start, text.length() - fromEnd);
    }

    public static String cutText(String text, int fromEnd, int start) {
        return text.substring(start, text.length() - fromEnd);
    }

    public static String substring(String text, int start, int fromEnd) {
        return text.substring(start, text.length() - fromEnd);
    }

    /** The character fromEnd places before the end of text. */
    public static char getCharAt(String text, int fromEnd) {
        return text.charAt(text.length() - fromEnd);
    }

    /** The item fromEnd places before the end of list. */
    public static Object getFromEnd(List list, int fromEnd) {
        return list.get(list.size() - fromEnd);
    }

    public static Object getItem(List list, int fromEnd) {
        return list.get(list.size() - fromEnd);
    }

    public static Object getListItem(List list, int fromEnd) {
        return list.get(list.size() - fromEnd);
    }
}
