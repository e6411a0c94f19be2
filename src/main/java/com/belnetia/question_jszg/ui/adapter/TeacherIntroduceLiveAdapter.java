/*
 * Binds each live-session row of the teacher introduction page. A row shows the session name, a
 * time span made from its earliest and latest times, and an image loaded with Glide into a 60dp
 * target, placed above tv_Head's text as a top compound drawable.
 */
package com.belnetia.question_jszg.ui.adapter;

import android.graphics.drawable.Drawable;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belnetia.question_jszg.R;
import com.belnetia.question_jszg.bean.LiveListBean;
import com.belnetia.question_jszg.utils.Tools;

import java.util.List;

/**
 * @Description 教师介绍页 直播适配器
 */
public class TeacherIntroduceLiveAdapter extends BaseQuickAdapter<LiveListBean.DataBean.ListBean, BaseViewHolder> {

    public TeacherIntroduceLiveAdapter(int layoutResId, @Nullable List<LiveListBean.DataBean.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, LiveListBean.DataBean.ListBean item) {
        // Taps on tv_Audition go to whatever OnItemChildClickListener the owner sets on this
        // adapter.
        helper.addOnClickListener(R.id.tv_Audition);
        helper.setText(R.id.tv_Title,item.getName());
        // The two times are joined by a character meaning "to", so a min of 09:00 and a max of
        // 10:00 give "09:00至10:00".
        helper.setText(R.id.tv_Date_Time,item.getMin_time()+"至"+item.getMax_time());
        TextView tv_Head = helper.getView(R.id.tv_Head);
        Glide.with(mContext)
                .load("")
                .transition(DrawableTransitionOptions.withCrossFade())
                .apply(new RequestOptions()
                        .transform(new CenterCrop()))
                .into(new CustomTarget<Drawable>(Tools.dip2px(60), Tools.dip2px(60)) {

                    @Override
                    public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                        // setCompoundDrawables draws only within a drawable's preset bounds, so
                        // the bounds are set to the resource's minimum size before it is attached.
                        resource.getCurrent().setBounds(0,0,resource.getMinimumWidth(),resource.getMinimumHeight());
                        tv_Head.setCompoundDrawables(null,resource,null,null);
                    }

                    // Nothing is removed when the request is cleared, so tv_Head keeps its last
                    // drawable.
                    @Override
                    public void onLoadCleared(@Nullable Drawable placeholder) {

                    }
                });
    }
}
