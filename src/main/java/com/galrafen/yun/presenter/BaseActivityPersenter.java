package com.galrafen.yun.presenter;

/**
 * Presenter of an activity: BaseFragmentActivity attaches it, drives the life cycle and detaches it.
 */
public abstract class BaseActivityPersenter extends BasePresenter {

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
