/*
 * Keeps string values in two tiers under the MD5 hex of each key: an in-memory LruCache and an
 * okhttp DiskLruCache stored in a subdirectory of the app cache dir. put writes to both tiers.
 * getAll reads either or both tiers by bitmask, and clear empties both. Each disk entry holds one
 * value at index 0, written and read in the platform default charset.
 */
package com.aliyun.alink.sdk.alirn;

import android.content.Context;
import android.content.pm.PackageManager;
import android.text.TextUtils;
import android.util.LruCache;

import com.aliyun.alink.alirn.log.RNLogHolder;

import java.io.File;
import java.io.IOException;
import java.nio.charset.Charset;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import okhttp3.internal.Util;
import okhttp3.internal.cache.DiskLruCache;
import okhttp3.internal.io.FileSystem;

import okio.BufferedSink;
import okio.ByteString;
import okio.Okio;
import okio.Source;

public class SimpleMixedCache {

    private DiskLruCache diskCache;
    private LruCache<String, String> memoryCache;

    public SimpleMixedCache(Context context,
                            String name,
                            long maxSize) {

        // Splits one budget, with memory getting a quarter. For example, maxSize 400 gives a
        // memory limit of 100 and a disk limit of 400. With LruCache's default sizing, each memory
        // entry counts as 1, so the memory limit is an entry count.
        this(context, name, maxSize / 4, maxSize);
    }

    /**
     * Reads the whole source as one string and always closes it; a read failure gives null.
     */
    private String readSource(Source source) {
        try {
            return Okio.buffer(source)
                    .readString(Charset.defaultCharset());
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                source.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return null;
    }


    public SimpleMixedCache(Context context,
                            String name,
                            long memorySize,
                            long diskSize) {

        // The memory limit is cast to int below, so larger values are rejected here.
        if (memorySize > Integer.MAX_VALUE) {
            throw new IllegalArgumentException("invalid maxMemorySize : " + memorySize);
        }

        // Falls back to 1 when the package lookup fails. The version code is passed to
        // DiskLruCache as its app version.
        int versionCode = 1;
        try {
            versionCode = context.getPackageManager()
                    .getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        memoryCache = new LruCache<>((int) memorySize);

        diskCache = DiskLruCache.create(
                FileSystem.SYSTEM,
                new File(context.getCacheDir(), name),
                versionCode,
                1,
                diskSize);
    }

    public Map<String, String> getAll(int where) {

        Map<String, String> contents = new HashMap<>();

        // where selects the tiers: 0x01 is memory, 0x02 is disk and 0x03 is both. For a key
        // present in both tiers, the disk value overwrites the memory one because it is put
        // second.
        if ((where & 0x01) > 0) {
            contents.putAll(memoryCache.snapshot());
        }

        if ((where & 0x02) > 0) {
            try {
                Iterator<DiskLruCache.Snapshot> iterator = diskCache.snapshots();

                while (iterator.hasNext()) {
                    DiskLruCache.Snapshot snapshot = iterator.next();

                    // Keys in the result are MD5 hex digests, not the original keys. A value that
                    // cannot be read is stored as null. An exception from the iterator stops the
                    // disk scan, but the entries already collected are kept.
                    contents.put(snapshot.key(), readSource(snapshot.getSource(0)));
                }
            } catch (Exception e) {
                RNLogHolder.e("SimpleMixedCache", "[getAll]: exception happens:");
                e.printStackTrace();
            }
        }

        return contents;
    }

    public void clear() {
        memoryCache.evictAll();
        try {
            diskCache.evictAll();
        } catch (IOException e) {
            RNLogHolder.e("SimpleMixedCache", "exception happens when call diskLruCache.evictAll()");
            e.printStackTrace();
        }
    }

    public void put(String key, String value) {
        if (TextUtils.isEmpty(key)) {
            throw new IllegalArgumentException("key can not be empty");
        }

        // Hashing gives a fixed 32-character lowercase hex key, which DiskLruCache accepts
        // whatever characters the original key holds.
        String md5key = ByteString.encodeUtf8(key).md5().hex();

        // LruCache throws NullPointerException on a null value, so a null value fails here before
        // disk is touched.
        memoryCache.put(md5key, value);

        BufferedSink bufferedSink = null;
        DiskLruCache.Editor edit = null;

        try {
            edit = diskCache.edit(md5key);
            // edit returns null while another edit of the same key is open; the value is then kept
            // in memory only.
            if (null == edit) return;
            bufferedSink = Okio.buffer(edit.newSink(0));
            bufferedSink.writeString(value, Charset.defaultCharset());
            bufferedSink.flush();
            edit.commit();
        } catch (IOException e) {
            RNLogHolder.e("SimpleMixedCache", "exception happens when call put:")        ;
            e.printStackTrace();
            if (null != edit) {
                try {
                    edit.abort();
                } catch (IOException e1) {
                    RNLogHolder.e("SimpleMixedCache", "exception happens when call DiskLruCache.Editor.abort:");
                    e1.printStackTrace();
                }
            }
        } finally {
            Util.closeQuietly(bufferedSink);
        }
    }
}
