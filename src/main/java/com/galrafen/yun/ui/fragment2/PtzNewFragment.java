/*
 * Holds three tab fragments, created once, and setType swaps one into R.id.fl while the observable
 * type drives the tab state in the layout. Child tabs reach the device through this class: each
 * command method looks up the parent PreviewGunBallFragment and forwards to it, and does nothing
 * if the parent is of another type. Preset data is read back from mPresetFragment for name checks
 * and the guard bean.
 */
package com.galrafen.yun.ui.fragment2;

import android.view.View;

import androidx.databinding.ObservableField;
import androidx.fragment.app.Fragment;

import com.galrafen.yun.R;
import com.galrafen.yun.bean.DeviceInfoBean;
import com.galrafen.yun.bean.GuardBean;
import com.galrafen.yun.bean.PTZ2Bean;
import com.galrafen.yun.bean.TrajectoryBean;
import com.galrafen.yun.databinding.PtzNewLayoutBinding;
import com.galrafen.yun.ui.dialog.StandardTypeSelectFragment;

import java.util.List;

/**
 * The gun-ball PTZ panel: tabs for direction control (PtzViewFragment), presets (PresetFragment) and cruise
 * (TrajectoryFragment) in R.id.fl. Their commands go to the parent PreviewGunBallFragment.
 */
public class PtzNewFragment extends BaseFragment<PtzNewLayoutBinding> {
    /**
     * Bound to the layout in init; holds 0 for direction, 1 for presets and 2 for cruise.
     */
    private final ObservableField<Integer> type = new ObservableField<>(0);
    /**
     * Final instances, so switching tabs reuses the same fragment objects and the state they hold,
     * such as the preset list read by isSameName.
     */
    private final PtzViewFragment mPtzViewFragment = new PtzViewFragment();
    private final PresetFragment mPresetFragment = new PresetFragment();
    private final TrajectoryFragment mTrajectoryFragment = new TrajectoryFragment();
    private int deviceType;

    @Override
    public int getLayoutId() {
        return R.layout.ptz_new_layout;
    }

    @Override
    public void init() {
        getViewDataBinding().close.setOnClickListener(this);
        getViewDataBinding().ptzModel.setOnClickListener(this);
        getViewDataBinding().presetModel.setOnClickListener(this);
        getViewDataBinding().trajectoryModel.setOnClickListener(this);
        // The binding gets the field before setType runs, so the first tab state shows in the
        // layout.
        getViewDataBinding().setType(type);
        // The direction tab of a gun-ball's ball lens: its presets have their own tab.
        mPtzViewFragment.initData(0, true);
        // The panel always opens on the direction tab.
        setType(0);
    }

    @Override
    public void onSingleClick(View v) {
        switch (v.getId()) {
            case R.id.close:
                // Close asks the gun-ball parent to remove this panel; under any other parent the
                // tap does nothing.
                if (getParent() != null)
                    getParent().removePtzFragment();
                break;
            case R.id.ptz_model:
                setType(0);
                break;
            case R.id.preset_model:
                setType(1);
                break;
            case R.id.trajectory_model:
                setType(2);
                break;
        }
    }

    @Override
    public void onFastClick(View v) {

    }

    /** Tab 0 direction control, 1 presets, 2 cruise. */
    public void setType(int type) {
        // ObservableField.set notifies only when the value changes, so notifyChange forces a
        // refresh even when the same tab is chosen again.
        this.type.set(type);
        this.type.notifyChange();
        // Any value other than 1 or 2 falls through to the direction tab.
        if (type == 1) {
            replaceFragment(mPresetFragment, R.id.fl, "PresetFragment");
        } else if (type == 2) {
            replaceFragment(mTrajectoryFragment, R.id.fl, "TrajectoryFragment");
        } else {
            replaceFragment(mPtzViewFragment, R.id.fl, "PtzViewFragment");
        }
    }

    public void setDeviceType(int deviceType) {
        this.deviceType = deviceType;
    }

    private PreviewGunBallFragment getParent() {
        Fragment f = getParentFragment();
        // Returns null for any other parent, and every forwarding method checks for that before
        // calling.
        return f instanceof PreviewGunBallFragment ? (PreviewGunBallFragment) f : null;
    }

    public boolean isSameName(String title) {
        // Linear, case-sensitive exact match that skips untitled presets; for example, presets
        // titled "Gate" and "Door" give false for "door".
        for (PTZ2Bean.DataDTO.PresetListDTO bean : mPresetFragment.getList()) {
            if (bean.getTitle() != null && bean.getTitle().equals(title))
                return true;
        }
        return false;
    }

    public PTZ2Bean.DataDTO.PresetListDTO getGuardBean() {
        return mPresetFragment.getGuardBean();
    }

    public DeviceInfoBean getDeviceInfoBean() {
        // Null both when there is no gun-ball parent and when that parent has no selected device.
        return getParent() == null ? null : getParent().getSelectDeviceInfoBean();
    }

    /**
     * op, speed and type are passed on unchanged; this class does not read them.
     */
    public void onRemoteListener(int op, int speed, int type) {
        if (getParent() != null)
            getParent().onRemoteListener(op, speed, type);
    }

    public void callPreset(Integer presetNum) {
        if (getParent() != null)
            getParent().callPreset(presetNum);
    }

    public void deletePreset(Integer presetNum) {
        if (getParent() != null)
            getParent().deletePreset(presetNum);
    }

    public void setPreset2(Integer presetNum) {
        if (getParent() != null)
            getParent().setPreset2(presetNum);
    }

    public void setPreset(int position, String name, int type) {
        if (getParent() != null)
            getParent().setPreset(position, name, type);
    }

    public void getPreset() {
        if (getParent() != null)
            getParent().getPreset();
    }

    /** The presets for the cruise list: the device's reply reaches "PresetFragment" and "TrajectoryFragment". */
    public void getPreset2() {
        getPreset();
    }

    public void setGuard(GuardBean guardBean) {
        if (getParent() != null)
            getParent().setGuard(guardBean);
    }

    public void deleteGuard() {
        if (getParent() != null)
            getParent().deleteGuard();
    }

    public void creatGuardTime(StandardTypeSelectFragment.SelectResult selectResult) {
        if (getParent() != null)
            getParent().creatGuardTime(selectResult);
    }

    public void getTrajectory() {
        if (getParent() != null)
            getParent().getTrajectory();
    }

    public void setTrajectory(List<TrajectoryBean.ListDTO> list, boolean opt) {
        if (getParent() != null)
            getParent().setTrajectory(list, opt);
    }

    public void setTrajectoryOpenOrClose(Boolean flag) {
        if (getParent() != null)
            getParent().setTrajectoryOpenOrClose(flag);
    }

    public void timeClick(TrajectoryBean.ListDTO listDTO) {
        if (getParent() != null)
            getParent().timeClick(listDTO);
    }
}
