/*
 * Copies logcat output into timestamped "log…txt" files on a background thread, zips those files,
 * and hands the zip to AliyunUploadFile. It also stores the debug-mode switch in shared
 * preferences and in CustomVersionFeaturesController. threadFlag is shared between the collecting
 * thread and the callers: startLogCatCollect sets it, while uploadLogCat and setLogcatFlag(false)
 * clear it so collection ends.
 */
package com.galrafen.yun.util;

import android.content.Context;
import android.text.TextUtils;

import com.aliyun.iot.aep.sdk.framework.AApplication;
import com.galrafen.yun.controller.CustomVersionFeaturesController;
import com.galrafen.yun.other.AliyunUploadFile;
import com.galrafen.yun.other.SeeApplication;
import com.galrafen.yun.other.StringConstantResource;
import com.galrafen.yun.request.location.HttpResultCallBack;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.util.ArrayList;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

public class LogCatCollectUtil {
    private static LogCatCollectUtil mLogCatCollectUtil;
    /**
     * Loop condition for the collector thread. Clearing it stops that thread after the next line
     * is read.
     */
    private boolean threadFlag = true;

    private static String LOGCAT_TITLE = "log";

    private static String LOGCAT_TYPE = ".txt";
    private static String ZIP_TYPE = ".zip";

    /**
     * Deletes each matching log text file first, then the directory from FileUtils.getFileLogcat.
     * Any exception is swallowed, so a partial delete fails silently.
     */
    public void clearLogcatFile() {
        try {
            ArrayList<String> files = getLogcatTxt();
            for (String s : files) {
                FileUtils.deleteFolderFile( s);
            }
            String logcatDirPath = FileUtils.getFileLogcat();
            FileUtils.deleteFolderFile(logcatDirPath);
        } catch (Exception e) {

        }
    }

    /**
     * Deletes only the given paths; a null list throws, and the exception is swallowed.
     */
    public void clearLogcatFile(ArrayList<String> files) {
        try {
            for (String s : files) {
                FileUtils.deleteFolderFile( s);
            }
        } catch (Exception e) {

        }
    }


    /**
     * Return codes are 0 when uploadLogFile was called, -3 when there are no text logs, -1 when
     * zipping failed, and -2 on an IOException. It first clears threadFlag so the collector stops
     * appending.
     */
    public int uploadLogCat(HttpResultCallBack callBack) {
        threadFlag = false;
        try {
            //获取本地存在的log日志集合
            ArrayList<String> filePathList = getLogcatTxt();
            //如果没有日志
            if (filePathList.size() == 0) {
                return -3;
            }

            //生成的压缩包名称
            String zipPathName = LOGCAT_TITLE + System.currentTimeMillis() + ZIP_TYPE;

            //压缩包的生成路径
            String zipPath = FileUtils.getFileLogcat() + zipPathName;
            FileUtils.creatFile(zipPath);

            String zipPathResult = createZipFile(filePathList, zipPath);
            if (zipPathResult != null) {
                // The text logs are deleted as soon as the zip exists, before the upload result
                // reaches callBack.
                clearLogcatFile(filePathList);
                AliyunUploadFile.getInstance().uploadLogFile(zipPath, zipPathName, callBack);
            } else {
                return -1;
            }
        } catch (IOException e) {
            e.printStackTrace();
            return -2;
        }
        return 0;
    }

    //压缩文件
    public static String createZipFile(ArrayList<String> files, String zipFilePath) {
        // Null means no files or no path. An IOException while writing is printed and null is
        // returned.
        if (files == null || files.size() == 0 || TextUtils.isEmpty(zipFilePath)) {
            return null;
        }
        // FileOutputStream truncates any existing file at this path.
        File zipFile = new File(zipFilePath);
        ZipOutputStream zos = null;
        try {
            // Each file is stored under its bare name. Two paths with the same name make
            // putNextEntry throw, and null is returned.
            zos = new ZipOutputStream(new FileOutputStream(zipFile));
            for (int i = 0; i < files.size(); i++) {
                // 压缩的文件
                File file = new File(files.get(i));
                // Paths that do not exist are skipped without error.
                if (file.exists()) {
                    //在压缩包内的路径
                    zos.putNextEntry(new ZipEntry(file.getName()));
                    //读取文件输出到压缩包
                    byte[] buffer = new byte[1024];
                    FileInputStream ins = new FileInputStream(file);
                    int len = -1;
                    while ((len = ins.read(buffer)) > 0) {
                        zos.write(buffer, 0, len);
                        zos.flush();
                    }
                    zos.closeEntry();
                    ins.close();
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        } finally {
            try {
                if (zos != null) {
                    zos.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        // On success the input path itself is returned.
        return zipFilePath;
    }


    /**
     * content is a local file path, and the upload name is the text after the last '/'. For
     * example, "/a/b/log1.zip" gives "log1.zip"; with no '/' the index is -1 and the whole string
     * is used. A null content is caught and gives -2.
     */
    public int uploadLogCat(String content, HttpResultCallBack callBack) {
        try {
            int pos = content.lastIndexOf("/");
            String zipPathName = content.substring(pos + 1);
            AliyunUploadFile.getInstance().uploadLogFile(content, zipPathName, callBack);
        } catch (Exception e) {
            e.printStackTrace();
            return -2;
        }
        return 0;
    }


    /**
     * Double-checked locking, so only the first concurrent caller creates the instance.
     */
    public static LogCatCollectUtil getInstance() {
        if (mLogCatCollectUtil == null) {
            synchronized (LogCatCollectUtil.class) {
                if (mLogCatCollectUtil == null) {
                    mLogCatCollectUtil = new LogCatCollectUtil();
                }
            }

        }
        return mLogCatCollectUtil;
    }

    /**
     * Scans getFilesDir, not FileUtils.getFileLogcat. It keeps any name containing both "log" and
     * ".txt" anywhere, such as "log123.txt".
     */
    private ArrayList getLogcatTxt() {
        File rootfile = SeeApplication.getMyApplication().getFilesDir();
        ArrayList logcatFName = new ArrayList<String>();
        File[] childFileList = rootfile.listFiles();
        if (childFileList.length > 0) {
            for (File fileChild : childFileList) {
                if (fileChild.getName().contains(LOGCAT_TITLE) && fileChild.getName().contains(LOGCAT_TYPE)) {
                    logcatFName.add(fileChild.getAbsolutePath());
                }
            }
        }
        return logcatFName;
    }

    public boolean getLogcatFlag() {
        // Reads the feature controller's debug flag, not threadFlag or the stored preference.
        return CustomVersionFeaturesController.getInstance().getFeatures().isDebugModel();
    }

    /**
     * false also stops the collector, but true does not start it; startLogCatCollect must be
     * called for that. The start time is stored in milliseconds, or -1 when turning off.
     */
    public void setLogcatFlag(Boolean flag) {
        if (!flag) {
            threadFlag = flag;
        }
        SharedPreferencesUtils.setSharedPreferencesDataBool(StringConstantResource.SHAREDPREFERENCES_NAME, "logcat", flag);
        SharedPreferencesUtils.setSharedPreferencesDataLong(StringConstantResource.SHAREDPREFERENCES_NAME, "debug_model_start_time",
                flag ? System.currentTimeMillis() : -1);
        CustomVersionFeaturesController.getInstance().getFeatures().setDebugModel(flag);
    }

    /**
     * Same as setLogcatFlag but leaves the feature controller untouched, so getLogcatFlag does not
     * reflect the change.
     */
    public void setLogcatFlag2(Boolean flag) {
        if (!flag) {
            threadFlag = flag;
        }
        SharedPreferencesUtils.setSharedPreferencesDataBool(StringConstantResource.SHAREDPREFERENCES_NAME, "logcat", flag);
        SharedPreferencesUtils.setSharedPreferencesDataLong(StringConstantResource.SHAREDPREFERENCES_NAME, "debug_model_start_time",
                flag ? System.currentTimeMillis() : -1);
    }

    /**
     * Each call starts a new thread writing a new file. Because threadFlag is shared, one clear
     * stops every running collector.
     */
    public void startLogCatCollect() {
        threadFlag = true;
        //通过线程来获取logcat
        new Thread(new Runnable() {
            @Override
            public void run() {
                // exec with an array runs the first element as the program, so "logcat" is run
                // with "adb logcat" as its single argument.
                String cmds[] = {"logcat", "adb logcat"};
                InputStream logcatStream = null;
                FileOutputStream os = null;
                BufferedWriter writer = null;
                Process process = null;
                try {
                    process = Runtime.getRuntime().exec(cmds);
                    logcatStream = process.getInputStream();
                    BufferedReader br = new BufferedReader(new InputStreamReader(logcatStream));
                    String line = null;
                    os = AApplication.getInstance().openFileOutput(LOGCAT_TITLE + System.currentTimeMillis() + LOGCAT_TYPE, Context.MODE_APPEND);
                    writer = new BufferedWriter(new OutputStreamWriter(os));
                    // threadFlag is tested only after readLine returns, so a stop takes effect on
                    // the next line. Each line is flushed so the file is current when it is
                    // zipped.
                    while ((line = br.readLine()) != null && LogCatCollectUtil.this.threadFlag) {
                        writer.write(line);
                        writer.write("\r\n");
                        writer.flush();
                    }
                } catch (Exception e) {
                    // Exceptions are dropped without logging.
                    e.getMessage();
                } finally {
                    if (writer != null) {
                        try {
                            writer.close();
                        } catch (IOException e) {
                        }
                    }
                    if (os != null) {
                        try {
                            os.close();
                        } catch (IOException e) {
                        }
                    }
                    // Destroying the process ends the logcat child once reading stops.
                    if (process != null) {
                        process.destroy();
                    }
                }
            }
        }).start();
    }

}
