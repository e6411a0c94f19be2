/*
 * Lists a course's chapters and their lessons for picking downloads, with chapter headers as type
 * 0 and lessons as type 1. Each lesson row reads its isEdit and isChecked flags from the model on
 * every bind. Switching modes or toggling ticks therefore means changing those flags and
 * refreshing. The checkbox and play icon clicks go to the adapter's child-click listener.
 */
package com.belnetia.question_jszg.update.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.belnetia.question_jszg.R;
import com.belnetia.question_jszg.update.entity.CourseEntity;

import java.util.List;

public class DownloadVideoAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {

    public static final int TYPE_LEVEL_0 = 0;
    public static final int TYPE_LEVEL_1  = 1;

    public DownloadVideoAdapter(List<MultiItemEntity> data) {
        super(data);
        addItemType(TYPE_LEVEL_0, R.layout.adapter_video_down_item_1);
        addItemType(TYPE_LEVEL_1,R.layout.adapter_video_down_item_2);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, MultiItemEntity item) {

        switch (item.getItemType()){

            case TYPE_LEVEL_0:

                CourseEntity.DataBean.ListBeanX.ClassroomCourseTypeBean.ClassroomCourseBean.CourseBean.ChapterBean lev0 = (CourseEntity.DataBean.ListBeanX.ClassroomCourseTypeBean.ClassroomCourseBean.CourseBean.ChapterBean) item;

                helper.setText(R.id.tv_item1,lev0.getName());
                break;

            case TYPE_LEVEL_1:

                CourseEntity.DataBean.ListBeanX.ClassroomCourseTypeBean.ClassroomCourseBean.CourseBean.ChapterBean.ListBean lev1 = (CourseEntity.DataBean.ListBeanX.ClassroomCourseTypeBean.ClassroomCourseBean.CourseBean.ChapterBean.ListBean) item;

                helper.setText(R.id.tv_item2,lev1.getName());

                CheckBox cb = helper.getView(R.id.cb_down_item);
                ImageView iv_play = helper.getView(R.id.iv_play);

                // The checkbox and play icon are mutually exclusive: edit mode shows only the
                // checkbox, and normal mode shows only the play icon.
                cb.setVisibility(lev1.isEdit()?View.VISIBLE:View.GONE);
                iv_play.setVisibility(lev1.isEdit()?View.GONE:View.VISIBLE);

                // The checked state is reset from the model on each bind, so a recycled view never
                // carries over another lesson's tick.
                cb.setChecked(lev1.isChecked());

                helper.addOnClickListener(R.id.cb_down_item);
                helper.addOnClickListener(R.id.iv_play);


                break;
        }
    }
}
