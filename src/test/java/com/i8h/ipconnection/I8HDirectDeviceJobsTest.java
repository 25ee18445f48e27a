/*
 * Drives IPDirectConnectionController, DB, the LAN search screen and I8HDeviceVideoFlipViewModel
 * against devices described in a seed JSON file that standin.seed points to. Answers arrive as
 * Messages on LiveDataBusController: await registers a capture box for a tag and what code, and
 * take polls that box while idling the Robolectric main looper. Each await is registered before
 * the action that triggers the reply, so an early answer is not missed. The controller comes from
 * getInstance and is shared by every test, so each test removes the devices it added.
 */
package com.i8h.ipconnection;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.animation.ValueAnimator;
import android.content.Intent;
import android.os.Looper;
import android.os.Message;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.galrafen.yun.R;
import com.galrafen.yun.bean.MinorModeBean;
import com.galrafen.yun.controller.LiveDataBusController;
import com.galrafen.yun.sql.DB;
import com.i8h.ipconnection.ViewModel.I8HDeviceVideoFlipViewModel;
import com.i8h.ipconnection.bean.I8HDeviceInfo;
import com.i8h.ipconnection.bean.I8HSettingsRequestBean;
import com.i8h.ipconnection.bean.IPConnnectionSearchBean;
import com.i8h.ipconnection.controller.IPDirectConnectionController;
import com.i8h.ipconnection.ui.IpConnectionActivity;
import com.i8h.ipconnection.ui.LanSearchAdddDeviceFragment;
import com.i8hsdk.I8H.I8HAPI;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Iterator;

import standin.Seed;

/**
 * Direct-IP jobs against the I8H stand-in: saved devices logging in or kept offline in their tab, LAN search and IP change, add by IP and flip/mirror.
 */
@RunWith(RobolectricTestRunner.class)
public class I8HDirectDeviceJobsTest {

    /**
     * Seeds two devices at ports 80 and 81 of the same address, plus one LAN search result.
     * Seed.reset follows the property so the new file is read.
     */
    @Before
    public void seed() throws Exception {
        File seed = Files.createTempFile("i8h", ".json").toFile();
        Files.write(seed.toPath(), ("{\"i8hDevices\":[{\"ip\":\"127.0.0.1\",\"port\":80,\"user\":\"admin\",\"password\":\"123456\","
                + "\"serial\":\"I8H0000000001\",\"channels\":1,\"info\":{\"DVRType\":3},\"params\":{\"frmVideoParaEx\":{\"MinorMode\":0}}},"
                + "{\"ip\":\"127.0.0.1\",\"port\":81,\"user\":\"admin\",\"password\":\"123456\",\"serial\":\"I8H0000000003\",\"channels\":1}],"
                + "\"i8hLanDevices\":[{\"SerialNo\":\"I8H0000000002\",\"DRVType\":3,\"NetInfos\":[{\"MACAddress\":"
                + "\"00:11:22:33:44:55\",\"LocalIP\":\"127.0.0.1\",\"Netmask\":\"255.255.255.0\",\"Gateway\":\"127.0.0.1\"}]}]}").getBytes());
        System.setProperty("standin.seed", seed.getAbsolutePath());
        Seed.reset();
    }

    /**
     * The one-element array is a box the lambda can write into. Message.obtain copies the message,
     * so its fields stay readable after the handler returns. No null check is made, so a later
     * matching message overwrites an earlier one.
     */
    private static Message[] await(String tag, int what) {
        final Message[] reply = new Message[1];
        LiveDataBusController.getInstance().addRegister(tag, msg -> {
            if (msg.what == what) reply[0] = Message.obtain(msg);
            return false;
        }, null);
        return reply;
    }

    /**
     * Waits up to 300 × 50 ms, about 15 s. Each pass idles the main looper so that posted
     * deliveries run, and the method fails through assertNotNull if nothing arrives.
     */
    private static Message take(Message[] reply) throws InterruptedException {
        for (int i = 0; i < 300 && reply[0] == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertNotNull(reply[0]);
        return reply[0];
    }

    @Test
    public void savedDeviceLogsInByItself() throws Exception {
        IPDirectConnectionController controller = IPDirectConnectionController.getInstance();
        // Uses port 81, the second seeded device, so the controller has something to log into once
        // the record is loaded from DB.
        DB.getInstance().insterOrUpdataI8HDeviceInfo("0", "I8H0000000003", "127.0.0.1", 81, 554, "admin", "123456", "yard", 1);
        controller.querySqlI8HDeviceInfo("0");
        // Waits up to about 15 s for getIsLogin to become 1, idling the main looper on each pass
        // so login results posted there are applied.
        for (int i = 0; i < 300 && controller.getDeviceMap().get("I8H0000000003").getIsLogin() != 1; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(1, controller.getDeviceMap().get("I8H0000000003").getIsLogin());
        // Removed so that later tests do not find this device in the shared controller.
        controller.deletI8hDeivce(controller.getDeviceMap().get("I8H0000000003"));
    }

    @Test
    public void savedOfflineDeviceStaysInItsTab() throws Exception {
        // Ports 89 and 88 match no seeded device, so these records never log in. The asserts show
        // that a last argument of 3 reads back as IPC and 5 as NVR.
        DB.getInstance().insterOrUpdataI8HDeviceInfo("0", "I8H0000000007", "127.0.0.1", 89, 554, "admin", "123456", "gate", 3);
        DB.getInstance().insterOrUpdataI8HDeviceInfo("0", "I8H0000000008", "127.0.0.1", 88, 554, "admin", "123456", "yard", 5);
        assertEquals(I8HDeviceInfo.I8HDeviceType.IPC, DB.getInstance().queryI8HDeviceInfo("0").get("I8H0000000007").getDeviceType());
        assertEquals(I8HDeviceInfo.I8HDeviceType.NVR, DB.getInstance().queryI8HDeviceInfo("0").get("I8H0000000008").getDeviceType());
        DB.getInstance().deletI8HDeviceInfo("0", "I8H0000000007");
        DB.getInstance().deletI8HDeviceInfo("0", "I8H0000000008");
    }

    @Test
    public void lanSearchListsTheSeededDeviceAndChangesItsIp() throws Exception {
        // Registered before searchDevice, so the reply listing the found device is captured.
        Message[] box = await("LanSearchAdddDeviceFragment", 65703);
        assertTrue(IPDirectConnectionController.getInstance().searchDevice());
        IPConnnectionSearchBean found = (IPConnnectionSearchBean) take(box).obj;
        assertEquals("I8H0000000002", found.getSerialNo());
        assertEquals("255.255.255.0", found.getNetInfos().get(0).getNetmask());
        // The IP is changed on the found bean itself, and that same bean is passed to changeIp. An
        // arg1 of 0 in the reply is what the test accepts.
        found.getNetInfos().get(0).setLocalIP("127.0.0.2");
        Message[] changed = await("LanSearchAdddDeviceFragment", 20890);
        IPDirectConnectionController.getInstance().changeIp(found);
        assertEquals(0, take(changed).arg1);
    }

    @Test
    public void addingFoundDevicesWhereOneHasNoIpClosesTheLoadingBox() throws Exception {
        // Replaces the @Before seed with one whose second LAN device has an empty LocalIP. The
        // activity built below therefore searches against this file.
        File seed = Files.createTempFile("i8h", ".json").toFile();
        Files.write(seed.toPath(), ("{\"i8hDevices\":[{\"ip\":\"127.0.0.1\",\"port\":80,\"user\":\"admin\",\"password\":\"123456\","
                + "\"serial\":\"I8H0000000001\",\"channels\":1}],\"i8hLanDevices\":["
                + "{\"SerialNo\":\"I8H0000000002\",\"DRVType\":3,\"Username\":\"admin\",\"Password\":\"123456\",\"NetInfos\":[{\"LocalIP\":\"127.0.0.1\"}]},"
                + "{\"SerialNo\":\"I8H0000000004\",\"DRVType\":3,\"Username\":\"admin\",\"Password\":\"123456\",\"NetInfos\":[{\"LocalIP\":\"\"}]}]}").getBytes());
        System.setProperty("standin.seed", seed.getAbsolutePath());
        Seed.reset();
        ActivityController<IpConnectionActivity> screen = Robolectric.buildActivity(IpConnectionActivity.class,
                new Intent().putExtra("FROM_ACTIVITY", 1)).setup();
        IpConnectionActivity activity = screen.get();
        // The search stops when its loading box has counted down ten seconds. Each frame of the box's 100-second
        // spinner moves app time on by itself, so with animations on the first idle would run past that before slow
        // answers came in: animations end at once while the test waits, as on a phone with animations off.
        ValueAnimator.setDurationScale(0);
        activity.creatLanSearchAdddDeviceFragment(false);
        Fragment search = activity.getSupportFragmentManager().findFragmentByTag(LanSearchAdddDeviceFragment.TAG);
        RecyclerView rows = search.getView().findViewById(R.id.rl);
        // Waits until both LAN results show as rows, up to about 15 s.
        for (int i = 0; i < 300 && rows.getAdapter().getItemCount() < 2; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Restores normal animation speed before the taps, so later code runs with the usual
        // durations.
        ValueAnimator.setDurationScale(1);
        // Selects both rows, including the one with no IP. The add then has one device to refuse
        // and one to send.
        search.getView().findViewById(R.id.select_all).performClick();
        // A finger's second tap comes a moment after the first.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // Registered before tv_right is tapped, so the add reply is not missed.
        Message[] added = await("LanSearchAdddDeviceFragment", 20483);
        search.getView().findViewById(R.id.tv_right).performClick();
        assertEquals(0, take(added).arg1);
        shadowOf(Looper.getMainLooper()).idle();
        // The device without an IP is refused before sending, so the one answer closes the loading box.
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("LoadingDialogFragment"));
        // Removes the device the add stored, so later tests start without it.
        IPDirectConnectionController.getInstance().deletI8hDeivce(IPDirectConnectionController.getInstance().getDeviceInfo("I8H0000000001"));
        // Takes the activity through pause, stop and destroy, which releases the screen and its
        // fragments.
        screen.pause().stop().destroy();
    }

    @Test
    public void addByIpStoresAndListsTheDevice() throws Exception {
        Message[] box = await("I8hAddDeviceFragment", 20483);
        IPDirectConnectionController controller = IPDirectConnectionController.getInstance();
        // Port 80 matches the first seeded device, serial I8H0000000001, whose info sets DVRType
        // 3; the loop below checks both values.
        assertTrue(controller.loginDevice("", "127.0.0.1", "80", "554", "door", "admin", "123456"));
        assertEquals(0, take(box).arg1);
        assertNotNull(DB.getInstance().queryI8HDeviceInfo("0").get("I8H0000000001"));
        // The result is ORed across every IPC device, so any one matching row passes.
        boolean listed = false;
        for (I8HDeviceInfo device : controller.getDeviceList(I8HDeviceInfo.I8HDeviceType.IPC)) {
            listed |= "I8H0000000001".equals(device.getSerialNo()) && device.getDVRType() == 3;
        }
        assertTrue(listed);
    }

    @Test
    public void aListBeingReadSurvivesADeviceAddedOnTheLoginThread() throws Exception {
        IPDirectConnectionController controller = IPDirectConnectionController.getInstance();
        controller.getDeviceMap().put("I8H0000000007", new I8HDeviceInfo());
        controller.getDeviceMap().put("I8H0000000008", new I8HDeviceInfo());
        // The iterator is opened and advanced once before the login. The login then puts the port
        // 81 device into the same map from another thread.
        Iterator<I8HDeviceInfo> rows = controller.getDeviceMap().values().iterator();
        rows.next();
        Message[] box = await("I8hAddDeviceFragment", 20483);
        assertTrue(controller.loginDevice("", "127.0.0.1", "81", "554", "yard", "admin", "123456"));
        assertEquals(0, take(box).arg1);
        // Advancing again after that insertion must not throw. This requires the map's value
        // iterator to tolerate an insertion made while it is open.
        rows.next();
        controller.getDeviceMap().remove("I8H0000000007");
        controller.getDeviceMap().remove("I8H0000000008");
        // Removes both placeholders and the device added by the login, which is serial
        // I8H0000000003 per the seed.
        controller.deletI8hDeivce(controller.getDeviceInfo("I8H0000000003"));
    }

    @Test
    public void flipIsStoredAndReadBack() throws Exception {
        // Only creates the controller instance; the return value is not used.
        IPDirectConnectionController.getInstance();
        I8HDeviceInfo device = new I8HDeviceInfo();
        // Logs in directly through I8HAPI with a 1024-byte buffer, and the returned handle becomes
        // the device's operator.
        device.setOperator(I8HAPI.Loginv2("127.0.0.1", 80, 554, "admin", "123456", new byte[1024]));
        device.setChannelNO(-1);
        I8HDeviceVideoFlipViewModel viewModel = new I8HDeviceVideoFlipViewModel();
        Message[] set = await("I8HDeviceVideoFlipFragment", 20798);
        // Writes 2, and the read below must return the same 2 through MinorModeBean.
        viewModel.setVideoFlip(device, 2);
        assertEquals(0, take(set).arg1);
        Message[] get = await("I8HDeviceVideoFlipFragment", 20797);
        viewModel.getVideoFlip(device);
        Message reply = take(get);
        assertEquals(0, reply.arg1);
        assertEquals(2, ((MinorModeBean) ((I8HSettingsRequestBean) reply.obj).getResultData()).getMinorMode());
    }
}
