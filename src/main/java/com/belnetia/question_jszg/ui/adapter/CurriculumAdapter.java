/*
 * Binds one combo-package item into a recycled list row: subject and name text, a purchase count,
 * up to three tag chips, up to three teacher avatars with names, the current price, and a
 * struck-through original price when a discount is present. All the work happens in convert, which
 * BaseQuickAdapter calls for each bound position. The tag and teacher containers are rebuilt on
 * every bind because the row view may have shown another item before. Teacher avatars load
 * asynchronously through Glide and land on the TextView created for them in the same bind.
 */
package com.belnetia.question_jszg.ui.adapter;

import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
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
import com.belnetia.question_jszg.bean.ComboPackageBean;
import com.belnetia.question_jszg.utils.StringUtils;
import com.belnetia.question_jszg.utils.Tools;

import java.util.List;

/**
 * Rows are typed by ComboPackageBean.DataBean.ListBean, and the layout passed to the constructor
 * must contain every view id looked up in convert.
 */
public class CurriculumAdapter extends BaseQuickAdapter<ComboPackageBean.DataBean.ListBean, BaseViewHolder> {

    public CurriculumAdapter(int layoutResId, @Nullable List<ComboPackageBean.DataBean.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(@Nullable BaseViewHolder helper, ComboPackageBean.DataBean.ListBean item) {
        TextView timerView = helper.getView(R.id.tv_timer);
        helper.setText(R.id.tv_Type_Tag, item.getSubject_name());
        helper.setText(R.id.tv_Recommend_Class_Title, item.getName());
        LinearLayout mLl_Tag = helper.getView(R.id.ll_Tag);
        // The row may be recycled, so this clears it first; without the clear, chips from the
        // previous item would stay and new ones would be appended after them.
        mLl_Tag.removeAllViews();
        // Falls back to "0" when the number string is null or empty, so an item with no count
        // reads "0人已购买" rather than "null人已购买".
        String num = "0";
        if(!TextUtils.isEmpty(item.getNumber())) num = item.getNumber();
        helper.setText(R.id.tv_Apply, num+"人已购买");

        //标签
        if (item.getTag().size() >= 3) {
            for (int i = 0; i < item.getTag().subList(0, 3).size(); i++) {
                TextView textView = new TextView(mContext);
                textView.setPadding(Tools.dip2px(6), Tools.dip2px(2), Tools.dip2px(6), Tools.dip2px(2));
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                // Only chips after the first get a left margin of Tools.dip2px(10), so the first
                // chip sits flush with the container's start.
                if (i != 0) {
                    layoutParams.setMargins(Tools.dip2px(10), 0, 0, 0);
                }
                textView.setLayoutParams(layoutParams);
                textView.setText(item.getTag().get(i).getTag_name());
                textView.setTextSize(10);
                textView.setGravity(Gravity.CENTER);

                textView.setTextColor(Color.parseColor("#2B4A65"));
                textView.setBackground(ContextCompat.getDrawable(mContext, R.drawable.tag_color_f4_style));
                mLl_Tag.addView(textView);
            }
        }else {
            for (int i = 0; i < item.getTag().size(); i++) {
                TextView textView = new TextView(mContext);
                textView.setPadding(Tools.dip2px(6), Tools.dip2px(2), Tools.dip2px(6), Tools.dip2px(2));
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                if (i != 0) {
                    layoutParams.setMargins(Tools.dip2px(10), 0, 0, 0);
                }
                textView.setLayoutParams(layoutParams);
                textView.setText(item.getTag().get(i).getTag_name());
                textView.setTextSize(10);
                textView.setGravity(Gravity.CENTER);

                textView.setTextColor(Color.parseColor("#2B4A65"));
                textView.setBackground(ContextCompat.getDrawable(mContext, R.drawable.tag_color_f4_style));
                mLl_Tag.addView(textView);
            }
        }

        LinearLayout ll_Teacher_Head = helper.getView(R.id.ll_Teacher_Head);

        // Cleared for the same recycling reason as the tag container.
        ll_Teacher_Head.removeAllViews();
        // With three or more teachers the first three are shown, each with a right margin of
        // Tools.dip2px(8); this branch adds no trailing spacer.
        if (item.getTeacher().size() >= 3) {
            for (int i = 0; i < item.getTeacher().subList(0, 3).size(); i++) {
                TextView textView = new TextView(mContext);
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                textView.setLayoutParams(layoutParams);
                // The margin is set after setLayoutParams, but it changes the same params object
                // the view already holds, so it still applies when the view is laid out.
                layoutParams.setMargins(0,0,Tools.dip2px(8),0);
                textView.setText(item.getTeacher().get(i).getName());
                textView.setTextSize(12);
                textView.setGravity(Gravity.CENTER);
                textView.setTextColor(Color.parseColor("#999999"));
                textView.setCompoundDrawablePadding(Tools.dip2px(3));
                // The avatar is center-cropped and then circle-cropped into a CustomTarget sized
                // Tools.dip2px(38) square, with a cross-fade. The callbacks use the TextView
                // captured from this iteration, so a result that arrives after convert returns
                // still lands on the right teacher's view.
                Glide.with(mContext).load(item.getTeacher().get(i).getAvatar())
                        .transition(DrawableTransitionOptions.withCrossFade())//淡入淡出
                        .apply(new RequestOptions().transform(new CenterCrop(),new CircleCrop()))//圆形裁剪
                        .into(new CustomTarget<Drawable>(Tools.dip2px(38), Tools.dip2px(38)) {
                            @Override
                            public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                                // The bounds are set explicitly because setCompoundDrawables uses
                                // the drawable's own bounds; passing the drawable second places it
                                // above the name text.
                                resource.getCurrent().setBounds(0, 0, resource.getMinimumWidth(), resource.getMinimumHeight());
                                textView.setCompoundDrawables(null,resource, null, null);
                            }

                            @Override
                            public void onLoadCleared(@Nullable Drawable placeholder) {

                            }

                            @Override
                            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                                // If loading fails, the packaged default head image takes the same
                                // top position, sized to its own minimum dimensions.
                                Drawable drawable = ContextCompat.getDrawable(mContext, R.mipmap.default_teacher_head);
                                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                                textView.setCompoundDrawables(null,drawable, null, null);
                            }
                        });
                ll_Teacher_Head.addView(textView);
            }

        }else {

            // With fewer than three teachers all of them are shown, each with a right margin of
            // Tools.dip2px(5), and an empty spacer view follows them.
            for (int i = 0; i < item.getTeacher().size(); i++) {
                TextView textView = new TextView(mContext);
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                textView.setLayoutParams(layoutParams);
                layoutParams.setMargins(0,0,Tools.dip2px(5),0);
                textView.setText(item.getTeacher().get(i).getName());
                textView.setTextSize(12);
                textView.setGravity(Gravity.CENTER);
                textView.setTextColor(Color.parseColor("#999999"));
                textView.setCompoundDrawablePadding(Tools.dip2px(3));
                Glide.with(mContext).load(item.getTeacher().get(i).getAvatar())
                        .transition(DrawableTransitionOptions.withCrossFade())//淡入淡出
                        .apply(new RequestOptions().transform(new CenterCrop(),new CircleCrop()))//圆形裁剪
                        .into(new CustomTarget<Drawable>(Tools.dip2px(38), Tools.dip2px(38)) {
                            @Override
                            public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                                resource.getCurrent().setBounds(0, 0, resource.getMinimumWidth(), resource.getMinimumHeight());
                                textView.setCompoundDrawables(null,resource, null, null);
                            }

                            @Override
                            public void onLoadCleared(@Nullable Drawable placeholder) {

                            }

                            @Override
                            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                                Drawable drawable = ContextCompat.getDrawable(mContext, R.mipmap.default_teacher_head);
                                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                                textView.setCompoundDrawables(null,drawable, null, null);
                            }
                        });
                ll_Teacher_Head.addView(textView);
            }
            // The spacer's width depends on how many teacher views were added. Exactly one teacher
            // gives childCount 1 and a Tools.dip2px(80) spacer. Zero or two teachers give
            // childCount 0 or 2 and a Tools.dip2px(38) spacer.
            if(ll_Teacher_Head.getChildCount()==1){
                TextView textView = new TextView(mContext);
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                textView.setWidth(Tools.dip2px(80));
                textView.setLayoutParams(layoutParams);
                ll_Teacher_Head.addView(textView);
            }else {
                TextView textView = new TextView(mContext);
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                textView.setWidth(Tools.dip2px(38));
                textView.setLayoutParams(layoutParams);
                ll_Teacher_Head.addView(textView);
            }



        }

        helper.setText(R.id.tv_Price, StringUtils.subZeroAndDot(item.getNow_price()));
        double disCount=0;
        // The discount string is parsed as a double only when StringUtils.isNull reports it as not
        // null; otherwise it counts as 0. A non-numeric string makes Double.valueOf throw
        // NumberFormatException.
        if (StringUtils.isNull(item.getDiscount())!=true){
            disCount = Double.valueOf(item.getDiscount());
        }else {
            disCount = 0;
        }
        TextView oldPriceView=helper.getView(R.id.tv_old_price);

        // Only a positive discount shows the original price. For example, "12.5" parses to 12.5,
        // which is greater than 0, so the view shows "¥" plus the formatted price plus "起". "0", a
        // negative value or a null discount hide the view with GONE, so it takes no space.
        if (disCount >0){
            oldPriceView.setVisibility(View.VISIBLE);
            oldPriceView.setText("¥" + StringUtils.subZeroAndDot(item.getPrice()) + "起");
            // setFlags replaces the paint's flags with exactly anti-aliasing and strike-through
            // rather than adding to the existing ones.
            oldPriceView.getPaint().setFlags(Paint.ANTI_ALIAS_FLAG | Paint.STRIKE_THRU_TEXT_FLAG);
        }else {
            oldPriceView.setVisibility(View.GONE);

        }

    }
}
