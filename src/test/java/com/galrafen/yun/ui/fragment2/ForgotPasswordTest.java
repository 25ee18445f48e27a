/*
 * Drives the forgot-password flow through the app's own fragments, against an account server
 * seeded with two users. Each test starts the main activity and uses openForgot to reach the
 * forgot-password page from the login page. It then types into fields, clicks, and calls idle
 * repeatedly until the server, a toast or a child fragment shows the expected result. The reset
 * test reads back the code the server recorded for the account, then logs in through
 * UserInfoController with the new password. Setup seeds before starting the server; teardown
 * destroys activities before stopping the server and clearing both system properties.
 */
package com.galrafen.yun.ui.fragment2;

import static com.galrafen.yun.JobTestSupport.idle;
import static com.galrafen.yun.JobTestSupport.seed;
import static com.galrafen.yun.JobTestSupport.startAccountServer;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.content.Intent;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.galrafen.yun.OpenedActivities;
import com.galrafen.yun.R;
import com.galrafen.yun.other.StringConstantResource;
import com.galrafen.yun.util.SharedPreferencesUtils;
import com.galrafen.yun.controller.UserInfoController;
import com.galrafen.yun.request.location.HttpResultCallBack;
import com.galrafen.yun.util.AndroidDes3Util;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import standin.AccountServer;

/** Forgot password on the login screen: the code the server sends resets the password, the new one logs in; a 1057 answer opens the image captcha. */
@RunWith(RobolectricTestRunner.class)
public class ForgotPasswordTest {

    /**
     * Activities are built through this so stopServer can destroy them with a single
     * opened.destroy() call.
     */
    private final OpenedActivities opened = new OpenedActivities();

    /**
     * Account used by the reset test; unlike the second seeded account it is not listed under
     * captchaAccounts.
     */
    private static final String ACCOUNT = "13800000000";
    private AccountServer server;

    @Before
    public void startServer() throws Exception {
        // Both users start with password secret12; only 13900000000 appears in captchaAccounts,
        // which the captcha test relies on.
        seed("{\"vendorServer\":{\"users\":[{\"account\":\"" + ACCOUNT + "\",\"password\":\"secret12\","
                + "\"userId\":\"u1\",\"identityId\":\"id1\",\"location\":\"CN\"},{\"account\":\"13900000000\",\"password\":\"secret12\",\"userId\":\"u2\"}],"
                + "\"captchaAccounts\":[\"13900000000\"]}}");
        server = startAccountServer();
    }

    @After
    public void stopServer() {
        opened.destroy();
        server.stop();
        // Clearing both properties keeps this class's seed path and server URL from carrying into
        // later test classes.
        System.clearProperty("standin.seed");
        System.clearProperty("app.server.url");
    }

    @Test
    public void codeFromTheServerResetsThePassword() throws Exception {
        FragmentActivity main = start();
        Fragment forgot = openForgot(main);
        ((EditText) forgot.getView().findViewById(R.id.login_name)).setText(ACCOUNT);
        // Gives the typed account a turn of idle before the button reads it.
        idle(1);
        forgot.getView().findViewById(R.id.get_verification_code).performClick();
        // Polls up to 600 times, because server.lastCode stays null until the code request reaches
        // the server; on timeout the assertNotNull below fails.
        for (int i = 0; i < 600 && server.lastCode(ACCOUNT) == null; i++) {
            idle(0);
        }
        assertNotNull("the server sent a code", server.lastCode(ACCOUNT));
        ((EditText) forgot.getView().findViewById(R.id.verification_code)).setText(server.lastCode(ACCOUNT));
        ((EditText) forgot.getView().findViewById(R.id.login_password)).setText("newpass12");
        idle(1);
        // Drops earlier toasts, so the loop below can match only a toast raised after this click.
        ShadowToast.reset();
        forgot.getView().findViewById(R.id.complete).performClick();
        // The success toast is the two strings joined with no separator: the reset_password text
        // followed directly by the success text.
        String expected = main.getString(R.string.reset_password) + main.getString(R.string.success);
        for (int i = 0; i < 600 && !expected.equals(ShadowToast.getTextOfLatestToast()); i++) {
            idle(0);
        }
        assertEquals(expected, ShadowToast.getTextOfLatestToast());

        // A one-slot array lets the anonymous callback hand its message to the polling loop;
        // Message.obtain(msg) copies it, so its fields survive after the callback returns.
        final Message[] box = new Message[1];
        // login receives the new password already passed through encodeBase1_2 and then
        // URL-encoded; an arg1 of 0 in the reply is what the test treats as a successful login.
        UserInfoController.getInstance().login(ACCOUNT, AndroidDes3Util.toURLEncoded(AndroidDes3Util.encodeBase1_2("newpass12")),
                new HttpResultCallBack() {
                    @Override
                    public void CallBack(Message msg) {
                        box[0] = Message.obtain(msg);
                    }
                });
        for (int i = 0; i < 600 && box[0] == null; i++) {
            idle(0);
        }
        assertEquals("the new password logs in", 0, box[0].arg1);
    }

    @Test
    public void codeRequestAnsweredWith1057OpensTheCaptcha() throws Exception {
        // Removes the stored imageInfo key first, so a value left by an earlier test cannot shape
        // this run.
        SharedPreferencesUtils.removeSharedPreferencesKey(StringConstantResource.SHAREDPREFERENCES_NAME, "imageInfo");
        Fragment forgot = openForgot(start());
        ((EditText) forgot.getView().findViewById(R.id.login_name)).setText("13900000000");
        idle(1);
        forgot.getView().findViewById(R.id.get_verification_code).performClick();
        Fragment captcha = null;
        // The captcha is looked up in the forgot page's child container R.id.fl on each turn. If
        // 600 turns pass without it, captcha stays null and the assert line throws.
        for (int i = 0; i < 600 && captcha == null; i++) {
            idle(0);
            captcha = forgot.getChildFragmentManager().findFragmentById(R.id.fl);
        }
        assertEquals("VerificationCodeFragment", captcha.getClass().getSimpleName());
    }

    /**
     * Resolves the activity class from the intent's own component name, so one intent both names
     * and starts the activity. opened then builds it and runs setup, and idle(2) follows before
     * the activity is returned.
     */
    private FragmentActivity start() throws Exception {
        Intent intent = new Intent().setClassName(RuntimeEnvironment.getApplication(), "com.galrafen.yun.ui.activity.MainAcitivty")
                .putExtra("home.activiyt.show.fragment.tag", 12289);
        @SuppressWarnings("unchecked")
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        FragmentActivity main = (FragmentActivity) opened.build(type, intent).setup().get();
        idle(2);
        return main;
    }

    /**
     * Walks from the login fragment in R.id.home. Clicking forget_password puts a chooser page
     * into the login fragment's child container R.id.fl, and its title (the first child of
     * re_title) must read the forget_password string. Clicking register_phone on that page then
     * leaves ForgotPasswordFragment in the same container, and that fragment is returned. Each
     * click is followed by idle(2) before the next lookup.
     */
    private static Fragment openForgot(FragmentActivity main) throws Exception {
        Fragment login = main.getSupportFragmentManager().findFragmentById(R.id.home);
        login.getView().findViewById(R.id.forget_password).performClick();
        idle(2);
        View ways = login.getChildFragmentManager().findFragmentById(R.id.fl).getView();
        assertEquals(main.getString(R.string.forget_password), ((TextView) ((ViewGroup) ways.findViewById(R.id.re_title)).getChildAt(0)).getText().toString());
        ways.findViewById(R.id.register_phone).performClick();
        idle(2);
        Fragment forgot = login.getChildFragmentManager().findFragmentById(R.id.fl);
        assertEquals("ForgotPasswordFragment", forgot.getClass().getSimpleName());
        return forgot;
    }
}
