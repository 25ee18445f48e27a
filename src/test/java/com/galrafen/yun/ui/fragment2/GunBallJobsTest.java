/*
 * Exercises the gun-ball preview screen against seeded cloud data: a plain camera and a gun-ball
 * owned by user u1, whose ball (CH1) and gun (CH2) lenses are child devices. Setup writes the seed
 * to a temp file, maps product keys to device types through a system property, resets Seed and
 * AliyunCloud, and starts the account server. It then sets the user, opens the device list, lays
 * out its RecyclerView so the cards exist, and clicks the gun-ball card's play button to reach
 * PreviewGunBallFragment. Tests act on that preview and read back private fields by reflection, or
 * the latest device call AliyunCloud recorded, found with last. A private idle advances the main
 * looper in 50 ms steps.
 */
package com.galrafen.yun.ui.fragment2;

import static com.galrafen.yun.JobTestSupport.startAccountServer;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.graphics.Rect;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.galrafen.yun.OpenedActivities;
import com.galrafen.yun.R;
import com.galrafen.yun.bean.UserInfoBean;
import com.galrafen.yun.controller.DeviceListController;
import com.galrafen.yun.controller.UserInfoController;
import com.galrafen.yun.other.StringConstantResource;
import com.galrafen.yun.ui.activity.MainAcitivty;
import com.galrafen.yun.util.SharedPreferencesUtils;
import com.galrafen.yun.view.PlayView.VideoPlayHelper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Map;

import standin.AccountServer;
import standin.AliyunCloud;
import standin.Seed;

/** A gun-ball card plays its ball and gun lenses; a second tap on the gun picture aims the ball there; the PTZ panel opens; calibration steps go to the ball. */
@RunWith(RobolectricTestRunner.class)
public class GunBallJobsTest {

    private final OpenedActivities opened = new OpenedActivities();

    /**
     * Set at the end of setup; every test starts from this preview.
     */
    private PreviewGunBallFragment preview;

    private AccountServer server;

    @Before
    public void openGunBall() throws Exception {
        // The lens devices point at iot-gb-1 through parentIotId, and the vendor server lists both
        // owned devices under u1. The file's path is handed over through standin.seed.
        File seed = File.createTempFile("seed", ".json");
        Files.write(seed.toPath(), ("{\"devices\":[{\"iotId\":\"iot-cam-1\",\"productKey\":\"pkCAM\",\"deviceName\":\"CAM001\",\"status\":1,\"owned\":1},"
                + "{\"iotId\":\"iot-gb-1\",\"productKey\":\"pkGB\",\"deviceName\":\"GB001\",\"status\":1,\"owned\":1},"
                + "{\"iotId\":\"iot-gb-ball\",\"productKey\":\"pkLENS\",\"deviceName\":\"GB001-CH1\",\"parentIotId\":\"iot-gb-1\",\"status\":1},"
                + "{\"iotId\":\"iot-gb-gun\",\"productKey\":\"pkLENS\",\"deviceName\":\"GB001-CH2\",\"parentIotId\":\"iot-gb-1\",\"status\":1}],"
                + "\"vendorServer\":{\"users\":[{\"account\":\"13800000000\",\"userId\":\"u1\",\"token\":\"t1\"}],"
                + "\"devices\":{\"u1\":[{\"iotId\":\"iot-cam-1\"},{\"iotId\":\"iot-gb-1\"}]}}}").getBytes());
        System.setProperty("standin.seed", seed.getAbsolutePath());
        // Only pkCAM and pkGB get device types; the pkLENS lenses are left unmapped.
        System.setProperty("app.product.types", "pkCAM=DEVICE_TYPE_IPC,pkGB=DEVICE_TYPE_IPC_GUN_BALL_WIFI");
        Seed.reset();
        AliyunCloud.reset();
        server = startAccountServer();
        // The user is set directly, with the same id, token and account as the seeded vendor user,
        // instead of logging in through the UI.
        UserInfoBean user = new UserInfoBean();
        user.setUserId("u1");
        user.setToken("t1");
        user.setAccount("13800000000");
        UserInfoController.getInstance().setUserInfoBean(user);
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // The device list, then the gun-ball card's play button (its lenses are fetched first).
        MainAcitivty main = opened.build(MainAcitivty.class, new Intent(app, MainAcitivty.class)
                .putExtra("home.activiyt.show.fragment.tag", 12293)).setup().get();
        DeviceListNewFragment page = null;
        RecyclerView cards = null;
        // On each turn, looks for the DeviceListNewFragment among the home fragment's children and
        // measures and lays out its RecyclerView at exactly 1080x1920, so that card views get
        // created. The loop ends once at least two cards exist, or after 600 turns.
        for (int i = 0; i < 600 && (cards == null || cards.getChildCount() < 2); i++) {
            idle(50);
            for (Fragment f : main.getSupportFragmentManager().findFragmentById(R.id.home).getChildFragmentManager().getFragments()) {
                if (f instanceof DeviceListNewFragment && f.getView() != null) {
                    page = (DeviceListNewFragment) f;
                    cards = f.getView().findViewById(R.id.rv);
                    cards.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
                    cards.layout(0, 0, 1080, 1920);
                }
            }
        }
        // Index 1 is the second card, which the loop above waited for; the gun-ball's
        // DeviceInfoBean from DeviceListController goes in as the click's data.
        page.onClick(cards.getChildAt(1).findViewById(R.id.play), DeviceListController.getInstance().getDeviceInfoBean("iot-gb-1"));
        // Waits up to 300 steps of 50 ms for the preview to take R.id.home, then idles 2 s more
        // before any test reads its panes.
        for (int i = 0; i < 300 && !(main.getSupportFragmentManager().findFragmentById(R.id.home) instanceof PreviewGunBallFragment); i++) idle(50);
        idle(2000);
        preview = (PreviewGunBallFragment) main.getSupportFragmentManager().findFragmentById(R.id.home);
    }

    @After
    public void forget() {
        // Restores disk_space to 50, undoing the larger value the free-space test stores.
        SharedPreferencesUtils.setSharedPreferencesDataString(StringConstantResource.SHAREDPREFERENCES_NAME, "disk_space", "50");
        opened.destroy();
        server.stop();
        System.clearProperty("app.server.url");
        // Removes both seeded devices from the DeviceListController instance, so the next test's
        // list does not start with them.
        DeviceListController.getInstance().removeDeviceInfoBeanNoSendMessage("iot-cam-1");
        DeviceListController.getInstance().removeDeviceInfoBeanNoSendMessage("iot-gb-1");
        UserInfoController.getInstance().setUserInfoBean(null);
        System.clearProperty("app.product.types");
        System.clearProperty("standin.seed");
        Seed.reset();
        AliyunCloud.reset();
    }

    @Test
    public void bothLensesPlayAndASecondTapAimsTheBall() throws Exception {
        assertEquals("iot-gb-ball", pane(0).getIotid());
        assertEquals("iot-gb-gun", pane(1).getIotid());
        assertEquals(VideoPlayHelper.PlayStatus.PREPARE_PLAY, pane(1).getPlayStatus());
        View gun = preview.getView().findViewById(R.id.mediaplaylayoutvideo2);
        // Each pane names its lens, at the pane's foot.
        ViewGroup panes = preview.getView().findViewById(R.id.video_cl);
        assertEquals(preview.getString(R.string.ball), ((TextView) panes.getChildAt(2)).getText().toString());
        assertEquals(preview.getString(R.string.gun), ((TextView) panes.getChildAt(3)).getText().toString());
        assertEquals(gun.getBottom(), panes.getChildAt(3).getBottom());
        // videoWidth is private, so it is read by reflection; half of it gives the tap's x, and
        // half the gun view's height gives its y, the centre of the gun picture.
        Field width = PreviewGunBallFragment.class.getDeclaredField("videoWidth");
        width.setAccessible(true);
        float x = width.getInt(preview) / 2f, y = gun.getHeight() / 2f;
        // Two down/up pairs are dispatched straight to the gun view, each followed by 200 ms of
        // looper time, so both taps land on the same spot.
        for (int tap = 0; tap < 2; tap++) {
            touch(gun, MotionEvent.ACTION_DOWN, x, y);
            touch(gun, MotionEvent.ACTION_UP, x, y);
            idle(200);
        }
        // The newest PointMove call must target the ball lens with the tap given as a fraction of
        // the picture. A centre tap gives about 0.5 on each axis (within 0.01 on x and 0.1 on y).
        JSONObject point = last("PointMove");
        assertEquals("iot-gb-ball", point.getString("iotId"));
        assertEquals(0.5, point.getJSONObject("args").getDoubleValue("PointX"), 0.01);
        assertEquals("the gun picture has room: the middle is aimed at", 0.5, point.getJSONObject("args").getDoubleValue("PointY"), 0.1);
    }

    @Test
    public void withoutFreeSpaceNothingRecordsAndTheButtonStaysOff() throws Exception {
        SharedPreferencesUtils.setSharedPreferencesDataString(StringConstantResource.SHAREDPREFERENCES_NAME, "disk_space", "4000000000");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED,
                Manifest.permission.READ_MEDIA_AUDIO, Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO);
        preview.getView().findViewById(R.id.video).performClick();
        idle(200);
        // Neither pane may be recording, and the record icon must still be function_video,
        // identified by the resource id its drawable was created from.
        assertFalse(pane(0).isRecordFlag() || pane(1).isRecordFlag());
        ImageView icon = preview.getView().findViewById(R.id.video).findViewById(R.id.icon);
        assertEquals(R.mipmap.function_video, shadowOf(icon.getBackground()).getCreatedFromResId());
    }

    @Test
    public void thePtzPanelOpens() throws Exception {
        preview.getView().findViewById(R.id.ptz).performClick();
        idle(1000);
        // The PTZ panel is expected as the preview's child fragment in R.id.fl.
        assertTrue(preview.getChildFragmentManager().findFragmentById(R.id.fl) instanceof PtzNewFragment);
    }

    /**
     * A fixed 360x640 dp xxhdpi screen gives the position checks below one known layout to
     * measure.
     */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    public void calibrationStepsAreSentToTheDevice() throws Exception {
        preview.getView().findViewById(R.id.calibration).performClick();
        idle(1000);
        // The calibration panel is found by its tag, not by a container id.
        View panel = preview.getChildFragmentManager().findFragmentByTag("CalibrationFragment").getView();
        View add = panel.findViewById(R.id.tvAddCalibration);
        // The two points and the lens mark are shown, each in its own place.
        int[] point2 = new int[2], point3 = new int[2];
        panel.findViewById(R.id.iv_point2).getLocationInWindow(point2);
        panel.findViewById(R.id.iv_point3).getLocationInWindow(point3);
        assertNotEquals(point2[0], point3[0]);
        assertTrue(panel.findViewById(R.id.cl_point_position2).getHeight() > 0 && panel.findViewById(R.id.cl_point_position3).getHeight() > 0);
        assertTrue(panel.findViewById(R.id.iv_position1).getHeight() > 0);
        // The points lie over the fixed lens's picture, the dome's aim over the dome's picture, and the pictures show through.
        assertNull(panel.getBackground());
        // Every rectangle comes from onScreen, so all the containment and overlap checks compare
        // window coordinates.
        Rect gun = onScreen(preview.getView().findViewById(R.id.mediaplaylayoutvideo2));
        assertTrue(gun.contains(onScreen(panel.findViewById(R.id.iv_point2))) && gun.contains(onScreen(panel.findViewById(R.id.iv_point3))));
        assertTrue(onScreen(preview.getView().findViewById(R.id.mediaplaylayoutvideo1)).contains(onScreen(panel.findViewById(R.id.iv_position1))));
        // Point 2 lies off the Add button; no unseen back/settings strip lies over the pad's up arrow to take its taps.
        assertFalse(Rect.intersects(onScreen(add), onScreen(panel.findViewById(R.id.iv_point2))));
        Rect up = onScreen(panel.findViewById(R.id.ptz_top));
        // A strip fails only if it is both shown and overlapping the up arrow; a hidden strip may
        // overlap freely.
        for (int id : new int[]{R.id.vBack, R.id.vSet}) {
            View strip = panel.findViewById(id);
            assertFalse(strip.isShown() && Rect.intersects(onScreen(strip), up));
        }
        add.performClick();
        idle(500);
        // Each Add click sends LinkCorrection to the ball lens, with PointNo counting up: 1 after
        // the first click, 2 after the second.
        assertEquals("iot-gb-ball", last("LinkCorrection").getString("iotId"));
        assertEquals(1, last("LinkCorrection").getJSONObject("args").getIntValue("PointNo"));
        // Lets 1.1 s of real time pass before the next click; idle by itself adds only 5 ms of
        // real sleep per 50 ms step, for example 50 ms for idle(500).
        Thread.sleep(1100);
        add.performClick();
        idle(500);
        assertEquals(2, last("LinkCorrection").getJSONObject("args").getIntValue("PointNo"));
        Thread.sleep(1100);
        // The panel is looked up by tag again to reach its exit button.
        preview.getChildFragmentManager().findFragmentByTag("CalibrationFragment").getView().findViewById(R.id.tvExitCalibration).performClick();
        idle(1000);
        // Exit must send a LinkCorrection of Type 3 and remove the panel from the child fragments.
        assertEquals(3, last("LinkCorrection").getJSONObject("args").getIntValue("Type"));
        assertNull("exit closes the calibration", preview.getChildFragmentManager().findFragmentByTag("CalibrationFragment"));
    }

    /**
     * Down and up share one timestamp. x and y are in the view's own coordinates because the event
     * goes straight to dispatchTouchEvent.
     */
    private void touch(View view, int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0));
    }

    /**
     * The view's top-left from getLocationInWindow, plus its width and height. For example, a
     * 100x40 view at (20, 300) gives Rect(20, 300, 120, 340).
     */
    private static Rect onScreen(View v) {
        int[] at = new int[2];
        v.getLocationInWindow(at);
        return new Rect(at[0], at[1], at[0] + v.getWidth(), at[1] + v.getHeight());
    }

    /**
     * Scans AliyunCloud's recorded calls from newest to oldest, so a repeated identifier yields
     * its latest call. If no call matches, the error carries the whole log.
     */
    private static JSONObject last(String identifier) {
        JSONArray calls = AliyunCloud.calls();
        for (int i = calls.size() - 1; i >= 0; i--) {
            if (identifier.equals(calls.getJSONObject(i).getString("identifier"))) return calls.getJSONObject(i);
        }
        throw new AssertionError("no " + identifier + " in " + calls);
    }

    @SuppressWarnings("unchecked")
    private VideoPlayHelper pane(int index) throws Exception {
        Field videoMap = PreviewGunBallFragment.class.getDeclaredField("videoMap");
        videoMap.setAccessible(true);
        return ((Map<Integer, VideoPlayHelper>) videoMap.get(preview)).get(index);
    }

    /**
     * Each step advances the main looper 50 ms and sleeps 5 ms of real time. Integer division
     * drops any remainder below 50: idle(200) is 4 steps, idle(30) is none.
     */
    private static void idle(int ms) throws InterruptedException {
        for (int i = 0; i < ms / 50; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(5);
        }
    }
}
