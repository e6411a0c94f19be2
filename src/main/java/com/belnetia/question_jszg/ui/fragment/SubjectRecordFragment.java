/*
 * Lists subject practice records and fills in a report for a record when its detail is asked for.
 * initView creates the adapter and presenter, requests the list, and routes each row's detail
 * click to the presenter with the row's id and position. The presenter answers through
 * onListDataCallBack, which appends records, and onDetailDataCallBack, which gives the report to
 * the adapter for the row at that index.
 */
package com.belnetia.question_jszg.ui.fragment;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.belnetia.question_jszg.R;
import com.belnetia.question_jszg.base.BaseFragment;
import com.belnetia.question_jszg.bean.PracticeReportBean;
import com.belnetia.question_jszg.bean.studyrecord.SubjectRecordBean;
import com.belnetia.question_jszg.iview.studyrecord.ISubjectDataCallBackListener;
import com.belnetia.question_jszg.presenter.studyrecord.SubjectRecordFragmentPresenter;
import com.belnetia.question_jszg.ui.adapter.SubjectRecordAdapter;

import java.util.List;

/**
 * 练习：科目记录
 */
public class SubjectRecordFragment extends BaseFragment implements ISubjectDataCallBackListener {

    SubjectRecordFragmentPresenter presenter = null;
    @BindView(R.id.rv_subject_record)
    RecyclerView rvlist;
    SubjectRecordAdapter adapter = null;

    /**
     * Arguments are an empty Bundle; nothing is read back from them.
     */
    public static SubjectRecordFragment newInstance() {
        Bundle args = new Bundle();

        SubjectRecordFragment fragment = new SubjectRecordFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.frg_subject_record;
    }

    @Override
    protected void initView() {
        adapter = new SubjectRecordAdapter(R.layout.item_subject_record);
        rvlist.setAdapter(adapter);
        rvlist.setLayoutManager(new LinearLayoutManager(getActivity()));


        presenter = new SubjectRecordFragmentPresenter(this);
        presenter.onListRequestData(getContext());

        // The position travels to the presenter and returns as the index, so the report is shown
        // on the row that was clicked.
        adapter.setOnDetailClickListener((objectId, position) -> {
            presenter.onDetailRequestData(getContext(), objectId, position);
        });

    }


    @Override
    public void onListDataCallBack(List<SubjectRecordBean.DataBean.ListBean> list) {
        // Null or empty lists are ignored, and the adapter check guards against a callback that
        // arrives before initView has run.
        if (null == list || list.isEmpty()) return;

        if (null == adapter) return;
        adapter.addData(list);
    }

    @Override
    public void onDetailDataCallBack(PracticeReportBean data, int index) {
        if (null == adapter) return;
        adapter.updateItem(rvlist, index, data);
    }


}
