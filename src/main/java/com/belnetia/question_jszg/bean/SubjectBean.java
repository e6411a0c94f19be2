/*
 * Maps a three-level subject tree: each DataBean holds a ListBeanX list, and each ListBeanX holds
 * a ListBean list, with an id and a name at every level and parent_id below the top. The select
 * flags on the upper two levels are the only values with setters, so a screen can mark choices on
 * the parsed objects in place.
 */
package com.belnetia.question_jszg.bean;

import java.io.Serializable;
import java.util.List;

/** Reply of /mv1/subject. */
public class SubjectBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private int id;
        private String name;
        private List<ListBeanX> list;
        private boolean select;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public List<ListBeanX> getList() {
            return list;
        }

        public boolean isSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }

        /**
         * Second level; mirrors DataBean but adds parent_id and nests the third level in its own
         * list.
         */
        public static class ListBeanX {
            private int id;
            private String name;
            private int parent_id;
            private List<ListBean> list;
            private boolean select;

            public int getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public int getParent_id() {
                return parent_id;
            }

            public List<ListBean> getList() {
                return list;
            }

            public boolean isSelect() {
                return select;
            }

            public void setSelect(boolean select) {
                this.select = select;
            }

            /**
             * Only this innermost level implements Serializable; writing a DataBean or ListBeanX
             * through Java serialization would throw NotSerializableException.
             */
            public static class ListBean implements Serializable {
                private int id;
                private String name;
                private int parent_id;

                public int getId() {
                    return id;
                }

                public String getName() {
                    return name;
                }

                public int getParent_id() {
                    return parent_id;
                }
            }
        }
    }
}
