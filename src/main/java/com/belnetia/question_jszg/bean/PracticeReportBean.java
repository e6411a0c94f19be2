/*
 * Holds a practice result: a data node with the exam's ids, name, score and timing, plus a list of
 * per-type tallies. All values come back as stored. Score and times are text, while cost_time and
 * the tallies are ints, so only the ints can be used in arithmetic without parsing.
 */
package com.belnetia.question_jszg.bean;

import java.util.List;

/** Reply of /mv1/exam/total. */
public class PracticeReportBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String exam_id;
        private String log_exam_id;
        private String exam_name;
        private String final_score;
        /**
         * An int, so an unfilled value reads 0 rather than null.
         */
        private int cost_time;
        private String start_time;
        private String end_time;
        private List<ListBean> list;

        public String getExam_id() {
            return exam_id;
        }

        public String getLog_exam_id() {
            return log_exam_id;
        }

        public String getExam_name() {
            return exam_name;
        }

        public String getFinal_score() {
            return final_score;
        }

        public int getCost_time() {
            return cost_time;
        }

        public String getStart_time() {
            return start_time;
        }

        public String getEnd_time() {
            return end_time;
        }

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {
            private String title_type;
            /**
             * The tallies are separate ints with no link enforced between them. A caller turning
             * them into a rate must guard against zero, for example right_answer_count 0 over
             * answer_count 0.
             */
            private int question_count;
            private int answer_count;
            private int right_answer_count;
            private int wrong_answer_count;

            public String getTitle_type() {
                return title_type;
            }

            public int getQuestion_count() {
                return question_count;
            }

            public int getAnswer_count() {
                return answer_count;
            }

            public int getRight_answer_count() {
                return right_answer_count;
            }

            public int getWrong_answer_count() {
                return wrong_answer_count;
            }
        }
    }
}
