/*
 * Verifies that VideoPlayHelper.stopRecord discards a clip shorter than 10 seconds and keeps a
 * longer one. The test writes a one-device seed into the app's files directory, points
 * standin.seed at it and resets Seed. It then prepares and starts live video on a
 * NewMediaPlayLayout before recording. Clip length is driven by idleFor on the main looper, whose
 * clock the class-level Config makes VideoPlayHelper read. forgetSeed clears the property and Seed
 * afterwards.
 */
package com.galrafen.yun.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.galrafen.yun.bean.DeviceInfoBean;
import com.galrafen.yun.view.PlayView.VideoPlayHelper;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.io.FileWriter;
import java.time.Duration;

import standin.Seed;

/**
 * A live-view recording of a playing device is kept only from 10 s on; a shorter clip is deleted.
 */
@RunWith(RobolectricTestRunner.class)
// VideoPlayHelper measures the clip with System.currentTimeMillis; only in an instrumented package does that read
// Robolectric's clock, which idleFor advances.
@Config(instrumentedPackages = "com.galrafen.yun.view.PlayView")
public class LocalRecordingLengthTest {

    @After
    public void forgetSeed() {
        System.clearProperty("standin.seed");
        Seed.reset();
    }

    @Test
    public void aClipUnderTenSecondsIsDeletedALongerOneKept() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        File seed = new File(app.getFilesDir(), "seed.json");
        try (FileWriter out = new FileWriter(seed)) {
            out.write("{\"devices\":[{\"iotId\":\"iot-cam-1\",\"productKey\":\"pk1\",\"deviceName\":\"CAM001\",\"status\":1,\"owned\":1}]}");
        }
        System.setProperty("standin.seed", seed.getAbsolutePath());
        Seed.reset();

        NewMediaPlayLayout pane = new NewMediaPlayLayout(app);
        VideoPlayHelper helper = new VideoPlayHelper(app);
        helper.setTextureView(pane);
        DeviceInfoBean bean = new DeviceInfoBean();
        bean.setDeviceId("iot-cam-1");
        bean.setStatus(1);
        helper.setIotid(bean);
        assertTrue(helper.videoPrepare());
        assertTrue(helper.startVideo());
        // Runs the work that startVideo posted, so playback is under way before the first
        // recording starts.
        shadowOf(Looper.getMainLooper()).idle();

        File shortClip = new File(app.getFilesDir(), "short.mp4");
        assertTrue(helper.startRecord(shortClip.getPath()));
        // 9 s of looper time is under the 10 s minimum, so stopRecord returns an empty string and
        // the file has been removed.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(9));
        assertEquals("", helper.stopRecord());
        assertFalse(shortClip.exists());

        File longClip = new File(app.getFilesDir(), "long.mp4");
        assertTrue(helper.startRecord(longClip.getPath()));
        // 11 s passes the minimum, so stopRecord returns the clip's path and the file holds data.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(11));
        assertEquals(longClip.getPath(), helper.stopRecord());
        assertTrue(longClip.length() > 0);
    }
}
