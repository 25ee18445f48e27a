/*
 * Reads a video file's duration metadata with MediaMetadataRetriever and formats it as minutes and
 * seconds.
 */
package com.galrafen.yun.util;

import android.media.MediaMetadataRetriever;

import java.util.Locale;

/**
 * Length of a local video file.
 */
public class VideoTimeUtil {

    /** The duration of the video at path as "mm:ss" ("00:00" when unreadable). */
    public static String getLocalVideoDurationStr(String path) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        long millis = 0;
        try {
            retriever.setDataSource(path);
            String duration = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            if (duration != null) millis = Long.parseLong(duration);
        } catch (Exception e) {
            millis = 0;
        } finally {
            // The retriever is released on failure too, and an error from release itself is
            // dropped so the text is still returned.
            try {
                retriever.release();
            } catch (Exception ignored) {
            }
        }
        // Only whole seconds count and minutes aren't capped at 59: 3725400 ms gives 3725 s, shown
        // as "62:05".
        long seconds = millis / 1000;
        return String.format(Locale.ROOT, "%02d:%02d", seconds / 60, seconds % 60);
    }
}
