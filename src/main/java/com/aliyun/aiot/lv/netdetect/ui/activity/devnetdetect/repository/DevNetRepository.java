package com.aliyun.aiot.lv.netdetect.ui.activity.devnetdetect.repository;

import com.aliyun.aiot.lv.netdetect.ui.activity.devnetdetect.room.DevNetDao;
import com.aliyun.aiot.lv.netdetect.ui.activity.devnetdetect.room.DevNetGroupEntity;
import com.aliyun.aiot.lv.netdetect.ui.activity.devnetdetect.room.DevNetGroupTask;
import com.aliyun.aiot.lv.netdetect.ui.activity.devnetdetect.room.DevNetHistoryItem;
import com.aliyun.aiot.lv.netdetect.ui.activity.devnetdetect.room.DevNetSubTask;

import java.util.List;

import io.reactivex.Maybe;
import io.reactivex.Single;

/**
 * Keeps device detection groups and their sub-tasks. The save methods block and are called off
 * the main thread; the queries run when subscribed.
 */
public class DevNetRepository {
    private final DevNetDao dao;

    public DevNetRepository(DevNetDao dao) {
        this.dao = dao;
    }

    /**
     * Saving a group again replaces the stored one, for example to add its error code.
     */
    public void saveGroupTask(String iotId, String groupTaskId, List<Integer> types, Integer errCode, String invokeTime) {
        dao.insertGroupTask(new DevNetGroupTask(iotId, groupTaskId, types, errCode, invokeTime));
    }

    /**
     * A group holds one sub-task per detection type; saving a type again updates it.
     */
    public synchronized void saveSubTask(String groupTaskId, int type, String networkDetectTaskId, int state, String errMsg, String invokeTime) {
        DevNetSubTask subTask = dao.findSubTask(groupTaskId, type);
        boolean stored = subTask != null;
        if (!stored) {
            subTask = new DevNetSubTask(groupTaskId, type);
        }
        subTask.setNetworkDetectTaskId(networkDetectTaskId);
        subTask.setState(state);
        subTask.setErrorMsg(errMsg);
        subTask.setInvokeTime(invokeTime);
        if (stored) {
            dao.updateSubTask(subTask);
        } else {
            dao.insertSubTask(subTask);
        }
    }

    public Maybe<DevNetGroupEntity> queryHistory(String iotId, String groupTaskId) {
        return Maybe.fromCallable(() -> dao.findGroup(iotId, groupTaskId));
    }

    public Single<List<DevNetHistoryItem>> getHistoryList(String iotId) {
        return Single.fromCallable(() -> dao.findHistory(iotId));
    }
}
