/*
 * Shows the new-version dialog for a VersionBean passed to setUpdataVersionBean before display.
 * initCreat fills the change log and hides the cancel button and its divider when the update is
 * forced or the installed version code is below the bean's upgrade version. On confirm it checks
 * storage permissions through MainAcitivty. Then, depending on UPDATA_FOR_GOOGLE and bits of the
 * upgrade type, it either opens a store page or downloads the APK, and it closes only when no
 * mandatory version is pending. With force set to 1, key presses are consumed so back cannot close
 * it.
 */
package com.galrafen.yun.ui.dialog;

import android.Manifest;
import android.content.DialogInterface;
import android.content.pm.PackageInfo;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.aliyun.iot.aep.sdk.framework.AApplication;
import com.galrafen.yun.R;
import com.galrafen.yun.bean.VersionBean;
import com.galrafen.yun.other.AliyunDownApkFile;
import com.galrafen.yun.other.StringConstantResource;
import com.galrafen.yun.ui.activity.MainAcitivty;
import com.galrafen.yun.ui.base.BaseDialogFragment;
import com.galrafen.yun.util.VersionUpdataUtils;

public class NewVersionUpdateDialogFragment extends BaseDialogFragment {

    public final static String TAG = "NewVersionUpdateDialogFragment";
    /**
     * Set by setUpdataVersionBean; when null, initCreat shows no log and wires no buttons.
     */
    VersionBean bean;
    @BindView(R.id.updata_version_title)
    TextView updataVersionTitle;
    @BindView(R.id.updata_version_log)
    TextView updataVersionLog;
    @BindView(R.id.line1)
    View line1;
    @BindView(R.id.updata_version_cancle)
    TextView updataVersionCancle;
    @BindView(R.id.updata_version_sure)
    TextView updataVersionSure;

    @Override
    public int[] getDialogWH() {
        int w, h;
        w = mActivity.getResources().getDimensionPixelSize(R.dimen.dp_280);
        h = mActivity.getResources().getDimensionPixelSize(R.dimen.dp_230);

        return new int[]{w, h};
    }


    @Override
    public int getLayoutId() {
        return R.layout.new_version_update_layout;
    }

    @Override
    public void initCreat() {
        // Touches outside never close the dialog; onKey handles the back key separately.
        getDialog().setCanceledOnTouchOutside(false);
        if (bean != null) {
            updataVersionLog.setText(spliLog(bean.getLogs()));
            // Either condition leaves the confirm button as the only way out of the dialog.
            if (bean.getForce() == 1 ||
                    checkRecentlyMandatoryUpgradeVersion()) {
                updataVersionCancle.setVisibility(View.GONE);
                line1.setVisibility(View.GONE);
            } else {
                updataVersionCancle.setVisibility(View.VISIBLE);
                line1.setVisibility(View.VISIBLE);
            }
            updataVersionSure.setOnClickListener(this);
            updataVersionCancle.setOnClickListener(this);
        }

    }

    /**
     * Splits on ';' and ends each part with CRLF, so "Fix A;Add B" becomes "Fix A\r\nAdd B\r\n";
     * null logs throw inside the try and yield an empty string.
     */
    private String spliLog(String logs) {
        String string = "";
        try {
            String[] split = logs.split(";");
            for (String s : split) {
                string += s + "\r\n";
            }
        } catch (Exception e) {

        }
        return string;
    }

    @Override
    public void onFastClick(View v) {

    }

    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        // Forced updates swallow every key, back included; otherwise the base class decides.
        if (bean != null && bean.getForce() == 1) {
            return true;
        } else {
            return super.onKey(dialog, keyCode, event);
        }
    }


    @Override
    public void onSingleClick(View v) {
        switch (v.getId()) {
            case R.id.updata_version_cancle:
                dismissAllowingStateLoss();
                break;
            case R.id.updata_version_sure:
                // The cast requires the hosting activity to be MainAcitivty.
                MainAcitivty mainAcitivty = (MainAcitivty) mActivity;
                // Without the permissions the click ends here and the dialog stays open.
                if (!mainAcitivty.checkAppPermission(true,
                        Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                ) {
                    return;
                }
                if (StringConstantResource.UPDATA_FOR_GOOGLE) {
                    //谷歌市场更新
                    if ((bean.getUpgradeType() & 0x10) > 0 || (bean.getUpgradeType() & 8) <= 0) {
                        // Reached when bit 0x10 of the upgrade type is set or bit 8 is clear, e.g.
                        // types 0 or 0x18; type 8 downloads the APK instead.
                        VersionUpdataUtils.goToGooglePlayBrowser(mActivity);
                    } else {
                        AliyunDownApkFile.getInstance().DownApk(bean,null);
                    }

                } else {
                    //应用宝更新
                    if ((bean.getUpgradeType() & 4) <= 0 && (bean.getUpgradeType() & 2) > 0) {
                        // Reached only when bit 4 is clear and bit 2 is set, e.g. type 2; types 6
                        // or 0 go to the APK download instead.
                        VersionUpdataUtils.goToYingyongbaoBrowser(mActivity);
                    } else {
                        AliyunDownApkFile.getInstance().DownApk(bean,null);
                    }

                }
                //检测近期强制更新版本
                if (!checkRecentlyMandatoryUpgradeVersion()) {
                    // Skipped while a mandatory version is pending, so the dialog stays up after
                    // the update starts.
                    dismissAllowingStateLoss();
                }


                break;
        }

    }

    //检测近期强制更新版本
    private boolean checkRecentlyMandatoryUpgradeVersion() {
        // Compares the installed versionCode with the bean's upgrade version, so 41 against 45
        // returns true; any failure, including an unknown package or a null bean, returns false.
        try {
            PackageInfo packageInfo = AApplication.getInstance().getPackageManager().getPackageInfo(AApplication.getInstance().getPackageName(), 0);
            int versionCode = packageInfo.versionCode;//当前版本号
            if (versionCode < bean.getUpgradeVersion()) {
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    public void setUpdataVersionBean(VersionBean bean) {
        this.bean = bean;
    }
}
