/*
 * Shows one subject's purchased courses as a paged list. initView asks the presenter for page 1,
 * and each onMyCurriculumDataCallBack appends the list it receives. Scrolling to the end raises
 * page and requests the next one, until onNotMoreData ends loading. Tapping a row or one of its
 * child views opens CurriculumVideoPlaying with that course's classroom_id, and the presenter is
 * destroyed with the activity.
 */
package com.belnetia.question_jszg.ui.activity;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.belnetia.question_jszg.R;
import com.belnetia.question_jszg.base.BaseActivity;
import com.belnetia.question_jszg.bean.MyCurriculumBean;
import com.belnetia.question_jszg.bean.SubjectBean;
import com.belnetia.question_jszg.iview.IMyCurriculumActivityDataCallBackListener;
import com.belnetia.question_jszg.presenter.IMyCurriculumActivityV2P;
import com.belnetia.question_jszg.presenter.MyCurriculumActivityPresenter;
import com.belnetia.question_jszg.ui.adapter.MyCurriculumAdapter;
import com.belnetia.question_jszg.ui.custom_view.TitleBar;

import java.util.List;

/**
 * 我的课程：当前科目（extra "subject_id"）下已购买的课程，分页加载。点击课程进入课程播放页。
 */
public class MyClassesActivity extends BaseActivity implements IMyCurriculumActivityDataCallBackListener {

    private RecyclerView rvClasses;
    private MyCurriculumAdapter mAdapter;
    private IMyCurriculumActivityV2P mV2P;
    private String mSubjectId;
    /**
     * Page of the latest request. It starts at 1 and is only ever increased, once before each
     * load-more request.
     */
    private int page = 1;

    @Override
    public int getLayoutResID() {
        return R.layout.my_classes;
    }

    @Override
    public void initView() {
        TitleBar titleBar = findViewById(R.id.tb_my_classes_title_bar);
        setTitleInfo(titleBar, "我的课程");
        rvClasses = findViewById(R.id.rv_Classes);
        mSubjectId = getIntent().getStringExtra("subject_id");
        mV2P = new MyCurriculumActivityPresenter(this);
        // The adapter starts with no data, so default_layout is shown until the first page
        // arrives.
        mAdapter = new MyCurriculumAdapter(R.layout.item_rlv_mine_course, null);
        rvClasses.setLayoutManager(new LinearLayoutManager(this));
        mAdapter.setEmptyView(R.layout.default_layout, rvClasses);
        rvClasses.setAdapter(mAdapter);
        // Passing rvClasses ties the load-more trigger to scrolling this particular list.
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                page++;
                mAdapter.setEnableLoadMore(true);
                mV2P.onMyCurriculumData(page, mSubjectId, "all", MyClassesActivity.this);
            }
        }, rvClasses);
        // A row and its "开始学习" button both open the course.
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                openCourse(position);
            }
        });
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                openCourse(position);
            }
        });
        mV2P.onMyCurriculumData(page, mSubjectId, "all", this);
    }

    private void openCourse(int position) {
        Intent intent = new Intent(this, CurriculumVideoPlaying.class);
        // position indexes the adapter's own data, which holds exactly the pages appended so far,
        // so a tapped row maps to its own course.
        intent.putExtra("classroom_id", mAdapter.getData().get(position).getClassroom_id());
        startActivity(intent);
    }

    @Override
    public void onMyCurriculumDataCallBack(List<MyCurriculumBean.DataBean.ListBean> curriculumList) {
        // Only a load-more request leaves the adapter loading. For example, page 1 returns with
        // isLoading false and is just appended, while page 2 returns with isLoading true, so the
        // spinner is completed and then the rows are added.
        if (mAdapter.isLoading()) {
            mAdapter.loadMoreComplete();
        }
        // addData appends and nothing is ever cleared, so pages build up in the order they arrive.
        mAdapter.addData(curriculumList);
    }

    @Override
    public void onGetSubjectDataCallBack(List<SubjectBean.DataBean> subjectList) {
    }

    @Override
    public void onNotMoreData() {
        // loadMoreEnd shows the end of the list and stops further load-more requests.
        if (mAdapter.isLoadMoreEnable()) {
            mAdapter.loadMoreEnd();
        }
    }

    @Override
    protected void onDestroy() {
        // The presenter is destroyed before super.onDestroy().
        mV2P.onDestroy();
        super.onDestroy();
    }
}
