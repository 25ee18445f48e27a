/*
 * Shows one WebFragment full screen, set up from the launching intent's extras, and lets that
 * fragment handle back presses before the activity closes. initCreat reads the extras, builds the
 * fragment and swaps it into the web_layout_fl container. changeStatusColor tints the status bar
 * and picks dark or light status-bar icons from the colour's luminance. When the caller passed a
 * "liveBus_tag" extra, onDestroy sends a message with what 65727 to that tag on
 * LiveDataBusController, so a listener on that tag is told the page has closed.
 */
package com.galrafen.yun.ui.activity;

import android.os.BaseBundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;

import androidx.annotation.ColorInt;
import androidx.core.graphics.ColorUtils;
import androidx.fragment.app.FragmentManager;

import com.galrafen.yun.R;
import com.galrafen.yun.controller.LiveDataBusController;
import com.galrafen.yun.presenter.WebViewActivityPersenter;
import com.galrafen.yun.ui.base.BaseFragment;
import com.galrafen.yun.ui.base.BaseFragmentActivity;
import com.galrafen.yun.ui.fragment.WebFragment;
import com.galrafen.yun.util.FragmentCheckUtil;

public class WebViewActivity extends BaseFragmentActivity<WebViewActivityPersenter> {

    /**
     * Assigned in initCreat; replaceFragment dereferences it, so no fragment may be replaced
     * before initCreat has run.
     */
    private FragmentManager mFragmentManager;

    private WebFragment mWebFragment;
    /**
     * Taken from the "liveBus_tag" extra and null when that extra is absent; onDestroy clears it
     * after sending, so one assignment produces at most one close message.
     */
    private String busTag;

    @Override
    public WebViewActivityPersenter creatPersenter() {
        return new WebViewActivityPersenter();
    }


    /**
     * calculateLuminance returns 0 to 1. White gives 1.0 and counts as light, black gives 0.0 and
     * counts as dark, and exactly 0.5 counts as light.
     */
    private boolean isLightColor(@ColorInt int color) {
        return ColorUtils.calculateLuminance(color) >= 0.5;
    }

    /**
     * 改变状态栏颜色及字体颜色
     */
    public void changeStatusColor(int res) {
        // The status bar colour only shows once the window draws system bar backgrounds and the
        // translucent status flag is off.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        getWindow().setStatusBarColor(getResources().getColor(res));
        int statusBarColor = getResources().getColor(res);
        // On a light bar, SYSTEM_UI_FLAG_LIGHT_STATUS_BAR switches to dark icons so they stay
        // readable. SYSTEM_UI_FLAG_VISIBLE clears that flag, and every other visibility flag, so
        // icons go back to light.
        if (isLightColor(statusBarColor)) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        } else {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
        }
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_webview_layout;
    }

    @Override
    public boolean handleMessage(Message msg) {
        return false;
    }

    @Override
    public void initCreat() {
        // Extras may be null. The fragment is then still shown, but initPragme is never called on
        // it.
        BaseBundle extras = getIntent().getExtras();
        mFragmentManager = getSupportFragmentManager();
        mWebFragment = new WebFragment();
        if (extras != null) {
            // getInt returns 0 when "type" is missing.
            int type = extras.getInt("type");
            String title = extras.getString("title");
            String url = extras.getString("url");
            String cardType4g = extras.getString("cardType4g");
            busTag = extras.getString("liveBus_tag");
            mWebFragment.initPragme(title, url, type);
            // The card type is forwarded only when non-empty, so otherwise the fragment keeps its
            // own value.
            if (!TextUtils.isEmpty(cardType4g)) {
                mWebFragment.setCardType4g(cardType4g);
            }
        }
        replaceFragment(mWebFragment, R.id.web_layout_fl, "WebFragment");

    }

    @Override
    public void onFastClick(View view) {

    }

    @Override
    public void onSingleClick(View view) {

    }

    @Override
    public void registerLiveData() {

    }

    @Override
    public void unregisterLiveData() {

    }

    @Override
    public void onBackPressed() {
        // The fragment gets first refusal only while it is added. A true return means it consumed
        // the press and the activity stays open.
        if (FragmentCheckUtil.fragmentIsAdd(mWebFragment) && mWebFragment.onBackPressed()) {
        } else {
            super.onBackPressed();
            finish();
        }

    }

    @Override
    public boolean replaceFragment(BaseFragment fragment, int layoutId, String fragmentTag) {
        if (fragment != null) {
            // commitNowAllowingStateLoss runs the transaction synchronously, so the fragment is
            // attached when initCreat returns. It also does not throw if the state was already
            // saved.
            mFragmentManager.beginTransaction().setCustomAnimations(R.anim.slide_right_in, R.anim.slide_right_out)
                    .replace(layoutId, fragment, fragmentTag).commitNowAllowingStateLoss();
            return true;
        }
        return false;
    }

    @Override
    public void onDestroy() {
        if (!TextUtils.isEmpty(busTag)) {
            LiveDataBusController.getInstance().sendBusMessage(busTag, Message.obtain(null, 65727));
            busTag = null;
        }
        super.onDestroy();
    }


}
