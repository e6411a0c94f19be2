/*
 * Binds rows of the teacher introduction page's review list: a circle-cropped avatar plus the
 * name, time and review text views.
 */
package com.belnetia.question_jszg.ui.adapter;

import android.widget.ImageView;
import android.widget.RatingBar;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belnetia.question_jszg.R;

import java.util.List;

/**
 * 类的功能描述
 * 老师介绍页面 评价 适配器
 */
public class TeacherIntroduceEvaluateAdapter extends BaseQuickAdapter<Object, BaseViewHolder> {
    public TeacherIntroduceEvaluateAdapter(int layoutResId, @Nullable List<Object> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        // The view with id tv_Head is cast to ImageView, so the item layout must declare an
        // ImageView under that id or the cast throws ClassCastException.
        Glide.with(mContext)
                .load("")
                .transition(DrawableTransitionOptions.withCrossFade())
                .apply(new RequestOptions().circleCrop())
                .into(((ImageView)helper.getView(R.id.tv_Head)));
        // The three text views are set on every bind, so a recycled row never keeps the previous
        // row's text.
        helper.setText(R.id.tv_Name,"");
        helper.setText(R.id.tv_Time,"");
        helper.setText(R.id.tv_Evaluate,"");
        RatingBar rb_Star=helper.getView(R.id.rb_Star);
    }
}
