/*
 * Gives the fragment a presenter made in onCreate, so it outlives a destroyed and recreated view,
 * and mirrors each life cycle step into it by first recording the step and then calling the
 * matching hook.
 */
package com.galrafen.yun.ui.base;

import android.os.Bundle;
import android.os.Message;

import androidx.annotation.Nullable;

import com.galrafen.yun.controller.LiveDataBusController;
import com.galrafen.yun.presenter.BasePresenter;
import com.galrafen.yun.presenter.PersenterToView;

/**
 * A BaseFragment with a presenter: creatPersenter() is called once, the presenter is attached to this view and
 * follows the fragment's life cycle; its messages arrive in handleMessage.
 */
public abstract class BasePresenterFragment<P extends BasePresenter> extends BaseFragment implements PersenterToView, LiveDataBusController.LiveDataBusCallBack {

    /**
     * Null when creatPersenter returns null; every hook checks for that.
     */
    public P mPersenter;

    public abstract P creatPersenter();

    @Override
    public boolean handleMessage(Message msg) {
        // By default no presenter message is treated as handled.
        return false;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mPersenter = creatPersenter();
        if (mPersenter != null) {
            mPersenter.attchView(this);
            // The status is set before the hook runs, so the hook already sees the new step.
            mPersenter.setLifeCycleStatus(BasePresenter.lifeCycle.onCreat);
            mPersenter.onCreat();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mPersenter != null) {
            mPersenter.setLifeCycleStatus(BasePresenter.lifeCycle.onResume);
            mPersenter.onResume();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mPersenter != null) {
            mPersenter.setLifeCycleStatus(BasePresenter.lifeCycle.onPause);
            mPersenter.onPause();
        }
    }

    @Override
    public void onDestroy() {
        // Torn down before super.onDestroy: the hook runs, pending messages are dropped, then the
        // view is detached.
        if (mPersenter != null) {
            mPersenter.setLifeCycleStatus(BasePresenter.lifeCycle.onDestory);
            mPersenter.onDestory();
            mPersenter.cleanAllMessage();
            mPersenter.deatchView();
        }
        super.onDestroy();
    }
}
