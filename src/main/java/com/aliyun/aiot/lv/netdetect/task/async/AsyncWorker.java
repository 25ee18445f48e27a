/*
 * Runs a subclass's synchronous detect step on an Android AsyncTask and passes its result to a
 * callback. Subclasses supply detect and can make runs serial by overriding isSerial. Each execute
 * replaces the held worker, so isRunning and cancel refer only to the latest run. The result
 * callback is invoked on the background thread, not the main thread.
 */
package com.aliyun.aiot.lv.netdetect.task.async;

import android.os.AsyncTask;

public abstract class AsyncWorker<T, R> implements AsyncExecutor<T, AsyncWorker.Callback2> {
    protected String tag = getClass().getSimpleName();
    private WorkerTask worker;

    public abstract R detect(T input);

    public boolean isSerial() {
        return false;
    }

    public void execute(T input, Callback2 callback2) {
        this.worker = new WorkerTask(input, callback2);
        // The plain execute path uses the AsyncTask default executor, which runs tasks one at a
        // time, while the thread pool lets several runs overlap.
        if (this.isSerial()) {
            this.worker.execute(new String[0]);
        } else {
            this.worker.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new String[0]);
        }
    }

    @Override
    public boolean isRunning() {
        return this.worker != null && !this.worker.getStatus().equals(AsyncTask.Status.FINISHED);
    }

    @Override
    public void cancel() {
        // Serial runs are not cancelled here, and a finished or never-started worker is left
        // alone.
        if (!this.isSerial() && this.worker != null && !this.worker.getStatus().equals(AsyncTask.Status.FINISHED)) {
            this.worker.cancel(true);
        }

    }

    public interface Callback2<R> {
        void onResult(R result);

        void onCancel();
    }

    public class WorkerTask extends AsyncTask<String, String, String> {
        private T input;
        private Callback2 callback;

        public WorkerTask(T input, AsyncWorker.Callback2 callback) {
            this.input = input;
            this.callback = callback;
        }

        @Override
        public String doInBackground(String... strings) {
            // A run already cancelled before it starts reports onCancel and skips detect; neither
            // return value is read by this class.
            if (this.isCancelled()) {
                this.callback.onCancel();
                return "";
            } else {
                this.callback.onResult(AsyncWorker.this.detect(this.input));
                return null;
            }
        }

        @Override
        public void onCancelled() {
            super.onCancelled();
            // This runs on the main thread after a cancel, so a run that was cancelled before
            // doInBackground started calls onCancel twice.
            this.callback.onCancel();
        }
    }
}
