/*
 * Checks that a PTZ press and its release on PreviewViewModel each come back through CallBack, in
 * the order they were sent, and that the speed passed in reaches the recorded cloud call. The test
 * writes a one-device seed JSON and points the standin.seed property at it. It then resets Seed
 * and AliyunCloud so they read that file. The @After method undoes all three steps, so the next
 * test starts without this device.
 */
package com.galrafen.yun.viewmodel;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.os.Message;

import com.galrafen.yun.request.parcelabledata.ParcelablePoolObject;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.File;
import java.nio.file.Files;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import standin.AliyunCloud;
import standin.Seed;

/** A PTZ press sends PtzControl with the direction, and the release sends the stop (100); the device takes both. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PtzControlTest {

    /**
     * Runs after each test, so a later test sees neither this seed file through the property nor
     * what Seed and AliyunCloud still hold from it.
     */
    @After
    public void forgetSeed() {
        System.clearProperty("standin.seed");
        Seed.reset();
        AliyunCloud.reset();
    }

    @Test
    public void aPressMovesAndTheReleaseStops() throws Exception {
        File seed = File.createTempFile("seed", ".json");
        Files.write(seed.toPath(), "{\"devices\":[{\"iotId\":\"iot-cam-1\",\"productKey\":\"pk1\",\"deviceName\":\"CAM001\",\"status\":1}]}".getBytes());
        System.setProperty("standin.seed", seed.getAbsolutePath());
        // The resets come after the property is set, so the next read goes through this test's
        // file rather than an earlier one.
        Seed.reset();
        AliyunCloud.reset();

        // CallBack may be called off the test thread, so a copy-on-write list is used. Each entry
        // is formatted as "what:arg1:cmd" so that one string comparison checks all three values.
        final List<String> replies = new CopyOnWriteArrayList<>();
        PreviewViewModel model = new PreviewViewModel() {
            @Override
            public void CallBack(Message message) {
                replies.add(message.what + ":" + message.arg1 + ":" + ((ParcelablePoolObject) message.obj).getData().getInt("cmd"));
                super.CallBack(message);
            }
        };
        // The press is sent before the release, and the assertions below expect the replies in
        // that same order. The 7 sent here is the value later read back as Speed.
        model.onRemoteListener("iot-cam-1", 101, 7, 1);
        model.onRemoteListener("iot-cam-1", 100, 7, 1);
        // Polls for up to 80 × 25 ms, about 2 s, and stops early once both replies have arrived.
        for (int i = 0; i < 80 && replies.size() < 2; i++) {
            Thread.sleep(25);
        }

        assertEquals(2, replies.size());
        assertEquals("36:0:101", replies.get(0));
        assertEquals("36:0:100", replies.get(1));
        // Only the first recorded cloud call is inspected: the press, carrying the speed 7.
        assertEquals(7, AliyunCloud.calls().getJSONObject(0).getJSONObject("args").getIntValue("Speed"));
    }
}
