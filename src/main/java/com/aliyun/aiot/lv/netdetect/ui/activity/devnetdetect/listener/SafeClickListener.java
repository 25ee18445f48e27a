package com.aliyun.aiot.lv.netdetect.ui.activity.devnetdetect.listener;

import android.os.SystemClock;
import android.view.View;

/**
 * A click listener that ignores a second click within half a second of the first.
 */
public abstract class SafeClickListener implements View.OnClickListener {
    private static final long MIN_INTERVAL = 500;
    private long lastClickTime;

    public abstract void onSafeClick(View v);

    @Override
    public void onClick(View v) {
        long now = SystemClock.elapsedRealtime();
        if (now - lastClickTime < MIN_INTERVAL) {
            return;
        }
        lastClickTime = now;
        onSafeClick(v);
    }
}
