/*
 * Runs a subclass's process step on an AsyncTask, forwarding every value that process reports
 * through a ValueCallback to the caller's ResultCallback. process may deliver zero, one or several
 * values, and onResult runs on whatever thread calls onValue. Each execute replaces the held
 * runner. cancel checks isRunning, cancels that runner with interruption and then calls the
 * onStopped hook.
 */
package com.aliyun.aiot.lv.netdetect.task.async;

import android.os.AsyncTask;

import com.aliyun.aiot.lv.netdetect.utils.LogUtil;

/**
 * 类作用描述 在子线程中进行任务
 */
public abstract class BackgroundTask<T, R> implements AsyncExecutor<T, BackgroundTask.ResultCallback> {
    private BackgroundRunner task;
    protected String tag = getClass().getSimpleName();

    public abstract void process(T input, ValueCallback<R> valueCallback);

    public boolean isSerial() {
        return false;
    }

    public void execute(T input, ResultCallback callback) {
        task = new BackgroundRunner(input, callback);
        // 并行和串行控制
        if (isSerial()) {
            task.execute(new String[0]);
        } else {
            task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new String[0]);
        }
    }

    @Override
    public boolean isRunning() {
        return task != null && !task.getStatus().equals(AsyncTask.Status.FINISHED);
    }

    @Override
    public void cancel() {
        // Unlike AsyncWorker, serial runs can be cancelled here as well.
        if (isRunning()) {
            LogUtil.d(tag, "stopTask");
            task.cancel(true);
            // This hook runs right after the cancel request, before the background work has
            // necessarily ended; it does nothing here and subclasses may override it.
            onStopped();
        }
    }

    public void onStopped() {
    }

    public class BackgroundRunner extends AsyncTask<String, String, String> {
        private T input;
        private ResultCallback callback;

        @Override
        public String doInBackground(String... strings) {
            if (isCancelled()) {
                LogUtil.d(tag, "doInBackground  isCancelled");
                callback.onCancel();
                return "";
            }
            // doInBackground returns as soon as process returns, and values delivered later from
            // other threads still reach the callback.
            process(input, new ValueCallback<R>() {
                @Override
                public void onValue(R result) {
                    callback.onResult(result);
                }
            });
            return null;
        }

        public BackgroundRunner(T input, ResultCallback callback) {
            this.input = input;
            this.callback = callback;
        }

        @Override
        public void onCancelled() {
            LogUtil.d(tag, "onCancelled");
            // This is called on the main thread after a cancel, and onCancel fires here even if
            // doInBackground already reported it.
            callback.onCancel();
            super.onCancelled();
        }
    }

    public interface ResultCallback<R> {
        public void onResult(R result);

        void onCancel();
    }

    public interface ValueCallback<R> {
        void onValue(R value);
    }
}
