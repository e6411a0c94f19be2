/*
 * Shows a history of practice sessions, each row with a collapsible statistics panel. convert
 * fills in the summary and always collapses the panel. Tapping a row whose status is not "0"
 * either collapses an open panel or asks the OnDetailClickListener for details with the record id
 * and row position. The caller then hands the resulting PracticeReportBean to updateItem. That
 * method totals the per-type counts, fills in the score, counts and ball progress, attaches a
 * SubjectStatisticAdapter listing each type, and opens the panel.
 */
package com.belnetia.question_jszg.ui.adapter;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belnetia.question_jszg.R;
import com.belnetia.question_jszg.bean.PracticeReportBean;
import com.belnetia.question_jszg.bean.studyrecord.SubjectRecordBean;
import com.belnetia.question_jszg.ui.custom_view.BallProgressView;
import com.belnetia.question_jszg.utils.Tools;

import java.util.HashMap;
import java.util.List;

public class SubjectRecordAdapter extends BaseQuickAdapter<SubjectRecordBean.DataBean.ListBean, BaseViewHolder> {
    private OnDetailClickListener onDetailClickListener;
    HashMap<String, BaseViewHolder> map = new HashMap<>();

    public SubjectRecordAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, SubjectRecordBean.DataBean.ListBean item) {
        helper.setText(R.id.tv_subject_name, item.getExam().getName());
        helper.setText(R.id.tv_do_subject_cost_time, item.getStart_time());
        // cost_time is parsed as a double, multiplied by 1000 and truncated to a long, so "12.5"
        // becomes 12500 before Tools.getCountTimeByLong formats it. A non-numeric string makes
        // parseDouble throw NumberFormatException.
        helper.setText(R.id.tv_exam_cost_time, Tools.getCountTimeByLong((long) (Double.parseDouble(item.getCost_time())*1000)));
        LinearLayout ll_subject_root = helper.getView(R.id.ll_subject_root);
        LinearLayout ll_subject_statistic = helper.getView(R.id.ll_subject_statistic);
        // The panel is collapsed on every bind, so a recycled holder never shows another record's
        // statistics.
        ll_subject_statistic.setVisibility(View.GONE);
        ll_subject_root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Records with status "0" ignore taps entirely, so their panel can never be
                // opened.
                if ("0".equals(item.getStatus())) return;
                if (ll_subject_statistic.getVisibility() == View.VISIBLE) {
                    ll_subject_statistic.setVisibility(View.GONE);
                } else if (onDetailClickListener != null) {
                    // The position is read at click time, and updateItem needs that same position
                    // to locate the holder again.
                    onDetailClickListener.onDetailClick(item.getId(), helper.getPosition());
                }
            }
        });
    }

    public void setOnDetailClickListener(OnDetailClickListener onDetailClickListener) {
        this.onDetailClickListener = onDetailClickListener;
    }

    public void updateItem(RecyclerView recyclerView, int position, PracticeReportBean practiceReportBean) {
        if (practiceReportBean == null) return;
        PracticeReportBean.DataBean data = practiceReportBean.getData();
        // Precondition: the row must still be laid out, because findViewHolderForAdapterPosition
        // returns null for a position that is not currently on screen.
        BaseViewHolder baseViewHolder = (BaseViewHolder) recyclerView.findViewHolderForAdapterPosition(position);
        LinearLayout subjectReportLayout = baseViewHolder.getView(R.id.ll_subject_statistic);
        List<PracticeReportBean.DataBean.ListBean> statisticData = data.getList();
        // subject_count accumulates wrong answers. The unfinished count adds, for each type, its
        // question count minus its answered count.
        int subject_count_true = 0, subject_count = 0, subject_count_not_finish = 0, all_subject_count = 0;
        if (statisticData != null && !statisticData.isEmpty()) {
            // Example: two types with 10 and 5 questions, answered 8 and 5, right 6 and 4, wrong 2
            // and 1, give 10 right, 3 wrong, 2 unfinished and 15 in all.
            for (PracticeReportBean.DataBean.ListBean statisticDatum : statisticData) {
                subject_count_true += statisticDatum.getRight_answer_count();
                subject_count += statisticDatum.getWrong_answer_count();
                subject_count_not_finish += (statisticDatum.getQuestion_count() - statisticDatum.getAnswer_count());
                all_subject_count += statisticDatum.getQuestion_count();
            }
        }
        BallProgressView pg_subject_progress = baseViewHolder.getView(R.id.bp_progress);
        double percentDiv = Tools.percentDiv(subject_count_true + 0.0, all_subject_count + 0.0);
        pg_subject_progress.setProgress((float) percentDiv);
        baseViewHolder.setText(R.id.tv_scored, data.getFinal_score() + "分");
        baseViewHolder.setText(R.id.tv_subject_count_true, subject_count_true + "题");
        baseViewHolder.setText(R.id.tv_subject_count, subject_count + "题");
        baseViewHolder.setText(R.id.tv_subject_count_not_finish, subject_count_not_finish + "题");
        // When both totals are zero the text is fixed at 0%, instead of formatting a ratio
        // computed over a zero total.
        if (subject_count_true == 0 && all_subject_count == 0) {
            baseViewHolder.setText(R.id.tv_true_percent, "0%");
        } else {
            baseViewHolder.setText(R.id.tv_true_percent, percentDiv * 100 + "%");
        }
        // A new child adapter is created on each call, so a repeated update replaces the per-type
        // list instead of appending to it.
        SubjectStatisticAdapter subjectStatisticAdapter = new SubjectStatisticAdapter(R.layout.item_subject_record_statistic);
        RecyclerView statistic_recycler = baseViewHolder.getView(R.id.rv_subject_record_statistic);
        statistic_recycler.setAdapter(subjectStatisticAdapter);
        statistic_recycler.setLayoutManager(new LinearLayoutManager(mContext));
        if (statisticData != null) subjectStatisticAdapter.addData(statisticData);
        // The panel is opened last; a later tap on the row sees it visible and collapses it
        // through the click handler.
        if (subjectReportLayout.getVisibility() == View.GONE)
            subjectReportLayout.setVisibility(View.VISIBLE);
    }

    public interface OnDetailClickListener {
        /**
         * subject_id is the id of the record on the tapped row, and position is that row's
         * position in the list.
         */
        void onDetailClick(String subject_id, int position);
    }
}
