/*
 * Wraps one coin_num int in a data node; an unfilled count reads 0.
 */
package com.belnetia.question_jszg.bean;

/** Reply of /mv1/user-sign. */
public class SignBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private int coin_num;

        public int getCoin_num() {
            return coin_num;
        }
    }
}
