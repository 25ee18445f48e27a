/*
 * Drives the main activity through two ways of logging out, against a local account server seeded
 * with one user, and checks that the home container ends on the login fragment with an empty
 * stored uid. Setup seeds the server before starting it, and teardown destroys every activity
 * built through `opened` before stopping the server. Each test first writes a token and uid into
 * the "user_login" preferences and installs a user bean, then builds the activity. One test goes
 * through the exit button and its confirm dialog. The other posts message 1009 on the bus and also
 * checks the saved password.
 */
package com.galrafen.yun.ui.fragment;

import static org.junit.Assert.assertTrue;
import static com.galrafen.yun.JobTestSupport.idle;
import static com.galrafen.yun.JobTestSupport.seed;
import static com.galrafen.yun.JobTestSupport.startAccountServer;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.os.Message;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.galrafen.yun.OpenedActivities;
import com.galrafen.yun.R;
import com.galrafen.yun.bean.UserInfoBean;
import com.galrafen.yun.controller.LiveDataBusController;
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

import standin.AccountServer;

/** Personal settings → exit login, confirmed, returns to the login screen and clears the uid; a forced logout (1009) keeps the saved password. */
@RunWith(RobolectricTestRunner.class)
public class LogoutTest {

    /**
     * Keeps each activity built through it so that teardown can destroy them all in one call.
     */
    private final OpenedActivities opened = new OpenedActivities();

    private AccountServer server;

    @Before
    public void startServer() throws Exception {
        // The seed is given before the server is started, so the server is set up from this one
        // account.
        seed("{\"vendorServer\":{\"users\":[{\"account\":\"13800000000\",\"password\":\"secret12\","
                + "\"userId\":\"u1\",\"identityId\":\"id1\",\"location\":\"CN\",\"token\":\"tok-1\"}]}}");
        server = startAccountServer();
    }

    @After
    public void stopServer() {
        // Activities are torn down first and the server second; clearing both properties stops
        // their values from carrying into the next test.
        opened.destroy();
        server.stop();
        System.clearProperty("standin.seed");
        System.clearProperty("app.server.url");
    }

    @Test
    public void confirmedLogoutReturnsToTheLoginScreen() throws Exception {
        // commit writes synchronously, so token and uid "u1" are stored before the activity
        // starts; the last assertion expects this uid to be reset to "".
        PreferenceController.getSharedPreferences("user_login").edit()
                .putString(PreferenceController.KEY_TID, "tok-1").putString(PreferenceController.KEY_UID, "u1").commit();
        UserInfoBean user = new UserInfoBean();
        user.setAccount("13800000000");
        UserInfoController.getInstance().setUserInfoBean(user);
        // The extra's key and number choose what the main activity shows first; they are passed
        // exactly as the app reads them.
        Intent intent = new Intent().setClass(RuntimeEnvironment.getApplication(), MainAcitivty.class)
                .putExtra("home.activiyt.show.fragment.tag", 12289);
        MainAcitivty main = opened.build(MainAcitivty.class, intent).setup().get();
        idle(1);
        // Puts the personal settings fragment into R.id.home, which is where the next lookup finds
        // it.
        main.creatUserInfoFragment();
        idle(1);
        Fragment info = main.getSupportFragmentManager().findFragmentById(R.id.home);
        info.getView().findViewById(R.id.user_info_layout_exit_login).performClick();
        idle(1);
        // The confirm dialog belongs to the info fragment's child manager, so the activity's
        // manager would not find this tag.
        DialogFragment dialog = (DialogFragment) info.getChildFragmentManager().findFragmentByTag("StandardKindTipsDialogFragment");
        int[] question = new int[2];
        int[] sure = new int[2];
        // Index 1 of each location is the on-screen y, so a smaller value means higher on screen.
        dialog.getDialog().findViewById(R.id.dialog_layout_content).getLocationOnScreen(question);
        dialog.getDialog().findViewById(R.id.dialog_layout_sure).getLocationOnScreen(sure);
        assertTrue("the question comes before its buttons", question[1] < sure[1]);
        dialog.getDialog().findViewById(R.id.dialog_layout_sure).performClick();
        Fragment top = null;
        // Polls up to 600 idle rounds until R.id.home holds LoginFragment, matched by simple name.
        // If it never appears, top may still be null and the assertion below throws instead of
        // comparing.
        for (int i = 0; i < 600 && (top == null || !top.getClass().getSimpleName().equals("LoginFragment")); i++) {
            idle(0);
            top = main.getSupportFragmentManager().findFragmentById(R.id.home);
        }
        assertEquals("LoginFragment", top.getClass().getSimpleName());
        assertEquals("", PreferenceController.getUid(PreferenceController.getSharedPreferences("user_login")));
    }

    @Test
    public void forcedLogoutKeepsTheSavedPassword() throws Exception {
        PreferenceController.getSharedPreferences("user_login").edit()
                .putString(PreferenceController.KEY_TID, "tok-1").putString(PreferenceController.KEY_UID, "u1").commit();
        // The password is stored under file "user_password" and key "password", the same pair read
        // back at the end.
        SharedPreferencesUtils.setSharedPreferencesDataString("user_password", "password", "secret12");
        UserInfoBean user = new UserInfoBean();
        user.setAccount("13800000000");
        user.setUserId("u1");
        UserInfoController.getInstance().setUserInfoBean(user);
        Intent intent = new Intent().setClass(RuntimeEnvironment.getApplication(), MainAcitivty.class)
                .putExtra("home.activiyt.show.fragment.tag", 12293);
        MainAcitivty main = opened.build(MainAcitivty.class, intent).setup().get();
        idle(1);
        // Builds a message with what = 1009 and no target handler, then sends it on the
        // "MainAcitivty" bus channel.
        LiveDataBusController.getInstance().sendBusMessage("MainAcitivty", Message.obtain(null, 1009));
        Fragment top = null;
        for (int i = 0; i < 600 && (top == null || !top.getClass().getSimpleName().equals("LoginFragment")); i++) {
            idle(0);
            top = main.getSupportFragmentManager().findFragmentById(R.id.home);
        }
        assertEquals("LoginFragment", top.getClass().getSimpleName());
        assertEquals("", PreferenceController.getUid(PreferenceController.getSharedPreferences("user_login")));
        // The default "" is returned when the key is missing, so a cleared password fails this
        // check.
        assertEquals("secret12", SharedPreferencesUtils.getSharedPreferencesDataString("user_password", "password", ""));
    }
}
