/*
 * Delivers an RxJava query result to the ViewModel that subscribed, with the id choosing both the
 * ViewModel type and the value type.
 */
package com.aliyun.aiot.lv.netdetect.ui.activity.devnetdetect;

import androidx.lifecycle.AndroidViewModel;

import com.aliyun.aiot.lv.netdetect.ui.activity.devnetdetect.history.DevNetHistoryViewModel;
import com.aliyun.aiot.lv.netdetect.ui.activity.devnetdetect.room.DevNetGroupEntity;

import io.reactivex.functions.Consumer;

import java.util.List;

public final class ViewModelResultConsumer implements Consumer {
    public final int id;
    public final AndroidViewModel viewModel;

    public ViewModelResultConsumer(AndroidViewModel androidViewModel, int id) {
        this.id = id;
        this.viewModel = androidViewModel;
    }

    @Override
    public final void accept(Object obj) {
        // Any id other than 0 expects a DevNetHistoryViewModel and a List. Id 0 expects a
        // DevNetDetectViewModel and the DevNetGroupEntity from loadHistory, and a mismatch fails
        // the cast.
        if (this.id != 0) {
            DevNetHistoryViewModel.dispatchList((DevNetHistoryViewModel) this.viewModel, (List) obj);
        } else {
            DevNetDetectViewModel.dispatchQueryDetail((DevNetDetectViewModel) this.viewModel, (DevNetGroupEntity) obj);
        }
    }
}
