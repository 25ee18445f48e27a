/*
 * Reports storage sizes in bytes by asking StatFs about either the internal data directory or the
 * external storage directory, then multiplying block size by block count. The external-storage
 * queries first check that the storage is mounted. checkFreeSpace builds on getFreeSpace to
 * compare a size given in megabytes against the free external bytes.
 */
package com.galrafen.yun.util;

import android.annotation.TargetApi;
import android.os.Environment;
import android.os.StatFs;

import java.io.File;

public class MemorySizeUtil {
    /**
     * 检测内存卡剩余容量是否不小于传入的容量（MB）
     */
    public static boolean checkFreeSpace(long size) {
        // The size is converted from megabytes to bytes before comparing, so 100 becomes
        // 104,857,600. When storage is not mounted the free space is 0, so any positive size
        // fails.
        return size * 1024 * 1024 <= getFreeSpace();
    }


    /**
     * 获取手机内部可用存储
     */
    public static long getAvailableInternalMemorySize() {
        File file = Environment.getDataDirectory();
        StatFs statFs = new StatFs(file.getPath());
        long blockSize = statFs.getBlockSize();
        long availableBlocks = statFs.getAvailableBlocks();
        // Only blocks available to apps are counted, not blocks reserved for the system.
        return blockSize * availableBlocks;
    }

    /**
     * 获取手机内部总的存储空间
     */
    public static long getTotalInternalMemorySize() {
        File file = Environment.getDataDirectory();
        StatFs statFs = new StatFs(file.getPath());
        long blockSize = statFs.getBlockSize();
        long totalBlocks = statFs.getBlockCount();
        return blockSize * totalBlocks;
    }

    /**
     * 获取SD卡的完整空间大小，返回字节数，不可用时返回-1
     */
    public static long getTotalExternalMemorySize() {
        if (isSDCardEnable()) {
            File file = Environment.getExternalStorageDirectory();
            StatFs statFs = new StatFs(file.getPath());
            long blockSize = statFs.getBlockSize();
            long totalBlocks = statFs.getBlockCount();
            return blockSize * totalBlocks;
        }
        // Returning -1 lets callers tell an unmounted card apart from a real size.
        return -1;
    }

    /**
     * 获取SD卡的剩余空间大小
     */
    @TargetApi(18)
    public static long getFreeSpace() {
        if (isSDCardEnable()) {
            File path = Environment.getExternalStorageDirectory();
            StatFs stat = new StatFs(path.getPath());
            // These long-returning StatFs getters exist from API 18, which is why the method is
            // marked for that level.
            long availableBlocks = stat.getAvailableBlocksLong();
            long blockSize = stat.getBlockSizeLong();
            long available = availableBlocks * blockSize;
            return available;
        }
        // Unlike the total-size method, this returns 0 rather than -1 when storage is unmounted.
        return 0;
    }

    /**
     * 判断SDCard是否可用
     */
    public static boolean isSDCardEnable() {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }
}
