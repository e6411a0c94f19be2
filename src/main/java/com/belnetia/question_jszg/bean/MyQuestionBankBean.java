/*
 * Models one page of the user's exam classrooms: pagination gives the page, as a string, and the
 * page count, and each row describes a classroom with its subject, exam and question counts, price
 * and exam papers. Each row also has two mutable parts, the paper list and the unfold flag, which
 * code can change after the reply is read.
 */
package com.belnetia.question_jszg.bean;

import java.util.List;

/** Reply of /mv1/user/class-room-exam. */
public class MyQuestionBankBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private PaginationBean pagination;
        private List<ListBean> list;

        public PaginationBean getPagination() {
            return pagination;
        }

        public List<ListBean> getList() {
            return list;
        }

        public static class PaginationBean {
            private String page;
            private int pageCount;

            public String getPage() {
                return page;
            }

            public int getPageCount() {
                return pageCount;
            }
        }

        public static class ListBean {
            private String classroom_id;
            private String classroom_name;
            private String subject_id;
            private String exam_num;
            private String question_num;
            private String price;
            /**
             * examData is one of the two settable fields in a row: the paper list can be replaced
             * after the reply is read, and until then it holds what the reply carried, or null.
             */
            private List<ExaminationPaperListBean> examData;
            /**
             * unfold starts false unless the reply sets it, and setUnfold is the only way code
             * here changes it.
             */
            private boolean unfold;

            public String getClassroom_id() {
                return classroom_id;
            }

            public String getClassroom_name() {
                return classroom_name;
            }

            public String getSubject_id() {
                return subject_id;
            }

            public String getExam_num() {
                return exam_num;
            }

            public String getQuestion_num() {
                return question_num;
            }

            public String getPrice() {
                return price;
            }

            public List<ExaminationPaperListBean> getExamData() {
                return examData;
            }

            public void setExamData(List<ExaminationPaperListBean> examData) {
                this.examData = examData;
            }

            public boolean isUnfold() {
                return unfold;
            }

            public void setUnfold(boolean unfold) {
                this.unfold = unfold;
            }
        }
    }
}
