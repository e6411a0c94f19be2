/*
 * Shows groups of featured articles, where each outer row holds a nested vertical list of the
 * group's articles bound by ChoicenessItemAdapter. A tap on a nested article opens the article
 * detail screen with that article's id.
 */
package com.belnetia.question_jszg.ui.adapter;

import android.content.Intent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belnetia.question_jszg.R;
import com.belnetia.question_jszg.bean.ChoicenessNewBean;
import com.belnetia.question_jszg.ui.activity.NewDetailsActivity;

import java.util.List;

public class ChoicenessAdapter extends BaseQuickAdapter<ChoicenessNewBean, BaseViewHolder> {

    public ChoicenessAdapter(int layoutResId, @Nullable List<ChoicenessNewBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, ChoicenessNewBean item) {

        RecyclerView recyclerView = helper.getView(R.id.rv_Choiceness_Item_List);
        // A new inner adapter and layout manager are created on every bind, so a recycled row
        // always shows the current group's articles.
        ChoicenessItemAdapter adapter = new ChoicenessItemAdapter(R.layout.choiceness_item2, item.getChoiceness_news());
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(adapter);

        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(mContext, NewDetailsActivity.class);
                // The listener's adapter parameter is the inner adapter, so position indexes this
                // group's own article list, not the outer list of groups.
                intent.putExtra("article_id", ((ChoicenessNewBean.ChoicenessNewsBean)adapter.getData().get(position)).getId());
                mContext.startActivity(intent);
            }
        });
    }
}
