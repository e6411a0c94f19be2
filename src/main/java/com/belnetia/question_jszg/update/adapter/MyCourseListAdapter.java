/*
 * Builds each enrolled-course row. A row has a title with an optional relearn or trial tag, the
 * learner count, lessons studied out of total hours, and an action button whose text and
 * background reflect progress and validity. The studied count comes from walking the nested type,
 * course, chapter and lesson lists and counting lessons with a positive finish time. Button state
 * is decided in order, and later checks override earlier ones: start first, then continue if any
 * lesson was studied, then the expired-state labels.
 */
package com.belnetia.question_jszg.update.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belnetia.question_jszg.R;
import com.belnetia.question_jszg.update.entity.CourseEntity;
import com.belnetia.question_jszg.utils.ResUtils;

import java.util.List;

public class MyCourseListAdapter extends BaseQuickAdapter<CourseEntity.DataBean.ListBeanX, BaseViewHolder> {

    public MyCourseListAdapter() {
        super(R.layout.adapter_mycourse_list);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, CourseEntity.DataBean.ListBeanX listBeanX) {

        String name = listBeanX.getName();

        TextView tv_relearn = holder.getView(R.id.tv_relearn);

        TextView btn_stay = holder.getView(R.id.btn_stay);

        // The background, tag visibility and button text are reset first because rows are
        // recycled; the later branches change only what they need.
        btn_stay.setBackground(ResUtils.getDrawable(R.drawable.bg_red_radius_shape_43));

        // These three fields must hold integer strings, since Integer.parseInt throws otherwise; a
        // null restudy id counts as 0.
        int is_learn = Integer.parseInt(listBeanX.getIs_learn());
        int is_valid = Integer.parseInt(listBeanX.getIs_valid());
        int study_again_status = Integer.parseInt(listBeanX.getStudy_again_status());
        int user_study_again_id = listBeanX.getUser_study_again_id()!=null ? Integer.parseInt(listBeanX.getUser_study_again_id()) : 0;

        tv_relearn.setVisibility(View.GONE);
        btn_stay.setText("开始学习");

        holder.setText(R.id.tv_total_stay, listBeanX.getNumber()+"已学习");

        if(user_study_again_id > 0){
            //-- 重学标记
            tv_relearn.setText("重学");
            tv_relearn.setVisibility(View.VISIBLE);
            // Full-width spaces push the title past the tag. If both flags hold, the tag reads
            // "试学" and the name still gets three spaces.
            name = "　　　" + name;
        }

        if(is_learn == 1){
            //-- 试学标记
            tv_relearn.setText("试学");
            tv_relearn.setVisibility(View.VISIBLE);
            if(user_study_again_id <= 0){
                name = "　　　" + name;
            }
        }

        holder.setText(R.id.tv_title,name);

        List<CourseEntity.DataBean.ListBeanX.ClassroomCourseTypeBean> classroomCourseType = listBeanX.getClassroomCourseType();

        int count = 0;
        // Null nested lists are skipped. For example, two lessons with finish times "0" and "12.5"
        // add 1, because "0" is not above zero.
        for (CourseEntity.DataBean.ListBeanX.ClassroomCourseTypeBean itemType : classroomCourseType){
            List<CourseEntity.DataBean.ListBeanX.ClassroomCourseTypeBean.ClassroomCourseBean> classroomCourse = itemType.getClassroomCourse();

            if(classroomCourse!=null){

                for (CourseEntity.DataBean.ListBeanX.ClassroomCourseTypeBean.ClassroomCourseBean classroomCourseBean :classroomCourse ){

                  List<CourseEntity.DataBean.ListBeanX.ClassroomCourseTypeBean.ClassroomCourseBean.CourseBean> course = classroomCourseBean.getCourse();

                  if(course!=null){

                      for (CourseEntity.DataBean.ListBeanX.ClassroomCourseTypeBean.ClassroomCourseBean.CourseBean courseBean : course ){

                         List<CourseEntity.DataBean.ListBeanX.ClassroomCourseTypeBean.ClassroomCourseBean.CourseBean.ChapterBean> chapter = courseBean.getChapter();

                         if(chapter!=null){

                             for (CourseEntity.DataBean.ListBeanX.ClassroomCourseTypeBean.ClassroomCourseBean.CourseBean.ChapterBean chapterBean : chapter){

                                  List<CourseEntity.DataBean.ListBeanX.ClassroomCourseTypeBean.ClassroomCourseBean.CourseBean.ChapterBean.ListBean> list = chapterBean.getList();

                                  if(list!=null){

                                      for (CourseEntity.DataBean.ListBeanX.ClassroomCourseTypeBean.ClassroomCourseBean.CourseBean.ChapterBean.ListBean listBean : list){


                                          if(listBean.getFinish_time() != null &&  Float.parseFloat(listBean.getFinish_time()) > 0 ){
                                              count ++;
                                          }
                                      }
                                  }


                             }

                         }
                      }
                  }
                }

            }

        }

        holder.setText(R.id.tv_total_course,"共" + listBeanX.getClass_hour() + "课时");
        // With class hour "20" and a count of 3, this reads "已学：3/20".
        holder.setText(R.id.tv_stay_course,"已学：" +  count + "/" + listBeanX.getClass_hour());

        // The count only chooses continue over start; it never changes the background.
        if(count > 0){
            btn_stay.setText("继续学习");
        }


        // This runs last, so an expired course shows its restudy state even when lessons were
        // studied. Status 0 asks to apply and 1 is under review, both on the blue background,
        // while 2 is void on gray. Any other status keeps the earlier text and red background.
        if (is_valid == 0){ // 已过期

            if(study_again_status == 0){//--未申请
                btn_stay.setText("申请重学");
                btn_stay.setBackground(ResUtils.getDrawable(R.drawable.bg_blue_radius_shape_528));
            }else if(study_again_status == 1){ //未审核
                btn_stay.setText("审核中");
                btn_stay.setBackground(ResUtils.getDrawable(R.drawable.bg_blue_radius_shape_528));
            }else if(study_again_status == 2){ //已失效
                btn_stay.setText("已失效");
                btn_stay.setBackground(ResUtils.getDrawable(R.drawable.bg_gray_radius_shape_cc));
            }

        }

    }
}
