/*
 * Hosts a web-based tutorial page in a WebView that is created in code and inserted into the
 * layout below the title bar. init picks the title, builds the page URL from the user's id, token,
 * vendor and language, creates the WebView and then loads the page. The title's back button and
 * the system back press step through the page's own history before leaving the fragment. The right
 * title icon reloads the page. onDestroyView pauses the page's videos through JavaScript and then
 * tears the WebView down.
 */
package com.galrafen.yun.ui.fragment2;

import android.os.Message;
import android.view.View;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.galrafen.yun.R;
import com.galrafen.yun.controller.LiveDataBusController;
import com.galrafen.yun.controller.UserInfoController;
import com.galrafen.yun.databinding.VideoTutorialLayoutBinding;
import com.galrafen.yun.other.SeeApplication;
import com.galrafen.yun.request.location.Retrofit;
import com.galrafen.yun.ui.activity.MainAcitivty;
import com.galrafen.yun.util.LanguageUtil;
import com.galrafen.yun.view.TitleViewForStandard;

import java.util.HashMap;

public class VideoTutorialFragment extends BaseFragment<VideoTutorialLayoutBinding>
        implements TitleViewForStandard.TitleClick {
    public static final String TAG = "VideoTutorialFragment";

    private WebView web;
    private WebChromeClient.CustomViewCallback mCustomViewCallback;
    private View mCustomView;


    /**
     * Placeholder URL with empty credentials and fixed zh-CN; init replaces it through initUrl
     * before anything is loaded.
     */
    String url =  Retrofit.getInstence().getH5Url() + "/demonstrate/index.html?userId="
            + "&token="
            + "&vendor="
            + SeeApplication.getResourcesContext().getResources().getString(R.string.app_vendor)
            + "&language="
            + "zh-CN"
            + "&mainColor=117FFC"
            + "&fakeFullscreen=1";

    @Override
    public int getLayoutId() {
        return R.layout.video_tutorial_layout;
    }

    @Override
    public void init() {
        // The title is entry 6 of my_set_array when the array has at least seven entries; with six
        // or fewer entries the demo string is used instead.
        String[] array = mActivity.getResources().getStringArray(R.array.my_set_array);
        String title="";
        String demo = mActivity.getResources().getString(R.string.demo);
        if(array==null||array.length<=6){
            title=demo;
        }else {
            title=array[6];
        }
        getViewDataBinding().title.setInit(title,this);
        getViewDataBinding().title.setImRightShow(R.mipmap.refresh_black);

        // Passing the same value as both flags and mask turns on just that one window flag and
        // leaves the others unchanged.
        mActivity.getWindow().setFlags(16777216, 16777216);
        // Order matters: the URL must be built and the WebView created and attached before
        // addLoadWeb uses both.
        initUrl();
        initWebview();
        addLoadWeb();
    }
    private void addLoadWeb() {
        HashMap<String, String> headers = new HashMap<>();
        // Sends an empty header map, so the request carries only the WebView's default headers.
        web.loadUrl(url,headers);
        WebSettings settings = web.getSettings();
        // 允许WebView使用File协议
        settings.setAllowFileAccess(true);
        settings.setDomStorageEnabled(true);
        settings.setDatabaseEnabled(true);
// 启用或禁用WebView用于检测和访问屏幕上内嵌的缩放控件的内置缩放机制。
        settings.setBuiltInZoomControls(false);
        // JavaScript is required by the page itself and by stopPlay, which calls a page function
        // through a javascript: URL.
        settings.setJavaScriptEnabled(true);
// 设置WebView文字显示的缩放百分比
        settings.setTextZoom(100);
// 用于设置WebView中缓存的使用方法
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
// 启用或禁用滚动条的绘制.如果可以滚动内容将会被首先被绘制.
        web.setVerticalScrollBarEnabled(false);
        web.setHorizontalScrollBarEnabled(false);
        // Wide viewport together with overview mode scales the page to fit the screen width.
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL);
        // Compatibility mode lets http media load inside the https page but blocks http scripts.
        settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        web.setFocusable(false);
        // Each override only calls the default implementation, so alerts, progress and titles
        // behave as in a plain WebChromeClient.
        web.setWebChromeClient(new WebChromeClient(){
            @Override
            public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
                return super.onJsAlert(view, url, message, result);
            }

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
            }
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
            }

        });
    }

    private void fullScreen(boolean isFullScreen){
        if(isFullScreen){
            ((MainAcitivty)mActivity).keepScreenLight();
            ((MainAcitivty)mActivity).changeStatusBar(true);
            ((MainAcitivty)mActivity).screenCrientation(true);
            LiveDataBusController.getInstance().sendBusMessage("MainPageFragment", Message.obtain(null, 20618));
        }else {
            ((MainAcitivty)mActivity).stopScreenLight();
            ((MainAcitivty)mActivity).changeStatusBar(false);
            ((MainAcitivty)mActivity).screenCrientation(false);
            LiveDataBusController.getInstance().sendBusMessage("MainPageFragment", Message.obtain(null, 20619));
        }
    }

    @Override
    public void onFastClick(View v) {

    }

    @Override
    public void onSingleClick(@NonNull View v) {
        switch (v.getId()) {
            case R.id.back:
                // Walks back through the page's history first; only when none is left does the
                // press leave the fragment.
                if(web.canGoBack()){
                    web.goBack();
                }else {
                    mActivity.onBackPressed();
                }
                break;
            case R.id.im_right:
                web.reload();
                break;
            default:
        }

    }

    @Override
    public boolean onBackPressed() {

            if (web.canGoBack()) {
                web.goBack();
                // Returning true tells the host the back press was consumed by the page; false
                // lets it close the fragment.
                return true;
            }else {
               return false;
            }

    }

    @Override
    public void onDestroyView() {
        if(web!=null){
            // Videos are paused through JavaScript while the WebView is still alive, before
            // destroy releases it.
            stopPlay();
            web.clearCache(true);
            web.clearHistory();
            web.clearFormData();
            web.freeMemory();
            web.removeAllViews();
            web.destroy();
            web.removeView(getViewDataBinding().root.getChildAt(1));
        }

        super.onDestroyView();

    }

    private void initUrl(){
        String language= LanguageUtil.getLanguageToCN_TW_EN();
        try {
            // Any exception while reading the user info, such as no bean being present, falls into
            // the catch branch, which builds the same URL with empty userId and token.
            url =  Retrofit.getInstence().getH5Url() + "/demonstrate/index.html?userId="
                    + UserInfoController.getInstance().getUserInfoBean().getUserId() + "&token="
                    + UserInfoController.getInstance().getUserInfoBean().getToken()
                    + "&vendor="
                    + SeeApplication.getResourcesContext().getResources().getString(R.string.app_vendor)
                    + "&language="
                    + language
                    + "&mainColor=117FFC"
                    + "&fakeFullscreen=1";
        }catch (Exception e){
            // no logged-in user: load the page without credentials
            url =  Retrofit.getInstence().getH5Url() + "/demonstrate/index.html?userId="
                    + "&token="
                    + "&vendor="
                    + SeeApplication.getResourcesContext().getResources().getString(R.string.app_vendor)
                    + "&language="
                    + language
                    + "&mainColor=117FFC"
                    + "&fakeFullscreen=1";
        }

    }
    private void initWebview(){
        // A new WebView is built on the activity context each time init runs; it is not declared
        // in the layout file.
        web=new WebView(mActivity);
        ConstraintLayout.LayoutParams params = new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_CONSTRAINT, ConstraintLayout.LayoutParams.MATCH_CONSTRAINT);
        params.leftToLeft = ConstraintLayout.LayoutParams.PARENT_ID;
        params.rightToRight = ConstraintLayout.LayoutParams.PARENT_ID;
        params.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID;
        params.topToBottom = R.id.title;
        // Inserted at child index 2 and stretched from the bottom of the title to the bottom of
        // the parent, with full width.
        getViewDataBinding().root.addView(web,2,params);
    }

    /**
     * Rebuilds the URL before loading, so the current login and language are picked up; this
     * requires init to have created the WebView.
     */
    public void reload() {
        initUrl();
        web.loadUrl(url);
    }

    public void stopPlay() {
        if(web!=null){
            // Calls the page's pauseAllVds function; this depends on JavaScript having been
            // enabled in addLoadWeb.
            web.loadUrl("JavaScript:pauseAllVds()");
        }
    }
}
