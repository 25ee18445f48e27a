/*
 * Shows a device's preset points in a grid and lets the user pick which presets make up a patrol
 * trajectory, set their dwell times, save the trajectory and switch cruising on or off. Each
 * request is passed to the parent fragment, which must be a PtzNewFragment or a
 * PtzControlFragment; with any other parent, requests do nothing. Results come back through
 * handleMessage once init has registered with LiveDataBusController. The preset result fills mList
 * and the trajectory result rebuilds mMap. Both then call initAdapter, which builds the grid only
 * after both are present. Adapter callbacks edit mMap in place, and the sw and clickEnble fields
 * drive the layout's switch and save button.
 */
package com.galrafen.yun.ui.fragment2;

import android.os.Message;
import android.view.View;

import androidx.databinding.ObservableField;
import androidx.fragment.app.Fragment;

import com.aliyun.iot.aep.sdk.framework.AApplication;
import com.galrafen.yun.R;
import com.galrafen.yun.adapter.TrajectoryAdapter;
import com.galrafen.yun.bean.AliyunIoTResponse;
import com.galrafen.yun.bean.DeviceInfoBean;
import com.galrafen.yun.bean.PTZ2Bean;
import com.galrafen.yun.bean.TrajectoryBean;
import com.galrafen.yun.controller.AppHelper;
import com.galrafen.yun.controller.LiveDataBusController;
import com.galrafen.yun.databinding.TrajectoryLayoutBinding;
import com.galrafen.yun.other.SeeApplication;
import com.galrafen.yun.util.ToastUtils;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import util.ListUtils;

public class TrajectoryFragment extends BaseFragment<TrajectoryLayoutBinding> implements LiveDataBusController.LiveDataBusCallBack, TrajectoryAdapter.TrajectoryAdapterOnclick {
    public static final String TAG = "TrajectoryFragment";
    /**
     * Preset points shown in the grid; it is cleared and refilled by each preset result and
     * emptied in onDestroyView.
     */
    List<PTZ2Bean.DataDTO.PresetListDTO> mList = new ArrayList<>();
    /**
     * Selected trajectory entries keyed by preset number, kept in insertion order; null until the
     * first successful trajectory result and again after onDestroyView.
     */
    LinkedHashMap<Integer, TrajectoryBean.ListDTO> mMap;
    TrajectoryAdapter mTrajectoryAdapter;

    /**
     * State of the cruise switch bound to the layout.
     */
    ObservableField<Boolean> sw = new ObservableField<>(false);
    /**
     * Whether there are unsaved edits; it gates the save (rename) button.
     */
    ObservableField<Boolean> clickEnble = new ObservableField<>(false);
    /**
     * The cruise switch responds only when this is true, which happens after a non-empty
     * trajectory is loaded or a non-empty one is generated.
     */
    boolean isSwitch = false;

    /**
     * Gives null when the parent is neither supported type, and that null is passed on to the
     * adapter.
     */
    private DeviceInfoBean getDeviceInfoBean() {
        Fragment parent = getParentFragment();
        if (parent instanceof PtzNewFragment) {
            return ((PtzNewFragment) parent).getDeviceInfoBean();
        } else if (parent instanceof PtzControlFragment) {
            return ((PtzControlFragment) parent).getDeviceInfoBean();
        } else {
            return null;
        }
    }

    private void getPreset() {
        Fragment parent = getParentFragment();
        if (parent instanceof PtzNewFragment) {
            ((PtzNewFragment) parent).getPreset2();
        } else if (parent instanceof PtzControlFragment) {
            ((PtzControlFragment) parent).getPreset2();
        }
    }

    private void getTrajectory() {
        Fragment parent = getParentFragment();
        if (parent instanceof PtzNewFragment) {
            ((PtzNewFragment) parent).getTrajectory();
        } else if (parent instanceof PtzControlFragment) {
            ((PtzControlFragment) parent).getTrajectory();
        }
    }

    /**
     * The list must be non-null because its size is read; an empty list always sends isOpen as
     * false, so an empty trajectory is never saved as open.
     */
    private void setTrajectory(List<TrajectoryBean.ListDTO> list, boolean isOpen) {
        Fragment parent = getParentFragment();
        if (parent instanceof PtzNewFragment) {
            ((PtzNewFragment) parent).setTrajectory(list, list.size() == 0 ? false : isOpen);
        } else if (parent instanceof PtzControlFragment) {
            ((PtzControlFragment) parent).setTrajectory(list, list.size() == 0 ? false : isOpen);
        }
    }

    private void setTrajectoryOpenOrClose(Boolean isOpen) {
        Fragment parent = getParentFragment();
        if (parent instanceof PtzNewFragment) {
            ((PtzNewFragment) parent).setTrajectoryOpenOrClose(isOpen);
        } else if (parent instanceof PtzControlFragment) {
            ((PtzControlFragment) parent).setTrajectoryOpenOrClose(isOpen);
        }
    }

    /**
     * Selecting a preset adds it under its preset number, replacing any entry with the same
     * number; deselecting removes it. Either way the save button is enabled.
     */
    @Override
    public void ListViewAdapterClick(TrajectoryBean.ListDTO bean, boolean isSelect) {
        setClickEnble(true);
        if (isSelect) {
            mMap.put(bean.getPresetNo(), bean);
        } else {
            mMap.remove(bean.getPresetNo());
        }
    }

    /**
     * Last entry whose dwell time was clicked; the dwell result (20885) applies its value to this
     * entry.
     */
    TrajectoryBean.ListDTO bean;

    @Override
    public void timeClick(TrajectoryBean.ListDTO bean) {
        setClickEnble(true);
        this.bean = bean;
        Fragment parent = getParentFragment();
        if (parent instanceof PtzNewFragment) {
            ((PtzNewFragment) parent).timeClick(bean);
        } else if (parent instanceof PtzControlFragment) {
            ((PtzControlFragment) parent).timeClick(bean);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.trajectory_layout;
    }

    /**
     * Registers first so replies to the preset and trajectory requests reach handleMessage.
     */
    @Override
    public void init() {
        LiveDataBusController.getInstance().addRegister(TAG, this, null);
        getPreset();
        getTrajectory();
        isSwitch = false;
        setClickEnble(false);
        getViewDataBinding().setSw(sw);
        getViewDataBinding().setClickEnble(clickEnble);
        getViewDataBinding().rename.setOnClickListener(this);
        getViewDataBinding().personNvrSw1.setOnClickListener(this);
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }

    @Override
    public boolean handleMessage(Message message) {
        switch (message.what) {
            // Replaces the preset list with the received one and drops the entry that
            // ListUtils.getItem(mList, 1) returns when its title equals "266".
            case 1048722: {// 获取预置点
                PTZ2Bean.DataDTO bean = (PTZ2Bean.DataDTO) message.obj;
                if (bean != null && bean.getPresetList() != null) {
                    mList.clear();
                    mList.addAll(bean.getPresetList());
                    if (mList.size() > 0) {
                        PTZ2Bean.DataDTO.PresetListDTO presetListDTO = (PTZ2Bean.DataDTO.PresetListDTO) ListUtils.getItem(mList, 1);

                        if (presetListDTO != null && presetListDTO.getTitle().equals("266")) {
                            mList.remove(presetListDTO);
                        }
                    }
                }
            }
            break;
            case 20881: {// 获取
                // arg1 of 0 means success: the map is rebuilt from scratch, the switch follows
                // enable == 1, and isSwitch is only ever set to true here. On failure, an error
                // toast is shown and the adapter is not rebuilt.
                if (message.arg1 == 0) {
                    mMap = new LinkedHashMap<>();
                    TrajectoryBean bean = (TrajectoryBean) message.obj;
                    setSw(bean != null && bean.getEnable() == 1 ? true : false);
                    if (bean != null) {
                        if (bean.getList() != null) {
                            for (TrajectoryBean.ListDTO listDTO : bean.getList()) {
                                mMap.put(listDTO.getPresetNo(), listDTO);
                            }
                            if (bean.getList().size() > 0) {
                                isSwitch = true;
                            }
                        }
                    }
                } else {
                    AliyunIoTResponse response = (AliyunIoTResponse) message.obj;
                    if (response != null) {
                        ToastUtils.getToastUtils().showToastAliyunError(AApplication.getInstance(), response);
                    }
                    return false;
                }
            }
            break;
            // After a generate result, the handler returns without rebuilding the adapter. On
            // success, the save button is disabled. An empty map turns the switch off and disables
            // it.
            case 20882: {// 生成
                if (message.arg1 == 0) {
                    setClickEnble(false);
                    if (mMap.size() > 0) {
                        isSwitch = true;
                    } else {
                        isSwitch = false;
                        sw.set(false);
                    }
                    AppHelper.showToastResource(R.string.trajectory_generated_successfully, ToastUtils.getToastUtils(), AApplication.getInstance());
                } else {
                    AliyunIoTResponse response = (AliyunIoTResponse) message.obj;
                    if (response != null) {
                        ToastUtils.getToastUtils().showToastAliyunError(AApplication.getInstance(), response);
                    }
                }
                return false;
            }
            // Empty on purpose: control falls into 20884, which picks the success text by
            // message.what (20883 for started, otherwise closed).
            case 20883: {// 打开关闭
            }
            case 20884: {// 打开关闭
                if (message.arg1 == 0) {
                    ToastUtils.getToastUtils().showToast(AApplication.getInstance(), SeeApplication.getResourcesContext().getResources().getString(message.what == 20883 ? R.string.cruise_started_successfully : R.string.close_cruise_successfully));
                } else {
                    AliyunIoTResponse response = (AliyunIoTResponse) message.obj;
                    if (response != null) {
                        ToastUtils.getToastUtils().showToastAliyunError(AApplication.getInstance(), response);
                    }
                }
                return false;
            }
            // arg1 carries the new dwell time. It is written into the map entry and the adapter
            // row for the last clicked entry, and nothing happens if no entry was clicked.
            case 20885: {// 停留时间
                if (bean != null) {
                    TrajectoryBean.ListDTO item = mMap.get(bean.getPresetNo());
                    if (item != null) {
                        item.setDwell(message.arg1);
                    }
                    if (mTrajectoryAdapter != null) {
                        mTrajectoryAdapter.updata(bean.getPresetNo(), message.arg1);
                    }
                }
                return false;
            }
            default:
                return false;
        }
        {
            initAdapter();
        }
        return false;
    }

    /**
     * Returns until both the preset list and the trajectory map exist. Each call creates a new
     * adapter over the same list and map objects, so edits made through the adapter callbacks stay
     * in mMap.
     */
    private void initAdapter() {
        if (mList == null || mMap == null) {
            return;
        }
        mTrajectoryAdapter = new TrajectoryAdapter(mActivity, mList, mMap, getDeviceInfoBean());
        getViewDataBinding().gv.setAdapter(mTrajectoryAdapter);
        mTrajectoryAdapter.setClickListener(this);
    }

    @Override
    public void onDestroyView() {
        // Unregisters and nulls the map so that the next init waits for a fresh trajectory before
        // the grid is rebuilt.
        LiveDataBusController.getInstance().removeRegister(TAG, this, null);
        mMap = null;
        mList.clear();
        setSw(false);
        super.onDestroyView();
    }

    @Override
    public void onSingleClick(View view) {
        switch (view.getId()) {
            case R.id.person_nvr_sw1: {
                // Flips the switch locally first, then sends the new state to the parent.
                if (!isSwitch) {
                    return;
                }
                setSw(!sw.get());
                setTrajectoryOpenOrClose(sw.get());
            }
            break;
            case R.id.rename: {
                // Saves only when there are pending edits, sending the adapter's current
                // trajectory together with the switch state.
                if (!clickEnble.get()) {
                    return;
                }
                if (mList == null) {
                    return;
                }
                setTrajectory(mTrajectoryAdapter.getTrajectoryBean(), sw.get());
            }
            break;
        }
    }

    @Override
    public void onFastClick(View view) {

    }

    /**
     * notifyChange forces a binding refresh even when set was given the value already held,
     * because set alone notifies only on a change.
     */
    public void setClickEnble(boolean b) {
        clickEnble.set(b);
        clickEnble.notifyChange();
    }

    public void setSw(boolean b) {
        sw.set(b);
        sw.notifyChange();
    }
}
