/*
 * Maps one teacher's name, image and description from the reply's data object, all as strings with
 * getters only.
 */
package com.belnetia.question_jszg.bean;

/** Reply of /mv1/teacher/new-view. */
public class TeacherDetailsBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String name;
        private String img;
        private String desc;

        public String getName() {
            return name;
        }

        public String getImg() {
            return img;
        }

        public String getDesc() {
            return desc;
        }
    }
}
