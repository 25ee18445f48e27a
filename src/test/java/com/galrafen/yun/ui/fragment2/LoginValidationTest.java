/*
 * Drives the login fragment with bad input and reads the toast each attempt shows, checking one
 * rule at a time in a fixed order: the agreement, then phone digits, then password length at 5 and
 * at 17 characters, then the e-mail account's @. The agreement is ticked once and stays ticked,
 * and e-mail mode is switched on only after the phone cases, so moving steps changes which message
 * comes first.
 */
package com.galrafen.yun.ui.fragment2;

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
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * The rules the login screen checks before it sends anything: agreement ticked, a phone account of digits, an
 * e-mail account with "@", a password of 6 to 16 characters.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginValidationTest {

    private final OpenedActivities opened = new OpenedActivities();

    @After
    public void destroyActivities() {
        opened.destroy();
    }

    /**
     * Root view of the login fragment, set by the test and read by enter() and clickLogin().
     */
    private View root;

    @Test
    public void loginIsRefusedUntilTheInputFollowsTheRules() throws Exception {
        Intent intent = new Intent().setClassName(RuntimeEnvironment.getApplication(), "com.galrafen.yun.ui.activity.MainAcitivty")
                .putExtra("home.activiyt.show.fragment.tag", 12289);
        // The activity class is resolved from the intent's component name.
        @SuppressWarnings("unchecked")
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        FragmentActivity main = (FragmentActivity) opened.build(type, intent).setup().get();
        idle();
        Fragment login = main.getSupportFragmentManager().findFragmentById(R.id.home);
        assertNotNull(login);
        root = login.getView();

        enter("13800000000", "secret12");
        assertEquals(text(R.string.user_agreement_not_agreed), clickLogin());

        root.findViewById(R.id.agree_im).performClick();
        idle();
        // 13800abc contains letters, so the phone check fails even though the password is valid.
        enter("13800abc", "secret12");
        assertEquals(text(R.string.http_error_code_1004), clickLogin());
        // 12345 has 5 characters and 12345678901234567 has 17, one below and one above the 6 to 16
        // range.
        enter("13800000000", "12345");
        assertEquals(text(R.string.password_in_6_to_16), clickLogin());
        enter("13800000000", "12345678901234567");
        assertEquals(text(R.string.password_in_6_to_16), clickLogin());

        // E-mail login keeps the same two fields, and someone.example.com has no @.
        root.findViewById(R.id.login_email).performClick();
        idle();
        enter("someone.example.com", "secret12");
        assertEquals(text(R.string.http_error_code_1003), clickLogin());
    }

    /**
     * The first EditText found is taken as the account and the second as the password, so the
     * layout must keep that order; with fewer than two fields get throws
     * IndexOutOfBoundsException.
     */
    private void enter(String account, String password) throws InterruptedException {
        List<EditText> fields = new ArrayList<>();
        collect(root, fields);
        fields.get(0).setText(account);
        fields.get(1).setText(password);
        idle();
    }

    private String clickLogin() throws InterruptedException {
        // The toast shadow is cleared before the click so a message from an earlier attempt is not
        // read back; with no new toast, String.valueOf returns the text null and the assertion
        // fails on it.
        ShadowToast.reset();
        idle();
        root.findViewById(R.id.login).performClick();
        idle();
        return String.valueOf(ShadowToast.getTextOfLatestToast());
    }

    /**
     * Depth-first walk that adds EditTexts in child order and does not look inside an EditText.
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

    private static String text(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }

    /** App time passes (the click debounce is 500 ms) and posted work runs. */
    private static void idle() throws InterruptedException {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        // The real sleep gives threads other than the main looper a moment to run.
        Thread.sleep(10);
    }
}
