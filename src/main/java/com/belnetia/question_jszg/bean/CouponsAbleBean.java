/*
 * Splits the user's coupons into an available list and a disabled list. Both lists hold the same
 * entry type as the coupon index reply, so one entry shape serves either list.
 */
package com.belnetia.question_jszg.bean;

import java.util.List;

/** Reply of /mv1/coupons/get-user-coupons. */
public class CouponsAbleBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<CouponsBean.DataBean> available;
        private List<CouponsBean.DataBean> disabled;

        public List<CouponsBean.DataBean> getAvailable() {
            return available;
        }

        public List<CouponsBean.DataBean> getDisabled() {
            return disabled;
        }
    }
}
