/*
 * Binds a group-buy card with a fixed layout: a cover image, the group's name and its joined count
 * after the "已拼团" label. When StringUtils.isNull reports the image URL as absent, a bundled cover
 * is shown. Otherwise the remote image is loaded through GlideImageLoader.
 */
package com.belnetia.question_jszg.ui.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belnetia.question_jszg.R;
import com.belnetia.question_jszg.bean.TopicGroupListBean;
import com.belnetia.question_jszg.ui.loader.GlideImageLoader;
import com.belnetia.question_jszg.utils.StringUtils;

public class QuestionGroupAdapter extends BaseQuickAdapter<TopicGroupListBean.DataBean, BaseViewHolder> {

    /**
     * The layout is fixed here, so callers create the adapter without arguments and supply the
     * data separately.
     */
    public QuestionGroupAdapter() {
        super(R.layout.item_home_group_buy);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, TopicGroupListBean.DataBean item) {
        ImageView ivCover = helper.getView(R.id.iv_home_group_cover);
        TextView tvTitle = helper.getView(R.id.tv_home_group_title);
        TextView tvNumber = helper.getView(R.id.tv_home_group_number);
        if(StringUtils.isNull(item.getImg())){
            ivCover.setImageResource(R.mipmap.ic_home_topic_group_cover);
        }else{
            GlideImageLoader.loadImage(ivCover,item.getImg());
        }
        tvTitle.setText(item.getName());
        // The count comes from virtual_num and is joined directly after the label with no space.
        tvNumber.setText("已拼团"+item.getVirtual_num());
    }
}
