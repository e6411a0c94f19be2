/*
 * Holds a paged goods list that serves both the goods and the search replies: getData gives the
 * list of ListBean and the pagination with its page count. Each ListBean has a name, image,
 * number, current price and tag labels.
 */
package com.belnetia.question_jszg.bean;

import java.util.List;

/** Reply of /mv1/class-room/goods and /mv1/default/search. */
public class GoodsBean {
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
            private String name;
            private String img;
            private String number;
            /**
             * Price is kept as a string, so arithmetic needs a parse first.
             */
            private String now_price;
            /**
             * Unlike CurriculumBean.ListBean, this item has no id field, so items from these
             * replies can't be matched up by id.
             */
            private List<TagBean> tag;

            public String getName() {
                return name;
            }

            public String getImg() {
                return img;
            }

            public String getNumber() {
                return number;
            }

            public String getNow_price() {
                return now_price;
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
