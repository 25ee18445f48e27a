/*
 * Builds file paths for the app's media: recordings, screenshots, device and group covers, cruise
 * images, alarm pictures, downloaded APKs and video downloads. Directories come from FileUtils,
 * and name parts are joined with FILE_NAME_INTERVAL or placed side by side, with the current
 * millis added to several names. Where the FileUtils call throws inside a try, the directory falls
 * back to "" and only the bare name is returned. The lookup and delete methods scan the cover or
 * user directory for names shaped like those the create methods build.
 */
package com.galrafen.yun.util;

import common.ListUtils;

import com.galrafen.yun.controller.UserInfoController;

import java.io.File;
import java.io.IOException;

public class FileNameUtils {
    /**
     * 间隔
     */
    public static String FILE_NAME_INTERVAL = "@_@";

    /**
     * 创建录像文件的名称（无账户）
     */
    public static String creatI8HRecordFileName(String deviceId, String channl) {
        String path = "";
        try {
            path = FileUtils.getFileStoragePathUid(UserInfoController.getInstance().getUserInfoBean() == null ?"0" : UserInfoController.getInstance().getUserInfoBean().getUserId());
        } catch (Exception e) {
        }
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(path)
                .append(UserInfoController.getInstance().getUserInfoBean()==null ? "0" : UserInfoController.getInstance().getUserInfoBean().getUserId())
                .append(FILE_NAME_INTERVAL)
                .append(deviceId)
                .append(FILE_NAME_INTERVAL)
                .append(channl)
                .append(FILE_NAME_INTERVAL)
                .append(System.currentTimeMillis())
                .append(".mp4");
        return stringBuilder.toString();
    }

    /**
     * 创建录像文件的名称
     */
    public static String creatRecordFileName(String deviceId, String channl) {
        String path = "";
        try {
            path = FileUtils.getFileStoragePathUid(UserInfoController.getInstance().getUserInfoBean().getUserId());
        } catch (Exception e) {
        }
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(path)
                .append(deviceId)
                .append(FILE_NAME_INTERVAL)
                .append(channl)
                .append(FILE_NAME_INTERVAL)
                .append(System.currentTimeMillis())
                .append(".mp4");
        return stringBuilder.toString();
    }


    /**
     * 创建封面图片文件名称
     *
     * @param deviceId
     */
    public static String creatScreenShotCoverFileName(String deviceId) {
        // No separator here: the name is "<coverDir><deviceId><millis>.jpg". The lookups below
        // match a file name made of deviceId, the millis and ".jpg".
        String path = "";
        try {
            path = FileUtils.getFileStoragePathCover();
        } catch (Exception e) {
        }
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(path)
                .append(deviceId)
                .append(System.currentTimeMillis())
                .append(".jpg");
        return stringBuilder.toString();
    }

    /**
     * 创建分组封面图片文件名称
     *
     * @param deviceId
     */
    public static String creatScreenShotCoverFileName4Group(String deviceId) {
        String path = "";
        try {
            path = FileUtils.getFileStoragePathCover();
        } catch (Exception e) {
        }

        return path +
                deviceId +
                "group.jpg";
    }

    /**
     * 创建巡航图片
     *
     * @param bucketId
     */
    public static String creatScreenShotCruiseFileName(String cruiseId, String bucketId, int index) {
        String path = "";
        try {
            path = FileUtils.getFileStoragePathCruise();
        } catch (Exception e) {
        }
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(path)
                .append(cruiseId)
                .append("*")
                .append(bucketId)
                .append("*");

        return ListUtils.appendIntAndString(stringBuilder,index,".jpg");
    }

    /**
     * 创建截图文件的名称
     *
     * @param deviceId
     */
    public static String creatScreenShotFileName(String deviceId, String channl) {
        String path = "";
        try {
            path = FileUtils.getFileStoragePathUid(UserInfoController.getInstance().getUserInfoBean()==null ? "0" : UserInfoController.getInstance().getUserInfoBean().getUserId());
        } catch (Exception e) {
        }
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(path)
                .append(deviceId)
                .append(FILE_NAME_INTERVAL)
                .append(channl)
                .append(FILE_NAME_INTERVAL)
                .append(System.currentTimeMillis())
                .append(".jpg");
        return stringBuilder.toString();
    }

    /**
     * 创建截图文件名，一号门铃备份
     *
     * @param deviceId
     * @param channl
     */
    public static String creatScreenShotFileName4Direct(String deviceId, String channl) {
        String path = "";
        try {
            path = FileUtils.getFileStoragePathUid(deviceId);
        } catch (Exception e) {
        }
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(path)
                .append(deviceId)
                .append(FILE_NAME_INTERVAL)
                .append(channl)
                .append(FILE_NAME_INTERVAL)
                .append(System.currentTimeMillis())
                .append(".jpg");
        return stringBuilder.toString();
    }

    /**
     * Returns the first plain file in the user's directory whose trimmed name contains dir as a
     * substring, joined to the path by AppUtils.concat. Returns "" when nothing matches or the
     * directory can't be listed.
     */
    public static String isContainsFile(String dir) {
        String filePathAndName = "";
        String path = "";
        try {
            path = FileUtils.getFileStoragePathUid(UserInfoController.getInstance().getUserInfoBean().getUserId());
        } catch (Exception e) {
        }
        File innerFile;
        File file = new File(path);
        File[] innerFileList = file.listFiles();

        if (innerFileList == null) {
            return filePathAndName;
        }
        for (int i = 0; i < innerFileList.length; i++) {
            innerFile = innerFileList[i];
            if (!innerFile.isDirectory()) {
                String fileName = innerFile.getName();
                if (fileName.trim().contains(dir)) {
                    return AppUtils.concat(path,fileName);
                }
            }
        }
        return filePathAndName;
    }

    /**
     * 获取指定设备覆盖图片的名称
     *
     * @param deviceId
     */
    public static String containScreenShotCoverFileName(String deviceId) {
        // Matching requires the file name to be deviceId, the millis and ".jpg", so other devices'
        // covers and the group cover are skipped. Returns "" when nothing matches or when any step throws.
        String filePathAndName = "";
        try {
            File file = new File(FileUtils.getFileStoragePathCover());
            if (file.isDirectory()) {
                File[] screenShotCoverFiles = file.listFiles();
                for (File f : screenShotCoverFiles) {
                    String absolutePath = f.getAbsolutePath();
                    if (isCoverFileOf(f, deviceId)) {
                        return absolutePath;

                    }
                }
            }

        } catch (Exception e) {
        }
        return filePathAndName;
    }

    /**
     * True when the name is deviceId followed by exactly thirteen digits and ".jpg". For "cam7",
     * "cam71234567890123.jpg" matches. "cam7group.jpg" does not, and neither does
     * "cam712345678901234.jpg", which has fourteen digits, as a cover of "cam71" would.
     */
    private static boolean isCoverFileOf(File f, String deviceId) {
        String name = f.getName();
        return name.startsWith(deviceId) && name.substring(deviceId.length()).matches("\\d{13}\\.jpg");
    }

    /**
     * 获取指定分组覆盖图片的名称
     *
     * @param deviceId
     */
    public static String containScreenShotCoverFileName4Group(String deviceId) {
        String filePathAndName = "";
        try {
            File file = new File(FileUtils.getFileStoragePathCover());
            if (file.isDirectory()) {
                File[] screenShotCoverFiles = file.listFiles();
                for (File f : screenShotCoverFiles) {
                    String absolutePath = f.getAbsolutePath();
                    if (absolutePath.contains(deviceId + "group")) {
                        return absolutePath;

                    }
                }
            }

        } catch (Exception e) {
        }
        return filePathAndName;
    }

    /**
     * 获取报警图片地址
     *
     * @param deviceId
     */
    public static String creatAlarmPicWritePath(String deviceId) {
        return FileUtils.getFileStoragePathAlarm() + deviceId + ".jpg";
    }

    /**
     * 创建apk地址
     *
     * @param url
     */
    public static String creatApkWritePath(String url) {
        int index = url.lastIndexOf("/") + 1;
        String s = url.substring(index);
        return FileUtils.getFileStoragePathTemp() + s;
    }

    /**
     * 创建本地录像截图路径
     */
    public static String creatLocalVideoScreenShotFileName() {
        String path = "";
        try {
            path = FileUtils.getFileStoragePathUid(UserInfoController.getInstance().getUserInfoBean().getUserId());
        } catch (Exception e) {
        }
        return path;
    }

    /**
     * 删除指定设备的其他封面图片，返回封面目录
     *
     * @param deviceId
     */
    public static String deleteContainScreenShotCoverFileName(String deviceId, String time) {
        String filePathAndName = "";
        File file = null;
        try {
            filePathAndName = FileUtils.getFileStoragePathCover();
            file = new File(filePathAndName);
            if (file.isDirectory()) {

                File[] screenShotCoverFiles = file.listFiles();
                for (File f : screenShotCoverFiles) {
                    String absolutePath = f.getAbsolutePath();
                    if (isCoverFileOf(f, deviceId) && !absolutePath.equals(time)) {
                        CacheUtil.deleteFile(f.getAbsolutePath());
                        return filePathAndName;
                    }
                }

            }
        } catch (Exception e) {
        }
        return filePathAndName;
    }

    /**
     * 删除指定分组的其他封面图片，返回封面目录
     *
     * @param deviceId
     */
    public static String deleteContainScreenShotCoverFileName4Group(String deviceId, String time) {
        String filePathAndName = "";
        File file = null;
        try {
            filePathAndName = FileUtils.getFileStoragePathCover();
            file = new File(filePathAndName);
            if (file.isDirectory()) {

                File[] screenShotCoverFiles = file.listFiles();
                for (File f : screenShotCoverFiles) {
                    String absolutePath = f.getAbsolutePath();
                    if (absolutePath.contains(deviceId + "group") && !absolutePath.equals(time)) {
                        CacheUtil.deleteFile(f.getAbsolutePath());
                        return filePathAndName;
                    }
                }

            }
        } catch (Exception e) {
        }
        return filePathAndName;
    }


    /**
     * Creates an empty download file and returns its path. The hour and minute come from a timeStr
     * with three colon-separated parts; otherwise "0000" is used. For example, device "D1",
     * channel 2 and "08:30:15" give "D1_2_0830_<millis>.mp4" in the VideoDownload/ directory.
     * Missing directories are made first, and an IOException returns "".
     */
    public static String getDownloadPathName(String mDeviceId,int channel, String timeStr){
        try {
            String[] split = timeStr.split(":");
            String hourMinuteStr = "";
            if (split.length == 3) {
                hourMinuteStr = split[0] + split[1];
            }else {
                hourMinuteStr = "0000";
            }
            String filePath = FileUtils.getFileDownloadPath("VideoDownload/");
            String fileName = mDeviceId +"_" + channel + "_"+hourMinuteStr + "_" + System.currentTimeMillis() + ".mp4";
            File filePathFile = new File(filePath);
            if (!filePathFile.exists()) {
                filePathFile.mkdirs();
            }
            File downLoadFile = new File(filePathFile, fileName);
            if (!downLoadFile.exists()) {
                downLoadFile.createNewFile();
            }
            // The returned value is the filePath text plus fileName, not the path of the File
            // built above.
            filePath = filePath + fileName;
            return filePath;
        } catch (IOException e) {


        }
        return "";
    }
}
