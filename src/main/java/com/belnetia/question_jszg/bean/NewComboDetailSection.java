package com.belnetia.question_jszg.bean;

import com.chad.library.adapter.base.entity.SectionEntity;

/** One row of a combo's lesson catalogue: a course header or one of its lessons. */
public class NewComboDetailSection extends SectionEntity<NewComboDetailBean.DataBean.ClassRoomBean.CourseBean.SubCourseBean> {
    public NewComboDetailSection(boolean isHeader, String header) {
        super(isHeader, header);
    }

    public NewComboDetailSection(NewComboDetailBean.DataBean.ClassRoomBean.CourseBean.SubCourseBean t) {
        super(t);
    }
}
