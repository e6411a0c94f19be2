/* Stand-in for OkGo 3.x (not served by any reachable registry): only the members this app calls. */
package com.lzy.okgo.model;

import java.io.Serializable;

/**
 * State of one transfer. For an OkServer download it is also the record kept in the download
 * database (see com.lzy.okgo.db.DownloadManager).
 */
public class Progress {

    public static final int NONE = 0;
    public static final int WAITING = 1;
    public static final int LOADING = 2;
    public static final int PAUSE = 3;
    public static final int ERROR = 4;
    public static final int FINISH = 5;

    public String tag;
    public String url;
    public String folder;
    public String filePath;
    public String fileName;
    /** 0 to 1. */
    public float fraction;
    /** -1 while unknown. */
    public long totalSize = -1;
    public long currentSize;
    public int status = NONE;
    /** Creation time, keeps the records in order. */
    public long date = System.currentTimeMillis();
    public Serializable extra1;
    public Throwable exception;

    /** Adds read bytes and recomputes fraction. */
    public void add(long bytes) {
        currentSize += bytes;
        fraction = totalSize > 0 ? (float) currentSize / totalSize : 0;
    }
}
