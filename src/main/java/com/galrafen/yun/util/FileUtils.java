/*
 * Resolves the directories where the app keeps stored files, downloads, logs, temp files, per-user
 * files, cruise paths, alarms, covers, user images and Direct files, creating each directory
 * before returning its path. Every getter follows the same rule: with external storage mounted on
 * API 29 or newer it uses the app-specific external files area (the external cache area for
 * downloads); otherwise it builds a path from AppHelper.appendStoragePath plus LOCAL_FILE_ADDRESS.
 * The remaining helpers write and read whole byte arrays, delete files recursively, create a
 * single file and check whether external storage is mounted.
 */
package com.galrafen.yun.util;

import android.os.Build;
import android.os.Environment;
import android.text.TextUtils;

import com.aliyun.iot.aep.sdk.framework.AApplication;
import com.galrafen.yun.controller.AppHelper;
import com.galrafen.yun.other.StringConstantResource;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

import common.ListUtils;

public class FileUtils {


    /**
     * 设备生存的文件地址
     *
     * @return :
     */
    public static String getFileStoragePath() {
        String fileRoot;
        // The no-card branch and the pre-Q card branch build the same legacy path. Only a mounted
        // card on API 29 or newer switches to getExternalFilesDir.
        if (isHasSdcard()) {//sd card
            // An empty type argument gives the root of the app's external files area. A slash is
            // appended so that callers can concatenate file names directly.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                //高版本使用
                fileRoot = (AApplication.getInstance().getExternalFilesDir("")).getAbsolutePath() + "/";
            } else {
                //使用老的
                final StringBuilder buidler = new StringBuilder();
                // The builder first receives the base storage prefix. ListUtils.buildPath then
                // completes it from LOCAL_FILE_ADDRESS and the separator.
                AppHelper.appendStoragePath(buidler, "/");
                fileRoot = ListUtils.buildPath(buidler, StringConstantResource.LOCAL_FILE_ADDRESS, "/");
            }
        } else {
            final StringBuilder buidler = new StringBuilder();
            AppHelper.appendStoragePath(buidler, "/");
            fileRoot = ListUtils.buildPath(buidler, StringConstantResource.LOCAL_FILE_ADDRESS, "/");
        }


        // The directory and any missing parents are created here, so callers can write into the
        // returned path at once. The mkdirs result is not checked.
        File f = new File(fileRoot);
        if (!f.exists()) {
            f.mkdirs();
        }

        return fileRoot;
    }


    /**
     * 下载文件地址
     *
     * @param pathName :
     * @return :
     */
    public static String getFileDownloadPath(String pathName) {
        // Unlike the other getters, this one uses the external cache directory on API 29 and
        // newer, and it appends pathName with no trailing slash.
        String fileRoot;
        if (isHasSdcard()) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                //高版本使用
                fileRoot = (AApplication.getInstance().getExternalCacheDir()).getPath() + "/" + pathName;
            } else {
                final StringBuilder buidler = new StringBuilder();
                AppHelper.appendStoragePath(buidler, "/");
                fileRoot = ListUtils.buildPathWithName(buidler, StringConstantResource.LOCAL_FILE_ADDRESS, "/", pathName);
            }
        } else {
            final StringBuilder buidler = new StringBuilder();
            AppHelper.appendStoragePath(buidler, "/");
            fileRoot = ListUtils.buildPathWithName(buidler, StringConstantResource.LOCAL_FILE_ADDRESS, "/", pathName);
        }
        // mkdirs runs on the full path, so pathName itself becomes a directory. For example, a
        // name of "a.mp4" yields a folder named "a.mp4".
        File f = new File(fileRoot);
        if (!f.exists()) {
            f.mkdirs();
        }
        return fileRoot;
    }


    /**
     * 递归删除路径下的所有文件
     */
    public static void deleteFolderFile(String filePath) {
        // A null or empty path does nothing. Directories are walked depth-first and only
        // non-directory entries are deleted, so the folder tree itself remains afterwards.
        if (!TextUtils.isEmpty(filePath)) {
            try {
                File file = new File(filePath);
                if (file.isDirectory()) {
                    // listFiles returns null for a directory it cannot read. The exception this
                    // causes in the loop is caught below, which abandons the rest of that
                    // directory.
                    File[] files = file.listFiles();
                    for (File value : files) {
                        deleteFolderFile(value.getAbsolutePath());
                    }
                }
                if (!file.isDirectory()) {
                    file.delete();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * 日志文件文件夹地址
     *
     * @return :
     */
    public static String getFileLogcat() {

        // The selection is the same as in getFileStoragePath, with a log subfolder: "log" is the
        // type argument on API 29 and newer, and "/log/" is appended to the legacy path.
        String fileRoot;
        if (isHasSdcard()) {//sd card
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                fileRoot = (AApplication.getInstance().getExternalFilesDir("log")).getAbsolutePath() + "/";
            } else {
                final StringBuilder buidler = new StringBuilder();
                AppHelper.appendStoragePath(buidler, "/");
                fileRoot = ListUtils.buildPath(buidler, StringConstantResource.LOCAL_FILE_ADDRESS, "/log/");
            }
        } else {
            final StringBuilder buidler = new StringBuilder();
            AppHelper.appendStoragePath(buidler, "/");
            fileRoot = ListUtils.buildPath(buidler, StringConstantResource.LOCAL_FILE_ADDRESS, "/log/");
        }


        File f = new File(fileRoot);
        if (!f.exists()) {
            f.mkdirs();
        }

        return fileRoot;
    }

    /**
     * 临时文件文件夹地址
     *
     * @return :
     */
    public static String getFileStoragePathTemp() {

        // The rule is the same as for the log folder, using "temp" as the subfolder.
        String fileRoot;
        if (isHasSdcard()) {//sd card
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                fileRoot = (AApplication.getInstance().getExternalFilesDir("temp")).getAbsolutePath() + "/";
            } else {
                final StringBuilder buidler = new StringBuilder();
                AppHelper.appendStoragePath(buidler, "/");
                fileRoot = ListUtils.buildPath(buidler, StringConstantResource.LOCAL_FILE_ADDRESS, "/temp/");
            }
        } else {
            final StringBuilder buidler = new StringBuilder();
            AppHelper.appendStoragePath(buidler, "/");
            fileRoot = ListUtils.buildPath(buidler, StringConstantResource.LOCAL_FILE_ADDRESS, "/temp/");
        }


        File f = new File(fileRoot);
        if (!f.exists()) {
            f.mkdirs();
        }

        return fileRoot;
    }

    /**
     * 按uid区分的文件地址
     *
     * @return :
     */
    public static String getFileStoragePathUid(String uid) {
        // A null uid would otherwise be concatenated as the literal text "null". An empty uid
        // resolves to the shared root, with the path ending in a doubled separator.
        if (TextUtils.isEmpty(uid)) {
            uid = "";
        }

        String fileRoot;
        if (isHasSdcard()) {//sd card
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                fileRoot = (AApplication.getInstance().getExternalFilesDir( "")).getAbsolutePath() + "/" + uid + "/";
            } else {
                final StringBuilder buidler = new StringBuilder();
                AppHelper.appendStoragePath(buidler, "/");
                // This legacy branch appends directly instead of going through ListUtils, giving
                // base + LOCAL_FILE_ADDRESS + "/" + uid + "/".
                fileRoot = buidler.append(StringConstantResource.LOCAL_FILE_ADDRESS).append("/").append(uid).append("/").toString();
            }
        } else {
            final StringBuilder buidler = new StringBuilder();
            AppHelper.appendStoragePath(buidler, "/");
            fileRoot = buidler.append(StringConstantResource.LOCAL_FILE_ADDRESS).append("/").append(uid).append("/").toString();
        }


        File f = new File(fileRoot);
        if (!f.exists()) {
            f.mkdirs();
        }

        return fileRoot;
    }

    /**
     * 遍巡路径文件存储地址
     *
     * @return :
     */
    public static String getFileStoragePathCruise() {

        // The rule is the same as for the log folder, with "Cruise" as the subfolder. Note the
        // capital letter, which matters on case-sensitive file systems.
        String fileRoot;
        if (isHasSdcard()) {//sd card
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                fileRoot = (AApplication.getInstance().getExternalFilesDir("Cruise")).getAbsolutePath() + "/";
            } else {
                final StringBuilder buidler = new StringBuilder();
                AppHelper.appendStoragePath(buidler, "/");
                fileRoot = ListUtils.buildPath(buidler, StringConstantResource.LOCAL_FILE_ADDRESS, "/Cruise/");
            }
        } else {
            final StringBuilder buidler = new StringBuilder();
            AppHelper.appendStoragePath(buidler, "/");
            fileRoot = ListUtils.buildPath(buidler, StringConstantResource.LOCAL_FILE_ADDRESS, "/Cruise/");
        }


        File f = new File(fileRoot);
        if (!f.exists()) {
            f.mkdirs();
        }
        return fileRoot;
    }


    /**
     * 告警文件存储地址
     *
     * @return :
     */
    public static String getFileStoragePathAlarm() {

        // The rule is the same as for the log folder, with "Alarm" as the subfolder.
        String fileRoot;
        if (isHasSdcard()) {//sd card
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                fileRoot = (AApplication.getInstance().getExternalFilesDir("Alarm")).getAbsolutePath() + "/";
            } else {
                final StringBuilder buidler = new StringBuilder();
                AppHelper.appendStoragePath(buidler, "/");
                fileRoot = ListUtils.buildPath(buidler, StringConstantResource.LOCAL_FILE_ADDRESS, "/Alarm/");
            }
        } else {
            final StringBuilder buidler = new StringBuilder();
            AppHelper.appendStoragePath(buidler, "/");
            fileRoot = ListUtils.buildPath(buidler, StringConstantResource.LOCAL_FILE_ADDRESS, "/Alarm/");
        }


        File f = new File(fileRoot);
        if (!f.exists()) {
            f.mkdirs();
        }
        return fileRoot;
    }

    /**
     * 封面文件地址
     *
     * @return :
     */
    public static String getFileStoragePathCover() {

        // The rule is the same as for the log folder, with "Cover" as the subfolder.
        String fileRoot;
        if (isHasSdcard()) {//sd card
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                fileRoot = (AApplication.getInstance().getExternalFilesDir("Cover")).getAbsolutePath() + "/";
            } else {
                final StringBuilder buidler = new StringBuilder();
                AppHelper.appendStoragePath(buidler, "/");
                fileRoot = ListUtils.buildPath(buidler, StringConstantResource.LOCAL_FILE_ADDRESS, "/Cover/");
            }
        } else {
            final StringBuilder buidler = new StringBuilder();
            AppHelper.appendStoragePath(buidler, "/");
            fileRoot = ListUtils.buildPath(buidler, StringConstantResource.LOCAL_FILE_ADDRESS, "/Cover/");
        }


        File f = new File(fileRoot);
        if (!f.exists()) {
            f.mkdirs();
        }

        return fileRoot;
    }

    /**
     * 用户图片文件地址
     *
     * @return :
     */
    public static String getFileStoragePathUserImage() {

        // Here "userImage" is appended to the files root instead of being passed as the type
        // argument, giving root + "/userImage/".
        String fileRoot;
        if (isHasSdcard()) {//sd card
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                fileRoot = (AApplication.getInstance().getExternalFilesDir( "")).getAbsolutePath() + "/userImage/";
            } else {
                final StringBuilder buidler = new StringBuilder();
                AppHelper.appendStoragePath(buidler, "/");
                fileRoot = ListUtils.buildPath(buidler, StringConstantResource.LOCAL_FILE_ADDRESS, "/userImage/");
            }
        } else {
            final StringBuilder buidler = new StringBuilder();
            AppHelper.appendStoragePath(buidler, "/");
            fileRoot = ListUtils.buildPath(buidler, StringConstantResource.LOCAL_FILE_ADDRESS, "/userImage/");
        }


        File f = new File(fileRoot);
        if (!f.exists()) {
            f.mkdirs();
        }

        return fileRoot;
    }

    /**
     * Direct 文件存储地址
     *
     * @return :
     */
    public static String getFileStoragePath4Direct() {

        // As with userImage, "Direct" is appended to the files root on API 29 and newer, and
        // appended to LOCAL_FILE_ADDRESS otherwise.
        String fileRoot;
        if (isHasSdcard()) {//sd card
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                fileRoot = (AApplication.getInstance().getExternalFilesDir("")).getAbsolutePath() + "/Direct/";
            } else {
                final StringBuilder buidler = new StringBuilder();
                AppHelper.appendStoragePath(buidler, "/");
                fileRoot = ListUtils.buildPath(buidler, StringConstantResource.LOCAL_FILE_ADDRESS, "/Direct/");
            }
        } else {
            final StringBuilder buidler = new StringBuilder();
            AppHelper.appendStoragePath(buidler, "/");
            fileRoot = ListUtils.buildPath(buidler, StringConstantResource.LOCAL_FILE_ADDRESS, "/Direct/");
        }


        File f = new File(fileRoot);
        if (!f.exists()) {
            f.mkdirs();
        }

        return fileRoot;
    }

    /**
     * 创建文件；
     *
     * @param fileName
     * @return
     * @throws IOException
     */
    public static File creatFile(String fileName) throws IOException {
        // An existing file is returned untouched. createNewFile does not create parent
        // directories, so a missing parent makes it throw an IOException, which propagates to the
        // caller.
        File file = new File(fileName);
        if (!file.exists())
            file.createNewFile();
        return file;
    }

    /**
     * 保存V5数据；
     *
     * @param b
     * @param outPath
     */
    public static void saveFileV5(byte[] b, String outPath) {
        // Any existing file is deleted and recreated, then the whole array is written in one call.
        // Every failure, including a null array or a missing parent directory, is only printed, so
        // the caller cannot tell that the write failed.
        try {
            File file = new File(outPath);
            if (file.exists()) {
                file.delete();
            }
            file.createNewFile();
            try (FileOutputStream out = new FileOutputStream(file)) {
                out.write(b);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * V5读文件
     *
     * @return
     */
    public static byte[] getFileV5(File file) {
        // The file is read in 1024-byte chunks into a growing buffer. For example, a 2500-byte
        // file is read as 1024, 1024 and 452 bytes, then -1 ends the loop. Any exception, such as
        // a missing file, yields null.
        try {
            FileInputStream instream = new FileInputStream(file);
            //单次读取的1024个字节数据组
            byte[] tempbytes = new byte[1024];
            int byteread = 0;

            ByteArrayOutputStream outStream = new ByteArrayOutputStream();

            while ((byteread = instream.read(tempbytes)) != -1) {
                outStream.write(tempbytes, 0, byteread);
            }
            byte[] data = outStream.toByteArray();
            outStream.close();
            instream.close();
            return data;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * file文件；
     *
     * @return
     */
    public static File getTestFile() {
        // The path is fixed at "aa/aa.txt" under the external storage root. Null is returned when
        // that file does not exist.
        String sdCardDir = Environment.getExternalStorageDirectory().getAbsolutePath();
        String dirPath = sdCardDir + "/aa/aa.txt";
        File file = new File(dirPath);
        if (!file.exists()) {
            return null;
        }
        return file;
    }

    /**
     * 判断是否存在SD卡
     *
     * @return true 存在卡
     */
    public static boolean isHasSdcard() {

        // Only the MEDIA_MOUNTED state counts. A read-only mount or removed media returns false,
        // which sends every path getter to the legacy path.
        if (Environment.getExternalStorageState().equals(
                Environment.MEDIA_MOUNTED)) {
            return true;
        }
        return false;
    }

    /**
     * 读取文件；
     */
    public static void readFile() {
        // A null from getTestFile makes the FileInputStream constructor throw, and the catch below
        // prints it. Otherwise a single read fills at most 1024 bytes, which are decoded as UTF-8.
        File f = getTestFile();
        try {
            byte[] buffer = new byte[1024];
            try (FileInputStream fileInputStream = new FileInputStream(f);
                 BufferedInputStream in = new BufferedInputStream(fileInputStream)) {
                in.read(buffer);
                new String(buffer, "UTF-8");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


}
