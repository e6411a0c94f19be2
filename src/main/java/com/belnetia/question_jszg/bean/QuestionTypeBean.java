/*
 * Holds a plain list of id and name pairs, where data is itself the list rather than an object
 * around it; ids are text.
 */
package com.belnetia.question_jszg.bean;

import java.util.List;

/** Reply of /mv1/problem/question-type. */
public class QuestionTypeBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String id;
        private String name;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }
}
