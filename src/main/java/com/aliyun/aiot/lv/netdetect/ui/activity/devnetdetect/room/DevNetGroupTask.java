/*
 * Room entity for one batch network detection group, stored one row per group in
 * dev_net_group_tasks and keyed by group_task_id. Room builds rows through the no-argument
 * constructor and the setters, while callers can use the five-argument constructor instead. The
 * detect type list is stored in a single column through IntegerListConverter.
 */
package com.aliyun.aiot.lv.netdetect.ui.activity.devnetdetect.room;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;
import androidx.room.TypeConverters;

import java.util.List;

@Entity(tableName = "dev_net_group_tasks")
@TypeConverters(value = {
        IntegerListConverter.class
})
public class DevNetGroupTask {

    public DevNetGroupTask() {
    }

    // Marked @Ignore so Room never picks it. Room keeps using the empty constructor plus setters,
    // so every column needs a setter.
    @Ignore
    public DevNetGroupTask(String iotId, @NonNull String groupTaskId, List<Integer> detectTypes, Integer errorCode, String invokeTime) {
        this.groupTaskId = groupTaskId;
        this.iotId = iotId;
        this.errorCode = errorCode;
        this.invokeTime = invokeTime;
        this.detectTypes = detectTypes;
    }

    // Primary key, so it must be non-null and distinct for each row. Sub task rows copy this value
    // into belong_to_group_task_id to point at their group.
    @NonNull
    @ColumnInfo(name = "group_task_id")
    @PrimaryKey()
    private String groupTaskId;//用于标识批量检测组

    @ColumnInfo(name = "iot_id")
    private String iotId;

    @ColumnInfo(name = "error_code")
    private Integer errorCode;//用于存储出错时的错误码

    @ColumnInfo(name = "invoke_time")
    private String invokeTime;//调用时间

    // Stored as one column by IntegerListConverter from the class-level @TypeConverters. Without
    // that converter Room could not persist a List.
    @ColumnInfo(name = "detect_types")
    private List<Integer> detectTypes;//本次批量检测包含的检测类型

    public List<Integer> getDetectTypes() {
        return detectTypes;
    }

    @NonNull
    public String getGroupTaskId() {
        return groupTaskId;
    }

    public Integer getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(Integer errorCode) {
        this.errorCode = errorCode;
    }

    public String getIotId() {
        return iotId;
    }

    public void setIotId(String iotId) {
        this.iotId = iotId;
    }

    public String getInvokeTime() {
        return invokeTime;
    }

    public void setInvokeTime(String invokeTime) {
        this.invokeTime = invokeTime;
    }

    public void setGroupTaskId(@NonNull String groupTaskId) {
        this.groupTaskId = groupTaskId;
    }

    public void setDetectTypes(List<Integer> detectTypes) {
        this.detectTypes = detectTypes;
    }

    @Override
    public String toString() {
        return "DevNetGroupTask{" +
                "groupTaskId='" + groupTaskId + '\'' +
                ", iotId='" + iotId + '\'' +
                ", detectTypes=" + detectTypes +
                ", errorCode=" + errorCode +
                ", invokeTime='" + invokeTime + '\'' +
                '}';
    }
}
