/*
 * Drives the PTZ correction screen end to end under Robolectric. A temp JSON seed holding one
 * online device is named by the "standin.seed" property, and Seed and AliyunCloud are reset so
 * they use it. The test builds MainAcitivty, opens the correction screen for that device and
 * clicks the second correction option. The last call AliyunCloud recorded and the latest toast
 * then show the result. forgetSeed undoes each of these steps after every test.
 */
package com.galrafen.yun.ui.fragment2;

import static com.galrafen.yun.JobTestSupport.idleSeconds;
import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Intent;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.galrafen.yun.OpenedActivities;
import com.galrafen.yun.R;
import com.galrafen.yun.bean.DeviceInfoBean;
import com.galrafen.yun.ui.activity.MainAcitivty;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

import standin.AliyunCloud;
import standin.Seed;

/** Settings → advanced → PTZ correction plays the camera and sets the direction mode on the device. */
@RunWith(RobolectricTestRunner.class)
public class PtzCorrectionTest {

    /**
     * Collects the activities built through it so forgetSeed can destroy them.
     */
    private final OpenedActivities opened = new OpenedActivities();

    @After
    public void forgetSeed() {
        opened.destroy();
        // The property is cleared before the resets so later tests do not pick up this test's seed
        // file.
        System.clearProperty("standin.seed");
        Seed.reset();
        AliyunCloud.reset();
    }

    @Test
    public void theCorrectionModeIsSetOnTheDevice() throws Exception {
        File seed = File.createTempFile("seed", ".json");
        Files.write(seed.toPath(), "{\"devices\":[{\"iotId\":\"iot-cam-1\",\"productKey\":\"pk1\",\"deviceName\":\"CAM001\",\"status\":1}]}".getBytes());
        System.setProperty("standin.seed", seed.getAbsolutePath());
        // Reset only after the property is set, so the file written above is the seed in use.
        Seed.reset();
        AliyunCloud.reset();
        Application app = RuntimeEnvironment.getApplication();
        MainAcitivty main = opened.build(MainAcitivty.class, new Intent(app, MainAcitivty.class)
                .putExtra("home.activiyt.show.fragment.tag", 12289)).setup().get();
        DeviceInfoBean bean = new DeviceInfoBean();
        bean.setDeviceId("iot-cam-1");
        bean.setDeviceName("CAM001");
        bean.setStatus(1);
        // The bean's id matches the iotId in the seed, so calls made from the screen address the
        // seeded device.
        main.createDevicePtzCorrection(bean);
        idleSeconds(1);

        // After createDevicePtzCorrection the correction screen is the fragment in R.id.home; the
        // assertions expect tvCorrection2 to send Mode 2.
        main.getSupportFragmentManager().findFragmentById(R.id.home).getView().findViewById(R.id.tvCorrection2).performClick();
        idleSeconds(1);
        JSONArray calls = AliyunCloud.calls();
        // Only the last recorded call is checked, so calls made while the screen was opening do
        // not affect the result.
        JSONObject last = calls.getJSONObject(calls.size() - 1);
        assertEquals("PtzDirectionCfg", last.getString("identifier"));
        assertEquals(2, last.getJSONObject("args").getIntValue("Mode"));
        assertEquals(app.getString(R.string.SET_SUCCESS), ShadowToast.getTextOfLatestToast());
    }
}
