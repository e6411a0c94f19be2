/*
 * Binds one featured article row inside a group with its title, view count and a rounded
 * thumbnail. It also sets a divider and a spacer whose visibility depends on how many articles the
 * group holds.
 */
package com.belnetia.question_jszg.ui.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belnetia.question_jszg.R;
import com.belnetia.question_jszg.bean.ChoicenessNewBean;

import java.util.List;

public class ChoicenessItemAdapter extends BaseQuickAdapter<ChoicenessNewBean.ChoicenessNewsBean, BaseViewHolder> {

    public ChoicenessItemAdapter(int layoutResId, @Nullable List<ChoicenessNewBean.ChoicenessNewsBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, ChoicenessNewBean.ChoicenessNewsBean item) {

        // With exactly two articles, only the second row (layout position 1) hides the divider and
        // shows the spacer. Any other count does this on every row, e.g. in a group of three no
        // row shows a divider.
        if (getData().size() == 2) {
            if (helper.getLayoutPosition() == 1) {
                helper.getView(R.id.v_Line).setVisibility(View.GONE);
                helper.setVisible(R.id.s_Place, true);
            }
        } else {
            helper.getView(R.id.v_Line).setVisibility(View.GONE);
            helper.setVisible(R.id.s_Place, true);
        }

        // The short name is preferred; a null or empty short name falls back to the full name.
        if (item.getShort_name() != null && !item.getShort_name().equals("")) {
            helper.setText(R.id.tv_Title, item.getShort_name());
        } else {
            helper.setText(R.id.tv_Title, item.getName());
        }


        // A null view count is shown as "0" instead of being left blank.
        if (item.getView_count() != null) {
            helper.setText(R.id.tv_Browse_Number, item.getView_count());
        } else {
            helper.setText(R.id.tv_Browse_Number, "0");
        }


        // The placeholder shows until the image loads; the image is center-cropped and then given
        // rounded corners with a 5 px radius.
        Glide.with(mContext).load(item.getImg()).placeholder(R.mipmap.default_new_icon).transition(DrawableTransitionOptions.withCrossFade()).apply(new RequestOptions().transform(new CenterCrop(), new RoundedCorners(5))).into((ImageView) helper.getView(R.id.img_Icon));
    }
}
