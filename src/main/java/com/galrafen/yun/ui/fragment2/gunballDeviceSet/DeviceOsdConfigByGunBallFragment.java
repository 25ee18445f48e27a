/*
 * Binds the device choice, title text and the two display switches to a layout shared with another
 * OSD screen, then fetches the first child's OSD. Each fetch clears mOsdBean, and every edit and
 * save is refused until a 20866 reply fills it again and loads the three fields. Edits change only
 * the observable fields; the text editor and device picker open as children in R.id.fl and answer
 * through setContext and typeSelectResult. Save builds the lattice JSON from the fetched bean plus
 * the edited fields and sends it to the chosen child, while 65592 and 65593 show and hide the
 * loading dialog.
 */
package com.galrafen.yun.ui.fragment2.gunballDeviceSet;

import android.os.Message;
import android.view.View;

import androidx.databinding.ObservableField;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelStoreOwner;

import com.aliyun.alink.linksdk.alcs.jsengine.AliyunRequestHelper;
import com.google.gson.Gson;
import com.galrafen.yun.R;
import com.galrafen.yun.bean.DeviceInfoBean;
import com.galrafen.yun.bean.IpcOSDBean;
import com.galrafen.yun.controller.LiveDataBusController;
import com.galrafen.yun.databinding.DeviceOsdConfigGunBallLayoutBinding;
import com.galrafen.yun.ui.activity.MainAcitivty;
import com.galrafen.yun.ui.dialog.StandardTypeSelectFragment;
import com.galrafen.yun.ui.fragment2.BaseViewModelFragment;
import com.galrafen.yun.ui.fragment2.DeviceOsdConfigFragment;
import com.galrafen.yun.ui.fragment2.EditDeviceOsdContextFragment;
import com.galrafen.yun.util.FragmentCheckUtil;
import com.galrafen.yun.util.ToastUtils;
import com.galrafen.yun.view.TitleViewForStandard;
import com.galrafen.yun.viewmodel.DeviceOsdConfigByGunBallViewModel;

import org.json.JSONObject;

import java.util.Arrays;
import java.util.List;

/**
 * On-screen display of a gun-ball: the device row picks the ball (child 0) or the gun (child 1); its SingleLineOSD
 * (20866) fills the title text and the display switches, and save uploads the lattice OSD file of the chosen one
 * (frmSingleLineOSD through CommandFile).
 */
public class DeviceOsdConfigByGunBallFragment extends BaseViewModelFragment<DeviceOsdConfigByGunBallViewModel, DeviceOsdConfigGunBallLayoutBinding>
        implements LiveDataBusController.LiveDataBusCallBack, TitleViewForStandard.TitleClick, EditDeviceOsdContextFragment.OsdContextBack,
        StandardTypeSelectFragment.SelectResult {
    public static final String TAG = "DeviceOsdConfigFragment";
    private DeviceInfoBean mDeviceInfoBean;
    private List<DeviceInfoBean> list;
    private IpcOSDBean mOsdBean;
    /**
     * Index into list of the chosen child: 0 for the ball, 1 for the gun.
     */
    private final ObservableField<Integer> deviceType = new ObservableField<>(0);
    private final ObservableField<String> contextContext = new ObservableField<>("");
    /**
     * contextShow and timeShow start from the fetched values and are toggled between 0 and 1 here.
     */
    private final ObservableField<Integer> contextShow = new ObservableField<>(0);
    private final ObservableField<Integer> timeShow = new ObservableField<>(0);

    public void setDeviceInfoBean(DeviceInfoBean deviceInfoBean, List<DeviceInfoBean> list) {
        this.mDeviceInfoBean = deviceInfoBean;
        this.list = list;
    }

    @Override
    public int getLayoutId() {
        return R.layout.device_osd_config_gun_ball_layout;
    }

    @Override
    public Class<DeviceOsdConfigByGunBallViewModel> getModelClass() {
        return DeviceOsdConfigByGunBallViewModel.class;
    }

    @Override
    public ViewModelStoreOwner getViewModelStoreOwner() {
        return this;
    }

    @Override
    public void init() {
        LiveDataBusController.getInstance().addRegister(TAG, this, null);
        getViewDataBinding().title.setInit(mActivity.getResources().getString(R.string.device_set2_string6), mActivity.getResources().getString(R.string.light_bord_save), this);
        getViewDataBinding().setDeviceType(deviceType);
        getViewDataBinding().setContextcontext(contextContext);
        getViewDataBinding().setContextshow(contextShow);
        getViewDataBinding().setTimeshow(timeShow);
        // The layout is shared with the direct-IP OSD screen: type 0 shows the title rows, the other fields stay empty.
        getViewDataBinding().setType(new ObservableField<>(0));
        // The time-format and font fields get empty holders so the shared layout has something to
        // bind.
        getViewDataBinding().setTimeshowformat(new ObservableField<>());
        getViewDataBinding().setTimeformat(new ObservableField<>());
        getViewDataBinding().setMainStreamFont(new ObservableField<>());
        getViewDataBinding().setSubStreamFont(new ObservableField<>());
        getViewDataBinding().deviceNameCl.setOnClickListener(this);
        getViewDataBinding().contextContextCl.setOnClickListener(this);
        getViewDataBinding().contextShowCl.setOnClickListener(this);
        getViewDataBinding().timeShowCl.setOnClickListener(this);
        selectDevice(0);
    }

    private void selectDevice(int index) {
        DeviceOsdConfigFragment.set(deviceType, index);
        // Clearing the bean blocks edits and save until the new child's OSD arrives, so one
        // child's bean is never sent to the other.
        mOsdBean = null;
        try {
            JSONObject args = new JSONObject();
            args.put("Method", 1);
            baseViewModel.getOSDConfig(list.get(index).getDeviceId(), args);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            // The casts in these two cases require the host activity to be MainAcitivty.
            case 65592:
                ((MainAcitivty) mActivity).creatLoadDialog(mActivity.getResources().getString(R.string.loading_data), msg.arg1);
                break;
            case 65593:
                ((MainAcitivty) mActivity).cancleLoadDialog(msg.arg1);
                break;
            case 20866:
                // A reply without an object keeps the current state, including a null bean.
                if (msg.obj != null) {
                    Gson gson = new Gson();
                    // The reply is re-read through Gson as IpcOSDBean; null fields fall back to an
                    // empty title and both switches off.
                    mOsdBean = gson.fromJson(gson.toJson(msg.obj), IpcOSDBean.class);
                    DeviceOsdConfigFragment.set(contextContext, mOsdBean.getChanName() == null ? "" : mOsdBean.getChanName());
                    DeviceOsdConfigFragment.set(contextShow, mOsdBean.getIsShowChanName() == null ? 0 : mOsdBean.getIsShowChanName());
                    DeviceOsdConfigFragment.set(timeShow, mOsdBean.getIsShowOSD() == null ? 0 : mOsdBean.getIsShowOSD());
                }
                break;
        }
        return false;
    }

    @Override
    public void onSingleClick(View v) {
        // Back and the device row are checked before the bean, so they work while a fetch is
        // pending.
        if (v.getId() == R.id.back) {
            mActivity.onBackPressed();
        } else if (v == getViewDataBinding().deviceNameCl) {
            List<String> devices = Arrays.asList(AliyunRequestHelper.getString(R.string.ball), AliyunRequestHelper.getString(R.string.gun));
            StandardTypeSelectFragment select = new StandardTypeSelectFragment();
            if (!FragmentCheckUtil.fragmentIsAdd(select)) {
                // Only as many choices as there are children are offered; the picker opens on the
                // current one and answers in typeSelectResult.
                select.initData(v.getId(), AliyunRequestHelper.getString(R.string.device), "", devices.subList(0, Math.min(devices.size(), list.size())), deviceType.get(), this);
                addFragment(select, R.id.fl, "StandardTypeSelectFragment", R.anim.slide_down_in, R.anim.slide_down_out);
            }
        } else if (mOsdBean == null) {
            AliyunRequestHelper.showToast(mActivity, R.string.current_parameter_cannot_set, ToastUtils.getToastUtils(), mActivity);
        } else if (v == getViewDataBinding().contextShowCl) {
            // 0 becomes 1 and any other value becomes 0.
            DeviceOsdConfigFragment.set(contextShow, contextShow.get() == 0 ? 1 : 0);
        } else if (v == getViewDataBinding().timeShowCl) {
            DeviceOsdConfigFragment.set(timeShow, timeShow.get() == 0 ? 1 : 0);
        } else if (v == getViewDataBinding().contextContextCl) {
            EditDeviceOsdContextFragment edit = new EditDeviceOsdContextFragment();
            if (!FragmentCheckUtil.fragmentIsAdd(edit)) {
                // The editor opens on the current title text, and its result comes back through
                // setContext.
                edit.setInit(mActivity.getResources().getString(R.string.device_set2_string6), contextContext.get(),
                        new int[]{getResources().getDimensionPixelSize(R.dimen.dp_315), getResources().getDimensionPixelSize(R.dimen.dp_176)},
                        true, true, true, 0, 0, this);
                addNoAnimFragment(edit, R.id.fl, EditDeviceOsdContextFragment.TAG);
            }
        } else if (v.getId() == R.id.tv_right) {
            // The target is the child chosen in deviceType, and its id is passed for both id
            // arguments.
            String iotId = list.get(deviceType.get()).getDeviceId();
            // The lattice JSON combines the fetched bean with the edited title and both switches.
            baseViewModel.setOSDConfig(iotId, iotId, DeviceOsdConfigFragment.latticeJson(mOsdBean, contextContext.get(), contextShow.get(), timeShow.get()), 0, 65674);
        }
    }

    @Override
    public void typeSelectResult(int id, int index, String value) {
        // Only the device picker answers here, so id is not checked; choosing the current child
        // again does not refetch.
        if (index != deviceType.get()) {
            selectDevice(index);
        }
    }

    @Override
    public void setContext(int type, String context) {
        // The type argument is ignored; the text replaces the title that is shown and saved.
        DeviceOsdConfigFragment.set(contextContext, context);
    }

    @Override
    public void onFastClick(View v) {
    }

    @Override
    public boolean onBackPressed() {
        // An open picker or editor is closed first; false is returned only when none is open,
        // leaving back to the host.
        Fragment fragment = getFragment(R.id.fl);
        if (fragment != null) {
            removeNoAnimFragment(fragment);
            return true;
        }
        return false;
    }

    @Override
    public void onDestroyView() {
        // Unregistering before the view goes stops bus replies from reaching this fragment after
        // its view is destroyed.
        LiveDataBusController.getInstance().removeRegister(TAG, this, null);
        super.onDestroyView();
    }
}
