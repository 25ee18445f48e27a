/*
 * Builds one ReactInstanceManagerWrapper at a time on a background thread and reports the result
 * on the main thread. build() checks its inputs, claims the building flag and submits a BuildTask.
 * The task configures the builder from its fields and RNGlobalConfig, runs it, clears the flag,
 * and posts either a BuildFailure (what 0) or the wrapper (what 1) to mainHandler. messageCallback
 * then calls onFailed or the wrapper's readyListener.onReady on the main looper.
 */
package com.aliyun.alink.sdk.alirn;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import com.aliyun.alink.alirn.RNGlobalConfig;
import com.aliyun.alink.alirn.log.RNLogHolder;
import com.aliyun.alink.alirn.preload.wrapper.OnReactInstanceReadyListener;
import com.aliyun.alink.alirn.preload.wrapper.ReactInstanceManagerWrapper;
import com.aliyun.iot.aep.sdk.threadpool.ThreadPool;

import java.util.concurrent.atomic.AtomicBoolean;

public class ReactInstanceWrapperFactory {

    private static final String TAG = "ReactInstanceWrapperFactory";

    Application application;

    Handler mainHandler;

    /**
     * True from the moment build() accepts a request until builder.build() finishes on the worker.
     * build() drops new requests during that window without any callback.
     */
    AtomicBoolean building = new AtomicBoolean(false);

    public class BuildTask implements Runnable {

        String baseJs;
        String bizBundle;
        OnReactInstanceReadyListener listener;

        @Override
        public void run() {

            ReactInstanceManagerWrapper.Builder builder =
                    ReactInstanceManagerWrapper
                            .builder()
                            .setApplication(application)
                            .setBaseJs(baseJs)
                            .setBizBundle(bizBundle)
                            .setReadyListener(listener)
                            .setBizPackageHolder(RNGlobalConfig.getBizPackageHolder())
                            .setCacheHolder(RNGlobalConfig.getCacheHolder())
                            .setLaunchOptionsFactoryHolder(RNGlobalConfig.getLaunchOptionsFactoryHolder());

            ReactInstanceManagerWrapper instanceWrapper = null;

            // The flag is already true when the task comes from build(); setting it again keeps it
            // true while builder.build() runs.
            building.set(true);

            Message message = null;

            try {
                instanceWrapper = builder.build();
            } catch (Exception e) {
                e.printStackTrace();
                // An exception becomes error code 100 with the exception attached. errorMessage
                // keeps whatever the builder recorded.
                builder.errorCode = 100;
                builder.error = e;
            } finally {
                // The flag is cleared before the result message is posted, so a new build() can be
                // accepted before the previous listener has been called.
                building.set(false);
            }

            // A null wrapper without an exception still counts as a failure, and it reports the
            // code, message and exception the builder set.
            if (null == instanceWrapper) {

                int errorCode = builder.errorCode;
                String errorMessage = builder.errorMessage;
                Exception error = builder.error;

                BuildFailure failure = new BuildFailure();
                failure.errorCode = errorCode;
                failure.errorMessage = errorMessage;
                failure.error = error;
                failure.listener = listener;

                // BuildFailure carries the listener along, because the failure message has no
                // wrapper that could supply a readyListener.
                message = mainHandler.obtainMessage(0, failure);
            } else {
                message = mainHandler.obtainMessage(1, instanceWrapper);
            }

            message.sendToTarget();
        }
    }

    /**
     * Runs on the main looper. The instanceof checks skip a message whose obj does not match its
     * what, and exceptions thrown by the listener are logged, not rethrown.
     */
    Handler.Callback messageCallback = new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {

            RNLogHolder.d(TAG, "handleMessage:" + msg.what);

            switch (msg.what) {
                case 0:
                    if (!(msg.obj instanceof BuildFailure)) {
                        break;
                    }

                    BuildFailure failure = (BuildFailure) msg.obj;
                    int errorCode = failure.errorCode;
                    String errorMessage = failure.errorMessage;
                    Exception error = failure.error;
                    OnReactInstanceReadyListener reactInstanceReadyListener = failure.listener;

                    try {
                        reactInstanceReadyListener.onFailed(errorCode, errorMessage, error);
                    } catch (Exception e) {
                        RNLogHolder.e(TAG, "exception happen when call reactInstanceReadyListener.onFailed");
                        e.printStackTrace();
                    }
                    break;
                case 1:
                    if (!(msg.obj instanceof ReactInstanceManagerWrapper)) {
                        break;
                    }

                    ReactInstanceManagerWrapper instanceManagerWrapper = (ReactInstanceManagerWrapper) msg.obj;
                    try {
                        instanceManagerWrapper.readyListener.onReady(instanceManagerWrapper);
                    } catch (Exception e) {
                        RNLogHolder.e(TAG, "exception happen when call reactInstanceReadyListener.onReady");
                        e.printStackTrace();
                    }
                    break;
            }

            // Returning true for every what consumes the message, including unknown codes.
            return true;
        }
    };

    public ReactInstanceWrapperFactory(Application application) {

        if (null == application) {
            // A null application leaves both application and mainHandler null. build() then
            // returns at once on every call, without invoking the listener.
            return;
        }

        this.application = application;

        mainHandler = new Handler(Looper.getMainLooper(), messageCallback);
    }

    public void build(String baseJs,
                      String bizBundle,
                      OnReactInstanceReadyListener listener) {

        if (null == application) {
            return;
        }

        if (TextUtils.isEmpty(baseJs)) {
            return;
        }
        if (null == listener) {
            return;
        }
        // Only one caller can move the flag from false to true. Every other caller returns here
        // silently while a build is in progress.
        if (!building.compareAndSet(false, true)) {
            return;
        }

        RNLogHolder.d(TAG, "trigger build:baseJs@" + baseJs);

        BuildTask task = new BuildTask();

        task.baseJs = baseJs;
        task.bizBundle = bizBundle;
        task.listener = listener;

        ThreadPool.DefaultThreadPool
                .getInstance()
                .submit(task);
    }

    public boolean isBuilding() {
        return building.get();
    }

    /**
     * Holds the failure details so that one Message.obj can carry them from the worker thread to
     * the main thread.
     */
    public class BuildFailure {
        int errorCode;
        String errorMessage;
        Exception error;
        OnReactInstanceReadyListener listener;
    }
}
