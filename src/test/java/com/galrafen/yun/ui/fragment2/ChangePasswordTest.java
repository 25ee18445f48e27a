/*
 * Drives the change-password flow against a local AccountServer seeded with one user. The test
 * writes the login preferences and user bean by hand and opens MainAcitivty. It then walks from
 * the user info screen to the password screen, requests a code, enters the code and a new password
 * twice, and waits for the login screen. A final direct login through UserInfoController with the
 * new password shows the server took it. Tear-down destroys the opened activities, stops the
 * server and clears the system properties the setup relies on.
 */
package com.galrafen.yun.ui.fragment2;

import android.widget.TextView;
import static org.junit.Assert.assertTrue;
import static com.galrafen.yun.JobTestSupport.idle;
import static com.galrafen.yun.JobTestSupport.seed;
import static com.galrafen.yun.JobTestSupport.startAccountServer;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.fragment.app.Fragment;

import com.galrafen.yun.OpenedActivities;
import com.galrafen.yun.R;
import com.galrafen.yun.bean.UserInfoBean;
import com.galrafen.yun.controller.PreferenceController;
import com.galrafen.yun.controller.UserInfoController;
import com.galrafen.yun.request.location.HttpResultCallBack;
import com.galrafen.yun.ui.activity.MainAcitivty;
import com.galrafen.yun.util.AndroidDes3Util;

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

/** Personal settings → password: the server's code and a new password change it, then the user is logged out. */
@RunWith(RobolectricTestRunner.class)
public class ChangePasswordTest {

    /**
     * Activities are built through this holder so that stopServer can destroy them all in one
     * call.
     */
    private final OpenedActivities opened = new OpenedActivities();

    /**
     * One number serves the seed JSON, the user bean, the code lookups and the closing login, so
     * every step addresses the same seeded user.
     */
    private static final String ACCOUNT = "13800000000";
    private AccountServer server;

    @Before
    public void startServer() throws Exception {
        // The seeded token "tok-1" and userId "u1" are the values the test later writes into the
        // "user_login" preferences, so requests built from those preferences match this user.
        seed("{\"vendorServer\":{\"users\":[{\"account\":\"" + ACCOUNT + "\",\"password\":\"secret12\","
                + "\"userId\":\"u1\",\"identityId\":\"id1\",\"location\":\"CN\",\"token\":\"tok-1\"}]}}");
        // Seeding runs first so that the server started here can answer for the seeded user.
        server = startAccountServer();
    }

    @After
    public void stopServer() {
        // Screens are destroyed before the server stops, and the two properties are cleared last
        // so the next test starts without them.
        opened.destroy();
        server.stop();
        System.clearProperty("standin.seed");
        System.clearProperty("app.server.url");
    }

    @Test
    public void newPasswordIsSetAndTheUserIsLoggedOut() throws Exception {
        // the signed-in state a login leaves
        PreferenceController.getSharedPreferences("user_login").edit()
                .putString(PreferenceController.KEY_TID, "tok-1").putString(PreferenceController.KEY_UID, "u1").commit();
        // Only the account is set on the bean; it is the same number the server's sent code is
        // later looked up under.
        UserInfoBean user = new UserInfoBean();
        user.setAccount(ACCOUNT);
        UserInfoController.getInstance().setUserInfoBean(user);
        Intent intent = new Intent().setClass(RuntimeEnvironment.getApplication(), MainAcitivty.class)
                .putExtra("home.activiyt.show.fragment.tag", 12289);
        // setup() takes the activity through create, start and resume; idle(1) then lets the work
        // it posted run.
        MainAcitivty main = opened.build(MainAcitivty.class, intent).setup().get();
        idle(1);
        // The user info fragment goes into R.id.home, and its own child manager later holds the
        // password screen in user_info_layout_fl.
        main.creatUserInfoFragment();
        idle(1);
        Fragment info = main.getSupportFragmentManager().findFragmentById(R.id.home);
        info.getView().findViewById(R.id.user_info_layout_edit_password).performClick();
        idle(1);
        Fragment change = info.getChildFragmentManager().findFragmentById(R.id.user_info_layout_fl);
        // The screen is checked by its simple class name, so the test needs no compile-time
        // reference to that fragment type.
        assertEquals("ChangePasswordFragment", change.getClass().getSimpleName());

        assertEquals(main.getString(R.string.get_verification_code), ((TextView) change.getView().findViewById(R.id.get_verification_code)).getText().toString());
        // collect walks the whole tree, so every EditText on the screen, shown or hidden, must
        // carry a non-empty hint.
        List<EditText> hinted = new ArrayList<>();
        collect(change.getView(), hinted);
        for (EditText field : hinted) {
            assertTrue("each field says what to enter", field.getHint() != null && field.getHint().length() > 0);
        }
        change.getView().findViewById(R.id.get_verification_code).performClick();
        // The code request is answered off the main thread, so the test idles in steps, up to 600
        // of them, until the server has recorded a code for the account.
        for (int i = 0; i < 600 && server.lastCode(ACCOUNT) == null; i++) {
            idle(0);
        }
        assertNotNull("the server sent a code", server.lastCode(ACCOUNT));
        List<EditText> fields = new ArrayList<>();
        collect(change.getView(), fields);
        // The indexes follow the tree order: code first, then the new password and its
        // confirmation; a layout that reorders these fields breaks the indexes.
        fields.get(0).setText(server.lastCode(ACCOUNT));
        fields.get(1).setText("newpass12");
        fields.get(2).setText("newpass12");
        idle(1);
        change.getView().findViewById(R.id.complete).performClick();
        Fragment top = null;
        // Up to 600 idle steps are allowed for the logout to replace the screen at R.id.home with
        // LoginFragment.
        for (int i = 0; i < 600 && (top == null || !top.getClass().getSimpleName().equals("LoginFragment")); i++) {
            idle(0);
            top = main.getSupportFragmentManager().findFragmentById(R.id.home);
        }
        assertEquals("LoginFragment", top.getClass().getSimpleName());
        // An empty uid in "user_login" is how the logout shows in storage.
        assertEquals("", PreferenceController.getUid(PreferenceController.getSharedPreferences("user_login")));

        final Message[] box = new Message[1];
        // The new password is encoded with encodeBase1_2 and then URL-encoded before it is passed
        // to login.
        UserInfoController.getInstance().login(ACCOUNT, AndroidDes3Util.toURLEncoded(AndroidDes3Util.encodeBase1_2("newpass12")),
                new HttpResultCallBack() {
                    @Override
                    public void CallBack(Message msg) {
                        // Message.obtain(msg) copies the message, so box keeps arg1 even after the
                        // original is recycled once the callback returns.
                        box[0] = Message.obtain(msg);
                    }
                });
        for (int i = 0; i < 600 && box[0] == null; i++) {
            idle(0);
        }
        // An arg1 of 0 counts as a successful login here.
        assertEquals("the new password logs in", 0, box[0].arg1);
    }

    /**
     * Depth-first and in child order; an EditText is added without looking inside it, and any
     * other non-group view is skipped.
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
