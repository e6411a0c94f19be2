/*
 * Fetches the user's study-material groups from the server and shows them in one list, with groups
 * as item type 0 and their resources as item type 1. Each resource is marked as downloaded when
 * its file already exists under the shared external folder. Tapping a group's download button
 * queues its missing resources, and tapping a resource either opens its local file in
 * LearnSeeActivity or queues its download. Downloads run through FileDownloader with the shared
 * listener queueTarget. Its completion handler updates the flags held in itemEntities and merges
 * the finished resource into shared preferences under the phone number plus "_learn_down", the key
 * LearnFragment reads. The host must be a MyLearnActivity, because permission requests and refresh
 * calls are cast to it.
 */
package com.belnetia.question_jszg.update.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.google.gson.Gson;
import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadListener;
import com.liulishuo.filedownloader.FileDownloader;
import com.lzy.okgo.OkGo;
import com.belnetia.question_jszg.R;
import com.belnetia.question_jszg.base.BaseFragment;
import com.belnetia.question_jszg.net.JsonDataCallBack;
import com.belnetia.question_jszg.update.adapter.LearnListAdapter;
import com.belnetia.question_jszg.update.entity.LearnDownEntity;
import com.belnetia.question_jszg.update.ui.LearnSeeActivity;
import com.belnetia.question_jszg.update.ui.MyLearnActivity;
import com.belnetia.question_jszg.utils.Tools;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 学习资料下载列表界面
 */
public class LearnDownFragment extends BaseFragment {
    @BindView(R.id.rv_learn)
    RecyclerView recyclerView;
    private LearnListAdapter learnListAdapter;
    /**
     * Backing list handed to the adapter. Every change to it is followed by notifyDataSetChanged
     * so the rows match.
     */
    private List<MultiItemEntity> itemEntities;
    /**
     * Single instance kept by getInstance, so the list and its flags persist for as long as this
     * object lives.
     */
    private static LearnDownFragment learnDownFragment;
    /**
     * Page number sent with each list request, which asks for 10 items per page.
     */
    private int page = 1;
    public static LearnDownFragment getInstance(){
        if (learnDownFragment==null){
            learnDownFragment = new LearnDownFragment();
        }
      return learnDownFragment;
    }
    @Override protected int getLayoutId() {
        return R.layout.fragment_learn_down;
    }
    /**
     * initAdapter must run first, because the response callback appends into itemEntities and
     * notifies the adapter that initAdapter creates.
     */
    @Override protected void initView() {
        initAdapter();
        getResourceList();
    }

    private void getResourceList(){
        // The request is tagged with the class's simple name, which lets OkGo calls be cancelled
        // by that tag; an error response is ignored.
        OkGo.<String>post("https://api.learn-app.example/mv1/user/resources")
                .tag(this.getClass().getSimpleName())
                .params("page",page)
                .params("limit",10)
                .execute(new JsonDataCallBack(getActivity()) {
                    @Override public void onDataSuccess(String data) {
                        LearnDownEntity learnDownEntity = new Gson().fromJson(data,LearnDownEntity.class);
                        // If any level of the response is null, nothing is added and the empty
                        // view stays visible.
                        if (learnDownEntity!=null && learnDownEntity.getData()!=null && learnDownEntity.getData().getList()!=null ){
                            for (LearnDownEntity.DataBean.ListBean listBean : learnDownEntity.getData().getList()) {
                                 // completeAll starts true and turns false as soon as any resource
                                 // lacks its file. For example, a group of 3 resources with only 2
                                 // files on disk ends up false.
                                 listBean.setCompleteAll(true);//判断全部完成，全部完成下载显示为完成样式。未完成全部为去下载样式
                                 if (listBean.getResources()!=null){
                                     //这里显示子布局
                                     for (LearnDownEntity.DataBean.ListBean.ResourcesBean resourcesBean : listBean.getResources()) {
                                         // Group fields are copied onto each resource because
                                         // getLocalFile, saveSpLocal and refreshData work from the
                                         // resource alone.
                                         resourcesBean.setItemType(1);
                                         resourcesBean.setSourceId(listBean.getSource_id());
                                         resourcesBean.setTitle(listBean.getName());
                                         resourcesBean.setSource_type(listBean.getSource_type());
                                         resourcesBean.setDownComplete(getLocalFile(resourcesBean).exists());
                                         if (!getLocalFile(resourcesBean).exists()){
                                             listBean.setCompleteAll(false);
                                         }
                                     }
                                 }
                                 // The group is tagged as type 0 only after its children are
                                 // prepared, and only the group itself is appended here.
                                 listBean.setItemType(0);
                                 itemEntities.add(listBean);
                            }
                            learnListAdapter.notifyDataSetChanged();
                        }
                    }
                    @Override public void onDataError(String body) {
                    }
                });
    }
    private void initAdapter() {
        itemEntities = new ArrayList<>();
        learnListAdapter = new LearnListAdapter(itemEntities);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(learnListAdapter);
        // The view is inflated without a parent and given to the adapter, which shows it while
        // itemEntities is empty.
        View view = getLayoutInflater().inflate(R.layout.new_default_layout,null);
        ImageView iv_default_img = view.findViewById(R.id.iv_default_img);
        TextView tv_default_tips_1 = view.findViewById(R.id.tv_default_tips_1);
        TextView tv_default_tips_2 = view.findViewById(R.id.tv_default_tips_2);
        iv_default_img.setImageResource(R.mipmap.ic_empty_learn);
        tv_default_tips_1.setText("暂无学习资料");
        tv_default_tips_2.setText("您还没有相关学习资料，去首页选课看看~");
        learnListAdapter.setEmptyView(view);
        learnListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // iv_btn sits on a group row, so the item is cast to ListBean; only resources not
                // yet flagged complete are queued.
                if (view.getId()==R.id.iv_btn){
//                  1  下载一组，下载文件以sourceId和resourceId命名
                    LearnDownEntity.DataBean.ListBean item = (LearnDownEntity.DataBean.ListBean) adapter.getItem(position);
                    if (item!=null && item.getResources()!=null){
                        for (LearnDownEntity.DataBean.ListBean.ResourcesBean downingBean : item.getResources()) {
                            if (!downingBean.isDownComplete()){
                                addDownloadQueue(downingBean);
                            }
                        }
                    }
                }
                // tv_btn_seek sits on a resource row. Both the flag and the file are checked, so a
                // file deleted since the last refresh leads to a new download instead of opening a
                // missing path.
                if (view.getId()==R.id.tv_btn_seek){//   2  查看阅读资料，文件路径传到查看的界面
                    //如果学习资料为未下载完成，则先转下载
                    LearnDownEntity.DataBean.ListBean.ResourcesBean item = (LearnDownEntity.DataBean.ListBean.ResourcesBean) adapter.getItem(position);
                    if (item.isDownComplete() && getLocalFile(item).exists()){
                        Intent intent = new Intent(getActivity(), LearnSeeActivity.class);
                        intent.putExtra("FILE_PATH",getLocalFile(item).getPath());
                        startActivity(intent);
                    }else{
                        addDownloadQueue(item);
                    }
                }
            }
        });
    }

    /**
     * Builds the file as sourceId_id plus the URL's extension in a public external directory. For
     * example, sourceId "12", id "34" and a file_url ending "doc.pdf" give "12_34.pdf".
     * LearnFragment uses the same scheme to find these files.
     */
    private File getLocalFile(LearnDownEntity.DataBean.ListBean.ResourcesBean resourcesBean) {
        String path = resourcesBean.getSourceId()+"_"+resourcesBean.getId()+resourcesBean.getFile_url().substring(resourcesBean.getFile_url().lastIndexOf("."));
        File destFile = new File(Environment.getExternalStoragePublicDirectory("shikeweilai"), path);
        return destFile;
    }

    /**
     * 添加任务下载
     */
    public void addDownloadQueue(LearnDownEntity.DataBean.ListBean.ResourcesBean resourcesBean) {
        //对权限的获取
        ((MyLearnActivity)getActivity()).requestPermission(permissions -> {
                // Runs only after MyLearnActivity obtains both storage permissions. Each task
                // writes to the getLocalFile path and carries the resource as its tag so completed
                // can recover it. It asks for no progress callbacks, downloads again even if a
                // file exists, and is enqueued rather than started on its own.
                FileDownloader.getImpl()
                        .create(resourcesBean.getFile_url())
                        .setCallbackProgressTimes(0)
                        .setListener(queueTarget)
                        .setPath(getLocalFile(resourcesBean).getPath())
                        .setTag(resourcesBean)
                        .setForceReDownload(true)
                        .asInQueueTask()
                        .enqueue();
                // Starts the queued tasks attached to queueTarget; true makes them run serially,
                // one after another.
                FileDownloader.getImpl().start(queueTarget,true);
        }, "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE");
    }
    /**
     * Only completed does any work; paused, failed or retried downloads leave every flag
     * unchanged.
     */
    final FileDownloadListener queueTarget = new FileDownloadListener() {
        @Override protected void pending(BaseDownloadTask task, int soFarBytes, int totalBytes) {}
        @Override protected void progress(BaseDownloadTask task, int soFarBytes, int totalBytes) {}
        @Override protected void blockComplete(BaseDownloadTask task) {}
        @Override protected void completed(BaseDownloadTask task) {
            Log.i("_TAG", "completed_"+task.getFilename());
            LearnDownEntity.DataBean.ListBean.ResourcesBean resourcesBean = (LearnDownEntity.DataBean.ListBean.ResourcesBean) task.getTag();
            refreshData(resourcesBean);
        }
        @Override protected void paused(BaseDownloadTask task, int soFarBytes, int totalBytes) {}
        @Override protected void error(BaseDownloadTask task, Throwable e) {}
        @Override protected void warn(BaseDownloadTask task) {}
        @Override protected void connected(BaseDownloadTask task, String etag, boolean isContinue, int soFarBytes, int totalBytes) {}
        @Override protected void retry(final BaseDownloadTask task, final Throwable ex, final int retryingTimes, final int soFarBytes) { }
    };

    /**
     * 下载完成后刷新界面数据
     * @param resourcesBean
     */
    private void refreshData(LearnDownEntity.DataBean.ListBean.ResourcesBean resourcesBean){
        // Marks the finished resource complete inside its group, stores it through saveSpLocal,
        // and recomputes the group's completeAll from its children's flags. Groups are matched by
        // sourceId and resources by id. A null tag does nothing.
        if (resourcesBean!=null){
            for (MultiItemEntity itemEntity : itemEntities) {
                if (itemEntity.getItemType()==0){
                    LearnDownEntity.DataBean.ListBean listBean = (LearnDownEntity.DataBean.ListBean) itemEntity;
                    if (resourcesBean.getSourceId().equals(listBean.getSource_id())){
                        listBean.setCompleteAll(true);
                    }
                    if (listBean.getSource_id().equals(resourcesBean.getSourceId())){
                        for (LearnDownEntity.DataBean.ListBean.ResourcesBean resources : listBean.getResources()) {
                            if (resources.getId().equals(resourcesBean.getId())){
                                resources.setDownComplete(true);
                                saveSpLocal(resourcesBean);//本地存储下载完成项，供我的下载界面使用
                            }
                            // completeAll becomes false if any resource in the group is still not
                            // flagged complete, so the group shows as done only when all of them
                            // are.
                            if (!resources.isDownComplete()){
                                listBean.setCompleteAll(false);
                            }
                        }
                    }
                }
            }
            // The adapter refresh is posted to the UI thread, and skipped when the fragment has no
            // activity.
            Activity activity = getActivity();
            if (activity!=null) activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    learnListAdapter.notifyDataSetChanged();
                }
            });
        }

    }

    /**
     * Merges one finished resource into the saved record. With no saved list, a new list is
     * created holding one group with this resource. Otherwise the resource is added to the group
     * with the same sourceId unless a resource with the same id is already there, and a group is
     * appended when none matches. The result is saved back as JSON.
     */
    private void saveSpLocal(LearnDownEntity.DataBean.ListBean.ResourcesBean resourcesBean){
        String sp_json = Tools.SPUtilsGet(Tools.userBean.getPhone()+"_learn_down");
        LearnDownEntity.DataBean dataBean = null;
        if (sp_json!=null){
            dataBean = new Gson().fromJson(sp_json, LearnDownEntity.DataBean.class);
        }
        if (dataBean==null){
            dataBean = new LearnDownEntity.DataBean();
        }
        if (dataBean.getList()==null){
            List<LearnDownEntity.DataBean.ListBean> listBeanList = new ArrayList<>();
            LearnDownEntity.DataBean.ListBean listBean = new LearnDownEntity.DataBean.ListBean();
            listBean.setName(resourcesBean.getTitle());
            listBean.setSource_id(resourcesBean.getSourceId());
            listBean.setSource_type(resourcesBean.getSource_type());
            List<LearnDownEntity.DataBean.ListBean.ResourcesBean> resources = new ArrayList<>();
            resources.add(resourcesBean);
            listBean.setResources(resources);
            listBeanList.add(listBean);
            dataBean.setList(listBeanList);
        }else {
            boolean groupCached = false;
            for (LearnDownEntity.DataBean.ListBean listBean : dataBean.getList()) {
                if (listBean.getSource_id().equals(resourcesBean.getSourceId())){//检查该组是否有缓存下来
                    if (listBean.getResources()==null){
                        listBean.setResources(new ArrayList<LearnDownEntity.DataBean.ListBean.ResourcesBean>());
                    }
                    boolean resourceCached = false;
                    for (LearnDownEntity.DataBean.ListBean.ResourcesBean resourcesBean1 : listBean.getResources()) {
                        if (resourcesBean1.getId().equals(resourcesBean.getId())){//检查该资料是否有缓存下来
                            resourceCached = true;
                        }
                    }
                    if (!resourceCached){
                        listBean.getResources().add(resourcesBean);
                    }
                    groupCached = true;
                }
            }
            if (!groupCached){
                LearnDownEntity.DataBean.ListBean listBean = new LearnDownEntity.DataBean.ListBean();
                listBean.setName(resourcesBean.getTitle());
                listBean.setSource_id(resourcesBean.getSourceId());
                listBean.setSource_type(resourcesBean.getSource_type());
                List<LearnDownEntity.DataBean.ListBean.ResourcesBean> resources = new ArrayList<>();
                resources.add(resourcesBean);
                listBean.setResources(resources);
                dataBean.getList().add(listBean);
            }
        }
        Tools.SPUtilsSave(Tools.userBean.getPhone()+"_learn_down",new Gson().toJson(dataBean));
        Activity activity = getActivity();
        // Lets the host refresh the downloaded-materials view after the record changes.
        if (activity!=null) ((MyLearnActivity)activity).refreshDataDown();
    }

    /**
     * 按本地文件是否存在刷新下载状态
     */
    public void refreshData(){
        // Re-derives every group's completeAll and each resource's downComplete from the files on
        // disk. It returns early before an instance or adapter data exists.
        if (learnDownFragment==null)return;
        if (learnListAdapter==null || learnListAdapter.getData()==null)return;
        for (MultiItemEntity multiItemEntity :learnListAdapter.getData()) {
            if (multiItemEntity.getItemType()==0){
                LearnDownEntity.DataBean.ListBean listBean = (LearnDownEntity.DataBean.ListBean) multiItemEntity;
                listBean.setCompleteAll(true);
                if (listBean.getResources()!=null){
                    //这里显示子布局
                    for (LearnDownEntity.DataBean.ListBean.ResourcesBean resourcesBean : listBean.getResources()) {
                        resourcesBean.setDownComplete(getLocalFile(resourcesBean).exists());
                        if (!getLocalFile(resourcesBean).exists()){
                            listBean.setCompleteAll(false);
                        }
                    }
                }
            }
        }
        learnListAdapter.notifyDataSetChanged();
    }

}
