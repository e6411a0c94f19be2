/*
 * Models one page of the user's enrolled classrooms: pagination gives the page count, and each row
 * holds the classroom's id, name, image, hours, number, days left, first course id and a list of
 * logged courses. Every field has only a getter, so values come from the reply, and missing ones
 * are null, 0 or false.
 */
package com.belnetia.question_jszg.bean;

import java.util.List;

/** Reply of /mv1/user/class-room. */
public class MyCurriculumBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private PaginationBean pagination;
        private List<ListBean> list;

        public PaginationBean getPagination() {
            return pagination;
        }

        public List<ListBean> getList() {
            return list;
        }

        public static class PaginationBean {
            /**
             * pageCount is an int that reads 0 when the reply omits it, unlike the string
             * totalCount in MyLiveBean.
             */
            private int pageCount;

            public int getPageCount() {
                return pageCount;
            }
        }

        public static class ListBean {
            private String classroom_id;
            private String classroom_name;
            private String img;
            private String class_hour;
            private String number;
            /**
             * remaining_days is the only numeric field in the row; when it is absent it reads 0,
             * which looks like no days left.
             */
            private int remaining_days;
            private String first_course_id;
            private List<LogCourseBean> logCourse;
            /**
             * select has a getter and nothing here sets it, so it is false unless the reply itself
             * carries that key.
             */
            private boolean select;

            public String getClassroom_id() {
                return classroom_id;
            }

            public String getClassroom_name() {
                return classroom_name;
            }

            public String getImg() {
                return img;
            }

            public String getClass_hour() {
                return class_hour;
            }

            public String getNumber() {
                return number;
            }

            public int getRemaining_days() {
                return remaining_days;
            }

            public String getFirst_course_id() {
                return first_course_id;
            }

            public List<LogCourseBean> getLogCourse() {
                return logCourse;
            }

            public boolean isSelect() {
                return select;
            }

            public static class LogCourseBean {
                private String course_id;

                public String getCourse_id() {
                    return course_id;
                }
            }
        }
    }
}
