/*
 * Lists coupons directly as the data list, with no wrapping object in between. Each entry has
 * getters only for the reply fields, except is_receive, couponPrice, able and checked, which also
 * have setters and so can be updated in place on an existing entry.
 */
package com.belnetia.question_jszg.bean;

import java.util.List;

/** Reply of /mv1/coupons/index. */
public class CouponsBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String id;
        private String coupons_id;
        private String type;
        private String type_value;
        private String type_reduce;
        private String start_time;
        private String end_time;
        /**
         * A string flag with a setter, so an entry's receive state can be changed in place without
         * reloading the list.
         */
        private String is_receive;
        /**
         * Unlike the price fields, which are text, this is a double; it reads 0.0 until it is set.
         */
        private double couponPrice;
        /**
         * able and checked both start false and are set separately, so an entry can be checked
         * without being able unless the caller keeps the two in step.
         */
        private boolean able;
        private boolean checked;

        public String getId() {
            return id;
        }

        public String getCoupons_id() {
            return coupons_id;
        }

        public String getType() {
            return type;
        }

        public String getType_value() {
            return type_value;
        }

        public String getType_reduce() {
            return type_reduce;
        }

        public String getStart_time() {
            return start_time;
        }

        public String getEnd_time() {
            return end_time;
        }

        public String getIs_receive() {
            return is_receive;
        }

        public void setIs_receive(String is_receive) {
            this.is_receive = is_receive;
        }

        public double getCouponPrice() {
            return couponPrice;
        }

        public void setCouponPrice(double couponPrice) {
            this.couponPrice = couponPrice;
        }

        public boolean isAble() {
            return able;
        }

        public void setAble(boolean able) {
            this.able = able;
        }

        public boolean isChecked() {
            return checked;
        }

        public void setChecked(boolean checked) {
            this.checked = checked;
        }
    }
}
