/*
 * Returns one page of favourite exams. Each entry gives the exam's id and name, its type name, its
 * favourite total and when it was added. Pagination comes alongside the list.
 */
package com.belnetia.question_jszg.bean;

import java.util.List;

/** Reply of /mv1/user/favorite-exam. */
public class CollectingBean {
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
            /**
             * The current page arrives as a string while pageCount is an int, so comparing the two
             * requires parsing page first; an unset pageCount reads 0.
             */
            private String page;
            private int pageCount;

            public String getPage() {
                return page;
            }

            public int getPageCount() {
                return pageCount;
            }
        }

        public static class ListBean {
            private String exam_id;
            private String exam_name;
            private String type_name;
            /**
             * The favourite total is text, kept exactly as received.
             */
            private String favorite_total;
            private String created_at;

            public String getExam_id() {
                return exam_id;
            }

            public String getExam_name() {
                return exam_name;
            }

            public String getType_name() {
                return type_name;
            }

            public String getFavorite_total() {
                return favorite_total;
            }

            public String getCreated_at() {
                return created_at;
            }
        }
    }
}
