/*
 * Maps the reply's data object to a list of videos, each with an id, a name and an image as
 * strings.
 */
package com.belnetia.question_jszg.bean;

import java.util.List;

/** Reply of /mv1/class-room/audition. */
public class TrialVideoBean {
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
         * Each entry carries only id, name and image; no other value is read from it.
         */
        public static class ListBean {
            private String id;
            private String name;
            private String img;

            public String getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public String getImg() {
                return img;
            }
        }
    }
}
