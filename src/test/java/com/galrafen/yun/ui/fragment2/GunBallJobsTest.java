package com.galrafen.yun.ui.fragment2;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.galrafen.yun.OpenedActivities;
import com.galrafen.yun.R;
import com.galrafen.yun.bean.DeviceInfoBean;
import com.galrafen.yun.bean.UserInfoBean;
import com.galrafen.yun.controller.DeviceListController;
import com.galrafen.yun.controller.UserInfoController;
import com.galrafen.yun.ui.activity.MainAcitivty;
import com.galrafen.yun.view.PlayView.VideoPlayHelper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Collections;
import java.util.Map;

import standin.AliyunCloud;
import standin.Seed;

/** M14: a gun-ball plays its ball and gun lenses; a second tap on the gun picture aims the ball there; calibration steps go to the ball. */
@RunWith(RobolectricTestRunner.class)
public class GunBallJobsTest {

    private final OpenedActivities opened = new OpenedActivities();

    private PreviewGunBallFragment preview;

    @Before
    public void openGunBall() throws Exception {
        File seed = File.createTempFile("seed", ".json");
        Files.write(seed.toPath(), ("{\"devices\":[{\"iotId\":\"iot-gb-1\",\"productKey\":\"pkGB\",\"deviceName\":\"GB001\",\"status\":1},"
                + "{\"iotId\":\"iot-gb-ball\",\"productKey\":\"pkLENS\",\"deviceName\":\"GB001-CH1\",\"parentIotId\":\"iot-gb-1\",\"status\":1},"
                + "{\"iotId\":\"iot-gb-gun\",\"productKey\":\"pkLENS\",\"deviceName\":\"GB001-CH2\",\"parentIotId\":\"iot-gb-1\",\"status\":1}]}").getBytes());
        System.setProperty("standin.seed", seed.getAbsolutePath());
        System.setProperty("app.product.types", "pkGB=DEVICE_TYPE_IPC_GUN_BALL_WIFI");
        Seed.reset();
        AliyunCloud.reset();
        UserInfoBean user = new UserInfoBean();
        user.setUserId("u1");
        UserInfoController.getInstance().setUserInfoBean(user);
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        DeviceInfoBean gunBall = new DeviceInfoBean();
        gunBall.setDeviceId("iot-gb-1");
        gunBall.setDeviceName("GB001");
        gunBall.setProductKey("pkGB");
        gunBall.setStatus(1);
        DeviceListController.getInstance().addDeviceInfoBean(gunBall);
        DeviceListController.getInstance().getChildDevice(gunBall);
        for (int i = 0; i < 100 && DeviceListController.getInstance().getChildDeviceInfoBean("iot-gb-1") == null; i++) idle(50);
        MainAcitivty main = opened.build(MainAcitivty.class, new Intent(app, MainAcitivty.class)
                .putExtra("home.activiyt.show.fragment.tag", 12289)).setup().get();
        main.enterNewMediaPlay(gunBall, PreviewFragment.EnterDeviceType.ENTER_TYPE_IPC, Collections.singletonList(gunBall));
        idle(2000);
        preview = (PreviewGunBallFragment) main.getSupportFragmentManager().findFragmentById(R.id.home);
    }

    @After
    public void forget() {
        opened.destroy();
        DeviceListController.getInstance().removeDeviceInfoBeanNoSendMessage("iot-gb-1");
        UserInfoController.getInstance().setUserInfoBean(null);
        System.clearProperty("app.product.types");
        System.clearProperty("standin.seed");
        Seed.reset();
        AliyunCloud.reset();
    }

    @Test
    public void m14BothLensesPlayAndASecondTapAimsTheBall() throws Exception {
        assertEquals("iot-gb-ball", pane(0).getIotid());
        assertEquals("iot-gb-gun", pane(1).getIotid());
        assertEquals(VideoPlayHelper.PlayStatus.PREPARE_PLAY, pane(1).getPlayStatus());
        View gun = preview.getView().findViewById(R.id.mediaplaylayoutvideo2);
        Field width = PreviewGunBallFragment.class.getDeclaredField("videoWidth");
        width.setAccessible(true);
        float x = width.getInt(preview) / 2f;
        for (int tap = 0; tap < 2; tap++) {
            touch(gun, MotionEvent.ACTION_DOWN, x);
            touch(gun, MotionEvent.ACTION_UP, x);
            idle(200);
        }
        JSONObject point = last("PointMove");
        assertEquals("iot-gb-ball", point.getString("iotId"));
        assertEquals(0.5, point.getJSONObject("args").getDoubleValue("PointX"), 0.01);
    }

    @Test
    public void m14CalibrationStepsAreSentToTheDevice() throws Exception {
        preview.getView().findViewById(R.id.calibration).performClick();
        idle(1000);
        View add = preview.getChildFragmentManager().findFragmentByTag("CalibrationFragment").getView().findViewById(R.id.tvAddCalibration);
        add.performClick();
        idle(500);
        assertEquals("iot-gb-ball", last("LinkCorrection").getString("iotId"));
        assertEquals(1, last("LinkCorrection").getJSONObject("args").getIntValue("PointNo"));
        Thread.sleep(1100);
        add.performClick();
        idle(500);
        assertEquals(2, last("LinkCorrection").getJSONObject("args").getIntValue("PointNo"));
    }

    private void touch(View view, int action, float x) {
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, 100, 0));
    }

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

    private static void idle(int ms) throws InterruptedException {
        for (int i = 0; i < ms / 50; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(5);
        }
    }
}
