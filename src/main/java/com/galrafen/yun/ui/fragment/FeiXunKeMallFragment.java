/*
 * Shows a mall web page in a WebView below a title bar whose three image buttons drive browser
 * navigation. initCreat sets the status-bar colour, routes the buttons' clicks to this fragment,
 * sets the title text and then loads the page through addLoadWeb, whose WebViewClient shows the
 * progress bar while each page loads. onSingleClick maps the buttons to back, forward and reload,
 * and onDestroyView releases the WebView before the base class tears down the view.
 */
package com.galrafen.yun.ui.fragment;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Message;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;

import com.galrafen.yun.R;
import com.galrafen.yun.controller.AppHelper;
import com.galrafen.yun.ui.activity.MainAcitivty;
import com.galrafen.yun.ui.base.BaseFragment;

public class FeiXunKeMallFragment extends BaseFragment {
    /**
     * 日志前缀
     */
    public static final String TAG = "FeiXunKeMallFragment";

    /**
     * Start page requested once in each initCreat; the reload button reloads whatever page is
     * current, not necessarily this one.
     */
    final String url = "https://shop.example/shop/wap/#/index";


    @BindView(R.id.title_tv)
    TextView tv;
    @BindView(R.id.position_layout_root)
    ConstraintLayout positionLayoutRoot;

    @BindView(R.id.position_layout_webView)
    WebView showWebLayoutWeb;

    @BindView(R.id.title_left_im)
    ImageView left;

    @BindView(R.id.title_left_im2)
    ImageView left2;

    @BindView(R.id.title_right_im)
    ImageView right;

    @BindView(R.id.progress)
    ProgressBar progress;

    @Override
    public int getLayoutId() {
        return R.layout.vaa9_location_layout;
    }

    @Override
    public void initCreat() {
        ((MainAcitivty)mActivity).changeStatusColor(R.color.base_blue);
        // The three ids set here are the ones onSingleClick switches on; a button added to the
        // layout needs both a listener here and a case there.
        left.setOnClickListener(this);
        left2.setOnClickListener(this);
        right.setOnClickListener(this);

        AppHelper.setTextFromResource(mActivity,R.string.mall,tv);

        // Stays hidden until the first onPageStarted callback.
        progress.setVisibility(View.GONE);
        addLoadWeb();
    }

    private void addLoadWeb()
    {
        showWebLayoutWeb.loadUrl(url);
        WebSettings webSettings = showWebLayoutWeb.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setSupportZoom(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setAllowFileAccess(true);
        webSettings.setDomStorageEnabled(true);
        showWebLayoutWeb.setWebChromeClient(new WebChromeClient());

        // Each navigation inside the WebView, including back, forward and reload, fires
        // onPageStarted then onPageFinished, so the bar is visible only while a page is loading.
        showWebLayoutWeb.setWebViewClient(new WebViewClient(){
            @Override
            public void onPageFinished(WebView view, String url) {
                progress.setVisibility(View.GONE);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                progress.setVisibility(View.VISIBLE);
            }
        });
    }

    private void initWebview()
    {
        showWebLayoutWeb = new WebView(mActivity);
        ConstraintLayout.LayoutParams param = new ConstraintLayout.LayoutParams(
                ConstraintLayout.LayoutParams.MATCH_CONSTRAINT, ConstraintLayout.LayoutParams.MATCH_CONSTRAINT);

        param.leftToLeft = ConstraintLayout.LayoutParams.PARENT_ID;
                param.rightToRight = ConstraintLayout.LayoutParams.PARENT_ID;
                param.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID;
                param.topToBottom = R.id.position_layout_title;
        positionLayoutRoot.addView(showWebLayoutWeb,1,param);
    }

    /**
     * The activity field is read into a local and null-checked, so calling this while the fragment
     * is detached does nothing instead of failing on the cast.
     */
    public void changeStatusColor() {
        Activity mActivity = this.mActivity;
        if(mActivity != null) {
            ((MainAcitivty)mActivity).changeStatusColor(R.color.base_blue);
        }
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }

    @Override
    public boolean handleMessage(Message msg) {
        return false;
    }

    @Override
    public void onFastClick(View v) {

    }

    @Override
    public void onSingleClick(View v) {
        switch (v.getId()) {
            case R.id.title_left_im2:
                // The canGoForward and canGoBack guards turn a tap at either end of the history
                // into a no-op.
                if (showWebLayoutWeb.canGoForward()) {
                    showWebLayoutWeb.goForward();
                }
                break;

            case R.id.title_left_im:
                if (showWebLayoutWeb.canGoBack()) {
                    showWebLayoutWeb.goBack();
                }
                break;

            case R.id.title_right_im:
                showWebLayoutWeb.reload();
                break;

            default:
                break;
        }
    }

    @Override
    public void onDestroyView() {
        // Clears the cache, history and form data and then destroys the WebView, so it must not be
        // used after this point; the root's child at index 1 is then removed from the layout.
        if(showWebLayoutWeb != null)
        {
            showWebLayoutWeb.clearCache(true);
            showWebLayoutWeb.clearHistory();
            showWebLayoutWeb.clearFormData();
            showWebLayoutWeb.freeMemory();
            showWebLayoutWeb.removeAllViews();
            showWebLayoutWeb.destroy();
            positionLayoutRoot.removeView(positionLayoutRoot.getChildAt(1));
        }
        ((MainAcitivty)mActivity).changeStatusColor(R.color.base_blue);
        super.onDestroyView();
    }
}
