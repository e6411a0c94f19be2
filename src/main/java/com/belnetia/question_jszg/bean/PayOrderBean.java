/*
 * Builds an order request: a caller creates the object and fills it through the setters, including
 * a list of goods lines. Nothing is checked or derived on set, and each getter returns what was
 * last set.
 */
package com.belnetia.question_jszg.bean;

import java.util.List;

/** Body of /mv1/order/submit, sent as JSON. */
public class PayOrderBean {
    private String pay_type;
    /**
     * An int can't be null, so an address_id or combo_id that is never set reads 0 and can't be
     * told apart from a real 0.
     */
    private int address_id;
    private String coupons_id;
    private String is_coin;
    private int combo_id;
    /**
     * All other fields, including those of each goods line, are Strings and read null until set.
     */
    private List<GoodsListBean> goods_list;

    public String getPay_type() {
        return pay_type;
    }

    public void setPay_type(String pay_type) {
        this.pay_type = pay_type;
    }

    public int getAddress_id() {
        return address_id;
    }

    public void setAddress_id(int address_id) {
        this.address_id = address_id;
    }

    public String getCoupons_id() {
        return coupons_id;
    }

    public void setCoupons_id(String coupons_id) {
        this.coupons_id = coupons_id;
    }

    public String getIs_coin() {
        return is_coin;
    }

    public void setIs_coin(String is_coin) {
        this.is_coin = is_coin;
    }

    public int getCombo_id() {
        return combo_id;
    }

    public void setCombo_id(int combo_id) {
        this.combo_id = combo_id;
    }

    public List<GoodsListBean> getGoods_list() {
        return goods_list;
    }

    public void setGoods_list(List<GoodsListBean> goods_list) {
        // Stores the caller's list itself, not a copy, so later changes to that list change this
        // request too.
        this.goods_list = goods_list;
    }

    public static class GoodsListBean {
        private String classroom_id;
        private String now_price;
        private String num;

        public String getClassroom_id() {
            return classroom_id;
        }

        public void setClassroom_id(String classroom_id) {
            this.classroom_id = classroom_id;
        }

        public String getNow_price() {
            return now_price;
        }

        public void setNow_price(String now_price) {
            this.now_price = now_price;
        }

        public String getNum() {
            return num;
        }

        public void setNum(String num) {
            this.num = num;
        }
    }
}
