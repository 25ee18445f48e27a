package com.galrafen.yun.presenter;

/**
 * Presenter of a fragment: BasePresenterFragment attaches it, drives the life cycle and detaches it, the same way
 * as an activity's.
 */
public abstract class BaseFragmentPersenter extends BaseActivityPersenter {
}
