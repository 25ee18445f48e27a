/*
 * Room fills group from the group row's columns, and subTasks collects every sub-task whose
 * belong_to_group_task_id equals the group's group_task_id.
 */
package com.aliyun.aiot.lv.netdetect.ui.activity.devnetdetect.room;

import androidx.room.Embedded;
import androidx.room.Relation;

import java.util.List;

/**
 * A detection group with its stored sub-tasks.
 */
public class DevNetGroupEntity {
    @Embedded
    public DevNetGroupTask group;

    @Relation(parentColumn = "group_task_id", entityColumn = "belong_to_group_task_id")
    public List<DevNetSubTask> subTasks;

    @Override
    public String toString() {
        return "DevNetGroupEntity{group=" + group + ", subTasks=" + subTasks + "}";
    }
}
