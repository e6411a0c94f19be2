/*
 * Holds one chapter_time string from the reply's data object; parse it before using it as a
 * number.
 */
package com.belnetia.question_jszg.bean;

/** Reply of /mv1/course/record. */
public class VideoProgressBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String chapter_time;

        public String getChapter_time() {
            return chapter_time;
        }
    }
}
