/*
 * Holds the last watched position as three string ids for course, chapter and item, which together
 * locate the last record; getData returns null until the data is filled.
 */
package com.belnetia.question_jszg.bean;

/** Reply of /mv1/class-room/last-record. */
public class LastWatchVideoBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String course_id;
        private String chapter_id;
        private String item_id;

        public String getCourse_id() {
            return course_id;
        }

        public String getChapter_id() {
            return chapter_id;
        }

        public String getItem_id() {
            return item_id;
        }
    }
}
