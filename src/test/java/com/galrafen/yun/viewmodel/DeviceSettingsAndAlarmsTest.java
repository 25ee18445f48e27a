package com.galrafen.yun.viewmodel;

import com.galrafen.yun.JobTestSupport;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.Message;

import com.galrafen.yun.bean.MinorModeBean;
import com.galrafen.yun.bean.PushMessageBean;
import com.galrafen.yun.controller.LiveDataBusController;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import standin.AliyunCloud;
import standin.Seed;

/** Alarm push switch, video flip, a device's alarm messages (paged), reboot. */
@RunWith(RobolectricTestRunner.class)
public class DeviceSettingsAndAlarmsTest {

    private static final String[] SCREENS = {"AlarmPushSwitchFragment", "DeviceVideoFlipFragment", "AlarmListFragment", "DeviceSettingFragment"};
    private final List<Message> got = new ArrayList<>();
    private final LiveDataBusController.LiveDataBusCallBack screen = msg -> {
        got.add(Message.obtain(msg));
        return false;
    };

    @Before
    public void seed() throws Exception {
        StringBuilder messages = new StringBuilder();
        // 52 messages give one full page of 50 plus a second page of 2. keyIds run k0 to k51, with
        // gmtCreate values one second apart.
        for (int i = 0; i < 52; i++) {
            messages.append(i == 0 ? "" : ",").append("{\"keyId\":\"k").append(i).append("\",\"iotId\":\"iot-cam-1\",\"title\":\"Motion\",\"isRead\":0,")
                    .append("\"gmtCreate\":").append(1700000000000L + i * 1000L).append(",\"extData\":{\"iotId\":\"iot-cam-1\",\"eventId\":\"e").append(i).append("\"}}");
        }
        // The iot-cam-2 message must appear on neither page; alarmMessagesComeBackPaged checks
        // every returned iotId.
        messages.append(",{\"keyId\":\"other\",\"iotId\":\"iot-cam-2\",\"title\":\"Motion\",\"gmtCreate\":1700000000000,\"extData\":{\"iotId\":\"iot-cam-2\"}}");
        JobTestSupport.seed("{\"devices\":["
                + "{\"iotId\":\"iot-cam-1\",\"productKey\":\"pk1\",\"deviceName\":\"CAM001\",\"status\":1,\"properties\":{\"AlarmSwitch\":0},"
                + "\"services\":{\"LightConfig\":{\"MinorMode\":0,\"SupportMinors\":[0,1,2,3]}}},"
                + "{\"iotId\":\"iot-cam-2\",\"productKey\":\"pk1\",\"deviceName\":\"CAM002\",\"status\":1}],"
                + "\"messages\":[" + messages + "]}");
        AliyunCloud.reset();
        for (String tag : SCREENS) LiveDataBusController.getInstance().addRegister(tag, screen, null);
    }

    @After
    public void unseed() {
        for (String tag : SCREENS) LiveDataBusController.getInstance().removeRegister(tag, screen, null);
        System.clearProperty("standin.seed");
        Seed.reset();
        AliyunCloud.reset();
    }

    /** The first message what (with arg1 when arg1 >= 0) that reaches the screens from here on. */
    private Message await(int what, int arg1) throws InterruptedException {
        for (int i = 0; i < 500; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            for (Message m : got) {
                // A negative arg1 matches any arg1, as rebootAnswersSuccess does with -1.
                if (m.what == what && (arg1 < 0 || m.arg1 == arg1)) {
                    // Clears everything received so far, not only the match, so leftover replies
                    // cannot satisfy a later await.
                    got.clear();
                    return m;
                }
            }
            Thread.sleep(10);
        }
        StringBuilder seen = new StringBuilder();
        for (Message m : got) seen.append(m.what).append('/').append(m.arg1).append('/').append(m.obj).append(' ');
        throw new AssertionError("no " + what + "/" + arg1 + " on the screens' bus tags; got " + seen);
    }

    @Test
    public void alarmSwitchIsStoredAndReadBack() throws Exception {
        AlarmPushSwitchViewModel model = new AlarmPushSwitchViewModel();
        model.setAlarmSwitchValue("iot-cam-1", 1);
        await(65593, 1048662);
        // The write is checked in the cloud's stored properties before it is read back through the
        // view model.
        assertEquals(1, AliyunCloud.device("iot-cam-1").getJSONObject("properties").getIntValue("AlarmSwitch"));
        model.getAlarmSwitchValue("iot-cam-1");
        assertEquals(1, await(1048661, 0).obj);
    }

    @Test
    public void flipWriteIsReadBack() throws Exception {
        DeviceVideoFlipViewModel model = new DeviceVideoFlipViewModel();
        // 3 is one of the SupportMinors values seeded for LightConfig; it comes back as the
        // MinorModeBean's minor mode.
        model.setFilp("iot-cam-1", 3);
        await(65593, 20577);
        model.getFilp("iot-cam-1", 1);
        Message read = await(20576, 0);
        assertEquals(3, ((MinorModeBean) read.obj).getMinorMode());
    }

    @Test
    public void alarmMessagesComeBackPaged() throws Exception {
        AlarmListViewModel model = new AlarmListViewModel();
        model.getHistoryMessage("iot-cam-1");
        await(65594, 0);
        // The first request returns only 50 of the 52 messages.
        assertEquals(50, model.getPushMessageList().size());
        // getMoreAlarmMessageData must return true and append the remaining 2, making 52.
        assertTrue(model.getMoreAlarmMessageData("iot-cam-1"));
        await(65609, 0);
        List<PushMessageBean> all = model.getPushMessageList();
        assertEquals(52, all.size());
        for (PushMessageBean bean : all) assertEquals("iot-cam-1", bean.getIotId());
    }

    @Test
    public void rebootAnswersSuccess() throws Exception {
        new DeviceSettingViewModel().resetDevice("iot-cam-1");
        assertEquals(0, await(65598, -1).arg1);
    }
}
