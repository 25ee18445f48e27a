/*
 * Runs a logging hook of DevNetDetectViewModel when an RxJava save completes: id 0 for
 * group-record saves, and any other id for subtask-record saves.
 */
package com.aliyun.aiot.lv.netdetect.ui.activity.devnetdetect;

import io.reactivex.functions.Action;

public final class ViewModelCompleteAction implements Action {
    public final int id;

    public ViewModelCompleteAction(int id) {
        this.id = id;
    }

    @Override
    public final void run() {
        if (this.id != 0) {
            DevNetDetectViewModel.dispatchHistoryInsertComplete();
        } else {
            DevNetDetectViewModel.dispatchInsertComplete();
        }
    }
}
