/* Stand-in for OkServer 2.x (not served by any reachable registry): only the members this app calls. */
package com.lzy.okserver.download;

import com.lzy.okgo.model.Progress;

import java.io.File;

/**
 * Listener of a DownloadTask, called on the main thread. A task keeps one listener per tag:
 * registering another with the same tag replaces it, DownloadTask.unRegister(tag) drops it.
 */
public abstract class DownloadListener {

    public final Object tag;

    public DownloadListener(Object tag) {
        this.tag = tag;
    }

    /** The download began transferring (status LOADING). */
    public abstract void onStart(Progress progress);

    /** Any change: waiting, bytes received, paused, failed, finished. */
    public abstract void onProgress(Progress progress);

    public abstract void onError(Progress progress);

    public abstract void onFinish(File file, Progress progress);

    public abstract void onRemove(Progress progress);
}
