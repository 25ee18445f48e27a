/*
 * Opens each device settings screen through MainAcitivty the way the app opens it, changes one
 * setting and checks the value written into the AliyunCloud store. Many tests also check that
 * unrelated fields survived and that reopening the screen reads the change back. openApp seeds
 * five owned devices of different kinds plus a gun-ball lens, logs in as u1, and waits for the
 * list and the lens to load; closeApp destroys the activity and resets the shared controllers,
 * properties and stores. settings, open, advanced and recordPlan walk the menus down to a screen;
 * clickRow and findText find rows by their visible text; waitFor pumps the main looper until each
 * asynchronous step lands.
 */
package com.galrafen.yun.ui.fragment2;

import static com.galrafen.yun.JobTestSupport.pickTime;
import static com.galrafen.yun.JobTestSupport.seed;
import static com.galrafen.yun.JobTestSupport.startAccountServer;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.galrafen.yun.OpenedActivities;
import com.galrafen.yun.R;
import com.galrafen.yun.ui.fragment2.gunballDeviceSet.DeviceOsdConfigByGunBallFragment;
import com.galrafen.yun.bean.DeviceInfoBean;
import com.galrafen.yun.bean.UserInfoBean;
import com.galrafen.yun.controller.DeviceListController;
import com.galrafen.yun.controller.LiveDataBusController;
import com.galrafen.yun.controller.UserInfoController;
import com.galrafen.yun.ui.activity.MainAcitivty;
import com.galrafen.yun.viewmodel.DeviceListNewViewModel;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.function.BooleanSupplier;

import standin.AccountServer;
import standin.AliyunCloud;
import standin.Seed;

/**
 * Device settings opened as the app opens them (MainAcitivty.createDeviceSetNewFragment, then a menu row): the menu
 * per device kind; a thing-model setting read and written (the path of the lens, image colour and usage-scene settings); a tunnelled setting read and
 * written (the path of the lighting and deterrence settings); the OSD saved as a lattice file the device is pointed at; record mode and SD
 * format; the record plan's 7x8 layout and periods added to it; push per event type; the smart alarm's region; the smart menu
 * from the device's abilities; a resolution from the stream's ability.
 */
@RunWith(RobolectricTestRunner.class)
public class DeviceSettingScreensTest {

    /**
     * Builds the activity, so that opened.destroy() in closeApp can tear it down.
     */
    private final OpenedActivities opened = new OpenedActivities();

    /**
     * Ids removed from the DeviceListController singleton after each test.
     */
    private static final String[] DEVICES = {"iot-wifi", "iot-ipc", "iot-nvr", "iot-4g", "iot-gb"};
    private AccountServer server;
    private MainAcitivty main;
    private boolean listed;
    /**
     * Flips listed only for a bus message whose what is 69632, and returns false for every
     * message.
     */
    private final LiveDataBusController.LiveDataBusCallBack list = msg -> {
        if (msg.what == 69632) listed = true;
        return false;
    };

    @Before
    public void openApp() throws Exception {
        // A 7-day record plan in the shape the IPC stores it. Day one holds 08:00–12:00 and
        // 13:00–18:00, padded with zero periods to eight slots; the other six days are empty
        // arrays. The plan is embedded in RecordConfig as a string, not as an array.
        String sched = "[[[8,0,12,0],[13,0,18,0],[0,0,0,0],[0,0,0,0],[0,0,0,0],[0,0,0,0],[0,0,0,0],[0,0,0,0]]"
                + ",[],[],[],[],[],[]]";
        // Seeds, per device, the services its screens read. The Wi-Fi camera has four config
        // abilities plus region, common alarm, sensor, scene, audio, record, alarm and OSD pages.
        // The IPC has ability 5, three event notices with the third off, stream encoding with its
        // ability, exposure light, a record plan and an HDInfoList. The NVR, 4G and gun-ball have
        // no services, and the gun-ball's lens child lists its own config abilities.
        seed("{\"devices\":["
                + "{\"iotId\":\"iot-wifi\",\"productKey\":\"pkw\",\"deviceName\":\"W1\",\"nickName\":\"Door\",\"owned\":1,\"services\":{"
                + "\"DeviceConfigAbility\":{\"List\":[\"SmartAlarm\",\"AreaInvasionConfig\",\"BoundaryDetectionConfig\",\"PersonnelStayConfig\"]},\"AlarmAreaConfig\":{\"RegionalInvasion\":{\"DetectArea\":\"[{\\\"AreaId\\\":1,\\\"DetectLine\\\":-1,\\\"Point\\\":[[0.2,0.2],[0.7,0.2],[0.7,0.7],[0.2,0.7]]}]\",\"SupportRegionNum\":1,\"SupportPointNum\":6}},"
                + "\"AlarmCommonConfig\":{\"CommonCfg\":{\"Enable\":1,\"Sensitivity\":2,\"TargetTypePeople\":\"1\",\"TargetTypeCar\":\"0\",\"RectOnVideo\":1,\"StayTime\":\"30\"}},"
                + "\"SensorConfig\":{\"MirrorMode\":2,\"WDRMode\":1,\"WDRLevel\":2,\"BacklightMode\":1,\"IRCutTrigger\":1},\"SceneConfig\":{\"Scene\":1},"
                + "\"TransControlv2\":{\"frmAudioPara\":{\"AudioInVol\":50,\"AudioOutVol\":60,\"AudioSource\":\"1\",\"AudioEncFormat\":\"2\"},"
                + "\"frmIotRecordCfg\":{\"SDStatus\":1,\"SDRecordableDays\":6,\"RecordMode\":1,\"RecordSched\":[0,0,0,0]},"
                + "\"frmIotAlarmCfg\":{\"Enable\":1,\"Sensitive\":50,\"AlarmList\":[{\"AlarmType\":1,\"Enable\":1,\"ExtraData\":[{\"Title\":\"Region\",\"Region\":[0.1,0.1,0.8,0.8]}]}],"
                + "\"AudioCfg\":{\"Enable\":1,\"PlayCount\":3},\"LightCfg\":{\"Enable\":0},\"PushCfg\":{\"Enable\":1,\"AlarmTime\":[[8,0,18,30]]}},"
                + "\"frmIotOsdCfg\":{\"OSD\":{\"ChanName\":\"Door\",\"IsShowChanName\":1,\"IsShowOSD\":1,\"FirstStreamOsdSize\":48,\"SecondStreamOsdSize\":18,\"TimeLocation\":4,\"ChanNameLocation\":1,\"OSDType\":2}}}}},"
                + "{\"iotId\":\"iot-ipc\",\"productKey\":\"pki\",\"deviceName\":\"I1\",\"owned\":1,\"properties\":{\"SmartAbilityV2\":[5]},\"notices\":["
                + "{\"eventId\":1,\"eventName\":\"Motion detection\",\"noticeEnabled\":true},{\"eventId\":2,\"eventName\":\"Face recognition\",\"noticeEnabled\":true},"
                + "{\"eventId\":4,\"eventName\":\"Video occlusion\",\"noticeEnabled\":false}],\"services\":{"
                + "\"EncodeConfigAbility\":{\"ResultCode\":0,\"AVType\":\"Main Stream,Aux Stream\",\"Resolution\":\"1920*1080,1280*720,640*360\","
                + "\"FrameRate\":\"25,15\",\"BitType\":\"VBR,CBR\",\"BitRate\":\"[[\\\"4096\\\",4096],[\\\"2048\\\",2048]]\",\"VideoEncType\":\"H264,H265\"},"
                + "\"EncodeConfig\":{\"StreamType\":0,\"Resolution\":0,\"FrameRate\":0,\"Bitrate\":4096,\"BitType\":0,\"AVType\":0,\"VideoEncType\":0,\"IFrameInterval\":50},"
                + "\"ExposureLightConfig\":{\"ExposureLightMode\":0,\"SupportExposureLights\":[0,1,2]},"
                + "\"RecordConfig\":{\"RecordMode\":0,\"PreRecordTime\":0,\"RecordTime\":0,\"RecordSched\":\"" + sched + "\"},"
                + "\"TransControlv2\":{\"frmGetHDInfo\":{\"HDInfoList\":[{\"HDNo\":1,\"Capacity\":1000,\"FreeSpace\":600}]}}}},"
                + "{\"iotId\":\"iot-nvr\",\"productKey\":\"pkn\",\"deviceName\":\"N1\",\"owned\":1},"
                + "{\"iotId\":\"iot-4g\",\"productKey\":\"pk4\",\"deviceName\":\"G1\",\"owned\":1},"
                + "{\"iotId\":\"iot-gb\",\"productKey\":\"pkg\",\"deviceName\":\"B1\",\"owned\":1},"
                + "{\"iotId\":\"iot-gb-ball\",\"productKey\":\"pkl\",\"deviceName\":\"B1-1\",\"parentIotId\":\"iot-gb\",\"services\":"
                + "{\"DeviceConfigAbility\":{\"List\":[\"DeviceName\",\"OsdConfig\",\"SoundConfig\",\"AboutDevice\"]}}}],"
                + "\"vendorServer\":{\"users\":[{\"account\":\"13800000000\",\"userId\":\"u1\",\"token\":\"t1\"}],"
                + "\"devices\":{\"u1\":[{\"iotId\":\"iot-wifi\",\"owned\":1},{\"iotId\":\"iot-ipc\",\"owned\":1},"
                + "{\"iotId\":\"iot-nvr\",\"owned\":1},{\"iotId\":\"iot-4g\",\"owned\":1},{\"iotId\":\"iot-gb\",\"owned\":1}]}}}");
        // Maps each product key to the device kind that shapes its settings menu; a test may
        // override the mapping, as the 4G gun-ball test does.
        System.setProperty("app.product.types", "pkw=DEVICE_TYPE_WIFI,pki=DEVICE_TYPE_IPC,pkn=DEVICE_TYPE_NVR,pk4=DEVICE_TYPE_4G,pkg=DEVICE_TYPE_IPC_GUN_BALL_WIFI");
        AliyunCloud.reset();
        server = startAccountServer();
        UserInfoBean user = new UserInfoBean();
        user.setUserId("u1");
        user.setToken("t1");
        UserInfoController.getInstance().setUserInfoBean(user);
        main = opened.build(MainAcitivty.class, new Intent().setClass(RuntimeEnvironment.getApplication(), MainAcitivty.class)
                .putExtra("home.activiyt.show.fragment.tag", 12289)).setup().get();
        LiveDataBusController.getInstance().addRegister("DeviceListNewFragment", list, null);
        new DeviceListNewViewModel().getDeviceList();
        // Also waits for the gun-ball's child, because the gun-ball tests need its lens to be
        // present.
        waitFor(() -> listed && DeviceListController.getInstance().getDeviceInfoBean("iot-4g") != null
                && DeviceListController.getInstance().getChildDeviceInfoBean("iot-gb") != null, "the device list with the gun-ball's lenses");
    }

    @After
    public void closeApp() {
        // Destroys the activity built through opened before the singletons and stores are reset.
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
     * 1500 rounds of a 20 ms looper idle plus a 10 ms real sleep, which allows about 30 s of
     * looper time before the named step is reported missing.
     */
    private static void waitFor(BooleanSupplier done, String what) throws InterruptedException {
        for (int i = 0; i < 1500; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            if (done.getAsBoolean()) return;
            Thread.sleep(10);
        }
        throw new AssertionError("no " + what);
    }

    /** Opens the device's settings and waits for its menu. */
    private DeviceSettingFragment settings(String iotId) throws InterruptedException {
        // Opens the settings with position 0 and no extra strings.
        main.createDeviceSetNewFragment(DeviceListController.getInstance().getDeviceInfoBean(iotId), 0, new String[0]);
        // Ready once the tagged fragment is a DeviceSettingFragment and rows finds at least one
        // named row; rows returns empty while the view or the adapter is not there yet.
        waitFor(() -> main.getSupportFragmentManager().findFragmentByTag(DeviceSettingFragment.TAG) instanceof DeviceSettingFragment
                && !rows((DeviceSettingFragment) main.getSupportFragmentManager().findFragmentByTag(DeviceSettingFragment.TAG)).isEmpty(), "menu");
        return (DeviceSettingFragment) main.getSupportFragmentManager().findFragmentByTag(DeviceSettingFragment.TAG);
    }

    private static RecyclerView menu(DeviceSettingFragment settings) {
        return settings.getView().findViewById(R.id.base_body);
    }

    /** The texts of every row, scrolled into view one by one. */
    private static List<String> rows(DeviceSettingFragment settings) {
        List<String> names = new ArrayList<>();
        // A fragment that has no view yet gives an empty list instead of failing.
        RecyclerView rv = settings.getView() == null ? null : menu(settings);
        // Goes by the adapter's item count rather than by the laid-out children, because a
        // RecyclerView binds only the rows near the screen; each position is scrolled to before it
        // is read.
        for (int pos = 0; rv != null && rv.getAdapter() != null && pos < rv.getAdapter().getItemCount(); pos++) {
            View row = shown(rv, pos);
            // Rows without a tv text view are skipped, so the list holds only named rows.
            if (row != null && row.findViewById(R.id.tv) != null) names.add(((TextView) row.findViewById(R.id.tv)).getText().toString());
        }
        return names;
    }

    private static View shown(RecyclerView rv, int pos) {
        // Scrolls to pos and idles 20 ms so layout binds that row; returns null if no holder is
        // there yet.
        rv.scrollToPosition(pos);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        RecyclerView.ViewHolder holder = rv.findViewHolderForAdapterPosition(pos);
        return holder == null ? null : holder.itemView;
    }

    /** Clicks the menu row named by the string and waits for the screen it opens in the settings' frame. */
    private Fragment open(DeviceSettingFragment settings, int name) throws InterruptedException {
        // Turns the string resource into the row text shown on screen.
        String text = main.getString(name);
        clickRow(menu(settings), text);
        // Waits only for some fragment to appear in fl; callers cast it to the screen they expect.
        waitFor(() -> settings.getChildFragmentManager().findFragmentById(R.id.fl) != null, "screen of " + text);
        return settings.getChildFragmentManager().findFragmentById(R.id.fl);
    }

    private static JSONObject service(String iotId, String identifier) {
        // Looks the service up again on each call, so a wait that reads it sees a page written
        // later even if the store swapped in a new object.
        return AliyunCloud.device(iotId).getJSONObject("services").getJSONObject(identifier);
    }

    /** The ids of the menu's fixed rows that show. */
    private static String fixedRows(DeviceSettingFragment settings) {
        StringBuilder shown = new StringBuilder();
        // Checks five fixed rows by id and adds each visible one's resource entry name,
        // comma-separated; the Wi-Fi device gives intelligent_body and the NVR gives an empty
        // string.
        for (int id : new int[]{R.id.intelligent_body, R.id.smart_comfig_body, R.id.advanced_body, R.id.crad_body, R.id.yun_body}) {
            if (settings.getView().findViewById(id).getVisibility() == View.VISIBLE) {
                shown.append(shown.length() == 0 ? "" : ",").append(settings.getResources().getResourceEntryName(id));
            }
        }
        return shown.toString();
    }

    @Test
    public void theMenuFollowsTheDeviceKind() throws Exception {
        DeviceSettingFragment wifiMenu = settings("iot-wifi");
        List<String> wifi = rows(wifiMenu);
        String wifiFixed = fixedRows(wifiMenu);
        // Back closes each device's settings before the next device's are opened, so the tag
        // lookup finds the new fragment.
        main.onBackPressed();
        DeviceSettingFragment nvrMenu = settings("iot-nvr");
        List<String> nvr = rows(nvrMenu);
        String nvrFixed = fixedRows(nvrMenu);
        main.onBackPressed();
        List<String> fourG = rows(settings("iot-4g"));
        main.onBackPressed();
        DeviceSettingFragment gunBallMenu = settings("iot-gb");
        List<String> gunBall = rows(gunBallMenu);
        // Smart settings and Advanced settings are list rows; the cloud rows need the build's 4G or cloud feature.
        assertEquals("intelligent_body", wifiFixed);
        assertEquals("", nvrFixed);
        assertEquals("", fixedRows(gunBallMenu));
        // The Wi-Fi camera lists drive settings and record management.
        assertTrue(wifi.contains(main.getString(R.string.drive_set)));
        assertTrue(wifi.contains(main.getString(R.string.video_manage_string1)));
        // The NVR offers password recovery but no device_set2_string6 row, the row that opens the
        // OSD screen elsewhere in this class.
        assertTrue(nvr.contains(main.getString(R.string.recover_password)));
        assertFalse(nvr.contains(main.getString(R.string.device_set2_string6)));
        // The 4G camera gets video settings but no drive settings.
        assertTrue(fourG.contains(main.getString(R.string.video_set)));
        assertFalse(fourG.contains(main.getString(R.string.drive_set)));
        // The gun-ball's menu includes sound configuration, which its lens child lists among its
        // abilities; on failure the message shows every row.
        assertTrue(gunBall.toString(), gunBall.contains(main.getString(R.string.sound_configuration)));
    }

    @Test
    public void lightStrategyPickedIsWrittenToTheDevice() throws Exception {
        Fragment strategy = open(settings("iot-ipc"), R.string.light_strategy);
        // The test waits for isClickRepson before clicking the strategy row.
        waitFor(() -> ((DeviceLightStrategyFragment) strategy).isClickRepson(), "the strategy read");
        click(((DeviceLightStrategyFragment) strategy).getViewDataBinding().clLightStrategy);
        waitFor(() -> strategy.getChildFragmentManager().findFragmentById(R.id.fl) != null, "picker");
        RecyclerView picker = strategy.getChildFragmentManager().findFragmentById(R.id.fl).getView().findViewById(R.id.rv);
        // The seed supports modes 0, 1 and 2, and position 2, the third strategy, is expected to
        // write mode 2.
        picker.scrollToPosition(2);
        waitFor(() -> picker.findViewHolderForAdapterPosition(2) != null, "the third strategy");
        picker.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.tv).performClick();
        waitFor(() -> service("iot-ipc", "ExposureLightConfig").getIntValue("ExposureLightMode") == 2, "mode 2 written");
    }

    @Test
    public void soundVolumeIsWrittenThroughTheTunnelKeepingTheOtherFields() throws Exception {
        Fragment sound = open(settings("iot-wifi"), R.string.sound_configuration);
        SeekBar mic = sound.getView().findViewById(R.id.seekbar_mic);
        // The mic slider starts from the seed's AudioInVol of 50; waiting for that value ensures
        // the page was read before it is changed.
        waitFor(() -> mic.getProgress() == 50, "the volumes read");
        mic.setProgress(80);
        // tv_right saves the page.
        click(sound.getView().findViewById(R.id.tv_right));
        JSONObject page = service("iot-wifi", "TransControlv2").getJSONObject("frmAudioPara");
        waitFor(() -> page.getIntValue("AudioInVol") == 80, "volume written");
        // After the save, AudioOutVol and AudioEncFormat must still hold their seeded 60 and "2".
        assertEquals(60, page.getIntValue("AudioOutVol"));
        assertEquals("2", page.getString("AudioEncFormat"));
    }

    /**
     * Native graphics mode lets text drawn into a bitmap produce real pixels, and the set-bit
     * count below depends on that.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void osdIsSavedAsALatticeFileTheDeviceIsPointedAt() throws Exception {
        // The OSD row opens DeviceOsdConfigFragment; the channel name Door appears once the page
        // has been read.
        Fragment osd = open(settings("iot-wifi"), R.string.device_set2_string6);
        waitFor(() -> findText(osd.getView(), "Door") != null, "the OSD read");
        com.galrafen.yun.databinding.DeviceOsdConfigLayoutBinding osdRows = ((DeviceOsdConfigFragment) osd).getViewDataBinding();
        // The seeded FirstStreamOsdSize of 48 shows as 48pt, and OSDType 2 shows as the dd-mm-yyyy
        // date format.
        assertEquals("48pt", osdRows.osdMainTv.getText().toString());
        assertEquals("dd-mm-yyyy hh:mm:ss", osdRows.timeFormatTv.getText().toString());
        // The seeded TimeLocation 4 is marked by a different colour on the right-down choice than
        // on left-up.
        assertTrue(osdRows.timeRightDown.getCurrentTextColor() != osdRows.timeLeftUp.getCurrentTextColor());
        // Toggling the time row is what makes EnableDateOSD 0 in the file below.
        click(osdRows.timeShowCl);
        click(osdRows.osdFontCl);
        waitFor(() -> osd.getChildFragmentManager().findFragmentById(R.id.fl) instanceof com.galrafen.yun.ui.dialog.StandardTypeSelectFragment, "the font sizes");
        ((com.galrafen.yun.ui.dialog.StandardTypeSelectFragment) osd.getChildFragmentManager().findFragmentById(R.id.fl)).OnClick("24pt");
        // Picks left-down as the new time location, which is written as TimeLocation 3, replacing
        // the seeded 4.
        click(osdRows.timeLeftDown);
        assertEquals("24pt", osdRows.osdMainTv.getText().toString());
        // The save is checked not as a page write but through a CommandFile service that names
        // frmIotOsdCfg and a file URL.
        click(osd.getView().findViewById(R.id.tv_right));
        waitFor(() -> service("iot-wifi", "CommandFile") != null, "CommandFile");
        JSONObject command = service("iot-wifi", "CommandFile");
        assertEquals("frmIotOsdCfg", command.getString("FunctionName"));
        JSONObject file;
        // Downloads the file the device is pointed at and parses it as JSON.
        try (InputStream in = new URL(command.getString("FileUrl")).openStream()) {
            file = JSON.parseObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
        }
        // The file keeps the seeded name, channel-name location and date type, and takes the
        // changes: no date OSD, a 24 pt main font and the time at location 3.
        assertEquals("Door", file.getString("Text"));
        assertEquals(0, file.getIntValue("EnableDateOSD"));
        assertEquals(24, file.getIntValue("MainStreamFontSize"));
        assertEquals(3, file.getIntValue("TimeLocation"));
        assertEquals(1, file.getIntValue("ChanNameLocation"));
        assertEquals(2, file.getIntValue("DateOSDType"));
        JSONObject lattice = file.getJSONObject("Main");
        // Main is a one-bit-per-pixel bitmap in Base64, Width/8 bytes per row times Height; for
        // example, 64 by 32 pixels take 8 × 32 = 256 bytes.
        byte[] bits = Base64.getDecoder().decode(lattice.getString("BytesArray"));
        assertEquals(lattice.getIntValue("Width") / 8 * lattice.getIntValue("Height"), bits.length);
        // The main stream's lattice must be wider than the sub stream's.
        assertTrue(lattice.getIntValue("Width") > file.getJSONObject("Sub").getIntValue("Width"));
        int set = 0;
        // Masking with 0xff counts a negative byte as unsigned: byte -1 gives 8 bits, not 32. Some
        // but not all bits being set means text was drawn without filling the whole area.
        for (byte b : bits) set += Integer.bitCount(b & 0xff);
        assertTrue(set > 0 && set < bits.length * 8);
        // Opened again, the screen reads what the device took from the file.
        DeviceSettingFragment settings = (DeviceSettingFragment) main.getSupportFragmentManager().findFragmentByTag(DeviceSettingFragment.TAG);
        // Back closes only the OSD screen; the settings fragment stays and its fl frame empties.
        main.onBackPressed();
        waitFor(() -> settings.getChildFragmentManager().findFragmentById(R.id.fl) == null, "the OSD screen closed");
        Fragment again = open(settings, R.string.device_set2_string6);
        com.galrafen.yun.databinding.DeviceOsdConfigLayoutBinding read = ((DeviceOsdConfigFragment) again).getViewDataBinding();
        // The reopened screen reads 24pt back from the device.
        waitFor(() -> "24pt".equals(read.osdMainTv.getText().toString()), "the saved font size read");
        assertTrue(read.timeLeftDown.getCurrentTextColor() != read.timeRightDown.getCurrentTextColor());
        // The left-down highlight has the same colour as right after the click, so the location
        // was read back as well as the font.
        assertEquals(osdRows.timeLeftDown.getCurrentTextColor(), read.timeLeftDown.getCurrentTextColor());
    }

    @Test
    public void theGunBallOsdScreenOpensOnTheBallLens() throws Exception {
        // On the gun-ball, the OSD row opens the gun-ball variant, recognised by its ball label.
        Fragment osd = open(settings("iot-gb"), R.string.device_set2_string6);
        waitFor(() -> findText(osd.getView(), main.getString(R.string.ball)) != null, "the gun-ball OSD screen");
        assertTrue(osd instanceof DeviceOsdConfigByGunBallFragment);
    }

    @Test
    public void aboutA4gGunBallThatReportsOnlyItsLteCardOpens() throws Exception {
        // Set after openApp, so it affects only reads of this property made from this point on.
        System.setProperty("app.product.types", "pkg=DEVICE_TYPE_IPC_GUN_BALL_4G");
        // Gives the device nothing in its properties but an LTE card.
        AliyunCloud.device("iot-gb").put("properties", JSONObject.parseObject("{\"NetLteConfig\":{\"cCID\":\"89860001\",\"signalStrength\":4}}"));
        DeviceInfoBean gunBall = DeviceListController.getInstance().getDeviceInfoBean("iot-gb");
        // Fetches the properties into the device bean; the wait needs the LTE config parsed into
        // it before About is opened.
        DeviceListController.getInstance().getDeviceProperty("iot-gb");
        waitFor(() -> gunBall.getDevicePropertyBean() != null && gunBall.getDevicePropertyBean().getNetLteConfigBean() != null, "the LTE card");
        Fragment about = open(settings("iot-gb"), R.string.about_device);
        // About must open and show the device name B1 even with no other properties.
        waitFor(() -> about.getView() != null && findText(about.getView(), "B1") != null, "the device's name");
    }

    @Test
    public void anEventSupportedByTheDeviceIsSwitchedOnAlone() throws Exception {
        DeviceSettingFragment settings = settings("iot-ipc");
        // push_set opens a push menu in fl, and its rv holds the alarm configuration row.
        RecyclerView menu = open(settings, R.string.push_set).getView().findViewById(R.id.rv);
        waitFor(() -> findText(menu, main.getString(R.string.alarm_configuration)) != null, "push menu");
        clickRow(menu, main.getString(R.string.alarm_configuration));
        waitFor(() -> settings.getChildFragmentManager().findFragmentById(R.id.fl) instanceof AlarmPushItemSwitchFragment, "event list");
        RecyclerView events = settings.getChildFragmentManager().findFragmentById(R.id.fl).getView().findViewById(R.id.rv);
        // All three seeded notices are listed.
        waitFor(() -> events.getChildCount() == 3, "three supported events (ability 5: face recognition)");
        assertNotNull(findText(events, "Motion detection"));
        assertNotNull(findText(events, "Face recognition"));
        assertNotNull(findText(events, "Video occlusion"));
        ((android.widget.Switch) events.getChildAt(2).findViewById(R.id.device_push_set_item_switch)).setChecked(true);
        // Captured once, so the wait below relies on the switch updating this same notices array.
        JSONArray notices = AliyunCloud.device("iot-ipc").getJSONArray("notices");
        waitFor(() -> notices.getJSONObject(2).getBooleanValue("noticeEnabled"), "event 4 switched on");
        // The other two events stay on.
        assertTrue(notices.getJSONObject(0).getBooleanValue("noticeEnabled"));
        assertTrue(notices.getJSONObject(1).getBooleanValue("noticeEnabled"));
    }

    @Test
    public void aRegionDrawnOnThePreviewIsSavedWithTheAlarmConfig() throws Exception {
        // intelligent_body opens the smart alarm as a full screen in home.
        click(settings("iot-wifi").getViewDataBinding().intelligentBody);
        waitFor(() -> main.getSupportFragmentManager().findFragmentById(R.id.home) instanceof com.galrafen.yun.ui.fragment.WifiDeviceAlarmConfigFragment, "smart alarm");
        Fragment alarm = main.getSupportFragmentManager().findFragmentById(R.id.home);
        // The type switch shows checked once the seeded Enable 1 of frmIotAlarmCfg has been read.
        waitFor(() -> ((android.widget.Switch) alarm.getView().findViewById(R.id.alarm_config_type_sw)).isChecked(), "the alarm config read");
        click(alarm.getView().findViewById(R.id.region));
        waitFor(() -> alarm.getChildFragmentManager().findFragmentById(R.id.alarm_config_fl) != null, "region screen");
        View region = alarm.getChildFragmentManager().findFragmentById(R.id.alarm_config_fl).getView();
        // clear removes the seeded region before a new one is drawn.
        click(region.findViewById(R.id.clear));
        View play = region.findViewById(R.id.play);
        // Touch points are set as fractions of the preview's size, so the preview must be laid out
        // first.
        waitFor(() -> play.getWidth() > 0 && play.getHeight() > 0, "the preview laid out");
        long t = android.os.SystemClock.uptimeMillis();
        // Drags from 25 % across and 50 % down to 75 % across and 75 % down. Region is expected as
        // 0.25, 0.5, then 0.75 − 0.25 = 0.5 and 0.75 − 0.5 = 0.25.
        play.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, play.getWidth() * 0.25f, play.getHeight() * 0.5f, 0));
        play.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 50, android.view.MotionEvent.ACTION_MOVE, play.getWidth() * 0.75f, play.getHeight() * 0.75f, 0));
        play.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 60, android.view.MotionEvent.ACTION_UP, play.getWidth() * 0.75f, play.getHeight() * 0.75f, 0));
        // complete closes the region screen, and alarm_config_save then writes the alarm config.
        click(region.findViewById(R.id.complete));
        click(alarm.getView().findViewById(R.id.alarm_config_save));
        JSONObject config = service("iot-wifi", "TransControlv2").getJSONObject("frmIotAlarmCfg");
        // Waits on the first value because the seeded region starts at 0.1, so 0.25 appears only
        // after the save.
        waitFor(() -> config.getJSONArray("AlarmList").getJSONObject(0).getJSONArray("ExtraData").getJSONObject(0).getJSONArray("Region").getFloatValue(0) == 0.25f, "region saved");
        assertEquals(List.of(0.25f, 0.5f, 0.5f, 0.25f), config.getJSONArray("AlarmList").getJSONObject(0).getJSONArray("ExtraData").getJSONObject(0)
                .getJSONArray("Region").toJavaList(Float.class));
    }

    @Test
    public void theHumanTrackingZoomIsShownAsStored() throws Exception {
        // Adds an AlarmType 2 entry with PersonTrack and TrackZoom both at State 1, before the
        // screen reads the config.
        service("iot-wifi", "TransControlv2").getJSONObject("frmIotAlarmCfg").getJSONArray("AlarmList").add(JSON.parseObject(
                "{\"AlarmType\":2,\"Enable\":1,\"ExtraData\":[{\"Title\":\"PersonTrack\",\"State\":1},{\"Title\":\"TrackZoom\",\"State\":1}]}"));
        click(settings("iot-wifi").getViewDataBinding().intelligentBody);
        waitFor(() -> main.getSupportFragmentManager().findFragmentById(R.id.home) instanceof com.galrafen.yun.ui.fragment.WifiDeviceAlarmConfigFragment, "smart alarm");
        View alarm = main.getSupportFragmentManager().findFragmentById(R.id.home).getView();
        // A checked person-tracking switch shows the entry was read, and the zoom switch must then
        // match its State 1.
        waitFor(() -> ((android.widget.Switch) alarm.findViewById(R.id.alarm_config_person_sw)).isChecked(), "the human tracking read");
        assertTrue(((android.widget.Switch) alarm.findViewById(R.id.swPersonAmplify)).isChecked());
    }

    @Test
    public void anArmingPeriodPickedIsShownAndBackLeavesItsScreen() throws Exception {
        click(settings("iot-wifi").getViewDataBinding().intelligentBody);
        waitFor(() -> main.getSupportFragmentManager().findFragmentById(R.id.home) instanceof com.galrafen.yun.ui.fragment.WifiDeviceAlarmConfigFragment, "smart alarm");
        Fragment alarm = main.getSupportFragmentManager().findFragmentById(R.id.home);
        waitFor(() -> ((android.widget.Switch) alarm.getView().findViewById(R.id.alarm_config_type_sw)).isChecked(), "the alarm config read");
        // alarm_config_msg_ly opens the arming periods in alarm_config_fl.
        click(alarm.getView().findViewById(R.id.alarm_config_msg_ly));
        waitFor(() -> alarm.getChildFragmentManager().findFragmentById(R.id.alarm_config_fl) != null, "arming period screen");
        Fragment periods = alarm.getChildFragmentManager().findFragmentById(R.id.alarm_config_fl);
        click(periods.getView().findViewById(R.id.start1));
        // The time picker is a dialog fragment under the periods screen, found by its tag.
        waitFor(() -> periods.getChildFragmentManager().findFragmentByTag("TimeSelectionDialogFragment") != null, "time picker");
        // stop1 shows the seed's PushCfg end of 18,30 as 18:30.
        assertEquals("18:30", ((TextView) periods.getView().findViewById(R.id.stop1)).getText().toString());
        androidx.fragment.app.DialogFragment picker = (androidx.fragment.app.DialogFragment) periods.getChildFragmentManager().findFragmentByTag("TimeSelectionDialogFragment");
        ((android.widget.TimePicker) picker.getDialog().findViewById(R.id.time_picker)).setHour(9);
        // The OK button must be laid out with a height, not squeezed out below the picker.
        assertTrue("OK shows under the picker", picker.getDialog().findViewById(R.id.dialog_sure).getHeight() > 0);
        click(picker.getDialog().findViewById(R.id.dialog_sure));
        // Hour 9 with the seed's minute 0 gives 09:00.
        assertEquals("09:00", ((TextView) periods.getView().findViewById(R.id.start1)).getText().toString());
        // Back must close only the periods screen and leave the smart alarm added.
        main.onBackPressed();
        waitFor(() -> alarm.getChildFragmentManager().findFragmentById(R.id.alarm_config_fl) == null, "arming period screen closed");
        assertTrue(alarm.isAdded());
    }

    @Test
    public void aResolutionOfferedByTheStreamAbilityIsWritten() throws Exception {
        DeviceSettingFragment settings = settings("iot-ipc");
        // device_set2_string4 opens the Advanced menu in fl.
        RecyclerView advanced = open(settings, R.string.device_set2_string4).getView().findViewById(R.id.rv);
        waitFor(() -> advanced.getAdapter() != null && advanced.getAdapter().getItemCount() > 0, "advanced menu");
        clickRow(advanced, main.getString(R.string.encode_set));
        // encode_set opens the channel encoding screen as a full screen in home.
        waitFor(() -> main.getSupportFragmentManager().findFragmentById(R.id.home) instanceof com.galrafen.yun.ui.fragment.ChannelEncodeConfigFragment, "encoding");
        Fragment encode = main.getSupportFragmentManager().findFragmentById(R.id.home);
        RecyclerView rows = encode.getView().findViewById(R.id.channel_channel_encode_set_layout_rl);
        // Resolution 0 shows as 1920*1080, the first entry in the ability's list, once both the
        // config and its ability have been read.
        waitFor(() -> findText(rows, "1920*1080") != null, "the main stream read with its ability");
        clickRow(rows, "1920*1080");
        waitFor(() -> encode.getChildFragmentManager().findFragmentById(R.id.fl) != null, "resolution picker");
        RecyclerView picker = encode.getChildFragmentManager().findFragmentById(R.id.fl).getView().findViewById(R.id.rv);
        // Index 1 of the ability's list, 1280*720, is expected to be written as Resolution 1.
        picker.scrollToPosition(1);
        waitFor(() -> picker.findViewHolderForAdapterPosition(1) != null, "the second resolution");
        assertEquals("1280*720", ((TextView) picker.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tv)).getText().toString());
        picker.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tv).performClick();
        waitFor(() -> findText(rows, "1280*720") != null, "the chosen resolution shown");
        click(encode.getView().findViewById(R.id.tv_right));
        waitFor(() -> service("iot-ipc", "EncodeConfig").getIntValue("Resolution") == 1, "resolution 1 written");
        // StreamType stays at 0, the stream that was being edited.
        assertEquals(0, service("iot-ipc", "EncodeConfig").getIntValue("StreamType"));
    }

    @Test
    public void theSmartMenuListsTheDeviceAbilitiesAndOpensTheirDetail() throws Exception {
        RecyclerView smart = open(settings("iot-wifi"), R.string.smart_string_ai).getView().findViewById(R.id.rv);
        // Four items, one for each entry in the Wi-Fi device's DeviceConfigAbility list.
        waitFor(() -> smart.getAdapter() != null && smart.getAdapter().getItemCount() == 4, "four smart items");
        String[] kinds = main.getResources().getStringArray(R.array.smart_comfig);
        assertNotNull(findText(smart, main.getString(R.string.smart_alarm)));
        // Entries 3, 4 and 5 of smart_comfig are expected among them, beside the smart alarm.
        assertNotNull(findText(smart, kinds[3]));
        assertNotNull(findText(smart, kinds[4]));
        assertNotNull(findText(smart, kinds[5]));
        // kinds[4] opens its detail screen in home.
        clickRow(smart, kinds[4]);
        waitFor(() -> main.getSupportFragmentManager().findFragmentById(R.id.home) instanceof SmartConfigDetailedFragment, "the tripwire detail");
        RecyclerView rows = main.getSupportFragmentManager().findFragmentById(R.id.home).getView().findViewById(R.id.rv);
        // The rows show titles from smart_item, and the middle label is expected for the seeded
        // sensitivity.
        waitFor(() -> findText(rows, main.getResources().getStringArray(R.array.smart_item)[0]) != null, "the detail's rows with their titles");
        assertNotNull(findText(rows, main.getString(R.string.middle)));
        clickRow(rows, main.getResources().getStringArray(R.array.smart_item)[1]);
        Fragment detail = main.getSupportFragmentManager().findFragmentById(R.id.home);
        // smart_item[1] opens a picker in the detail's fl; back closes it before the save.
        waitFor(() -> detail.getChildFragmentManager().findFragmentById(R.id.fl) != null, "the sensitivity picker");
        main.onBackPressed();
        click(detail.getView().findViewById(R.id.tv_right));
        // The save adds an AlarmType key to AlarmCommonConfig, which the wait takes as its signal.
        waitFor(() -> service("iot-wifi", "AlarmCommonConfig").containsKey("AlarmType"), "the detail saved");
        JSONObject saved = service("iot-wifi", "AlarmCommonConfig").getJSONObject("CommonCfg");
        assertEquals(2, saved.getIntValue("Sensitivity"));
        assertEquals(1, saved.getIntValue("RectOnVideo"));
        // The saved CommonCfg must use the device's key names; camel-case names such as
        // rectOnVideo, selectedAlarmIn or alarmInBeanList must not appear.
        assertFalse(saved.toString(), saved.containsKey("rectOnVideo") || saved.containsKey("selectedAlarmIn") || saved.containsKey("alarmInBeanList"));
        // smart_item[3] opens the general linkage screen.
        clickRow(rows, main.getResources().getStringArray(R.array.smart_item)[3]);
        waitFor(() -> main.getSupportFragmentManager().findFragmentById(R.id.home) instanceof SmartLinkConfigFragment, "the general linkage");
        View link = main.getSupportFragmentManager().findFragmentById(R.id.home).getView();
        // That screen's own rows: PTZ shown, prompt voice hidden.
        waitFor(() -> link.findViewById(R.id.ptz_enble).getVisibility() == View.VISIBLE && link.findViewById(R.id.prompt_voice).getVisibility() == View.GONE,
                "the general linkage's own rows");
    }

    @Test
    public void theRegionalIntrusionAreaIsReadAndSavedBack() throws Exception {
        RecyclerView smart = open(settings("iot-wifi"), R.string.smart_string_ai).getView().findViewById(R.id.rv);
        waitFor(() -> smart.getAdapter() != null && smart.getAdapter().getItemCount() == 4, "four smart items");
        // kinds[3] opens the regional intrusion detail.
        clickRow(smart, main.getResources().getStringArray(R.array.smart_comfig)[3]);
        waitFor(() -> main.getSupportFragmentManager().findFragmentById(R.id.home) instanceof SmartConfigDetailedFragment, "the regional intrusion detail");
        RecyclerView rows = main.getSupportFragmentManager().findFragmentById(R.id.home).getView().findViewById(R.id.rv);
        String setArea = main.getResources().getStringArray(R.array.smart_item)[2];
        waitFor(() -> findText(rows, setArea) != null, "the area row");
        clickRow(rows, setArea);
        waitFor(() -> main.getSupportFragmentManager().findFragmentById(R.id.home) instanceof SmartLinkRegionalSetFragment, "the area screen");
        Fragment area = main.getSupportFragmentManager().findFragmentById(R.id.home);
        // The seeded area, AreaId 1, is labelled Region 1 on screen.
        waitFor(() -> findText(area.getView(), main.getString(R.string.smart_string_region) + " 1") != null, "area 1 named Region 1");
        // Calls are counted before the save, so the wait reacts only to new ones.
        int before = AliyunCloud.calls().size();
        click(area.getView().findViewById(R.id.save));
        waitFor(() -> AliyunCloud.calls().size() > before && AliyunCloud.calls().toString().contains("RegionalInvasion"), "the area written");
        String written = AliyunCloud.calls().toString();
        // The written call carries the seeded 0.7 point values and SupportPointNum.
        assertTrue(written, written.contains("0.7") && written.contains("SupportPointNum"));
    }

    @Test
    public void recordModeIsSavedAndTheSdCardFormatted() throws Exception {
        Fragment record = open(settings("iot-wifi"), R.string.video_manage_string1);
        JSONObject tunnel = service("iot-wifi", "TransControlv2");
        // The seeded SDRecordableDays of 6 shows as 6 days.
        waitFor(() -> ((WifiDeviceVideoManageFragment) record).getViewDataBinding().videoManageSdDay.getText().toString().equals("6 days"), "the recordable days");
        // mode 1 (the seed's), scheduled, shows its start and end rows; mode 2, all day, has none
        assertEquals("Scheduled recording", ((WifiDeviceVideoManageFragment) record).getViewDataBinding().videoManageRb1.getText().toString());
        assertEquals(View.VISIBLE, ((WifiDeviceVideoManageFragment) record).getViewDataBinding().videoManageAlltimeLy.getVisibility());
        // video_model opens the mode picker in fl; position 1 is expected to write RecordMode 2.
        click(record.getView().findViewById(R.id.video_model));
        waitFor(() -> record.getChildFragmentManager().findFragmentById(R.id.fl) != null, "mode picker");
        RecyclerView modes = record.getChildFragmentManager().findFragmentById(R.id.fl).getView().findViewById(R.id.rv);
        modes.scrollToPosition(1);
        waitFor(() -> modes.findViewHolderForAdapterPosition(1) != null, "the second mode");
        modes.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tv).performClick();
        // Clicking the format row on its own sends nothing; the check below confirms there is no
        // frmIotSDFormat yet.
        click(record.getView().findViewById(R.id.video_manage_sd_format));
        waitFor(() -> tunnel.getJSONObject("frmIotRecordCfg").getIntValue("RecordMode") == 2, "mode 2 written");
        // Mode 2 shows as all-day recording and hides the start and end rows.
        assertEquals("All-day recording", ((WifiDeviceVideoManageFragment) record).getViewDataBinding().videoManageRb1.getText().toString());
        assertEquals(View.GONE, ((WifiDeviceVideoManageFragment) record).getViewDataBinding().videoManageAlltimeLy.getVisibility());
        assertFalse(tunnel.containsKey("frmIotSDFormat"));
        // tv_right brings up the format prompt, whose text_right confirms it, and only then is the
        // format command written.
        click(record.getView().findViewById(R.id.tv_right));
        waitFor(() -> record.getChildFragmentManager().findFragmentById(R.id.fl) instanceof com.galrafen.yun.ui.dialog.ContextScrollDialogFragment, "format prompt");
        click(record.getChildFragmentManager().findFragmentById(R.id.fl).getView().findViewById(R.id.text_right));
        waitFor(() -> tunnel.containsKey("frmIotSDFormat"), "the format command");
        for (Object call : AliyunCloud.calls()) assertFalse(call.toString(), call.toString().contains("nameValuePairs"));
    }

    @Test
    public void aRemovedPeriodLeavesZeroesInTheSevenByEightPlan() throws Exception {
        DeviceSettingFragment settings = settings("iot-ipc");
        // The video_set row opens the record plan as a full screen in home.
        clickRow(menu(settings), main.getString(R.string.video_set));
        waitFor(() -> main.getSupportFragmentManager().findFragmentById(R.id.home) instanceof com.galrafen.yun.ui.fragment.DeviceConfigVideoSetFragment,
                "record plan screen");
        Fragment plan = main.getSupportFragmentManager().findFragmentById(R.id.home);
        View remove = plan.getView().findViewById(R.id.channel_video_set_layout_remove_time_quantum);
        // The remove control showing signals that the device's periods are on screen.
        waitFor(() -> remove.getVisibility() == View.VISIBLE, "two periods shown");
        View second = plan.getView().findViewById(R.id.channel_video_set_layout_time_quantum_cl_end2);
        // Monday's second period is on screen and there is no third, matching the seed.
        waitFor(() -> second.isShown() && !plan.getView().findViewById(R.id.channel_video_set_layout_time_quantum_cl_start3).isShown(), "only the device's two periods");
        // Removing the second period hides its row, 13:00–18:00.
        click(remove);
        waitFor(() -> !second.isShown(), "the removed period hidden");
        // The save button is found by its text.
        findText(plan.getView(), main.getString(R.string.light_bord_save)).performClick();
        // The write is detected when 13,0,18,0 disappears from RecordSched.
        waitFor(() -> !service("iot-ipc", "RecordConfig").getString("RecordSched").contains("13,0,18,0"), "plan written");
        JSONArray days = JSON.parseArray(service("iot-ipc", "RecordConfig").getString("RecordSched"));
        // Still 7 days of 8 slots: the removed slot becomes 0,0,0,0, and even the seed's empty
        // last day is padded out to slot 7.
        assertEquals(7, days.size());
        assertEquals(8, days.getJSONArray(0).size());
        assertEquals(List.of(8, 0, 12, 0), days.getJSONArray(0).getJSONArray(0).toJavaList(Integer.class));
        assertEquals(List.of(0, 0, 0, 0), days.getJSONArray(0).getJSONArray(1).toJavaList(Integer.class));
        assertNotNull(days.getJSONArray(6).getJSONArray(7));
    }

    @Test
    public void periodsAddedOnADayWithPeriodsAndOnAnEmptyDayAreSavedAndShownAgain() throws Exception {
        DeviceSettingFragment settings = settings("iot-ipc");
        Fragment plan = recordPlan(settings);
        View add = plan.getView().findViewById(R.id.channel_video_set_layout_add_time_quantum);
        // add opens a third row for Monday, which pickTime sets to 22:10–23:30.
        click(add);
        pickTime(plan, R.id.channel_video_set_layout_time_quantum_cl_start3, 22, 10);
        pickTime(plan, R.id.channel_video_set_layout_time_quantum_cl_end3, 23, 30);
        // The week row opens the day picker, where position 1 is Tuesday.
        click(plan.getView().findViewById(R.id.channel_video_set_layout_week_cl));
        waitFor(() -> plan.getChildFragmentManager().findFragmentById(R.id.fl) != null, "day picker");
        RecyclerView week = plan.getChildFragmentManager().findFragmentById(R.id.fl).getView().findViewById(R.id.rv);
        waitFor(() -> week.findViewHolderForAdapterPosition(1) != null, "Tuesday");
        week.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tv).performClick();
        // Tuesday holds no period, so none of Monday's rows is left on screen.
        waitFor(() -> !plan.getView().findViewById(R.id.channel_video_set_layout_time_quantum_cl_start1).isShown(), "Tuesday without rows");
        // Tuesday's first period is given only a start time, 06:00.
        click(add);
        pickTime(plan, R.id.channel_video_set_layout_time_quantum_cl_start1, 6, 0);
        findText(plan.getView(), main.getString(R.string.light_bord_save)).performClick();
        // The write is detected once Monday's added period appears.
        waitFor(() -> service("iot-ipc", "RecordConfig").getString("RecordSched").contains("22,10,23,30"), "plan written");
        JSONArray days = JSON.parseArray(service("iot-ipc", "RecordConfig").getString("RecordSched"));
        // Monday keeps 13:00–18:00 in slot 1 and holds the new period in slot 2.
        assertEquals(List.of(13, 0, 18, 0), days.getJSONArray(0).getJSONArray(1).toJavaList(Integer.class));
        assertEquals(List.of(22, 10, 23, 30), days.getJSONArray(0).getJSONArray(2).toJavaList(Integer.class));
        // Tuesday's period, whose end was never picked, is stored as 6,0,23,59.
        assertEquals(List.of(6, 0, 23, 59), days.getJSONArray(1).getJSONArray(0).toJavaList(Integer.class));
        // Presses back only if the save left the plan open, so the wait below holds either way.
        if (plan.isAdded()) main.onBackPressed();
        waitFor(() -> !plan.isAdded(), "the plan closed");
        Fragment again = recordPlan(settings);
        TextView third = again.getView().findViewById(R.id.channel_video_set_layout_time_quantum_cl_start3_tv_right);
        // Reopened, the third start row shows 22:10.
        waitFor(() -> third.isShown() && "22:10".contentEquals(third.getText()), "the added period shown on reopening");
    }

    /** Opens the record plan from the settings menu and waits for the device's periods. */
    private Fragment recordPlan(DeviceSettingFragment settings) throws InterruptedException {
        clickRow(menu(settings), main.getString(R.string.video_set));
        // Also waits for remove to show, so callers get the plan only after its periods have been
        // read.
        waitFor(() -> main.getSupportFragmentManager().findFragmentById(R.id.home) instanceof com.galrafen.yun.ui.fragment.DeviceConfigVideoSetFragment
                && main.getSupportFragmentManager().findFragmentById(R.id.home).getView().findViewById(R.id.channel_video_set_layout_remove_time_quantum).isShown(), "record plan with periods");
        return main.getSupportFragmentManager().findFragmentById(R.id.home);
    }

    /** The Advanced menu's row named by the string; gives the screen it opens over the settings. */
    private Fragment advanced(String iotId, int name) throws InterruptedException {
        // Opens the Advanced menu inside the device's settings.
        Fragment menu = open(settings(iotId), R.string.device_set2_string4);
        RecyclerView advanced = menu.getView().findViewById(R.id.rv);
        waitFor(() -> advanced.getAdapter() != null && advanced.getAdapter().getItemCount() > 0, "advanced menu");
        clickRow(advanced, main.getString(name));
        // A row may open its screen in the menu's fl or as a full screen that replaces the
        // settings in home, and either one ends the wait.
        waitFor(() -> menu.getChildFragmentManager().findFragmentById(R.id.fl) != null
                || !(main.getSupportFragmentManager().findFragmentById(R.id.home) instanceof DeviceSettingFragment), "screen of " + main.getString(name));
        Fragment inner = menu.getChildFragmentManager().findFragmentById(R.id.fl);
        // Returns the inner screen if there is one, otherwise the home one.
        return inner != null ? inner : main.getSupportFragmentManager().findFragmentById(R.id.home);
    }

    @Test
    public void theLensReadIsShownAndAChangeKeepsTheOtherSettings() throws Exception {
        DeviceLensConfigBaseFragment<?> lens = (DeviceLensConfigBaseFragment<?>) advanced("iot-wifi", R.string.lens_config);
        String[] mirror = main.getResources().getStringArray(R.array.mirror_model);
        // The seeded MirrorMode 2 shows as mirror[2].
        waitFor(() -> mirror[2].equals(lens.getViewDataBinding().tvMirrorMode.getText().toString()), "the mirror mode read");
        click(lens.getViewDataBinding().clWideDynamicLevel);
        waitFor(() -> lens.getChildFragmentManager().findFragmentById(R.id.fl) != null, "level picker");
        RecyclerView picker = lens.getChildFragmentManager().findFragmentById(R.id.fl).getView().findViewById(R.id.rv);
        waitFor(() -> picker.findViewHolderForAdapterPosition(0) != null, "the first level");
        // Picks the first WDR level, which is expected to replace the seeded 2 with WDRLevel 0.
        picker.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv).performClick();
        click(lens.getViewDataBinding().save);
        JSONObject sensor = service("iot-wifi", "SensorConfig");
        waitFor(() -> sensor.getIntValue("WDRLevel") == 0, "level 0 written");
        // Mirror mode, WDR mode, backlight and IR-cut keep their seeded values.
        assertEquals(2, sensor.getIntValue("MirrorMode"));
        assertEquals(1, sensor.getIntValue("WDRMode"));
        assertEquals(1, sensor.getIntValue("BacklightMode"));
        assertEquals(1, sensor.getIntValue("IRCutTrigger"));
    }

    @Test
    public void theUsageSceneReadIsShownAndAnotherIsWritten() throws Exception {
        Fragment scene = advanced("iot-wifi", R.string.usage_scenarios);
        String[] scenes = main.getResources().getStringArray(R.array.scenarios);
        // The seeded Scene 1 shows as scenes[0], so the index is the scene number minus one;
        // picking position 1 writes Scene 2.
        waitFor(() -> findText(scene.getView(), scenes[0]) != null, "scene 1 read");
        click(scene.getView().findViewById(R.id.cl));
        waitFor(() -> scene.getChildFragmentManager().findFragmentById(R.id.fl) != null, "scene picker");
        RecyclerView picker = scene.getChildFragmentManager().findFragmentById(R.id.fl).getView().findViewById(R.id.rv);
        waitFor(() -> picker.findViewHolderForAdapterPosition(1) != null, "the second scene");
        picker.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tv).performClick();
        waitFor(() -> service("iot-wifi", "SceneConfig").getIntValue("Scene") == 2, "scene 2 written");
    }

    private static void clickRow(RecyclerView rv, String text) {
        // Walks the adapter's positions, scrolling to each, and clicks the first row that holds a
        // TextView with exactly that text. With no match it returns quietly, and the caller's next
        // wait reports the miss; unlike click, it does not idle before clicking.
        for (int pos = 0; pos < rv.getAdapter().getItemCount(); pos++) {
            View row = shown(rv, pos);
            if (row != null && findText(row, text) != null) {
                row.performClick();
                return;
            }
        }
    }

    /** A user's click, past the screens' double-click guard. */
    private static void click(View v) {
        // Idles the looper for a second so a double-click guard on its clock sees a gap; no
        // real-time sleep is added.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        v.performClick();
    }

    /**
     * Searches the view tree depth-first and returns the first TextView whose whole text equals
     * the string, or null.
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
}
