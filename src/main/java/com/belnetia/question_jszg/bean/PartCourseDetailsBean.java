/*
 * Carries one course's details as read-only data: a data node with the course's text fields and a
 * list of tag objects, each holding one tag name. Every getter returns its field as stored, and
 * none of the fields are assigned in this class, so unfilled ones read null.
 */
package com.belnetia.question_jszg.bean;

import java.util.List;

/** Reply of /mv1/class-room/view. */
public class PartCourseDetailsBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String id;
        private String name;
        private String img;
        private String intro;
        private String desc;
        /**
         * class_hour, number and valid_day are all kept as text and must be parsed before any
         * arithmetic.
         */
        private String class_hour;
        private String number;
        private String valid_day;
        private List<TagBean> tag;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getImg() {
            return img;
        }

        public String getIntro() {
            return intro;
        }

        public String getDesc() {
            return desc;
        }

        public String getClass_hour() {
            return class_hour;
        }

        public String getNumber() {
            return number;
        }

        public String getValid_day() {
            return valid_day;
        }

        public List<TagBean> getTag() {
            return tag;
        }

        public static class TagBean {
            private String tag_name;

            public String getTag_name() {
                return tag_name;
            }
        }
    }
}
