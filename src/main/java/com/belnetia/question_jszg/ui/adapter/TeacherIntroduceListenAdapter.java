/*
 * Binds the top level of a teacher's audition list. Each row shows a name, an arrow and, when
 * unfolded, a nested list of chapters from the row's first course, and each chapter nests its
 * lessons. Lesson taps climb the nesting: TeacherIntroduceListen2Adapter reports course, chapter
 * and lesson ids, and this adapter prepends the row's own id before calling its listener. Chapter
 * taps flip the chapter's unfold flag and rebind this whole list, which rebuilds every nested
 * adapter from the updated flags.
 */
package com.belnetia.question_jszg.ui.adapter;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belnetia.question_jszg.R;
import com.belnetia.question_jszg.bean.AuditionCourseBean;

import java.util.List;

/**
 * 教师介绍页 试听适配器
 */
public class TeacherIntroduceListenAdapter extends BaseQuickAdapter<AuditionCourseBean.DataBean.ListBeanX, BaseViewHolder> {
    private OnClickSelectVideoListener mListener;
    public void setListener(OnClickSelectVideoListener listener){
        mListener=listener;
    }
    public TeacherIntroduceListenAdapter(int layoutResId, @Nullable List<AuditionCourseBean.DataBean.ListBeanX> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, AuditionCourseBean.DataBean.ListBeanX item) {
        // Registering the title as a child click makes title taps reach any listener set on this
        // adapter with setOnItemChildClickListener.
        helper.addOnClickListener(R.id.tv_Title);
        helper.setText(R.id.tv_Title,item.getName());
        RecyclerView rv_Listen=helper.getView(R.id.rv_Listen);
        ((SimpleItemAnimator)rv_Listen.getItemAnimator()).setSupportsChangeAnimations(false);
        rv_Listen.setLayoutManager(new LinearLayoutManager(mContext));
        // Only the first course's chapters are listed. With no course, rv_Listen has its
        // adapter cleared on this bind.
        if(item.getCourse()!=null && !item.getCourse().isEmpty()){
            TeacherIntroduceListen2Adapter listen2Adapter=new TeacherIntroduceListen2Adapter(R.layout.course_catalogue_item2,item.getCourse().get(0).getChapter());
            rv_Listen.setAdapter(listen2Adapter);
            listen2Adapter.setListener((course_id, chapter_id, id) -> {
                // A lesson tap reporting course c, chapter h and lesson l reaches mListener as
                // (item id, c, h, l). mListener must be set before any tap.
                mListener.onClickSelectVideoListener(item.getId(),course_id, chapter_id,id);
            });
            listen2Adapter.setOnItemChildClickListener((adapter, view, position) -> {
                if (view.getId()==R.id.tv_Title){
                    if(listen2Adapter.getData().get(position).isUnfold()){
                        listen2Adapter.getData().get(position).setUnfold(false);
                    }else{
                        listen2Adapter.getData().get(position).setUnfold(true);
                    }
                    // This rebinds the outer list rather than the chapter list, so every row
                    // builds a fresh TeacherIntroduceListen2Adapter over the same chapter objects
                    // and picks up the flipped flag.
                    notifyDataSetChanged();
                }
            });
        }else{
            rv_Listen.setAdapter(null);
        }
        if(item.isUnfold()){
            rv_Listen.setVisibility(View.VISIBLE);
            Drawable drawable= ContextCompat.getDrawable(mContext,R.drawable.arrow_down);
            drawable.setBounds(0,0,drawable.getMinimumWidth(),drawable.getMinimumHeight());
            ((TextView)helper.getView(R.id.tv_Title)).setCompoundDrawables(null,null,drawable,null);
        }else{
            rv_Listen.setVisibility(View.GONE);
            Drawable drawable= ContextCompat.getDrawable(mContext,R.drawable.arrow_right);
            drawable.setBounds(0,0,drawable.getMinimumWidth(),drawable.getMinimumHeight());
            ((TextView)helper.getView(R.id.tv_Title)).setCompoundDrawables(null,null,drawable,null);
        }
    }
    public interface OnClickSelectVideoListener{
        void onClickSelectVideoListener(String id,String course_id,String chapter_id,String list_id);
    }
}
