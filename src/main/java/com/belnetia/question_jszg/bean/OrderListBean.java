/*
 * Holds one page of a user's orders as read-only objects. The outer object wraps a data node that
 * carries paging info and a list of orders; each order lists its goods, and each good lists its
 * gifts. Callers walk getData(), getList(), getGoodList(), then getGift_list(). Any of these steps
 * can yield null, because no code here assigns the fields. Nothing is computed; every getter hands
 * back its stored field.
 */
package com.belnetia.question_jszg.bean;

import java.util.List;

/** Reply of /mv1/user/order. */
public class OrderListBean {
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
             * page is text while pageCount is an int, so comparing them needs a parse first.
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
            private String out_trade_no;
            private String status;
            private String paid_status;
            /**
             * The amount is held as text, so any sum or comparison must parse it, and a null or
             * non-numeric value makes that parse fail.
             */
            private String total_fee;
            private String created_at;
            /**
             * An unfilled value reads 0, the same as a real zero, so the two can't be told apart
             * here.
             */
            private long remaining_time;
            /**
             * Held as an int, not a boolean, so callers test it against a number; an unfilled
             * value reads 0.
             */
            private int is_renew;
            private List<GoodListBean> goodList;

            public String getId() {
                return id;
            }

            public String getOut_trade_no() {
                return out_trade_no;
            }

            public String getStatus() {
                return status;
            }

            public String getPaid_status() {
                return paid_status;
            }

            public String getTotal_fee() {
                return total_fee;
            }

            public String getCreated_at() {
                return created_at;
            }

            public long getRemaining_time() {
                return remaining_time;
            }

            public int getIs_renew() {
                return is_renew;
            }

            public List<GoodListBean> getGoodList() {
                // Returns the stored list itself, not a copy, so changes made through it show in
                // this order.
                return goodList;
            }

            public static class GoodListBean {
                private String name;
                private String img;
                private String price;
                private String class_hour;
                private String valid_day;
                private List<GiftListBean> gift_list;

                public String getName() {
                    return name;
                }

                public String getImg() {
                    return img;
                }

                public String getPrice() {
                    return price;
                }

                public String getClass_hour() {
                    return class_hour;
                }

                public String getValid_day() {
                    return valid_day;
                }

                public List<GiftListBean> getGift_list() {
                    return gift_list;
                }

                public static class GiftListBean {
                    private String gift_name;

                    public String getGift_name() {
                        return gift_name;
                    }
                }
            }
        }
    }
}
