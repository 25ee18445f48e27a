package com.galrafen.yun.util;

import android.content.Context;
import android.media.MediaScannerConnection;
import android.os.Handler;
import android.os.Looper;

import com.bumptech.glide.Glide;

import java.io.File;
import java.text.DecimalFormat;

/**
 * Sizes and clearing of the app's cached files (pictures, videos, logs, downloads).
 */
public class CacheUtil {

    public static String imageType() {
        return ".jpg";
    }

    public static String videoType() {
        return ".mp4";
    }

    public static String txtType() {
        return ".txt";
    }

    private static boolean matches(File file, String type, String name) {
        return (type == null || type.isEmpty() || file.getName().endsWith(type))
                && (name == null || name.isEmpty() || file.getName().contains(name));
    }

    private static long size(File folder, String type, String name) {
        if (folder == null || !folder.exists()) return 0;
        if (folder.isFile()) return matches(folder, type, name) ? folder.length() : 0;
        long total = 0;
        File[] files = folder.listFiles();
        if (files != null) {
            for (File f : files) total += size(f, type, name);
        }
        return total;
    }

    public static long getFolderSize(File folder) {
        return size(folder, null, null);
    }

    /** Bytes of the files under folder ending in type ("" = all). */
    public static long getFolderSize(File folder, String type) {
        return size(folder, type, null);
    }

    /** Bytes of the files under folder ending in type whose name contains name. */
    public static long getFolderSizeHasName(File folder, String type, String name) {
        return size(folder, type, name);
    }

    public static String getCacheSize(String path, String type) {
        return getFormatSize(size(new File(path), type, null));
    }

    /** Size of Glide's picture cache, the one clearImageAllCache empties. */
    public static String getCacheSize(Context context) {
        return getFormatSize(size(Glide.getPhotoCacheDir(context), null, null));
    }

    /** Bytes as "12.34KB", "1.20MB", "0B"... */
    public static String getFormatSize(double bytes) {
        DecimalFormat format = new DecimalFormat("0.00");
        if (bytes < 1024) return (long) bytes + "B";
        double kb = bytes / 1024;
        if (kb < 1024) return format.format(kb) + "KB";
        double mb = kb / 1024;
        if (mb < 1024) return format.format(mb) + "MB";
        return format.format(mb / 1024) + "GB";
    }

    /** Deletes the file at path; false when there is none (a download written through a content Uri has no path). */
    public static boolean deleteFile(String path) {
        if (path == null) return false;
        File file = new File(path);
        return file.exists() && file.delete();
    }

    private static void delete(File folder, String type, String name, boolean removeFolders) {
        if (folder == null || !folder.exists()) return;
        if (folder.isFile()) {
            if (matches(folder, type, name)) folder.delete();
            return;
        }
        File[] files = folder.listFiles();
        if (files != null) {
            for (File f : files) delete(f, type, name, removeFolders);
        }
        if (removeFolders) folder.delete();
    }

    /** Deletes everything under path, and path itself when deleteThisPath. */
    public static void deleteFolderFile(String path, boolean deleteThisPath) {
        File folder = new File(path);
        delete(folder, null, null, false);
        if (deleteThisPath) delete(folder, null, null, true);
    }

    /** Deletes the files under path ending in type ("" = all). */
    public static void deleteFolderFile(String path, String type) {
        delete(new File(path), type, null, false);
    }

    /** Deletes the files under path ending in type whose name contains name. */
    public static void deleteFolderFile(String path, String type, String name) {
        delete(new File(path), type, name, false);
    }

    /** Glide's memory and disk caches (the disk part off the main thread); done then runs on the main thread. */
    public static void clearImageAllCache(final Context context, final Runnable done) {
        Glide.get(context).clearMemory();
        new Thread(new Runnable() {
            @Override
            public void run() {
                Glide.get(context).clearDiskCache();
                new Handler(Looper.getMainLooper()).post(done);
            }
        }).start();
    }

    /** Makes a new file visible in the gallery. */
    public static void updateMediaStore(Context context, String path) {
        MediaScannerConnection.scanFile(context, new String[]{path}, null, null);
    }
}
