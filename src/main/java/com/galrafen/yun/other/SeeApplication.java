package com.galrafen.yun.other;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;

import com.aliyun.iot.aep.sdk.framework.AApplication;
import com.galrafen.yun.controller.PreferenceController;
import com.galrafen.yun.request.Model;
import com.galrafen.yun.controller.CustomVersionFeaturesController;
import com.galrafen.yun.util.LifecycleMonitor;
import com.galrafen.yun.util.LogCatCollectUtil;
import com.galrafen.yun.util.SharedPreferencesUtils;

import java.util.LinkedList;
import java.util.Locale;

/**
 * The app's Application: keeps the open activities, gives a resources context in the app's
 * language, and sets up the SDKs once the user has agreed to the privacy terms (at once on later
 * starts, from WelcomeActivity.init on the first).
 */
public class SeeApplication extends AApplication {

    private static SeeApplication mApplication;
    private static Context resourcesContext;
    private static final LinkedList<Activity> activities = new LinkedList<>();
    private boolean initialized = false;

    @Override
    public void onCreate() {
        super.onCreate();
        mApplication = this;
        changeTW_TR(true);
        LifecycleMonitor.getInstance().register(this);
        SharedPreferences preferences = PreferenceController.getSharedPreferences(" first_time0413");
        if (PreferenceController.getFirstTime(preferences)) {
            init();
        }
    }

    public static SeeApplication getMyApplication() {
        return mApplication;
    }

    /** A context whose resources follow the app's language. */
    public static Context getResourcesContext() {
        if (resourcesContext == null) {
            if (mApplication != null) {
                mApplication.changeTW_TR(true);
            } else {
                return AApplication.getInstance();
            }
        }
        return resourcesContext;
    }

    public Context getApContext() {
        return getApplicationContext();
    }

    /**
     * Builds the resources context again from the current locale; without force only when the
     * locale has changed since it was built.
     */
    public void changeTW_TR(boolean force) {
        Locale locale = Locale.getDefault();
        if (!force && resourcesContext != null
                && locale.equals(resourcesContext.getResources().getConfiguration().locale)) {
            return;
        }
        Configuration configuration = new Configuration(getResources().getConfiguration());
        configuration.setLocale(locale);
        resourcesContext = createConfigurationContext(configuration);
    }

    /** SDK and request-layer set-up; runs once, after the privacy consent. */
    public void init() {
        if (initialized) return;
        initialized = true;
        Model.peekInstance();
        // log collection switched on (8 taps on the splash, or the tools page) starts at the next app start
        if (SharedPreferencesUtils.getSharedPreferencesDataBool(StringConstantResource.SHAREDPREFERENCES_NAME, "logcat")) {
            CustomVersionFeaturesController.getInstance().getFeatures().setDebugModel(true);
            LogCatCollectUtil.getInstance().startLogCatCollect();
        }
    }

    public static void setActivity(Activity activity) {
        if (!activities.contains(activity)) {
            activities.add(activity);
        }
    }

    public static void removeActivity(Activity activity) {
        activities.remove(activity);
    }

    /** Closes every open activity and ends the process. */
    public static void over() {
        for (Activity activity : new LinkedList<>(activities)) {
            activity.finish();
        }
        activities.clear();
        android.os.Process.killProcess(android.os.Process.myPid());
    }
}
