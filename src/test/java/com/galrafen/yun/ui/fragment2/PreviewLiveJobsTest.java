/*
 * Covers the live view and PTZ panel for one camera, iot-cam-1, whose product key is mapped to
 * DEVICE_TYPE_T41_WIFI. openLiveView writes a seed that gives the device one SEI rule frame, a
 * drive duration of 30 and one preset, Door. It signs in u1, subscribes listScreen to messages for
 * DeviceListNewFragment, opens the live view and idles three seconds. Tests press buttons through
 * click, which advances the looper in small steps. They then check the toast, the view tree,
 * private PreviewFragment state read by reflection, or the device state and call log that
 * AliyunCloud keeps. close destroys all opened activities, drops the subscription and cover file,
 * and resets shared preferences, properties and singletons.
 */
package com.galrafen.yun.ui.fragment2;

import static com.galrafen.yun.JobTestSupport.idleSeconds;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import com.galrafen.yun.OpenedActivities;
import com.galrafen.yun.R;
import com.galrafen.yun.bean.DeviceInfoBean;
import com.galrafen.yun.bean.DevicePropertyBean;
import com.galrafen.yun.bean.UserInfoBean;
import com.galrafen.yun.controller.LiveDataBusController;
import com.galrafen.yun.controller.UserInfoController;
import com.galrafen.yun.databinding.PlayVideoNewLayoutBinding;
import com.galrafen.yun.other.StringConstantResource;
import com.galrafen.yun.ui.activity.MainAcitivty;
import com.galrafen.yun.ui.dialog.StandardTypeSelectFragment;
import com.galrafen.yun.util.FileNameUtils;
import com.galrafen.yun.util.SharedPreferencesUtils;
import com.galrafen.yun.bean.struct.SmartFrameModel;
import com.galrafen.yun.view.NewMediaPlayLayout;
import com.galrafen.yun.view.PlayView.VideoPlayHelper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;

import standin.AliyunCloud;
import standin.Seed;

/**
 * Live view opened from the device list (MainAcitivty.enterNewMediaPlay): split, listen, shot, record, cover, labels, smart rules,
 * talk, drive,
 * and its PTZ panel: presets, guard position and cruise.
 */
@RunWith(RobolectricTestRunner.class)
public class PreviewLiveJobsTest {

    /**
     * Records each activity built through it so that close can destroy all of them.
     */
    private final OpenedActivities opened = new OpenedActivities();

    private final Application app = RuntimeEnvironment.getApplication();
    private final List<Message> deviceList = new ArrayList<>();
    /**
     * Each message is stored as a copy made by Message.obtain, so the checks do not depend on the
     * original object after the callback returns.
     */
    private final LiveDataBusController.LiveDataBusCallBack listScreen = msg -> deviceList.add(Message.obtain(msg));
    private PreviewFragment preview;

    @Before
    public void openLiveView() throws Exception {
        // A rule frame (smart I frame): one rule, id 7, two points.
        ByteBuffer rule = ByteBuffer.allocate(40).order(ByteOrder.LITTLE_ENDIAN);
        // Ten 4-byte values fill the 40 bytes allocated: six ints, then four floats that form the
        // points (0.25, 0.5) and (0.75, 0.5), which the smart-rule test reads back.
        rule.putInt(40).putInt(5).putInt(1).putInt(7).putInt(1).putInt(2).putFloat(0.25f).putFloat(0.5f).putFloat(0.75f).putFloat(0.5f);
        File seed = File.createTempFile("seed", ".json");
        // The frame enters the device's sei list as Base64. TransControlv2 holds a drive Duration
        // of 30, which the countdown test counts down from, and a single preset, No 1, titled
        // Door.
        Files.write(seed.toPath(), ("{\"devices\":[{\"iotId\":\"iot-cam-1\",\"productKey\":\"a1O9RaKCB4A\",\"deviceName\":\"CAM001\",\"status\":1,"
                + "\"sei\":[\"" + Base64.getEncoder().encodeToString(rule.array()) + "\"],"
                + "\"services\":{\"TransControlv2\":{\"frmOneKeyDriveCfg\":{\"Duration\":30},"
                + "\"frmIotPresetControl\":{\"presetList\":[{\"No\":1,\"Title\":\"Door\"}]}}}}]}").getBytes());
        System.setProperty("standin.seed", seed.getAbsolutePath());
        Seed.reset();
        AliyunCloud.reset();
        System.setProperty("app.product.types", "a1O9RaKCB4A=DEVICE_TYPE_T41_WIFI");
        UserInfoBean user = new UserInfoBean();
        user.setUserId("u1");
        UserInfoController.getInstance().setUserInfoBean(user);
        // network_type is set true here and back to false in close, so it does not leak into other
        // classes.
        SharedPreferencesUtils.setSharedPreferencesDataBool(StringConstantResource.SHAREDPREFERENCES_NAME, "network_type", true);
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO,
                Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED, Manifest.permission.READ_MEDIA_AUDIO, Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO);
        // The subscription is made before the activity opens so that the cover message sent soon
        // after playback starts is not missed.
        LiveDataBusController.getInstance().addRegister("DeviceListNewFragment", listScreen, null);

        MainAcitivty main = opened.build(MainAcitivty.class, new Intent(app, MainAcitivty.class)
                .putExtra("home.activiyt.show.fragment.tag", 12289)).setup().get();
        DeviceInfoBean bean = new DeviceInfoBean();
        bean.setDeviceId("iot-cam-1");
        bean.setDeviceName("CAM001");
        bean.setProductKey("a1O9RaKCB4A");
        bean.setStatus(1);
        bean.setOwned(1);
        DevicePropertyBean property = new DevicePropertyBean();
        property.setLightType(1);
        property.setSupportCruise(1);
        bean.setDevicePropertyBean(property);
        List<DeviceInfoBean> list = new ArrayList<>();
        list.add(bean);
        main.enterNewMediaPlay(bean, PreviewFragment.EnterDeviceType.ENTER_TYPE_IPC, list);
        // Three seconds let playback start and the first cover shot, taken about a second after
        // playing, be written before any test runs.
        idleSeconds(3);
        preview = (PreviewFragment) main.getSupportFragmentManager().findFragmentById(R.id.home);
    }

    @After
    public void close() {
        opened.destroy();
        LiveDataBusController.getInstance().removeRegister("DeviceListNewFragment", listScreen, null);
        // The cover is removed so that a file left by one test cannot satisfy another test's cover
        // checks.
        File cover = new File(FileNameUtils.containScreenShotCoverFileName("iot-cam-1"));
        if (cover.isFile()) cover.delete();
        SharedPreferencesUtils.setSharedPreferencesDataBool(StringConstantResource.SHAREDPREFERENCES_NAME, "network_type", false);
        // disk_space goes back to "50" because one test raises it to 4000000000.
        SharedPreferencesUtils.setSharedPreferencesDataString(StringConstantResource.SHAREDPREFERENCES_NAME, "disk_space", "50");
        UserInfoController.getInstance().setUserInfoBean(null);
        System.clearProperty("standin.seed");
        System.clearProperty("app.product.types");
        Seed.reset();
        AliyunCloud.reset();
    }

    @Test
    public void listenTurnsTheSoundOnAndOff() throws Exception {
        // Entry 0 of videoMap is the selected pane; getVolume true reads as muted, and each
        // monitor click flips it.
        VideoPlayHelper pane = selectedPane();
        assertTrue("live view starts muted", pane.getVolume());
        click(R.id.monitor);
        assertFalse("listening", pane.getVolume());
        click(R.id.monitor);
        assertTrue("muted again", pane.getVolume());
    }

    @Test
    public void theSplitPanelArrangesFourPanesInAGrid() throws Exception {
        // In the split panel, tv2 is the choice that must show four panes.
        click(R.id.split_screen);
        Fragment split = preview.getChildFragmentManager().findFragmentByTag("PreviewSplitScreenFragment");
        split.getView().findViewById(R.id.device_split_screen_layout_tv2).performClick();
        idleSeconds(1);
        ViewGroup panes = preview.getView().findViewById(R.id.video_cl);
        // video_cl holds 16 pane views. With four showing, panes 0 to 3 are visible at width
        // percent 0.5 each, a 2x2 grid, and the other twelve are gone.
        assertEquals(16, panes.getChildCount());
        for (int i = 0; i < 16; i++) {
            View pane = panes.getChildAt(i);
            assertEquals("pane " + i, i < 4 ? View.VISIBLE : View.GONE, pane.getVisibility());
            if (i < 4) assertEquals(0.5f, ((ConstraintLayout.LayoutParams) pane.getLayoutParams()).matchConstraintPercentWidth, 0.001f);
        }
    }

    @Test
    public void theShotIsSavedAsAJpegAndShownOverTheVideo() throws Exception {
        click(R.id.shot);
        idleSeconds(1);
        assertEquals(app.getString(R.string.screen_shot_success), ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, preview.getView().findViewById(R.id.showshot).getVisibility());
        // screenCapturePath is private to PreviewFragment; a non-null ImageIO.read shows that the
        // saved file decodes as an image.
        Field path = PreviewFragment.class.getDeclaredField("screenCapturePath");
        path.setAccessible(true);
        assertNotNull(ImageIO.read(new File((String) path.get(preview))));
    }

    @Test
    public void withoutFreeSpaceNothingRecordsAndTheButtonStaysOff() throws Exception {
        // With disk_space at 4000000000, the record click must end at the insufficient_disk_space
        // toast. The pane must not record, and the icon must keep its function_video background.
        SharedPreferencesUtils.setSharedPreferencesDataString(StringConstantResource.SHAREDPREFERENCES_NAME, "disk_space", "4000000000");
        click(R.id.video);
        assertTrue(ShadowToast.showedToast(app.getString(R.string.insufficient_disk_space)));
        assertFalse(selectedPane().isRecordFlag());
        ImageView icon = preview.getView().findViewById(R.id.video).findViewById(R.id.icon);
        assertEquals(R.mipmap.function_video, shadowOf(icon.getBackground()).getCreatedFromResId());
    }

    @Test
    public void theDeviceListGetsACoverShot() throws Exception {
        String cover = FileNameUtils.containScreenShotCoverFileName("iot-cam-1");
        // A non-empty name means a cover file exists. The first bus message must have what 65666
        // and carry the device id.
        assertFalse("a cover is taken about a second after playing", cover.isEmpty());
        assertNotNull(ImageIO.read(new File(cover)));
        assertEquals(65666, deviceList.get(0).what);
        assertEquals("iot-cam-1", deviceList.get(0).obj);
    }

    @Test
    public void aNewCoverLeavesTheGroupCoverOfTheDevice() throws Exception {
        // With the device cover deleted and a one-byte group cover written, 61 s of idling lets
        // the next cover be taken; the group file must still be there afterwards.
        assertTrue(new File(FileNameUtils.containScreenShotCoverFileName("iot-cam-1")).delete());
        File group = new File(FileNameUtils.creatScreenShotCoverFileName4Group("iot-cam-1"));
        Files.write(group.toPath(), new byte[]{1});
        idleSeconds(61);
        assertFalse("the next cover is taken", FileNameUtils.containScreenShotCoverFileName("iot-cam-1").isEmpty());
        assertTrue(group.isFile());
        group.delete();
    }

    @Test
    public void thePaneShowsConnectionTypeAndBitrate() {
        // getBinding returns the data binding of pane 1's first child. Its network label must read
        // RELAY and be visible, and 512 kb/s must appear somewhere in the visible texts.
        PlayVideoNewLayoutBinding pane = DataBindingUtil.getBinding(((ViewGroup) preview.getView().findViewById(R.id.mediaplaylayoutvideo1)).getChildAt(0));
        assertEquals("RELAY", pane.tvNetworkType.getText().toString());
        assertEquals(View.VISIBLE, pane.tvNetworkType.getVisibility());
        assertTrue(texts(preview.getView()).contains("512 kb/s"));
    }

    @Test
    public void theSmartRuleToggleDrawsTheRulesTheStreamCarries() throws Exception {
        click(R.id.smart_rlue);
        idleSeconds(2);
        // The draw view keys rules by id, so entry 7 is the seeded rule; its second point must
        // have x 0.75.
        SmartFrameModel drawn = ((NewMediaPlayLayout) preview.getView().findViewById(R.id.mediaplaylayoutvideo1)).getVmjDrawViewT().rulePointsDic.get(7);
        assertEquals(2, drawn.extPointsArr.size());
        assertEquals(0.75f, drawn.extPointsArr.get(1).x, 0.001f);
    }

    @Test
    public void talkOpensTheIntercomAndMutesListening() throws Exception {
        // Listening is switched on first, so a volume reading of true after talk starts shows that
        // talk muted it.
        click(R.id.monitor);
        click(R.id.talk);
        assertEquals(app.getString(R.string.please_start_talking), ShadowToast.getTextOfLatestToast());
        assertTrue("listening is muted while talking", selectedPane().getVolume());
    }

    @Test
    public void driveStartsOnTheDeviceAndCountsDown() throws Exception {
        assertEquals(View.VISIBLE, preview.getView().findViewById(R.id.drive).getVisibility());
        click(R.id.drive);
        // Drive must write Enable 1 into frmOneKeyDriveControl on the device.
        assertEquals(app.getString(R.string.turn_on_expulsion), ShadowToast.getTextOfLatestToast());
        assertEquals(1, AliyunCloud.device("iot-cam-1").getJSONObject("services").getJSONObject("TransControlv2")
                .getJSONObject("frmOneKeyDriveControl").getIntValue("Enable"));
        idleSeconds(2);
        List<String> shown = texts(preview.getView());
        // After 2 s of a 30 s countdown the screen shows 28, or 27 if one more tick landed during
        // the idling.
        assertTrue(shown.toString(), shown.contains("28") || shown.contains("27"));
    }

    @Test
    public void presetsAreListedCalledSavedWithASnapshotAndDeleted() throws Exception {
        PresetFragment presets = (PresetFragment) openPtzTab(R.id.preset_model);
        assertEquals("Door", presets.getList().get(0).getTitle());
        GridView grid = presets.getView().findViewById(R.id.gv);
        // Tapping cell 0, Door, must send a TransControlv2 call whose payload has Type 2 and
        // Data.No 1.
        tap(grid, 0);
        JSONObject call = lastPayload("TransControlv2");
        assertEquals(2, call.getIntValue("Type"));
        assertEquals(1, call.getJSONObject("Data").getIntValue("No"));

        // Cell 1 comes after the only preset. Confirming PresetDialogFragment adds preset No 2,
        // titled with the preset string plus " 2", and saves its snapshot under the cruise file
        // name for u1, iot-cam-1, 2.
        tap(grid, 1);
        DialogFragment confirm = (DialogFragment) preview.getChildFragmentManager().findFragmentByTag("PresetDialogFragment");
        confirm.getDialog().findViewById(R.id.dialog_layout_sure).performClick();
        idleSeconds(1);
        assertEquals(2, presets.getList().size());
        JSONObject saved = presetsOnDevice().getJSONObject(1);
        assertEquals(2, saved.getIntValue("No"));
        assertEquals("the preset is named, not its snapshot's path", app.getString(R.string.preset) + " 2", saved.getString("Title"));
        assertEquals(saved.getString("Title"), ((TextView) grid.getAdapter().getView(1, null, grid).findViewById(R.id.item_ptz2_tv)).getText().toString());
        assertNotNull("the preset keeps its snapshot", ImageIO.read(new File(FileNameUtils.creatScreenShotCruiseFileName("u1", "iot-cam-1", 2))));

        View door = grid.getAdapter().getView(0, null, grid);
        // A long press on Door selects it; delete2 asks through StandardDialogFragment, and after
        // confirming, only preset 2 is left on the device.
        door.findViewById(R.id.item_ptz2_rel).performLongClick();
        presets.getView().findViewById(R.id.delete2).performClick();
        idleSeconds(1);
        DialogFragment sure = (DialogFragment) presets.getChildFragmentManager().findFragmentByTag("StandardDialogFragment");
        sure.getDialog().findViewById(R.id.dialog_layout_sure).performClick();
        idleSeconds(1);
        assertEquals(1, presetsOnDevice().size());
        assertEquals(2, presetsOnDevice().getJSONObject(0).getIntValue("No"));
    }

    @Test
    public void guardPositionAndCruiseAreSetOnTheDevice() throws Exception {
        PresetFragment presets = (PresetFragment) openPtzTab(R.id.preset_model);
        GridView grid = presets.getView().findViewById(R.id.gv);
        // Long-pressing Door and then set_guard opens the time chooser; row 2 must store ResetTime
        // 30 with PresetNo 1 in frmIotHomePositionCfg.
        grid.getAdapter().getView(0, null, grid).findViewById(R.id.item_ptz2_rel).performLongClick();
        presets.getView().findViewById(R.id.set_guard).performClick();
        idleSeconds(1);
        StandardTypeSelectFragment times = (StandardTypeSelectFragment) preview.getActivity().getSupportFragmentManager().findFragmentByTag("StandardTypeSelectionFragment");
        RecyclerView rows = times.getView().findViewById(R.id.rv);
        // Laid out by hand so the chooser's rows exist as child views before getChildAt(2).
        rows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rows.layout(0, 0, 1080, 1920);
        rows.getChildAt(2).findViewById(R.id.tv).performClick();
        idleSeconds(1);
        JSONObject guard = AliyunCloud.device("iot-cam-1").getJSONObject("services").getJSONObject("TransControlv2").getJSONObject("frmIotHomePositionCfg");
        assertEquals(1, guard.getIntValue("PresetNo"));
        assertEquals(30, guard.getIntValue("ResetTime"));

        // On the cruise tab, cell 0 is chosen and rename builds the route. The switch then enables
        // CruiseControl, whose first entry must be preset 1.
        Fragment cruise = openPtzTab(R.id.trajectory_model);
        GridView route = cruise.getView().findViewById(R.id.gv);
        route.getAdapter().getView(0, null, route).performClick();
        cruise.getView().findViewById(R.id.rename).performClick();
        idleSeconds(1);
        assertEquals(app.getString(R.string.trajectory_generated_successfully), ShadowToast.getTextOfLatestToast());
        cruise.getView().findViewById(R.id.person_nvr_sw1).performClick();
        idleSeconds(1);
        JSONObject kept = AliyunCloud.device("iot-cam-1").getJSONObject("services").getJSONObject("CruiseControl");
        assertEquals(1, kept.getIntValue("Enable"));
        assertEquals(1, kept.getJSONArray("List").getJSONObject(0).getIntValue("PresetNo"));
    }

    /** Opens the PTZ panel from the live view and then its tab; the tab's fragment. */
    private Fragment openPtzTab(int tab) throws Exception {
        click(R.id.ptz);
        Fragment ptz = preview.getChildFragmentManager().findFragmentByTag("PtzControlFragment");
        ptz.getView().findViewById(tab).performClick();
        idleSeconds(1);
        // The tab's fragment is whatever the PTZ panel shows in R.id.fl after the tab click and a
        // second of idling.
        return ptz.getChildFragmentManager().findFragmentById(R.id.fl);
    }

    private void tap(GridView grid, int position) throws InterruptedException {
        // getView builds a fresh cell view from the adapter and clicks its item_ptz2_rel, so the
        // grid need not be laid out.
        grid.getAdapter().getView(position, null, grid).findViewById(R.id.item_ptz2_rel).performClick();
        idleSeconds(1);
    }

    /**
     * Walks the AliyunCloud call log from newest to oldest and parses the Payload string of the
     * first call with this identifier; returns null if none matches.
     */
    private static JSONObject lastPayload(String identifier) {
        JSONArray calls = AliyunCloud.calls();
        for (int i = calls.size() - 1; i >= 0; i--) {
            if (identifier.equals(calls.getJSONObject(i).getString("identifier"))) {
                return JSON.parseObject(calls.getJSONObject(i).getJSONObject("args").getString("Payload"));
            }
        }
        return null;
    }

    private static JSONArray presetsOnDevice() {
        // Reads the preset list as the device holds it now, not as the screen shows it.
        return AliyunCloud.device("iot-cam-1").getJSONObject("services").getJSONObject("TransControlv2")
                .getJSONObject("frmIotPresetControl").getJSONArray("presetList");
    }

    @SuppressWarnings("unchecked")
    private VideoPlayHelper selectedPane() throws Exception {
        Field videoMap = PreviewFragment.class.getDeclaredField("videoMap");
        videoMap.setAccessible(true);
        // The cast to Map<Integer, VideoPlayHelper> is unchecked; key 0 is taken as the selected
        // pane.
        return ((Map<Integer, VideoPlayHelper>) videoMap.get(preview)).get(0);
    }

    private void click(int id) throws InterruptedException {
        // Unlike PlaybackScreenTest's click, there is no sleep first. It runs 30 rounds of 20 ms
        // looper time and a 10 ms real sleep, 600 ms of looper time in all, so results posted from
        // other threads get run.
        preview.getView().findViewById(id).performClick();
        for (int i = 0; i < 30; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(10);
        }
    }

    /**
     * Collects texts depth-first. A TextView is kept only if its own visibility is VISIBLE, but
     * the children of a hidden ViewGroup are still visited.
     */
    private static List<String> texts(View v) {
        List<String> out = new ArrayList<>();
        if (v instanceof TextView && v.getVisibility() == View.VISIBLE) out.add(((TextView) v).getText().toString());
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) out.addAll(texts(((ViewGroup) v).getChildAt(i)));
        return out;
    }
}
