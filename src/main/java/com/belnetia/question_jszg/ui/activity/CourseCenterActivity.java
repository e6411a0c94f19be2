/*
 * Shows one subject's course packages in a paged list and opens a package's details on tap.
 * initView reads subject_id and requests page 1 through the presenter. The load-more listener then
 * requests each following page with the same subject. renderComboPackge appends every page and
 * onNotMoreData stops paging, with page and subject_id as the state those requests share.
 */
package com.belnetia.question_jszg.ui.activity;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.belnetia.question_jszg.R;
import com.belnetia.question_jszg.base.BaseActivity;
import com.belnetia.question_jszg.bean.ComboPackageBean;
import com.belnetia.question_jszg.bean.CurriculumBean;
import com.belnetia.question_jszg.bean.SubjectBean;
import com.belnetia.question_jszg.iview.ICourseCenterActivityDataCallBackListener;
import com.belnetia.question_jszg.presenter.CourseCenterActivityPresenter;
import com.belnetia.question_jszg.presenter.ICourseCenterActivityV2P;
import com.belnetia.question_jszg.ui.adapter.CourseCenterAdapter;
import com.belnetia.question_jszg.ui.custom_view.CustomLoadMoreView;

import java.util.List;

/**
 * 课程中心：the course packages of one subject, page by page. Opened with the extra "subject_id"
 * from the home page's "more" link and the news head menu. A tap opens the package details.
 */
public class CourseCenterActivity extends BaseActivity implements ICourseCenterActivityDataCallBackListener {

    private RecyclerView rvCourseCenter;
    private CourseCenterAdapter mAdapter;
    private ICourseCenterActivityV2P mV2P;
    /**
     * Starts at 1 and is only ever incremented; this screen never resets it.
     */
    private int page = 1;
    private String subject_id;

    @Override
    public int getLayoutResID() {
        return R.layout.course_center;
    }

    @Override
    public void initView() {
        rvCourseCenter = findViewById(R.id.rv_Course_Center);
        findViewById(R.id.img_Back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Read once; every request, first or later, reuses this value.
        subject_id = getIntent().getStringExtra("subject_id");
        mV2P = new CourseCenterActivityPresenter(this);

        mAdapter = new CourseCenterAdapter(R.layout.recommended_item, null);
        rvCourseCenter.setLayoutManager(new LinearLayoutManager(this));
        mAdapter.setEmptyView(R.layout.default_layout, rvCourseCenter);
        rvCourseCenter.setAdapter(mAdapter);
        // Replaces the adapter's default footer shown while a page loads or when paging ends.
        mAdapter.setLoadMoreView(new CustomLoadMoreView());
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Uses the combo id of the tapped row, read from the adapter's current data at
                // that position.
                startActivity(ComboDetailActivity.getCallingIntent(CourseCenterActivity.this, mAdapter.getData().get(position).getCombo_id()));
            }
        });
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Incremented before the call, so the first load-more asks for page 2.
                page++;
                mAdapter.setEnableLoadMore(true);
                mV2P.getComboPackge(page, 2, subject_id, 0, CourseCenterActivity.this);
            }
        }, rvCourseCenter);
        // Classroom type 2 is the package list the home page shows as recommended courses.
        mV2P.getComboPackge(page, 2, subject_id, 0, this);
    }

    @Override
    public void renderComboPackge(List<ComboPackageBean.DataBean.ListBean> list) {
        // Only a load-more leaves the adapter in loading state; the first page is simply appended.
        if (mAdapter.isLoading()) {
            mAdapter.loadMoreComplete();
        }
        mAdapter.addData(list);
    }

    @Override
    public void onNotMoreData() {
        // Ends paging, so further scrolling to the bottom triggers no request.
        if (mAdapter.isLoadMoreEnable()) {
            mAdapter.loadMoreEnd();
        }
    }

    /**
     * This screen only requests combo packages, so the interface's subject, year and curriculum
     * callbacks have nothing to do here.
     */
    @Override
    public void onGetSubjectDataCallBack(List<SubjectBean.DataBean> list) {

    }

    @Override
    public void onYearDataCallBack(List<String> list) {

    }

    @Override
    public void onCurriculumDataCallBack(List<CurriculumBean.DataBean.ListBean> list) {

    }

    @Override
    protected void onDestroy() {
        // Releases the presenter before the activity's own teardown.
        mV2P.onDestroy();
        super.onDestroy();
    }
}
