// Stand-in for the Aliyun RN container's hot-load callback (com.aliyun.alink.sdk.alirn.HotLoadListener), the
// interface the container's HotLoader reports to.
package com.aliyun.alink.sdk.alirn;

public interface HotLoadListener {
    void onStart(String entryUrl);

    void onStart(String entryUrl, String targetPath);

    void onSuccess(String entryUrl);

    void onFailure(String entryUrl, String errorCode, Exception error);
}
