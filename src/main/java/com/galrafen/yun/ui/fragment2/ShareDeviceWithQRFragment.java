/*
 * Builds a time-limited sharing QR code for a device and lets the user share it as a PNG image.
 * The caller sets the key with setQrKey before init runs. init then encodes the key into a QR
 * bitmap, renders a caption with the expiry time and remaining share count, and stacks the two
 * into qrCode. A share click saves qrCode to a timestamped file in path and hands it to the system
 * share flow. A LiveDataBus message later deletes that file again.
 */
package com.galrafen.yun.ui.fragment2;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Build;
import android.os.Message;
import android.text.Layout;
import android.text.SpannableString;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.aliyun.alink.linksdk.alcs.jsengine.AliyunRequestHelper;
import com.huawei.hms.hmsscankit.ScanUtil;
import com.huawei.hms.ml.scan.HmsBuildBitmapOption;
import com.huawei.hms.ml.scan.HmsScanBase;
import com.galrafen.yun.R;
import com.galrafen.yun.controller.AppHelper;
import com.galrafen.yun.controller.LiveDataBusController;
import com.galrafen.yun.databinding.ShareDeviceWithQrLayoutBinding;
import com.galrafen.yun.other.SeeApplication;
import com.galrafen.yun.ui.activity.MainAcitivty;
import com.galrafen.yun.util.BitmapThumbnailUtil;
import com.galrafen.yun.util.CacheUtil;
import com.galrafen.yun.util.FileUtils;
import com.galrafen.yun.util.ShareFileUtils;
import com.galrafen.yun.util.SpanUtil;
import com.galrafen.yun.util.TimeUtils;
import com.galrafen.yun.util.ToastUtils;
import com.galrafen.yun.view.TitleViewForStandard;

public class ShareDeviceWithQRFragment extends BaseFragment<ShareDeviceWithQrLayoutBinding> implements LiveDataBusController.LiveDataBusCallBack, TitleViewForStandard.TitleClick {
    public static final String TAG = "ShareDeviceWithQRFragment";
    /**
     * Remaining share count as text, filled into the caption's "*b" placeholder.
     */
    private String leftSharedNum;
    private String mSurplusShareCount = "";
    private String shareDeadline = "";
    /**
     * Full payload encoded in the QR code; empty until setQrKey is called.
     */
    String qrKey = "";
    /**
     * Suffix that marks a payload built with an empty key, which init refuses to encode.
     */
    public static final String qrkey = "qrKey=";
    private Bitmap qrCode;
    /**
     * File written by the most recent share, read by handleMessage to delete it.
     */
    private String path;


    @Override
    public int getLayoutId() {
        return R.layout.share_device_with_qr_layout;
    }

    @Override
    public void init() {
        // The share quota only comes from a ShareDeviceFragment parent; with any other parent
        // leftSharedNum keeps its earlier value.
        Fragment parentFragment = getParentFragment();
        if (parentFragment instanceof ShareDeviceFragment) {
            mSurplusShareCount = ((ShareDeviceFragment) parentFragment).getSurplusShareCount();
            if (!TextUtils.isEmpty(mSurplusShareCount)) {
                String[] mSurplusCount = mSurplusShareCount.split("/");
                // The quota string is "used/total", so "3/10" gives 10 - 3 = 7 shares left.
                leftSharedNum = String.valueOf(Integer.parseInt(mSurplusCount[1]) - Integer.parseInt(mSurplusCount[0]));
            } else {
                leftSharedNum = "32";
            }
        }
        path = null;
        // Expiry shown on screen is 30 minutes from now (30 × 60 × 1000 ms).
        long myTime = System.currentTimeMillis() + 30 * 60 * 1000;
        getViewDataBinding().tv5.setText(mActivity.getResources().getString(R.string.expiration_time) + ":" + TimeUtils.millisecondToTime2(myTime));
        // Registers for bus messages handled in handleMessage; onDestroyView removes the same
        // registration.
        LiveDataBusController.getInstance().addRegister(TAG, this, null);
        ((MainAcitivty) mActivity).changeStatusColor(R.color.white);
        String noticeBefore = mActivity.getResources().getString(R.string.share_note);
        String s = mActivity.getResources().getString(R.string.notice) + ":";
        String tmp = AppHelper.concatThree(s, "\n\n", noticeBefore);
        // Colours the text after the "notice:" prefix red, from s.length() to the end.
        SpannableString notice = SpanUtil.getSpannableStringColor(tmp, s.length(), tmp.length(), R.color.red_base);
        getViewDataBinding().tv2.setText(notice);
        getViewDataBinding().title.setInit(mActivity.getResources().getString(R.string.share_qr), this);
        getViewDataBinding().share.setOnClickListener(this);
        // Encodes only when a real key follows "qrKey="; an empty key leaves the payload ending in
        // qrkey and falls through to the failure toast.
        if (!TextUtils.isEmpty(qrKey) && !qrKey.endsWith(qrkey)) {
            try {
                shareDeadline = TimeUtils.millisecondToDate2(System.currentTimeMillis() + 30 * 60 * 1000);
                // Fills "*a" with the deadline and "*b" with the remaining share count in the
                // localized caption.
                String shareQrCodeStr = mActivity.getResources().getString(R.string.share_qrCode_str).replace("*a", "" + shareDeadline).replace("*b", "" + leftSharedNum);
                Bitmap newBitMap = getNewBitMap(shareQrCodeStr);
                HmsBuildBitmapOption option = new HmsBuildBitmapOption.Creator().setBitmapMargin(3).create();
                // Square 750×750 QR, matching the 750-pixel width of the caption bitmap.
                qrCode = ScanUtil.buildBitmap(qrKey, HmsScanBase.QRCODE_SCAN_TYPE, 750, 750, option);
                qrCode = addBitmap(qrCode, newBitMap);
                getViewDataBinding().qrimage.setImageBitmap(qrCode);
                // The return skips the failure toast; any exception while building falls through
                // to it.
                return;
            } catch (Exception e) {
            }
        }
        AliyunRequestHelper.showToast(mActivity, R.string.creat_qr_fail, ToastUtils.getToastUtils(), mActivity);
    }


    @Override
    public boolean onBackPressed() {
        return false;
    }

    @Override
    public void onFastClick(View v) {

    }

    @Override
    public void onSingleClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                mActivity.onBackPressed();
                break;
            case R.id.share:
            case R.id.tv_right:
                // qrCode is null when init could not build the code, so sharing shows an error
                // instead.
                if (this.qrCode != null) {
                    creatImage(qrCode);
                } else {
                    AliyunRequestHelper.showToast(mActivity, R.string.data_error, ToastUtils.getToastUtils(), mActivity);
                }
                break;
        }
    }

    public void setQrKey(String keyStr) {
        // Payload looks like "<vendor key>=<vendor>&qrKey=<keyStr>", which is the form init checks
        // against qrkey.
        qrKey = SeeApplication.getResourcesContext().getResources().getString(R.string.app_vendor_string) + "=" + SeeApplication.getResourcesContext().getResources().getString(R.string.app_vendor);
        qrKey = qrKey + "&qrKey=" + keyStr;
    }

    /**
     * Stacks one above two, each centered horizontally. For a 750×750 QR and a 750×240 caption,
     * the result is 810×1020, with both drawn at x = 30 and the caption at y = 760.
     */
    private Bitmap addBitmap(Bitmap one, Bitmap two) {
        int plus = 30;

        int wight = Math.max(one.getWidth(), two.getWidth()) + 60;
        int height = one.getHeight() + two.getHeight() + plus;
        Bitmap result = Bitmap.createBitmap(wight, height, Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(result);


        c.drawBitmap(one, wight / 2 - one.getWidth() / 2, 0, null);

        c.drawBitmap(two,  wight / 2 - two.getWidth() / 2, one.getHeight() + 10, null);

        return result;
    }

    private void creatImage(Bitmap bitmap) {
        // path is assigned inside the call, so handleMessage can delete the file even when sharing
        // later fails; the timestamp keeps each file name unique.
        if (BitmapThumbnailUtil.createImageFileForQR(bitmap,
                path = FileUtils.getFileStoragePathUserImage() + System.currentTimeMillis() + ".png")) {
            // From Android 10 (Q) on, the copy-based share helper is used instead of sharing the
            // path directly.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                ShareFileUtils.shareFileToCopy(mActivity,
                        path, ShareFileUtils.FileType.FILE_IMAGE);
            } else {
                ShareFileUtils.shareFile(mActivity,
                        path, ShareFileUtils.FileType.FILE_IMAGE);
            }
        } else {
            AliyunRequestHelper.showToast(mActivity, R.string.data_error, ToastUtils.getToastUtils(), mActivity);
        }
    }

    /**
     * Renders the given text into a bitmap.
     */
    public Bitmap getNewBitMap(String content) {
        // Fixed 750×240 canvas; text that wraps to more lines than fit is cut off at the bottom.
        int width = 750, height = 240;
        Bitmap mNowBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas mCanvas = new Canvas(mNowBitmap);

        mCanvas.drawBitmap(mNowBitmap, 0, 0, null);

        TextPaint textPaint = new TextPaint();

        textPaint.setAntiAlias(true);
        textPaint.setTextSize(mActivity.getResources().getDimension(R.dimen.font_size_14));

        // Wraps and centers the text within 742 pixels (width − 8), at the 14-size font dimension.
        StaticLayout mStaticLayout = new StaticLayout(content, textPaint, mNowBitmap.getWidth() - 8, Layout.Alignment.ALIGN_CENTER, 1.0F, 0.0F, false);

        // Offsets the text 6 px right and 20 px down from the top-left corner.
        mCanvas.translate(6, 20);
        mStaticLayout.draw(mCanvas);

        return mNowBitmap;
    }

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            // Message 12 removes the last shared image and refreshes the media store so the
            // deleted file no longer appears.
            case 12:
                if (!TextUtils.isEmpty(path)) {
                    CacheUtil.deleteFile(path);
                    CacheUtil.updateMediaStore(mActivity, path);
                }
                break;
        }
        // Returns false for every message, including 12.
        return false;
    }

    @Override
    public void onDestroyView() {
        LiveDataBusController.getInstance().removeRegister(TAG, this, null);
        super.onDestroyView();
    }

}
