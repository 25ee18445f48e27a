/*
 * Tracks whether any of the app's activities is started by counting the Application's
 * onActivityStarted and onActivityStopped callbacks, and sends bus messages through
 * LiveDataBusController when that count rises from zero or falls back to zero. Tags added with
 * setTag are passed along with each of those messages. register must be called with the
 * Application before any counting happens, and unRegister removes the same callbacks object.
 */
package com.galrafen.yun.util;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;

import com.galrafen.yun.controller.LiveDataBusController;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * 监控应用可见状态
 */
public class LifecycleMonitor {

    public static final String TAG = "LifecycleMonitor";
    /**
     * Single shared instance, created on the first getInstance call.
     */
    private static LifecycleMonitor lifecycleHelper;

    /**
     * Counts activities that are between onActivityStarted and onActivityStopped; resume and pause
     * are not counted.
     */
    private int resumeActivityCount = 0;

    /**
     * Each tag is stored as both key and value, so calling setTag twice with the same tag keeps
     * one entry.
     */
    private Map<String, String> map = new HashMap<>();

    /**
     * Starts true, so the app counts as in the foreground before the first callback arrives; it is
     * cleared only when the count drops back to zero.
     */
    private boolean frontDesk = true;

    public boolean isFrontDesk() {
        return frontDesk;
    }

    public static LifecycleMonitor getInstance() {
        if (lifecycleHelper == null) {
            lifecycleHelper = new LifecycleMonitor();
        }
        return lifecycleHelper;
    }

    public void register(Application application) {
        if (application != null) {
            application.registerActivityLifecycleCallbacks(activityLifecycleCallbacksAdapter);
        }
    }

    /**
     * 取消注册
     *
     * @param application
     */
    public void unRegister(Application application) {
        if (application != null) {
            application.unregisterActivityLifecycleCallbacks(activityLifecycleCallbacksAdapter);
        }
    }

    /**
     * Every callback is empty, so a subclass overrides only the events it needs.
     */
    public static class ActivityLifecycleCallbacksAdapter implements Application.ActivityLifecycleCallbacks {

        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        }

        @Override
        public void onActivityStarted(Activity activity) {
        }

        @Override
        public void onActivityResumed(Activity activity) {
        }

        @Override
        public void onActivityPaused(Activity activity) {
        }

        @Override
        public void onActivityStopped(Activity activity) {
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
        }
    }

    public void removeTag(String tag) {
        map.remove(tag);
    }

    /**
     * Null or empty tags are ignored.
     */
    public void setTag(String tag) {
        if (!TextUtils.isEmpty(tag)) {
            map.put(tag, tag);
        }
    }

    /**
     * One final instance is used by both register and unRegister, so unregistering removes exactly
     * the object that was registered.
     */
    private final ActivityLifecycleCallbacksAdapter activityLifecycleCallbacksAdapter = new ActivityLifecycleCallbacksAdapter() {


        @Override
        public void onActivityStarted(Activity activity) {
            // Post-increment compares the old value, so the branch runs only when the count goes
            // from 0 to 1; a second activity starting sees 1 and sends nothing.
            if (LifecycleMonitor.this.resumeActivityCount++ == 0) {
                frontDesk = true;
                int n = map.size();
                LiveDataBusController.getInstance().sendBusMessage(new ArrayList<String>(map.values()), Message.obtain(null, 65726));
                LiveDataBusController.getInstance().sendBusMessage("MainAcitivty", Message.obtain(null, 65593, -1, 0));
            }
        }

        @Override
        public void onActivityStopped(Activity activity) {
            // Pre-decrement compares the new value, so the branch runs only when the last started
            // activity stops and the count goes from 1 to 0.
            if (--LifecycleMonitor.this.resumeActivityCount == 0) {
                int n = map.size();
                frontDesk = false;
                LiveDataBusController.getInstance().sendBusMessage(new ArrayList<String>(map.values()), Message.obtain(null, 65725));
            }
        }
    };
}
