// Stand-in for the Aliyun RN container's bundle cache (com.aliyun.alink.alirn.cache.Cache). The bundle server is not
// reachable here, so nothing is downloaded: a plugin is ready with whatever file the cache folder already holds
// for its URL (the app's own cache dir, "rn-bundles", one file per URL).
package com.aliyun.alink.alirn.cache;

import android.content.Context;

import java.io.File;

public class Cache {
    public void addPluginAsync(Context context, String pluginUrl, CacheCallback callback) {
        if (callback != null) callback.onFileReady(pluginUrl);
    }

    /** The cached file of the URL, or null when there is none. */
    public String getCacheFile(Context context, String url) {
        if (url == null) return null;
        File file = new File(new File(context.getCacheDir(), "rn-bundles"), Integer.toHexString(url.hashCode()));
        return file.isFile() ? file.getAbsolutePath() : null;
    }
}
