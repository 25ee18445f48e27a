/*
 * Drives the cancel-account flow on a main activity that starts with user u1 signed in, against a
 * local account server seeded with the same user. Each test goes through confirmCancellation,
 * which opens the personal-info screen, taps the cancel entry, checks the notice, taps its right
 * button and confirms in the tips dialog. The two tests differ only in whether the device list
 * controller holds a device. Setup and teardown share the opened activities, the server and the
 * singleton controllers. Teardown therefore empties the device map, clears the signed-in user, the
 * two system properties and the seed state, so the next test starts empty.
 */
package com.galrafen.yun.ui.fragment;

import android.widget.TextView;
import static org.junit.Assert.assertFalse;
import static com.galrafen.yun.JobTestSupport.idle;
import static com.galrafen.yun.JobTestSupport.seed;
import static com.galrafen.yun.JobTestSupport.startAccountServer;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;
import android.os.Message;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.galrafen.yun.OpenedActivities;
import com.galrafen.yun.R;
import com.galrafen.yun.bean.DeviceInfoBean;
import com.galrafen.yun.bean.UserInfoBean;
import com.galrafen.yun.controller.DeviceListController;
import com.galrafen.yun.controller.UserInfoController;
import com.galrafen.yun.ui.activity.MainAcitivty;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import standin.AccountServer;
import standin.Seed;

/** Personal settings → cancel account: cancelled on the server and back to login; refused while devices are bound. */
@RunWith(RobolectricTestRunner.class)
public class AccountCancelTest {

    /**
     * Every activity built through this helper is destroyed together in teardown with one call.
     */
    private final OpenedActivities opened = new OpenedActivities();

    private AccountServer server;
    private MainAcitivty main;

    @Before
    public void start() throws Exception {
        // The seeded account, userId and token match the bean signed in below, so server calls
        // made with that token find user u1.
        seed("{\"vendorServer\":{\"users\":[{\"account\":\"13800000000\",\"password\":\"secret12\","
                + "\"userId\":\"u1\",\"identityId\":\"id1\",\"location\":\"CN\",\"token\":\"tok-1\"}]}}");
        server = startAccountServer();
        UserInfoBean user = new UserInfoBean();
        user.setAccount("13800000000");
        user.setUserId("u1");
        user.setToken("tok-1");
        UserInfoController.getInstance().setUserInfoBean(user);
        // The extra value is passed as it stands, and idle(1) afterwards lets start-up work settle
        // before a test acts.
        Intent intent = new Intent().setClass(RuntimeEnvironment.getApplication(), MainAcitivty.class)
                .putExtra("home.activiyt.show.fragment.tag", 12293);
        main = opened.build(MainAcitivty.class, intent).setup().get();
        idle(1);
    }

    @After
    public void stop() {
        opened.destroy();
        // The controllers are singletons that outlive a test, so the bound device and the user set
        // here must be removed or they carry over into the next test.
        DeviceListController.getInstance().map.clear();
        UserInfoController.getInstance().setUserInfoBean(null);
        server.stop();
        // These properties are cleared together with the Seed state so no later test reads the
        // values set for this one.
        System.clearProperty("standin.seed");
        System.clearProperty("app.server.url");
        Seed.reset();
    }

    @Test
    public void confirmedCancellationRemovesTheAccountAndReturnsToLogin() throws Exception {
        confirmCancellation();
        Fragment top = null;
        // The return to login arrives asynchronously. The loop idles up to 600 times until the
        // fragment in R.id.home has the simple name LoginFragment, and the assert below fails if
        // it never appears.
        for (int i = 0; i < 600 && (top == null || !top.getClass().getSimpleName().equals("LoginFragment")); i++) {
            idle(0);
            top = main.getSupportFragmentManager().findFragmentById(R.id.home);
        }
        assertEquals("LoginFragment", top.getClass().getSimpleName());
        final Message[] box = new Message[1];
        // A password-free login with the old token checks the server side. The callback's Message
        // is copied with Message.obtain because the original may be recycled once the callback
        // returns, and arg1 of 1 is the answer this test expects for a cancelled account.
        UserInfoController.getInstance().withoutPasswordLogin("u1", "tok-1", msg -> box[0] = Message.obtain(msg));
        for (int i = 0; i < 600 && box[0] == null; i++) {
            idle(0);
        }
        assertEquals("the account is gone from the server", 1, box[0].arg1);
    }

    @Test
    public void cancellationIsRefusedWhileDevicesAreBound() throws Exception {
        // Any entry in the device map counts as bound, so the cancellation must be refused with
        // the toast and the screen must stay on UserInfomationFragment.
        DeviceListController.getInstance().map.put("iot-cam-1", new DeviceInfoBean());
        confirmCancellation();
        idle(1);
        assertEquals(main.getString(R.string.go_to_device_list_delete_all_devices), ShadowToast.getTextOfLatestToast());
        assertEquals("UserInfomationFragment", main.getSupportFragmentManager().findFragmentById(R.id.home).getClass().getSimpleName());
    }

    /**
     * Both tests share this path. It returns right after tapping sure, so each caller idles on its
     * own to see the result.
     */
    private void confirmCancellation() throws Exception {
        main.creatUserInfoFragment();
        idle(1);
        Fragment info = main.getSupportFragmentManager().findFragmentById(R.id.home);
        info.getView().findViewById(R.id.user_info_layout_edit_unaccount).performClick();
        idle(1);
        // The notice opens in R.id.user_info_layout_fl inside the info fragment's child manager,
        // not in the activity's manager.
        Fragment notice = info.getChildFragmentManager().findFragmentById(R.id.user_info_layout_fl);
        assertEquals("AccountCancellationFragment", notice.getClass().getSimpleName());
        assertFalse("the notice explains the cancellation", ((TextView) notice.getView().findViewById(R.id.tv2)).getText().toString().isEmpty());
        notice.getView().findViewById(R.id.tv_right).performClick();
        idle(1);
        // The confirmation dialog is found by tag in the same child manager. Its sure button lives
        // in the dialog window, so it is looked up through getDialog() rather than the fragment's
        // view.
        DialogFragment dialog = (DialogFragment) info.getChildFragmentManager().findFragmentByTag("StandardKindTipsDialogFragment");
        assertNotNull(dialog);
        dialog.getDialog().findViewById(R.id.dialog_layout_sure).performClick();
    }
}
