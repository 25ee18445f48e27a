package com.galrafen.yun.request.parcelabledata;

/**
 * Makes the objects of a ParcelableObjectPool.
 */
public class ParcelableObjectFactory {

    public ParcelablePoolObject creatObject() {
        return new ParcelablePoolObject();
    }
}
