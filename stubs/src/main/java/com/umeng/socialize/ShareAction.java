/* Stand-in for Umeng Share (not served here): open() can't share here, and says so through the listener (onError) or a Toast. */
package com.umeng.socialize;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

/**
 * Collects media, platforms and a listener but never shares. open() only posts, on the main
 * thread, onError with the first listed platform (or null), or a Toast when no listener is set.
 */
public class ShareAction {

    public static final String NOT_AVAILABLE = "分享在此不可用 (sharing is not available here)";

    private final Activity activity;
    private SHARE_MEDIA[] displayList = new SHARE_MEDIA[0];
    private UMShareListener listener;
    private Object media;

    public ShareAction(Activity activity) {
        this.activity = activity;
    }

    public ShareAction withMedia(UMImage image) {
        media = image;
        return this;
    }

    public ShareAction withMedia(UMWeb web) {
        media = web;
        return this;
    }

    public ShareAction setDisplayList(SHARE_MEDIA... platforms) {
        displayList = platforms == null ? new SHARE_MEDIA[0] : platforms;
        return this;
    }

    public ShareAction setCallback(UMShareListener listener) {
        this.listener = listener;
        return this;
    }

    /** Reports, on the main thread, that sharing can't be done here. */
    public void open() {
        SHARE_MEDIA platform = displayList.length > 0 ? displayList[0] : null;
        UMShareListener l = listener;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (l != null) {
                l.onError(platform, new UnsupportedOperationException(NOT_AVAILABLE));
            } else {
                Toast.makeText(activity, NOT_AVAILABLE, Toast.LENGTH_LONG).show();
            }
        });
    }
}
