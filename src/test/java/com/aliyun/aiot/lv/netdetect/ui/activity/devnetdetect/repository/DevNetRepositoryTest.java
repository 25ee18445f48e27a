/*
 * Saves detection groups and sub-tasks through DevNetRepository and reads back both the history
 * list and one full group. Every call runs on one executor thread. Saving the same group or
 * sub-task again must update the row it already has, not add another.
 */
package com.aliyun.aiot.lv.netdetect.ui.activity.devnetdetect.repository;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.aliyun.aiot.lv.netdetect.ui.activity.devnetdetect.room.DevNetDatabase;
import com.aliyun.aiot.lv.netdetect.ui.activity.devnetdetect.room.DevNetGroupEntity;
import com.aliyun.aiot.lv.netdetect.ui.activity.devnetdetect.room.DevNetHistoryItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Executors;

/**
 * A detection group is kept with one row per detection type, and the history lists the
 * device's groups, newest first.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DevNetRepositoryTest {

    @Test
    public void groupsAreKeptAndListedNewestFirst() throws Exception {
        // Room refuses the main thread, so the repository is used from another one, as the
        // view models do.
        Executors.newSingleThreadExecutor().submit(this::saveAndRead).get();
    }

    /**
     * Returns Void so it can be submitted as a Callable; get() on the future rethrows a failed
     * assertion, wrapped in ExecutionException, so the test fails.
     */
    private Void saveAndRead() {
        DevNetRepository repository = new DevNetRepository(
                DevNetDatabase.getInstance(RuntimeEnvironment.getApplication()).devNetDao());
        repository.saveGroupTask("dev1", "g1", Arrays.asList(2, 4), null, "2026-01-01 10:00:00");
        repository.saveGroupTask("dev1", "g2", Arrays.asList(2, 4), null, "2026-01-02 10:00:00");
        // g1 is saved a second time with an error code; the assertions below expect one g1 row
        // that now carries 65540.
        repository.saveGroupTask("dev1", "g1", Arrays.asList(2, 4), 65540, "2026-01-01 10:00:00");
        repository.saveSubTask("g1", 2, "t2", 0, null, "2026-01-01 10:00:01");
        // The same type-2 sub-task is saved again with state 1, which must replace the state-0 row
        // rather than add a third sub-task.
        repository.saveSubTask("g1", 2, "t2", 1, null, "2026-01-01 10:00:09");
        repository.saveSubTask("g1", 4, "t4", 1073741856, "FAIL", "2026-01-01 10:00:09");

        List<DevNetHistoryItem> history = repository.getHistoryList("dev1").blockingGet();
        // Two groups for dev1 give two history items, with g2, the later time string, first.
        assertEquals(2, history.size());
        assertEquals("g2", history.get(0).getGroupTaskId());
        // An item's title is the time string that was passed when its group was saved.
        assertEquals("2026-01-01 10:00:00", history.get(1).getTitle());

        DevNetGroupEntity group = repository.queryHistory("dev1", "g1").blockingGet();
        assertEquals(Integer.valueOf(65540), group.group.getErrorCode());
        assertEquals(Arrays.asList(2, 4), group.group.getDetectTypes());
        assertEquals(2, group.subTasks.size());
        for (int i = 0; i < group.subTasks.size(); i++) {
            if (group.subTasks.get(i).getNetworkDetectType() == 2) {
                assertEquals(Integer.valueOf(1), group.subTasks.get(i).getState());
            }
        }
        return null;
    }
}
