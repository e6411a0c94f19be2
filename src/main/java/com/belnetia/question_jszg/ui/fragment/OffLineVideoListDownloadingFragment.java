/*
 * Lists course-video downloads that are not yet finished. The adapter fills and refreshes its rows
 * through updateData and reports back through the two OnClickSelectVideoListener methods. For a
 * row with no download task, onClickSelectVideoListener remembers the section in mSelectBean and
 * asks the presenter for the video's data. onDataCallBack then has the presenter start that
 * section's download and refreshes the rows. onDownComplete asks the finished list's shared
 * instance to reload. Manage mode works as in the finished list: row taps toggle selection, and
 * the bottom bar selects all or deletes.
 */
package com.belnetia.question_jszg.ui.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lzy.okserver.OkDownload;
import com.lzy.okserver.download.DownloadTask;
import com.belnetia.question_jszg.R;
import com.belnetia.question_jszg.base.BaseFragment;
import com.belnetia.question_jszg.bean.CourseDetailsBean;
import com.belnetia.question_jszg.bean.VideoBean;
import com.belnetia.question_jszg.iview.IOffLineVideoListDownloadingFragmentDataCallBackListener;
import com.belnetia.question_jszg.presenter.IOffLineVideoListDownloadingFragmentV2P;
import com.belnetia.question_jszg.presenter.OffLineVideoListDownloadingFragmentPresenter;
import com.belnetia.question_jszg.ui.adapter.OffLineVideoListDownloadingAdapter;

/**
 * 离线视频-下载中。列表来自下载数据库里未完成的任务，点击图标开始或暂停；
 * 管理模式下点击行选择，底部可全选、删除。
 */
public class OffLineVideoListDownloadingFragment extends BaseFragment implements IOffLineVideoListDownloadingFragmentDataCallBackListener, OffLineVideoListDownloadingAdapter.OnClickSelectVideoListener {

    private static OffLineVideoListDownloadingFragment fragment;

    private RecyclerView rvVideoList;
    private LinearLayout llEdit;
    private OffLineVideoListDownloadingAdapter mAdapter;
    private IOffLineVideoListDownloadingFragmentV2P mV2P;
    /**
     * Kept on the fragment so a mode set before the view exists is applied in initView.
     */
    private boolean isEdit;
    /**
     * 等待视频信息返回后重新下载的小节
     */
    private CourseDetailsBean.DataBean.CourseBean.ChapterBean.ListBean mSelectBean;

    public static OffLineVideoListDownloadingFragment getInstance() {
        if (fragment == null) {
            fragment = new OffLineVideoListDownloadingFragment();
        }
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_off_line_video_list_downloading;
    }

    @Override
    protected void initView() {
        View view = getView();
        rvVideoList = view.findViewById(R.id.rv_Video_List);
        llEdit = view.findViewById(R.id.ll_Edit);
        TextView tvSelectAll = view.findViewById(R.id.tv_Select_All);
        TextView tvDelete = view.findViewById(R.id.tv_Delete);
        // The presenter is created before any row can call onClickSelectVideoListener, which uses
        // it.
        mV2P = new OffLineVideoListDownloadingFragmentPresenter(this);

        mAdapter = new OffLineVideoListDownloadingAdapter(R.layout.off_line_video_list_downloading_item, null);
        // The adapter calls back into this fragment for rows with no task and for finished
        // downloads.
        mAdapter.setListener(this);
        rvVideoList.setLayoutManager(new LinearLayoutManager(getActivity()));
        mAdapter.setEmptyView(R.layout.default_layout, rvVideoList);
        ((SimpleItemAnimator) rvVideoList.getItemAnimator()).setSupportsChangeAnimations(false);
        rvVideoList.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // 管理模式下点击行切换选中
                if (isEdit) {
                    // Outside manage mode a row tap does nothing.
                    CourseDetailsBean.DataBean.CourseBean.ChapterBean.ListBean item = mAdapter.getData().get(position);
                    item.setSelect(!item.isSelect());
                    mAdapter.notifyItemChanged(position);
                }
            }
        });
        tvSelectAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Marks every row, then redraws the whole list.
                for (CourseDetailsBean.DataBean.CourseBean.ChapterBean.ListBean item : mAdapter.getData()) {
                    item.setSelect(true);
                }
                mAdapter.notifyDataSetChanged();
            }
        });
        tvDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                deleteSelect();
            }
        });
        // Applies any mode that setEditType stored before the view was built.
        llEdit.setVisibility(isEdit ? View.VISIBLE : View.GONE);
    }

    /**
     * 管理模式：显示或隐藏底部操作栏，退出时清除选中
     */
    public void setEditType(boolean isEdit) {
        this.isEdit = isEdit;
        if (mAdapter == null) {
            return;
        }
        // The field is already stored, so a missing view only skips these view updates.
        llEdit.setVisibility(isEdit ? View.VISIBLE : View.GONE);
        if (!isEdit) {
            for (CourseDetailsBean.DataBean.CourseBean.ChapterBean.ListBean item : mAdapter.getData()) {
                item.setSelect(false);
            }
        }
        mAdapter.notifyDataSetChanged();
    }

    /**
     * 删除选中的下载任务及其文件
     */
    private void deleteSelect() {
        for (CourseDetailsBean.DataBean.CourseBean.ChapterBean.ListBean item : mAdapter.getData()) {
            if (item.isSelect()) {
                // Uses the same task key as the finished list: classroom id, section id and name
                // joined as one string.
                DownloadTask task = OkDownload.getInstance().getTaskMap().get(item.getClassroom_id() + item.getId() + item.getName());
                if (task != null) {
                    // Removes the task and deletes its partly downloaded file.
                    task.remove(true);
                }
            }
        }
        // Rows are rebuilt by the adapter after the tasks are removed.
        mAdapter.updateData();
    }

    /**
     * 没有下载任务的行：先请求视频信息（需有观看权限），返回后重新下载
     */
    @Override
    public void onClickSelectVideoListener(int course_id, int parent_id, int id, CourseDetailsBean.DataBean.CourseBean.ChapterBean.ListBean listBean) {
        // Only one section waits at a time. A second tap before the answer replaces the first, and
        // only the latest section is downloaded.
        mSelectBean = listBean;
        // The classroom id is stored as a string and parsed here. A non-numeric value throws
        // NumberFormatException.
        mV2P.onRequestData(Integer.parseInt(listBean.getClassroom_id()), course_id, parent_id, id, getActivity());
    }

    /**
     * 下载完成：刷新已下载列表
     */
    @Override
    public void onDownComplete() {
        // getInstance creates the finished-list fragment if none is held. If its view has not been
        // built, refreshData returns at once.
        OffLineVideoListDownloadFragment.getInstance().refreshData();
    }

    @Override
    public void onDataCallBack(VideoBean data) {
        // An answer that arrives with nothing pending, such as one after the section was already
        // handled, is ignored.
        if (mSelectBean == null) {
            return;
        }
        // Starts the remembered section's download, then clears it so a later answer cannot start
        // it again.
        mV2P.onDownVideoData(mSelectBean);
        mSelectBean = null;
        mAdapter.updateData();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // 注销列表行的进度监听。tag 的拼法与 OffLineVideoListDownloadingAdapter.createTag 相同；
        // 不用 adapter.unRegister()，因为 OkDownload 里还有资料下载的任务，它们的 extra1 不是小节
        for (DownloadTask task : OkDownload.getInstance().getTaskMap().values()) {
            if (task.progress.extra1 instanceof CourseDetailsBean.DataBean.CourseBean.ChapterBean.ListBean) {
                CourseDetailsBean.DataBean.CourseBean.ChapterBean.ListBean item = (CourseDetailsBean.DataBean.CourseBean.ChapterBean.ListBean) task.progress.extra1;
                task.unRegister(item.getClassroom_id() + item.getId() + task.progress.tag);
            }
        }
        // Drops the adapter after its rows' progress listeners have been unregistered.
        mAdapter = null;
        // Releases the presenter together with the view.
        mV2P.onDestroy();
    }
}
