package com.torvatix.yuuko.utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.zk.banner.loader.ImageLoader;

/**
 * Loads a banner page's picture (URL, file, resource id...) with Glide.
 */
public class MyImageLoader extends ImageLoader {

    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        Glide.with(imageView).load(path).into(imageView);
    }
}
