/*
 * Lists the sizes of five kinds of cached data and lets the user clear each kind after a
 * confirmation. initCreat wires each row to onSingleClick and fills the right-hand labels from
 * disk, using helpers that fall back to "0.0MB" when anything throws. A row click opens
 * StandardKindTipsDialogFragment with the row's view id as the cache type; clearSure switches on
 * the same ids to delete the matching files and refresh that row's label. The log row does not
 * open the dialog while LogCatCollectUtil's logcat flag is on. Clearing local images or videos
 * also sends message 65567 on the bus to the MultimediaFragment entry.
 */
package com.galrafen.yun.ui.fragment;

import android.os.Message;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;

import com.aliyun.alink.linksdk.alcs.jsengine.AliyunRequestHelper;
import com.galrafen.yun.R;
import com.galrafen.yun.controller.LiveDataBusController;
import com.galrafen.yun.controller.UserInfoController;
import com.galrafen.yun.other.SeeApplication;
import com.galrafen.yun.ui.base.BaseFragment;
import com.galrafen.yun.ui.dialog.StandardKindTipsDialogFragment;
import com.galrafen.yun.util.CacheUtil;
import com.galrafen.yun.util.FileUtils;
import com.galrafen.yun.util.LogCatCollectUtil;
import com.galrafen.yun.util.ToastUtils;
import com.galrafen.yun.view.TitleView;

import java.io.File;

/**
 * 清理缓存
 */
public class CacheClearFragment extends BaseFragment {

    public static final String TAG = "CacheClearFragment";

    @BindView(R.id.clear_cache_layout_title)
    TitleView clearCacheLayoutTitle;

    @BindView(R.id.clear_cache_layout_im_cache)
    ConstraintLayout clearCacheLayoutImCache;
    @BindView(R.id.clear_cache_layout_im_cache_tv_right)
    TextView clearCacheLayoutImCacheTvRight;


    @BindView(R.id.clear_cache_layout_download_file)
    ConstraintLayout clearCacheLayoutDownloadFile;
    @BindView(R.id.clear_cache_layout_download_file_tv_right)
    TextView clearCacheLayoutDownloadFileTvRight;


    @BindView(R.id.clear_cache_layout_local_im_cache)
    ConstraintLayout clearCacheLayoutLocalImCache;
    @BindView(R.id.clear_cache_layout_local_im_cache_tv_right)
    TextView clearCacheLayoutLocalImCacheTvRight;


    @BindView(R.id.clear_cache_layout_local_video_cache)
    ConstraintLayout clearCacheLayoutLocalVideoCache;
    @BindView(R.id.clear_cache_layout_local_video_cache_tv_right)
    TextView clearCacheLayoutLocalVideoCacheTvRight;

    @BindView(R.id.clear_cache_layout_log_file)
    ConstraintLayout clearCacheLayoutLogFile;
    @BindView(R.id.clear_cache_layout_log_file_tv_right)
    TextView clearCacheLayoutLogFileTvRight;
    
    @Override
    public void onFastClick(View v) {

    }

    @Override
    public void onSingleClick(View v) {
        // The four storage rows open the dialog straight away; the log row is checked against the
        // logcat flag first.
        switch (v.getId()) {
            case R.id.clear_cache_layout_im_cache:
            case R.id.clear_cache_layout_download_file:
            case R.id.clear_cache_layout_local_im_cache:
            case R.id.clear_cache_layout_local_video_cache:
                CreatDialog(v.getId());
                break;
            case R.id.clear_cache_layout_log_file:
                // While logcat collection is on, only the turn_off_debug_mode toast appears and no
                // dialog opens.
                boolean logcatFlag = LogCatCollectUtil.getInstance().getLogcatFlag();
                if (logcatFlag) {
                    AliyunRequestHelper.showToast(mActivity, R.string.turn_off_debug_mode, ToastUtils.getToastUtils(), mActivity);
                }
                else {
                    CreatDialog(v.getId());
                }
                break;
        }

    }

    /**
     * Picks the prompt text from the row id; an id outside these five leaves sureText empty. The
     * id is passed on to the dialog with initContent, and clearSure switches on the same ids.
     */
    private void CreatDialog(int cacheType) {
        String sureText = "";
        if (cacheType == R.id.clear_cache_layout_im_cache) {
            sureText = mActivity.getString(R.string.clear_local_picture_cache);
        } else if (cacheType == R.id.clear_cache_layout_download_file) {
            sureText = mActivity.getString(R.string.clear_local_file_downloads);
        } else if (cacheType == R.id.clear_cache_layout_local_im_cache) {
            sureText = mActivity.getString(R.string.clear_local_pictures);
        } else if (cacheType == R.id.clear_cache_layout_local_video_cache) {
            sureText = mActivity.getString(R.string.clear_local_video);
        } else if (cacheType == R.id.clear_cache_layout_log_file) {
            sureText = mActivity.getString(R.string.clear_logcat_file);
        }

        StandardKindTipsDialogFragment standardKindTipsDialogFragment = new StandardKindTipsDialogFragment<>();
        standardKindTipsDialogFragment.initContent(sureText, cacheType);
        // Shown with the child fragment manager under a fixed tag.
        standardKindTipsDialogFragment.show(getChildManager(), "StandardKindTipsDialogFragment");
    }

    /**
     * Adds the bytes of image files in the user's uid folder to the bytes of image files in the
     * direct folder that pass the name filter, and formats the sum once. For example, 1048576 +
     * 2097152 gives 3145728 bytes handed to getFormatSize.
     */
    private String getImageCache() {
        String imCacheSize;
        try {
            // The user-id lookup for uidPath runs inside the try, so a failure there is turned
            // into "0.0MB".
            String uidPath = FileUtils.getFileStoragePathUid(UserInfoController.getInstance().getUserInfoBean().getUserId());
            long imageuid = CacheUtil.getFolderSize(new File(uidPath), CacheUtil.imageType());
            // The name filter is the user id, or "0" when no user info bean is present.
            long imagedirect = CacheUtil.getFolderSizeHasName(new File(FileUtils.getFileStoragePath4Direct()), CacheUtil.imageType(), UserInfoController.getInstance()
                    .getUserInfoBean() == null ? "0" : UserInfoController.getInstance().getUserInfoBean().getUserId());
            imCacheSize = CacheUtil.getFormatSize(imageuid + imagedirect);
        } catch (Exception e) {
            e.printStackTrace();
            imCacheSize = "0.0MB";
        }
        return imCacheSize;
    }

    /**
     * Same computation as getImageCache, with CacheUtil.videoType() as the file filter.
     */
    private String getVideoCache() {
        String imCacheSize;
        try {
            String uidPath = FileUtils.getFileStoragePathUid(UserInfoController.getInstance().getUserInfoBean().getUserId());
            long imageuid = CacheUtil.getFolderSize(new File(uidPath), CacheUtil.videoType());
            long imagedirect = CacheUtil.getFolderSizeHasName(new File(FileUtils.getFileStoragePath4Direct()), CacheUtil.videoType(), UserInfoController.getInstance()
                    .getUserInfoBean() == null ? "0" : UserInfoController.getInstance().getUserInfoBean().getUserId());
            imCacheSize = CacheUtil.getFormatSize(imageuid + imagedirect);
        } catch (Exception e) {
            e.printStackTrace();
            imCacheSize = "0.0MB";
        }
        return imCacheSize;
    }

    /**
     * Adds everything in the logcat folder to the txt files in the app files directory filtered by
     * "log"; any exception gives "0.0MB".
     */
    private String getLogcatCache() {
        String cacheSize;
        try {
            long imageuid = CacheUtil.getFolderSize(new File(FileUtils.getFileLogcat()));
            long imagedirect = CacheUtil.getFolderSizeHasName(SeeApplication.getMyApplication().getFilesDir(), CacheUtil.txtType(), "log");
            cacheSize = CacheUtil.getFormatSize(imageuid + imagedirect);
        } catch (Exception e) {
            e.printStackTrace();
            cacheSize = "0.0MB";
        }
        return cacheSize;
    }
    /**
     * For each row, deletes the files and then reads the size again from disk, so the label shows
     * what is left after deletion.
     */
    public void clearSure(int cacheType) {
        switch (cacheType){
            case R.id.clear_cache_layout_im_cache:
                // Glide empties its disk cache on a worker thread, so the size is read once that is done.
                CacheUtil.clearImageAllCache(mActivity, () -> clearCacheLayoutImCacheTvRight.setText(CacheUtil.getCacheSize(mActivity)));
                break;
            case R.id.clear_cache_layout_download_file:
                CacheUtil.deleteFolderFile(FileUtils.getFileStoragePathTemp(), "");
                String downloadCache = CacheUtil.getCacheSize(FileUtils.getFileStoragePathTemp(), "");
                clearCacheLayoutDownloadFileTvRight.setText(downloadCache);
                break;
            case R.id.clear_cache_layout_local_im_cache:
                // Local images are deleted from both the uid folder and the direct folder, the
                // latter with the user id or "0" as the name filter.
                CacheUtil.deleteFolderFile(FileUtils.getFileStoragePathUid( UserInfoController.getInstance()
                        .getUserInfoBean().getUserId()), CacheUtil.imageType());
                CacheUtil.deleteFolderFile(FileUtils.getFileStoragePath4Direct(),CacheUtil.imageType(),UserInfoController.getInstance()
                        .getUserInfoBean() == null ? "0" : UserInfoController.getInstance().getUserInfoBean().getUserId());

                // The refreshed label is read from the uid folder.
                String localImCache = CacheUtil.getCacheSize(FileUtils.getFileStoragePathUid( UserInfoController.getInstance()
                        .getUserInfoBean().getUserId()), CacheUtil.imageType());
                clearCacheLayoutLocalImCacheTvRight.setText(localImCache);
                // Message 65567 goes to the bus entry registered as MultimediaFragment once local
                // images are removed.
                LiveDataBusController.getInstance().sendBusMessage("MultimediaFragment",Message.obtain(null, 65567));
                break;
            case R.id.clear_cache_layout_local_video_cache:
                // Video deletion uses the ".mp4" filter in both the uid and the direct folder.
                CacheUtil.deleteFolderFile(FileUtils.getFileStoragePathUid( UserInfoController.getInstance()
                        .getUserInfoBean().getUserId()), ".mp4");
                CacheUtil.deleteFolderFile(FileUtils.getFileStoragePath4Direct(),".mp4",UserInfoController.getInstance()
                        .getUserInfoBean() == null ? "0" : UserInfoController.getInstance().getUserInfoBean().getUserId());

                String localVideoCache = CacheUtil.getCacheSize(FileUtils.getFileStoragePathUid( UserInfoController.getInstance()
                        .getUserInfoBean().getUserId()), ".mp4");
                // The same 65567 message is sent after local videos are removed.
                LiveDataBusController.getInstance().sendBusMessage("MultimediaFragment",Message.obtain(null, 65567));
                clearCacheLayoutLocalVideoCacheTvRight.setText(localVideoCache);
                break;
            case R.id.clear_cache_layout_log_file:
                // The log files are deleted through LogCatCollectUtil, then getLogcatCache
                // recomputes both log sources.
                LogCatCollectUtil.getInstance().clearLogcatFile();
                String logFileCache = getLogcatCache();
                clearCacheLayoutLogFileTvRight.setText(logFileCache);
                break;
        }
    }
    @Override
    public int getLayoutId() {
        return R.layout.cache_clear_layout;
    }

    @Override
    public void initCreat() {
        clearCacheLayoutTitle.initTitleView(R.mipmap.arrow_left, mActivity.getResources().getString(R.string.cache_clear), this);
        clearCacheLayoutTitle.setLayoutBg(R.color.white);
        clearCacheLayoutTitle.setTitleColor(R.color.font_base_color);

        // Each row routes to onSingleClick, where its view id selects the cache type.
        clearCacheLayoutImCache.setOnClickListener(this);
        clearCacheLayoutDownloadFile.setOnClickListener(this);
        clearCacheLayoutLocalImCache.setOnClickListener(this);
        clearCacheLayoutLocalVideoCache.setOnClickListener(this);
        clearCacheLayoutLogFile.setOnClickListener(this);

        // Every label is filled synchronously from disk while the view is created.
        String memoryCache = CacheUtil.getCacheSize(mActivity);
        clearCacheLayoutImCacheTvRight.setText(memoryCache);

        String localImCache = getImageCache();
        clearCacheLayoutLocalImCacheTvRight.setText(localImCache);

        String downloadCache = CacheUtil.getCacheSize(FileUtils.getFileStoragePathTemp(), "");
        clearCacheLayoutDownloadFileTvRight.setText(downloadCache);

        String localVideoCache = getVideoCache();
        clearCacheLayoutLocalVideoCacheTvRight.setText(localVideoCache);

        String imCache = CacheUtil.getCacheSize(mActivity);
        clearCacheLayoutImCacheTvRight.setText(imCache);

        String logFileCache = getLogcatCache();
        clearCacheLayoutLogFileTvRight.setText(logFileCache);
    }

    @Override
    public boolean handleMessage(Message msg) {
        // Returns false for every message; none is handled here.
        return false;
    }

    @Override
    public void leftClick() {
        // When flagLeftClick returns false, navigation is handed to the activity; super.leftClick
        // runs afterwards in both cases.
        if (! flagLeftClick()) {
            mActivity.onBackPressed();
        }
        super.leftClick();
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }
}
