/*
 * Runs the detection view model end to end against seeded cloud data. A temp JSON seed is written,
 * and Seed and AliyunCloud are reset so they read it again. checkDeviceOnline and startDetectTask
 * then run while the test alternates real sleeps, which give worker threads time, with main-looper
 * idling, which delivers LiveData posts and delayed polls. What was saved is read back through a
 * second DevNetRepository over the same DevNetDatabase instance. A second test opens the bandwidth
 * detail dialog when the result has no download samples.
 */
package com.aliyun.aiot.lv.netdetect.ui.activity.devnetdetect;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.aliyun.aiot.lv.netdetect.beans.devnetdetect.result.DevNetBandWidthTaskResult;
import com.aliyun.aiot.lv.netdetect.beans.devnetdetect.result.DevNetBaseResult;
import com.aliyun.aiot.lv.netdetect.beans.devnetdetect.result.DevNetMtuTaskResult;
import com.aliyun.aiot.lv.netdetect.ui.activity.devnetdetect.detail.DevNetDetailClickHandler;
import com.aliyun.aiot.lv.netdetect.ui.activity.devnetdetect.repository.DevNetRepository;
import com.aliyun.aiot.lv.netdetect.ui.activity.devnetdetect.room.DevNetDatabase;
import com.aliyun.aiot.lv.netdetect.ui.activity.devnetdetect.room.DevNetGroupEntity;
import com.aliyun.aiot.lv.netdetect.ui.activity.devnetdetect.room.DevNetSubTask;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.concurrent.Executors;

import standin.AliyunCloud;
import standin.Seed;

/**
 * The detection screen's view model checks a seeded device, runs the MTU and bandwidth
 * detections against the cloud, shows the seeded results and keeps them in Room.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DevNetDetectViewModelTest {

    @Test
    public void detectionRunsAndIsSaved() throws Exception {
        File seed = File.createTempFile("netdetect", ".json");
        // The seed gives dev1 network-detect support, one MTU entry of 1400 and one upload and one
        // download sample, "12" and "34". These are the exact values the assertions below expect
        // back.
        Files.write(seed.toPath(), ("{\"devices\":[{\"iotId\":\"dev1\",\"status\":1}],\"netdetect\":{\"devices\":{\"dev1\":"
                + "{\"networkDetectSupport\":true,\"mtuResult\":[{\"ip\":\"127.0.0.1\",\"mtu\":1400}],"
                + "\"bandwidthResult\":{\"uploadSpeed\":[\"12\"],\"downloadSpeed\":[\"34\"]}}}}}").getBytes());
        // The property must be set before the resets, because the resets are what make Seed and
        // AliyunCloud read the file again.
        System.setProperty("standin.seed", seed.getAbsolutePath());
        Seed.reset();
        AliyunCloud.reset();

        DevNetDetectViewModel viewModel = new DevNetDetectViewModel(RuntimeEnvironment.getApplication());
        viewModel.checkDeviceOnline("dev1");
        // Bounded wait of at most 300 rounds of 50 ms, about 15 s of real time, that ends as soon
        // as supportLiveData holds any value.
        for (int i = 0; i < 300 && viewModel.supportLiveData.getValue() == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(Boolean.TRUE, viewModel.supportLiveData.getValue());

        DevNetRepository repository = new DevNetRepository(
                DevNetDatabase.getInstance(RuntimeEnvironment.getApplication()).devNetDao());
        // Two detection types are requested, so two sub-tasks are expected, and the loop below
        // waits until both are stored with state 0.
        String taskId = viewModel.startDetectTask("dev1", new ArrayList<>(Arrays.asList(2, 4)));
        // The first poll comes 5 s after the sub-tasks are created; their ids are saved by then.
        for (int i = 0; i < 300 && countSubTasks(repository, taskId, 0) < 2; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Each round advances the main looper by 5 s of app time so the next scheduled poll fires,
        // then sleeps so its request can complete off the main thread.
        for (int i = 0; i < 300 && viewModel.finishedLiveData.getValue() == null; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
            Thread.sleep(50);
        }
        assertEquals(Boolean.TRUE, viewModel.finishedLiveData.getValue());
        // Any result that is not an MTU result is cast to the bandwidth type, so a third kind of
        // result would fail here with ClassCastException.
        for (DevNetBaseResult result : viewModel.resultLiveData.getValue().getResults()) {
            if (result instanceof DevNetMtuTaskResult) {
                assertEquals(1400, ((DevNetMtuTaskResult) result).getMtuList().get(0).getMtu());
            } else {
                assertEquals(Arrays.asList("12"), ((DevNetBandWidthTaskResult) result).getUploadSpeed());
                assertEquals(Arrays.asList("34"), ((DevNetBandWidthTaskResult) result).getDownloadSpeed());
            }
        }

        // The sub-tasks reach state 1 after finishedLiveData is set, so this loop waits for both
        // without idling the looper.
        for (int i = 0; i < 300 && countSubTasks(repository, taskId, 1) < 2; i++) {
            Thread.sleep(50);
        }
        // Room refuses the main thread.
        DevNetGroupEntity group = Executors.newSingleThreadExecutor()
                .submit(() -> repository.queryHistory("dev1", taskId).blockingGet()).get();
        // The detect types come back in the order they were passed, and both sub-tasks carry task
        // ids beginning with "nd".
        assertEquals(Arrays.asList(2, 4), group.group.getDetectTypes());
        assertEquals(2, group.subTasks.size());
        for (DevNetSubTask sub : group.subTasks) {
            assertEquals(Integer.valueOf(1), sub.getState());
            assertTrue(sub.getNetworkDetectTaskId().startsWith("nd"));
        }
    }

    @Test
    public void bandwidthDetailOpensWithoutDownloadSamples() throws Exception {
        // setup() takes the activity through create, start and resume, so it can host the dialog
        // the click handler shows.
        DevNetDetectActivity screen = Robolectric.buildActivity(DevNetDetectActivity.class,
                new Intent().putExtra("iotId", "dev1")).setup().get();
        DevNetBandWidthTaskResult result = new DevNetBandWidthTaskResult();
        // The upload list has two samples and the download list is empty, which is the case this
        // test covers.
        result.setSpeed(Arrays.asList("12", "15"), new ArrayList<>());
        DevNetDetailClickHandler.handleClick(new DevNetDetailClickHandler(screen, result), null);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    /**
     * Counts the sub-tasks of the group that are in the given state. The query runs on its own
     * thread, and a group that is not saved yet reads as null, which gives 0.
     */
    private static int countSubTasks(DevNetRepository repository, String taskId, int state) throws Exception {
        DevNetGroupEntity group = Executors.newSingleThreadExecutor()
                .submit(() -> repository.queryHistory("dev1", taskId).blockingGet()).get();
        int count = 0;
        for (int i = 0; group != null && i < group.subTasks.size(); i++) {
            if (group.subTasks.get(i).getState() == state) count++;
        }
        return count;
    }
}
