/*
 * Reports a classroom's buy status as one integer inside data; the integer reads 0 when the reply
 * leaves it out.
 */
package com.belnetia.question_jszg.bean;

/** Reply of /mv1/class-room/buy-status. */
public class BuyStatusBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private int buy_status;

        public int getBuy_status() {
            return buy_status;
        }
    }
}
