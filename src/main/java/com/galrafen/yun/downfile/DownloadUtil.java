/*
 * Starts a download by requesting the bean's link with a Range header from its mTempLenth offset,
 * e.g. 2048 gives "bytes=2048-", running the call on the IO scheduler and delivering results to
 * the bean, which is the observer, on the main thread.
 */
package com.galrafen.yun.downfile;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class DownloadUtil {

    public static void downFile(DownLoadBean downLoadBean, DownListener listener) {
        HttpDownService httpDownService = RetrofitDown.getInstence().getSrevice(downLoadBean, listener);

        httpDownService.downFile("bytes=" + downLoadBean.mTempLenth + "-", downLoadBean.mDownloadLink)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(downLoadBean);
    }
}
