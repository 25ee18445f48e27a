package com.galrafen.yun.request.parcelabledata;

import java.util.LinkedList;

/**
 * Keeps up to maxSize freed objects for reuse; newObject takes one of them (or makes a new one)
 * and freeObject empties an object and keeps it.
 */
public class ParcelableObjectPool {

    private final ParcelableObjectFactory factory;
    private final int maxSize;
    private final LinkedList<ParcelablePoolObject> freeList = new LinkedList<>();

    public ParcelableObjectPool(ParcelableObjectFactory factory, int maxSize) {
        this.factory = factory;
        this.maxSize = maxSize;
    }

    public synchronized ParcelablePoolObject newObject() {
        ParcelablePoolObject object = freeList.poll();
        return object != null ? object : factory.creatObject();
    }

    public synchronized void freeObject(ParcelablePoolObject object) {
        if (object == null) return;
        object.clear();
        for (ParcelablePoolObject o : freeList) {
            if (o == object) return;
        }
        if (freeList.size() < maxSize) {
            freeList.add(object);
        }
    }
}
