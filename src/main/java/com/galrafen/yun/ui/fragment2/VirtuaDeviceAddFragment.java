/*
 * Lets the user create or edit a virtual device group by entering a group name and picking devices
 * from a list. Callers set the mode with setType and pass the group and existing groups through
 * setVirtuaDeviceBean and setList before init runs, since init reads them. In add mode the list
 * comes from the view model's full device data; in edit mode it is built from the group's devices,
 * which are preselected. The confirm button validates the name and selection and hands the chosen
 * devices to the activity's sort screen. In edit mode the title's right text opens a delete
 * confirmation; on confirmation the view model deletes, and the result returns as bus message
 * 20824.
 */
package com.galrafen.yun.ui.fragment2;

import android.os.BaseBundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelStoreOwner;

import com.alibaba.ailabs.tg.utils.CollectionUtils;
import com.aliyun.alink.linksdk.alcs.jsengine.AliyunRequestHelper;
import com.galrafen.yun.R;
import com.galrafen.yun.adapter.VirtuaDeviceAddAdapter;
import com.galrafen.yun.bean.DeviceInfoBean;
import com.galrafen.yun.bean.VirtuaDeviceBean;
import com.galrafen.yun.controller.LiveDataBusController;
import com.galrafen.yun.databinding.VirtuaDeviceAddLayoutBinding;
import com.galrafen.yun.request.parcelabledata.ParcelablePoolObject;
import com.galrafen.yun.ui.activity.MainAcitivty;
import com.galrafen.yun.ui.dialog.HasTitleBlueWhiteDialogFragment;
import com.galrafen.yun.util.FragmentCheckUtil;
import com.galrafen.yun.util.ShowLoadWindowUtil;
import com.galrafen.yun.util.ToastUtils;
import com.galrafen.yun.view.TitleViewForStandard;
import com.galrafen.yun.viewmodel.VirtuaDeviceAddViewModel;

import java.util.ArrayList;
import java.util.List;

public class VirtuaDeviceAddFragment extends BaseViewModelFragment<VirtuaDeviceAddViewModel, VirtuaDeviceAddLayoutBinding>
        implements TitleViewForStandard.TitleClick, VirtuaDeviceAddAdapter.itemClick, LiveDataBusController.LiveDataBusCallBack, HasTitleBlueWhiteDialogFragment.SelectResult {
    public VirtuaDeviceAddFragment() {
    }
    /**
     * The edited group's devices, held in a new list built by setVirtuaDeviceBean; the list is
     * empty for a new group.
     */
    List<VirtuaDeviceBean.VirtuaDeviceListDTO> deviceList;
    public static final int TYPE_ADD = 0;
    public static final int TYPE_EDIT = 1;
    /**
     * TYPE_ADD unless setType changes it; init uses it to choose the title, data source and
     * preselection.
     */
    private int type = TYPE_ADD;
    private VirtuaDeviceAddAdapter virtuaDeviceAddAdapter;
    public static final String TAG = "VirtuaDeviceAddFragment";
    /**
     * "0" marks a group not yet saved; typeSelectResult skips deletion for it.
     */
    private String groupId;

    /**
     * One dialog instance is created lazily and shared by the info and delete prompts; it is shown
     * in the R.id.fl container.
     */
    private HasTitleBlueWhiteDialogFragment mHasTitleBlueWhiteDialogFragment;
    private ObservableField<String> groupName = new ObservableField<>("");
    public void setGroupName(String groupName){
        this.groupName.set(groupName);
        this.groupName.notifyChange();
    }
    /**
     * Existing groups, used only by isDuplicateName to reject a name already in use.
     */
    public void setList(List<VirtuaDeviceBean> list){
        this.list=list;
    }
    private List<VirtuaDeviceBean> list = new ArrayList<>();
    /**
     * The edited group's original name, so saving an unchanged name is not reported as a
     * duplicate.
     */
    private String initName = "";
    @Override
    public int getLayoutId() {
        return R.layout.virtua_device_add_layout;
    }


    @Override
    public Class<VirtuaDeviceAddViewModel> getModelClass() {
        return VirtuaDeviceAddViewModel.class;
    }

    @Override
    public ViewModelStoreOwner getViewModelStoreOwner() {
        return this;
    }


    @Override
    public boolean handleMessage(Message message) {
        ParcelablePoolObject e = (ParcelablePoolObject) message.obj;
        BaseBundle B = e.getData();
        // Code 20824 carries the delete result: arg1 0 means success; otherwise the bundle's
        // error_msg string is shown.
        if (message.what == 20824) {
            if (message.arg1 == 0) {

                ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.delete_success));
                // Notifies whatever is registered under VirtuaDeviceFragment with code 20825
                // before this screen closes.
                LiveDataBusController.getInstance().sendBusMessage("VirtuaDeviceFragment", Message.obtain(null, 20825));
                mActivity.onBackPressed();

            } else {
                String str = B.getString("error_msg");
                ToastUtils.getToastUtils().showToast(mActivity, str);
            }
        }
        return false;
    }

    @Override
    public void onFastClick(View v) {

    }

    @Override
    public void init() {
        LiveDataBusController.getInstance().addRegister(TAG, this, null);

        virtuaDeviceAddAdapter = new VirtuaDeviceAddAdapter();
        getViewDataBinding().rv.setAdapter(virtuaDeviceAddAdapter);
        virtuaDeviceAddAdapter.setListener(this);
        getViewDataBinding().im2.setOnClickListener(this);
        getViewDataBinding().setGroupName(groupName);

        if (type == TYPE_ADD) {
            getViewDataBinding().title.setInit(mActivity.getResources().getString(R.string.add_new_device), this);
            List<DeviceInfoBean> d = baseViewModel.getDeviceData();
            virtuaDeviceAddAdapter.setData(d);
        } else {
            getViewDataBinding().title.setInit(mActivity.getResources().getString(R.string.modify_device), mActivity.getResources().getString(R.string.delete), this);
            // In edit mode the adapter shows the data derived from the group's devices and marks
            // those same devices as selected.
            List<DeviceInfoBean> d = baseViewModel.getDeviceDataEdit(deviceList);
            virtuaDeviceAddAdapter.setData(d);
            virtuaDeviceAddAdapter.setSelect(deviceList);
            virtuaDeviceAddAdapter.notifyDataSetChanged();
        }



        getViewDataBinding().sure.setOnClickListener(this);
    }

    @Override
    public boolean onBackPressed() {
        // If a dialog is showing in R.id.fl, back removes only the dialog and reports the press as
        // consumed.
        Fragment f = getFragment(R.id.fl);
        if(f!=null){
            removeNoAnimFragment(f);
            return true;
        }else {
            return false;
        }

    }

    @Override
    public void onDestroyView() {
        LiveDataBusController.getInstance().removeRegister(TAG, this, null);
        super.onDestroyView();
    }



    @Override
    public void onClick(View view, VirtuaDeviceBean info) {

    }

    @Override
    public void onSingleClick(@NonNull View v) {

        switch (v.getId()) {
            case R.id.back:
                mActivity.onBackPressed();
                break;

            case R.id.sure:
                // Checks run in this order: empty name, then more than 20 characters, then
                // duplicate name, then at least one selected device. For example, a 21-character
                // name shows the length error and never reaches the duplicate check.
                if (TextUtils.isEmpty(groupName.get())) {
                    AliyunRequestHelper.showToast(mActivity, R.string.please_enter_group_name, ToastUtils.getToastUtils(), mActivity);
                } else if (groupName.get().length() > 20) {
                    AliyunRequestHelper.showToast(mActivity, R.string.group_name_length_error, ToastUtils.getToastUtils(), mActivity);
                } else if (isDuplicateName(groupName.get())) {

                    AliyunRequestHelper.showToast(mActivity, R.string.duplicate_device_name, ToastUtils.getToastUtils(), mActivity);

                } else if (virtuaDeviceAddAdapter.getSelect().size() != 0) {
                    // Passes groupId unchanged, so a new group goes to the sort screen with "0"
                    // and an edited one with its real id.
                    creatVirtuaDeviceSortFragment(virtuaDeviceAddAdapter.getSelect(), groupId, groupName.get());
                } else {

                    AliyunRequestHelper.showToast(mActivity, R.string.please_select_least_1_device, ToastUtils.getToastUtils(), mActivity);

                }
                break;

            case R.id.im2:

                ShowLoadWindowUtil.showMsg(mActivity,
                        getResources().getString(R.string.device_info),
                        mActivity.getResources().getString(R.string.custom_device_description), true,
                        mActivity.getResources().getString(R.string.string_privary_read), new View.OnClickListener() {

                            @Override
                            public void onClick(View v) {
                                ShowLoadWindowUtil.dismiss();
                            }
                        });

                break;

            case R.id.tv_right:

                // tv_right is the delete text that init adds to the title in edit mode only.
                delete();

                break;

            default:
        }
    }


    /**
     * A null group means a new one: empty device list, groupId "0" and an empty name. Otherwise
     * the devices are copied into a new list, with the element objects shared, and both the name
     * and initName take the group's name.
     */
    public void setVirtuaDeviceBean(VirtuaDeviceBean info) {
        List<VirtuaDeviceBean.VirtuaDeviceListDTO> base= new ArrayList<VirtuaDeviceBean.VirtuaDeviceListDTO>();
        String name = "";
        if (info == null) {
            deviceList = base;
            groupId = "0";

        } else {
            if (info.getDeviceList() != null) {
                base=copyData(base, info.getDeviceList());
                deviceList = base;
            }else {
                deviceList=base;
            }
            groupId = info.getGroupId();
            name = info.getGroupName();
            initName = info.getGroupName();

        }
        setGroupName(name);

    }

    private List<VirtuaDeviceBean.VirtuaDeviceListDTO> copyData(List<VirtuaDeviceBean.VirtuaDeviceListDTO> deviceList,
                                                                List<VirtuaDeviceBean.VirtuaDeviceListDTO> edit) {
        deviceList.addAll(edit);
        return deviceList;
    }

    private void creatVirtuaDeviceSortFragment(List<DeviceInfoBean> virtuaDeviceDetailList, String groupId, String groupName) {
        ((MainAcitivty) mActivity).creatVirtuaDeviceSortFragment(virtuaDeviceDetailList, groupId, groupName);
    }

    /**
     * For example, editing a group named Home and keeping Home returns false, while typing Office
     * when another group is named Office returns true. Names are compared exactly, with case.
     */
    private boolean isDuplicateName(String name) {
        if (CollectionUtils.isEmpty(list)) {
            return false;
        } else if (!TextUtils.isEmpty(initName) == true && initName.equals(name)) {
            return false;
        } else {
            for (VirtuaDeviceBean v : list) {
                if (name.equals(v.getGroupName())) {
                    return true;
                }
            }
            return false;

        }
    }
    public void setType(int type) {
        this.type = type;
    }

    public void creatHasTitleBlueWhiteDialogFragment(String content, HasTitleBlueWhiteDialogFragment.SelectResult selectResult) {

        if (mHasTitleBlueWhiteDialogFragment == null) {
            mHasTitleBlueWhiteDialogFragment = HasTitleBlueWhiteDialogFragment.getInstance();
        }
        // Shows the prompt only if the shared dialog is not already added, so repeated taps do not
        // add it twice.
        if (!FragmentCheckUtil.fragmentIsAdd(mHasTitleBlueWhiteDialogFragment)) {
            int[] size = new int[]{getResources().getDimensionPixelSize(R.dimen.dp_280),
                    getResources().getDimensionPixelSize(R.dimen.dp_176)};
            mHasTitleBlueWhiteDialogFragment.setInit(getResources().getString(R.string.device_info), content, size, -1, false, false, selectResult);
            addNoAnimFragment(mHasTitleBlueWhiteDialogFragment, R.id.fl, HasTitleBlueWhiteDialogFragment.TAG);
        }
    }

    public void delete() {
        if (mHasTitleBlueWhiteDialogFragment == null) {
            mHasTitleBlueWhiteDialogFragment = HasTitleBlueWhiteDialogFragment.getInstance();
        }
        if (!FragmentCheckUtil.fragmentIsAdd(mHasTitleBlueWhiteDialogFragment)) {
            String con = getResources().getString(R.string.delete_virtual_device_confirmation);
            String groupName = this.groupName.get();
            // long group names need a taller dialog
            int h = getResources().getDimensionPixelSize(groupName.length() >= 28 ? R.dimen.dp_220 : R.dimen.dp_176);
            int w =getResources().getDimensionPixelSize(R.dimen.dp_280);
            int[] sizeId= new int[]{w,h};
            // Plain text replacement of the literal %d in the resource string with the group name;
            // no format conversion is applied.
            con = con.replace("%d", groupName);
            mHasTitleBlueWhiteDialogFragment.setInit(getResources().getString(R.string.confirm_deletion), con,   sizeId,
                    -1, true, true, this);
            addNoAnimFragment(mHasTitleBlueWhiteDialogFragment, R.id.fl, HasTitleBlueWhiteDialogFragment.TAG);
        }
    }

    @Override
    public void typeSelectResult(int type, int index, String pin) {
        // Ignores all three arguments; it deletes only when the view model exists and the group
        // has a real id, not "0".
        if (baseViewModel != null && !"0".equals(groupId)) {
            baseViewModel.delete(groupId);
        }
    }
}
