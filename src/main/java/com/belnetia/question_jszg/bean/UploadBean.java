/*
 * Holds the url string returned in the reply's data object after an upload, as parsed.
 */
package com.belnetia.question_jszg.bean;

/** Reply of /mv1/file/upload. */
public class UploadBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String url;

        public String getUrl() {
            return url;
        }
    }
}
