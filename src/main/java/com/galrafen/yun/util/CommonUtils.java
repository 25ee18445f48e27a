package com.galrafen.yun.util;

import java.io.File;

/**
 * File helpers of the downloads.
 */
public class CommonUtils {

    /**
     * The partial file a download of link writes before it is renamed to savePath: savePath with
     * ".tmp" added, in the same folder.
     */
    public static File getTempFile(String link, String savePath) {
        File target = new File(savePath);
        File folder = target.getParentFile();
        if (folder != null && !folder.exists()) {
            folder.mkdirs();
        }
        return new File(folder, target.getName() + ".tmp");
    }
}
