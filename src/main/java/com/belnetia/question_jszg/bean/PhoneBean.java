/*
 * Wraps a single contact phone number in a data node; getData() is null until filled, so check it
 * before reading the number.
 */
package com.belnetia.question_jszg.bean;

/** Reply of /mv1/default/system. */
public class PhoneBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String customer_service_phone;

        public String getCustomer_service_phone() {
            return customer_service_phone;
        }
    }
}
