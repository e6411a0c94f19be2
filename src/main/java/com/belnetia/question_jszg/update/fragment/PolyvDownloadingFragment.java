/*
 * Shows the download tasks that are not yet complete, read from the Polyv download database, in a
 * list backed by PolyvDownloadingListViewAdapter, which shares the downloadInfos list.
 * onActivityCreated calls initView, which wires the controls: start or pause all, edit mode with
 * per-row and select-all checkboxes, and deleting checked tasks after a confirmation dialog. When
 * the adapter reports a finished download, the task is handed to the hosting DownloadActivity's
 * downloaded fragment. addTask and setEditStatus use fields that initView sets, so they only work
 * after the activity has been created.
 */
package com.belnetia.question_jszg.update.fragment;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import com.easefun.polyvsdk.player.bean.PolyvDownloadInfo;
import com.easefun.polyvsdk.player.database.PolyvDownloadSQLiteHelper;
import com.belnetia.question_jszg.R;
import com.belnetia.question_jszg.update.adapter.PolyvDownloadingListViewAdapter;
import com.belnetia.question_jszg.update.ui.DownloadActivity;
import com.belnetia.question_jszg.utils.FileUtils;
import com.belnetia.question_jszg.utils.ResUtils;
import com.belnetia.question_jszg.utils.Tools;

import java.util.ArrayList;
import java.util.List;

/**
 * 下载中的fragment
 */
public class PolyvDownloadingFragment extends Fragment {

    private ListView lv_download;
    private List<PolyvDownloadInfo> downloadInfos;
    private PolyvDownloadingListViewAdapter downloadAdapter;
    private TextView tv_downloadall;
    private TextView tv_downloaddel;
    private View view;
    private RelativeLayout ll_edit;
    private CheckBox checkBoxAll;
    /**
     * Set through setEditStatus; row checkbox changes only affect selection while this is true.
     */
    public boolean isEdit=false;
    /**
     * Sum of getPercent over every stored task, finished or not, built up in getTask and shown by
     * getCacheUse.
     */
    private long cachetotal;
    private TextView cacheUse;
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The inflated view is kept in the field and returned again when the view is recreated, so
        // the layout is inflated only once per fragment instance.
        if (view==null){
            view =inflater.inflate(R.layout.polyv_fragment_downloading,null);
        }
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initView();
    }

    private void initView() {

        lv_download= (ListView) view.findViewById(R.id.lv_download);
        ll_edit = (RelativeLayout) view.findViewById(R.id.ll_edit);
        tv_downloaddel = (TextView) view.findViewById(R.id.tv_download_del_start);
        checkBoxAll = (CheckBox) view.findViewById(R.id.cb_download_del_select_all);
        cacheUse=view.findViewById(R.id.use_cache_total);
        downloadInfos=new ArrayList<>();
        cachetotal=0;
        // The running total is reset just above because getTask adds to it while filtering the
        // stored tasks.
        downloadInfos.addAll(getTask(PolyvDownloadSQLiteHelper.getInstance(getContext()).getAll()));
        // The adapter receives the same list object, so later changes to downloadInfos show up
        // after notifyDataSetChanged.
        downloadAdapter = new PolyvDownloadingListViewAdapter(downloadInfos,getContext(),lv_download);
        downloadAdapter.setDownloadSuccessListener(new PolyvDownloadingListViewAdapter.DownloadSuccessListener() {
            @Override
            public void onDownloadSuccess(PolyvDownloadInfo downloadInfo) {
                ((DownloadActivity)getActivity()).getDownloadedFragment().addTask(downloadInfo);//将完全下载的任务交给下载后的fragment显示
            }
        });
        //给ListView添加适配器
        lv_download.setAdapter(downloadAdapter);
        lv_download.setEmptyView(view.findViewById(R.id.ll_empty));

        //绑定切换是否全部暂停或开始
        tv_downloadall = (TextView) view.findViewById(R.id.tv_downloadall);
        tv_downloadall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The selected state doubles as the toggle: unselected means the next tap starts
                // every task and switches the label to pause all, and the reverse.
                if(!tv_downloadall.isSelected()){//是否暂停
                    downloadAdapter.downloadAll();
                    tv_downloadall.setSelected(true);
                    tv_downloadall.setText("暂停全部");
                }else{
                    downloadAdapter.pauseAll();
                    tv_downloadall.setSelected(false);
                    tv_downloadall.setText("下载全部");
                }
            }
        });
        checkBoxAll.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // With an empty list, the box is forced back to unchecked; that second change
                // calls this listener once more with false, which changes nothing, so it stops
                // there.
                if(downloadInfos.size()>0){
                    checkAll(isChecked);
                }else{
                    checkBoxAll.setChecked(false);
                }
            }
        });
        lv_download.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Only a click whose view carries the row checkbox id, made in edit mode, updates
                // the selection.
                if(view.getId()==R.id.polyv_down_cb){
                    if(isEdit){
                        checkAbleDel(position,((CheckBox)view).isChecked());
                    }

                }
            }
        });
        downloadAdapter.setBoxChangeListener(new PolyvDownloadingListViewAdapter.onCheckBoxChangeListener() {
            @Override
            public void onCheckBoxChange(boolean isChecked, int position) {
                if(isEdit){
                    checkAbleDel(position,isChecked);
                }
            }
        });
        tv_downloaddel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(downloadInfos.size()==0)return;//没数据就退出
                final AlertDialog dialog=new AlertDialog.Builder(getContext())
                        .setMessage("是否要删除下载中的任务?")
                        .setPositiveButton("确认", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // The loop walks from the last index down, so if deleteTask
                                // removes entry i from the shared list, the indices still to visit
                                // keep their positions.
                                for(int i = downloadInfos.size() - 1 ;i >= 0 ;i --){
                                    if(downloadInfos.get(i).isChecked()){
                                        downloadAdapter.deleteTask(i);
                                    }
                                }
                            }
                        }).setNegativeButton("取消",null).create();
                dialog.show();
                // The dialog buttons only exist once show() has run, so their colors are set after
                // it.
                dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(ResUtils.getColor(R.color.black));//调色
                dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(ResUtils.getColor(R.color.black));
            }
        });
        getCacheUse();
    }

    public void addTask(PolyvDownloadInfo info){
        downloadInfos.add(info);//添加一个下载任务
        downloadAdapter.notifyDataSetChanged();
    }
    /**
     * Keeps the tasks whose integer progress, percent*100/total, is not 100. For example, 50 of
     * 200 gives 25 and is kept, and 200 of 200 gives 100 and is dropped. A task whose total is 0
     * counts as progress 0 and is kept.
     */
    private List<PolyvDownloadInfo> getTask(List<PolyvDownloadInfo> tasks){
        List<PolyvDownloadInfo> unfinishedTasks=null;
        if(tasks==null){
            return null;
        }
        unfinishedTasks=new ArrayList<>();
        for(PolyvDownloadInfo task:tasks){
            int progress = 0;
            long total = task.getPercent();
            long max = task.getTotal();
            // Every task is added to the cache total before the finished check, so completed
            // downloads count toward the space shown.
            cachetotal=cachetotal+total;
            if (max != 0)
                progress = (int) (total * 100 / max);
            if (progress != 100)
                unfinishedTasks.add(task);
        }
        return unfinishedTasks;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Detaches the callback so the adapter cannot reach into the activity's downloaded
        // fragment after this fragment is gone.
        downloadAdapter.setDownloadSuccessListener(null);
    }

    /**
     *  判断是否选择了需要删除的
     */
    private void checkAbleDel(int position,boolean isChecked) {
        // Records the new state for the given position, then scans all rows. The delete button
        // stays enabled while at least one row is checked: with three rows where only row 1 is
        // checked, unchecking row 1 disables it.
        boolean isAble=false;
        for (int i = 0; i < downloadInfos.size(); i++) {
            if (i == position)
                downloadInfos.get(i).setChecked(isChecked);
            if (downloadInfos.get(i).isChecked())
                isAble=true;
        }
        tv_downloaddel.setEnabled(isAble);
    }

    /**
     * 全选，反选
     * @param check
     */
    private void checkAll(boolean check){
        for (PolyvDownloadInfo downloadInfo : downloadInfos) {
            downloadInfo.setChecked(check);
        }
        downloadAdapter.notifyDataSetChanged();
        // Every row now has the same state, so the delete button is enabled exactly when the rows
        // were checked.
        tv_downloaddel.setEnabled(check);
    }
    //设置编辑模式状态
    public void setEditStatus(boolean isEdit){
        // Each switch clears all selections and pushes the edit flag into every row, so the
        // adapter can show or hide row checkboxes on redraw.
        this.isEdit = isEdit;
        ll_edit.setVisibility(this.isEdit?View.VISIBLE:View.GONE);
        for (PolyvDownloadInfo downloadInfo : downloadInfos) {//设置所有的为不选中模式也设置是否编辑模式
            downloadInfo.setChecked(false);
            downloadInfo.setEdit(isEdit);
        }
        downloadAdapter.notifyDataSetChanged();
    }
    public void getCacheUse(){
        // Uses cachetotal only as last computed by getTask; calling this again does not recount
        // the stored tasks.
        String memory = Tools.getAvailableExternalMemorySize(getContext());
        String totals = FileUtils.formatSize(cachetotal);
        cacheUse.setText(String.format("已占内存%s,剩余空间%s",totals,memory));
    }
}
