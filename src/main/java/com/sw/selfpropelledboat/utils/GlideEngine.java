/*
 * Image loader for the picture picker, backed by Glide. Plain, folder and grid loads go straight
 * into the ImageView, and folder and grid requests are decoded at 180 or 200 px square. The
 * preview load decodes a bitmap and then decides, image by image, whether to show it in the
 * ImageView or in the long-image view. It reports the start and end of loading through the
 * optional callback.
 */
package com.sw.selfpropelledboat.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.target.ImageViewTarget;
import com.luck.picture.lib.engine.ImageEngine;
import com.luck.picture.lib.listener.OnImageCompleteCallback;
import com.luck.picture.lib.widget.longimage.ImageSource;
import com.luck.picture.lib.widget.longimage.SubsamplingScaleImageView;

/**
 * PictureSelector 的图片加载引擎（Glide）
 */
public class GlideEngine implements ImageEngine {

    /**
     * 高度超过宽度这么多倍时按长图显示
     */
    private static final int LONG_IMAGE_RATIO = 3;

    @Override
    public void loadImage(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).into(imageView);
    }

    /**
     * 预览大图：长图交给 longImageView 显示，其余用 imageView
     */
    @Override
    public void loadImage(Context context, String url, ImageView imageView,
                          SubsamplingScaleImageView longImageView, OnImageCompleteCallback callback) {
        // Loads as a Bitmap because the width and height are needed to choose the view, and the
        // long-image view takes a bitmap source.
        Glide.with(context).asBitmap().load(url).into(new ImageViewTarget<Bitmap>(imageView) {
            @Override
            public void onLoadStarted(@Nullable Drawable placeholder) {
                super.onLoadStarted(placeholder);
                if (callback != null) {
                    callback.onShowLoading();
                }
            }

            @Override
            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                super.onLoadFailed(errorDrawable);
                if (callback != null) {
                    callback.onHideLoading();
                }
            }

            @Override
            protected void setResource(@Nullable Bitmap resource) {
                // Loading is hidden before the null check, so the loading indicator stops even
                // when no bitmap arrives.
                if (callback != null) {
                    callback.onHideLoading();
                }
                if (resource == null) {
                    return;
                }
                // Example: a 1000 × 3500 bitmap has 3500 > 3000, so it is shown as a long image,
                // while 1000 × 3000 is not. When longImageView is null, every image goes to
                // imageView.
                boolean isLongImage = longImageView != null
                        && resource.getHeight() > resource.getWidth() * LONG_IMAGE_RATIO;
                // Each branch sets the visibility of both views, so the result does not depend on
                // what an earlier load left visible.
                if (isLongImage) {
                    longImageView.setVisibility(View.VISIBLE);
                    imageView.setVisibility(View.GONE);
                    longImageView.setQuickScaleEnabled(true);
                    longImageView.setZoomEnabled(true);
                    longImageView.setImage(ImageSource.cachedBitmap(resource));
                } else {
                    if (longImageView != null) {
                        longImageView.setVisibility(View.GONE);
                    }
                    imageView.setVisibility(View.VISIBLE);
                    imageView.setImageBitmap(resource);
                }
            }
        });
    }

    /**
     * 相册目录封面
     */
    @Override
    public void loadFolderImage(Context context, String url, ImageView imageView) {
        int radius = DensityUtils.dp2px(context, 4);
        // The centre crop runs before the rounding, so the corners are cut on the final 180 px
        // square. The 4 dp radius is converted to pixels first.
        Glide.with(context).asBitmap().load(url).override(180, 180)
                .transform(new CenterCrop(), new RoundedCorners(radius)).into(imageView);
    }

    /**
     * 相册列表缩略图
     */
    @Override
    public void loadGridImage(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).override(200, 200).centerCrop().into(imageView);
    }
}
