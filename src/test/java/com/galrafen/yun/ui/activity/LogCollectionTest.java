/*
 * Drives log collection end to end: eight taps on the splash's debug_mode view switch the
 * LogCatCollectUtil flag on, the main screen then shows a submit control, and confirming it
 * uploads a zip to the local AccountServer, after which the flag goes off. A second test stores
 * the logcat preference up front and checks that collection starts once the privacy consent is
 * accepted. Each activity is opened through open, which records its controller so teardown can
 * close every one before the singleton flag and the server are reset.
 */
package com.galrafen.yun.ui.activity;

import static com.galrafen.yun.JobTestSupport.idle;
import static com.galrafen.yun.JobTestSupport.startAccountServer;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import android.view.View;
import android.widget.TextView;
import android.view.ViewGroup;
import android.widget.Button;

import com.galrafen.yun.R;
import com.galrafen.yun.controller.PreferenceController;
import com.galrafen.yun.other.StringConstantResource;
import com.galrafen.yun.util.SharedPreferencesUtils;
import com.galrafen.yun.util.LogCatCollectUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import standin.AccountServer;
import standin.Seed;

/** Eight taps on the splash's debug_mode switch log collection on, and it starts with the next app start; the main screen's submit button uploads the zipped logs. */
@RunWith(RobolectricTestRunner.class)
public class LogCollectionTest {

    /**
     * A fresh server per test; its private files map is read through reflection to see which
     * uploads arrived.
     */
    private AccountServer server;
    /**
     * Every controller opened through open, kept so teardown can pause, stop and destroy them in
     * that order.
     */
    private final List<ActivityController<?>> opened = new ArrayList<>();

    @Before
    public void startServer() throws Exception {
        // The seed is cleared and reset before the server starts, so this class runs with no users
        // and no earlier seed.
        System.clearProperty("standin.seed");
        Seed.reset();
        server = startAccountServer();
    }

    @After
    public void stopServer() {
        // Activities are closed first and the looper drained so any work they post runs before the
        // flag is cleared; otherwise a late task could switch collection back on for the next
        // test.
        opened.forEach(c -> c.pause().stop().destroy());
        shadowOf(Looper.getMainLooper()).idle();
        LogCatCollectUtil.getInstance().setLogcatFlag(false);
        server.stop();
        System.clearProperty("app.server.url");
    }

    @Test
    public void eightTapsThenSubmitUploadsTheLogs() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // With this flag set the splash does not wait on the privacy dialog, which the second test
        // must click through because it is not set there.
        PreferenceController.getSharedPreferences(" first_time0413").edit().putBoolean(PreferenceController.KEY_FIRST_TIME, true).commit();
        // The launch intent comes from the package manager, so the splash starts as it would from
        // the launcher.
        Activity welcome = open(Robolectric.buildActivity(WelcomeActivity.class, app.getPackageManager().getLaunchIntentForPackage(app.getPackageName())));
        for (int i = 0; i < 8; i++) {
            welcome.findViewById(R.id.debug_mode).performClick();
            // One looper second after each tap lets the tap counting see eight separate taps in
            // turn.
            idle(1);
        }
        assertTrue(LogCatCollectUtil.getInstance().getLogcatFlag());

        // A log file is written into the files directory so the upload has content to zip.
        Files.write(new File(app.getFilesDir(), "log1.txt").toPath(), "I/app: started".getBytes(StandardCharsets.UTF_8));
        // The tag 12289 is the same value the splash sends when no user is stored, so the main
        // screen opens on that page.
        Intent intent = new Intent().setClass(app, MainAcitivty.class).putExtra("home.activiyt.show.fragment.tag", 12289);
        MainAcitivty main = open(Robolectric.buildActivity(MainAcitivty.class, intent));
        idle(1);
        View submit = main.findViewById(R.id.submit_logcat);
        assertEquals(View.VISIBLE, submit.getVisibility());
        assertEquals("the control says what it does before any upload", main.getString(R.string.submit_log), ((TextView) submit).getText().toString());
        int[] at = new int[2];
        submit.getLocationOnScreen(at);
        // The space from the control's bottom edge to the window's bottom edge must be at least 56
        // dp in pixels; at density 2 that is 112 px, so with a 1600 px window a 100 px control
        // must start no lower than 1388 px.
        assertTrue("the control stands above the 56dp tab bar", main.getWindow().getDecorView().getHeight() - at[1] - submit.getHeight()
                >= 56 * main.getResources().getDisplayMetrics().density);
        submit.performClick();
        // The submit click shows a confirmation dialog, and it is the latest AlertDialog
        // Robolectric has recorded.
        AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
        button(ask.getWindow().getDecorView(), main.getString(R.string.sure)).performClick();
        // The server keeps uploads in a private files field, so reflection reads it to see the
        // uploaded names.
        Field files = AccountServer.class.getDeclaredField("files");
        files.setAccessible(true);
        Map<?, ?> uploaded = (Map<?, ?>) files.get(server);
        // Runs the looper for up to 600 rounds while the flag is still on; the flag going off
        // marks the end of the upload.
        for (int i = 0; i < 600 && LogCatCollectUtil.getInstance().getLogcatFlag(); i++) {
            idle(0);
        }
        assertTrue(uploaded.keySet().stream().anyMatch(name -> name.toString().endsWith(".zip")));
        assertFalse(LogCatCollectUtil.getInstance().getLogcatFlag());
    }

    @Test
    public void collectionSwitchedOnStartsWithTheNextStart() throws Exception {
        // Only the stored preference is set here; the test shows collection starts from it once
        // the app starts after consent.
        SharedPreferencesUtils.setSharedPreferencesDataBool(StringConstantResource.SHAREDPREFERENCES_NAME, "logcat", true);
        Application app = RuntimeEnvironment.getApplication();
        FragmentActivity welcome = (FragmentActivity) open(Robolectric.buildActivity(WelcomeActivity.class, app.getPackageManager().getLaunchIntentForPackage(app.getPackageName())));
        idle(1);
        ((DialogFragment) welcome.getSupportFragmentManager().findFragmentByTag("PrivacyDialogNewFragment")).getDialog().findViewById(R.id.big_dialog_layout_sure).performClick();
        idle(1);
        assertTrue(LogCatCollectUtil.getInstance().getLogcatFlag());
    }

    /**
     * Records the controller for teardown before setup runs the activity through create, start and
     * resume, and returns the activity.
     */
    private <T extends Activity> T open(ActivityController<T> controller) {
        opened.add(controller);
        return controller.setup().get();
    }

    /**
     * Searches the view tree depth first and returns the first Button whose text equals text
     * exactly, or null if there is none.
     */
    private static Button button(View v, String text) {
        if (v instanceof Button && text.equals(((Button) v).getText().toString())) {
            return (Button) v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                Button found = button(((ViewGroup) v).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
