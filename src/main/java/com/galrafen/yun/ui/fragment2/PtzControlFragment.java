/*
 * Turns touch drags, press-and-hold buttons, a speed seek bar and a preset-number field into
 * numeric camera commands, all forwarded to the parent PreviewFragment. Mode buttons switch a
 * child container between empty, PresetFragment and TrajectoryFragment. Replies that arrive
 * through LiveDataBusController reach handleMessage, which relays them to whichever of those
 * children is attached. init must run before the setters do anything, because it creates the
 * observable fields bound to the layout. A main-thread Handler sends the delayed 100 command after
 * clicks and runs delayed cursor moves; onDestroyView clears it and drops the bus registration.
 */
package com.galrafen.yun.ui.fragment2;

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

import com.aliyun.alink.linksdk.alcs.jsengine.AliyunRequestHelper;
import com.aliyun.iot.aep.sdk.framework.AApplication;
import com.galrafen.yun.R;
import com.galrafen.yun.adapter.PtzControlAdapter;
import com.galrafen.yun.adapter.TextAdapter;
import com.galrafen.yun.bean.DeviceInfoBean;
import com.galrafen.yun.bean.GuardBean;
import com.galrafen.yun.bean.OSDPayloadBean;
import com.galrafen.yun.bean.PTZ2Bean;
import com.galrafen.yun.bean.TrajectoryBean;
import com.galrafen.yun.controller.LiveDataBusController;
import com.galrafen.yun.controller.ToastHelper;
import com.galrafen.yun.controller.UserInfoController;
import com.galrafen.yun.databinding.PtzControlLayoutBinding;
import com.galrafen.yun.other.SeeApplication;
import com.galrafen.yun.other.StringConstantResource;
import com.galrafen.yun.ui.dialog.StandardDialogFragment;
import com.galrafen.yun.ui.dialog.StandardEditDialogFragment;
import com.galrafen.yun.ui.dialog.StandardTypeSelectFragment;
import com.galrafen.yun.util.DevicePkTypeUtil;
import com.galrafen.yun.util.PtzFragmentUtil;
import com.galrafen.yun.util.SharedPreferencesUtils;
import com.galrafen.yun.util.ToastUtils;
import com.galrafen.yun.view.RemoteControlView;

import java.util.ArrayList;
import java.util.List;

import helper.ListUtils;

/**
 * One object fills several listener roles: the joystick view reports through RemoteListener, the
 * six lens buttons through onTouch, popup rows through TextAdapter.onClick, bus messages through
 * handleMessage, and the guard-time picker through typeSelectResult. Most actions end in a call on
 * getParentFragment(). Some paths check for PreviewFragment first; others cast directly and assume
 * this fragment is always hosted there.
 */
public class PtzControlFragment extends BaseFragment<PtzControlLayoutBinding> implements RemoteControlView.RemoteListener, View.OnTouchListener, TextAdapter.onClick, LiveDataBusController.LiveDataBusCallBack, StandardTypeSelectFragment.SelectResult {

    /**
     * Key for the LiveDataBusController registration made in init and removed in onDestroyView.
     */
    public static final String TAG = "PtzControlFragment";

    /**
     * Current movement speed, created in init from the saved per-user value (default 5). It is
     * bound to the layout and replaces the length argument of every command sent through
     * onRemoteListener.
     */
    private ObservableField<Integer> speed;
    /**
     * Selected mode, bound to the layout: 0 is plain control, 1 is presets, 2 is trajectory, as
     * handled by dealWith.
     */
    private ObservableField<Integer> type;
    /**
     * Text of the preset-number field, kept as a string so the text watcher can hold partial
     * input. It is parsed with Integer.parseInt whenever set, delete, transfer or dropdown use it.
     */
    private ObservableField<String> preset;
    /**
     * True only when init's check passes: isWIFI, one of the two product keys, and isNewPtz. It
     * decides whether presets and guard are requested at start and whether mode 1 may show
     * PresetFragment.
     */
    private ObservableField<Boolean> wifi;
    /**
     * Id of the lens button pressed in the last ACTION_DOWN, so the matching release can restore
     * that button's icon.
     */
    private int nowTouch;
    private PopupWindow mPopupWindow;
    private RecyclerView rl;
    private TextAdapter textAdapter;
    PtzControlAdapter mPtzControlAdapter;
    /**
     * Preset entries read by getPoint, isSameName and the delete2, rename and set_guard selection
     * loops. Entries numbered 266 are skipped by all of those loops.
     */
    List<PTZ2Bean.DataDTO.PresetListDTO> mList = new ArrayList<>();
    /**
     * Preset chosen by delete2, rename or set_guard. selectSure and typeSelectResult later act on
     * it, so it must be set before those dialogs return.
     */
    PTZ2Bean.DataDTO.PresetListDTO mCurPresetBean = null;
    /**
     * Both child fragments are created once with this fragment and reused by every replaceFragment
     * call, so their isAdded state tells handleMessage whether to relay.
     */
    PresetFragment mPresetFragment = new PresetFragment();
    TrajectoryFragment mTrajectoryFragment = new TrajectoryFragment();
    /**
     * When true, init skips initTouchView, leaving the drag surface without listeners.
     */
    private boolean resetLayout;

    @Override
    public void onFastClick(View v) {
        if (v.getId() == R.id.touch_view) {
            View mediaplaylayoutvideo4 = new View(mActivity);
            mediaplaylayoutvideo4.setId(R.id.mediaplaylayoutvideo4);
            Fragment f = getParentFragment();
            if (f instanceof PreviewFragment) {
                ((PreviewFragment) f).onFastClick(mediaplaylayoutvideo4);
            }
        }
    }

    public void clearFlag() {
        // Unchecks every preset so the next selection starts with none marked.
        if (mList != null && mList.size() > 0) {
            for (int i = 0; i < mList.size(); i++) {
                mList.get(i).setCheck(false);
            }
        }
    }

    /**
     * Returns the lowest number from 1 to 16 not used by any preset, ignoring entries numbered
     * 266. For example, presets {1, 2, 4, 266} give used {1, 2, 4}, so 3 is returned. If all 16
     * are taken, it falls back to 1, which is already in use.
     */
    public int getPoint() {
        ArrayList<Integer> all = new ArrayList<>();
        all.clear();
        for (int i = 1; i < 17; i++) {
            all.add(i);
        }
        ArrayList<Integer> have = new ArrayList<>();
        have.clear();
        for (int i = 0; i < mList.size(); i++) {
            if (mList.get(i).getNo() != 266) {
                have.add(mList.get(i).getNo());
            }
        }
        ArrayList<Integer> out = new ArrayList<>();
        out.clear();
        for (Integer i : all) {
            if (!have.contains(i)) {
                out.add(i);
            }
        }
        return out.size() > 0 ? out.get(0) : 1;
    }

    /**
     * Exact, case-sensitive title match. It shows the duplicate-name toast itself on the first
     * hit, so callers only need the boolean.
     */
    public boolean isSameName(String title) {
        if (mList != null) {
            final int size = mList.size();
            for (int i = 0; i < size; i++) {
                if (mList.get(i).getTitle().equals(title)) {
                    AliyunRequestHelper.showToast(
                            mActivity, R.string.duplication_names, ToastUtils.getToastUtils(), mActivity);
                    return true;
                }
            }
        }
        return false;
    }

    public void setTrajectoryOpenOrClose(Boolean flag) {
        Fragment f = getParentFragment();
        if (f instanceof PreviewFragment) {
            ((PreviewFragment) f).setTrajectoryOpenOrClose(flag);
        }
    }

    @Override
    public void onSingleClick(View view) {
        int i1 = view.getId();
        // Lens buttons here send their command and then schedule the delayed 100 command. The
        // three preset-selection cases each keep the last checked entry that is not numbered 266.
        switch (i1) {
            case R.id.im_right://半屏变全屏
            case R.id.yun_service://云服务
            case R.id.back://返回
            case R.id.full_screen://全屏
                ((PreviewFragment) getParentFragment()).onSingleClick(view);
                break;
            case R.id.close://关闭
                ((PreviewFragment) getParentFragment()).removePtzFragment();
                break;
            //预置点区域
            case R.id.dropdown://预置点下拉
                try {
                    if (!mPopupWindow.isShowing()) {
                        mPopupWindow.showAsDropDown(getViewDataBinding().presetEtCl, 0, 0);
                        // Popup rows hold "0" to "255" at the index equal to their value, so the
                        // typed number is also the row position to scroll to. Non-numeric text
                        // throws and is swallowed by the catch below.
                        rl.scrollToPosition(Integer.parseInt(preset.get()));
                    } else {
                        if (mPopupWindow.isShowing()) {
                            mPopupWindow.dismiss();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.set://设置预置点
                try {
                    // 115 with the typed number; if the field does not parse as an integer, the
                    // toast below is shown and nothing is sent.
                    setCmdPresetPoint(115, 1, Integer.parseInt(preset.get()));
                } catch (Exception e) {
                    ToastHelper.showStringToast(R.string.please_enter_correct_preset_point_number, ToastUtils.getToastUtils(), AApplication.getInstance());
                }
                break;
            case R.id.delete://删除预置点
                try {
                    // Same parse-or-toast pattern as set, with command 117.
                    setCmdPresetPoint(117, 1, Integer.parseInt(preset.get()));
                } catch (Exception e) {
                    ToastHelper.showStringToast(R.string.please_enter_correct_preset_point_number, ToastUtils.getToastUtils(), AApplication.getInstance());
                }
                break;
            case R.id.transfer://调用预置点
                try {
                    // Same parse-or-toast pattern as set, with command 116.
                    setCmdPresetPoint(116, 1, Integer.parseInt(preset.get()));
                } catch (Exception e) {
                    ToastHelper.showStringToast(R.string.please_enter_correct_preset_point_number, ToastUtils.getToastUtils(), AApplication.getInstance());
                }
                break;
            case R.id.delete2://删除预置点
                PTZ2Bean.DataDTO.PresetListDTO bean = null;
                // Needs at least two entries, so a list with a single entry always ends in the
                // "select one" toast.
                if (mList != null && mList.size() > 1) {
                    for (int i = 0; i < mList.size(); i++) {
                        if (mList.get(i).isCheck() && mList.get(i).getNo() != 266) {
                            bean = mList.get(i);
                        }
                    }
                }
                if (bean == null) {
                    ToastUtils.getToastUtils().showToast(mActivity, getString(R.string.ptz_select_one));
                    return;
                }
                // Remembered for selectSure, which deletes it once the confirmation dialog reports
                // R.id.delete2.
                mCurPresetBean = bean;
                creatDialog(view.getId(), getString(R.string.ptz_is_delete));
                break;
            case R.id.rename://预置点重命名
                PTZ2Bean.DataDTO.PresetListDTO bean2 = null;
                if (mList != null && mList.size() > 1) {
                    for (int i = 0; i < mList.size(); i++) {
                        if (mList.get(i).isCheck() && mList.get(i).getNo() != 266) {
                            bean2 = mList.get(i);
                        }
                    }
                }
                if (bean2 == null) {
                    ToastUtils.getToastUtils().showToast(mActivity, getString(R.string.ptz_select_one));
                    return;
                }
                // Remembered so the edit dialog can prefill its title; the dialog is created with
                // where 0.
                mCurPresetBean = bean2;
                creatEditDialog(getString(R.string.ptz_modify_title), mCurPresetBean.getTitle(), 0);
                break;
            case R.id.set_guard://设置看守位
                PTZ2Bean.DataDTO.PresetListDTO bean3 = null;
                if (mList != null && mList.size() > 1) {
                    for (int i = 0; i < mList.size(); i++) {
                        if (mList.get(i).isCheck() && mList.get(i).getNo() != 266) {
                            bean3 = mList.get(i);
                        }
                    }
                }
                if (bean3 == null) {
                    ToastUtils.getToastUtils().showToast(mActivity, getString(R.string.ptz_select_one));
                    return;
                }
                // The guard-time picker reports back through typeSelectResult, which reads this
                // preset's number.
                mCurPresetBean = bean3;
                ((PreviewFragment) getParentFragment()).creatGuardTime(this);
                break;
            case R.id.diaphragm_add://光圈+
                // Iris, focus and zoom clicks each send one command, then sendStopCmd queues the
                // 100 command 300 ms later. Zoom passes a fixed 2, but onRemoteListener replaces
                // it with the current speed.
                setCmd(109, speed.get(), 1);
                sendStopCmd();
                break;
            case R.id.diaphragm_reduce://光圈_
                setCmd(110, speed.get(), 1);
                sendStopCmd();
                break;
            case R.id.zoom_add://变倍+
                setCmd(113, 2, 1);
                sendStopCmd();
                break;
            case R.id.zoom_reduce://变倍-
                setCmd(114, 2, 1);
                sendStopCmd();
                break;
            case R.id.focus_add://聚焦+
                setCmd(111, speed.get(), 1);
                sendStopCmd();
                break;
            case R.id.focus_reduce://聚焦-
                setCmd(112, speed.get(), 1);
                sendStopCmd();
                break;
            case R.id.ptz_model:
                // Mode ids map to 0, 2 and 1 in this order, which is what dealWith expects.
                setType(0);
                break;
            case R.id.trajectory_model:
                setType(2);
                break;
            case R.id.preset_model:
                setType(1);
                break;
        }
    }

    /**
     * type is the command number (115, 116 or 117 from the cases above); opt is always 1 from
     * those cases.
     */
    private void setCmdPresetPoint(int type, int opt, Integer presetNum) {
        Fragment f = getParentFragment();
        if (f instanceof PreviewFragment) {
            ((PreviewFragment) f).onRemoteListenerPresetPoint(type, opt, presetNum);
        }
    }

    public void callPreset(Integer presetNum) {
        Fragment f = getParentFragment();
        if (f instanceof PreviewFragment) {
            ((PreviewFragment) f).callPreset(presetNum);
        }
    }

    public void deletePreset(Integer presetNum) {
        Fragment f = getParentFragment();
        if (f instanceof PreviewFragment) {
            ((PreviewFragment) f).deletePreset(presetNum);
        }
    }

    public void getTrajectory() {
        Fragment f = getParentFragment();
        if (f instanceof PreviewFragment) {
            ((PreviewFragment) f).getTrajectory();
        }
    }

    public void setPreset2(Integer presetNum) {
        Fragment f = getParentFragment();
        if (f instanceof PreviewFragment) {
            ((PreviewFragment) f).setPreset2(presetNum);
        }
    }

    public void getPreset() {
        Fragment f = getParentFragment();
        if (f instanceof PreviewFragment) {
            ((PreviewFragment) f).getPreset();
        }
    }

    /**
     * Reuses the list already loaded in PresetFragment when it has entries, posting it to
     * TrajectoryFragment under code 1048722 wrapped in a DataDTO. Otherwise it asks the parent to
     * fetch presets.
     */
    public void getPreset2() {
        if (mPresetFragment == null || mPresetFragment.getList() == null || mPresetFragment.getList().size() <= 0) {
            getPreset();
        } else {
            PTZ2Bean.DataDTO dto = new PTZ2Bean.DataDTO();
            dto.setPresetList(mPresetFragment.getList());
            LiveDataBusController.getInstance().sendBusMessage("TrajectoryFragment", Message.obtain(null, 1048722, dto));
        }
    }

    public void setTrajectory(List<TrajectoryBean.ListDTO> list, boolean opt) {
        Fragment f = getParentFragment();
        if (f instanceof PreviewFragment) {
            ((PreviewFragment) f).setTrajectory(list, opt);
        }
    }

    public void timeClick(TrajectoryBean.ListDTO listDTO) {
        Fragment f = getParentFragment();
        if (f instanceof PreviewFragment) {
            ((PreviewFragment) f).timeClick(listDTO);
        }
    }

    public void setPreset(int activity, String preset, int opt) {
        ((PreviewFragment) getParentFragment()).setPreset(activity, preset, opt);
    }

    /**
     * Null is ignored. After the field changes, the cursor is moved to the end 200 ms later,
     * giving the binding time to write the new text. The delay runs on the shared handler, so
     * sendStopCmd or onDestroyView can cancel it.
     */
    public void setPreset(String preset) {
        if (preset != null) {
            this.preset.set(preset);
            this.preset.notifyChange();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    getViewDataBinding().presetEt.setSelection(getViewDataBinding().presetEt.getText().length());
                }
            }, 200);
        }
    }

    /**
     * The dialog gets `where` as its tag, and selectSure later receives that id to decide what to
     * confirm.
     */
    private void creatDialog(int where, String content) {
        StandardDialogFragment standardDialogFragment = new StandardDialogFragment<>();
        standardDialogFragment.initContent(content, where);
        standardDialogFragment.show(getChildFragmentManager(), "StandardDialogFragment");
    }

    private void creatEditDialog(String title, String hint, int where) {
        StandardEditDialogFragment standardEditDialogFragment = new StandardEditDialogFragment<>();
        standardEditDialogFragment.initData(title, hint, where, "", "", 0);
        standardEditDialogFragment.show(getChildFragmentManager(), "StandardEditDialogFragment");
    }

    @Override
    public void typeSelectResult(int position, int where, String s) {
        if (mCurPresetBean != null) {
            GuardBean guardBean = new GuardBean();
            guardBean.setResetTime((where + 1) * 10);
            guardBean.setPresetNo(mCurPresetBean.getNo());
            setGuard(guardBean);
        }
    }

    @Override
    public void onItemClick(String name, int currentPosition, int where) {
        setPreset(name);
        try {
            mPopupWindow.dismiss();
        } catch (Exception e) {
        }
    }

    public PTZ2Bean.DataDTO.PresetListDTO getGuardBean() {
        return mPresetFragment.getGuardBean();
    }

    public void setGuard(GuardBean guard) {
        ((PreviewFragment) getParentFragment()).setGuard(guard);
    }

    public void deleteGuard() {
        ((PreviewFragment) getParentFragment()).deleteGuard();
    }

    public void getGuard() {
        Fragment f = getParentFragment();
        if (f instanceof PreviewFragment) {
            ((PreviewFragment) f).getGuard();
        }
    }

    public void creatGuardTime(StandardTypeSelectFragment.SelectResult p) {
        ((PreviewFragment) getParentFragment()).creatGuardTime(p);
    }

    public DeviceInfoBean getDeviceInfoBean() {
        Fragment f = getParentFragment();
        if (f instanceof PreviewFragment) {
            return ((PreviewFragment) f).getSelectDeviceInfoBean();
        }
        return null;
    }

    /**
     * Built only once. Its 256 rows hold "0" to "255" in order so that a row's index equals its
     * value, which the dropdown scroll relies on.
     */
    public void creatPopup() {
        if (mPopupWindow == null) {
            mPopupWindow = new PopupWindow();
            View view = LayoutInflater.from(mActivity).inflate(R.layout.calendar_popup_layout, null);
            mPopupWindow.setContentView(view);
            mPopupWindow.setHeight((int) mActivity.getResources().getDimension(R.dimen.dp_136));
            mPopupWindow.setWidth((int) mActivity.getResources().getDimension(R.dimen.dp_120));
            mPopupWindow.setOutsideTouchable(true);
            mPopupWindow.setFocusable(true);
            mPopupWindow.setElevation(100);
            rl = view.findViewById(R.id.calendar_popup_layout_rl);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mActivity);
            linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
            rl.setLayoutManager(linearLayoutManager);
            textAdapter = new TextAdapter();
            textAdapter.setListener(this);
            rl.setAdapter(textAdapter);
            ArrayList<String> data = new ArrayList<>();
            for (int pos = 0; pos < 256; pos++) {
                data.add(pos + "");
            }
            textAdapter.setData(data);
        }
    }

    public PtzControlFragment() {
    }

    @Override
    public int getLayoutId() {
        return R.layout.ptz_control_layout;
    }

    public void setLayout(boolean s) {
        resetLayout = s;
    }

    private void dealWith(int type) {
        // Mode 1 shows PresetFragment only when PtzFragmentUtil approves the wifi flag. Otherwise
        // it clears the container and shows the no-wifi notice instead.
        if (type == 1) {
            if (PtzFragmentUtil.showWifiPreset(false, wifi.get())) {
                replaceFragment(mPresetFragment, R.id.fl, "PresetFragment");
            } else {
                Fragment oldFragment = getFragment(R.id.fl);
                if (oldFragment != null) {
                    removeFragment(oldFragment);
                }
                getViewDataBinding().presetModelNoWifi.setVisibility(View.VISIBLE);
            }
        } else if (type == 2) {
            replaceFragment(mTrajectoryFragment, R.id.fl, "TrajectoryFragment");
            getViewDataBinding().presetModelNoWifi.setVisibility(View.GONE);
        } else {
            Fragment oldFragment = getFragment(R.id.fl);
            if (oldFragment != null) {
                removeFragment(oldFragment);
            }
            getViewDataBinding().presetModelNoWifi.setVisibility(View.GONE);
        }
    }

    public void setType(int type) {
        // Does nothing until init has created the field, so calls made before init are dropped,
        // including the dealWith switch.
        if (this.type != null) {
            this.type.set(type);
            this.type.notifyChange();
            dealWith(type);
        }
    }

    public void setSpeed(Integer s) {
        // Ignored before init. It does not save the value or tell the parent; the seek bar
        // listener does both.
        if (speed != null) {
            speed.set(s);
            speed.notifyChange();
        }
    }

    @Override
    public void init() {
        // Casts the parent directly, so init requires a PreviewFragment host and a non-null
        // selected device.
        DeviceInfoBean bean = ((PreviewFragment) getParentFragment()).getSelectDeviceInfoBean();
        boolean flag = "a1O9RaKCB4A".equals(bean.productKey) || "a11iBlJMVXz".equals(bean.productKey);
        // The trajectory tab shows only when the device property reports supportCruise == 1.
        if (getDeviceInfoBean() != null && getDeviceInfoBean().getDevicePropertyBean() != null && getDeviceInfoBean().getDevicePropertyBean().getSupportCruise() == 1) {
            getViewDataBinding().trajectoryModel.setVisibility(View.VISIBLE);
        } else {
            getViewDataBinding().trajectoryModel.setVisibility(View.GONE);
        }
        LiveDataBusController.getInstance().addRegister(TAG, this, null);
        // Speed is saved per user ID. A stored 0 becomes 5, so the seek bar never starts at 0.
        int speedLocal = SharedPreferencesUtils.getSharedPreferencesDataInt(StringConstantResource.SHAREDPREFERENCES_NAME, "pzt_speed_" + UserInfoController.getInstance().getUserInfoBean().getUserId());
        if (speedLocal == 0) {
            speedLocal = 5;
        }
        speed = new ObservableField<>(speedLocal);
        type = new ObservableField<>(0);
        boolean wifiSupportFlag = (DevicePkTypeUtil.isWIFI(bean) && flag && DevicePkTypeUtil.isNewPtz(bean));
        setNowOrientation(Orientation.NONE);
        // The observables must exist before they are handed to the binding and before any setter
        // is called.
        preset = new ObservableField<>("0");
        wifi = new ObservableField<>(wifiSupportFlag);
        getViewDataBinding().setSpeed(speed);
        getViewDataBinding().setType(type);
        getViewDataBinding().setWifi(wifi);
        getViewDataBinding().setPreset(preset);
        getViewDataBinding().ptzModel.setOnClickListener(this);
        getViewDataBinding().presetModel.setOnClickListener(this);
        getViewDataBinding().trajectoryModel.setOnClickListener(this);

        getViewDataBinding().close.setOnClickListener(this);
        getViewDataBinding().ptz.setRemoteListener(this);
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
        // Touch-drag steering is skipped when setLayout(true) was called before init.
        if (!resetLayout) {
            initTouchView();
        }
        // The adapter is never created in this class, so this only applies if another caller
        // assigned it.
        if (mPtzControlAdapter != null) {
            mPtzControlAdapter.setSetFlag(false);
        }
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
                // Empty input is left alone so the user can clear the field. Anything else is
                // checked and, if invalid, replaced by the fallback produced by ListUtils.cutText.
                String in = s.toString().trim();
                if (in.isEmpty()) {
                    return;
                }

                String correct  =  in.length() > 0 ? ListUtils.cutText(in, 1, 0) : "";
                // A decimal point is rejected before parsing so that values like "1.5" never reach
                // parseInt.
                if (in.contains(".")) {
                    ToastUtils.getToastUtils().showToast(AApplication.getInstance(), SeeApplication.getResourcesContext().getResources().getString(R.string.please_enter_correct_preset_point_number));
                    setPreset(correct);
                    return;
                }
                try {
                    int value = Integer.parseInt(in);
                    // Allowed range is 0 to 255, matching the popup rows; "300" or "-5" shows the
                    // toast and the fallback.
                    if (value < 0 || value > 255) {
                        ToastUtils.getToastUtils().showToast(AApplication.getInstance(), SeeApplication.getResourcesContext().getResources().getString(R.string.please_enter_correct_preset_point_number));
                        setPreset(correct);
                        return;
                    }
                    // Leading zeros are removed by rewriting the parsed value; for example, "007"
                    // becomes "7", while a lone "0" stays as typed.
                    setPreset(in.length() > 1 && in.startsWith("0") ? String.valueOf(value) : in);
                } catch (NumberFormatException e) {
                    ToastUtils.getToastUtils().showToast(AApplication.getInstance(), SeeApplication.getResourcesContext().getResources().getString(R.string.please_enter_correct_preset_point_number));
                    setPreset(correct);
                }
            }
        });
        getViewDataBinding().seekbar.setProgress(speed.get());
        getViewDataBinding().seekbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Progress 0 is raised to 1, so a speed of 0 is never saved or sent.
                if (progress == 0) {
                    progress = 1;
                }
                setSpeed(progress);
                // Saved under the same per-user key that init reads, then pushed to the parent
                // when it is a PreviewFragment.
                SharedPreferencesUtils.setSharedPreferencesDataInt(StringConstantResource.SHAREDPREFERENCES_NAME, "pzt_speed_" + UserInfoController.getInstance().getUserInfoBean().getUserId(), speed.get());
                Fragment f = getParentFragment();
                if (f instanceof PreviewFragment) {
                    ((PreviewFragment) f).setSpeed(speed.get());
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
        // Only wifi-capable devices load presets and the guard position when the panel opens.
        if (wifi.get()) {
            getPreset();
            getGuard();
        }
    }

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            // A header code of 0 counts as success and is relayed to PresetFragment as 20880; any
            // other result, including null, shows the delete-guard failure toast.
            case 20592:
                OSDPayloadBean guardBean2 = (OSDPayloadBean) msg.obj;
                if (guardBean2 != null && guardBean2.getHeader().getCode() == 0) {
                    if (mPresetFragment.isAdded()) {
                        mPresetFragment.handleMessage(Message.obtain(null, 20880));
                    }
                } else {
                    ToastUtils.getToastUtils().showToast(mActivity, getString(R.string.failed_delete_guard));
                }
                break;
            case 20591:
                // Same pattern as 20592, relaying 20879 on success and otherwise showing the
                // set-guard failure toast.
                OSDPayloadBean guardBean = (OSDPayloadBean) msg.obj;
                if (guardBean != null && guardBean.getHeader().getCode() == 0) {//设置瞄点结果
                    if (mPresetFragment.isAdded()) {
                        mPresetFragment.handleMessage(Message.obtain(null, 20879));
                    }
                } else {
                    ToastUtils.getToastUtils().showToast(mActivity, getString(R.string.failed_set_guard));
                }
                break;
            case 1048722:
                PTZ2Bean ptzBean = (PTZ2Bean) msg.obj;
                // A missing header counts as success. A missing bean, data or preset list then
                // stops quietly without a toast.
                if (ptzBean == null || ptzBean.getHeader() == null || ptzBean.getHeader().getCode() == 0) {
                    if (ptzBean == null || ptzBean.getData() == null || ptzBean.getData().getPresetList() == null) {
                        break;
                    }
                    // The same data object is relayed to both children, each only while attached.
                    if (mPresetFragment.isAdded()) {
                        mPresetFragment.handleMessage(Message.obtain(null, 1048722, ptzBean.getData()));
                    }
                    if (mTrajectoryFragment.isAdded()) {
                        mTrajectoryFragment.handleMessage(Message.obtain(null, 1048722, ptzBean.getData()));
                    }
                } else {
                    ToastUtils.getToastUtils().showToast(mActivity, getString(R.string.data_error));
                }
                break;
            // Both codes are relayed to PresetFragment unchanged when it is attached.
            case 1048724:
            case 1048726:
                if (mPresetFragment.isAdded()) {
                    mPresetFragment.handleMessage(Message.obtain(null, msg.what, msg.obj));
                }
                break;
        }
        // Always false, whatever the code.
        return false;
    }


    @Override
    public void onCloseViewImage() {

    }

    @Override
    public void onDestroyView() {
        ((PreviewFragment) getParentFragment()).resetFlLayout(false, 350);
        LiveDataBusController.getInstance().removeRegister(TAG, this, null);
        handler.removeCallbacksAndMessages(null);
        super.onDestroyView();
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }

    /**
     * Direction of the current drag. It lets orientationHandling send one command per direction
     * change instead of one per move event.
     */
    private Orientation nowOrientation = Orientation.NONE;


    // Sends the stop command once a click-triggered move has run for its delay
    private Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            onRemoteListener(100, 0, 0);
        }
    };


    public void setNowOrientation(Orientation orientation) {
        nowOrientation = orientation;
    }

    public Orientation getNowOrientation() {
        return nowOrientation;
    }

    /**
     * Only checks the parent type. onRemoteListener then ignores pra and sends speed.get()
     * instead.
     */
    public void setCmd(int op, int pra, int dataType) {
        Fragment fragment = getParentFragment();
        if (fragment instanceof PreviewFragment) {
            onRemoteListener(op, pra, dataType);
        }
    }

    private void sendStopCmd() {
        // Earlier pending messages and Runnables are removed first, so rapid clicks produce a
        // single 100 command 300 ms after the last one. This also cancels a cursor move queued by
        // setPreset.
        handler.removeCallbacksAndMessages(null);
        handler.sendEmptyMessageDelayed(0, 300);
    }

    /**
     * Straight-line distance; the drag handler needs more than 50 before it steers.
     */
    public static float getDistanceBetween2Points(float x1, float y1, float x2, float y2) {
        return (float) Math.sqrt(Math.pow(x2 - x1, 2) + Math.pow(y2 - y1, 2));
    }

    /**
     * 计算出x1，y1为起始点，到坐标点x2，y2之间的直线与x轴正方向的夹角（度数）
     */
    public int getRotationBetweenLines(float x1, float y1, float x2, float y2) {
        // Screen y grows downward, so a finger moving down (y2 > y1) yields a negative angle. A
        // purely vertical move divides by zero, which gives infinity, and atan then gives 90. For
        // example, (0,0) to (0,100) returns -90, and (0,0) to (100,0) returns 0.
        float tanXie = (float) (Math.atan(Math.abs((y2 - y1) / (x2 - x1))) * 180 / Math.PI);

        if (x2 >= x1 && y2 > y1) {
            return (int) -tanXie;
        }
        if (x2 > x1 && y2 <= y1) {
            return (int) tanXie;
        }
        if (x2 < x1 && y2 > y1) {
            return (int) (tanXie - 180);
        }
        // The remaining case covers moves to the left without a downward component. For example,
        // (0,0) to (-100,-100) gives 180 - 45 = 135, which the caller maps to top.
        return (int) (180 - tanXie);
    }

    private void orientationHandling(float sx, float sy, float ex, float ey) {
        int originRotation = getRotationBetweenLines(sx, sy, ex, ey);
        int rotation = originRotation;

        // Angle bands: (45, 135] is top, above 135 or at -135 and below is left, (-135, -45] is
        // bottom, and the rest (-45 to 45) is right. The repeated-direction checks mean a steady
        // drag sends only one command per band.
        if (rotation > 45 && rotation <= 135) {//top
            if (getNowOrientation() == Orientation.TOP) {
                return;
            }
            setNowOrientation(Orientation.TOP);
            setCmd(101, speed.get(), 0);
        } else if ((rotation > 135 && rotation <= 180) || (rotation <= -135 && rotation >= -180)) {//left
            if (getNowOrientation() == Orientation.LEFT) {
                return;
            }
            setNowOrientation(Orientation.LEFT);
            setCmd(103, speed.get(), 0);
        } else if (rotation > -135 && rotation <= -45) {//bottom
            if (getNowOrientation() == Orientation.BOTTOM) {
                return;
            }
            setNowOrientation(Orientation.BOTTOM);
            setCmd(102, speed.get(), 0);
        } else if ((rotation >= 0 && rotation <= 45) || (rotation <= 0 && rotation > -45)) {//right
            if (getNowOrientation() == Orientation.RIGHT) {
                return;
            }
            setNowOrientation(Orientation.RIGHT);
            setCmd(104, speed.get(), 0);
        }
    }

    private void initTouchView() {
        getViewDataBinding().touchView.setOnClickListener(this);
        getViewDataBinding().touchView.setOnTouchListener(new View.OnTouchListener() {
            // Touch-down point used as the origin for every later move until the next touch-down;
            // it is never reset mid-drag.
            private float startX = 0;
            private float startY = 0;

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_MOVE:
                        float y = event.getY();
                        float x = event.getX();
                        // Moves within 50 of the start are ignored, which also avoids the 0/0
                        // angle when the points coincide.
                        if (getDistanceBetween2Points(startX, startY, x, y) > 50) {
                            orientationHandling(startX, startY, x, y);
                        }
                        break;
                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL:
                        // Finger up or cancel always sends 100 and resets the direction, so the
                        // next drag sends its first command again.
                        onRemoteListener(100, 0, 0);
                        setNowOrientation(Orientation.NONE);
                        break;


                    // No break, so it falls through to default, which only breaks.
                    case MotionEvent.ACTION_DOWN:
                        startX = event.getX();
                        startY = event.getY();
                    default:
                        break;
                }

                // Returning false lets the view's own touch handling run, so the click listener
                // set above still fires.
                return false;
            }
        });
    }


    @Override
    public void onRemoteListener(int orientation, int length, int type) {
        Fragment fragment = getParentFragment();
        if (fragment instanceof PreviewFragment) {
            ((PreviewFragment) fragment).onRemoteListener(orientation, speed.get(), type);
        }
    }

    public void selectSure(int where) {
        // Only the delete2 confirmation acts, using the preset stored when that button was
        // clicked.
        if (where == R.id.delete2) {
            deletePreset(mCurPresetBean.getNo());
        }
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        int eventaction = event.getAction();

        switch (eventaction) {

            case MotionEvent.ACTION_DOWN:
                nowTouch = v.getId();
                // Press sends the button's command and switches to the blue icon; nowTouch keeps
                // the id so the release branch knows which button to restore.
                switch (nowTouch) {
                    case R.id.diaphragm_add://光圈+
                        setCmd(109, speed.get(), 1);
                        getViewDataBinding().diaphragmAdd.setImageResource(R.mipmap.add_blue);
                        break;
                    case R.id.diaphragm_reduce://光圈_
                        setCmd(110, speed.get(), 1);
                        getViewDataBinding().diaphragmReduce.setImageResource(R.mipmap.reduce_blue);
                        break;
                    case R.id.zoom_add://变倍+
                        setCmd(113, 2, 1);
                        getViewDataBinding().zoomAdd.setImageResource(R.mipmap.add_blue);
                        break;
                    case R.id.zoom_reduce://变倍-
                        setCmd(114, 2, 1);
                        getViewDataBinding().zoomReduce.setImageResource(R.mipmap.reduce_blue);
                        break;
                    case R.id.focus_add://聚焦+
                        setCmd(111, speed.get(), 1);
                        getViewDataBinding().focusAdd.setImageResource(R.mipmap.add_blue);
                        break;
                    case R.id.focus_reduce://聚焦-
                        setCmd(112, speed.get(), 1);
                        getViewDataBinding().focusReduce.setImageResource(R.mipmap.reduce_blue);
                        break;
                }

                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Release sends 100 for whichever button was pressed and restores its normal icon.
                switch (nowTouch) {
                    case R.id.diaphragm_add://光圈+
                        setCmd(100, 0, 0);
                        getViewDataBinding().diaphragmAdd.setImageResource(R.mipmap.add);
                        break;
                    case R.id.diaphragm_reduce://光圈_
                        setCmd(100, 0, 0);
                        getViewDataBinding().diaphragmReduce.setImageResource(R.mipmap.reduce);
                        break;
                    case R.id.zoom_add://变倍+
                        setCmd(100, 0, 0);
                        getViewDataBinding().zoomAdd.setImageResource(R.mipmap.add);
                        break;
                    case R.id.zoom_reduce://变倍-
                        setCmd(100, 0, 0);
                        getViewDataBinding().zoomReduce.setImageResource(R.mipmap.reduce);
                        break;
                    case R.id.focus_add://聚焦+
                        setCmd(100, 0, 0);
                        getViewDataBinding().focusAdd.setImageResource(R.mipmap.add);
                        break;
                    case R.id.focus_reduce://聚焦-
                        setCmd(100, 0, 0);
                        getViewDataBinding().focusReduce.setImageResource(R.mipmap.reduce);
                        break;
                }
                break;
            default:
                break;
        }
        return true;
    }


    /**
     * NONE means no drag direction is active; it is set in init and after every finger-up or
     * cancel.
     */
    public enum Orientation {
        LEFT,
        RIGHT,
        BOTTOM,
        TOP,
        NONE
    }
}
