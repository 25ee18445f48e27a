/*
 * Room entity for one single-type detection inside a group, stored in dev_net_sub_tasks. A row
 * points at its group only by holding the group id string in belong_to_group_task_id. No foreign
 * key is declared, so these rows are neither checked nor removed when a group row changes. Room
 * fills rows through the empty constructor and the setters.
 */
package com.aliyun.aiot.lv.netdetect.ui.activity.devnetdetect.room;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

@Entity(tableName = "dev_net_sub_tasks")
public class DevNetSubTask {

    @PrimaryKey(autoGenerate = true)
    private int id;//数据id，为DevNetSubTask的主键

    @ColumnInfo(name = "belong_to_group_task_id")
    private String belongToGroupTaskId;//本子检测所属的组检测任务id

    public DevNetSubTask() {
    }

    /**
     * Ignored by Room; builds a pending sub task holding only the group id and type, and leaves
     * task id, state, error message and time to the setters.
     */
    @Ignore
    public DevNetSubTask(String belongToGroupTaskId, int networkDetectType) {
        this.belongToGroupTaskId = belongToGroupTaskId;
        this.networkDetectType = networkDetectType;
    }

    @ColumnInfo(name = "network_detect_type")
    private int networkDetectType;//检测类型

    @ColumnInfo(name = "network_detect_task_id")
    private String networkDetectTaskId;//检测任务id

    private int state;//检测状态

    @ColumnInfo(name = "network_detect_error_message")
    private String errorMsg;

    @ColumnInfo(name = "invoke_time")
    private String invokeTime;//进行检测的时间

    public String getBelongToGroupTaskId() {
        return belongToGroupTaskId;
    }

    public int getId() {
        return id;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    public String getInvokeTime() {
        return invokeTime;
    }

    @Override
    public String toString() {
        return "DevNetSubTask{" +
                "id=" + id +
                ", belongToGroupTaskId='" + belongToGroupTaskId + '\'' +
                ", networkDetectType=" + networkDetectType +
                ", networkDetectTaskId='" + networkDetectTaskId + '\'' +
                ", state=" + state +
                ", errorMsg='" + errorMsg + '\'' +
                ", invokeTime='" + invokeTime + '\'' +
                '}';
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setInvokeTime(String invokeTime) {
        this.invokeTime = invokeTime;
    }

    public void setNetworkDetectType(int networkDetectType) {
        this.networkDetectType = networkDetectType;
    }

    public void setNetworkDetectTaskId(String networkDetectTaskId) {
        this.networkDetectTaskId = networkDetectTaskId;
    }

    /**
     * Takes an Integer but stores it into an int, so passing null throws NullPointerException on
     * unboxing.
     */
    public void setState(Integer state) {
        this.state = state;
    }

    public void setErrorMsg(String errorMsg) {
        this.errorMsg = errorMsg;
    }

    public void setBelongToGroupTaskId(String belongToGroupTaskId) {
        this.belongToGroupTaskId = belongToGroupTaskId;
    }

    public Integer getState() {
        return state;
    }

    public String getNetworkDetectTaskId() {
        return networkDetectTaskId;
    }

    public int getNetworkDetectType() {
        return networkDetectType;
    }
}
