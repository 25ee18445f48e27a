/*
 * Shows a device's alarm push items as a list of switches and writes changes back through the view
 * model. setDeviceInfoBean picks the target device before init; init then registers for bus
 * messages and requests the device's push settings. The reply, message 65612, reaches
 * handleMessage, which passes it to initView. initView stores the settings object in
 * devicePushSetBean, turns its entries into list rows, drops rows the device's ability list does
 * not allow, and fills the adapter. A row tap updates the matching entry inside devicePushSetBean
 * and sends only that entry, while the title's right button sends the whole object.
 */
package com.galrafen.yun.ui.fragment2;

import android.os.Message;
import android.text.TextUtils;
import android.view.View;

import androidx.lifecycle.ViewModelStoreOwner;

import com.aliyun.alink.linksdk.alcs.jsengine.AliyunRequestHelper;
import com.galrafen.yun.R;
import com.galrafen.yun.adapter.AlarmPushItemSwitchAdapter;
import com.galrafen.yun.bean.DeviceInfoBean;
import com.galrafen.yun.bean.DevicePropertyBean;
import com.galrafen.yun.bean.DevicePushSetBean;
import com.galrafen.yun.bean.DevicePushSetItemBean;
import com.galrafen.yun.bean.PushSetBean;
import com.galrafen.yun.controller.DeviceListController;
import com.galrafen.yun.controller.LiveDataBusController;
import com.galrafen.yun.databinding.AlarmPushItemSwitchLayoutBinding;
import com.galrafen.yun.ui.activity.MainAcitivty;
import com.galrafen.yun.util.DevicePkTypeUtil;
import com.galrafen.yun.util.ToastUtils;
import com.galrafen.yun.view.TitleViewForStandard;
import com.galrafen.yun.viewmodel.AlarmPushItemSwitchViewModel;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * @ClassName: AlarmPushItemSwitchFragment
 * @Description:   alarmPushItemSwitchFragment
 * 告警推送item开关页面
 */
public class AlarmPushItemSwitchFragment extends BaseViewModelFragment<AlarmPushItemSwitchViewModel, AlarmPushItemSwitchLayoutBinding> implements LiveDataBusController.LiveDataBusCallBack, TitleViewForStandard.TitleClick, AlarmPushItemSwitchAdapter.ItemClick {
    public static final String TAG = "AlarmPushItemSwitchFragment";

    /**
     * Created in init. initView fills it only if it already exists, so a settings reply that
     * arrives before init stores devicePushSetBean but leaves the list empty.
     */
    private AlarmPushItemSwitchAdapter mAlarmPushItemSwitchAdapter;

    /**
     * Device whose push settings are read and written; for a top-level binocular device this is
     * its first child, chosen in setDeviceInfoBean.
     */
    private DeviceInfoBean mDeviceInfoBean;

    /**
     * Last settings received from the device. Both save paths need it, so until a reply has
     * arrived the save button only shows a toast and row taps do nothing.
     */
    DevicePushSetBean devicePushSetBean;
    private int type = TYPE_OTHER;
    public static final int TYPE_OTHER = 1;
    public static final int TYPE_DOUBLE_EYE = 2;
    /**
     * Push event names loaded in initView; removeNoSupport compares row names against entries 1 to
     * 15 of this array by position.
     */
    private String [] pushTypeArray;

    @Override
    public int getLayoutId() {
        return R.layout.alarm_push_item_switch_layout;
    }



    @Override
    public Class<AlarmPushItemSwitchViewModel> getModelClass() {
        return AlarmPushItemSwitchViewModel.class;
    }

    @Override
    public void init() {
        // Registers under TAG so that handleMessage receives the loading and settings messages.
        LiveDataBusController.getInstance().addRegister(TAG, this, null);

        getViewDataBinding().title.setInit(this.mActivity.getResources().getString(R.string.alarm_configuration),this);
        mAlarmPushItemSwitchAdapter = new AlarmPushItemSwitchAdapter();
        getViewDataBinding().rv.setAdapter(mAlarmPushItemSwitchAdapter);
        mAlarmPushItemSwitchAdapter.setListener(this);
        // setDeviceInfoBean must run before init. Without a device, no request is made and only
        // the data error toast appears.
        if (mDeviceInfoBean != null) {
            baseViewModel.getPushSet(mDeviceInfoBean.getDeviceId());
        }else {
            AliyunRequestHelper.showToast(mActivity, R.string.data_error, ToastUtils.getToastUtils(), mActivity);
        }

    }

    @Override
    public ViewModelStoreOwner getViewModelStoreOwner() {
        return this;
    }


    @Override
    public void onSingleClick(View v) {

        switch (v.getId()) {
            case R.id.back:
                mActivity.onBackPressed();
                break;
            case R.id.tv_right:

                // Sends the whole settings object, which stays null until handleMessage has
                // received the settings.
                if (mDeviceInfoBean != null &&  devicePushSetBean!= null) {
                    baseViewModel.setPushSet(mDeviceInfoBean.getDeviceId(),devicePushSetBean);
                }else{
                    AliyunRequestHelper.showToast(mActivity, R.string.current_parameter_cannot_set, ToastUtils.getToastUtils(), mActivity);
                }
                break;
        }
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }

    private void initView(DevicePushSetBean devicePushSetBeans) {

        this.devicePushSetBean = devicePushSetBeans;
        // Must be loaded before removeNoSupport runs, because its filter reads this array by
        // index.
        pushTypeArray = mActivity.getResources().getStringArray(R.array.alarm_event_array2);

        List<DevicePushSetItemBean> adapterData = creatAdapterData(devicePushSetBeans);
        List<DevicePushSetItemBean> newAdapterData = removeNoSupport(adapterData);
        if (mAlarmPushItemSwitchAdapter != null) {
            mAlarmPushItemSwitchAdapter.setData(newAdapterData);
        }
    }

    /**
     * 去除不支持的项
     */
    private List<DevicePushSetItemBean> removeNoSupport(List<DevicePushSetItemBean> adapterData) {

        // Rows are filtered by the ability list of the device itself, or of its parent when
        // mDeviceInfoBean has a parent id. A parent that DeviceListController cannot find leaves
        // devicePropertyBean null, which leads to the reduced rule further down.
        DeviceInfoBean fatherDeviceInfoBean;
        DevicePropertyBean devicePropertyBean;
        if (TextUtils.isEmpty(mDeviceInfoBean.getFatherDeviceId())) { //非子设备
            fatherDeviceInfoBean = mDeviceInfoBean;
            devicePropertyBean = fatherDeviceInfoBean.getDevicePropertyBean();

        }else{
            fatherDeviceInfoBean = DeviceListController.getInstance().getDeviceInfoBean(mDeviceInfoBean.getFatherDeviceId());
            if (fatherDeviceInfoBean == null) {
                devicePropertyBean = null;
            }else {
                devicePropertyBean = fatherDeviceInfoBean.getDevicePropertyBean();
            }
        }
        List<DevicePushSetItemBean> removeNoSupportDatas = new ArrayList<>();
        // A null input yields an empty list, not null.
        if (adapterData ==null){
        return removeNoSupportDatas;
        }
        if (devicePropertyBean != null && devicePropertyBean.getSmartAbilityV2()!= null) {
                // Abilities are copied into a map keyed by value, so each check below is a simple
                // lookup; repeated ability values collapse to one key.
                LinkedHashMap<Integer, Integer> linkedHashMap = new LinkedHashMap<>();
                Iterator iterator = devicePropertyBean.getSmartAbilityV2().iterator();
                while (iterator.hasNext()){
                Integer value = (Integer) iterator.next();
                    linkedHashMap.put(value,value);
            }
                // Rows are keyed by name, so rows that share a name collapse into one. The later
                // row replaces the earlier row's value but keeps the first row's position, and at
                // most one of them can be kept.
                LinkedHashMap<String, DevicePushSetItemBean> newRemoveLinkedHashMap = new LinkedHashMap<>();
                for (int i = 0; i < adapterData.size(); i++) {
                    DevicePushSetItemBean devicePushSetItemBean = adapterData.get(i);
                    newRemoveLinkedHashMap.put(devicePushSetItemBean.getPushItemName(),devicePushSetItemBean);
                }
                Iterator<Map.Entry<String, DevicePushSetItemBean>> iterator1 = newRemoveLinkedHashMap.entrySet().iterator();
                while (iterator1.hasNext()) {
                    Map.Entry<String, DevicePushSetItemBean> next = iterator1.next();

                    // A row is kept only if its name matches an array entry and that entry's rule
                    // holds. Entries 1 and 4 are always kept, and entries 2, 3 and 5 to 15 each
                    // need their paired ability value; for example, a row named pushTypeArray[2]
                    // stays only if ability 5 is present. Rows whose name matches entry 0, or no
                    // entry at all, are dropped.
                    if (next.getKey().equals(pushTypeArray[1]) ||
                            (next.getKey().equals(pushTypeArray[2]) && linkedHashMap.get(5)!= null) ||
                            (next.getKey().equals(pushTypeArray[3]) && linkedHashMap.get(16) != null) ||
                            (next.getKey().equals(pushTypeArray[4])) ||
                            (next.getKey().equals(pushTypeArray[5]) && linkedHashMap.get(18) != null) ||
                            (next.getKey().equals(pushTypeArray[6]) && linkedHashMap.get(20) != null) ||
                            (next.getKey().equals(pushTypeArray[7]) && linkedHashMap.get(19) != null) ||
                            (next.getKey().equals(pushTypeArray[8]) && linkedHashMap.get(17) != null) ||
                            (next.getKey().equals(pushTypeArray[9]) && linkedHashMap.get(3) != null) ||
                            (next.getKey().equals(pushTypeArray[10]) && linkedHashMap.get(6) != null) ||
                            (next.getKey().equals(pushTypeArray[11]) && linkedHashMap.get(1) != null) ||
                            (next.getKey().equals(pushTypeArray[12]) && linkedHashMap.get(2) != null) ||
                            (next.getKey().equals(pushTypeArray[13]) && linkedHashMap.get(21) != null) ||
                            (next.getKey().equals(pushTypeArray[14]) && linkedHashMap.get(22) != null) ||
                            (next.getKey().equals(pushTypeArray[15]) && linkedHashMap.get(23) != null)
                    ) {
                        removeNoSupportDatas.add(next.getValue());
                    }

                }
            } else {
                // Without an ability list, only rows named pushTypeArray[1] or pushTypeArray[4]
                // survive; for example, rows for entries 1, 2 and 4 become rows for 1 and 4.
                LinkedHashMap<String, DevicePushSetItemBean> newRemoveLinkedHashMap = new LinkedHashMap<>();
                for (int i = 0; i < adapterData.size(); i++) {
                    DevicePushSetItemBean devicePushSetItemBean = adapterData.get(i);
                    newRemoveLinkedHashMap.put(devicePushSetItemBean.getPushItemName(), devicePushSetItemBean);
                }
                Iterator<Map.Entry<String, DevicePushSetItemBean>> iterator1 = newRemoveLinkedHashMap.entrySet().iterator();
                while (iterator1.hasNext()) {
                    Map.Entry<String, DevicePushSetItemBean> next = iterator1.next();
                    if (next.getKey().equals(pushTypeArray[1]) ||
                            (next.getKey().equals(pushTypeArray[4]))
                    ) {
                        removeNoSupportDatas.add(next.getValue());
                    }
                }
            }
        return removeNoSupportDatas;
    }



    /**
     * Turns each PushSetBean from getPownBean into a row carrying its event name and enabled flag,
     * in the same order. A null settings object or a null list gives an empty list.
     */
    public  List<DevicePushSetItemBean> creatAdapterData(DevicePushSetBean devicePushSetBean) {

        List<DevicePushSetItemBean> data = new ArrayList<>();

        if (devicePushSetBean != null && devicePushSetBean.getPownBean() != null) {
            for (PushSetBean pushSetBean : devicePushSetBean.getPownBean()) {
                DevicePushSetItemBean devicePushSetItemBean = new DevicePushSetItemBean();
                devicePushSetItemBean.setPushItemIsOpen(pushSetBean.isNoticeEnabled());
                devicePushSetItemBean.setPushItemName(pushSetBean.getEventName());
                data.add(devicePushSetItemBean);
            }
        }
        return data;
    }


    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            // Shows the activity's loading dialog keyed by arg1, and message 65593 cancels it with
            // the same arg1. mActivity must be a MainAcitivty for either cast to succeed.
            case 65592:
                ((MainAcitivty) mActivity).creatLoadDialog(this.mActivity.getResources().getString(R.string.loading_data), msg.arg1);
                break;
            case 65593:
                ((MainAcitivty) mActivity).cancleLoadDialog(msg.arg1);
                break;
            case 65612:
                // obj must hold a DevicePushSetBean; it replaces the stored settings and rebuilds
                // the list.
                DevicePushSetBean  devicePushSetBean = (DevicePushSetBean) msg.obj;
                initView(devicePushSetBean);
                break;
        }
        // Returns false for every message, whether or not it was handled.
        return false;
    }


    @Override
    public void onItemClick(DevicePushSetItemBean bean, int position) {
        // Looks in getPown for the entry whose event name equals the tapped row's name, copies the
        // row's open state into it and sends only that entry. The first match ends the search, and
        // a name with no match sends nothing.
        if (devicePushSetBean != null && devicePushSetBean.getPown() != null) {
            Iterator<Map.Entry<String, PushSetBean>> iterator = devicePushSetBean.getPown().entrySet().iterator();

            while (iterator.hasNext()) {
                Map.Entry<String, PushSetBean> next = iterator.next();
                if (bean.getPushItemName().equals(next.getValue().getEventName())) {
                    next.getValue().setNoticeEnabled(bean.isPushItemIsOpen());
                    baseViewModel.setPushSet(mDeviceInfoBean.getDeviceId(),next.getValue());
                    break;
                }
            }
        }
    }

    @Override
    public void onFastClick(View v) {

    }


    public void setDeviceInfoBean(DeviceInfoBean deviceInfoBean) {

        // A top-level binocular device is replaced by its first child from DeviceListController.
        // With no children the method returns without setting mDeviceInfoBean, which keeps its
        // earlier value (null on a new fragment), so init then shows the data error toast. Child
        // devices and other top-level devices are used as given.
        if (TextUtils.isEmpty(deviceInfoBean.getFatherDeviceId())) { //非子设备
            if (DevicePkTypeUtil.isBinocularDevice(deviceInfoBean)) {
                List<DeviceInfoBean> deviceChild = DeviceListController.getInstance().getDeviceChild(deviceInfoBean.getDeviceId());
                if (deviceChild != null&& deviceChild.size()>=1) {
                    mDeviceInfoBean = deviceChild.get(0);
                }else {
                    return;
                }
            }else{
                mDeviceInfoBean = deviceInfoBean;
            }

        }else{
            mDeviceInfoBean = deviceInfoBean;
        }

    }

}
