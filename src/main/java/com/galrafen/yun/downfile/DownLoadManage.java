/*
 * Runs file downloads requested over the LiveData bus and reports their progress back on it. A
 * start message for a link that is already active is answered with a toast; otherwise the bean is
 * stored in map and handed to DownloadUtil. When start is called with the response body, the body
 * is copied to disk with a progress report after each chunk, and the outcome is posted to the main
 * thread, where completed checks the optional MD5 and error reports failure. Every status goes out
 * as message 69637 on the DownLoadController channel, filled into the result bean obtained from
 * DownLoadController.
 */
package com.galrafen.yun.downfile;

import android.annotation.SuppressLint;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import com.aliyun.alink.linksdk.alcs.jsengine.AliyunRequestHelper;
import com.aliyun.iot.aep.sdk.framework.AApplication;
import com.galrafen.yun.R;
import com.galrafen.yun.controller.AppHelper;
import com.galrafen.yun.controller.DownLoadController;
import com.galrafen.yun.controller.LiveDataBusController;
import com.galrafen.yun.other.SeeApplication;
import com.galrafen.yun.util.CommonUtils;
import com.galrafen.yun.util.ToastUtils;

import java.io.File;
import java.io.OutputStream;
import java.io.RandomAccessFile;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import okhttp3.ResponseBody;

public class DownLoadManage implements DownListener, LiveDataBusController.LiveDataBusCallBack {

    /**
     * Active downloads keyed by link; an entry lives from the start message until completed, error
     * or a cancel removes it, which is what lets the same link be requested again.
     */
    private Map<String, DownLoadBean> map = new HashMap<>();
    public static final String TAG = "DownLoadManage";
    public static final int DOWNLOAD_STATUS_START = 0x10;
    public static final int DOWNLOAD_STATUS_COMPLETED = 0x11;
    public static final int DOWNLOAD_STATUS_ERROR = 0x12;
    public static final int DOWNLOAD_STATUS_PROGRESS = 0x13;
    public DownResultBean mDownResultBean;

    @SuppressLint("DefaultLocale")
    private void writeFileToDisk(final DownLoadBean download, ResponseBody body, Uri uri) throws Exception {
        // contentLength is -1 when the length is unknown; update then reports progress 0 because
        // it requires a positive total.
        long totalLenth = body.contentLength();
        OutputStream os2=AApplication.getInstance().getContentResolver().openOutputStream(uri);
        try {
            byte[] data = new byte[1024 * 40]; //40k
            int len = 0;
            long downLenth = 0;
            while (true) {
                // Each 40 KB chunk waits at least 10 ms, so this loop moves at most about 4 MB per
                // second.
                Thread.sleep(10);
                len = body.byteStream().read(data);
                if (len == -1) {
                    break;
                }
                os2.write(data, 0, len);
                downLenth += len;
                // Reports running bytes against the body length, e.g. 120 KB of 480 KB gives
                // progress 25.
                update(download, totalLenth, downLenth); //更新进度条
            }
        } finally {
            os2.close();
            body.close();
        }
    }

    @Override
    public void completed(DownLoadBean download) {
        // Removing the link first lets a new request for the same link be accepted as soon as this
        // result goes out.
        map.remove(download.mDownloadLink);
        DownResultBean downResultBean = DownLoadController.getInstance().getDownResultBean();
        downResultBean.DownloadStatus = DOWNLOAD_STATUS_COMPLETED;
        downResultBean.mDownloadLink = download.mDownloadLink;
        downResultBean.mFileWritePath = download.mFileWritePath;
        downResultBean.mFileName = download.mFileName;
        downResultBean.isApk = download.isApk;
        downResultBean.isInstall = download.isInstall;
        downResultBean.isShowProgress = download.isShowProgress;
        downResultBean.isReturnStatusToView = download.isReturnStatusToView;
        // Verification runs only when an expected hash was supplied; the comparison is case
        // sensitive against the uppercase hex that getFileMD5 returns.
        if (!TextUtils.isEmpty(download.md5)) {
            String fileMD5 = MD5Util.getFileMD5(download.mFileWritePath);
            if (!download.md5.equals(fileMD5)) {//校验下载文件的MD5
                downResultBean.DownloadStatus = DOWNLOAD_STATUS_ERROR;
                downResultBean.mError = AliyunRequestHelper.getString(R.string.MD5_error);
            }
        }
        LiveDataBusController.getInstance().sendBusMessage(DownLoadController.TAG, Message.obtain(null, 69637, downResultBean));
    }

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case 69634://开启下载
                // Duplicate detection is by link only, so two beans with the same link but
                // different targets count as one download.
                if (map.get(((DownLoadBean)msg.obj).mDownloadLink) == null) {
                    map.put(((DownLoadBean)msg.obj).mDownloadLink,((DownLoadBean)msg.obj));
                    DownFile((DownLoadBean)msg.obj);
                }else {
                    AppHelper.showToastResource(R.string.file_downloading, ToastUtils.getToastUtils(), AApplication.getInstance());
                }
                break;
            case 69635://取消某一个下载
                // The cancel message carries the link string itself as obj, not a bean; only an
                // entry with a disposable is disposed and reported as cancelled, otherwise it is
                // just dropped from map.
                DownLoadBean remove = map.remove(msg.obj);
                if (remove != null && remove.mDisposable != null) {
                    remove.mDisposable.dispose();
                    error(remove, SeeApplication.getResourcesContext().getResources().getString(R.string.file_download_cancle));
                    AppHelper.showToastResource(R.string.file_download_cancle, ToastUtils.getToastUtils(), AApplication.getInstance());
                }
                break;
            case 69636:
                // Message 69636 cancels every active download.
                cancleAllDown();
                break;
        }
        return false;
    }

    @SuppressLint("DefaultLocale")
    private void writeFileToDisk(DownLoadBean download, ResponseBody body, String url) throws Exception {
        //注意文件名、后缀名
        long totalLenth = body.contentLength() ;

        File file = new File(url);
        if (!file.getParentFile().exists()) {
            file.getParentFile().mkdirs();
        }

        byte[] data = new byte[1024 * 40]; //40k
        int len = 0;
        // Mode "rwd" writes file content through to storage on each write.
        RandomAccessFile os = new RandomAccessFile(file, "rwd");
        try {
            //从已有文件的末尾继续写入
            long currentLength = file.length();
            // Appending at the existing length resumes a partial file, and progress adds that
            // length to both counts: with 1 MB on disk and a 3 MB body, 2 MB received reports
            // (2+1)/(3+1) = 75.
            os.seek(currentLength);
            long downLenth = 0;
            while (true) {
                Thread.sleep(10);
                len = body.byteStream().read(data);
                if (len == -1) {
                    break;
                }
                os.write(data, 0, len);
                downLenth += len;
                update(download, totalLenth + currentLength, downLenth + currentLength); //更新进度条
            }
        } finally {
            os.close();
            body.close();
        }
    }

    private void DownFile(DownLoadBean download) {
        // The listener comes from the bean, so network callbacks go to whatever the caller stored
        // there, not necessarily this manager.
        DownloadUtil.downFile(download, download.listener);
    }

    //保存下载内容，完成或失败后在主线程回调
    private void saveFile(final DownLoadBean download, ResponseBody body, String mRealLink, String savePath) {
        File newfile = null;
        // An APK is written to a temporary file from CommonUtils and only renamed to savePath
        // after the write succeeds.
        if (download.isApk) {
            //如果是apk 从临时文件夹获取
            newfile = CommonUtils.getTempFile(mRealLink, savePath);
        } else {
            //如果不是apk 直接写入指定的文件
            if (!TextUtils.isEmpty(download.mFileWritePath)) {
                newfile = new File(download.mFileWritePath);
            }
        }
        try {
            // A content Uri takes precedence over the file path; the Uri overload opens a new
            // output stream and has no resume offset.
            if (download.mFileWritePathUri != null) {
                writeFileToDisk(download, body, download.mFileWritePathUri);
            } else {
                writeFileToDisk(download, body, newfile.getAbsolutePath());
            }
        } catch (Exception e) {
            e.printStackTrace();
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    String errorStr =  SeeApplication.getResourcesContext().getResources().getString(R.string.file_download_failed);
                    error(download, errorStr);
                }
            });
            return;
        }
        if (download.isApk) {
            //如果是apk 写入的是临时文件 下载结束后改名为目标文件
            final boolean result = newfile.renameTo(new File(savePath));
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    if (result) {
                        completed(download); //完成
                    } else {
                        String errorStr =  SeeApplication.getResourcesContext().getResources().getString(R.string.file_download_failed);
                        error(download, errorStr);
                    }
                }
            });
        }else {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    completed(download); //完成
                }
            });
        }

    }

    public void cancleAllDown() {
        // Removing through the iterator avoids a ConcurrentModificationException; error's own
        // map.remove then finds nothing left.
        for (Iterator<Map.Entry<String, DownLoadBean>> it = map.entrySet().iterator(); it.hasNext(); ) {
            Map.Entry<String, DownLoadBean> item = it.next();
            it.remove();
            if (item.getValue().mDisposable != null) {
                item.getValue().mDisposable.dispose();
                error(item.getValue(), SeeApplication.getResourcesContext().getResources().getString(R.string.file_download_cancle));
            }
        }
    }

    @Override
    public void error(DownLoadBean download, String error) {
        // Error results carry the link, path, name and message but not the isApk and isInstall
        // flags that completed copies.
        map.remove(download.mDownloadLink);
        DownResultBean downResultBean = DownLoadController.getInstance().getDownResultBean();
        downResultBean.DownloadStatus = DOWNLOAD_STATUS_ERROR;
        downResultBean.mDownloadLink = download.mDownloadLink;
        downResultBean.mFileWritePath = download.mFileWritePath;
        downResultBean.mFileName = download.mFileName;
        downResultBean.isShowProgress = download.isShowProgress;
        downResultBean.mError = error;
        downResultBean.isReturnStatusToView = download.isReturnStatusToView;
        LiveDataBusController.getInstance().sendBusMessage(DownLoadController.TAG, Message.obtain(null, 69637, downResultBean));
    }

    public void onCreate() {
        // Registers under TAG so handleMessage receives the start (69634), cancel-one (69635) and
        // cancel-all (69636) messages.
        LiveDataBusController.getInstance().addRegister(TAG, this, null);
    }

    public void onDestroy() {
        // Every active download is disposed and reported as cancelled before this manager stops
        // receiving bus messages.
        cancleAllDown();
        LiveDataBusController.getInstance().removeRegister(TAG, this, null);
    }

    @Override
    public void start(DownLoadBean download, ResponseBody body) {
        // After the start status is sent, saveFile runs on whatever thread called start and blocks
        // it until the body is fully written; only the final result is posted to the main thread.
        DownResultBean downResultBean = DownLoadController.getInstance().getDownResultBean();
        downResultBean.DownloadStatus = DOWNLOAD_STATUS_START;
        downResultBean.mDownloadLink = download.mDownloadLink;
        downResultBean.mFileWritePath = download.mFileWritePath;
        downResultBean.mFileName = download.mFileName;
        downResultBean.isShowProgress = download.isShowProgress;
        downResultBean.isReturnStatusToView = download.isReturnStatusToView;
        LiveDataBusController.getInstance().sendBusMessage(DownLoadController.TAG, Message.obtain(null, 69637, downResultBean));
        saveFile(download, body, download.mDownloadLink, download.mFileWritePath);
    }

    @Override
    public void update(DownLoadBean download, long totalLenth, long downLenth) {
        DownResultBean downResultBean = DownLoadController.getInstance().getDownResultBean();
        downResultBean.DownloadStatus = DOWNLOAD_STATUS_PROGRESS;
        downResultBean.mDownloadLink = download.mDownloadLink;
        downResultBean.mFileWritePath = download.mFileWritePath;
        downResultBean.mFileName = download.mFileName;
        // The cast truncates, so 1023 of 1024 bytes gives 99.9 and reports 99; 100 appears only
        // once every byte is counted.
        downResultBean.mCurrentProgress = totalLenth > 0 ? (int) ((double) downLenth / totalLenth * 100.0) : 0;
        downResultBean.isShowProgress = download.isShowProgress;
        downResultBean.isReturnStatusToView = download.isReturnStatusToView;
        LiveDataBusController.getInstance().sendBusMessage(DownLoadController.TAG, Message.obtain(null, 69637, downResultBean));
    }
}
