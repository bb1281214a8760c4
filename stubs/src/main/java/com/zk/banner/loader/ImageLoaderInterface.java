/* Stand-in for the com.zk.banner image carousel (not served here): makes a page view and loads an image into it. */
package com.zk.banner.loader;

import android.content.Context;
import android.view.View;

import java.io.Serializable;

public interface ImageLoaderInterface<T extends View> extends Serializable {

    void displayImage(Context context, Object path, T imageView);

    T createImageView(Context context);
}
