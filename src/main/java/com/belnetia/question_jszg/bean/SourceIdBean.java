/*
 * Carries the source_id string found in the reply's data object; it stays text exactly as sent,
 * with no parsing.
 */
package com.belnetia.question_jszg.bean;

/** Reply of /mv1/default/invite-source-id. */
public class SourceIdBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String source_id;

        public String getSource_id() {
            return source_id;
        }
    }
}
