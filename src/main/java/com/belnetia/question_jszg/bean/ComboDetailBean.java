/*
 * Describes one combo package in detail: its name, image, intro and validity, its tags, its
 * teachers, and the classrooms it bundles, each classroom with price fields and a list of courses.
 * Prices and discount are strings, while a course's is_free is an int. Among the received fields,
 * only the teachers' fields have setters. Each classroom also has a select flag with a setter, so
 * teacher details and the selection state are the only values that can change after the object is
 * built.
 */
package com.belnetia.question_jszg.bean;

import java.util.List;

/** Reply of /mv1/combo/view. */
public class ComboDetailBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String combo_id;
        private String name;
        private String img;
        private String intro;
        private String valid_time;
        private List<TagBean> tag;
        private List<TeacherBean> teacher;
        private List<ClassRoomBean> classRoom;

        public String getCombo_id() {
            return combo_id;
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

        public String getValid_time() {
            return valid_time;
        }

        public List<TagBean> getTag() {
            return tag;
        }

        public List<TeacherBean> getTeacher() {
            return teacher;
        }

        public List<ClassRoomBean> getClassRoom() {
            return classRoom;
        }

        public static class TagBean {
            private String tag_name;

            public String getTag_name() {
                return tag_name;
            }
        }

        /**
         * Teacher details with setters for every field, so a teacher object can be filled in or
         * edited one field at a time.
         */
        public static class TeacherBean {
            private String id;
            private String name;
            private String img;
            private String desc;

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

            public String getDesc() {
                return desc;
            }

            public void setDesc(String desc) {
                this.desc = desc;
            }
        }

        public static class ClassRoomBean {
            private String id;
            private String sub_name;
            private String class_hour;
            private String price;
            /**
             * now_price sits beside price and discount, all three as strings; this class does no
             * price arithmetic.
             */
            private String now_price;
            private String discount;
            private List<CourseBean> course;
            /**
             * Starts false for every classroom. Each classroom in the list keeps its own flag, and
             * nothing here stops more than one from being set at once.
             */
            private boolean select;

            public String getId() {
                return id;
            }

            public String getSub_name() {
                return sub_name;
            }

            public String getClass_hour() {
                return class_hour;
            }

            public String getPrice() {
                return price;
            }

            public String getNow_price() {
                return now_price;
            }

            public String getDiscount() {
                return discount;
            }

            public List<CourseBean> getCourse() {
                return course;
            }

            public boolean isSelect() {
                return select;
            }

            public void setSelect(boolean select) {
                this.select = select;
            }

            public static class CourseBean {
                private String name;
                /**
                 * Kept as an int here, unlike the string is_free of the chapter replies, so it is
                 * compared as a number; it reads 0 when absent.
                 */
                private int is_free;

                public String getName() {
                    return name;
                }

                public int getIs_free() {
                    return is_free;
                }
            }
        }
    }
}
