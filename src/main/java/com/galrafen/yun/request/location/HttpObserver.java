/*
 * Base RxJava Observer for API calls that hands each value to next and each error to error, after
 * ApiException.whatException converts the error to text. Every Disposable from onSubscribe goes
 * into one CompositeDisposable, which is cleared right after next or error returns.
 */
package com.galrafen.yun.request.location;

import android.os.Message;

import io.reactivex.Observer;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * 功能描述：用于在Api接口回调对返回数据进行处理的基类
 **/
public abstract class HttpObserver<T> implements Observer<T> {

    public final CompositeDisposable disposables = new CompositeDisposable();
    public abstract void next(T t);

    public abstract void error(String e);

    public Message msg;

    public HttpObserver(Message msg) {
        this.msg = msg;
    }

    @Override
    public void onSubscribe(Disposable d) {
        disposables.add(d);
    }

    @Override
    public void onNext(T t) {
        next(t);
        // clear disposes the held subscriptions, so the stream stops after its first value has
        // been handled.
        disposables.clear();
    }

    @Override
    public void onError(Throwable e) {
        String message = ApiException.whatException(e);
        error(message);
        disposables.clear();
    }

    @Override
    public void onComplete() {

    }
}
