/*
 * Covers the first start of the app from its launch intent: the splash shows the privacy consent
 * dialog and starts nothing until it is accepted. Agreeing routes to the main activity with tag
 * 12289, and with no stored user that activity opens the login page on its home container. A
 * second test presses back on a splash that has no consent dialog and checks that no screen
 * follows. Activities are built through OpenedActivities so teardown can destroy them all, and
 * idle moves the main looper's clock forward in 250 ms steps.
 */
package com.galrafen.yun.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.galrafen.yun.OpenedActivities;
import com.galrafen.yun.R;
import com.galrafen.yun.controller.PreferenceController;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/**
 * The first start asks for the privacy consent; agreeing starts the app (WelcomeActivity.init) and, with no
 * stored user, opens the login screen. (Refusing ends the process with System.exit, which a test cannot take.)
 */
@RunWith(RobolectricTestRunner.class)
public class PrivacyConsentTest {

    private final OpenedActivities opened = new OpenedActivities();

    @After
    public void destroyActivities() {
        opened.destroy();
    }

    @Test
    public void agreeingOpensTheLoginScreen() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        FragmentActivity welcome = (FragmentActivity) start(launch);

        DialogFragment privacy = (DialogFragment) welcome.getSupportFragmentManager().findFragmentByTag("PrivacyDialogNewFragment");
        assertNotNull("first start shows the privacy consent", privacy);
        assertTrue(privacy.getDialog().isShowing());
        // peekNextStartedActivity reads without taking the intent, so nothing started yet gives
        // null here.
        assertEquals("no routing before consent", null, shadowOf(welcome).peekNextStartedActivity());

        privacy.getDialog().findViewById(R.id.big_dialog_layout_sure).performClick();
        idle(3);
        // getNextStartedActivity takes the intent off the shadow's queue, so a later call would
        // not see it again.
        Intent next = shadowOf(welcome).getNextStartedActivity();
        assertNotNull("agreeing starts the app", next);
        assertEquals("com.galrafen.yun.ui.activity.MainAcitivty", next.getComponent().getClassName());
        // 12289 is the tag the splash sends when no user is stored; 0 is only the default used if
        // the extra is missing.
        assertEquals(12289, next.getIntExtra("home.activiyt.show.fragment.tag", 0));

        FragmentActivity main = (FragmentActivity) start(next);
        // The page on top of the home container shows where the main screen routed.
        Fragment top = main.getSupportFragmentManager().findFragmentById(R.id.home);
        assertNotNull(top);
        assertEquals("LoginFragment", top.getClass().getSimpleName());
    }

    @Test
    public void backOnTheSplashOpensNoScreenAfterIt() throws Exception {
        // The consent flag is set so the splash shows no dialog and would go on by itself after
        // back.
        PreferenceController.getSharedPreferences(" first_time0413").edit().putBoolean(PreferenceController.KEY_FIRST_TIME, true).commit();
        Application app = RuntimeEnvironment.getApplication();
        Activity welcome = start(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        welcome.onBackPressed();
        // The splash is destroyed before the clock moves, and three looper seconds then give any
        // pending work time to start a screen, which the assertion rules out.
        opened.destroy();
        idle(3);
        assertEquals("the user left the app", null, shadowOf(welcome).getNextStartedActivity());
    }

    @SuppressWarnings("unchecked")
    private Activity start(Intent intent) throws Exception {
        // The intent must name an explicit component; its class name is loaded to build that exact
        // activity.
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        Activity activity = opened.build(type, intent).setup().get();
        idle(1);
        return activity;
    }

    /**
     * Moves the main looper's clock forward in seconds times 4 steps of 250 ms, so idle(3) is 12
     * steps or 3 s of looper time, sleeping 10 ms of real time each step for background threads.
     */
    private static void idle(int seconds) throws InterruptedException {
        for (int i = 0; i < seconds * 4; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
            Thread.sleep(10);
        }
    }
}
