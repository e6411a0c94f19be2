/*
 * Binds teacher cards: name, title, a follow or unfollow button, a collapsible description and an
 * avatar. Rows are recycled, so the description's expanded or collapsed state is stored per layout
 * position in a SparseArray whenever the user toggles it, and restored on the next bind. The
 * description's width is measured once after the first layout and shared by all rows. Each avatar
 * load is kept as a Glide target in a view tag, so the earlier load on a recycled view can be
 * cleared before a new one starts.
 */
package com.belnetia.question_jszg.ui.adapter;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.SparseArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import cn.carbs.android.expandabletextview.library.ExpandableTextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.FitCenter;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belnetia.question_jszg.R;
import com.belnetia.question_jszg.bean.CourseTeacherBean;
import com.belnetia.question_jszg.utils.Tools;

import java.util.List;

public class CourseTeacherAdapter extends BaseQuickAdapter<CourseTeacherBean.DataBean,BaseViewHolder>{
    /**
     * The description view's width in pixels, 0 until it is measured after the first layout and
     * then shared by every row.
     */
    private int etvWidth;
    public CourseTeacherAdapter(int layoutResId, @Nullable List<CourseTeacherBean.DataBean> data) {
        super(layoutResId, data);
    }
    /**
     * Maps layout position to the description's expand state; a position that was never toggled is
     * absent and is treated as 0.
     */
    private SparseArray<Integer> mPositionsAndStates = new SparseArray<>();
    @Override
    protected void convert(final BaseViewHolder helper, final CourseTeacherBean.DataBean item) {
        // Registering both ids lets the base adapter's item-child click listener receive taps on
        // the avatar and on the follow button.
        helper.addOnClickListener(R.id.img_Head);
        helper.addOnClickListener(R.id.tv_Subscribe);
        Integer integer = mPositionsAndStates.get(helper.getLayoutPosition());
        TextView mTv_Subscribe=helper.getView(R.id.tv_Subscribe);
        helper.setText(R.id.tv_Name,item.getName());
        helper.setText(R.id.tv_Academic_Title,item.getSocial_title());
        // A followed teacher gets "取消关注" (unfollow) in gray with a smaller icon; any other gets
        // "关注" (follow) in the subject color. The leading space separates the text from the icon
        // on its left.
        if (item.isSubscibe()){
            helper.setText(R.id.tv_Subscribe," 取消关注");
            helper.setTextColor(R.id.tv_Subscribe,Color.parseColor("#666666"));
            Drawable drawable = ContextCompat.getDrawable(mContext, R.drawable.gray_circular15dp_style);
            helper.getView(R.id.tv_Subscribe).setBackground(drawable);
            Drawable icon = ContextCompat.getDrawable(mContext, R.mipmap.delete_pic);
            // The icon's bounds are its minimum size less 20 pixels each way, so a 60×60 icon
            // draws at 40×40.
            icon.setBounds(0, 0, icon.getMinimumWidth()-20, icon.getMinimumHeight()-20);
            mTv_Subscribe.setCompoundDrawables(icon,null,null,null);
        }else {
            helper.setText(R.id.tv_Subscribe," 关注");
            helper.setTextColor(R.id.tv_Subscribe,ContextCompat.getColor(mContext,R.color.subjectColor));
            Drawable drawable = ContextCompat.getDrawable(mContext, R.drawable.shape_18dp_line_43);
            Drawable icon = ContextCompat.getDrawable(mContext, R.mipmap.ic_follow_t);
            icon.setBounds(0, 0, icon.getMinimumWidth(), icon.getMinimumHeight());
            mTv_Subscribe.setCompoundDrawables(icon,null,null,null);
            mTv_Subscribe.setBackground(drawable);
        }

        final ExpandableTextView etv_More = helper.getView(R.id.etv_More);
        // The position is stored on the view itself, so a listener that fires later saves the
        // state under the position this view now shows, even after the view is recycled.
        etv_More.setTag(helper.getLayoutPosition());
       //添加展开、收起监听器
        etv_More.setExpandListener(new ExpandableTextView.OnExpandListener() {
            @Override
            public void onExpand(ExpandableTextView view) {
                //点击之后，更新集合保存状态
                Object tag = view.getTag();
                if (tag != null&&tag instanceof Integer) {
                    // Saves the state the view reports after the toggle, so the next bind of this
                    // position restores it.
                    mPositionsAndStates.put((Integer) tag, view.getExpandState());
                }
            }
            @Override
            public void onShrink(ExpandableTextView view) {
                //点击之后，更新集合保存状态
                Object tag = view.getTag();
                if (tag != null&&tag instanceof Integer) {
                    mPositionsAndStates.put((Integer) tag, view.getExpandState());
                }

            }
        });

        // Until the width is known, the view is asked for it after layout; rows bound before then
        // pass a width of 0.
        if(etvWidth == 0){
            etv_More.post(new Runnable() {
                @Override
                public void run() {
                    etvWidth = etv_More.getWidth();
                }
            });
        }
        // A position with no saved state is shown in state 0.
        etv_More.updateForRecyclerView(item.getDesc(),etvWidth, integer != null? integer : 0);

        View imgHead = helper.getView(R.id.img_Head);
        // The last target started for this ImageView is kept in its tag under the R.id.img_Head
        // key. Clearing it cancels that load, so an image for the previous teacher cannot land
        // after this bind.
        Object oldTarget = imgHead.getTag(R.id.img_Head);
        if (oldTarget instanceof CustomTarget) {
            Glide.with(mContext).clear((CustomTarget<?>) oldTarget);
        }
        // The avatar is requested at 60dp square and fitted inside without cropping, with the
        // default head shown as a placeholder while it loads.
        CustomTarget<Drawable> target = (Glide.with(mContext).load(item.getImg()).placeholder(R.mipmap.default_teacher_head)
        ).transition(DrawableTransitionOptions.withCrossFade()).apply(new RequestOptions().transform(new FitCenter())).into(new CustomTarget<Drawable>(Tools.dip2px(60),Tools.dip2px(60)) {
            @Override
            public void onResourceReady(@NonNull   Drawable resource, @Nullable Transition<? super Drawable> transition) {
                resource.getCurrent().setBounds(0,0,resource.getMinimumWidth(),resource.getMinimumHeight());
                helper.setImageDrawable(R.id.img_Head,resource);
            }

            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {
                // When Glide clears this target, as the clear call above does on a later bind, the
                // placeholder it passes in is shown.
                helper.setImageDrawable(R.id.img_Head, placeholder);
            }
        });
        // The target is saved so that the next bind of this view can clear it.
        imgHead.setTag(R.id.img_Head, target);

    }
}
