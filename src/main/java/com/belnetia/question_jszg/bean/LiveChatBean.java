/*
 * Holds one speak message from the chat socket: the history id, the user, the speaking user and
 * the list of message values. Each UserBean gives a uid, nick, avatar, user type and a values
 * string.
 */
package com.belnetia.question_jszg.bean;

import java.util.List;

/** Speak message received on the live chat socket. */
public class LiveChatBean {
    private String chat_history_id;
    private UserBean user;
    private UserBean speak_user;
    private List<String> values;

    public String getChat_history_id() {
        return chat_history_id;
    }

    public UserBean getUser() {
        return user;
    }

    public UserBean getSpeak_user() {
        return speak_user;
    }

    /**
     * Stays null unless filled, so callers check it before iterating.
     */
    public List<String> getValues() {
        return values;
    }

    public static class UserBean {
        private String uid;
        private String nick;
        private String avatar;
        private String userType;
        /**
         * Unlike the outer values list of strings, this is a single string per user.
         */
        private String values;

        public String getUid() {
            return uid;
        }

        public String getNick() {
            return nick;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getUserType() {
            return userType;
        }

        public String getValues() {
            return values;
        }
    }
}
