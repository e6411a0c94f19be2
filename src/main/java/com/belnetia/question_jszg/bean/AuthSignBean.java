/*
 * Carries a single token string, tk, inside data, and the sign-in and account binding replies
 * share this one shape.
 */
package com.belnetia.question_jszg.bean;

/** Reply of /mv1/authorize/auth-sign and /mv1/authorize/bind-user. */
public class AuthSignBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String tk;

        public String getTk() {
            return tk;
        }
    }
}
