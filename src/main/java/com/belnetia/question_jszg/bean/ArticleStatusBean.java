/*
 * Holds two lists under data, up and down, whose elements are typed only as Object because no
 * element type is declared for them.
 */
package com.belnetia.question_jszg.bean;

import java.util.List;

/** Reply of /mv1/article/status. */
public class ArticleStatusBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<Object> up;
        private List<Object> down;

        public List<Object> getUp() {
            return up;
        }

        public List<Object> getDown() {
            return down;
        }
    }
}
