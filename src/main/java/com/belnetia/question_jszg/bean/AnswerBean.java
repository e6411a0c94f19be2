/*
 * Wraps the answer result in a data object that gives the record id, the exam id it belongs to and
 * its status, each kept as a string exactly as received.
 */
package com.belnetia.question_jszg.bean;

/** Reply of /mv1/exam/answer. */
public class AnswerBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String id;
        private String exam_id;
        private String status;

        public String getId() {
            return id;
        }

        public String getExam_id() {
            return exam_id;
        }

        public String getStatus() {
            return status;
        }
    }
}
