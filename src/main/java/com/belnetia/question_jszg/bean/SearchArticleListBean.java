/*
 * Holds one page of article search hits, nested one level deeper than the plain paged replies:
 * data wraps article_list, which carries the paging info and the rows. Callers walk getData(),
 * getArticle_list(), then getList(), and each step can be null because nothing here assigns the
 * fields.
 */
package com.belnetia.question_jszg.bean;

import java.util.List;

/** Reply of /mv1/default/search for articles. */
public class SearchArticleListBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private ArticleListBean article_list;

        public ArticleListBean getArticle_list() {
            return article_list;
        }

        public static class ArticleListBean {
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
                private String img;
                /**
                 * created_at is text, not a parsed date, so any sorting or formatting must parse
                 * it first.
                 */
                private String created_at;

                public String getId() {
                    return id;
                }

                public String getName() {
                    return name;
                }

                public String getImg() {
                    return img;
                }

                public String getCreated_at() {
                    return created_at;
                }
            }
        }
    }
}
