/*
 * Turns byte counts into readable sizes and builds file paths for saved images under a fixed
 * external-storage folder.
 */
package com.belnetia.question_jszg.utils;

import android.os.Environment;

import java.io.File;
import java.text.DecimalFormat;

/**
 * 文件大小格式化与图片保存位置
 */
public class FileUtils {

    //保存图片的目录
    private static final String IMAGE_DIR = "Boohee";

    /**
     * 字节数转可读大小，如 1536 得 "1.50KB"
     */
    public static String formatSize(long size) {
        DecimalFormat format = new DecimalFormat("0.00");
        // Each bound is exclusive: 1023 gives "1023B" and 1048576 gives "1.00MB". Sizes below 1024
        // get no decimals.
        if (size < 1024) {
            return size + "B";
        } else if (size < 1024L * 1024) {
            return format.format(size / 1024.0) + "KB";
        } else if (size < 1024L * 1024 * 1024) {
            return format.format(size / (1024.0 * 1024)) + "MB";
        }
        return format.format(size / (1024.0 * 1024 * 1024)) + "GB";
    }

    /**
     * 外部存储 Boohee 目录下的图片文件，目录不存在时先创建
     */
    public static File createImageFile(String fileName) {
        File dir = new File(Environment.getExternalStorageDirectory(), IMAGE_DIR);
        if (!dir.exists()) {
            // Only the folder is created here. The returned File is just a path, and the file does
            // not exist until the caller writes it.
            dir.mkdirs();
        }
        return new File(dir, fileName);
    }
}
