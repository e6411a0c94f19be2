/*
 * Holds an order as the order screens show it: status and payment state, times, trade number,
 * price and fee amounts, a coin deduction block, a delivery address and the goods with their
 * gifts. Most fields have setters, so code can build or overwrite the same shape by hand. The
 * settable fields line up with those in OrderDetailsBean, and the getter-only fields stay null on
 * an object built that way.
 */
package com.belnetia.question_jszg.bean;

import java.util.List;

/** Reply of /mv1/order/submit-preview; the order screens also fill it from an OrderDetailsBean. */
public class OrderBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * status and paid_status are strings, and no code here maps them to meanings, so any check
         * must match the exact text the reply carries.
         */
        private String status;
        private String paid_status;
        /**
         * site has a setter but no matching field in OrderDetailsBean, so a copy made from an
         * order detail leaves it null unless it is set separately.
         */
        private String site;
        private String created_at;
        private String paid_at;
        private String out_trade_no;
        /**
         * All money amounts are strings, as received, and no arithmetic happens here, so a value
         * such as total_fee "12.50" must be parsed to 12.50 before it is summed or compared.
         */
        private String total_fee;
        private String total_price;
        private String total_now_price;
        private String total_agio;
        /**
         * The coupon, coin and discount fees have only getters, so they hold the preview reply's
         * values and stay null on an object filled through the setters.
         */
        private String coupons_fee;
        private String coin_fee;
        private String discount_fee;
        /**
         * coinBean is also getter-only, so a caller reading its usable coins or deduction must
         * handle null when the object did not come from a reply that included it.
         */
        private CoinBeanBean coinBean;
        /**
         * address is a structured AddressBean here, while OrderDetailsBean keeps the address as
         * one string beside separate name and mobile fields, so a copy needs a new AddressBean
         * built from those pieces.
         */
        private AddressBean address;
        /**
         * goods_list uses this class's own GoodsListBean, a different type from
         * OrderDetailsBean's, so an order detail's goods must be rebuilt item by item before
         * setGoods_list can take them.
         */
        private List<GoodsListBean> goods_list;

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getPaid_status() {
            return paid_status;
        }

        public void setPaid_status(String paid_status) {
            this.paid_status = paid_status;
        }

        public String getSite() {
            return site;
        }

        public void setSite(String site) {
            this.site = site;
        }

        public String getCreated_at() {
            return created_at;
        }

        public void setCreated_at(String created_at) {
            this.created_at = created_at;
        }

        public String getPaid_at() {
            return paid_at;
        }

        public void setPaid_at(String paid_at) {
            this.paid_at = paid_at;
        }

        public String getOut_trade_no() {
            return out_trade_no;
        }

        public void setOut_trade_no(String out_trade_no) {
            this.out_trade_no = out_trade_no;
        }

        public String getTotal_fee() {
            return total_fee;
        }

        public void setTotal_fee(String total_fee) {
            this.total_fee = total_fee;
        }

        public String getTotal_price() {
            return total_price;
        }

        public void setTotal_price(String total_price) {
            this.total_price = total_price;
        }

        public String getTotal_now_price() {
            return total_now_price;
        }

        public void setTotal_now_price(String total_now_price) {
            this.total_now_price = total_now_price;
        }

        public String getTotal_agio() {
            return total_agio;
        }

        public void setTotal_agio(String total_agio) {
            this.total_agio = total_agio;
        }

        public String getCoupons_fee() {
            return coupons_fee;
        }

        public String getCoin_fee() {
            return coin_fee;
        }

        public String getDiscount_fee() {
            return discount_fee;
        }

        public CoinBeanBean getCoinBean() {
            return coinBean;
        }

        public AddressBean getAddress() {
            return address;
        }

        /**
         * Stores the reference it is given, so later changes to that AddressBean show through this
         * order.
         */
        public void setAddress(AddressBean address) {
            this.address = address;
        }

        public List<GoodsListBean> getGoods_list() {
            return goods_list;
        }

        /**
         * Stores the given list itself, so adding to or clearing that list afterwards also changes
         * this order's goods.
         */
        public void setGoods_list(List<GoodsListBean> goods_list) {
            this.goods_list = goods_list;
        }

        /**
         * Coin deduction for the order: usable_coin is an int that reads 0 when absent, and
         * deduct_fee is the amount as a string.
         */
        public static class CoinBeanBean {
            private int usable_coin;
            private String deduct_fee;

            public int getUsable_coin() {
                return usable_coin;
            }

            public String getDeduct_fee() {
                return deduct_fee;
            }
        }

        /**
         * Delivery address with receiver, mobile and province, city and region names; every field
         * has a setter, so the whole address can be assembled by hand.
         */
        public static class AddressBean {
            private String id;
            private String user_id;
            private String receiver;
            private String mobile;
            private String province_name;
            private String city_name;
            private String region_name;
            private String name;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getUser_id() {
                return user_id;
            }

            public void setUser_id(String user_id) {
                this.user_id = user_id;
            }

            public String getReceiver() {
                return receiver;
            }

            public void setReceiver(String receiver) {
                this.receiver = receiver;
            }

            public String getMobile() {
                return mobile;
            }

            public void setMobile(String mobile) {
                this.mobile = mobile;
            }

            public String getProvince_name() {
                return province_name;
            }

            public void setProvince_name(String province_name) {
                this.province_name = province_name;
            }

            public String getCity_name() {
                return city_name;
            }

            public void setCity_name(String city_name) {
                this.city_name = city_name;
            }

            public String getRegion_name() {
                return region_name;
            }

            public void setRegion_name(String region_name) {
                this.region_name = region_name;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }
        }

        /**
         * One ordered item: name, image, price, class hours, valid days and gifts can be set and
         * match OrderDetailsBean's item fields, while classroom_id, discount and num have no
         * setters and stay null on a hand-built item.
         */
        public static class GoodsListBean {
            private String classroom_id;
            private String name;
            private String img;
            private String price;
            private String discount;
            private String num;
            private String class_hour;
            private String valid_day;
            /**
             * gift_list is null when neither the reply nor setGift_list supplied one, and the
             * setter stores the caller's list without copying it.
             */
            private List<GiftListBean> gift_list;

            public String getClassroom_id() {
                return classroom_id;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getImg() {
                return img;
            }

            public void setImg(String img) {
                this.img = img;
            }

            public String getPrice() {
                return price;
            }

            public void setPrice(String price) {
                this.price = price;
            }

            public String getDiscount() {
                return discount;
            }

            public String getNum() {
                return num;
            }

            public String getClass_hour() {
                return class_hour;
            }

            public void setClass_hour(String class_hour) {
                this.class_hour = class_hour;
            }

            public String getValid_day() {
                return valid_day;
            }

            public void setValid_day(String valid_day) {
                this.valid_day = valid_day;
            }

            public List<GiftListBean> getGift_list() {
                return gift_list;
            }

            public void setGift_list(List<GiftListBean> gift_list) {
                this.gift_list = gift_list;
            }

            /**
             * A gift attached to an item; all five fields are strings with setters, the same set
             * OrderDetailsBean's gift carries, so a copy can be made field for field.
             */
            public static class GiftListBean {
                private String classroom_id;
                private String gift_id;
                private String gift_name;
                private String package_type;
                /**
                 * sort is a string, so sorting by it as text puts "10" before "9" unless it is
                 * parsed first.
                 */
                private String sort;

                public String getClassroom_id() {
                    return classroom_id;
                }

                public void setClassroom_id(String classroom_id) {
                    this.classroom_id = classroom_id;
                }

                public String getGift_id() {
                    return gift_id;
                }

                public void setGift_id(String gift_id) {
                    this.gift_id = gift_id;
                }

                public String getGift_name() {
                    return gift_name;
                }

                public void setGift_name(String gift_name) {
                    this.gift_name = gift_name;
                }

                public String getPackage_type() {
                    return package_type;
                }

                public void setPackage_type(String package_type) {
                    this.package_type = package_type;
                }

                public String getSort() {
                    return sort;
                }

                public void setSort(String sort) {
                    this.sort = sort;
                }
            }
        }
    }
}
