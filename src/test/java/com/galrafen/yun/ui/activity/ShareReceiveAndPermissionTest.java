package com.galrafen.yun.ui.activity;

import static com.galrafen.yun.JobTestSupport.idle;
import static com.galrafen.yun.JobTestSupport.seed;
import static com.galrafen.yun.JobTestSupport.startAccountServer;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.fragment.app.Fragment;

import com.galrafen.yun.R;
import com.galrafen.yun.bean.UserInfoBean;
import com.galrafen.yun.controller.PreferenceController;
import com.galrafen.yun.controller.UserInfoController;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import standin.AccountServer;
import standin.AliyunCloud;
import standin.Seed;

/** A share link in the clipboard opens the shared-device screen, whose add binds the shared device; a deep link binds it at once; a runtime permission: explanation, then the system request. */
@RunWith(RobolectricTestRunner.class)
public class ShareReceiveAndPermissionTest {

    private AccountServer server;
    private final List<ActivityController<?>> opened = new ArrayList<>();

    @Before
    public void startServer() throws Exception {
        // One user with token tok-1, and share key k1 that maps to device iot-cam-9; the binding
        // tests wait for that device to show up in AliyunCloud.
        seed("{\"vendorServer\":{\"users\":[{\"account\":\"13800000000\",\"userId\":\"u1\",\"identityId\":\"id1\","
                + "\"location\":\"CN\",\"token\":\"tok-1\"}]},"
                + "\"shares\":{\"k1\":[{\"iotId\":\"iot-cam-9\",\"productKey\":\"pk1\",\"deviceName\":\"CAM009\",\"status\":1}]}}");
        AliyunCloud.reset();
        server = startAccountServer();
    }

    @After
    public void stopServer() {
        // Screens are closed and the looper drained before the shared state is reset, so no task
        // left by a screen runs against the next test's state.
        opened.forEach(c -> c.pause().stop().destroy());
        shadowOf(Looper.getMainLooper()).idle();
        ((ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE)).setPrimaryClip(ClipData.newPlainText("", ""));
        UserInfoController.getInstance().clean();
        server.stop();
        System.clearProperty("standin.seed");
        Seed.reset();
        AliyunCloud.reset();
        System.clearProperty("app.server.url");
    }

    @Test
    public void clipboardShareLinkOpensTheShareScreen() throws Exception {
        // The expiry is the current time in seconds plus 3600, so the link is still an hour from
        // expiring when the app reads it.
        String link = "https://share.example/s?qrKey=k1&expireTime=" + (System.currentTimeMillis() / 1000 + 3600) + "&appVendor=galrafen";
        ((ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE)).setPrimaryClip(ClipData.newPlainText("", link));
        MainAcitivty main = home();
        Fragment top = null;
        // Polls for up to 600 idle rounds until the top page on the home container is the share
        // page; the clipboard is read after the main screen opens, not at once.
        for (int i = 0; i < 600 && (top == null || !top.getClass().getSimpleName().equals("AddDeviceShareFragment")); i++) {
            idle(0);
            top = main.getSupportFragmentManager().findFragmentById(R.id.home);
        }
        assertEquals("AddDeviceShareFragment", top.getClass().getSimpleName());
        // The page's first EditText must hold the whole link as it was copied.
        assertEquals(link, edit(top.getView()).getText().toString());
        top.getView().findViewById(R.id.tv).performClick();
        // Binding goes through the network and the cloud, so the test polls until the device is
        // recorded.
        for (int i = 0; i < 600 && AliyunCloud.device("iot-cam-9") == null; i++) {
            idle(0);
        }
        assertNotNull(AliyunCloud.device("iot-cam-9"));
    }

    @Test
    public void deepLinkBindsTheSharedDevice() throws Exception {
        // The consent flag and a stored tid/uid matching the seeded user let the splash sign in
        // without any dialog.
        PreferenceController.getSharedPreferences(" first_time0413").edit().putBoolean(PreferenceController.KEY_FIRST_TIME, true).commit();
        PreferenceController.getSharedPreferences("user_login").edit()
                .putString(PreferenceController.KEY_TID, "tok-1").putString(PreferenceController.KEY_UID, "u1").commit();
        // setClass sends the deep link straight to WelcomeActivity, since Robolectric does not
        // resolve the scheme.
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("galrafen://share?app-vendor=galrafen&qrKey=k1"))
                .setClass(RuntimeEnvironment.getApplication(), WelcomeActivity.class);
        Activity welcome = open(Robolectric.buildActivity(WelcomeActivity.class, link));
        Intent next = null;
        // Up to 900 idle rounds for the splash to sign in and start the next screen.
        for (int i = 0; i < 900 && next == null; i++) {
            idle(0);
            next = shadowOf(welcome).getNextStartedActivity();
        }
        // The main activity is opened with the exact intent the splash started, which carries the
        // link on to the binding.
        open(Robolectric.buildActivity(MainAcitivty.class, next));
        for (int i = 0; i < 600 && AliyunCloud.device("iot-cam-9") == null; i++) {
            idle(0);
        }
        assertNotNull(AliyunCloud.device("iot-cam-9"));
    }

    @Test
    public void explanationComesBeforeTheSystemRequest() throws Exception {
        MainAcitivty main = home();
        // checkAppPermission returns false while the camera is not granted, and with true passed
        // it shows the explanation instead of asking the system.
        assertTrue(!main.checkAppPermission(true, Manifest.permission.CAMERA));
        idle(0);
        Fragment explain = main.getSupportFragmentManager().findFragmentById(R.id.permission_ly);
        assertEquals("PermissionRequestFragment", explain.getClass().getSimpleName());
        // No system request has been made yet; only the explanation is on screen.
        assertNull(shadowOf(main).getLastRequestedPermission());
        // Cancel and OK stand at the foot of the box the code sizes, the message taking the room above them.
        int[] box = new int[2], ok = new int[2];
        explain.getView().findViewById(R.id.dialog_cl).getLocationInWindow(box);
        explain.getView().findViewById(R.id.to_open).getLocationInWindow(ok);
        // The OK button's bottom sits 16 dp above the box's bottom: at density 2 that is 32 px, so
        // a box at y 100 with height 400 puts OK's bottom at 468.
        assertEquals(box[1] + explain.getView().findViewById(R.id.dialog_cl).getHeight() - Math.round(16 * main.getResources().getDisplayMetrics().density),
                ok[1] + explain.getView().findViewById(R.id.to_open).getHeight());
        explain.getView().findViewById(R.id.to_open).performClick();
        idle(0);
        // Tapping OK makes the system request, and it must include CAMERA.
        assertTrue(Arrays.asList(shadowOf(main).getLastRequestedPermission().requestedPermissions).contains(Manifest.permission.CAMERA));
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        // The grant is set on the shadow application and the result delivered here with request
        // code 100, so the activity handles it as the system reply.
        main.onRequestPermissionsResult(100, new String[]{Manifest.permission.CAMERA}, new int[]{PackageManager.PERMISSION_GRANTED});
        idle(0);
        // After the grant the explanation page is gone and the check now passes.
        assertNull(main.getSupportFragmentManager().findFragmentById(R.id.permission_ly));
        assertTrue(main.checkAppPermission(true, Manifest.permission.CAMERA));
    }

    /**
     * Puts a signed-in user into UserInfoController and opens the main screen with tag 12293, the
     * tag the splash sends for a stored user, then gives it one idle round.
     */
    private MainAcitivty home() throws InterruptedException {
        UserInfoBean user = new UserInfoBean();
        user.setAccount("13800000000");
        user.setUserId("u1");
        user.setToken("tok-1");
        UserInfoController.getInstance().setUserInfoBean(user);
        Intent intent = new Intent().setClass(RuntimeEnvironment.getApplication(), MainAcitivty.class)
                .putExtra("home.activiyt.show.fragment.tag", 12293);
        MainAcitivty main = open(Robolectric.buildActivity(MainAcitivty.class, intent));
        idle(1);
        return main;
    }

    /**
     * Records the controller for teardown, then runs setup and returns the activity.
     */
    private <T extends Activity> T open(ActivityController<T> controller) {
        opened.add(controller);
        return controller.setup().get();
    }

    /**
     * Depth-first search that returns the first EditText under v, or null if there is none.
     */
    private static EditText edit(View v) {
        if (v instanceof EditText) {
            return (EditText) v;
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            EditText found = edit(((ViewGroup) v).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
