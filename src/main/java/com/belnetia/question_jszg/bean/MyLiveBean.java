/*
 * Models one page of the user's live classrooms: pagination carries the total count, and each row
 * gives the classroom id, name, image, min_time and virtual_buy_count, all kept as strings and
 * read only through getters.
 */
package com.belnetia.question_jszg.bean;

import java.util.List;

/** Reply of /mv1/user/class-room-live. */
public class MyLiveBean {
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
            /**
             * totalCount is a String here, unlike the int in LiveListBean, so a caller must parse
             * it before any numeric comparison, and it is null, not 0, when missing.
             */
            private String totalCount;

            public String getTotalCount() {
                return totalCount;
            }
        }

        public static class ListBean {
            private String classroom_id;
            private String classroom_name;
            private String img;
            private String min_time;
            private String virtual_buy_count;

            public String getClassroom_id() {
                return classroom_id;
            }

            public String getClassroom_name() {
                return classroom_name;
            }

            public String getImg() {
                return img;
            }

            public String getMin_time() {
                return min_time;
            }

            public String getVirtual_buy_count() {
                return virtual_buy_count;
            }
        }
    }
}
