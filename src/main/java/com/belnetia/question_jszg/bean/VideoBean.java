/*
 * Maps one chapter's name and its vid string from the reply's data object; vid is passed on as
 * read.
 */
package com.belnetia.question_jszg.bean;

/** Reply of /mv1/course/chapter. */
public class VideoBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String name;
        private String vid;

        public String getName() {
            return name;
        }

        public String getVid() {
            return vid;
        }
    }
}
