/*
 * Shows the device's media files as grouped list entries and switches between a picture mode and a
 * video mode through the title bar's type flag, where true selects pictures. On each reload the
 * view model refreshes the chosen type, then setFileData hands the adapter either the full list or
 * a filtered one. It also adds or removes the empty-state fragment in the container. Each mode
 * keeps its own filter, which bus messages set and which pull-to-refresh clears for the current
 * mode before a forced reload. Taps open detail, play, show or filter screens on the hosting
 * MainAcitivty.
 */
package com.galrafen.yun.ui.fragment2;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import androidx.lifecycle.ViewModelStoreOwner;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.aliyun.alink.linksdk.alcs.jsengine.AliyunRequestHelper;
import com.galrafen.yun.R;
import com.galrafen.yun.adapter.MultimediaAdapter;
import com.galrafen.yun.adapter.MultimediaChildAdapter;
import com.galrafen.yun.bean.MediaFileFilterBean;
import com.galrafen.yun.bean.MediaFileListBean;
import com.galrafen.yun.bean.MediaFileNewBean;
import com.galrafen.yun.controller.LiveDataBusController;
import com.galrafen.yun.databinding.MultimediaLayoutBinding;
import com.galrafen.yun.ui.activity.MainAcitivty;
import com.galrafen.yun.util.TimeUtils;
import com.galrafen.yun.util.ToastUtils;
import com.galrafen.yun.view.TitleViewForSelect;
import com.galrafen.yun.viewmodel.MultimediaViewModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class MultimediaFragment extends BaseViewModelFragment<MultimediaViewModel, MultimediaLayoutBinding> implements
        MultimediaChildAdapter.itemClick, MultimediaAdapter.itemClick, LiveDataBusController.LiveDataBusCallBack, SwipeRefreshLayout.OnRefreshListener, TitleViewForSelect.TitleClick {
    public final static String TAG = "MultimediaFragment";

    /**
     * Mode for the list-detail screen; the right title button passes TYPE_SHOW in picture mode and
     * TYPE_EDIT in video mode.
     */
    public static final int TYPE_SHOW = 0;
    public static final int TYPE_EDIT = TYPE_SHOW + 1;

    public final static int FORCED_REFRESH = 1;

    /**
     * Tags which mode a filter belongs to, both for the filter screen and for the arg1 of the
     * filter message.
     */
    public static final int TYPE_PIC = 1;
    public static final int TYPE_VIDEO = 2;


    /**
     * Filters per mode, where null means the unfiltered list. Each one is dropped when the user
     * switches away from its mode or refreshes within it.
     */
    private MediaFileFilterBean mediaFileFilterBeanPic;
    private MediaFileFilterBean mediaFileFilterBeanVideo;
    private MultimediaAdapter mediaFileAdapter;

    public static MultimediaFragment getInstance() {
        return new MultimediaFragment();
    }


    /**
     * Adds the empty-state fragment only when none with its tag exists, so repeated calls never
     * stack copies.
     */
    private void creatNoDataFragment() {
        if (getFragment(NoDataFragment.TAG) == null) {
            addNoAnimFragment(NoDataFragment.getInstance(), R.id.fl, NoDataFragment.TAG);
        }
    }

    /**
     * In picture mode the whole group goes to the show screen, with the position marking the
     * tapped item and the date label taken from the first file's creation time. In video mode only
     * the tapped file is opened for playback. A null or empty list gives a data error toast.
     */
    @Override
    public void onClick(int deviceListPosition, List<MediaFileNewBean> mediaFileNewBeans) {
        if (getViewDataBinding().title.getType()) {
            if (mediaFileNewBeans != null && mediaFileNewBeans.size() > 0) {
                List<String> showImgUrlList = new ArrayList<>();
                for (MediaFileNewBean mediaFileNewBean : mediaFileNewBeans) {
                    showImgUrlList.add(mediaFileNewBean.getFilePath());
                }
                createMediaFileShowFragmentList(mediaFileNewBeans, TYPE_SHOW, TimeUtils.msecToYearMonthDayWeek(mediaFileNewBeans.get(0).getFileCreatTime()), deviceListPosition);
            } else {
                AliyunRequestHelper.showToast(mActivity, R.string.data_error, ToastUtils.getToastUtils(), mActivity);
            }
        } else {
            if (mediaFileNewBeans != null && mediaFileNewBeans.size() > 0) {
                // deviceListPosition must be below the list size here, because get throws
                // otherwise.
                MediaFileNewBean mediaFileNewBean = mediaFileNewBeans.get(deviceListPosition);
                createMediaFileShowFragment(mediaFileNewBean.getFilePath(), 1, TimeUtils.msecToYearMonthDayWeek(mediaFileNewBean.getFileCreatTime()));
            } else {
                AliyunRequestHelper.showToast(mActivity, R.string.data_error, ToastUtils.getToastUtils(), mActivity);

            }

        }

    }

    /**
     * Opens the day detail screen for the tapped group, with the JPG or MP4 type chosen from the
     * current mode.
     */
    @Override
    public void onClick(View v, MediaFileListBean mediaFileListBean) {
        ((MainAcitivty) mActivity).creatMediaFileListDetailedFragment(mediaFileListBean, MultimediaFileDetailsDayFragment.SHOW_MEDIAFILE_DETAILED, getViewDataBinding().title.getType() ? MediaFileNewBean.MediaFileTypeJPG : MediaFileNewBean.MediaFileTypeMP4);
    }

    /**
     * Removes the empty-state fragment only when it is the one currently shown in the container.
     */
    private void removeNoDataFragment() {
        if (getFragment(R.id.fl) instanceof NoDataFragment) {
            removeNoAnimFragment(NoDataFragment.TAG);
        }
    }

    private void createMediaFileShowFragment(String path, int type, String time) {
        ((MainAcitivty) mActivity).createMediaFilePlayFragment(path);
    }

    private void createMediaFileShowFragmentList(List<MediaFileNewBean> path, int type, String time, int position) {
        ((MainAcitivty) mActivity).createMediaFileShowFragmentList2(path, type, time, position);
    }

    @Override
    public void onFastClick(View v) {

    }


    @Override
    public void onSingleClick(View view) {
        switch (view.getId()) {
            // Opens the all-files screen with the current mode's filter, or shows a toast that
            // names the mode when the adapter has nothing to edit.
            case R.id.tv_right:
                if (mediaFileAdapter.getList().size() > 0) {
                    ((MainAcitivty) mActivity).creatMediaFileListDetailedAllFragment(!(getViewDataBinding().title.getType()) ? TYPE_EDIT : TYPE_SHOW, (getViewDataBinding().title.getType()) ? mediaFileFilterBeanPic : mediaFileFilterBeanVideo);
                } else {
                    ToastUtils.getToastUtils().showToast(mActivity, getViewDataBinding().title.getType() ? mActivity.getResources().getString(R.string.no_pictures_edit) : mActivity.getResources().getString(R.string.no_video_available_editing));

                }
                break;
            case R.id.select_tv_left:
                // The switch runs only on a real change of mode. The new mode's data is loaded
                // first, and then the other mode's filter is dropped, so coming back to that mode
                // starts unfiltered.
                if (!getViewDataBinding().title.getType()) {
                    getViewDataBinding().title.updataType(true);
                    changeFileTypeData();
                    mediaFileFilterBeanVideo = null;
                }
                break;
            case R.id.select_tv_right:
                if (getViewDataBinding().title.getType()) {
                    getViewDataBinding().title.updataType(false);
                    changeFileTypeData();
                    mediaFileFilterBeanPic = null;
                }
                break;
            // The filter screen gets the device names for the current type and the object that
            // creatMediaFileFilterBean builds from the stored filter, or null when no filter is
            // set.
            case R.id.tv_left:
                List<String> allMen = baseViewModel.getAllDeviceName(getViewDataBinding().title.getType() ? MediaFileNewBean.MediaFileTypeJPG : MediaFileNewBean.MediaFileTypeMP4);
                MediaFileFilterBean mediaFileFilterBean = null;
                int type = TYPE_PIC;
                if (getViewDataBinding().title.getType()) {
                    if (mediaFileFilterBeanPic != null) {
                        mediaFileFilterBean = mediaFileFilterBeanPic.creatMediaFileFilterBean();
                    }

                } else {
                    type = MultimediaFragment.TYPE_VIDEO;
                    if (mediaFileFilterBeanVideo != null) {
                        mediaFileFilterBean = mediaFileFilterBeanVideo.creatMediaFileFilterBean();
                    }

                }
                ((MainAcitivty) mActivity).creatMediaFileFilterFragment(allMen, mediaFileFilterBean, type);
                break;
        }
    }

    /**
     * Every path returns false.
     */
    @Override
    public boolean handleMessage(Message message) {
        switch (message.what) {
            // Reloads the current mode's type and redisplays it.
            case 20589:

                if (getViewDataBinding().title.getType()) {//如果选中的是图片
                    baseViewModel.updateMediaFile(MediaFileNewBean.MediaFileTypeJPG);
                } else {
                    baseViewModel.updateMediaFile(MediaFileNewBean.MediaFileTypeMP4);

                }
                setFileData();
                break;
            // The filter in obj is stored for the mode given in arg1. The list is then rebuilt
            // with the current mode's filter and type, so a filter for the other mode is kept
            // without changing what is shown.
            case 20588:
                if (message.arg1 == MultimediaFragment.TYPE_PIC) {
                    mediaFileFilterBeanPic = (MediaFileFilterBean) message.obj;
                } else if (message.arg1 == MultimediaFragment.TYPE_VIDEO) {
                    mediaFileFilterBeanVideo = (MediaFileFilterBean) message.obj;
                } else {
                    // Any other arg1 leaves both filters and the list untouched.
                    return false;
                }
                List<MediaFileListBean> filterMediaFiles = baseViewModel.filterMediaFile(getMediaFileFilterBeanForType(),
                        getViewDataBinding().title.getType() ? MediaFileNewBean.MediaFileTypeJPG : MediaFileNewBean.MediaFileTypeMP4);
                // Sorting relies on MediaFileListBean's own ordering, since the filtered list
                // comes back unsorted here.
                Collections.sort(filterMediaFiles);
                mediaFileAdapter.setData(filterMediaFiles);
                showHideNoDataFragment();
                break;
            // After one second on a Handler bound to the current thread's looper, each type is
            // reloaded when the adapter list is null, its count differs from the adapter size, or
            // arg1 is 1. Only the current mode is redisplayed. For example, in picture mode with
            // arg1 0, getPicNum 5 and 5 adapter entries, the picture step does nothing.
            case 65567:
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {

                        if (getViewDataBinding().title.getType()) {//如果选中的是图片
                            if (mediaFileAdapter.getList() == null || baseViewModel.getPicNum() != mediaFileAdapter.getList().size() || message.arg1 == 1) {

                                baseViewModel.updateMediaFile(MediaFileNewBean.MediaFileTypeJPG);
                                setFileData();

                            }
                            if (mediaFileAdapter.getList() == null || baseViewModel.getVideoNum() != mediaFileAdapter.getList().size() || message.arg1 == 1) {
                                baseViewModel.updateMediaFile(MediaFileNewBean.MediaFileTypeMP4);
                            }
                        } else {

                            if (mediaFileAdapter.getList() == null || baseViewModel.getVideoNum() != mediaFileAdapter.getList().size() || message.arg1 == 1) {

                                baseViewModel.updateMediaFile(MediaFileNewBean.MediaFileTypeMP4);
                                setFileData();

                            }
                            if (mediaFileAdapter.getList() == null || baseViewModel.getPicNum() != mediaFileAdapter.getList().size() || message.arg1 == 1) {
                                baseViewModel.updateMediaFile(MediaFileNewBean.MediaFileTypeJPG);
                            }

                        }
                    }
                }, 1000);
                break;
        }

        return false;
    }

    /**
     * The empty state follows the adapter list, so it must run after every setData.
     */
    public void showHideNoDataFragment() {
        if (mediaFileAdapter.getList().size() != 0) {
            removeNoDataFragment();
        } else {
            creatNoDataFragment();
        }

    }

    /**
     * With isLoadData true the current type is always reloaded. With false it is reloaded only
     * when the view model's count differs from the adapter size; for example, getVideoNum 7
     * against 7 entries skips the reload. The list is redisplayed in both cases.
     */
    public void updataFile(boolean isLoadData) {
        if (getViewDataBinding().title.getType()) {//图片
            if (!isLoadData) {
                int listSize = mediaFileAdapter.getList().size();
                int picNum = baseViewModel.getPicNum();
                if (picNum != listSize) {
                    baseViewModel.updateMediaFile(MediaFileNewBean.MediaFileTypeJPG);
                }
            } else {
                baseViewModel.updateMediaFile(MediaFileNewBean.MediaFileTypeJPG);


            }
        } else {//视频
            if (!isLoadData) {
                int listSize = mediaFileAdapter.getList().size();
                int videoNum = baseViewModel.getVideoNum();
                if (videoNum != listSize) {
                    baseViewModel.updateMediaFile(MediaFileNewBean.MediaFileTypeMP4);
                }

            } else {
                baseViewModel.updateMediaFile(MediaFileNewBean.MediaFileTypeMP4);

            }
        }
        setFileData();

    }

    /**
     * Unlike updataFile, this always reloads the newly chosen type before redisplaying it.
     */
    public void changeFileTypeData() {
        if (getViewDataBinding().title.getType()) {//图片
            baseViewModel.updateMediaFile(MediaFileNewBean.MediaFileTypeJPG);
        } else {//视频
            baseViewModel.updateMediaFile(MediaFileNewBean.MediaFileTypeMP4);
        }
        setFileData();
    }

    /**
     * Without a filter the mode's full list is shown; otherwise filterMediaFile is applied for the
     * mode's type. It ends by stopping the pull-to-refresh spinner that onRefresh starts.
     */
    public void setFileData() {

        MediaFileFilterBean mediaFileFilterBeanForType = getMediaFileFilterBeanForType();
        List<MediaFileListBean> mediaFileListBeanList = mediaFileFilterBeanForType == null ? (
                getViewDataBinding().title.getType() ? baseViewModel.getPicMediaFile() : baseViewModel.getVideoMediaFile()
        ) : baseViewModel.filterMediaFile(mediaFileFilterBeanForType, getViewDataBinding().title.getType() ? MediaFileNewBean.MediaFileTypeJPG : MediaFileNewBean.MediaFileTypeMP4);
        mediaFileAdapter.setData(mediaFileListBeanList);
        showHideNoDataFragment();
        getViewDataBinding().sw.setRefreshing(false);
    }

    /**
     * May return null, which callers treat as no filter.
     */
    private MediaFileFilterBean getMediaFileFilterBeanForType() {
        return getViewDataBinding().title.getType() ?
                mediaFileFilterBeanPic
                :
                mediaFileFilterBeanVideo;
    }


    @Override
    public int getLayoutId() {
        return R.layout.multimedia_layout;
    }

    /**
     * The adapter must exist before setFileData, because that method and showHideNoDataFragment
     * both dereference it. Both types are loaded up front so either mode has data right away.
     */
    @Override
    public void init() {
        LiveDataBusController.getInstance().addRegister(TAG, this, null);
        getViewDataBinding().title.setInit(true, this);
        getViewDataBinding().sw.setOnRefreshListener(this);
        getViewDataBinding().sw.setColorSchemeResources(R.color.base_blue, android.R.color.holo_green_light,
                android.R.color.holo_orange_light, android.R.color.holo_red_light);
        baseViewModel.updateMediaFile(MediaFileNewBean.MediaFileTypeJPG);
        baseViewModel.updateMediaFile(MediaFileNewBean.MediaFileTypeMP4);
        mediaFileAdapter = new MultimediaAdapter();
        getViewDataBinding().rv.setAdapter(mediaFileAdapter);
        mediaFileAdapter.setMediaFileChildAdapterItemClick(this);
        mediaFileAdapter.setListener(this);
        setFileData();

    }

    @Override
    public boolean onBackPressed() {
        return false;
    }

    /**
     * Unregistering before super stops bus callbacks from reaching this fragment once its view
     * binding is torn down.
     */
    @Override
    public void onDestroyView() {
        LiveDataBusController.getInstance().removeRegister(TAG, this, null);
        super.onDestroyView();
    }

    /**
     * Only the current mode's filter is dropped, and then updataFile(true) forces a reload.
     */
    @Override
    public void onRefresh() {
        if (getViewDataBinding().title.getType()) {
            mediaFileFilterBeanPic = null;
        } else {
            mediaFileFilterBeanVideo = null;

        }
        updataFile(true);

    }

    /**
     * Does nothing while mActivity is null.
     */
    public void changeStatusColor() {
        if (mActivity != null) {
            ((MainAcitivty) mActivity).changeStatusColor(R.color.white);

        }
    }

    @Override
    public Class getModelClass() {
        return MultimediaViewModel.class;
    }

    /**
     * Scopes the view model to this fragment rather than to its activity.
     */
    @Override
    public ViewModelStoreOwner getViewModelStoreOwner() {
        return this;
    }


}
