/*
 * Holds the advertisement list from the reply. Every field is read-only and filled from JSON, and
 * stays null when the reply leaves it out.
 */
package com.belnetia.question_jszg.bean;

import java.util.List;

/** Reply of /mv1/advertise. */
public class AdvertiseBean {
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
         * Each entry carries a name, an image string and content text.
         */
        public static class ListBean {
            private String name;
            private String img;
            private String content;

            public String getName() {
                return name;
            }

            public String getImg() {
                return img;
            }

            public String getContent() {
                return content;
            }
        }
    }
}
