package com.belnetia.question_jszg.bean;

import java.util.List;

/** Reply of GET /mv1/favorite: the favourites among the asked item ids. */
public class AllCollectTopicBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String item_id;

        public String getItem_id() {
            return item_id;
        }
    }
}
