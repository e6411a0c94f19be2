/*
 * Holds one page of exam items: getData gives a list of ListBean and a pagination object holding
 * the current page as a string and the page count as an int. Each ListBean carries ids, a name,
 * exam and question counts, the original and current price, a purchase flag and tag labels.
 */
package com.belnetia.question_jszg.bean;

import java.util.List;

/** Reply of /mv1/class-room/exam. */
public class InformationBean {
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
             * The page is a string while pageCount is an int, so the two can only be compared
             * after a parse.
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
            private String exam_num;
            private String question_num;
            /**
             * price and now_price are both strings, so showing a discount between them needs both
             * parsed first.
             */
            private String price;
            private String now_price;
            /**
             * Read through isIs_buy; as a boolean it defaults to false, so an item reads as not
             * bought unless the reply sets it.
             */
            private boolean is_buy;
            private List<TagBean> tag;

            public String getId() {
                return id;
            }

            public String getSubject_id() {
                return subject_id;
            }

            public String getName() {
                return name;
            }

            public String getExam_num() {
                return exam_num;
            }

            public String getQuestion_num() {
                return question_num;
            }

            public String getPrice() {
                return price;
            }

            public String getNow_price() {
                return now_price;
            }

            public boolean isIs_buy() {
                return is_buy;
            }

            public List<TagBean> getTag() {
                return tag;
            }

            public static class TagBean {
                private String tag_name;

                public String getTag_name() {
                    return tag_name;
                }
            }
        }
    }
}
