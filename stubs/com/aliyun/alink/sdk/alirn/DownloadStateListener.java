// Stand-in for the Aliyun RN container's download callback (com.aliyun.alink.sdk.alirn.DownloadStateListener), the
// interface DownloadExecutor and DownloadTask report to.
package com.aliyun.alink.sdk.alirn;

public interface DownloadStateListener {
    void onStateChanged(DownloadState state);
}
