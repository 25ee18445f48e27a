/*
 * Shows the list of third-party accounts a user can bind, and drives binding and unbinding through
 * the view model. init builds the list: one WeChat entry when the build's features allow WeChat
 * login, otherwise an empty list. It then asks the view model for the current binding state.
 * Replies arrive through handleMessage from the LiveDataBus registration under TAG, and they
 * either rebuild the list or flip one entry's status. A tap is remembered in
 * clickAccountBindingBean and either starts WeChat authorization, whose code later arrives as a
 * message and is bound, or opens a confirmation dialog whose positive answer unbinds that same
 * entry.
 */
package com.galrafen.yun.ui.fragment2;

import android.os.Message;
import android.text.SpannableString;
import android.view.View;

import androidx.annotation.IntDef;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelStoreOwner;

import com.aliyun.alink.linksdk.alcs.jsengine.AliyunRequestHelper;
import com.galrafen.yun.R;
import com.galrafen.yun.adapter.AccountBindingAdapter;
import com.galrafen.yun.bean.AccountBindingBean;
import com.galrafen.yun.bean.OtherBindInfo;
import com.galrafen.yun.controller.CustomVersionFeaturesController;
import com.galrafen.yun.controller.LiveDataBusController;
import com.galrafen.yun.controller.WeixinController;
import com.galrafen.yun.databinding.BindingOtherAccountLayoutBinding;
import com.galrafen.yun.ui.dialog.ContextDialogFragment;
import com.galrafen.yun.ui.dialog.ContextScrollDialogFragment;
import com.galrafen.yun.util.FragmentCheckUtil;
import com.galrafen.yun.util.ToastUtils;
import com.galrafen.yun.util.Utils;
import com.galrafen.yun.view.TitleViewForStandard;
import com.galrafen.yun.viewmodel.BindingOtherAccountViewModel;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.Iterator;

/**
 * Registers with LiveDataBusController in init and removes that registration in onDestroyView, so
 * bus messages reach handleMessage only while the view exists.
 */
public class BindingOtherAccountFragment extends BaseViewModelFragment<BindingOtherAccountViewModel, BindingOtherAccountLayoutBinding>
        implements TitleViewForStandard.TitleClick, AccountBindingAdapter.OnItemClick, LiveDataBusController.LiveDataBusCallBack,
        ContextScrollDialogFragment.Click {
    public static final String TAG = "BindingOtherAccountFragment";
    /**
     * List shared with the adapter. init and the 20626 message replace it wholesale, while the
     * 20622 and 20623 messages change entries in place.
     */
    private ArrayList<AccountBindingBean> accountBindingBeans;
    private AccountBindingAdapter accountBindingAdapter;
    /**
     * Used both as the type of the list entries and as the case label in OnClick, so the two must
     * stay equal.
     */
    public static final String TYPE_WX = "wechat";

    /**
     * Scopes the view model to this fragment rather than to the hosting activity.
     */
    @Override
    public ViewModelStoreOwner getViewModelStoreOwner() {
        return this;
    }

    @Override
    public void onFastClick(View v) {

    }


    /**
     * Source-only marker for the two status values an entry can carry; it adds no runtime check.
     */
    @IntDef(value = {
            BINDING_TYPE,
            UNBINDING_TYPE,
    })
    @Retention(RetentionPolicy.SOURCE)
    public @interface BindingType {

    }

    public static final int BINDING_TYPE = 0;
    public static final int UNBINDING_TYPE = 1;


    /**
     * Dispatches bus replies by msg.what. Every branch after the first acts only when arg1 is 0,
     * and the method always returns false.
     */
    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case 20560://微信授权成功
                String code = (String) msg.obj;
                // Reads the entry saved by OnClick, so this case depends on OnClick having run
                // earlier in this fragment.
                baseViewModel.binding(clickAccountBindingBean.getType(), code, WeixinController.APP_ID);//绑定
                break;
            case 20622:
                if (msg.arg1 == 0) {
                    // Sets the first entry whose type equals the type string in msg.obj to
                    // BINDING_TYPE (0). With no match the list is left unchanged.
                    Iterator<AccountBindingBean> iterator = accountBindingBeans.iterator();
                    while (iterator.hasNext()) {
                        AccountBindingBean accountBindingBean = iterator.next();
                        if (accountBindingBean.getType().equals((String) msg.obj)) {
                            accountBindingBean.setStatus(BINDING_TYPE);
                            break;

                        }
                    }
                }
                break;
            case 20626:
                if (msg.arg1 == 0) {
                    // Rebuilds the whole list from the server's binding info, with the same
                    // feature check that init uses.
                    OtherBindInfo otherBindInfo = (OtherBindInfo) msg.obj;
                    if (CustomVersionFeaturesController.getInstance().getFeatures().isHasLoginWechat()) {
                        accountBindingBeans = creatAccountBindingdBean(otherBindInfo);
                    } else {
                        accountBindingBeans = new ArrayList<>();
                    }
                    accountBindingAdapter.setData(accountBindingBeans);
                }
                break;
            case 20623:
                if (msg.arg1 == 0) {
                    Iterator<AccountBindingBean> iterator = accountBindingBeans.iterator();
                    while (iterator.hasNext()) {
                        AccountBindingBean accountBindingBean = iterator.next();
                        if (accountBindingBean.getType().equals((String) msg.obj)) {
                            // Mirrors the 20622 case but sets the matched entry to UNBINDING_TYPE
                            // (1).
                            accountBindingBean.setStatus(UNBINDING_TYPE);
                            break;
                        }
                    }
                }
                break;

        }
        return false;
    }

    /**
     * Initial entry shown before server info arrives: WeChat with status 0.
     */
    private ArrayList<AccountBindingBean> creatAccountBindingdBean() {
        ArrayList<AccountBindingBean> accountBindingBeans = new ArrayList<>();
        AccountBindingBean wx = new AccountBindingBean(R.mipmap.wx_icon, mActivity.getResources().getString(R.string.wx_account), 0, TYPE_WX);
        accountBindingBeans.add(wx);
        return accountBindingBeans;
    }

    /**
     * An entry appears only when getWechat() is non-null. A value of 0 maps to status 0 and any
     * other value, for example 2, maps to status 1; a null value yields an empty list.
     */
    private ArrayList<AccountBindingBean> creatAccountBindingdBean(OtherBindInfo otherBindInfo) {
        ArrayList<AccountBindingBean> accountBindingBeans = new ArrayList<>();
        if (otherBindInfo.getWechat() != null) {
            AccountBindingBean wxBean = new AccountBindingBean(R.mipmap.wx_icon, mActivity.getResources().getString(R.string.wx_account),
                    otherBindInfo.getWechat() == 0 ? 0 : 1, TYPE_WX);
            accountBindingBeans.add(wxBean);
        }
        return accountBindingBeans;
    }


    /**
     * Entry most recently tapped while WeChat was installed. The authorization case of
     * handleMessage and selectTrue both read it.
     */
    AccountBindingBean clickAccountBindingBean = null;

    /**
     * Shows the unbind confirmation in the R.id.fl container at 260 by 150 dp. It is skipped when
     * the dialog instance is already added, so repeated taps do not stack dialogs.
     */
    private void CreatDialog(SpannableString spannableString) {
        Fragment dialogFragment = ContextScrollDialogFragment.getInstance();
        if (!FragmentCheckUtil.fragmentIsAdd(dialogFragment)) {
            int[] size = {mActivity.getResources().getDimensionPixelOffset(R.dimen.dp_260),
                    mActivity.getResources().getDimensionPixelOffset(R.dimen.dp_150)};
            ((ContextScrollDialogFragment) dialogFragment).setInit(mActivity.getResources().getString(R.string.kind_tips),
                    spannableString, size, true, true, false, this, 0);
            addNoAnimFragment(dialogFragment, R.id.fl, ContextDialogFragment.TAG);
        }
    }


    /**
     * Positive answer of the confirmation dialog; unbinds the type of the entry that opened it.
     */
    @Override
    public void selectTrue(int state) {
        unBinding(clickAccountBindingBean.getType());
    }

    /**
     * Status 0 starts WeChat authorization and any other status asks for unbind confirmation.
     * Types other than TYPE_WX are ignored, and nothing is stored when WeChat is not installed.
     */
    @Override
    public void OnClick(AccountBindingBean accountBindingBean) {
        switch (accountBindingBean.getType()) {
            case TYPE_WX:
                if (Utils.isWeixinAvilible(mActivity)) {
                    int status = accountBindingBean.getStatus();
                    clickAccountBindingBean = accountBindingBean;
                    if (status == 0) {
                        WeixinController.getInstance().getWeChatCode();
                    } else {
                        SpannableString spannableString = new SpannableString(mActivity.getResources().getString(R.string.whether_unbind_wechat_login));
                        CreatDialog(spannableString);
                    }
                } else {
                    AliyunRequestHelper.showToast(mActivity, R.string.please_confirm_whether_wechat_installed_phone, ToastUtils.getToastUtils(), mActivity);
                }
                break;
            default:

                break;
        }
    }

    /**
     * Requests the current binding state; the reply is handled as the 20626 message.
     */
    private void getBindingInfo() {
        baseViewModel.isBinding();
    }

    private void unBinding(String type) {
        baseViewModel.unBinding(type);
    }

    @Override
    public int getLayoutId() {
        return R.layout.binding_other_account_layout;
    }

    @Override
    public Class<BindingOtherAccountViewModel> getModelClass() {
        return BindingOtherAccountViewModel.class;
    }

    /**
     * Registers on the bus before getBindingInfo runs last, so the reply finds this fragment
     * already registered.
     */
    @Override
    public void init() {
        LiveDataBusController.getInstance().addRegister(TAG, this, null);
        getViewDataBinding().title.setInit(mActivity.getResources().getString(R.string.third_party_account_binding),
                this);
        accountBindingAdapter = new AccountBindingAdapter();
        getViewDataBinding().rv.setAdapter(accountBindingAdapter);
        if (CustomVersionFeaturesController.getInstance().getFeatures().isHasLoginWechat()) {
            accountBindingBeans = creatAccountBindingdBean();
        } else {
            accountBindingBeans = new ArrayList<>();
        }
        accountBindingAdapter.setData(accountBindingBeans);
        accountBindingAdapter.setListener(this);
        getBindingInfo();
    }

    @Override
    public void onSingleClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                mActivity.onBackPressed();
                break;
        }
    }

    /**
     * Closes an open dialog in R.id.fl and consumes the back press. With no dialog it returns
     * false and leaves back handling to the caller.
     */
    @Override
    public boolean onBackPressed() {
        Fragment dialogFragment = getFragment(R.id.fl);
        if (dialogFragment != null) {
            removeNoAnimFragment(R.id.fl);
            return true;
        }
        return false;
    }

    /**
     * Unregisters before the view is torn down, so later bus messages no longer reach this
     * fragment.
     */
    @Override
    public void onDestroyView() {
        LiveDataBusController.getInstance().removeRegister(TAG, this, null);
        super.onDestroyView();

    }
}
