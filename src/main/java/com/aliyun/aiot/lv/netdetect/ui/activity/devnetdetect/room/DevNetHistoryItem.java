package com.aliyun.aiot.lv.netdetect.ui.activity.devnetdetect.room;

/**
 * One row of the detection history: the group and its start time as title.
 */
public class DevNetHistoryItem {
    public String iotId;
    public String groupTaskId;
    public String title;

    public String getIotId() {
        return iotId;
    }

    public String getGroupTaskId() {
        return groupTaskId;
    }

    public String getTitle() {
        return title;
    }

    @Override
    public String toString() {
        return "DevNetHistoryItem{iotId='" + iotId + "', groupTaskId='" + groupTaskId + "', title='" + title + "'}";
    }
}
