/*
 * Shows a web page in a WebView created in code, under a title bar. The bar's left arrow walks
 * back through page history and its right icon closes the screen. initPragme supplies the title,
 * URL and type, and setCardType4g supplies an optional card type, all before initCreat runs. Type
 * 3 pages load with a Referer header and may hand WeChat pay links to an external app. Every other
 * type loads with an Accept-Language header matching the app language, and the header is repeated
 * on each in-page navigation. The WebView is torn down and removed from the layout in
 * onDestroyView.
 */
package com.galrafen.yun.ui.fragment;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Message;
import android.view.View;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;

import com.galrafen.yun.R;
import com.galrafen.yun.ui.activity.WebViewActivity;
import com.galrafen.yun.ui.base.BaseFragment;
import com.galrafen.yun.util.LanguageUtil;
import com.galrafen.yun.view.TitleView;

import java.util.HashMap;

public class WebFragment extends BaseFragment {


    @BindView(R.id.show_web_layout_title)
    TitleView showWebLayoutTitle;
    @BindView(R.id.show_web_layout_root)
    ConstraintLayout showWebLayoutRoot;
    @BindView(R.id.progress)
    ProgressBar progress;
    String title;
    String url;
    /**
     * Type 3 selects the Referer header and the pay-link handling; any other value selects the
     * Accept-Language path.
     */
    int type;
    private WebView showWebLayoutWeb;
    private String mCardType4g;

    public static final String TAG = "WebFragment";


    @Override
    public void onSingleClick(View v) {

    }

    @Override
    public void onFastClick(View v) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.web_layout;
    }

    @Override
    public void initCreat() {
        ((WebViewActivity) mActivity).changeStatusColor(R.color.white);
        showWebLayoutTitle.setLayoutBg(R.color.white);
        showWebLayoutTitle.setTitleColor(R.color.font_base_color);
        showWebLayoutTitle.initTitleView(R.mipmap.arrow_left, title, R.mipmap.close, false, this);
        // Reset so that back first walks the page history until the close icon sets the flag
        // again.
        isExit=false;
        progress.setVisibility(View.GONE);
        initWebview();
        addLoadWeb();
    }

    public void initPragme(String title, String url, int type) {
        this.title = title;
        this.url = url;
        this.type = type;
    }

    @Override
    public void rigthClick() {
        super.rigthClick();
        isExit = true;
        mActivity.onBackPressed();
    }

    @Override
    public boolean handleMessage(Message msg) {
        return false;
    }

    @Override
    public void leftClick() {
        if (showWebLayoutWeb.canGoBack()) {
            showWebLayoutWeb.goBack();
        } else {
            mActivity.onBackPressed();
        }
        super.leftClick();
    }

    private void initWebview() {
        showWebLayoutWeb = new WebView(mActivity);
        // Zero width and height, with constraints on all sides, make the view fill the space below
        // the title bar.
        ConstraintLayout.LayoutParams layoutParams = new ConstraintLayout.LayoutParams(0, 0);
        layoutParams.leftToLeft = ConstraintLayout.LayoutParams.PARENT_ID;
        layoutParams.rightToRight = ConstraintLayout.LayoutParams.PARENT_ID;
        layoutParams.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID;
        layoutParams.topToBottom = R.id.show_web_layout_title;
        // The WebView is inserted at child index 1; onDestroyView removes whatever child sits at
        // that index.
        showWebLayoutRoot.addView(showWebLayoutWeb, 1,layoutParams);
    }

    boolean isExit=false;
    @Override
    public boolean onBackPressed() {
        // Once close has been pressed, this returns false so the activity finishes the screen
        // instead of going back a page. Otherwise back is consumed only when there is page
        // history.
        if (isExit) return false;
        if (showWebLayoutWeb.canGoBack()) {
            showWebLayoutWeb.goBack();
        } else {
            return false;
        }
        return true;
    }

    private void addLoadWeb() {
        HashMap<String, String> map = new HashMap<>();
        String name;
        String requestURL;
        if (type == 3) {
            name = "Referer";
            String tr = "pay.shop.example";
            // The Referer value switches to the second host only when the card type is exactly
            // "001"; null or any other value keeps the first host.
            if ("001".equals(mCardType4g)) {
                tr = "iot.partner.example";

            }
            requestURL = tr;
        }
        else {
            name = "Accept-Language";
            String s = "zh-cn";
            // Any language other than CN falls back to English.
            if (!LanguageUtil.getLanguageToCN_EN2().equals("CN")) {
                s = "en-us";
            }
            requestURL = s;
        }
        map.put(name, requestURL);
        String string = url;
        showWebLayoutWeb.loadUrl(string, map);
        WebSettings webSettings = showWebLayoutWeb.getSettings();
        //如果访问的页面中有Javascript，则WebView必须设置支持Javascript
        webSettings.setJavaScriptEnabled(true);
        //使用宽视口
        webSettings.setUseWideViewPort(true);
        //设置WebView是否使用预览模式加载界面。
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setDomStorageEnabled(true);
        //设置此属性，可任意比例缩放
        webSettings.setSupportZoom(true);
        //设置WebView是否使用其内置的变焦机制。
        webSettings.setBuiltInZoomControls(true);
        //不显示屏幕上的缩放控件
        webSettings.setDisplayZoomControls(false);
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webSettings.setAllowFileAccess(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setLoadsImagesAutomatically(true);
        webSettings.setDefaultTextEncodingName("utf-8");
        showWebLayoutWeb.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView webView, String s) {
                super.onPageFinished(webView, s);
            }

            @Override
            public void onPageStarted(WebView webView, String s, Bitmap bitmap) {
                super.onPageStarted(webView, s, bitmap);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, String url) {
                // For type 3, only URLs that start with the WeChat pay scheme are opened through
                // an ACTION_VIEW intent. If that start throws, the default decision is returned,
                // and every other URL also gets the default.
                if (type == 3) {
                    if (url.startsWith("weixin://wap/pay?")) {
                        try {

                            Intent intent = new Intent();
                            intent.setAction(Intent.ACTION_VIEW);
                            intent.setData(Uri.parse(url));
                            startActivity(intent);
                            return true;
                        } catch (Exception ex) {
                            return super.shouldOverrideUrlLoading(webView, url);
                        }
                    } else {
                        return super.shouldOverrideUrlLoading(webView, url);//如果是网页类型的内容则WebView加载
                    }
                }
                HashMap<String, String> map = new HashMap<>();
                String s = "zh-cn";
                if (!LanguageUtil.getLanguageToCN_EN2().equals("CN")) {
                    s = "en-us";
                }
                map.put("Accept-Language", s);
                // Reloading here with the header and returning true keeps Accept-Language on every
                // link followed inside the page, not only on the first load.
                webView.loadUrl(url, map);
                return true;

            }
        });
        showWebLayoutWeb.setWebChromeClient(new WebChromeClient() {

            @Override
            public boolean onJsAlert(WebView webView, String s, String s1, JsResult jsResult) {

                return super.onJsAlert(webView, s, s1, jsResult);
            }

            @Override
            public void onProgressChanged(WebView webView, int i) {
                super.onProgressChanged(webView, i);
            }

            @Override
            public void onReceivedTitle(WebView webView, String s) {
                super.onReceivedTitle(webView, s);
            }
        });

    }


    @Override
    public void onDestroyView() {
        if (showWebLayoutWeb!=null) {
            showWebLayoutWeb.clearCache(true);
            showWebLayoutWeb.clearHistory();
            showWebLayoutWeb.clearFormData();
            showWebLayoutWeb.freeMemory();
            showWebLayoutWeb.removeAllViews();
            showWebLayoutWeb.destroy();
            // Removes the child at index 1, the slot the WebView was added to in initWebview.
            showWebLayoutRoot.removeView(showWebLayoutRoot.getChildAt(1));
        }
        super.onDestroyView();
    }


    public void setCardType4g(String mCardType4g) {
        this.mCardType4g=mCardType4g;
    }
}
