/*
 * Models one page of the shopping cart. Each entry pairs its cart id with the classroom it holds,
 * and the pagination object gives the page count. Prices, class hours and validity days arrive as
 * strings, so any arithmetic on them needs parsing first, and a missing value stays null rather
 * than becoming zero.
 */
package com.belnetia.question_jszg.bean;

import java.util.List;

/** Reply of /mv1/cart. */
public class CartListBean {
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
            /**
             * Identifies the cart row. The classroom object below carries no id field of its own,
             * so this is the only identifier an entry has.
             */
            private String cart_id;
            private ClassRoomBean classRoom;

            public String getCart_id() {
                return cart_id;
            }

            public ClassRoomBean getClassRoom() {
                return classRoom;
            }

            public static class ClassRoomBean {
                private String name;
                private String img;
                private String valid_day;
                private String class_hour;
                /**
                 * price and now_price are kept side by side, both as text; this class compares or
                 * computes nothing from them.
                 */
                private String price;
                private String now_price;
                /**
                 * Reads false when the reply leaves it out, so an entry counts as not disabled by
                 * default.
                 */
                private boolean disabled;

                public String getName() {
                    return name;
                }

                public String getImg() {
                    return img;
                }

                public String getValid_day() {
                    return valid_day;
                }

                public String getClass_hour() {
                    return class_hour;
                }

                public String getPrice() {
                    return price;
                }

                public String getNow_price() {
                    return now_price;
                }

                public boolean isDisabled() {
                    return disabled;
                }
            }
        }
    }
}
