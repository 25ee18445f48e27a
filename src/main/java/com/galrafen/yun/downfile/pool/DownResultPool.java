/*
 * Recycles DownResultBeans. newObject takes a freed bean, or has the factory make one when none is
 * free. freeObject clears a bean and keeps it while fewer than maxSize are held. Both methods are
 * synchronized, so the free list can be shared across threads.
 */
package com.galrafen.yun.downfile.pool;

import com.galrafen.yun.downfile.DownResultBean;

import java.util.LinkedList;

/**
 * Keeps up to maxSize freed DownResultBeans for reuse.
 */
public class DownResultPool {

    private final DownResultFactory factory;
    private final int maxSize;
    private final LinkedList<DownResultBean> freeList = new LinkedList<>();

    public DownResultPool(DownResultFactory factory, int maxSize) {
        this.factory = factory;
        this.maxSize = maxSize;
    }

    public synchronized DownResultBean newObject() {
        DownResultBean bean = freeList.poll();
        return bean != null ? bean : factory.creatObject();
    }

    public synchronized void freeObject(DownResultBean bean) {
        // A bean already in the list is skipped, so it can't be handed out twice.
        if (bean == null || freeList.contains(bean)) return;
        bean.clear();
        if (freeList.size() < maxSize) {
            freeList.add(bean);
        }
    }
}
