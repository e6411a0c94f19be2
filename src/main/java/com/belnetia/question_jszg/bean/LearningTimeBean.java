/*
 * Holds one page of per-day learning time: each ListBean pairs a date string with an int learn
 * time, and pagination gives the page count.
 */
package com.belnetia.question_jszg.bean;

import java.util.List;

/** Reply of /mv1/user/learn-list. */
public class LearningTimeBean {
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
            private String learn_date;
            /**
             * Defaults to 0, so a day with no value shows as no time learned.
             */
            private int learn_time;

            public String getLearn_date() {
                return learn_date;
            }

            public int getLearn_time() {
                return learn_time;
            }
        }
    }
}
