/*
 * Provides one shared request front end that routes a Message either to a Request (request) or to
 * a YunRequest (requestAliyun). Each path has its own cancel methods, by callback alone or by
 * callback plus code. It also lends ParcelablePoolObject instances from a pool built with a limit
 * of 20 and takes them back.
 */
package com.galrafen.yun.request;

import android.os.Message;

import com.galrafen.yun.request.aliyun.YunRequest;
import com.galrafen.yun.request.location.HttpResultCallBack;
import com.galrafen.yun.request.location.Request;
import com.galrafen.yun.request.parcelabledata.ParcelableObjectFactory;
import com.galrafen.yun.request.parcelabledata.ParcelableObjectPool;
import com.galrafen.yun.request.parcelabledata.ParcelablePoolObject;

public class Model {

    /**
     * Passed to ParcelableObjectPool as its size limit.
     */
    private static final int MAX_BUNDLE_FACTORY_SIZE = 20;

    private ParcelableObjectPool mBundlePool = new ParcelableObjectPool(
            new ParcelableObjectFactory(), MAX_BUNDLE_FACTORY_SIZE);

    private Request mRequest = new Request();
    private final YunRequest yunRequest = new YunRequest();

    public void cancelHttp(HttpResultCallBack clazz) {
        mRequest.cancelHttp(clazz);
    }

    public void cancelHttpAliyun(HttpResultCallBack clazz) {
        yunRequest.cancelHttp(clazz);
    }

    public void request(Message msg) {
        mRequest.request(msg);
    }

    public void cancelHttp(HttpResultCallBack clazz, int httpCode) {
        mRequest.cancelHttp(clazz, httpCode);
    }

    public void cancelHttpAliyun(HttpResultCallBack clazz, int httpCode) {
        yunRequest.cancelHttp(clazz, httpCode);
    }

    public void request(Message msg, HttpResultCallBack callback) {
        mRequest.request(msg, callback);

    }

    public static Model model;

    /**
     * The first call creates the instance while holding the Model class lock, so concurrent first
     * calls cannot both construct one. Every later call returns the same object.
     */
    public static Model peekInstance() {
        synchronized (Model.class) {
            if (model == null) {
                model = new Model();
            }
        }

        return model;
    }

    /**
     * Pairs with getPoolObject: an object that newObject handed out goes back to the same pool
     * through freeObject.
     */
    public void freePoolObject(ParcelablePoolObject poolObject) {
        mBundlePool.freeObject(poolObject);
    }

    public ParcelablePoolObject getPoolObject() {
        return mBundlePool.newObject();
    }

    public void requestAliyun(Message msg, HttpResultCallBack callback) {
        yunRequest.request(msg, callback);
    }


}
