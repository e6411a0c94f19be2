/*
 * Asks the system media scanner to index one file by its absolute path, with no MIME type and no
 * completion callback.
 */
package com.belnetia.question_jszg.utils;

import android.content.Context;
import android.media.MediaScannerConnection;

import java.io.File;

/**
 * 系统相关的通知
 */
public class IntentUtils {

    /**
     * 通知媒体库扫描新文件，图库中即可看到
     */
    public static void scanFile(Context context, File file) {
        MediaScannerConnection.scanFile(context, new String[]{file.getAbsolutePath()}, null, null);
    }
}
