/*
 * Holds a list of earlier answers, each DataBean naming a question and a sub-question, their title
 * types, and the user's answer.
 */
package com.belnetia.question_jszg.bean;

import java.util.List;

/** Reply of /mv1/question/history. */
public class HistoryAnswerBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        /**
         * Every field here is a string, including the ids, so matching them against numeric ids
         * needs a parse or a string comparison.
         */
        private String question_id;
        private String sub_question_id;
        private String title_type;
        private String sub_title_type;
        private String user_answer;

        public String getQuestion_id() {
            return question_id;
        }

        public String getSub_question_id() {
            return sub_question_id;
        }

        public String getTitle_type() {
            return title_type;
        }

        public String getSub_title_type() {
            return sub_title_type;
        }

        public String getUser_answer() {
            return user_answer;
        }
    }
}
