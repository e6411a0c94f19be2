/*
 * Renders collapsible sections, each holding a nested RecyclerView of periods driven by
 * SectionListAdapter. On every bind, a fresh child adapter and LinearLayoutManager are created.
 * The nested list is shown or hidden from the item's unfold flag, with a matching arrow icon.
 * Begin-button taps from the child adapter are forwarded to the listener given to setListener,
 * together with the child adapter, view and position rather than this adapter's own.
 */
package com.belnetia.question_jszg.ui.adapter;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belnetia.question_jszg.R;
import com.belnetia.question_jszg.bean.SectionBean;

import java.util.List;

public class SectionTitleAdapter extends BaseQuickAdapter<SectionBean.DataBean.ListBean, BaseViewHolder> {
    /**
     * Precondition: set before any Begin tap can happen, because the forwarding callback calls it
     * without checking for null.
     */
    private setOnItemClickListener mListener;

    public void setListener(SectionTitleAdapter.setOnItemClickListener mListener) {
        this.mListener = mListener;
    }

    public SectionTitleAdapter(int layoutResId, @Nullable List<SectionBean.DataBean.ListBean> data) {
        super(layoutResId, data);
    }


    @Override
    protected void convert(BaseViewHolder helper, SectionBean.DataBean.ListBean item) {
        helper.setText(R.id.tv_Name,item.getName());
        RecyclerView rl=helper.getView(R.id.rv_Section);
        SectionListAdapter adapter=new SectionListAdapter(R.layout.item_section_period,item.getData());
        LinearLayoutManager manager=new LinearLayoutManager(mContext);
        rl.setLayoutManager(manager);
        rl.setAdapter(adapter);

    // Only visibility and the arrow follow the flag; the child adapter is still built and attached
    // while the section is collapsed.
    if(item.isUnfold())
    {
        rl.setVisibility(View.VISIBLE);
        helper.setImageDrawable(R.id.img_More, ContextCompat.getDrawable(mContext,R.mipmap.ic_24dp_arrow_bottom));
    }else
    {
        rl.setVisibility(View.GONE);
        helper.setImageDrawable(R.id.img_More, ContextCompat.getDrawable(mContext,R.mipmap.ic_24dp_arrow_right));

    }

   adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The position here indexes the section's own period list, not the outer list of
                // sections.
                if(view.getId()==R.id.tv_Begin)
                {
                    mListener.onItemClick(adapter,view,position);
                }

            }
        });





    }

    /**
     * 自定义点击事件接口
     */
    public interface setOnItemClickListener {
        /**
         * The adapter passed in is the nested SectionListAdapter, so item lookups by position must
         * use that adapter's data.
         */
        void onItemClick(BaseQuickAdapter item, View view, int position);
    }
}
