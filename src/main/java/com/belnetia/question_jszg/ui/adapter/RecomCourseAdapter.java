/*
 * Binds a recommended course card: the cover image, the name, the current price after a ¥ sign,
 * the sign-up count, and click handling for its audition button.
 */
package com.belnetia.question_jszg.ui.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belnetia.question_jszg.R;
import com.belnetia.question_jszg.bean.RecommendedSubjectBean;

import java.util.List;

import static com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions.withCrossFade;

public class RecomCourseAdapter extends BaseQuickAdapter<RecommendedSubjectBean.DataBean.ListBean, BaseViewHolder> {
    /**
     * The list is a raw type, so its items are cast to ListBean only in convert, and any other
     * item type fails there.
     */
    public RecomCourseAdapter(int layoutResId, List data) {
        super(layoutResId, data);
    }
    @Override
    protected void convert(BaseViewHolder helper, RecommendedSubjectBean.DataBean.ListBean item) {
        helper.addOnClickListener(R.id.tv_Audition);
        Glide.with(mContext).load(item.getImg()).transition(withCrossFade()).into((ImageView) helper.getView(R.id.img_Cover));
        helper.setText(R.id.tv_Name, item.getName());
        // For example, a now_price of 99 shows as ¥99, and a number of 12 shows as "12人已报名".
        helper.setText(R.id.tv_Price, "¥" + item.getNow_price());
        helper.setText(R.id.tv_WillNum, item.getNumber() + "人已报名");

    }
}
