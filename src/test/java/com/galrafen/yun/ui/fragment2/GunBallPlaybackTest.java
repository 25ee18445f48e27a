/*
 * Opens SD-card playback for a gun-ball device and checks that both lens players start, that full
 * screen reshapes the layout, and that a snapshot writes a readable image. The single test seeds
 * one minute-long recording on the ball lens, adds the gun-ball to DeviceListController and
 * fetches its lenses before building MainAcitivty. It then enters playback through the activity's
 * device-list entry. waitFor polls the main looper until a condition holds. card and player reach
 * BallRemoteRecordFragment and its private VideoPlayHelper2 fields by reflection. Teardown shuts
 * the activity down only if one was built, then undoes the shared controller, property and seed
 * state.
 */
package com.galrafen.yun.ui.fragment2;

import static com.galrafen.yun.JobTestSupport.idleSeconds;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;

import com.galrafen.yun.R;
import com.galrafen.yun.bean.DeviceInfoBean;
import com.galrafen.yun.bean.UserInfoBean;
import com.galrafen.yun.controller.DeviceListController;
import com.galrafen.yun.controller.UserInfoController;
import com.galrafen.yun.databinding.BallRemoteRecordLayoutBinding;
import com.galrafen.yun.ui.activity.MainAcitivty;
import com.galrafen.yun.view.PlayView.VideoPlayHelper2;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Calendar;

import javax.imageio.ImageIO;

import standin.AliyunCloud;
import standin.Seed;

/** A gun-ball's SD-card playback plays both lenses, goes full screen and takes a snapshot. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class GunBallPlaybackTest {

    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Kept so teardown can pause, stop and destroy the activity; it stays null if the test failed
     * before building it.
     */
    private ActivityController<MainAcitivty> activity;
    private MainAcitivty main;

    @After
    public void close() throws Exception {
        if (activity != null) {
            // Gives pending work a second before the activity goes down, then drains whatever the
            // shutdown posted to the main looper.
            idleSeconds(1);
            activity.pause().stop().destroy();
            shadowOf(Looper.getMainLooper()).idle();
        }
        DeviceListController.getInstance().removeDeviceInfoBeanNoSendMessage("iot-gb-1");
        UserInfoController.getInstance().setUserInfoBean(null);
        for (String p : new String[]{"standin.seed", "app.product.types"}) System.clearProperty(p);
        Seed.reset();
        AliyunCloud.reset();
    }

    @Test
    public void bothLensesPlayGoFullScreenAndSnapshot() throws Exception {
        // Today's local midnight in seconds plus 3600 puts the recording's start at 01:00. With
        // midnight at M seconds, begin is M+3600 and the seeded end is M+3660.
        Calendar c = Calendar.getInstance();
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        long begin = c.getTimeInMillis() / 1000 + 3600;
        File seed = File.createTempFile("seed", ".json");
        // Only the ball lens carries service answers: a month query result and a time list holding
        // the one Type 0 recording.
        Files.write(seed.toPath(), ("{\"devices\":[{\"iotId\":\"iot-gb-1\",\"productKey\":\"pkGB\",\"deviceName\":\"GB001\",\"owned\":1,\"status\":1},"
                + "{\"iotId\":\"iot-gb-ball\",\"productKey\":\"pkLENS\",\"deviceName\":\"GB001-CH1\",\"parentIotId\":\"iot-gb-1\",\"status\":1,"
                + "\"services\":{\"QueryRecordByMonth\":{\"QueryResult\":3},\"QueryRecordTimeList\":{\"TimeList\":[{\"BeginTime\":" + begin
                + ",\"EndTime\":" + (begin + 60) + ",\"Type\":0}]}}},"
                + "{\"iotId\":\"iot-gb-gun\",\"productKey\":\"pkLENS\",\"deviceName\":\"GB001-CH2\",\"parentIotId\":\"iot-gb-1\",\"status\":1}]}").getBytes());
        System.setProperty("standin.seed", seed.getAbsolutePath());
        System.setProperty("app.product.types", "pkGB=DEVICE_TYPE_IPC_GUN_BALL_WIFI");
        Seed.reset();
        AliyunCloud.reset();
        // Only a user id is set; this test starts no account server.
        UserInfoBean user = new UserInfoBean();
        user.setUserId("u1");
        UserInfoController.getInstance().setUserInfoBean(user);
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO, Manifest.permission.READ_MEDIA_AUDIO,
                Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED);
        // The device is added by hand, and its lenses are requested before the activity exists, so
        // playback finds them already known.
        DeviceInfoBean gunBall = new DeviceInfoBean();
        gunBall.setDeviceId("iot-gb-1");
        gunBall.setDeviceName("GB001");
        gunBall.setProductKey("pkGB");
        gunBall.setStatus(1);
        gunBall.setOwned(1);
        DeviceListController.getInstance().addDeviceInfoBean(gunBall);
        DeviceListController.getInstance().getChildDevice(gunBall);
        // getChildDevice's result is not awaited inline, so the test polls until the lenses of
        // iot-gb-1 can be read.
        waitFor(() -> DeviceListController.getInstance().getChildDeviceInfoBean("iot-gb-1") != null, "the lenses");
        activity = Robolectric.buildActivity(MainAcitivty.class, new Intent(app, MainAcitivty.class)
                .putExtra("home.activiyt.show.fragment.tag", 12289)).setup();
        main = activity.get();

        assertTrue(main.enterMediaPlayVideoNewFragmentFromDeviceList(gunBall));
        // Both players must reach PREPARE_PLAY. card() is checked first, so player() is never
        // called on a null card.
        waitFor(() -> card() != null && player("videoPlayHelper").getPlayStatus() == VideoPlayHelper2.PlayStatus.PREPARE_PLAY
                && player("videoPlayHelper2").getPlayStatus() == VideoPlayHelper2.PlayStatus.PREPARE_PLAY, "both lenses playing");
        assertEquals("iot-gb-gun", player("videoPlayHelper2").getIotid());
        BallRemoteRecordLayoutBinding b = card().getViewDataBinding();

        click(b.fullScreen);
        // Full screen must collapse video_cl's height to 0 and pin the time rule's bottom to
        // video_cl's bottom.
        assertEquals(0, b.videoCl.getLayoutParams().height);
        assertEquals(R.id.video_cl, ((ConstraintLayout.LayoutParams) b.timeRule.getLayoutParams()).bottomToBottom);

        click(b.shotLand);
        // The thumbnail becoming visible marks the snapshot as done. ImageIO.read returns null for
        // a file it cannot decode, which assertNotNull rejects.
        waitFor(() -> b.showshot.getVisibility() == View.VISIBLE, "the snapshot's thumbnail");
        Field path = BallRemoteRecordFragment.class.getDeclaredField("screenCapturePath");
        path.setAccessible(true);
        assertNotNull(ImageIO.read(new File((String) path.get(card()))));
    }

    /**
     * Returns null until R.id.home holds a RemoteRecordBaseFragment with a view whose video_cl
     * child is a BallRemoteRecordFragment with a view. This lets waitFor call it while the screens
     * are still loading.
     */
    private BallRemoteRecordFragment card() {
        Fragment home = main.getSupportFragmentManager().findFragmentById(R.id.home);
        if (!(home instanceof RemoteRecordBaseFragment) || home.getView() == null) return null;
        Fragment f = home.getChildFragmentManager().findFragmentById(R.id.video_cl);
        return f instanceof BallRemoteRecordFragment && f.getView() != null ? (BallRemoteRecordFragment) f : null;
    }

    /**
     * Reads a private player field from the current card; callers must first make sure card() is
     * not null.
     */
    private VideoPlayHelper2 player(String name) throws Exception {
        Field f = BallRemoteRecordFragment.class.getDeclaredField(name);
        f.setAccessible(true);
        return (VideoPlayHelper2) f.get(card());
    }

    /**
     * A condition that may throw, so waitFor checks can use reflection.
     */
    private interface Check {
        boolean ok() throws Exception;
    }

    /**
     * Up to 1500 tries, each 20 ms of looper time plus 10 ms of real sleep, so about 30 s of
     * looper time in all. On timeout the error names the wait and the latest toast.
     */
    private static void waitFor(Check done, String what) throws Exception {
        for (int i = 0; i < 1500; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            if (done.ok()) return;
            Thread.sleep(10);
        }
        throw new AssertionError("no " + what + "; toast " + org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
    }

    /** Clicks past the screen's 500 ms (real clock) double-click guard. */
    private static void click(View v) throws InterruptedException {
        Thread.sleep(500);
        v.performClick();
        idleSeconds(1);
    }
}
