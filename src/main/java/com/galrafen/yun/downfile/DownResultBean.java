/*
 * Carries one download's reported status, target, progress and error to the screens. clear resets
 * every field to its default, so a pooled instance carries nothing over from its last use when
 * DownResultPool.freeObject hands it out again.
 */
package com.galrafen.yun.downfile;

/**
 * The state of a download as told to the screens (pooled by DownLoadController).
 */
public class DownResultBean {

    public int DownloadStatus;
    public String mDownloadLink;
    public String mFileWritePath;
    public String mFileName;
    public int mCurrentProgress;
    public String mError;
    public boolean isApk;
    public boolean isInstall;
    public boolean isShowProgress;
    public boolean isReturnStatusToView;

    public void clear() {
        DownloadStatus = 0;
        mDownloadLink = null;
        mFileWritePath = null;
        mFileName = null;
        mCurrentProgress = 0;
        mError = null;
        isApk = false;
        isInstall = false;
        isShowProgress = false;
        isReturnStatusToView = false;
    }
}
