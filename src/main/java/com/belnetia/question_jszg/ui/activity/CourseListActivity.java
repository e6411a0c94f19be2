/*
 * Shows the course list for the stored default subject and lets the user narrow it by year.
 * initView reads the subject id, attaches a CourseListFragment for classroom type 1 and asks the
 * presenter for the years. The presenter answers through onYearDataCallBack, which fills yearList.
 * Tapping tvYear opens a dropdown over yearList, and a pick makes the fragment reload with the
 * same subject and the chosen year. The dropdown reads yearList directly, so it shows only the
 * years that have arrived by the time it opens.
 */
package com.belnetia.question_jszg.ui.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.belnetia.question_jszg.R;
import com.belnetia.question_jszg.base.BaseActivity;
import com.belnetia.question_jszg.iview.ICourseListActivityDataCallBackListener;
import com.belnetia.question_jszg.presenter.CourseListActivityPresenter;
import com.belnetia.question_jszg.presenter.ICourseListActivityV2P;
import com.belnetia.question_jszg.ui.adapter.DropDownListAdapter;
import com.belnetia.question_jszg.ui.fragment.CourseListFragment;
import com.belnetia.question_jszg.utils.Tools;

import java.util.ArrayList;
import java.util.List;

/**
 * 课程列表：courses of the default subject in a CourseListFragment, with a year filter. Opened by
 * the cart's "添加"; a course's details page is where it is added to the cart.
 */
public class CourseListActivity extends BaseActivity implements ICourseListActivityDataCallBackListener {

    private TextView tvYear;
    private ICourseListActivityV2P mV2P;
    private CourseListFragment mCourseListFragment;
    /**
     * Read once in initView and passed unchanged to the year request and to every fragment reload.
     */
    private int defaultSubjectId;
    /**
     * "全部" first, then the years from the server.
     */
    private List<String> yearList = new ArrayList<>();

    @Override
    public int getLayoutResID() {
        return R.layout.course_list;
    }

    @Override
    public void initView() {
        tvYear = findViewById(R.id.tv_Year);
        findViewById(R.id.img_Back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tvYear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showYear();
            }
        });
        // Same subject as the one CourseListFragment reads for itself.
        defaultSubjectId = Integer.parseInt(Tools.SPUtilsGet("defaultSubjectId"));
        mV2P = new CourseListActivityPresenter(this);

        // Classroom type 1, the course classrooms (type 2 is what the combo lists ask for).
        mCourseListFragment = CourseListFragment.newInstance(1);
        // The fragment is added once and kept in mCourseListFragment so the year picker can call
        // it directly.
        getSupportFragmentManager().beginTransaction().add(R.id.fl_Course_List, mCourseListFragment).commit();

        // The reply arrives in onYearDataCallBack; until then yearList is empty and the dropdown
        // shows no rows.
        mV2P.onGetYearData(defaultSubjectId, this);
    }

    @Override
    public void onYearDataCallBack(List<String> list) {
        // Clearing first keeps a repeated callback from stacking a second "全部" and duplicate
        // years. Example: a reply of ["2020","2021"] leaves ["全部","2020","2021"].
        yearList.clear();
        yearList.add("全部");
        yearList.addAll(list);
    }

    /**
     * 年份弹窗。"全部" sends year 0, which the request leaves out.
     */
    private void showYear() {
        View inflate = getLayoutInflater().inflate(R.layout.layout_dropdown_list, null);
        // The popup takes the width tvYear had at its last measure, and its height wraps the list.
        PopupWindow mYearPopupWindow = new PopupWindow(inflate, tvYear.getMeasuredWidth(), ViewGroup.LayoutParams.WRAP_CONTENT);
        mYearPopupWindow.getContentView().measure(0, 0);
        // Focusable so the popup takes key input, which lets Back dismiss it.
        mYearPopupWindow.setFocusable(true);
        mYearPopupWindow.showAsDropDown(tvYear, 0, 0);
        RecyclerView recyclerView = inflate.findViewById(R.id.recycle_droplist);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        DropDownListAdapter adapter = new DropDownListAdapter(R.layout.item_dropdown_list, yearList);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseAdapter, View itemView, int i) {
                tvYear.setText(yearList.get(i));
                // Row 0 is "全部", which is not a number, so it maps to 0; any other row is parsed,
                // e.g. row 2 holding "2021" gives 2021.
                int year = i == 0 ? 0 : Integer.parseInt(yearList.get(i));
                mCourseListFragment.RequestNetworkData(defaultSubjectId, year);
                mYearPopupWindow.dismiss();
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Tells the presenter the view is ending, before the base class runs its own teardown.
        mV2P.onDestroy();
        super.onDestroy();
    }
}
