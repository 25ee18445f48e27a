/*
 * Turns download requests into messages for one shared DownLoadManage and reacts to the status
 * results it reports back. The public downFile overloads build a DownLoadBean and send a request
 * message straight to the manager's handleMessage. Status messages come back through
 * handleMessage, which either forwards them to registered views or drives notifications locally.
 * Locally handled results can show progress notifications, show failure toasts and launch the
 * package installer. Result beans come from a fixed-size pool and return to it after each status
 * message.
 */
package com.galrafen.yun.controller;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import androidx.core.app.NotificationCompat;
import androidx.core.content.FileProvider;

import com.aliyun.alink.linksdk.securesigner.crypto.AndroidApiCompat;
import com.aliyun.iot.aep.sdk.framework.AApplication;
import com.galrafen.yun.R;
import com.galrafen.yun.downfile.DownLoadBean;
import com.galrafen.yun.downfile.DownLoadManage;
import com.galrafen.yun.downfile.DownResultBean;
import com.galrafen.yun.downfile.MD5Util;
import com.galrafen.yun.downfile.pool.DownResultFactory;
import com.galrafen.yun.downfile.pool.DownResultPool;
import com.galrafen.yun.other.SeeApplication;
import com.galrafen.yun.util.CommonUtils;
import com.galrafen.yun.util.ToastUtils;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public class DownLoadController extends BaseController implements LiveDataBusController.LiveDataBusCallBack {
    public static String TAG = DownLoadController.class.getSimpleName();
    /**
     * Created on the first getInstance call and reused after that.
     */
    private static DownLoadController mInstance;
    private NotificationManager notificationManager;
    private Integer downLoadLock = Integer.valueOf(1);
    /**
     * Next notification ID to hand out; it is reset to 0 whenever no notification is left in the
     * map.
     */
    private int NotificationMaxID = 1;
    /**
     * Keyed by download link; each Message holds the notification ID in what and its
     * NotificationCompat.Builder in obj, so requests with the same link share one notification.
     */
    private Map<String, Message> map = new HashMap<>();
    private final DownLoadManage downLoadManage = new DownLoadManage();

    /**
     * Capacity given to the DownResultPool for recycled result beans.
     */
    private static final int MAX_BUNDLE_FACTORY_SIZE = 20;

    private final DownResultPool downResultPool;

    /**
     * Variant for a Uri target: the temp length is always "0", so no partial file is measured. The
     * file name is the text after the last "/", e.g. "dir/app.apk" gives "app.apk"; with no "/" at
     * all, lastIndexOf returns -1 and the whole link is used.
     */
    private DownLoadBean creatDownLoadBean(String mDownloadLink, Uri mFileWritePathUri, boolean isApk, boolean isInstall, boolean isShowProgress, String md5, boolean isReturnStatusToView) {
        DownLoadBean downLoadBean = new DownLoadBean();
        downLoadBean.mFileName = mDownloadLink.substring(mDownloadLink.lastIndexOf("/") + 1);
        downLoadBean.mFileWritePathUri = mFileWritePathUri;
        downLoadBean.mDownloadLink = mDownloadLink;
        downLoadBean.mTempLenth = "0";
        downLoadBean.listener = this.downLoadManage;
        downLoadBean.isApk = isApk;
        downLoadBean.isInstall = isInstall;
        downLoadBean.isShowProgress = isShowProgress;
        downLoadBean.md5 = md5;
        downLoadBean.isReturnStatusToView = isReturnStatusToView;
        return downLoadBean;
    }

    /**
     * Runs chmod 644 as a separate process so the package installer can read the file; the call
     * does not wait for the process to finish, and an IOException is only printed.
     */
    private void setPermission(String filePath) {
        String[] command = {"chmod", "644", filePath};
        Runtime runtime = Runtime.getRuntime();
        try {
            runtime.exec(command);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
    /**
     * Plain Uri download: not an APK, no install, no progress notification and an empty md5.
     */
    public void downFile(String downloadLink,Uri  fileWritePathUri,boolean isReturnStatusToView) {
        downFile(downloadLink, fileWritePathUri, false, false, false, "",isReturnStatusToView);
    }
    private DownLoadBean creatDownLoadBean(String mDownloadLink, String mFileWritePath, boolean isApk, boolean isInstall, boolean isShowProgress, String md5, boolean isReturnStatusToView) {
        DownLoadBean downLoadBean = new DownLoadBean();
        downLoadBean.mFileName = mDownloadLink.substring(mDownloadLink.lastIndexOf("/") + 1);
        downLoadBean.mFileWritePath = mFileWritePath;
        downLoadBean.mDownloadLink = mDownloadLink;
        // Records the current length of the link's temp file under the target path, so the manager
        // knows how much data is already there.
        downLoadBean.mTempLenth = "" + CommonUtils.getTempFile(downLoadBean.mDownloadLink, downLoadBean.mFileWritePath).length();
        downLoadBean.listener = this.downLoadManage;
        downLoadBean.isApk = isApk;
        downLoadBean.isInstall = isInstall;
        downLoadBean.isShowProgress = isShowProgress;
        downLoadBean.md5 = md5;
        downLoadBean.isReturnStatusToView = isReturnStatusToView;
        return downLoadBean;
    }

    public void downFile(String downloadLink,Uri  fileWritePathUri, boolean isApk, boolean isInstall, boolean isShowProgress, String md5, boolean isReturnStatusToView) {
        // A null or empty link is ignored without any callback.
        if (!TextUtils.isEmpty(downloadLink)) {
            DownLoadBean downLoadBean = creatDownLoadBean(downloadLink, fileWritePathUri, isApk, isInstall, isShowProgress, md5, isReturnStatusToView);
            // 69634: queue a download request
            this.downLoadManage.handleMessage(Message.obtain((Handler) null, 69634, downLoadBean));
        }
    }


    /**
     * Plain path download with an empty md5, so results are handled by this controller rather than
     * forwarded.
     */
    public void downFile(String downloadLink, String fileWritePath) {
        downFile(downloadLink, fileWritePath, false, false, false);
    }
    public void downFile(String downloadLink, String fileWritePath, boolean isReturnStatusToView) {
        downFile(downloadLink, fileWritePath, false, false, false, "",isReturnStatusToView);
    }

    public void downFile(String downloadLink, String fileWritePath, boolean isApk, boolean isInstall, boolean isShowProgress) {
        downFile(downloadLink, fileWritePath, isApk, isInstall, isShowProgress, "",false);
    }

    /**
     * Path variant: skips the network when the target file already exists and its MD5 matches md5.
     */
    public void downFile(String downloadLink, String fileWritePath, boolean isApk, boolean isInstall, boolean isShowProgress, String md5, boolean isReturnStatusToView) {
        if (!TextUtils.isEmpty(downloadLink)) {
            DownLoadBean downLoadBean = creatDownLoadBean(downloadLink, fileWritePath, isApk, isInstall, isShowProgress, md5, isReturnStatusToView);
            File file = new File(downLoadBean.mFileWritePath);
            // A missing file or an MD5 mismatch queues a request. An existing file that matches is
            // not downloaded again and is only installed when isApk and isInstall are both set.
            if (!file.exists() || !downLoadBean.md5.equals(MD5Util.getFileMD5(file))) {
                this.downLoadManage.handleMessage(Message.obtain((Handler) null, 69634, downLoadBean));
            } else if (downLoadBean.isApk && downLoadBean.isInstall) {
                // A pooled result bean is filled with just the link, path and name, which is all
                // installAPK reads.
                DownResultBean downResultBean2 = DownLoadController.getInstance().getDownResultBean();
                downResultBean2.mDownloadLink = downLoadBean.mDownloadLink;
                downResultBean2.mFileWritePath = downLoadBean.mFileWritePath;
                downResultBean2.mFileName = downLoadBean.mFileName;
                installAPK(downResultBean2);
            }
        }
    }

    /**
     * Order matters: the manager and pool must exist and the channel must be created before the
     * bus registration lets status messages arrive.
     */
    public DownLoadController() {
        this.downLoadManage.onCreate();
        downResultPool = new DownResultPool(new DownResultFactory(), MAX_BUNDLE_FACTORY_SIZE);
        initNotificationManager();
        LiveDataBusController.getInstance().addRegister(TAG, this, null);
    }

    /**
     * Creates the notification only once per link. For example, the first link gets ID 1 and
     * NotificationMaxID becomes 2, so the second link gets ID 2.
     */
    private void creatNotificationBuilder(DownResultBean resultBean) {
        if (this.map.get(resultBean.mDownloadLink) == null) {
            int downloadMsg = this.NotificationMaxID;
            this.NotificationMaxID++;

            // The channel ID is TAG, matching the channel created in initNotificationManager on
            // API 26 and later.
            NotificationCompat.Builder builder = new NotificationCompat .Builder(AApplication.getInstance(), TAG);
            builder.setAutoCancel(true).setContentTitle(SeeApplication.getResourcesContext().getResources().getString(R.string.downloading) + resultBean.mFileName).setProgress(100, 0, false).setContentText(SeeApplication.getResourcesContext().getResources().getString(R.string.progress) + "0%").setSmallIcon(R.mipmap.ic_launcher);
            Message message = Message.obtain((Handler) null, downloadMsg, builder);
            this.map.put(resultBean.mDownloadLink, message);
            this.notificationManager.notify(message.what, builder.build());
        }
    }

    /**
     * Status codes as handled here: 16 starts, 17 finishes, 18 fails and 19 reports progress;
     * other codes are ignored.
     */
    private void disposeDownStatus(DownResultBean resultBean) {
        switch (resultBean.DownloadStatus) {
            case 16:
                if (resultBean.isShowProgress) {
                    creatNotificationBuilder(resultBean);
                    return;
                }
                return;
            case 17:
                // The instanceof check makes sure only entries made by creatNotificationBuilder
                // are cancelled.
                Message msg = this.map.get(resultBean.mDownloadLink);
                if (msg != null && (msg.obj instanceof NotificationCompat.Builder)) {
                    this.notificationManager.cancel(msg.what);
                    this.map.remove(resultBean.mDownloadLink);
                    // Restarts numbering when no download notification is left. After a reset the
                    // next ID is 0, not the initial 1.
                    if (this.map.size() == 0) {
                        this.NotificationMaxID = 0;
                    }
                }
                // Installation runs only for finished downloads flagged both as APK and for
                // install.
                if (resultBean.isApk && resultBean.isInstall) {
                    installAPK(resultBean);
                    return;
                }
                return;
            case 18:
                // The toast shows the file name and error whether or not a progress notification
                // exists.
                ToastUtils.getToastUtils().showToast(AApplication.getInstance(), SeeApplication.getResourcesContext().getResources().getString(R.string.file_download_failed) + ":" + (resultBean == null ? "" : resultBean.mFileName + "," + resultBean.mError));
                Message msg2 = this.map.get(resultBean.mDownloadLink);
                if (msg2 != null && (msg2.obj instanceof NotificationCompat.Builder)) {
                    this.notificationManager.cancel(msg2.what);
                    this.map.remove(resultBean.mDownloadLink);
                    if (this.map.size() == 0) {
                        this.NotificationMaxID = 0;
                        return;
                    }
                    return;
                }
                return;
            case 19:
                // mCurrentProgress is used as a percentage on a 0 to 100 bar; links without a
                // notification are skipped.
                if (resultBean.isShowProgress) {
                    Message msg3 = this.map.get(resultBean.mDownloadLink);
                    if (msg3 != null && (msg3.obj instanceof NotificationCompat.Builder)) {
                        NotificationCompat.Builder builder = (NotificationCompat.Builder) msg3.obj;
                        builder.setProgress(100, resultBean.mCurrentProgress, false);
                        builder.setContentText(SeeApplication.getResourcesContext().getResources().getString(R.string.file_download_progress) + ":" + resultBean.mCurrentProgress + "%");
                        this.notificationManager.notify(msg3.what, builder.build());
                    }
                }
                return;
            default:
                return;
        }
    }

    /**
     * Lazy creation is not guarded by a lock.
     */
    public static DownLoadController getInstance() {
        if (mInstance == null) {
            mInstance = new DownLoadController();
        }
        return mInstance;
    }

    /**
     * Channels exist only from API 26; older versions post notifications without one.
     */
    private void initNotificationManager() {
        this.notificationManager = (NotificationManager) AApplication.getInstance().getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= 26) {
            // A low-importance channel with no lights, vibration, badge or sound that does not
            // bypass Do Not Disturb and still shows on the lock screen.
            NotificationChannel notificationChannel = AndroidApiCompat.newLowImportanceChannel(this.TAG, AApplication.getInstance().getPackageName());
            AndroidApiCompat.disableLights(notificationChannel);
            AndroidApiCompat.disableVibration(notificationChannel);
            AndroidApiCompat.clearVibrationPattern(notificationChannel);
            AndroidApiCompat.hideBadge(notificationChannel);
            AndroidApiCompat.disableSound(notificationChannel);
            AndroidApiCompat.disallowBypassDnd(notificationChannel);
            AndroidApiCompat.showOnLockscreen(notificationChannel);
            this.notificationManager.createNotificationChannel(notificationChannel);
        }
    }

    /**
     * Any exception while building or starting the install intent is turned into a toast.
     */
    private void installAPK(DownResultBean resultBean) {
        try {
            setPermission(resultBean.mFileWritePath);
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_VIEW);
            // FLAG_ACTIVITY_NEW_TASK is needed because the activity is started from the
            // application context, not from an activity.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

            Uri uri;
            if (Build.VERSION.SDK_INT >= 24) {
                File file = new File(resultBean.mFileWritePath);
                uri = FileProvider.getUriForFile(AApplication.getInstance(),
                        AApplication.getInstance().getPackageName() + ".fileprovider", file);
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            } else {
                uri = Uri.fromFile(new File(resultBean.mFileWritePath));
            }

            // The APK MIME type makes the system resolve the intent to the package installer.
            intent.setDataAndType(uri, "application/vnd.android.package-archive");
            AApplication.getInstance().startActivity(intent);
        } catch (Exception e) {
            ToastUtils.getToastUtils().showToast(
                    SeeApplication.getMyApplication(),
                    SeeApplication.getResourcesContext().getResources().getString(R.string.app_installation_failed));
        }
    }

    /**
     * Asks the manager to stop every queued and running download.
     */
    public void cancleAllDownFile() {
        // 69636: cancel every download
        this.downLoadManage.handleMessage(Message.obtain((Handler) null, 69636));
    }

    /**
     * Cancels downloads by link; an empty link is ignored.
     */
    public void cancleDownFile(String downloadLink) {
        if (!TextUtils.isEmpty(downloadLink)) {
            // 69635: cancel the download of this link
            this.downLoadManage.handleMessage(Message.obtain((Handler) null, 69635, downloadLink));
        }
    }

    /**
     * Synchronized on the controller so pool access from different threads does not interleave.
     */
    public synchronized void freeDownResultBean(DownResultBean downResultBean) {
        downResultPool.freeObject(downResultBean);
    }

    /**
     * Returns a recycled or new bean from the pool; the caller must set every field it relies on.
     */
    public synchronized DownResultBean getDownResultBean() {
        return downResultPool.newObject();
    }

    /**
     * Bus callback: only messages with what 69637 and a DownResultBean in obj are handled. The
     * method always returns false.
     */
    @Override
    public boolean handleMessage(Message message) {
        // 69637: download status reported by DownLoadManage
        if (message.what == 69637) {
            DownResultBean resultBean = (DownResultBean) message.obj;
            // Results flagged for the view go through dispenseMessage; the rest update
            // notifications, toasts and installs here.
            if (resultBean.isReturnStatusToView) {
                dispenseMessage(message);
            } else {
                disposeDownStatus(resultBean);
            }
            // The bean goes back to the pool right after dispatch, so any receiver must copy what
            // it needs during the call, because a later getDownResultBean may hand out the same
            // object.
            freeDownResultBean(((DownResultBean) message.obj));
        }
        return false;
    }
}
