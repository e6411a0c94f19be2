/*
 * Wraps a key and an upload_token in a data node, both read-only text; callers reach them through
 * getData(), which may be null.
 */
package com.belnetia.question_jszg.bean;

/** Reply of /mv1/default/qiniu-token. */
public class QiNiuTokenBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String key;
        private String upload_token;

        public String getKey() {
            return key;
        }

        public String getUpload_token() {
            return upload_token;
        }
    }
}
