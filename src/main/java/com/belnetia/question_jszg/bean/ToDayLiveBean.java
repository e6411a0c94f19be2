/*
 * Maps the reply's data object to a list of live sessions, each with ids, names, a free flag, time
 * bounds and a number, all kept as strings.
 */
package com.belnetia.question_jszg.bean;

import java.util.List;

/** Reply of /mv1/live-course. */
public class ToDayLiveBean {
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
         * min_time, max_time and current_time are strings, so any ordering or countdown between
         * them must parse them first; as text, "9" sorts after "10".
         */
        public static class ListBean {
            private String live_id;
            private String live_name;
            private String classroom_id;
            private String teacher_name;
            private String is_free;
            private String min_time;
            private String max_time;
            private String current_time;
            private String number;

            public String getLive_id() {
                return live_id;
            }

            public String getLive_name() {
                return live_name;
            }

            public String getClassroom_id() {
                return classroom_id;
            }

            public String getTeacher_name() {
                return teacher_name;
            }

            public String getIs_free() {
                return is_free;
            }

            public String getMin_time() {
                return min_time;
            }

            public String getMax_time() {
                return max_time;
            }

            public String getCurrent_time() {
                return current_time;
            }

            /**
             * current_time has the only setter in this bean, so it can be overwritten on a parsed
             * entry, and later reads then see the caller's value, not the reply's.
             */
            public void setCurrent_time(String current_time) {
                this.current_time = current_time;
            }

            public String getNumber() {
                return number;
            }
        }
    }
}
