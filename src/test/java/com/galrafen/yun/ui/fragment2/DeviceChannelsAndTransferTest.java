/*
 * Runs the NVR and camera jobs of one signed-in account against AliyunCloud and a local
 * AccountServer. The seed defines a camera, an NVR with two channel devices and its channel list,
 * search and broadcast-talk replies, and a vendor server where u1 owns the camera and the NVR and
 * u2 receives transfers. signIn maps product keys to device types, opens MainAcitivty on the
 * device list and waits for its two rows. Each test then drives a screen from there. Replies come
 * from worker threads, so every step polls the main looper in bounded loops through top, find or
 * explicit waits.
 */
package com.galrafen.yun.ui.fragment2;

import static com.galrafen.yun.JobTestSupport.idle;
import static com.galrafen.yun.JobTestSupport.seed;
import static com.galrafen.yun.JobTestSupport.startAccountServer;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONArray;
import com.galrafen.yun.R;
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
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Map;

import standin.AccountServer;
import standin.AliyunCloud;
import standin.Seed;

/** Jobs of one account's NVR and camera: channel management and transfer (from settings), channels for broadcast talk (live view). */
@RunWith(RobolectricTestRunner.class)
public class DeviceChannelsAndTransferTest {

    /**
     * These are set in signIn and shared by every test; main is the activity all lookups start
     * from.
     */
    private AccountServer server;
    private ActivityController<MainAcitivty> started;
    private MainAcitivty main;

    @Before
    public void signIn() throws Exception {
        // In the NVR's GetChannelList the first channel has an empty mac and the second has "AA";
        // the search finds one camera "BB", which the bind test expects to fill the first slot.
        seed("{\"devices\":["
                + "{\"iotId\":\"iot-cam-1\",\"productKey\":\"pk1\",\"deviceName\":\"CAM001\",\"nickName\":\"Door\",\"status\":1,\"properties\":{\"DevType\":\"IPC\"}},"
                + "{\"iotId\":\"iot-nvr-1\",\"productKey\":\"pkn\",\"deviceName\":\"NVR001\",\"nickName\":\"Hall\",\"status\":1,\"properties\":{\"DevType\":\"NVR\",\"ChanNum\":2},"
                + "\"services\":{\"GetChannelList\":{\"ChannelListData\":[{\"mac\":\"\"},{\"mac\":\"AA\",\"ip\":\"127.0.0.20\"}]},"
                + "\"GetChannelSearch\":{\"searchData\":[{\"mac\":\"BB\",\"ip\":\"127.0.0.30\",\"ProtocolType\":0,\"videoPort\":\"80\"}]},"
                + "\"ChIsBroadcastTalk\":{\"TalkMode\":0,\"Support\":\"[1,1]\"}}},"
                + "{\"iotId\":\"iot-ch-1\",\"productKey\":\"pkc\",\"deviceName\":\"NVR001-CH1\",\"parentIotId\":\"iot-nvr-1\",\"status\":1},"
                + "{\"iotId\":\"iot-ch-2\",\"productKey\":\"pkc\",\"deviceName\":\"NVR001-CH2\",\"parentIotId\":\"iot-nvr-1\",\"status\":1}],"
                + "\"vendorServer\":{\"users\":[{\"account\":\"13800000000\",\"userId\":\"u1\",\"token\":\"t1\"},"
                + "{\"account\":\"13900000000\",\"userId\":\"u2\",\"identityId\":\"id2\"}],"
                + "\"devices\":{\"u1\":[{\"iotId\":\"iot-cam-1\",\"owned\":1},{\"iotId\":\"iot-nvr-1\",\"owned\":1}]}}}");
        // pk1 is mapped to IPC and pkn to NVR; the channel devices' key pkc has no entry.
        System.setProperty("app.product.types", "pk1=DEVICE_TYPE_IPC,pkn=DEVICE_TYPE_NVR");
        AliyunCloud.reset();
        server = startAccountServer();
        UserInfoBean user = new UserInfoBean();
        user.setAccount("13800000000");
        user.setUserId("u1");
        user.setToken("t1");
        // The bean repeats the seeded u1 with token "t1", so requests carry the identity that owns
        // the two devices.
        UserInfoController.getInstance().setUserInfoBean(user);
        Intent intent = new Intent().setClass(RuntimeEnvironment.getApplication(), MainAcitivty.class)
                .putExtra("home.activiyt.show.fragment.tag", 12293);
        started = Robolectric.buildActivity(MainAcitivty.class, intent).setup();
        main = started.get();
        // The count of 2 equals the number of devices u1 owns in the vendor seed.
        DeviceListTabsTest.awaitList(main, 2);
    }

    @After
    public void signOut() {
        // The screens leave the bus, so the next test's list alone answers it.
        started.pause().stop().destroy();
        // Idling after destroy runs the work the teardown posted before the server and seeds go
        // away.
        shadowOf(Looper.getMainLooper()).idle();
        server.stop();
        System.clearProperty("standin.seed");
        System.clearProperty("app.server.url");
        // The product-type mapping was set only for this class, so it is cleared with the rest.
        System.clearProperty("app.product.types");
        Seed.reset();
        AliyunCloud.reset();
    }

    @Test
    public void transferMovesTheDeviceToTheOtherAccount() throws Exception {
        // The settings screen opens for the camera with position 0 and an empty string array.
        main.createDeviceSetNewFragment(DeviceListController.getInstance().getDeviceInfoBean("iot-cam-1"), 0, new String[0]);
        Fragment settings = top(DeviceSettingFragment.class);
        clickRow(settings.getView(), main.getString(R.string.device_transfer));
        DeviceTransferFragment transfer = null;
        // The transfer screen is added by tag to the settings screen's child manager, so it is
        // looked up there and not at R.id.home.
        for (int i = 0; i < 300 && transfer == null; i++) {
            idle(0);
            transfer = (DeviceTransferFragment) settings.getChildFragmentManager().findFragmentByTag("DeviceTransferFragment");
        }
        // tvButton is pressed once before any account is entered and again after the target
        // account, the seeded u2 number, is typed.
        transfer.getViewDataBinding().tvButton.performClick();
        idle(1);
        transfer.getViewDataBinding().etAccount.setText("13900000000");
        transfer.getViewDataBinding().tvButton.performClick();
        // Up to 900 idle steps are allowed for the code panel to become visible after the account
        // is submitted.
        for (int i = 0; i < 900 && transfer.getViewDataBinding().clVerificationCode.getVisibility() != View.VISIBLE; i++) idle(0);
        idle(1);
        // The code step names the owner's own account, and the code is sent there.
        transfer.getViewDataBinding().executePendingBindings();
        // The expected label is the owner's number run through Utils.processString, not the
        // target's number.
        assertEquals(com.galrafen.yun.util.Utils.processString("13800000000"), transfer.getViewDataBinding().tvCodeAccount.getText().toString());
        assertEquals(main.getString(R.string.transfer_code_sent_to), transfer.getViewDataBinding().tvVerificationCode.getText().toString());
        // The code is requested for and read back under the owner's account, 13800000000.
        transfer.getViewDataBinding().tvSendCode.performClick();
        for (int i = 0; i < 900 && server.lastCode("13800000000") == null; i++) idle(0);
        transfer.getViewDataBinding().etVerificationCode.setText(server.lastCode("13800000000"));
        idle(1);
        // The third press submits the code; clTransfer becoming visible marks the end of the flow.
        transfer.getViewDataBinding().tvButton.performClick();
        TextView result = transfer.getViewDataBinding().tvTransfer;
        for (int i = 0; i < 900 && transfer.getViewDataBinding().clTransfer.getVisibility() != View.VISIBLE; i++) idle(0);
        assertEquals(main.getString(R.string.transfer_success), result.getText().toString());
        // A finished transfer removes the device from AliyunCloud, lists it first under u2 on the
        // server, and records a RestoreDefault call.
        assertNull(AliyunCloud.device("iot-cam-1"));
        // AccountServer keeps its devices map in a private field, so the test reads it through
        // reflection and casts it without a type check.
        Field devices = AccountServer.class.getDeclaredField("devices");
        devices.setAccessible(true);
        assertEquals("iot-cam-1", ((Map<String, JSONArray>) devices.get(server)).get("u2").getJSONObject(0).getString("iotId"));
        assertTrue(AliyunCloud.calls().toString().contains("RestoreDefault"));
    }

    @Test
    public void aFoundCameraIsBoundToTheFreeChannel() throws Exception {
        // Channel management is reached from the NVR's settings screen.
        main.createDeviceSetNewFragment(DeviceListController.getInstance().getDeviceInfoBean("iot-nvr-1"), 0, new String[0]);
        Fragment settings = top(DeviceSettingFragment.class);
        clickRow(settings.getView(), main.getString(R.string.channel_manage));
        ChannelManageFragment channels = null;
        for (int i = 0; i < 300 && channels == null; i++) {
            idle(0);
            channels = find(ChannelManageFragment.class);
        }
        // idle(1) lets the channel screen finish opening before the duration scale is changed and
        // the search starts.
        idle(1);
        // The search's loading dialog turns its wheel for 100 s, and each frame of it moves app time on by itself, past the
        // replies of the cloud stand-in's worker: animations end at once, as on a phone with animations off.
        android.animation.ValueAnimator.class.getMethod("setDurationScale", float.class).invoke(null, 0f);
        // tvAutoBind opens ChannelManageSearchFragment, which sends the search query.
        channels.getViewDataBinding().tvAutoBind.performClick();
        idle(1);
        ChannelManageSearchFragment search = find(ChannelManageSearchFragment.class);
        RecyclerView found = search.getViewDataBinding().rv;
        // The screen keeps only the reply to its last query, if it comes within that query's 2 s: app time moves on
        // only once the cloud stand-in's single worker has answered every call made so far.
        Field worker = com.aliyun.alink.linksdk.tmp.device.panel.PanelDevice.class.getDeclaredField("EXECUTOR");
        worker.setAccessible(true);
        // Each round blocks on an empty task, which returns only after every earlier task on that
        // worker is done, and then advances the main looper by 50 ms, so the 2 s window spans 40
        // rounds.
        for (int i = 0; i < 600 && found.getAdapter().getItemCount() == 0; i++) {
            ((java.util.concurrent.ExecutorService) worker.get(null)).submit(() -> { }).get();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
        // An unmeasured RecyclerView creates no child views, so the list is given a phone-sized
        // layout before its first row is clicked.
        found.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        found.layout(0, 0, 1080, 1920);
        // The only search result is camera "BB", so the first child is that row.
        found.getChildAt(0).performClick();
        idle(1);
        search.getViewDataBinding().tvConfirm.performClick();
        String set = null;
        // Every round rescans all recorded calls, and the last one mentioning SetChannelList is
        // kept.
        for (int i = 0; i < 900 && set == null; i++) {
            idle(0);
            for (Object call : AliyunCloud.calls()) {
                if (call.toString().contains("SetChannelList")) set = call.toString();
            }
        }
        // Slot 0, which had an empty mac, now holds "BB", and slot 1 keeps "AA", so the found
        // camera took the free channel and left the bound one alone.
        JSONArray bound = com.alibaba.fastjson.JSON.parseObject(set).getJSONObject("args").getJSONArray("ChannelListData");
        assertEquals("BB", bound.getJSONObject(0).getString("mac"));
        assertEquals("AA", bound.getJSONObject(1).getString("mac"));
        // The page reads the list again after the set (new rows) and shows the camera on its channel.
        com.galrafen.yun.adapter.ChannelListAdapter shown = (com.galrafen.yun.adapter.ChannelListAdapter) channels.getViewDataBinding().rv.getAdapter();
        // The first row object is kept so that a new object in its place shows the list was read
        // again; up to 20 idle(1) rounds are allowed for that.
        Object before = shown.getList().get(0);
        for (int i = 0; i < 20 && shown.getList().get(0) == before; i++) idle(1);
        assertTrue(shown.getList().get(0) != before);
        assertEquals("BB", shown.getList().get(0).getMac());
    }

    @Test
    public void anNvrsChannelsAreListedUnderItNotAsCameras() throws Exception {
        // The default tab shows one row, the camera, and the NVR tab one row, the NVR; the two
        // channel devices are rows in neither.
        DeviceListNewFragment list = find(DeviceListNewFragment.class);
        com.galrafen.yun.adapter.DeviceListAdapter rows = (com.galrafen.yun.adapter.DeviceListAdapter) ((RecyclerView) list.getView().findViewById(R.id.rv)).getAdapter();
        assertEquals(1, rows.getDataList().size());
        assertEquals("iot-cam-1", rows.getDataList().get(0).getDeviceId());
        list.getView().findViewById(R.id.device_nvr).performClick();
        idle(1);
        assertEquals(1, rows.getDataList().size());
        assertEquals("iot-nvr-1", rows.getDataList().get(0).getDeviceId());
    }

    @Test
    public void pickedChannelsGoToTheBroadcastTalk() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.RECORD_AUDIO);
        find(DeviceListNewFragment.class).getView().findViewById(R.id.device_nvr).performClick();
        idle(1);
        RecyclerView rows = find(DeviceListNewFragment.class).getView().findViewById(R.id.rv);
        // The height of 9000 makes every row lay out, and each child's adapter position is looked
        // up instead of assuming it equals the child index.
        rows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(9000, View.MeasureSpec.EXACTLY));
        rows.layout(0, 0, 1080, 9000);
        for (int i = 0; i < rows.getChildCount(); i++) {
            int position = rows.getChildAdapterPosition(rows.getChildAt(i));
            if ("iot-nvr-1".equals(((com.galrafen.yun.adapter.DeviceListAdapter) rows.getAdapter()).getDataList().get(position).getDeviceId())) {
                rows.getChildAt(i).findViewById(R.id.play).performClick();
            }
        }
        // Tapping play on the NVR row replaces the screen at R.id.home with PreviewFragment, which
        // top waits for.
        PreviewFragment preview = top(PreviewFragment.class);
        idle(1);
        // The live view shows the NVR's first channel and offers the NVR's broadcast.
        preview.getViewDataBinding().executePendingBindings();
        assertEquals(View.VISIBLE, preview.getView().findViewById(R.id.intercom_radio).getVisibility());
        preview.getView().findViewById(R.id.intercom_radio).performClick();
        DiffuserChannelListFragment channels = null;
        for (int i = 0; i < 900 && channels == null; i++) {
            idle(0);
            channels = find(DiffuserChannelListFragment.class);
        }
        idle(1);
        // The user picks the second channel alone (an online one).
        RecyclerView picker = channels.getView().findViewById(R.id.rv);
        picker.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        picker.layout(0, 0, 1080, 1920);
        // The child at index 1 is the second channel, which is the value 2 sent in Channels below.
        picker.getChildAt(1).performClick();
        idle(1);
        main.checkAppPermission(true, android.Manifest.permission.CAMERA); // a permission panel shown over the picker
        idle(1);
        channels.getView().findViewById(R.id.sure).performClick();
        idle(1);
        // Confirming closes the picker while the permission panel opened above stays in
        // R.id.permission_ly.
        assertNull(find(DiffuserChannelListFragment.class));
        assertNotNull(main.getSupportFragmentManager().findFragmentById(R.id.permission_ly));
        String talk = null;
        for (int i = 0; i < 900 && talk == null; i++) {
            idle(0);
            for (Object call : AliyunCloud.calls()) {
                if (call.toString().contains("PreBroadcastTalk")) talk = call.toString();
            }
        }
        // Picking only the second row yields Channels "[2]" in the PreBroadcastTalk arguments.
        assertEquals("[2]", com.alibaba.fastjson.JSON.parseObject(talk).getJSONObject("args").getString("Channels"));
    }

    /**
     * Every fragment lookup starts from the activity's own manager, through the shared
     * DeviceListTabsTest helper.
     */
    private <T extends Fragment> T find(Class<T> type) {
        return DeviceListTabsTest.find(main.getSupportFragmentManager(), type);
    }

    /** Clicks the list row that shows text (the screen laid out as on a phone). */
    private static void clickRow(View root, String text) {
        // The root is laid out at phone size and the list at a height of 9000 so every row exists.
        // The walk then climbs from the matching TextView to the view directly under the
        // RecyclerView, the row that handles the click. The text must be on some row: otherwise
        // findText returns null and the walk throws.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        RecyclerView list = root.findViewById(R.id.base_body);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(9000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 9000);
        View v = findText(list, text);
        while (!(v.getParent() instanceof RecyclerView)) v = (View) v.getParent();
        v.performClick();
    }

    /**
     * Depth-first in child order, returning the first TextView whose text equals the argument
     * exactly, or null when none does.
     */
    private static View findText(View v, String text) {
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = findText(((ViewGroup) v).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The screen shown on top once it is of type (the stand-ins answer on worker threads). */
    private <T extends Fragment> T top(Class<T> type) throws InterruptedException {
        // Each of up to 900 rounds advances the main looper by 100 ms and sleeps 20 ms so worker
        // threads can reply. If the type never shows, the final cast returns null for an empty
        // container or throws ClassCastException for another fragment type.
        Fragment top = null;
        for (int i = 0; i < 900 && !type.isInstance(top); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
            top = main.getSupportFragmentManager().findFragmentById(R.id.home);
        }
        return type.cast(top);
    }
}
