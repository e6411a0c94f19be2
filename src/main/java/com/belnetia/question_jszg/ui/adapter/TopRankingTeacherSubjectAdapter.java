/*
 * Binds the subject tabs of the famous-teacher ranking. Each tab shows the subject name, and the
 * item's select flag drives the tab's selected state and an indicator bar.
 */
package com.belnetia.question_jszg.ui.adapter;

import android.view.View;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belnetia.question_jszg.R;
import com.belnetia.question_jszg.bean.SubjectBean;

import java.util.List;

/**
 * 类的功能描述
 * 排行榜 -> 名师榜
 */
public class TopRankingTeacherSubjectAdapter extends BaseQuickAdapter<SubjectBean.DataBean, BaseViewHolder> {
    public TopRankingTeacherSubjectAdapter(int layoutResId, @Nullable List<SubjectBean.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SubjectBean.DataBean item) {
        helper.setText(R.id.tv_Subject_Name,item.getName());
        // Both branches set every property because rows are recycled. INVISIBLE rather than GONE
        // keeps the bar's space, so tabs do not shift when the selection moves.
        if(item.isSelect()){
            helper.getView(R.id.ll_Subject).setSelected(true);
            helper.getView(R.id.v_Bar).setVisibility(View.VISIBLE);
        }else{
            helper.getView(R.id.ll_Subject).setSelected(false);
            helper.getView(R.id.v_Bar).setVisibility(View.INVISIBLE);
        }
    }
}
