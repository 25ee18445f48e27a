/*
 * Binds five observable lens values and the chosen child index to the layout, then loads the first
 * child. Each device change stops the playing video, starts the chosen child's preview, turns
 * edits off and asks the view model for that child's lens config. The 20817 reply fills the values
 * and turns edits back on. Option pickers open through showSelect and answer in typeSelectResult,
 * keyed by row index or DEVICE_SELECT. Save sends the last fetched config back with the edited
 * values.
 */
package com.galrafen.yun.ui.fragment2.gunballDeviceSet;

import android.os.Message;
import android.view.View;

import androidx.databinding.ObservableField;

import com.aliyun.alink.linksdk.alcs.jsengine.AliyunRequestHelper;
import com.google.gson.Gson;
import com.galrafen.yun.R;
import com.galrafen.yun.bean.DeviceInfoBean;
import com.galrafen.yun.controller.LiveDataBusController;
import com.galrafen.yun.databinding.DeviceLensConfigGunBallLayoutBinding;
import com.galrafen.yun.ui.fragment2.DeviceLivePreviewBaseFragment;
import com.galrafen.yun.util.ToastUtils;
import com.galrafen.yun.viewmodel.DeviceLensConfigViewModel;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Lens (SensorConfig) screen of a gun-ball: the device row picks the ball (child 0) or the gun (child 1), whose live
 * view and five lens values are shown; save writes the values of the chosen one. Tag "DeviceLensConfigFragment".
 */
public class DeviceLensConfigByGunBallFragment extends DeviceLivePreviewBaseFragment<DeviceLensConfigViewModel, DeviceLensConfigGunBallLayoutBinding> {
    public static final String TAG = "DeviceLensConfigFragment";
    /**
     * KEYS, ARRAYS and ROWS are parallel: index i is the config key, its option list and its row,
     * and also the index into values.
     */
    private static final String[] KEYS = {"MirrorMode", "WDRMode", "WDRLevel", "BacklightMode", "IRCutTrigger"};
    private static final int[] ARRAYS = {R.array.mirror_model, R.array.wide_dynamic_mode, R.array.wide_dynamic_level, R.array.backlight_model, R.array.trigger};
    private static final int[] ROWS = {R.id.cl_mirror_mode, R.id.cl_wide_dynamic_mode, R.id.cl_wide_dynamic_level, R.id.cl_backlight_mode, R.id.cl_IRCUT_Trigger};
    /**
     * Picker id of the device choice; it has to stay outside 0 to 4, which typeSelectResult reads
     * as value indexes.
     */
    private static final int DEVICE_SELECT = 594;

    private List<DeviceInfoBean> list;
    /**
     * Last config received for the chosen child; save starts from it so fields outside KEYS go
     * back unchanged.
     */
    private JSONObject config;
    private final List<ObservableField<Integer>> values = new ArrayList<>();
    private final ObservableField<Integer> type = new ObservableField<>(0);
    private final ObservableField<Integer> speed = new ObservableField<>(0);
    /**
     * Number of lens requests still unanswered; only the reply that brings it to 0 is applied.
     */
    private int pendingLens;

    public DeviceLensConfigByGunBallFragment() {
        super(TAG);
    }

    public void setDeviceInfoBean(List<DeviceInfoBean> list) {
        this.list = list;
    }

    @Override
    public int getLayoutId() {
        return R.layout.device_lens_config_gun_ball_layout;
    }

    @Override
    public Class<DeviceLensConfigViewModel> getModelClass() {
        return DeviceLensConfigViewModel.class;
    }

    @Override
    public void init() {
        LiveDataBusController.getInstance().addRegister(TAG, this, null);
        getViewDataBinding().title.setInit(mActivity.getResources().getString(R.string.lens_config), this);
        for (int i = 0; i < KEYS.length; i++) {
            values.add(new ObservableField<>(0));
        }
        getViewDataBinding().setMirror(values.get(0));
        getViewDataBinding().setDynamicMode(values.get(1));
        getViewDataBinding().setDynamicLevel(values.get(2));
        getViewDataBinding().setBacklight(values.get(3));
        getViewDataBinding().setTrigger(values.get(4));
        getViewDataBinding().setType(type);
        getViewDataBinding().setSpeed(speed);
        getViewDataBinding().deviceNameCl.setOnClickListener(this);
        getViewDataBinding().clMirrorMode.setOnClickListener(this);
        getViewDataBinding().clWideDynamicMode.setOnClickListener(this);
        getViewDataBinding().clWideDynamicLevel.setOnClickListener(this);
        getViewDataBinding().clBacklightMode.setOnClickListener(this);
        getViewDataBinding().clIRCUTTrigger.setOnClickListener(this);
        getViewDataBinding().save.setOnClickListener(this);
        preparePreview(getViewDataBinding().video);
        selectDevice(0);
    }

    /**
     * Edits stay off from here until a successful 20817 reply, so values loaded for the previous
     * child cannot be saved to the new one.
     */
    private void selectDevice(int index) {
        type.set(index);
        type.notifyChange();
        setClickRepson(false);
        videoPlayHelper.stop();
        startPreview(list.get(index));
        // Counting each request lets stale replies be skipped; e.g. picking ball then gun quickly
        // gives 2, the first reply to arrive drops it to 1 and is ignored, the next drops it to 0
        // and is shown.
        pendingLens++;
        baseViewModel.getLensConfig(list.get(index).getDeviceId());
    }

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case 20817:
                // The guard keeps the count from going below 0 on a reply that was never counted.
                if (pendingLens > 0) {
                    pendingLens--;
                }
                if (pendingLens > 0) {
                    break;
                }
                // A failed reply (arg1 not 0) or one without an object leaves edits off.
                if (msg.arg1 == 0 && msg.obj != null) {
                    try {
                        // The reply object is turned into JSON through Gson; if that fails an
                        // empty object is used, so every value reads 0, optInt's default for a
                        // missing key.
                        config = new JSONObject(new Gson().toJson(msg.obj));
                    } catch (Exception e) {
                        config = new JSONObject();
                    }
                    for (int i = 0; i < KEYS.length; i++) {
                        values.get(i).set(config.optInt(KEYS[i]));
                        values.get(i).notifyChange();
                    }
                    setClickRepson(true);
                }
                break;
            default:
                return super.handleMessage(msg);
        }
        return false;
    }

    @Override
    public void onSingleClick(View v) {
        if (v.getId() == R.id.back) {
            mActivity.onBackPressed();
            return;
        }
        if (v.getId() == R.id.device_name_cl) {
            List<String> devices = Arrays.asList(AliyunRequestHelper.getString(R.string.ball), AliyunRequestHelper.getString(R.string.gun));
            // Only as many choices as there are children are offered: with a single child, just
            // the ball.
            showSelect(DEVICE_SELECT, AliyunRequestHelper.getString(R.string.device), devices.subList(0, Math.min(devices.size(), list.size())), type.get());
            return;
        }
        // Back and the device row are handled above this check, so they work while edits are off;
        // everything below needs a loaded config.
        if (!isClickRepson()) {
            AliyunRequestHelper.showToast(mActivity, R.string.current_parameter_cannot_set, ToastUtils.getToastUtils(), mActivity);
            return;
        }
        if (v.getId() == R.id.save) {
            try {
                // Built on a copy of the fetched config; Method is set to 2 and the five keys take
                // the edited option indexes.
                JSONObject args = new JSONObject(config.toString());
                args.put("Method", 2);
                for (int i = 0; i < KEYS.length; i++) {
                    args.put(KEYS[i], values.get(i).get());
                }
                // The values go to the child chosen in type.
                baseViewModel.setLensConfig(list.get(type.get()).getDeviceId(), args);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return;
        }
        for (int i = 0; i < ROWS.length; i++) {
            if (v.getId() == ROWS[i]) {
                // The picker opens on the row's current value, and its answer comes back to
                // typeSelectResult with id i.
                showSelect(i, mActivity.getResources().getString(R.string.lens_config),
                        Arrays.asList(mActivity.getResources().getStringArray(ARRAYS[i])), values.get(i).get());
            }
        }
    }

    @Override
    public void typeSelectResult(int id, int index, String value) {
        if (id == DEVICE_SELECT) {
            // Picking the current device again does nothing, so no reload happens.
            if (index != type.get()) {
                selectDevice(index);
            }
        } else {
            // For a row, id is the index into values and the chosen option index is stored as the
            // value itself.
            values.get(id).set(index);
            values.get(id).notifyChange();
        }
    }
}
