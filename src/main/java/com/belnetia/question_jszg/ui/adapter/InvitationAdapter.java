/*
 * Binds invitees to rows. Each avatar is loaded by Glide and circle-cropped into img_Head, the
 * nickname goes into tv_Name, and the registration time follows a fixed label.
 */
package com.belnetia.question_jszg.ui.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belnetia.question_jszg.R;
import com.belnetia.question_jszg.bean.InvitationBean;

import java.util.List;

/**
 * 邀请记录：每行显示被邀请人的头像、昵称和注册时间
 */
public class InvitationAdapter extends BaseQuickAdapter<InvitationBean.DataBean.ListBean, BaseViewHolder> {

    public InvitationAdapter(int layoutResId, @Nullable List<InvitationBean.DataBean.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, InvitationBean.DataBean.ListBean item) {
        //圆形头像
        Glide.with(mContext).load(item.getAvatar()).apply(RequestOptions.circleCropTransform())
                .into((ImageView) helper.getView(R.id.img_Head));
        helper.setText(R.id.tv_Name, item.getNickname());
        // The time string is appended unformatted after the label, so what it shows is whatever
        // created_at holds.
        helper.setText(R.id.tv_Time, "注册时间：" + item.getCreated_at());
    }
}
