/*
 * Holds one page of question-and-answer rows: a data node with paging info and a list of rows,
 * each with a problem_name and its content text. Every getter returns its field as stored.
 */
package com.belnetia.question_jszg.bean;

import java.util.List;

/** Reply of /mv1/problem/frequently-asked-question. */
public class QuestionListBean {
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
             * If pagination was filled but pageCount was not, it reads 0.
             */
            private int pageCount;

            public int getPageCount() {
                return pageCount;
            }
        }

        public static class ListBean {
            private String problem_name;
            private String content;

            public String getProblem_name() {
                return problem_name;
            }

            public String getContent() {
                return content;
            }
        }
    }
}
