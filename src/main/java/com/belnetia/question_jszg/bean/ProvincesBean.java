/*
 * Holds a three-level region tree. data is a list of top-level entries, each with an id, a name
 * and a list of ListBeanX children, and those children in turn hold lists of ListBean leaves.
 * Every level is read-only and returned as stored.
 */
package com.belnetia.question_jszg.bean;

import java.util.List;

/** Reply of /mv1/user-address/region. */
public class ProvincesBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        /**
         * Ids are ints at every level, so an unfilled id reads 0 and can't be told apart from a
         * real 0.
         */
        private int id;
        private String name;
        private List<ListBeanX> list;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public List<ListBeanX> getList() {
            return list;
        }

        public static class ListBeanX {
            private int id;
            private String name;
            private List<ListBean> list;

            public int getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public List<ListBean> getList() {
                return list;
            }

            public static class ListBean {
                private int id;
                private String name;

                public int getId() {
                    return id;
                }

                public String getName() {
                    return name;
                }
            }
        }
    }
}
