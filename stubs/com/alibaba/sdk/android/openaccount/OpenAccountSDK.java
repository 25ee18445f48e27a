// Stand-in for the OpenAccount sign-in SDK: its profile service keeps the updated profile fields
// (displayName, avatarUrl) in memory and answers success on the main thread.
package com.alibaba.sdk.android.openaccount;

import android.os.Handler;
import android.os.Looper;

import com.alibaba.sdk.android.openaccount.model.OpenAccountSession;
import com.alibaba.sdk.android.openaccount.ui.OpenAccountUIService;

import java.util.HashMap;
import java.util.Map;

public class OpenAccountSDK {
    private static final Map<String, Object> PROFILE = new HashMap<>();
    private static final OpenAccountSession SESSION = new OpenAccountSession() {
    };
    private static final OpenAccountUIService UI_SERVICE = (context, profile, callback) -> {
        synchronized (PROFILE) {
            PROFILE.putAll(profile);
        }
        new Handler(Looper.getMainLooper()).post(() -> callback.onSuccess(SESSION));
    };

    @SuppressWarnings("unchecked")
    public static <T> T getService(Class<T> type) {
        return type == OpenAccountUIService.class ? (T) UI_SERVICE : null;
    }
}
