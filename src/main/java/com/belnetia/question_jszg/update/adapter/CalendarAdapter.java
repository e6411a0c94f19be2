/*
 * Binds each calendar info entry to a row showing its name and content.
 */
package com.belnetia.question_jszg.update.adapter;

import android.view.View;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belnetia.question_jszg.R;
import com.belnetia.question_jszg.bean.CalendarDetailsBean;

public class CalendarAdapter extends BaseQuickAdapter<CalendarDetailsBean.DataBean.ListBean.InfoListBean, BaseViewHolder> {

    public CalendarAdapter() {
        super(R.layout.adapter_calendar_item);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, CalendarDetailsBean.DataBean.ListBean.InfoListBean item) {
        helper.setText(R.id.tv_title, item.getName());
        helper.setText(R.id.tv_content, item.getContent());
        // The connecting line is hidden on the entry flagged as the end and shown on all others.
        // Both cases are set because rows are recycled.
        helper.getView(R.id.line).setVisibility(item.isEnd() ? View.GONE : View.VISIBLE);
    }
}
