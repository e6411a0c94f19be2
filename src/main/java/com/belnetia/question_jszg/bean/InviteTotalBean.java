/*
 * Holds invitation totals: coin_total and invite_sign_total, both kept as strings, so sums or
 * comparisons need them parsed first.
 */
package com.belnetia.question_jszg.bean;

/** Reply of /mv1/user/invite-total. */
public class InviteTotalBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String coin_total;
        private String invite_sign_total;

        public String getCoin_total() {
            return coin_total;
        }

        public String getInvite_sign_total() {
            return invite_sign_total;
        }
    }
}
