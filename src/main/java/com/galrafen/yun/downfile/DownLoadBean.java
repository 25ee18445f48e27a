package com.galrafen.yun.downfile;

import android.net.Uri;

import com.galrafen.yun.request.location.ApiException;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import okhttp3.ResponseBody;

/**
 * One download and the observer of its HTTP reply: the reply body is handed to listener.start,
 * which writes it on an I/O thread, and a failure to listener.error.
 */
public class DownLoadBean implements Observer<ResponseBody> {

    public String mDownloadLink;
    public String mFileWritePath;
    public Uri mFileWritePathUri;
    public String mFileName;
    /** Bytes already on disk, resumed from with a Range header. */
    public String mTempLenth = "0";
    public String md5;
    public boolean isApk;
    public boolean isInstall;
    public boolean isShowProgress;
    public boolean isReturnStatusToView;
    public DownListener listener;
    public Disposable mDisposable;

    @Override
    public void onSubscribe(Disposable d) {
        mDisposable = d;
    }

    @Override
    public void onNext(final ResponseBody body) {
        if (listener == null) return;
        // The body is read and written off the main thread; the listener posts its end there.
        Schedulers.io().scheduleDirect(new Runnable() {
            @Override
            public void run() {
                listener.start(DownLoadBean.this, body);
            }
        });
    }

    @Override
    public void onError(Throwable e) {
        if (listener != null) {
            listener.error(this, ApiException.whatException(e));
        }
    }

    @Override
    public void onComplete() {
    }
}
