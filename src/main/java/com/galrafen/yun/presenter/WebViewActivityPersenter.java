package com.galrafen.yun.presenter;

/**
 * Presenter of WebViewActivity; the page makes no requests of its own, so it keeps only the life cycle.
 */
public class WebViewActivityPersenter extends BaseActivityPersenter {
}
