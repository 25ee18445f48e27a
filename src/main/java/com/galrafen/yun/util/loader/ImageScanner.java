/*
 * Queries the MediaStore image table for JPEG and PNG rows, newest taken first, and turns each row
 * whose file still exists into a MediaFile with its path and folder name. Only the application
 * context is kept, so the scanner can outlive the activity that made it.
 */
package com.galrafen.yun.util.loader;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.provider.MediaStore;

import com.galrafen.yun.bean.MediaFile;

import java.io.File;
import java.util.ArrayList;

/**
 * Reads the pictures of the phone's media store, newest first (run it off the main thread).
 */
public class ImageScanner {

    /**
     * The column order fixes the cursor indices used below: 0 is the file path and 1 is the folder
     * (bucket) name.
     */
    private static final String[] PROJECTION = {
            MediaStore.Images.Media.DATA,
            MediaStore.Images.Media.BUCKET_DISPLAY_NAME
    };

    private final Context mContext;

    public ImageScanner(Context context) {
        mContext = context.getApplicationContext();
    }

    public ArrayList<MediaFile> queryMedia() {
        ArrayList<MediaFile> mediaFiles = new ArrayList<>();
        ContentResolver resolver = mContext.getContentResolver();
        Cursor cursor = resolver.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, PROJECTION,
                MediaStore.Images.Media.MIME_TYPE + "=? or " + MediaStore.Images.Media.MIME_TYPE + "=?",
                new String[]{"image/jpeg", "image/png"}, MediaStore.Images.Media.DATE_TAKEN + " DESC");
        // query may return null, and the caller then gets an empty list rather than null.
        if (cursor == null) {
            return mediaFiles;
        }
        try {
            while (cursor.moveToNext()) {
                String path = cursor.getString(0);
                // Rows with no path, or whose file no longer exists on disk, are skipped.
                if (path == null || !new File(path).exists()) {
                    continue;
                }
                MediaFile mediaFile = new MediaFile();
                mediaFile.setPath(path);
                mediaFile.setFolderName(cursor.getString(1));
                mediaFiles.add(mediaFile);
            }
        } finally {
            cursor.close();
        }
        return mediaFiles;
    }
}
