/*
 * Holds one page of plan entries: a data node with paging info and a list of rows, each row naming
 * its class room through a nested object. Rows come back as stored, but each also carries a select
 * flag that callers can change, so the list doubles as selection state for whoever holds it.
 */
package com.belnetia.question_jszg.bean;

import java.util.List;

/** Reply of /mv1/user-plan. */
public class PlanBean {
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
            private int pageCount;

            public int getPageCount() {
                return pageCount;
            }
        }

        public static class ListBean {
            private String plan_id;
            private String extra_id;
            private String extra_type;
            private String exec_date;
            private String exec_time;
            private ClassRoomBean classRoom;
            /**
             * The only field in this file with a setter, so it is the only one callers can change;
             * an unfilled value reads false.
             */
            private boolean select;

            public String getPlan_id() {
                return plan_id;
            }

            public String getExtra_id() {
                return extra_id;
            }

            public String getExtra_type() {
                return extra_type;
            }

            public String getExec_date() {
                return exec_date;
            }

            public String getExec_time() {
                return exec_time;
            }

            /**
             * May be null when no class room object was filled, so call getName() only after
             * checking.
             */
            public ClassRoomBean getClassRoom() {
                return classRoom;
            }

            public boolean isSelect() {
                return select;
            }

            public void setSelect(boolean select) {
                this.select = select;
            }

            public static class ClassRoomBean {
                private String name;

                public String getName() {
                    return name;
                }
            }
        }
    }
}
