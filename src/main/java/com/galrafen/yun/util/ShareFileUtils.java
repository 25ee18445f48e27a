/*
 * Turns file paths or Uris into a share Intent and opens the system chooser. Paths become content
 * Uris through the app's FileProvider. Every file share goes through shareUris, which picks the
 * single or multiple send action and grants the receiving app read access. shareFileToCopy first
 * copies the files into the cache's "share" folder and shares those copies; shareLink sends plain
 * text instead of a stream.
 */
package com.galrafen.yun.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.core.content.FileProvider;

import com.galrafen.yun.other.SeeApplication;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Sends pictures, videos and links to other apps through the system share sheet.
 */
public class ShareFileUtils {

    /**
     * Each constant carries the MIME type that is set on the share Intent.
     */
    public enum FileType {
        FILE_IMAGE("image/*"),
        FILE_VIDEO("video/*");

        final String mime;

        FileType(String mime) {
            this.mime = mime;
        }
    }

    /** A content Uri of the app's file path (a plain file Uri when no provider is declared). */
    public static Uri creatUri(FileType type, String path) {
        Context context = SeeApplication.getMyApplication();
        File file = new File(path);
        try {
            // The authority is the package name plus ".fileprovider"; getUriForFile throws when no
            // such provider exists or the file lies outside its configured paths, and the plain
            // file Uri is returned then.
            return FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file);
        } catch (Exception e) {
            return Uri.fromFile(file);
        }
    }

    public static void shareFile(Context context, String path, FileType type) {
        List<String> paths = new ArrayList<>();
        paths.add(path);
        shareFile(context, paths, type);
    }

    public static void shareFile(Context context, List<String> paths, FileType type) {
        ArrayList<Uri> uris = new ArrayList<>();
        for (String path : paths) {
            uris.add(creatUri(type, path));
        }
        shareUris(context, uris, type);
    }

    /** Shares a file the media store already holds (Android 10 and later). */
    public static void shareFile(Context context, Uri uri, FileType type) {
        ArrayList<Uri> uris = new ArrayList<>();
        uris.add(uri);
        shareUris(context, uris, type);
    }

    private static void shareUris(Context context, ArrayList<Uri> uris, FileType type) {
        Intent intent;
        // One Uri uses ACTION_SEND with a single stream; any other count, an empty list included,
        // uses ACTION_SEND_MULTIPLE with the whole list.
        if (uris.size() == 1) {
            intent = new Intent(Intent.ACTION_SEND);
            intent.putExtra(Intent.EXTRA_STREAM, uris.get(0));
        } else {
            intent = new Intent(Intent.ACTION_SEND_MULTIPLE);
            intent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, uris);
        }
        intent.setType(type.mime);
        // Without this grant the chosen app could not open the provider's content Uris.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        context.startActivity(Intent.createChooser(intent, null));
    }

    /** Shares copies of the files (made in the app's cache), so the originals stay untouched. */
    public static void shareFileToCopy(Context context, String path, FileType type) {
        List<String> paths = new ArrayList<>();
        paths.add(path);
        shareFileToCopy(context, paths, type);
    }

    public static void shareFileToCopy(Context context, List<String> paths, FileType type) {
        List<String> copies = new ArrayList<>();
        File folder = new File(context.getCacheDir(), "share");
        folder.mkdirs();
        for (String path : paths) {
            File source = new File(path);
            // Each copy keeps the source file's name, so an earlier copy with the same name is
            // overwritten; two sources sharing a name in one call both end up as the later file's
            // content.
            File copy = new File(folder, source.getName());
            try {
                InputStream in = new FileInputStream(source);
                OutputStream out;
                try {
                    out = new FileOutputStream(copy);
                } catch (Exception e) {
                    // If the output cannot be opened, the input is closed here, because the
                    // finally below only covers the copy loop.
                    in.close();
                    throw e;
                }
                try {
                    byte[] buffer = new byte[8192];
                    // read returns -1 at the end of the file, which ends the loop.
                    int n;
                    while ((n = in.read(buffer)) > 0) out.write(buffer, 0, n);
                } finally {
                    in.close();
                    out.close();
                }
                copies.add(copy.getAbsolutePath());
            } catch (Exception e) {
                // A file that fails to copy is logged and left out; the others are still shared.
                e.printStackTrace();
            }
        }
        // When every copy fails, no chooser is opened.
        if (!copies.isEmpty()) shareFile(context, copies, type);
    }

    public static void shareLink(Context context, String url) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, url);
        context.startActivity(Intent.createChooser(intent, null));
    }
}
