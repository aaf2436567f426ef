/*
 * Stand-in for Banner 1.x's ImageLoader: the app's subclass loads one banner image (a URL, file or
 * resource given as path) into the ImageView that Banner made for that page.
 */
package com.youth.banner.loader;

import android.content.Context;
import android.widget.ImageView;

public abstract class ImageLoader {

    public abstract void displayImage(Context context, Object path, ImageView imageView);

    public ImageView createImageView(Context context) {
        return new ImageView(context);
    }
}
