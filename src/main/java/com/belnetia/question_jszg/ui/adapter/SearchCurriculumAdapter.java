/*
 * Binds a course search hit to a row: subject tag, name, sign-up count and prices. The current
 * price goes through StringUtils.subZeroAndDot before display, while the original price is shown
 * as sent after ¥ and struck through.
 */
package com.belnetia.question_jszg.ui.adapter;

import android.graphics.Paint;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belnetia.question_jszg.R;
import com.belnetia.question_jszg.bean.SearchCourseListBean;
import com.belnetia.question_jszg.utils.StringUtils;

import java.util.List;

/**
 * 搜索结果 课程适配器。Binds a course row of recommended_item: subject, name, sign-up count, current
 * price and struck-through original price.
 */
public class SearchCurriculumAdapter extends BaseQuickAdapter<SearchCourseListBean.DataBean.CourseListBean.ListBean, BaseViewHolder> {

    public SearchCurriculumAdapter(int layoutResId, @Nullable List<SearchCourseListBean.DataBean.CourseListBean.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SearchCourseListBean.DataBean.CourseListBean.ListBean item) {
        helper.setText(R.id.tv_Type_Tag, item.getSubject_name());
        helper.setText(R.id.tv_Recommend_Class_Title, item.getName());
        helper.setText(R.id.tv_Apply, item.getNumber() + "人已报名");
        helper.setText(R.id.tv_Price, StringUtils.subZeroAndDot(item.getNow_price()));
        TextView oldPriceView = helper.getView(R.id.tv_old_price);
        oldPriceView.setText("¥" + item.getPrice());
        // setFlags replaces all paint flags, so anti-aliasing is set again along with the
        // strike-through; this runs on every bind, so recycled rows keep the line.
        oldPriceView.getPaint().setFlags(Paint.ANTI_ALIAS_FLAG | Paint.STRIKE_THRU_TEXT_FLAG);
    }
}
