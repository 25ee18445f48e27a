/*
 * Launches real activities under Robolectric and checks which activity each entry route starts and
 * with which extras. Features are switched on through the "app.features" system property before an
 * activity is built. Every activity is built through a shared OpenedActivities, so the @After hook
 * can destroy them and clear the property. Looper time is advanced by hand so delayed posts and
 * clicks take effect before the next started intent is read.
 */
package com.i8h.ipconnection;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.galrafen.yun.OpenedActivities;
import com.galrafen.yun.R;
import com.galrafen.yun.controller.PreferenceController;
import com.galrafen.yun.other.StringConstantResource;
import com.galrafen.yun.ui.activity.WelcomeActivity;
import com.galrafen.yun.util.SharedPreferencesUtils;
import com.i8h.ipconnection.ui.DeviceListFragment;
import com.i8h.ipconnection.ui.IpConnectionActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/**
 * A start with the pref toI8h goes from WelcomeActivity straight to the direct-IP device list; the login screen's
 * "connection" and "Wi-Fi connection" open direct mode when the features are on.
 */
@RunWith(RobolectricTestRunner.class)
public class I8HDirectStartTest {

    /**
     * Tracks each activity built in a test so they can all be destroyed afterwards.
     */
    private final OpenedActivities opened = new OpenedActivities();

    @After
    public void destroyActivities() {
        opened.destroy();
        // Clearing the property stops the feature switches from leaking into the next test.
        System.clearProperty("app.features");
    }

    @Test
    public void loginScreenConnectionsOpenDirectMode() throws Exception {
        System.setProperty("app.features", "hasDirectConnect,hasWifiDirectConnect");
        // The main activity is addressed by class-name string and loaded with Class.forName. The
        // int extra chooses which fragment it shows, which here must be the login view in
        // R.id.home.
        Intent intent = new Intent().setClassName(RuntimeEnvironment.getApplication(), "com.galrafen.yun.ui.activity.MainAcitivty")
                .putExtra("home.activiyt.show.fragment.tag", 12289);
        @SuppressWarnings("unchecked")
        Class<? extends FragmentActivity> type = (Class<? extends FragmentActivity>) Class.forName(intent.getComponent().getClassName());
        FragmentActivity main = opened.build(type, intent).setup().get();
        idle();
        View login = main.getSupportFragmentManager().findFragmentById(R.id.home).getView();
        View wifi = login.findViewById(R.id.wifi_connection);
        assertTrue(wifi.isShown());
        wifi.performClick();
        idle();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(IpConnectionActivity.class.getName(), next.getComponent().getClassName());
        // The Wi-Fi route marks its intent with IS_WIFI_CONNECTION, while the plain route below is
        // told apart by FROM_ACTIVITY 1.
        assertTrue(next.getBooleanExtra("IS_WIFI_CONNECTION", false));
        Thread.sleep(1100);
        View direct = login.findViewById(R.id.connection);
        assertTrue(direct.isShown());
        direct.performClick();
        idle();
        next = shadowOf(main).getNextStartedActivity();
        assertEquals(IpConnectionActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(1, next.getIntExtra("FROM_ACTIVITY", -1));
    }

    @Test
    public void startWithToI8hOpensTheDirectDeviceList() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Sets the first-time flag in the preference file named exactly " first_time0413" and
        // turns on toI8h. WelcomeActivity is then started from the package's launch intent.
        PreferenceController.getSharedPreferences(" first_time0413").edit().putBoolean(PreferenceController.KEY_FIRST_TIME, true).commit();
        SharedPreferencesUtils.setSharedPreferencesDataBool(StringConstantResource.SHAREDPREFERENCES_NAME, "toI8h", true);
        WelcomeActivity welcome = opened.build(WelcomeActivity.class,
                app.getPackageManager().getLaunchIntentForPackage(app.getPackageName())).setup().get();
        idle();
        Intent next = shadowOf(welcome).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(IpConnectionActivity.class.getName(), next.getComponent().getClassName());
        // The start route passes FROM_ACTIVITY 0, whereas the login screen's direct route passes
        // 1.
        assertEquals(0, next.getIntExtra("FROM_ACTIVITY", -1));

        FragmentActivity direct = opened.build(IpConnectionActivity.class, next).setup().get();
        idle();
        // Opening the started intent must show DeviceListFragment in R.id.main.
        assertEquals(DeviceListFragment.class, direct.getSupportFragmentManager().findFragmentById(R.id.main).getClass());
    }

    /**
     * Eight rounds of idleFor(250 ms) move the looper clock forward about 2 s, so delayed posts
     * run. A short real sleep between rounds lets other threads post.
     */
    private static void idle() throws InterruptedException {
        for (int i = 0; i < 8; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
            Thread.sleep(10);
        }
    }
}
