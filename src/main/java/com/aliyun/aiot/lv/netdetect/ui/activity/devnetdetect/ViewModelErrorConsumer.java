/*
 * Routes an RxJava error to a DevNetDetectViewModel handler by id: 0 logs a group-record save
 * failure, 1 reaches the empty handler used by history queries, and any other id logs a
 * subtask-record save failure.
 */
package com.aliyun.aiot.lv.netdetect.ui.activity.devnetdetect;

import io.reactivex.functions.Consumer;

public final class ViewModelErrorConsumer implements Consumer {
    public final int id;

    public ViewModelErrorConsumer(int id) {
        this.id = id;
    }

    @Override
    public final void accept(Object obj) {
        if (this.id == 0) {
            DevNetDetectViewModel.dispatchGroupInsertError((Throwable) obj);
        } else if (this.id != 1) {
            DevNetDetectViewModel.dispatchResultInsertError((Throwable) obj);
        } else {
            DevNetDetectViewModel.dispatchIgnoredError((Throwable) obj);
        }
    }
}
