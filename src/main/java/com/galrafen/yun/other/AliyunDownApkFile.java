package com.galrafen.yun.other;

import com.galrafen.yun.bean.VersionBean;
import com.galrafen.yun.controller.DownLoadController;
import com.galrafen.yun.request.location.HttpResultCallBack;
import com.galrafen.yun.util.FileUtils;

/**
 * Downloads a new version's APK (VersionBean.uri, checked against VersionBean.md5) into the app's
 * temporary folder, with a progress notification, and installs it when done.
 */
public class AliyunDownApkFile {

    private static AliyunDownApkFile mInstance;

    public static AliyunDownApkFile getInstance() {
        if (mInstance == null) {
            mInstance = new AliyunDownApkFile();
        }
        return mInstance;
    }

    public void DownApk(VersionBean bean, HttpResultCallBack callBack) {
        if (bean == null || bean.getUri() == null) return;
        String link = bean.getUri();
        String path = FileUtils.getFileStoragePathTemp() + link.substring(link.lastIndexOf('/') + 1);
        DownLoadController.getInstance().downFile(link, path, true, true, true, bean.getMd5(), false);
    }
}
