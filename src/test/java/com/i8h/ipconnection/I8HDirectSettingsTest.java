/*
 * Runs direct-IP settings flows against a seeded I8H backend on port 80 and checks what the device
 * ends up holding. Each test registers a LiveDataBusController listener for a fragment tag and
 * message code, then calls a view model, presenter or the IPDirectConnectionController singleton.
 * It waits for the first matching reply and checks that arg1 is 0 or holds the expected result.
 * Where a write is involved, it reads the value back from the backend with a Type 0 TranData
 * query. The listener has to be registered before the request is sent, or a fast reply could
 * arrive with nobody listening. The seed is written and reset before each test, and the
 * controller's queue is drained after it, so tests do not share device state.
 */
package com.i8h.ipconnection;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.util.Base64;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import android.os.Message;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.galrafen.yun.R;
import com.galrafen.yun.bean.DaylightSavingTimeBean;
import com.galrafen.yun.bean.DeviceSetItemBean;
import com.galrafen.yun.bean.DiskFormatProgressBean;
import com.galrafen.yun.bean.DiskParam;
import com.galrafen.yun.bean.DriveSetBean;
import com.galrafen.yun.bean.IpcOSDBean;
import com.galrafen.yun.bean.LightConfigResultBean;
import com.galrafen.yun.bean.MicrophoneVolumeBean;
import com.galrafen.yun.bean.NVRChildDeviceInfoBean;
import com.galrafen.yun.bean.RecordPlanBean;
import com.galrafen.yun.bean.TimeSetBean;
import com.galrafen.yun.bean.VideoManageBean;
import com.galrafen.yun.controller.LiveDataBusController;
import com.galrafen.yun.sql.DB;
import com.galrafen.yun.ui.dialog.ContextDialogFragment;
import com.galrafen.yun.viewhelp.DeviceSetFragmentHelp;
import com.google.gson.Gson;
import com.i8h.ipconnection.ViewModel.I8HChannelEncodeConfigViewModel;
import com.i8h.ipconnection.ViewModel.I8HDeviceChannelInfoViewModel;
import com.i8h.ipconnection.ViewModel.I8HDeviceImageConfigViewModel;
import com.i8h.ipconnection.ViewModel.I8HDeviceLightingConfigViewModel;
import com.i8h.ipconnection.ViewModel.I8HDeviceOsdConfigViewModel;
import com.i8h.ipconnection.ViewModel.I8HDeviceSoundConfigViewModel;
import com.i8h.ipconnection.ViewModel.I8HDiskFormatViewModel;
import com.i8h.ipconnection.ViewModel.I8HVideoSetViewModel;
import com.i8h.ipconnection.ViewModel.I8HWifiDeviceVideoManageViewModel;
import com.i8h.ipconnection.ViewModel.I8hDeviceSetViewModel;
import com.i8h.ipconnection.bean.AliyunChannelEncodeBean;
import com.i8h.ipconnection.bean.ChannelEncodeBean;
import com.i8h.ipconnection.bean.I8HAboutDeviceBean;
import com.i8h.ipconnection.bean.I8HChildDeviceInfoBean;
import com.i8h.ipconnection.bean.I8HDeviceInfo;
import com.i8h.ipconnection.bean.I8HDriveSetViewModel;
import com.i8h.ipconnection.bean.I8HReplayRequsetBean;
import com.i8h.ipconnection.bean.I8HSettingsRequestBean;
import com.i8h.ipconnection.bean.I8HVideoeffectBean;
import com.i8h.ipconnection.controller.IPDirectConnectionController;
import com.i8h.ipconnection.persenter.I8HDeviceTimeSetPresenter;
import com.i8h.ipconnection.persenter.I8HDiskInfoManagePresenter;
import com.i8h.ipconnection.ui.I8HDeviceOsdConfigFragment;
import com.i8h.ipconnection.ui.I8hDeviceSetFragment;
import com.i8h.ipconnection.ui.IpConnectionActivity;
import com.i8hsdk.I8H.I8HAPI;

import org.json.JSONArray;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;

import standin.Seed;

/**
 * Direct-IP settings jobs against the I8H stand-in: settings menu, about and channel info, time, disk,
 * record plan and Wi-Fi recording, encoding, image colour / microphone / drive, lighting,
 * OSD with its bitmap lattice.
 */
@RunWith(RobolectricTestRunner.class)
public class I8HDirectSettingsTest {

    /**
     * Writes three devices, all on 127.0.0.1. Port 80 is a single-channel IPC that holds every
     * parameter the tests touch. Port 82 has four channels and only a "frmDevicePara#2" entry,
     * which is what the channel-2 NVR query reads back. Port 83 reports the type "ipc_guard_wifi",
     * which the Wi-Fi restore warning test depends on.
     */
    @Before
    public void seed() throws Exception {
        File seed = Files.createTempFile("i8h", ".json").toFile();
        Files.write(seed.toPath(), ("{\"i8hDevices\":[{\"ip\":\"127.0.0.1\",\"port\":80,\"user\":\"admin\",\"password\":\"123456\","
                + "\"serial\":\"I8H0000000001\",\"channels\":1,\"params\":{"
                + "\"frmDevicePara\":{\"DeviceTypeString\":\"IPC-Xhr\",\"SoftwareVersion\":\"V2.1\"},\"frmDeviceReboot\":{},"
                + "\"frmDeviceRestore\":{},\"frmSysConfigRestore\":{},"
                + "\"frmGetFactoryInfo\":{\"HwVersion\":\"H1\",\"BuildDate\":\"20260101\",\"Vendor\":\"acme\"},"
                + "\"frmNetNtpPara\":{\"TimeOffsetHour\":0,\"TimeOffsetMinute\":0,\"EnableNTP\":1,\"NTPServer\":\"127.0.0.1\",\"TimeInterval\":24},"
                + "\"frmDeviceTimeCtrl\":{\"Time\":[2026,12,17,3,0,0]},"
                + "\"frmDstPara\":{\"Enable\":0,\"Offset\":3600,\"Type\":0,\"StartDay\":{\"MonthWeekDay\":\"030107\",\"Time\":\"020000\"},"
                + "\"StopDay\":{\"MonthWeekDay\":\"100507\",\"Time\":\"030000\"}},"
                + "\"frmGetHDInfo\":{\"HDInfoList\":[{\"HDNo\":0,\"Capacity\":30000,\"FreeSpace\":1200}]},\"frmHDFormat\":{},"
                + "\"frmGetHDFormatProgress\":{\"ProgressList\":[{\"DiskNo\":0,\"DiskProgress\":100}]},"
                + "\"frmVideoPlanPara\":{\"RecordTime\":60,\"PreRecordTime\":5,\"RecordMode\":0,\"RecordSched\":[]},"
                + "\"frmIotRecordCfg\":{\"RecordMode\":0,\"RecordSched\":[],\"SDStatus\":1,\"SDTotalSpace\":30000},\"frmIotSDFormat\":{},"
                + "\"frmVideoIPCSetPara\":{\"AbilityType\":0,\"StreamType\":0,\"Resolution\":1,\"BitrateType\":0,\"VideoBitrate\":2048,"
                + "\"VideoEncType\":0,\"VideoFrameRate\":25,\"PicQuality\":1,\"IFrameInterval\":50,\"VideoH264Profile\":0},"
                + "\"frmVideoEffect\":{\"VideoEffect\":{\"Brigthness\":50,\"Contrast\":50,\"Hue\":50,\"Saturation\":50}},"
                + "\"frmAudioPara\":{\"AudioInVol\":5,\"AudioOutVol\":5},"
                + "\"frmOneKeyDriveCfg\":{\"Duration\":10,\"EnableAudio\":0,\"EnableLight\":0},"
                + "\"frmImageCapability\":{\"SupportTWDR\":1,\"SupportLights\":[\"IR\",\"White\"]},"
                + "\"frmVideoParaEx\":{\"MinorMode\":0,\"LightType\":\"IR\",\"IcrLightMode\":0,\"DayNightMode\":{\"DayNightMode\":0}},"
                + "\"frmSingleLineOSD\":{\"OSDLattice\":{\"IsShowOSD\":1,\"IsShowChanName\":1,\"ChanName\":\"door\",\"ChanNameLocation\":2,"
                + "\"TimeLocation\":1,\"OSDType\":0,\"OSDHourType\":0,\"FirstStreamOsdSize\":40,\"SecondStreamOsdSize\":15}}}},"
                + "{\"ip\":\"127.0.0.1\",\"port\":82,\"user\":\"admin\",\"password\":\"123456\",\"serial\":\"I8H0000000009\",\"channels\":4,"
                + "\"params\":{\"frmDevicePara#2\":{\"DeviceTypeString\":\"IPC\",\"SoftwareVersion\":\"V3.0\"}}},"
                + "{\"ip\":\"127.0.0.1\",\"port\":83,\"user\":\"admin\",\"password\":\"123456\",\"serial\":\"I8H0000000010\",\"channels\":1,"
                + "\"params\":{\"frmDevicePara\":{\"DeviceTypeString\":\"ipc_guard_wifi\"}}}]}").getBytes());
        // The seed path travels through a system property, and Seed.reset reloads it. Getting the
        // controller instance here starts it before any test posts to its queue.
        System.setProperty("standin.seed", seed.getAbsolutePath());
        Seed.reset();
        IPDirectConnectionController.getInstance();
    }

    /** Lets the controller's queue run dry and its answers reach the main thread before the next test. */
    @After
    public void restore() throws InterruptedException {
        // Waits at most 40 rounds of 50 ms (about 2 s) for queued tasks to finish, pumping the
        // main looper so their replies are delivered. Then it pauses once more before clearing the
        // seed, so late answers don't land in the next test.
        for (int i = 0; i < 40 && !IPDirectConnectionController.getInstance().messageQueue.isEmpty(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        Thread.sleep(100);
        shadowOf(Looper.getMainLooper()).idle();
        System.clearProperty("standin.seed");
        Seed.reset();
    }

    /**
     * Logs in with I8HAPI.Loginv2 and uses the returned handle as the operator. The device bean is
     * built from JSON by Gson, so fields are set without going through setters. The serial is
     * always I8H0000000001 whatever the port. Channel -1 is passed for whole-device calls and 2
     * for the NVR child query.
     */
    private static I8HDeviceInfo device(int port, int channel, String type) {
        long handle = I8HAPI.Loginv2("127.0.0.1", port, 554, "admin", "123456", new byte[1024]);
        return new Gson().fromJson("{\"operator\":" + handle + ",\"channelNO\":" + channel + ",\"chanNum\":1,\"deviceType\":\"" + type
                + "\",\"isLogin\":1,\"serialNo\":\"I8H0000000001\",\"ip\":\"127.0.0.1\",\"port\":" + port + ",\"userName\":\"admin\"}", I8HDeviceInfo.class);
    }

    /** What the device holds now for a command (a Type 0 read straight from the stand-in). */
    private static JSONObject stored(I8HDeviceInfo device, String command) {
        // Reads into a 64 KiB buffer, and len[0] receives the number of bytes written. Only those
        // bytes are decoded, and the reply's "Data" object is returned. The query always asks for
        // channel 1.
        byte[] out = new byte[65536];
        int[] len = new int[1];
        I8HAPI.TranData(device.getOperator(), command, "{\"Type\":0,\"Ch\":1}".getBytes(), out, len);
        return JSON.parseObject(new String(out, 0, len[0], StandardCharsets.UTF_8)).getJSONObject("Data");
    }

    /**
     * Ten rounds of 50 ms real sleep, each followed by draining the main looper. This gives
     * background work about half a second to post and have its posts run.
     */
    private static void idle() throws InterruptedException {
        for (int i = 0; i < 10; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /**
     * The one-element array is a mutable holder that the lambda can fill. Only the first message
     * with the wanted what is kept, copied with Message.obtain so the test holds its own instance.
     * The caller must register before triggering the request.
     */
    private static Message[] await(String tag, int what) {
        final Message[] reply = new Message[1];
        LiveDataBusController.getInstance().addRegister(tag, msg -> {
            if (msg.what == what && reply[0] == null) reply[0] = Message.obtain(msg);
            return false;
        }, null);
        return reply;
    }

    /**
     * Polls up to 300 times at 50 ms, roughly 15 s, draining the main looper each time. If nothing
     * has arrived by then, assertNotNull fails the test.
     */
    private static Message take(Message[] reply) throws InterruptedException {
        for (int i = 0; i < 300 && reply[0] == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertNotNull(reply[0]);
        return reply[0];
    }

    /**
     * Requires arg1 == 0 as the success status and unwraps the payload from an
     * I8HSettingsRequestBean. Replies that carry an I8HReplayRequsetBean instead are unwrapped
     * directly by the tests.
     */
    private static Object result(Message reply) {
        assertEquals(0, reply.arg1);
        return ((I8HSettingsRequestBean) reply.obj).getResultData();
    }

    @Test
    public void settingsMenuReadsTypeRebootsRestoresRenamesAndDeletes() throws Exception {
        // Channel -1 addresses the device as a whole rather than one channel.
        I8HDeviceInfo device = device(80, -1, "IPC");
        I8hDeviceSetViewModel viewModel = new I8hDeviceSetViewModel();
        Message[] type = await("I8hDeviceSetFragment", 20774);
        viewModel.intiDeviceType(device);
        assertEquals("IPC-Xhr", ((I8HChildDeviceInfoBean) result(take(type))).getDeviceTypeString());
        Message[] reboot = await("I8hDeviceSetFragment", 20517);
        viewModel.deviceReboot(device.getOperator());
        assertEquals(true, ((I8HReplayRequsetBean) take(reboot).obj).getResultData());
        Message[] restore = await("I8hDeviceSetFragment", 20793);
        viewModel.restoreDevice(device, "All");
        assertEquals(0, take(restore).arg1);
        // The restore reply alone doesn't prove the request content, so the stored RestoreType is
        // read back to confirm "All" was sent.
        assertEquals("All", stored(device, "frmDeviceRestore").getString("RestoreType"));
        Message[] factory = await("I8hDeviceSetFragment", 20614);
        viewModel.deviceRestoreDefault(device.getOperator(), 0);
        assertEquals(0, take(factory).arg1);

        IPDirectConnectionController controller = IPDirectConnectionController.getInstance();
        Message[] added = await("I8hAddDeviceFragment", 20483);
        // Logging in by IP, port, RTSP port, name and credentials saves the device and announces
        // it to the add-device tag. The saved bean is then reused for rename and delete.
        assertTrue(controller.loginDevice("", "127.0.0.1", "80", "554", "door", "admin", "123456"));
        I8HDeviceInfo saved = (I8HDeviceInfo) take(added).obj;
        Message[] renamed = await("I8hEditDeviceNickNameFragment", 65545);
        controller.editDeviceName(saved, "porch");
        assertEquals("porch", take(renamed).obj);
        // queryI8HDeviceInfo("0") returns a map keyed by serial, so the rename is checked in the
        // database, not just in the reply.
        assertEquals("porch", DB.getInstance().queryI8HDeviceInfo("0").get("I8H0000000001").getDeviceName());
        controller.deletI8hDeivce(saved);
        // Deleting has to clear both the database row and the controller's in-memory entry.
        assertNull(DB.getInstance().queryI8HDeviceInfo("0").get("I8H0000000001"));
        assertNull(controller.getDeviceInfo("I8H0000000001"));
    }

    @Test
    public void fullRestoreOfAWifiCameraWarnsThatItIsUnbound() throws Exception {
        // The bean says "IPC", but port 83 reports "ipc_guard_wifi". The restore warning therefore
        // depends on the type read from the device, not on the bean.
        I8HDeviceInfo device = device(83, -1, "IPC");
        ActivityController<IpConnectionActivity> screen = Robolectric.buildActivity(IpConnectionActivity.class,
                new Intent().putExtra("FROM_ACTIVITY", 1)).setup();
        IpConnectionActivity activity = screen.get();
        Message[] type = await("I8hDeviceSetFragment", 20774);
        activity.creatDeviceSetFragment(device);
        // Waiting for the type reply before idling lets the menu build its items from the device
        // type.
        take(type);
        idle();
        I8hDeviceSetFragment menu = (I8hDeviceSetFragment) activity.getSupportFragmentManager().findFragmentByTag(I8hDeviceSetFragment.TAG);
        menu.onClick(new DeviceSetItemBean("restore", DeviceSetFragmentHelp.BaseType.fully_restore, 0));
        idle();
        // The confirmation dialog is hosted by the menu's child fragment manager, not the
        // activity's.
        View dialog = menu.getChildFragmentManager().findFragmentByTag(ContextDialogFragment.TAG).getView();
        assertEquals(activity.getString(R.string.restore_all_configuration_data_device_and_actively_unbind_user_relationship),
                ((TextView) dialog.findViewById(R.id.context)).getText().toString());
        screen.pause().stop().destroy();
    }

    @Test
    public void aboutShowsVersionAndNvrChannelInfoComesThroughTheRecorder() throws Exception {
        I8HDeviceInfo device = device(80, -1, "IPC");
        // Builds the request by hand and posts it with addTask instead of going through a view
        // model. Channel -1 and the Type 0 context make it a read of the whole device.
        I8HReplayRequsetBean request = new I8HReplayRequsetBean();
        request.setUserHandler(device.getOperator());
        request.setChannel(-1);
        request.setContext("{\"Type\":0,\"Dev\":1,\"Ch\":1,\"Data\":{}}");
        Message[] about = await("DevcieBaseInfoFragment", 20503);
        IPDirectConnectionController.getInstance().addTask(Message.obtain(null, 20503, request));
        I8HAboutDeviceBean info = (I8HAboutDeviceBean) ((I8HReplayRequsetBean) take(about).obj).getResultData();
        // The version joins the seed's HwVersion ("H1"), a dot and BuildDate from
        // frmGetFactoryInfo.
        assertEquals("H1.20260101", info.getVersion());
        assertEquals("acme", info.getVendor());

        // Port 82 with channel 2 makes the query read the "#2" entry, whose SoftwareVersion is
        // V3.0.
        I8HDeviceInfo nvr = device(82, 2, "NVR");
        Message[] channel = await("I8HDeviceChannelInfoFragment", 20808);
        new I8HDeviceChannelInfoViewModel().getNvrChildDeviceInfo(nvr);
        assertEquals("V3.0", ((NVRChildDeviceInfoBean) result(take(channel))).getSoftwareVersion());
    }

    @Test
    public void timeZoneAndDaylightSavingAreStoredAndReadBack() throws Exception {
        I8HDeviceInfo device = device(80, -1, "IPC");
        I8HDeviceTimeSetPresenter presenter = new I8HDeviceTimeSetPresenter();
        Message[] get = await("I8HDeviceTimeSetFragment", 20787);
        presenter.getTimeSet(device);
        Message first = take(get);
        TimeSetBean time = (TimeSetBean) result(first);
        // One reply carries both beans: the time settings as result data and the daylight-saving
        // settings as request data.
        DaylightSavingTimeBean dst = (DaylightSavingTimeBean) ((I8HSettingsRequestBean) first.obj).getRequestData();
        assertEquals("127.0.0.1", time.getNTPServer());
        // The seed stores Offset as 3600, and it comes back as 60, so seconds are converted to
        // minutes (3600 / 60 = 60).
        assertEquals(60, dst.getOffset());

        // 330 is 5 × 60 + 30 minutes. The write below puts 5 into TimeOffsetHour, and the re-read
        // still reports 330, so the remaining minutes survive as well.
        time.setTimeZone(330);
        dst.setEnable(1);
        Message[] set = await("I8HDeviceTimeSetFragment", 20789);
        presenter.setTimeBean(device, time, dst);
        assertEquals(0, take(set).arg1);
        assertEquals(5, stored(device, "frmNetNtpPara").getIntValue("TimeOffsetHour"));
        Message[] again = await("I8HDeviceTimeSetFragment", 20787);
        presenter.getTimeSet(device);
        Message second = take(again);
        assertEquals(Integer.valueOf(330), ((TimeSetBean) result(second)).getTimeZone());
        DaylightSavingTimeBean read = (DaylightSavingTimeBean) ((I8HSettingsRequestBean) second.obj).getRequestData();
        assertEquals(1, read.getEnable());
        // Comparing the start month confirms the daylight-saving start date makes a full
        // write-and-read round trip.
        assertEquals(dst.getStartDay().getMonth(), read.getStartDay().getMonth());
    }

    @Test
    public void diskInfoFormatAndProgress() throws Exception {
        I8HDeviceInfo device = device(80, -1, "IPC");
        I8HDiskInfoManagePresenter presenter = new I8HDiskInfoManagePresenter();
        Message[] info = await("I8HDiskInfoManageFragment", 20779);
        presenter.getDiskInfo(device);
        DiskParam.DataBean disks = (DiskParam.DataBean) result(take(info));
        // 30000 comes straight from the seed's HDInfoList, so this checks parsing only.
        assertEquals(30000, disks.getHDInfoList().get(0).getCapacity());
        Message[] format = await("I8HDiskInfoManageFragment", 20781);
        presenter.setDiskFormat(device, 0);
        assertEquals(0, take(format).arg1);
        // Formatting disk 0 must reach the device as a FormatList holding just that index.
        assertEquals(Arrays.asList(0), stored(device, "frmHDFormat").getJSONArray("FormatList").toJavaList(Integer.class));
        Message[] progress = await("I8HDiskFormatFragment", 20784);
        new I8HDiskFormatViewModel().getDiskProgress(device);
        DiskFormatProgressBean.DataBean.ProgressListBean done = ((DiskFormatProgressBean.DataBean) result(take(progress))).getProgressList().get(0);
        // The seed already reports progress 100 for disk 0, so this shows the finished state
        // without waiting.
        assertEquals(100, done.getDiskProgress());
    }

    @Test
    public void recordPlanAndWifiRecordingAreStoredAndTheCardFormatted() throws Exception {
        I8HDeviceInfo device = device(80, -1, "IPC");
        I8HVideoSetViewModel plan = new I8HVideoSetViewModel();
        RecordPlanBean bean = new RecordPlanBean();
        bean.setRecordTime(120);
        bean.setPreRecordTime(10);
        bean.setRecordMode(1);
        // RecordSched is passed as a JSON array string ("[1,2]"), not as a list.
        bean.setRecordSched(new JSONArray(Arrays.asList(1, 2)).toString());
        Message[] set = await("I8HVideoSetViewModel", 20596);
        plan.setDeviceRecordingPlan(device, bean);
        assertEquals(0, take(set).arg1);
        Message[] get = await("I8HVideoSetViewModel", 20595);
        // The second argument picks the read; 0 is passed here as the view model expects.
        plan.deviceRecordingPlan(device, 0);
        RecordPlanBean read = (RecordPlanBean) ((I8HReplayRequsetBean) take(get).obj).getResultData();
        assertEquals(120, read.getRecordTime());
        assertEquals(1, read.getRecordMode());

        I8HWifiDeviceVideoManageViewModel manage = new I8HWifiDeviceVideoManageViewModel();
        Message[] wifiSet = await("I8HWifiDeviceVideoManageViewModel", 1048707);
        // Wi-Fi recording takes its mode and schedule as separate arguments. Mode 2 and schedule
        // [7, 8] must both come back unchanged.
        manage.setVideoManage(device, 2, Arrays.asList(7, 8));
        assertEquals(0, take(wifiSet).arg1);
        Message[] wifiGet = await("I8HWifiDeviceVideoManageViewModel", 1048706);
        manage.getVideoManage(device);
        VideoManageBean video = (VideoManageBean) ((I8HReplayRequsetBean) take(wifiGet).obj).getResultData();
        assertEquals(Integer.valueOf(2), video.getData().getRecordMode());
        assertEquals(Arrays.asList(7, 8), video.getData().getRecordSched());
        Message[] format = await("I8HWifiDeviceVideoManageViewModel", 1048708);
        manage.setVideoManageSDFormat(device);
        assertEquals(0, take(format).arg1);
    }

    @Test
    public void encodingIsStoredAndReadBack() throws Exception {
        I8HDeviceInfo device = device(80, -1, "IPC");
        I8HChannelEncodeConfigViewModel viewModel = new I8HChannelEncodeConfigViewModel();
        // onCreat must run before use, and onDestroyView sits in finally so teardown runs even
        // when an assertion fails.
        viewModel.onCreat();
        try {
            AliyunChannelEncodeBean bean = new AliyunChannelEncodeBean();
            bean.setStreamType(0);
            bean.setResolution(3);
            bean.setBitrate(4096);
            bean.setFrameRate(15);
            Message[] set = await("IpConnectionActivity", 65593);
            viewModel.setDeviceEncode(device, bean);
            // This reply goes to the activity's tag, and its arg1 carries 20594 rather than 0, so
            // result() cannot be used to check it.
            assertEquals(20594, take(set).arg1);
            Message[] get = await("I8HChannelEncodeConfigFragment", 65575);
            viewModel.getDeviceEcode(device, 0);
            // The read reply wraps the encoding values in a ChannelEncodeBean. Bitrate, resolution
            // and frame rate are compared with what was written.
            AliyunChannelEncodeBean read = ((ChannelEncodeBean) take(get).obj).getAliyunChannelEncodeBean();
            assertEquals(4096, read.getBitrate());
            assertEquals(3, read.getResolution());
            assertEquals(15, read.getFrameRate());
        } finally {
            viewModel.onDestroyView();
        }
    }

    @Test
    public void imageColourMicrophoneAndDriveSettingsAreStoredAndReadBack() throws Exception {
        I8HDeviceInfo device = device(80, -1, "IPC");
        I8HDeviceImageConfigViewModel image = new I8HDeviceImageConfigViewModel();
        // The "Brigthness" key matches the bean's field and the seed's spelling, so Gson fills it.
        I8HVideoeffectBean effect = new Gson().fromJson("{\"Brigthness\":70,\"Contrast\":40,\"Hue\":30,\"Saturation\":20}", I8HVideoeffectBean.class);
        Message[] setImage = await("I8HDeviceImageConfigFragment", 20805);
        image.setColorInfo(device, effect);
        assertEquals(0, take(setImage).arg1);
        Message[] getImage = await("I8HDeviceImageConfigFragment", 20804);
        image.getColorInfo(device);
        assertEquals(70, ((I8HVideoeffectBean) result(take(getImage))).getBrigthness());

        I8HDeviceSoundConfigViewModel sound = new I8HDeviceSoundConfigViewModel();
        Message[] setSound = await("I8HDeviceSoundConfigFragment", 20796);
        // The microphone setter takes a raw JSON fragment. Only AudioInVol is sent, and 9 must
        // come back.
        sound.setMicrophoneVolume(device, "{\"AudioInVol\":9}");
        assertEquals(0, take(setSound).arg1);
        Message[] getSound = await("I8HDeviceSoundConfigFragment", 20795);
        sound.getMicrophoneVolume(device);
        assertEquals(Integer.valueOf(9), ((MicrophoneVolumeBean) result(take(getSound))).getAudioInVol());

        I8HDriveSetViewModel drive = new I8HDriveSetViewModel();
        // Duration, EnableAudio and EnableLight use the same keys as frmOneKeyDriveCfg in the
        // seed.
        DriveSetBean driveSet = new Gson().fromJson("{\"Duration\":30,\"EnableAudio\":1,\"EnableLight\":1}", DriveSetBean.class);
        Message[] setDrive = await("I8HDriveSetFragment", 20807);
        drive.setDriveSetBean(device, driveSet);
        assertEquals(0, take(setDrive).arg1);
        Message[] getDrive = await("I8HDriveSetFragment", 20806);
        drive.getDriveSetBean(device);
        DriveSetBean read = (DriveSetBean) result(take(getDrive));
        assertEquals(30, read.getDuration());
        assertEquals(1, read.getEnableLight());
    }

    @Test
    public void lightingIsStoredAndReadBack() throws Exception {
        I8HDeviceInfo device = device(80, -1, "IPC");
        I8HDeviceLightingConfigViewModel viewModel = new I8HDeviceLightingConfigViewModel();
        Message[] set = await("I8HDeviceLightingConfigFragment", 20802);
        // The lighting setter takes an org.json object. The mode and the nested day-night block
        // are written together.
        viewModel.setLightConfig(device, new org.json.JSONObject("{\"IcrLightMode\":2,\"DayNightMode\":{\"DayNightMode\":1,\"Delay\":5}}"));
        assertEquals(0, take(set).arg1);
        Message[] get = await("I8HDeviceLightingConfigFragment", 20800);
        viewModel.getLightConfig(device);
        LightConfigResultBean light = (LightConfigResultBean) result(take(get));
        // SupportLights comes from the seed's frmImageCapability, while the modes come from what
        // was just written. The read therefore combines both commands.
        assertEquals(Arrays.asList("IR", "White"), light.getSupportLights());
        assertEquals(2, light.getIcrLightMode());
        assertEquals(Integer.valueOf(1), light.getDayNightMode().getDayNightMode());
        // LightType is not written here, so its non-empty value comes from the seed ("IR").
        assertFalse(light.getLightType().isEmpty());
    }

    @Test
    public void recordPlanScreenOffersThePreRecordTimes() throws Exception {
        I8HDeviceInfo device = device(80, -1, "IPC");
        ActivityController<IpConnectionActivity> screen = Robolectric.buildActivity(IpConnectionActivity.class,
                new Intent().putExtra("FROM_ACTIVITY", 1)).setup();
        IpConnectionActivity activity = screen.get();
        activity.creatDeviceSetFragment(device);
        idle();
        I8hDeviceSetFragment menu = (I8hDeviceSetFragment) activity.getSupportFragmentManager().findFragmentByTag(I8hDeviceSetFragment.TAG);
        // Registered under the video-set fragment's tag before it is created, because creating it
        // triggers the plan read.
        Message[] plan = await("DeviceConfigVideoSetFragment", 20595);
        menu.createVideoSetFragment();
        // The plan reply has to arrive before the row is clicked so the screen is filled in.
        take(plan);
        idle();
        Fragment videoSet = menu.getChildFragmentManager().findFragmentByTag("DeviceConfigVideoSetFragment");
        videoSet.getView().findViewById(R.id.channel_video_set_layout_prerecord_time_cl).performClick();
        idle();
        assertNotNull(videoSet.getChildFragmentManager().findFragmentByTag("StandardTypeSelectFragment"));
        screen.pause().stop().destroy();
    }

    @Test
    public void osdTitleIsSavedAsABitmapLattice() throws Exception {
        I8HDeviceInfo device = device(80, -1, "IPC");
        ActivityController<IpConnectionActivity> screen = Robolectric.buildActivity(IpConnectionActivity.class,
                new Intent().putExtra("FROM_ACTIVITY", 1)).setup();
        IpConnectionActivity activity = screen.get();
        activity.creatDeviceSetFragment(device);
        idle();
        I8hDeviceSetFragment menu = (I8hDeviceSetFragment) activity.getSupportFragmentManager().findFragmentByTag(I8hDeviceSetFragment.TAG);
        Message[] read = await("I8HDeviceOsdConfigFragment", 20775);
        // Opening OSD from the menu triggers the OSD read, whose reply must succeed before the
        // fragment is looked for.
        menu.onClick(new DeviceSetItemBean("OSD", DeviceSetFragmentHelp.BaseType.osd_set, 0));
        assertEquals(0, take(read).arg1);
        idle();
        Fragment osd = activity.getSupportFragmentManager().findFragmentByTag(I8HDeviceOsdConfigFragment.TAG);
        // The OSD screen may be attached to the activity or to the menu's child manager, so both
        // are searched.
        if (osd == null) osd = menu.getChildFragmentManager().findFragmentByTag(I8HDeviceOsdConfigFragment.TAG);
        // A bare View with id tv_right is enough for onSingleClick, which picks the save action by
        // view id.
        View save = new View(activity);
        save.setId(R.id.tv_right);
        ((I8HDeviceOsdConfigFragment) osd).contextContext.set("North gate");
        Message[] saved = await("I8HDeviceOsdConfigFragment", 20778);
        ((I8HDeviceOsdConfigFragment) osd).onSingleClick(save);
        assertEquals(0, take(saved).arg1);
        idle();
        JSONObject lattice = stored(device, "frmSingleLineOSD").getJSONObject("OSDLattice");
        // The title is saved under the lattice's "Text" key. The re-read below reports it back as
        // the channel name.
        assertEquals("North gate", lattice.getString("Text"));
        Message[] reread = await("I8HDeviceOsdConfigFragment", 20775);
        new I8HDeviceOsdConfigViewModel().getOSDInfo(device);
        assertEquals("North gate", ((IpcOSDBean) result(take(reread))).getChanName());
        JSONObject main = lattice.getJSONObject("Main");
        assertTrue(main.getIntValue("Width") > 0);
        // The main-stream bitmap must have a positive width, and its declared BytesLength must
        // equal the decoded Base64 byte count.
        assertEquals(main.getIntValue("BytesLength"), Base64.decode(main.getString("BytesArray"), Base64.NO_WRAP).length);
        screen.pause().stop().destroy();
    }
}
