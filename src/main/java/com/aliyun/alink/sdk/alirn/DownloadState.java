/*
 * Values that DownloadTask forwards to a listener's onStateChanged on the main thread.
 */
package com.aliyun.alink.sdk.alirn;

public enum DownloadState {
    Waiting,
    Downloading,
    Cancelled,
    Failed,
    Success
}
