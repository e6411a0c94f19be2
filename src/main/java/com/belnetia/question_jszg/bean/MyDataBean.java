/*
 * Models one page of the user's PDF file list: pagination holds the current page and the page
 * count, and list holds PDFFileDataBean entries, all read-only here with missing values null or 0.
 */
package com.belnetia.question_jszg.bean;

import java.util.List;

/** Reply of /mv1/default/my-source. */
public class MyDataBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private PaginationBean pagination;
        private List<PDFFileDataBean> list;

        public PaginationBean getPagination() {
            return pagination;
        }

        public List<PDFFileDataBean> getList() {
            return list;
        }

        public static class PaginationBean {
            /**
             * Both page fields are ints here, unlike MyQuestionBankBean, where page is a string.
             */
            private int page;
            private int pageCount;

            public int getPage() {
                return page;
            }

            public int getPageCount() {
                return pageCount;
            }
        }
    }
}
