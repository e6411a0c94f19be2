/*
 * Maps a paged list of wrong-answer records: pagination plus entries that hold ids, an exam name,
 * a type name, a wrong total and a creation time.
 */
package com.belnetia.question_jszg.bean;

import java.util.List;

/** Reply of /mv1/user/wrong-exam. */
public class WrongTopicBean {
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
         * Same shape as the pagination in TakeNotesBean: page is a String and pageCount an int, so
         * page must be parsed before comparing, for example "2" with 4.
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
         * Here exam_id is a String, unlike the int exam_id of TakeNotesBean, and wrong_total is
         * text as well; parse it before counting.
         */
        public static class ListBean {
            private String id;
            private String exam_id;
            private String exam_name;
            private String type_name;
            private String wrong_total;
            private String created_at;

            public String getId() {
                return id;
            }

            public String getExam_id() {
                return exam_id;
            }

            public String getExam_name() {
                return exam_name;
            }

            public String getType_name() {
                return type_name;
            }

            public String getWrong_total() {
                return wrong_total;
            }

            public String getCreated_at() {
                return created_at;
            }
        }
    }
}
