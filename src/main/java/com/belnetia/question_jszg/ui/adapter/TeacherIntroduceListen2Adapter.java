/*
 * Binds chapter rows inside the audition list. Each row shows the chapter name with an arrow and
 * holds its own nested list of lessons, shown or hidden by the chapter's unfold flag. The parent
 * TeacherIntroduceListenAdapter toggles that flag when the title is tapped. It also supplies the
 * listener that receives lesson selections, which this adapter tags with the course and chapter
 * ids.
 */
package com.belnetia.question_jszg.ui.adapter;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belnetia.question_jszg.R;
import com.belnetia.question_jszg.bean.AuditionCourseBean;

import java.util.List;

public class TeacherIntroduceListen2Adapter extends BaseQuickAdapter<AuditionCourseBean.DataBean.ListBeanX.CourseBean.ChapterBean, BaseViewHolder> {
    private OnClickSelectVideoListener mListener;
    public void setListener(OnClickSelectVideoListener listener){
        mListener=listener;
    }
    public TeacherIntroduceListen2Adapter(int layoutResId, @Nullable List<AuditionCourseBean.DataBean.ListBeanX.CourseBean.ChapterBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, AuditionCourseBean.DataBean.ListBeanX.CourseBean.ChapterBean item) {
        // Registering tv_Title as a child click lets the OnItemChildClickListener set on this
        // adapter, here by the parent adapter, toggle the chapter.
        helper.addOnClickListener(R.id.tv_Title);
        helper.setText(R.id.tv_Title,item.getName());
        RecyclerView rv_Play_Video=helper.getView(R.id.rv_Play_Video);
        // A new lesson adapter is built on every bind, so the nested list always reflects the
        // current item's lessons after recycling.
        ListenAdapter listenAdapter=new ListenAdapter(R.layout.listen_item,item.getList());
        rv_Play_Video.setLayoutManager(new LinearLayoutManager(mContext));
        rv_Play_Video.setAdapter(listenAdapter);
        if(item.isUnfold()){
            rv_Play_Video.setVisibility(View.VISIBLE);
            Drawable drawable= ContextCompat.getDrawable(mContext,R.drawable.arrow_down);
            drawable.setBounds(0,0,drawable.getMinimumWidth(),drawable.getMinimumHeight());
            ((TextView)helper.getView(R.id.tv_Title)).setCompoundDrawables(null,null,drawable,null);
        }else{
            rv_Play_Video.setVisibility(View.GONE);
            Drawable drawable= ContextCompat.getDrawable(mContext,R.drawable.arrow_right);
            drawable.setBounds(0,0,drawable.getMinimumWidth(),drawable.getMinimumHeight());
            ((TextView)helper.getView(R.id.tv_Title)).setCompoundDrawables(null,null,drawable,null);
        }
        listenAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (view.getId()==R.id.tv_Audition){
                // mListener must be set through setListener before a lesson is tapped, or this
                // call throws NullPointerException. The lesson id is read from the nested
                // adapter's data at the tapped position.
                mListener.onClickSelectVideoListener(item.getCourse_id(), item.getId(),listenAdapter.getData().get(position).getId());
            }
        });
    }
    public interface OnClickSelectVideoListener{
        void onClickSelectVideoListener(String course_id,String chapter_id,String id);
    }
}
