/*
 * Lets the user pick device images from a three-column grid and passes the chosen paths to a
 * callback supplied by the caller. initCreat builds the title bar, grid and adapter; loadImage
 * then queries media on an io thread and, back on the main thread, groups the files into folders,
 * builds the folder popup and shows the first folder. Tapping the title opens the popup, and a
 * folder chosen there replaces the adapter's list through onImageFolderChange. The title's right
 * button sends the selected paths through updatePic, which needs setInit to have supplied a
 * callback; setInit must also run before initCreat, or the adapter is built with the default
 * maxSelect.
 */
package com.galrafen.yun.ui.fragment;

import android.net.Uri;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.galrafen.yun.R;
import com.galrafen.yun.adapter.ImageFoldersAdapter;
import com.galrafen.yun.adapter.ImagePickerAdapter;
import com.galrafen.yun.bean.MediaFile;
import com.galrafen.yun.bean.MediaFolder;
import com.galrafen.yun.ui.base.BaseFragment;
import com.galrafen.yun.util.loader.ImageScanner;
import com.galrafen.yun.util.loader.PICUtils;
import com.galrafen.yun.view.ImageFolderPopupWindow;
import com.galrafen.yun.view.TitleView;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 描述： 图片加载
 */
public class ImageLoadFragment extends BaseFragment implements ImagePickerAdapter.OnItemClickListener, ImageFoldersAdapter.OnImageFolderChangeListener

{

    public static final String TAG = "ImageLoadFragment";

    private GridLayoutManager mGridLayoutManager;

    @BindView(R.id.recycler)
    RecyclerView mRecyclerView;

    @BindView(R.id.title)
    TitleView title;

    private ImagePickerAdapter mImagePickerAdapter;

    private ImageFolderPopupWindow mImageFolderPopupWindow;

    private List<MediaFolder> mMediaFolderList;

    private List<MediaFile> mMediaFileList;

    private String photo_path;

    ImageScanner mImageScanner;

    private Uri photoURI;

    /**
     * Holds the media-scan subscription so onDestroyView can cancel a scan that is still running
     * when the view goes away.
     */
    private CompositeDisposable mCom = new CompositeDisposable();

    /**
     * Null until setInit is called; while it is null, updatePic does nothing and the picker stays
     * open.
     */
    ImageLoadSelectCallBack back = null;

    /**
     * Copied into the adapter only once, in initCreat, so a later change has no effect on the
     * grid.
     */
    int maxSelect = 1;

    public void setInit(ImageLoadSelectCallBack back, int maxSelect) {
        this.back = back;
        this.maxSelect = maxSelect;
    }

    @Override
    public boolean handleMessage(Message msg) {
        return false;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_image_load_layout;
    }

    @Override
    public void initCreat() {
        title.setLayoutBg(R.color.white);
        title.setTitleColor(R.color.font_base_color);
        title.initTitleView(R.mipmap.arrow_left,
                "", mActivity.getResources().getString(R.string.complete),
                this);
        title.setTitleViewGravity(Gravity.CENTER_VERTICAL);

        mImageScanner = new ImageScanner(mActivity);

        // Three columns: with 10 images the grid shows 4 rows, the last one holding a single cell.
        mGridLayoutManager = new GridLayoutManager(mActivity, 3);

        mRecyclerView.setLayoutManager(mGridLayoutManager);
        mRecyclerView.setHasFixedSize(true);
        // Keeps up to 60 scrolled-off item views without rebinding them when they scroll back.
        mRecyclerView.setItemViewCacheSize(60);

        // Starts empty, so the grid shows nothing until the scan result reaches onNext.
        mMediaFileList = new ArrayList<>();
        mImagePickerAdapter = new ImagePickerAdapter(mActivity, mMediaFileList, maxSelect, false);
        mImagePickerAdapter.setOnItemClickListener(this);
        mRecyclerView.setAdapter(mImagePickerAdapter);
        photo_path = "";
        photoURI = null;

        loadImage();
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }

    @Override
    public void onDestroyView() {
        // Disposes any pending scan so its result is never delivered to views that no longer
        // exist.
        mCom.clear();
        super.onDestroyView();
    }

    @Override
    public void centerTvClick() {
        super.centerTvClick();
        // The popup is created only once the scan returns, so a tap on the title before then does
        // nothing.
        if (mImageFolderPopupWindow != null) {
            mImageFolderPopupWindow.showAtLocation(title, Gravity.BOTTOM, 0, 0);
        }
    }

    @Override
    public void leftClick() {
        // Finishes the screen through the activity's back handling unless the base class's
        // flagLeftClick() returns true.
        if (!flagLeftClick())
            mActivity.onBackPressed();
        super.leftClick();
    }

    @Override
    public void rigthClick() {
        if (mImagePickerAdapter != null) {
            List<String> list = mImagePickerAdapter.getSelectList();
            // An empty selection only shows a toast and leaves the screen open.
            if (list.size() > 0) {
                updatePic(list);
            } else {
                Toast.makeText(mActivity, mActivity.getResources().getString(R.string.select_picture), Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public void onFastClick(View v) {

    }

    @Override
    public void onSingleClick(View v) {

    }

    /**
     * 图片选中
     *
     * @param view
     * @param position
     */
    @Override
    public void onMediaClick(View view, int position) {

    }

    /**
     * 图片选中状态
     *
     * @param view
     * @param position
     */
    @Override
    public void onMediaCheck(View view, int position) {

    }

    /**
     * 跟新相册
     *
     * @param view
     * @param position
     */
    @Override
    public void onImageFolderChange(View view, int position) {
        // Out-of-range positions fall to the reset branch: with 3 folders, position 2 shows the
        // third folder, while position 3 empties the grid and shows the all-media title.
        if (mMediaFolderList != null && mMediaFolderList.size() > position) {
            mImagePickerAdapter.setMediaFileList(mMediaFolderList.get(position).getMediaFileList());
            title.olnyModificationTitleName(mMediaFolderList.get(position).getFolderName());
        } else {
            mMediaFolderList = new ArrayList<>();
            mImagePickerAdapter.setMediaFileList(new ArrayList<MediaFile>());
            title.olnyModificationTitleName(mActivity.getResources().getString(R.string.all_media));
        }
        mImagePickerAdapter.notifyDataSetChanged();
        // The popup exists whenever this runs, since this listener is registered only in creatPoPu
        // right after the popup is created.
        mImageFolderPopupWindow.dismiss();
    }

    /**
     * 更新图片
     *
     * @param photoList
     */
    private void updatePic(List<String> photoList) {
        if (back != null) {
            // The message has no target, what set to 0x235 and the path list as obj; the
            // callback's boolean result is ignored, and leftClick then closes the picker.
            back.handleMessage(Message.obtain(null, 0x235, photoList));
            leftClick();
        }
    }

    /**
     * Wraps one path in a one-element list so both sources of paths use the same callback path.
     */
    private void updatePic(String photoAddress) {
        List<String> list = new ArrayList<>();
        list.add(photoAddress);
        updatePic(list);
    }

    private void creatPoPu() {
        // The popup is given the folder list as it stands when the scan result arrives; the
        // adapter listener set below is what routes folder taps back to onImageFolderChange.
        mImageFolderPopupWindow = new ImageFolderPopupWindow(mActivity, mMediaFolderList);
        mImageFolderPopupWindow.setAnimationStyle(R.style.imageFolderAnimator);
        mImageFolderPopupWindow.getAdapter().setOnImageFolderChangeListener(this);
    }

    /**
     * 加载图片
     */
    private void loadImage() {
        Observable.create(new ObservableOnSubscribe<ArrayList<MediaFile>>() {
            @Override
            public void subscribe(ObservableEmitter<ArrayList<MediaFile>> e) throws Exception {
                // Emits exactly once and never calls onComplete; the query runs on the io
                // scheduler and the result is handled on the main thread.
                e.onNext(mImageScanner.queryMedia());
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ArrayList<MediaFile>>() {

                    private Disposable disposable;

                    @Override
                    public void onSubscribe(Disposable d) {
                        mCom.add(d);
                        disposable = d;
                    }

                    @Override
                    public void onNext(ArrayList<MediaFile> mediaFiles) {
                        // The grouping may return null or an empty list; both cases are handled
                        // below by showing an empty grid.
                        mMediaFolderList = PICUtils.getMediaFolder(mActivity, mediaFiles, null);
                        creatPoPu();

                        if (mMediaFolderList != null && mMediaFolderList.size() > 0) {
                            mImagePickerAdapter.setMediaFileList(mMediaFolderList.get(0).getMediaFileList());
                            title.olnyModificationTitleName(mMediaFolderList.get(0).getFolderName());
                        } else {
                            mMediaFolderList = new ArrayList<>();
                            mImagePickerAdapter.setMediaFileList(new ArrayList<MediaFile>());
                            title.olnyModificationTitleName(mActivity.getResources().getString(R.string.all_media));
                        }
                        mImagePickerAdapter.notifyDataSetChanged();
                        // Since the source never completes, the subscription is disposed after its
                        // single value and dropped from mCom so the container does not keep it.
                        disposable.dispose();
                        mCom.remove(disposable);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On a failed query the grid stays empty and no popup is created, so
                        // tapping the title does nothing.
                        disposable.dispose();
                        mCom.remove(disposable);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    public void updatePicForCutter() {
        // Acts only for a non-empty path whose file exists, then clears the path so a repeated
        // call does not send it twice.
        if (!TextUtils.isEmpty(photo_path)) {
            if (new File(photo_path).exists()) {
                updatePic(photo_path);
                photo_path = "";
            }
        }
    }

    /**
     * Receives the message built in updatePic, whose obj is the list of selected path strings.
     */
    public interface ImageLoadSelectCallBack {
        public boolean handleMessage(Message msg);
    }
}
