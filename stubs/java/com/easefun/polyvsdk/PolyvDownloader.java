/* Stand-in for the Polyv Android SDK (not served by any reachable registry): only the members this app calls. */
package com.easefun.polyvsdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.easefun.polyvsdk.download.listener.IPolyvDownloaderProgressListener2;
import com.easefun.polyvsdk.download.listener.IPolyvDownloaderSpeedListener;
import com.easefun.polyvsdk.download.listener.IPolyvDownloaderStartListener2;
import com.easefun.polyvsdk.download.listener.IPolyvDownloaderWaitingListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Downloads one vid from {@code <polyv.base>/video/<vid>.mp4} into the download directory through
 * okhttp, resuming a partial file with a Range request. Listeners are called on the main thread.
 */
public class PolyvDownloader {

    static final OkHttpClient CLIENT = new OkHttpClient();

    private static final long REPORT_INTERVAL_MS = 300;

    private final String vid;
    private final int bitrate;

    private volatile IPolyvDownloaderProgressListener2 progressListener;
    private volatile IPolyvDownloaderSpeedListener speedListener;
    private volatile IPolyvDownloaderStartListener2 startListener;
    private volatile IPolyvDownloaderWaitingListener waitingListener;

    /** Identifies the current run; a stopped run's thread sees it changed and reports nothing. */
    private volatile Object run;
    private volatile Call call;

    PolyvDownloader(String vid, int bitrate, int fileType) {
        this.vid = vid;
        this.bitrate = bitrate;
    }

    public void setPolyvDownloadProressListener2(IPolyvDownloaderProgressListener2 listener) {
        this.progressListener = listener;
    }

    public void setPolyvDownloadSpeedListener(IPolyvDownloaderSpeedListener listener) {
        this.speedListener = listener;
    }

    public void setPolyvDownloadStartListener2(IPolyvDownloaderStartListener2 listener) {
        this.startListener = listener;
    }

    public void setPolyvDownloadWaitingListener(IPolyvDownloaderWaitingListener listener) {
        this.waitingListener = listener;
    }

    public void start(Context context) {
        PolyvSDKClient.getInstance().ensureDownloadDir(context);
        if (PolyvDownloaderManager.enqueue(this)) {
            post(new Runnable() {
                @Override
                public void run() {
                    IPolyvDownloaderWaitingListener listener = waitingListener;
                    if (listener != null) {
                        listener.onEnterWaiting();
                    }
                }
            });
        }
    }

    public void stop() {
        run = null;
        Call current = call;
        if (current != null) {
            current.cancel();
        }
        PolyvDownloaderManager.release(this);
    }

    public boolean isDownloading() {
        return run != null;
    }

    /**
     * Deletes the downloaded file and any partial one.
     */
    public boolean deleteVideo() {
        File file = PolyvSDKClient.getInstance().getVideoFile(vid, bitrate);
        if (file == null) {
            return false;
        }
        new File(file.getPath() + ".tmp").delete();
        return file.delete();
    }

    /** Called by the manager when this downloader gets a slot. */
    void begin() {
        final Object thisRun = new Object();
        run = thisRun;
        post(new Runnable() {
            @Override
            public void run() {
                IPolyvDownloaderStartListener2 listener = startListener;
                if (run == thisRun && listener != null) {
                    listener.onStart();
                }
            }
        });
        new Thread(new Runnable() {
            @Override
            public void run() {
                download(thisRun);
            }
        }, "polyv-download-" + vid).start();
    }

    private void download(Object thisRun) {
        String url = PolyvSDKClient.getInstance().getVideoUrl(vid);
        File file = PolyvSDKClient.getInstance().getVideoFile(vid, bitrate);
        if (url == null || file == null) {
            fail(thisRun, PolyvDownloaderErrorReason.ErrorType.VIDEO_URL_EMPTY);
            return;
        }
        File partial = new File(file.getPath() + ".tmp");
        long done = partial.length();
        Request.Builder builder = new Request.Builder().url(url);
        if (done > 0) {
            builder.header("Range", "bytes=" + done + "-");
        }
        Call thisCall = CLIENT.newCall(builder.build());
        call = thisCall;
        if (run != thisRun) {
            thisCall.cancel();
            return;
        }
        try (Response response = thisCall.execute()) {
            if (!response.isSuccessful()) {
                fail(thisRun, PolyvDownloaderErrorReason.ErrorType.HTTP_ERROR);
                return;
            }
            ResponseBody body = response.body();
            boolean append = response.code() == 206;
            if (!append) {
                done = 0;
            }
            long length = body.contentLength();
            long total = length < 0 ? -1 : done + length;
            File dir = file.getParentFile();
            if (dir != null && !dir.exists() && !dir.mkdirs()) {
                fail(thisRun, PolyvDownloaderErrorReason.ErrorType.WRITE_FILE_ERROR);
                return;
            }
            OutputStream out;
            try {
                out = new FileOutputStream(partial, append);
            } catch (IOException e) {
                fail(thisRun, PolyvDownloaderErrorReason.ErrorType.WRITE_FILE_ERROR);
                return;
            }
            long lastReport = SystemClock.uptimeMillis();
            long lastSpeedAt = lastReport;
            long bytesSinceSpeed = 0;
            try (InputStream in = body.byteStream(); OutputStream os = out) {
                byte[] buffer = new byte[8192];
                int read;
                while ((read = in.read(buffer)) != -1) {
                    if (run != thisRun) {
                        return;
                    }
                    os.write(buffer, 0, read);
                    done += read;
                    bytesSinceSpeed += read;
                    long now = SystemClock.uptimeMillis();
                    if (total > 0 && now - lastReport >= REPORT_INTERVAL_MS) {
                        lastReport = now;
                        progress(thisRun, done, total);
                    }
                    if (now - lastSpeedAt >= 1000) {
                        speed(thisRun, (int) (bytesSinceSpeed * 1000 / (now - lastSpeedAt)));
                        lastSpeedAt = now;
                        bytesSinceSpeed = 0;
                    }
                }
            }
            if (run != thisRun) {
                return;
            }
            if (!partial.renameTo(file)) {
                fail(thisRun, PolyvDownloaderErrorReason.ErrorType.WRITE_FILE_ERROR);
                return;
            }
            if (done > 0) {
                progress(thisRun, done, done);
            }
            succeed(thisRun);
        } catch (IOException e) {
            if (run == thisRun) {
                fail(thisRun, PolyvDownloaderErrorReason.ErrorType.NETWORK_ERROR);
            }
        }
    }

    private void progress(final Object thisRun, final long current, final long total) {
        post(new Runnable() {
            @Override
            public void run() {
                IPolyvDownloaderProgressListener2 listener = progressListener;
                if (run == thisRun && listener != null) {
                    listener.onDownload(current, total);
                }
            }
        });
    }

    private void speed(final Object thisRun, final int bytesPerSecond) {
        post(new Runnable() {
            @Override
            public void run() {
                IPolyvDownloaderSpeedListener listener = speedListener;
                if (run == thisRun && listener != null) {
                    listener.onSpeed(bytesPerSecond);
                }
            }
        });
    }

    private void succeed(final Object thisRun) {
        post(new Runnable() {
            @Override
            public void run() {
                if (run != thisRun) {
                    return;
                }
                finish();
                IPolyvDownloaderProgressListener2 listener = progressListener;
                if (listener != null) {
                    listener.onDownloadSuccess(bitrate);
                }
            }
        });
    }

    private void fail(final Object thisRun, final PolyvDownloaderErrorReason.ErrorType type) {
        post(new Runnable() {
            @Override
            public void run() {
                if (run != thisRun) {
                    return;
                }
                finish();
                IPolyvDownloaderProgressListener2 listener = progressListener;
                if (listener != null) {
                    listener.onDownloadFail(new PolyvDownloaderErrorReason(type));
                }
            }
        });
    }

    private static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }

    /** The run ended: no longer downloading, and the slot is freed. */
    private void finish() {
        run = null;
        call = null;
        PolyvDownloaderManager.release(this);
    }
}
