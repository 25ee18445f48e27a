package com.galrafen.yun.viewmodel;

import androidx.lifecycle.ViewModel;

import com.galrafen.yun.request.Model;
import com.galrafen.yun.request.location.HttpResultCallBack;

/**
 * View model of a BaseViewModelFragment. The fragment calls clearDataFor0nDestroyView when its view goes.
 */
public abstract class BaseFragmentViewModel extends ViewModel {

    /**
     * Drops the data the view showed; the fragment's view is being destroyed.
     */
    public void clearDataFor0nDestroyView() {
    }

    /**
     * Cancels the local and Aliyun requests this view model is still waiting for, so no reply reaches a closed screen.
     */
    public void cancleHttp() {
        if (this instanceof HttpResultCallBack) {
            Model.peekInstance().cancelHttp((HttpResultCallBack) this);
            Model.peekInstance().cancelHttpAliyun((HttpResultCallBack) this);
        }
    }

    @Override
    protected void onCleared() {
        cancleHttp();
        super.onCleared();
    }
}
