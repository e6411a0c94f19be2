/*
 * Renders the player's catalogue of chapters (type 0) and lessons (type 1). Lesson rows show the
 * name, the duration and a playing marker. Each lesson card gets rounded edges depending on
 * whether it is first or last in its group, plus a learned percentage from finish time over
 * duration. When isCatalogue is true, a final pass after the switch recolours text and the divider
 * white and drops the card background, overriding the normal styling.
 */
package com.belnetia.question_jszg.update.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.belnetia.question_jszg.R;
import com.belnetia.question_jszg.update.entity.CourseEntity;
import com.belnetia.question_jszg.utils.DateUtils;
import com.belnetia.question_jszg.utils.ResUtils;

import java.util.List;

public class PlayCatalogAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {

    public static final int TYPE_LEVEL_0 = 0;
    public static final int TYPE_LEVEL_1  = 1;
    /**
     * Set once in the constructor and read at the end of convert.
     */
    private boolean isCatalogue;
    public PlayCatalogAdapter(List<MultiItemEntity> data,boolean isCatalogue) {
        super(data);
        addItemType(TYPE_LEVEL_0, R.layout.adapter_play_catalog_item_1);
        addItemType(TYPE_LEVEL_1,R.layout.adapter_play_catalog_item_2);
        this.isCatalogue = isCatalogue;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, MultiItemEntity item) {
        switch (item.getItemType()){

            case TYPE_LEVEL_0:

                CourseEntity.DataBean.ListBeanX.ClassroomCourseTypeBean.ClassroomCourseBean.CourseBean.ChapterBean lev0 = (CourseEntity.DataBean.ListBeanX.ClassroomCourseTypeBean.ClassroomCourseBean.CourseBean.ChapterBean) item;

                holder.setText(R.id.tv_chapter_name,lev0.getName());
                break;

            case TYPE_LEVEL_1:

                  CourseEntity.DataBean.ListBeanX.ClassroomCourseTypeBean.ClassroomCourseBean.CourseBean.ChapterBean.ListBean lev1 = (CourseEntity.DataBean.ListBeanX.ClassroomCourseTypeBean.ClassroomCourseBean.CourseBean.ChapterBean.ListBean) item;

                 holder.setText(R.id.tv_course_name,lev1.getName());

                  // The duration must be a whole-number string of seconds here; "90" becomes 90000
                  // ms for millisecond2Str.
                  holder.setText(R.id.tv_time, "时长："+ DateUtils.millisecond2Str(Long.parseLong(lev1.getDuration()) * 1000));

                  holder.addOnClickListener(R.id.iv_play);


                  RelativeLayout rl_layout = (RelativeLayout) holder.getView(R.id.rl_layout);
                  TextView tv_playing_icon =  (TextView) holder.getView(R.id.tv_playing_icon);
                  TextView tv_stay_progress =  (TextView) holder.getView(R.id.tv_stay_progress);
                  ImageView iv_play= (ImageView) holder.getView(R.id.iv_play);
                  View viewById = holder.getView(R.id.v_line);
                tv_playing_icon.setVisibility(lev1.isPlay()? View.VISIBLE: View.GONE);

                  iv_play.setImageDrawable(ResUtils.getDrawable(lev1.isPlay()? R.mipmap.id_playing : R.mipmap.ic_playing_red));

                   // Four cases choose the card shape. A lone lesson is rounded all round with no
                   // divider. The first is rounded on top with no divider, the last is rounded at
                   // the bottom with the divider, and middle rows get a plain white fill with the
                   // divider.
                   if(lev1.isEnd() && lev1.isFirst()){
                      viewById.setVisibility(View.GONE);
                      rl_layout.setBackground(ResUtils.getDrawable(R.drawable.shape_4dp_white));

                  } else if (lev1.isFirst()) {
                      viewById.setVisibility(View.GONE);
                      rl_layout.setBackground(ResUtils.getDrawable(R.drawable.shape_4dp_white_top));

                  } else if (lev1.isEnd()) {
                      viewById.setVisibility(View.VISIBLE);
                      rl_layout.setBackground(ResUtils.getDrawable(R.drawable.shape_4dp_white_bottm));

                  } else {
                      rl_layout.setBackgroundColor(ResUtils.getColor(R.color.white));
                       viewById.setVisibility(View.VISIBLE);
                  }

                 // This is float division followed by a truncating cast: finish "30" over duration
                 // "120" gives 25, shown as "已学25%", and "119" gives 99.16, shown as 99. A null
                 // finish time gives 0, which reads as start learning.
                 int progress = lev1.getFinish_time() == null ? 0 : (int) (Float.parseFloat(lev1.getFinish_time()) / Float.parseFloat(lev1.getDuration()) * 100);

                  tv_stay_progress.setTextColor(ResUtils.getColor(R.color.color_fb4343));
                  if(progress > 0){
                      tv_stay_progress.setText("已学" + progress + "%");
                  }else{
                       tv_stay_progress.setText("开始学习");
                  }

                  // This is checked after the percentage text, so exactly 100 replaces it with the
                  // finished label, blue text and the blue play icon, unless this lesson is
                  // playing.
                  if(progress == 100){
                      iv_play.setImageDrawable(ResUtils.getDrawable(lev1.isPlay()? R.mipmap.id_playing : R.mipmap.ic_play_blue));
                      tv_stay_progress.setText("已学完");
                      tv_stay_progress.setTextColor(ResUtils.getColor(R.color.color_528afd));
                  }

                  break;
          }
        // This must stay after the switch, because it overwrites the colours and the rl_layout
        // background set above.
        if(isCatalogue){
          if(item.getItemType() == TYPE_LEVEL_0){

              holder.setTextColor(R.id.tv_chapter_name,ResUtils.getColor(R.color.white));
          }

          if(item.getItemType() == TYPE_LEVEL_1){

              holder.getView(R.id.rl_layout).setBackground(null);
              holder.setTextColor(R.id.tv_course_name,ResUtils.getColor(R.color.white));
              holder.setTextColor(R.id.tv_time,ResUtils.getColor(R.color.white));
              holder.setBackgroundColor(R.id.v_line,ResUtils.getColor(R.color.white));
          }
        }
    }
}
