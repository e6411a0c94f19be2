/*
 * Binds each live-course list entry to a row. It loads the cover image with Glide, writes the
 * name, start time and booking count, and rebuilds a horizontal row of tag labels from the item's
 * tag list. Taps on tv_Study are registered so that the adapter's child-click listener receives
 * them instead of the whole-row click.
 */
package com.belnetia.question_jszg.ui.adapter;

import android.graphics.Color;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belnetia.question_jszg.R;
import com.belnetia.question_jszg.bean.LiveListBean;
import com.belnetia.question_jszg.utils.Tools;

import java.util.List;

public class LiveListActivityAdapter extends BaseQuickAdapter<LiveListBean.DataBean.ListBean, BaseViewHolder> {

    public LiveListActivityAdapter(int layoutResId, @Nullable List<LiveListBean.DataBean.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, LiveListBean.DataBean.ListBean item) {
        // Registering tv_Study as a child view routes its taps to the adapter's item-child click
        // listener rather than to the row's own click handler.
        helper.addOnClickListener(R.id.tv_Study);

        Glide.with(mContext).load(item.getImg()).
                transition(DrawableTransitionOptions.withCrossFade()).into((ImageView) helper.getView(R.id.img_Icon));

        helper.setText(R.id.tv_Name, item.getName());

        // The time is written only when both min_time and max_time are non-empty, and only
        // min_time is shown; otherwise tv_Time is cleared.
        if (!item.getMin_time().equals("") && !item.getMax_time().equals("")) {
            helper.setText(R.id.tv_Time,item.getMin_time());
        } else {
            helper.setText(R.id.tv_Time,"");
        }

        helper.setText(R.id.tv_Number_Of_People,item.getNumber()+"人已预约");

        LinearLayout flowLayout  =  helper.getView(R.id.ll_Tag);

        // A recycled row still holds the tag views of the item it showed before, so they are
        // removed first; without this, tags from earlier bindings would pile up.
        flowLayout.removeAllViews();

        // One TextView is built per tag, so an empty tag list leaves ll_Tag empty.
        for (int i = 0; i < item.getTag().size(); i++) {
            TextView textView = new TextView(mContext);
            // Tools.dip2px converts dp to pixels, giving 15dp of horizontal and 2dp of vertical
            // padding around each label.
            textView.setPadding(Tools.dip2px(15),Tools.dip2px(2),Tools.dip2px(15),Tools.dip2px(2));
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);

            // Only tags after the first get a 9dp left margin, so the first tag sits flush with
            // the container's start edge and each later tag is spaced from its neighbour.
            if (i != 0){
                layoutParams.setMargins(Tools.dip2px(9),0,0,0);
            }

            textView.setLayoutParams(layoutParams);
            textView.setText(item.getTag().get(i).getTag_name());
            textView.setTextSize(12);
            textView.setGravity(Gravity.CENTER);
            textView.setTextColor(Color.parseColor("#2B4A65"));
            textView.setBackground(ContextCompat.getDrawable(mContext,R.drawable.tag_style));
            flowLayout.addView(textView);
        }
    }
}
