/*
 * Shows one device's live view and edits five lens settings, each held as an index. On init the
 * fragment registers for bus replies, starts the preview and asks the subclass to read the config.
 * A successful read stores the whole reply as JSON, pulls the five keys into values and unlocks
 * the rows. Tapping a row opens a picker, and the pick writes its index back. Save sends the
 * stored JSON with the five values laid over it. KEYS, ARRAYS and ROWS are parallel, so position i
 * names the same setting in all three and in values.
 */
package com.galrafen.yun.ui.fragment2;

import android.os.Message;
import android.view.View;

import androidx.databinding.ObservableField;

import com.aliyun.alink.linksdk.alcs.jsengine.AliyunRequestHelper;
import com.google.gson.Gson;
import com.galrafen.yun.R;
import com.galrafen.yun.bean.DeviceInfoBean;
import com.galrafen.yun.controller.LiveDataBusController;
import com.galrafen.yun.databinding.DeviceLensConfigLayoutBinding;
import com.galrafen.yun.util.ToastUtils;
import com.galrafen.yun.util.viewutil.DeviceLensConfigByGunBallUtil;
import com.galrafen.yun.viewmodel.BaseFragmentViewModel;

import org.json.JSONObject;

import java.util.Arrays;

/**
 * Lens (SensorConfig) screen of one device with a live preview: mirror, wide dynamic mode and level, backlight and
 * IR-cut trigger, each chosen from its string array by index. The read reply (20817) fills the rows; save writes
 * Method 2 with the five values (20818). Replies come on the "DeviceLensConfigFragment" tag.
 */
public abstract class DeviceLensConfigBaseFragment<VM extends BaseFragmentViewModel> extends DeviceLivePreviewBaseFragment<VM, DeviceLensConfigLayoutBinding> {
    /**
     * Registered in init and passed to the base class, which removes that same registration in
     * onDestroyView.
     */
    public static final String TAG = "DeviceLensConfigFragment";
    static final String[] KEYS = {"MirrorMode", "WDRMode", "WDRLevel", "BacklightMode", "IRCutTrigger"};
    /**
     * Indexed like KEYS: entry i is the string array of choices for KEYS[i].
     */
    private static final int[] ARRAYS = {R.array.mirror_model, R.array.wide_dynamic_mode, R.array.wide_dynamic_level, R.array.backlight_model, R.array.trigger};
    /**
     * Row views in KEYS order; onSingleClick finds a tapped row's index by searching this array.
     */
    private static final int[] ROWS = {R.id.cl_mirror_mode, R.id.cl_wide_dynamic_mode, R.id.cl_wide_dynamic_level, R.id.cl_backlight_mode, R.id.cl_IRCUT_Trigger};

    protected DeviceInfoBean mDeviceInfoBean;
    /**
     * The last read reply as JSON; save copies it, so fields outside KEYS go back to the device
     * unchanged.
     */
    private JSONObject config;
    /**
     * Current choice per key, as an index into the matching ARRAYS entry; every entry is 0 until a
     * read arrives.
     */
    private final int[] values = new int[KEYS.length];
    private final ObservableField<String> mirror = new ObservableField<>("");
    private final ObservableField<String> dynamicMode = new ObservableField<>("");
    private final ObservableField<String> dynamicLevel = new ObservableField<>("");
    private final ObservableField<String> backlight = new ObservableField<>("");
    private final ObservableField<String> trigger = new ObservableField<>("");
    private final ObservableField<Integer> speed = new ObservableField<>(0);

    protected DeviceLensConfigBaseFragment() {
        super(TAG);
    }

    protected abstract void getLensConfig(String iotId);

    protected abstract void setLensConfig(String iotId, JSONObject args);

    public void setDeviceInfoBean(DeviceInfoBean deviceInfoBean) {
        this.mDeviceInfoBean = deviceInfoBean;
    }

    @Override
    public int getLayoutId() {
        return R.layout.device_lens_config_layout;
    }

    @Override
    public void init() {
        // Registered before getLensConfig is called below, so the reply to that request has a
        // receiver.
        LiveDataBusController.getInstance().addRegister(TAG, this, null);
        getViewDataBinding().title.setInit(mActivity.getResources().getString(R.string.lens_config), this);
        getViewDataBinding().setMirror(mirror);
        getViewDataBinding().setDynamicMode(dynamicMode);
        getViewDataBinding().setDynamicLevel(dynamicLevel);
        getViewDataBinding().setBacklight(backlight);
        getViewDataBinding().setTrigger(trigger);
        getViewDataBinding().setSpeed(speed);
        getViewDataBinding().clMirrorMode.setOnClickListener(this);
        getViewDataBinding().clWideDynamicMode.setOnClickListener(this);
        getViewDataBinding().clWideDynamicLevel.setOnClickListener(this);
        getViewDataBinding().clBacklightMode.setOnClickListener(this);
        getViewDataBinding().clIRCUTTrigger.setOnClickListener(this);
        getViewDataBinding().save.setOnClickListener(this);
        // preparePreview creates the play helper that startPreview uses, so this order is
        // required; mDeviceInfoBean must already be set through setDeviceInfoBean.
        preparePreview(getViewDataBinding().video);
        startPreview(mDeviceInfoBean);
        getLensConfig(mDeviceInfoBean.getDeviceId());
    }

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case 20817:
                // Only arg1 0 with a payload counts as a successful read; anything else leaves the
                // rows and the lock as they were.
                if (msg.arg1 == 0 && msg.obj != null) {
                    try {
                        // Gson turns the reply object, whatever its class, into JSON text so it
                        // can be kept as a JSONObject; if that fails an empty object is used and
                        // every value below reads as 0.
                        config = new JSONObject(new Gson().toJson(msg.obj));
                    } catch (Exception e) {
                        config = new JSONObject();
                    }
                    for (int i = 0; i < KEYS.length; i++) {
                        // optInt gives 0 for a missing or non-numeric key, e.g. a reply without
                        // WDRLevel sets values[2] to 0.
                        values[i] = config.optInt(KEYS[i]);
                    }
                    showValues();
                    // Unlocks editing: while isClickRepson is false, onSingleClick refuses every
                    // tap except back with a toast.
                    setClickRepson(true);
                }
                break;
            default:
                return super.handleMessage(msg);
        }
        return false;
    }

    private void showValues() {
        mirror.set(DeviceLensConfigByGunBallUtil.getMirror(values[0]));
        dynamicMode.set(DeviceLensConfigByGunBallUtil.getDynamicMode(values[1]));
        dynamicLevel.set(DeviceLensConfigByGunBallUtil.getDynamicLevel(values[2]));
        backlight.set(DeviceLensConfigByGunBallUtil.getBacklight(values[3]));
        trigger.set(DeviceLensConfigByGunBallUtil.getTrigger(values[4]));
    }

    @Override
    public void onSingleClick(View v) {
        if (v.getId() == R.id.back) {
            mActivity.onBackPressed();
            return;
        }
        if (!isClickRepson()) {
            AliyunRequestHelper.showToast(mActivity, R.string.current_parameter_cannot_set, ToastUtils.getToastUtils(), mActivity);
            return;
        }
        if (v.getId() == R.id.save) {
            try {
                // Working on a copy leaves config as read, so repeated saves start from the same
                // base.
                JSONObject args = new JSONObject(config.toString());
                // Method 2 is added, then the five current indexes replace the copied values of
                // their keys.
                args.put("Method", 2);
                for (int i = 0; i < KEYS.length; i++) {
                    args.put(KEYS[i], values[i]);
                }
                setLensConfig(mDeviceInfoBean.getDeviceId(), args);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return;
        }
        // The row index i doubles as the picker id, which comes back as id in typeSelectResult.
        for (int i = 0; i < ROWS.length; i++) {
            if (v.getId() == ROWS[i]) {
                showSelect(i, mActivity.getResources().getString(R.string.lens_config),
                        Arrays.asList(mActivity.getResources().getStringArray(ARRAYS[i])), values[i]);
            }
        }
    }

    @Override
    public void typeSelectResult(int id, int index, String value) {
        // id is the row index given to showSelect, so values[id] is the setting for KEYS[id].
        values[id] = index;
        showValues();
    }
}
