/*
 * Maps the reply's data object to answer records, each with an id, a status, a start time, a cost
 * time and a nested exam that holds only a name.
 */
package com.belnetia.question_jszg.bean.studyrecord;

import java.util.List;

/** Reply of /mv1/user/log-exam as read by the study record screen. */
public class SubjectRecordBean {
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
         * All record values are strings, including status and cost_time, so status checks compare
         * text and durations need parsing.
         */
        public static class ListBean {
            private String id;
            private String status;
            private String start_time;
            private String cost_time;
            private ExamBean exam;

            public String getId() {
                return id;
            }

            public String getStatus() {
                return status;
            }

            public String getStart_time() {
                return start_time;
            }

            public String getCost_time() {
                return cost_time;
            }

            public ExamBean getExam() {
                return exam;
            }

            /**
             * Only name is read from the exam; any other exam keys in the reply are ignored.
             */
            public static class ExamBean {
                private String name;

                public String getName() {
                    return name;
                }
            }
        }
    }
}
