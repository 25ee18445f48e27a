/*
 * Opens the login screen, taps the one-click login option and waits for the home fragment, with
 * the seeded number-auth phone number matching the seeded vendor account 13800000000. Success is
 * checked two ways: MainPageFragment ends up in R.id.home, and the user_login preferences hold uid
 * u1.
 */
package com.galrafen.yun.ui.fragment2;

import static com.galrafen.yun.JobTestSupport.idle;
import static com.galrafen.yun.JobTestSupport.seed;
import static com.galrafen.yun.JobTestSupport.startAccountServer;
import static org.junit.Assert.assertEquals;

import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.galrafen.yun.OpenedActivities;
import com.galrafen.yun.R;
import com.galrafen.yun.controller.PreferenceController;
import com.galrafen.yun.controller.UserInfoController;
import com.galrafen.yun.ui.activity.MainAcitivty;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.AccountServer;
import standin.Seed;

/** Login → one-click: the number-auth service's token for the SIM's number logs that account in. */
@RunWith(RobolectricTestRunner.class)
public class OneClickLoginTest {

    private final OpenedActivities opened = new OpenedActivities();

    private AccountServer server;

    @Before
    public void startServer() throws Exception {
        // The seed is written before startAccountServer runs, and numberAuth's phoneNumber equals
        // the account of user u1.
        seed("{\"vendorServer\":{\"users\":[{\"account\":\"13800000000\",\"password\":\"secret12\","
                + "\"userId\":\"u1\",\"identityId\":\"id1\",\"location\":\"CN\"}]},"
                + "\"numberAuth\":{\"phoneNumber\":\"13800000000\"}}");
        server = startAccountServer();
    }

    @After
    public void stopServer() {
        opened.destroy();
        // The signed-in user is cleared from UserInfoController so that the next test starts
        // signed out.
        UserInfoController.getInstance().setUserInfoBean(null);
        server.stop();
        System.clearProperty("standin.seed");
        System.clearProperty("app.server.url");
        Seed.reset();
    }

    @Test
    public void simNumberLogsInToTheHomeScreen() throws Exception {
        Intent intent = new Intent().setClass(RuntimeEnvironment.getApplication(), MainAcitivty.class)
                .putExtra("home.activiyt.show.fragment.tag", 12289);
        MainAcitivty main = opened.build(MainAcitivty.class, intent).setup().get();
        idle(1);
        main.getSupportFragmentManager().findFragmentById(R.id.home).getView().findViewById(R.id.login_other_one_click).performClick();
        Fragment top = null;
        // Polls up to 900 times, reading R.id.home after each idle, until the top fragment's
        // simple name is MainPageFragment; the class is compared by name only.
        for (int i = 0; i < 900 && (top == null || !top.getClass().getSimpleName().equals("MainPageFragment")); i++) {
            idle(0);
            top = main.getSupportFragmentManager().findFragmentById(R.id.home);
        }
        assertEquals("MainPageFragment", top.getClass().getSimpleName());
        // The uid is read back from the user_login preferences, so the login result must have been
        // saved, not only shown.
        assertEquals("u1", PreferenceController.getUid(PreferenceController.getSharedPreferences("user_login")));
    }
}
