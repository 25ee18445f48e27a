/*
 * Wraps the system clipboard service taken from the application: copy stores text as a plain-text
 * clip, getClipContent reads the first item's text, and clearClipboard replaces the clip with an
 * empty one.
 */
package com.galrafen.yun.util;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

import com.galrafen.yun.other.SeeApplication;

/**
 * The system clipboard: copy a text, read the current text, clear it.
 */
public class ClipboardManagerUtil {

    private static ClipboardManager manager() {
        return (ClipboardManager) SeeApplication.getMyApplication().getSystemService(Context.CLIPBOARD_SERVICE);
    }

    public static void copy(String text) {
        ClipboardManager manager = manager();
        if (manager != null) manager.setPrimaryClip(ClipData.newPlainText("text", text));
    }

    /** The clipboard's text, or "" when it holds none. */
    public static String getClipContent() {
        ClipboardManager manager = manager();
        // No service, no clip, or a clip without items all give "".
        if (manager == null || !manager.hasPrimaryClip() || manager.getPrimaryClip() == null
                || manager.getPrimaryClip().getItemCount() == 0) {
            return "";
        }
        // Only the first item is read; an item without text gives "".
        CharSequence text = manager.getPrimaryClip().getItemAt(0).getText();
        return text == null ? "" : text.toString();
    }

    public static void clearClipboard() {
        ClipboardManager manager = manager();
        // Clears by storing an empty text clip, so getClipContent then returns "".
        if (manager != null) manager.setPrimaryClip(ClipData.newPlainText("", ""));
    }
}
