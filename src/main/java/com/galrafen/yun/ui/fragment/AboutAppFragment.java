package com.galrafen.yun.ui.fragment;

import com.aliyun.alink.linksdk.alcs.jsengine.AliyunRequestHelper;
import util.ListUtils;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;

import com.galrafen.yun.R;
import com.galrafen.yun.bean.VersionBean;
import com.galrafen.yun.controller.CustomVersionFeaturesController;
import com.galrafen.yun.controller.DownLoadController;
import com.galrafen.yun.controller.LiveDataBusController;
import com.galrafen.yun.other.StringConstantResource;
import com.galrafen.yun.request.location.Retrofit;
import com.galrafen.yun.ui.activity.MainAcitivty;
import com.galrafen.yun.ui.activity.WebViewActivity;
import com.galrafen.yun.ui.base.BaseFragment;
import com.galrafen.yun.ui.dialog.NewVersionUpdateDialogFragment;
import com.galrafen.yun.util.FileNameUtils;
import com.galrafen.yun.util.GlideUtils;
import com.galrafen.yun.util.ShowLoadWindowUtil;
import com.galrafen.yun.util.ToastUtils;
import com.galrafen.yun.util.Utils;
import com.galrafen.yun.view.TitleView;

public class AboutAppFragment extends BaseFragment {
    public static final String TAG = "AboutAppFragment";
    @BindView(R.id.about_layout_logo)
    ImageView aboutLayoutLogo;
    @BindView(R.id.about_layout_version)
    TextView aboutLayoutVersion;
    @BindView(R.id.about_layout_title)
    TitleView aboutLayoutTitle;
    @BindView(R.id.about_layout_contact_customer_service)
    ConstraintLayout aboutLayoutContactCustomerService;
    @BindView(R.id.about_layout_updata_version)
    ConstraintLayout aboutLayoutUpdataVersion;
    @BindView(R.id.about_layout_share_friend)
    ConstraintLayout aboutLayoutShareFriend;
    @BindView(R.id.about_layout_user_agreement)
    View aboutLayoutUserAgreement;
    @BindView(R.id.about_layout_privacy_policy)
    View aboutLayoutPrivacyPolicy;
    @BindView(R.id.about_layout_fl)
    FrameLayout aboutLayoutFl;
    @BindView(R.id.has_updata_version)
    View hasUpdataVersion;
    @BindView(R.id.copy_right)
    TextView aboutLayoutCopyRight;
    /**
     * Declared but never assigned in this class; the update dialog is shown through
     * ShowLoadWindowUtil instead.
     */
    private NewVersionUpdateDialogFragment newVersionUpdateDlogFragment;
    /**
     * Stays null until a message with code 20810 arrives, and is cleared again in onDestroyView.
     * The update row checks it to choose between a fresh check and reusing a known result.
     */
    VersionBean versionBean;

    @Override
    public int getLayoutId() {
        return R.layout.about_app_layout;
    }

    @Override
    public void initCreat() {
        // Registration is keyed by TAG and must be paired with the removeRegister call in
        // onDestroyView.
        LiveDataBusController.getInstance().addRegister(TAG, this, null);
        aboutLayoutTitle.initTitleView(R.mipmap.arrow_left, mActivity.getResources().getString(R.string.about_us), this);
        aboutLayoutTitle.setLayoutBg(R.color.white);
        aboutLayoutTitle.setTitleColor(R.color.font_base_color);
        aboutLayoutContactCustomerService.setOnClickListener(this);
        aboutLayoutUpdataVersion.setOnClickListener(this);
        aboutLayoutShareFriend.setOnClickListener(this);
        aboutLayoutUserAgreement.setOnClickListener(this);
        aboutLayoutPrivacyPolicy.setOnClickListener(this);
        // The share row exists in every layout but is shown only when the build's feature set
        // enables app sharing.
        if(CustomVersionFeaturesController.getInstance().getFeatures().isHasAppShareFriend()) {
            aboutLayoutShareFriend.setVisibility(View.VISIBLE);
        } else {
            aboutLayoutShareFriend.setVisibility(View.GONE);
        }
        String copyText = mActivity.getResources().getString(R.string.copyRight);
        String appName = mActivity.getResources().getString(R.string.app_name);
        // A literal text replace, not String.format, so every "%s" in the resource becomes the app
        // name and no other format codes are interpreted.
        copyText = copyText.replace("%s",appName);
        aboutLayoutCopyRight.setText(copyText);
        GlideUtils.loadImage((Context) mActivity, (Object) Integer.valueOf(R.mipmap.ic_launcher), GlideUtils.creatRequestCircleCropOptions(),aboutLayoutLogo);
        try {
            // The package name passed here is StringConstantResource.LOCAL_FILE_ADDRESS. A lookup
            // failure lands in the catch, and an empty versionName also leaves the layout's
            // default text in place.
            String versionName = mActivity.getPackageManager().getPackageInfo(StringConstantResource.LOCAL_FILE_ADDRESS, 0).versionName;
            if(!TextUtils.isEmpty(versionName)) {
                aboutLayoutVersion.setText(mActivity.getResources().getString(R.string.now_version) + versionName);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        //获取最新的版本
        ((MainAcitivty)mActivity).hasUpdataVersion(StringConstantResource.PACKAGE_NAME,StringConstantResource.AILYUN_CN);
    }

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case 20810:
                // The bean is stored only while the badge view is bound, so a message arriving
                // after the view is gone changes nothing.
                if(hasUpdataVersion != null) {
                    hasUpdataVersion.setVisibility(View.VISIBLE);
                    versionBean = (VersionBean) msg.obj;
                }
                break;
            case 69638://检查版本成功时候在弹出升级窗口
                // The dialog opens only for arg1 == 0 and arg2 == 1, the same pair that
                // onSingleClick puts on its 69638 message.
                if(msg.arg1 == 0 && msg.arg2 == 1){
                    VersionBean e = (VersionBean)msg.obj;
                    ShowLoadWindowUtil.showDialogUpdateApp(mActivity,false,AliyunRequestHelper.getString(R.string.find_new_version)
                            ,Utils.spliLog(e.getLogs()),AliyunRequestHelper.getString(R.string.str_update_later),new View.OnClickListener(){
                        @Override
                        public void onClick(View v) {
                            ShowLoadWindowUtil.dismiss();
                        }
                    },AliyunRequestHelper.getString(R.string.str_update),(view -> {
                        // If the storage permission check fails, nothing is downloaded and the
                        // dialog stays open, because dismiss is called only after the download
                        // starts.
                        if(((MainAcitivty) mActivity).checkAppPermission(true, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                            // Downloads the package from the bean's URI to a path derived from
                            // that same URI, passing the bean's MD5 along with the flags shown.
                            DownLoadController.getInstance().downFile(e.getUri(), FileNameUtils.creatApkWritePath(e.getUri()), true, true, true,e.getMd5(),false);
                            ShowLoadWindowUtil.dismiss();
                        }
                    }));
                }
                break;
        }
        // Always returns false, whichever code was handled.
        return false;
    }

    @Override
    public void onFastClick(View view) {

    }

    @Override
    public void onSingleClick(View view) {
        switch (view.getId()) {
            case R.id.about_layout_updata_version:
                // With no stored result, the activity is asked to check again. Otherwise the
                // stored bean is sent to MainAcitivty.handleMessage as code 69638 with arg1 0 and
                // arg2 1.
                if(versionBean == null) {
                    ((MainAcitivty) mActivity).checkUpdataVersion(StringConstantResource.PACKAGE_NAME, StringConstantResource.AILYUN_CN);
                } else {
                    ((MainAcitivty) mActivity).handleMessage(Message.obtain(null,69638,0,1,versionBean));
                }
                break;
            case R.id.about_layout_contact_customer_service:
                //检测是否安装了QQ
                if(Utils.isQQClientAvailable(mActivity)) {
                    try {
                        String qqNumber = mActivity.getResources().getString(R.string.customer_service_qq);
                        // The QQ number comes from a string resource. Any exception from parsing
                        // or starting the activity is caught and ignored, so a failed launch gives
                        // no message.
                        String url = "mqqwpa://im/chat?chat_type=wpa&uin=" + qqNumber;
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                        mActivity.startActivity(intent);
                    } catch (Exception e) {

                    }
                } else {
                    String errorStr = mActivity.getResources().getString(R.string.Please_contact_customer_service_after_installing);
                    String wxClient = "QQ";
                    // The placeholder in the error text is filled with the fixed client name "QQ".
                    errorStr = errorStr.replace("%s",wxClient);
                    ToastUtils.getToastUtils().showToast(mActivity,errorStr);
                }
                break;
            case R.id.about_layout_share_friend:
                creatShowAppShareFragment();
                break;
            case R.id.about_layout_user_agreement:
                creatShowWebFragment();
                break;
            case R.id.about_layout_privacy_policy:
                creatShowWebFragment2();
                break;
            default:
                break;
        }
    }

    /**
     * 创建分享页面
     */
    private void creatShowAppShareFragment() {
        addFragment(new AppSharingFragment(), R.id.about_layout_fl, AppSharingFragment.TAG);
    }

    @Override
    public void leftClick() {
        // The activity's back action runs only when flagLeftClick() returns false; the base
        // handling runs in both cases.
        if(!flagLeftClick()) {
            mActivity.onBackPressed();
        }
        super.leftClick();
    }

    @Override
    public boolean onBackPressed() {
        // Returns true after removing a child page from about_layout_fl, which consumes the back
        // press. With no child page, it returns false and the host handles back.
        if(getFragment(R.id.about_layout_fl) != null) {
            removeFragment(R.id.about_layout_fl);
            return true;
        }
        return false;
    }

    private void creatShowWebFragment() {
        Intent intent = new Intent();
        // Type 0 goes with the user agreement page. The URL from Retrofit passes through
        // Utils.userAgreementAndPrivacyCN_TW before WebViewActivity receives it.
        Bundle bundle = ListUtils.createBundle("type",0);
        bundle.putString("title",mActivity.getResources().getString(R.string.user_agreement));
        bundle.putString("url", Utils.userAgreementAndPrivacyCN_TW(Retrofit.getInstence().getUserAgreementUrl()));
        intent.putExtras(bundle);
        intent.setClass(mActivity, WebViewActivity.class);
        mActivity.startActivity(intent);
    }

    private void creatShowWebFragment2() {
        Intent intent = new Intent();
        // Same launch as creatShowWebFragment, but with type 2, the privacy policy title and the
        // privacy URL.
        Bundle bundle = ListUtils.createBundle("type",2);
        bundle.putString("title",mActivity.getResources().getString(R.string.privacy_policy));
        bundle.putString("url",Utils.userAgreementAndPrivacyCN_TW(Retrofit.getInstence().getPrivacyUrl()));
        intent.putExtras(bundle);
        intent.setClass(mActivity, WebViewActivity.class);
        mActivity.startActivity(intent);
    }

    @Override
    public void onDestroyView() {
        // Dropping the cached bean means a recreated view checks for versions again instead of
        // reusing an old result.
        versionBean = null;
        LiveDataBusController.getInstance().removeRegister(TAG,this,null);
        super.onDestroyView();
    }
}
