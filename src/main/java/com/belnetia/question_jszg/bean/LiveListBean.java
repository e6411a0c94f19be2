/*
 * Models one page of a live-class list: data holds the rows plus a pagination block whose total
 * count tells a caller how many rows exist in all. The classes expose only getters, so each value
 * is whatever the reply carried, with missing strings and lists null and a missing count 0.
 */
package com.belnetia.question_jszg.bean;

import java.util.List;

/** Reply of /mv1/class-room/live. */
public class LiveListBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<ListBean> list;
        /**
         * totalCount is an int, so an absent count reads 0 rather than null, but a missing
         * pagination object makes getPagination return null and must be checked before
         * getTotalCount.
         */
        private PaginationBean pagination;

        public List<ListBean> getList() {
            return list;
        }

        public PaginationBean getPagination() {
            return pagination;
        }

        public static class PaginationBean {
            private int totalCount;

            public int getTotalCount() {
                return totalCount;
            }
        }

        public static class ListBean {
            private String id;
            private String name;
            private String img;
            private String number;
            /**
             * Start and end times stay as the raw strings from the reply, and nothing here parses
             * them.
             */
            private String min_time;
            private String max_time;
            private List<TagBean> tag;

            public String getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public String getImg() {
                return img;
            }

            public String getNumber() {
                return number;
            }

            public String getMin_time() {
                return min_time;
            }

            public String getMax_time() {
                return max_time;
            }

            public List<TagBean> getTag() {
                return tag;
            }

            public static class TagBean {
                private String tag_name;

                public String getTag_name() {
                    return tag_name;
                }
            }
        }
    }
}
