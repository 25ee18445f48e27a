package com.galrafen.yun.downfile;

import okhttp3.ResponseBody;

/**
 * Steps of one download: the body has arrived, bytes were written, it completed, or it failed.
 */
public interface DownListener {

    void start(DownLoadBean download, ResponseBody body);

    void update(DownLoadBean download, long totalLenth, long downLenth);

    void completed(DownLoadBean download);

    void error(DownLoadBean download, String error);
}
