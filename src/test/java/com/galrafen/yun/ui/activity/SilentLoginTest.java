/*
 * Checks that a start with consent given and a stored uid and tid goes straight past login. The
 * server is given a user whose token matches the stored tid, and the splash is started from the
 * launch intent. The test then polls until it starts the next screen, expects tag 12293 on that
 * intent, and opens it to find MainPageFragment on the home container. Activities are built
 * through OpenedActivities and destroyed in teardown before the server is stopped and its
 * properties cleared.
 */
package com.galrafen.yun.ui.activity;

import static com.galrafen.yun.JobTestSupport.idleSeconds;
import static com.galrafen.yun.JobTestSupport.seed;
import static com.galrafen.yun.JobTestSupport.startAccountServer;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.galrafen.yun.OpenedActivities;
import com.galrafen.yun.R;
import com.galrafen.yun.controller.PreferenceController;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import standin.AccountServer;

/** A start with a stored user (uid + valid tid) after consent signs in silently and opens the home screen. */
@RunWith(RobolectricTestRunner.class)
public class SilentLoginTest {

    /**
     * Every activity built here, destroyed in teardown before the server stops.
     */
    private final OpenedActivities opened = new OpenedActivities();

    private AccountServer server;

    @Before
    public void startServer() throws Exception {
        // The seeded token tok-1 must equal the stored tid for the silent sign-in to be accepted;
        // the account block gives the profile a nickname.
        seed("{\"vendorServer\":{\"users\":[{\"account\":\"13800000000\",\"password\":\"secret12\","
                + "\"userId\":\"u1\",\"identityId\":\"id1\",\"location\":\"CN\",\"token\":\"tok-1\"}]},"
                + "\"account\":{\"userNick\":\"nick\"}}");
        server = startAccountServer();
    }

    @After
    public void stopServer() {
        opened.destroy();
        server.stop();
        System.clearProperty("standin.seed");
        System.clearProperty("app.server.url");
    }

    @Test
    public void storedUserGoesStraightToTheHomeScreen() throws Exception {
        // The consent flag skips the privacy dialog, and the stored tid and uid make up the saved
        // user.
        PreferenceController.getSharedPreferences(" first_time0413").edit().putBoolean(PreferenceController.KEY_FIRST_TIME, true).commit();
        PreferenceController.getSharedPreferences("user_login").edit()
                .putString(PreferenceController.KEY_TID, "tok-1").putString(PreferenceController.KEY_UID, "u1").commit();
        Application app = RuntimeEnvironment.getApplication();
        Activity welcome = start(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        Intent next = null;
        // Up to 900 rounds of 50 ms looper time plus 20 ms real sleep, or 45 s of looper time at
        // most, for the splash's network sign-in to finish.
        for (int i = 0; i < 900 && next == null; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(20);
            next = shadowOf(welcome).getNextStartedActivity();
        }
        assertNotNull("the start routes on", next);
        // 12293 is the tag for a signed-in start; 0 is only the default if the extra is missing.
        assertEquals(12293, next.getIntExtra("home.activiyt.show.fragment.tag", 0));

        FragmentActivity main = (FragmentActivity) start(next);
        Fragment top = main.getSupportFragmentManager().findFragmentById(R.id.home);
        assertNotNull(top);
        assertEquals("MainPageFragment", top.getClass().getSimpleName());
    }

    @SuppressWarnings("unchecked")
    private Activity start(Intent intent) throws Exception {
        // Loads the class named by the intent's component, which must be explicit, and builds that
        // activity with the same intent.
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        Activity activity = opened.build(type, intent).setup().get();
        idleSeconds(1);
        return activity;
    }
}
