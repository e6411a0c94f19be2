/* Stand-in for the Polyv Android SDK (not served by any reachable registry): only the members this app calls. */
package com.easefun.polyvsdk;

import android.content.Context;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * One downloader per vid, bitrate and file type. At most MAX_RUNNING download at once; the rest
 * wait in start order.
 */
public class PolyvDownloaderManager {

    private static final int MAX_RUNNING = 2;

    private static final Map<String, PolyvDownloader> DOWNLOADERS = new LinkedHashMap<>();
    private static final Set<PolyvDownloader> RUNNING = new HashSet<>();
    private static final LinkedList<PolyvDownloader> WAITING = new LinkedList<>();

    public static String getKey(String vid, int bitrate, int fileType) {
        return vid + "_" + bitrate + "_" + fileType;
    }

    public static synchronized PolyvDownloader getPolyvDownloader(String vid, int bitrate, int fileType) {
        String key = getKey(vid, bitrate, fileType);
        PolyvDownloader downloader = DOWNLOADERS.get(key);
        if (downloader == null) {
            downloader = new PolyvDownloader(vid, bitrate, fileType);
            DOWNLOADERS.put(key, downloader);
        }
        return downloader;
    }

    /**
     * Stops the downloader and forgets it; the returned one can still delete its files.
     */
    public static PolyvDownloader clearPolyvDownload(String vid, int bitrate, int fileType) {
        PolyvDownloader downloader = getPolyvDownloader(vid, bitrate, fileType);
        downloader.stop();
        synchronized (PolyvDownloaderManager.class) {
            DOWNLOADERS.remove(getKey(vid, bitrate, fileType));
        }
        return downloader;
    }

    public static synchronized boolean isWaitingDownload(String vid, int bitrate, int fileType) {
        PolyvDownloader downloader = DOWNLOADERS.get(getKey(vid, bitrate, fileType));
        return downloader != null && WAITING.contains(downloader);
    }

    /**
     * Starts every known downloader whose key is not in finishedKeys.
     */
    public static void startUnfinished(List<String> finishedKeys, Context context) {
        List<PolyvDownloader> toStart = new ArrayList<>();
        synchronized (PolyvDownloaderManager.class) {
            for (Map.Entry<String, PolyvDownloader> entry : DOWNLOADERS.entrySet()) {
                if (finishedKeys == null || !finishedKeys.contains(entry.getKey())) {
                    toStart.add(entry.getValue());
                }
            }
        }
        for (PolyvDownloader downloader : toStart) {
            downloader.start(context);
        }
    }

    public static void stopAll() {
        List<PolyvDownloader> all;
        synchronized (PolyvDownloaderManager.class) {
            all = new ArrayList<>(DOWNLOADERS.values());
        }
        for (PolyvDownloader downloader : all) {
            downloader.stop();
        }
    }

    /**
     * Runs the downloader now if a slot is free, otherwise queues it. Returns true when queued.
     */
    static synchronized boolean enqueue(PolyvDownloader downloader) {
        if (RUNNING.contains(downloader) || WAITING.contains(downloader)) {
            return false;
        }
        if (RUNNING.size() < MAX_RUNNING) {
            RUNNING.add(downloader);
            downloader.begin();
            return false;
        }
        WAITING.add(downloader);
        return true;
    }

    /**
     * The downloader stopped, failed or finished: its slot goes to the first waiting one.
     */
    static synchronized void release(PolyvDownloader downloader) {
        WAITING.remove(downloader);
        if (RUNNING.remove(downloader) && !WAITING.isEmpty()) {
            PolyvDownloader next = WAITING.removeFirst();
            RUNNING.add(next);
            next.begin();
        }
    }
}
