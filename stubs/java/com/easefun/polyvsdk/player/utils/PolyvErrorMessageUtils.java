/* Stand-in for the Polyv Android SDK (not served by any reachable registry): only the members this app calls. */
package com.easefun.polyvsdk.player.utils;

import com.easefun.polyvsdk.PolyvDownloaderErrorReason;

public class PolyvErrorMessageUtils {

    public static String getDownloaderErrorMessage(PolyvDownloaderErrorReason.ErrorType type, int fileType) {
        switch (type) {
            case VIDEO_URL_EMPTY:
                return "下载地址未配置，无法下载";
            case HTTP_ERROR:
                return "服务器返回错误，下载失败";
            case NETWORK_ERROR:
                return "网络异常，下载失败";
            case WRITE_FILE_ERROR:
                return "文件写入失败，请检查存储空间";
            default:
                return "下载失败";
        }
    }
}
