// Stand-in for the Aliyun RN container's cache holder (com.aliyun.alink.alirn.cache): hands out the bundle cache.
package com.aliyun.alink.alirn.cache;

public class CacheHolder {
    private final Cache cache = new Cache();

    public Cache getCache() {
        return cache;
    }
}
