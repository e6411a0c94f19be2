/*
 * Holds the answers to one question as beans with getters only. The reply's data object wraps a
 * list, and each entry carries the answerer's id, name, avatar, text and creation time.
 */
package com.belnetia.question_jszg.update.entity;

import java.util.List;

/** Reply of /mv1/user-class-room-question/answer-details. */
public class CommentEntity {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        /**
         * These fields have no setters, so once the reply is parsed they cannot be changed through
         * this class. Every field is a String, including the creation time, so callers must format
         * or compare it as text.
         */
        public static class ListBean {
            private String admin_user_id;
            private String userName;
            private String avatar;
            private String content;
            private String created_at;

            public String getAdmin_user_id() {
                return admin_user_id;
            }

            public String getUserName() {
                return userName;
            }

            public String getAvatar() {
                return avatar;
            }

            public String getContent() {
                return content;
            }

            public String getCreated_at() {
                return created_at;
            }
        }
    }
}
