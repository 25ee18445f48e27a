// Stand-in for the Aliyun RN container's download callback with progress
// (com.aliyun.alink.sdk.alirn.DownloadProgressListener): bytes written so far and the total (-1 when unknown).
package com.aliyun.alink.sdk.alirn;

public interface DownloadProgressListener extends DownloadStateListener {
    void onProgress(int written, int total);
}
