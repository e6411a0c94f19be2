/*
 * Holds one page of course search hits under data and then course_list, which carries the paging
 * info and the rows. Each row holds an id, name, subject name, number and two prices, all text.
 * Every getter returns its field as stored.
 */
package com.belnetia.question_jszg.bean;

import java.util.List;

/** Reply of /mv1/default/search for courses. */
public class SearchCourseListBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * The rows sit one level below data, so a null course_list hides the whole page even when
         * data is present.
         */
        private CourseListBean course_list;

        public CourseListBean getCourse_list() {
            return course_list;
        }

        public static class CourseListBean {
            private PaginationBean pagination;
            private List<ListBean> list;

            public PaginationBean getPagination() {
                return pagination;
            }

            public List<ListBean> getList() {
                return list;
            }

            public static class PaginationBean {
                private int pageCount;

                public int getPageCount() {
                    return pageCount;
                }
            }

            public static class ListBean {
                private String id;
                private String name;
                private String subject_name;
                private String number;
                /**
                 * now_price and price are separate strings with nothing tying them together;
                 * showing or comparing them needs parsing first, which fails on null.
                 */
                private String now_price;
                private String price;

                public String getId() {
                    return id;
                }

                public String getName() {
                    return name;
                }

                public String getSubject_name() {
                    return subject_name;
                }

                public String getNumber() {
                    return number;
                }

                public String getNow_price() {
                    return now_price;
                }

                public String getPrice() {
                    return price;
                }
            }
        }
    }
}
