/* Stand-in for the Polyv Android SDK (not served by any reachable registry): only the members this app calls. */
package com.easefun.polyvsdk;

import android.content.Context;

import java.io.File;

/**
 * SDK settings. Videos come from the base URL in the system property {@code polyv.base}
 * ({@code <base>/video/<vid>.mp4}); downloads are kept in the download directory.
 */
public class PolyvSDKClient {

    private static final PolyvSDKClient INSTANCE = new PolyvSDKClient();

    private File downloadDir;

    private PolyvSDKClient() {
    }

    public static PolyvSDKClient getInstance() {
        return INSTANCE;
    }

    /**
     * Takes the account config string and its key and iv. The stand-in ignores them.
     */
    public void settingsWithConfigString(String config, String aesKey, String iv) {
    }

    public void setDownloadDir(File downloadDir) {
        this.downloadDir = downloadDir;
    }

    /**
     * Falls back to the app's own files when no download directory was set.
     */
    void ensureDownloadDir(Context context) {
        if (downloadDir == null) {
            File root = context.getExternalFilesDir(null);
            downloadDir = new File(root != null ? root : context.getFilesDir(), "polyvdownload");
        }
    }

    /**
     * The address a vid is fetched from, or null when {@code polyv.base} is not set.
     */
    public String getVideoUrl(String vid) {
        String base = System.getProperty("polyv.base");
        if (base == null || base.isEmpty()) {
            return null;
        }
        if (base.endsWith("/")) {
            base = base.substring(0, base.length() - 1);
        }
        return base + "/video/" + vid + ".mp4";
    }

    /**
     * The local file of a downloaded vid at a bitrate, or null when there is no download directory.
     */
    public File getVideoFile(String vid, int bitrate) {
        return downloadDir == null ? null : new File(downloadDir, vid + "_" + bitrate + ".mp4");
    }
}
