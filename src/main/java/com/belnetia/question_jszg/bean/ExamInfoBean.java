/*
 * Holds exam counts from the reply: num and right_num, both kept as strings, so a ratio of right
 * answers needs both parsed to numbers first.
 */
package com.belnetia.question_jszg.bean;

/** Reply of /mv1/user/exam-info. */
public class ExamInfoBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String num;
        private String right_num;

        public String getNum() {
            return num;
        }

        public String getRight_num() {
            return right_num;
        }
    }
}
