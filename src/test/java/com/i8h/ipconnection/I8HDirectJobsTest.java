/*
 * Checks two direct-IP flows against the seeded device at port 80. The first is the five-argument
 * loginDevice, whose answer is posted to the AddWifiConnectionFragment tag. The second is
 * I8HVideoPlayHelper starting that device's stream and reaching PREPARE_PLAY. Before each test, a
 * short stream file and a seed JSON naming it are written to a temp directory, and standin.seed is
 * pointed at the seed.
 */
package com.i8h.ipconnection;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.os.Message;

import com.galrafen.yun.controller.LiveDataBusController;
import com.galrafen.yun.view.SimpleVideoPlayHelper;
import com.i8h.ipconnection.bean.I8HDeviceInfo;
import com.i8h.ipconnection.controller.IPDirectConnectionController;
import com.i8h.ipconnection.view.I8HVideoPlayHelper;
import com.i8h.ipconnection.view.I8hPlayLayout;
import com.i8hsdk.I8H.I8HAPI;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;

import standin.Seed;

/**
 * Direct-IP jobs against the I8H stand-in: Wi-Fi AP login and a live window receiving the stream.
 */
@RunWith(RobolectricTestRunner.class)
public class I8HDirectJobsTest {

    @Before
    public void seed() throws Exception {
        File dir = Files.createTempDirectory("i8h").toFile();
        File stream = new File(dir, "clip.h264");
        // These fixed bytes form the device's stream file, which the seed's "stream" field names
        // by absolute path.
        Files.write(stream.toPath(), new byte[]{0, 0, 0, 1, 0x67, 0x42, 0, 0x1e, (byte) 0x95, (byte) 0xa8,
                0, 0, 0, 1, 0x68, (byte) 0xce, 0x38, (byte) 0x80, 0, 0, 0, 1, 0x65, (byte) 0x88, (byte) 0x84, 0x21});
        File seed = new File(dir, "seed.json");
        Files.write(seed.toPath(), ("{\"i8hDevices\":[{\"ip\":\"127.0.0.1\",\"port\":80,\"user\":\"admin\",\"password\":\"123456\","
                + "\"serial\":\"I8H0000000001\",\"channels\":1,\"stream\":\"" + stream.getAbsolutePath() + "\"}]}").getBytes());
        System.setProperty("standin.seed", seed.getAbsolutePath());
        Seed.reset();
    }

    @Test
    public void wifiApLoginReachesTheWifiScreen() throws Exception {
        final Message[] reply = new Message[1];
        // Captures any message on this tag, with no filter on what. The code is asserted
        // afterwards instead, so a wrong code fails the test rather than timing out.
        LiveDataBusController.getInstance().addRegister("AddWifiConnectionFragment", msg -> {
            reply[0] = Message.obtain(msg);
            return false;
        }, null);
        assertTrue(IPDirectConnectionController.getInstance().loginDevice("127.0.0.1", "80", "554", "admin", "123456"));
        // Waits up to about 15 s, idling the main looper on each pass so the posted answer is
        // delivered.
        for (int i = 0; i < 300 && reply[0] == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertNotNull(reply[0]);
        assertEquals(20752, reply[0].what);
        assertEquals(0, reply[0].arg1);
        assertEquals("I8H0000000001", ((I8HDeviceInfo) reply[0].obj).getSerialNo());
    }

    @Test
    public void liveWindowPlaysTheDeviceStream() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Initialises the API with an empty JSON object before Loginv2, whose handle becomes the
        // device's operator.
        I8HAPI.Initv2("{}");
        I8HDeviceInfo device = new I8HDeviceInfo();
        device.setOperator(I8HAPI.Loginv2("127.0.0.1", 80, 554, "admin", "123456", new byte[1024]));
        device.setSerialNo("I8H0000000001");
        device.setChannelNO(-1);
        I8HVideoPlayHelper helper = new I8HVideoPlayHelper(app);
        helper.setTextureView(new I8hPlayLayout(app));
        helper.setDeviceInfoBean(device);
        assertTrue(helper.startVideo());
        // Polls without idling the main looper, so this passes only if the status reaches
        // PREPARE_PLAY without main-looper tasks running.
        for (int i = 0; i < 300 && helper.getPlayStatus() != SimpleVideoPlayHelper.playStatus.PREPARE_PLAY; i++) {
            Thread.sleep(50);
        }
        assertEquals(SimpleVideoPlayHelper.playStatus.PREPARE_PLAY, helper.getPlayStatus());
        // Status is checked right after release returns, so release must switch it to NO_PALY
        // before it returns.
        helper.release();
        assertEquals(SimpleVideoPlayHelper.playStatus.NO_PALY, helper.getPlayStatus());
    }
}
