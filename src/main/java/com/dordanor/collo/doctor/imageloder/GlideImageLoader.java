/*
 * Lets the image picker load pictures through Glide. Both picker callbacks read a local file path,
 * show the default image while loading or on error, and cache with DiskCacheStrategy.ALL; the
 * static helper loads any url with a fallback image chosen by the caller.
 */
package com.dordanor.collo.doctor.imageloder;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.dordanor.collo.doctor.R;
import com.lzy.imagepicker.loader.ImageLoader;

import java.io.File;

/**
 * 用glide 作图片加载器使用
 */
public class GlideImageLoader implements ImageLoader {

    /**
     * 显示图片
     *
     * @param activity  上下文
     * @param path      图片路径
     * @param imageView 显示的控件
     * @param width     宽度
     * @param height    高度
     */
    @Override
    public void displayImage(Activity activity, String path, ImageView imageView, int width, int height) {
        // The path becomes a file Uri, so it must name a local file, and new File(path) throws
        // NullPointerException on null; width and height are never passed to Glide.
        Glide.with(activity)
                .load(Uri.fromFile(new File(path)))
                .error(R.mipmap.default_image)
                .placeholder(R.mipmap.default_image)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(imageView);
    }

    @Override
    public void displayImagePreview(Activity activity, String path, ImageView imageView, int width, int height) {
        Glide.with(activity)
                .load(Uri.fromFile(new File(path)))
                .error(R.mipmap.default_image)
                .placeholder(R.mipmap.default_image)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(imageView);
    }

    /**
     * Left empty, so a picker request to clear memory leaves Glide's memory cache untouched.
     */
    @Override
    public void clearMemoryCache() {
    }


    /**
     * @param context 上下文
     * @param url     网址
     * @param resId   默认图片
     * @param target  目标控件
     */
    public static void glideDisplayImage(Context context, String url, final int resId, ImageView target) {
        // Loads url as given and shows resId both as the placeholder and on error.
        Glide.with(context).load(url).error(resId).placeholder(resId).diskCacheStrategy(DiskCacheStrategy.ALL).into(target);
    }
}
