/* Stand-in for OkGo 3.x (not served by any reachable registry): only the members this app calls. */
package com.lzy.okgo.callback;

import android.os.Handler;
import android.os.Looper;

import com.lzy.okgo.model.Progress;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.ResponseBody;

/**
 * Streams the response body to destFileDir/destFileName and delivers that file. Progress goes to
 * downloadProgress on the main thread about every 1% (every 64 KiB when the size is unknown) and
 * once at the end.
 */
public abstract class FileCallback extends AbsCallback<File> {

    private final String destFileDir;
    private final String destFileName;

    public FileCallback(String destFileDir, String destFileName) {
        this.destFileDir = destFileDir;
        this.destFileName = destFileName;
    }

    @Override
    public File convertResponse(okhttp3.Response response) throws Throwable {
        File dir = new File(destFileDir);
        dir.mkdirs();
        File file = new File(dir, destFileName);
        ResponseBody body = response.body();
        final Progress progress = new Progress();
        progress.url = response.request().url().toString();
        progress.folder = dir.getAbsolutePath();
        progress.fileName = destFileName;
        progress.filePath = file.getAbsolutePath();
        progress.totalSize = body.contentLength();
        progress.status = Progress.LOADING;
        Handler handler = new Handler(Looper.getMainLooper());
        long step = progress.totalSize > 0 ? Math.max(progress.totalSize / 100, 8192) : 65536;
        byte[] buffer = new byte[8192];
        long lastReport = 0;
        InputStream in = body.byteStream();
        OutputStream out = new FileOutputStream(file);
        try {
            int len;
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
                progress.add(len);
                if (progress.currentSize - lastReport >= step) {
                    lastReport = progress.currentSize;
                    report(handler, progress);
                }
            }
            out.flush();
        } finally {
            out.close();
            in.close();
        }
        progress.totalSize = progress.currentSize;
        progress.fraction = 1;
        progress.status = Progress.FINISH;
        report(handler, progress);
        return file;
    }

    /** Posts a copy, so each call sees the values of its moment. */
    private void report(Handler handler, Progress progress) {
        final Progress copy = new Progress();
        copy.url = progress.url;
        copy.folder = progress.folder;
        copy.fileName = progress.fileName;
        copy.filePath = progress.filePath;
        copy.totalSize = progress.totalSize;
        copy.currentSize = progress.currentSize;
        copy.fraction = progress.fraction;
        copy.status = progress.status;
        handler.post(new Runnable() {
            @Override
            public void run() {
                downloadProgress(copy);
            }
        });
    }
}
