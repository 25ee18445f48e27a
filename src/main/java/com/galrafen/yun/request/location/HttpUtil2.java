/*
 * Runs each request message through one shared instance that holds a RequestApi and a map from
 * every in-flight observer to its Message. httpHelp asks the API for an Observable matching the
 * message, registers the observer, then subscribes it; with no Observable it reports an error at
 * once. Cancelling finds entries by their observer's callback, disposes their subscriptions,
 * detaches the callback and drops the entry, while finished observers drop themselves through
 * removeMsg.
 */
package com.galrafen.yun.request.location;

import android.os.Message;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class HttpUtil2 {
    public static HttpUtil2 htp;
    public static RequestApi api;
    public HashMap<MyObservable, Message> httpMap = new HashMap<>();

    /**
     * The first call creates the instance; later calls reuse it, and api is created separately if
     * still null.
     */
    public static HttpUtil2 getIntance() {
        if (htp == null) {
            htp = new HttpUtil2();
        }
        if (api == null) {
            api = new RequestApi();
        }
        return htp;
    }

    public void httpHelp(Message msg, MyObservable observer) {
        Observable observable = api.getObservable(msg);
        if (observable != null) {
            // Registering before subscribing lets cancelHttp find the observer while its work is
            // still running.
            httpMap.put(observer, msg);
            // The request runs on the IO scheduler, and results reach the observer on the Android
            // main thread.
            observable.subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(observer);
        } else {
            observer.formatErrorMsg(msg, "未知请求错误");
            // Delivers the error through the observer's own message, with no map entry to clear.
            observer.callBack(observer.msg);
        }
    }

    public void cancelHttp(HttpResultCallBack callBack) {
        if (callBack == null) return;
        Iterator<Map.Entry<MyObservable, Message>> iterator = httpMap.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry<MyObservable, Message> map = iterator.next();
            if (callBack.equals(map.getKey().callBack)) {
                // disposet发现有时候无法立即清除订阅 导致回调执行 这里主动置空回调func 
                map.getKey().mComDis.clear();
                // With callBack null, a late event reaching MyObservable.callBack skips delivery
                // but still frees the pool object.
                map.getKey().callBack = null;
                iterator.remove();
            }
        }
    }

    public void cancelHttp(HttpResultCallBack callBack, int what) {
        // A null callback or a non-positive what cancels nothing.
        if (callBack == null || what <= 0) return;
        Iterator<Map.Entry<MyObservable, Message>> iterator = httpMap.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry<MyObservable, Message> map = iterator.next();
            if (callBack.equals(map.getKey().callBack) && what == map.getKey().msg.what) {
                // only the first matching request is cancelled
                map.getKey().mComDis.clear();
                map.getKey().callBack = null;
                iterator.remove();
                return;
            }
        }
    }

    public void removeMsg(MyObservable obs) {
        httpMap.remove(obs);
    }

}
