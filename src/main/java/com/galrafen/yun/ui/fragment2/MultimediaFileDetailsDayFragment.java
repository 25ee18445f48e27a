/*
 * Shows one day's media files, either pictures or videos, and lets the user switch between
 * browsing and an edit mode where files can be selected, shared, saved to the gallery or deleted.
 * setData must supply the day's MediaFileListBean, the mode and the file type before init runs;
 * init then copies the beans into the adapter with selection cleared and wires the click
 * listeners. Selection lives in the adapter's select map, keyed by file path, and selectChange
 * recomputes the bound select-all flag and the n/total counter from it after each change. Deletion
 * goes through a confirmation dialog placed in R.id.fl, and an empty list brings up a
 * NoDataFragment in R.id.fl2.
 */
package com.galrafen.yun.ui.fragment2;

import android.os.Build;
import android.os.Message;
import android.text.SpannableString;
import android.view.View;

import androidx.databinding.ObservableField;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.galrafen.yun.R;
import com.galrafen.yun.adapter.MultimediaFileDetailsDayAdapter;
import com.galrafen.yun.bean.MediaFileListBean;
import com.galrafen.yun.bean.MediaFileNewBean;
import com.galrafen.yun.controller.LiveDataBusController;
import com.galrafen.yun.databinding.MultimediaFileDetailsDayLayoutBinding;
import com.galrafen.yun.ui.activity.MainAcitivty;
import com.galrafen.yun.ui.dialog.ContextDialogFragment;
import com.galrafen.yun.util.CacheUtil;
import com.galrafen.yun.util.FileAndroidQUtil;
import com.galrafen.yun.util.ShareFileUtils;
import com.galrafen.yun.util.SpanUtil;
import com.galrafen.yun.util.TimeUtils;
import com.galrafen.yun.util.ToastUtils;
import com.galrafen.yun.view.TitleViewForStandard;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MultimediaFileDetailsDayFragment extends BaseFragment<MultimediaFileDetailsDayLayoutBinding> implements MultimediaFileDetailsDayAdapter.itemClick, ContextDialogFragment.Click, TitleViewForStandard.TitleClick {

    private MultimediaFileDetailsDayAdapter adapter;
    MediaFileListBean mediaFileListBean = null;
    /**
     * True means browse mode and false means edit mode. The adapter's show flag is set to the
     * opposite, and the title's right button reads compile in browse mode and cancle in edit mode.
     */
    ObservableField<Boolean> titleShow = new ObservableField<>(false);
    /**
     * Bound flag that is true only when at least one file is selected and the selection count
     * equals the size of the day's list; selectChange recomputes it.
     */
    ObservableField<Boolean> selectAll = new ObservableField<>(false);
    /**
     * Bound counter text, left empty while nothing is selected.
     */
    ObservableField<SpannableString> selectTotal = new ObservableField<>(new SpannableString(""));
    public static int SHOW_MEDIAFILE_DETAILED = 0;// 显示媒体文件详细
    public static int EDIT_MEDIAFILE_DETAILED = 1;// 编辑媒体文件详细
    public static final String TAG = "MultimediaFileDetailsDayFragment";

    /**
     * Chooses between picture and video rules for downloading, sharing, opening an item and the
     * empty-edit toast; setData sets it, and it defaults to pictures.
     */
    int fileType = MediaFileNewBean.MediaFileTypeJPG;


    @Override
    public int getLayoutId() {
        return R.layout.multimedia_file_details_day_layout;
    }

    @Override
    public void init() {
        // Reads mediaFileListBean, so setData must run before init; the right button text follows
        // the mode chosen there.
        getViewDataBinding().title.setInit(mediaFileListBean.getTitle(), mActivity.getResources().getString(titleShow.get() ? R.string.compile : R.string.cancle), this);
        getViewDataBinding().setBean(mediaFileListBean);
        getViewDataBinding().setTitleShow(titleShow);
        getViewDataBinding().setSelectAll(selectAll);
        getViewDataBinding().setSelectTotal(selectTotal);
        adapter = new MultimediaFileDetailsDayAdapter();
        // Turning off change animations lets item change notifications, such as selection toggles,
        // redraw without the default change cross-fade.
        RecyclerView.ItemAnimator itemAnimator = getViewDataBinding().rv.getItemAnimator();
        if (itemAnimator instanceof SimpleItemAnimator) {
            ((SimpleItemAnimator) itemAnimator).setSupportsChangeAnimations(false);
        }

        getViewDataBinding().rv.setAdapter(adapter);
        adapter.setShow(titleShow.get() ? false : true);
        // The adapter gets fresh copies with select cleared, so selection flags set here do not
        // touch the beans held by mediaFileListBean. After a deletion, however, selectTrue hands
        // the adapter mediaFileListBean's own list.
        ArrayList<MediaFileNewBean> list = new ArrayList<>();
        for (MediaFileNewBean fileNewBean : mediaFileListBean.getList()) {
            MediaFileNewBean newBean = new MediaFileNewBean();
            newBean.setSelect(false);
            newBean.setFilePath(fileNewBean.getFilePath());
            newBean.setFileType(fileNewBean.getFileType());
            newBean.setFileCreatTime(fileNewBean.getFileCreatTime());
            newBean.setBelongToDeviceIotid(fileNewBean.getBelongToDeviceIotid());
            list.add(newBean);
        }
        adapter.setData(list);
        // Decides between the list and the empty placeholder once the data is in.
        showHideNoDataFragment();
        adapter.setListener(this);
        getViewDataBinding().root.setOnClickListener(this);
        getViewDataBinding().selectCl.setOnClickListener(this);
        getViewDataBinding().selectTotalTv.setOnClickListener(this);
        getViewDataBinding().shareCl.setOnClickListener(this);
        getViewDataBinding().deletCl.setOnClickListener(this);
        getViewDataBinding().downCl.setOnClickListener(this);
    }

    @Override
    public boolean onBackPressed() {
        // Anything shown in R.id.fl, such as the delete confirmation, is closed first and the back
        // press is consumed; otherwise the host handles it.
        if (getFragment(R.id.fl) != null) {
            removeNoAnimFragment(R.id.fl);
            return true;
        }
        return false;
    }

    @Override
    public void onSingleClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                mActivity.onBackPressed();
                break;
            case R.id.tv_right:
                // In browse mode the button enters edit mode, but only when there are files. The
                // early return skips the refresh and the counter update because nothing is
                // selected yet.
                if (titleShow.get()) {
                    if (adapter.getList().size() > 0) {
                        setTitleShow(false);
                        adapter.setShow(true);
                        getViewDataBinding().title.setTvRight(mActivity.getResources().getString(R.string.cancle));
                        return;
                    } else {
                        // With an empty list the toast text depends on fileType: the picture
                        // message for pictures and the video message for anything else.
                        ToastUtils.getToastUtils().showToast(mActivity, fileType == MediaFileNewBean.MediaFileTypeJPG ? mActivity.getResources().getString(R.string.no_pictures_edit) : mActivity.getResources().getString(R.string.no_video_available_editing));
                        return;
                    }
                } else {
                    // Leaving edit mode clears each bean's flag and the select map, so the next
                    // edit session starts with nothing selected.
                    setTitleShow(true);
                    adapter.setShow(false);
                    getViewDataBinding().title.setTvRight(mActivity.getResources().getString(R.string.compile));
                    List<MediaFileNewBean> list = new ArrayList<>();
                    for (MediaFileNewBean bean : adapter.getList()) {
                        bean.setSelect(false);
                    }
                    adapter.clearSelectMap();
                }
                adapter.notifyDataSetChanged();
                selectChange();
                return;
            case R.id.selectCl:
                // Acts as a toggle: when everything is already selected it clears all, otherwise
                // it selects every item.
                if (selectAll.get()) {
                    adapter.clearSelectMap();
                    for (MediaFileNewBean bean : adapter.getList()) {
                        bean.setSelect(false);
                    }
                }else {
                    // The map is keyed by file path, so two items with the same path share one
                    // entry and count once in selectChange.
                    Map<String, MediaFileNewBean> map = new HashMap<>();
                    for (MediaFileNewBean bean : adapter.getList()) {
                        bean.setSelect(true);
                        map.put(bean.getFilePath(), bean);
                    }
                    adapter.setSelectMap(map);
                }
                adapter.notifyDataSetChanged();
                selectChange();
                break;
            case R.id.shareCl:
                shareFile();
                break;
            case R.id.deletCl:// 删除
                delete();
                break;
            case R.id.downCl:
                downFile();
                break;
        }
    }

    private void delete() {
        // With nothing selected a toast asks the user to pick files; otherwise the confirmation
        // dialog opens, and the files are only removed later in selectTrue.
        int size = adapter.getSelectMap().size();
        if (size <= 0)
            ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.select_file_you_want_delete_file));
        else
            creatDialogDelete();
    }

    @Override
    public void selectTrue(int index) {
        // Deletes each selected file from storage by its path key, then removes the first bean in
        // the day's list with that path. The break right after remove ends the inner for-each, so
        // its iterator is not used again after the list has changed.
        Map<String, MediaFileNewBean> map = adapter.getSelectMap();
        List<MediaFileNewBean> list = mediaFileListBean.getList();
        for (Map.Entry<String, MediaFileNewBean> entry : map.entrySet()) {
            CacheUtil.deleteFile(entry.getKey());
            for (MediaFileNewBean bean : list) {
                if (bean.getFilePath().equals(entry.getValue().getFilePath())) {
                    list.remove(bean);
                    break;
                }
            }
        }
        // The counter is reset and the adapter is reloaded from the shortened day's list. If that
        // list is now empty, showHideNoDataFragment adds the placeholder and returns to browse
        // mode.
        adapter.clearSelectMap();
        selectChange();
        adapter.setData(mediaFileListBean.getList());
        showHideNoDataFragment();
        // Posts to the MultimediaFragment bus channel after the deletion; the what and arg1 values
        // have to match what the receiver on that channel checks.
        LiveDataBusController.getInstance().sendBusMessage("MultimediaFragment", Message.obtain(null, 65567, 1, 0));
    }

    private void creatDialogDelete() {
        ContextDialogFragment dialogFragment = ContextDialogFragment.getInstance();
        String msg = mActivity.getResources().getString(R.string.is_delet_mediafile);

        // Dialog width and height in pixels, resolved from dp_264 and dp_120 for the current
        // screen density.
        int[] deletDialogSize = {mActivity.getResources().getDimensionPixelOffset(R.dimen.dp_264), mActivity.getResources().getDimensionPixelOffset(R.dimen.dp_120)};
        SpannableString spannableString = new SpannableString(msg);

        // Passes an empty title and the confirmation text, with this fragment as the button
        // callback.
        dialogFragment.setInit("", spannableString, deletDialogSize, true, false, false, this);
        addNoAnimFragment(dialogFragment, R.id.fl, ContextDialogFragment.TAG);
    }

    private void downFile() {
        Map<String, MediaFileNewBean> map = adapter.getSelectMap();
        if (map.size() <= 0) {
            ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.select_the_file_download));
            return;
        }

        // Pictures allow one to nine files per download and videos need exactly one. Any other
        // fileType passes with no count limit.
        if (fileType == MediaFileNewBean.MediaFileTypeJPG) {
            if (map.size() > 9) {
                ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.download_image_file_max_nine));
                return;
            }
        } else if (fileType == MediaFileNewBean.MediaFileTypeMP4) {
            if (map.size() != 1) {
                ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.download_video_file_max_one));
                return;
            }
        }
        // Each selected file is handed to FileAndroidQUtil with the current fileType, and the
        // success toast is shown once after all of them.
        for (Map.Entry<String, MediaFileNewBean> entry : map.entrySet()) {
            FileAndroidQUtil.videoSaveToNotifyGalleryToRefreshWhenVersionGreaterQ(mActivity, new File(entry.getValue().getFilePath()), fileType);
        }
        ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.download_successful));
    }

    private void shareFile() {
        Map<String, MediaFileNewBean> mediaFileNewBeanMap = adapter.getSelectMap();
        ArrayList<String> list = new ArrayList<>();
        // Sharing works on the select map's keys, which are file paths.
        for (Map.Entry<String, MediaFileNewBean> entry : mediaFileNewBeanMap.entrySet()) {
            list.add(entry.getKey());
        }
        if (list.size() <= 0) {
            ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.select_file_you_want_share));
        } else if (fileType == MediaFileNewBean.MediaFileTypeMP4) {
            if (list.size() == 1) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    ShareFileUtils.shareFileToCopy(mActivity, list.get(0), ShareFileUtils.FileType.FILE_VIDEO);
                }else {
                    ShareFileUtils.shareFile(mActivity, list.get(0), ShareFileUtils.FileType.FILE_VIDEO);
                }
            } else {
                ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.share_video_file_max_one));
            }
        } else {
            if (list.size() <= 9) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    ShareFileUtils.shareFileToCopy(mActivity, list, ShareFileUtils.FileType.FILE_IMAGE);
                }else {
                    ShareFileUtils.shareFile(mActivity, list, ShareFileUtils.FileType.FILE_IMAGE);
                }
            } else {
                ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.share_image_file_max_nine));
            }
        }
    }

    @Override
    public void onFastClick(View view) {

    }

    @Override
    public void onClick(int position, List<MediaFileNewBean> list) {
        // Pictures open a viewer over the whole list at the tapped position, with a date string
        // made from the first item's creation time. Videos open the player for the tapped item
        // only. A null or empty list shows data_error in both cases.
        if (fileType == MediaFileNewBean.MediaFileTypeJPG) {
            if (list != null && list.size() > 0) {
                List<String> datas = new ArrayList<>();
                for (MediaFileNewBean bean : list) {
                    datas.add(bean.getFilePath());
                }
                createMediaFileShowFragmentList(list, 0, TimeUtils.msecToYearMonthDayWeek(list.get(0).getFileCreatTime()), position);
            } else {
                ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.data_error));
            }
        } else {
            if (list != null && list.size() > 0) {
                MediaFileNewBean newBean = list.get(position);
                createMediaFileShowFragment(newBean.getFilePath(), 1, TimeUtils.msecToYearMonthDayWeek(newBean.getFileCreatTime()));
            } else {
                ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.data_error));
            }
        }


    }

    @Override
    public void selectChange() {
        // Example: 3 of 10 selected gives "3/10" with the "3" in red_base and select-all false,
        // while 10 of 10 sets select-all true. The select-all test compares with
        // mediaFileListBean's list, but the counter's total uses the adapter list.
        int position = adapter.getSelectMap().size();
        setSelectAll((position != 0 && position == mediaFileListBean.getList().size()) ? true : false);
        if (position == 0)
            setSelectTotal(new SpannableString(""));
        else {
            String s = String.valueOf(position);
            SpannableString spannableString = SpanUtil.getSpannableStringColor(s + "/" + adapter.getList().size(), 0, s.length(),R.color.red_base);
            setSelectTotal(spannableString);
        }
    }

    /**
     * Casts the host to MainAcitivty, so this fragment has to be hosted by that activity.
     */
    private void createMediaFileShowFragment(String path, int size, String time) {
        ((MainAcitivty) mActivity).createMediaFilePlayFragment(path);

    }

    private void createMediaFileShowFragmentList(List<MediaFileNewBean> list, int size, String time, int position) {
        ((MainAcitivty) mActivity).createMediaFileShowFragmentList2(list, size, time, position);


    }

    /**
     * ObservableField.set only notifies when the new value is a different reference, so
     * notifyChange makes bound views refresh even when the same value is set again.
     */
    public void setTitleShow(Boolean titleShow) {
        this.titleShow.set(titleShow);
        this.titleShow.notifyChange();
    }

    public void setSelectAll(Boolean selectAll) {
        this.selectAll.set(selectAll);
        this.selectAll.notifyChange();
    }

    public void setSelectTotal(SpannableString selectTotal) {
        this.selectTotal.set(selectTotal);
        this.selectTotal.notifyChange();
    }

    /**
     * Must be called before init. Type SHOW_MEDIAFILE_DETAILED opens in browse mode and any other
     * value opens in edit mode.
     */
    public void setData(MediaFileListBean listBean, int type, int fileType) {
        mediaFileListBean = listBean;
        this.fileType = fileType;
        setTitleShow(type == SHOW_MEDIAFILE_DETAILED ? true : false);
    }

    public static MultimediaFileDetailsDayFragment getInstance() {
        return new MultimediaFileDetailsDayFragment();
    }

    /**
     * Runs after each reload of the adapter: a non-empty list removes the placeholder and an empty
     * one adds it.
     */
    public void showHideNoDataFragment() {
        if (adapter.getList().size() != 0) {
            removeNoDataFragment();
        } else {
            creatNoDataFragment();
        }
    }

    private void creatNoDataFragment() {
        // The tag check keeps a second placeholder from being stacked. When the placeholder is
        // added, the screen is forced back to browse mode, behind null checks on the adapter and
        // the title view.
        if (getFragment("NoDataFragment") == null) {
            addNoAnimFragment(NoDataFragment.getInstance(), R.id.fl2, "NoDataFragment");
            if (adapter != null && getViewDataBinding().title != null) {
                setTitleShow(true);
                adapter.setShow(false);
                getViewDataBinding().title.setTvRight(mActivity.getResources().getString(R.string.compile));
            }
        }
    }

    private void removeNoDataFragment() {
        // Removes only when the fragment in R.id.fl2 is a NoDataFragment, so other content in that
        // container is left alone.
        if (getFragment(R.id.fl2) instanceof NoDataFragment) {
            removeNoAnimFragment("NoDataFragment");
        }
    }
}
