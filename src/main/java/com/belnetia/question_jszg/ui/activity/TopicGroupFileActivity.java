/*
 * Shows one topic group's downloadable files and queues their downloads through OkDownload. A
 * caller opens it with startActivity, which puts the group bean in the intent. initView reads the
 * bean back, points the shared OkDownload folder at an app-specific external directory, sets the
 * download pool size, drops restored tasks whose files are gone, and then builds the list. Tapping
 * an item calls downloadData, which asks for storage permissions before queuing the request and
 * refreshing the adapter; onDestroy calls the adapter's unRegister.
 */
package com.belnetia.question_jszg.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.db.DownloadManager;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okserver.OkDownload;
import com.lzy.okserver.download.DownloadTask;
import com.belnetia.question_jszg.R;
import com.belnetia.question_jszg.base.BaseActivity;
import com.belnetia.question_jszg.bean.PDFFileDataBean;
import com.belnetia.question_jszg.bean.TopicGroupDetailBean;
import com.belnetia.question_jszg.ui.adapter.QuestionGroupFileDownloadAdapter;
import com.belnetia.question_jszg.ui.custom_view.TitleBar;
import com.belnetia.question_jszg.utils.LogDownloadListener;
import com.belnetia.question_jszg.utils.RecyclerViewUtils;
import com.belnetia.question_jszg.utils.Tools;

import java.io.File;
import java.util.List;

public class TopicGroupFileActivity extends BaseActivity {

    @BindView(R.id.tb_topic_group_file_title_bar)
    TitleBar mTitleBar;

    @BindView(R.id.tv_topic_group_file_title)
    TextView tvTitle;

    @BindView(R.id.rv_topic_group_file_list)
    RecyclerView rvFileList;

    private QuestionGroupFileDownloadAdapter mFileAdapter;

    /**
     * Intent extra key; startActivity writes the group bean under it and initView reads it back
     * with getSerializableExtra.
     */
    private static final String GROUP_DATA = "group_data";

    private TopicGroupDetailBean.DataBean mGroupData;

    /**
     * The bean travels as a Serializable extra, so initView gets back a deserialized copy of it.
     */
    public static void startActivity(Context ctx, TopicGroupDetailBean.DataBean data) {
        Intent intent = new Intent(ctx, TopicGroupFileActivity.class);
        intent.putExtra(GROUP_DATA, data);
        ctx.startActivity(intent);
    }

    @Override
    public int getLayoutResID() {
        return R.layout.activity_topic_group_file;
    }

    @Override
    public void initView() {
        setTitleInfo(mTitleBar, "邀请好友领资料");
        // Without this extra the cast yields null and the next line throws, so callers should open
        // the screen through startActivity.
        mGroupData = (TopicGroupDetailBean.DataBean) getIntent().getSerializableExtra(GROUP_DATA);
        tvTitle.setText(mGroupData.getName());
        // The folder is set on the OkDownload singleton, so it applies to every task started after
        // this, not only to tasks from this screen.
        OkDownload.getInstance().setFolder(getExternalFilesDir(Environment.DIRECTORY_MOVIES).getAbsolutePath() + "/skwl_question_bank_data/");
        // Sets the core size of the shared download pool to three threads.
        OkDownload.getInstance().getThreadPool().setCorePoolSize(3);
        // Runs before initAdapter so stale task records are already removed when the list is
        // built.
        initDownData();
        initAdapter();
    }

    /**
     * 初始化适配器
     */
    private void initAdapter() {
        mFileAdapter = new QuestionGroupFileDownloadAdapter(mGroupData.getFile_list());
        mFileAdapter.setListener(bean -> downloadData(bean));
        new RecyclerViewUtils().initView(rvFileList, mFileAdapter)
                .setLayoutManager(new LinearLayoutManager(mContext))
                .setEmptyViewTipTxt("-暂无数据-")
                .closeItemAnimator()
                .setAdapter();
    }

    /**
     * 判断下载的数据是否被删除了
     */
    private void initDownData() {
        // restore turns every saved progress record into a DownloadTask. For each task whose file
        // no longer exists on disk, the task is removed with the flag set to true, and the
        // preference keyed by that file path is reset to an empty string.
        List<DownloadTask> list = OkDownload.restore(DownloadManager.getInstance().getAll());
        for (int i = 0; i < list.size(); i++) {
            DownloadTask downloadTask = list.get(i);
            File file = new File(downloadTask.progress.filePath);
            if (!file.exists()) {
                downloadTask.remove(true);
                Tools.SPUtilsSave(downloadTask.progress.filePath, "");
            }
        }
    }

    /**
     * 下载文件
     *
     * @param bean
     */
    public void downloadData(PDFFileDataBean bean) {
        requestPermission(permissions -> {
            // The bean's name is used both as the task tag and as the saved file name, and the
            // bean itself is stored as the task's extra1.
            GetRequest<File> request = OkGo.get(bean.getUrl());
            OkDownload.request(bean.getName(), request)
                    .fileName(bean.getName())
                    .extra1(bean)
                    .save()
                    .register(new LogDownloadListener())
                    .start();
            // This runs inside the permission callback, right after start, so the list refresh
            // happens together with queuing the download.
            mFileAdapter.updateData();
        }, android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The adapter is only created in initView, so it can still be null here.
        if (null != mFileAdapter)
            mFileAdapter.unRegister();
    }
}
