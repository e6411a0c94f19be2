/*
 * Models one page of an article list: pagination holds the total count, as a string, and each row
 * holds an article's id, category, name, short name, image, creation time and view count. The
 * fields are read-only here, and missing values are null.
 */
package com.belnetia.question_jszg.bean;

import java.util.List;

/** Reply of /mv1/article. */
public class NewsListBean {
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
             * totalCount is a String, so comparing it with the number of rows loaded requires
             * parsing it first, and a missing value is null rather than 0.
             */
            private String totalCount;

            public String getTotalCount() {
                return totalCount;
            }
        }

        public static class ListBean {
            private String id;
            private String category_id;
            private String name;
            private String short_name;
            private String img;
            private String created_at;
            /**
             * view_count is also kept as a string, so no arithmetic is done on it here.
             */
            private String view_count;

            public String getId() {
                return id;
            }

            public String getCategory_id() {
                return category_id;
            }

            public String getName() {
                return name;
            }

            public String getShort_name() {
                return short_name;
            }

            public String getImg() {
                return img;
            }

            public String getCreated_at() {
                return created_at;
            }

            public String getView_count() {
                return view_count;
            }
        }
    }
}
