/*
 * Keeps mList as the parent's preset list, with one add tile always last, and drives the grid
 * adapter from it. Every device action goes to whichever parent the fragment sits in, trying
 * PtzControlFragment first. Replies on the bus either rebuild the list or trigger a fresh read.
 * Selection mode shows the gp action group. An action that needs a preset stores the checked one
 * in mCurPresetBean before opening its dialog. The dialog callbacks (editChange2, selectSure,
 * typeSelectResult) act on that stored preset and then leave selection mode.
 */
package com.galrafen.yun.ui.fragment2;

import android.os.Message;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.galrafen.yun.R;
import com.galrafen.yun.adapter.PtzControlAdapter;
import com.galrafen.yun.bean.DeviceInfoBean;
import com.galrafen.yun.bean.GuardBean;
import com.galrafen.yun.bean.PTZ2Bean;
import com.galrafen.yun.controller.LiveDataBusController;
import com.galrafen.yun.databinding.PresetLayoutBinding;
import com.galrafen.yun.ui.dialog.StandardDialogFragment;
import com.galrafen.yun.ui.dialog.StandardEditDialogFragment;
import com.galrafen.yun.ui.dialog.StandardTypeSelectFragment;
import com.galrafen.yun.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * The presets tab of the PTZ panel: the preset pictures with an add tile (number 266) last. A tap calls a preset, the
 * add tile saves the camera's position as the lowest free number (1 to 16); a long press selects one to delete or to
 * rename, to make the guard position or to delete (confirmed first). The work goes through the parent PtzControlFragment or PtzNewFragment; the gun-ball
 * replies come over the bus as "PresetFragment".
 */
public class PresetFragment extends BaseFragment<PresetLayoutBinding> implements PtzControlAdapter.Ptz2AdapterOnclick, StandardTypeSelectFragment.SelectResult, LiveDataBusController.LiveDataBusCallBack {
    public static final String TAG = "PresetFragment";
    /**
     * A placeholder number outside the preset range 1 to 16, so the add tile never collides with a
     * real preset and can be filtered out by number.
     */
    private static final int ADD_TILE = 266;
    /**
     * Presets followed by the add tile; the list outlives the view, which is why init adds a tile
     * only to an empty list.
     */
    private final List<PTZ2Bean.DataDTO.PresetListDTO> mList = new ArrayList<>();
    private PtzControlAdapter adapter;
    /**
     * The preset chosen when an action dialog was opened; the dialog callbacks use it rather than
     * reading the checks again.
     */
    private PTZ2Bean.DataDTO.PresetListDTO mCurPresetBean;

    @Override
    public int getLayoutId() {
        return R.layout.preset_layout;
    }

    @Override
    public void init() {
        getViewDataBinding().complete.setOnClickListener(this);
        getViewDataBinding().delete2.setOnClickListener(this);
        getViewDataBinding().rename.setOnClickListener(this);
        getViewDataBinding().setGuard.setOnClickListener(this);
        getViewDataBinding().deleteGuard.setOnClickListener(this);
        getViewDataBinding().gp.setVisibility(View.GONE);
        // An empty list still shows the add tile before the first reply arrives.
        if (mList.isEmpty())
            mList.add(new PTZ2Bean.DataDTO.PresetListDTO("", ADD_TILE, 0, 0));
        // Registered before getPreset, so the reply to that read has a receiver.
        LiveDataBusController.getInstance().addRegister(TAG, this, null);
        // With neither parent, the adapter gets a null device.
        DeviceInfoBean device = getPtzParent() != null ? getPtzParent().getDeviceInfoBean() : getPtzNewParent() != null ? getPtzNewParent().getDeviceInfoBean() : null;
        adapter = new PtzControlAdapter(mActivity, mList, device);
        adapter.setClickListener(this);
        getViewDataBinding().gv.setAdapter(adapter);
        getPreset();
    }

    private PtzControlFragment getPtzParent() {
        Fragment f = getParentFragment();
        return f instanceof PtzControlFragment ? (PtzControlFragment) f : null;
    }

    private PtzNewFragment getPtzNewParent() {
        Fragment f = getParentFragment();
        return f instanceof PtzNewFragment ? (PtzNewFragment) f : null;
    }

    private void getPreset() {
        if (getPtzParent() != null)
            getPtzParent().getPreset();
        else if (getPtzNewParent() != null)
            getPtzNewParent().getPreset();
    }

    @Override
    public void onSingleClick(View v) {
        // With neither parent there is nothing to act through, so taps are ignored.
        PtzControlFragment parent = getPtzParent();
        PtzNewFragment parentNew = getPtzNewParent();
        if (parent == null && parentNew == null)
            return;
        switch (v.getId()) {
            case R.id.complete:
                endSelect();
                break;
            case R.id.delete2:
                mCurPresetBean = getCheckedPreset();
                if (mCurPresetBean == null) {
                    ToastUtils.getToastUtils().showToast(mActivity, getString(R.string.ptz_select_one));
                    return;
                }
                // initContent receives the button id; selectSure acts only when it is handed
                // R.id.delete2.
                StandardDialogFragment standardDialogFragment = new StandardDialogFragment<>();
                standardDialogFragment.initContent(getString(R.string.ptz_is_delete), v.getId());
                standardDialogFragment.show(getChildFragmentManager(), "StandardDialogFragment");
                break;
            case R.id.rename:
                mCurPresetBean = getCheckedPreset();
                if (mCurPresetBean == null) {
                    ToastUtils.getToastUtils().showToast(mActivity, getString(R.string.ptz_select_one));
                    return;
                }
                StandardEditDialogFragment standardEditDialogFragment = new StandardEditDialogFragment<>();
                // The current title prefills the editor; the new name arrives in editChange2.
                standardEditDialogFragment.initData(getString(R.string.ptz_modify_title), mCurPresetBean.getTitle(), 0, "", "", 0);
                standardEditDialogFragment.show(getChildFragmentManager(), "StandardEditDialogFragment");
                break;
            case R.id.set_guard:
                mCurPresetBean = getCheckedPreset();
                if (mCurPresetBean == null) {
                    ToastUtils.getToastUtils().showToast(mActivity, getString(R.string.ptz_select_one));
                    return;
                }
                // creatGuardTime gets this fragment, whose typeSelectResult turns the picked
                // option into a guard setting for mCurPresetBean.
                if (parent != null)
                    parent.creatGuardTime(this);
                else
                    parentNew.creatGuardTime(this);
                break;
            // Needs no checked preset; selection mode ends right after the request.
            case R.id.delete_guard:
                if (parent != null)
                    parent.deleteGuard();
                else
                    parentNew.deleteGuard();
                endSelect();
                break;
        }
    }

    @Override
    public void onFastClick(View v) {

    }

    /**
     * Clears every check, including any on the add tile, and hides the action group.
     */
    private void endSelect() {
        for (PTZ2Bean.DataDTO.PresetListDTO bean : mList)
            bean.setCheck(false);
        if (adapter != null) {
            adapter.setSetFlag(false);
            adapter.notifyDataSetChanged();
        }
        getViewDataBinding().gp.setVisibility(View.GONE);
    }

    private PTZ2Bean.DataDTO.PresetListDTO getCheckedPreset() {
        for (PTZ2Bean.DataDTO.PresetListDTO bean : mList) {
            // The first checked real preset wins; a checked add tile is skipped.
            if (bean.isCheck() && bean.getNo() != ADD_TILE)
                return bean;
        }
        return null;
    }

    /** The lowest preset number from 1 to 16 that no preset uses. */
    private int getPoint() {
        // E.g. presets 1, 2 and 4 plus the add tile (266) give 3; when 1 to 16 are all taken the
        // loop ends and 16 is returned.
        for (int no = 1; no <= 16; no++) {
            boolean used = false;
            for (PTZ2Bean.DataDTO.PresetListDTO bean : mList) {
                if (bean.getNo() == no)
                    used = true;
            }
            if (!used)
                return no;
        }
        return 16;
    }

    public boolean isSameName(String title) {
        // Compares only with the real presets, so the add tile's empty title never counts.
        for (PTZ2Bean.DataDTO.PresetListDTO bean : getList()) {
            if (bean.getTitle() != null && bean.getTitle().equals(title))
                return true;
        }
        return false;
    }

    /** The rename dialog's new name for the preset selected when it was opened (Opt 1; a new preset is sent with 2). */
    public void editChange2(String name, int type) {
        // Nothing is renamed when no preset was stored as the dialog opened.
        if (mCurPresetBean == null)
            return;
        if (getPtzParent() != null)
            getPtzParent().setPreset(mCurPresetBean.getNo(), name, 1);
        else if (getPtzNewParent() != null)
            getPtzNewParent().setPreset(mCurPresetBean.getNo(), name, 1);
        endSelect();
    }

    /** The delete confirmation: deletes the preset selected when it was opened. */
    public void selectSure(int where) {
        if (where == R.id.delete2 && mCurPresetBean != null) {
            if (getPtzParent() != null)
                getPtzParent().deletePreset(mCurPresetBean.getNo());
            else if (getPtzNewParent() != null)
                getPtzNewParent().deletePreset(mCurPresetBean.getNo());
            endSelect();
        }
    }

    @Override
    public void ListViewAdapterClick(PTZ2Bean.DataDTO.PresetListDTO bean, View view, int position) {
        // The tapped bean is not used: the position is always saved under the lowest free number
        // from getPoint.
        if (getPtzParent() != null)
            getPtzParent().setPreset2(getPoint());
        else if (getPtzNewParent() != null)
            getPtzNewParent().setPreset2(getPoint());
    }

    @Override
    public void ListViewAdapterLongClick(PTZ2Bean.DataDTO.PresetListDTO bean, View view, int position) {
        // A long press only shows the action group; which preset is acted on comes from the
        // checks.
        getViewDataBinding().gp.setVisibility(View.VISIBLE);
    }

    @Override
    public void ListViewAdapterCallClick(PTZ2Bean.DataDTO.PresetListDTO bean, View view, int position) {
        // Calls the tapped preset by its number through the parent.
        if (getPtzParent() != null)
            getPtzParent().callPreset(bean.getNo());
        else if (getPtzNewParent() != null)
            getPtzNewParent().callPreset(bean.getNo());
    }

    /** The guard time picked (option 0 is 10 s, each further option 10 s more) sets the selected preset as guard. */
    @Override
    public void typeSelectResult(int position, int where, String s) {
        if (mCurPresetBean != null) {
            GuardBean guardBean = new GuardBean();
            // E.g. option 5 gives (5 + 1) * 10 = 60 seconds.
            guardBean.setResetTime((where + 1) * 10);
            guardBean.setPresetNo(mCurPresetBean.getNo());
            if (getPtzParent() != null)
                getPtzParent().setGuard(guardBean);
            else if (getPtzNewParent() != null)
                getPtzNewParent().setGuard(guardBean);
        }
        // Selection mode ends whether or not a preset was stored.
        endSelect();
    }

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case 1048722:
                // Accepts either the data part itself or the whole PTZ2Bean; any other object is
                // treated as having no presets.
                PTZ2Bean.DataDTO data = msg.obj instanceof PTZ2Bean.DataDTO ? (PTZ2Bean.DataDTO) msg.obj : msg.obj instanceof PTZ2Bean ? ((PTZ2Bean) msg.obj).getData() : null;
                // The list is rebuilt in place with the add tile appended last, so the adapter and
                // the next getPoint see the same entries.
                mList.clear();
                if (data != null && data.getPresetList() != null)
                    mList.addAll(data.getPresetList());
                mList.add(new PTZ2Bean.DataDTO.PresetListDTO("", ADD_TILE, 0, 0));
                if (adapter != null)
                    adapter.refresh(mList);
                break;
            case 1048724:
            // Each of these codes only triggers a fresh preset read, whose reply rebuilds the
            // list.
            case 1048726:
            case 20879:
            case 20880:
                getPreset();
                break;
        }
        return false;
    }

    @Override
    public void onDestroyView() {
        LiveDataBusController.getInstance().removeRegister(TAG, this, null);
        super.onDestroyView();
    }

    /** The presets, without the add tile. */
    public List<PTZ2Bean.DataDTO.PresetListDTO> getList() {
        // A new list on each call: adding to or removing from it does not change mList, though the
        // beans themselves are shared.
        List<PTZ2Bean.DataDTO.PresetListDTO> list = new ArrayList<>();
        for (PTZ2Bean.DataDTO.PresetListDTO bean : mList) {
            if (bean.getNo() != ADD_TILE)
                list.add(bean);
        }
        return list;
    }

    public PTZ2Bean.DataDTO.PresetListDTO getGuardBean() {
        for (PTZ2Bean.DataDTO.PresetListDTO bean : mList) {
            // HomePosition 1 marks the guard preset; the first such entry is returned, or null if
            // there is none.
            if (bean.getHomePosition() == 1)
                return bean;
        }
        return null;
    }
}
