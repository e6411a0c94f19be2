/*
 * Carries one plan entry's date, time, remark and class room as read-only text reached through
 * getData(); nothing is assigned or derived here.
 */
package com.belnetia.question_jszg.bean;

/** Reply of /mv1/user-plan/{id}. */
public class PlanDetailsBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String exec_date;
        private String exec_time;
        private String remark;
        /**
         * A nested object rather than a flat name, so getClassRoom().getName() needs a null check
         * on the first step.
         */
        private ClassRoomBean classRoom;

        public String getExec_date() {
            return exec_date;
        }

        public String getExec_time() {
            return exec_time;
        }

        public String getRemark() {
            return remark;
        }

        public ClassRoomBean getClassRoom() {
            return classRoom;
        }

        public static class ClassRoomBean {
            private String name;

            public String getName() {
                return name;
            }
        }
    }
}
