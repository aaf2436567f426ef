/*
 * Measures and empties the app's internal cache directory and also its external cache directory
 * when external storage is mounted. Sizes are summed recursively over files only and turned into a
 * short string with a unit. Clearing deletes everything inside both directories but keeps the
 * directories themselves.
 */
package com.sw.selfpropelledboat.utils;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.math.BigDecimal;

/**
 * 缓存大小统计与清除（内部缓存目录和外部缓存目录）
 */
public class ClearCacheManager {

    /**
     * 缓存总大小，如 "0.0B"、"512B"、"1.5MB"
     */
    public static String getTotalCacheSize(Context context) {
        long size = getFolderSize(context.getCacheDir());
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            size += getFolderSize(context.getExternalCacheDir());
        }
        return getFormatSize(size);
    }

    /**
     * 清除全部缓存
     */
    public static void clearAllCache(Context context) {
        deleteContents(context.getCacheDir());
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            deleteContents(context.getExternalCacheDir());
        }
    }

    private static long getFolderSize(File file) {
        // A null or missing path counts as zero. listFiles returns null for a directory it cannot
        // read, which also adds nothing.
        if (file == null || !file.exists()) {
            return 0;
        }
        if (file.isFile()) {
            return file.length();
        }
        long size = 0;
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                size += getFolderSize(child);
            }
        }
        return size;
    }

    private static void deleteContents(File dir) {
        if (dir == null || !dir.isDirectory()) {
            return;
        }
        File[] children = dir.listFiles();
        if (children != null) {
            for (File child : children) {
                // Emptying the child first lets delete() succeed on a subdirectory. For a plain
                // file, the recursive call returns at once.
                deleteContents(child);
                child.delete();
            }
        }
    }

    /**
     * 格式化大小，保留一位小数，去掉末尾的 0；没有缓存时为 "0.0B"
     */
    private static String getFormatSize(long size) {
        if (size <= 0) {
            return "0.0B";
        }
        String[] units = {"B", "KB", "MB", "GB", "TB"};
        double value = size;
        int unit = 0;
        // Divides by 1024 until the value is below 1024 or the unit is TB. Example: 10240 bytes
        // becomes 10.0, stripTrailingZeros gives 1E+1, and toPlainString prints "10KB". 1536 bytes
        // gives "1.5KB".
        while (value >= 1024 && unit < units.length - 1) {
            value /= 1024;
            unit++;
        }
        return new BigDecimal(value).setScale(1, BigDecimal.ROUND_HALF_UP)
                .stripTrailingZeros().toPlainString() + units[unit];
    }
}
