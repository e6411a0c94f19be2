/*
 * Carries the data node of a payment confirmation: an order number and an amount, both kept as
 * text, and each reads null if never filled.
 */
package com.belnetia.question_jszg.bean;

/** Reply of /mv1/order/app-return and /mv1/order/wx-return. */
public class PayResultBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String out_trade_no;
        private String total_amount;

        public String getOut_trade_no() {
            return out_trade_no;
        }

        public String getTotal_amount() {
            return total_amount;
        }
    }
}
