/*
 * Edits the SIP server settings of one device in a shared parameter bean, for either the
 * first-choice or the alternative server slot chosen by number. setData must supply the bean and
 * device info before init binds them to the layout, and init registers with the live-data bus,
 * which onDestroyView undoes. Tapping a row opens an edit dialog or a slot selector in the edit_fl
 * container. Both report back through typeSelectResult, which writes the value into the current
 * slot's field of the bean. The title's right button then sends the whole bean and the device info
 * through the view model, and back presses first close whatever sits in edit_fl.
 */
package com.galrafen.yun.ui.fragment2;

import android.os.Message;
import android.view.View;

import androidx.databinding.ObservableField;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelStoreOwner;

import com.aliyun.alink.linksdk.alcs.jsengine.AliyunRequestHelper;
import com.galrafen.yun.R;
import com.galrafen.yun.bean.DeviceInfoBean;
import com.galrafen.yun.bean.GB28181ParameterBean;
import com.galrafen.yun.controller.LiveDataBusController;
import com.galrafen.yun.databinding.SipLayoutBinding;
import com.galrafen.yun.other.SeeApplication;
import com.galrafen.yun.ui.dialog.EditHasTitleDialogFragment;
import com.galrafen.yun.ui.dialog.StandardTypeSelectFragment;
import com.galrafen.yun.util.FragmentCheckUtil;
import com.galrafen.yun.view.TitleViewForStandard;
import com.galrafen.yun.viewmodel.GB28181ParameterViewModel;

import java.util.ArrayList;

public class GB28181SipFragment extends BaseViewModelFragment<GB28181ParameterViewModel, SipLayoutBinding> implements LiveDataBusController.LiveDataBusCallBack, TitleViewForStandard.TitleClick, StandardTypeSelectFragment.SelectResult {
    public final static String TAG = "GB28181SipFragment";
    // 0: first choice SIP server, 1: alternative SIP server
    ObservableField<Integer> number = new ObservableField<>(0);
    /**
     * Shared, mutable bean: the edit dialog is prefilled from it and typeSelectResult writes into
     * it. It is null until setData runs, and every edit row dereferences it.
     */
    GB28181ParameterBean mGB28181ParameterBean = null;
    DeviceInfoBean info = null;
    private StandardTypeSelectFragment mStandardTypeSelectionFragment;
    /**
     * Created once and reused for every edit row; setInit re-targets it on each tap.
     */
    private EditHasTitleDialogFragment mEditHasTitleDlogFragment;
    @Override
    public int getLayoutId() {
        return R.layout.sip_layout;
    }

    @Override
    public boolean handleMessage(Message msg) {
        return false;
    }

    @Override
    public Class<GB28181ParameterViewModel> getModelClass() {
        return GB28181ParameterViewModel.class;
    }

    @Override
    public ViewModelStoreOwner getViewModelStoreOwner() {
        return this;
    }

    @Override
    public void init() {
        LiveDataBusController.getInstance().addRegister(TAG, this, null);
        getViewDataBinding().title.setInit(AliyunRequestHelper.getString(R.string.sip_service_configuration), SeeApplication.getResourcesContext().getResources().getString(R.string.light_bord_save), this);
        // Each init starts on slot 0, so the layout first shows the first-choice server.
        setNumber(0);
        getViewDataBinding().setNumber(number);
        // The binding keeps the bean reference given here, so a later setData changes the
        // fragment's field but not what the layout shows.
        getViewDataBinding().setParameterBean(mGB28181ParameterBean);
        getViewDataBinding().clientLy.setOnClickListener(this);
        getViewDataBinding().sipServerDomainLy.setOnClickListener(this);
        getViewDataBinding().sipServerIpLy.setOnClickListener(this);
        getViewDataBinding().sipServerNoLy.setOnClickListener(this);
        getViewDataBinding().sipServerPortLy.setOnClickListener(this);
        getViewDataBinding().loginPasswordLy.setOnClickListener(this);
    }

    @Override
    public void onDestroyView() {
        // Removes the registration made in init so the bus stops calling back into this fragment
        // once its view is gone.
        LiveDataBusController.getInstance().removeRegister(TAG, this, null);
        super.onDestroyView();
    }

    @Override
    public void onFastClick(View v) {

    }

    @Override
    public void onSingleClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                mActivity.onBackPressed();
                break;
            case R.id.tv_right:
                // Saving needs no per-field step, because typeSelectResult has already written
                // each edit into the bean; both slots go out together.
                baseViewModel.setGB28181Parameter(mGB28181ParameterBean, info);
                break;
            case R.id.sip_server_no_ly:
            case R.id.sip_server_domain_ly:
            case R.id.sip_server_ip_ly:
            case R.id.sip_server_port_ly:
            case R.id.login_password_ly:
                // All five text rows share one dialog, and the clicked view decides which field it
                // edits.
                creatEditHasTitleDlogFragment(v);
                break;
            case R.id.client_ly:
                creatSelectClient(v.getId());
                break;
        }
    }

    public void setData(GB28181ParameterBean gb28181ParameterBean, DeviceInfoBean info) {
        this.info = info;
        mGB28181ParameterBean = gb28181ParameterBean;
    }

    @Override
    public boolean onBackPressed() {
        // If a dialog or selector is open in edit_fl, it is removed and the back press is consumed
        // by returning true. Otherwise false lets the host handle back.
        Fragment fragment = getFragment(R.id.edit_fl);
        if (fragment != null) {
            removeFragment(fragment);
            return true;
        }
        return false;
    }

    private void creatEditHasTitleDlogFragment(View view) {
        if (null == mEditHasTitleDlogFragment) mEditHasTitleDlogFragment = EditHasTitleDialogFragment.getInstance();
        // A tap while the dialog is already added is ignored, so it is never added twice into
        // edit_fl.
        if (!FragmentCheckUtil.fragmentIsAdd(mEditHasTitleDlogFragment)) {
            String title = "", content = "", hit = "";
            int currentId = 0;
            if (view.getId() == R.id.sip_server_no_ly) {
                title = AliyunRequestHelper.getString(R.string.sip_server_number);
                hit = AliyunRequestHelper.getString(R.string.please_enter_the_sip_server_number);
                // The slot picks the field: number 0 reads the SIP1 field, any other value the
                // SIP2 field. For example, after choosing the alternative server (position 1), the
                // number row is prefilled with sIP2Code.
                content = number.get() == 0 ? mGB28181ParameterBean.sIP1Code : mGB28181ParameterBean.sIP2Code;
                currentId = R.id.sip_server_no_ly;
            } else if (view.getId() == R.id.sip_server_domain_ly) {
                title = AliyunRequestHelper.getString(R.string.sip_server_domain);
                hit = AliyunRequestHelper.getString(R.string.please_enter_the_sip_server_domain);
                content = number.get() == 0 ? mGB28181ParameterBean.sIP1Zone : mGB28181ParameterBean.sIP2Zone;
                currentId = R.id.sip_server_domain_ly;
            } else if (view.getId() == R.id.sip_server_ip_ly) {
                title = AliyunRequestHelper.getString(R.string.sip_server_ip);
                hit = AliyunRequestHelper.getString(R.string.please_enter_the_sip_server_ip);
                content = number.get() == 0 ? mGB28181ParameterBean.sip1ip : mGB28181ParameterBean.sip2ip;
                currentId = R.id.sip_server_ip_ly;
            } else if (view.getId() == R.id.sip_server_port_ly) {
                title = AliyunRequestHelper.getString(R.string.sip_server_port);
                hit = AliyunRequestHelper.getString(R.string.please_enter_the_port);
                // The port is numeric in the bean, so it is shown as text here and parsed back
                // with Integer.parseInt in typeSelectResult.
                content = String.valueOf(number.get() == 0 ? mGB28181ParameterBean.sIP1Port : mGB28181ParameterBean.sIP2Port);
                currentId = R.id.sip_server_port_ly;
            } else if (view.getId() == R.id.login_password_ly) {
                title = AliyunRequestHelper.getString(R.string.login_password);
                hit = AliyunRequestHelper.getString(R.string.please_enter_the_registration_password);
                content = number.get() == 0 ? mGB28181ParameterBean.sIP1Password : mGB28181ParameterBean.sIP2Password;
                currentId = R.id.login_password_ly;
            } else return;
            int[] size = {getResources().getDimensionPixelSize(R.dimen.dp_315), getResources().getDimensionPixelSize(R.dimen.dp_176)};
            // currentId travels with the dialog and comes back as the id in typeSelectResult,
            // which is how an entered value finds its field; this fragment is the result callback.
            mEditHasTitleDlogFragment.setInit(title, content, hit, size, currentId, this);
            addNoAnimFragment(mEditHasTitleDlogFragment, R.id.edit_fl, EditHasTitleDialogFragment.TAG);
        }
    }

    private void creatSelectClient(int id) {
        mStandardTypeSelectionFragment = new StandardTypeSelectFragment();
        if (!FragmentCheckUtil.fragmentIsAdd(mStandardTypeSelectionFragment)) {
            ArrayList<String> data = new ArrayList<>();
            data.add(SeeApplication.getResourcesContext().getResources().getString(R.string.first_choice));
            data.add(SeeApplication.getResourcesContext().getResources().getString(R.string.alternative));
            // The list order matches the slot values (first choice at 0, alternative at 1), so a
            // picked position can be stored straight into number. The current number pre-selects
            // the entry.
            mStandardTypeSelectionFragment.initData(id, AliyunRequestHelper.getString(R.string.sip_server), AliyunRequestHelper.getString(R.string.please_select_sip_server), data, number.get(), this);
            // Placed in the same edit_fl container as the dialog, so onBackPressed closes it the
            // same way.
            addFragment(mStandardTypeSelectionFragment, R.id.edit_fl, "StandardTypeSelectionFragment", R.anim.slide_down_in, R.anim.slide_down_out);
        }
    }

    /**
     * set on ObservableField only notifies when the value differs from the stored one, so
     * notifyChange makes bound views refresh even when the same slot is chosen again.
     */
    public void setNumber(Integer num) {
        this.number.set(num);
        this.number.notifyChange();
    }

    @Override
    public void typeSelectResult(int id, int position, String result) {
        switch (id) {
            case R.id.client_ly:
                setNumber(position);
                break;
            case R.id.sip_server_no_ly:
                if (number.get() == 0) mGB28181ParameterBean.setsIP1Code(result);
                else mGB28181ParameterBean.setsIP2Code(result);
                break;
            case R.id.sip_server_domain_ly:
                if (number.get() == 0) mGB28181ParameterBean.setsIP1Zone(result);
                else mGB28181ParameterBean.setsIP2Zone(result);
                break;
            case R.id.sip_server_ip_ly:
                if (number.get() == 0) mGB28181ParameterBean.setSip1ip(result);
                else mGB28181ParameterBean.setSip2ip(result);
                break;
            case R.id.sip_server_port_ly:
                // Integer.parseInt throws NumberFormatException for empty or non-numeric text, and
                // nothing here catches it.
                if (number.get() == 0) mGB28181ParameterBean.setsIP1Port(Integer.parseInt(result));
                else mGB28181ParameterBean.setsIP2Port(Integer.parseInt(result));
                break;
            case R.id.login_password_ly:
                if (number.get() == 0) mGB28181ParameterBean.setsIP1Password(result);
                else mGB28181ParameterBean.setsIP2Password(result);
                break;
        }
    }
}
