/* Stand-in for OkServer 2.x (not served by any reachable registry): only the members this app calls. */
package com.lzy.okserver.download;

import android.os.Handler;
import android.os.Looper;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.db.DownloadManager;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.request.base.Request;
import com.lzy.okserver.OkDownload;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.ResponseBody;

/**
 * One download into progress.folder/progress.fileName, run on OkDownload's thread pool with
 * OkGo's client. A paused or failed task resumes with a Range request from the bytes already in
 * the file. Every state change is written to the download database and reported to the
 * listeners on the main thread.
 */
@SuppressWarnings("rawtypes")
public class DownloadTask {

    private static final int START = 0;
    private static final int PROGRESS = 1;
    private static final int ERROR = 2;
    private static final int FINISH = 3;
    private static final int REMOVE = 4;

    public Progress progress;

    private final Request<File, ? extends Request> request;
    /** Listeners by tag; touched on the main thread only. */
    private final Map<Object, DownloadListener> listeners = new LinkedHashMap<>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private volatile Worker worker;
    private volatile boolean removed;

    public DownloadTask(String tag, Request<File, ? extends Request> request) {
        this.request = request;
        progress = new Progress();
        progress.tag = tag;
        progress.url = request.getUrl();
        progress.folder = OkDownload.getInstance().getFolder();
        progress.status = Progress.NONE;
        String name = progress.url;
        int query = name.indexOf('?');
        if (query >= 0) name = name.substring(0, query);
        name = name.substring(name.lastIndexOf('/') + 1);
        fileName(name.isEmpty() ? tag : name);
    }

    /** A task rebuilt from its database record; one that was running when the app died is paused. */
    public DownloadTask(Progress progress) {
        this.progress = progress;
        this.request = OkGo.<File>get(progress.url);
        if (progress.status == Progress.WAITING || progress.status == Progress.LOADING) {
            progress.status = Progress.PAUSE;
        }
    }

    public DownloadTask fileName(String fileName) {
        progress.fileName = fileName;
        progress.filePath = new File(progress.folder, fileName).getAbsolutePath();
        return this;
    }

    public DownloadTask extra1(Serializable extra1) {
        progress.extra1 = extra1;
        return this;
    }

    /** Writes the record now; later changes are written as they happen. */
    public DownloadTask save() {
        persist();
        return this;
    }

    public DownloadTask register(DownloadListener listener) {
        if (listener != null) listeners.put(listener.tag, listener);
        return this;
    }

    public void unRegister(String tag) {
        listeners.remove(tag);
    }

    /**
     * Queues the download (status WAITING). The file is created at once, so a queued task already
     * has its file. A finished task whose file still exists only reports onFinish again.
     */
    public void start() {
        if (progress.status == Progress.WAITING || progress.status == Progress.LOADING) return;
        File file = new File(progress.filePath);
        if (progress.status == Progress.FINISH && file.exists()) {
            post(FINISH, file);
            return;
        }
        progress.status = Progress.WAITING;
        progress.exception = null;
        new File(progress.folder).mkdirs();
        try {
            file.createNewFile();
        } catch (IOException e) {
            e.printStackTrace();
        }
        persist();
        post(PROGRESS, null);
        Worker w = new Worker();
        worker = w;
        OkDownload.getInstance().getThreadPool().execute(w);
    }

    /** Stops a waiting or running download; it keeps what it has (status PAUSE). */
    public void pause() {
        if (progress.status != Progress.WAITING && progress.status != Progress.LOADING) return;
        stopWorker();
        progress.status = Progress.PAUSE;
        persist();
        post(PROGRESS, null);
    }

    /** Stops the task and drops it from OkDownload and the database; deleteFile also deletes the file. */
    public void remove(boolean deleteFile) {
        stopWorker();
        removed = true;
        if (OkDownload.getInstance().getTaskMap().get(progress.tag) == this) {
            OkDownload.getInstance().getTaskMap().remove(progress.tag);
        }
        DownloadManager.getInstance().delete(progress.tag);
        if (deleteFile && progress.filePath != null) new File(progress.filePath).delete();
        post(REMOVE, null);
    }

    private void stopWorker() {
        Worker w = worker;
        worker = null;
        if (w != null) {
            w.stopped = true;
            OkDownload.getInstance().getThreadPool().remove(w);
            Call call = w.call;
            if (call != null) call.cancel();
        }
    }

    private void persist() {
        if (!removed) DownloadManager.getInstance().replace(progress);
    }

    private void post(final int what, final File file) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                List<DownloadListener> list = new ArrayList<>(listeners.values());
                if (what == REMOVE) listeners.clear();
                for (DownloadListener listener : list) {
                    switch (what) {
                        case START:
                            listener.onStart(progress);
                            break;
                        case PROGRESS:
                            listener.onProgress(progress);
                            break;
                        case ERROR:
                            listener.onError(progress);
                            break;
                        case FINISH:
                            listener.onFinish(file, progress);
                            break;
                        case REMOVE:
                            listener.onRemove(progress);
                            break;
                    }
                }
            }
        });
    }

    /** One run of the download; a stopped run writes its byte count and reports nothing more. */
    private class Worker implements Runnable {
        volatile boolean stopped;
        volatile Call call;

        @Override
        public void run() {
            if (stopped) return;
            File file = new File(progress.filePath);
            long offset = file.exists() ? file.length() : 0;
            progress.currentSize = offset;
            progress.status = Progress.LOADING;
            persist();
            post(START, null);
            post(PROGRESS, null);
            okhttp3.Response response = null;
            try {
                okhttp3.Request.Builder builder = request.generateRequest().newBuilder();
                if (offset > 0) builder.header("Range", "bytes=" + offset + "-");
                call = OkGo.getInstance().getOkHttpClient().newCall(builder.build());
                if (stopped) return;
                response = call.execute();
                if (!response.isSuccessful()) {
                    throw new IOException("HTTP " + response.code() + " " + response.message());
                }
                // A server that ignores Range sends the whole file again.
                if (offset > 0 && response.code() != 206) offset = 0;
                ResponseBody body = response.body();
                long length = body.contentLength();
                progress.totalSize = length < 0 ? -1 : offset + length;
                progress.currentSize = offset;
                // Reports (and records) about every 1%, every 64 KiB when the size is unknown.
                long step = progress.totalSize > 0 ? Math.max(progress.totalSize / 100, 8192) : 65536;
                byte[] buffer = new byte[8192];
                long lastReport = offset;
                RandomAccessFile out = new RandomAccessFile(file, "rw");
                InputStream in = body.byteStream();
                try {
                    out.setLength(offset);
                    out.seek(offset);
                    int len;
                    while (!stopped && (len = in.read(buffer)) != -1) {
                        out.write(buffer, 0, len);
                        progress.add(len);
                        if (progress.currentSize - lastReport >= step) {
                            lastReport = progress.currentSize;
                            persist();
                            post(PROGRESS, null);
                        }
                    }
                } finally {
                    out.close();
                    in.close();
                }
                if (stopped) {
                    persist();
                    return;
                }
                progress.totalSize = progress.currentSize;
                progress.fraction = 1;
                progress.status = Progress.FINISH;
                persist();
                post(PROGRESS, null);
                post(FINISH, file);
            } catch (Exception e) {
                if (stopped) {
                    persist();
                    return;
                }
                progress.status = Progress.ERROR;
                progress.exception = e;
                persist();
                post(PROGRESS, null);
                post(ERROR, null);
            } finally {
                if (response != null) response.close();
                if (worker == this) worker = null;
            }
        }
    }
}
