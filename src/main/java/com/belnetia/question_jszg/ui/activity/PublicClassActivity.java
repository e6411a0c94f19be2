/*
 * Shows a paged list of public classes for one subject and lets the user narrow it with two
 * drop-down pickers, one for the top-level subject and one for its sub-subject. On start the
 * presenter is asked for the subject tree. Its callback requests page 1 of classes, flattens the
 * tree into a top-level list and a child list, and sets both labels from the subject_id passed in
 * the Intent. Each page of classes is appended to the adapter, scrolling to the end requests the
 * next page, and onNotMoreData closes paging. Picking an entry in either popup resets page to 1,
 * clears the rows and requests again for the new subject_id.
 */
package com.belnetia.question_jszg.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.belnetia.question_jszg.R;
import com.belnetia.question_jszg.base.BaseActivity;
import com.belnetia.question_jszg.bean.AuditionCourseBean;
import com.belnetia.question_jszg.bean.CourseSubjectBean;
import com.belnetia.question_jszg.bean.SubjectBean;
import com.belnetia.question_jszg.iview.IPublicClassActivityDataCallBackListener;
import com.belnetia.question_jszg.presenter.IPublicClassActivityV2P;
import com.belnetia.question_jszg.presenter.PublicClassActivityPresenter;
import com.belnetia.question_jszg.ui.adapter.PublicClassAdapter;
import com.belnetia.question_jszg.ui.adapter.showSubjectListAdapter;
import com.belnetia.question_jszg.ui.custom_view.CustomLoadMoreView;
import com.belnetia.question_jszg.utils.Tools;

import java.util.ArrayList;
import java.util.List;

/**
 * 名称 公开课列表页面
 */
public class PublicClassActivity extends BaseActivity implements IPublicClassActivityDataCallBackListener {
    @BindView(R.id.img_Back)
    ImageView imgBack;
    @BindView(R.id.tv_Subject_Name)
    TextView tvSubjectName;
    @BindView(R.id.tv_Subject_Item_Name)
    TextView tvSubjectItemName;
    @BindView(R.id.rv_Public_Class)
    RecyclerView rvPublicClass;

    private PublicClassAdapter mAdapter;

    /**
     * One-based page index sent with every class request. It is incremented on load-more and reset
     * to 1 whenever the subject changes.
     */
    private int page = 1;
    private IPublicClassActivityV2P mV2P;
    /**
     * subject_id is the id sent with class requests. mTempSubject_id is the id of the current
     * top-level subject; it filters the second picker and is the fallback when "全部" is chosen.
     */
    private String subject_id, mTempSubject_id;
    /**
     * Top-level subjects, holding id and name only, with no parent id set.
     */
    private List<CourseSubjectBean> mCourseSubjectBeans = new ArrayList<>();
    /**
     * Child subjects from every parent in one list, each keeping its parent_id so the second
     * picker can filter them.
     */
    private List<CourseSubjectBean> mSubjectBeans = new ArrayList<>();

    @Override
    public void initView() {
        // Must be non-null, because onGetSubjectDataCallBack calls equals on it.
        subject_id = getIntent().getStringExtra("subject_id");
        mV2P = new PublicClassActivityPresenter(this);
        // No class request is made here; the first page is requested from the subject callback.
        mV2P.onGetSubjectData(this);
        // Starts with no rows; pages are appended through addData.
        mAdapter = new PublicClassAdapter(R.layout.public_class_item, null);
        rvPublicClass.setLayoutManager(new LinearLayoutManager(this));
        // Shown whenever the adapter holds no rows, including right after setNewData(null) clears
        // the list.
        mAdapter.setEmptyView(R.layout.default_layout, rvPublicClass);
        rvPublicClass.setAdapter(mAdapter);
        mAdapter.setLoadMoreView(new CustomLoadMoreView());

        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Incremented before the request so the next page is fetched; for example, after
                // page 1 has loaded, reaching the end asks for page 2.
                page++;
                mAdapter.setEnableLoadMore(true);
                mV2P.onGetPublicClassData(page, subject_id, PublicClassActivity.this);
            }
        }, rvPublicClass);
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    // Only the entrance view is handled; it opens the video player with the id of
                    // the tapped row, and position indexes the adapter's data.
                    case R.id.tv_Entrance:
                        Intent intent = new Intent(PublicClassActivity.this, CurriculumVideoPlaying.class);
                        // With CLEAR_TOP and SINGLE_TOP, an existing CurriculumVideoPlaying in the
                        // task is brought forward and the activities above it are cleared, instead
                        // of a second copy being stacked.
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                        intent.putExtra("classroom_id", mAdapter.getData().get(position).getId());
                        startActivity(intent);
                        break;
                    default:
                        break;
                }
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and the @OnClick handler through the generated binding class.
        ButterKnife.bind(this);
    }


    @Override
    public int getLayoutResID() {
        return R.layout.public_class;
    }

    @OnClick({R.id.img_Back, R.id.tv_Subject_Name, R.id.tv_Subject_Item_Name})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_Back:
                finish();
                break;
            case R.id.tv_Subject_Name:
                showSubjectList(mCourseSubjectBeans);
                break;
            case R.id.tv_Subject_Item_Name:
                // Rebuilt on every tap: a synthetic "全部" entry with id 0, then every child whose
                // parent_id, as a string, equals mTempSubject_id. For example, if mTempSubject_id
                // is "3" and there are children of parents 3 and 5, only those of parent 3 follow
                // "全部". If mTempSubject_id is null, only "全部" is shown.
                List<CourseSubjectBean> mBeans = new ArrayList<>();
                CourseSubjectBean subjectBean = new CourseSubjectBean();
                subjectBean.setId(0);
                subjectBean.setName("全部");
                subjectBean.setParent_id(0);
                mBeans.add(subjectBean);
                for (int i = 0; i < mSubjectBeans.size(); i++) {
                    if (String.valueOf(mSubjectBeans.get(i).getParent_id()).equals(mTempSubject_id))
                        mBeans.add(mSubjectBeans.get(i));
                }
                showSubjectList2(mBeans);
                break;
            default:
                break;
        }

    }

    @Override
    public void onGetSubjectDataCallBack(List<SubjectBean.DataBean> dataBeans) {
        // page is still 1 here. The response arrives later through onGetPublicClassData,
        // independent of the label work below.
        mV2P.onGetPublicClassData(page, subject_id, this);
        for (int i = 0; i < dataBeans.size(); i++) {
            CourseSubjectBean courseSubjectBean = new CourseSubjectBean();
            courseSubjectBean.setId(dataBeans.get(i).getId());
            courseSubjectBean.setName(dataBeans.get(i).getName());
            mCourseSubjectBeans.add(courseSubjectBean);

            for (int j = 0; j < dataBeans.get(i).getList().size(); j++) {
                CourseSubjectBean subjectBean = new CourseSubjectBean();
                subjectBean.setId(dataBeans.get(i).getList().get(j).getId());
                subjectBean.setName(dataBeans.get(i).getList().get(j).getName());
                subjectBean.setParent_id(dataBeans.get(i).getList().get(j).getParent_id());
                mSubjectBeans.add(subjectBean);
                // When a child's id equals the incoming subject_id, its parent becomes the current
                // top-level subject and its name is shown in the second label.
                if (subject_id.equals(String.valueOf(dataBeans.get(i).getList().get(j).getId()))) {
                    mTempSubject_id = String.valueOf(dataBeans.get(i).getList().get(j).getParent_id());
                    tvSubjectItemName.setText(dataBeans.get(i).getList().get(j).getName());
                }
            }
        }
        // Second pass: the first top-level entry whose id matches mTempSubject_id names the first
        // label. If no child matched, nothing is set.
        for (int i = 0; i < dataBeans.size(); i++) {
            if (String.valueOf(dataBeans.get(i).getId()).equals(mTempSubject_id)) {
                tvSubjectName.setText(dataBeans.get(i).getName());
                break;
            }
        }
    }

    @Override
    public void onGetPublicClassData(List<AuditionCourseBean.DataBean.ListBeanX> dataBeans) {
        // The load-more footer is finished only when a load-more request was in flight; first and
        // reset pages are simply appended.
        if (mAdapter.isLoading())
            mAdapter.loadMoreComplete();
        mAdapter.addData(dataBeans);
    }

    /**
     * Opens a popup under tvSubjectName that is one third of the window width (1080 px wide gives
     * 360 px) and lists the top-level subjects.
     */
    private void showSubjectList(final List<CourseSubjectBean> subjectBeanList) {
        View contentView = getLayoutInflater().inflate(R.layout.layout_dropdown_list, null);
        int width = Tools.getWindowWidth(this);
        PopupWindow mSubjectPopupWindow = new PopupWindow(contentView, width / 3, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Measuring with unspecified specs lets the content size itself, and focusable lets
        // outside taps and Back dismiss the popup.
        mSubjectPopupWindow.getContentView().measure(0, 0);
        mSubjectPopupWindow.setFocusable(true);
        mSubjectPopupWindow.showAsDropDown(tvSubjectName, 0, 0);
        RecyclerView rv = contentView.findViewById(R.id.recycle_droplist);
        rv.setLayoutManager(new LinearLayoutManager(this));
        showSubjectListAdapter adapter = new showSubjectListAdapter(R.layout.item_dropdown_list, subjectBeanList);

        rv.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter quickAdapter, View view, int position) {
                tvSubjectName.setText(subjectBeanList.get(position).getName());
                // The chosen top-level id becomes both the query id and the current parent, so the
                // request covers the whole subject and the second picker lists its children.
                subject_id = String.valueOf(subjectBeanList.get(position).getId());
                mTempSubject_id = subject_id;
                for (int i1 = 0; i1 < mSubjectBeans.size(); i1++) {
                    if (subject_id.equals(String.valueOf(mSubjectBeans.get(i1).getParent_id()))) {
                        tvSubjectItemName.setText(mSubjectBeans.get(i1).getName());
                        break;
                    } else tvSubjectItemName.setText("暂无");
                }
                // Resets paging and clears the rows before requesting page 1, so results from the
                // old subject are not mixed in.
                page = 1;
                mAdapter.setNewData(null);
                tvSubjectItemName.setText("全部");
                mV2P.onGetPublicClassData(page, subject_id, PublicClassActivity.this);
                mSubjectPopupWindow.dismiss();
            }
        });
    }

    /**
     * Same sized popup, anchored under tvSubjectItemName and listing the filtered child entries.
     */
    private void showSubjectList2(final List<CourseSubjectBean> subjectBeanList) {
        View contentView = getLayoutInflater().inflate(R.layout.layout_dropdown_list, null);
        int width = Tools.getWindowWidth(this);
        PopupWindow mSubjectPopupWindow = new PopupWindow(contentView, width / 3, ViewGroup.LayoutParams.WRAP_CONTENT);
        mSubjectPopupWindow.getContentView().measure(0, 0);
        mSubjectPopupWindow.setFocusable(true);
        mSubjectPopupWindow.showAsDropDown(tvSubjectItemName, 0, 0);
        RecyclerView rv = contentView.findViewById(R.id.recycle_droplist);
        rv.setLayoutManager(new LinearLayoutManager(this));
        showSubjectListAdapter adapter = new showSubjectListAdapter(R.layout.item_dropdown_list, subjectBeanList);
        rv.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter quickAdapter, View view, int position) {
                tvSubjectItemName.setText(subjectBeanList.get(position).getName());
                subject_id = String.valueOf(subjectBeanList.get(position).getId());
                // "全部" carries id 0; mapping it back to the parent id queries the whole current
                // subject. For example, with parent "3", picking "全部" sends subject_id "3".
                if (subject_id.equals("0")) {
                    subject_id = mTempSubject_id;
                }
                page = 1;
                mAdapter.setNewData(null);
                mV2P.onGetPublicClassData(page, subject_id, PublicClassActivity.this);
                mSubjectPopupWindow.dismiss();
            }
        });
    }

    @Override
    public void onNotMoreData() {
        // Marks the list as having no further pages, so scrolling to the end stops requesting
        // more.
        if (mAdapter.isLoadMoreEnable())
            mAdapter.loadMoreEnd();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the presenter after the base class teardown.
        mV2P.onDestroy();
    }
}
