/*
 * Holds the parsed reply: a list of classroom entries, each with an id, a name and a classroom
 * count.
 */
package com.belnetia.question_jszg.update.entity;

import java.util.List;

/** Reply of /mv1/user/classroom-sub. */
public class ClassListEntity {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String id;
        private String name;
        /**
         * The count is kept as the string the reply carries.
         */
        private String classroom_num;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getClassroom_num() {
            return classroom_num;
        }
    }
}
