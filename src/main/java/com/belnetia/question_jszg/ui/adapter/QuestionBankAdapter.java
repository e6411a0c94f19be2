/*
 * Binds a question bank row: the name, paper count, question count, a struck-through original
 * price, and either the current price or a bought label. Up to three tags are built as small text
 * views. They are added to the row's tag container, which is emptied on every bind. Both tag loops
 * style each view the same way and differ only in how many tags they take.
 */
package com.belnetia.question_jszg.ui.adapter;

import android.graphics.Color;
import android.graphics.Paint;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belnetia.question_jszg.R;
import com.belnetia.question_jszg.bean.InformationBean;
import com.belnetia.question_jszg.utils.Tools;

import java.util.List;

public class QuestionBankAdapter extends BaseQuickAdapter<InformationBean.DataBean.ListBean, BaseViewHolder> {

    public QuestionBankAdapter(int layoutResId, @Nullable List<InformationBean.DataBean.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, InformationBean.DataBean.ListBean item) {
        helper.setText(R.id.tv_Title, item.getName());
        helper.setText(R.id.tv_Papers_Number, "试卷数量: " + item.getExam_num() + "套");
        helper.setText(R.id.tv_Topic_Number, "题量: " + item.getQuestion_num());
        helper.setText(R.id.tv_Old_Price, "¥" + item.getPrice());
        TextView oldPrice = helper.getView(R.id.tv_Old_Price);
        // OR-ing the flag keeps the existing paint flags, so binding a recycled view again changes
        // nothing.
        oldPrice.setPaintFlags(oldPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        // A bought bank shows "已购买" in place of the current price.
        if (item.isIs_buy()) {
            helper.setText(R.id.tv_Price, "已购买");
        } else {
            helper.setText(R.id.tv_Price, "¥" + item.getNow_price());
        }
        LinearLayout linearLayout = helper.getView(R.id.ll_Tag);
        // Rows are recycled, so without clearing, tags from the previously bound item would stay
        // and the new ones would pile up after them.
        linearLayout.removeAllViews();
        // Caps the tags at three. With 5 tags only the first 3 are shown, with 2 tags the else
        // branch shows both, and with none the container stays empty.
        if (item.getTag().size() >= 3) {
            // subList(0, 3).size() is always 3 here, because this branch only runs with at least
            // three tags.
            for (int i = 0; i < item.getTag().subList(0, 3).size(); i++) {
                TextView textView = new TextView(mContext);
                textView.setPadding(Tools.dip2px(6), Tools.dip2px(2), Tools.dip2px(6), Tools.dip2px(2));
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                // The first tag sits flush left; each later tag gets a 10dp left margin as
                // spacing.
                if (i != 0) {
                    layoutParams.setMargins(Tools.dip2px(10), 0, 0, 0);
                }
                textView.setLayoutParams(layoutParams);
                textView.setText(item.getTag().get(i).getTag_name());
                // setTextSize with a single argument uses sp units, so the tag text follows the
                // user's font scale.
                textView.setTextSize(10);
                textView.setGravity(Gravity.CENTER);
                textView.setTextColor(Color.parseColor("#2B4A65"));
                textView.setBackground(ContextCompat.getDrawable(mContext, R.drawable.tag_style));
                linearLayout.addView(textView);
            }
        } else {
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
                textView.setBackground(ContextCompat.getDrawable(mContext, R.drawable.tag_style));
                linearLayout.addView(textView);
            }
        }
    }
}
