/*
 * Holds the article column list: data is a top-level list rather than a wrapper object, and each
 * entry gives a column's name and int id.
 */
package com.belnetia.question_jszg.bean;

import java.util.List;

/** Reply of /mv1/article-category/column. */
public class NewTypeBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String name;
        private int id;

        public String getName() {
            return name;
        }

        public int getId() {
            return id;
        }
    }
}
