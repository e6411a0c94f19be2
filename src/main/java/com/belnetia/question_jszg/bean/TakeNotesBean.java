/*
 * Maps a paged list of answer records: data carries pagination plus a list of entries, each with
 * its own nested exam summary. Most values are strings, while exam_id and pageCount are ints, so
 * arithmetic or comparison on the others needs parsing first.
 */
package com.belnetia.question_jszg.bean;

import java.util.List;

/** Reply of /mv1/user/log-exam. */
public class TakeNotesBean {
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

        /**
         * page arrives as a String but pageCount as an int; compare them only after parsing page,
         * for example "3" against 5.
         */
        public static class PaginationBean {
            private String page;
            private int pageCount;

            public String getPage() {
                return page;
            }

            public int getPageCount() {
                return pageCount;
            }
        }

        /**
         * exam_id is an int here, while the record's own id, classroom_id and answered_count are
         * strings; code that matches exam ids across beans must convert one side.
         */
        public static class ListBean {
            private String id;
            private int exam_id;
            private String classroom_id;
            private String start_time;
            private String answered_count;
            private ExamBean exam;

            public String getId() {
                return id;
            }

            public int getExam_id() {
                return exam_id;
            }

            public String getClassroom_id() {
                return classroom_id;
            }

            public String getStart_time() {
                return start_time;
            }

            public String getAnswered_count() {
                return answered_count;
            }

            public ExamBean getExam() {
                return exam;
            }

            /**
             * The nested exam keeps its own id as a String, unlike the int exam_id above, and
             * count_questions is text too.
             */
            public static class ExamBean {
                private String id;
                private String name;
                private String type_name;
                private String count_questions;

                public String getId() {
                    return id;
                }

                public String getName() {
                    return name;
                }

                public String getType_name() {
                    return type_name;
                }

                public String getCount_questions() {
                    return count_questions;
                }
            }
        }
    }
}
