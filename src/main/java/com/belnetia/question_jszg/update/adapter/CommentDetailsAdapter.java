/*
 * Binds comment entries to rows showing a circular avatar, the author's name, the content and the
 * creation time. A comment with a positive admin user id shows a fixed organization name in place
 * of the user's name.
 */
package com.belnetia.question_jszg.update.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belnetia.question_jszg.R;
import com.belnetia.question_jszg.update.entity.CommentEntity;

import java.util.List;

public class CommentDetailsAdapter extends BaseQuickAdapter<CommentEntity.DataBean.ListBean, BaseViewHolder> {


    public CommentDetailsAdapter(@Nullable List<CommentEntity.DataBean.ListBean> data) {
        super(R.layout.adapter_comment_item, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, CommentEntity.DataBean.ListBean item) {
        // The avatar is center-cropped and then circle-cropped with a cross-fade. The same mipmap
        // is shown while loading and when loading fails.
        Glide.with(mContext)
                .load(item.getAvatar())
                .placeholder(R.mipmap.ic_question_quick)
                .error(R.mipmap.ic_question_quick)
                .transition(DrawableTransitionOptions.withCrossFade())
                .apply(new RequestOptions().transform(new CenterCrop(), new CircleCrop()))
                .into((ImageView) helper.getView(R.id.iv_header));

        // The user's name is set first and is overwritten below for admin comments. Setting it on
        // every bind clears any admin label left on a recycled row.
        helper.setText(R.id.tv_name, item.getUserName());
        // The admin id arrives as a string, so a null or non-numeric value makes parseInt throw
        // NumberFormatException. Zero or a negative value keeps the user's name.
        if (Integer.parseInt(item.getAdmin_user_id()) > 0) {
            helper.setText(R.id.tv_name, "示例教育");
        }
        helper.setText(R.id.tv_answer_content, item.getContent());
        helper.setText(R.id.tv_date, item.getCreated_at());
    }
}
