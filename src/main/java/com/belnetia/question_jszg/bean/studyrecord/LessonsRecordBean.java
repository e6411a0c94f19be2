/*
 * Maps the reply's data object to a list of classroom records, each with a name, a last time, two
 * counts and a total time.
 */
package com.belnetia.question_jszg.bean.studyrecord;

import java.util.List;

/** Reply of /mv1/user/class-room as read by the lesson record screen. */
public class LessonsRecordBean {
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
         * Types are mixed: log_num and total_time are ints, while total_num and last_time are
         * strings. A ratio such as log_num 3 over total_num "10" needs total_num parsed first.
         */
        public static class ListBean {
            private String classroom_name;
            private String last_time;
            private int log_num;
            private String total_num;
            private int total_time;

            public String getClassroom_name() {
                return classroom_name;
            }

            public String getLast_time() {
                return last_time;
            }

            public int getLog_num() {
                return log_num;
            }

            public String getTotal_num() {
                return total_num;
            }

            public int getTotal_time() {
                return total_time;
            }
        }
    }
}
