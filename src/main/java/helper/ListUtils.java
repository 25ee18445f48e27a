package helper;

import android.os.Bundle;

/**
 * The app's own helpers for bundles and short strings.
 */
public class ListUtils {

    public static Bundle createBundle(String key, int value) {
        Bundle bundle = new Bundle();
        bundle.putInt(key, value);
        return bundle;
    }

    public static Bundle bundleOfInt(String key, int value) {
        return createBundle(key, value);
    }

    public static Bundle createIntBundle(String key, int value) {
        return createBundle(key, value);
    }

    public static String concat(StringBuilder builder, String a, String b) {
        return builder.append(a).append(b).toString();
    }

    /** text without its first start and last fromEnd characters. */
    public static String cutText(String text, int fromEnd, int start) {
        return text.substring(start, text.length() - fromEnd);
    }

    public static String intToPaddedString(int value, String prefix) {
        return prefix + value;
    }
}
