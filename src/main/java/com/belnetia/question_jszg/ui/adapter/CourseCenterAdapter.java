/*
 * Binds each course package row in a list: title, subject, a sign-up count, up to three tag chips,
 * up to three teacher avatars, and a current and a struck-through old price. convert rebuilds the
 * tag row and the teacher row from scratch on every bind, creating plain TextViews in code,
 * because row views are recycled between courses. Teacher avatars arrive later through Glide
 * targets that put the image above each name as a compound drawable. When fewer than three
 * teachers are shown, a weighted spacer view keeps the row in the same proportions as a full one.
 */
package com.belnetia.question_jszg.ui.adapter;

import android.graphics.Color;
import android.graphics.Paint;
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
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belnetia.question_jszg.R;
import com.belnetia.question_jszg.bean.ComboPackageBean;
import com.belnetia.question_jszg.utils.Tools;

import java.util.List;

/**
 * Items are ComboPackageBean list entries, and the layout passed in must contain every view id
 * that convert looks up.
 */
public class CourseCenterAdapter extends BaseQuickAdapter<ComboPackageBean.DataBean.ListBean,BaseViewHolder>{


    public CourseCenterAdapter(int layoutResId, @Nullable List<ComboPackageBean.DataBean.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ComboPackageBean.DataBean.ListBean item) {
        helper.setText(R.id.tv_Recommend_Class_Title,item.getName());
        helper.setText(R.id.tv_Type_Tag,item.getSubject_name());
        // The count gets a fixed suffix saying that many people have signed up, so 120 becomes
        // "120人已报名".
        helper.setText(R.id.tv_Apply,item.getNumber()+"人已报名");
        LinearLayout mLl_Tag= helper.getView(R.id.ll_Tag);
        // Clearing first is required because the holder may have shown another course; without it,
        // that course's chips would stay and the new ones would be appended after them.
        mLl_Tag.removeAllViews();
        // Caps the chips at three. With five tags the loop bound is subList(0,3).size() = 3, so
        // only indexes 0 to 2 are shown; with two tags the else branch shows both. Both branches
        // build the same chips.
        if (item.getTag().size() >= 3){
            for (int i=0;i<item.getTag().subList(0,3).size();i++){
                TextView textView=new TextView(mContext);
                // The padding is 6dp left and right and 2dp top and bottom, converted to pixels by
                // Tools.dip2px.
                textView.setPadding(Tools.dip2px(6),Tools.dip2px(2),Tools.dip2px(6),Tools.dip2px(2));
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT);
                // Only chips after the first get a 10dp left margin, so the row starts flush with
                // its container.
                if (i != 0){
                    lp.setMargins(Tools.dip2px(10),0,0,0);
                }
                textView.setLayoutParams(lp);
                textView.setText(item.getTag().get(i).getTag_name());
                // A size of 10 is in sp, the default unit of setTextSize.
                textView.setTextSize(10);
                textView.setGravity(Gravity.CENTER);
                textView.setTextColor(Color.parseColor("#2B4A65"));
                textView.setBackground(ContextCompat.getDrawable(mContext,R.drawable.tag_style));
                mLl_Tag.addView(textView);
            }
        }else {
            for (int i=0;i<item.getTag().size();i++){
                TextView textView=new TextView(mContext);
                textView.setPadding(Tools.dip2px(6),Tools.dip2px(2),Tools.dip2px(6),Tools.dip2px(2));
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT);
                if (i != 0){
                    lp.setMargins(Tools.dip2px(10),0,0,0);
                }
                textView.setLayoutParams(lp);
                textView.setText(item.getTag().get(i).getTag_name());
                textView.setTextSize(10);
                textView.setGravity(Gravity.CENTER);
                textView.setTextColor(Color.parseColor("#2B4A65"));
                textView.setBackground(ContextCompat.getDrawable(mContext,R.drawable.tag_style));
                mLl_Tag.addView(textView);
            }
        }

        LinearLayout mLl_Teacher_Head=helper.getView(R.id.ll_Teacher_Head);
        mLl_Teacher_Head.removeAllViews();
        // The same cap as the tags applies: at most three teacher heads, taken from the start of
        // the list.
        if (item.getTeacher().size() >= 3){
            for (int i=0;i<item.getTeacher().subList(0,3).size();i++){
                TextView textView=new TextView(mContext);
                // Weight 1 makes the heads share the row's width equally with each other and with
                // the spacer added below.
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT,1);
                textView.setLayoutParams(lp);
                // lp is the object the view already holds, so the 8dp right margin set after
                // setLayoutParams still applies at layout.
                lp.setMargins(0,0,Tools.dip2px(8),0);
                textView.setText(item.getTeacher().get(i).getName());
                textView.setTextSize(12);
                textView.setGravity(Gravity.CENTER);
                textView.setTextColor(Color.parseColor("#666666"));
                // The gap between the avatar and the name is 6 pixels, not dp.
                textView.setCompoundDrawablePadding(6);
                // The avatar is requested at 38dp square, center-cropped and then clipped to a
                // circle. It goes to a CustomTarget rather than an ImageView so it can sit above
                // the name, and the TextView is added to the row at once and gets its image when
                // the load finishes.
                Glide.with(mContext).load(item.getTeacher().get(i).getAvatar()).transition(DrawableTransitionOptions.withCrossFade()).apply(new RequestOptions().transform(new CenterCrop(), new CircleCrop())).into(new CustomTarget<Drawable>(Tools.dip2px(38), Tools.dip2px(38)) {
                    @Override
                    public void onLoadFailed(@Nullable Drawable errorDrawable) {
                        // A failed load falls back to the bundled default head.
                        // setCompoundDrawables draws nothing unless bounds are set, so setBounds
                        // must come first.
                        Drawable drawable = ContextCompat.getDrawable(mContext,R.mipmap.default_teacher_head);
                        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                        textView.setCompoundDrawables(null,drawable, null, null);
                    }

                    @Override
                    public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                        // As with the fallback, bounds must be set before setCompoundDrawables;
                        // here they come from the loaded drawable's minimum size.
                        resource.getCurrent().setBounds(0,0,resource.getMinimumWidth(),resource.getMinimumHeight());
                        textView.setCompoundDrawables(null,resource, null, null);
                    }

                    @Override
                    public void onLoadCleared(@Nullable Drawable placeholder) {

                    }
                });
                mLl_Teacher_Head.addView(textView);
            }
        }else {
            // This branch handles fewer than three teachers, including none: every teacher is
            // shown, then one spacer is appended.
            for (int i=0;i<item.getTeacher().size();i++){
                TextView textView=new TextView(mContext);
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT,1);
                textView.setLayoutParams(lp);
                lp.setMargins(0,0,Tools.dip2px(8),0);
                textView.setText(item.getTeacher().get(i).getName());
                textView.setTextSize(12);
                textView.setGravity(Gravity.CENTER);
                textView.setTextColor(Color.parseColor("#666666"));
                textView.setCompoundDrawablePadding(6);

                Glide.with(mContext).load(item.getTeacher().get(i).getAvatar()).transition(DrawableTransitionOptions.withCrossFade()).apply(new RequestOptions()
                        .transform(new CenterCrop(), new CircleCrop())).into(new CustomTarget<Drawable>(Tools.dip2px(38), Tools.dip2px(38)) {
                    @Override
                    public void onLoadFailed(@Nullable Drawable errorDrawable) {
                        Drawable drawable = ContextCompat.getDrawable(mContext,R.mipmap.default_teacher_head);
                        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                        textView.setCompoundDrawables(null,drawable, null, null);
                    }

                    @Override
                    public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                        resource.getCurrent().setBounds(0,0,resource.getMinimumWidth(),resource.getMinimumHeight());
                        textView.setCompoundDrawables(null,resource, null, null);
                    }

                    @Override
                    public void onLoadCleared(@Nullable Drawable placeholder) {

                    }
                });
                mLl_Teacher_Head.addView(textView);

            }
            // Spacer view so fewer than three teacher heads keep their layout width
            if (mLl_Teacher_Head.getChildCount() == 1){
                // With one teacher, the spacer gets weight 2 and an 80dp width, so one head plus
                // the spacer total 3 weight units, the same as three heads.
                TextView textView=new TextView(mContext);
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT,2);
                textView.setWidth(Tools.dip2px(80));
                textView.setLayoutParams(lp);
                mLl_Teacher_Head.addView(textView);
            }else {
                // This is reached with two teachers or none. A 40dp spacer with weight 1 means two
                // heads plus the spacer also total 3 units; with no teachers, the spacer is the
                // only child.
                TextView textView=new TextView(mContext);
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT,1);
                textView.setWidth(Tools.dip2px(40));
                textView.setLayoutParams(lp);
                mLl_Teacher_Head.addView(textView);
            }
        }

        // The current price is set as given, while the old price gets a ¥ prefix.
        helper.setText(R.id.tv_Price,item.getNow_price());
        TextView mTvOldpri=helper.getView(R.id.tv_old_price);
        mTvOldpri.setText("¥"+item.getPrice());
        // setFlags replaces all of the paint's flags, so anti-aliasing is listed again alongside
        // the strikethrough.
        mTvOldpri.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
    }
}
