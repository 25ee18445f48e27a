/*
 * Builds the album list for the picture picker. The first album holds every image and then every
 * video. The albums after it group only the images by folder name, in the order each folder first
 * appears.
 */
package com.galrafen.yun.util.loader;

import android.content.Context;

import com.galrafen.yun.R;
import com.galrafen.yun.bean.MediaFile;
import com.galrafen.yun.bean.MediaFolder;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Groups pictures into albums.
 */
public class PICUtils {

    /**
     * The album of all pictures first, then one album per folder in the order the pictures come.
     *
     * @param videoFiles videos to add to the all-media album, or null
     */
    public static ArrayList<MediaFolder> getMediaFolder(Context context, ArrayList<MediaFile> imageFiles, ArrayList<MediaFile> videoFiles) {
        ArrayList<MediaFolder> folders = new ArrayList<>();
        List<MediaFile> all = new ArrayList<>();
        if (imageFiles != null) {
            all.addAll(imageFiles);
        }
        if (videoFiles != null) {
            all.addAll(videoFiles);
        }
        // With no images and no videos the result is an empty list, not an empty all-media album.
        if (all.isEmpty()) {
            return folders;
        }
        folders.add(new MediaFolder(context.getString(R.string.all_media), all));
        // LinkedHashMap keeps folders in first-seen order: images in folders A, B, A give the
        // albums all, A (2 files), B (1 file).
        Map<String, List<MediaFile>> byFolder = new LinkedHashMap<>();
        if (imageFiles != null) {
            for (MediaFile mediaFile : imageFiles) {
                // Files without a folder name share one album keyed by the empty string.
                String name = mediaFile.getFolderName() == null ? "" : mediaFile.getFolderName();
                List<MediaFile> list = byFolder.get(name);
                if (list == null) {
                    list = new ArrayList<>();
                    byFolder.put(name, list);
                }
                list.add(mediaFile);
            }
        }
        for (Map.Entry<String, List<MediaFile>> entry : byFolder.entrySet()) {
            folders.add(new MediaFolder(entry.getKey(), entry.getValue()));
        }
        return folders;
    }
}
