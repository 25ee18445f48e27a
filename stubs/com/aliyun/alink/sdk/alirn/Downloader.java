// Stand-in for the Aliyun RN container's downloader (com.aliyun.alink.sdk.alirn.Downloader): fetches the URL over
// HTTP(S) into the file at savePath on the calling thread, reporting Downloading, progress (to a
// DownloadProgressListener) and then Success or Failed. A failed download leaves no file behind.
package com.aliyun.alink.sdk.alirn;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class Downloader {
    private final String url;
    private final String savePath;
    private final DownloadStateListener listener;

    public Downloader(String url, String savePath, DownloadStateListener listener) {
        this.url = url;
        this.savePath = savePath;
        this.listener = listener;
    }

    public void start(Context context) {
        File file = new File(savePath);
        listener.onStateChanged(DownloadState.Downloading);
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                throw new java.io.IOException("HTTP " + connection.getResponseCode() + " for " + url);
            }
            int total = connection.getContentLength();
            if (file.getParentFile() != null) file.getParentFile().mkdirs();
            try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(file)) {
                byte[] buffer = new byte[8192];
                int written = 0;
                for (int n; (n = in.read(buffer)) != -1; ) {
                    out.write(buffer, 0, n);
                    written += n;
                    if (listener instanceof DownloadProgressListener) {
                        ((DownloadProgressListener) listener).onProgress(written, total);
                    }
                }
            }
            listener.onStateChanged(DownloadState.Success);
        } catch (Exception e) {
            e.printStackTrace();
            file.delete();
            listener.onStateChanged(DownloadState.Failed);
        } finally {
            if (connection != null) connection.disconnect();
        }
    }
}
