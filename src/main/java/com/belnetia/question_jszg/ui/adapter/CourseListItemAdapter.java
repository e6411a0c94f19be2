/*
 * Binds each course list entry to a row: a cover image loaded from its URL by Glide with a
 * cross-fade, the course name, the sign-up count with its fixed suffix, and the current price
 * prefixed with ¥.
 */
package com.belnetia.question_jszg.ui.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belnetia.question_jszg.R;
import com.belnetia.question_jszg.bean.CourseListBean;

import java.util.List;

public class CourseListItemAdapter extends BaseQuickAdapter<CourseListBean.DataBean.ListBean,BaseViewHolder>{


    /**
     * The constructor takes a raw List, so nothing checks at compile time that the elements are
     * CourseListBean list entries; convert casts each item to that type.
     */
    public CourseListItemAdapter(int layoutResId,List list) {
        super(layoutResId, list);
    }

    @Override
    protected void convert(BaseViewHolder helper, CourseListBean.DataBean.ListBean item) {
        Glide.with(mContext).load(item.getImg()).transition(DrawableTransitionOptions.withCrossFade()).into((ImageView) helper.getView(R.id.img_Icon));
        helper.setText(R.id.tv_Name,item.getName());
        helper.setText(R.id.tv_WillNum,item.getNumber()+"人已报名");
        helper.setText(R.id.tv_Price,"¥"+item.getNow_price());
    }
}
