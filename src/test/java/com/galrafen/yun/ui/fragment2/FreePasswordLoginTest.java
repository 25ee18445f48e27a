/*
 * Checks the password-free login page that MainAcitivty shows when started with the 12320 extra
 * and stored credentials. Setup seeds one user holding token tok-1 and starts the account server.
 * It writes that token and user id into the user_login preferences, and the account and password
 * into their own preference files, before building the activity. One test clicks automatic_login
 * and polls R.id.home until MainPageFragment is there; the other clicks account_login and checks
 * the two edit texts of LoginFragment. Teardown destroys activities, clears the signed-in user,
 * stops the server and resets Seed.
 */
package com.galrafen.yun.ui.fragment2;

import static com.galrafen.yun.JobTestSupport.idle;
import static com.galrafen.yun.JobTestSupport.seed;
import static com.galrafen.yun.JobTestSupport.startAccountServer;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.fragment.app.Fragment;

import com.galrafen.yun.OpenedActivities;
import com.galrafen.yun.R;
import com.galrafen.yun.controller.PreferenceController;
import com.galrafen.yun.controller.UserInfoController;
import com.galrafen.yun.ui.activity.MainAcitivty;
import com.galrafen.yun.util.SharedPreferencesUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import standin.AccountServer;
import standin.Seed;

/** The password-free login screen (start after a failed silent login): automatic login, or account login with the saved password. */
@RunWith(RobolectricTestRunner.class)
public class FreePasswordLoginTest {

    private final OpenedActivities opened = new OpenedActivities();

    private AccountServer server;
    private MainAcitivty main;

    @Before
    public void start() throws Exception {
        seed("{\"vendorServer\":{\"users\":[{\"account\":\"13800000000\",\"password\":\"secret12\","
                + "\"userId\":\"u1\",\"identityId\":\"id1\",\"location\":\"CN\",\"token\":\"tok-1\"}]}}");
        server = startAccountServer();
        // The stored token and uid equal the seeded user's token and userId; commit writes them
        // before the activity is built.
        PreferenceController.getSharedPreferences("user_login").edit()
                .putString(PreferenceController.KEY_TID, "tok-1").putString(PreferenceController.KEY_UID, "u1").commit();
        // Account and password go into separate preference files; the second test expects both
        // values back in the login fields.
        SharedPreferencesUtils.setSharedPreferencesDataString("user_account", "account", "13800000000");
        SharedPreferencesUtils.setSharedPreferencesDataString("user_password", "password", "secret12");
        Intent intent = new Intent().setClass(RuntimeEnvironment.getApplication(), MainAcitivty.class)
                .putExtra("home.activiyt.show.fragment.tag", 12320);
        main = opened.build(MainAcitivty.class, intent).setup().get();
        idle(1);
    }

    @After
    public void stopServer() {
        opened.destroy();
        // UserInfoController is reached through getInstance, so a user set by the automatic-login
        // test would otherwise still be there in the next test.
        UserInfoController.getInstance().setUserInfoBean(null);
        server.stop();
        System.clearProperty("standin.seed");
        System.clearProperty("app.server.url");
        Seed.reset();
    }

    @Test
    public void automaticLoginOpensTheHomeScreen() throws Exception {
        Fragment free = main.getSupportFragmentManager().findFragmentById(R.id.home);
        assertEquals("FreePasswordFragment", free.getClass().getSimpleName());
        free.getView().findViewById(R.id.automatic_login).performClick();
        Fragment top = free;
        // Re-reads R.id.home on every turn, up to 900 times, because the page is swapped for
        // MainPageFragment only after the login work finishes; on timeout the assert reports the
        // class that is still showing.
        for (int i = 0; i < 900 && !top.getClass().getSimpleName().equals("MainPageFragment"); i++) {
            idle(0);
            top = main.getSupportFragmentManager().findFragmentById(R.id.home);
        }
        assertEquals("MainPageFragment", top.getClass().getSimpleName());
    }

    @Test
    public void accountLoginOpensTheLoginScreenWithTheSavedPassword() throws Exception {
        main.getSupportFragmentManager().findFragmentById(R.id.home).getView().findViewById(R.id.account_login).performClick();
        idle(1);
        Fragment login = main.getSupportFragmentManager().findFragmentById(R.id.home);
        assertEquals("LoginFragment", login.getClass().getSimpleName());
        // Fields are gathered in view-tree order, so index 0 is the first EditText in the layout
        // (the account) and index 1 the next one (the password).
        List<EditText> fields = new ArrayList<>();
        collect(login.getView(), fields);
        assertEquals("13800000000", fields.get(0).getText().toString());
        assertEquals("secret12", fields.get(1).getText().toString());
    }

    /**
     * Depth-first, pre-order walk. An EditText is added and not descended into, a ViewGroup's
     * children are visited in index order, and any other view is skipped.
     */
    private static void collect(View v, List<EditText> out) {
        if (v instanceof EditText) {
            out.add((EditText) v);
        } else if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                collect(((ViewGroup) v).getChildAt(i), out);
            }
        }
    }
}
