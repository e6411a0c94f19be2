/*
 * Binds a live-session row with fixed title and date text, three generated tag views, a presenter
 * name, and a round avatar drawn above that name. The avatar is loaded by Glide into a custom
 * target sized 60dp square and attached as a compound drawable.
 */
package com.belnetia.question_jszg.ui.adapter;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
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
import com.belnetia.question_jszg.utils.Tools;

import java.util.List;

public class LiveAdapter extends BaseQuickAdapter<Object, BaseViewHolder> {

    public LiveAdapter(int layoutResId, @Nullable List<Object> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {

        // 设置name
        helper.setText(R.id.tv_Title, "直播标题直播标题直播标题");

        // 设置标签
        LinearLayout ll_lag = helper.getView(R.id.ll_Tag);
        // Rows are recycled, so the tags from the previous bind are removed first; otherwise each
        // bind would add three more.
        ll_lag.removeAllViews();
        // Builds exactly three tags. Only tags after the first get a 9dp left margin, so gaps
        // appear between tags and not before the first.
        for (int i = 0; i < 3; i++) {
            TextView textView = new TextView(mContext);
            // Padding values are in dp and converted with Tools.dip2px, giving 15dp horizontal and
            // 2dp vertical.
            textView.setPadding(Tools.dip2px(15), Tools.dip2px(2), Tools.dip2px(15), Tools.dip2px(2));
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            if (i != 0) {
                layoutParams.setMargins(Tools.dip2px(9), 0, 0, 0);
            }
            textView.setLayoutParams(layoutParams);
            textView.setText("呵呵");
            textView.setTextSize(12);
            textView.setGravity(Gravity.CENTER);
            textView.setTextColor(Color.parseColor("#2B4A65"));
            textView.setBackground(ContextCompat.getDrawable(mContext, R.drawable.tag_style));
            ll_lag.addView(textView);
        }

        helper.setText(R.id.tv_Date_Time,"9月21日 10：00-12：00");
        TextView tv_Head =helper.getView(R.id.tv_Head);
        tv_Head.setText("张老师");

        // Center crop runs before circle crop, so the image fills the square before it is rounded.
        Glide.with(mContext).load("https://timgsa.baidu.com/timg?image&quality=80&size=b9999_10000&sec=1571049995034&di=04acc25dc9509aa83c5e710f4de415cf&imgtype=0&src=http%3A%2F%2Fimg.zcool.cn%2Fcommunity%2F014e31554b4452000001bf720dfd81.jpg%401280w_1l_2o_100sh.jpg")
                .transition(DrawableTransitionOptions.withCrossFade())
                .apply(new RequestOptions().transform(new CenterCrop(),new CircleCrop()))
                .into(new CustomTarget<Drawable>(Tools.dip2px(60),Tools.dip2px(60)) {
                    @Override
                    public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                        // setCompoundDrawables draws using the drawable's bounds, so the bounds
                        // are set to its minimum size first; without them the image would not
                        // appear.
                        resource.getCurrent().setBounds(0, 0, resource.getMinimumWidth(), resource.getMinimumHeight());
                        tv_Head.setCompoundDrawables(null, resource, null, null);
                    }

                    @Override
                    public void onLoadCleared(@Nullable Drawable placeholder) {

                    }
                });
    }
}
