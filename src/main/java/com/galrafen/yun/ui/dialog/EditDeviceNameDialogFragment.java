/*
 * setInit stores the title, bean, size and flags and works out the starting text before the view
 * exists. init then binds the observable fields, applies the size, wires the buttons and, 200 ms
 * later, focuses the field and raises the keyboard. Clicks go through onSingleClick, which reads
 * the typed text. Results leave only as bus messages, and the buttons here do not remove the box.
 */
package com.galrafen.yun.ui.dialog;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;

import androidx.databinding.ObservableField;

import com.galrafen.yun.R;
import com.galrafen.yun.bean.DeviceInfoBean;
import com.galrafen.yun.controller.LiveDataBusController;
import com.galrafen.yun.databinding.EditDeviceNameDlogLayoutBinding;
import com.galrafen.yun.ui.fragment2.BaseFragment;

/**
 * Box for a device's new nickname (edit_device_name_dlog_layout), added by MainAcitivty on its page container.
 * Sure puts the text into the bean's editNickName and sends 65708 (arg1 0, the bean) to the screen of busTag, which
 * renames the device and closes the box; cancel sends 65708 with arg1 1, and the screen closes it.
 */
public class EditDeviceNameDialogFragment extends BaseFragment<EditDeviceNameDlogLayoutBinding> {

    public static final String TAG = "EditDeviceNameDialogFragment";

    /**
     * Text of the field, bound in init; clear sets it back to empty.
     */
    private final ObservableField<String> contextName = new ObservableField<>("");
    private final ObservableField<Boolean> titleShow = new ObservableField<>(true);
    private final ObservableField<Boolean> gropShow = new ObservableField<>(true);
    private String hint = "";
    private DeviceInfoBean deviceInfoBean;
    private int[] ints;
    private boolean outSide;
    private String busTag;
    /**
     * Main-thread handler for the delayed focus; its callbacks are dropped in onDestroyView.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());

    /**
     * @param hint    title and hint of the box
     * @param ints    width and height of the box in pixels
     * @param outSide true: Back does not close it
     * @param busTag  screen that receives the result (65708)
     */
    public void setInit(String hint, DeviceInfoBean deviceInfoBean, int[] ints, boolean titleShow, boolean gropShow, boolean outSide, String busTag) {
        this.hint = hint;
        this.deviceInfoBean = deviceInfoBean;
        this.ints = ints;
        this.titleShow.set(titleShow);
        this.gropShow.set(gropShow);
        this.outSide = outSide;
        this.busTag = busTag;
        // Starting text is the nickname when it is not empty, else the device name; a missing bean
        // or a null name gives "". A bean with nickname "" and name "Cam1" starts as "Cam1".
        String name = deviceInfoBean == null ? "" : TextUtils.isEmpty(deviceInfoBean.getDeviceNickName())
                ? deviceInfoBean.getDeviceName() : deviceInfoBean.getDeviceNickName();
        contextName.set(name == null ? "" : name);
    }

    @Override
    public int getLayoutId() {
        return R.layout.edit_device_name_dlog_layout;
    }

    @Override
    public void init() {
        EditDeviceNameDlogLayoutBinding binding = getViewDataBinding();
        binding.title.setText(hint);
        binding.context.setHint(hint);
        binding.setContext(contextName);
        binding.setTitleShow(titleShow);
        binding.setGropShow(gropShow);
        // A null or one-entry array keeps the size the layout sets.
        if (ints != null && ints.length >= 2) {
            ViewGroup.LayoutParams params = binding.dialogCl.getLayoutParams();
            params.width = ints[0];
            params.height = ints[1];
            binding.dialogCl.setLayoutParams(params);
        }
        binding.textLeft.setOnClickListener(this);
        binding.textRight.setOnClickListener(this);
        binding.clear.setOnClickListener(this);
        // Runs 200 ms after init. If the binding is gone or the fragment is no longer added, it
        // does nothing; otherwise it puts the cursor at the end of the text and opens the keyboard
        // on the field.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                EditDeviceNameDlogLayoutBinding b = getViewDataBinding();
                if (b == null || !isAdded()) {
                    return;
                }
                b.context.setSelection(b.context.getText().length());
                b.context.requestFocus();
                InputMethodManager imm = (InputMethodManager) mActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null) {
                    imm.showSoftInput(b.context, 0);
                }
            }
        }, 200);
    }

    @Override
    public void onSingleClick(View v) {
        int id = v.getId();
        if (id == R.id.clear) {
            contextName.set("");
        } else if (id == R.id.text_right) {
            // Read from the field itself and trimmed, so "  Hall  " is stored as "Hall". Blank
            // text or no bean leaves the box open and sends nothing.
            String name = getViewDataBinding().context.getText().toString().trim();
            if (TextUtils.isEmpty(name) || deviceInfoBean == null) {
                return;
            }
            hideSoftInput();
            deviceInfoBean.setEditNickName(name);
            // what is 65708 with arg1 0 and the edited bean as obj. The message has no target
            // handler; it only carries these values over the bus.
            LiveDataBusController.getInstance().sendBusMessage(busTag, Message.obtain(null, 65708, 0, 0, deviceInfoBean));
        } else if (id == R.id.text_left) {
            hideSoftInput();
            // arg1 1 and no object tell the receiving screen the user cancelled.
            LiveDataBusController.getInstance().sendBusMessage(busTag, Message.obtain(null, 65708, 1, 0));
        }
    }

    @Override
    public void onFastClick(View v) {
    }

    @Override
    public boolean onBackPressed() {
        return outSide;
    }

    @Override
    public void onDestroyView() {
        // The pending focus task is dropped first so it cannot run against a destroyed view, then
        // the keyboard is hidden before the view goes.
        handler.removeCallbacksAndMessages(null);
        hideSoftInput();
        super.onDestroyView();
    }
}
