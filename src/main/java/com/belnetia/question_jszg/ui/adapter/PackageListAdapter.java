/*
 * Lists practice packages with name, current price, a struck-through original price, paper count
 * and question count. Each package also gets a row of small tag labels, built in code from its tag
 * list every time the row is bound.
 */
package com.belnetia.question_jszg.ui.adapter;

import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belnetia.question_jszg.R;
import com.belnetia.question_jszg.bean.InformationBean;
import com.belnetia.question_jszg.utils.Tools;

import java.util.List;

public class PackageListAdapter extends BaseQuickAdapter<InformationBean.DataBean.ListBean, BaseViewHolder> {

    public PackageListAdapter(int layoutResId, @Nullable List<InformationBean.DataBean.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, InformationBean.DataBean.ListBean item) {
        helper.setText(R.id.tv_Title,item.getName());
        helper.setText(R.id.tv_Price,"¥"+item.getNow_price());
        helper.setText(R.id.tv_Old_Price,"¥"+item.getPrice());
        ((TextView) helper.getView(R.id.tv_Old_Price)).getPaint().setStrikeThruText(true); //加线
        helper.setText(R.id.tv_Paper_Number,"试卷数量: "+item.getExam_num()+"套");
        helper.setText(R.id.tv_Topic_Number,"题量: "+item.getQuestion_num());

        LinearLayout ll_Tag = helper.getView(R.id.ll_Tag);
        // Clears the labels from the last bind, since a recycled row would otherwise keep the old
        // ones and add new labels after them.
        ll_Tag.removeAllViews();
        for (int i = 0; i < item.getTag().size(); i++) {
            TextView textView = new TextView(mContext);
            // Sizes are given in dp and converted with Tools.dip2px, so the labels keep the same
            // look on any screen density.
            textView.setPadding(Tools.dip2px(4), Tools.dip2px(2), Tools.dip2px(4), Tools.dip2px(2));
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // Only labels after the first get a 10dp left margin, so the row starts flush with no
            // gap before its first label.
            if (i != 0) layoutParams.setMargins(Tools.dip2px(10), 0, 0, 0);
            textView.setLayoutParams(layoutParams);
            textView.setText(item.getTag().get(i).getTag_name());
            textView.setTextSize(10);
            textView.setGravity(Gravity.CENTER);
            textView.setTextColor(Color.parseColor("#2B4A65"));
            textView.setBackground(ContextCompat.getDrawable(mContext, R.drawable.tag_style));
            ll_Tag.addView(textView);
        }
    }
}
