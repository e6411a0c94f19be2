/*
 * Wraps one verify_token string in a data node, read through getData().getVerify_token(); both
 * steps can yield null.
 */
package com.belnetia.question_jszg.bean;

/** Reply of /mv1/user/forget-validate. */
public class PhoneVerifyBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String verify_token;

        public String getVerify_token() {
            return verify_token;
        }
    }
}
