/*
 * Shows an app update prompt built from a VersionBean that is supplied before init. The update log
 * is shown one entry per line. The cancel button and its divider are hidden when the update is
 * forced or the installed version code is below the bean's upgrade version. On confirm, the
 * storage permissions are checked first, then a store page is opened or the APK is downloaded
 * according to bits of the upgrade type. The screen then closes through the activity's back
 * handling, unless the upgrade is mandatory by version.
 */
package com.galrafen.yun.ui.fragment2;

import android.Manifest;
import android.content.pm.PackageInfo;
import android.view.View;

import com.aliyun.iot.aep.sdk.framework.AApplication;
import com.galrafen.yun.R;
import com.galrafen.yun.bean.VersionBean;
import com.galrafen.yun.databinding.NewVersionUpdateLayout2Binding;
import com.galrafen.yun.other.AliyunDownApkFile;
import com.galrafen.yun.other.StringConstantResource;
import com.galrafen.yun.ui.activity.MainAcitivty;
import com.galrafen.yun.util.VersionUpdataUtils;

public class UpdateVersionFragment extends BaseFragment<NewVersionUpdateLayout2Binding> {
public static final String TAG = "UpdateVersionFragment";
    /**
     * Set by either setter; while it is null, init wires nothing up.
     */
    VersionBean bean;

    public void setVersionBean(VersionBean bean) {
        this.bean = bean;
    }

    @Override
    public int getLayoutId() {
        return R.layout.new_version_update_layout2;
    }

    @Override
    public void init() {
        if (bean != null) {
            getViewDataBinding().updataVersionLog.setText(spliLog(bean.getLogs()));
            int i = 0;
            if (bean.getForce() == 1 || checkRecentlyMandatoryUpgradeVersion()) {
                // 8 is the value of View.GONE, so line1 is hidden together with the cancel button.
                i = 8;
                getViewDataBinding().updataVersionCancle.setVisibility(View.GONE);
            } else {
                getViewDataBinding().updataVersionCancle.setVisibility(View.VISIBLE);
            }
            getViewDataBinding().line1.setVisibility(i);
            getViewDataBinding().updataVersionSure.setOnClickListener(this);
            getViewDataBinding().updataVersionCancle.setOnClickListener(this);
        }
    }

    /**
     * Returns true only when the bean is forced (force == 1).
     */
    @Override
    public boolean onBackPressed() {
        if (bean != null) {
            return bean.getForce() == 1 ? true : false;
        } else {
            return false;
        }
    }

    @Override
    public void onSingleClick(View view) {
        switch (view.getId()) {
            case R.id.updata_version_sure: {
                // The host activity must be a MainAcitivty. Without the storage permissions, the
                // method returns before anything starts.
                if (!((MainAcitivty) mActivity).checkAppPermission(true, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    return;
                }
                // Opens the store when bit 0x10 is set or bit 8 is clear. For example, upgradeType
                // 8 downloads the APK directly, while 0x18 opens the store.
                if (StringConstantResource.UPDATA_FOR_GOOGLE) {
                    if ((bean.getUpgradeType() & 0x10) > 0 || (bean.getUpgradeType() & 8) <= 0) {
                        // 谷歌市场
                        VersionUpdataUtils.goToGooglePlayBrowser(mActivity);
                    } else {
                        AliyunDownApkFile.getInstance().DownApk(bean, null);
                    }
                } else {
                    // Opens the store only when bit 4 is clear and bit 2 is set. For example, 2
                    // opens the store, while 6 downloads the APK.
                    if ((bean.getUpgradeType() & 4) <= 0 && (bean.getUpgradeType() & 2) > 0) {
                        VersionUpdataUtils.goToYingyongbaoBrowser(mActivity);
                    } else {
                        AliyunDownApkFile.getInstance().DownApk(bean, null);
                    }
                }
                // There is no break here, so unless the upgrade is mandatory by version, control
                // falls into the cancel case and closes the screen.
                if (checkRecentlyMandatoryUpgradeVersion()) {
                    return;
                }
            }
            case R.id.updata_version_cancle: {
                mActivity.onBackPressed();
            }
            break;
        }
    }

    @Override
    public void onFastClick(View view) {

    }

    public void setUpdataVersionBean(VersionBean bean) {
        this.bean = bean;
    }


    /**
     * Compares the installed versionCode with upgradeVersion. Any exception, including one from a
     * null bean, gives false.
     */
    private boolean checkRecentlyMandatoryUpgradeVersion() {
        try {
            PackageInfo pInfo = AApplication.getInstance().getPackageManager().getPackageInfo(AApplication.getInstance().getPackageName(), 0);
            if (pInfo.versionCode < bean.getUpgradeVersion()) {
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Splits on ";" and puts "\r\n" after every part, so "a;b" becomes "a\r\nb\r\n". A null notice
     * throws inside the try, and the method returns "".
     */
    private String spliLog(String notice) {
        String res = "";
        try {
            String[] split = notice.split(";");
            for (String s : split) {
                res += s + "\r\n";
            }
        } catch (Exception e) {
        }
        return res;
    }
}
