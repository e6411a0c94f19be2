/*
 * Renders each question row from one layout. A row shows the asker's avatar and name, the question
 * text, the latest answer if there is one, a count-based link to all answers, and the creation
 * date. The link is registered as a child click, so the host decides what tapping it opens.
 */
package com.belnetia.question_jszg.update.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belnetia.question_jszg.R;
import com.belnetia.question_jszg.update.entity.QuestionEntity;

import java.util.List;

public class CourseQuestionAdapter extends BaseQuickAdapter<QuestionEntity.DataBean.ListBean, BaseViewHolder> {


    public CourseQuestionAdapter(List<QuestionEntity.DataBean.ListBean> data) {
        super(R.layout.adapter_course_question, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, QuestionEntity.DataBean.ListBean listBean) {

        // CenterCrop runs before CircleCrop, so a non-square avatar is first cropped to fill the
        // view and then clipped to a circle; the crossfade fades it in once loaded.
        Glide.with(mContext).load(listBean.getAvatar())
                .transition(DrawableTransitionOptions.withCrossFade())
                .apply(new RequestOptions().transform(new CenterCrop(), new CircleCrop()))
                .into((ImageView) holder.getView(R.id.iv_header));

        holder.setText(R.id.tv_name,listBean.getUserName());

        // The item's own content goes into tv_answer_content, while the answer text below goes
        // into tv_question_content.
        holder.setText(R.id.tv_answer_content,listBean.getContent());
        //-- 有回答时显示回答内容
        if(listBean.getAnswer()!=null && listBean.getAnswer().getContent()!=null){
            holder.getView(R.id.ll_question).setVisibility(View.VISIBLE);
            holder.setText(R.id.tv_question_content, listBean.getAnswer().getContent());

            holder.setText(R.id.tv_answer_time,"最新回答：" + listBean.getAnswer().getCreated_at());
        }else{
            // Both branches set visibility because rows are recycled; without this GONE, a row
            // could keep a previous row's answer block.
            holder.getView(R.id.ll_question).setVisibility(View.GONE);
        }


        TextView tv_comment = (TextView) holder.getView(R.id.tv_comment);
         // For example, 3 answers gives "全部3个回答", while 0 or 1 falls back to the fixed text.
         if(listBean.getAnswerNum() > 1){
             tv_comment.setText(String.format("全部%s个回答", listBean.getAnswerNum() + ""));

         }else{
             tv_comment.setText("查看全部评论");
         }
        holder.addOnClickListener(R.id.tv_comment);
        holder.setText(R.id.tv_date,listBean.getCreated_at() );
    }
}
