/*
 * Shows a two-column grid of either pictures or videos, filtered by a MediaFileFilterBean, and
 * lets the user select items to share, save to the gallery or delete. A nowFileType of 0 means
 * pictures and any other value means videos. init wires the binding, adapter and grid, then
 * initData loads the matching list from the view model into the adapter. Selection changes come
 * back from the adapter through changeTextSelectOrNo, which updates the two observable fields
 * bound to the layout. Deletion goes through a confirmation dialog hosted in the fl container, and
 * its confirm callback selectTrue deletes the files, reloads the list, updates the empty-state
 * fragment in fl2 and posts a bus message.
 */
package com.galrafen.yun.ui.fragment2;

import android.os.Build;
import android.os.Message;
import android.text.SpannableString;
import android.view.View;

import androidx.databinding.ObservableField;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.recyclerview.widget.GridLayoutManager;

import com.aliyun.alink.linksdk.alcs.jsengine.AliyunRequestHelper;
import com.galrafen.yun.R;
import com.galrafen.yun.adapter.MultimediaFileDetailsAllAdapter;
import com.galrafen.yun.bean.MediaFileBean;
import com.galrafen.yun.bean.MediaFileFilterBean;
import com.galrafen.yun.bean.MediaFileNewBean;
import com.galrafen.yun.controller.LiveDataBusController;
import com.galrafen.yun.databinding.MultimediaFileDetailsAllLayoutBinding;
import com.galrafen.yun.ui.dialog.ContextDialogFragment;
import com.galrafen.yun.util.CacheUtil;
import com.galrafen.yun.util.FileAndroidQUtil;
import com.galrafen.yun.util.ShareFileUtils;
import com.galrafen.yun.util.SpanUtil;
import com.galrafen.yun.util.ToastUtils;
import com.galrafen.yun.view.TitleViewForStandard;
import com.galrafen.yun.viewmodel.MultimediaFileDetailsAllViewModel;

import java.io.File;
import java.util.List;

/**
 * TitleClick lets the title bar report clicks to this fragment, and ContextDialogFragment.Click
 * delivers the delete confirmation to selectTrue.
 */
public class MultimediaFileDetailsAllFragment extends BaseViewModelFragment<MultimediaFileDetailsAllViewModel, MultimediaFileDetailsAllLayoutBinding> implements TitleViewForStandard.TitleClick, ContextDialogFragment.Click {

    private MultimediaFileDetailsAllAdapter multimediaFileDetailsAllAdapter;
    private List<MediaFileBean> picList;
    private List<MediaFileBean> videoList;
    /**
     * Bound to the layout and kept in step with the adapter's selection by changeTextSelectOrNo.
     */
    private ObservableField<Boolean> selectAll;
    /**
     * Holds the "selected/total" counter text, or an empty string when nothing is selected.
     */
    private ObservableField<SpannableString> selectTotal;
    public static final String TAG = "MultimediaFileDetailsAllFragment";
    /**
     * 0 selects pictures and any other value selects videos, though the share and download limits
     * test for 1 explicitly.
     */
    private int nowFileType = 0;

    @Override
    public int getLayoutId() {
        return R.layout.multimedia_file_details_all_layout;
    }

    @Override
    public Class<MultimediaFileDetailsAllViewModel> getModelClass() {
        return MultimediaFileDetailsAllViewModel.class;
    }

    @Override
    public ViewModelStoreOwner getViewModelStoreOwner() {
        return this;
    }

    @Override
    public void init() {
        // Starts as FALSE rather than null because onSingleClick unboxes selectAll.get() directly.
        selectAll = new ObservableField<>(Boolean.FALSE);
        selectTotal = new ObservableField<>(new SpannableString(""));
        getViewDataBinding().setSelectAll(selectAll);
        getViewDataBinding().setSelectTotal(selectTotal);
        getViewDataBinding().title.setInit(mActivity.getResources().getString(R.string.compile), this);
        // The fragment itself listens for clicks on the bottom action bar, and onSingleClick
        // dispatches them by view id.
        getViewDataBinding().selectCl.setOnClickListener(this);
        getViewDataBinding().selectTotalTv.setOnClickListener(this);
        getViewDataBinding().shareCl.setOnClickListener(this);
        getViewDataBinding().deletCl.setOnClickListener(this);
        getViewDataBinding().downCl.setOnClickListener(this);

        multimediaFileDetailsAllAdapter = new MultimediaFileDetailsAllAdapter();
        // Taps and long presses are ignored here, and only selection changes refresh the counter
        // and the select-all state.
        multimediaFileDetailsAllAdapter.setClick(new MultimediaFileDetailsAllAdapter.MediaFileAdapterLongClick() {
            @Override
            public void adapterLongClick() {
            }

            @Override
            public void adapeterClick(MediaFileBean bean, int position) {

            }

            @Override
            public void selsectChange() {
                changeTextSelectOrNo();
            }
        });
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mActivity, 2);
        // Title rows span the full width of the grid
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // Title rows take both columns and items take one. A failed lookup, such as a
                // position outside the current list, leaves bean null and falls back to one
                // column. For example, the list [title, pic, pic, title, pic] gives spans 2, 1, 1,
                // 2, 1, so each title starts a new full-width row.
                MediaFileBean bean = null;
                try {
                    if (nowFileType == 0) {
                        bean = multimediaFileDetailsAllAdapter.getList().get(position);
                    } else {
                        bean = multimediaFileDetailsAllAdapter.getList().get(position);
                    }
                } catch (Exception e) {
                }
                if (bean == null) {
                    return 1;
                }
                if (bean.isTitle()) {
                    return 2;
                } else {
                    return 1;
                }
            }
        });
        getViewDataBinding().rv.setLayoutManager(gridLayoutManager);
        multimediaFileDetailsAllAdapter.setType(1);
        getViewDataBinding().rv.setAdapter(multimediaFileDetailsAllAdapter);
        // Uses whatever nowFileType and fileFilterBean were set before init ran.
        initData();
    }

    public void initData(){
        if (nowFileType == 0){
            initPicData();
        }else {
            initVideoData();
        }
    }

    /**
     * Passed unchanged to the view model and still null until setFileFilterBean is called.
     */
    MediaFileFilterBean fileFilterBean;

    private void initPicData() {
        // Skips the load while the view model is absent, which leaves the adapter showing its
        // previous data.
        if (baseViewModel == null) return;
        picList = baseViewModel.getPicList(fileFilterBean);
        multimediaFileDetailsAllAdapter.setData(picList);
        multimediaFileDetailsAllAdapter.notifyDataSetChanged();
    }

    private void initVideoData() {
        if (baseViewModel == null) return;
        videoList = baseViewModel.getVideoList(fileFilterBean);
        multimediaFileDetailsAllAdapter.setData(videoList);
        multimediaFileDetailsAllAdapter.notifyDataSetChanged();
    }


    @Override
    public void onFastClick(View v) {

    }

    @Override
    public void onSingleClick(View v) {
        switch (v.getId()) {
            case R.id.selectCl:
                // selectAll mirrors the last changeTextSelectOrNo result, so this button toggles
                // between selecting everything and clearing the selection.
                if (selectAll.get()) {
                    multimediaFileDetailsAllAdapter.setSelectAllNo();
                } else {
                    multimediaFileDetailsAllAdapter.setSelectAll();
                }
                changeTextSelectOrNo();
                break;
            case R.id.shareCl:
                shareFile();
                break;
            case R.id.deletCl:
                deletFile();
                break;
            case R.id.downCl:
                downFile();
                break;
            case R.id.back:
                mActivity.onBackPressed();
                break;
            default:
                break;
        }
    }

    private void shareFile() {
        // The adapter's selection is a list of file paths.
        List<String> selectList = multimediaFileDetailsAllAdapter.getSelectList();
        if (selectList.size() <= 0) {
            AliyunRequestHelper.showToast(mActivity, R.string.select_file_you_want_share, ToastUtils.getToastUtils(), mActivity);
            return;
        }
        // A video share takes exactly one file and an image share takes at most nine.
        // shareFileToCopy is used on Android Q and later, and shareFile is used below that.
        if (nowFileType == 1) {
            if (selectList.size() > 1) {
                AliyunRequestHelper.showToast(mActivity, R.string.share_video_file_max_one, ToastUtils.getToastUtils(), mActivity);
                return;
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                ShareFileUtils.shareFileToCopy(mActivity, selectList.get(0), ShareFileUtils.FileType.FILE_VIDEO);
            } else {
                ShareFileUtils.shareFile(mActivity, selectList.get(0), ShareFileUtils.FileType.FILE_VIDEO);
            }
        } else {
            if (selectList.size() > 9) {
                AliyunRequestHelper.showToast(mActivity, R.string.share_image_file_max_nine, ToastUtils.getToastUtils(), mActivity);
                return;
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                ShareFileUtils.shareFileToCopy(mActivity, selectList, ShareFileUtils.FileType.FILE_IMAGE);
            } else {
                ShareFileUtils.shareFile(mActivity, selectList, ShareFileUtils.FileType.FILE_IMAGE);
            }
        }
    }

    private void downFile() {
        List<String> selectList = multimediaFileDetailsAllAdapter.getSelectList();
        if (selectList.size() <= 0) {
            AliyunRequestHelper.showToast(mActivity, R.string.select_the_file_download, ToastUtils.getToastUtils(), mActivity);
            return;
        }
        // Downloads follow the same limits: up to nine pictures, or exactly one video. An empty
        // selection has already returned above.
        if (nowFileType == 0) {
            if (selectList.size() > 9) {
                AliyunRequestHelper.showToast(mActivity, R.string.download_image_file_max_nine, ToastUtils.getToastUtils(), mActivity);
                return;
            }
        } else if (nowFileType == 1) {
            if (selectList.size() != 1) {
                AliyunRequestHelper.showToast(mActivity, R.string.download_video_file_max_one, ToastUtils.getToastUtils(), mActivity);
                return;
            }
        }
        // Each path is handed to the gallery helper, typed as JPG for pictures and MP4 otherwise.
        // The success toast is shown once, after the loop finishes.
        for (String path : selectList) {
            File mediaFile = new File(path);
            FileAndroidQUtil.videoSaveToNotifyGalleryToRefreshWhenVersionGreaterQ(mActivity, mediaFile, nowFileType == 0 ? MediaFileNewBean.MediaFileTypeJPG : MediaFileNewBean.MediaFileTypeMP4);
        }
        AliyunRequestHelper.showToast(mActivity, R.string.download_successful, ToastUtils.getToastUtils(), mActivity);
    }

    private void deletFile() {
        // Only validates the selection and opens the confirmation dialog. The files are removed
        // later, in selectTrue.
        List<String> selectList = multimediaFileDetailsAllAdapter.getSelectList();
        if (selectList.size() <= 0) {
            AliyunRequestHelper.showToast(mActivity, R.string.select_file_you_want_delete2, ToastUtils.getToastUtils(), mActivity);
            return;
        }
        creatDialogDelete();
    }

    private void creatDialogDelete() {
        ContextDialogFragment contextDialogFragment = ContextDialogFragment.getInstance();
        String content = mActivity.getResources().getString(R.string.is_delet_mediafile);
        int width = mActivity.getResources().getDimensionPixelOffset(R.dimen.dp_264);
        int height = mActivity.getResources().getDimensionPixelOffset(R.dimen.dp_120);
        // Passes an empty title, the confirmation text, a width and height in pixels from dp
        // resources, and this fragment as the Click receiver.
        contextDialogFragment.setInit("", new SpannableString(content), new int[]{width, height}, true, false, false, this);
        // Hosted in fl, which lets onBackPressed dismiss it.
        addNoAnimFragment(contextDialogFragment, R.id.fl, ContextDialogFragment.TAG);
    }

    @Override
    public boolean onBackPressed() {
        // A back press first closes whatever fragment occupies fl, such as the delete dialog. It
        // returns true to consume the event, or false to let the host handle it.
        if (getFragment(R.id.fl) != null) {
            removeNoAnimFragment(R.id.fl);
            return true;
        } else {
            return false;
        }
    }

    private void creatNoDataFragment() {
        // Keeps a second empty-state fragment from being stacked on the first.
        if (getFragment("NoDataFragment") != null) {
            return;
        }
        addNoAnimFragment(NoDataFragment.getInstance(), R.id.fl2, "NoDataFragment");
    }

    private void removeNoDataFragment() {
        // Removes the empty-state fragment only when fl2 actually holds a NoDataFragment.
        if (getFragment(R.id.fl2) instanceof NoDataFragment) {
            removeNoAnimFragment("NoDataFragment");
        }
    }

    @Override
    public void selectTrue(int from) {
        // The selection must be read before clearSelect, which empties it.
        List<String> selectList = multimediaFileDetailsAllAdapter.getSelectList();
        for (String path : selectList) {
            CacheUtil.deleteFile(path);
        }
        // The order matters. The selection is cleared before the reload, the counter is recomputed
        // against the reloaded list, and the empty state is judged on the new list.
        multimediaFileDetailsAllAdapter.clearSelect();
        constraintUpdata();
        changeTextSelectOrNo();
        showHideNoDataFragment();
        // Tells the screen registered under "MultimediaFragment" that files were deleted, with
        // arg1 set to 1.
        LiveDataBusController.getInstance().sendBusMessage("MultimediaFragment", Message.obtain(null, 65567, 1, 0));
    }

    private void constraintUpdata() {
        initData();
    }

    private void changeTextSelectOrNo() {
        // For example, 3 selected out of 12 non-title items yields "3/12", with characters 0 to 1
        // ("3") coloured red_base.
        boolean isSelectAll = multimediaFileDetailsAllAdapter.checkIsSelectAll();
        int size = multimediaFileDetailsAllAdapter.getSelectList().size();
        if (size == 0) {
            setSelectTotal(new SpannableString(""));
        } else {

            String selectSize = String.valueOf(size);
            // The total counts only non-title items, so group titles never inflate the
            // denominator.
            int noTitleSize = multimediaFileDetailsAllAdapter.noTitleSize();
            int p = noTitleSize;
            selectSize += "/" + p;
            SpannableString spannableStringColor = SpanUtil.getSpannableStringColor(selectSize, 0, String.valueOf(size).length(), R.color.red_base);
            setSelectTotal(spannableStringColor);
        }
        setSelectAll(isSelectAll);
    }

    public int getNowFileType() {
        return nowFileType;
    }

    public void setNowFileType(int nowFileType) {
        this.nowFileType = nowFileType;
    }

    public void setSelectAll(Boolean selsectAll) {
        selectAll.set(selsectAll);
        // ObservableField.set notifies only when the stored reference changes, so the explicit
        // notifyChange refreshes bound views even when the same value is set again.
        selectAll.notifyChange();
    }

    public void setSelectTotal(SpannableString selectTotal2) {
        selectTotal.set(selectTotal2);
        selectTotal.notifyChange();
    }

    public void showHideNoDataFragment() {
        // Tests the adapter's full list, title rows included.
        if (multimediaFileDetailsAllAdapter.getList().size() != 0) {
            removeNoDataFragment();
        } else {
            creatNoDataFragment();
        }
    }

    /**
     * Does not reload by itself. Call initData afterwards for the filter to take effect on a
     * loaded screen.
     */
    public void setFileFilterBean(MediaFileFilterBean mediaFileFilterBean) {
        this.fileFilterBean = mediaFileFilterBean;
    }

    public MediaFileFilterBean getFileFilterBean() {
        return fileFilterBean;
    }
}
