/*
 * Binds each news item to a row with a thumbnail, a title and a creation time. Glide loads the
 * image, showing a placeholder until it arrives, then cross-fades it in. It is center-cropped and
 * then given 5 px rounded corners, in that order.
 */
package com.belnetia.question_jszg.ui.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belnetia.question_jszg.R;
import com.belnetia.question_jszg.bean.NewsListBean;

import java.util.List;

public class NewsTypeAdapter extends BaseQuickAdapter<NewsListBean.DataBean.ListBean, BaseViewHolder> {

    /**
     * The raw List is accepted unchecked. Its elements must be NewsListBean.DataBean.ListBean, or
     * convert fails with a ClassCastException.
     */
    public NewsTypeAdapter(int layoutResId, List data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, NewsListBean.DataBean.ListBean item) {
        /**
         * 图片
         */
        Glide.with(mContext)
                .load(item.getImg())
                .placeholder(R.mipmap.default_new_icon)
                .transition(DrawableTransitionOptions.withCrossFade())
                .apply(new RequestOptions()
                        .transform(new CenterCrop(),
                                new RoundedCorners(5)))
                .into((ImageView) helper.getView(R.id.img_Icon));

        helper.setText(R.id.tv_Name, item.getName());
        // The creation time is shown exactly as the bean returns it, with no formatting.
        helper.setText(R.id.tv_Time, item.getCreated_at());
    }

}
