/*
 * Offers a password-free login or a switch to account login. The password-free button reads stored
 * ids from the "user_login" preferences and sends them to the view model. The result comes back as
 * message 65548: arg1 == 1 clears the stored "automatic_login" flag and stays on a login path,
 * while any other arg1 opens the home page. init also loads the country list into the view model.
 */
package com.galrafen.yun.ui.fragment2;

import android.content.SharedPreferences;
import android.os.Message;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.View;

import androidx.lifecycle.ViewModelStoreOwner;

import com.aliyun.alink.linksdk.alcs.jsengine.AliyunRequestHelper;
import com.aliyun.iot.aep.sdk.IoTSmart;
import com.galrafen.yun.R;
import com.galrafen.yun.controller.LiveDataBusController;
import com.galrafen.yun.controller.PreferenceController;
import com.galrafen.yun.databinding.FreePasswordLayoutBinding;
import com.galrafen.yun.other.StringConstantResource;
import com.galrafen.yun.ui.activity.MainAcitivty;
import com.galrafen.yun.ui.dialog.StandardDialogFragment;
import com.galrafen.yun.util.SharedPreferencesUtils;
import com.galrafen.yun.util.SpanUtil;
import com.galrafen.yun.util.ToastUtils;
import com.galrafen.yun.view.TitleViewForStandard;
import com.galrafen.yun.viewmodel.FreePasswordViewModel;

import java.util.List;

public class FreePasswordFragment extends BaseViewModelFragment<FreePasswordViewModel, FreePasswordLayoutBinding> implements TitleViewForStandard.TitleClick, LiveDataBusController.LiveDataBusCallBack {
    public final static String TAG = "FreePasswordFragment";

    @Override
    public int getLayoutId() {
        return R.layout.free_password_layout;
    }

    @Override
    public Class<FreePasswordViewModel> getModelClass() {
        return FreePasswordViewModel.class;
    }

    @Override
    public ViewModelStoreOwner getViewModelStoreOwner() {
        // Returns itself as the store owner, so the view model is scoped to this fragment.
        return this;
    }

    @Override
    public boolean handleMessage(Message msgObj) {
        switch (msgObj.what) {
            case 65548: //免密登录
                // Closes the loading dialog opened in login with the same tag, 65548, before
                // looking at the result.
                handleMessage(Message.obtain(null, 65593, 65548, 0));
                if (msgObj.arg1 == 1) {
                    SharedPreferencesUtils.removeSharedPreferencesKey(StringConstantResource.SHAREDPREFERENCES_NAME, "automatic_login");
                    // Code 1009 sends the user to the account login screen with its message; 0x400
                    // also shows a red, larger-font dialog before the toast.
                    if (msgObj.arg2 == 1009) {
                        ((MainAcitivty) mActivity).creatLoginFragment();
                        AliyunRequestHelper.showToast(mActivity, R.string.automatic_login_failed_you_switched_account_login, ToastUtils.getToastUtils(), mActivity);
                    } else {
                        if (msgObj.arg2 == 0x400) {
                            creatDialog(0, SpanUtil.getSpannableStringSizeColor(getResources().getString(R.string.server_maintenance_world), 0, getResources().getString(R.string.server_maintenance_world).length(), R.dimen.font_size_18, R.color.red));
                        }
                        ToastUtils.getToastUtils().showToast(mActivity, (String) msgObj.obj);
                    }
                } else {
                    ((MainAcitivty) mActivity).creatHomePageFragment();
                }
                break;
            case 65593: // 关闭加载框
                ((MainAcitivty) mActivity).cancleLoadDialog(msgObj.arg1);
                break;
            case 65592: // 显示加载框
                ((MainAcitivty) mActivity).creatLoadDialog(mActivity.getResources().getString(R.string.loading_data), msgObj.arg1);
                break;
        }
        return false;
    }

    private void creatDialog(int type, SpannableString content) {
        // A new dialog is made on each call and shown through the child fragment manager under a
        // fixed tag.
        StandardDialogFragment standardDialogFragment = new StandardDialogFragment();
        standardDialogFragment.initContent(content, type, true);
        standardDialogFragment.show(getChildFragmentManager(), "StandardDialogFragment");
    }

    @Override
    public void init() {
        ((MainAcitivty) mActivity).changeStatusColor(R.color.white);
        // Registers under TAG for bus callbacks; onDestroyView removes it.
        LiveDataBusController.getInstance().addRegister(TAG, this, null);
        getViewDataBinding().accountLogin.setOnClickListener(this);
        getViewDataBinding().automaticLogin.setOnClickListener(this);
        IoTSmart.getCountryList(new IoTSmart.ICountryListGetCallBack() {
            @Override
            public void onSucess(List<IoTSmart.Country> list) {
                // Checks for null because the callback can run after the request, when the view
                // model may not be set; failures are ignored.
                if (baseViewModel != null) {
                    baseViewModel.setCountryList(list);
                }
            }

            @Override
            public void onFail(String s, int i, String msg) {
            }
        });
    }

    @Override
    public boolean onBackPressed() {
        // Never consumes the back press.
        return false;
    }

    @Override
    public void onDestroyView() {
        LiveDataBusController.getInstance().removeRegister(TAG, this, null);
        super.onDestroyView();
    }

    @Override
    public void onFastClick(View v) {

    }

    @Override
    public void onSingleClick(View v) {
        switch (v.getId()) {
            case R.id.account_login:
                ((MainAcitivty) mActivity).creatLoginFragment(LoginFragment.FROM_WITHOUTPASSWORDFRAGMENT_TYPE);
                break;
            case R.id.automatic_login:
                login();
                break;
        }
    }

    private void login() {
        // Does nothing when the preferences are missing or either stored id is empty; the loading
        // dialog shows only if the view model accepts the request.
        SharedPreferences sp = PreferenceController.getSharedPreferences("user_login");
        if (sp != null) {
            String userId = PreferenceController.getTid(sp);
            String account = PreferenceController.getUid(sp);
            if (!TextUtils.isEmpty(userId) && !TextUtils.isEmpty(account)) {
                if (baseViewModel.withoutCodeLogin(userId, account)) {
                    handleMessage(Message.obtain(null, 65592, 65548, 0));
                }
            }
        }
    }
}
