/*
 * Screen that shows and toggles the alarm push mode and links to the system settings page for this
 * app. init registers on the LiveDataBus and asks the ViewModel for the current mode. The results
 * arrive in handleMessage, which shows or hides the loading dialog and sets bean to 1 for
 * "MESSAGE_AND_NOTICE" and 0 otherwise. Tapping the switch asks the ViewModel for the opposite
 * mode instead of flipping bean directly.
 */
package com.galrafen.yun.ui.fragment2;

import android.content.Intent;
import android.net.Uri;
import android.os.Message;
import android.provider.Settings;
import android.view.View;

import androidx.databinding.ObservableField;
import androidx.lifecycle.ViewModelStoreOwner;

import com.galrafen.yun.R;
import com.galrafen.yun.controller.LiveDataBusController;
import com.galrafen.yun.databinding.ReceiveAlarmSwitchLayoutBinding;
import com.galrafen.yun.ui.activity.MainAcitivty;
import com.galrafen.yun.view.TitleViewForStandard;
import com.galrafen.yun.viewmodel.ReceiveAlarmSwitchViewModel;

public class ReceiveAlarmSwitchFragment extends BaseViewModelFragment<ReceiveAlarmSwitchViewModel, ReceiveAlarmSwitchLayoutBinding> implements TitleViewForStandard.TitleClick, LiveDataBusController.LiveDataBusCallBack {
    public static final String TAG = "ReceiveAlarmSwitchFragment";

    @Override
    public int getLayoutId() {
        return R.layout.receive_alarm_switch_layout;
    }

    @Override
    public ViewModelStoreOwner getViewModelStoreOwner() {
        return this;
    }

    @Override
    public Class<ReceiveAlarmSwitchViewModel> getModelClass() {
        return ReceiveAlarmSwitchViewModel.class;
    }

    /**
     * Needs a MainAcitivty host for the dialog cases. For 20602 and 20603, only arg1 == 0 updates
     * the switch, and any obj other than "MESSAGE_AND_NOTICE" reads as off.
     */
    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case 65592:
                ((MainAcitivty) mActivity).creatLoadDialog(mActivity.getResources().getString(R.string.loading_data), msg.arg1);
                break;
            case 65593:
                ((MainAcitivty) mActivity).cancleLoadDialog(msg.arg1);
                break;
            case 20602:
            case 20603:
                if (msg.arg1 == 0) {
                    setBean("MESSAGE_AND_NOTICE".equals(msg.obj) ? 1 : 0);
                }
                break;
        }
        return false;
    }

    /**
     * 1 when the push mode is "MESSAGE_AND_NOTICE", 0 otherwise. It is bound to the layout and
     * starts at 0.
     */
    private ObservableField<Integer> bean;

    @Override
    public void init() {
        LiveDataBusController.getInstance().addRegister(TAG, this, null);
        //初始化标题
        String[] myset = mActivity.getResources().getStringArray(R.array.my_set_array);
        getViewDataBinding().title.setInit(myset[2], this);
        // Created before the request below, so setBean does not discard a result that arrives
        // early.
        bean = new ObservableField<>(0);
        //获取推送是否打开
        baseViewModel.getIsOpen();
        getViewDataBinding().setBean(bean);
        getViewDataBinding().soundAlarmCl.setOnClickListener(this);
        getViewDataBinding().tv.setText(myset[2]);
        getViewDataBinding().goto1.setOnClickListener(this);
    }


    @Override
    public boolean onBackPressed() {
        return false;
    }

    @Override
    public void onFastClick(View v) {

    }

    final String MESSAGE_AND_NOTICE = "MESSAGE_AND_NOTICE";
    final String MESSAGE = "MESSAGE";
    final String NONE = "NONE";

    @Override
    public void onSingleClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                mActivity.onBackPressed();
                break;

            // A switch at 1 asks for "MESSAGE", and any other value, including null, asks for
            // "MESSAGE_AND_NOTICE". bean is not changed here, only through setBean.
            case R.id.sound_alarm_cl:
                String noticeMode;
                Integer get = bean.get();
                if (get != null && get == 1) {
                    noticeMode = MESSAGE;
                } else {
                    noticeMode = MESSAGE_AND_NOTICE;
                }
                baseViewModel.setPushOpen(noticeMode);
                break;
            case R.id.goto1:
                // Builds a package: URI from the application_id string and opens the system
                // details screen for that package.
                Uri packageURI = Uri.parse("package:" + mActivity.getResources().getString(R.string.application_id));
                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, packageURI);
                startActivity(intent);
                break;
        }
    }

    @Override
    public void onDestroyView() {
        LiveDataBusController.getInstance().removeRegister(TAG, this, null);
        super.onDestroyView();
    }

    /**
     * Ignored before init creates bean. notifyChange refreshes the binding even when the value is
     * unchanged.
     */
    public void setBean(Integer i) {
        if (bean == null) {
            return;
        }
        bean.set(i);
        bean.notifyChange();
    }
}
