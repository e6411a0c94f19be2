/*
 * Holds one page of learning records: each ListBean names a classroom and a course, gives the
 * creation time as a string and the learn time as an int, and pagination gives the page count.
 */
package com.belnetia.question_jszg.bean;

import java.util.List;

/** Reply of /mv1/user/course-log. */
public class LearningRecordBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<ListBean> list;
        private PaginationBean pagination;

        public List<ListBean> getList() {
            return list;
        }

        public PaginationBean getPagination() {
            return pagination;
        }

        public static class PaginationBean {
            private int pageCount;

            public int getPageCount() {
                return pageCount;
            }
        }

        public static class ListBean {
            private String classroom_name;
            private String course_name;
            private String created_at;
            /**
             * An int with no unit given in this class, so any conversion to minutes or hours is up
             * to the code that reads it.
             */
            private int learn_time;

            public String getClassroom_name() {
                return classroom_name;
            }

            public String getCourse_name() {
                return course_name;
            }

            public String getCreated_at() {
                return created_at;
            }

            public int getLearn_time() {
                return learn_time;
            }
        }
    }
}
