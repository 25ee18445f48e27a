// Stand-in for the Aliyun RN container's bundle-cache callback (com.aliyun.alink.alirn.cache).
package com.aliyun.alink.alirn.cache;

public interface CacheCallback {
    void onFileReady(String resKey);
}
