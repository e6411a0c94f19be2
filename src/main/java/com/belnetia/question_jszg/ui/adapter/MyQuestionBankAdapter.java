/*
 * Binds each question bank entry to a row with its name, paper count and price, and nests the list
 * of that bank's papers inside the row. The nested list is rebuilt on every bind from the entry's
 * exam data. The entry's unfold flag decides whether the papers are shown. A tap on a paper's
 * begin button goes to the listener set through setListener, with the outer row position placed in
 * the clicked view's tag.
 */
package com.belnetia.question_jszg.ui.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belnetia.question_jszg.R;
import com.belnetia.question_jszg.bean.MyQuestionBankBean;

/*
 * 我的题库
 */
public class MyQuestionBankAdapter extends BaseQuickAdapter<MyQuestionBankBean.DataBean.ListBean, BaseViewHolder> {

    public MyQuestionBankAdapter() {
        super(R.layout.item_my_question_bank);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyQuestionBankBean.DataBean.ListBean item) {
        TextView tv_name = helper.getView(R.id.tv_my_question_bank_name);
        TextView tv_number = helper.getView(R.id.tv_my_question_bank_number);
        TextView tv_price = helper.getView(R.id.tv_my_question_bank_price);
        LinearLayout ll_papers = helper.getView(R.id.ll_my_question_bank_papers);
        RecyclerView rv_papers = helper.getView(R.id.rv_my_question_bank_papers);

        tv_name.setText(item.getClassroom_name());
        // The count is inserted as it comes from the getter, so an exam count of 5 reads 试卷数量：5套.
        tv_number.setText(String.format("试卷数量：%s套", item.getExam_num()));
        tv_price.setText("¥" + item.getPrice());

        // A fresh inner adapter and layout manager are made on each bind, so a recycled row never
        // keeps the paper list of the entry it showed before.
        MyQuestionBankListAdapter mQuestionBankListAdapter = new MyQuestionBankListAdapter(item.getExamData());
        rv_papers.setLayoutManager(new LinearLayoutManager(mContext));
        rv_papers.setAdapter(mQuestionBankListAdapter);

        if (item.isUnfold()) {
            ll_papers.setVisibility(View.VISIBLE);
        } else {
            ll_papers.setVisibility(View.GONE);
        }

        mQuestionBankListAdapter.setOnItemChildClickListener((BaseQuickAdapter adapter, View view, int position) -> {
            switch (view.getId()) {
                case R.id.tv_my_question_bank_list_begin:
                    // The receiver gets the outer bank row from the view's tag and the paper index
                    // from position. mListener is called with no null check, so setListener must
                    // be called before any tap.
                    view.setTag(helper.getLayoutPosition());
                    mListener.onItemClick(adapter, view, position);
                    break;
            }
        });
    }

    /**
     * Holds the single receiver for begin-button taps from every nested paper list.
     */
    private setOnItemClickListener mListener;

    public interface setOnItemClickListener {
        void onItemClick(BaseQuickAdapter adapter, View view, int position);
    }

    public void setListener(setOnItemClickListener listener) {
        this.mListener = listener;
    }
}
