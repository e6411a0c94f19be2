/*
 * Holds one page of papers: the list holds ExaminationPaperListBean items, and pagination gives
 * the current page and the total page count.
 */
package com.belnetia.question_jszg.bean;

import java.util.List;

/** Reply of /mv1/exam/index-new. */
public class ExaminationPaperBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<ExaminationPaperListBean> list;
        private PaginationBean pagination;

        public List<ExaminationPaperListBean> getList() {
            return list;
        }

        public PaginationBean getPagination() {
            return pagination;
        }

        public static class PaginationBean {
            /**
             * The current page arrives as a string while pageCount is an int, so comparing them,
             * for example to stop loading at the last page, needs page parsed first.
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
    }
}
