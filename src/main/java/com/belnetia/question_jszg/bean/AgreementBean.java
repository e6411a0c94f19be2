/*
 * Holds the user and privacy agreement texts from the reply as plain strings; either is null when
 * the reply leaves it out.
 */
package com.belnetia.question_jszg.bean;

/** Reply of /mv1/default/agreement. */
public class AgreementBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String user_agreement;
        private String privacy_agreement;

        public String getUser_agreement() {
            return user_agreement;
        }

        public String getPrivacy_agreement() {
            return privacy_agreement;
        }
    }
}
