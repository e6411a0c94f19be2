/*
 * Lists the question banks of one subject, taken from the serialized UserBean.DataBean in the
 * arguments, and opens a bank's detail screen when a row is tapped. All setup happens in
 * onLazyInitView, which reads the arguments and creates the presenter with this fragment as its
 * callback. It then attaches the adapter and asks for page 1. The presenter answers through
 * onHandpickQuestionBankDataCallBack, which appends the rows and shows an empty layout when none
 * arrive.
 */
package com.belnetia.question_jszg.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.belnetia.question_jszg.R;
import com.belnetia.question_jszg.base.BaseDelegate;
import com.belnetia.question_jszg.bean.InformationBean;
import com.belnetia.question_jszg.bean.TypeListBean;
import com.belnetia.question_jszg.bean.UserBean;
import com.belnetia.question_jszg.iview.IMyQuestionBankFragmentDataCallBackListener;
import com.belnetia.question_jszg.presenter.IMyQuestionBankFragmentV2P;
import com.belnetia.question_jszg.presenter.MyQuestionBankFragmentPresenter;
import com.belnetia.question_jszg.ui.activity.QuestionBankDetailsActivity;
import com.belnetia.question_jszg.ui.adapter.QuestionBankAdapter;

import java.util.List;

public class QuestionVipChildFragment extends BaseDelegate implements IMyQuestionBankFragmentDataCallBackListener {

    private static final String SUBJECT_ID = "subject_id";
    private static final String SUBJECT_DATA = "subject_data";
    private static final String TOPIC_ID = "topic_id";

    @BindView(R.id.fragment_vip_child_recycler)
    RecyclerView rvQuestionBank;
    private QuestionBankAdapter mQuestionBankAdapter;
    private IMyQuestionBankFragmentV2P mV2P;
    private UserBean.DataBean mSubjectData;
    private String mSubjectId;

    /**
     * The third argument is stored under SUBJECT_ID and later read into mSubjectId; subjectData
     * travels in the Bundle as a Serializable.
     */
    public static QuestionVipChildFragment newInstance(String id, UserBean.DataBean subjectData,String subjectName) {
        Bundle bundle = new Bundle();
        bundle.putString(TOPIC_ID, id);
        bundle.putSerializable(SUBJECT_DATA, subjectData);
        bundle.putString(SUBJECT_ID, subjectName);
        QuestionVipChildFragment fragment = new QuestionVipChildFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public Object setLayout() {
        return R.layout.fg_question_vip_child;
    }

    @Override
    public void onBindView(@Nullable Bundle bundle, View view) {

    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        // getArguments() must be non-null here, so the fragment has to be created through
        // newInstance.
        mSubjectData = (UserBean.DataBean) getArguments().getSerializable(SUBJECT_DATA);
        mSubjectId = getArguments().getString(SUBJECT_ID);
        mV2P = new MyQuestionBankFragmentPresenter(this);
        // The adapter starts with a null list; rows arrive only through the presenter callback.
        mQuestionBankAdapter = new QuestionBankAdapter(R.layout.question_bank_item, null);
        rvQuestionBank.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvQuestionBank.setAdapter(mQuestionBankAdapter);
        mQuestionBankAdapter.setOnItemClickListener((adapter, view, position) -> {
            Intent intent = new Intent(getActivity(), QuestionBankDetailsActivity.class);
            // Both extras come from the tapped row, not from the arguments of this fragment.
            intent.putExtra("classroom_id", mQuestionBankAdapter.getData().get(position).getId());
            intent.putExtra("subject_id", mQuestionBankAdapter.getData().get(position).getSubject_id());
            startActivity(intent);
        });
        // Requests page 1 for the subject id held in mSubjectData, which must be non-null; this
        // class never requests a later page.
        mV2P.onHandpickQuestionBankData(mSubjectData.getSubject_id(), 1, getActivity());
    }

    @Override
    public void onDataCallBack(List<TypeListBean.DataBean> dataBeans) {
    }

    @Override
    public void onHandpickQuestionBankDataCallBack(List<InformationBean.DataBean.ListBean> list) {
        // The list must be non-null; an empty list adds nothing and then sets the empty layout,
        // while a non-empty one is appended to the rows already shown.
        mQuestionBankAdapter.addData(list);
        if (list.size() == 0) {
            mQuestionBankAdapter.setEmptyView(R.layout.view_question_bank_default, rvQuestionBank);
        }
    }

    @Override
    public void onAdvertiseDataDataCallBack(String url, String scheme) {

    }

    @Override
    public void onNotMoreData() {

    }

    @Override
    public void onDataError() {

    }
}
