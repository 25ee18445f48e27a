/*
 * Shows the signed-in user's nickname and avatar, plus a QR code that encodes the string given
 * through setURL, with the avatar drawn as the code's logo. initCreat loads the avatar through
 * Glide as a circle-cropped bitmap. When the bitmap arrives, or when loading fails, or when there
 * is no avatar URL, the chosen bitmap is shown and passed to getEwm to build a 600-pixel QR image.
 * setURL must be called before the view is created, because initCreat reads the field once.
 */
package com.galrafen.yun.ui.fragment;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;
import com.huawei.hms.hmsscankit.ScanUtil;
import com.huawei.hms.ml.scan.HmsBuildBitmapOption;
import com.huawei.hms.ml.scan.HmsScanBase;
import com.galrafen.yun.R;
import com.galrafen.yun.bean.UserInfoBean;
import com.galrafen.yun.controller.UserInfoController;
import com.galrafen.yun.ui.base.BaseFragment;
import com.galrafen.yun.util.GlideUtils;
import com.galrafen.yun.view.TitleView;

//二维码图片界面
public class UserInfomationQrFragment extends BaseFragment {
    public static final String TAG = "UserInfomationQrFragment";

    @BindView(R.id.title)
    TitleView title;
    @BindView(R.id.im)
    ImageView im;
    @BindView(R.id.tv)
    TextView tv;
    @BindView(R.id.im2)
    ImageView im2;
    Bitmap bit = null;
    /**
     * Holds the content encoded in the QR code; initCreat and each avatar callback read it.
     */
    String ewm = "";

    @Override
    public void onSingleClick(View v) {

    }

    @Override
    public void onFastClick(View v) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.user_infomation_qr_layout;
    }

    @Override
    public void initCreat() {
        title.setLayoutBg(R.color.white);
        title.setTitleColor(R.color.black);
        title.initTitleView(R.mipmap.arrow_left, mActivity.getResources().getString(R.string.account_qr_code), this);
        UserInfoBean userInfoBean = UserInfoController.getInstance().getUserInfoBean();
        // Without user info nothing is filled in: no nickname, avatar or QR code is shown.
        if (userInfoBean!=null) {
            tv.setText(userInfoBean.getUserNick());
            if (!TextUtils.isEmpty(userInfoBean.getUserAvatarUrl())) {
                RequestOptions userLogoIconOptions = GlideUtils.creatRequestCircleCropOptions();
                userLogoIconOptions = GlideUtils.optionsAddDefultErrorImage(userLogoIconOptions, R.mipmap.defult_user_image, R.mipmap.defult_user_image);
                Glide.with(this)
                        .asBitmap()
                        .load(userInfoBean.getUserAvatarUrl()).apply(userLogoIconOptions).listener(new RequestListener<Bitmap>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                        // When the download fails, the default avatar is used both in the image
                        // view and as the QR logo, so a code is still produced.
                        Bitmap icon = ((BitmapDrawable) getResources().getDrawable(R.mipmap.defult_user_image)).getBitmap();
                        im.setImageBitmap(icon);
                        Bitmap bitmap = getEwm(ewm, 600, icon);
                        if (bitmap != null) {
                            im2.setImageBitmap(bitmap);

                        }
                        // Returning false lets Glide carry on with its own failure handling for
                        // the target.
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                        // Returning false lets the bitmap go on to the target below, which does
                        // the drawing.
                        return false;
                    }
                }).into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        im.setImageBitmap(resource);
                        // Width and height are both 600 pixels, so the code is square.
                        Bitmap bitmap = getEwm(ewm, 600, resource);
                        if (bitmap != null) {
                            im2.setImageBitmap(bitmap);

                        }
                    }
                });
            } else {
                Bitmap icon = ((BitmapDrawable) getResources().getDrawable(R.mipmap.defult_user_image)).getBitmap();
                im.setImageBitmap(icon);
                Bitmap bitmap = getEwm(ewm, 600, icon);
                if (bitmap != null) {
                    im2.setImageBitmap(bitmap);

                }
            }
        }
    }

    @Override
    public boolean handleMessage(Message msg) {
        return false;
    }

    @Override
    public void leftClick() {
        // Back is passed to the activity before the base title handler runs.
        mActivity.onBackPressed();
        super.leftClick();
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }

    /**
     * Builds a QR bitmap of widthPix by widthPix pixels, with a margin of 3 and icon as its logo.
     * Any exception from the scan kit is printed and null is returned; callers check for null
     * before setting the image.
     */
    public Bitmap getEwm(String url, int widthPix, Bitmap icon) {
        Bitmap bitmap = null;
        try {
            HmsBuildBitmapOption options = new HmsBuildBitmapOption.Creator().setBitmapMargin(3).setQRLogoBitmap(icon).create();
            bitmap = ScanUtil.buildBitmap(url, HmsScanBase.QRCODE_SCAN_TYPE, widthPix, widthPix, options);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return bitmap;
    }

    public void setBit(Bitmap bit) {
        this.bit = bit;
    }
    public void setURL(String ewm) {
        this.ewm = ewm;
    }

}
