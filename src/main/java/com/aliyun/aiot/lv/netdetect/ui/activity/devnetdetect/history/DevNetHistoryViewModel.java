/*
 * Loads and holds one device's history list so it outlives configuration changes. The constructor
 * builds a DevNetRepository over the DAO from the DevNetDatabase instance. loadHistory subscribes
 * to the repository stream on the io scheduler, receives results on the main thread and stores
 * them in items, which the activity observes. Every subscription is kept in disposables and
 * disposed when the view model is cleared.
 */
package com.aliyun.aiot.lv.netdetect.ui.activity.devnetdetect.history;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.aliyun.aiot.lv.netdetect.ui.activity.devnetdetect.repository.DevNetRepository;
import com.aliyun.aiot.lv.netdetect.ui.activity.devnetdetect.room.DevNetDao;
import com.aliyun.aiot.lv.netdetect.ui.activity.devnetdetect.room.DevNetDatabase;
import com.aliyun.aiot.lv.netdetect.ui.activity.devnetdetect.room.DevNetHistoryItem;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class DevNetHistoryViewModel extends AndroidViewModel {
    private final DevNetRepository repository;
    private final CompositeDisposable disposables;

    /**
     * Written with setValue, which only works on the main thread; observeOn(mainThread) in
     * loadHistory ensures that.
     */
    private MutableLiveData<List<DevNetHistoryItem>> items = new MutableLiveData<>();

    public DevNetHistoryViewModel(@NonNull Application application) {
        super(application);
        disposables = new CompositeDisposable();
        DevNetDao dao = DevNetDatabase.getInstance(application).devNetDao();
        repository = new DevNetRepository(dao);
    }

    public LiveData<List<DevNetHistoryItem>> getHistory() {
        return items;
    }

    /**
     * Each call adds a separate subscription; earlier ones stay live until onCleared, so repeated
     * calls can all write to items.
     */
    public void loadHistory(String iotId) {
        disposables.add(
                repository.getHistoryList(iotId)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(this::postHistory)
        );
    }

    private void postHistory(List<DevNetHistoryItem> historyItems) {
        items.setValue(historyItems);
    }

    @Override
    public void onCleared() {
        // Disposes every pending subscription so no result is delivered after the owning screen is
        // finished.
        disposables.clear();
    }

    /**
     * Goes through setValue, so callers must be on the main thread.
     */
    public static void dispatchList(DevNetHistoryViewModel viewModel, List<DevNetHistoryItem> historyItems) {
        viewModel.postHistory(historyItems);
    }
}
