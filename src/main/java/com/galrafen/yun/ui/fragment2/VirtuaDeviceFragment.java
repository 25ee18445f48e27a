/*
 * Shows the user's virtual device groups in a list. The groups are loaded through the view model,
 * and the result arrives as a LiveDataBus message in handleMessage, which stores the list and
 * reapplies the search text held by a parent DeviceListNewFragment. A row click does one of three
 * things: it opens playback with the group's entries resolved to DeviceInfoBean objects from
 * DeviceListController, it opens the add/edit screen in the activity, or it shows a dialog whose
 * counts setCount derives from the same controller state. virtuaDeviceBeanList is the unfiltered
 * source, and the adapter receives either it or a filtered subset of it.
 */
package com.galrafen.yun.ui.fragment2;

import android.os.Message;
import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelStoreOwner;

import com.galrafen.yun.R;
import com.galrafen.yun.adapter.VirtuaDeviceAdapter;
import com.galrafen.yun.bean.DeviceInfoBean;
import com.galrafen.yun.bean.ShareRuleHasPowerBean;
import com.galrafen.yun.bean.VirtuaDeviceBean;
import com.galrafen.yun.controller.DeviceListController;
import com.galrafen.yun.controller.LiveDataBusController;
import com.galrafen.yun.controller.UserInfoController;
import com.galrafen.yun.databinding.VirtuaDeviceLayoutBinding;
import com.galrafen.yun.ui.activity.MainAcitivty;
import com.galrafen.yun.ui.dialog.HasTitleBlueWhiteDialogFragment;
import com.galrafen.yun.util.ShowLoadWindowUtil;
import com.galrafen.yun.util.TimeZoneUtil;
import com.galrafen.yun.util.ToastUtils;
import com.galrafen.yun.viewmodel.VirtuaDeviceViewModel;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Description:虚拟设备界面
 */
public class VirtuaDeviceFragment extends BaseViewModelFragment<VirtuaDeviceViewModel, VirtuaDeviceLayoutBinding> implements VirtuaDeviceAdapter.itemClick, LiveDataBusController.LiveDataBusCallBack, HasTitleBlueWhiteDialogFragment.SelectResult {

    public static final String TAG = "VirtuaDeviceFragment";

    private VirtuaDeviceAdapter virtuaDeviceAdapter;
    /**
     * Holds the unfiltered groups from the last successful load. It is replaced wholesale in
     * handleMessage and passed to the add screen, which therefore gets every group and not only
     * the rows matching the search.
     */
    private List<VirtuaDeviceBean> virtuaDeviceBeanList = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.virtua_device_layout;
    }

    @Override
    public Class<VirtuaDeviceViewModel> getModelClass() {
        return VirtuaDeviceViewModel.class;
    }

    @Override
    public ViewModelStoreOwner getViewModelStoreOwner() {
        return this;
    }

    @Override
    public void onFastClick(View view) {

    }

    @Override
    public void onSingleClick(View view) {
        // The add button passes mode 0 with no group, while a row's set button passes 1 together
        // with the clicked group. Both pass the full unfiltered list.
        if (view.getId() == R.id.add) {
            ((MainAcitivty) mActivity).creatVirtuaDeviceAddFragment(0, virtuaDeviceBeanList);
        }
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }

    @Override
    public void init() {
        // Registering under TAG lets messages sent to VirtuaDeviceFragment.TAG, such as code 20825
        // from the sort screen, reach handleMessage. onDestroyView removes the same registration.
        LiveDataBusController.getInstance().addRegister(TAG, this, null);
        getViewDataBinding().add.setOnClickListener(this);
        // The adapter must exist before onRefresh, because every load result ends in
        // adapter.setData through getSearch or searchDeviceList.
        virtuaDeviceAdapter = new VirtuaDeviceAdapter();
        getViewDataBinding().rv.setAdapter(virtuaDeviceAdapter);
        virtuaDeviceAdapter.setListener(this);
        onRefresh();
    }

    @Override
    public void onDestroyView() {
        LiveDataBusController.getInstance().removeRegister(TAG, this, null);
        // The list is dropped once the view is gone. searchDeviceList treats a null list as empty
        // if it is called later.
        virtuaDeviceBeanList = null;
        super.onDestroyView();
    }

    @Override
    public void onClick(View v, VirtuaDeviceBean virtuaDeviceBean) {
        ArrayList<VirtuaDeviceBean.VirtuaDeviceListDTO> list = null;
        switch (v.getId()) {
            case R.id.root:
                // A copy is passed because setData removes every resolved entry from the list it
                // is given. Working on the copy leaves the group's own device list intact.
                list = new ArrayList<>();
                list.addAll(virtuaDeviceBean.getDeviceList());
                ((MainAcitivty) mActivity).enterNewMediaPlay(null, PreviewFragment.EnterDeviceType.ENTER_TYPE_VIRTUAL, setData(list));
                break;
            case R.id.set:
                ((MainAcitivty) mActivity).creatVirtuaDeviceAddFragment(1, virtuaDeviceBean, virtuaDeviceBeanList);
                break;
            case R.id.im2:
                // setCount replaces the placeholders %a to %e in this text with the total, online,
                // offline, expired and no-permission counts.
                String tip = mActivity.getResources().getString(R.string.virtua_device_info);
                ShowLoadWindowUtil.showMsg(mActivity, getResources().getString(R.string.device_info),setCount(tip,virtuaDeviceBean.getDeviceList()),true, mActivity.getResources().getString(R.string.string_privary_read), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ShowLoadWindowUtil.dismiss();
                    }
                });
                break;
        }


    }

    @Override
    public boolean handleMessage(Message msg) {
        // Code 20822 carries the load result: when arg1 is 0, obj holds the group list; any other
        // arg1 means obj is the error text to toast. Code 20825 only triggers a reload.
        switch (msg.what) {
            case 20822:
                if (msg.arg1 == 0) {
                    // An obj that is not an ArrayList is ignored, which leaves the previous list
                    // and rows unchanged.
                    if (msg.obj instanceof ArrayList) {
                        virtuaDeviceBeanList = (List<VirtuaDeviceBean>) msg.obj;
                        getSearch();
                    }
                } else {
                    ToastUtils.getToastUtils().showToast(mActivity, (String) msg.obj);
                }
                break;

            case 20825:
                onRefresh();
                break;
        }


        return false;
    }

    /**
     * Reapplies the search text of a parent DeviceListNewFragment, so a reload keeps an active
     * filter. With any other parent the full list is shown.
     */
    private void getSearch() {
        Fragment parent = getParentFragment();
        if (parent instanceof DeviceListNewFragment) {
            String search = ((DeviceListNewFragment) parent).getSearchContext();
            searchDeviceList(search);
        } else {
            virtuaDeviceAdapter.setData(virtuaDeviceBeanList);
        }
    }

    @Override
    public void typeSelectResult(int type, int position, String mTypeValue) {

    }

    public void onRefresh() {
        baseViewModel.getData();
    }

    /**
     * A null source list is treated as empty, and an empty or null query shows every group.
     */
    public void searchDeviceList(String searchContext) {
        List<VirtuaDeviceBean> temp = virtuaDeviceBeanList;
        if (temp == null) {
            temp = new ArrayList<>();
        }
        if (TextUtils.isEmpty(searchContext)) {
            virtuaDeviceAdapter.setData(temp);
        } else {
            List<VirtuaDeviceBean> resultList = new ArrayList<>();
            for (VirtuaDeviceBean bean : temp) {
                String deviceName = bean.getGroupName();
                String deviceId = bean.getGroupName();
                // Matching is a case-sensitive substring test on the group name; for example, the
                // query "Hall" keeps "Main Hall" but not "main hall". Groups with an empty name
                // never match a non-empty query.
                if ((!TextUtils.isEmpty(deviceName) && deviceName.contains(searchContext)) || (!TextUtils.isEmpty(deviceId) && deviceId.contains(searchContext))) {
                    resultList.add(bean);
                }
            }
            virtuaDeviceAdapter.setData(resultList);
        }
    }

    /**
     * Resolves each group entry to a DeviceInfoBean in input order. It prefers the live object
     * from DeviceListController and falls back to one built from the entry itself. The given list
     * is modified: each resolved entry is removed from it, so only unresolved entries remain
     * afterwards.
     */
    public List<DeviceInfoBean> setData(List<VirtuaDeviceBean.VirtuaDeviceListDTO> deviceDTOList) {
        List<DeviceInfoBean> result = new ArrayList<>();
        if (deviceDTOList != null && deviceDTOList.size() > 0) {
            Iterator<VirtuaDeviceBean.VirtuaDeviceListDTO> it = deviceDTOList.iterator();
            while (it.hasNext()) {
                VirtuaDeviceBean.VirtuaDeviceListDTO bean = it.next();
                // Equal sub and main ids mark a top-level device, which is looked up by main id in
                // the controller's device list. Otherwise the entry is a child and is looked up by
                // sub id among the children of its main id.
                if (bean.getSubId().equals(bean.getMainId())) {
                    ArrayList<DeviceInfoBean> deviceInfoBeans = DeviceListController.getInstance().getDeviceList();
                    boolean exit = false;
                    if (deviceInfoBeans != null) {
                        for (DeviceInfoBean info : deviceInfoBeans) {
                            if (info.getDeviceId().equals(bean.getMainId())) {
                                result.add(info);
                                exit = true;
                                break;
                            }
                        }
                    }
                    // When no live object matches, a bean is built from the entry itself. If that
                    // returns null, continue skips both the result and it.remove(), so the entry
                    // stays in the caller's list.
                    if (!exit) {
                        DeviceInfoBean infoBean = bean.creatDeviceInfoBean();
                        if (infoBean != null) {
                            result.add(infoBean);
                        } else {
                            continue;
                        }
                    }
                } else {
                    List<DeviceInfoBean> infoBeanList = DeviceListController.getInstance().getChildDeviceInfoBean(bean.getMainId());
                    boolean exit = false;
                    if (infoBeanList != null) {
                        for (DeviceInfoBean info : infoBeanList) {
                            if (info.getDeviceId().equals(bean.getSubId())) {
                                exit = true;
                                result.add(info);
                                break;
                            }
                        }
                    }
                    if (!exit) {
                        DeviceInfoBean infoBean = bean.creatDeviceInfoBean();
                        if (infoBean != null) {
                            result.add(infoBean);
                        } else {
                            continue;
                        }
                    }
                }
                // Reached only for entries that were added to the result.
                it.remove();
            }
        }

        return result;
    }

    /**
     * Classifies each group entry against DeviceListController's current state and fills the tip's
     * placeholders. Each entry is counted in at most one of online, offline, expired or
     * no-permission. An entry whose device or child list cannot be found counts as no-permission.
     */
    public String setCount(String tip, List<VirtuaDeviceBean.VirtuaDeviceListDTO> deviceDTOList) {
        int count = 0;
        int onlineCount = 0;
        int offlineCount = 0;
        int expiredCount = 0;
        int noPowerCount = 0;

        if (deviceDTOList != null && deviceDTOList.size() > 0) {
            count = deviceDTOList.size();
            for (VirtuaDeviceBean.VirtuaDeviceListDTO dto : deviceDTOList) {
                boolean success = false;
                // For a top-level device, an owned device counts by status (1 is online, anything
                // else offline). A shared device counts by status while the current user's share
                // rule passes its time check, and as expired when it fails. With no share rule, it
                // counts by status alone.
                if (dto.getSubId().equals(dto.getMainId())) {
                    ArrayList<DeviceInfoBean> deviceInfoBeans = DeviceListController.getInstance().getDeviceList();
                    if (deviceInfoBeans != null) {
                        for (DeviceInfoBean infoBean : deviceInfoBeans) {
                            if (infoBean.getDeviceId().equals(dto.getMainId())) {
                                if (infoBean.getOwned() == 1) {
                                    if (infoBean.getStatus() == 1) {
                                        onlineCount++;
                                    } else {
                                        offlineCount++;
                                    }
                                    success = true;
                                } else {
                                    ShareRuleHasPowerBean ruleHasPowerBean = DeviceListController.getInstance().getShareRule(infoBean.getDeviceId(), UserInfoController.getInstance().getUserInfoBean().userId);
                                    if (ruleHasPowerBean != null) {
                                        if (TimeZoneUtil.checkRuleTime(ruleHasPowerBean.rule)) {
                                            if (infoBean.getStatus() == 1) {
                                                onlineCount++;
                                            } else {
                                                offlineCount++;
                                            }
                                            success = true;
                                        } else {
                                            expiredCount++;
                                            success = true;
                                        }
                                    } else if (infoBean.getStatus() == 1) {
                                        onlineCount++;
                                        success = true;
                                    } else {
                                        offlineCount++;
                                        success = true;
                                    }
                                }

                                break;
                            }
                        }
                    }
                } else {
                    // For a child device, ownership and the share rule come from the parent found
                    // by main id. Under a shared parent, the rule must pass its time check and
                    // checkRuleCH must allow the sub id before status counts. Failing checkRuleCH
                    // counts as no-permission, and failing the time check counts as expired.
                    List<DeviceInfoBean> infoBeanList = DeviceListController.getInstance().getChildDeviceInfoBean(dto.getMainId());
                    if (infoBeanList != null) {
                        DeviceInfoBean deviceInfoBean = DeviceListController.getInstance().getDeviceInfoBean(dto.getMainId());
                        for (DeviceInfoBean info : infoBeanList) {
                            if (info.getDeviceId().equals(dto.getSubId())) {
                                if (deviceInfoBean == null) {
                                    // parent device unknown: not counted in any category
                                    success = true;
                                    break;
                                } else {
                                    if (deviceInfoBean.getOwned() == 1) {
                                        if (info.getStatus() == 1) {
                                            onlineCount++;
                                        } else {
                                            offlineCount++;
                                        }
                                        success = true;
                                    } else {
                                        // With no share rule for a shared parent, success stays
                                        // false, so the entry falls to no-permission below. This
                                        // differs from the top-level case, which counts by status
                                        // when there is no rule.
                                        ShareRuleHasPowerBean ruleHasPowerBean = DeviceListController.getInstance().getShareRule(info.getFatherDeviceId(), UserInfoController.getInstance().getUserInfoBean().userId);
                                        if (ruleHasPowerBean != null) {
                                            if (TimeZoneUtil.checkRuleTime(ruleHasPowerBean.rule)) {
                                                if (dto.getSubId().equals(dto.getMainId())
                                                        || TimeZoneUtil.checkRuleCH(ruleHasPowerBean.sharelist, dto.getSubId())) {
                                                    if (info.getStatus() == 1) {
                                                        onlineCount++;
                                                    } else {
                                                        offlineCount++;
                                                    }
                                                    success = true;
                                                } else {
                                                    noPowerCount++;
                                                    success = true;
                                                }
                                            } else {
                                                expiredCount++;
                                                success = true;
                                            }
                                        }
                                    }
                                    break;
                                }
                            }
                        }
                    }
                }
                // This also catches entries whose device or child list was not found at all. Only
                // matched children of an unknown parent escape every category, so the four counts
                // add up to count minus those.
                if (!success) {
                    noPowerCount++;
                }
            }
        }
        // For example, three entries (one owned and online, one shared with an expired rule, one
        // not found) give %a 3, %b 1, %c 0, %d 1 and %e 1.
        return tip.replace("%a", "" + count)
                .replace("%b", "" + (onlineCount))
                .replace("%c", "" + (offlineCount))
                .replace("%d", "" + (expiredCount))
                .replace("%e", "" + (noPowerCount));
    }
}
