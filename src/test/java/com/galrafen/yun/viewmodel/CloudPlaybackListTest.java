package com.galrafen.yun.viewmodel;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.galrafen.yun.bean.CloudFileBean;
import com.galrafen.yun.view.timebar.TimeRuleView2;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

import standin.AliyunCloud;
import standin.Seed;

/** The cloud tab lists the device's recordings of the day, and only those; its type filter. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CloudPlaybackListTest {

    @After
    public void forgetSeed() {
        System.clearProperty("standin.seed");
        Seed.reset();
        AliyunCloud.reset();
    }

    @Test
    public void theCloudListHoldsTheSeededRecordings() throws Exception {
        File seed = File.createTempFile("seed", ".json");
        // Four recordings are seeded. rec-a and rec-b belong to iot-cam-1 on the queried day,
        // rec-c belongs to iot-cam-2 on the same day, and rec-d belongs to iot-cam-1 on the next
        // day. Only the first two should be listed.
        Files.write(seed.toPath(), ("{\"devices\":[{\"iotId\":\"iot-cam-1\",\"productKey\":\"pk1\",\"deviceName\":\"CAM001\"}],"
                + "\"recordings\":["
                + "{\"iotId\":\"iot-cam-1\",\"fileName\":\"rec-a\",\"beginTime\":\"2026-12-16 08:00:00\",\"endTime\":\"2026-12-16 08:01:00\",\"recordType\":0,\"snapshotUrl\":\"a.jpg\"},"
                + "{\"iotId\":\"iot-cam-1\",\"fileName\":\"rec-b\",\"beginTime\":\"2026-12-16 09:00:00\",\"endTime\":\"2026-12-16 09:02:00\",\"recordType\":2,\"snapshotUrl\":\"b.jpg\"},"
                + "{\"iotId\":\"iot-cam-2\",\"fileName\":\"rec-c\",\"beginTime\":\"2026-12-16 09:30:00\",\"endTime\":\"2026-12-16 09:31:00\",\"recordType\":0,\"snapshotUrl\":\"c.jpg\"},"
                + "{\"iotId\":\"iot-cam-1\",\"fileName\":\"rec-d\",\"beginTime\":\"2026-12-17 09:00:00\",\"endTime\":\"2026-12-17 09:01:00\",\"recordType\":0,\"snapshotUrl\":\"d.jpg\"}]}").getBytes());
        System.setProperty("standin.seed", seed.getAbsolutePath());
        Seed.reset();
        AliyunCloud.reset();

        RemoteRecordYunViewModel model = new RemoteRecordYunViewModel();
        model.getCloudRecordList("iot-cam-1", "2026-12-16 00:00:00", "2026-12-16 23:59:59", 99);
        List<CloudFileBean> list = model.getList();
        // The loop stops once at least two entries are seen; exactly 2 is then asserted, so rec-c
        // or rec-d slipping in still fails the test.
        for (int i = 0; i < 80 && list.size() < 2; i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
            list = model.getList();
        }

        assertEquals(2, list.size());
        // rec-a, which begins an hour before rec-b, is expected first.
        assertEquals("rec-a", list.get(0).getFilename());
        assertEquals("rec-b", list.get(1).getFilename());
    }

    @Test
    public void allRecordingsKeepsTheAlarmClipsAndAlarmKeepsOnlyThem() throws Exception {
        File seed = File.createTempFile("seed", ".json");
        Files.write(seed.toPath(), ("{\"devices\":[{\"iotId\":\"iot-cam-1\",\"productKey\":\"pk1\",\"deviceName\":\"CAM001\"}],\"recordings\":["
                + "{\"iotId\":\"iot-cam-1\",\"fileName\":\"plan\",\"beginTime\":\"2026-12-16 08:00:00\",\"endTime\":\"2026-12-16 08:01:00\",\"recordType\":0},"
                + "{\"iotId\":\"iot-cam-1\",\"fileName\":\"alarm\",\"beginTime\":\"2026-12-16 09:00:00\",\"endTime\":\"2026-12-16 09:01:00\",\"recordType\":1}]}").getBytes());
        System.setProperty("standin.seed", seed.getAbsolutePath());
        Seed.reset();
        AliyunCloud.reset();
        RemoteRecordYunViewModel model = new RemoteRecordYunViewModel();
        // The type filter's "All recordings" is type 0 (RemoteRecordYunFragment.videoTypeStringToAliyunVideoType).
        model.queryCloudRecordList("iot-cam-1", "2026-12-16", 0);
        // Polls the type-0 time parts until both seeded clips show, because queryCloudRecordList
        // fills the model in the background.
        for (int i = 0; i < 80 && model.checkHasTimePart("2026-12-16", 0).size() < 2; i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(2, model.checkHasTimePart("2026-12-16", 0).size());
        // Type 1 is the recordType the seed gives the alarm clip, so only that clip remains; its
        // path field carries the file name.
        List<TimeRuleView2.TimePart> alarms = model.checkHasTimePart("2026-12-16", 1);
        assertEquals(1, alarms.size());
        assertEquals("alarm", alarms.get(0).path);
    }
}
