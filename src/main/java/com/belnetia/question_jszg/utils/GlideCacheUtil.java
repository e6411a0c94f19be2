/*
 * Reports and clears the image library's on-disk cache through one shared instance. The size comes
 * from walking Glide's default internal cache folder under the app cache directory, summing file
 * lengths recursively and formatting the total. Clearing hands off to Glide, on a new thread when
 * the caller is on the main thread.
 */
package com.belnetia.question_jszg.utils;

import android.content.Context;
import android.os.Looper;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.cache.InternalCacheDiskCacheFactory;

import java.io.File;

/**
 * Glide 图片磁盘缓存的大小与清理
 */
public class GlideCacheUtil {
    private static final GlideCacheUtil INSTANCE = new GlideCacheUtil();

    private GlideCacheUtil() {
    }

    public static GlideCacheUtil getInstance() {
        return INSTANCE;
    }

    /**
     * 清理磁盘缓存。Glide 要求在子线程清理，在主线程调用时另开线程。
     */
    public void clearImageDiskCache(final Context context) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            // The thread is started and the method returns at once, so clearing may still be
            // running when the caller continues.
            new Thread(() -> Glide.get(context).clearDiskCache()).start();
        } else {
            Glide.get(context).clearDiskCache();
        }
    }

    /**
     * 磁盘缓存大小，如 "1.50MB"
     */
    public String getCacheSize(Context context) {
        File dir = new File(context.getCacheDir(), InternalCacheDiskCacheFactory.DEFAULT_DISK_CACHE_DIR);
        return FileUtils.formatSize(getFolderSize(dir));
    }

    private long getFolderSize(File file) {
        long size = 0;
        File[] files = file.listFiles();
        // listFiles gives null when the folder does not exist, is not a directory or cannot be
        // read, so the size is 0.
        if (files == null) {
            return 0;
        }
        for (File child : files) {
            if (child.isDirectory()) {
                size += getFolderSize(child);
            } else {
                size += child.length();
            }
        }
        return size;
    }
}
