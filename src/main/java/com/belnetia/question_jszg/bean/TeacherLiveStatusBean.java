/*
 * Maps a single boolean live_status from the reply's data object; a missing key leaves it false,
 * the Java default.
 */
package com.belnetia.question_jszg.bean;

/** Reply of /mv1/class-room/live. */
public class TeacherLiveStatusBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private boolean live_status;

        public boolean isLive_status() {
            return live_status;
        }
    }
}
