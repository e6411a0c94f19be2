/*
 * Maps the update-check reply: latest version, forced-update flag, download url and update text,
 * all strings. Comparing versions or testing the flag needs parsing, because as text "10" sorts
 * before "9".
 */
package com.belnetia.question_jszg.bean;

/** Reply of /mv1/default/topic-android. */
public class VersionBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String last_version;
        private String forced_update;
        private String download_url;
        private String update_detail;

        public String getLast_version() {
            return last_version;
        }

        public String getForced_update() {
            return forced_update;
        }

        public String getDownload_url() {
            return download_url;
        }

        public String getUpdate_detail() {
            return update_detail;
        }
    }
}
