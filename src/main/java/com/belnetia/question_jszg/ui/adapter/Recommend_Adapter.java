/*
 * Binds a recommended class card with a fixed title and price. Each bind builds three tag chips
 * and three teacher columns in code. Both containers are emptied first, and each teacher column
 * loads its own round image and places it above its text when ready. The item is not read.
 */
package com.belnetia.question_jszg.ui.adapter;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belnetia.question_jszg.R;

import java.util.List;

import static com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions.withCrossFade;
import static com.belnetia.question_jszg.utils.Tools.dip2px;

public class Recommend_Adapter extends BaseQuickAdapter<Object, BaseViewHolder> {
    public Recommend_Adapter(int layoutResId, @Nullable List<Object> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object itemView) {
        helper.setText(R.id.tv_Recommend_Class_Title, "2019一级造价工程师土建工程全程护航班");

        LinearLayout linearLayout = helper.getView(R.id.ll_Tag);
        // Clearing first keeps a rebound row from adding another three chips after the old ones.
        linearLayout.removeAllViews();
        // Three chips with 15 dp side padding and 2 dp top and bottom padding, 12 sp text, and the
        // tag_style background.
        for (int i = 0; i < 3; i++) {
            TextView textView = new TextView(mContext);
            textView.setPadding(dip2px(15), dip2px(2), dip2px(15), dip2px(2));
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            // Only chips after the first get the 9 dp left margin, so space falls between chips
            // and not before the first one.
            if (i != 0) {
                layoutParams.setMargins(dip2px(9), 0, 0, 0);
            }
            textView.setLayoutParams(layoutParams);
            textView.setText("呵呵");
            textView.setTextSize(12);
            textView.setGravity(Gravity.CENTER);
            textView.setTextColor(Color.parseColor("#2B4A65"));
            textView.setBackground(ContextCompat.getDrawable(mContext, R.drawable.tag_style));
            linearLayout.addView(textView);
        }

        LinearLayout linearLayout2 = helper.getView(R.id.ll_Teacher_Head);
        // Cleared for the same reason as the tag row.
        linearLayout2.removeAllViews();
        for (int i = 0; i < 3; i++) {
            TextView textView = new TextView(mContext);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            // A weight of 1 on each of the three wrap-content columns splits the remaining row
            // width equally among them.
            layoutParams.weight = 1.0f;
            textView.setLayoutParams(layoutParams);
            textView.setText("呵呵");
            textView.setTextSize(12);
            textView.setGravity(Gravity.CENTER);
            textView.setTextColor(Color.parseColor("#666666"));
            // The 6 here is in pixels, not dp, and sets the gap between the image and the text.
            textView.setCompoundDrawablePadding(6);
            Glide.with(mContext).load("https://timgsa.baidu.com/timg?image&quality=80&size=b9999_10000&sec=1571049995034&di=04acc25dc9509aa83c5e710f4de415cf&imgtype=0&src=http%3A%2F%2Fimg.zcool.cn%2Fcommunity%2F014e31554b4452000001bf720dfd81.jpg%401280w_1l_2o_100sh.jpg")
                    .transition(withCrossFade())
                    .apply(new RequestOptions().transform(new CenterCrop(), new CircleCrop()))
                    .into(new CustomTarget<Drawable>(dip2px(60), dip2px(60)) {
                        @Override
                        public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                            // Bounds must be set before setCompoundDrawables or the image has no
                            // size; the image goes in the top slot, above the text.
                            resource.getCurrent().setBounds(0, 0, resource.getMinimumWidth(), resource.getMinimumHeight());
                            textView.setCompoundDrawables(null, resource, null, null);
                        }

                        @Override
                        public void onLoadCleared(@Nullable Drawable placeholder) {

                        }
                    });
            linearLayout2.addView(textView);
        }
        helper.setText(R.id.tv_Price, "¥5580元");
    }
}
