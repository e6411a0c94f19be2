/*
 * Binds a two-level course catalogue to a RecyclerView, mapping each entity's item type to one of
 * two row layouts. Type-0 rows show a course-type name. Type-1 rows show a course name plus two
 * tappable children, whose clicks go to the adapter's child-click listener.
 */
package com.belnetia.question_jszg.update.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.belnetia.question_jszg.R;
import com.belnetia.question_jszg.update.entity.CourseEntity;

import java.util.List;

public class CourseCatalogueAdapter  extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {


    public static final int TYPE_LEVEL_1 = 0;
    public static final int TYPE_LEVEL_2 = 1;


    /**
     * Each item's getItemType must return one of these two values, because the casts in convert
     * depend on it: type 0 must be a ClassroomCourseTypeBean and type 1 a CourseBean.
     */
    public CourseCatalogueAdapter(List<MultiItemEntity> data) {
        super(data);
        addItemType(TYPE_LEVEL_1, R.layout.adapter_course_catalog_item_1);
        addItemType(TYPE_LEVEL_2, R.layout.adapter_course_catalog_item_3);
    }
    @Override
    protected void convert(@NonNull BaseViewHolder helper, MultiItemEntity item) {


   if(item.getItemType() == TYPE_LEVEL_1){

       CourseEntity.DataBean.ListBeanX.ClassroomCourseTypeBean lv0 = (CourseEntity.DataBean.ListBeanX.ClassroomCourseTypeBean) item;
        helper.setText(R.id.tv_title,lv0.getName());
   }

   if(item.getItemType() == TYPE_LEVEL_2){

       CourseEntity.DataBean.ListBeanX.ClassroomCourseTypeBean.ClassroomCourseBean.CourseBean lv1 = (CourseEntity.DataBean.ListBeanX.ClassroomCourseTypeBean.ClassroomCourseBean.CourseBean) item;

       helper.setText(R.id.tv_name,lv1.getName());

       helper.addOnClickListener(R.id.tv_audio);
       helper.addOnClickListener(R.id.iv_arrow);
   }

    }
}
