/*
 * Groups a classroom's courses by course type. It reuses the course shape of the classroom detail
 * reply, so both replies produce the same Serializable CourseBean with its chapters and lessons.
 */
package com.belnetia.question_jszg.bean;

import java.util.List;

/** Reply of /mv1/class-room/classroom-info. */
public class ClassRoomCourse {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String name;
        private List<ClassroomCourseTypeBean> classroomCourseType;

        public String getName() {
            return name;
        }

        public List<ClassroomCourseTypeBean> getClassroomCourseType() {
            return classroomCourseType;
        }

        /**
         * One course type, holding its courses.
         */
        public static class ClassroomCourseTypeBean {
            private List<CourseDetailsBean.DataBean.CourseBean> course;

            public List<CourseDetailsBean.DataBean.CourseBean> getCourse() {
                return course;
            }
        }
    }
}
