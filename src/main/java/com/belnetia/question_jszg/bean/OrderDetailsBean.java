/*
 * Holds one order's details: buyer name, mobile and address as plain strings, status and payment
 * state, times, trade number, amounts, and the goods with their gifts. Every field is read only
 * through a getter, so an instance carries exactly what the reply held, and missing values are
 * null. OrderBean mirrors its status, time, price, goods and gift fields with setters.
 */
package com.belnetia.question_jszg.bean;

import java.util.List;

/** Reply of /mv1/order. */
public class OrderDetailsBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String id;
        private String user_id;
        private String name;
        private String mobile;
        /**
         * address is a single string here, while OrderBean splits it into an AddressBean with
         * receiver, mobile and area names.
         */
        private String address;
        /**
         * status and paid_status are raw strings, and no meaning is assigned to them here.
         */
        private String status;
        private String paid_status;
        private String created_at;
        private String paid_at;
        private String out_trade_no;
        /**
         * Amounts are strings as received, so a caller must parse them before any arithmetic, and
         * a missing amount is null, not zero.
         */
        private String total_fee;
        private String total_price;
        private String total_now_price;
        private String total_agio;
        /**
         * goods_list uses this class's own GoodsListBean type, so it cannot be passed straight to
         * OrderBean's setGoods_list, and each item has to be copied.
         */
        private List<GoodsListBean> goods_list;

        public String getId() {
            return id;
        }

        public String getUser_id() {
            return user_id;
        }

        public String getName() {
            return name;
        }

        public String getMobile() {
            return mobile;
        }

        public String getAddress() {
            return address;
        }

        public String getStatus() {
            return status;
        }

        public String getPaid_status() {
            return paid_status;
        }

        public String getCreated_at() {
            return created_at;
        }

        public String getPaid_at() {
            return paid_at;
        }

        public String getOut_trade_no() {
            return out_trade_no;
        }

        public String getTotal_fee() {
            return total_fee;
        }

        public String getTotal_price() {
            return total_price;
        }

        public String getTotal_now_price() {
            return total_now_price;
        }

        public String getTotal_agio() {
            return total_agio;
        }

        public List<GoodsListBean> getGoods_list() {
            return goods_list;
        }

        /**
         * An item here lacks the classroom_id, discount and num that OrderBean's item has, so
         * those stay unset in any copy made from it.
         */
        public static class GoodsListBean {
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
                private String classroom_id;
                private String gift_id;
                private String gift_name;
                private String package_type;
                /**
                 * sort is text, so "10" sorts before "9" unless it is parsed first.
                 */
                private String sort;

                public String getClassroom_id() {
                    return classroom_id;
                }

                public String getGift_id() {
                    return gift_id;
                }

                public String getGift_name() {
                    return gift_name;
                }

                public String getPackage_type() {
                    return package_type;
                }

                public String getSort() {
                    return sort;
                }
            }
        }
    }
}
