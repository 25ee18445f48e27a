/*
 * Plays a seeded online device through a VideoPlayHelper bound to a NewMediaPlayLayout, then
 * checks the status it reaches and a snapshot it takes. playSeededDevice writes a one-device seed
 * to a temp file and registers a listener that records every reported PlayStatus. It then prepares
 * and starts the video and waits for PREPARE_PLAY; both tests depend on that wait. forgetSeed
 * releases the helper and then clears the seed property and Seed.
 */
package com.galrafen.yun.view.PlayView;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.galrafen.yun.bean.DeviceInfoBean;
import com.galrafen.yun.bean.UserInfoBean;
import com.galrafen.yun.controller.UserInfoController;
import com.galrafen.yun.util.FileNameUtils;
import com.galrafen.yun.view.NewMediaPlayLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import javax.imageio.ImageIO;

import standin.Seed;

/** A live pane of an online device plays, and a snapshot of it is a JPEG at the shot path. */
@RunWith(RobolectricTestRunner.class)
public class LiveViewTest {

    /**
     * Every status passed to changePlayStatus, in order of arrival; only the last entry is
     * checked.
     */
    private final List<VideoPlayHelper.PlayStatus> reported = new ArrayList<>();
    private VideoPlayHelper helper;

    @Before
    public void playSeededDevice() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        File seed = File.createTempFile("seed", ".json");
        Files.write(seed.toPath(), "{\"devices\":[{\"iotId\":\"iot-cam-1\",\"productKey\":\"pk1\",\"deviceName\":\"CAM001\",\"status\":1}]}".getBytes());
        System.setProperty("standin.seed", seed.getAbsolutePath());
        Seed.reset();

        NewMediaPlayLayout pane = new NewMediaPlayLayout(app);
        helper = new VideoPlayHelper(app);
        helper.setTextureView(pane);
        helper.setPlayStatusListener(new VideoPlayHelper.PlayStatusListener() {
            @Override
            public void changePlayStatus(String iotId, VideoPlayHelper.PlayStatus playStatus) {
                reported.add(playStatus);
            }

            // Moving between videos and offline help are not exercised here, so these callbacks do
            // nothing.
            @Override
            public void moveVideo(boolean next) {
            }

            @Override
            public void offlineHelp() {
            }

            @Override
            public int getNowScreenSpil() {
                return 1;
            }
        });
        DeviceInfoBean bean = new DeviceInfoBean();
        bean.setDeviceId("iot-cam-1");
        bean.setDeviceName("CAM001");
        bean.setStatus(1);
        helper.setIotid(bean);
        assertTrue(helper.videoPrepare());
        assertTrue(helper.startVideo());
        // Waits at most 40 rounds of 25 ms, about one second. It sleeps so background work can
        // progress and idles the main looper to deliver its posts. If PREPARE_PLAY never comes,
        // the loop just ends and the tests fail on their assertions.
        for (int i = 0; i < 40 && helper.getPlayStatus() != VideoPlayHelper.PlayStatus.PREPARE_PLAY; i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @After
    public void forgetSeed() {
        helper.release();
        System.clearProperty("standin.seed");
        Seed.reset();
    }

    @Test
    public void anOnlineDevicePanePlays() {
        assertEquals(VideoPlayHelper.PlayStatus.PREPARE_PLAY, helper.getPlayStatus());
        // The listener's last report must equal getPlayStatus, so the status was announced and not
        // only stored.
        assertEquals(VideoPlayHelper.PlayStatus.PREPARE_PLAY, reported.get(reported.size() - 1));
    }

    @Test
    public void aSnapshotIsAJpegAtTheShotPath() throws Exception {
        // A user id is set before FileNameUtils builds the shot path, as MediaTabFilesTest also
        // does.
        UserInfoBean user = new UserInfoBean();
        user.setUserId("u1");
        UserInfoController.getInstance().setUserInfoBean(user);
        File shot = new File(FileNameUtils.creatScreenShotFileName("iot-cam-1", "CAM001"));
        assertTrue(helper.screenShot(shot));
        assertTrue(shot.getName().endsWith(".jpg"));
        // ImageIO.read returns null when no reader accepts the bytes, so a non-null result shows
        // the file decodes as an image, not only that it ends in .jpg.
        assertNotNull(ImageIO.read(shot));
    }
}
