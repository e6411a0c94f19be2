/*
 * Wraps the order submission reply: getData().getOrder_id() yields the numeric order id, or 0 if
 * it was never filled.
 */
package com.belnetia.question_jszg.bean;

/** Reply of /mv1/order/submit. */
public class CreatePayBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private int order_id;

        public int getOrder_id() {
            return order_id;
        }
    }
}
