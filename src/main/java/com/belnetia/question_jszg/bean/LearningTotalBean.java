/*
 * Holds learning totals for courses and for exams, both kept as strings, so adding or comparing
 * them as numbers needs a parse first.
 */
package com.belnetia.question_jszg.bean;

/** Reply of /mv1/user/learn-total. */
public class LearningTotalBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String course_total;
        private String exam_total;

        public String getCourse_total() {
            return course_total;
        }

        public String getExam_total() {
            return exam_total;
        }
    }
}
