/*
 * Binds each goods item to a store row with cover image, title, purchase count, price and a row of
 * tag chips. The chips are built as TextViews in code on every bind after the container is
 * cleared, so a recycled row never keeps the tags of an earlier item.
 */
package com.belnetia.question_jszg.ui.adapter;

import android.graphics.Color;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belnetia.question_jszg.R;
import com.belnetia.question_jszg.bean.GoodsBean;
import com.belnetia.question_jszg.utils.Tools;

import java.util.List;

public class BookStoreAdapter extends BaseQuickAdapter<GoodsBean.DataBean.ListBean, BaseViewHolder> {
    public BookStoreAdapter(int layoutResId, @Nullable List<GoodsBean.DataBean.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodsBean.DataBean.ListBean item) {

        Glide.with(mContext).load(item.getImg()).transition(DrawableTransitionOptions.withCrossFade()).into((ImageView) helper.getView(R.id.img_Icon));

        helper.setText(R.id.tv_Title, item.getName());
        // The count is followed by the purchased suffix, e.g. 120 is shown as "120人已购".
        helper.setText(R.id.tv_Buy_Num, item.getNumber() + "人已购");
        helper.setText(R.id.tv_Price, "¥" + item.getNow_price());

        LinearLayout linearLayout = helper.getView(R.id.ll_Tag);
        linearLayout.removeAllViews();
        // The tag list must be non-null; an empty list leaves the tag container blank.
        for (int i = 0; i < item.getTag().size(); i++) {
            TextView textView = new TextView(mContext);
            textView.setPadding(Tools.dip2px(15), Tools.dip2px(2), Tools.dip2px(15), Tools.dip2px(2));

            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);


            // Only chips after the first get a 9dp left margin, so spacing falls between chips and
            // not before the first one.
            if (i != 0) {
                layoutParams.setMargins(Tools.dip2px(9), 0, 0, 0);
            }

            textView.setLayoutParams(layoutParams);
            textView.setText(item.getTag().get(i).getTag_name());
            textView.setTextSize(12);
            textView.setGravity(Gravity.CENTER);
            textView.setTextColor(Color.parseColor("#FF9958"));
            textView.setBackground(ContextCompat.getDrawable(mContext, R.drawable.tag_style));
            linearLayout.addView(textView);
        }
    }
}
