/*
 * One shared instance loads images into an ImageView in three ways: unchanged, cropped to a
 * circle, or centre-cropped with rounded corners.
 */
package com.sw.selfpropelledboat.utils;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

/**
 * Glide 图片加载：普通、圆形、圆角。path 可以是网址、文件路径、Uri 或资源 id
 */
public class GlideUtils {

    private static final GlideUtils INSTANCE = new GlideUtils();

    private GlideUtils() {
    }

    public static GlideUtils getInstance() {
        return INSTANCE;
    }

    public void loadImg(Object path, ImageView imageView) {
        // Glide.with(imageView) ties the request to the lifecycle of the view's host, so the
        // request stops when that host is destroyed.
        Glide.with(imageView).load(path).into(imageView);
    }

    /**
     * 圆形图片（头像）
     */
    public void loadCircleImg(Object path, ImageView imageView) {
        Glide.with(imageView).load(path).apply(RequestOptions.circleCropTransform()).into(imageView);
    }

    /**
     * 圆角图片，radius 单位 dp
     */
    public void loadRadiusImg(int radius, Object path, ImageView imageView) {
        // The radius is converted to pixels because RoundedCorners takes pixels. The centre crop
        // runs before the rounding, so the corners fall on the cropped image.
        int px = DensityUtils.dp2px(imageView.getContext(), radius);
        Glide.with(imageView).load(path).transform(new CenterCrop(), new RoundedCorners(px)).into(imageView);
    }
}
