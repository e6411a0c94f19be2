/*
 * Shows a handout document in a FileReaderView, downloading it first if needed. newInstance stores
 * the remote path in the arguments. initView reads it back and calls reFreshData, which shows an
 * empty view for a blank path. If a file with the path's last segment already exists in public
 * storage, reFreshData opens that file. Otherwise it starts a FileDownloader task into that file,
 * and the task's completed callback opens the file. The progress bar is visible only while a
 * download is running.
 */
package com.belnetia.question_jszg.update.fragment;

import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import butterknife.BindView;

import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadListener;
import com.liulishuo.filedownloader.FileDownloader;
import com.belnetia.question_jszg.R;
import com.belnetia.question_jszg.base.BaseFragment;
import com.belnetia.question_jszg.utils.StringUtils;
import com.ycbjie.webviewlib.widget.FileReaderView;

import java.io.File;

public class CourseHandoutFragment extends BaseFragment {

    @BindView(R.id.documentReaderView)
    FileReaderView mDocumentReaderView;
    @BindView(R.id.handout_proBar)
    ProgressBar progressBar;
    @BindView(R.id.ll_empty)
    LinearLayout ll_empty;
    /**
     * Remote path of the handout; its last segment also names the local copy.
     */
    private String filePath;


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_course_handout;
    }

    /**
     * The path is stored under "FILE_PATH" so that initView can read it back, including after the
     * system recreates the fragment.
     */
    public static CourseHandoutFragment newInstance(String filePath) {
        Bundle bundle = new Bundle();
        bundle.putString("FILE_PATH", filePath);
        CourseHandoutFragment fragment = new CourseHandoutFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initView() {

        Bundle bundle = getArguments();
        // Requires arguments set by newInstance; getArguments returns null for a fragment built
        // any other way.
        filePath = bundle.getString("FILE_PATH");
        reFreshData();

    }

    /**
     * Three cases: a blank path shows ll_empty, an existing local copy is shown at once, and
     * anything else starts a download with the progress bar visible.
     */
    public void reFreshData() {
        if (StringUtils.isNull(filePath)) {
            ll_empty.setVisibility(View.VISIBLE);
            progressBar.setVisibility(View.GONE);
            return;
        }
        ll_empty.setVisibility(View.GONE);
        // A file with the same name from an earlier download is reused without being fetched
        // again.
        if (getLocalFile().exists()) {
            mDocumentReaderView.show(getLocalFile().getPath());
        } else {
            progressBar.setVisibility(View.VISIBLE);
            startDownload(filePath);
        }
    }

    private File getLocalFile() {
        // Takes the text after the last slash, so "docs/unit1.pdf" gives "unit1.pdf"; with no
        // slash, lastIndexOf returns -1, and the +1 makes the whole string the name.
        String fileName = filePath.substring(filePath.lastIndexOf("/") + 1);
        // The directory comes from getExternalStoragePublicDirectory with "shikeweilai" as its
        // type, so the copy sits in shared external storage.
        File file = new File(Environment.getExternalStoragePublicDirectory("shikeweilai"), fileName);
        return file;
    }

    /**
     * The parameter receives filePath, the URL handed to FileDownloader.
     */
    private void startDownload(String kpiccId) {
        // Clears every task record FileDownloader keeps, not just this one, before the new task is
        // created.
        FileDownloader.getImpl().clearAllTaskData();
        FileDownloader.getImpl().create(kpiccId)
                .setPath(getLocalFile().getPath())
                .setForceReDownload(false)
                .setListener(new FileDownloadListener() {
                    @Override
                    protected void pending(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                        Log.i("_TAG", "pending_" + soFarBytes);
                    }

                    @Override
                    protected void connected(BaseDownloadTask task, String etag, boolean isContinue, int soFarBytes, int totalBytes) {
                        Log.i("_TAG", "pending_" + soFarBytes);
                    }

                    @Override
                    protected void progress(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                        Log.i("_TAG", "progress_" + soFarBytes);
                    }

                    @Override
                    protected void blockComplete(BaseDownloadTask task) {
                        Log.i("_TAG", "blockComplete_" + task);
                    }

                    @Override
                    protected void retry(BaseDownloadTask task, Throwable ex, int retryingTimes, int soFarBytes) {
                        Log.i("_TAG", "retry_" + soFarBytes);
                    }

                    @Override
                    protected void completed(BaseDownloadTask task) {
                        Log.i("_TAG", "completed_" + task.getFilename());
                        // Shows the same local path the task was told to write to, then hides the
                        // bar.
                        mDocumentReaderView.show(getLocalFile().getPath());
                        progressBar.setVisibility(View.GONE);
                    }

                    @Override
                    protected void paused(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                        Log.i("_TAG", "paused_" + soFarBytes);
                        progressBar.setVisibility(View.GONE);
                    }

                    @Override
                    protected void error(BaseDownloadTask task, Throwable e) {
                        Log.i("_TAG", "error_" + e.toString());
                        progressBar.setVisibility(View.GONE);
                    }

                    @Override
                    protected void warn(BaseDownloadTask task) {
                        Log.i("_TAG", "warn_" + task);
                        progressBar.setVisibility(View.GONE);
                    }
                }).start();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The binding's unbind sets this field to null, so the check guards against the binding
        // having been cleared first.
        if (mDocumentReaderView != null)
            mDocumentReaderView.stop();
    }

}
