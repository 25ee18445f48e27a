/*
 * Drives MainAcitivty under Robolectric to check two strings that the app fills or spans at
 * runtime: the dialog shown for a foreign QR code, and the step label of the device-init screen.
 * Before each test, openHome seeds one vendor account with no devices, starts an AccountServer,
 * points Retrofit's account, oauth and burn URLs at it, signs the user in, and opens the activity.
 * close then undoes all of that, so the seed, the cloud and the device list start empty for the
 * next test.
 */
package com.galrafen.yun.ui.fragment2;

import static com.galrafen.yun.JobTestSupport.seed;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.galrafen.yun.R;
import com.galrafen.yun.bean.BaseUrlBean;
import com.galrafen.yun.bean.UserInfoBean;
import com.galrafen.yun.controller.AddDeviceController;
import com.galrafen.yun.controller.DeviceListController;
import com.galrafen.yun.controller.UserInfoController;
import com.galrafen.yun.request.location.Retrofit;
import com.galrafen.yun.ui.activity.MainAcitivty;
import com.google.gson.Gson;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

import standin.AccountServer;
import standin.AliyunCloud;
import standin.Seed;

/** Strings that the code spans or fills: each holds the placeholder its caller looks for, so the screens that use them open. */
@RunWith(RobolectricTestRunner.class)
public class PlaceholderStringsTest {

    private AccountServer server;
    private ActivityController<MainAcitivty> activity;
    private MainAcitivty main;

    @Before
    public void openHome() throws Exception {
        // The vendor user 13800000000 / u1 / t1 matches the UserInfoBean set below, so the seed
        // and the signed-in user agree.
        seed("{\"devices\":[],\"vendorServer\":{\"users\":[{\"account\":\"13800000000\",\"userId\":\"u1\",\"token\":\"t1\"}],"
                + "\"devices\":{\"u1\":[]},\"deviceBatch\":[\"ABCD\"]}}");
        AliyunCloud.reset();
        // With 0 no port is fixed, so the URL is read back from baseUrl and used for all three
        // keys.
        server = AccountServer.start(0);
        String url = server.baseUrl();
        // Building BaseUrlBean from JSON with Gson fills only the account, oauth and burn fields;
        // any other field keeps its default.
        Retrofit.getInstence().setBaseUrl(new Gson().fromJson("{\"account\":\"" + url + "\",\"oauth\":\"" + url + "\",\"burn\":\"" + url + "\"}", BaseUrlBean.class));
        UserInfoBean user = new UserInfoBean();
        user.setAccount("13800000000");
        user.setUserId("u1");
        user.setToken("t1");
        UserInfoController.getInstance().setUserInfoBean(user);
        Intent intent = new Intent().setClass(RuntimeEnvironment.getApplication(), MainAcitivty.class)
                .putExtra("home.activiyt.show.fragment.tag", 12293);
        activity = Robolectric.buildActivity(MainAcitivty.class, intent).setup();
        main = activity.get();
        // The main looper is paused in Robolectric, so a second is advanced here to let delayed
        // startup posts run before a test begins.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    @After
    public void close() {
        // The activity is destroyed and its posts drained before the server stops and the shared
        // singletons are reset.
        activity.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idle();
        server.stop();
        // System properties live for the whole JVM, so they are cleared here rather than left for
        // later test classes.
        System.clearProperty("standin.seed");
        System.clearProperty("app.server.url");
        Seed.reset();
        AliyunCloud.reset();
        DeviceListController.getInstance().clean();
    }

    /** A QR code that is no device code shows the batch dialog with the code's first characters in red. */
    @Test
    public void aForeignQrCodeShowsTheBatchDialog() {
        // "hello world" is not a device code, so parseNewQR must end at
        // StandardInterfaceDialogFragment; idling a second lets its show transaction commit.
        AddDeviceController.getInstance().parseNewQR("hello world");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        DialogFragment dialog = (DialogFragment) main.getSupportFragmentManager().findFragmentByTag("StandardInterfaceDialogFragment");
        assertNotNull(dialog);
        // The text is found by searching the dialog's decor view for "hell" rather than by id, so
        // the check holds wherever the layout puts it.
        CharSequence shown = textContaining(dialog.getDialog().getWindow().getDecorView(), "hell");
        assertNotNull(shown);
        Spanned spanned = (Spanned) shown;
        // In "hello world", "hell" starts at 0, so a ForegroundColorSpan must cover 0..4 and start
        // exactly at 0.
        int at = shown.toString().indexOf("hell");
        ForegroundColorSpan[] red = spanned.getSpans(at, at + 4, ForegroundColorSpan.class);
        assertTrue(red.length > 0);
        assertEquals(at, spanned.getSpanStart(red[0]));
    }

    /** The device-init screen opens, its step number marked and the device's prompt quoted. */
    @Test
    public void theDeviceInitScreenOpens() {
        // QR_ADD opens the init screen, which must then sit on top in R.id.home.
        main.creatAddDeviceForLANInitFragment(AddDeviceForDeviceInitFragment.AddDeviceType.QR_ADD);
        shadowOf(Looper.getMainLooper()).idle();
        Fragment top = main.getSupportFragmentManager().findFragmentById(R.id.home);
        assertTrue(top instanceof AddDeviceForDeviceInitFragment);
        CharSequence step = ((TextView) top.getView().findViewById(R.id.tv1)).getText();
        assertTrue(step.toString().contains(main.getString(R.string.open_mobile_client_WIFI_configuration)));
        // indexOf finds the first "1" in the label, so the check holds only when the first
        // ForegroundColorSpan starts there, on the step number.
        int one = step.toString().indexOf("1");
        assertEquals(one, ((Spanned) step).getSpanStart(((Spanned) step).getSpans(0, step.length(), ForegroundColorSpan.class)[0]));
    }

    /**
     * Depth-first search that returns the first TextView's text, spans kept, whose string contains
     * part, visiting children in index order; null when none matches.
     */
    private static CharSequence textContaining(View view, String part) {
        if (view instanceof TextView && ((TextView) view).getText().toString().contains(part)) {
            return ((TextView) view).getText();
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                CharSequence found = textContaining(((ViewGroup) view).getChildAt(i), part);
                if (found != null) return found;
            }
        }
        return null;
    }
}
