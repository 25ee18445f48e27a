/*
 * Provides a camera pan-tilt, lens and preset control overlay that turns user input into numeric
 * command ids and forwards them to the parent I8hPreviewFragment. A swipe on touchView is turned
 * into an angle and then a direction, sending one move command each time the direction changes and
 * command 100 on release. The six lens buttons send a start command on press and a stop command on
 * release. Speed, panel mode and preset number live in ObservableFields that init creates and
 * binds to the layout. A main-looper Handler delays follow-up commands and cursor moves, and
 * onDestroyView clears it.
 */
package com.i8h.ipconnection.ui;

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

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ObservableField;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.aliyun.iot.aep.sdk.framework.AApplication;
import com.galrafen.yun.R;
import com.galrafen.yun.adapter.TextAdapter;
import com.galrafen.yun.controller.AppHelper;
import com.galrafen.yun.controller.LiveDataBusController;
import com.galrafen.yun.databinding.I8hPtzControlLayoutBinding;
import com.galrafen.yun.other.SeeApplication;
import com.galrafen.yun.ui.fragment2.BaseFragment;
import com.galrafen.yun.ui.fragment2.PreviewFragment;
import com.galrafen.yun.util.ToastUtils;
import com.galrafen.yun.view.RemoteControlView;

import util.ListUtils;

import java.util.ArrayList;

/**
 * Acts as the listener for clicks, lens-button touches, the preset popup list (onItemClick) and
 * the ptz RemoteControlView (onRemoteListener). Every outgoing command passes through setCmd,
 * setCmdStop or setCmdPresetPoint, and each of these does nothing unless the parent fragment is an
 * I8hPreviewFragment.
 */
public class I8hPtzControlFragment extends BaseFragment<I8hPtzControlLayoutBinding> implements TextAdapter.onClick, View.OnTouchListener, RemoteControlView.RemoteListener, LiveDataBusController.LiveDataBusCallBack {
    public static final String TAG = "I8hPtzControlFragment";
    /**
     * Movement speed as decimal text. It starts at "2", the seekbar updates it, and it is parsed
     * with Integer.parseInt each time a pan, diaphragm or focus command is sent.
     */
    private ObservableField<String> speed;
    /**
     * Set to true by a ptz_model click and false by a preset_model click; the layout reads it
     * through data binding.
     */
    private ObservableField<Boolean> type;
    /**
     * Preset point number as text, held in 0..255 by the EditText watcher. It is parsed on set,
     * delete, transfer and dropdown, and a parse failure (for example empty text) shows a toast.
     */
    private ObservableField<String> preset;
    private PopupWindow mPopupWindow;
    private RecyclerView presetList;
    private TextAdapter textAdapter;
    /**
     * Id of the lens button that received the last ACTION_DOWN. ACTION_UP and ACTION_CANCEL do not
     * carry the button, so they use this id to choose the matching stop command.
     */
    private int nowTouch;
    /**
     * Read only inside init, so setLayout must be called before init runs for the guideline change
     * to take effect.
     */
    private boolean resetLayout;
    /**
     * The message's what value is not read: every message results in onRemoteListener(100, 0, 0).
     * Because zoom is 0 rather than -1, that becomes setCmd(100, current speed, 1).
     */
    private Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            onRemoteListener(100, 0, 0);
        }
    };

    @Override
    public final void init() {
        // Registration under TAG is undone in onDestroyView with the same TAG.
        LiveDataBusController.getInstance().addRegister(TAG, this, null);
        // The binding fields are created here, so setSpeed and setType do nothing before init
        // because of their null checks.
        speed = new ObservableField<>("2");
        type = new ObservableField<>(true);
        // Clears any direction left over from an earlier view, so the first swipe always sends its
        // command.
        setNowOrientation(Orientation.NONE);
        preset = new ObservableField<>("0");
        getViewDataBinding().setSpeed(speed);
        getViewDataBinding().setType(type);
        getViewDataBinding().setPreset(preset);

        getViewDataBinding().ptzModel.setOnClickListener(this);
        getViewDataBinding().presetModel.setOnClickListener(this);
        getViewDataBinding().close.setOnClickListener(this);
        getViewDataBinding().ptz.setRemoteListener(this);
        getViewDataBinding().ptz.setType(1);

        getViewDataBinding().diaphragmAdd.setOnClickListener(this);
        getViewDataBinding().diaphragmReduce.setOnClickListener(this);
        getViewDataBinding().zoomAdd.setOnClickListener(this);
        getViewDataBinding().zoomReduce.setOnClickListener(this);
        getViewDataBinding().focusAdd.setOnClickListener(this);
        getViewDataBinding().focusReduce.setOnClickListener(this);
        getViewDataBinding().seekbar.setOnClickListener(this);

        getViewDataBinding().diaphragmAdd.setOnTouchListener(this);
        getViewDataBinding().diaphragmReduce.setOnTouchListener(this);
        getViewDataBinding().zoomAdd.setOnTouchListener(this);
        getViewDataBinding().zoomReduce.setOnTouchListener(this);
        getViewDataBinding().focusAdd.setOnTouchListener(this);
        getViewDataBinding().focusReduce.setOnTouchListener(this);

        getViewDataBinding().set.setOnClickListener(this);
        getViewDataBinding().delete.setOnClickListener(this);
        getViewDataBinding().transfer.setOnClickListener(this);
        getViewDataBinding().dropdown.setOnClickListener(this);
        getViewDataBinding().back.setOnClickListener(this);
        getViewDataBinding().imRight.setOnClickListener(this);
        getViewDataBinding().yunService.setOnClickListener(this);
        getViewDataBinding().fullScreen.setOnClickListener(this);
        initTouchView();
        // A guidePercent of 0 moves guideline gl1 to the start edge of the ConstraintLayout.
        if (resetLayout) {
            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) getViewDataBinding().gl1.getLayoutParams();
            layoutParams.guidePercent = 0f;
            getViewDataBinding().gl1.setLayoutParams(layoutParams);
        }
        // Builds the preset popup once; the dropdown click and onItemClick depend on mPopupWindow
        // being non-null.
        creatPopup();
        getViewDataBinding().presetEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Validates typed preset numbers. Empty text is left alone. Text containing a dot,
                // text that does not parse, and values outside 0..255 show a toast and are
                // replaced by the ListUtils.cutString result s1. Example: "300" parses to 300,
                // which is above 255, so it is rejected. "07" parses to 7 and starts with "0", so
                // it is rewritten to "7". "-5" parses to -5 and is rejected. A value too large for
                // int throws NumberFormatException, which the catch treats the same as a bad
                // number.
                String s2 = s.toString();
                String s1 = "";
                if (s2.length() > 0) {
                    s1 = ListUtils.cutString(s2, 1, 0);
                }
                if (!s2.equals("")) {
                    if (s2.contains(".")) {
                        ToastUtils.getToastUtils().showToast(AApplication.getInstance(), SeeApplication.getResourcesContext().getResources().getString(R.string.please_enter_correct_preset_point_number));
                        setPreset(s1);
                    } else {
                        try {
                            int i = Integer.parseInt(s2);
                            if (i > 255 || i < 0) {
                                ToastUtils.getToastUtils().showToast(AApplication.getInstance(), SeeApplication.getResourcesContext().getResources().getString(R.string.please_enter_correct_preset_point_number));
                                setPreset(s1);
                            } else {
                                // Only one leading zero is removed per pass. "0" itself is kept
                                // because i is 0.
                                if (i > 0 && s2.substring(0, 1).equals("0")) {
                                    setPreset(s2.substring(1));
                                }
                            }
                        } catch (Exception e) {
                            ToastUtils.getToastUtils().showToast(AApplication.getInstance(), SeeApplication.getResourcesContext().getResources().getString(R.string.please_enter_correct_preset_point_number));
                            setPreset(s1);
                        }

                    }
                }
            }
        });
        // The progress is set before the listener is attached, so this initial value does not call
        // setSpeed; speed is already "2" from init.
        getViewDataBinding().seekbar.setProgress(2);
        getViewDataBinding().seekbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

                String s = null;
                // Progress 0 is sent as "1", so the speed string never becomes "0". Example:
                // progress 0 gives "1", and progress 5 gives the text of 5.
                if (progress == 0) {
                    s = "1";
                } else {
                    s = ListUtils.concat(progress, "");
                }
                setSpeed(s);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

    }

    @Override
    public int getLayoutId() {
        return R.layout.i8h_ptz_control_layout;
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }

    @Override
    public void onSingleClick(View v) {
        ToastUtils toastUtils = null;
        switch (v.getId()) {
            case R.id.ptz_model:
                setType(true);
                break;
            case R.id.preset_model:
                setType(false);
                break;
            case R.id.zoom_add:
                // Zoom always uses the fixed speed 2 rather than the speed field. After the start
                // command, sendStopCmd schedules command 100 to be sent 300 ms later through the
                // handler.
                setCmd(113, 2, 1);
                sendStopCmd(113);
                break;
            case R.id.zoom_reduce:
                setCmd(114, 2, 1);
                sendStopCmd(114);
                break;
            case R.id.diaphragm_add:
                setCmd(109, Integer.parseInt(speed.get()), 1);
                sendStopCmd(109);
                break;
            case R.id.diaphragm_reduce:
                setCmd(110, Integer.parseInt(speed.get()), 1);
                sendStopCmd(110);
                break;
            case R.id.focus_add:
                setCmd(111, Integer.parseInt(speed.get()), 1);
                sendStopCmd(111);
                break;
            case R.id.focus_reduce:
                setCmd(112, Integer.parseInt(speed.get()), 1);
                sendStopCmd(112);
                break;
            case R.id.set:
                try {
                    // The parsed preset number is passed as both cmdSpeed and cmdType;
                    // setCmdPresetPoint then uses the command id to pick add, delete or call.
                    setCmdPresetPoint(115, Integer.parseInt(preset.get()), Integer.parseInt(preset.get()));
                } catch (Exception e) {
                    toastUtils = ToastUtils.getToastUtils();
                    AppHelper.showToastResource(R.string.please_enter_correct_preset_point_number, toastUtils, AApplication.getInstance());
                }
                break;
            case R.id.delete:
                try {
                    setCmdPresetPoint(117, Integer.parseInt(preset.get()), Integer.parseInt(preset.get()));
                } catch (Exception e) {
                    toastUtils = ToastUtils.getToastUtils();
                    AppHelper.showToastResource(R.string.please_enter_correct_preset_point_number, toastUtils, AApplication.getInstance());
                }
                break;
            case R.id.transfer:
                try {
                    setCmdPresetPoint(116, Integer.parseInt(preset.get()), Integer.parseInt(preset.get()));
                } catch (Exception e) {
                    toastUtils = ToastUtils.getToastUtils();
                    AppHelper.showToastResource(R.string.please_enter_correct_preset_point_number, toastUtils, AApplication.getInstance());
                }
                break;
            case R.id.dropdown:
                try {
                    // Toggles the popup. When it opens, the list scrolls to the current preset.
                    // The list holds "0".."255" in order, so the preset value is also its row
                    // index. A non-numeric preset throws here and only the stack trace is printed.
                    if (!mPopupWindow.isShowing()) {
                        mPopupWindow.showAsDropDown(getViewDataBinding().presetEtCl, 0, 0);
                        presetList.scrollToPosition(Integer.parseInt(preset.get()));
                    } else {
                        if (mPopupWindow.isShowing()) {
                            mPopupWindow.dismiss();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.close:
            case R.id.root:
                ((I8hPreviewFragment) getParentFragment()).removePtzFragment();
                break;
            case R.id.im_right:
            case R.id.back:
            case R.id.full_screen:
                ((I8hPreviewFragment) getParentFragment()).onSingleClick(v);
                break;
        }


    }

    @Override
    public void onFastClick(View v) {
        switch (v.getId()) {
            case R.id.touch_view:
                // Builds a throwaway View that carries only the mediaplaylayoutvideo4 id, so the
                // parent's onFastClick handles it as if that view had been clicked.
                View view = new View(mActivity);
                view.setId(R.id.mediaplaylayoutvideo4);
                Fragment parentFragment = getParentFragment();
                if (parentFragment instanceof PreviewFragment) {
                    I8hPreviewFragment fragment = (I8hPreviewFragment) parentFragment;
                    fragment.onFastClick(view);
                }
                break;
        }
    }

    public void setSpeed(String speed) {
        if (this.speed != null) {
            this.speed.set(speed);
            // notifyChange forces the bound views to refresh even when the new value equals the
            // old one.
            this.speed.notifyChange();
        }

    }

    public void setType(Boolean type) {
        if (this.type != null) {
            this.type.set(type);
            this.type.notifyChange();
        }

    }

    /**
     * Unlike setSpeed and setType, this checks the argument rather than the field, so it needs
     * init to have created preset first.
     */
    public void setPreset(String preset) {
        if (preset != null) {
            this.preset.set(preset);
            this.preset.notifyChange();
            // The 200 ms delay lets the binding push the new text into the EditText before the
            // cursor is moved to its end. Any sendStopCmd call before then removes this pending
            // runnable.
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    getViewDataBinding().presetEt.setSelection(getViewDataBinding().presetEt.getText().length());
                }
            }, 200);

        }

    }

    public void creatPopup() {
        if (mPopupWindow == null) {
            mPopupWindow = new PopupWindow();
            View view = LayoutInflater.from(mActivity).inflate(R.layout.calendar_popup_layout, null);
            mPopupWindow.setContentView(view);
            // Popup size comes from the dp_136 and dp_120 dimension resources.
            mPopupWindow.setHeight((int) mActivity.getResources().getDimension(R.dimen.dp_136));
            mPopupWindow.setWidth((int) mActivity.getResources().getDimension(R.dimen.dp_120));
            // Outside-touchable plus focusable lets a tap outside the popup dismiss it, alongside
            // the dismiss calls in the dropdown toggle and onItemClick.
            mPopupWindow.setOutsideTouchable(true);
            mPopupWindow.setFocusable(true);
            mPopupWindow.setElevation(100);
            presetList = view.findViewById(R.id.calendar_popup_layout_rl);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mActivity);
            linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
            presetList.setLayoutManager(linearLayoutManager);
            textAdapter = new TextAdapter();
            textAdapter.setListener(this);
            presetList.setAdapter(textAdapter);
            ArrayList<String> strings = new ArrayList<>();
            // Fills the list with "0" through "255", the same range the EditText watcher accepts.
            for (int i = 0; i < 256; i++) {
                strings.add(i + "");
            }
            textAdapter.setData(strings);
        }

    }


    @Override
    public boolean handleMessage(Message msg) {
        return false;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Returning true consumes every event for the six lens buttons, so their own click
        // handling does not run. The press-and-hold start and stop here is what drives them.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN: {
                nowTouch = v.getId();
                switch (nowTouch) {
                    case R.id.diaphragm_add:
                        getViewDataBinding().diaphragmAdd.setImageResource(R.mipmap.add_blue);
                        // Diaphragm and focus use the current speed. Zoom below uses the fixed
                        // speed 2, matching onSingleClick.
                        setCmd(109, Integer.parseInt(speed.get()), 1);
                        break;
                    case R.id.diaphragm_reduce:
                        getViewDataBinding().diaphragmReduce.setImageResource(R.mipmap.reduce_blue);
                        setCmd(110, Integer.parseInt(speed.get()), 1);
                        break;
                    case R.id.zoom_add:
                        getViewDataBinding().zoomAdd.setImageResource(R.mipmap.add_blue);
                        setCmd(113, 2, 1);
                        break;
                    case R.id.zoom_reduce:
                        getViewDataBinding().zoomReduce.setImageResource(R.mipmap.reduce_blue);
                        setCmd(114, 2, 1);
                        break;
                    case R.id.focus_add:
                        getViewDataBinding().focusAdd.setImageResource(R.mipmap.add_blue);
                        setCmd(111, Integer.parseInt(speed.get()), 1);
                        break;
                    case R.id.focus_reduce:
                        getViewDataBinding().focusReduce.setImageResource(R.mipmap.reduce_blue);
                        setCmd(112, Integer.parseInt(speed.get()), 1);
                        break;
                }
                break;
            }
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL: {
                // nowTouch is not cleared afterwards; it is only ever replaced by the next
                // ACTION_DOWN.
                switch (nowTouch) {
                    case R.id.diaphragm_add:
                        getViewDataBinding().diaphragmAdd.setImageResource(R.mipmap.add);
                        setCmdStop(109, 0, 0);
                        break;
                    case R.id.diaphragm_reduce:
                        getViewDataBinding().diaphragmReduce.setImageResource(R.mipmap.reduce);
                        setCmdStop(110, 0, 0);
                        break;
                    case R.id.zoom_add:
                        getViewDataBinding().zoomAdd.setImageResource(R.mipmap.add);
                        setCmdStop(113, 0, 0);
                        break;
                    case R.id.zoom_reduce:
                        getViewDataBinding().zoomReduce.setImageResource(R.mipmap.reduce);
                        setCmdStop(114, 0, 0);
                        break;
                    case R.id.focus_add:
                        getViewDataBinding().focusAdd.setImageResource(R.mipmap.add);
                        setCmdStop(111, 0, 0);
                        break;
                    case R.id.focus_reduce:
                        getViewDataBinding().focusReduce.setImageResource(R.mipmap.reduce);
                        setCmdStop(112, 0, 0);
                        break;
                }
                break;
            }
        }
        return true;
    }


    @Override
    public void onItemClick(String s, int i, int type) {
        // s is a row of the "0".."255" list, so it always falls within the range the EditText
        // watcher accepts.
        if (s != null) {
            setPreset(s);
        }
        try {
            mPopupWindow.dismiss();
        } catch (Exception e) {

        }

    }


    @Override
    public void onRemoteListener(int cmd, int speed, int zoom) {
        // A zoom of -1 means stop for the given command. Any other value starts the command with
        // this fragment's speed and type 1; the speed passed in is ignored.
        if (zoom == -1) {
            setCmdStop(cmd, 0, 0);

        } else {
            setCmd(cmd, Integer.parseInt(this.speed.get()), 1);
        }
    }

    /**
     * Direction of the current swipe on touchView. NONE means no direction command has been sent
     * since the last release.
     */
    public enum Orientation {
        LEFT,
        RIGHT,
        BOTTOM,
        TOP,
        NONE
    }

    /**
     * Stores the last direction sent, so orientationHandling can skip repeats while the finger
     * keeps moving the same way.
     */
    public Orientation orientation = Orientation.NONE;

    private void initTouchView() {
        getViewDataBinding().touchView.setOnClickListener(this);
        // startX and startY keep the ACTION_DOWN point for the whole gesture, so every direction
        // is measured from where the finger first landed.
        getViewDataBinding().touchView.setOnTouchListener(new View.OnTouchListener() {
            private float startX = 0;
            private float startY = 0;

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL:
                        // Releasing or cancelling sends command 100 and clears the direction, so
                        // the next swipe sends its direction again even if it is the same.
                        onRemoteListener(100, 0, 0);
                        setNowOrientation(Orientation.NONE);
                        break;
                    case MotionEvent.ACTION_DOWN:
                        startX = event.getX();
                        startY = event.getY();
                        break;
                    case MotionEvent.ACTION_MOVE: {
                        float endY = event.getY();
                        float endX = event.getX();
                        // Moves of 50 pixels or less are ignored. This also guarantees that the
                        // start and end points differ, so getRotationBetweenLines never divides 0
                        // by 0.
                        if (getDistanceBetween2Points(startX, startY, endX, endY) > 50) {
                            orientationHandling(startX, startY, endX, endY);
                        }
                        break;
                    }


                }

                // Returning false lets touchView's own touch handling continue. Because it has a
                // click listener it stays clickable, keeps receiving MOVE and UP events, and can
                // still deliver clicks.
                return false;
            }
        });
    }

    /**
     * Each call cancels everything pending on the handler, including a setPreset cursor move,
     * before scheduling one message 300 ms later. Repeated taps within 300 ms therefore push that
     * single command 100 further back.
     */
    private void sendStopCmd(int cmd) {
        handler.removeCallbacksAndMessages(null);
        handler.sendEmptyMessageDelayed(cmd, 300);
    }

    /**
     * Returns true when the parent is not an I8hPreviewFragment, or when the parent reports a
     * getNowScreenSpil value of 1.
     */
    private boolean isNowScreenOne() {
        Fragment parentFragment = getParentFragment();
        if (parentFragment instanceof I8hPreviewFragment) {
            I8hPreviewFragment preview = (I8hPreviewFragment) parentFragment;
            if (preview.getNowScreenSpil() == 1) {
                return true;
            }
        } else {
            return true;
        }
        return false;
    }


    /**
     * Screen Y grows downward and getRotationBetweenLines gives positive angles for upward drags.
     * Mapping: (45,135] is TOP (101), (135,180] or [-180,-135] is LEFT (103), (-135,-45] is BOTTOM
     * (102), and (-45,45] is RIGHT (104). Example: a drag from (100,200) to (100,100) gives 90, so
     * TOP. A drag from (200,100) to (100,100) gives 180, so LEFT. Switching direction mid-swipe
     * sends the new command without a stop in between.
     */
    private void orientationHandling(float startX, float startY, float endX, float endY) {
        int rotation = getRotationBetweenLines(startX, startY, endX, endY);
        if (rotation > 45 && rotation <= 135) {
            if (getNowOrientation() == Orientation.TOP) {
                return;
            }
            setNowOrientation(Orientation.TOP);
            setCmd(101, Integer.parseInt(speed.get()), 0);
        } else if (rotation > 135 && rotation <= 180 || rotation <= -135 && rotation >= -180) {
            if (getNowOrientation() == Orientation.LEFT) {
                return;
            }
            setNowOrientation(Orientation.LEFT);
            setCmd(103, Integer.parseInt(speed.get()), 0);
        } else if (rotation > -135 && rotation <= -45) {
            if (getNowOrientation() == Orientation.BOTTOM) {
                return;
            }
            setNowOrientation(Orientation.BOTTOM);
            setCmd(102, Integer.parseInt(speed.get()), 0);
        } else if (rotation >= 0 && rotation <= 45 || rotation <= 0 && rotation > -45) {
            if (getNowOrientation() == Orientation.RIGHT) {
                return;
            }
            setNowOrientation(Orientation.RIGHT);
            setCmd(104, Integer.parseInt(speed.get()), 0);
        }
    }

    public static float getDistanceBetween2Points(float x1,
                                                  float y1, float x2, float y2) {
        // Euclidean distance in pixels. Example: (0,0) to (30,40) gives 50, which is not more than
        // 50, so onTouch would ignore it.
        return (float) Math.sqrt(Math.pow((y2 - y1), 2) + Math.pow(
                (x2 - x1), 2));
    }

    /**
     * 计算两条直线之间的角度差 [-180,180] 有正负
     *
     * @param ax 直线1的初始X坐标
     * @param ay 直线1的初始Y坐标
     * @param bx 直线1的结束X坐标
     * @param by 直线1的结束Y坐标
     */
    public int getRotationBetweenLines(float ax, float ay, float bx, float by) {
        float rotation = 0;
        // Gives the angle in degrees between 0 and 90 of the line against the horizontal. A
        // vertical line divides by zero and gives infinity, whose arctangent gives 90. The
        // branches below place it in the signed range using the screen's downward Y.
        rotation = (float) (Math.atan(Math.abs((by - ay) / (bx - ax))) * 180.0 / Math.PI);
        // Example: a drag from (100,100) to (200,110) has Y increasing, so the angle is
        // -atan(0.1), about -5.7, and the int cast truncates it to -5.
        if (bx >= ax && by > ay) { //第四象限
            return (int) -rotation;
        } else if (bx > ax && by <= ay) {//第一象限
            return (int) rotation;
        } else if (bx < ax && by > ay) {//第三象限
            return (int) (rotation - 180);
        }
        // Also reached when by equals ay with bx < ax, returning 180, and when bx equals ax with
        // by < ay, returning 90.
        return (int) (180 - rotation);//第二象限
    }

    public Orientation getNowOrientation() {
        return orientation;
    }

    public void setNowOrientation(Orientation orientation) {
        this.orientation = orientation;
    }

    @Override
    public void onDestroyView() {
        ((I8hPreviewFragment) getParentFragment()).resetFlLayout(350);
        LiveDataBusController.getInstance().removeRegister(TAG, this, null);//移除订阅者
        // Removes any pending command 100 or cursor-move runnable so neither runs against a
        // destroyed view.
        handler.removeCallbacksAndMessages(null);
        super.onDestroyView();
    }

    @Override
    public void onCloseViewImage() {

    }

    /**
     * Commands are dropped silently when the parent is not an I8hPreviewFragment.
     */
    private void setCmd(int cmdId, int cmdSpeed, int cmdType) {
        Fragment parentFragment = getParentFragment();
        if (parentFragment instanceof I8hPreviewFragment) {
            I8hPreviewFragment fragment = (I8hPreviewFragment) parentFragment;
            fragment.onRemoteListener(cmdId, cmdSpeed, cmdType);
        }

    }

    /**
     * Callers pass the preset number as both cmdSpeed and cmdType. Id 115 adds a preset using that
     * number, 117 deletes one, and any other id (116 from transfer) calls a preset.
     */
    public void setCmdPresetPoint(int cmdId, int cmdSpeed, int cmdType) {
        Fragment parentFragment = getParentFragment();
        if (parentFragment instanceof I8hPreviewFragment) {
            I8hPreviewFragment fragment = (I8hPreviewFragment) parentFragment;
            if (cmdId == 115) {
                fragment.addPreset(cmdType);
            } else if (cmdId == 117) {
                fragment.deletePresetPoint(cmdId, cmdSpeed, cmdType);
            } else {
                fragment.callPresetPoint(cmdId, cmdSpeed, cmdType);
            }
        }

    }

    /**
     * Stop commands go to the parent's onRemoteListenerStop; callers always pass 0 for speed and
     * type.
     */
    public void setCmdStop(int cmdId, int cmdSpeed, int cmdType) {
        Fragment parentFragment = getParentFragment();
        if (parentFragment instanceof I8hPreviewFragment) {
            I8hPreviewFragment fragment = (I8hPreviewFragment) parentFragment;
            fragment.onRemoteListenerStop(cmdId, cmdSpeed, cmdType);
        }

    }

    /**
     * Takes effect only if called before init, which is the only place resetLayout is read.
     */
    public void setLayout(boolean resetLayout) {
        this.resetLayout = resetLayout;
    }
}
