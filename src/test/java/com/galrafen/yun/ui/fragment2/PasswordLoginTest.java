/*
 * Logs in on the login screen with the seeded password account and checks that the home fragment
 * replaces it and that user_login keeps a uid and a tid; the same flow runs on the default
 * configuration and on a tall phone. A third test sends a wrong password and an unknown account
 * and reads the toast each one shows. signIn() and loginFails() both tick the agreement, fill the
 * first two EditTexts found in the view tree as account and password, click login and poll the
 * main looper in 50 ms steps.
 */
package com.galrafen.yun.ui.fragment2;

import static com.galrafen.yun.JobTestSupport.idleSeconds;
import static com.galrafen.yun.JobTestSupport.seed;
import static com.galrafen.yun.JobTestSupport.startAccountServer;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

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
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import standin.AccountServer;

/** A password login of the seeded account on the login screen (both layouts) opens the home screen and keeps uid and tid. */
@RunWith(RobolectricTestRunner.class)
public class PasswordLoginTest {

    private final OpenedActivities opened = new OpenedActivities();

    private AccountServer server;

    @Before
    public void startServer() throws Exception {
        // Seeds account 13800000000 with password secret12 and user u1, plus an account entry with
        // userNick nick, before the server starts.
        seed("{\"vendorServer\":{\"users\":[{\"account\":\"13800000000\",\"password\":\"secret12\","
                + "\"userId\":\"u1\",\"identityId\":\"id1\",\"location\":\"CN\"}]},"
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
    public void seededAccountLogsInToTheHomeScreen() throws Exception {
        signIn();
    }

    /** A 1080x2340 phone gets login_layout instead of login_littel_layout. */
    @Test
    @Config(qualifiers = "w360dp-h780dp-xxhdpi")
    public void tallPhoneLogsInToTheHomeScreen() throws Exception {
        signIn();
    }

    /** The failures of a password login: a wrong password and an account the server does not know each show what failed. */
    @Test
    public void wrongPasswordAndUnknownAccountSayWhatFailed() throws Exception {
        Intent intent = new Intent().setClassName(RuntimeEnvironment.getApplication(), "com.galrafen.yun.ui.activity.MainAcitivty")
                .putExtra("home.activiyt.show.fragment.tag", 12289);
        @SuppressWarnings("unchecked")
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        FragmentActivity main = (FragmentActivity) opened.build(type, intent).setup().get();
        idleSeconds(1);
        View root = main.getSupportFragmentManager().findFragmentById(R.id.home).getView();
        root.findViewById(R.id.agree_im).performClick();
        // wrongpass1 is tried on a known account, while 13900000000 is not in the seed at all, and
        // each case is expected to show its own error string.
        assertEquals(main.getString(R.string.http_error_code_1002), loginFails(root, "13800000000", "wrongpass1"));
        assertEquals(main.getString(R.string.http_error_code_1008), loginFails(root, "13900000000", "secret12"));
    }

    /**
     * Returns the first toast seen after the click, polling up to 900 times with 50 ms of app time
     * and 20 ms of real sleep each, or null if none appears; the toast is reset only after the
     * fields are filled, so only the login click's message counts.
     */
    private static String loginFails(View root, String account, String password) throws Exception {
        List<EditText> fields = new ArrayList<>();
        collect(root, fields);
        fields.get(0).setText(account);
        fields.get(1).setText(password);
        idleSeconds(1);
        ShadowToast.reset();
        root.findViewById(R.id.login).performClick();
        for (int i = 0; i < 900 && ShadowToast.getTextOfLatestToast() == null; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(20);
        }
        return ShadowToast.getTextOfLatestToast();
    }

    /**
     * Unlike loginFails, this waits for the screen to change: it polls while R.id.home still holds
     * LoginFragment, then expects MainPageFragment and a stored uid and tid.
     */
    private void signIn() throws Exception {
        Intent intent = new Intent().setClassName(RuntimeEnvironment.getApplication(), "com.galrafen.yun.ui.activity.MainAcitivty")
                .putExtra("home.activiyt.show.fragment.tag", 12289);
        @SuppressWarnings("unchecked")
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        FragmentActivity main = (FragmentActivity) opened.build(type, intent).setup().get();
        idleSeconds(1);
        View root = main.getSupportFragmentManager().findFragmentById(R.id.home).getView();
        // The agreement is ticked first, because without it the login is refused with the
        // agreement message.
        root.findViewById(R.id.agree_im).performClick();
        idleSeconds(1);
        List<EditText> fields = new ArrayList<>();
        collect(root, fields);
        fields.get(0).setText("13800000000");
        fields.get(1).setText("secret12");
        idleSeconds(1);
        root.findViewById(R.id.login).performClick();
        Fragment top = null;
        // The loop also runs while top is still null, for up to 900 steps of 50 ms of app time and
        // 20 ms of real sleep.
        for (int i = 0; i < 900 && (top == null || top.getClass().getSimpleName().equals("LoginFragment")); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(20);
            top = main.getSupportFragmentManager().findFragmentById(R.id.home);
        }
        assertNotNull(top);
        assertEquals("MainPageFragment", top.getClass().getSimpleName());
        assertEquals("u1", PreferenceController.getUid(PreferenceController.getSharedPreferences("user_login")));
        assertNotNull(PreferenceController.getTid(PreferenceController.getSharedPreferences("user_login")));
    }

    /**
     * Depth-first in child order, so the first two EditTexts found are taken as the account and
     * password fields.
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
