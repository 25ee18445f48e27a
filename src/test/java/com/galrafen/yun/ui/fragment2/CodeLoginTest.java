/*
 * Exercises code login from the login screen against a local AccountServer seeded with two users
 * and with China and France as countries. Only "13900000000" is listed under captchaAccounts. Each
 * test starts MainAcitivty through start() and opens the code-login panel with openCodeLogin,
 * which types a phone number. The tests cover a correct SMS code reaching MainPageFragment, a
 * wrong code, the country picker, a country list without the default country, and the image
 * captcha shown before a code is sent. Fields are found by walking the view tree, so the
 * index-based lookups depend on their order in the layout.
 */
package com.galrafen.yun.ui.fragment2;

import static com.galrafen.yun.JobTestSupport.idle;
import static com.galrafen.yun.JobTestSupport.seed;
import static com.galrafen.yun.JobTestSupport.startAccountServer;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.galrafen.yun.OpenedActivities;
import com.galrafen.yun.R;
import com.galrafen.yun.controller.UserInfoController;
import com.galrafen.yun.other.StringConstantResource;
import com.galrafen.yun.ui.activity.MainAcitivty;
import com.galrafen.yun.util.SharedPreferencesUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import standin.AccountServer;
import standin.Seed;

/** Login → code login: the SMS code logs in, with the country list's default and the countdown, and the country picker lists the countries; image captcha on 1057. */
@RunWith(RobolectricTestRunner.class)
public class CodeLoginTest {

    /**
     * Activities built through this holder are destroyed together in stopServer.
     */
    private final OpenedActivities opened = new OpenedActivities();

    private AccountServer server;

    @Before
    public void startServer() throws Exception {
        // The first user triggers no captcha, while the second is in captchaAccounts and is used
        // only by the captcha test; China's code "86" is what the default-country check expects.
        seed("{\"vendorServer\":{\"users\":[{\"account\":\"13800000000\",\"password\":\"secret12\","
                + "\"userId\":\"u1\",\"identityId\":\"id1\",\"location\":\"CN\"},{\"account\":\"13900000000\",\"password\":\"secret12\","
                + "\"userId\":\"u2\",\"identityId\":\"id2\",\"location\":\"CN\"}],\"captchaAccounts\":[\"13900000000\"]},"
                + "\"countries\":[{\"areaName\":\"China\",\"code\":\"86\",\"domainAbbreviation\":\"CN\"},{\"areaName\":\"France\",\"code\":\"33\",\"domainAbbreviation\":\"FR\"}]}");
        server = startAccountServer();
    }

    @After
    public void stopServer() {
        opened.destroy();
        // The user bean lives in a shared singleton, and a successful login in one test would
        // otherwise carry over into the next.
        UserInfoController.getInstance().setUserInfoBean(null);
        server.stop();
        System.clearProperty("standin.seed");
        System.clearProperty("app.server.url");
        Seed.reset();
    }

    @Test
    public void smsCodeLogsInToTheHomeScreen() throws Exception {
        // A known password is stored first so the test can show afterwards that a code login
        // leaves it unchanged.
        SharedPreferencesUtils.setSharedPreferencesDataString("user_password", "password", "secret12");
        MainAcitivty main = start();
        Fragment phone = openCodeLogin(main, "13800000000");
        // The "+" is stripped because the label may show the dialing code with a leading plus, as
        // in "+86".
        assertEquals("the seeded country is the default", "86", ((TextView) phone.getView().findViewById(R.id.country_code)).getText().toString().replace("+", ""));
        phone.getView().findViewById(R.id.get_verification_code).performClick();
        for (int i = 0; i < 600 && server.lastCode("13800000000") == null; i++) {
            idle(0);
        }
        // idle(2) lets the countdown tick once the code is out; the pattern accepts "110s" through
        // "119s".
        idle(2);
        assertTrue("countdown", ((TextView) phone.getView().findViewById(R.id.get_verification_code)).getText().toString().matches("11[0-9]s"));
        // Field 0 holds the phone number typed by openCodeLogin, and field 1 takes the code.
        fields(phone).get(1).setText(server.lastCode("13800000000"));
        // The agreement box is ticked before completing, so the login is not stopped by the
        // not-agreed toast.
        phone.getView().findViewById(R.id.agree_im).performClick();
        idle(1);
        phone.getView().findViewById(R.id.complete).performClick();
        Fragment top = null;
        // The login is allowed up to 900 idle steps, more than the other waits, to reach
        // MainPageFragment at R.id.home.
        for (int i = 0; i < 900 && (top == null || !top.getClass().getSimpleName().equals("MainPageFragment")); i++) {
            idle(0);
            top = main.getSupportFragmentManager().findFragmentById(R.id.home);
        }
        assertEquals("MainPageFragment", top.getClass().getSimpleName());
        // A code login saves the account it signed in and leaves the saved password alone.
        assertEquals("secret12", SharedPreferencesUtils.getSharedPreferencesDataString("user_password", "password", ""));
        // The signed-in account is stored under "user_account" with the key "account".
        assertEquals("13800000000", SharedPreferencesUtils.getSharedPreferencesDataString("user_account", "account"));
    }

    @Test
    public void wrongCodeSaysTheCodeIsWrong() throws Exception {
        MainAcitivty main = start();
        Fragment phone = openCodeLogin(main, "13800000000");
        phone.getView().findViewById(R.id.get_verification_code).performClick();
        for (int i = 0; i < 600 && server.lastCode("13800000000") == null; i++) {
            idle(0);
        }
        // This picks a code that cannot match the one sent: "000000", unless the server sent
        // exactly that, in which case "111111".
        fields(phone).get(1).setText("000000".equals(server.lastCode("13800000000")) ? "111111" : "000000");
        idle(1);
        ShadowToast.reset();
        phone.getView().findViewById(R.id.complete).performClick();
        idle(1);
        // If the first tap gave only the not-agreed toast, the test ticks the agreement, clears
        // the toasts and taps again, so that toast cannot satisfy the wait below.
        if (main.getString(R.string.user_agreement_not_agreed).equals(ShadowToast.getTextOfLatestToast())) {
            phone.getView().findViewById(R.id.agree_im).performClick();
            idle(1);
            ShadowToast.reset();
            phone.getView().findViewById(R.id.complete).performClick();
        }
        for (int i = 0; i < 600 && ShadowToast.getTextOfLatestToast() == null; i++) {
            idle(0);
        }
        // A wrong code must end with the text of R.string.http_error_code_1006.
        assertEquals(main.getString(R.string.http_error_code_1006), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void countryPickerListsTheCountriesAndTakesTheChoice() throws Exception {
        MainAcitivty main = start();
        Fragment phone = openCodeLogin(main, "13800000000");
        // The picker replaces the phone panel in the login fragment's child container R.id.fl.
        phone.getView().findViewById(R.id.country).performClick();
        idle(1);
        Fragment login = main.getSupportFragmentManager().findFragmentById(R.id.home);
        Fragment picker = login.getChildFragmentManager().findFragmentById(R.id.fl);
        RecyclerView rows = picker.getView().findViewById(R.id.country_rv);
        // Two rows correspond to the two seeded countries.
        assertEquals(2, rows.getChildCount());
        // The first row is China; confirming must put the same phone fragment instance back into
        // R.id.fl, which assertEquals checks by identity, since Fragment equality is identity.
        rows.getChildAt(0).findViewById(R.id.channel_encode_adapter_item_layout_tv).performClick();
        picker.getView().findViewById(R.id.complete).performClick();
        idle(1);
        assertEquals(phone, login.getChildFragmentManager().findFragmentById(R.id.fl));
    }

    @Test
    public void aCountryListWithoutTheDefaultAsksForTheCountryOnACodeRequest() throws Exception {
        // Seeded after the server started, this list holds only France, so the country expected by
        // default is missing from it.
        seed("{\"countries\":[{\"areaName\":\"France\",\"code\":\"33\",\"domainAbbreviation\":\"FR\"}]}");
        MainAcitivty main = start();
        Fragment phone = openCodeLogin(main, "13800000000");
        ShadowToast.reset();
        phone.getView().findViewById(R.id.get_verification_code).performClick();
        // The toast is read without idling, so it has to be raised inside the click itself.
        assertEquals(main.getString(R.string.account_get_country_fail), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void codeRequestAnsweredWith1057PassesTheImageCaptchaFirst() throws Exception {
        // The stored "imageInfo" is removed so that the hash read later can only come from this
        // run's captcha.
        SharedPreferencesUtils.removeSharedPreferencesKey(StringConstantResource.SHAREDPREFERENCES_NAME, "imageInfo");
        MainAcitivty main = start();
        Fragment phone = openCodeLogin(main, "13900000000");
        phone.getView().findViewById(R.id.get_verification_code).performClick();
        Fragment captcha = null;
        // The captcha screen is looked up by tag in the phone panel's child manager, and up to 600
        // idle steps are allowed for it to appear.
        for (int i = 0; i < 600 && captcha == null; i++) {
            idle(0);
            captcha = phone.getChildFragmentManager().findFragmentByTag("VerificationCodeFragment");
        }
        assertNotNull("the captcha screen opens", captcha);
        // Before the captcha is answered the server must not have sent any code to this account.
        assertNull("no code sent yet", server.lastCode("13900000000"));
        ImageView image = captcha.getView().findViewById(R.id.im);
        // The captcha image arrives asynchronously, so the test waits for the ImageView to get a
        // drawable before reading the stored hash.
        for (int i = 0; i < 600 && image.getDrawable() == null; i++) {
            idle(0);
        }
        assertNotNull("the captcha image is shown", image.getDrawable());
        // "imageInfo" holds parts joined by "@_@", and the first part is the hash the server uses
        // to look up the captcha answer; for example, "h1@_@x" gives "h1".
        String hash = SharedPreferencesUtils.getSharedPreferencesDataString(StringConstantResource.SHAREDPREFERENCES_NAME, "imageInfo").split("@_@")[0];
        ((VerificationCodeFragment) captcha).setContext(server.captchaCode(hash));
        // The argee button submits the answer set just above, and only after that does the server
        // record a code.
        captcha.getView().findViewById(R.id.argee).performClick();
        for (int i = 0; i < 600 && server.lastCode("13900000000") == null; i++) {
            idle(0);
        }
        assertNotNull("the code is sent after the captcha", server.lastCode("13900000000"));
    }

    /**
     * Every test starts from the same intent extra; idle(1) lets the activity's posted work settle
     * before the login fragment is looked up.
     */
    private MainAcitivty start() throws Exception {
        Intent intent = new Intent().setClass(RuntimeEnvironment.getApplication(), MainAcitivty.class)
                .putExtra("home.activiyt.show.fragment.tag", 12289);
        MainAcitivty main = opened.build(MainAcitivty.class, intent).setup().get();
        idle(1);
        return main;
    }

    /**
     * Tapping login_other_verification_code puts PhoneLoginFragment into the login fragment's
     * R.id.fl, and idle(2) gives that transaction time to finish before the number goes into field
     * 0.
     */
    private static Fragment openCodeLogin(MainAcitivty main, String phoneNumber) throws Exception {
        Fragment login = main.getSupportFragmentManager().findFragmentById(R.id.home);
        login.getView().findViewById(R.id.login_other_verification_code).performClick();
        idle(2);
        Fragment phone = login.getChildFragmentManager().findFragmentById(R.id.fl);
        assertEquals("PhoneLoginFragment", phone.getClass().getSimpleName());
        fields(phone).get(0).setText(phoneNumber);
        idle(1);
        return phone;
    }

    /**
     * Builds a new list on each call, so it reflects the panel's current view tree.
     */
    private static List<EditText> fields(Fragment f) {
        List<EditText> out = new ArrayList<>();
        collect(f.getView(), out);
        return out;
    }

    /**
     * Depth-first and in child order; an EditText is added without looking inside it, and other
     * non-group views are skipped.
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
