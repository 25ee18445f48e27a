/*
 * Shows a set of local image files full screen as swipeable, zoomable pages with a title bar and a
 * bottom bar for sharing. setDataPathList fills the lists initCreat reads, so it needs to run
 * first: it decodes each file that exists into bitmapList, keeps its bean at the same index in
 * beanListNotTile and finds where the chosen file landed. initCreat turns each bitmap into a
 * ZoomImageView page, opens the pager on that index and resets zoom on neighbours as pages change,
 * while a single tap toggles both bars. Sharing looks up the current page in beanListNotTile, and
 * onDestroyView restores the activity's status bar and drops the bitmaps.
 */
package com.galrafen.yun.ui.fragment;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Message;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.aliyun.alink.linksdk.alcs.jsengine.AliyunRequestHelper;
import com.galrafen.yun.R;
import com.galrafen.yun.adapter.MultimediaFileShowAdapter;
import com.galrafen.yun.bean.MediaFileNewBean;
import com.galrafen.yun.ui.activity.MainAcitivty;
import com.galrafen.yun.ui.base.BaseFragment;
import com.galrafen.yun.util.AnimationUtil;
import com.galrafen.yun.util.ShareFileUtils;
import com.galrafen.yun.util.ToastUtils;
import com.galrafen.yun.view.ScalableImageView;
import com.galrafen.yun.view.ZoomImageView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class MultimediaFileShowFragment extends BaseFragment {

    public static final String TAG = "MultimediaFileShowFragment";
    @BindView(R.id.media_file_show_layout_title_back)
    ImageView mediaFileShowLayoutTitleBack;
    @BindView(R.id.media_file_show_layout_title_back_area)
    ConstraintLayout mediaFileShowLayoutTitleBackArea;
    @BindView(R.id.media_file_show_layout_title_back_area2)
    ImageView mediaFileShowLayoutTitleBackArea2;
    @BindView(R.id.media_file_show_layout_title_pic_path)
    TextView mediaFileShowLayoutTitlePicPath;
    @BindView(R.id.media_file_show_layout_title_pic_createTime)
    TextView mediaFileShowLayoutTitlePicCreateTime;
    @BindView(R.id.media_file_show_layout_title)
    ConstraintLayout mediaFileShowLayoutTitle;
    String createTime;
    @BindView(R.id.media_file_show_layout_im_sd_share)
    LinearLayout mediaFileShowLayoutImSdShare;
    @BindView(R.id.media_file_show_layout_im_sd_delete)
    LinearLayout mediaFileShowLayoutImSdDelete;

    @BindView(R.id.media_file_show_layout_im_sd_surface_sd_area)
    ConstraintLayout mediaFileShowLayoutImSdSurfaceSdArea;
    @BindView(R.id.media_file_show_layout_im)
    ScalableImageView mediaFileShowLayoutIm;
    @BindView(R.id.media_file_show_layout_viewPager)
    ViewPager mediaFileShowLayoutViewPager;
    @BindView(R.id.media_file_show_layout_im_frame)
    FrameLayout mediaFileShowLayoutImFrame;
    @BindView(R.id.media_file_show_layout_im_cons)
    LinearLayout mediaFileShowLayoutImCons;
    ConstraintLayout mediaFileShowLayoutBackInfo;


    Bitmap curBitmap;
    MediaFileNewBean curMediaFileBean;

    int curPosition;
    String path;
    int fileType;
    int curBitmapPosition = 0;
    int mediaFileShowLayoutSeekbarMotionEvent = 1;
    private String SAVEPATH = "";
    private boolean isShowCons = true;
    private boolean isPauseByUser = false;

    /**
     * Hands every touch to gestureDetector and returns false, so the touched view's own handling
     * still runs; gestureDetector is only set at the end of initCreat.
     */
    private View.OnTouchListener onTouchListener = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            gestureDetector.onTouchEvent(event);
            return false;
        }
    };

    @Override
    public int getLayoutId() {
        return R.layout.multimedia_file_show_layout;
    }

    //在这个页面没有运行消息需要刷新
    @Override
    public boolean handleMessage(Message msg) {
        return false;
    }

    /**
     * Below Android 10 (API 29) the file is shared directly; from Android 10 on, shareFileToCopy
     * is used instead.
     */
    private void shareImgFile(String info) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            ShareFileUtils.shareFile(mActivity, info, ShareFileUtils.FileType.FILE_IMAGE);
        } else {
            ShareFileUtils.shareFileToCopy(mActivity, info, ShareFileUtils.FileType.FILE_IMAGE);
        }
    }


    /**
     * 播放状态
     */
    public enum PlayState {
        NO_PLAY,
        PLAY_PREPARED,
        PLAYING
    }

    private PlayState nowPlayState = PlayState.NO_PLAY;

    @Override
    public void initCreat() {
        ((MainAcitivty) mActivity).changeStatusColor(R.color.black);
        // These playback fields are reset together with isPause, mSpeed, isPauseByUser and isFirst
        // each time the view is created.
        nowPlayState = PlayState.NO_PLAY;
        isPause = false;
        mSpeed = 1f;
        isPauseByUser = false;
        isFirst = true;
        // Both bars start visible and slide in; onSingleTapConfirmed later toggles them.
        mediaFileShowLayoutImCons.setVisibility(View.VISIBLE);
        AnimationUtil.showAnim(mActivity, R.anim.slide_top_to_middle, mediaFileShowLayoutTitle);
        AnimationUtil.showAnim(mActivity, R.anim.slide_bottom_to_middle, mediaFileShowLayoutImSdSurfaceSdArea);
        mediaFileShowLayoutTitlePicCreateTime.setText(createTime);
        mediaFileShowLayoutTitleBackArea.setOnClickListener(this);
        mediaFileShowLayoutTitleBackArea2.setOnClickListener(this);
        mediaFileShowLayoutImSdShare.setOnClickListener(this);
        mediaFileShowLayoutImSdDelete.setOnClickListener(this);

        // One page per decoded bitmap, so a page index, a bitmapList index and a beanListNotTile
        // index all name the same file.
        for (int i = 0; i < bitmapList.size(); i++) {
            ZoomImageView imageView = new ZoomImageView(mActivity);
            imageView.setParent(mediaFileShowLayoutViewPager);
            imageView.setImageBitmap(bitmapList.get(i));
            imageView.setLayoutParams(new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            imgList.add(imageView);
        }
        MultimediaFileShowAdapter mMyAdapter = new MultimediaFileShowAdapter(imgList);
        mediaFileShowLayoutViewPager.setAdapter(mMyAdapter);
        // Opens on the tapped file, whose index setDataPathList found after skipping missing
        // files.
        mediaFileShowLayoutViewPager.setCurrentItem(curBitmapPosition);
        mediaFileShowLayoutViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                if (position == 0) {
                    ZoomImageView imageView = (ZoomImageView) imgList.get(1);
                    imageView.restore();
                    AliyunRequestHelper.showToast(mActivity, R.string.str_the_first_one, ToastUtils.getToastUtils(), mActivity);
                } else if (position == bitmapList.size() - 1) {
                    ZoomImageView imageView = (ZoomImageView) imgList.get(imgList.size() - 2);
                    imageView.restore();
                    AliyunRequestHelper.showToast(mActivity, R.string.str_the_last_one, ToastUtils.getToastUtils(), mActivity);
                } else {
                    ZoomImageView imageView = (ZoomImageView) imgList.get(position + 1);
                    imageView.restore();
                    imageView = (ZoomImageView) imgList.get(position - 1);
                    imageView.restore();
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

        // The detector built here is the one onTouchListener feeds; before this line it is null.
        gestureDetector = new GestureDetector(new OnGestureListener());
    }

    @Override
    public void leftClick() {
        // Goes back through the activity unless flagLeftClick() returns true, then runs the base
        // behaviour in both cases.
        if (!flagLeftClick()) {
            mActivity.onBackPressed();
        }
        super.leftClick();
    }

    /**
     * imgList holds the pager's views; bitmapList and beanListNotTile grow together in
     * setDataPathList and stay index-aligned, while pathList keeps the unfiltered input.
     */
    private List<View> imgList = new ArrayList<>();
    List<Bitmap> bitmapList = new ArrayList<>();
    List<MediaFileNewBean> beanListNotTile = new ArrayList<>();
    List<MediaFileNewBean> pathList;


    @Override
    public boolean onBackPressed() {
        // Returns false, leaving back handling to the host.
        return false;
    }

    @Override
    public void onDestroyView() {
        // Undoes the status bar, orientation and color changes. Clearing bitmapList and the pages
        // built from it drops this fragment's references to the decoded bitmaps.
        MainAcitivty mainAcitivty = (MainAcitivty) mActivity;
        mainAcitivty.changeStatusBar(false);
        mainAcitivty.screenCrientation(false);
        mainAcitivty.changeStatusColor(R.color.white);
        if (bitmapList != null) {
            bitmapList.clear();
        }
        imgList.clear();
        super.onDestroyView();
    }

    @Override
    public void onFastClick(View v) {

    }

    private boolean isPause = false;
    private GestureDetector gestureDetector;
    private float mSpeed = 1.0f;


    class OnGestureListener extends GestureDetector.SimpleOnGestureListener {
        @Override
        public boolean onDoubleTap(MotionEvent e) {
            return super.onDoubleTap(e);
        }

        @Override
        public boolean onSingleTapConfirmed(MotionEvent e) {
            //单击切换标题栏和底栏的显示
            if (mediaFileShowLayoutTitle.getVisibility() == View.VISIBLE) {
                mediaFileShowLayoutTitle.setVisibility(View.GONE);
                AnimationUtil.showAnim(mActivity, R.anim.slide_middle_to_top, mediaFileShowLayoutTitle);
                mediaFileShowLayoutImSdSurfaceSdArea.setVisibility(View.GONE);
                AnimationUtil.showAnim(mActivity, R.anim.slide_middle_to_bottom, mediaFileShowLayoutImSdSurfaceSdArea);
                ((MainAcitivty) mActivity).changeStatusColor(R.color.black);
                mediaFileShowLayoutImFrame.setBackgroundColor(mActivity.getResources().getColor(R.color.black));
            } else {
                mediaFileShowLayoutTitle.setVisibility(View.VISIBLE);
                AnimationUtil.showAnim(mActivity, R.anim.slide_top_to_middle, mediaFileShowLayoutTitle);
                mediaFileShowLayoutImSdSurfaceSdArea.setVisibility(View.VISIBLE);
                AnimationUtil.showAnim(mActivity, R.anim.slide_bottom_to_middle, mediaFileShowLayoutImSdSurfaceSdArea);
                ((MainAcitivty) mActivity).changeStatusColor(R.color.white);
                mediaFileShowLayoutImFrame.setBackgroundColor(mActivity.getResources().getColor(R.color.white));
            }
            return super.onSingleTapConfirmed(e);
        }


    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onSingleClick(View v) {
        switch (v.getId()) {
            case R.id.media_file_show_layout_im_sd_share:
                // The page shown is the file shared.
                path = beanListNotTile.get(mediaFileShowLayoutViewPager.getCurrentItem()).getFilePath();
                if (!TextUtils.isEmpty(path)) {
                    shareImgFile(path);
                }
                break;
            case R.id.media_file_show_layout_title_back_area:
            case R.id.media_file_show_layout_title_back_area2:
                mActivity.onBackPressed();
                break;

        }
    }

    boolean isFirst = true;

    /**
     * Only stores the values; initCreat puts createTime in the title.
     */
    public void setDataPath(String path, int fileType, String createTime) {
        this.fileType = fileType;
        this.path = path;
        this.createTime = createTime;
    }

    /**
     * position indexes the unfiltered list, but missing files are skipped, so indices shift: with
     * four files, file 1 missing and position 3, beanListNotTile holds files 0, 2 and 3 and
     * curBitmapPosition becomes 2. If the chosen file is missing, curBitmapPosition stays 0. The
     * lists are appended to, not cleared.
     */
    public void setDataPathList(List<MediaFileNewBean> path, int fileType, String createTime, int position) {
        this.fileType = fileType;
        this.pathList = path;
        this.createTime = createTime;
        this.curPosition = position;
        curMediaFileBean = path.get(position);
        // Decoded whether or not the file exists; for a missing file decodeFile returns null.
        curBitmap = decodeSampled(path.get(position).getFilePath());
        for (int i = 0; i < path.size(); i++) {
            if (new File(path.get(i).getFilePath()).exists()) {
                Bitmap bitmap = decodeSampled(path.get(i).getFilePath());
                bitmapList.add(bitmap);
                beanListNotTile.add(path.get(i));
            }
        }
        for (int i = 0; i < beanListNotTile.size(); i++) {
            // Bean equality finds the chosen file's index in the filtered list; the first match
            // wins.
            if (beanListNotTile.get(i).equals(curMediaFileBean)) {
                curBitmapPosition = i;
                break;
            }
        }
    }

    /**
     * Decodes the file at a power-of-two fraction of its size, no smaller than the screen shows it:
     * a 4000x3000 photo on a 1080x2340 screen is decoded at 2000x1500.
     */
    private static Bitmap decodeSampled(String file) {
        DisplayMetrics screen = Resources.getSystem().getDisplayMetrics();
        BitmapFactory.Options options = new BitmapFactory.Options();
        // The first pass only fills outWidth and outHeight; no pixels are allocated.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(file, options);
        // Integer division per axis, keeping the larger ratio and never below 1: an 800x600 file
        // on a 1080x2340 screen gives 0 and 0, so it decodes at full size. The decoder rounds a
        // value that is not a power of two down, so 3 becomes 2. The screen size comes from the
        // system metrics for the current orientation.
        options.inSampleSize = Math.max(1, Math.max(options.outWidth / screen.widthPixels, options.outHeight / screen.heightPixels));
        options.inJustDecodeBounds = false;
        // The second pass decodes the pixels at the chosen size and returns null if the file
        // cannot be decoded.
        return BitmapFactory.decodeFile(file, options);
    }
}
