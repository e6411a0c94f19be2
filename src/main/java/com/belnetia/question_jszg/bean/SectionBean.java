/*
 * Holds one page of sections: a data node with paging info and a list of sections. Each section
 * holds its own list of items, each with a name, time, question count and answered count. Sections
 * also carry an unfold flag and a settable item list, the only parts of this file a caller can
 * change.
 */
package com.belnetia.question_jszg.bean;

import java.util.List;

/** Reply of /mv1/section; /mv1/section/view replies with one ListBean. */
public class SectionBean {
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
            private int id;
            private String name;
            /**
             * Shares the name data with the outer field but holds this section's items, so
             * getData() means different things at the two levels.
             */
            private List<ListDataBean> data;
            private boolean unfold;

            public int getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public List<ListDataBean> getData() {
                return data;
            }

            /**
             * Stores the given list itself, not a copy, so a caller can swap in or share an item
             * list; null is accepted.
             */
            public void setData(List<ListDataBean> data) {
                this.data = data;
            }

            public boolean isUnfold() {
                return unfold;
            }

            public void setUnfold(boolean unfold) {
                this.unfold = unfold;
            }

            public static class ListDataBean {
                private int id;
                private String name;
                private String time;
                /**
                 * count_questions is text while answered_count is an int, so comparing them, for
                 * example 3 answered of "10", needs a parse of the first.
                 */
                private String count_questions;
                private int answered_count;

                public int getId() {
                    return id;
                }

                public String getName() {
                    return name;
                }

                public String getTime() {
                    return time;
                }

                public String getCount_questions() {
                    return count_questions;
                }

                public int getAnswered_count() {
                    return answered_count;
                }
            }
        }
    }
}
