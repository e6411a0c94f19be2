/*
 * Wraps the invite code reply; getData().getInvite_code() gives the code string, and throws a
 * NullPointerException if data was never filled.
 */
package com.belnetia.question_jszg.bean;

/** Reply of /mv1/default/invite-code. */
public class InviteCodeBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String invite_code;

        public String getInvite_code() {
            return invite_code;
        }
    }
}
