/*
 * Shows and changes a device's usage scenario. init builds the default two-entry picker list and
 * asks the view model for the device's current scene. handleMessage takes the reply and records
 * the matching picker position and label, setting isSet. Tapping the row opens a
 * TypeSelectFragment over R.id.fl, and its choice comes back through typeSelectResult, which sends
 * the chosen code only after a supported scene has been reported. A failed fetch opens a retry
 * dialog, and setDeviceInfoBean must run before init because every fetch reads its deviceId.
 */
package com.galrafen.yun.ui.fragment2;

import android.annotation.SuppressLint;
import android.os.Message;
import android.view.View;

import androidx.databinding.ObservableField;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelStoreOwner;

import com.aliyun.iot.aep.sdk.framework.AApplication;
import com.galrafen.yun.R;
import com.galrafen.yun.bean.DeviceInfoBean;
import com.galrafen.yun.bean.TypeSelectBean;
import com.galrafen.yun.bean.UsageSceneBean;
import com.galrafen.yun.controller.LiveDataBusController;
import com.galrafen.yun.databinding.DeviceUsageScenariosLayoutBinding;
import com.galrafen.yun.other.SeeApplication;
import com.galrafen.yun.ui.activity.MainAcitivty;
import com.galrafen.yun.ui.dialog.RetrieveDialogFragment;
import com.galrafen.yun.ui.dialog.TypeSelectFragment;
import com.galrafen.yun.util.FragmentCheckUtil;
import com.galrafen.yun.util.ToastUtils;
import com.galrafen.yun.view.PlayView.VideoPlayHelper;
import com.galrafen.yun.view.TitleViewForStandard;
import com.galrafen.yun.viewmodel.DeviceUsageScenariosModel;

import java.util.ArrayList;
import java.util.List;

public class DeviceUsageScenariosFragment extends BaseViewModelFragment<DeviceUsageScenariosModel, DeviceUsageScenariosLayoutBinding> implements
        LiveDataBusController.LiveDataBusCallBack, TitleViewForStandard.TitleClick,

        VideoPlayHelper.PlayStatusListener,
        VideoPlayHelper.GetScreenListener,
        TypeSelectFragment.SelectResult,
        RetrieveDialogFragment.RetrieveData {
    public static final String TAG = "DeviceUsageScenariosFragment";
    /**
     * Label shown in the bound row, always written through setModel.
     */
    private ObservableField<String> model = new ObservableField<>();
    private DeviceInfoBean mDeviceInfoBean;
    /**
     * Becomes true only when a fetch reports a nonzero scene; until then typeSelectResult refuses
     * every pick with the not-supported toast.
     */
    private boolean isSet = false;

    private String[] stringArray;
    /**
     * Picker entries; this same list object is handed to each TypeSelectFragment and is cleared in
     * onDestroyView.
     */
    private List<TypeSelectBean> list = new ArrayList<>();

    /**
     * Position of the current scene in list, passed to the picker as its preselected entry.
     */
    private int select = 0;
    /**
     * Refills the shared list in place. A non-empty pics uses each value both as the entry code
     * and as the index into stringArray, so each value must be below stringArray.length. A null or
     * empty pics gives code 1 with stringArray[0] and code 2 with stringArray[1]; handleMessage
     * relies on this pairing when it maps scene 1 to position 0 and scene 2 to position 1.
     */
    private List<TypeSelectBean> createStrategyList(List<Integer> pics) {
        list.clear();
        if (pics != null && pics.size() != 0) {
            for (int i = 0; i < pics.size(); i++) {
                list.add(new TypeSelectBean(pics.get(i), stringArray[pics.get(i)]));
            }
        } else {
            list.add(new TypeSelectBean(1, stringArray[0]));
            list.add(new TypeSelectBean(2, stringArray[1]));
        }
        return list;
    }

    @Override
    @SuppressLint("LongLogTag")
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            // The loading dialog is shown and later cancelled through the activity, with arg1
            // passed along unchanged.
            case 65592:
                ((MainAcitivty) mActivity).creatLoadDialog(mActivity.getResources().getString(R.string.loading_data), msg.arg1);
                break;
            case 65593:
                ((MainAcitivty) mActivity).cancleLoadDialog(msg.arg1);
                break;
            // Any obj that is null or not a UsageSceneBean is treated as a failed fetch.
            case 20888:
                if (msg.obj != null && msg.obj instanceof UsageSceneBean) {
                    UsageSceneBean usageSceneBean = (UsageSceneBean) msg.obj;
                    // Scene 0 leaves isSet false. A nonzero scene other than 1 or 2 still sets
                    // isSet but keeps the previous position and label.
                    if (usageSceneBean.getScene() == 0) {
                        ToastUtils.getToastUtils().showToast(AApplication.getInstance(), mActivity.getResources().getString(R.string.not_support_this_feature));
                    } else {
                        if (usageSceneBean.getScene() == 1) {
                            select = 0;
                            setModel(stringArray[0]);
                        } else if (usageSceneBean.getScene() == 2) {
                            select = 1;
                            setModel(stringArray[1]);
                        }
                        isSet = true;
                    }
                } else {
                    createRetrieveDataDialogFragment();
                }
                break;

        }
        return false;
    }

    @Override
    public int getLayoutId() {
        return R.layout.device_usage_scenarios_layout;
    }

    @Override
    public void init() {
        LiveDataBusController.getInstance().addRegister(TAG, this, null);
        getViewDataBinding().title.setInit(mActivity.getResources().getString(R.string.usage_scenarios), this);
        stringArray = SeeApplication.getResourcesContext().getResources().getStringArray(R.array.scenarios);
        setModel("");
        getViewDataBinding().setModel(model);
        getViewDataBinding().cl.setOnClickListener(this);
        // An empty list selects the two default entries.
        createStrategyList(new ArrayList<>());
        baseViewModel.getSceneConfig(mDeviceInfoBean.deviceId);
    }


    @Override
    public void onSingleClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                mActivity.onBackPressed();
                break;
            case R.id.cl:
                createModelFragment(v.getId());
                break;
        }
    }

    @Override
    public void onFastClick(View v) {

    }

    public void setDeviceInfoBean(DeviceInfoBean deviceInfoBean) {
        this.mDeviceInfoBean = deviceInfoBean;
    }

    @Override
    public ViewModelStoreOwner getViewModelStoreOwner() {
        return this;
    }

    @Override
    public Class<DeviceUsageScenariosModel> getModelClass() {
        return DeviceUsageScenariosModel.class;
    }

    @Override
    public int getNowScreenSpil() {
        return 0;
    }

    @Override
    public int getScreen() {
        return 0;
    }

    @Override
    public boolean onBackPressed() {
        // Any fragment in R.id.fl consumes the back press, but only a TypeSelectFragment is
        // removed. With no child there, the press is left to the caller.
        Fragment fragment = getFragment(R.id.fl);
        if (fragment != null) {
            if (fragment instanceof TypeSelectFragment) {
                removeFragment(fragment, R.anim.slide_down_in, R.anim.slide_down_out);
            }
            return true;
        }
        return false;
    }

    @Override
    public void onDestroyView() {
        list.clear();
        LiveDataBusController.getInstance().removeRegister(TAG, this, null);
        super.onDestroyView();
    }

    @Override
    public void moveVideo(boolean moveUp) {

    }

    @Override
    public void changePlayStatus(String deviceId, VideoPlayHelper.PlayStatus playStatus) {

    }

    @Override
    public void offlineHelp() {

    }

    private void createModelFragment(int id) {
        TypeSelectFragment typeSelectFragment = new TypeSelectFragment();
        // A fresh instance is created on each tap and given the shared list and current position
        // before it is added.
        if (!FragmentCheckUtil.fragmentIsAdd(typeSelectFragment)) {
            typeSelectFragment.initData(id, mActivity.getResources().getString(R.string.usage_scenarios),
                mActivity.getResources().getString(R.string.please_select_usage_scenarios),
                list,
                select, this);
            addFragment(typeSelectFragment, R.id.fl, "TypeSelectFragment", R.anim.slide_down_in, R.anim.slide_down_out);
        }
    }

    private void createRetrieveDataDialogFragment() {
        RetrieveDialogFragment.getInstence(mActivity.getResources().getString(R.string.failed_get_usage_scenarios_information), this).show(getChildFragmentManager(), "RetrieveDialogFragment");
    }

    @Override
    public void retrieveData(boolean isInitiative) {
        // true fetches the scene again; false leaves this screen through the activity's back
        // handling.
        if (isInitiative) {
            baseViewModel.getSceneConfig(mDeviceInfoBean.deviceId);
        } else {
            mActivity.onBackPressed();
        }
    }

    @Override
    public void typeSelectResult(int id, int index, TypeSelectBean typeSelectBean) {
        // Until a nonzero scene has been reported, nothing is sent and the picked position is not
        // kept.
        if (isSet) {
            select = index;
            setModel(typeSelectBean.getValue());
            // The entry's code is sent, not its position: with the default list, position 1 sends
            // code 2.
            baseViewModel.setSceneConfig(mDeviceInfoBean.deviceId, typeSelectBean.getCode());
        } else {
            ToastUtils.getToastUtils().showToast(AApplication.getInstance(), mActivity.getResources().getString(R.string.not_support_this_feature));
        }
    }

    public void setModel(String value) {
        // ObservableField.set notifies only when the value changes, so notifyChange forces the
        // binding to refresh even when the same label is set again.
        model.set(value);
        model.notifyChange();
    }

    /**
     * Returns the position of the first entry whose code equals index, or 0 when none matches.
     * With the default list, index 2 gives 1 and index 5 gives 0.
     */
    private int getSelectIndex(List<TypeSelectBean> list, Integer index) {
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getCode() == index) {
                return i;
            }
        }
        return 0;
    }
}
