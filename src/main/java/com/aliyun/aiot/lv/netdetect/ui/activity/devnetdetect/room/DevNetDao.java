/*
 * Room access for detection groups and their sub-tasks: save a group, insert or update one
 * sub-task, and look up a group, a sub-task by type, or a device's history.
 */
package com.aliyun.aiot.lv.netdetect.ui.activity.devnetdetect.room;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Transaction;
import androidx.room.Update;

import java.util.List;

@Dao
public interface DevNetDao {

    /**
     * A group with an existing primary key replaces the stored row instead of failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertGroupTask(DevNetGroupTask groupTask);

    /**
     * Plain insert, so a key conflict aborts with an exception.
     */
    @Insert
    long insertSubTask(DevNetSubTask subTask);

    @Update
    void updateSubTask(DevNetSubTask subTask);

    /**
     * Returns null when the group has no sub-task of that type.
     */
    @Query("SELECT * FROM dev_net_sub_tasks WHERE belong_to_group_task_id = :groupTaskId"
            + " AND network_detect_type = :type LIMIT 1")
    DevNetSubTask findSubTask(String groupTaskId, int type);

    /**
     * The transaction reads the group and its related sub-tasks together; it returns null when
     * nothing matches.
     */
    @Transaction
    @Query("SELECT * FROM dev_net_group_tasks WHERE iot_id = :iotId AND group_task_id = :groupTaskId")
    DevNetGroupEntity findGroup(String iotId, String groupTaskId);

    /**
     * Newest first by invoke_time text order, and invoke_time also serves as the title.
     */
    @Query("SELECT iot_id AS iotId, group_task_id AS groupTaskId, invoke_time AS title"
            + " FROM dev_net_group_tasks WHERE iot_id = :iotId ORDER BY invoke_time DESC")
    List<DevNetHistoryItem> findHistory(String iotId);
}
