/*
 * Moves files between app storage and the shared MediaStore collections. getImageIns, getPath,
 * querySignImage and getBitmapFromUri read from the MediaStore by album name, URI, or folder and
 * file name. getPublicImageUri, getPublicShareUri and
 * videoSaveToNotifyGalleryToRefreshWhenVersionGreaterQ insert new image or video rows; they set
 * RELATIVE_PATH on Android Q and above and the DATA path below it. migrationFile runs getFolder
 * and then copyFile on an IO thread, and afterwards deletes a folder under external storage. All
 * methods are static and share no state.
 */
package com.galrafen.yun.util;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;

import com.aliyun.iot.aep.sdk.framework.AApplication;
import com.galrafen.yun.R;
import com.galrafen.yun.bean.MediaFileNewBean;
import com.galrafen.yun.controller.AppHelper;
import com.galrafen.yun.other.SeeApplication;
import com.galrafen.yun.other.StringConstantResource;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.channels.FileChannel;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 文件相关工具类
 */

public class FileAndroidQUtil {

    /**
     * Collects the content URIs of every image whose album (bucket) name equals pathName, most
     * recently modified first. Each URI is EXTERNAL_CONTENT_URI with the row's _ID appended, so id
     * 57 gives the collection URI plus "/57". Returns an empty list when the query gives no cursor
     * or no rows.
     */
    public static List<Uri> getImageIns(Context context, String pathName) {
        List<Uri> folder = new ArrayList<>();
        ContentResolver contentResolver = context.getContentResolver();
        //查询条件：所在相册名为pathName的图片
        String selection = "bucket_display_name=?";
        Cursor cursor = contentResolver.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                null, selection, new String[]{String.valueOf(pathName)}, MediaStore.Images.Media.DATE_MODIFIED + " DESC");
        // moveToFirst guards the do-while, so an empty cursor adds nothing; the _ID column index
        // is looked up once before the loop.
        if (cursor != null && cursor.moveToFirst()) {
            int id = cursor.getColumnIndex(MediaStore.Images.Media._ID);
            do {
                int i = cursor.getInt(id);
                folder.add(Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, i + ""));
            } while (cursor.moveToNext());
        }
        if (cursor != null) {
            cursor.close();
        }
        return folder;
    }

    /**
     * Starts the storage migration off the main thread and returns at once; nothing reports
     * completion or failure to the caller. The source folder is AppHelper's storage path plus
     * LOCAL_FILE_ADDRESS, and the folder deleted afterwards is LOCAL_FILE_ADDRESS under the
     * external storage root.
     */
    public static void migrationFile() {
        CompositeDisposable compositeDisposable = new CompositeDisposable();
        Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(ObservableEmitter<String> emitter) throws Exception {
                StringBuilder builder = new StringBuilder();
                AppHelper.appendStoragePath(builder, "/");
                String sourcePath = builder.append(StringConstantResource.LOCAL_FILE_ADDRESS).toString();
                // Copying must finish before the delete below. An exception from getFolder or
                // copyFile skips the delete and is routed to onError instead.
                copyFile(getFolder(new File(sourcePath)));
                CacheUtil.deleteFolderFile(Environment.getExternalStorageDirectory().getAbsolutePath() + "/" + StringConstantResource.LOCAL_FILE_ADDRESS, true);
                emitter.onComplete();
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {

                    // Holds the single subscription handed to onSubscribe, so that each terminal
                    // callback can dispose it and drop it from compositeDisposable.
                    public Disposable disposable;

                    @Override
                    public void onSubscribe(Disposable d) {
                        compositeDisposable.add(d);
                        disposable = d;
                    }

                    @Override
                    public void onNext(String s) {
                        disposable.dispose();
                        compositeDisposable.remove(disposable);
                    }

                    @Override
                    public void onError(Throwable e) {
                        disposable.dispose();
                        compositeDisposable.remove(disposable);
                    }

                    @Override
                    public void onComplete() {
                        disposable.dispose();
                        compositeDisposable.remove(disposable);
                    }
                });


    }

    /**
     * For each folder key, the target is the app's external files directory for the key's last
     * segment, leading slash included. For example, key "/x/LOCAL/Record" gives the type
     * "/Record". Each file path with the key removed is appended to that directory, so
     * "/x/LOCAL/Record/a.mp4" becomes "<files dir for /Record>/a.mp4". A null or empty map does
     * nothing. An IOException stops the loop and leaves the remaining files uncopied and
     * undeleted.
     */
    public static void copyFile(Map<String, ArrayList<String>> map) throws IOException {
        if (map != null && map.size() > 0) {
            for (Map.Entry<String, ArrayList<String>> next : map.entrySet()) {
                String key = next.getKey();
                String substring = key.substring(key.lastIndexOf("/"));
                File dir = new File(AApplication.getInstance().getExternalFilesDir(substring).getAbsolutePath() + "/");
                // Created once per folder so that every copy below has an existing parent
                // directory.
                if (!dir.exists()) {
                    dir.mkdirs();
                }
                for (String value : next.getValue()) {
                    String s = value.replace(next.getKey(), "");
                    String destPath = AApplication.getInstance().getExternalFilesDir(substring).getAbsolutePath() + s;
                    // The source is passed to CacheUtil.deleteFile only after its copy returns, so
                    // a failed copy throws before the source is removed.
                    copyFileUsingFileChannels(new File(value), new File(destPath));
                    CacheUtil.deleteFile(value);
                }
            }
        }
    }


    /**
     * Copies all of source into dest with one transferFrom call starting at position 0;
     * FileOutputStream creates dest or truncates it first. Both channels are closed in finally
     * whether or not the transfer throws.
     */
    private static void copyFileUsingFileChannels(File source, File dest) throws IOException {
        FileChannel inputChannel = null;
        FileChannel outputChannel = null;
        try {
            inputChannel = new FileInputStream(source).getChannel();
            outputChannel = new FileOutputStream(dest).getChannel();
            outputChannel.transferFrom(inputChannel, 0, inputChannel.size());
        } finally {
            if (inputChannel != null) {
                inputChannel.close();
            }
            if (outputChannel != null) {
                outputChannel.close();
            }
        }
    }


    /**
     * One-level scan. Each direct subfolder whose absolute path contains neither "temp" nor
     * "Alarm" maps to the absolute paths of its plain files, and nested folders are not descended.
     * Any exception is logged and rethrown. A source folder that cannot be listed, such as a
     * missing one, gives an empty map.
     */
    public static Map<String, ArrayList<String>> getFolder(File file) throws Exception {
        Map<String, ArrayList<String>> map = new HashMap<>();
        try {
            File[] listFiles = file.listFiles();
            if (listFiles == null) {
                return map;
            }
            for (File file1 : listFiles) {
                if (file1.isDirectory() && !file1.getAbsolutePath().contains("temp") && !file1.getAbsolutePath().contains("Alarm")) {
                    ArrayList<String> list = new ArrayList<>();
                    File[] listFiles1 = file1.listFiles();
                    for (File file2 : listFiles1) {
                        if (!file2.isDirectory()) {
                            list.add(file2.getAbsolutePath());
                        }
                    }
                    map.put(file1.getAbsolutePath(), list);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            throw e;
        }

        return map;
    }


    /**
     * Returns the DATA column, a file path, from the first row the URI resolves to. Returns null
     * when the query gives no cursor or no rows, or when reading the column throws; in that case
     * the exception is only logged.
     */
    public static String getPath(final Uri uri) {
        //拿到内容解析器
        final ContentResolver context = AApplication.getInstance().getContentResolver();
        //path-->存储路径
        String path = null;
        //进行游标处理---注意判空
        Cursor cursor = context.query(uri, null, null, null, null);
        if (cursor == null) {
            return null;
        }
        if (cursor.moveToFirst()) {
            try {
                //此处是解析出来单个数据
                path = cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.DATA));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        //注意关闭游标
        cursor.close();
        return path;
    }

    /**
     * Opens uri read-only through the caller's context and decodes the full image from its file
     * descriptor. Any failure is logged and yields null. The descriptor is closed in finally, and
     * any error from that close is ignored.
     */
    public static Bitmap getBitmapFromUri(Context context, Uri uri) {
        ParcelFileDescriptor parcelFileDescriptor = null;
        Bitmap image = null;
        try {

            parcelFileDescriptor = context.getContentResolver().openFileDescriptor(uri, "r");
            if (parcelFileDescriptor != null && parcelFileDescriptor.getFileDescriptor() != null) {
                image = BitmapFactory.decodeFileDescriptor(parcelFileDescriptor.getFileDescriptor());
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (parcelFileDescriptor != null)
                try {
                    parcelFileDescriptor.close();
                } catch (Exception e) {
                }
        }

        return image;
    }


    /**
     * 获取公有图片文件Uri
     * @param fileName 文件名称"my_file.png"
     * @return 公有图片文件Uri
     */
    public static Uri getPublicImageUri(String fileName){
        // Inserts a new JPEG row into the images collection and returns its URI for the caller to
        // write into, or null on failure. On Q and above the row goes under
        // Pictures/<application_id>/Alarm. Below Q, DATA holds fileName's path in the public Pictures directory.
        try {
            ContentValues values = new ContentValues();
            values.put(MediaStore.Images.Media.DISPLAY_NAME, fileName);
            if(android.os.Build.VERSION.SDK_INT >=Build.VERSION_CODES.Q){
                values.put(MediaStore.Images.Media.RELATIVE_PATH,Environment.DIRECTORY_PICTURES+"/"+ SeeApplication.getResourcesContext().getResources().getString(R.string.application_id)+"/Alarm");
            }else{
                values.put(MediaStore.Images.Media.DATA,Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getPath()+"/"+fileName);
            }
            values.put(MediaStore.Images.Media.MIME_TYPE,"image/"+"JPEG");
            ContentResolver contentResolver =  AApplication.getInstance().getContentResolver();
            Uri uri = contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
            if(uri!=null){

                return uri;
            }
        } catch (Exception e) {
        }
        return null;
    }


    /**
     * 获取公有图片文件Uri
     * @param fileName 文件名称"my_file.png"
     * @return 公有图片文件Uri
     */
    public static Uri getPublicShareUri(String fileName,ShareFileUtils.FileType fileType){
        if (fileType!=ShareFileUtils.FileType.FILE_VIDEO){
            try {
                ContentValues values = new ContentValues();
                values.put(MediaStore.Images.Media.DISPLAY_NAME, fileName);
                if(android.os.Build.VERSION.SDK_INT >=Build.VERSION_CODES.Q){
                    values.put(MediaStore.Images.Media.RELATIVE_PATH,Environment.DIRECTORY_PICTURES+"/"+ SeeApplication.getResourcesContext().getResources().getString(R.string.application_id)+"/Share");
                }else{
                    values.put(MediaStore.Images.Media.DATA,Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getPath()+"/"+fileName);
                }
                values.put(MediaStore.Images.Media.MIME_TYPE,"image/"+"JPEG");
                ContentResolver contentResolver =  AApplication.getInstance().getContentResolver();
                Uri uri = contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
                if(uri!=null){

                    return uri;
                }
            } catch (Exception e) {
            }
            return null;
        }else{
            try {
                ContentValues values = new ContentValues();

                values.put(MediaStore.Video.Media.DISPLAY_NAME, fileName);
                if(android.os.Build.VERSION.SDK_INT >=Build.VERSION_CODES.Q){
                    values.put(MediaStore.Video.Media.RELATIVE_PATH,Environment.DIRECTORY_DCIM+"/"+ SeeApplication.getResourcesContext().getResources().getString(R.string.application_id)+"/Share");
                }else{
                    values.put(MediaStore.Images.Media.DATA,Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getPath()+"/"+fileName);
                }
                values.put(MediaStore.Video.Media.MIME_TYPE,"video/"+"MP4");
                ContentResolver contentResolver =  AApplication.getInstance().getContentResolver();
                Uri uri = contentResolver.insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, values);
                if(uri!=null){

                    return uri;
                }
            } catch (Exception e) {
            }
            return null;
        }

    }


    /**
     * 获取公有图片文件Uri
     * @param fileName 文件名称"my_file.png"
     * @return 公有图片文件Uri
     */

    public static Uri querySignImage(String path,String fileName){
        Uri uri=null;
        try {
            String raV="_data";
            if(android.os.Build.VERSION.SDK_INT >=Build.VERSION_CODES.Q){
                raV=MediaStore.Images.Media.RELATIVE_PATH;
            }
            String selection =raV+"=? ";
            String[] projection = new String[]{MediaStore.Images.Media._ID,raV,MediaStore.Images.Media.MIME_TYPE,MediaStore.Images.Media.DISPLAY_NAME};
            String[] selectionArgs = new String[]{path};
            Cursor cursor = AApplication.getInstance().getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, projection, selection, selectionArgs, null);
            // The inner try/finally closes the cursor whether the loop breaks, runs out or throws.
            try {
            if (cursor!=null && cursor.moveToFirst()) {
                do {
                    int id = cursor.getInt(cursor.getColumnIndex(MediaStore.Images.Media._ID));
                    String relativePath = cursor.getString(cursor.getColumnIndex(raV));
                    String mineType = cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.MIME_TYPE));
                    String display_name = cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.DISPLAY_NAME));

                    if (display_name.equals(fileName)) {
                        uri = ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, id);
                        break;
                    }
                } while (cursor.moveToNext());
            }
            } finally {
            if(cursor != null){
                //注意使用完成后关闭cursor
                cursor.close();
            }
            }
        } catch (Exception e) {
        }
        return uri;

    }







    /**
     * Publishes file to the shared gallery. A fileType equal to MediaFileTypeMP4 selects the video
     * collection; any other value selects images. Below Q, the row's DATA points at the file
     * itself and the method returns true right after the insert, with no bytes copied. On Q and
     * above, the row is inserted pending (IS_PENDING 1) and the bytes are copied in 8 KB chunks
     * through a write descriptor. Only after that is IS_PENDING reset to 0.
     */
    public static boolean videoSaveToNotifyGalleryToRefreshWhenVersionGreaterQ(Context context, File file, int fileType) {
        ContentValues values = new ContentValues();

        Uri uri;
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.Q) {
            values.put(MediaStore.Images.Media.DATE_TAKEN, System.currentTimeMillis());
            values.put(MediaStore.Images.Media.IS_PENDING, 1);
        }
        if (fileType == MediaFileNewBean.MediaFileTypeMP4) {
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.Q) {
                values.put(MediaStore.Video.Media.RELATIVE_PATH, "Movies/Folder");
                values.put(MediaStore.Video.Media.TITLE, file.getName());
                values.put(MediaStore.Video.Media.DISPLAY_NAME, file.getName());
                values.put(MediaStore.Video.Media.MIME_TYPE, "video/mp4");
                values.put(MediaStore.Video.Media.DATE_ADDED, System.currentTimeMillis() / 1000);
                // RELATIVE_PATH is put twice. This later DCIM value replaces "Movies/Folder", so
                // the video row is stored under DCIM.
                values.put(MediaStore.Video.Media.RELATIVE_PATH, Environment.DIRECTORY_DCIM);
            } else {
                values.put(MediaStore.Video.Media.TITLE, file.getName());
                values.put(MediaStore.Video.Media.DISPLAY_NAME, file.getName());
                values.put(MediaStore.Video.Media.MIME_TYPE, "video/mp4");
                values.put(MediaStore.Video.Media.DATE_ADDED, System.currentTimeMillis() / 1000);
                values.put(MediaStore.MediaColumns.DATA, file.getAbsolutePath());
            }

            uri = context.getContentResolver().insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, values);
            if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.Q) {
                return true;
            }
        } else {
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.Q) {
                values.put(MediaStore.Images.Media.RELATIVE_PATH, "Pictures/Folder");
                values.put(MediaStore.Images.Media.TITLE, file.getName());
                values.put(MediaStore.Images.Media.DISPLAY_NAME, file.getName());
                values.put(MediaStore.Images.Media.MIME_TYPE, "image/JPEG");
                values.put(MediaStore.Images.Media.DATE_ADDED, System.currentTimeMillis() / 1000);
                // As in the video branch, DCIM replaces "Pictures/Folder".
                values.put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_DCIM);
            } else {
                values.put(MediaStore.Images.Media.TITLE, file.getName());
                values.put(MediaStore.Images.Media.DISPLAY_NAME, file.getName());
                values.put(MediaStore.Images.Media.MIME_TYPE, "image/JPEG");
                values.put(MediaStore.Images.Media.DATE_ADDED, System.currentTimeMillis() / 1000);
                values.put(MediaStore.MediaColumns.DATA, file.getAbsolutePath());
            }

            uri = context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
            if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.Q) {
                return true;
            }
        }
        // If insert returned null, or opening or copying fails, false is returned before the
        // IS_PENDING reset, and any inserted row stays pending.
        try (ParcelFileDescriptor pfd = context.getContentResolver().openFileDescriptor(uri, "w");
             FileOutputStream fos = new FileOutputStream(pfd.getFileDescriptor());
             FileInputStream fis = new FileInputStream(file)) {
            byte[] buf = new byte[8192];
            int len;
            while ((len = fis.read(buf)) > 0) {
                fos.write(buf, 0, len);
            }
            fos.close();
            fis.close();
            pfd.close();
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
        // values is reused, and clearing it makes the update change only IS_PENDING.
        values.clear();
        values.put(MediaStore.Images.Media.IS_PENDING, 0);
        context.getContentResolver().update(uri, values, null, null);
        return true;
    }


}
