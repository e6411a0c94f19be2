/*
 * Binds each teacher entry in a list row. The name and description go into two text views, and the
 * teacher's image is loaded with Glide, center-cropped and circle-cropped, then placed above the
 * name as the top compound drawable of tv_Head. Rows are recycled, so each bind first cancels the
 * image request that an earlier bind left on the same view, found through a view tag. It then
 * stores the new request's target under that tag.
 */
package com.belnetia.question_jszg.ui.adapter;

import android.graphics.drawable.Drawable;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belnetia.question_jszg.R;
import com.belnetia.question_jszg.bean.RankingTeacherBean;
import com.belnetia.question_jszg.utils.Tools;

import java.util.List;

/**
 * 类的功能描述
 * 老师列表 适配器
 */
public class TeacherAdapter extends BaseQuickAdapter<RankingTeacherBean.DataBean.ListBean, BaseViewHolder> {
    public TeacherAdapter(int layoutResId, @Nullable List<RankingTeacherBean.DataBean.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, RankingTeacherBean.DataBean.ListBean item) {
        helper.setText(R.id.tv_Head,item.getName());
        helper.setText(R.id.tv_Intro,item.getDesc());
        TextView tvHead = helper.getView(R.id.tv_Head);
        // The tag keyed by R.id.tv_Head holds the target from this view's previous bind. Clearing
        // it stops an older, slower request from later drawing another teacher's image on this
        // recycled row.
        Object previous = tvHead.getTag(R.id.tv_Head);
        if (previous instanceof CustomTarget) {
            Glide.with(mContext).clear((CustomTarget<?>) previous);
        }
        CustomTarget<Drawable> target = Glide.with(mContext)
                .load(item.getImg())
                .transition(DrawableTransitionOptions.withCrossFade())
                .apply(new RequestOptions()
                        .transform(new CenterCrop(),new CircleCrop()))
                .into(new CustomTarget<Drawable>(Tools.dip2px(60), Tools.dip2px(60)) {
                    // On failure the bundled default head is shown instead. setCompoundDrawables
                    // only draws within bounds set beforehand, so the bounds are set to the
                    // drawable's own minimum size.
                    @Override
                    public void onLoadFailed(@Nullable Drawable errorDrawable) {
                        Drawable drawable=ContextCompat.getDrawable(mContext,R.mipmap.default_teacher_head);
                        drawable.setBounds(0,0,drawable.getMinimumWidth(),drawable.getMinimumHeight());
                        tvHead.setCompoundDrawables(null,drawable,null,null);
                    }

                    @Override
                    public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                        // getCurrent() gives the frame shown now for drawables with states or
                        // layers, and the drawable itself for a plain one. Its bounds are set
                        // before attaching for the same reason as in the failure case.
                        resource.getCurrent().setBounds(0,0,resource.getMinimumWidth(),resource.getMinimumHeight());
                        tvHead.setCompoundDrawables(null,resource,null,null);

                    }

                    @Override
                    public void onLoadCleared(@Nullable Drawable placeholder) {
                        // When Glide clears the request, the old image is dropped so the view no
                        // longer draws a resource Glide may reuse.
                        tvHead.setCompoundDrawables(null,placeholder,null,null);
                    }
                });
        tvHead.setTag(R.id.tv_Head, target);
    }
}
