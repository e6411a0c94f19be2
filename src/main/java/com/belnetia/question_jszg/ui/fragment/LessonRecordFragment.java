/*
 * Shows the user's lesson study records in a list filled through a presenter. initView creates and
 * attaches the adapter before starting the request, so the adapter exists when the presenter calls
 * back. Each non-empty batch passed to onDataCallBack is appended to the rows already shown rather
 * than replacing them.
 */
package com.belnetia.question_jszg.ui.fragment;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.belnetia.question_jszg.R;
import com.belnetia.question_jszg.base.BaseFragment;
import com.belnetia.question_jszg.bean.studyrecord.LessonsRecordBean;
import com.belnetia.question_jszg.iview.studyrecord.ILessonsDataCallBackListener;
import com.belnetia.question_jszg.presenter.studyrecord.LessonsRecordFragmentPresenter;
import com.belnetia.question_jszg.ui.adapter.LessonsRecordAdapter;

import java.util.List;

public class LessonRecordFragment extends BaseFragment implements ILessonsDataCallBackListener {
    @BindView(R.id.rv_lessons_record)
    RecyclerView rvlist;
    LessonsRecordAdapter adapter=null;
    LessonsRecordFragmentPresenter presenter=null;
    @Override
    protected void initView() {
        adapter= new  LessonsRecordAdapter(R.layout.item_lessons_record);
        rvlist.setAdapter(adapter);
        rvlist.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The fragment registers itself as the presenter's callback listener, receiving results in
        // onDataCallBack.
        presenter=new LessonsRecordFragmentPresenter(this);
        presenter.onRequestData(getContext());
    }
    /**
     * 实例化 LessonRecordFragment
     */
    public static LessonRecordFragment newInstance() {
        // Attaching an empty bundle makes getArguments() non-null for this fragment.
        Bundle bundle = new Bundle();
        LessonRecordFragment fragment = new LessonRecordFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onDataCallBack(List<LessonsRecordBean.DataBean.ListBean> data) {
        // A null or empty result leaves the list as it is.
        if (data  == null || data.isEmpty()) {
            return;
        }
        if (adapter == null) {
            return;
        }
        // addData appends, so repeated callbacks accumulate rows.
        adapter.addData(data);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.frg_lessons_record;
    }
}
