/*
 * Binds study-plan rows: the classroom name as title, the execution date and time on two lines,
 * and an icon that marks the selected row. The marker follows each item's isSelect flag, so it
 * changes only when that item is bound again.
 */
package com.belnetia.question_jszg.ui.adapter;

import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belnetia.question_jszg.R;
import com.belnetia.question_jszg.bean.PlanBean;

import java.util.List;

public class StewardAdapter extends BaseQuickAdapter<PlanBean.DataBean.ListBean, BaseViewHolder> {
    public StewardAdapter(int layoutResId, @Nullable List<PlanBean.DataBean.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PlanBean.DataBean.ListBean item) {
        // Every item must carry a non-null classroom, since its name is read directly.
        helper.setText(R.id.tv_Title,item.getClassRoom().getName());
        helper.setText(R.id.tv_Time,item.getExec_date()+"\n"+item.getExec_time());
            // Both branches set the icon because a recycled holder keeps the drawable of the row
            // it showed before.
            if(item.isSelect())
            {
                ImageView imageView= helper.getView(R.id.img_Icon);
                imageView.setImageDrawable(ContextCompat.getDrawable(mContext,R.mipmap.default_address));
            }else
            {
                ImageView imageView= helper.getView(R.id.img_Icon);
                imageView.setImageDrawable(ContextCompat.getDrawable(mContext,R.drawable.steward_dot));

            }

    }
}
