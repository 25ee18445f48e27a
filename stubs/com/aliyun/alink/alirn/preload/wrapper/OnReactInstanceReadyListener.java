// Stand-in for the Aliyun RN container's instance-ready callback (com.aliyun.alink.alirn.preload.wrapper).
package com.aliyun.alink.alirn.preload.wrapper;

public interface OnReactInstanceReadyListener {
    void onReady(ReactInstanceManagerWrapper wrapper);

    void onFailed(int errorCode, String errorMessage, Exception error);
}
