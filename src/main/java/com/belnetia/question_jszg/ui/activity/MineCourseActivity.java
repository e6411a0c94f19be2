/*
 * Lists the user's courses page by page and starts study sessions from them. initView asks the
 * presenter for page 1 of the "effective" list and sets up the adapter. Results come back in
 * onDataCallBack, which appends them, and onNotMoreData ends paging. Tapping a row opens course
 * details with its classroom id. The start button asks the presenter for chapter data, and
 * onChapterDataCallBack then launches video playback for the row remembered in selectPosition.
 */
package com.belnetia.question_jszg.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.belnetia.question_jszg.R;
import com.belnetia.question_jszg.base.BaseActivity;
import com.belnetia.question_jszg.bean.CourseDetailsBean;
import com.belnetia.question_jszg.bean.MyCurriculumBean;
import com.belnetia.question_jszg.iview.IMineCourseActivityDataCallBackListener;
import com.belnetia.question_jszg.presenter.IMineCourseActivityV2P;
import com.belnetia.question_jszg.presenter.MineCourseActivityPresenter;
import com.belnetia.question_jszg.ui.adapter.MyCurriculumAdapter;
import com.belnetia.question_jszg.utils.StartActivityUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的课程
 */
public class MineCourseActivity extends BaseActivity implements IMineCourseActivityDataCallBackListener {

    @BindView(R.id.toolbar_back)
    ImageView toolbarBack;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar_edit)
    TextView toolbarEdit;
    @BindView(R.id.title_toolbar)
    RelativeLayout titleToolbar;
    @BindView(R.id.recycle_view)
    RecyclerView recycleView;


    private MyCurriculumAdapter mAdapter;
    private IMineCourseActivityV2P mV2P;
    /**
     * Page number last requested. It starts at 1 and grows by one with each load-more request,
     * whether or not that request succeeds.
     */
    private int page = 1;
    /**
     * Row index saved when the start button is tapped, read later in onChapterDataCallBack to find
     * the classroom id.
     */
    private int selectPosition;

    @Override
    public void initView() {
        mV2P = new MineCourseActivityPresenter(this);
        // onDataCallBack uses mAdapter, so the reply to this request must be delivered after
        // initRecycleView has run.
        mV2P.onRequestData(page, "effective", this);
        initRecycleView();
    }

    private void initRecycleView() {
        // Starts with no data. Rows are added only through onDataCallBack, and the default layout
        // shows as the empty view until then.
        mAdapter = new MyCurriculumAdapter(R.layout.item_rlv_mine_course, null);
        recycleView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter.setEmptyView(R.layout.default_layout, recycleView);
        recycleView.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        recycleView.setAdapter(mAdapter);
        //加载更多
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Advances the page before requesting it. For example, after page 1, the first
                // scroll to the end asks for page 2.
                page = page + 1;
                mAdapter.setEnableLoadMore(true);
                mV2P.onRequestData(page, "effective", MineCourseActivity.this);
            }
        }, recycleView);

        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            Bundle mBundle = new Bundle();
            // classroom_id is held as a string and parsed here, so a non-numeric value throws
            // NumberFormatException.
            mBundle.putInt("id", Integer.parseInt(((MyCurriculumBean.DataBean.ListBean) adapter.getData().get(position)).getClassroom_id()));
            StartActivityUtil.start(MineCourseActivity.this, CourseDetailsActivity.class, mBundle);
        });

        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            switch (view.getId()) {
                case R.id.tv_Start://开始学习
                    selectPosition = position;
                    // If the row has a study log, playback resumes from the first logged course;
                    // otherwise it starts from the row's first course. Both calls pass the same
                    // classroom id.
                    if (((MyCurriculumBean.DataBean.ListBean) adapter.getData().get(position)).getLogCourse().size()>0){
                        //获取章节数据，播放视频
                        mV2P.onChapterData(Integer.parseInt(((MyCurriculumBean.DataBean.ListBean) adapter.getData().get(position)).getLogCourse().get(0).getCourse_id()), Integer.parseInt(((MyCurriculumBean.DataBean.ListBean) adapter.getData().get(position)).getClassroom_id()), this);
                    }else {
                        mV2P.onChapterData(Integer.parseInt(((MyCurriculumBean.DataBean.ListBean) adapter.getData().get(position)).getFirst_course_id()), Integer.parseInt(((MyCurriculumBean.DataBean.ListBean) adapter.getData().get(position)).getClassroom_id()), this);
                    }
                    break;
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void onDataCallBack(List<MyCurriculumBean.DataBean.ListBean> dataBeanList) {
        // Finishes the load-more spinner only when one is running, so the first page, which is not
        // a load-more, is simply appended.
        if (mAdapter.isLoading()) {
            mAdapter.loadMoreComplete();
        }
        mAdapter.addData(dataBeanList);
    }

    //获取章节数据，播放视频
    @Override
    public void onChapterDataCallBack(ArrayList<CourseDetailsBean.DataBean.CourseBean.ChapterBean> chapterBeans) {
        Intent intent = new Intent(this, CurriculumVideoPlaying.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        // Reads the classroom id from the row saved in selectPosition. CLEAR_TOP together with
        // SINGLE_TOP reuses an existing player activity on the back stack instead of stacking a
        // new one.
        intent.putExtra("classroom_id", mAdapter.getData().get(selectPosition).getClassroom_id());
        intent.putExtra("chapter", chapterBeans);
        intent.putExtra("buyStatus", 1);
        intent.putExtra("QuickPlay", true);
        startActivity(intent);
    }

    @Override
    public void onNotMoreData() {
        // Marks the end of the list only while load-more is still enabled, so later calls do
        // nothing.
        if (mAdapter.isLoadMoreEnable()) {
            mAdapter.loadMoreEnd();
        }
    }

    @Override
    public int getLayoutResID() {
        return R.layout.activity_mine_course;
    }

    @Override
    protected void onDestroy() {
        mV2P.onDestroy();
        super.onDestroy();
    }
}
