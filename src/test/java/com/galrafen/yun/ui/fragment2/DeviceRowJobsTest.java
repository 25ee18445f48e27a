/*
 * Drives the device list under Robolectric and checks what the buttons on its first row do: they
 * open the preview, playback, alarm, cloud and settings screens, arm the camera, rename it, and
 * walk the share wizard to a QR code and a friend's rule. openList seeds one owned camera and two
 * vendor accounts, logs in as the first account, and starts MainAcitivty. It then spins the main
 * looper until the list has a row, which each test taps. The tests poll with idle(0) up to a fixed
 * count, then read results from the views or from the state kept by AliyunCloud and the account
 * server. close resets the properties, cloud state, feature flag and device-list singleton that
 * openList and the tests change.
 */
package com.galrafen.yun.ui.fragment2;

import static com.galrafen.yun.JobTestSupport.idle;
import static com.galrafen.yun.JobTestSupport.seed;
import static com.galrafen.yun.JobTestSupport.startAccountServer;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.galrafen.yun.R;
import com.galrafen.yun.bean.CustomVersionFeaturesBean;
import com.galrafen.yun.bean.UserInfoBean;
import com.galrafen.yun.controller.CustomVersionFeaturesController;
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
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import com.galrafen.yun.bean.ShareRuleHasPowerBean;
import com.galrafen.yun.util.TimeZoneUtil;

import java.util.Map;

import standin.AccountServer;
import standin.AliyunCloud;
import standin.Seed;

/** The device list row's buttons: play / playback / alarm / cloud, settings, arm, share by QR code. */
@RunWith(RobolectricTestRunner.class)
public class DeviceRowJobsTest {

    /**
     * Started in openList by startAccountServer and stopped in close; the share tests read its
     * private shareRules map.
     */
    private AccountServer server;
    /**
     * Kept so close can drive the activity through pause, stop and destroy.
     */
    private ActivityController<MainAcitivty> activity;
    private MainAcitivty main;
    /**
     * First child of the laid-out list, bound to the single seeded camera; every test taps a
     * button inside it.
     */
    private View row;

    @Before
    public void openList() throws Exception {
        // One camera, iot-cam-1 of product pk1, with status 1, owned, ArmState 0 and a successful
        // month-record query; the vendor server knows two accounts but lists the camera only under
        // u1, so u2 can only be a friend it is shared with.
        seed("{\"devices\":[{\"iotId\":\"iot-cam-1\",\"productKey\":\"pk1\",\"deviceName\":\"CAM001\",\"nickName\":\"Door\","
                + "\"status\":1,\"owned\":1,\"properties\":{\"ArmState\":0},"
                + "\"services\":{\"QueryRecordByMonth\":{\"ResultCode\":0,\"QueryResult\":0}}}],"
                + "\"vendorServer\":{\"users\":[{\"account\":\"13800000000\",\"userId\":\"u1\",\"token\":\"t1\"},"
                + "{\"account\":\"13900000000\",\"userId\":\"u2\",\"token\":\"t2\",\"identityId\":\"id2\"}],"
                + "\"devices\":{\"u1\":[{\"iotId\":\"iot-cam-1\",\"owned\":1}]}}}");
        // Maps product key pk1 to DEVICE_TYPE_IPC for the app; close clears it.
        System.setProperty("app.product.types", "pk1=DEVICE_TYPE_IPC");
        // Reset here and in close, so cloud state written by one test never reaches the next.
        AliyunCloud.reset();
        server = startAccountServer();
        // The logged-in user carries the first vendor account's userId and token, u1, which owns
        // the camera.
        UserInfoBean user = new UserInfoBean();
        user.setAccount("13800000000");
        user.setUserId("u1");
        user.setToken("t1");
        UserInfoController.getInstance().setUserInfoBean(user);
        // The tag extra picks what MainAcitivty shows first; the loop below expects a
        // DeviceListNewFragment among the child fragments of the one at R.id.home.
        Intent intent = new Intent().setClass(RuntimeEnvironment.getApplication(), MainAcitivty.class)
                .putExtra("home.activiyt.show.fragment.tag", 12293);
        activity = Robolectric.buildActivity(MainAcitivty.class, intent).setup();
        main = activity.get();
        RecyclerView rv = null;
        // Up to 900 idle passes, stopping once a DeviceListNewFragment's RecyclerView has at least
        // one item; the list fills only after queued looper work runs.
        for (int i = 0; i < 900 && (rv == null || rv.getAdapter().getItemCount() == 0); i++) {
            idle(0);
            Fragment home = main.getSupportFragmentManager().findFragmentById(R.id.home);
            // On early passes the home fragment may not be attached yet, so the loop iterates an
            // empty list.
            for (Fragment page : home == null ? new ArrayList<Fragment>() : home.getChildFragmentManager().getFragments()) {
                if (page instanceof DeviceListNewFragment && page.getView() != null) rv = page.getView().findViewById(R.id.rv);
            }
        }
        // The list lies under the title in a window Robolectric gives no height: lay it out as a screen would.
        rv.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        // Without a layout pass the RecyclerView creates no child views, and getChildAt(0) would
        // give null.
        rv.layout(0, 0, 720, 1280);
        row = rv.getChildAt(0);
    }

    @After
    public void close() throws Exception {
        // The feature bean sits behind a singleton controller, so a true left by one test would
        // carry into the next.
        cloudFeature(false);
        activity.pause().stop().destroy();
        // Drains work posted during destroy before the server it may call is stopped.
        shadowOf(Looper.getMainLooper()).idle();
        server.stop();
        System.clearProperty("standin.seed");
        System.clearProperty("app.server.url");
        System.clearProperty("app.product.types");
        Seed.reset();
        AliyunCloud.reset();
        // Clears the device list kept by the controller singleton, so the next openList loads only
        // its own seed.
        DeviceListController.getInstance().clean();
    }

    /** Taps the row's button and gives the screen it opens (the list first fetches a device's channels, then replays the tap). */
    private String clickAndSeeTop(int button, String expected) throws InterruptedException {
        // The tap may only start the fetch, so the screen can appear several looper passes later.
        row.findViewById(button).performClick();
        Fragment top = null;
        // Polls up to 900 passes for the top fragment's simple name; it returns whatever is on
        // top, so a failing assertEquals names the screen actually reached.
        for (int i = 0; i < 900 && (top == null || !top.getClass().getSimpleName().equals(expected)); i++) {
            idle(0);
            top = main.getSupportFragmentManager().findFragmentById(R.id.home);
        }
        return top.getClass().getSimpleName();
    }

    @Test
    public void playPlaybackAlarmAndCloudOpenTheirScreens() throws Exception {
        // With hasYun on, the cloud button is expected to reach CloudServiceFragment.
        cloudFeature(true);
        int[] buttons = {R.id.play, R.id.playback, R.id.alarm, R.id.yun};
        String[] screens = {"PreviewFragment", "RemoteRecordBaseFragment", "AlarmListFragment", "CloudServiceFragment"};
        for (int i = 0; i < buttons.length; i++) {
            // The latest toast text is the failure message, so an error the app raised shows up in
            // the report.
            assertEquals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast(), screens[i], clickAndSeeTop(buttons[i], screens[i]));
            // Removing the opened screen with commitNow leaves the home fragment on top before the
            // next button is tapped.
            main.getSupportFragmentManager().beginTransaction().remove(main.getSupportFragmentManager().findFragmentById(R.id.home)).commitNow();
        }
    }

    @Test
    public void settingsOpenTheDeviceSettings() throws Exception {
        assertEquals("DeviceSettingFragment", clickAndSeeTop(R.id.set, "DeviceSettingFragment"));
    }

    @Test
    public void anOfflineCardStillOpensItsSettingsAndClosesTheLoadingDialog() throws Exception {
        // Sets the camera's status in the cloud model from the seeded 1 to 3 after the row was
        // already drawn.
        AliyunCloud.device("iot-cam-1").put("status", 3);
        assertEquals("DeviceSettingFragment", clickAndSeeTop(R.id.set, "DeviceSettingFragment"));
        idle(1);
        // After a further idle, no LoadingDialogFragment may still be added to the activity.
        assertFalse(main.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof com.galrafen.yun.ui.dialog.LoadingDialogFragment && f.isAdded()));
    }

    @Test
    public void armIsStoredInTheCloud() throws Exception {
        Thread.sleep(600); // the list ignores a click within 500 ms (real time) of the last one
        row.findViewById(R.id.device_arm).performClick();
        // Polls the cloud model until ArmState moves from the seeded 0 to 1.
        for (int i = 0; i < 900 && AliyunCloud.device("iot-cam-1").getJSONObject("properties").getIntValue("ArmState") != 1; i++) idle(0);
        assertEquals(1, AliyunCloud.device("iot-cam-1").getJSONObject("properties").getIntValue("ArmState"));
    }

    @Test
    public void renameInTheBoxOverTheList() throws Exception {
        // Tapping the nickname puts EditDeviceNameDialogFragment at R.id.home.
        row.findViewById(R.id.deivce_nick_name).performClick();
        idle(1);
        com.galrafen.yun.databinding.EditDeviceNameDlogLayoutBinding box = ((com.galrafen.yun.ui.dialog.EditDeviceNameDialogFragment)
                main.getSupportFragmentManager().findFragmentById(R.id.home)).getViewDataBinding();
        // One box (dialog_cl, the part the code sizes) holds the title, the field and both buttons; the page around it takes no taps.
        for (View part : new View[]{box.title, box.context, box.textLeft, box.textRight}) {
            // Climbs parents from each part; reaching null instead of dialogCl fails the assertion
            // below.
            View p = part;
            while (p != null && p != box.dialogCl) p = (View) p.getParent();
            assertEquals(box.dialogCl, p);
        }
        assertTrue(box.getRoot().isClickable());
        box.context.setText("Hallway");
        // Tapping textRight sends the typed name; the loop then polls the cloud's nickName.
        box.textRight.performClick();
        for (int i = 0; i < 900 && !"Hallway".equals(AliyunCloud.device("iot-cam-1").getString("nickName")); i++) idle(0);
        assertEquals("Hallway", AliyunCloud.device("iot-cam-1").getString("nickName"));
        idle(1);
        // The list is measured and laid out again so the rebound first row is drawn before its
        // name is read.
        RecyclerView rv = (RecyclerView) row.getParent();
        rv.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 720, 1280);
        assertEquals("Hallway", ((android.widget.TextView) rv.getChildAt(0).findViewById(R.id.deivce_nick_name)).getText().toString());
    }

    /** The build's cloud-service switch (a build variant's constant: this build has it off). */
    private static void cloudFeature(boolean on) throws Exception {
        // Reflection writes the private hasYun field on the bean held by
        // CustomVersionFeaturesController; the value stays until close resets it.
        Field hasYun = CustomVersionFeaturesBean.class.getDeclaredField("hasYun");
        hasYun.setAccessible(true);
        hasYun.set(CustomVersionFeaturesController.getInstance().getFeatures(), on);
    }

    @Test
    public void sharingByQrCodeShowsTheCode() throws Exception {
        assertEquals("ShareDeviceFragment", clickAndSeeTop(R.id.share, "ShareDeviceFragment"));
        Fragment share = main.getSupportFragmentManager().findFragmentById(R.id.home);
        // The share screen's counter is the shared string followed by used/limit, here (0/10).
        String shared = main.getString(R.string.shared) + "(0/10)"; // none of the 10 shares used
        for (int i = 0; i < 900 && !shows(share.getView(), shared); i++) idle(0);
        assertTrue(shows(share.getView(), shared));
        // add_share starts the wizard, whose steps replace one another in the share fragment's
        // R.id.fl container.
        share.getView().findViewById(R.id.add_share).performClick();
        // The time step is left unchanged, and tv_right moves on.
        step(share, "ShareDeviceForTimeFragment", R.id.tv_right);
        for (int i = 0; i < 100 && !"ShareDeviceForContextFragment".equals(inner(share)); i++) idle(0);
        // The rights list gets the same 720 by 1280 layout so its rows exist for shows to search.
        RecyclerView rights = inner(share) == null ? null : share.getChildFragmentManager().findFragmentById(R.id.fl).getView().findViewById(R.id.rv);
        rights.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        rights.layout(0, 0, 720, 1280);
        idle(0);
        // each right the friend may get is a row that names it
        assertTrue(shows(rights, main.getResources().getStringArray(R.array.share_device_context_type)[0]));
        step(share, "ShareDeviceForContextFragment", R.id.tv_right);
        // Of the share types, share_qr leads to the QR screen.
        step(share, "ShareDeviceSelectShareTypeFragment", R.id.share_qr);
        for (int i = 0; i < 900 && !"ShareDeviceWithQRFragment".equals(inner(share)); i++) idle(0);
        assertEquals("ShareDeviceWithQRFragment", inner(share));
        // The cloud model must list exactly the camera under code qr1.
        assertEquals(List.of("iot-cam-1"), AliyunCloud.shareCode("qr1"));
        // the rule sent with the code lets the friend watch today, as the friend's list reads it
        Field rules = AccountServer.class.getDeclaredField("shareRules");
        rules.setAccessible(true);
        // Waits until a rule for the camera has reached the server.
        for (int i = 0; i < 900 && !((Map<?, ?>) rules.get(server)).containsKey("iot-cam-1"); i++) idle(0);
        String sent = ((Map<String, com.alibaba.fastjson.JSONArray>) rules.get(server)).get("iot-cam-1").getJSONObject(0).getString("rule");
        // The rule is parsed and correctWeekTimeZone runs before checkRuleweek; the raw JSON is
        // the failure message.
        ShareRuleHasPowerBean rule = com.alibaba.fastjson.JSON.parseObject(sent, ShareRuleHasPowerBean.class);
        rule.rule.correctWeekTimeZone();
        assertTrue(sent, TimeZoneUtil.checkRuleweek(rule.rule));

        // A friend joins by the code (as the friend's app does after the scan): the owner's list then names the friend,
        // whose rule opens for editing.
        DeviceListController.getInstance().addUserJoinShare("u2", "t2", "id2", "iot-cam-1", "qr1", msg -> { });
        // Presses back until MainPageFragment is on top, so the row's share button can be tapped
        // again.
        while (!(main.getSupportFragmentManager().findFragmentById(R.id.home) instanceof MainPageFragment)) {
            main.onBackPressed();
            idle(0);
        }
        assertEquals("ShareDeviceFragment", clickAndSeeTop(R.id.share, "ShareDeviceFragment"));
        Fragment again = main.getSupportFragmentManager().findFragmentById(R.id.home);
        RecyclerView friends = again.getView().findViewById(R.id.rv);
        for (int i = 0; i < 900 && friends.getAdapter().getItemCount() == 0; i++) idle(0);
        // With the friend joined, the counter reads (1/10).
        assertTrue(shows(again.getView(), main.getString(R.string.shared) + "(1/10)"));
        friends.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        friends.layout(0, 0, 720, 1280);
        assertTrue(shows(friends.getChildAt(0), "13900000000"));
        // Editing a friend opens ShareDeviceModifySelectFragment inside the share screen.
        friends.getChildAt(0).findViewById(R.id.edit).performClick();
        idle(1);
        // The friend's rule: the right ticked there (the last row, cloud playback) is the right the friend's app reads.
        step(again, "ShareDeviceModifySelectFragment", R.id.rule);
        for (int i = 0; i < 100 && !"ShareDeviceForContextFragment".equals(inner(again)); i++) idle(0);
        Fragment edit = again.getChildFragmentManager().findFragmentById(R.id.fl);
        RecyclerView rows = edit.getView().findViewById(R.id.rv);
        // Scrolling to the last item makes it bound; findViewByPosition gives null for a position
        // with no view.
        rows.scrollToPosition(rows.getAdapter().getItemCount() - 1);
        idle(1);
        View cloud = rows.getLayoutManager().findViewByPosition(rows.getAdapter().getItemCount() - 1);
        // The last row must name entry 7 of share_device_context_type.
        assertTrue(shows(cloud, main.getResources().getStringArray(R.array.share_device_context_type)[7]));
        cloud.performClick();
        edit.getView().findViewById(R.id.tv_right).performClick();
        // Waits while the friend's stored power is still 1.
        for (int i = 0; i < 900 && DeviceListController.getInstance().getShareRule("iot-cam-1", "u2").power == 1; i++) idle(0);
        // The assertion expects a negative result from hasCloudReplay for the saved power.
        assertTrue(com.galrafen.yun.util.ShareWeekAndContentUtils.hasCloudReplay(DeviceListController.getInstance().getShareRule("iot-cam-1", "u2").power) < 0);
    }

    @Test
    public void anAllDayShareOpensForEditingAsAllDayOutsideGmt() throws Exception {
        // The default zone is saved and set to GMT+08:00; finally restores it so later tests keep
        // the original zone.
        java.util.TimeZone phone = java.util.TimeZone.getDefault();
        java.util.TimeZone.setDefault(java.util.TimeZone.getTimeZone("GMT+08:00"));
        try {
            Field rules = AccountServer.class.getDeclaredField("shareRules");
            rules.setAccessible(true);
            ((Map<String, com.alibaba.fastjson.JSONArray>) rules.get(server)).put("iot-cam-1", new com.alibaba.fastjson.JSONArray().fluentAdd(
                    new com.alibaba.fastjson.JSONObject().fluentPut("shareId", "u2").fluentPut("rule",
                            "{\"power\":1,\"rule\":{\"time\":[{\"start\":\"00:00\",\"end\":\"00:00\"}],\"week\":127}}")));
            assertEquals("ShareDeviceFragment", clickAndSeeTop(R.id.share, "ShareDeviceFragment"));
            Fragment share = main.getSupportFragmentManager().findFragmentById(R.id.home);
            RecyclerView friends = share.getView().findViewById(R.id.rv);
            for (int i = 0; i < 900 && friends.getAdapter().getItemCount() == 0; i++) idle(0);
            friends.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
            friends.layout(0, 0, 720, 1280);
            friends.getChildAt(0).findViewById(R.id.edit).performClick();
            idle(1);
            // On the modify screen, time opens ShareDeviceForTimeFragment.
            step(share, "ShareDeviceModifySelectFragment", R.id.time);
            for (int i = 0; i < 100 && !"ShareDeviceForTimeFragment".equals(inner(share)); i++) idle(0);
            // the whole day, as it was saved, not a period moved by the zone's offset
            View times = share.getChildFragmentManager().findFragmentById(R.id.fl).getView();
            // stop1 must show the end_hour text, as saved, even with the default zone eight hours
            // east.
            assertEquals(main.getString(R.string.end_hour), ((android.widget.TextView) times.findViewById(R.id.stop1)).getText().toString());
        } finally {
            java.util.TimeZone.setDefault(phone);
        }
    }

    /**
     * Depth-first search for a TextView whose text equals the given string exactly; a view that is
     * not a ViewGroup only checks itself.
     */
    private static boolean shows(View v, String text) {
        if (v instanceof android.widget.TextView && text.equals(((android.widget.TextView) v).getText().toString())) return true;
        for (int i = 0; v instanceof android.view.ViewGroup && i < ((android.view.ViewGroup) v).getChildCount(); i++) {
            if (shows(((android.view.ViewGroup) v).getChildAt(i), text)) return true;
        }
        return false;
    }

    /**
     * Gives the name of the fragment in the wizard's fl container, or an empty string when it
     * holds none, so comparisons with equals simply fail.
     */
    private static String inner(Fragment share) {
        Fragment f = share.getChildFragmentManager().findFragmentById(R.id.fl);
        return f == null ? "" : f.getClass().getSimpleName();
    }

    /** Waits for the share wizard's step and taps its button. */
    private static void step(Fragment share, String screen, int button) throws InterruptedException {
        // Polls up to 300 passes for the wanted step.
        for (int i = 0; i < 300 && !screen.equals(inner(share)); i++) idle(0);
        assertEquals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast(), screen, inner(share));
        // Advances the main looper clock by one second, so work the new step posted with a delay
        // runs before the tap.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        share.getChildFragmentManager().findFragmentById(R.id.fl).getView().findViewById(button).performClick();
    }
}
