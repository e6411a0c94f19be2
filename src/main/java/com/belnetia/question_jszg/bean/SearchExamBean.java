/*
 * Holds one page of question bank search hits under data and then exam_list, which carries the
 * paging info and the rows. Each row holds ids, a name, two prices and two counts, all text.
 * Nothing is computed; each getter returns its field as stored.
 */
package com.belnetia.question_jszg.bean;

import java.util.List;

/** Reply of /mv1/default/search for question banks. */
public class SearchExamBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private ExamListBean exam_list;

        public ExamListBean getExam_list() {
            return exam_list;
        }

        public static class ExamListBean {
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
                 * page is text and pageCount an int, so comparing them means parsing page first,
                 * and a null page would make that parse fail.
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
                private String id;
                private String subject_id;
                private String name;
                private String now_price;
                private String price;
                /**
                 * exam_num and question_num are counts held as text, so arithmetic on them needs
                 * parsing.
                 */
                private String exam_num;
                private String question_num;

                /**
                 * The getters are declared in a different order from the fields; the order has no
                 * effect.
                 */
                public String getId() {
                    return id;
                }

                public String getName() {
                    return name;
                }

                public String getSubject_id() {
                    return subject_id;
                }

                public String getNow_price() {
                    return now_price;
                }

                public String getPrice() {
                    return price;
                }

                public String getExam_num() {
                    return exam_num;
                }

                public String getQuestion_num() {
                    return question_num;
                }
            }
        }
    }
}
