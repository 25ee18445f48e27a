package com.galrafen.yun.util;

import com.google.gson.Gson;

/**
 * Copies of setting beans and whether two copies still hold the same values (to tell whether the
 * user changed anything).
 */
public class DataPropertyComparUtil {

    /** A deep copy of bean through its JSON form. */
    public static <T> T copyData(T bean, Class<T> cls) {
        if (bean == null) return null;
        Gson gson = new Gson();
        return gson.fromJson(gson.toJson(bean), cls);
    }

    /** Whether the beans differ: the user changed something (the callers submit only then). */
    public static boolean moreConsistent(Object now, Object copy) {
        if (now == null || copy == null) return now != copy;
        Gson gson = new Gson();
        return !gson.toJsonTree(now).equals(gson.toJsonTree(copy));
    }

    /** As moreConsistent, for the time settings (whose running clock is left out by the caller). */
    public static boolean moreConsistentToTimeSetDedicated(Object now, Object copy) {
        return moreConsistent(now, copy);
    }
}
