/*
 * Fills each course row of the teacher introduction page. Each row gets a cover image loaded with
 * Glide, the course name, the sign-up count, the current price and a row of small tag labels built
 * in code from the item's tag list.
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
import com.belnetia.question_jszg.bean.CurriculumBean;
import com.belnetia.question_jszg.utils.Tools;

import java.util.List;

/**
 * 类的功能描述
 * 老师介绍页面 课程 适配器
 */
public class TeacherIntroduceCurriculumAdapter extends BaseQuickAdapter<CurriculumBean.DataBean.ListBean, BaseViewHolder> {
    public TeacherIntroduceCurriculumAdapter(int layoutResId, @Nullable List<CurriculumBean.DataBean.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CurriculumBean.DataBean.ListBean item) {
        Glide.with(mContext)
                .load(item.getImg())
                .transition(DrawableTransitionOptions.withCrossFade())
                .into((ImageView)helper.getView(R.id.img_Icon));
        helper.setText(R.id.tv_Title,item.getName());
        // The count is followed by a suffix meaning people have signed up, so 120 gives "120人已报名".
        helper.setText(R.id.tv_Will_Num,item.getNumber() + "人已报名");
        helper.setText(R.id.tv_Price,"¥" + item.getNow_price());
        LinearLayout ll_Tag=helper.getView(R.id.ll_Tag);
        // The row may be recycled from another course, so its old tag labels are removed before
        // new ones are added; without this, tags would pile up across binds.
        ll_Tag.removeAllViews();
        // getTag() is read on every pass and must return a list, since size() and get() are called
        // on it directly.
        for(int i=0;i<item.getTag().size();i++){
            TextView textView=new TextView(mContext);
            textView.setPadding(Tools.dip2px(4),Tools.dip2px(2),Tools.dip2px(4),Tools.dip2px(2));
            LinearLayout.LayoutParams layoutParams=new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
            // Only tags after the first get a 10dp left margin, so the first label lines up with
            // the row's left edge and the rest are spaced apart.
            if(i!=0){
                layoutParams.setMargins(Tools.dip2px(10),0,0,0);
            }
            textView.setLayoutParams(layoutParams);
            textView.setText(item.getTag().get(i).getTag_name());
            textView.setTextSize(10);
            textView.setGravity(Gravity.CENTER);
            textView.setTextColor(Color.parseColor("#2B4A65"));
            textView.setBackground(ContextCompat.getDrawable(mContext,R.drawable.tag_style));
            ll_Tag.addView(textView);
        }
    }
}
