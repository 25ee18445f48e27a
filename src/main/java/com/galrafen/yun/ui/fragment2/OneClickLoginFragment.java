/*
 * Runs a one-tap phone-number login through PhoneNumberAuthHelper and hands the resulting token to
 * the parent LoginFragment. init and the retry button both follow the same order: sdkInit builds
 * the token listener and the SDK instance with the given secret, the custom page config is built
 * around that instance, and oneKeyLogin checks the environment, styles the page and asks for a
 * token. Token results arrive on the listener. Messages registered under this fragment's name
 * reach handleMessage, and onDestroyView unregisters and shuts the page.
 */
package com.galrafen.yun.ui.fragment2;

import android.os.Message;
import android.view.View;

import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper;
import com.mobile.auth.gatewayauth.TokenResultListener;
import com.mobile.auth.gatewayauth.model.TokenRet;
import com.galrafen.yun.R;
import com.galrafen.yun.controller.LiveDataBusController;
import com.galrafen.yun.databinding.OneClickLoginLayoutBinding;
import com.galrafen.yun.util.ToastUtils;
import com.galrafen.yun.view.OneClickCustomXmlConfig;
import com.galrafen.yun.view.TitleViewForStandard;

public class OneClickLoginFragment extends BaseFragment<OneClickLoginLayoutBinding> implements LiveDataBusController.LiveDataBusCallBack
        , TitleViewForStandard.TitleClick {
    public static final String TAG = "OneClickLoginFragment";
    /**
     * Set by sdkInit and fetched again in oneKeyLogin with the same listener; it is null only
     * before the first init, which closeLoginPage checks for.
     */
    private PhoneNumberAuthHelper mPhoneNumberAuthHelper;
    private TokenResultListener mTokenResultListener;
    private OneClickCustomXmlConfig mUIConfig;

    @Override
    public int getLayoutId() {
        return R.layout.one_click_login_layout;
    }

    @Override
    public void init() {
        getViewDataBinding().back.setOnClickListener(this);
        getViewDataBinding().retryGetList.setOnClickListener(this);
        // Registering under this name lets LiveDataBus messages reach handleMessage; onDestroyView
        // removes the same name.
        LiveDataBusController.getInstance().addRegister("OneClickLoginFragment", this, null);
        sdkInit("YOUR_AUTH_SDK_SECRET");
        // Built after sdkInit because it wraps the helper created there; building it first would
        // pass a null or older helper.
        mUIConfig = new OneClickCustomXmlConfig(mActivity, mPhoneNumberAuthHelper);
        oneKeyLogin();
    }

    private void oneKeyLogin() {
        // Fetched with the listener just made by sdkInit, so token callbacks from this run go to
        // that listener.
        mPhoneNumberAuthHelper = PhoneNumberAuthHelper.getInstance(mActivity, mTokenResultListener);

        mPhoneNumberAuthHelper.checkEnvAvailable();

        mUIConfig.configAuthPage();
        mPhoneNumberAuthHelper.userControlAuthPageCancel();
        mPhoneNumberAuthHelper.setAuthPageUseDayLight(true);

        mPhoneNumberAuthHelper.keepAuthPageLandscapeFullSreen(true);
        //设置超时
        getLoginToken(5000);
    }

    @Override
    public boolean onBackPressed() {
        // Returning false leaves back handling to the caller; this fragment consumes no back
        // press.
        return false;
    }

    /**
     * 关闭授权页
     */
    public void closeLoginPage() {
        if (mPhoneNumberAuthHelper != null) {
            //请求关闭一键登录页面
            mPhoneNumberAuthHelper.quitLoginPage();
            // Clearing the listener after quitting stops token callbacks from reaching a fragment
            // whose view is gone.
            mPhoneNumberAuthHelper.setAuthListener(null);
        }
    }


    /**
     * 获取登录token
     */
    public void getLoginToken(int timeOut) {
        // The token is not returned here; it arrives asynchronously through mTokenResultListener.
        mPhoneNumberAuthHelper.getLoginToken(mActivity, timeOut);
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
            case R.id.retry_get_list:
                // Retry repeats init's exact sequence, so a fresh listener, helper and page config
                // are used.
                sdkInit("YOUR_AUTH_SDK_SECRET");
                mUIConfig = new OneClickCustomXmlConfig(mActivity, mPhoneNumberAuthHelper);
                oneKeyLogin();
                break;
        }
    }

    @Override
    public boolean handleMessage(Message msg) {
        int cmd = msg.what;
        switch (cmd) {
            // On 20627 the loading state and the auth page are closed before leaving the screen.
            case 20627:
                mPhoneNumberAuthHelper.hideLoginLoading();
                mPhoneNumberAuthHelper.quitLoginPage();
                mActivity.onBackPressed();
                break;
        }
        // Other message ids are ignored, and every case returns false.
        return false;
    }

    @Override
    public void onDestroyView() {
        LiveDataBusController.getInstance().removeRegister("OneClickLoginFragment", this, null);
        closeLoginPage();
        super.onDestroyView();
    }

    /**
     * sdk初始化 mPhoneNumberAuthHelper 的 秘钥
     *
     */
    public void sdkInit(String mSk) {
        mTokenResultListener = new TokenResultListener() {
            @Override
            public void onTokenSuccess(String ret) {
                try {
                    // Parse errors and failures of the parent call, including a parent that is not
                    // a LoginFragment, are caught and only printed.
                    TokenRet tokenRet = TokenRet.fromJson(ret);
                    if ("600001".equals(tokenRet.getCode())) {
                    }
                    // Only a code of "600000" forwards the token to the parent; any other code is
                    // dropped here.
                    if ("600000".equals(tokenRet.getCode())) {
                        //获取token成功，用token登录
                        ((LoginFragment) getParentFragment()).loginForOneClick(tokenRet.getToken());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onTokenFailed(String ret) {
                // Loading is hidden before parsing so it closes even when the JSON can't be read;
                // the SDK's message is then shown as a toast.
                mPhoneNumberAuthHelper.hideLoginLoading();
                try {
                    TokenRet tokenRet = TokenRet.fromJson(ret);
                    ToastUtils.getToastUtils().showToast(mActivity, tokenRet.getMsg());
                    mPhoneNumberAuthHelper.hideLoginLoading();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };
        //创建SDK实例
        mPhoneNumberAuthHelper =  PhoneNumberAuthHelper.getInstance(mActivity, mTokenResultListener);
        //开启sdk日志
        mPhoneNumberAuthHelper.getReporter().setLoggerEnable(true);
        // The secret passed in is applied to the instance just created.
        mPhoneNumberAuthHelper.setAuthSDKInfo(mSk);
    }

}
