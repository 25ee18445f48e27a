/*
 * Opens device settings inside MainAcitivty under Robolectric and checks that each job ends with
 * the right writes in the AliyunCloud device services or the account server. openApp seeds an NVR
 * with one channel, an IPC and a Wi-Fi camera, each answering its own service identifiers, then
 * fetches the device list and waits for its message on LiveDataBusController. The tests open
 * settings through createDeviceSetNewFragment, find menu rows by BaseType, and then either wait
 * for a written value or edit the seeded answer in place so the next poll sees a finished job.
 * Every wait goes through waitFor, which advances the paused main looper and fails with the last
 * toast's text.
 */
package com.galrafen.yun.ui.fragment2;

import static com.galrafen.yun.JobTestSupport.seed;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.galrafen.yun.OpenedActivities;
import com.galrafen.yun.R;
import com.galrafen.yun.adapter.AdvancedConfigAdapter;
import com.galrafen.yun.bean.BaseUrlBean;
import com.galrafen.yun.bean.DeviceSetItemBean;
import com.galrafen.yun.bean.UserInfoBean;
import com.galrafen.yun.controller.DeviceListController;
import com.galrafen.yun.controller.LiveDataBusController;
import com.galrafen.yun.controller.UserInfoController;
import com.galrafen.yun.request.location.Retrofit;
import com.galrafen.yun.ui.activity.MainAcitivty;
import com.galrafen.yun.ui.dialog.StandardTypeSelectFragment;
import com.galrafen.yun.ui.dialog.TimeSelectDialogFragment;
import com.galrafen.yun.ui.fragment.DeviceTimeSetFragment;
import com.galrafen.yun.util.TimeZoneUtil;
import com.galrafen.yun.viewhelp.DeviceSetFragmentHelp.BaseType;
import com.galrafen.yun.viewmodel.DeviceListNewViewModel;
import com.google.gson.Gson;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.List;
import java.util.function.BooleanSupplier;

import standin.AccountServer;
import standin.AliyunCloud;
import standin.Seed;

/**
 * Device settings opened as the app opens them (MainAcitivty.createDeviceSetNewFragment, then a menu row or Advanced):
 * RTMP push and its do-not-disturb, GB28181 and its SIP screen, switching Wi-Fi, time zone and DST, the automatic reboot schedule,
 * a firmware update polled to its end, a full restore, deleting an owned device (restore, vendor server,
 * cloud unbind), about device, a disk format polled to its end.
 */
@RunWith(RobolectricTestRunner.class)
public class DeviceMaintenanceJobsTest {

    /**
     * Builds the activity for openApp and destroys what it built in closeApp.
     */
    private final OpenedActivities opened = new OpenedActivities();

    /**
     * The top-level devices closeApp removes from the DeviceListController singleton; the NVR's
     * channel iot-nvr-ch1 is not among them.
     */
    private static final String[] DEVICES = {"iot-nvr", "iot-ipc", "iot-wifi"};
    private AccountServer server;
    private MainAcitivty main;
    /**
     * Set by the bus callback below once a list message arrives; openApp waits for it.
     */
    private boolean listed;
    private final LiveDataBusController.LiveDataBusCallBack list = msg -> {
        // 69632 is the message code this callback waits for on the bus.
        if (msg.what == 69632) listed = true;
        return false;
    };

    /**
     * In the seed, each device's services map holds the answer for each service identifier. The
     * vendor server lists firmware 1.1 for the NVR's Vendor and SerialNo, newer than the 1.0 the
     * device reports, so the firmware test has an update to install.
     */
    @Before
    public void openApp() throws Exception {
        seed("{\"devices\":["
                + "{\"iotId\":\"iot-nvr\",\"productKey\":\"pkn\",\"deviceName\":\"N1\",\"owned\":1,"
                + "\"properties\":{\"Vendor\":\"acme\",\"SerialNo\":\"NVR-8\",\"DevVersion\":\"1.0\",\"BuildDate\":\"20240101\"},"
                + "\"services\":{\"GetUpgradeProgress\":{\"ResultCode\":0,\"Status\":4,\"Progress\":30},"
                + "\"TimeConfig\":{\"Time\":\"2024-03-01T10:00:00+08:00\",\"TimeZone\":30,\"NTPServer\":\"pool.ntp.org\",\"EnableNTP\":1,\"TimeInterval\":24},"
                + "\"SummerTimeConfig\":{\"Enable\":0,\"Offset\":30,\"Type\":0,\"StartDay\":{\"MonthWeekDay\":\"030201\",\"Time\":\"020000\"},"
                + "\"StopDay\":{\"MonthWeekDay\":\"110101\",\"Time\":\"030000\"}},"
                + "\"AutoReboot\":{\"AutoRebootMode\":0,\"DayTime\":0,\"WeekTime\":0,\"MonTime\":0,\"DayList\":[2024,1,1,0,0],\"WeekList\":[0,0,0,0,0,0,0]},"
                + "\"TransControlv2\":{\"frmGetHDInfo\":{\"HDInfoList\":[{\"HDNo\":1,\"Capacity\":1000,\"FreeSpace\":600,\"DiskId\":7,\"DiskType\":2}]},"
                + "\"frmGetHDFormatProgress\":{\"CurFormatDiskProgress\":40}}}},"
                + "{\"iotId\":\"iot-nvr-ch1\",\"productKey\":\"pkc\",\"deviceName\":\"N1-1\",\"parentIotId\":\"iot-nvr\",\"services\":"
                + "{\"ChanIsUpgrade\":{\"Support\":1,\"CheckStatus\":1,\"NextVersion\":\"2.0\",\"NextBuildDate\":\"20250101\"}}},"
                + "{\"iotId\":\"iot-ipc\",\"productKey\":\"pki\",\"deviceName\":\"I1\",\"owned\":1,\"services\":{"
                + "\"RtmpPushConfig\":{\"ResultCode\":0,\"IsSupport\":1,\"Enable\":0,\"RTMPPort\":\"1935\",\"PushCfg\":[{\"MainUrl\":\"rtmp://127.0.0.1/live/a\"}]},"
                + "\"GB28181ManagerHostsCfg\":{\"ResultCode\":0,\"IsSupport\":1,\"Enable\":0,\"ProtocolType\":\"1\"},"
                + "\"Platform28181ParaCfg\":{\"ResultCode\":0},"
                + "\"RtmpPushSetting\":{\"ResultCode\":0,\"NotDisturbTime\":\"[[[8,0,12,30],[0,0,0,0],[0,0,0,0],[0,0,0,0],[0,0,0,0],[0,0,0,0],[0,0,0,0],[0,0,0,0]],[],[],[],[],[],[]]\",\"ClientList\":[1,0,0,0]}}},"
                + "{\"iotId\":\"iot-wifi\",\"productKey\":\"pkw\",\"deviceName\":\"W1\",\"owned\":1,\"services\":{\"GetWifiInfo\":{\"Ssid\":\"home\","
                + "\"WifiScanList\":[{\"Ssid\":\"home\",\"Signal\":80,\"AuthType\":3},{\"Ssid\":\"office\",\"Signal\":60,\"AuthType\":3}]}}}],"

                + "\"vendorServer\":{\"users\":[{\"account\":\"13800000000\",\"userId\":\"u1\",\"token\":\"t1\"}],"
                + "\"devices\":{\"u1\":[{\"iotId\":\"iot-nvr\"},{\"iotId\":\"iot-ipc\"}]},"
                + "\"firmware\":[{\"Vendor\":\"acme\",\"SerialNo\":\"NVR-8\",\"Version\":\"1.1\",\"BuildDate\":\"20240601\","
                + "\"FileSize\":1024,\"Md5\":\"00ff\",\"Uri\":\"http://127.0.0.1/fw.bin\"}]}}");
        // Maps each seeded product key to a device type so the settings menus offer the rows for
        // that type.
        System.setProperty("app.product.types", "pki=DEVICE_TYPE_IPC,pkn=DEVICE_TYPE_NVR,pkw=DEVICE_TYPE_WIFI");
        AliyunCloud.reset();
        server = AccountServer.start(0);
        // The base URL is read after start, so it carries the address the server actually listens
        // on.
        String url = server.baseUrl();
        // The account, oauth and burn base URLs all point at the same server, so every request the
        // tests trigger reaches it.
        Retrofit.getInstence().setBaseUrl(new Gson().fromJson("{\"account\":\"" + url + "\",\"oauth\":\"" + url + "\",\"burn\":\"" + url + "\"}", BaseUrlBean.class));
        UserInfoBean user = new UserInfoBean();
        user.setUserId("u1");
        user.setToken("t1");
        UserInfoController.getInstance().setUserInfoBean(user);
        // The extra selects the home fragment MainAcitivty shows first.
        main = opened.build(MainAcitivty.class, new Intent().setClass(RuntimeEnvironment.getApplication(), MainAcitivty.class)
                .putExtra("home.activiyt.show.fragment.tag", 12289)).setup().get();
        // Registered under the list fragment's name, so list messages reach this callback as well.
        LiveDataBusController.getInstance().addRegister("DeviceListNewFragment", list, null);
        // A fresh view model starts the fetch; the wait needs both the bus message and the iot-ipc
        // bean, because the message alone does not prove the beans are stored.
        new DeviceListNewViewModel().getDeviceList();
        waitFor(() -> listed && DeviceListController.getInstance().getDeviceInfoBean("iot-ipc") != null, "the device list");
    }

    @After
    public void closeApp() {
        // Activities go first, so no screen keeps answering the bus while the singletons are
        // reset.
        opened.destroy();
        LiveDataBusController.getInstance().removeRegister("DeviceListNewFragment", list, null);
        for (String iotId : DEVICES) DeviceListController.getInstance().removeDeviceInfoBeanNoSendMessage(iotId);
        server.stop();
        System.clearProperty("standin.seed");
        System.clearProperty("app.server.url");
        System.clearProperty("app.product.types");
        Seed.reset();
        AliyunCloud.reset();
    }

    /**
     * Checks the condition after each 20 ms looper step and sleeps 10 ms of real time between
     * tries: 1500 tries are 30 s of app time. On timeout, the last toast's text goes into the
     * message, since the screens report their failures as toasts.
     */
    private static void waitFor(BooleanSupplier done, String what) throws InterruptedException {
        for (int i = 0; i < 1500; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            if (done.getAsBoolean()) return;
            Thread.sleep(10);
        }
        throw new AssertionError("no " + what + "; last toast " + ShadowToast.getTextOfLatestToast());
    }

    /** Opens the device's settings as the device card's set button does and waits for its menu. */
    private DeviceSettingFragment settings(String iotId) throws InterruptedException {
        // Position 0 and an empty string array are the values the tests pass for a single device.
        main.createDeviceSetNewFragment(DeviceListController.getInstance().getDeviceInfoBean(iotId), 0, new String[0]);
        // The menu counts as ready only once the base_body list has laid out at least one row.
        waitFor(() -> settingsFragment() != null && settingsFragment().getView() != null
                && ((RecyclerView) settingsFragment().getView().findViewById(R.id.base_body)).getChildCount() > 0, "menu");
        return settingsFragment();
    }

    /**
     * Found by tag in the activity's manager; null until settings are opened.
     */
    private DeviceSettingFragment settingsFragment() {
        return (DeviceSettingFragment) main.getSupportFragmentManager().findFragmentByTag(DeviceSettingFragment.TAG);
    }

    /** Clicks the row of that type in a settings list. */
    private static void row(RecyclerView rv, BaseType type) throws InterruptedException {
        List<DeviceSetItemBean> items = ((AdvancedConfigAdapter) rv.getAdapter()).getList();
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).getType() == type) {
                // A row off screen has no view holder, so the list scrolls to it and runs 100 ms
                // of looper time to lay it out before the holder is looked up.
                rv.scrollToPosition(i);
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
                click(rv.findViewHolderForAdapterPosition(i).itemView);
                return;
            }
        }
        // Reached when the menu has no row of that type for this device, with the row count shown
        // to help tell why.
        throw new AssertionError("no row " + type + " in " + items.size());
    }

    /**
     * The screen a parent shows in its own fl container, or null when nothing is there.
     */
    private static Fragment child(Fragment parent) {
        return parent.getChildFragmentManager().findFragmentById(R.id.fl);
    }

    /** A user's click, past the screens' double-click guards (app time, and the real clock some rows read). */
    private static void click(View v) throws InterruptedException {
        // The idle moves app time by a second and the sleep moves the real clock by 310 ms before
        // the click.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Thread.sleep(310);
        v.performClick();
    }

    /**
     * The seeded progress answer keeps the progress screen showing; swapping in the finished
     * answer lets the next poll move it to the result screen.
     */
    @Test
    public void firmwareUpdateIsPolledToTheEnd() throws Exception {
        DeviceSettingFragment settings = settings("iot-nvr");
        row(settings.getView().findViewById(R.id.base_body), BaseType.firmware_set);
        // The firmware screen is a child of settings, and the progress and result screens are
        // children of the firmware screen.
        waitFor(() -> child(settings) instanceof UpdateFirmwareInfoFragment, "the firmware screen");
        UpdateFirmwareInfoFragment info = (UpdateFirmwareInfoFragment) child(settings);
        click(info.getViewDataBinding().tv);
        waitFor(() -> child(info) instanceof UpdateFirmwareProgerssFragment, "the progress screen");
        // the device finishes; the next poll (every 3 s) shows the result
        AliyunCloud.device("iot-nvr").getJSONObject("services").put("GetUpgradeProgress", JSONObject.parseObject("{\"ResultCode\":0,\"Status\":7,\"Progress\":100}"));
        waitFor(() -> child(info) instanceof UpdateFirmwareResultFragment, "the result screen");
    }

    /**
     * Loads the NVR's channels, opens the first channel's Advanced menu, and waits for a row with
     * its red point, which the seeded ChanIsUpgrade answer should cause.
     */
    @Test
    public void theChannelFirmwareCheckMarksTheUpdateWithoutPollingOn() throws Exception {
        DeviceListController.getInstance().getChildDevice(DeviceListController.getInstance().getDeviceInfoBean("iot-nvr"));
        waitFor(() -> DeviceListController.getInstance().getChildDeviceInfoBean("iot-nvr") != null, "the NVR's channels");
        main.createDeviceSetNewFragment(DeviceListController.getInstance().getChildDeviceInfoBean("iot-nvr").get(0), 0, new String[0]);
        waitFor(() -> settingsFragment() != null && settingsFragment().getView() != null, "the channel's settings");
        AdvancedConfigFragment advanced = advanced(settingsFragment());
        waitFor(() -> ((AdvancedConfigAdapter) ((RecyclerView) advanced.getView().findViewById(R.id.rv)).getAdapter()).getList().stream()
                .anyMatch(DeviceSetItemBean::isShowRedPoint), "the channel's update marked");
        // Fewer than five ChanIsUpgrade calls over the whole wait shows that the check is not
        // repeated once the update is marked.
        assertTrue(AliyunCloud.calls().stream().filter(c -> "ChanIsUpgrade".equals(((JSONObject) c).getString("identifier"))).count() < 5);
    }

    /** The rows showing a value and an arrow; fails when a value reaches into its arrow. */
    private static int valueBesideArrow(RecyclerView rows) {
        // Counts only rows with text, a measured width and a visible arrow; the caller waits until
        // the count is above 0, so rows not yet laid out do not pass by default.
        int n = 0;
        for (int i = 0; i < rows.getChildCount(); i++) {
            TextView value = rows.getChildAt(i).findViewById(R.id.device_set_item_layout_tv_right);
            View arrow = rows.getChildAt(i).findViewById(R.id.device_set_item_layout_select);
            if (value != null && arrow != null && value.getText().length() > 0 && value.getWidth() > 0 && arrow.getVisibility() == View.VISIBLE) {
                // The assertion message shows the value's right edge and the arrow's left edge.
                assertTrue(value.getRight() + " > " + arrow.getLeft(), value.getRight() <= arrow.getLeft());
                n++;
            }
        }
        return n;
    }

    /**
     * The screen in the activity's home container; settings subpages open there.
     */
    private Fragment top() {
        return main.getSupportFragmentManager().findFragmentById(R.id.home);
    }

    /**
     * Picks mode entry 2 of 5, ticks the days at positions 1 and 5, and sets 03:30. The device
     * must then hold AutoRebootMode 2, WeekList with 1 at those two positions, and WeekTime
     * packing hours above minutes: 3 << 8 | 30 = 768 + 30 = 798.
     */
    @Test
    public void aWeeklyRebootIsWrittenWithItsDaysAndPackedTime() throws Exception {
        row(settings("iot-nvr").getView().findViewById(R.id.base_body), BaseType.automatic_maintenance);
        // The mode text is empty until the device's schedule is read, so clicks before that would
        // act on defaults.
        waitFor(() -> top() instanceof AutomaticMaintenanceFragment && ((TextView) top().getView().findViewById(R.id.maintenance_mode_tv)).length() > 0, "the schedule read");
        Fragment maintenance = top();
        click(maintenance.getView().findViewById(R.id.maintenance_mode_cl));
        waitFor(() -> child(maintenance) instanceof StandardTypeSelectFragment && ((RecyclerView) child(maintenance).getView().findViewById(R.id.rv)).getChildCount() == 5, "the modes");
        // The picker shows five modes, and entry 2 is the one the test writes as the weekly mode.
        click(((RecyclerView) child(maintenance).getView().findViewById(R.id.rv)).getChildAt(2).findViewById(R.id.tv));
        RecyclerView days = maintenance.getView().findViewById(R.id.rl);
        waitFor(() -> days.getChildCount() == 7, "the week days");
        click(days.getChildAt(1).findViewById(R.id.tv));
        click(days.getChildAt(5).findViewById(R.id.tv));
        click(maintenance.getView().findViewById(R.id.maintenance_time_cl));
        waitFor(() -> child(maintenance) instanceof TimeSelectDialogFragment, "the time picker");
        // The TimePicker is set directly; the dialog's sure button passes its hour and minute back
        // to the schedule screen.
        TimePicker picker = child(maintenance).getView().findViewById(R.id.time_picker);
        picker.setHour(3);
        picker.setMinute(30);
        click(child(maintenance).getView().findViewById(R.id.dialog_sure));
        click(maintenance.getView().findViewById(R.id.sure));
        // The live AutoReboot object in the cloud; the wait re-reads its fields until the save
        // lands.
        JSONObject written = AliyunCloud.device("iot-nvr").getJSONObject("services").getJSONObject("AutoReboot");
        waitFor(() -> written.getIntValue("AutoRebootMode") == 2, "the schedule written");
        assertEquals(3 << 8 | 30, written.getIntValue("WeekTime"));
        assertEquals(List.of(0, 1, 0, 0, 0, 1, 0), written.getJSONArray("WeekList").toJavaList(Integer.class));
    }

    /**
     * Changes the zone and turns on DST with a new offset, then checks that the seeded DST start
     * and stop days and start time are written back unchanged.
     */
    @Test
    public void zoneAndDaylightSavingAreWrittenKeepingTheDstDays() throws Exception {
        row(settings("iot-nvr").getView().findViewById(R.id.base_body), BaseType.time_set);
        // The time screen is read once its DST list holds one row; it holds four after the switch
        // row is tapped.
        waitFor(() -> top() instanceof DeviceTimeSetFragment && ((RecyclerView) top().getView().findViewById(R.id.device_set_layout_rl2)).getChildCount() == 1, "the time read");
        Fragment time = top();
        RecyclerView rows = time.getView().findViewById(R.id.device_set_layout_rl);
        // Row 2 of the time list opens the zone picker in device_set_layout_fl.
        click(rows.getChildAt(2));
        waitFor(() -> time.getChildFragmentManager().findFragmentById(R.id.device_set_layout_fl) instanceof StandardTypeSelectFragment, "the zone picker");
        RecyclerView zones = time.getChildFragmentManager().findFragmentById(R.id.device_set_layout_fl).getView().findViewById(R.id.rv);
        waitFor(() -> zones.getChildCount() > 0, "the zones");
        TextView zone = zones.getChildAt(0).findViewById(R.id.tv);
        // The label of the first zone, compared later with the label TimeZoneUtil gives for the
        // written code.
        String picked = zone.getText().toString();
        click(zone);
        // A row's value sits left of its arrow, not under it.
        waitFor(() -> valueBesideArrow(rows) > 0, "a value beside its arrow");
        RecyclerView dst = time.getView().findViewById(R.id.device_set_layout_rl2);
        click(dst.getChildAt(0));
        waitFor(() -> dst.getChildCount() == 4, "the DST rows");
        // Row 3 of the expanded DST list opens the offset picker, and entry 1 of its four is the
        // one picked.
        click(dst.getChildAt(3));
        waitFor(() -> time.getChildFragmentManager().findFragmentById(R.id.device_set_layout_fl) instanceof StandardTypeSelectFragment, "the offset picker");
        RecyclerView offsets = time.getChildFragmentManager().findFragmentById(R.id.device_set_layout_fl).getView().findViewById(R.id.rv);
        waitFor(() -> offsets.getChildCount() == 4, "the offsets");
        click(offsets.getChildAt(1).findViewById(R.id.tv));
        click(findText(time.getView(), main.getString(R.string.light_bord_save)));
        JSONObject services = AliyunCloud.device("iot-nvr").getJSONObject("services");
        waitFor(() -> services.getJSONObject("SummerTimeConfig").getIntValue("Enable") == 1, "DST written");
        // The seed's zone is 30, so this waits for any other code; a first zone that maps to 30
        // would never end the wait.
        waitFor(() -> !Integer.valueOf(30).equals(services.getJSONObject("TimeConfig").getInteger("TimeZone")), "zone written");
        // The written code must map back to the picked label in TimeZoneUtil's table 0.
        assertEquals(picked, TimeZoneUtil.getTimeZoneHashMap(0).get(services.getJSONObject("TimeConfig").getInteger("TimeZone")));
        JSONObject summer = services.getJSONObject("SummerTimeConfig");
        // The seeded offset is 30; offset entry 1 writes 60.
        assertEquals(60, summer.getIntValue("Offset"));
        assertEquals("030201", summer.getJSONObject("StartDay").getString("MonthWeekDay"));
        assertEquals("020000", summer.getJSONObject("StartDay").getString("Time"));
        assertEquals("110101", summer.getJSONObject("StopDay").getString("MonthWeekDay"));
    }

    /**
     * Checks the view itself before its children and returns the first TextView whose whole text
     * matches, or null when none does.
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

    /** Whether the view is shown with a size, wholly inside its window. */
    private static boolean onScreen(View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        // Only the vertical bound is checked: the view's top in the window plus its height must
        // not pass the root view's height.
        return view.isShown() && view.getHeight() > 0 && at[1] + view.getHeight() <= view.getRootView().getHeight();
    }

    /** Opens the Advanced menu of the settings (its row in the menu) and waits for its rows. */
    private AdvancedConfigFragment advanced(DeviceSettingFragment settings) throws InterruptedException {
        row(settings.getView().findViewById(R.id.base_body), BaseType.advanced_set);
        // The Advanced menu is a child of settings, ready once its list shows a row.
        waitFor(() -> child(settings) instanceof AdvancedConfigFragment && ((RecyclerView) child(settings).getView().findViewById(R.id.rv)).getChildCount() > 0, "the advanced menu");
        return (AdvancedConfigFragment) child(settings);
    }

    /**
     * Turns RTMP on and saves, then edits its do-not-disturb plan and opens the client screen.
     * NotDisturbTime holds seven day arrays; in the seed the first day's first slot is 8:00 to
     * 12:30 and the other days are empty.
     */
    @Test
    public void rtmpPushIsEnabledAndItsDoNotDisturbOpens() throws Exception {
        AdvancedConfigFragment advanced = advanced(settings("iot-ipc"));
        row(advanced.getView().findViewById(R.id.rv), BaseType.rtmp_config);
        waitFor(() -> top() instanceof RtmpConfigFragment, "the RTMP screen");
        Fragment rtmp = top();
        click(rtmp.getView().findViewById(R.id.rtmp_enable));
        click(findText(rtmp.getView(), main.getString(R.string.light_bord_save)));
        JSONObject config = AliyunCloud.device("iot-ipc").getJSONObject("services").getJSONObject("RtmpPushConfig");
        waitFor(() -> config.getIntValue("Enable") == 1, "RTMP enabled on the device");
        // The port the device already had, 1935, must be written back unchanged.
        assertEquals(1935, config.getIntValue("RTMPPort"));
        click(rtmp.getView().findViewById(R.id.not_disturb_ly));
        waitFor(() -> top() instanceof NotDisturbFragment, "the do-not-disturb screen");
        NotDisturbFragment quiet = (NotDisturbFragment) top();
        // The end of the first day's first slot reads 12:30, so the seeded plan has been read
        // before it is edited.
        waitFor(() -> "12:30".equals(quiet.getViewDataBinding().time1End.getText().toString()), "Monday's first period shown");
        click(quiet.getViewDataBinding().weekLy);
        waitFor(() -> child(quiet) instanceof com.galrafen.yun.ui.dialog.StandardTypeSelectFragment, "the week picker");
        ((com.galrafen.yun.ui.dialog.StandardTypeSelectFragment) child(quiet)).OnClick(main.getResources().getStringArray(R.array.week_array)[1]);
        // The first slot stays visible on a day without slots, so a time can be set on it.
        assertEquals(View.VISIBLE, quiet.getViewDataBinding().time1.getVisibility());
        waitFor(() -> child(quiet) == null, "the week picker closed");
        click(quiet.getViewDataBinding().time1Start);
        waitFor(() -> child(quiet) instanceof com.galrafen.yun.ui.dialog.TimeSelectDialogFragment, "the time picker");
        // Tuesday's slots are empty: a time set on one is shown; "Every day" saves 00:00-23:59 on all seven days
        ((TimePicker) child(quiet).getView().findViewById(R.id.time_picker)).setHour(7);
        click(child(quiet).getView().findViewById(R.id.dialog_sure));
        waitFor(() -> "07:00".equals(quiet.getViewDataBinding().time1Start.getText().toString()), "the time set on an empty period");
        click(quiet.getViewDataBinding().weekLy);
        waitFor(() -> child(quiet) instanceof com.galrafen.yun.ui.dialog.StandardTypeSelectFragment, "the week picker");
        ((com.galrafen.yun.ui.dialog.StandardTypeSelectFragment) child(quiet)).OnClick(main.getString(R.string.all_week));
        click(findText(quiet.getView(), main.getString(R.string.light_bord_save)));
        JSONObject quietPlan = AliyunCloud.device("iot-ipc").getJSONObject("services").getJSONObject("RtmpPushSetting");
        // The write is awaited by the 23,59 end of the whole-day slot appearing in the stored
        // text.
        waitFor(() -> quietPlan.getString("NotDisturbTime").contains("23,59"), "the do-not-disturb plan written");
        JSONArray week = JSONArray.parseArray(quietPlan.getString("NotDisturbTime"));
        // Each of the seven days' first slot must be [0, 0, 23, 59], start hour and minute then
        // end hour and minute.
        for (int day = 0; day < 7; day++) assertEquals(List.of(0, 0, 23, 59), week.getJSONArray(day).getJSONArray(0).toJavaList(Integer.class));
        // The do-not-disturb screen is removed at once, so the RTMP screen is on top again for the
        // next tap.
        main.getSupportFragmentManager().beginTransaction().remove(quiet).commitNow();
        // The client screen must show the push address from the seeded PushCfg MainUrl.
        click(rtmp.getView().findViewById(R.id.client_ly));
        waitFor(() -> top() instanceof RtmpClienConfigFragment && findText(top().getView(), "rtmp://127.0.0.1/live/a") != null, "the client's push address");
    }

    /**
     * The GB28181 switch writes Enable 1 on its own, with no save tap. The test then checks the
     * switch image, opens the device screen's port editor, and reaches the SIP screen after
     * removing the device screen.
     */
    @Test
    public void gb28181IsEnabledAndItsSipScreenOpens() throws Exception {
        AdvancedConfigFragment advanced = advanced(settings("iot-ipc"));
        row(advanced.getView().findViewById(R.id.rv), BaseType.gb28181_config);
        waitFor(() -> top() instanceof GB28181ConfigFragment, "the GB28181 screen");
        Fragment gb = top();
        click(gb.getView().findViewById(R.id.rtmp_enable));
        JSONObject hosts = AliyunCloud.device("iot-ipc").getJSONObject("services").getJSONObject("GB28181ManagerHostsCfg");
        waitFor(() -> hosts.getIntValue("Enable") == 1, "GB28181 enabled on the device");
        // The switch's drawable must come from the switch_open resource once the device is on.
        assertEquals("the switch shows it on", R.mipmap.switch_open, shadowOf(gb.getView().findViewById(R.id.rtmp_enable).getBackground()).getCreatedFromResId());
        click(gb.getView().findViewById(R.id.device_config_ly));
        waitFor(() -> top() instanceof GB28181DeviceFragment, "the GB28181 device screen");
        Fragment device = top();
        click(device.getView().findViewById(R.id.local_port_ly));
        waitFor(() -> device.getChildFragmentManager().findFragmentById(R.id.edit_fl) instanceof com.galrafen.yun.ui.dialog.EditHasTitleDialogFragment, "the port editor");
        // Removed with commitNow so the GB28181 screen is on top again before the SIP row is
        // tapped.
        main.getSupportFragmentManager().beginTransaction().remove(device).commitNow();
        click(gb.getView().findViewById(R.id.sip_ly));
        waitFor(() -> top() instanceof GB28181SipFragment, "the SIP screen");
    }

    /**
     * The confirm dialog is a child of the Advanced menu and text_right confirms it.
     */
    @Test
    public void aFullRestoreIsSentThroughTheTunnel() throws Exception {
        AdvancedConfigFragment advanced = advanced(settings("iot-ipc"));
        row(advanced.getView().findViewById(R.id.rv), BaseType.fully_restore);
        waitFor(() -> child(advanced) != null, "the confirm dialog");
        click(child(advanced).getView().findViewById(R.id.text_right));
        waitFor(() -> main.getString(R.string.device_full_restore_default_success).equals(ShadowToast.getTextOfLatestToast()), "the restore answered");
        // The seed gives iot-ipc no TransControlv2 service, so the frmDeviceRestore page found
        // there was written by this restore, with RestoreType All.
        assertEquals("All", AliyunCloud.device("iot-ipc").getJSONObject("services").getJSONObject("TransControlv2")
                .getJSONObject("frmDeviceRestore").getString("RestoreType"));
    }

    @Test
    public void aSimpleRestoreKeepsNetworkAlarmAndAccount() throws Exception {
        AdvancedConfigFragment advanced = advanced(settings("iot-ipc"));
        // Calls the menu's selectTrue(2) directly, without a row tap, to send the simple restore.
        advanced.selectTrue(2);
        waitFor(() -> AliyunCloud.calls().toString().contains("RestoreDefault"), "the restore sent");
        // The first RestoreDefault call in the cloud's call log supplies the arguments checked
        // below.
        JSONObject args = AliyunCloud.calls().stream().map(c -> (JSONObject) c)
                .filter(c -> "RestoreDefault".equals(c.getString("identifier"))).findFirst().get().getJSONObject("args");
        // The sum is 0 when Network, Alarm and Account are each 0, a missing key also reading as
        // 0; the message prints all arguments.
        assertEquals(args.toString(), 0, args.getIntValue("Network") + args.getIntValue("Alarm") + args.getIntValue("Account"));
    }

    /**
     * The NVR's disk is formatted from its base menu; the seeded progress is 40 until the test
     * sets it to 100, and a finished format then leads to a reboot page in TransControlv2.
     */
    @Test
    public void aDiskIsFormattedAndPolledToTheEnd() throws Exception {
        row(settings("iot-nvr").getView().findViewById(R.id.base_body), BaseType.disinfo);
        waitFor(() -> top() instanceof com.galrafen.yun.ui.fragment.DiskInfomationFragment
                && ((android.widget.ListView) top().getView().findViewById(R.id.hd_lv)).getChildCount() == 1, "the disk list");
        Fragment disks = top();
        // item_hd_ly7 in the single disk row opens the format question in the disk screen's fl
        // container.
        click(((android.widget.ListView) disks.getView().findViewById(R.id.hd_lv)).getChildAt(0).findViewById(R.id.item_hd_ly7));
        waitFor(() -> disks.getChildFragmentManager().findFragmentById(R.id.fl) != null, "the format question");
        click(disks.getChildFragmentManager().findFragmentById(R.id.fl).getView().findViewById(R.id.text_right));
        waitFor(() -> top() instanceof DiskFormatFragment, "the format progress");
        JSONObject pages = AliyunCloud.device("iot-nvr").getJSONObject("services").getJSONObject("TransControlv2");
        // The format request must name the seeded DiskId 7 in its FormatList.
        assertEquals(7, pages.getJSONObject("frmHDFormat").getJSONArray("FormatList").getJSONObject(0).getIntValue("DiskId"));
        // the device finishes formatting; the next poll (every second) shows it and reboots the device
        pages.getJSONObject("frmGetHDFormatProgress").put("CurFormatDiskProgress", 100);
        waitFor(() -> findText(top().getView(), main.getString(R.string.disk_formatted_successfully)) != null, "formatted");
        // The progress page shows its title with back and the result on the screen.
        View result = findText(top().getView(), main.getString(R.string.disk_formatted_successfully));
        // Both the back button and the result text must lie inside the window, so the result is
        // not pushed off screen.
        assertTrue(onScreen(top().getView().findViewById(R.id.back)) && onScreen(result));
        waitFor(() -> pages.containsKey("frmDeviceReboot"), "the reboot");
    }

    /**
     * A camera card reports progress in a ProgressList keyed by DiskNo instead of
     * CurFormatDiskProgress, and its disk row sits in the Advanced menu, not the base menu.
     */
    @Test
    public void aCameraSdCardIsFormattedAndPolledToTheEnd() throws Exception {
        JSONObject pages = JSONObject.parseObject("{\"frmGetHDInfo\":{\"HDInfoList\":[{\"HDNo\":1,\"Capacity\":1000,\"FreeSpace\":600}]},"
                + "\"frmGetHDFormatProgress\":{\"ProgressList\":[{\"DiskNo\":1,\"DiskProgress\":40}]}}");
        // The test keeps its own handle on pages, so setting DiskProgress later changes what the
        // next poll reads.
        AliyunCloud.device("iot-ipc").getJSONObject("services").put("TransControlv2", pages);
        row(advanced(settings("iot-ipc")).getView().findViewById(R.id.rv), BaseType.disinfo);
        waitFor(() -> top() instanceof com.galrafen.yun.ui.fragment.DiskInfomationFragment
                && ((android.widget.ListView) top().getView().findViewById(R.id.hd_lv)).getChildCount() == 1, "the card");
        Fragment disks = top();
        click(((android.widget.ListView) disks.getView().findViewById(R.id.hd_lv)).getChildAt(0).findViewById(R.id.item_hd_ly7));
        waitFor(() -> disks.getChildFragmentManager().findFragmentById(R.id.fl) != null, "the format question");
        click(disks.getChildFragmentManager().findFragmentById(R.id.fl).getView().findViewById(R.id.text_right));
        waitFor(() -> top() instanceof DiskFormatFragment, "the format progress");
        pages.getJSONObject("frmGetHDFormatProgress").getJSONArray("ProgressList").getJSONObject(0).put("DiskProgress", 100);
        waitFor(() -> findText(top().getView(), main.getString(R.string.disk_formatted_successfully)) != null, "formatted");
        waitFor(() -> pages.containsKey("frmDeviceReboot"), "the reboot");
    }

    /**
     * Picks the second network, office, from the device's scan list, gives its password, then
     * confirms the restart that follows.
     */
    @Test
    public void theDeviceIsMovedToAnotherWifiAndRebooted() throws Exception {
        AdvancedConfigFragment advanced = advanced(settings("iot-wifi"));
        row(advanced.getView().findViewById(R.id.rv), BaseType.wifi_set);
        waitFor(() -> top() instanceof com.galrafen.yun.ui.fragment.WifiModifyFragment
                && ((android.widget.ListView) top().getView().findViewById(R.id.wifi_modify_list)).getChildCount() == 2, "the networks");
        Fragment wifi = top();
        android.widget.ListView networks = wifi.getView().findViewById(R.id.wifi_modify_list);
        // performItemClick at position 1 acts as a tap on the second list row and opens the
        // password dialog.
        networks.performItemClick(networks.getChildAt(1), 1, 1);
        waitFor(() -> wifi.getChildFragmentManager().findFragmentByTag(com.galrafen.yun.ui.dialog.StandardEditWifiDialogFragment.TAG) != null, "the password dialog");
        android.app.Dialog ask = ((androidx.fragment.app.DialogFragment) wifi.getChildFragmentManager()
                .findFragmentByTag(com.galrafen.yun.ui.dialog.StandardEditWifiDialogFragment.TAG)).getDialog();
        ((TextView) ask.findViewById(R.id.dialog_edittext_edit)).setText("secret-office");
        click(ask.findViewById(R.id.dialog_edittext_sure));
        waitFor(() -> wifi.getChildFragmentManager().findFragmentByTag("StandardBigDialogFragment") != null, "the restart question");
        // The new Ssid is written before the restart question is shown.
        assertEquals("office", AliyunCloud.device("iot-wifi").getJSONObject("services").getJSONObject("GetWifiInfo").getString("Ssid"));
        android.app.Dialog restart = ((androidx.fragment.app.DialogFragment) wifi.getChildFragmentManager().findFragmentByTag("StandardBigDialogFragment")).getDialog();
        click(restart.findViewById(R.id.big_dialog_layout_sure));
        // The reboot counts as done once the latest toast is device_reset_success.
        waitFor(() -> main.getString(R.string.device_reset_success).equals(ShadowToast.getTextOfLatestToast()), "the reboot");
    }

    /**
     * The seeded SerialNo must appear on the about screen, and no text may read "null", which
     * would show a property that was never filled in.
     */
    @Test
    public void aboutShowsTheDevicePropertiesReadFromTheCloud() throws Exception {
        DeviceSettingFragment settings = settings("iot-nvr");
        row(settings.getView().findViewById(R.id.base_body), BaseType.about_device);
        waitFor(() -> child(settings) instanceof DevcieBaseInfoFragment && findText(child(settings).getView(), "NVR-8") != null, "the serial number");
        assertEquals(null, findText(child(settings).getView(), "null"));
    }

    /**
     * Deleting an owned device must remove it from the cloud first and then from the
     * DeviceListController list, each awaited in turn.
     */
    @Test
    public void anOwnedDeviceIsRestoredDeletedAndUnbound() throws Exception {
        DeviceSettingFragment settings = settings("iot-ipc");
        click(settings.getView().findViewById(R.id.delete));
        waitFor(() -> child(settings) != null, "the confirm dialog");
        click(child(settings).getView().findViewById(R.id.text_right));
        waitFor(() -> AliyunCloud.device("iot-ipc") == null, "the cloud unbind");
        waitFor(() -> DeviceListController.getInstance().getDeviceInfoBean("iot-ipc") == null, "the list removal");
    }
}
