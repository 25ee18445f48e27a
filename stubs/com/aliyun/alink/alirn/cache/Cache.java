// Stand-in for the Aliyun RN container's bundle cache (com.aliyun.alink.alirn.cache.Cache). A plugin is downloaded
// from its URL with the container's DownloadExecutor into the app's cache dir ("rn-bundles", one file per URL),
// and the mixed cache (SimpleMixedCache "rn-bundle-index") keeps URL -> file. A plugin already cached is ready
// at once; a failed download is ready too, with no file (getCacheFile then answers null).
package com.aliyun.alink.alirn.cache;

import android.content.Context;

import com.aliyun.alink.sdk.alirn.DownloadExecutor;
import com.aliyun.alink.sdk.alirn.DownloadState;
import com.aliyun.alink.sdk.alirn.DownloadStateListener;
import com.aliyun.alink.sdk.alirn.SimpleMixedCache;

import java.io.File;

import okio.ByteString;

public class Cache {
    private SimpleMixedCache index;

    private synchronized SimpleMixedCache index(Context context) {
        if (index == null) index = new SimpleMixedCache(context.getApplicationContext(), "rn-bundle-index", 4L * 1024 * 1024);
        return index;
    }

    private static String key(String url) {
        return ByteString.encodeUtf8(url).md5().hex();
    }

    public void addPluginAsync(final Context context, final String pluginUrl, final CacheCallback callback) {
        if (getCacheFile(context, pluginUrl) != null) {
            if (callback != null) callback.onFileReady(pluginUrl);
            return;
        }
        final File file = new File(new File(context.getCacheDir(), "rn-bundles"), key(pluginUrl));
        DownloadExecutor.getInstance().download(context, pluginUrl, file.getAbsolutePath(), new DownloadStateListener() {
            @Override
            public void onStateChanged(DownloadState state) {
                if (state == DownloadState.Success) index(context).put(pluginUrl, file.getAbsolutePath());
                if ((state == DownloadState.Success || state == DownloadState.Failed) && callback != null) {
                    callback.onFileReady(pluginUrl);
                }
            }
        });
    }

    /** The cached file of the URL, or null when there is none. */
    public String getCacheFile(Context context, String url) {
        if (url == null) return null;
        String path = index(context).getAll(0x03).get(key(url));
        return path != null && new File(path).isFile() ? path : null;
    }
}
