/*
 * Shows the details of one alarm push message: the device name, the alarm type and content, and a
 * thumbnail of the alarm picture, plus a full-screen viewer that can download or share that
 * picture. setPushMessageBean must supply the message before initCreat runs. The picture's
 * metadata is looked up by event id through AlarmController, and a single-picture query is sent
 * when that metadata is missing. Download progress reaches handleMessage, where checkMsgNeed
 * filters it by matching the download link to this event's picture URL. initCreat registers with
 * LiveDataBusController and DownLoadController, and onDestroyView unregisters both and clears
 * pending handler callbacks.
 */
package com.galrafen.yun.ui.fragment;

import android.Manifest;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;

import com.aliyun.alink.linksdk.alcs.jsengine.AliyunRequestHelper;
import com.aliyun.iot.aep.sdk.framework.AApplication;
import com.galrafen.yun.R;
import com.galrafen.yun.bean.AlarmEventIdPicBean;
import com.galrafen.yun.bean.DeviceInfoBean;
import com.galrafen.yun.bean.PushMessageBean;
import com.galrafen.yun.controller.AcceptFromController;
import com.galrafen.yun.controller.AlarmController;
import com.galrafen.yun.controller.AppHelper;
import com.galrafen.yun.controller.DeviceListController;
import com.galrafen.yun.controller.DownLoadController;
import com.galrafen.yun.controller.LiveDataBusController;
import com.galrafen.yun.downfile.DownResultBean;
import com.galrafen.yun.other.SeeApplication;
import com.galrafen.yun.presenter.AlarmPicShowPersenter;
import com.galrafen.yun.ui.activity.MainAcitivty;
import com.galrafen.yun.ui.base.BasePresenterFragment;
import com.galrafen.yun.util.AnimationUtil;
import com.galrafen.yun.util.CacheUtil;
import com.galrafen.yun.util.DevicePkTypeUtil;
import com.galrafen.yun.util.FileAndroidQUtil;
import com.galrafen.yun.util.FileNameUtils;
import com.galrafen.yun.util.GlideUtils;
import com.galrafen.yun.util.ShareFileUtils;
import com.galrafen.yun.util.ToastUtils;
import com.galrafen.yun.view.ScalableImageView;
import com.galrafen.yun.view.TitleView;

import java.io.File;

public class AlarmPicShowFragment extends BasePresenterFragment<AlarmPicShowPersenter> implements AcceptFromController {

    /**
     * Registration key for LiveDataBusController; initCreat and onDestroyView must pass the same
     * value so the registration is removed.
     */
    public static final String TAG = "AlarmPicShowFragment";
    /**
     * Built in initCreat; onTouchListener feeds it every touch event on the big image so that
     * single taps can be detected.
     */
    private GestureDetector gestureDetector;

    @BindView(R.id.alarm_particulars_title)
    TitleView alarmParticularsTitle;

    @BindView(R.id.alarm_particulars_move_device_name)
    TextView alarmParticularsMoveDeviceName;

    @BindView(R.id.alarm_particulars_move_alarm_title)
    TextView alarmParticularsMoveAlarmTitle;

    @BindView(R.id.alarm_particulars_move_alarm_content)
    TextView alarmParticularsMoveAlarmContent;

    @BindView(R.id.alarm_particulars_move_alarm_pic1)
    ImageView alarmParticularsMoveAlarmPic1;

    @BindView(R.id.alarm_particulars_move)
    ConstraintLayout alarmParticularsMove;

    @BindView(R.id.alarm_particulars_big_image_layout)
    ConstraintLayout alarmParticularsBigImageLayout;

    @BindView(R.id.alarm_particulars_big_image_layout_im)
    ScalableImageView alarmParticularsBigImageLayoutIm;

    @BindView(R.id.alarm_particulars_big_image_layout_down)
    ImageView alarmParticularsBigImageLayoutDown;

    @BindView(R.id.alarm_particulars_big_image_layout_down_cons)
    ConstraintLayout alarmParticularsBigImageLayoutDownCons;

    @BindView(R.id.alarm_particulars_big_image_layout_share)
    ImageView alarmParticularsBigImageLayoutShare;

    @BindView(R.id.alarm_particulars_big_image_layout_share_cons)
    ConstraintLayout alarmParticularsBigImageLayoutShareCons;

    @BindView(R.id.alarm_particulars_big_image_layout_down_prosess)
    TextView alarmParticularsBigImageLayoutDownProsess;

    @BindView(R.id.alarm_particulars_big_image_layout_im_operation_cl)
    ConstraintLayout alarmParticularsBigImageLayoutImOperationCl;

    @BindView(R.id.alarm_particulars_big_pic_title)
    ConstraintLayout alarmParticularsBigPicTitle;

    @BindView(R.id.alarm_particulars_big_pic_title_back)
    ImageView alarmParticularsBigPicTitleBack;

    @BindView(R.id.alarm_particulars_big_pic_title_back_area)
    ConstraintLayout alarmParticularsBigPicTitleBackArea;

    @BindView(R.id.alarm_particulars_big_pic_path)
    TextView alarmParticularsBigPicPath;

    /**
     * The alarm being displayed. initCreat handles null by hiding the alarm section. The click,
     * image and filter paths read it and its ext data directly, and checkMsgNeed catches a
     * NullPointerException from them.
     */
    PushMessageBean mPushMessageBean = null;

    /**
     * Runs the delayed media-store update after a successful download; onDestroyView clears it so
     * no queued runnable runs after the view is gone.
     */
    Handler h = new Handler();

    /**
     * Result of showHideLayout. MOVE through COUNTWIRE correspond in order to positions 1 to 11 of
     * alarm_event_array. NONE means the title was empty, the array was empty, or nothing matched.
     */
    public enum AlarmType {
        NONE, //无告警类型
        MOVE, //移动侦测
        FACE, //人脸识别
        HUMAN_SHAPE, //人形检测
        VIDEO_SHADE,  //视频遮挡
        ELECTROCAR,    //车辆检测
        ALARMIN,    //警号
        HELMET,    //安全帽
        ABSENT,    //离岗
        REGION,    //区域
        RETROGRADE,    //逆行
        COUNTWIRE,    //绊线
        ;
    }

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            // Download status updates are ignored unless checkMsgNeed confirms they belong to this
            // alarm's picture, so other downloads in progress do not touch this screen.
            case 69637: {
                DownResultBean resultBean = (DownResultBean) msg.obj;
                if (!checkMsgNeed(resultBean)) {
                    return false;
                }

                // Each status branch either shows the progress label (statuses 16 and 19) or hides
                // it (statuses 17 and 18). The visibility checks only avoid redundant
                // setVisibility calls.
                switch (resultBean.DownloadStatus) {
                    case 16: {
                        if (alarmParticularsBigImageLayoutDownProsess.getVisibility() == View.GONE) {
                            alarmParticularsBigImageLayoutDownProsess.setVisibility(View.VISIBLE);
                        }
                        AppHelper.setTextByRes(mActivity, R.string.file_download_start, alarmParticularsBigImageLayoutDownProsess);
                        break;
                    }
                    case 19: {
                        if (alarmParticularsBigImageLayoutDownProsess.getVisibility() == View.GONE) {
                            alarmParticularsBigImageLayoutDownProsess.setVisibility(View.VISIBLE);
                        }
                        // Builds the label text plus ":" plus the percentage; for example, a
                        // progress of 42 gives "<label>:42%".
                        alarmParticularsBigImageLayoutDownProsess.setText(SeeApplication.getResourcesContext().getResources().getString(R.string.file_download_progress) + ":" + resultBean.mCurrentProgress + "%");
                        break;
                    }
                    // Hides the progress label, shows a saved toast, and shows the written file
                    // path under the image.
                    case 17: {
                        if (alarmParticularsBigImageLayoutDownProsess.getVisibility() == View.VISIBLE) {
                            alarmParticularsBigImageLayoutDownProsess.setVisibility(View.GONE);
                        }
                        AppHelper.showToastByRes(R.string.image_saved_successfully, ToastUtils.getToastUtils(), AApplication.getInstance());
                        // Waits one second (1 * 1000 ms) before asking CacheUtil to refresh the
                        // media store for the new file. onDestroyView removes this callback if the
                        // view is torn down first.
                        h.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                CacheUtil.updateMediaStore(mActivity, resultBean.mFileWritePath);
                            }
                        }, 1 * 1000);
                        alarmParticularsBigPicPath.setText(resultBean.mFileWritePath);
                        break;
                    }
                    // Hides the progress label and shows a toast with the file name and error,
                    // then deletes whatever was written at the write path so a later
                    // checkFileExist does not find a partial file.
                    case 18: {
                        if (alarmParticularsBigImageLayoutDownProsess.getVisibility() == View.VISIBLE) {
                            alarmParticularsBigImageLayoutDownProsess.setVisibility(View.GONE);
                        }
                        ToastUtils.getToastUtils().showToast(AApplication.getInstance(), SeeApplication.getResourcesContext().getResources().getString(R.string.file_download_failed) + ":" + (resultBean == null ? "" : (resultBean.mFileName + "," + resultBean.mError)));
                        CacheUtil.deleteFile(resultBean.mFileWritePath);
                        break;
                    }
                }
                break;
            }

            // Reloads the thumbnail with isForce false, so a still-missing picture does not
            // trigger another query. The big image is reloaded only while the viewer is open.
            case 69642: {
                showImage(alarmParticularsMoveAlarmPic1, false);
                if (alarmParticularsBigImageLayout.getVisibility() == View.VISIBLE) {
                    showImage(alarmParticularsBigImageLayoutIm, false);
                }
                break;
            }
        }
        return false;
    }

    @Override
    public void onSingleClick(View view) {
        switch (view.getId()) {
            case R.id.alarm_particulars_big_image_layout_down_cons:
            case R.id.alarm_particulars_big_image_layout_down: {
                // Proceeds only when checkAppPermission reports both storage permissions as
                // granted; otherwise this branch does nothing more.
                if (((MainAcitivty) mActivity).checkAppPermission(true, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    if (!TextUtils.isEmpty(mPushMessageBean.getExtData().getEventId())) {
                        AlarmEventIdPicBean alarmEventIdPicBean = AlarmController.getInstance().getAlarmEventIdPicBean(mPushMessageBean.getExtData().getEventId());
                        if (alarmEventIdPicBean != null) {

                            // An already-saved picture is reported with a toast instead of being
                            // downloaded again.
                            if (checkFileExist(alarmEventIdPicBean)) {
                                AliyunRequestHelper.showToast(mActivity, R.string.file_downloaded, ToastUtils.getToastUtils(), mActivity);
                            } else {
                                // On Android 10 and later, the download goes to a public image Uri
                                // named eventId.jpg. Earlier versions write to the path built by
                                // FileNameUtils. Both calls pass true as the third argument.
                                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.Q) {
                                    Uri uri = FileAndroidQUtil.getPublicImageUri(alarmEventIdPicBean.getEventId() + ".jpg");
                                    DownLoadController.getInstance().downFile(alarmEventIdPicBean.getPicUrl(), uri, true);
                                } else {
                                    DownLoadController.getInstance().downFile(alarmEventIdPicBean.getPicUrl(),
                                            FileNameUtils.creatAlarmPicWritePath(alarmEventIdPicBean.getEventId()), true);
                                }
                            }

                        } else {
                            // This break leaves the switch early; it has the same effect as the
                            // break after the outer block.
                            AliyunRequestHelper.showToast(mActivity, R.string.data_error, ToastUtils.getToastUtils(), mActivity);
                            break;
                        }
                    }
                }
                break;
            }
            case R.id.alarm_particulars_big_image_layout_share_cons:
            case R.id.alarm_particulars_big_image_layout_share: {
                // Sharing needs a non-empty event id, known picture metadata, and a picture
                // already on the device. Each missing condition ends with its own toast, except
                // the empty event id, which does nothing.
                if (!TextUtils.isEmpty(mPushMessageBean.getExtData().getEventId())) {
                    AlarmEventIdPicBean alarmEventIdPicBean = AlarmController.getInstance().getAlarmEventIdPicBean(mPushMessageBean.getExtData().getEventId());
                    if (alarmEventIdPicBean != null) {
                        if (checkFileExist(alarmEventIdPicBean)) {

                            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.Q) {
                                // Shares the result of querying Pictures/<application_id>/Alarm/
                                // for eventId.jpg, the same location that checkFileExist probes on
                                // these versions.
                                ShareFileUtils.shareFile(mActivity, FileAndroidQUtil.querySignImage(//android 10 兼容处理
                                        "Pictures/" + SeeApplication.getResourcesContext().getResources().getString(R.string.application_id) + "/Alarm/", alarmEventIdPicBean.getEventId() + ".jpg"), ShareFileUtils.FileType.FILE_IMAGE);

                            } else {//低版本处理
                                // Shares the plain file path that the pre-Android 10 download
                                // writes to.
                                String path = FileNameUtils.creatAlarmPicWritePath(alarmEventIdPicBean.getEventId());
                                ShareFileUtils.shareFile(mActivity, path, ShareFileUtils.FileType.FILE_IMAGE);
                            }
                        } else {
                            AliyunRequestHelper.showToast(mActivity, R.string.file_download_no, ToastUtils.getToastUtils(), mActivity);
                            break;
                        }
                    } else {
                        AliyunRequestHelper.showToast(mActivity, R.string.data_error, ToastUtils.getToastUtils(), mActivity);
                        break;
                    }
                }
                break;
            }
            // Opens the viewer only if it is hidden, and loads the picture with isForce true. When
            // the picture is already saved, the viewer also shows the local path.
            case R.id.alarm_particulars_move_alarm_pic1: {
                if (alarmParticularsBigImageLayout.getVisibility() == View.GONE) {
                    alarmParticularsBigImageLayout.setVisibility(View.VISIBLE);
                    showImage(alarmParticularsBigImageLayoutIm);
                    AlarmEventIdPicBean alarmEventIdPicBean = AlarmController.getInstance().getAlarmEventIdPicBean(mPushMessageBean.getExtData().getEventId());
                    if (alarmEventIdPicBean != null) {
                        if (checkFileExist(alarmEventIdPicBean)) {
                            String localpath = FileNameUtils.creatAlarmPicWritePath(alarmEventIdPicBean.getEventId());
                            alarmParticularsBigPicPath.setText(localpath);
                        }
                    }
                }
                break;
            }

            // Resets the zoom before hiding, so the next opening starts unscaled; onBackPressed
            // does the same.
            case R.id.alarm_particulars_big_pic_title_back:
            case R.id.alarm_particulars_big_pic_title_back_area: {
                alarmParticularsBigImageLayoutIm.clearScale();
                alarmParticularsBigImageLayout.setVisibility(View.GONE);
                break;
            }
        }
    }

    /**
     * Loads the picture with isForce true, so missing metadata triggers a query.
     */
    public void showImage(ImageView imageView) {
        showImage(imageView, true);
    }

    /**
     * Does nothing for an empty event id. Otherwise it loads the picture URL with Glide
     * (fit-center) into the given view. It shows the thumbnail when a URL exists and hides it when
     * the URL is empty, even when the target view is the big image. When there is no metadata and
     * isForce is true, it asks AlarmController to query the picture by iotId and event id.
     */
    public void showImage(ImageView imageView, boolean isForce) {

        if (!TextUtils.isEmpty(mPushMessageBean.getExtData().getEventId())) {
            // Makes the thumbnail clickable only for alarm types that checkMoveAlarmPic1IsClick
            // accepts; the listener is only ever attached here, never removed.
            if (checkMoveAlarmPic1IsClick()) {
                alarmParticularsMoveAlarmPic1.setOnClickListener(this);
            }

            AlarmEventIdPicBean alarmEventIdPicBean = AlarmController.getInstance().getAlarmEventIdPicBean(mPushMessageBean.getExtData().getEventId());
            if (alarmEventIdPicBean != null) {
                if (!TextUtils.isEmpty(alarmEventIdPicBean.getPicUrl())) {
                    alarmParticularsMoveAlarmPic1.setVisibility(View.VISIBLE);
                    GlideUtils.loadImage(this, alarmEventIdPicBean.getPicUrl(), GlideUtils.creatRequestfitCenterOptions(), imageView);
                } else {
                    alarmParticularsMoveAlarmPic1.setVisibility(View.GONE);
                }
            } else if (isForce) {
                AlarmController.getInstance().querySinglePic(mPushMessageBean.getIotId(), mPushMessageBean.getExtData().getEventId());
            }

        }

    }

    /**
     * On Android 10 and later, a non-null result from querying Pictures/<application_id>/Alarm/
     * for eventId.jpg counts as present. Earlier versions check File.exists at the FileNameUtils
     * path.
     */
    private boolean checkFileExist(AlarmEventIdPicBean alarmEventIdPicBean) {
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.Q) {
            return FileAndroidQUtil.querySignImage(//android 10 兼容处理
                    "Pictures/" + SeeApplication.getResourcesContext().getResources().getString(R.string.application_id) + "/Alarm/", alarmEventIdPicBean.getEventId() + ".jpg") != null;
        } else {//低版本处理
            String localpath = FileNameUtils.creatAlarmPicWritePath(alarmEventIdPicBean.getEventId());
            File file = new File(localpath);
            return file.exists();
        }
    }

    /**
     * Returns true for NONE, MOVE, FACE, HUMAN_SHAPE and ELECTROCAR, and false for the seven types
     * listed. Each showHideLayout call also sets the alarm section's visibility, so calling this
     * method changes the layout as a side effect.
     */
    private boolean checkMoveAlarmPic1IsClick() {
        /**
         * 过滤报警类型处理
         */
        if (showHideLayout(mPushMessageBean.getTitle()) != AlarmType.VIDEO_SHADE
                && showHideLayout(mPushMessageBean.getTitle()) != AlarmType.ALARMIN
                && showHideLayout(mPushMessageBean.getTitle()) != AlarmType.HELMET
                && showHideLayout(mPushMessageBean.getTitle()) != AlarmType.ABSENT
                && showHideLayout(mPushMessageBean.getTitle()) != AlarmType.REGION
                && showHideLayout(mPushMessageBean.getTitle()) != AlarmType.RETROGRADE
                && showHideLayout(mPushMessageBean.getTitle()) != AlarmType.COUNTWIRE) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Accepts a result only when it is non-null, the event id is non-empty, picture metadata
     * exists, and its picture URL equals the result's download link. For example, a finished
     * download of some other URL returns false. A NullPointerException along the way, such as a
     * null message or a null picture URL, also yields false.
     */
    private boolean checkMsgNeed(DownResultBean resultBean) {
        try {
            if (resultBean == null ||
                    TextUtils.isEmpty(mPushMessageBean.getExtData().getEventId()) || AlarmController.getInstance().getAlarmEventIdPicBean(mPushMessageBean.getExtData().getEventId()) == null
                    || !AlarmController.getInstance().getAlarmEventIdPicBean(mPushMessageBean.getExtData().getEventId()).getPicUrl().equals(resultBean.mDownloadLink)) {
                return false;
            }
        } catch (NullPointerException e) {
            return false;
        }
        return true;
    }

    @Override
    public AlarmPicShowPersenter creatPersenter() {
        return new AlarmPicShowPersenter();
    }

    @Override
    public int getLayoutId() {
        // Layout inflated for this fragment.
        return R.layout.alarm_pic_show_layout;
    }


    /**
     * 手势监听回调(这里只需要监听用户是否做出点击动作)
     */
    private GestureDetector.OnGestureListener onGestureListener = new GestureDetector.SimpleOnGestureListener() {

        @Override
        public boolean onSingleTapConfirmed(MotionEvent e) {
            // If the title bar is showing, it hides the title and operation bars with slide-out
            // animations and turns the background and status bar black. Otherwise it slides both
            // bars back in and turns the background and status bar white.
            if (alarmParticularsBigPicTitle.getVisibility() == View.VISIBLE) {
                alarmParticularsBigPicTitle.setVisibility(View.GONE);
                AnimationUtil.showAnim(mActivity, R.anim.slide_middle_to_top, alarmParticularsBigPicTitle);
                alarmParticularsBigImageLayoutImOperationCl.setVisibility(View.GONE);
                AnimationUtil.showAnim(mActivity, R.anim.slide_middle_to_bottom, alarmParticularsBigImageLayoutImOperationCl);
                alarmParticularsBigImageLayout.setBackgroundColor(getResources().getColor(R.color.black));
                ((MainAcitivty)mActivity).changeStatusColor(R.color.black);
            } else {
                alarmParticularsBigPicTitle.setVisibility(View.VISIBLE);
                AnimationUtil.showAnim(mActivity, R.anim.slide_top_to_middle, alarmParticularsBigPicTitle);
                alarmParticularsBigImageLayoutImOperationCl.setVisibility(View.VISIBLE);
                AnimationUtil.showAnim(mActivity, R.anim.slide_bottom_to_middle, alarmParticularsBigImageLayoutImOperationCl);
                alarmParticularsBigImageLayout.setBackgroundColor(getResources().getColor(R.color.white));
                ((MainAcitivty)mActivity).changeStatusColor(R.color.white);
            }

            // Returns the base listener's result after the toggle.
            return super.onSingleTapConfirmed(e);
        }

        @Override
        public boolean onDoubleTap(MotionEvent e) {
            return super.onDoubleTap(e);
        }

    };

    /**
     * Returns false, so the ScalableImageView still receives each event after the detector has
     * seen it.
     */
    private View.OnTouchListener onTouchListener = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            gestureDetector.onTouchEvent(event);
            return false;
        }
    };

    @Override
    public void onFastClick(View view) {

    }

    /**
     * Must be called before initCreat, which reads this message to fill the screen.
     */
    public void setPushMessageBean(PushMessageBean mPushMessageBean) {
        this.mPushMessageBean = mPushMessageBean;
    }

    @Override
    public void initCreat() {
        LiveDataBusController.getInstance().addRegister(TAG, this, null);
        DownLoadController.getInstance().addAcceptFromController(this);
        alarmParticularsTitle.initTitleView(R.mipmap.arrow_left, mActivity.getResources().getString(R.string.alarm_particulars), this);
        alarmParticularsTitle.setLayoutBg(R.color.white);
        alarmParticularsTitle.setTitleColor(R.color.font_base_color);

        alarmParticularsBigImageLayout.setVisibility(View.GONE);
        alarmParticularsBigImageLayoutDownProsess.setVisibility(View.GONE);

        alarmParticularsBigImageLayoutDownCons.setOnClickListener(this);
        alarmParticularsBigImageLayoutDown.setOnClickListener(this);

        alarmParticularsBigImageLayoutShareCons.setOnClickListener(this);
        alarmParticularsBigImageLayoutShare.setOnClickListener(this);

        alarmParticularsBigPicTitleBackArea.setOnClickListener(this);
        alarmParticularsBigPicTitleBack.setOnClickListener(this);

        alarmParticularsBigImageLayoutIm.setOnTouchListener(onTouchListener);
        //初始化手势
        gestureDetector = new GestureDetector(mActivity, onGestureListener);

        // With no message, showHideLayout("") hides the alarm section and nothing else is filled
        // in.
        if (mPushMessageBean != null) {
            DeviceInfoBean bean = DeviceListController.getInstance().getDeviceInfoBean(mPushMessageBean.getExtData().getIotId());


            // With no gateway id, the alias uses the product name when the device is unknown.
            // Otherwise it uses the nickname, falling back to the device name when the nickname is
            // null.
            if (TextUtils.isEmpty(mPushMessageBean.getGatewayId())) {
                alarmParticularsMoveDeviceName.setText(new StringBuilder().append(mActivity.getResources().getString(R.string.device_alias))
                        .append(":")
                        .append(bean == null ? mPushMessageBean.getExtData().getProductName() : bean.getDeviceNickName() == null ? bean.getDeviceName() : bean.getDeviceNickName()).toString());
            } else {
                //判断父类是否为枪球类型
                if (DevicePkTypeUtil.isGunBall(DeviceListController.getInstance().getDeviceInfoBean(mPushMessageBean.getGatewayId()))) {
                    DeviceInfoBean bean2 = DeviceListController.getInstance().getDeviceInfoBean(mPushMessageBean.getGatewayId());
                    String name = bean2 == null ? mPushMessageBean.getExtData().getProductName() :
                            TextUtils.isEmpty(bean2.getDeviceNickName()) ? bean2.getDeviceName() : bean2.getDeviceNickName();
                    alarmParticularsMoveDeviceName.setText(mActivity.getResources().getString(R.string.device_nickname) + ":" + name);
                } else {
                    alarmParticularsMoveDeviceName.setText(mActivity.getResources().getString(R.string.device_nickname) + ":" + mPushMessageBean.getNvrDeviceName());
                }
            }
            alarmParticularsMoveAlarmTitle.setText(mActivity.getResources().getString(R.string.alarm_type) + ":" + mPushMessageBean.getTitle());
            alarmParticularsMoveAlarmContent.setText(mActivity.getResources().getString(R.string.alarm_content) + ":" + mPushMessageBean.getBody());

            // Besides loading the thumbnail, this call reaches showHideLayout through
            // checkMoveAlarmPic1IsClick, which is what sets the alarm section's visibility here.
            showImage(alarmParticularsMoveAlarmPic1);

            // An unread message (0) is marked as read through the presenter as soon as it is
            // displayed.
            if (mPushMessageBean.getIsRead() == 0) {
                mPersenter.changePushMessageReadState(mPushMessageBean);
            }
        } else {
            showHideLayout("");
        }

    }

    /**
     * Compares the title with array entries 1 to 11 in order; entry 0 is never matched. A match
     * shows the alarm section and returns the type. No match leaves the visibility unchanged and
     * returns NONE. A non-empty array shorter than 12 entries throws once the comparison reaches a
     * missing index.
     */
    public AlarmType showHideLayout(String title) {
        AlarmType type = AlarmType.NONE;
        String[] alarms = mActivity.getResources().getStringArray(R.array.alarm_event_array);
        if (TextUtils.isEmpty(title) || alarms.length == 0) {
            alarmParticularsMove.setVisibility(View.GONE);
            return type;
        }

        if (title.equals(alarms[1])) {
            alarmParticularsMove.setVisibility(View.VISIBLE);
            type = AlarmType.MOVE;
        } else if (title.equals(alarms[2])) {
            alarmParticularsMove.setVisibility(View.VISIBLE);
            type = AlarmType.FACE;
        } else if (title.equals(alarms[3])) {
            alarmParticularsMove.setVisibility(View.VISIBLE);
            type = AlarmType.HUMAN_SHAPE;
        } else if (title.equals(alarms[4])) {
            alarmParticularsMove.setVisibility(View.VISIBLE);
            type = AlarmType.VIDEO_SHADE;
        } else if (title.equals(alarms[5])) {
            alarmParticularsMove.setVisibility(View.VISIBLE);
            type = AlarmType.ELECTROCAR;
        } else if (title.equals(alarms[6])) {
            alarmParticularsMove.setVisibility(View.VISIBLE);
            type = AlarmType.ALARMIN;
        } else if (title.equals(alarms[7])) {
            alarmParticularsMove.setVisibility(View.VISIBLE);
            type = AlarmType.HELMET;
        } else if (title.equals(alarms[8])) {
            alarmParticularsMove.setVisibility(View.VISIBLE);
            type = AlarmType.ABSENT;
        } else if (title.equals(alarms[9])) {
            alarmParticularsMove.setVisibility(View.VISIBLE);
            type = AlarmType.REGION;
        } else if (title.equals(alarms[10])) {
            alarmParticularsMove.setVisibility(View.VISIBLE);
            type = AlarmType.RETROGRADE;
        } else if (title.equals(alarms[11])) {
            alarmParticularsMove.setVisibility(View.VISIBLE);
            type = AlarmType.COUNTWIRE;
        }
        return type;
    }

    @Override
    public void leftClick() {
        if (!flagLeftClick()) {
            mActivity.onBackPressed();
        }
        super.leftClick();
    }

    @Override
    public boolean onBackPressed() {
        if (alarmParticularsBigImageLayout.getVisibility() == View.VISIBLE) {
            alarmParticularsBigImageLayoutIm.clearScale();
            alarmParticularsBigImageLayout.setVisibility(View.GONE);
            return true;
        } else {
            return false;
        }
    }

    @Override
    public void onDestroyView() {
        LiveDataBusController.getInstance().removeRegister(TAG, this, null);
        DownLoadController.getInstance().removeAcceptFromController(this);
        h.removeCallbacksAndMessages(null);
        super.onDestroyView();
    }
}
