/*
 * Draws a laid-out View onto a white bitmap, writes it as a PNG named "share_" plus the current
 * millisecond time into the app's pictures directory, then broadcasts a media scan for that file.
 * The one static method returns false for an unmeasured view, a directory that can't be made, or a
 * failed write.
 */
package com.sw.selfpropelledboat.utils;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * View 工具
 */
public class ViewUtils {

    /**
     * 把 View 当前显示的内容保存为 PNG 图片（应用的图片目录），并通知相册扫描。
     * 成功返回 true；View 未布局或写文件失败返回 false
     */
    public static boolean saveView(Context context, View view) {
        // A view that has not been laid out has zero size, and createBitmap rejects zero
        // dimensions.
        if (view.getWidth() <= 0 || view.getHeight() <= 0) {
            return false;
        }
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        view.draw(canvas);

        File dir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        if (dir == null) {
            dir = new File(context.getFilesDir(), Environment.DIRECTORY_PICTURES);
        }
        if (!dir.exists() && !dir.mkdirs()) {
            return false;
        }
        File file = new File(dir, "share_" + System.currentTimeMillis() + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            if (!bitmap.compress(Bitmap.CompressFormat.PNG, 100, out)) {
                return false;
            }
        } catch (IOException e) {
            return false;
        } finally {
            // Runs on every exit from the try, the early false returns included, so the bitmap's
            // memory is always released.
            bitmap.recycle();
        }
        context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
        return true;
    }
}
