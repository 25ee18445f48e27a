/*
 * Drives device settings screens inside a Robolectric-built MainAcitivty against a seeded account
 * server and the AliyunCloud store, then checks what reached the cloud or which screen came up.
 * Before each test, openApp seeds an NVR with one channel, an IPC and a device shared to u1, logs
 * in as u1 and waits until the list has loaded into the DeviceListController singleton; closeApp
 * undoes that shared state. The helpers open a device's settings, find fragments in the activity's
 * home frame or in a parent's fl frame, and click list rows by their item type. Every wait goes
 * through waitFor, which pumps the main looper in small steps until a condition holds.
 */
package com.galrafen.yun.ui.fragment2;

import static com.galrafen.yun.JobTestSupport.seed;
import static com.galrafen.yun.JobTestSupport.startAccountServer;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.SeekBar;
import android.widget.Switch;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.galrafen.yun.R;
import com.galrafen.yun.adapter.AdvancedConfigAdapter;
import com.galrafen.yun.bean.DeviceInfoBean;
import com.galrafen.yun.bean.DeviceSetItemBean;
import com.galrafen.yun.bean.UserInfoBean;
import com.galrafen.yun.controller.DeviceListController;
import com.galrafen.yun.controller.LiveDataBusController;
import com.galrafen.yun.controller.UserInfoController;
import com.galrafen.yun.ui.activity.MainAcitivty;
import com.galrafen.yun.ui.activity.ScanCodeActivity;
import com.galrafen.yun.ui.dialog.StandardTypeSelectFragment;
import com.galrafen.yun.ui.fragment.AIHumanoidLinkConfigFragment;
import com.galrafen.yun.ui.fragment.AISoundArmTimeFragment;
import com.galrafen.yun.ui.fragment.AIVideoHumanFragment;
import com.galrafen.yun.ui.fragment.DeviceConfigForAIFragment;
import com.galrafen.yun.viewhelp.DeviceSetFragmentHelp.BaseType;
import com.galrafen.yun.viewmodel.DeviceListNewViewModel;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.List;
import java.util.function.BooleanSupplier;

import standin.AccountServer;
import standin.AliyunCloud;
import standin.Seed;

/**
 * Settings jobs opened as the app opens them: device password recovery from a scanned device QR (answered by the
 * server with its image-captcha demand), the AI camera hub (humanoid detection switched off and saved), the
 * alarm push interval, leaving a device shared to me.
 */
@RunWith(RobolectricTestRunner.class)
public class DeviceSettingGapsTest {

    /**
     * Device ids that closeApp removes from the DeviceListController singleton, so the next test's
     * list starts without them.
     */
    private static final String[] DEVICES = {"iot-nvr", "iot-ipc", "iot-shared"};
    private AccountServer server;
    private ActivityController<MainAcitivty> controller;
    private MainAcitivty main;
    /**
     * JUnit builds a new instance for each test, so this starts false each time; only the bus
     * callback below sets it.
     */
    private boolean listed;
    /**
     * Bus listener registered under the DeviceListNewFragment key; it flips listed only when a
     * message's what is 69632, and returns false for every message.
     */
    private final LiveDataBusController.LiveDataBusCallBack list = msg -> {
        if (msg.what == 69632) listed = true;
        return false;
    };

    @Before
    public void openApp() throws Exception {
        // The cloud side: the NVR's channel names iot-nvr as its parent, the IPC has a Humanoid
        // smart ability, a PersonConfig ability and a frmHumanoidPara page with Enable 1 and
        // similarity 60, and the shared device is not owned. The vendor side: user u1, a captcha
        // account, and u1's bindings, where the shared device carries another user id and a rule
        // string.
        seed("{\"devices\":["
                + "{\"iotId\":\"iot-nvr\",\"productKey\":\"pkn\",\"deviceName\":\"N1\",\"owned\":1},"
                + "{\"iotId\":\"iot-nvr-ch1\",\"productKey\":\"pkc\",\"deviceName\":\"N1-1\",\"parentIotId\":\"iot-nvr\"},"
                + "{\"iotId\":\"iot-ipc\",\"productKey\":\"pki\",\"deviceName\":\"I1\",\"owned\":1,"
                + "\"properties\":{\"SmartAbilityList\":[\"Humanoid\"]},\"services\":{\"DeviceConfigAbility\":{\"List\":[\"PersonConfig\"]},"
                + "\"TransControlv2\":{\"frmHumanoidPara\":{\"Enable\":1,\"similarity\":60}}}},"
                + "{\"iotId\":\"iot-shared\",\"productKey\":\"pki\",\"deviceName\":\"S1\",\"owned\":0}],"
                + "\"vendorServer\":{\"users\":[{\"account\":\"13800000000\",\"userId\":\"u1\",\"token\":\"t1\"}],"
                + "\"captchaAccounts\":[\"13900000000\"],"
                + "\"devices\":{\"u1\":[{\"iotId\":\"iot-nvr\"},{\"iotId\":\"iot-ipc\"},{\"iotId\":\"iot-shared\",\"owned\":0,\"userId\":\"u2\","
                + "\"rule\":\"{\\\"power\\\":1,\\\"rule\\\":{\\\"week\\\":127,\\\"time\\\":[]}}\"}]}}}");
        // Maps product keys to device kinds: pki (the IPC and the shared device) is an IPC and pkn
        // is an NVR; the channel's pkc has no entry.
        System.setProperty("app.product.types", "pki=DEVICE_TYPE_IPC,pkn=DEVICE_TYPE_NVR");
        // Clears cloud state left by an earlier run before the activity can make any calls.
        AliyunCloud.reset();
        server = startAccountServer();
        UserInfoBean user = new UserInfoBean();
        user.setUserId("u1");
        user.setToken("t1");
        // Sets the singleton's user to the seed's vendor user u1 and its token before the activity
        // is built.
        UserInfoController.getInstance().setUserInfoBean(user);
        // setup() takes the activity through create, start and resume with the fragment-tag extra
        // already set.
        controller = Robolectric.buildActivity(MainAcitivty.class, new Intent().setClass(RuntimeEnvironment.getApplication(), MainAcitivty.class)
                .putExtra("home.activiyt.show.fragment.tag", 12289)).setup();
        main = controller.get();
        // Registered before the fetch below, so the list message cannot arrive while nothing is
        // listening.
        LiveDataBusController.getInstance().addRegister("DeviceListNewFragment", list, null);
        // Fetches the device list directly through a fresh view model, rather than waiting for a
        // screen to ask for it.
        new DeviceListNewViewModel().getDeviceList();
        // Waits for the bus flag and also for iot-shared, the seed's last device, to be findable
        // in the controller.
        waitFor(() -> listed && DeviceListController.getInstance().getDeviceInfoBean("iot-shared") != null, "the device list");
    }

    @After
    public void closeApp() {
        // Ends the activity's lifecycle first and then idles the looper, so work posted during
        // teardown runs now and not in the next test.
        controller.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idle();
        LiveDataBusController.getInstance().removeRegister("DeviceListNewFragment", list, null);
        // The controller and the bus are singletons that outlive the test, so this test's entries
        // are taken out of them by hand.
        for (String iotId : DEVICES) DeviceListController.getInstance().removeDeviceInfoBeanNoSendMessage(iotId);
        server.stop();
        // Clears the system properties so the next test sets its seed, server address and product
        // types afresh; Seed and AliyunCloud are reset for the same reason.
        System.clearProperty("standin.seed");
        System.clearProperty("app.server.url");
        System.clearProperty("app.product.types");
        Seed.reset();
        AliyunCloud.reset();
    }

    /**
     * Polls up to 1500 times. Each round advances the main looper's clock 20 ms and then sleeps 10
     * ms of real time so that work on other threads can land. That allows about 30 s of looper
     * time, and at least 15 s of wall time, before the test fails.
     */
    private static void waitFor(BooleanSupplier done, String what) throws InterruptedException {
        for (int i = 0; i < 1500; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            // Checked right after each idle, so a condition met by posted work is seen at once.
            if (done.getAsBoolean()) return;
            Thread.sleep(10);
        }
        // The message names the step that was awaited and the latest toast the app showed, to help
        // tell why the step never came.
        throw new AssertionError("no " + what + "; last toast " + ShadowToast.getTextOfLatestToast());
    }

    /** A user's click, past the screens' double-click guards. */
    private static void click(View v) throws InterruptedException {
        // Moves the looper clock on one second and also waits 310 ms of real time, so a
        // double-click guard counting on either clock sees a gap since the previous click.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Thread.sleep(310);
        v.performClick();
    }

    private DeviceSettingFragment settings(String iotId) throws InterruptedException {
        // Opens the settings for the given device with position 0 and no extra strings.
        main.createDeviceSetNewFragment(DeviceListController.getInstance().getDeviceInfoBean(iotId), 0, new String[0]);
        // Ready only once the fragment exists, has a view and its base_body list holds at least
        // one row; each part is checked in order because the earlier ones can still be null.
        waitFor(() -> settingsFragment() != null && settingsFragment().getView() != null
                && ((RecyclerView) settingsFragment().getView().findViewById(R.id.base_body)).getChildCount() > 0, "menu");
        return settingsFragment();
    }

    private DeviceSettingFragment settingsFragment() {
        // Looked up by tag on every call instead of being kept, because the fragment is added
        // asynchronously.
        return (DeviceSettingFragment) main.getSupportFragmentManager().findFragmentByTag(DeviceSettingFragment.TAG);
    }

    private Fragment top() {
        // The fragment now in the activity's home frame, where full screens such as the recovery
        // screen and the AI hub open.
        return main.getSupportFragmentManager().findFragmentById(R.id.home);
    }

    private static Fragment child(Fragment parent) {
        // The fragment in a parent's fl frame, where settings open their sub-screens and dialogs.
        return parent.getChildFragmentManager().findFragmentById(R.id.fl);
    }

    /** Clicks the row of that type in a settings list. */
    private static void row(RecyclerView rv, BaseType type) throws InterruptedException {
        // Matches rows by the item's type in the adapter's list, not by the text a row shows.
        List<DeviceSetItemBean> items = ((AdvancedConfigAdapter) rv.getAdapter()).getList();
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).getType() == type) {
                // Scrolls first and idles 100 ms, so the holder at i is laid out before it is
                // looked up.
                rv.scrollToPosition(i);
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
                click(rv.findViewHolderForAdapterPosition(i).itemView);
                return;
            }
        }
        // When no item matches, the test fails naming the type and how many items the list had.
        throw new AssertionError("no row " + type + " in " + items.size());
    }

    @Test
    public void aRecoveryTheServerGuardsAsksForTheImageCaptcha() throws Exception {
        // The QR names the phone in plain text; its temp_password/email fields use the app's own encoding and are left out.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        DeviceSettingFragment settings = settings("iot-nvr");
        // The NVR's settings have a device password row, and clicking it opens the recovery screen
        // in the home frame.
        row(settings.getView().findViewById(R.id.base_body), BaseType.device_password);
        waitFor(() -> top() instanceof DeviceRetrievePasswordFragment, "the recovery screen");
        click(top().getView().findViewById(R.id.next));
        // With camera permission granted, next starts the scanner for a result; only the scanner's
        // class name is checked.
        assertEquals(ScanCodeActivity.class.getName(), shadowOf(main).getNextStartedActivityForResult().intent.getComponent().getClassName());
        // The scan result goes straight into onActivityResult under request code 11005, holding
        // the JSON text a QR would carry. Its phone equals the seed's captcha account, so the
        // server answers with an image-captcha demand.
        main.onActivityResult(11005, Activity.RESULT_OK, new Intent().putExtra("QRScanResult", "{\"model\":0,\"phone\":\"13900000000\",\"test_self\":\"1\"}"));
        // That demand shows up as a VerificationCodeFragment in the settings' fl frame, not in the
        // home frame.
        waitFor(() -> child(settings) instanceof VerificationCodeFragment, "the image captcha step");
    }

    @Test
    public void theAiHubSavesHumanoidDetectionSwitchedOff() throws Exception {
        // The hub opens on its humanoid page in device_set_layout2_fl.
        Fragment hub = hub();
        waitFor(() -> hub.getChildFragmentManager().findFragmentById(R.id.device_set_layout2_fl) instanceof AIVideoHumanFragment, "the humanoid screen");
        View human = hub.getChildFragmentManager().findFragmentById(R.id.device_set_layout2_fl).getView();
        Switch enable = human.findViewById(R.id.videohide_nvr_sw1);
        // Waiting for the switch to be checked ensures the device's Enable 1 has been read and
        // shown before the test changes it.
        waitFor(enable::isChecked, "the device's humanoid setting read");
        enable.setChecked(false);
        click(human.findViewById(R.id.videohide_nvr_save));
        // This page is taken after the click, and the wait below passes only if the save updates
        // this same object in place.
        JSONObject page = AliyunCloud.device("iot-ipc").getJSONObject("services").getJSONObject("TransControlv2").getJSONObject("frmHumanoidPara");
        waitFor(() -> page.getIntValue("Enable") == 0, "detection switched off on the device");
        // similarity must still be 60, so switching detection off may not drop the page's other
        // fields.
        assertEquals(60, page.getIntValue("similarity"));
    }

    /** Opens the AI hub of the IPC from its smart menu. */
    private DeviceConfigForAIFragment hub() throws InterruptedException {
        DeviceSettingFragment settings = settings("iot-ipc");
        // The smart_comfig_set row opens SmartConfigFragment in the settings' fl frame.
        row(settings.getView().findViewById(R.id.base_body), BaseType.smart_comfig_set);
        // Exactly one row is expected, since the seed gives the IPC a single smart ability.
        waitFor(() -> child(settings) instanceof SmartConfigFragment
                && ((RecyclerView) child(settings).getView().findViewById(R.id.rv)).getChildCount() == 1, "the smart menu");
        // With one row, that row is child 0, and its view is clicked directly.
        click(((RecyclerView) child(settings).getView().findViewById(R.id.rv)).getChildAt(0));
        waitFor(() -> top() instanceof DeviceConfigForAIFragment, "the AI hub");
        return (DeviceConfigForAIFragment) top();
    }

    @Test
    public void theSoundAlarmTimesShowTheDayPickedInTheWeekdayRow() throws Exception {
        // Seven all-zero periods, so that each day below has 8 periods: the one that is set plus
        // these seven.
        String unused = ",[0,0,0,0]".repeat(7);
        // Writes an AlarmTime page into the IPC before the hub opens: the first day runs
        // 08:00–12:00 and the second 09:30–10:00.
        AliyunCloud.device("iot-ipc").getJSONObject("services").getJSONObject("TransControlv2").put("frmActionAlarmTimePara",
                JSONObject.parseObject("{\"AlarmTime\":[[[8,0,12,0]" + unused + "],[[9,30,10,0]" + unused + "]]}"));
        DeviceConfigForAIFragment hub = hub();
        // Opens the alarm times by calling the hub's method directly, not through a row.
        hub.creatVoiceTimeFragment();
        waitFor(() -> hub.getChildFragmentManager().findFragmentById(R.id.device_set_layout2_fl) instanceof AISoundArmTimeFragment, "the alarm times");
        Fragment times = hub.getChildFragmentManager().findFragmentById(R.id.device_set_layout2_fl);
        TextView start = times.getView().findViewById(R.id.theirtime_start0);
        // The first day's start, 08:00, shows in theirtime_start0.
        waitFor(() -> "08:00".equals(start.getText().toString()), "Monday's times");
        click(times.getView().findViewById(R.id.theirtime_week_ly));
        waitFor(() -> child(times) instanceof StandardTypeSelectFragment, "the day picker");
        ((StandardTypeSelectFragment) child(times)).OnClick(main.getString(R.string.tuesday));
        // Picking Tuesday moves the same text view to the second day's start, 09:30.
        waitFor(() -> "09:30".equals(start.getText().toString()), "Tuesday's times");
    }

    @Test
    public void theHumanoidLinkPresetRowOpensThePresetList() throws Exception {
        DeviceConfigForAIFragment hub = hub();
        hub.creatPersonLinkConfigFragment();
        waitFor(() -> hub.getChildFragmentManager().findFragmentById(R.id.device_set_layout2_fl) instanceof AIHumanoidLinkConfigFragment, "the link settings");
        Fragment link = hub.getChildFragmentManager().findFragmentById(R.id.device_set_layout2_fl);
        click(link.getView().findViewById(R.id.linkconfig_ptz_ly));
        waitFor(() -> child(link) instanceof StandardTypeSelectFragment, "the preset list");
        ((StandardTypeSelectFragment) child(link)).OnClick(main.getString(R.string.preset) + 3);
        // The row's text must equal the label that was picked: the preset name followed by 3.
        assertEquals(main.getString(R.string.preset) + 3, ((TextView) link.getView().findViewById(R.id.linkconfig_ptz_tv)).getText().toString());
    }

    @Test
    public void theAiHubFetchesAnNvrChannelsInfoItHasNotGot() throws Exception {
        DeviceInfoBean nvr = DeviceListController.getInstance().getDeviceInfoBean("iot-nvr");
        // Fetches the NVR's channels first; the hub is then opened for the NVR without them being
        // passed in.
        DeviceListController.getInstance().getChildDevice(nvr);
        waitFor(() -> DeviceListController.getInstance().getDeviceChild("iot-nvr") != null, "the NVR's channels");
        main.creatHumanoidConfigurationFragment(nvr);
        waitFor(() -> top() instanceof DeviceConfigForAIFragment, "the AI hub");
        DeviceConfigForAIFragment hub = (DeviceConfigForAIFragment) top();
        // Channel 0 gives null, and the wait then needs the presenter to fill in channel 1 by
        // itself.
        assertNull(hub.getNVRChildDeviceInfo(0));
        waitFor(() -> hub.mPersenter.getNVRChildDeviceInfo(1) != null, "channel 1's info");
    }

    @Test
    public void thePushIntervalIsWrittenWithItsLevelAndReadBack() throws Exception {
        DeviceSettingFragment settings = settings("iot-ipc");
        row(settings.getView().findViewById(R.id.base_body), BaseType.push_set);
        waitFor(() -> child(settings) instanceof AlarmPushConfigFragment && ((RecyclerView) child(settings).getView().findViewById(R.id.rv)).getChildCount() > 0, "push menu");
        Fragment menu = child(settings);
        row(menu.getView().findViewById(R.id.rv), BaseType.push_time);
        waitFor(() -> child(settings) instanceof AlarmPushTimeFragment, "the interval screen");
        SeekBar bar = child(settings).getView().findViewById(R.id.seekbar_mic);
        // setProgress alone does not fire onStopTrackingTouch, so the listener is called by hand,
        // as the end of a drag would call it.
        bar.setProgress(45);
        shadowOf(bar).getOnSeekBarChangeListener().onStopTrackingTouch(bar);
        // properties may be absent before the first write, hence the null check; a progress of 45
        // is expected to be stored as level 1.
        waitFor(() -> AliyunCloud.device("iot-ipc").getJSONObject("properties") != null
                && AliyunCloud.device("iot-ipc").getJSONObject("properties").getIntValue("AlarmFrequencyLevel") == 1, "level 1 written");
        main.onBackPressed();
        // Back returns to the very same push menu instance, not a new one.
        waitFor(() -> child(settings) == menu, "back in the push menu");
        row(menu.getView().findViewById(R.id.rv), BaseType.push_time);
        // Reopening the screen shows 45 again, so the stored level is read back as the same
        // progress.
        waitFor(() -> child(settings) instanceof AlarmPushTimeFragment
                && ((SeekBar) child(settings).getView().findViewById(R.id.seekbar_mic)).getProgress() == 45, "interval 45 read back");
    }

    @Test
    public void leavingASharedDeviceUnbindsItFromMe() throws Exception {
        DeviceSettingFragment settings = settings("iot-shared");
        // On a shared device's settings, delete opens a confirm dialog in the fl frame.
        click(settings.getView().findViewById(R.id.delete));
        waitFor(() -> child(settings) != null, "the confirm dialog");
        // text_right is the confirming button.
        click(child(settings).getView().findViewById(R.id.text_right));
        // The device drops out of the AliyunCloud store once it is unbound.
        waitFor(() -> AliyunCloud.device("iot-shared") == null, "the cloud unbind");
        new DeviceListNewViewModel().getDeviceList(); // the list as a refresh gets it (a fetch still in flight may have put the device back)
        // The device must then also be gone from the controller once that refresh lands.
        waitFor(() -> DeviceListController.getInstance().getDeviceInfoBean("iot-shared") == null, "the device gone from my list");
    }
}
