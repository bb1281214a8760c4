package com.torvatix.yuuko.utils;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

import com.torvatix.yuuko.app.MyApplication;

/**
 * Reads and clears the system clipboard through the application context.
 */
public class ClipBoardUtil {

    private static ClipboardManager manager() {
        return (ClipboardManager) MyApplication.getInstance().getSystemService(Context.CLIPBOARD_SERVICE);
    }

    /**
     * The text of the clipboard's first item, or "" when it holds no text.
     */
    public static String paste() {
        ClipboardManager manager = manager();
        if (manager == null || !manager.hasPrimaryClip()) {
            return "";
        }
        ClipData clip = manager.getPrimaryClip();
        if (clip == null || clip.getItemCount() == 0) {
            return "";
        }
        CharSequence text = clip.getItemAt(0).coerceToText(MyApplication.getInstance());
        return text == null ? "" : text.toString();
    }

    /**
     * Empties the clipboard, so the same text is not acted on twice.
     */
    public static void clear() {
        ClipboardManager manager = manager();
        if (manager != null) {
            manager.setPrimaryClip(ClipData.newPlainText(null, ""));
        }
    }
}
