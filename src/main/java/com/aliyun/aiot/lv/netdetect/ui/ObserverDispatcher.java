/*
 * Acts as a raw LiveData observer that forwards each changed value to a static handler on one of
 * two activities, chosen by a fixed type code.
 */
package com.aliyun.aiot.lv.netdetect.ui;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Observer;

import com.aliyun.aiot.lv.netdetect.beans.omp.NetInfo;
import com.aliyun.aiot.lv.netdetect.ui.activity.devnetdetect.history.DevNetHistoryActivity;

import java.util.List;

public final class ObserverDispatcher implements Observer {

    public final int type;

    public final AppCompatActivity owner;

    public ObserverDispatcher(AppCompatActivity owner, int type) {
        this.type = type;
        this.owner = owner;
    }

    @Override
    public final void onChanged(Object value) {
        // Type 0 needs an AllDetectActivity owner and NetInfo values, while any other type needs a
        // DevNetHistoryActivity and a List; otherwise the casts throw ClassCastException.
        switch (type) {
            case 0:
                AllDetectActivity.forwardNetInfo((AllDetectActivity) owner, (NetInfo) value);
                return;
            default:
                DevNetHistoryActivity.onHistoryChanged((DevNetHistoryActivity) owner,
                        (List) value);
        }
    }
}
