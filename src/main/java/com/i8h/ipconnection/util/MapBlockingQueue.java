package com.i8h.ipconnection.util;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.ReentrantLock;

/**
 * A bounded queue keyed by K: a key waits at most once. put blocks while the queue is full, take
 * blocks until an entry is there and hands out the oldest one.
 */
public class MapBlockingQueue<K, V> {
    private final LinkedHashMap<K, V> map = new LinkedHashMap<>();
    private final int capacity;
    private final ReentrantLock lock = new ReentrantLock();
    private final Condition notEmpty = lock.newCondition();
    private final Condition notFull = lock.newCondition();

    public MapBlockingQueue(int capacity) {
        this.capacity = capacity;
    }

    public V get(K key) {
        lock.lock();
        try {
            return map.get(key);
        } finally {
            lock.unlock();
        }
    }

    public void put(K key, V value) throws InterruptedException {
        lock.lockInterruptibly();
        try {
            while (map.size() >= capacity && !map.containsKey(key)) {
                notFull.await();
            }
            map.put(key, value);
            notEmpty.signal();
        } finally {
            lock.unlock();
        }
    }

    public V take() throws InterruptedException {
        lock.lockInterruptibly();
        try {
            while (map.isEmpty()) {
                notEmpty.await();
            }
            Iterator<Map.Entry<K, V>> iterator = map.entrySet().iterator();
            V value = iterator.next().getValue();
            iterator.remove();
            notFull.signal();
            return value;
        } finally {
            lock.unlock();
        }
    }
}
