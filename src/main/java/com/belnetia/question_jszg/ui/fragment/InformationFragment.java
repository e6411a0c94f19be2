/*
 * Shows one paged list for a subject. The kind of list is chosen once in initView from the
 * topic_id argument: question bank packages, sections that fold open to their exercises, or test
 * papers. Only one of the three adapters is created and attached to the single RecyclerView. The
 * presenter answers each request through the matching callback, which appends to that adapter.
 * Exercises are fetched per section on first opening and matched to their section through a
 * first-in, first-out queue, which assumes the replies arrive in the order they were requested.
 */
package com.belnetia.question_jszg.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.belnetia.question_jszg.R;
import com.belnetia.question_jszg.base.BaseFragment;
import com.belnetia.question_jszg.bean.ExaminationPaperListBean;
import com.belnetia.question_jszg.bean.InformationBean;
import com.belnetia.question_jszg.bean.SectionBean;
import com.belnetia.question_jszg.iview.IInformationFragmentDataCallBackListener;
import com.belnetia.question_jszg.presenter.IInformationFragmentV2P;
import com.belnetia.question_jszg.presenter.InformationFragmentPresenter;
import com.belnetia.question_jszg.ui.activity.ExamTopicsActivity;
import com.belnetia.question_jszg.ui.activity.QuestionBankDetailsActivity;
import com.belnetia.question_jszg.ui.adapter.PackageListAdapter;
import com.belnetia.question_jszg.ui.adapter.SectionTitleAdapter;
import com.belnetia.question_jszg.ui.adapter.TestPaperAdapter;
import com.belnetia.question_jszg.ui.custom_view.CustomLoadMoreView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 题库资料列表：one list of a subject, chosen by topic_id as on QuestionListActivity. "666" lists the
 * question bank packages, "4" the sections with their exercises, any other id the test papers of
 * that type.
 */
public class InformationFragment extends BaseFragment implements IInformationFragmentDataCallBackListener {

    /**
     * Looked up in onCreateView from the view the base class inflates.
     */
    private RecyclerView recycleView;
    private IInformationFragmentV2P mV2P;
    private PackageListAdapter mPackageListAdapter;
    private TestPaperAdapter mTestPaperAdapter;
    private SectionTitleAdapter mSectionTitleAdapter;
    /**
     * Shared by whichever list is shown. It starts at 1, and each load-more raises it before
     * asking.
     */
    private int page = 1;
    private String subject_id;
    /**
     * Chooses the list kind in initView, and for test papers it is also sent as the type id.
     */
    private String topic_id;
    private String mTitle;
    /**
     * Section rows whose exercises were requested, in request order. Each reply goes to the oldest.
     */
    private final List<SectionBean.DataBean.ListBean> mPendingSections = new ArrayList<>();

    /**
     * The values go into the argument Bundle, which the system keeps when it recreates the
     * fragment.
     */
    public static InformationFragment newInstance(String subject_id, String topic_id, String title) {
        InformationFragment fragment = new InformationFragment();
        Bundle bundle = new Bundle();
        bundle.putString("subject_id", subject_id);
        bundle.putString("topic_id", topic_id);
        bundle.putString("title", title);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.frg_only_recycleview;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        recycleView = view.findViewById(R.id.recycle_view);
        return view;
    }

    @Override
    protected void initView() {
        Bundle bundle = getArguments();
        // Needs arguments from newInstance. topic_id must not be null, since equals is called on
        // it below.
        subject_id = bundle.getString("subject_id");
        topic_id = bundle.getString("topic_id");
        mTitle = bundle.getString("title");
        mV2P = new InformationFragmentPresenter(this);
        recycleView.setLayoutManager(new LinearLayoutManager(getActivity()));
        ((SimpleItemAnimator) recycleView.getItemAnimator()).setSupportsChangeAnimations(false);
        // For example, "666" shows packages, "4" shows sections, and "2" shows test papers
        // requested with type id "2".
        if (topic_id.equals("666")) {
            initPackageList();
            mV2P.onRequestData(subject_id, page, getActivity());
        } else if (topic_id.equals("4")) {
            initSectionList();
            mV2P.onSectionData(subject_id, page, getActivity());
        } else {
            initTestPaperList();
            // The model reads these as page, type_id and subject_id.
            mV2P.onTestPaperData(page, topic_id, subject_id, getActivity());
        }
    }

    private View emptyView() {
        // A new empty view is inflated on every call. Each adapter gets its own, since a view can
        // have only one parent.
        View view = getLayoutInflater().inflate(R.layout.default_layout, null);
        ImageView ivIcon = view.findViewById(R.id.img_Icon);
        TextView tvTip = view.findViewById(R.id.tv_Tip);
        ivIcon.setImageResource(R.mipmap.topic_default_icon);
        tvTip.setText("还没有相关题库哦~");
        return view;
    }

    //套餐列表
    private void initPackageList() {
        mPackageListAdapter = new PackageListAdapter(R.layout.information_item, null);
        // Shown while the package list has no rows.
        mPackageListAdapter.setEmptyView(emptyView());
        mPackageListAdapter.setLoadMoreView(new CustomLoadMoreView());
        recycleView.setAdapter(mPackageListAdapter);
        mPackageListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(getActivity(), QuestionBankDetailsActivity.class);
                // Both extras come from the tapped package row.
                intent.putExtra("classroom_id", mPackageListAdapter.getData().get(position).getId());
                intent.putExtra("subject_id", mPackageListAdapter.getData().get(position).getSubject_id());
                startActivity(intent);
            }
        });
        mPackageListAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                page++;
                mPackageListAdapter.setEnableLoadMore(true);
                // Asks for the page that was just raised, for the same subject.
                mV2P.onRequestData(subject_id, page, getActivity());
            }
        }, recycleView);
    }

    //试卷列表
    private void initTestPaperList() {
        mTestPaperAdapter = new TestPaperAdapter(R.layout.questionlist_item, null);
        mTestPaperAdapter.setEmptyView(emptyView());
        mTestPaperAdapter.setLoadMoreView(new CustomLoadMoreView());
        recycleView.setAdapter(mTestPaperAdapter);
        mTestPaperAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(getActivity(), ExamTopicsActivity.class);
                // The row bean itself is passed. The cast throws at run time unless the bean
                // implements Serializable.
                intent.putExtra("exam_data", (Serializable) mTestPaperAdapter.getData().get(position));
                intent.putExtra("title", mTitle);
                startActivity(intent);
            }
        });
        mTestPaperAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                page++;
                mTestPaperAdapter.setEnableLoadMore(true);
                mV2P.onTestPaperData(page, topic_id, subject_id, getActivity());
            }
        }, recycleView);
    }

    //章节列表
    private void initSectionList() {
        mSectionTitleAdapter = new SectionTitleAdapter(R.layout.section_item, null);
        mSectionTitleAdapter.setEmptyView(emptyView());
        mSectionTitleAdapter.setLoadMoreView(new CustomLoadMoreView());
        recycleView.setAdapter(mSectionTitleAdapter);
        // This hook is for taps on exercise rows inside an open section; a tap on the section row
        // itself goes to setOnItemClickListener below.
        mSectionTitleAdapter.setListener(new SectionTitleAdapter.setOnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(getActivity(), ExamTopicsActivity.class);
                // Here adapter holds one section's exercises, so its rows are ListDataBean. The id
                // is sent as a string exam_id.
                intent.putExtra("exam_id", String.valueOf(((SectionBean.DataBean.ListBean.ListDataBean) adapter.getData().get(position)).getId()));
                intent.putExtra("title", mTitle);
                startActivity(intent);
            }
        });
        mSectionTitleAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                SectionBean.DataBean.ListBean item = mSectionTitleAdapter.getData().get(position);
                // The flag flips on every tap, so a second tap folds the section shut again.
                item.setUnfold(!item.isUnfold());
                // A section's exercises are fetched once, on its first opening.
                if (item.getData() != null) {
                    // Exercises are already loaded, so only this row is redrawn and no request is
                    // sent.
                    mSectionTitleAdapter.notifyItemChanged(position);
                } else {
                    // Queued before the request so that onSectionListDataCallBack can pair the
                    // reply with this row. The row is redrawn only when the reply arrives.
                    mPendingSections.add(item);
                    mV2P.onSectionListData(item.getId(), getActivity());
                }
            }
        });
        mSectionTitleAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                page++;
                mSectionTitleAdapter.setEnableLoadMore(true);
                mV2P.onSectionData(subject_id, page, getActivity());
            }
        }, recycleView);
    }

    @Override
    public void onDataCallBack(List<InformationBean.DataBean.ListBean> list) {
        // The first page comes with no load in progress, so completion is signalled only for later
        // pages.
        if (mPackageListAdapter.isLoading()) {
            mPackageListAdapter.loadMoreComplete();
        }
        mPackageListAdapter.addData(list);
    }

    @Override
    public void onTestPaperDataCallBack(List<ExaminationPaperListBean> list) {
        // Same pattern as the package list: finish any running load, then append.
        if (mTestPaperAdapter.isLoading()) {
            mTestPaperAdapter.loadMoreComplete();
        }
        mTestPaperAdapter.addData(list);
    }

    @Override
    public void onSectionDataCallBack(List<SectionBean.DataBean.ListBean> list) {
        if (mSectionTitleAdapter.isLoading()) {
            // Same pattern for the section list.
            mSectionTitleAdapter.loadMoreComplete();
        }
        mSectionTitleAdapter.addData(list);
    }

    @Override
    public void onSectionListDataCallBack(List<SectionBean.DataBean.ListBean.ListDataBean> list) {
        // Takes the oldest pending section. For example, if sections A and then B are opened, the
        // first reply fills A and the second fills B.
        SectionBean.DataBean.ListBean section = mPendingSections.remove(0);
        section.setData(list);
        // indexOf matches with equals. A section that is no longer in the list still gets its data
        // but is not redrawn.
        int index = mSectionTitleAdapter.getData().indexOf(section);
        if (index >= 0) {
            mSectionTitleAdapter.notifyItemChanged(index);
        }
    }

    @Override
    public void onNotMoreData() {
        // initView creates only one of these three adapters, so only the list being shown is
        // marked as finished.
        if (mPackageListAdapter != null) {
            mPackageListAdapter.loadMoreEnd();
        }
        if (mTestPaperAdapter != null) {
            mTestPaperAdapter.loadMoreEnd();
        }
        if (mSectionTitleAdapter != null) {
            mSectionTitleAdapter.loadMoreEnd();
        }
    }

    @Override
    public void onDestroy() {
        // Ends the presenter created in initView.
        mV2P.onDestroy();
        super.onDestroy();
    }
}
