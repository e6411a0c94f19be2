/*
 * Shows the user's downloadable study materials one page at a time and starts downloads of them.
 * initView first points OkDownload at a folder in the app's external files, drops stored tasks
 * whose files are gone, then builds the adapter and list and loads page 1. getMyData fetches a
 * page and either appends it or shows an empty view. curPage holds the last page the server
 * confirmed, and the next load-more request uses it. A tap on an item goes through downloadData,
 * which asks for storage permission before starting the task.
 */
package com.belnetia.question_jszg.ui.activity;

import android.Manifest;
import android.os.Environment;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.db.DownloadManager;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okserver.OkDownload;
import com.lzy.okserver.download.DownloadTask;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.belnetia.question_jszg.R;
import com.belnetia.question_jszg.base.BaseActivity;
import com.belnetia.question_jszg.bean.MyDataBean;
import com.belnetia.question_jszg.bean.PDFFileDataBean;
import com.belnetia.question_jszg.net.JsonDataCallBack;
import com.belnetia.question_jszg.ui.adapter.MyDataAdapter;
import com.belnetia.question_jszg.ui.custom_view.TitleBar;
import com.belnetia.question_jszg.utils.LogDownloadListener;
import com.belnetia.question_jszg.utils.LogUtils;
import com.belnetia.question_jszg.utils.MessageEvent;
import com.belnetia.question_jszg.utils.RecyclerViewUtils;
import com.belnetia.question_jszg.utils.Tools;

import java.io.File;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 类说明：我的资料
 */
public class MyDataActivity extends BaseActivity {
    @BindView(R.id.tb_my_data_title_bar)
    TitleBar mTitleBar;
    @BindView(R.id.srl_my_data_refresh_layout)
    SmartRefreshLayout mSmartRefreshLayout;
    @BindView(R.id.rv_my_data_list)
    RecyclerView rvCollectList;

    /**
     * Last page number the server reported in a successful response, starting at 1; load more asks
     * for curPage + 1.
     */
    private int curPage = 1;
    private MyDataAdapter mAdapter;
    private RecyclerViewUtils mRecyclerViewUtils;

    @Override
    public int getLayoutResID() {
        return R.layout.activity_my_data;
    }

    @Override
    public void initView() {
        setTitleInfo(mTitleBar, "我的资料");
        //初始化下载
        OkDownload.getInstance().setFolder(getExternalFilesDir(Environment.DIRECTORY_MOVIES).getAbsolutePath() + "/skwl_question_bank_data/");
        // Lets the download pool keep three threads, so three downloads can run at the same time.
        OkDownload.getInstance().getThreadPool().setCorePoolSize(3);
        // Runs before the adapter exists, so stored tasks whose files were deleted are dropped
        // before any row can show them.
        initDownData();
        mAdapter = new MyDataAdapter();
        //点击下载事件
        mAdapter.setListener(item -> downloadData(item));
        mRecyclerViewUtils = new RecyclerViewUtils()
                .initView(rvCollectList, mAdapter, mSmartRefreshLayout)
                .setLayoutManager(new LinearLayoutManager(mContext))
                .setAdapter();
        //刷新监听,上拉加载更多
        mSmartRefreshLayout.setOnRefreshListener(refreshLayout -> {
            // A pull-to-refresh always asks for page 1 and passes isRefresh true, which resets the
            // footer and load-more state in getMyData.
            getMyData(1, true);
        });
        mSmartRefreshLayout.setOnLoadMoreListener(refreshLayout -> {
            getMyData(curPage + 1, false);
        });
        getMyData(curPage, true);
    }

    /**
     * 检测下载数据是否存在，不存在则移除
     */
    private void initDownData() {
        // Rebuilds tasks from every download record in OkDownload's database, which includes the
        // ones save() writes in downloadData.
        List<DownloadTask> tasks = OkDownload.restore(DownloadManager.getInstance().getAll());
        for (int i = 0; i < tasks.size(); i++) {
            DownloadTask task = tasks.get(i);
            File file = new File(task.progress.filePath);
            if(!file.exists()){
                // The saved preference entry keyed by this file path is also set to an empty
                // string, so nothing still marks the file as present.
                task.remove(true);
                Tools.SPUtilsSave(task.progress.filePath,"");
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null check covers an activity destroyed before initView created the adapter.
        if (mAdapter != null) mAdapter.unRegister();
    }

    /***
     * 申请权限后下载资料
     */
    public void downloadData(PDFFileDataBean item) {
        // The lambda runs only once requestPermission's callback fires, so nothing is queued while
        // storage permission is missing.
        requestPermission(s -> {
            GetRequest<File> request = OkGo.get(item.getUrl());
            // The item's name serves as the task tag and as the file name. extra1 keeps the whole
            // bean with the task, and save() stores the task record so initDownData can restore it
            // on a later launch.
            OkDownload.request(item.getName(), request).
                    fileName(item.getName()).extra1(item).save().
                    register(new LogDownloadListener()).start();
            // Redraws the rows so they show the newly started task.
            mAdapter.updateData();
        }, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    public void getMyData(int page, boolean isRefresh) {
        // Tags the request with the activity's class name, so calls from this screen can be found
        // by that tag.
        OkGo.<String>get("https://api.question-bank.example/mv1/default/my-source")
                .tag(mContext.getClass().getSimpleName())
                .params("page",page)
                .execute(new JsonDataCallBack(mContext) {
                    @Override
                    public void onDataSuccess(String data) {
                        try {
                            MyDataBean dataBean = new Gson().fromJson(data, MyDataBean.class);
                            // Ends the refresh or load-more spinner that matches isRefresh before
                            // the result is shown.
                            mRecyclerViewUtils.resetRefreshSatus(isRefresh);
                            if (isRefresh) {
                                mAdapter.removeAllFooterView();
                                // Load more is switched back on here because reaching the last
                                // page on an earlier pass turned it off.
                                mSmartRefreshLayout.setEnableLoadMore(true);
                            }
                            // A null bean, null data or empty list goes to the empty view. A null
                            // list throws inside the try and ends in resetErrorSatus.
                            if (dataBean != null && dataBean.getData() != null && dataBean.getData().getList().size()>0) {
                                mAdapter.addData(dataBean.getData().getList());
                                // The page number comes from the server's pagination rather than
                                // the page that was asked for. With pageCount 3, loading page 3
                                // sets curPage to 3, matches pageCount, shows the no-more footer
                                // and turns load more off.
                                curPage = dataBean.getData().getPagination().getPage();
                                //判断是否上拉加载最后一页,加载最后一页，显示footer,移除上拉加载功能
                                if (curPage == dataBean.getData().getPagination().getPageCount()) {
                                    mRecyclerViewUtils.showFooterViewNoMore();
                                    mSmartRefreshLayout.setEnableLoadMore(false);
                                }
                            } else {
                                mRecyclerViewUtils.showEmptyView(R.layout.view_my_data_default);
                                View view = mAdapter.getEmptyView();
                                view.findViewById(R.id.tv_my_data_go).setOnClickListener(v -> {
                                    // Posts a sticky MessageEvent(0), which EventBus keeps so a
                                    // subscriber that registers after this screen closes still
                                    // receives it. Then the activity finishes.
                                    EventBus.getDefault().postSticky(new MessageEvent(0));
                                    finish();
                                });
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            // Any exception while parsing or binding the page shows the same error
                            // state as a failed request.
                            mRecyclerViewUtils.resetErrorSatus(isRefresh);
                        }
                    }

                    @Override
                    public void onDataError(String msg) {
                        LogUtils.e(msg);
                        mRecyclerViewUtils.resetErrorSatus(isRefresh);
                    }
                });
    }
}
