/*
 * Download listener that only writes each task event (start, progress, error, finish, removal) to
 * the shared log, together with the task's tag.
 */
package com.belnetia.question_jszg.utils;

import com.lzy.okgo.model.Progress;
import com.lzy.okserver.download.DownloadListener;

import java.io.File;

/**
 * 下载任务的日志监听，所有任务共用同一个 tag，只输出日志
 */
public class LogDownloadListener extends DownloadListener {

    public LogDownloadListener() {
        super("LogDownloadListener");
    }

    @Override
    public void onStart(Progress progress) {
        LogUtils.d("onStart: " + progress.tag);
    }

    @Override
    public void onProgress(Progress progress) {
        // fraction is logged as the library reports it.
        LogUtils.d("onProgress: " + progress.tag + " " + progress.fraction);
    }

    @Override
    public void onError(Progress progress) {
        // The exception may be absent, so a stack trace is printed only when one exists.
        if (progress.exception != null) {
            progress.exception.printStackTrace();
        }
        LogUtils.e("onError: " + progress.tag);
    }

    @Override
    public void onFinish(File file, Progress progress) {
        LogUtils.d("onFinish: " + progress.tag + " " + progress.filePath);
    }

    @Override
    public void onRemove(Progress progress) {
        LogUtils.d("onRemove: " + progress.tag);
    }
}
