/*
 * Lists subjects by name, coloring the selected one with subjectColor and all others with color_6.
 */
package com.belnetia.question_jszg.ui.adapter;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belnetia.question_jszg.R;
import com.belnetia.question_jszg.bean.SubjectListBean;

import java.util.List;

public class SubjectListAdapter extends BaseQuickAdapter<SubjectListBean.DataBean, BaseViewHolder> {
    public SubjectListAdapter(int layoutResId, @Nullable List<SubjectListBean.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SubjectListBean.DataBean item) {
        helper.setText(R.id.tv_Name, item.getName());

        // Both colors are set because a recycled row would otherwise keep the highlight of a
        // previously selected subject.
        if (item.isSelect()) {
            helper.setTextColor(R.id.tv_Name, ContextCompat.getColor(mContext, R.color.subjectColor));
        } else {
            helper.setTextColor(R.id.tv_Name, ContextCompat.getColor(mContext, R.color.color_6));
        }


    }
}
