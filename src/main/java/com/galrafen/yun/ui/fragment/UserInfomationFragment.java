/*
 * Shows the signed-in user's profile (nickname, account and avatar) and opens child fragments for
 * editing, password change, account cancellation, account binding, the QR code and picture-source
 * choice, all in the container R.id.user_info_layout_fl. Results come back through handleMessage,
 * which receives bus messages only between the registration in initCreat and its removal in
 * onDestroyView. An avatar change either shoots a photo to a timestamped file or picks one from an
 * album. It then writes a rotated thumbnail and hands its directory and name to the presenter's
 * uploadFile. The field cameraSystemPicPath carries the camera path from CreatPicFile, or from
 * message 565, to setTakePicture.
 */
package com.galrafen.yun.ui.fragment;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.Build;
import android.os.Message;
import android.provider.MediaStore;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.FileProvider;
import androidx.exifinterface.media.ExifInterface;
import androidx.fragment.app.Fragment;

import butterknife.BindView;

import com.aliyun.iot.aep.sdk.framework.AApplication;
import com.huawei.hms.hmsscankit.ScanUtil;
import com.huawei.hms.ml.scan.HmsBuildBitmapOption;
import com.huawei.hms.ml.scan.HmsScanBase;
import com.galrafen.yun.R;
import com.galrafen.yun.bean.DeviceInfoBean;
import com.galrafen.yun.bean.UserInfoBean;
import com.galrafen.yun.controller.CustomVersionFeaturesController;
import com.galrafen.yun.controller.DeviceListController;
import com.galrafen.yun.controller.LiveDataBusController;
import com.galrafen.yun.controller.UserInfoController;
import com.galrafen.yun.controller.AppHelper;
import com.galrafen.yun.other.SeeApplication;
import com.galrafen.yun.other.StringConstantResource;
import com.galrafen.yun.presenter.UserInfomationPresenter;
import com.galrafen.yun.ui.activity.MainAcitivty;
import com.galrafen.yun.ui.base.BasePresenterFragment;
import com.galrafen.yun.ui.dialog.PicSelectionFragment;
import com.galrafen.yun.ui.dialog.StandardDialogFragment;
import com.galrafen.yun.ui.dialog.StandardKindTipsDialogFragment;
import com.galrafen.yun.ui.fragment2.AccountCancellationFragment;
import com.galrafen.yun.ui.fragment2.BindingOtherAccountFragment;
import com.galrafen.yun.ui.fragment2.ChangePasswordFragment;
import com.galrafen.yun.util.BitmapThumbnailUtil;
import com.galrafen.yun.util.FileUtils;
import com.galrafen.yun.util.FragmentCheckUtil;
import com.galrafen.yun.util.GlideUtils;
import com.galrafen.yun.util.ShareFileUtils;
import com.galrafen.yun.util.ToastUtils;
import com.galrafen.yun.view.TitleView;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * Implementing ImageLoadSelectCallBack lets this fragment pass itself to creatImageLoadFragment as
 * the album callback. Every child screen goes into the same container, so removeFragment on that
 * id dismisses whichever one is showing.
 */
public class UserInfomationFragment extends BasePresenterFragment<UserInfomationPresenter> implements ImageLoadFragment.ImageLoadSelectCallBack {
    /**
     * TAG is both the key for the bus registration and one of the target names in the 65548
     * broadcast, so renaming it affects both.
     */
    public static final String TAG = "UserInfomationFragment";
    @BindView(R.id.user_info_layout_title)
    TitleView userInfoLayoutTitle;
    @BindView(R.id.user_info_layout_user_icon)
    ImageView userInfoLayoutUserIcon;
    @BindView(R.id.user_info_layout_edit_nickname_tv_right)
    TextView userInfoLayoutEditNicknameTvRight;
    @BindView(R.id.user_info_layout_edit_nickname)
    ConstraintLayout userInfoLayoutEditNickname;
    @BindView(R.id.user_info_layout_edit_password)
    ConstraintLayout userInfoLayoutEditPassword;

    @BindView(R.id.user_info_layout_exit_login)
    TextView userInfoLayoutExitLogin;
    /**
     * Child fragments are cached in fields and created once. Each creat method then adds the
     * cached instance only if FragmentCheckUtil reports it is not already added, so double taps do
     * not stack copies.
     */
    private UserInfomationEditFragment userInfomationEditFragment;

    private ChangePasswordFragment mChangePasswordFragment;
    private ImageLoadFragment mImageLoadFragment;
    private PicSelectionFragment picSelectionFragment;

    //帐户转移
    @BindView(R.id.user_info_layout_edit_account_transfer)
    ConstraintLayout mAccountTransfer;
    //我的二维码
    @BindView(R.id.user_info_layout_edit_ewm)
    ConstraintLayout mEwmLayout;

    //帐户注销
    @BindView(R.id.user_info_layout_edit_unaccount)
    ConstraintLayout unAccount;

    private AccountCancellationFragment mAccountCancellationFragment;
    private BindingOtherAccountFragment mBindingOtherAccountFragment;

    //帐号
    @BindView(R.id.account2)
    TextView account2;
    @BindView(R.id.user_name)
    TextView userName;

    @BindView(R.id.user_info_layout_bind_phone)
    ConstraintLayout bindPhone;

    @Override
    public UserInfomationPresenter creatPersenter() {
        return new UserInfomationPresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.user_infomation_layout;
    }

    @Override
    public void initCreat() {
        // This registration is what routes bus messages to handleMessage. onDestroyView removes it
        // with the same TAG and arguments, so the two calls must stay paired.
        LiveDataBusController.getInstance().addRegister(TAG, this, null);
        userInfoLayoutTitle.setLayoutBg(R.color.white);
        userInfoLayoutTitle.setTitleColor(R.color.black);
        userInfoLayoutTitle.initTitleView(R.mipmap.arrow_left, mActivity.getResources().getString(R.string.personal_settings), this);
        UserInfoBean userInfoBean = UserInfoController.getInstance().getUserInfoBean();
        if (userInfoBean != null) {
            // The label prefers the nickname, then the account, then an empty string. For example,
            // nick "" with account "alice01" shows "alice01".
            userInfoLayoutEditNicknameTvRight.setText(TextUtils.isEmpty(userInfoBean.getUserNick()) ? (TextUtils.isEmpty(userInfoBean.getAccount()) ? "" : userInfoBean.getAccount()) : userInfoBean.getUserNick());
            if (!TextUtils.isEmpty(userInfoBean.getUserAvatarUrl())) {
                // The avatar is requested only for a non-empty URL, with circle-crop options and
                // the defult_user_image resource passed for both image slots of
                // optionsAddDefultErrorImage.
                GlideUtils.loadImage(this, userInfoBean.getUserAvatarUrl(), GlideUtils.optionsAddDefultErrorImage(GlideUtils.creatRequestCircleCropOptions(), R.mipmap.defult_user_image, R.mipmap.defult_user_image), userInfoLayoutUserIcon);
            }
        } else {
            // Without a cached user bean, the fragment is put into no-click mode. noClickInfo,
            // overridden below, returns the user_info_error string.
            setNoClickEvent(true);
        }
        if (userInfoBean != null) {
            // Unlike the label above, these two fields show the raw values with no fallback, so an
            // empty nickname leaves userName blank.
            account2.setText(userInfoBean.getAccount());
            userName.setText(userInfoBean.getUserNick());
        }

        // This fragment is the listener for every row. onSingleClick switches on these same view
        // ids.
        userInfoLayoutEditNickname.setOnClickListener(this);
        userInfoLayoutEditPassword.setOnClickListener(this);
        userInfoLayoutUserIcon.setOnClickListener(this);
        userInfoLayoutExitLogin.setOnClickListener(this);
        mAccountTransfer.setOnClickListener(this);
        mEwmLayout.setOnClickListener(this);
        unAccount.setOnClickListener(this);
        bindPhone.setOnClickListener(this);
        // The bind-phone row is made visible only when both feature flags are true. Otherwise it
        // keeps whatever visibility the layout gives it.
        if (CustomVersionFeaturesController.getInstance().getFeatures().isHasOtherLogin() && CustomVersionFeaturesController.getInstance().getFeatures().isHasLoginWechat()) {
            bindPhone.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void leftClick() {
        // The activity's back handling runs only when flagLeftClick returns false; super.leftClick
        // runs in both cases.
        if (!flagLeftClick()) {
            mActivity.onBackPressed();
        }
        super.leftClick();
    }

    @Override
    public boolean handleMessage(Message msg) {
        // Every path through this switch ends by returning false.
        switch (msg.what) {
            // With arg1 equal to 0, this removes whichever child currently fills the container.
            case 65563:
                if (msg.arg1 == 0) {
                    removeFragment(R.id.user_info_layout_fl);
                }
                break;
            case 565:
                // The first path in the list overwrites cameraSystemPicPath, replacing the one
                // CreatPicFile set. A null or empty list returns before the upload and uploads
                // nothing.
                List<String> list = (List<String>) msg.obj;
                if (list != null && list.size() > 0) {
                    cameraSystemPicPath = list.get(0);
                } else {
                    return false;
                }
                // falls through to upload the captured picture
            case 566:
                // Uploads the file named by cameraSystemPicPath. Both 566 and a non-empty 565
                // arrive here.
                setTakePicture(0);
                break;
            case 65548:
                if (msg.arg1 == 0) {
                    // Only when arg1 is 0, message 69633 is sent to this fragment and to
                    // PersonalCenterFragment. Both then reload from the user controller, this one
                    // in the 69633 case below.
                    ArrayList<String> targets = new ArrayList<>();
                    targets.add("UserInfomationFragment");
                    targets.add("PersonalCenterFragment");
                    LiveDataBusController.getInstance().sendBusMessage(targets, Message.obtain(null, 69633));
                }
                break;
            case 69633:
                // The bean is re-read from the controller, with the same nickname/account fallback
                // as initCreat. The avatar here uses the default_user_im resource for both image
                // slots.
                UserInfoBean userInfoBean2 = UserInfoController.getInstance().getUserInfoBean();
                if (userInfoBean2 != null) {
                    userName.setText(userInfoBean2.getUserNick());
                    userInfoLayoutEditNicknameTvRight.setText(TextUtils.isEmpty(userInfoBean2.getUserNick()) ? (TextUtils.isEmpty(userInfoBean2.getAccount()) ? "" : userInfoBean2.getAccount()) : userInfoBean2.getUserNick());
                    if (!TextUtils.isEmpty(userInfoBean2.getUserAvatarUrl())) {
                        GlideUtils.loadImage(this, userInfoBean2.getUserAvatarUrl(),
                                GlideUtils.optionsAddDefultErrorImage(GlideUtils.creatRequestCircleCropOptions(),
                                        R.mipmap.default_user_im, R.mipmap.default_user_im),
                                userInfoLayoutUserIcon);
                    }
                } else {
                    setNoClickEvent(true);
                }
                break;
            case 11017:
                // The object must be a Uri. The system photo picker in photoAlbum is started with
                // the same code 11017. Any other object shows the file_path_error toast instead of
                // uploading.
                if (msg.obj instanceof Uri) {
                    Uri uri = (Uri) msg.obj;
                    setPhotoPickerPicture(uri);
                } else {
                    ToastUtils.getToastUtils().showToast(SeeApplication.getMyApplication(), SeeApplication.getResourcesContext().getResources().getString(R.string.file_path_error));
                }
                break;

            // 65592 and 65593 show and cancel the activity's loading dialog, passing arg1 through
            // unchanged to both calls.
            case 65592:
                ((MainAcitivty) mActivity).creatLoadDialog(mActivity.getResources().getString(R.string.loading_data), msg.arg1);
                break;
            case 65593:
                ((MainAcitivty) mActivity).cancleLoadDialog(msg.arg1);
                break;
            case 65604:
                // Only when arg1 is 0, a success toast is shown, and then the activity's exitLogin
                // is called with 65604.
                if (msg.arg1 == 0) {
                    AppHelper.showToastResource(R.string.edit_password_success, ToastUtils.getToastUtils(), AApplication.getInstance());
                    ((MainAcitivty) mActivity).exitLogin(65604);
                }
                break;
        }
        return false;
    }

    @Override
    public void onFastClick(View v) {

    }

    @Override
    public void onSingleClick(View v) {
        // Each case opens a child screen or a dialog; nothing is uploaded directly from here.
        switch (v.getId()) {
            case R.id.user_info_layout_edit_nickname:
                creatEditFragment(1);
                break;
            case R.id.user_info_layout_edit_password:
                creatEditPasswordFragment();
                break;
            case R.id.user_info_layout_user_icon:
                creatPicModeFragment();
                break;
            case R.id.user_info_layout_exit_login:
                creatDialogHasKind(R.id.user_info_layout_exit_login, mActivity.getString(R.string.is_exit_login));
                break;
            case R.id.user_info_layout_edit_ewm:
                // The QR payload is the query-like string v=<vendor>&u=<userId>&i=<identity>. For
                // example, vendor "abc", id "42" and identity "x" give "v=abc&u=42&i=x", which
                // getEwm draws at 600 by 600. A fresh QR fragment is made on each click rather
                // than cached.
                String userNickEwm = UserInfoController.getInstance().getUserInfoBean().getUserNick();
                String sub = UserInfoController.getInstance().getUserInfoBean().getUserId();
                String avatarUrlEwm = UserInfoController.getInstance().getUserInfoBean().getUserAvatarUrl();
                String idEwm = UserInfoController.getInstance().getUserInfoBean().getIdentity();
                String url = "v=" + StringConstantResource.APP_VENDOR + "&u=" + sub + "&i=" + idEwm;

                UserInfomationQrFragment userInfomationQrFragment = new UserInfomationQrFragment();
                userInfomationQrFragment.setBit(getEwm(url, 600));
                userInfomationQrFragment.setURL(url);
                addFragment(userInfomationQrFragment, R.id.user_info_layout_fl, "UserInfomationQrFragment");

                break;

            case R.id.user_info_layout_edit_unaccount:
                creatAccountCancellationFragment();
                break;

            case R.id.user_info_layout_bind_phone:
                creatBindingOtherAccountFragment();
                break;

        }
    }

    /**
     * Follows the same lazy create-once, add-if-absent pattern as the other creat methods.
     */
    private void creatAccountCancellationFragment() {
        if (mAccountCancellationFragment == null) {
            mAccountCancellationFragment = new AccountCancellationFragment();
        }

        if (!FragmentCheckUtil.fragmentIsAdd(mAccountCancellationFragment)) {
            addFragment(mAccountCancellationFragment, R.id.user_info_layout_fl, "AccountCancellationFragment");
        }
    }
    private void creatBindingOtherAccountFragment() {
        if (mBindingOtherAccountFragment == null) {
            mBindingOtherAccountFragment = new BindingOtherAccountFragment();
        }

        if (!FragmentCheckUtil.fragmentIsAdd(mBindingOtherAccountFragment)) {
            addFragment(mBindingOtherAccountFragment, R.id.user_info_layout_fl, "BindingOtherAccountFragment");
        }
    }

    /**
     * The int passed as sure goes to the dialog with its content. selectSure compares a request
     * code against the same view ids, such as the exit-login id passed in onSingleClick.
     */
    private void creatDialogHasKind(int sure, SpannableString spannstr) {
        StandardKindTipsDialogFragment standardDialogFragment = new StandardKindTipsDialogFragment();
        standardDialogFragment.initContent(spannstr, sure);
        standardDialogFragment.show(getChildManager(), "StandardKindTipsDialogFragment");
    }

    private void creatDialogHasKind(int sure, String text) {
        StandardKindTipsDialogFragment standardDialogFragment = new StandardKindTipsDialogFragment();
        standardDialogFragment.initContent(text, sure);
        standardDialogFragment.show(getChildManager(), "StandardKindTipsDialogFragment");
    }

    /**
     * Uses the plain StandardDialogFragment with its own tag, not the kind-tips dialog.
     */
    private void creatDialog(int sure, SpannableString spannstr) {
        StandardDialogFragment standardDialogFragment = new StandardDialogFragment();
        standardDialogFragment.initContent(spannstr, sure);
        standardDialogFragment.show(getChildManager(), "StandardDialogFragment");
    }

    /**
     * editType is applied only when the fragment is being added. If it is already added, a new
     * editType is not applied.
     */
    private void creatEditFragment(int editType) {
        if (userInfomationEditFragment == null) {
            userInfomationEditFragment = new UserInfomationEditFragment();
        }
        if (!FragmentCheckUtil.fragmentIsAdd(userInfomationEditFragment)) {
            userInfomationEditFragment.setEditType(editType);
            addFragment(userInfomationEditFragment, R.id.user_info_layout_fl, "UserInfomationEditFragment");
        }
    }

    private void creatEditPasswordFragment() {
        if (mChangePasswordFragment == null) {
            mChangePasswordFragment = new ChangePasswordFragment();
        }
        if (!FragmentCheckUtil.fragmentIsAdd(mChangePasswordFragment)) {
            addFragment(mChangePasswordFragment, R.id.user_info_layout_fl, "ChangePasswordFragment");
        }
    }

    /**
     * The callback and sourceType are set only when adding, matching creatEditFragment's rule.
     */
    private void creatImageLoadFragment(ImageLoadFragment.ImageLoadSelectCallBack imageLoadSelectCallBack, int sourceType) {
        if (mImageLoadFragment == null) {
            mImageLoadFragment = new ImageLoadFragment();
        }
        if (!FragmentCheckUtil.fragmentIsAdd(mImageLoadFragment)) {
            mImageLoadFragment.setInit(imageLoadSelectCallBack, sourceType);
            addFragment(mImageLoadFragment, R.id.user_info_layout_fl, "ImageLoadFragment");
        }
    }

    //创建切换图片的来源
    private void creatPicModeFragment() {
        // The callback is set each time the chooser is added, so the three choices below always
        // refer to this fragment instance.
        if (picSelectionFragment == null) {
            picSelectionFragment = new PicSelectionFragment();
        }
        if (!FragmentCheckUtil.fragmentIsAdd(picSelectionFragment)) {
            picSelectionFragment.setPictureModeCallBack(new PicSelectionFragment.PictureModeCallBack() {
                @Override
                public void takePicture() {
                    // The camera intent is launched first, and then the chooser is removed by
                    // container id.
                    UserInfomationFragment.this.takePicture();
                    removeFragment(R.id.user_info_layout_fl);
                }

                @Override
                public void photoAlbum() {
                    //创建应用内相册
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                        // Here the chooser is removed by its tag, the class simple name it was
                        // added under. The other two callbacks remove by container id.
                        removeFragment(PicSelectionFragment.class.getSimpleName());
                        creatImageLoadFragment(UserInfomationFragment.this, 1);


                    } else {
                        //打开系统图片选择器
                        removeFragment(PicSelectionFragment.class.getSimpleName());
                        Intent photoPickerIntent = new Intent(MediaStore.ACTION_PICK_IMAGES);
                        mActivity.startActivityForResult(photoPickerIntent, 11017);
                    }
                }

                @Override
                public void cancle() {
                    removeFragment(R.id.user_info_layout_fl);
                }
            });
            addFragment(picSelectionFragment, R.id.user_info_layout_fl, PicSelectionFragment.class.getSimpleName());
        }
    }

    /**
     * The content stream is opened twice because ExifInterface reads from the first one, so
     * decodeStream needs a fresh stream from the start. A null source, any exception, or a false
     * createLiteImage yields "". Otherwise the result is the user-image directory plus
     * "Thumbnail_" plus fileName, e.g. "Thumbnail_123.png".
     */
    public String creatThumbnail(Uri source, String fileName) {
        if (source == null) {
            return "";
        }
        String result = "";
        InputStream inputSteam = null;
        InputStream orientationSteam = null;
        try {
            orientationSteam = mActivity.getContentResolver().openInputStream(source);
            int degree = getImageOrientation(orientationSteam);
            inputSteam = mActivity.getContentResolver().openInputStream(source);
            Bitmap bitmap = BitmapFactory.decodeStream(inputSteam);
            if (degree != ExifInterface.ORIENTATION_NORMAL) {
                // EXIF codes map to degrees: ROTATE_90 to 90, ROTATE_180 to 180, ROTATE_270 to
                // 270. Any other non-normal code, such as a mirrored one, maps to 0 and still goes
                // through rotateBitmap.
                bitmap = rotateBitmap(bitmap, degree == ExifInterface.ORIENTATION_ROTATE_90 ? 90 : degree == ExifInterface.ORIENTATION_ROTATE_180 ? 180 : degree == ExifInterface.ORIENTATION_ROTATE_270 ? 270 : 0);
            }
            result = FileUtils.getFileStoragePathUserImage() + "Thumbnail_" + fileName;
            if (!BitmapThumbnailUtil.createLiteImage(bitmap, result)) {
                return "";
            }
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        } finally {
            // Both streams are closed in finally whether decoding succeeded, failed or returned
            // early.
            closeStream(orientationSteam);
            closeStream(inputSteam);
        }
        return result;
    }

    /**
     * Shared between the camera launch and the upload. CreatPicFile and the 565 message write it;
     * setTakePicture reads it, and an empty value there ends in the file_path_error toast.
     */
    private String cameraSystemPicPath;

    private void exitLogin() {
        ((MainAcitivty) mActivity).exitLogin(567);
    }

    @Override
    public String noClickInfo() {
        // The super call's return value is discarded; only the user_info_error string is returned.
        super.noClickInfo();
        return mActivity.getResources().getString(R.string.user_info_error);
    }

    /**
     * Returns the raw EXIF orientation tag code, not a number of degrees. A read failure falls
     * back to ORIENTATION_NORMAL, so the caller skips rotation.
     */
    public static int getImageOrientation(String imagePath) {
        int degree = ExifInterface.ORIENTATION_NORMAL;
        try {
            // 从指定路径下读取图片，并获取其EXIF信息
            ExifInterface exifInterface = new ExifInterface(imagePath);
            // 获取图片的旋转信息
            degree = exifInterface.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return degree;
    }

    /**
     * Same as the path overload, but reading from a stream. The caller must not reuse that stream
     * for decoding afterwards.
     */
    public static int getImageOrientation(InputStream inputStream) {
        int degree = ExifInterface.ORIENTATION_NORMAL;
        try {
            // 从输入流读取图片，并获取其EXIF信息
            ExifInterface exifInterface = new ExifInterface(inputStream);
            // 获取图片的旋转信息
            degree = exifInterface.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return degree;
    }

    /**
     * A null bitmap, for example from a failed decode, passes through as null. createLiteImage
     * then receives null.
     */
    private Bitmap rotateBitmap(Bitmap origin, float degree) {
        if (origin == null) {
            return null;
        }

        int width = origin.getWidth();
        int height = origin.getHeight();
        Matrix mMatrix = new Matrix();
        mMatrix.setRotate(degree);

        Bitmap rotatingBitmap = Bitmap.createBitmap(origin, 0, 0, width, height, mMatrix, false);
        // Bitmap.createBitmap can return the source instance itself when no transformation is
        // needed. In that case recycling origin would destroy the returned bitmap, so it is
        // skipped.
        if (rotatingBitmap.equals(origin)) {
            return rotatingBitmap;
        }
        origin.recycle();
        return rotatingBitmap;
    }

    private void takePicture() {
        // When checkAppPermission returns false, the method returns without launching the camera.
        // The user has to tap again after granting.
        if (!((MainAcitivty) mActivity).checkAppPermission(true, Manifest.permission.CAMERA)) {
            return;
        }

        Intent intent1 = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // CreatPicFile also stores the path in cameraSystemPicPath, which the 566 upload later
        // reads.
        File file = CreatPicFile();
        if (file != null) {
            Uri mPhotoUri;//图片输出地址
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                mPhotoUri = FileProvider.getUriForFile(mActivity, AApplication.getInstance().getPackageName() + ".fileprovider", file);
            } else {
                mPhotoUri = Uri.fromFile(file);
            }
            intent1.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
            intent1.putExtra(MediaStore.EXTRA_OUTPUT, mPhotoUri);
            // Request code 566 matches the handleMessage case that calls setTakePicture.
            mActivity.startActivityForResult(intent1, 566);
        }
    }

    public File CreatPicFile() {
        // The name has one-second resolution, so two captures within the same second get the same
        // path, e.g. "20240101_120000.jpg". Only a File object is built here; nothing is created
        // on disk.
        String timeString = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        cameraSystemPicPath = FileUtils.getFileStoragePathUserImage() + timeString + ".jpg";
        return new File(cameraSystemPicPath);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        LiveDataBusController.getInstance().removeRegister(TAG, this, null);

    }

    /**
     * The nickname goes to editUserInfo with code 65607 and empty strings for the other fields. A
     * null presenter makes this a no-op.
     */
    public void requestNickName(String nick) {
        if (mPersenter != null) {
            mPersenter.editUserInfo(65607, nick, "", "", "", "", "");
        }
    }

    public void cancleAccount() {
        if (mPersenter != null) {
            mPersenter.cancleAccount();
        }
    }

    public void requestPassword(String oldPassword, String newPassword) {
        if (mPersenter != null) {
            mPersenter.editPasssword(oldPassword, newPassword);
        }
    }

    public void selectSure(int requestCode) {
        // The exit-login id leads to the activity's exitLogin with code 567.
        if (requestCode == R.id.user_info_layout_exit_login) {
            exitLogin();
        } else if (requestCode == R.id.user_info_layout_edit_unaccount) {
            Map<String, DeviceInfoBean> map = DeviceListController.getInstance().map;
            int deviceSize = 0;
            // Counts map entries whose getDeviceId4group is not "group". For example, two group
            // entries and one other entry give deviceSize 1.
            for (Map.Entry<String, DeviceInfoBean> entry : map.entrySet()) {
                if (!"group".equals(entry.getValue().getDeviceId4group())) {
                    deviceSize++;
                }
            }
            // Cancellation is refused with a toast when the device-list request failed or any
            // non-group device remains. Only a successful, device-free list reaches the presenter.
            if (DeviceListController.getInstance().isDeviceListRequestFail() || deviceSize > 0) {
                ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.go_to_device_list_delete_all_devices));
            } else {
                mPersenter.cancleAccount();
            }
        }
    }

    @Override
    public boolean onBackPressed() {
        // A child in the container gets first chance at the back press, for the three types that
        // have their own handler. If none consumes it, the child is removed. The press counts as
        // handled whenever a child was present; false is returned only when the container is
        // empty.
        Fragment fragment = getFragment(R.id.user_info_layout_fl);
        if (fragment != null) {
            if (fragment instanceof AccountCancellationFragment) {
                if (((AccountCancellationFragment) fragment).onBackPressed()) {
                    return true;
                }
            } else if (fragment instanceof BindingOtherAccountFragment) {
                if (((BindingOtherAccountFragment) fragment).onBackPressed()) {
                    return true;
                }
            } else if (fragment instanceof ChangePasswordFragment) {
                if (((ChangePasswordFragment) fragment).onBackPressed()) {
                    return true;
                }
            }
            removeFragment(R.id.user_info_layout_fl);
            return true;
        }
        return false;
    }

    public void setPhotoPickerPicture(Uri uri) {
        // The thumbnail name is the current millisecond count plus ".png". Then the path is split
        // at the last slash, e.g. "/a/b/Thumbnail_123.png" gives "/a/b" and "Thumbnail_123.png".
        String result = creatThumbnail(uri, System.currentTimeMillis() + ".png");
        if (!TextUtils.isEmpty(result)) {
            int index = result.lastIndexOf("/");
            String mImagePath = result.substring(0, index);
            String mImageName = result.substring(index + 1, result.length());
            // This upload uses the two-argument uploadFile; the camera path uses the
            // three-argument form with null.
            mPersenter.uploadFile(mImagePath, mImageName);
        } else {
            ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.file_path_error));
        }
    }

    public void setTakePicture(int requestCode) {
        // The captured path is split at its last slash into directory and file name. The string
        // overload of creatThumbnail then rebuilds the full path from them.
        if (!TextUtils.isEmpty(this.cameraSystemPicPath)) {
            // A null presenter returns silently, without the error toast shown on the other
            // failure paths.
            if (mPersenter == null) {
                return;
            }
            int index = this.cameraSystemPicPath.lastIndexOf("/");
            String mImagePath = this.cameraSystemPicPath.substring(0, index);
            String mImageName = this.cameraSystemPicPath.substring(index + 1, this.cameraSystemPicPath.length());
            // For a camera file "<dir>/20240101_120000.jpg", the thumbnail is written as
            // "Thumbnail_20240101_120000.jpg" in the user-image directory and then split again for
            // upload.
            String result = creatThumbnail(mImagePath, mImageName);
            if (!TextUtils.isEmpty(result)) {
                index = result.lastIndexOf("/");
                mImagePath = result.substring(0, index);
                mImageName = result.substring(index + 1, result.length());
                mPersenter.uploadFile(mImagePath, mImageName, null);
                return;
            } else {
                ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.file_path_error));
            }
        } else {
            ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.file_path_error));
        }
    }

    /**
     * An empty root gives "". Exceptions and a false createLiteImage also give "", and the streams
     * are closed in finally as in the Uri overload.
     */
    public String creatThumbnail(String root, String fileName) {
        if (TextUtils.isEmpty(root)) {
            return "";
        }
        String result = "";
        InputStream inputSteam = null;
        InputStream orientationSteam = null;
        try {
            int degree = 0;
            Bitmap bitmap = null;
            // On API 29 and later, a path under this app's Android/data/<application_id> directory
            // is read straight from the file. Any other path is opened through a content URI from
            // ShareFileUtils.creatUri, twice, for the same reason as in the Uri overload. Below
            // API 29 the file is always read directly.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                if (root.contains("Android/data/" + SeeApplication.getResourcesContext().getResources().getString(R.string.application_id))) {
                    degree = getImageOrientation(root + "/" + fileName);
                    bitmap = BitmapFactory.decodeFile(root + "/" + fileName);
                } else {
                    orientationSteam = mActivity.getContentResolver().openInputStream(ShareFileUtils.creatUri(ShareFileUtils.FileType.FILE_IMAGE, root + "/" + fileName));
                    degree = getImageOrientation(orientationSteam);
                    inputSteam = mActivity.getContentResolver().openInputStream(ShareFileUtils.creatUri(ShareFileUtils.FileType.FILE_IMAGE, root + "/" + fileName));
                    bitmap = BitmapFactory.decodeStream(inputSteam);
                }
            } else {
                degree = getImageOrientation(root + "/" + fileName);
                bitmap = BitmapFactory.decodeFile(root + "/" + fileName);
            }
            if (degree != ExifInterface.ORIENTATION_NORMAL) {
                bitmap = rotateBitmap(bitmap, degree == ExifInterface.ORIENTATION_ROTATE_90 ? 90 : degree == ExifInterface.ORIENTATION_ROTATE_180 ? 180 : degree == ExifInterface.ORIENTATION_ROTATE_270 ? 270 : 0);
            }
            // The thumbnail always goes into the user-image directory, whatever directory the
            // source came from.
            result = FileUtils.getFileStoragePathUserImage() + "Thumbnail_" + fileName;
            if (!BitmapThumbnailUtil.createLiteImage(bitmap, result)) {
                return "";
            }
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        } finally {
            closeStream(orientationSteam);
            closeStream(inputSteam);
        }
        return result;
    }

    /**
     * Null streams are ignored, and an IOException on close is only printed. This lets the finally
     * blocks go on to close the second stream.
     */
    private static void closeStream(InputStream stream) {
        if (stream != null) {
            try {
                stream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Draws ewmMsg as a square QR code, wh pixels on each side, with a margin of 3, using the scan
     * kit's ScanUtil.buildBitmap. Any exception returns null, and the caller passes that to setBit
     * unchanged.
     */
    public Bitmap getEwm(String ewmMsg, int wh) {

        try {
            HmsBuildBitmapOption option = new HmsBuildBitmapOption.Creator().setBitmapMargin(3).create();

            return ScanUtil.buildBitmap(ewmMsg, HmsScanBase.QRCODE_SCAN_TYPE, wh, wh, option);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
