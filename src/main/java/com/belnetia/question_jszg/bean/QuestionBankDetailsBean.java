/*
 * Carries one question bank's name, counts, prices and validity as read-only fields of a data
 * node.
 */
package com.belnetia.question_jszg.bean;

/** Reply of /mv1/class-room/exam-detail. */
public class QuestionBankDetailsBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String name;
        private String exam_num;
        /**
         * Both prices and every count here are text, so showing a discount or doing any arithmetic
         * means parsing them first, which fails on null or non-numeric values.
         */
        private String price;
        private String now_price;
        private String valid_type;
        private String validity_day;

        public String getName() {
            return name;
        }

        public String getExam_num() {
            return exam_num;
        }

        public String getPrice() {
            return price;
        }

        public String getNow_price() {
            return now_price;
        }

        public String getValid_type() {
            return valid_type;
        }

        public String getValidity_day() {
            return validity_day;
        }
    }
}
