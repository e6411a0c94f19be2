package com.belnetia.question_jszg.bean;

import java.util.List;

/** Reply of /mv1/subject as read by the daily practice screen. */
public class SubjectListBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String name;
        private boolean select;

        public String getName() {
            return name;
        }

        public boolean isSelect() {
            return select;
        }
    }
}
