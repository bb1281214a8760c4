/* Stand-in for RichText (not served here): renders an HTML string into a TextView through android.text.Html. */
package com.zzhoujay.richtext;

import android.content.Context;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.widget.TextView;

import java.io.File;

public class RichText {

    private static File cacheDir;

    private final String source;
    private boolean autoFix = true;
    private boolean autoPlay;

    private RichText(String source) {
        this.source = source == null ? "" : source;
    }

    /** Sets up the folder that holds cached images (a "richText" folder in the app's cache). */
    public static void initCacheDir(Context context) {
        File dir = new File(context.getCacheDir(), "richText");
        if (!dir.exists()) {
            dir.mkdirs();
        }
        cacheDir = dir;
    }

    public static RichText from(String source) {
        return new RichText(source);
    }

    public static RichText fromHtml(String source) {
        return new RichText(source);
    }

    /** Whether images are scaled to the view width (images are not fetched by this stand-in). */
    public RichText autoFix(boolean autoFix) {
        this.autoFix = autoFix;
        return this;
    }

    /** Whether animated images play by themselves (images are not fetched by this stand-in). */
    public RichText autoPlay(boolean autoPlay) {
        this.autoPlay = autoPlay;
        return this;
    }

    public RichText into(TextView textView) {
        textView.setText(Html.fromHtml(source, Html.FROM_HTML_MODE_LEGACY));
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        return this;
    }
}
