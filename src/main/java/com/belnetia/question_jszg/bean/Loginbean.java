/*
 * Holds a login reply: data carries the token tk, the numeric user id, the user name, nickname and
 * avatar, all read-only here.
 */
package com.belnetia.question_jszg.bean;

/** Reply of /mv1/user/login. */
public class Loginbean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String tk;
        /**
         * user_id is an int here, while the other shown replies and the chat login message carry
         * ids as strings.
         */
        private int user_id;
        private String username;
        private String nickname;
        private String avatar;

        public String getTk() {
            return tk;
        }

        public int getUser_id() {
            return user_id;
        }

        public String getUsername() {
            return username;
        }

        public String getNickname() {
            return nickname;
        }

        public String getAvatar() {
            return avatar;
        }
    }
}
