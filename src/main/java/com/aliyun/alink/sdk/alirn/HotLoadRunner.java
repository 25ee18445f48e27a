/*
 * Loads one plugin's JS bundle into a running React catalyst instance on a worker thread. run()
 * reports start, asks the cache to add the plugin, and blocks on a future that the cache callback
 * fills with the cached file path for entryUrl. If that file is usable, it reports start with the
 * path, loads the script into the instance and reports success. Every other outcome ends in a
 * single notifyFailure call with "download_failed", "timeout" or "runtime_exception". Monitor
 * events mark the start, cache hit, end and error of each load.
 */
package com.aliyun.alink.sdk.alirn;

import android.content.Context;
import android.text.TextUtils;

import com.aliyun.alink.alirn.cache.Cache;
import com.aliyun.alink.alirn.cache.CacheCallback;
import com.aliyun.alink.alirn.cache.CacheHolder;
import com.aliyun.alink.alirn.log.RNLogHolder;
import com.aliyun.alink.sdk.alirn.HotLoader.ListenerNotifier;
import com.aliyun.iot.sdk.tools.Monitor;
import com.facebook.react.bridge.CatalystInstanceImpl;
import com.facebook.react.bridge.JSBundleLoader;
import com.facebook.react.common.futures.SimpleSettableFuture;

import java.io.File;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

class HotLoadRunner implements Runnable {

    private static final String TAG = "HotLoadRunner";

    /**
     * A null or empty path, a directory, an unreadable file or a zero-length file all count as
     * invalid; an exception while checking also returns false.
     */
    private static boolean isValidBundleFile(String filePath) {
        if (TextUtils.isEmpty(filePath)) {
            return false;
        }
        try {
            File bundleFile = new File(filePath);
            return bundleFile.isFile()
                    && bundleFile.canRead()
                    && bundleFile.exists()
                    && bundleFile.length() > 0;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    Context context;
    CatalystInstanceImpl instance;
    String entryUrl;
    String pluginUrl;
    CacheHolder cacheHolder;
    HotLoadListener listener;


    @Override
    public void run() {

        RNLogHolder.d(TAG, "onBundleLoadStart");

        String bundleFilePath;

        String errorCode = null;
        Exception error = null;
        try {
            new ListenerNotifier().notifyStart(listener, entryUrl);

            RNLogHolder.d(TAG, "getCachedFilePath:get bundle from cache for : " + entryUrl);

            Map<String, String> bb = new HashMap<>();
            bb.put("message", String.format(Locale.US, "preloading base instance load business js start"));
            Monitor.d("BoneBusinessStart", bb);

            final SimpleSettableFuture<String> future = new SimpleSettableFuture<>();
            final Cache cache = cacheHolder.getCache();

            // The callback may run on another thread. The future hands its value back to this
            // thread, which waits below.
            cache.addPluginAsync(context, pluginUrl, new CacheCallback() {
                @Override
                public void onFileReady(String resKey) {
                    String cacheFile = cache.getCacheFile(context, entryUrl);

                    future.set(cacheFile);
                }
            });

            // If the cache never calls onFileReady, this throws TimeoutException after 30 seconds
            // and the load fails with "timeout".
            bundleFilePath = future.get(30L, TimeUnit.SECONDS);

            RNLogHolder.d(TAG, "getCachedFilePath: bundle file path from cache : " + bundleFilePath);

            // A path that arrives but fails the check ends as "download_failed" with a null
            // exception.
            if (isValidBundleFile(bundleFilePath)) {

                Map<String, String> cacheEvent = new HashMap<>();
                cacheEvent.put("message",
                        "preloading base instance load business js 、pluginUrl = " + pluginUrl + " 、 size = " + new File(bundleFilePath).length() + " ");
                cacheEvent.put("url", pluginUrl);
                cacheEvent.put("size", "" + new File(bundleFilePath).length());
                Monitor.d("BoneBundleBizCache", cacheEvent);

                new ListenerNotifier().notifyStartWithPath(listener, entryUrl, bundleFilePath);

                // The load runs on this worker thread. An exception thrown here skips
                // notifySuccess and ends in the generic catch.
                JSBundleLoader.createFileLoader(bundleFilePath)
                        .loadScript(instance);

                new ListenerNotifier().notifySuccess(listener, entryUrl);

                Map<String, String> endEvent = new HashMap<>();
                endEvent.put("message", String.format(Locale.US, "preloading base instance load business js end"));
                endEvent.put("url", pluginUrl);
                endEvent.put("size", "" + new File(bundleFilePath).length());
                Monitor.d("BoneBundleBizEnd", endEvent);

                // Returning here skips the notifyFailure call after the try block. The finally log
                // still runs.
                return;
            } else {
                errorCode = "download_failed";
            }
        } catch (TimeoutException e) {
            error = e;
            errorCode = "timeout";
            RNLogHolder.e(TAG, "get bundle file failed:" + e.getMessage());
            e.printStackTrace();
            Map<String, String> bb = new HashMap<>();
            bb.put("message", "load bundle file failed: " + e.getMessage());
            Monitor.e("BoneBundleBizError", bb);
        } catch (Exception e) {
            error = e;
            errorCode = "runtime_exception";
            RNLogHolder.e(TAG, "load bundle file failed:" + e.getMessage());
            e.printStackTrace();
            Map<String, String> bb = new HashMap<>();
            bb.put("message", "load bundle file failed: " + e.getMessage());
            Monitor.e("BoneBundleBizError", bb);
        } finally {
            RNLogHolder.d(TAG, "onBundleLoadCompleted");
        }

        // Reached only on the failure paths. errorCode is always set by then, but error stays null
        // for "download_failed".
        new ListenerNotifier().notifyFailure(listener, entryUrl, errorCode, error);
    }
}
