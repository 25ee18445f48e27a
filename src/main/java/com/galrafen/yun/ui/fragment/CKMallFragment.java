/*
 * Shows a web shop page inside a WebView, with icon buttons in a custom title bar for back,
 * forward and reload. initCreat sets the status bar colour, routes the three icons to
 * onSingleClick, sets the title text, hides the progress bar and calls addLoadWeb. addLoadWeb
 * loads the fixed address in url and installs a WebViewClient that shows the progress bar from
 * page start until page finish. onDestroyView clears and destroys the WebView, removes the root's
 * child at index 1 and sets the status bar colour to base_blue again.
 */
package com.galrafen.yun.ui.fragment;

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

public class CKMallFragment  extends BaseFragment {
    public static final String TAG = "CKMallFragment";
    @BindView(R.id.progress)
    ProgressBar progress;
    @BindView(R.id.position_layout_root)
    ConstraintLayout positionLayoutRoot;
    @BindView(R.id.position_layout_webView)
    WebView showWebLayoutWeb;
    @BindView(R.id.title_left_im)
    ImageView  left;
    @BindView(R.id.title_left_im2)
    ImageView  left2;
    @BindView(R.id.title_right_im)
    ImageView  right;
    @BindView(R.id.title_tv)
    TextView  tv;

    @Override
    public void onFastClick(View v) {

    }

    @Override
    public void onSingleClick(View v) {
        // Back and forward act only when the WebView has history in that direction, so a click at
        // either end of the history does nothing; reload always acts.
        switch (v.getId()){
            case R.id.title_left_im:
                if (showWebLayoutWeb.canGoBack()){
                    showWebLayoutWeb.goBack();
                }
                break;
            case R.id.title_left_im2:
                if (showWebLayoutWeb.canGoForward()){
                    showWebLayoutWeb.goForward();
                }
                break;
            case R.id.title_right_im:
                showWebLayoutWeb.reload();
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.vaa9_location_layout;
    }
    @Override
    public void initCreat() {
                ((MainAcitivty) mActivity).changeStatusColor(R.color.base_blue);
                left.setOnClickListener(this);
        left2.setOnClickListener(this);
        right.setOnClickListener(this);
        AppHelper.setTextFromResource(mActivity,R.string.mall, tv);
                  // Hidden until the WebViewClient's onPageStarted makes it visible.
                  progress.setVisibility(View.GONE);
                 addLoadWeb();
    }

    /**
     * Fixed page that addLoadWeb loads.
     */
    final String url = "https://shop.example";
    private void addLoadWeb() {
        showWebLayoutWeb.loadUrl(url);
        WebSettings webSettings = showWebLayoutWeb.getSettings();
        // JavaScript and DOM storage are on for the page's scripts, while file access is switched
        // off.
        webSettings.setJavaScriptEnabled(true);
        webSettings.setSupportZoom(true);
        webSettings.setBuiltInZoomControls(true);
        // With a wide viewport and overview mode, the page is laid out at its declared viewport
        // width and zoomed out to fit the screen; zoom stays available through the built-in
        // controls.
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setAllowFileAccess(false);
        webSettings.setDomStorageEnabled(true);
        showWebLayoutWeb.setWebChromeClient(new WebChromeClient());
        // Setting a WebViewClient keeps link navigation inside this WebView; its two callbacks
        // show the progress bar from page start until page finish.
        showWebLayoutWeb.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                progress.setVisibility(View.VISIBLE);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                progress.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Builds a WebView in code that fills the space below the title view and inserts it into the
     * root at child index 1.
     */
    private void initWebview() {
        showWebLayoutWeb = new WebView(mActivity);
        ConstraintLayout.LayoutParams layoutParams =
                new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_CONSTRAINT, ConstraintLayout.LayoutParams.MATCH_CONSTRAINT);
        layoutParams.leftToLeft = ConstraintLayout.LayoutParams.PARENT_ID;
        layoutParams.rightToRight = ConstraintLayout.LayoutParams.PARENT_ID;
        layoutParams.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID;
        layoutParams.topToBottom = R.id.position_layout_title;
        // Index 1 is the slot onDestroyView empties with removeView(getChildAt(1)).
        positionLayoutRoot.addView(showWebLayoutWeb, 1, layoutParams);
    }

    @Override
    public void onDestroyView() {
        // The WebView is cleared and destroyed first, then whatever child sits at index 1 of the
        // root is removed.
        if (showWebLayoutWeb != null) {
            showWebLayoutWeb.clearCache(true);
            showWebLayoutWeb.clearHistory();
            showWebLayoutWeb.clearFormData();
            showWebLayoutWeb.freeMemory();
            showWebLayoutWeb.removeAllViews();
            showWebLayoutWeb.destroy();
            positionLayoutRoot.removeView(positionLayoutRoot.getChildAt(1));
        }
        ((MainAcitivty) mActivity).changeStatusColor(R.color.base_blue);
        super.onDestroyView();
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }

    @Override
    public boolean handleMessage(Message msg) {
        return false;
    }

    /**
     * Public hook that reapplies base_blue; the null check keeps the cast from running when no
     * activity is set.
     */
    public void changeStatusColor(){
        if   (mActivity!=null){
            ((MainAcitivty) mActivity).changeStatusColor(R.color.base_blue);
        }
    }
}
