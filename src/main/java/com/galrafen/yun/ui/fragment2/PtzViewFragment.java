/*
 * Fragment holding the camera pan-tilt controls: a directional pad, press-and-hold buttons for
 * iris, zoom and focus, a speed slider and a preset-number field with a dropdown list of 0 to 255.
 * All commands go through onRemoteListener, which forwards them only when the parent fragment is a
 * PtzNewFragment, and it always sends the current speed. The speed is stored per user in
 * SharedPreferences, so init must run before any command reads speed. The presets and the speed
 * are ObservableFields bound to the layout, and each setter calls notifyChange so the view
 * refreshes.
 */
package com.galrafen.yun.ui.fragment2;

import util.ListUtils;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.SeekBar;

import androidx.databinding.ObservableField;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.aliyun.iot.aep.sdk.framework.AApplication;
import com.galrafen.yun.R;
import com.galrafen.yun.adapter.TextAdapter;
import com.galrafen.yun.controller.LiveDataBusController;
import com.galrafen.yun.controller.UserInfoController;
import com.galrafen.yun.databinding.PtzViewLayoutBinding;
import com.galrafen.yun.other.SeeApplication;
import com.galrafen.yun.other.StringConstantResource;
import com.galrafen.yun.util.SharedPreferencesUtils;
import com.galrafen.yun.util.ToastUtils;
import com.galrafen.yun.view.RemoteControlView;

import java.util.ArrayList;

public class PtzViewFragment extends BaseFragment<PtzViewLayoutBinding> implements RemoteControlView.RemoteListener, LiveDataBusController.LiveDataBusCallBack,
        View.OnTouchListener, TextAdapter.onClick {
    public static final String TAG = "PtzViewFragment";

    @Override
    public int getLayoutId() {
        return R.layout.ptz_view_layout;
    }

    /**
     * Bound to the layout in init; setSpeed, setType and setPreset write these fields, and
     * initData writes type and wifi.
     */
    private ObservableField<Integer> speed = new ObservableField<>();
    private ObservableField<String> preset = new ObservableField<>();
    private ObservableField<Integer> type = new ObservableField<>();
    private ObservableField<Boolean> wifi = new ObservableField<>();

    /**
     * Runs on the main thread and carries the delayed cursor move from setPreset. Any Message
     * delivered to it forwards code 100 with zero arguments through onRemoteListener.
     * onDestroyView clears it.
     */
    private Handler messageHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            onRemoteListener(100, 0, 0);
        }
    };

    @Override
    public boolean handleMessage(Message message) {
        return false;
    }

    @Override
    public void init() {
        LiveDataBusController.getInstance().addRegister(TAG, this, null);
        setPreset("0");
        // The key includes the user id, so each account keeps its own speed. The slider never
        // stores 0, so 0 here means nothing was saved, and it becomes the default 5.
        int i = SharedPreferencesUtils.getSharedPreferencesDataInt(StringConstantResource.SHAREDPREFERENCES_NAME,
                "pzt_speed_" + UserInfoController.getInstance().getUserInfoBean().getUserId());
        if (i == 0) {
            i = 5;
        }
        setSpeed(i);
        getViewDataBinding().setSpeed(speed);
        getViewDataBinding().setType(type);
        getViewDataBinding().setPreset(preset);
        getViewDataBinding().setWifi(wifi);
        //视频的云台控制
        getViewDataBinding().ptz.setRemoteListener(this);
        //光圈+
        getViewDataBinding().diaphragmAdd.setOnClickListener(this);
        //光圈-
        getViewDataBinding().diaphragmReduce.setOnClickListener(this);
        //变倍+
        getViewDataBinding().zoomAdd.setOnClickListener(this);
        //变倍-
        getViewDataBinding().zoomReduce.setOnClickListener(this);
        //聚焦+
        getViewDataBinding().focusAdd.setOnClickListener(this);
        //聚焦-
        getViewDataBinding().focusReduce.setOnClickListener(this);
        //调节滑动条
        getViewDataBinding().seekbar.setOnClickListener(this);
        //光圈+
        getViewDataBinding().diaphragmAdd.setOnTouchListener(this);
        //光圈-
        getViewDataBinding().diaphragmReduce.setOnTouchListener(this);
        //变倍+
        getViewDataBinding().zoomAdd.setOnTouchListener(this);
        //变倍-
        getViewDataBinding().zoomReduce.setOnTouchListener(this);
        //聚焦+
        getViewDataBinding().focusAdd.setOnTouchListener(this);
        //聚焦-
        getViewDataBinding().focusReduce.setOnTouchListener(this);
        //设置预设点
        getViewDataBinding().set.setOnClickListener(this);
        //删除
        getViewDataBinding().delete.setOnClickListener(this);
        //调用预设点
        getViewDataBinding().transfer.setOnClickListener(this);
        getViewDataBinding().dropdown.setOnClickListener(this);
        //创建预设点下拉框
        creatPopup();
        // Checks the preset text after each edit. Empty text is left alone. Text with ".", text
        // that fails to parse, such as "-", and numbers outside 0..255, such as "300" or "-5",
        // show a toast and reset the field to the value that ListUtils.cutText derives from the
        // text.
        getViewDataBinding().presetEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String str = s.toString();

                String string = "";
                if (str.length() > 0) {
                    // Worked out before the checks, so every rejection branch resets the field to
                    // the same value.
                    string = ListUtils.cutText(str, 1, 0);
                }
                if (!str.equals("")) {
                    if (str.contains(".")) {
                        ToastUtils.getToastUtils().showToast(AApplication.getInstance(), SeeApplication.getResourcesContext().getResources().getString(R.string.please_enter_correct_preset_point_number));
                        setPreset(string);
                        return;
                    }
                    try {
                        int number = Integer.parseInt(str);
                        if (number > 255 || number < 0) {
                            ToastUtils.getToastUtils().showToast(AApplication.getInstance(), SeeApplication.getResourcesContext().getResources().getString(R.string.please_enter_correct_preset_point_number));
                            setPreset(string);
                            return;
                        }
                        // Strips one leading zero from a positive number, so "07" becomes "7". "0"
                        // and "00" parse to 0 and are kept.
                        if (number > 0) {
                            if (str.substring(0, 1).equals("0")) {
                                setPreset(str.substring(1));
                                return;
                            }
                        }
                    } catch (Exception e) {
                        ToastUtils.getToastUtils().showToast(AApplication.getInstance(), SeeApplication.getResourcesContext().getResources().getString(R.string.please_enter_correct_preset_point_number));
                        setPreset(string);
                    }

                }
            }
        });
        // speed was set just above, so this unboxing never meets null.
        getViewDataBinding().seekbar.setProgress(speed.get());
        getViewDataBinding().seekbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // A progress of 0 is raised to 1, so the saved and forwarded speed is never 0. The
                // value is saved under the same per-user key that init reads. It is pushed to the
                // parent only if that parent is a PreviewFragment.
                Integer integer = progress;
                if (progress == 0) {
                    integer = 1;
                }
                setSpeed(integer);
                SharedPreferencesUtils.setSharedPreferencesDataInt(StringConstantResource.SHAREDPREFERENCES_NAME,
                        "pzt_speed_" + UserInfoController.getInstance().getUserInfoBean().getUserId(),
                        speed.get());
                Fragment parentFragment = PtzViewFragment.this.getParentFragment();
                if (parentFragment instanceof PreviewFragment) {
                    ((PreviewFragment) parentFragment).setSpeed(speed.get());
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
    }

    /**
     * Sets the type and wifi values shown by the layout.
     */
    public void initData(int type1, boolean isNowWifi) {
        type.set(type1);
        this.wifi.set(isNowWifi);
    }

    /**
     * ObservableField.set notifies observers only when the value changes. notifyChange makes the
     * binding refresh even when the same value is set again.
     */
    public void setSpeed(Integer i) {
        if (speed == null) {
            return;
        }
        speed.set(i);
        speed.notifyChange();
    }

    public void setType(int i) {
        if (type == null) {
            return;
        }
        type.set(i);
        type.notifyChange();
    }

    /**
     * A null value is ignored. After 200 ms the cursor moves to the end of the preset field, once
     * the binding has put the new text in it.
     */
    public void setPreset(String i) {
        if (i != null) {
            this.preset.set(i);
            preset.notifyChange();
            messageHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    getViewDataBinding().presetEt.setSelection(getViewDataBinding().presetEt.getText().length());
                }
            }, 200);
        }
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }

    @Override
    public void onFastClick(View v) {

    }

    @Override
    public void onSingleClick(View v) {

    }

    @Override
    public void onCloseViewImage() {

    }

    /**
     * The j argument is ignored and the current speed is sent in its place, so (100, 0, 0) arrives
     * at the parent as (100, speed, 0). If the parent is not a PtzNewFragment, nothing is sent.
     */
    @Override
    public void onRemoteListener(int i, int j, int k) {
        Fragment parentFragment = getParentFragment();
        if (parentFragment instanceof PtzNewFragment) {
            ((PtzNewFragment) parentFragment).onRemoteListener(i, speed.get(), k);
        }

    }


    /**
     * Unregisters from the bus and drops pending cursor runnables, so none of them touches the
     * binding after the view is gone.
     */
    @Override
    public void onDestroyView() {
        LiveDataBusController.getInstance().removeRegister(TAG, this, null);
        messageHandler.removeCallbacksAndMessages(null);
        super.onDestroyView();
    }

    private RecyclerView popupRecyclerView;
    private TextAdapter textAdapter;
    private PopupWindow mPopupWindow;

    /**
     * Builds the preset dropdown only on the first call. It is a focusable popup that closes on an
     * outside touch and lists "0" to "255", the same range the text watcher accepts. This fragment
     * receives item clicks through onItemClick.
     */
    public void creatPopup() {
        if (mPopupWindow == null) {

            {
                mPopupWindow = new PopupWindow();
                View item = LayoutInflater.from(mActivity).inflate(R.layout.calendar_popup_layout, null, false);
                mPopupWindow.setContentView(item);
                mPopupWindow.setHeight((int) mActivity.getResources().getDimension(R.dimen.dp_136));
                mPopupWindow.setWidth((int) mActivity.getResources().getDimension(R.dimen.dp_120));
                mPopupWindow.setOutsideTouchable(true);
                mPopupWindow.setFocusable(true);
                mPopupWindow.setElevation(100);
                popupRecyclerView = item.findViewById(R.id.calendar_popup_layout_rl);
                LinearLayoutManager l = new LinearLayoutManager(mActivity);
                l.setOrientation(LinearLayoutManager.VERTICAL);
                popupRecyclerView.setLayoutManager(l);
                textAdapter = new TextAdapter();
                textAdapter.setListener(this);
                popupRecyclerView.setAdapter(textAdapter);
                ArrayList<String> strings = new ArrayList<>();
                for (int i = 0; i < 256; i++) {
                    strings.add("" + i);
                }
                textAdapter.setData(strings);
            }
        }

    }

    /**
     * Puts the chosen number in the preset field, then closes the popup. Any exception from
     * dismiss is swallowed.
     */
    @Override
    public void onItemClick(String s, int iClick, int iView) {
        setPreset(s);
        try {
            mPopupWindow.dismiss();
        } catch (Exception e) {

        }

    }

    /**
     * Returns true for every event, so the touch is consumed and the click listener set on these
     * buttons is not reached by touches.
     */
    @Override
    public boolean onTouch(View view, MotionEvent event) {
        int id = 0;
        switch (event.getAction()) {
            //点击
            case MotionEvent.ACTION_DOWN:

                // The pressed view id is kept so that the matching up or cancel event, which may
                // arrive after the finger moves off, stops the same button.
                nowTouch = view.getId();
                // "+" buttons switch to the blue add icon and "-" buttons to the blue reduce icon
                // while held.
                id = R.mipmap.add_blue;
                int id1 = R.mipmap.reduce_blue;
                switch (nowTouch) {
                    //光圈+
                    case R.id.diaphragm_add:
                        // While held, each button sends its own code with the current speed and
                        // path 1. For example, iris+ sends (109, speed, 1).
                        setCmd(109, speed.get(), 1);
                        getViewDataBinding().diaphragmAdd.setImageResource(id);
                        break;
                    //光圈-
                    case R.id.diaphragm_reduce:
                        setCmd(110, speed.get(), 1);
                        getViewDataBinding().diaphragmReduce.setImageResource(id1);
                        break;
                    //变倍+
                    case R.id.zoom_add:
                        setCmd(113, speed.get(), 1);
                        getViewDataBinding().zoomAdd.setImageResource(id);
                        break;
                    //变倍-
                    case R.id.zoom_reduce:
                        setCmd(114, speed.get(), 1);
                        getViewDataBinding().zoomReduce.setImageResource(id1);
                        break;
                    //聚焦+
                    case R.id.focus_add:
                        setCmd(111, speed.get(), 1);
                        getViewDataBinding().focusAdd.setImageResource(id);
                        break;
                    //聚焦-
                    case R.id.focus_reduce:
                        setCmd(112, speed.get(), 1);
                        getViewDataBinding().focusReduce.setImageResource(id1);
                        break;
                }
                break;
            //抬起
            case MotionEvent.ACTION_UP:
            // Cancel is handled like up, so a gesture taken over by a parent view still sends the
            // release code and restores the icon.
            case MotionEvent.ACTION_CANCEL:
                id = R.mipmap.add;
                id1 = R.mipmap.reduce;
                switch (nowTouch) {
                    //光圈+
                    case R.id.diaphragm_add:
                        // Every button sends code 100 with zeros on release. onRemoteListener
                        // still replaces the middle value with the current speed.
                        setCmd(100, 0, 0);
                        getViewDataBinding().diaphragmAdd.setImageResource(id);
                        break;
                    //光圈-
                    case R.id.diaphragm_reduce:
                        setCmd(100, 0, 0);
                        getViewDataBinding().diaphragmReduce.setImageResource(id1);
                        break;
                    //变倍+
                    case R.id.zoom_add:
                        setCmd(100, 0, 0);
                        getViewDataBinding().zoomAdd.setImageResource(id);
                        break;
                    //变倍-
                    case R.id.zoom_reduce:
                        setCmd(100, 0, 0);
                        getViewDataBinding().zoomReduce.setImageResource(id1);
                        break;
                    //聚焦+
                    case R.id.focus_add:
                        setCmd(100, 0, 0);
                        getViewDataBinding().focusAdd.setImageResource(id);
                        break;
                    //聚焦-
                    case R.id.focus_reduce:
                        setCmd(100, 0, 0);
                        getViewDataBinding().focusReduce.setImageResource(id1);
                        break;
                }
                break;
        }
        return true;
    }

    /**
     * 命令
     */
    public void setCmd(int cmd, int value, int path) {
        onRemoteListener(cmd, value, path);
    }

    /**
     * View id of the button last pressed in onTouch. It is 0 before any press, which matches no
     * case.
     */
    int nowTouch = 0;
}
