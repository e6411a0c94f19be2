/*
 * Shows subject groups, each with a nested three-column grid of subject choices built by
 * SubjectItemAdapter. This adapter registers itself as the select listener of every child adapter.
 * It relays selections upward to the listener set through setListener and drops them when none is
 * set. The cell width given to setWidth is handed to each child adapter on bind.
 */
package com.belnetia.question_jszg.ui.adapter;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belnetia.question_jszg.R;
import com.belnetia.question_jszg.bean.SubjectBean;

import java.util.List;

public class SubjectAdapter extends BaseQuickAdapter<SubjectBean.DataBean, BaseViewHolder> implements SubjectItemAdapter.OnSelectClickListener {

    private OnSelectClickListener mListener;
    /**
     * The cell width applied to the child checkboxes. It is read at bind time, so set it before
     * items are bound, or rebind for a change to take effect.
     */
    private int Width;

    public void setListener(SubjectAdapter.OnSelectClickListener listener) {
        mListener = listener;
    }

    public SubjectAdapter(int layoutResId, @Nullable List<SubjectBean.DataBean> data) {
        super(layoutResId, data);
    }


    @Override
    protected void convert(BaseViewHolder helper, SubjectBean.DataBean item) {
        helper.setText(R.id.tv_Name, item.getName());
        RecyclerView rl = helper.getView(R.id.rv_Subject_Name);
        // A new child adapter is created on each bind; its width and listener are set before it is
        // attached to the grid.
        SubjectItemAdapter adapter = new SubjectItemAdapter(R.layout.subject_record, item.getList());
        adapter.setWidth(Width);
        adapter.setListener(this);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 3);
        rl.setLayoutManager(gridLayoutManager);
        rl.setAdapter(adapter);
    }

    public void setWidth(int width) {
        Width = width;
    }

    @Override
    public void onSelectClick(int id, String name) {
        if (mListener != null) {
            mListener.onSelectClick(id, name);

        }
    }

    public interface OnSelectClickListener {
        void onSelectClick(int id, String title);
    }
}
