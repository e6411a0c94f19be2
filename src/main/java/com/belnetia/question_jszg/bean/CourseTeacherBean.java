/*
 * Holds the teacher list reply as a list of DataBean, each giving one teacher's id, name, image,
 * title, description and subscription flag.
 */
package com.belnetia.question_jszg.bean;

import java.util.List;

/** Reply of /mv1/class-room/teachers. */
public class CourseTeacherBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String id;
        private String name;
        private String img;
        /**
         * social_title has a getter but no setter, unlike the other text fields of this class.
         */
        private String social_title;
        private String desc;
        /**
         * A boolean field defaults to false, so a teacher reads as not subscribed unless the reply
         * or setSubscibe marks it otherwise.
         */
        private boolean subscibe;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getImg() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public String getSocial_title() {
            return social_title;
        }

        public String getDesc() {
            return desc;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        public boolean isSubscibe() {
            return subscibe;
        }

        /**
         * Only changes the flag on this object; nothing here sends the change anywhere.
         */
        public void setSubscibe(boolean subscibe) {
            this.subscibe = subscibe;
        }
    }
}
