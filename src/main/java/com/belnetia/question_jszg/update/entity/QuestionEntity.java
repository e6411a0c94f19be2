/*
 * Holds a list of questions as beans with getters only. The reply's data object wraps the list,
 * and each question carries the asker's name and avatar, its text, creation time and answer count,
 * and one answer object with its own text and time. The question and answer beans are both
 * Serializable, so a question can be serialized together with its answer.
 */
package com.belnetia.question_jszg.update.entity;

import java.io.Serializable;
import java.util.List;

/** Reply of /mv1/user-class-room-question. */
public class QuestionEntity {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean implements Serializable {
            private String id;
            private String userName;
            private String avatar;
            private String content;
            private String created_at;
            /**
             * answerNum is an int, so a missing count reads 0. It is separate from answer, which
             * holds a single answer object and stays null unless the parsed reply sets it.
             */
            private int answerNum;
            private AnswerBean answer;

            public String getId() {
                return id;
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

            public int getAnswerNum() {
                return answerNum;
            }

            public AnswerBean getAnswer() {
                return answer;
            }

            public static class AnswerBean implements Serializable {
                private String content;
                private String created_at;

                public String getContent() {
                    return content;
                }

                public String getCreated_at() {
                    return created_at;
                }
            }
        }
    }
}
