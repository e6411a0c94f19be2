/*
 * Maps the reply's data array to pairs of item_id and chapter_time, both strings, so a lookup by
 * item compares text ids.
 */
package com.belnetia.question_jszg.bean;

import java.util.List;

/** Reply of /mv1/course/record-list. */
public class VideoRecordBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String item_id;
        private String chapter_time;

        public String getItem_id() {
            return item_id;
        }

        public String getChapter_time() {
            return chapter_time;
        }
    }
}
