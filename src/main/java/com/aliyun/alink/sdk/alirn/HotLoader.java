/*
 * Starts asynchronous bundle loads against a ReactContext. loadBundleAsync checks that the context
 * still has an active catalyst instance, fills a HotLoadRunner with the context, that instance,
 * both URLs, the cache holder and the listener, and submits it to the shared thread pool.
 * ListenerNotifier is the one path through which both classes call a HotLoadListener. Because of
 * this, listener callbacks after submission run on the pool thread, not the caller's.
 */
package com.aliyun.alink.sdk.alirn;

import com.aliyun.alink.alirn.cache.CacheHolder;
import com.aliyun.alink.alirn.log.RNLogHolder;
import com.aliyun.iot.aep.sdk.threadpool.ThreadPool;
import com.facebook.react.bridge.CatalystInstanceImpl;
import com.facebook.react.bridge.ReactContext;

/**
 * react-native 热加载器
 */
public class HotLoader {

    private static final String TAG = "HotLoader";

    /**
     * react上下文
     */
    private ReactContext reactContext;

    /**
     * 缓存持有者
     */
    private CacheHolder cacheHolder;

    /**
     * Both arguments are required up front, so later calls can use them without null checks.
     */
    public HotLoader(ReactContext context, CacheHolder cacheHolder) {
        if (null == context) {
            throw new IllegalArgumentException("reactContext can not be null");
        }
        if (null == cacheHolder) {
            throw new IllegalArgumentException("cacheHolder can not be null");
        }
        this.reactContext = context;
        this.cacheHolder = cacheHolder;
    }

    public void loadBundleAsync(final String entryUrl,
                                final String pluginUrl,
                                final HotLoadListener listener) {

        RNLogHolder.d(TAG, "loadBundleAsync, entryUrl=" + entryUrl);

        // With no active instance, the failure is reported right away on the caller's thread, with
        // a null exception, and no runner is created.
        if (!reactContext.hasActiveCatalystInstance()) {
            RNLogHolder.e(TAG, "catalyst instance is destroyed");
            new ListenerNotifier().notifyFailure(listener, entryUrl, "invalid_react_context", null);
            return;
        }

        HotLoadRunner runner = new HotLoadRunner();
        runner.context = reactContext;
        // The instance is taken now, on the caller's thread, so the runner loads into the instance
        // that was active when the request was made.
        runner.instance = (CatalystInstanceImpl) reactContext.getCatalystInstance();
        runner.entryUrl = entryUrl;
        runner.pluginUrl = pluginUrl;
        runner.cacheHolder = cacheHolder;
        runner.listener = listener;

        ThreadPool.DefaultThreadPool
                .getInstance()
                .submit(runner);
    }

    /**
     * Each method ignores a null listener and catches any Exception the listener throws, so
     * listener code cannot break or redirect the loading flow.
     */
    public static class ListenerNotifier {

        public void notifyFailure(HotLoadListener listener,
                                  String entryUrl,
                                  String errorCode,
                                  Exception error) {
            if (null == listener) {
                return;
            }
            try {
                listener.onFailure(entryUrl, errorCode, error);
            } catch (Exception e) {
                RNLogHolder.e(TAG, "exception happen @ HotLoadListener.onFailure");
                e.printStackTrace();
            }
        }

        /**
         * Calls the two-argument onStart overload, which carries the resolved bundle path. The
         * error log uses the same onStart label as notifyStart.
         */
        public void notifyStartWithPath(HotLoadListener listener,
                                        String entryUrl,
                                        String targetPath) {
            if (null == listener) {
                return;
            }
            try {
                listener.onStart(entryUrl, targetPath);
            } catch (Exception e) {
                RNLogHolder.e(TAG, "exception happen @ HotLoadListener.onStart");
                e.printStackTrace();
            }
        }

        public void notifySuccess(HotLoadListener listener,
                                  String entryUrl) {
            if (null == listener) {
                return;
            }
            try {
                listener.onSuccess(entryUrl);
            } catch (Exception e) {
                RNLogHolder.e(TAG, "exception happen @ HotLoadListener.onSuccess");
                e.printStackTrace();
            }
        }

        public void notifyStart(HotLoadListener listener,
                                String entryUrl) {
            if (null == listener) {
                return;
            }
            try {
                listener.onStart(entryUrl);
            } catch (Exception e) {
                RNLogHolder.e(TAG, "exception happen @ HotLoadListener.onStart");
                e.printStackTrace();
            }
        }
    }
}
