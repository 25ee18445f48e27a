/*
 * Shows a QR code for sharing the app and lets the user share that code as an image file.
 * initCreat registers with LiveDataBusController, styles the title bar, opens a load dialog keyed
 * 65622 and asks MainAcitivty for the download link. handleMessage closes that dialog on message
 * 65622 and builds a 300x300 QR bitmap, either from msg.obj when arg1 is 0 or from the Retrofit
 * share URL otherwise. The bitmap is kept in qrCode and shown; the title's right action writes it
 * to a PNG and shares it, and message 12 deletes that PNG again. onDestroyView undoes the bus
 * registration made in initCreat.
 */
package com.galrafen.yun.ui.fragment;

import android.graphics.Bitmap;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.aliyun.alink.linksdk.alcs.jsengine.AliyunRequestHelper;
import com.huawei.hms.hmsscankit.ScanUtil;
import com.huawei.hms.ml.scan.HmsBuildBitmapOption;
import com.huawei.hms.ml.scan.HmsScanBase;
import com.galrafen.yun.R;
import com.galrafen.yun.controller.LiveDataBusController;
import com.galrafen.yun.request.location.Retrofit;
import com.galrafen.yun.ui.activity.MainAcitivty;
import com.galrafen.yun.ui.base.BaseFragment;
import com.galrafen.yun.util.BitmapThumbnailUtil;
import com.galrafen.yun.util.CacheUtil;
import com.galrafen.yun.util.FileUtils;
import com.galrafen.yun.util.ShareFileUtils;
import com.galrafen.yun.util.ToastUtils;
import com.galrafen.yun.view.TitleView;

public class AppSharingFragment extends BaseFragment {
    public static final String TAG = "AppSharingFragment";

    @BindView(R.id.share_device_show_qr_layout_title)
    TitleView shareDeviceShowQrLayoutTitle;
    @BindView(R.id.share_device_show_qr_layout_qrimage)
    ImageView shareDeviceShowQrLayoutQrimage;

    /**
     * Stays null until handleMessage builds a QR bitmap successfully; rigthClick uses it to decide
     * between sharing and the data_error toast.
     */
    private Bitmap qrCode;
    @Override
    public void onFastClick(View v) {

    }

    @Override
    public void onSingleClick(View v) {

    }

    /**
     * Right action of the title bar, whose right text is the share string; without a built qrCode
     * it only shows a toast.
     */
    @Override
    public void rigthClick() {
        super.rigthClick();
        if (   qrCode!=null) {
            creatImage(qrCode);
        } else {
            AliyunRequestHelper.showToast(mActivity, R.string.data_error, ToastUtils.getToastUtils(), mActivity);
        }
    }
    /**
     * Last PNG written by creatImage, kept so message 12 knows which file to delete.
     */
    private String path;
    private void creatImage(Bitmap bits) {
        // The millisecond timestamp gives every share its own file name under the user image
        // folder.
        path = FileUtils.getFileStoragePathUserImage() + System.currentTimeMillis() + ".png";
        // The file is handed to ShareFileUtils only when writing it succeeded; otherwise a toast
        // is shown.
        boolean result = BitmapThumbnailUtil.createImageFileForQR(bits, path);
        if (result) {
            ShareFileUtils.shareFile(mActivity,path, ShareFileUtils.FileType.FILE_IMAGE);
        } else {
            AliyunRequestHelper.showToast(mActivity, R.string.data_error, ToastUtils.getToastUtils(), mActivity);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_share_device_show_qr_layout;
    }

    @Override
    public void initCreat() {
        // Cleared so message 12 cannot delete a file left over from an earlier view of this
        // fragment.
        path=null;
        // The same TAG and arguments are passed to removeRegister in onDestroyView.
        LiveDataBusController.getInstance().addRegister(TAG, this, null);
        ((MainAcitivty) mActivity).changeStatusColor(R.color.white);
        shareDeviceShowQrLayoutTitle.setTitleColor(R.color.font_base_color);
        shareDeviceShowQrLayoutTitle.setLayoutBg(R.color.white);
        shareDeviceShowQrLayoutTitle.initTitleView(R.mipmap.arrow_left, mActivity.getResources()
                .getString(R.string.share_qr),mActivity.getResources()
                .getString(R.string.share) ,this);
        ((MainAcitivty) mActivity).creatLoadDialog("", 65622);
        ((MainAcitivty) mActivity).getAppDownLoadLink();
    }




    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case 65622:
                ((MainAcitivty) mActivity).cancleLoadDialog(msg.what);
                // arg1 of 0 selects msg.obj as the text to encode; any other arg1 falls back to
                // the share URL from Retrofit. Both branches use a margin of 3 and a 300x300 size.
                if (msg.arg1 == 0) {
                    try {
                        HmsBuildBitmapOption option = new HmsBuildBitmapOption.Creator().setBitmapMargin(3).create();
                        // The cast to String sits inside the try, so a non-String obj ends in the
                        // creat_qr_fail toast, and qrCode then keeps its earlier value.
                        Bitmap qrBits = ScanUtil.buildBitmap((String) msg.obj, HmsScanBase.QRCODE_SCAN_TYPE, 300, 300, option);
                        // Stored so that rigthClick can later write this bitmap to a file.
                        qrCode=qrBits;
                        shareDeviceShowQrLayoutQrimage.setImageBitmap(qrBits);
                    } catch (Exception e) {
                        AliyunRequestHelper.showToast(mActivity, R.string.creat_qr_fail, ToastUtils.getToastUtils(), mActivity);
                    }
                } else {
                    try {
                        HmsBuildBitmapOption option = new HmsBuildBitmapOption.Creator().setBitmapMargin(3).create();
                        // Fallback content when the link request did not report arg1 0.
                        Bitmap qrBits = ScanUtil.buildBitmap(Retrofit.getInstence().getShareUrl(), HmsScanBase.QRCODE_SCAN_TYPE, 300, 300, option);
                        qrCode=qrBits;
                        shareDeviceShowQrLayoutQrimage.setImageBitmap(qrBits);
                    } catch (Exception e) {
                        AliyunRequestHelper.showToast(mActivity, R.string.creat_qr_fail, ToastUtils.getToastUtils(), mActivity);
                    }
                }
                break;
            case 12:
                //删除图片
                if (!TextUtils.isEmpty(path)) {
                    CacheUtil.deleteFile(path);
                    CacheUtil.updateMediaStore(mActivity, path);
                }
                break;
        }
        // Returns false for every message, including the ones handled above.
        return false;
    }

    @Override
    public void leftClick() {
        // When flagLeftClick returns false, navigation is handed to the activity; super.leftClick
        // runs afterwards in both cases.
        if (!flagLeftClick()) {
            mActivity.onBackPressed();
        }
        super.leftClick();
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }


    @Override
    public void onDestroyView() {
        // Unregistered before super.onDestroyView, mirroring the registration in initCreat.
        LiveDataBusController.getInstance().removeRegister(TAG, this, null);
        super.onDestroyView();
    }
}
