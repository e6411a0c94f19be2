/*
 * Binds one group member row: the avatar, or a default head when there is none, and a badge whose
 * text and colour come from is_leader.
 */
package com.belnetia.question_jszg.ui.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belnetia.question_jszg.R;
import com.belnetia.question_jszg.bean.TopicGroupUserBean;
import com.belnetia.question_jszg.ui.loader.GlideImageLoader;
import com.belnetia.question_jszg.utils.StringUtils;

public class QuestionGroupUserAdapter extends BaseQuickAdapter<TopicGroupUserBean, BaseViewHolder> {

    public QuestionGroupUserAdapter() {
        super(R.layout.item_question_group_user);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, TopicGroupUserBean bean) {
        ImageView head = holder.getView(R.id.iv_question_group_user_head);
        TextView sign = holder.getView(R.id.tv_question_group_user_sign);
        // With no avatar, the head view shows the default head.
        if(!StringUtils.isNull(bean.getAvatar())){
            GlideImageLoader.loadImage(head, bean.getAvatar());
        }else{
            head.setImageResource(R.mipmap.default_teacher_head);
        }

        // An empty is_leader gives the grey "加入" (join) badge. "1" marks the leader in red, and
        // any other value shows a red "已入" (joined).
        if(StringUtils.isNull(bean.getIs_leader())){
            sign.setText("加入");
            sign.setBackgroundResource(R.drawable.button_circle_2dp_color_666666);
        }else{
            if("1".equals(bean.getIs_leader())){
                sign.setText("团长");
                sign.setBackgroundResource(R.drawable.button_circle_2dp_color_e60012);
            }else{
                sign.setText("已入");
                sign.setBackgroundResource(R.drawable.button_circle_2dp_color_e60012);
            }
        }
    }

}
