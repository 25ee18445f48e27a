package com.galrafen.yun.ui.fragment2;

import android.widget.TextView;
import static org.junit.Assert.assertTrue;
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

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import standin.AccountServer;

/** Register an e-mail account with the code the server sends; the new account is then logged in to the home; an account that exists is refused with the reason. */
@RunWith(RobolectricTestRunner.class)
public class RegisterTest {

    private final OpenedActivities opened = new OpenedActivities();

    private static final String ACCOUNT = "new@example.com";
    private AccountServer server;

    @Before
    public void startServer() throws Exception {
        seed("{\"vendorServer\":{\"users\":[{\"account\":\"old@example.com\",\"userId\":\"u9\"}]},\"account\":{\"userNick\":\"nick\"}}");
        server = startAccountServer();
    }

    @After
    public void stopServer() {
        opened.destroy();
        server.stop();
        System.clearProperty("standin.seed");
        // Both properties this suite relies on are cleared so they do not carry into later tests.
        System.clearProperty("app.server.url");
    }

    @Test
    public void anAccountThatExistsIsRefusedWithTheReason() throws Exception {
        Fragment register = openRegister();
        List<EditText> fields = new ArrayList<>();
        collect(register.getView(), fields);
        fields.get(0).setText("old@example.com");
        idle(1);
        register.getView().findViewById(R.id.get_verification_code).performClick();
        String reason = register.getString(R.string.http_error_code_1007);
        // Up to 600 rounds, each one 50 ms looper step plus a 20 ms sleep, about 30 s of looper
        // time. endsWith allows text before the reason, and String.valueOf turns a missing toast
        // into "null" instead of throwing.
        for (int i = 0; i < 600 && !String.valueOf(ShadowToast.getTextOfLatestToast()).endsWith(reason); i++) {
            idle(0);
        }
        assertTrue(String.valueOf(ShadowToast.getTextOfLatestToast()).endsWith(reason));
    }

    private Fragment openRegister() throws Exception {
        Intent intent = new Intent().setClassName(RuntimeEnvironment.getApplication(), "com.galrafen.yun.ui.activity.MainAcitivty")
                .putExtra("home.activiyt.show.fragment.tag", 12289);
        // The activity class is loaded by the name set on the intent's component, so that name
        // decides which activity is built.
        @SuppressWarnings("unchecked")
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        FragmentActivity main = (FragmentActivity) opened.build(type, intent).setup().get();
        idle(1);
        Fragment login = main.getSupportFragmentManager().findFragmentById(R.id.home);
        login.getView().findViewById(R.id.register).performClick();
        idle(1);
        // The register screen is hosted in the login fragment's child container R.id.fl, not
        // directly in the activity.
        return login.getChildFragmentManager().findFragmentById(R.id.fl);
    }

    @Test
    public void newAccountIsRegisteredAndLoggedIn() throws Exception {
        Fragment register = openRegister();
        FragmentActivity main = register.getActivity();
        assertEquals("RegisterAccountFragment", register.getClass().getSimpleName());
        View root = register.getView();
        List<EditText> fields = new ArrayList<>();
        collect(root, fields);
        assertEquals(main.getString(R.string.get_verification_code), ((TextView) root.findViewById(R.id.get_verification_code)).getText().toString());
        assertEquals("the country is fixed here: its caption goes with it", View.GONE, root.findViewById(R.id.tv).getVisibility());
        for (EditText field : fields) {
            assertTrue("each field says what to enter", field.getHint() != null && field.getHint().length() > 0);
        }
        fields.get(0).setText(ACCOUNT);
        idle(1);
        root.findViewById(R.id.get_verification_code).performClick();
        // Polls until the server has recorded a code for ACCOUNT; that same code is typed into the
        // second field.
        for (int i = 0; i < 600 && server.lastCode(ACCOUNT) == null; i++) {
            idle(0);
        }
        assertNotNull("the server sent a code", server.lastCode(ACCOUNT));
        fields.get(1).setText(server.lastCode(ACCOUNT));
        fields.get(2).setText("secret12");
        idle(1);
        // The agreement box is ticked before complete is pressed.
        root.findViewById(R.id.agree_im).performClick();
        idle(1);
        root.findViewById(R.id.complete).performClick();

        Fragment top = null;
        // Keeps polling while R.id.home is empty or still LoginFragment, up to 900 rounds of about
        // 50 ms looper time, then asserts what replaced it.
        for (int i = 0; i < 900 && (top == null || top.getClass().getSimpleName().equals("LoginFragment")); i++) {
            idle(0);
            top = main.getSupportFragmentManager().findFragmentById(R.id.home);
        }
        assertEquals("MainPageFragment", top.getClass().getSimpleName());
    }

    /**
     * Depth-first in child order, so fields come out in layout order; children of an EditText are
     * not visited.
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

    /**
     * Runs seconds*4+1 looper steps of 250 ms each, or a single 50 ms step when seconds is 0. For
     * example, idle(1) advances 5 × 250 = 1250 ms. The 20 ms real sleep after each step lets work
     * on other threads post its results.
     */
    private static void idle(int seconds) throws InterruptedException {
        for (int i = 0; i <= seconds * 4; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(seconds == 0 ? 50 : 250));
            Thread.sleep(20);
        }
    }
}
