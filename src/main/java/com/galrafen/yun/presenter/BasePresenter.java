/*
 * Base class for presenters that forward Message objects to an attached PersenterToView on the
 * main thread. attchView sets the view and deatchView clears it. MessageToView delivers at once
 * when called on the main thread and otherwise posts to mainHandler, checking the view again when
 * the post runs. Subclasses implement the four lifecycle callbacks, and lifeCycleStatus holds
 * whatever phase they set.
 */
package com.galrafen.yun.presenter;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/**
 * 所有P层的基类
 *
 */
public abstract class BasePresenter {
    private PersenterToView mPersenterToView;
    public static enum lifeCycle {
        onCreat,
        onResume,
        onPause,
        onDestory;
    }
    /**
     * Only the setter changes this value and only the getter reads it; it stays null until a
     * setter call.
     */
    private lifeCycle lifeCycleStatus;
    public lifeCycle getLifeCycleStatus() {
        return lifeCycleStatus;
    }
    public void setLifeCycleStatus(lifeCycle lifeCycleStatus) {
        this.lifeCycleStatus = lifeCycleStatus;
    }

    public abstract void onCreat();

    public abstract void onResume();

    public abstract void onPause();

    public abstract void onDestory();

    public void attchView(PersenterToView PersenterToView) {
        mPersenterToView = PersenterToView;
    }

    public void deatchView() {
        if (mPersenterToView != null)
            mPersenterToView = null;
    }

    /**
     * 主线程Handler
     */
    public final Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * 取消所有handler侦听
     */
    public void cleanAllMessage() {
        // Passing null removes every pending callback and message, including forwarded messages
        // that have not yet reached the view.
        mainHandler.removeCallbacksAndMessages(null);
    }

    /**
     * 子线程或主线程消息转发到主线程
     * @param message 需要转发的消息
     * @return  在主线程中调用时返回处理结果，否则返回false
     */
    public boolean MessageToView(final Message message) {
        // Stays false on the posted path and when no view is attached, so only a direct
        // main-thread delivery returns the view's result.
        boolean result = false;
        if (null != mPersenterToView) {
            if (Looper.myLooper() == Looper.getMainLooper()) {// 在主线程中调用直接转发
                return mPersenterToView.handleMessage(message);
            } else {
                // The message is handled later on the main thread, so the caller must not recycle
                // or reuse it after this call returns.
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        // 切换非主线程，转通知Fragment
                        // 确保在转发的时候Fragment没有销毁
                        BasePresenter presenter = BasePresenter.this;
                        // The view is read again here because deatchView may clear it between the
                        // post and the run.
                        if (getPersenterToView(presenter) != null) {
                            getPersenterToView(presenter).handleMessage(message);
                        }
                    }
                });
            }
        }
        return result;
    }

    public static PersenterToView getPersenterToView(BasePresenter persenter) {
        return persenter.mPersenterToView;
    }
}
