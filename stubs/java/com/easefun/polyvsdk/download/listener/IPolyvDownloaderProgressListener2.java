/* Stand-in for the Polyv Android SDK (not served by any reachable registry): only the members this app calls. */
package com.easefun.polyvsdk.download.listener;

import androidx.annotation.NonNull;

import com.easefun.polyvsdk.PolyvDownloaderErrorReason;

/**
 * Download progress, called on the main thread.
 */
public interface IPolyvDownloaderProgressListener2 {

    /** current and total are bytes; total is never 0 here. */
    void onDownload(long current, long total);

    /** The argument is the bitrate of the finished file. */
    void onDownloadSuccess(int bitrate);

    void onDownloadFail(@NonNull PolyvDownloaderErrorReason errorReason);
}
