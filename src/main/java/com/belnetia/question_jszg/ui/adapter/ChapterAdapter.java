/*
 * Binds the chapter lessons of a course and picks one of three controls per row from the purchase
 * state set through setBuyStatus and the lesson's free flag. All three control ids are registered
 * for child clicks, so the host can act on whichever one is visible.
 */
package com.belnetia.question_jszg.ui.adapter;

import android.view.View;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belnetia.question_jszg.R;
import com.belnetia.question_jszg.bean.CourseDetailsBean;

import java.util.List;

public class ChapterAdapter extends BaseQuickAdapter<CourseDetailsBean.DataBean.CourseBean.ChapterBean.ListBean, BaseViewHolder> {

    /**
     * Zero means not bought; any other value shows the play control on every row. It stays 0 until
     * setBuyStatus is called.
     */
    private int buyStatus;

    public ChapterAdapter(int layoutResId, @Nullable List<CourseDetailsBean.DataBean.CourseBean.ChapterBean.ListBean> data) {
        super(layoutResId, data);

    }

    @Override
    protected void convert(BaseViewHolder helper, CourseDetailsBean.DataBean.CourseBean.ChapterBean.ListBean item) {
        helper.addOnClickListener(R.id.tv_Listen);
        helper.addOnClickListener(R.id.img_Lock);
        helper.addOnClickListener(R.id.tv_Play);
        helper.setText(R.id.tv_Name, item.getName());


        // Every branch sets all three views, so a recycled row never shows a stale control. For
        // example, when not bought, is_free "1" shows the listen button and any other value shows
        // the lock.
        if (buyStatus == 0) {
            if (item.getIs_free().equals("1")) {
                helper.getView(R.id.tv_Listen).setVisibility(View.VISIBLE);
                helper.getView(R.id.img_Lock).setVisibility(View.GONE);
                helper.getView(R.id.tv_Play).setVisibility(View.GONE);
            } else {
                helper.getView(R.id.tv_Listen).setVisibility(View.GONE);
                helper.getView(R.id.img_Lock).setVisibility(View.VISIBLE);
                helper.getView(R.id.tv_Play).setVisibility(View.GONE);
            }
        } else {
            helper.getView(R.id.tv_Listen).setVisibility(View.GONE);
            helper.getView(R.id.img_Lock).setVisibility(View.GONE);
            helper.getView(R.id.tv_Play).setVisibility(View.VISIBLE);
        }
    }

    /**
     * This only stores the value; rows that are already bound change only after the host refreshes
     * the adapter, e.g. with notifyDataSetChanged.
     */
    public void setBuyStatus(int buyStatus) {
        this.buyStatus = buyStatus;
    }
}
