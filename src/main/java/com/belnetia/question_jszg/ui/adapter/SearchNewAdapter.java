/*
 * Binds an article search hit to a row: a rounded thumbnail loaded with Glide into img_Icon, the
 * title, and the creation time as sent.
 */
package com.belnetia.question_jszg.ui.adapter;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belnetia.question_jszg.R;
import com.belnetia.question_jszg.bean.SearchArticleListBean;

import java.util.List;

/**
 * 搜索结果 资讯适配器，与资讯列表（NewsTypeAdapter）同样的行：图片、标题、时间
 */
public class SearchNewAdapter extends BaseQuickAdapter<SearchArticleListBean.DataBean.ArticleListBean.ListBean, BaseViewHolder> {

    public SearchNewAdapter(int layoutResId, @Nullable List<SearchArticleListBean.DataBean.ArticleListBean.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SearchArticleListBean.DataBean.ArticleListBean.ListBean item) {
        // The default news icon shows while loading. CenterCrop runs before RoundedCorners, so the
        // corners are cut from the cropped image that fills the view, with a radius of 5 pixels.
        Glide.with(mContext)
                .load(item.getImg())
                .placeholder(R.mipmap.default_new_icon)
                .transition(DrawableTransitionOptions.withCrossFade())
                .apply(new RequestOptions()
                        .transform(new CenterCrop(),
                                new RoundedCorners(5)))
                .into((ImageView) helper.getView(R.id.img_Icon));
        helper.setText(R.id.tv_Name, item.getName());
        helper.setText(R.id.tv_Time, item.getCreated_at());
    }
}
