/*
 * Lists a class's courses, chapters and sections from the intent and queues a tapped section for
 * offline download. Taps reach onClickSelectVideoListener from the catalogue adapter. There the
 * section is parked in mSelectBeans and the presenter is asked for its video data. onDataCallBack
 * matches the reply to a parked section by name, removes it, hands it to the presenter to download
 * and redraws the list. onResume redraws too, so states changed on the offline screen show on
 * return.
 */
package com.belnetia.question_jszg.ui.activity;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lzy.okgo.db.DownloadManager;
import com.lzy.okserver.OkDownload;
import com.belnetia.question_jszg.R;
import com.belnetia.question_jszg.base.BaseActivity;
import com.belnetia.question_jszg.bean.CourseDetailsBean;
import com.belnetia.question_jszg.bean.VideoBean;
import com.belnetia.question_jszg.iview.IDownloadVideoActivityDataCallBackListener;
import com.belnetia.question_jszg.presenter.DownloadVideoActivityPresenter;
import com.belnetia.question_jszg.presenter.IDownloadVideoActivityV2P;
import com.belnetia.question_jszg.ui.adapter.DownloadCourseCatalogueAdapter;
import com.belnetia.question_jszg.ui.adapter.DownloadVideoAdapter;
import com.belnetia.question_jszg.utils.ShowToast;

import java.util.ArrayList;
import java.util.List;

/**
 * 下载课程视频：按课程 → 章 → 节列出目录，点击小节加入下载（OkDownload）。
 * extras："chapter" 为课程列表（ArrayList<CourseBean>），"classroom_id" 为班级 id（int）。
 */
public class DownloadVideoActivity extends BaseActivity implements IDownloadVideoActivityDataCallBackListener, DownloadCourseCatalogueAdapter.OnClickSelectVideoListener {

    private RecyclerView rvDownloadCatalogue;
    private DownloadCourseCatalogueAdapter mAdapter;
    private IDownloadVideoActivityV2P mV2P;
    private int classroom_id;
    /**
     * 等待视频信息返回后开始下载的小节
     */
    private final List<CourseDetailsBean.DataBean.CourseBean.ChapterBean.ListBean> mSelectBeans = new ArrayList<>();

    @Override
    public int getLayoutResID() {
        return R.layout.activity_download_course_video;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void initView() {
        // Defaults to 0 when the extra is missing; the value goes unchanged into every video
        // request.
        classroom_id = getIntent().getIntExtra("classroom_id", 0);
        ArrayList<CourseDetailsBean.DataBean.CourseBean> courseBeans = (ArrayList<CourseDetailsBean.DataBean.CourseBean>) getIntent().getSerializableExtra("chapter");
        mV2P = new DownloadVideoActivityPresenter(this);
        // 恢复已保存的下载任务，列表据此显示每个小节的下载状态
        OkDownload.restore(DownloadManager.getInstance().getAll());

        findViewById(R.id.img_Back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.tv_Off_Line_Video).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(DownloadVideoActivity.this, OffLineVideoActivity.class));
            }
        });
        rvDownloadCatalogue = findViewById(R.id.rv_Download_Catalogue);
        mAdapter = new DownloadCourseCatalogueAdapter(R.layout.course_catalogue_item, courseBeans);
        mAdapter.setListener(this);
        rvDownloadCatalogue.setLayoutManager(new LinearLayoutManager(this));
        ((SimpleItemAnimator) rvDownloadCatalogue.getItemAnimator()).setSupportsChangeAnimations(false);
        rvDownloadCatalogue.setAdapter(mAdapter);
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.tv_Title) {
                    // 展开或收起该课程的章列表
                    CourseDetailsBean.DataBean.CourseBean courseBean = mAdapter.getData().get(position);
                    // The fold flag lives on the course bean itself, so it survives the full-list
                    // refreshes this screen makes.
                    courseBean.setUnfold(!courseBean.isUnfold());
                    mAdapter.notifyItemChanged(position);
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // 从离线视频页回来时刷新下载状态
        if (mAdapter != null) {
            mAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 点击小节：已在下载列表中的不再重复下载；否则先请求视频信息（需有观看权限），返回后开始下载
     */
    @Override
    public void onClickSelectVideoListener(int courseId, int chapterId, int itemId, CourseDetailsBean.DataBean.CourseBean.ChapterBean.ListBean item) {
        // Looks for an existing download task under the key built from the item's classroom id, id
        // and name; a hit ends here with a toast and sends no request.
        if (OkDownload.getInstance().getTaskMap().get(item.getClassroom_id() + item.getId() + item.getName()) != null) {
            ShowToast.showError("该视频已在下载列表中");
            return;
        }
        // The section is parked before the request so onDataCallBack can find it. Several taps can
        // be waiting at once, and matching by name means the replies need not come back in tap
        // order.
        mSelectBeans.add(item);
        mV2P.onRequestData(classroom_id, courseId, chapterId, itemId, this);
    }

    @Override
    public void onGetDownloadVideoAdapter(DownloadVideoAdapter mAdapter) {
        // 每次绑定都会新建小节适配器，状态刷新靠整表 notifyDataSetChanged，这里无需保存
    }

    /**
     * 视频信息返回，开始下载选中的小节
     */
    @Override
    public void onDataCallBack(VideoBean data) {
        // 按返回的小节名找到对应的小节，没有请求中的小节时不下载
        CourseDetailsBean.DataBean.CourseBean.ChapterBean.ListBean selectBean = null;
        for (CourseDetailsBean.DataBean.CourseBean.ChapterBean.ListBean bean : mSelectBeans) {
            // The first waiting section whose name equals the reply's name is taken; a section
            // with a null name never matches.
            if (bean.getName() != null && bean.getName().equals(data.getData().getName())) {
                selectBean = bean;
                break;
            }
        }
        // A reply with no waiting section, such as a second reply for a name already handled, is
        // ignored.
        if (selectBean == null) {
            return;
        }
        // Removed before the download starts, so a later reply with the same name cannot start it
        // again.
        mSelectBeans.remove(selectBean);
        mV2P.onDownVideoData(selectBean);
        ShowToast.showSuccess("已加入下载列表");
        // A full redraw, so the tapped row shows its new download state.
        mAdapter.notifyDataSetChanged();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mV2P.onDestroy();
    }
}
