/*
 * Gathers the goods of one order: a list of GoodsListBean, each pairing a classroom id with a cart
 * id, plus a combo id, a coupon id and a coin flag.
 */
package com.belnetia.question_jszg.bean;

import java.util.List;

/** Goods to order, sent as JSON to the order screen and /mv1/coupons/get-user-coupons. */
public class GoodListBean {
    private List<GoodsListBean> goods_list;
    private int combo_id;
    /**
     * Stays null unless setCoupons_id is called.
     */
    private String coupons_id;
    /**
     * An int flag rather than a boolean; it stays 0 until setIs_coin changes it.
     */
    private int is_coin;

    public void setGoods_list(List<GoodsListBean> goods_list) {
        this.goods_list = goods_list;
    }

    public int getCombo_id() {
        return combo_id;
    }

    public void setCombo_id(int combo_id) {
        this.combo_id = combo_id;
    }

    public void setCoupons_id(String coupons_id) {
        this.coupons_id = coupons_id;
    }

    public void setIs_coin(int is_coin) {
        this.is_coin = is_coin;
    }

    public static class GoodsListBean {
        private int classroom_id;
        private String cart_id;

        public void setClassroom_id(int classroom_id) {
            this.classroom_id = classroom_id;
        }

        public void setCart_id(String cart_id) {
            this.cart_id = cart_id;
        }
    }
}
