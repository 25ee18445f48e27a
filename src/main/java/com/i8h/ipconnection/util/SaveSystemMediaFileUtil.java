/*
 * Saves and finds JPEG snapshots in the shared image store through MediaStore.
 * creatScreenShotFileName builds a display name, getI8hShotImageUri inserts an image row under
 * that name and returns the content Uri to write into, and querySignImage finds an image again by
 * folder and display name. Both MediaStore methods use RELATIVE_PATH on Android Q and later and
 * the DATA file path on earlier versions. Both return null on any failure.
 */
package com.i8h.ipconnection.util;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;

import com.aliyun.iot.aep.sdk.framework.AApplication;
import com.galrafen.yun.R;
import com.galrafen.yun.other.SeeApplication;

/**
 * desc :  相册工具类  Build.VERSION.SDK_INT>28
 */
public class SaveSystemMediaFileUtil {

    public static String FILE_NAME_INTERVAL = "@_@";


    /**
     * Relative folder under the shared Pictures directory, built once at class load from the
     * application_id string resource.
     */
    public static final String I8H_FILE_PATH = Environment.DIRECTORY_PICTURES
            + "/" + SeeApplication.getResourcesContext().getResources().getString(R.string.application_id) + "/I8H";

    public static String creatScreenShotFileName(String sn, String chnNo) {
        return sn + FILE_NAME_INTERVAL + chnNo + FILE_NAME_INTERVAL + System.currentTimeMillis() + ".jpg";
    }

    public static Uri getI8hShotImageUri(String displayName) {
        Uri retUri = null;
        try {
            ContentValues contentValues = new ContentValues();
            contentValues.put(MediaStore.Images.Media.DISPLAY_NAME, displayName);
            // RELATIVE_PATH exists only from Android Q. Older versions use the DATA column, set
            // here to a file path with the display name in the public Pictures directory.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                contentValues.put(MediaStore.Images.Media.RELATIVE_PATH, I8H_FILE_PATH);
            } else {
                String picturesDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getPath();
                contentValues.put(MediaStore.Images.Media.DATA, picturesDir + "/" + displayName);
            }
            contentValues.put(MediaStore.Images.Media.MIME_TYPE, "image/JPEG");
            // The returned Uri is only a new row, and the caller must still write the image bytes
            // to it. Null comes back if the insert fails or throws.
            retUri = AApplication.getInstance().getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
        } catch (Exception e) {

        }

        return retUri;
    }

    public static Uri querySignImage(String picturesDir, String displayName) {
        Uri retUri = null;
        try {
            ContentResolver resolver = AApplication.getInstance().getContentResolver();
            String pathColumn;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                pathColumn = MediaStore.Images.Media.RELATIVE_PATH;
            } else {
                pathColumn = MediaStore.Images.Media.DATA;
            }
            // Matches the path column exactly, so picturesDir must take the form the rows store.
            // On Q and later that is a relative folder; before Q, DATA holds the full file path,
            // as getI8hShotImageUri stores it.
            String selection = pathColumn + "=? ";
            Cursor cursor = resolver.query(
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                    new String[]{
                            MediaStore.Images.Media._ID,
                            pathColumn,
                            MediaStore.Images.Media.MIME_TYPE,
                            MediaStore.Images.Media.DISPLAY_NAME
                    },
                    selection,
                    new String[]{picturesDir},
                    null
            );
            try {
            // Scans the matching rows and builds the Uri from the _ID of the first row whose
            // display name equals displayName.
            if (cursor != null && cursor.moveToFirst()) {
                do {
                    //获取图像ID
                    int id = cursor.getInt(cursor.getColumnIndex(MediaStore.Images.Media._ID));
                    //获取图像路径
                    String descImagePath = cursor.getString(cursor.getColumnIndex(pathColumn));
                    String descMIME = cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.MIME_TYPE));
                    String descDISPLAY_NAME = cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.DISPLAY_NAME));
                    if (descDISPLAY_NAME.equals(displayName)) {
                        retUri = ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, id);
                        break;
                    }
                } while (cursor.moveToNext());
            }
            } finally {
            // The finally closes the cursor on every path, including the early break and
            // exceptions while reading.
            if (cursor != null) {
                cursor.close();//关闭cursor
            }
            }
        } catch (Exception e) {
        }

        return retUri;
    }

}
