/*
 * Adapts LiveData updates to static handlers on DevNetDetectActivity, with one observer instance
 * per stream and the id choosing which handler receives the value.
 */
package com.aliyun.aiot.lv.netdetect.ui.activity.devnetdetect;

import androidx.lifecycle.Observer;

import com.aliyun.aiot.lv.netdetect.beans.omp.LvError;
import com.aliyun.aiot.lv.netdetect.beans.devnetdetect.DevNetDetectResultInfo;

public final class DevNetDetectObserver implements Observer {
    public final int id;
    public final DevNetDetectActivity activity;

    public DevNetDetectObserver(DevNetDetectActivity activity, int id) {
        this.id = id;
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object obj) {
        // Each id casts the value to the type its handler takes: Boolean for 0, 1 and 5,
        // DevNetDetectResultInfo for 2 and 3, Integer for 4, and LvError for any other id. An
        // observer must therefore be attached to a LiveData of the matching type, or the cast
        // fails.
        switch (this.id) {
            case 0:
                DevNetDetectActivity.onDeviceOnlineChanged(this.activity, (Boolean) obj);
                return;
            case 1:
                DevNetDetectActivity.onSupportChanged(this.activity, (Boolean) obj);
                return;
            case 2:
                DevNetDetectActivity.onResultChanged(this.activity, (DevNetDetectResultInfo) obj);
                return;
            case 3:
                DevNetDetectActivity.onHistoryChanged(this.activity, (DevNetDetectResultInfo) obj);
                return;
            case 4:
                DevNetDetectActivity.onProgressChanged(this.activity, (Integer) obj);
                return;
            case 5:
                DevNetDetectActivity.onFinishedChanged(this.activity, (Boolean) obj);
                return;
            default:
                DevNetDetectActivity.onError(this.activity, (LvError) obj);
                return;
        }
    }
}
