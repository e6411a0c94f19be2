/*
 * Holds the int sign_status from the reply's data object; fields are filled from JSON keys of the
 * same name.
 */
package com.belnetia.question_jszg.bean;

/** Reply of /mv1/user-sign/status. */
public class SignStatusBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private int sign_status;

        public int getSign_status() {
            return sign_status;
        }
    }
}
