/*
 * Binds checkbox cells for individual subjects: the check state mirrors the item's select flag,
 * the label is the subject name and the width is the value from setWidth. Tapping a cell first
 * stores the subject's name and id through HistoryUtils, then reports the id and name to the
 * listener when one is set.
 */
package com.belnetia.question_jszg.ui.adapter;

import android.view.View;
import android.widget.CheckBox;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belnetia.question_jszg.R;
import com.belnetia.question_jszg.bean.SubjectBean;
import com.belnetia.question_jszg.utils.HistoryUtils;

import java.util.List;

public class SubjectItemAdapter extends BaseQuickAdapter<SubjectBean.DataBean.ListBeanX, BaseViewHolder> {
    private int Width;
    private OnSelectClickListener mListener;

    public void setListener(OnSelectClickListener listener) {
        mListener = listener;
    }

    public SubjectItemAdapter(int layoutResId, @Nullable List<SubjectBean.DataBean.ListBeanX> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SubjectBean.DataBean.ListBeanX item) {
        // Both states are set explicitly because checkboxes are recycled between items and would
        // otherwise keep an earlier item's state.
        if(item.isSelect())
        {
            ((CheckBox) helper.getView(R.id.cb_Name)).setChecked(true);
        }else
        {
            ((CheckBox) helper.getView(R.id.cb_Name)).setChecked(false);

        }

        // The click listener is replaced on every bind, so it refers to the current item rather
        // than the one the recycled view showed before.
        helper.getView(R.id.cb_Name).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                    // Nothing here resets the checkbox's own toggle, so the displayed check stays
                    // as tapped until the list is rebound from updated select flags.
                    HistoryUtils.saveHistoryName(item.getName());
                    HistoryUtils.saveHistoryId(String.valueOf(item.getId()));
                    if (mListener != null) {
                        mListener.onSelectClick(item.getId(), item.getName());
                    }


            }
        });
        helper.setText(R.id.cb_Name, item.getName());
        // Width stays 0 until setWidth is called, and whatever value it holds is written into the
        // cell's layout params here.
        helper.getView(R.id.cb_Name).getLayoutParams().width = Width;

    }

    public void setWidth(int width) {
        Width = width;
    }

    public interface OnSelectClickListener {
        void onSelectClick(int id, String title);
    }
}
