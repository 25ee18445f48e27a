/*
 * Drives the device list screen of MainAcitivty under Robolectric against seeded account and cloud
 * data, one job per test: playing a shared camera and reading its rule, opening offline help,
 * saving a sorted custom group, and the to-be-added tab after a failed search add and after a
 * timed-out QR add. signIn seeds two cameras (one owned with status 1, one shared with status 3)
 * plus a P2P device, starts the account server, signs in user u1 and waits until the list holds
 * both devices. Work answered on other threads is reached by polling helpers that advance the
 * paused main looper and sleep briefly on the real clock, in loops capped at 900 rounds. signOut
 * destroys the activity first and then resets the singletons and system properties that outlive a
 * test in the same JVM.
 */
package com.galrafen.yun.ui.fragment2;

import static com.galrafen.yun.JobTestSupport.seed;
import static com.galrafen.yun.JobTestSupport.startAccountServer;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.alibaba.fastjson.JSONArray;
import com.galrafen.yun.adapter.BaseLoadAdapter;
import com.galrafen.yun.bean.StayAddBean;
import com.galrafen.yun.bean.VirtuaDeviceBean;
import com.galrafen.yun.databinding.StayAddItemLayoutBinding;
import com.galrafen.yun.controller.SystemController;

import com.galrafen.yun.R;
import com.galrafen.yun.bean.UserInfoBean;
import com.galrafen.yun.controller.DeviceListController;
import com.galrafen.yun.controller.PreferenceController;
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
import java.util.Map;
import java.time.Duration;

import standin.AccountServer;
import standin.AliyunCloud;
import standin.Seed;

/** Jobs of the device list's tabs and rows: a shared device's rule, custom groups, pending adds, offline help. */
@RunWith(RobolectricTestRunner.class)
public class DeviceListTabsTest {

    /**
     * Account server started per test; signOut stops it, and groupIsSavedInItsSortedOrderAndListed
     * reads its private groups map by reflection.
     */
    private AccountServer server;
    /**
     * Kept so signOut can drive the activity through pause, stop and destroy.
     */
    private ActivityController<MainAcitivty> started;
    private MainAcitivty main;

    /**
     * The seed gives user u1 two devices on the vendor server: iot-cam-1 owned and iot-cam-9 owned
     * by u2 and shared to u1 with a rule of power 1, week 127 and one 00:00 to 00:00 period. It
     * also gives one P2P device, CAM077 with serial BTCH0077, beside the batch prefix BTCH.
     */
    @Before
    public void signIn() throws Exception {
        seed("{\"devices\":["
                + "{\"iotId\":\"iot-cam-1\",\"productKey\":\"pk1\",\"deviceName\":\"CAM001\",\"nickName\":\"Door\",\"status\":1,\"owned\":1,\"properties\":{\"DevType\":\"IPC\"}},"
                + "{\"iotId\":\"iot-cam-9\",\"productKey\":\"pk1\",\"deviceName\":\"CAM009\",\"nickName\":\"Shop\",\"status\":3,\"owned\":0,\"properties\":{\"DevType\":\"IPC\"}}],"
                + "\"p2pDevices\":[{\"DeviceName\":\"CAM077\",\"productKey\":\"pkx\",\"serialNo\":\"BTCH0077\",\"businessModel\":0}],"
                + "\"vendorServer\":{\"deviceBatch\":[\"BTCH\"],\"users\":[{\"account\":\"13800000000\",\"userId\":\"u1\",\"token\":\"t1\"}],"
                + "\"devices\":{\"u1\":[{\"iotId\":\"iot-cam-1\",\"owned\":1},{\"iotId\":\"iot-cam-9\",\"owned\":0,\"userId\":\"u2\"}]},"
                + "\"shareRules\":{\"iot-cam-9\":[{\"shareId\":\"u1\",\"rule\":\"{\\\"power\\\":1,\\\"rule\\\":{\\\"week\\\":127,"
                + "\\\"time\\\":[{\\\"start\\\":\\\"00:00\\\",\\\"end\\\":\\\"00:00\\\"}]}}\"}]}}}");
        // Maps product key pk1 to the IPC device type, so both seeded cameras are listed as IPCs.
        System.setProperty("app.product.types", "pk1=DEVICE_TYPE_IPC");
        // The cloud state is cleared before the server starts, so nothing from an earlier test is
        // answered.
        AliyunCloud.reset();
        server = startAccountServer();
        // The account, id and token must match the seeded vendor user, or the server answers this
        // user with no devices.
        UserInfoBean user = new UserInfoBean();
        user.setAccount("13800000000");
        user.setUserId("u1");
        user.setToken("t1");
        UserInfoController.getInstance().setUserInfoBean(user);
        // The extra picks which home fragment MainAcitivty shows first; the device list tests rely
        // on this value.
        Intent intent = new Intent().setClass(RuntimeEnvironment.getApplication(), MainAcitivty.class)
                .putExtra("home.activiyt.show.fragment.tag", 12293);
        // setup() runs create, start and resume, so the fragments are attached before awaitList
        // looks for them.
        started = Robolectric.buildActivity(MainAcitivty.class, intent).setup();
        main = started.get();
        // Waits for both seeded devices; each test starts from a finished refresh.
        awaitList(main, 2);
    }

    /**
     * Order matters: pending adds are removed after the activity is gone, and DeviceListController
     * is a singleton, so rows left in its to-be-added list would show up in the next test.
     */
    @After
    public void signOut() {
        // The screens leave the bus, so the next test's list alone answers it.
        started.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idle();
        for (StayAddBean pending : DeviceListController.getInstance().getStayAddList()) DeviceListController.getInstance().removeStayAddBean(pending.id);
        server.stop();
        // System properties live for the whole JVM, so each one the setup may set is cleared here.
        System.clearProperty("standin.seed");
        System.clearProperty("app.server.url");
        System.clearProperty("app.product.types");
        Seed.reset();
        AliyunCloud.reset();
    }

    /**
     * iot-cam-9 is seeded with status 3; setting status 1 and refreshing makes it playable, and
     * awaitList waits again because the refresh rebuilds the list.
     */
    @Test
    public void aSharedDevicePlaysAndShowsTheOwnersRule() throws Exception {
        AliyunCloud.device("iot-cam-9").put("status", 1);
        find(main.getSupportFragmentManager(), DeviceListNewFragment.class).onRefresh();
        awaitList(main, 2);
        // The first tap fetches the rule the owner gave this user (all day, every day), the next one plays.
        row("iot-cam-9", R.id.play).performClick();
        // Polls until the controller caches the owner's rule for u1, which the first tap requests
        // on another thread.
        for (int i = 0; i < 900 && DeviceListController.getInstance().getShareRule("iot-cam-9", "u1") == null; i++) idle(0);
        assertNotNull(DeviceListController.getInstance().getDeviceInfoBean("iot-cam-9"));
        Thread.sleep(600); // the list ignores a second tap within 500 ms
        row("iot-cam-9", R.id.play).performClick();
        // top() waits for the preview screen in the home container and returns null if it never
        // appears.
        assertNotNull(top(PreviewFragment.class));
        // Going back brings the list to the front again so its share button can be tapped.
        main.onBackPressed();
        idle(1);
        // A second real-clock pause, since the share tap also follows a play tap within the list's
        // 500 ms guard.
        Thread.sleep(600);
        row("iot-cam-9", R.id.share).performClick();
        SharerRuleFragment rule = top(SharerRuleFragment.class);
        TextView power = rule.getView().findViewById(R.id.share_device_layout_share_context);
        // The power line of the rule screen must show entry 0 of share_device_context_type for the
        // seeded rule.
        assertEquals(main.getResources().getStringArray(R.array.share_device_context_type)[0], power.getText().toString());
    }

    /**
     * iot-cam-1 (status 1) hides its help link, while iot-cam-9 (status 3) shows its nickname and
     * a help link that opens the help screen.
     */
    @Test
    public void offlineRowOpensTheHelp() throws Exception {
        assertEquals(View.GONE, row("iot-cam-1", R.id.view_help).getVisibility());
        assertEquals("Shop", ((TextView) row("iot-cam-9", R.id.deivce_nick_name)).getText().toString());
        row("iot-cam-9", R.id.view_help).performClick();
        Fragment help = top(DeviceHelpForOfflineFragment.class);
        RecyclerView lines = help.getView().findViewById(R.id.rv);
        // The help screen lists one row per entry of device_link_break.
        assertEquals(main.getResources().getStringArray(R.array.device_link_break).length, lines.getAdapter().getItemCount());
    }

    /**
     * Opens the custom tab, names a new group Yard, ticks every device row, confirms, reorders on
     * the sort screen, confirms again, then checks both the list and what the server stored.
     */
    @Test
    public void groupIsSavedInItsSortedOrderAndListed() throws Exception {
        DeviceListNewFragment list = find(main.getSupportFragmentManager(), DeviceListNewFragment.class);
        list.getView().findViewById(R.id.device_custom).performClick();
        idle(1);
        VirtuaDeviceFragment groups = find(main.getSupportFragmentManager(), VirtuaDeviceFragment.class);
        groups.getView().findViewById(R.id.add).performClick();
        VirtuaDeviceAddFragment add = top(VirtuaDeviceAddFragment.class);
        add.getViewDataBinding().groupName.setText("Yard");
        // Only laid-out rows exist as children, so the list is laid out before each child is
        // clicked to tick it.
        RecyclerView devices = laidOut(add.getView().findViewById(R.id.rv));
        for (int i = 0; i < devices.getChildCount(); i++) devices.getChildAt(i).performClick();
        add.getView().findViewById(R.id.sure).performClick();
        VirtuaDeviceSortFragment sort = top(VirtuaDeviceSortFragment.class);
        RecyclerView order = laidOut(sort.getView().findViewById(R.id.rv));
        // The user drags the second channel (Shop) above the first (Door).
        Field callback = ItemTouchHelper.class.getDeclaredField("mCallback");
        callback.setAccessible(true);
        ((ItemTouchHelper.Callback) callback.get(sort.helper)).onMove(order, order.findViewHolderForAdapterPosition(1), order.findViewHolderForAdapterPosition(0));
        sort.getView().findViewById(R.id.sure).performClick();
        RecyclerView shown = groups.getView().findViewById(R.id.rv);
        // The saved group shows up after the server answers, so this polls until the group list is
        // not empty.
        for (int i = 0; i < 900 && shown.getAdapter().getItemCount() == 0; i++) idle(0);
        assertEquals("Yard", ((VirtuaDeviceBean) ((BaseLoadAdapter<?, ?>) shown.getAdapter()).getList().get(0)).getGroupName());
        // AccountServer keeps saved groups in a private map from user id to a JSON array; the
        // first group's deviceList holds the channels in saved order.
        Field saved = AccountServer.class.getDeclaredField("groups");
        saved.setAccessible(true);
        JSONArray channels = ((Map<String, JSONArray>) saved.get(server)).get("u1").getJSONObject(0).getJSONArray("deviceList");
        // After the move Shop (iot-cam-9) comes first and Door (iot-cam-1) second, and the second
        // entry is saved with channel 1.
        assertEquals("iot-cam-9", channels.getJSONObject(0).getString("subId"));
        assertEquals("iot-cam-1", channels.getJSONObject(1).getString("subId"));
        assertEquals(1, channels.getJSONObject(1).getIntValue("channel"));
        // Tapping the group opens its channels' live view.
        laidOut(shown).getChildAt(0).performClick();
        assertNotNull(top(PreviewFragment.class));
    }

    /**
     * Adds the seeded P2P device from the search screen; the test expects the add to fail and wait
     * as a pending row named after the device.
     */
    @Test
    public void aFailedAddWaitsInTheToBeAddedTab() throws Exception {
        // Asks the vendor server for its device batches (BTCH in the seed) before the search
        // screen opens.
        SystemController.getInstance().queryDeviceBatch();
        main.creatAddDeviceForSearchFragment();
        AddDeviceForAliyunSearchFragment search = top(AddDeviceForAliyunSearchFragment.class);
        RecyclerView found = search.getViewDataBinding().rv;
        // Polls until the search finds a device, then lays out the results and taps the first one.
        for (int i = 0; i < 900 && found.getAdapter().getItemCount() == 0; i++) idle(0);
        laidOut(found).getChildAt(0).performClick();
        idle(1);
        search.getView().findViewById(R.id.tv_right).performClick();
        // A pending entry appears only after the add has run and failed, so this polls until the
        // list is not empty.
        for (int i = 0; i < 900 && DeviceListController.getInstance().getStayAddList().isEmpty(); i++) idle(0);
        main.onBackPressed();
        idle(1);
        DeviceListNewFragment list = find(main.getSupportFragmentManager(), DeviceListNewFragment.class);
        list.getView().findViewById(R.id.tvToBeAdded).performClick();
        idle(1);
        StayAddFragment pending = find(main.getSupportFragmentManager(), StayAddFragment.class);
        RecyclerView rows = pending.getViewDataBinding().rv;
        // Exactly one pending row, named CAM077 after the searched device.
        assertEquals(1, rows.getAdapter().getItemCount());
        assertEquals("CAM077", ((StayAddBean) ((BaseLoadAdapter<?, ?>) rows.getAdapter()).getList().get(0)).getName());
    }

    /**
     * Starts a LAN QR add with a Wi-Fi name and password, then taps next so the app begins
     * checking for a camera that joined with the QR token.
     */
    @Test
    public void aQrAddThatTimedOutIsRetriedFromItsPendingRow() throws Exception {
        main.creatAddDeviceLANQRFragment("HomeWifi", "secret12");
        top(AddDeviceForShowQRFragment.class).getView().findViewById(R.id.next).performClick();
        // No camera answers the token: the checks (5 s apart) run out and the add waits as failed.
        for (int i = 0; i < 900 && DeviceListController.getInstance().getStayAddList().isEmpty(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
            Thread.sleep(20);
        }
        // Held so its token and time can be read after the row is shown.
        StayAddBean waiting = DeviceListController.getInstance().getStayAddList().get(0);
        // Confirms the dialog that follows the failed add, so the list is the front screen again.
        find(main.getSupportFragmentManager(), com.galrafen.yun.ui.dialog.StandardInterfaceDialogFragment.class).getView().findViewById(R.id.dialog_layout_sure).performClick();
        idle(1);
        find(main.getSupportFragmentManager(), DeviceListNewFragment.class).getView().findViewById(R.id.tvToBeAdded).performClick();
        idle(1);
        RecyclerView rows = laidOut(find(main.getSupportFragmentManager(), StayAddFragment.class).getViewDataBinding().rv);
        // The row's state text is added_failed, the string for a failed add.
        assertEquals(main.getString(R.string.added_failed), ((TextView) rows.getChildAt(0).findViewById(R.id.tvState)).getText().toString());
        assertEquals(main.getString(R.string.vaa9_card_wifi), waiting.getName()); // the row says which add waits
        StayAddItemLayoutBinding row = androidx.databinding.DataBindingUtil.getBinding(rows.getChildAt(0));
        row.executePendingBindings(); // as the next frame does
        String time = row.tvTime.getText().toString();
        // The time must read as a four-digit year, two-digit month and day, then hours and
        // minutes, for example a value shaped like yyyy-MM-dd HH:mm.
        assertTrue("the row shows when the add waited: " + time, time.matches("\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d"));
        // The camera joins later with the code's token; a tap on the row checks it again and adds it.
        AliyunCloud.joinedWifi("pk1", "CAM016", waiting.tokenstr);
        rows.getChildAt(0).performClick();
        assertNotNull("the row keeps a time while it is checked again", waiting.getTime());
        // The pending entry is removed once the retried add succeeds; the device is then found
        // under its product key and device name joined, pk1CAM016.
        for (int i = 0; i < 900 && !DeviceListController.getInstance().getStayAddList().isEmpty(); i++) idle(0);
        assertTrue(DeviceListController.getInstance().getStayAddList().isEmpty());
        assertNotNull(AliyunCloud.device("pk1CAM016"));
    }

    /**
     * Views are not laid out until a frame is drawn, so this measures the list exactly at 1080 by
     * 1920 and lays it out, letting the RecyclerView create its child rows; it returns the same
     * list so the calls can be chained.
     */
    private static RecyclerView laidOut(RecyclerView rv) {
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 1920);
        return rv;
    }

    /** The screen shown on top once it is of type (the stand-ins answer on worker threads). */
    private <T extends Fragment> T top(Class<T> type) throws InterruptedException {
        // Each round moves app time by 100 ms and sleeps 20 ms of real time before reading the
        // home container again. After 900 misses, a null top is returned as null and a fragment of
        // another type makes cast throw ClassCastException.
        Fragment top = null;
        for (int i = 0; i < 900 && !type.isInstance(top); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
            top = main.getSupportFragmentManager().findFragmentById(R.id.home);
        }
        return type.cast(top);
    }

    /** The view id of the list row showing iotId (the list laid out as on a phone screen). */
    private View row(String iotId, int id) {
        RecyclerView rv = laidOut(find(main.getSupportFragmentManager(), DeviceListNewFragment.class).getView().findViewById(R.id.rv));
        for (int i = 0; i < rv.getChildCount(); i++) androidx.databinding.DataBindingUtil.getBinding(rv.getChildAt(i)).executePendingBindings(); // as the next frame does
        for (int i = 0; i < rv.getChildCount(); i++) {
            // Children are in layout order, so each child is mapped to its adapter position before
            // the device id is read from the data list.
            int position = rv.getChildAdapterPosition(rv.getChildAt(i));
            if (iotId.equals(((com.galrafen.yun.adapter.DeviceListAdapter) rv.getAdapter()).getDataList().get(position).getDeviceId())) {
                return rv.getChildAt(i).findViewById(id);
            }
        }
        // Reached when no laid-out row belongs to iotId, for example when the device is missing
        // from the list.
        throw new AssertionError("no row for " + iotId);
    }

    /** Waits until the list shows count devices and its refresh has ended (later refreshes would drop fetched channels). */
    static void awaitList(MainAcitivty main, int count) throws InterruptedException {
        SwipeRefreshLayout refresh = null;
        // Keeps polling while the list fragment is not found yet, while its swipe layout is
        // refreshing, or while the controller has fewer than count devices. After 900 rounds it
        // returns without failing, and the caller's next assertion shows what is missing.
        for (int i = 0; i < 900 && (refresh == null || refresh.isRefreshing() || DeviceListController.getInstance().getDeviceList().size() < count); i++) {
            idle(0);
            DeviceListNewFragment list = find(main.getSupportFragmentManager(), DeviceListNewFragment.class);
            refresh = list == null ? null : list.getView().findViewById(R.id.sl);
        }
        // Two more seconds of app time, so posted work from the last refresh runs before the test
        // taps anything.
        idle(2);
    }

    /**
     * Searches depth first: each fragment of fm is tested before its children, children are
     * searched only for added fragments, and the first match wins; null when none is of type.
     */
    static <T extends Fragment> T find(FragmentManager fm, Class<T> type) {
        for (Fragment f : fm.getFragments()) {
            if (type.isInstance(f)) return type.cast(f);
            if (f.isAdded()) {
                T in = find(f.getChildFragmentManager(), type);
                if (in != null) return in;
            }
        }
        return null;
    }

    /**
     * idle(0) runs one round of 10 ms; idle(n) runs 4n+1 rounds of 250 ms, so idle(2) moves app
     * time by 9 times 250 ms, or 2.25 s, plus about 180 ms of real sleep.
     */
    static void idle(int seconds) throws InterruptedException {
        for (int i = 0; i <= seconds * 4; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(seconds == 0 ? 10 : 250));
            Thread.sleep(20);
        }
    }
}
