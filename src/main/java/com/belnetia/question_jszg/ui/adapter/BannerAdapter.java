/*
 * Drives an endlessly scrolling image carousel by reporting a near-unlimited item count and
 * mapping each position back onto the real advert list with a modulo. Each bound page loads its
 * advert image through Glide with a cross-fade and rounded corners. A tap opens the web screen for
 * that advert only when the advert has content, passing its content and name along.
 */
package com.belnetia.question_jszg.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.FitCenter;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.belnetia.question_jszg.R;
import com.belnetia.question_jszg.bean.AdvertiseBean;
import com.belnetia.question_jszg.ui.activity.WebActivity;
import com.belnetia.question_jszg.utils.SingleClickListener;

import java.util.List;

/**
 * 轮播图适配器
 */
public class BannerAdapter extends RecyclerView.Adapter<BannerAdapter.BannerHolder> {
    private Context mContext;
    private List<AdvertiseBean.DataBean.ListBean> listBeans;

    public BannerAdapter(Context mContext, List<AdvertiseBean.DataBean.ListBean> listBeans) {
        this.mContext = mContext;
        this.listBeans = listBeans;
    }

    @NonNull
    @Override
    public BannerHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // Inflating with a null parent means the layout params on the item layout's root are not
        // applied against the RecyclerView.
        return new BannerHolder(LayoutInflater.from(mContext).inflate(R.layout.banner_item, null));
    }

    @Override
    public void onBindViewHolder(@NonNull final BannerAdapter.BannerHolder bannerHolder, int i) {
        // Layout position can run up to Integer.MAX_VALUE, so it is folded with % size: with 3
        // adverts, position 7 shows advert 1. The list must be non-empty, since % 0 throws
        // ArithmeticException.
        int position = bannerHolder.getLayoutPosition();
        Glide.with(mContext).load(listBeans.get(position % listBeans.size()).getImg()).transition(DrawableTransitionOptions.withCrossFade()).apply(new RequestOptions().transform(new FitCenter(), new RoundedCorners(5))).into(bannerHolder.bannerItem);
        bannerHolder.bannerItem.setOnClickListener(new SingleClickListener() {
            @Override
            public void onSingleClick() {

                // The position is read again at tap time instead of being captured at bind time,
                // so the click matches the page currently shown. Adverts with null or empty
                // content do nothing on tap.
                if (listBeans.get(bannerHolder.getLayoutPosition() % listBeans.size()).getContent() != null && !listBeans.get(bannerHolder.getLayoutPosition() % listBeans.size()).getContent().equals("")) {
                    Intent intent = new Intent(mContext, WebActivity.class);
                    intent.putExtra("tag", "广告");
                    intent.putExtra("content", listBeans.get(bannerHolder.getLayoutPosition() % listBeans.size()).getContent());
                    intent.putExtra("title", listBeans.get(bannerHolder.getLayoutPosition() % listBeans.size()).getName());
                    mContext.startActivity(intent);
                }

            }
        });

    }


    @Override
    public int getItemCount() {
        // This huge count is what makes the carousel seem to loop without end; the real advert is
        // always picked by position modulo the list size.
        return Integer.MAX_VALUE;
    }


    static class BannerHolder extends RecyclerView.ViewHolder {
        private ImageView bannerItem;

        public BannerHolder(View view) {
            super(view);
            bannerItem = view.findViewById(R.id.img_Banner);
        }
    }
}
