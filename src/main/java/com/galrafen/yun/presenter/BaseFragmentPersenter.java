package com.galrafen.yun.presenter;

/**
 * Presenter of a fragment: BasePresenterFragment attaches it, drives the life cycle and detaches it.
 */
public abstract class BaseFragmentPersenter extends BasePresenter {

    @Override
    public void onCreat() {
        setLifeCycleStatus(lifeCycle.onCreat);
    }

    @Override
    public void onResume() {
        setLifeCycleStatus(lifeCycle.onResume);
    }

    @Override
    public void onPause() {
        setLifeCycleStatus(lifeCycle.onPause);
    }

    @Override
    public void onDestory() {
        setLifeCycleStatus(lifeCycle.onDestory);
        cleanAllMessage();
        deatchView();
    }
}
