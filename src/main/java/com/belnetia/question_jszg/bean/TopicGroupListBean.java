/*
 * Maps the reply's data array to group entries of id, name, image and virtual_num, all strings.
 * getData returns the parsed list itself, not a copy, so edits to it are shared.
 */
package com.belnetia.question_jszg.bean;

import java.util.List;

/** Reply of /mv1/topic-group. */
public class TopicGroupListBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String id;
        private String name;
        private String img;
        private String virtual_num;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getImg() {
            return img;
        }

        public String getVirtual_num() {
            return virtual_num;
        }
    }
}
