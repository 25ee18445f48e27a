package com.galrafen.yun.util;

import com.galrafen.yun.other.SeeApplication;

import java.util.Locale;

/**
 * Names of the app's current language in the forms the servers and screens expect.
 */
public class LanguageUtil {

    private static Locale locale() {
        return SeeApplication.getResourcesContext().getResources().getConfiguration().locale;
    }

    private static boolean isChinese() {
        return "zh".equals(locale().getLanguage());
    }

    private static boolean isTraditionalChinese() {
        Locale l = locale();
        return isChinese() && ("TW".equals(l.getCountry()) || "HK".equals(l.getCountry())
                || "MO".equals(l.getCountry()) || "Hant".equals(l.getScript()));
    }

    /** True for Chinese in simplified script. */
    public static boolean getSimplifiedChinese() {
        return isChinese() && !isTraditionalChinese();
    }

    /** "CN" for any Chinese, else "EN". */
    public static String getLanguageToCN_EN() {
        return isChinese() ? "CN" : "EN";
    }

    /** "CN" for simplified Chinese only, else "EN". */
    public static String getLanguageToCN_EN2() {
        return getSimplifiedChinese() ? "CN" : "EN";
    }

    /** "CN", "TW" or "EN". */
    public static String getLanguageToCN_TW_EN() {
        if (isTraditionalChinese()) return "TW";
        return isChinese() ? "CN" : "EN";
    }

    /** The language as the server takes it, as in "zh-CN", "zh-TW" or "en-US". */
    public static String getLanguageToSystemService() {
        if (isTraditionalChinese()) return "zh-TW";
        if (isChinese()) return "zh-CN";
        return "en-US";
    }

    /** The plain language code, as in "zh" or "en". */
    public static String getLanguage() {
        return locale().getLanguage();
    }
}
