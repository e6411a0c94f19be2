/*
 * Models a combo's catalogue as three nested levels: classrooms, each with its courses, each with
 * its sub-courses. Classrooms carry a paid status and an is_new flag, and courses and sub-courses
 * carry an is_free flag. NewComboDetailSection wraps the sub-course level as list rows placed
 * under course headers.
 */
package com.belnetia.question_jszg.bean;

import java.util.List;

/** Reply of /mv1/combo/new-view. */
public class NewComboDetailBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<ClassRoomBean> classRoom;

        public List<ClassRoomBean> getClassRoom() {
            return classRoom;
        }

        public static class ClassRoomBean {
            private String id;
            private String name;
            private String sub_name;
            /**
             * paid_status is a string while is_new is an int, so the two flags need different
             * checks, and missing ones read null and 0.
             */
            private String paid_status;
            private int is_new;
            private List<CourseBean> course;

            public String getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public String getSub_name() {
                return sub_name;
            }

            public String getPaid_status() {
                return paid_status;
            }

            public int getIs_new() {
                return is_new;
            }

            public List<CourseBean> getCourse() {
                return course;
            }

            public static class CourseBean {
                private String id;
                private String name;
                private int is_free;
                /**
                 * Each course holds its own course list one level down, so the same key name holds
                 * courses at the classroom level and sub-courses here.
                 */
                private List<SubCourseBean> course;

                public String getId() {
                    return id;
                }

                public String getName() {
                    return name;
                }

                public int getIs_free() {
                    return is_free;
                }

                public List<SubCourseBean> getCourse() {
                    return course;
                }

                public static class SubCourseBean {
                    private String id;
                    private String name;
                    /**
                     * is_free is an int at both the course and the sub-course level, and a missing
                     * value reads 0.
                     */
                    private int is_free;

                    public String getId() {
                        return id;
                    }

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
}
