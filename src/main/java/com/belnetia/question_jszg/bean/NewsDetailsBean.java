/*
 * Holds one article: id, name, short name, creator name, creation time, image and content, all as
 * strings exposed only through getters. Nothing here parses created_at or content, so callers
 * receive the raw text, and any missing field is null.
 */
package com.belnetia.question_jszg.bean;

/** Reply of /mv1/article/view. */
public class NewsDetailsBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String id;
        private String name;
        private String short_name;
        private String creator_name;
        private String created_at;
        private String img;
        private String content;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getShort_name() {
            return short_name;
        }

        public String getCreator_name() {
            return creator_name;
        }

        public String getCreated_at() {
            return created_at;
        }

        public String getImg() {
            return img;
        }

        public String getContent() {
            return content;
        }
    }
}
